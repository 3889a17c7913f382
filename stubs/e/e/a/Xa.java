// Stand-in for the obfuscated spreadsheet library: a writable sheet, kept until d() hands it to a jxl sheet.
package e.e.a;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import jxl.CellView;
import jxl.common.Logger;
import jxl.write.WritableSheet;
import jxl.write.WriteException;

public class Xa implements e.e.l {
    public static final Logger a_4 = Logger.getLogger(Xa.class);
    public final e.l y = new e.l();
    /** The workbook's format table. */
    public final Part f;
    public final Da z = new Da(this);
    /** The cells, row records by row, column widths by column, and merged cells (none are made). */
    public final List<e.e.a_2> e_3 = new ArrayList<>();
    public final Map<Integer, ta> p = new TreeMap<>();
    public final Map<Integer, Integer> q = new TreeMap<>();
    public final aa k = new aa();
    /** Hyperlinks, column formats, row and column outline levels: none are kept here. */
    public Object j;
    public Object h_3;
    public int w;
    public int x;
    /** Rows and columns used. */
    public int l;
    public int m_2;
    private final WritableSheet sheet;

    Xa(WritableSheet sheet, Part formats) {
        this.sheet = sheet;
        f = formats;
    }

    public e.l b() {
        return y;
    }

    public String a() {
        return sheet.getName();
    }

    /** Chart only: never here. */
    public boolean c() {
        return false;
    }

    public void a(e.e.a_2 cell) {
        e_3.add(cell);
        l = Math.max(l, cell.getRow() + 1);
        m_2 = Math.max(m_2, cell.d() + 1);
    }

    /** Sets a column's width in characters. */
    public void b(int column, int width) {
        q.put(column, width);
    }

    public ta a(int row) {
        return p.computeIfAbsent(row, r -> new ta());
    }

    /** Hands the settings, column widths, row heights and cells to the jxl sheet. */
    public void d() throws WriteException {
        y.applyTo(sheet.getSettings());
        for (Map.Entry<Integer, Integer> width : q.entrySet()) {
            sheet.setColumnView(width.getKey(), width.getValue());
        }
        for (Map.Entry<Integer, ta> row : p.entrySet()) {
            CellView view = new CellView();
            view.setSize(row.getValue().g);
            if (row.getValue().m) {
                view.setFormat(row.getValue().l.toJxl());
            }
            sheet.setRowView(row.getKey(), view);
        }
        for (e.e.a_2 cell : e_3) {
            sheet.addCell(cell.toJxl());
        }
    }
}
