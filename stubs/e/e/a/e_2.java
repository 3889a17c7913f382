// Stand-in for the obfuscated spreadsheet library: the bookbool record, taken and not written (jxl writes its own).
package e.e.a;

public class e_2 extends Record {
    public e_2(boolean saveExternalValues) {
    }
}
