// Stand-in for the obfuscated spreadsheet library: the protect record, taken and not written (jxl writes its own).
package e.e.a;

public class pa extends Record {
    public pa(boolean workbookProtected) {
    }
}
