// Stand-in for the obfuscated spreadsheet library: the interface header record, taken and not written (jxl writes its own).
package e.e.a;

public class S extends Record {
}
