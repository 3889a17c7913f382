// Stand-in for the obfuscated spreadsheet library: Border: b all, c top, d bottom, e left, f right, as jxl's.
package e.c;

import jxl.format.Border;

public class b_2 {
    public static final Border b = Border.ALL;
    public static final Border c = Border.TOP;
    public static final Border d = Border.BOTTOM;
    public static final Border e = Border.LEFT;
    public static final Border f = Border.RIGHT;
}
