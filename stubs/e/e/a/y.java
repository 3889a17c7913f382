// Stand-in for the obfuscated spreadsheet library: the Excel 9 file record, taken and not written (jxl writes its own).
package e.e.a;

public class y extends Record {
}
