// Stand-in for the obfuscated spreadsheet library: the writable workbook, which jxl writes.
package e.e.a;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import jxl.biff.BuiltInName;
import jxl.common.Logger;
import jxl.Workbook;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class Ya {
    public static final Logger f = Logger.getLogger(Ya.class);
    public final List<Xa> j = new ArrayList<>();
    public final e.m s_2;
    public final Output i = new Output();
    /** Fonts, formats, shared strings, and drawings (none). */
    public final Part k = new Part();
    public final Part h = new Part();
    public final Part p = new Part();
    public Part t;
    /** The country record, once made. */
    public p w;
    /** Add-in names, xct records, extern sheet, supbooks, names: none here. */
    public String[] x;
    public Record[] y_2;
    public Record l;
    public List<Ia> m_2;
    public List<da> n;
    /** Protected, macros. */
    public boolean r;
    public boolean v;
    private final OutputStream out;
    private final boolean closeStream;
    private final WritableWorkbook book;

    public Ya(OutputStream out, boolean closeStream, e.m settings) throws IOException {
        this.out = out;
        this.closeStream = closeStream;
        s_2 = settings;
        settings.w.setLocale(settings.j);
        settings.w.setRationalization(!settings.f);
        book = Workbook.createWorkbook(out, settings.w);
    }

    public e.e.l a(String name, int index) {
        Xa sheet = new Xa(book.createSheet(name, index), h);
        j.add(index, sheet);
        return sheet;
    }

    public int b() {
        return j.size();
    }

    public e.e.l c(int index) {
        return j.get(index);
    }

    /** Tidies the formats: jxl does as it writes, unless the settings leave them as they are. */
    public void d() {
    }

    /**
     * Names a print area or print titles: jxl names them from the sheets' settings. This form and the
     * next take the corner cells (column, row) of one range, or of rows then columns.
     */
    public void a(BuiltInName kind, Xa sheet, int c1, int r1, int c2, int r2, boolean global) {
    }

    public void a(BuiltInName kind, Xa sheet, int c1, int r1, int c2, int r2, int c3, int r3, int c4, int r4,
            boolean global) {
    }

    /** Has jxl write the workbook, and closes it. */
    public void a() throws IOException, WriteException {
        book.write();
        book.close();
        if (closeStream) {
            out.close();
        }
    }
}
