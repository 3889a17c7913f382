// Stand-in for the obfuscated spreadsheet library: the precision record, taken and not written (jxl writes its own).
package e.e.a;

public class ka extends Record {
    public ka(boolean asDisplayed) {
    }
}
