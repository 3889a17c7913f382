// Stand-in for the obfuscated spreadsheet library: the exception for changing a format already written.
package e.e.a;

import e.e.n;

public class U extends n {
    public static final String a = "Format already written: it can no longer be changed";

    public U(String message) {
        super(message);
    }
}
