// Stand-in for the obfuscated spreadsheet library: the name record, taken and not written (jxl writes its own).
package e.e.a;

public class da extends Record {
}
