// Stand-in for the obfuscated spreadsheet library: Colour: c black, g granted cells, m headings, as jxl's.
package e.c;

import jxl.format.Colour;

public class e_2 {
    public static final Colour c = Colour.BLACK;
    public static final Colour g = Colour.ROSE;
    public static final Colour m = Colour.GREY_25_PERCENT;
}
