// Stand-in for the obfuscated spreadsheet library: the EOF record, taken and not written (jxl writes its own).
package e.e.a;

public class x extends Record {
}
