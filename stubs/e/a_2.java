// Stand-in for the obfuscated spreadsheet library: Cell.
package e;

import e.a.L;

public interface a_2 {
    int getRow();

    /** The column. */
    int d();

    /** The format. */
    L a();
}
