// Stand-in for the obfuscated spreadsheet library: the hide objects record, taken and not written (jxl writes its own).
package e.e.a;

public class K extends Record {
    public K(int hideObjects) {
    }
}
