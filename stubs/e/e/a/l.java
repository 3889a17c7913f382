// Stand-in for the obfuscated spreadsheet library: the codepage record, taken and not written (jxl writes its own).
package e.e.a;

public class l extends Record {
}
