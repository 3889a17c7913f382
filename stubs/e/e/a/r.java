// Stand-in for the obfuscated spreadsheet library: the DSF record, taken and not written (jxl writes its own).
package e.e.a;

public class r extends Record {
}
