// Stand-in for the obfuscated spreadsheet library: WritableCell.
package e.e;

import e.a.L;

public interface g extends e.a_2 {
    /** Sets the format. */
    void a(L format);
}
