// Stand-in for the obfuscated spreadsheet library: the BOF record, taken and not written (jxl writes its own).
package e.e.a;

public class b_2 extends Record {
    /** Workbook globals. */
    public static final int c = 5;

    public b_2(int type) {
    }
}
