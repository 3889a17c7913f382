// Stand-in for the obfuscated spreadsheet library: the tab ids record, taken and not written (jxl writes its own).
package e.e.a;

public class Ja extends Record {
    public Ja(int sheets) {
    }
}
