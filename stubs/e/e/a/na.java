// Stand-in for the obfuscated spreadsheet library: the prot4rev password record, taken and not written (jxl writes its own).
package e.e.a;

public class na extends Record {
}
