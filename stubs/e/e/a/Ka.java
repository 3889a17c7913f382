// Stand-in for the obfuscated spreadsheet library: the template record, taken and not written (jxl writes its own).
package e.e.a;

public class Ka extends Record {
}
