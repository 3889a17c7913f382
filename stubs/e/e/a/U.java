// Stand-in for the obfuscated spreadsheet library: the exception for changing a format already written.
package e.e.a;

import jxl.write.WriteException;

public class U extends WriteException {
    public static final String a = "Format already written: it can no longer be changed";

    public U(String message) {
        super(message);
    }
}
