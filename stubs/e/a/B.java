// Stand-in for the obfuscated spreadsheet library: too many format records.
package e.a;

public class B extends Exception {
}
