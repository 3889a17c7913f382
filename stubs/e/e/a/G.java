// Stand-in for the obfuscated spreadsheet library: the function-group count record, taken and not written (jxl writes its own).
package e.e.a;

public class G extends Record {
}
