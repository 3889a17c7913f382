// Stand-in for the obfuscated spreadsheet library: the supbook record, taken and not written (jxl writes its own).
package e.e.a;

public class Ia extends Record {
}
