// Stand-in for the obfuscated spreadsheet library: the workbook's output; jxl writes the file, so records appended here are taken and not written.
package e.e.a;

public class Output {
    public void a(Record record) {
    }

    /** The position: nothing is written here, so it stays 0. */
    public int a() {
        return 0;
    }

    /** Patches bytes at a position: nothing to patch here. */
    public void a(byte[] data, int position) {
    }
}
