// Stand-in for the obfuscated spreadsheet library: WriteException.
package e.e;

public class n extends Exception {
    public n(String message) {
        super(message);
    }
}
