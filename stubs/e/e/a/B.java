// Stand-in for the obfuscated spreadsheet library: the external name record, taken and not written (jxl writes its own).
package e.e.a;

public class B extends Record {
    public B(String name) {
    }
}
