// Stand-in for the obfuscated spreadsheet library: the backup record, taken and not written (jxl writes its own).
package e.e.a;

public class c_2 extends Record {
    public c_2(boolean backup) {
    }
}
