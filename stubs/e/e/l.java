// Stand-in for the obfuscated spreadsheet library: WritableSheet.
package e.e;

public interface l {
}
