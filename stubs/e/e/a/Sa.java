// Stand-in for the obfuscated spreadsheet library: the window protect record, taken and not written (jxl writes its own).
package e.e.a;

public class Sa extends Record {
    public Sa(boolean windowProtected) {
    }
}
