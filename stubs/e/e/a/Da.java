// Stand-in for the obfuscated spreadsheet library: the sheet writer; the sheet itself hands its content to jxl.
package e.e.a;

import jxl.common.Logger;

public class Da {
    public static final Logger a = Logger.getLogger(Da.class);
    public final Xa u;
    /** The merged cells, once the sheet's data is given. */
    public aa n;

    Da(Xa sheet) {
        u = sheet;
    }

    /** Takes the sheet's cells, rows, column widths, links, merged cells, column formats and outline levels. */
    public void a(Object cells, Object rows, Object widths, Object links, aa merged, Object columnFormats,
            int rowLevels, int columnLevels) {
        n = merged;
    }

    /** Takes the rows and columns used: jxl works them out itself. */
    public void a(int rows, int columns) {
    }
}
