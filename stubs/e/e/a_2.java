// Stand-in for the obfuscated spreadsheet library: a blank cell, and the base of a label, handing the work to jxl's cells.
package e.e;

import e.a.L;
import jxl.write.Blank;
import jxl.write.WritableCell;
import jxl.write.WriteException;

public class a_2 implements g {
    private final WritableCell cell;
    private L format;

    public a_2(int column, int row, L format) {
        this(new Blank(column, row), format);
    }

    a_2(WritableCell cell, L format) {
        this.cell = cell;
        this.format = format;
    }

    public int getRow() {
        return cell.getRow();
    }

    public int d() {
        return cell.getColumn();
    }

    public L a() {
        return format;
    }

    public void a(L format) {
        this.format = format;
    }

    /** The jxl cell in its format, for the sheet to add. */
    public WritableCell toJxl() throws WriteException {
        if (format != null) {
            cell.setCellFormat(format.toJxl());
        }
        return cell;
    }
}
