// Stand-in for the obfuscated spreadsheet library: the boundsheet record, taken and not written (jxl writes its own).
package e.e.a;

public class g extends Record {
    public g(String sheetName) {
    }

    /** Hidden. */
    public void m() {
    }

    /** Chart only. */
    public void l() {
    }
}
