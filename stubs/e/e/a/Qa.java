// Stand-in for the obfuscated spreadsheet library: the window1 record, taken and not written (jxl writes its own).
package e.e.a;

public class Qa extends Record {
    public Qa(int activeSheet) {
    }
}
