// Stand-in for the obfuscated spreadsheet library: the interface end record, taken and not written (jxl writes its own).
package e.e.a;

public class Q extends Record {
}
