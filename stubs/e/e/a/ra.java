// Stand-in for the obfuscated spreadsheet library: the refresh all record, taken and not written (jxl writes its own).
package e.e.a;

public class ra extends Record {
    public ra(boolean refreshAll) {
    }
}
