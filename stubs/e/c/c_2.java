// Stand-in for the obfuscated spreadsheet library: BorderLineStyle: b none, c thin, as jxl's.
package e.c;

import jxl.format.BorderLineStyle;

public class c_2 {
    public static final BorderLineStyle b = BorderLineStyle.NONE;
    public static final BorderLineStyle c = BorderLineStyle.THIN;
}
