// Stand-in for the obfuscated spreadsheet library: the password record, taken and not written (jxl writes its own).
package e.e.a;

public class ja extends Record {
    public ja(String password) {
    }
}
