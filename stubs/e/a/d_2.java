// Stand-in for the obfuscated spreadsheet library: BuiltInName: b print area, c print titles.
package e.a;

public class d_2 {
    public static final d_2 b = new d_2();
    public static final d_2 c = new d_2();
}
