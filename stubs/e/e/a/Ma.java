// Stand-in for the obfuscated spreadsheet library: the uses elfs record, taken and not written (jxl writes its own).
package e.e.a;

public class Ma extends Record {
}
