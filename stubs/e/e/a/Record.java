// Stand-in for the obfuscated spreadsheet library: a BIFF record; jxl writes its own, so these are taken and not written.
package e.e.a;

public abstract class Record {
}
