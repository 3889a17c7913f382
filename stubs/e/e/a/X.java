// Stand-in for the obfuscated spreadsheet library: the MMS record, taken and not written (jxl writes its own).
package e.e.a;

public class X extends Record {
    public X(int added, int deleted) {
    }
}
