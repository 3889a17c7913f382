// Stand-in for the obfuscated spreadsheet library: Range.
package e;

public interface j {
}
