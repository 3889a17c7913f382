// Stand-in for the obfuscated spreadsheet library: the obj-proj record, taken and not written (jxl writes its own).
package e.e.a;

public class ga extends Record {
}
