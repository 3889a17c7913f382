// Stand-in for the obfuscated spreadsheet library: the 1904 dates record, taken and not written (jxl writes its own).
package e.e.a;

public class ea extends Record {
    public ea(boolean dates1904) {
    }
}
