// Stand-in for the obfuscated spreadsheet library: the write access record, taken and not written (jxl writes its own).
package e.e.a;

public class Za extends Record {
    public Za(String user) {
    }
}
