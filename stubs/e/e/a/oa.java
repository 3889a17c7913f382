// Stand-in for the obfuscated spreadsheet library: the prot4rev record, taken and not written (jxl writes its own).
package e.e.a;

public class oa extends Record {
    public oa(boolean protect) {
    }
}
