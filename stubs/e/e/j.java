// Stand-in for the obfuscated spreadsheet library: WritableFont, which it is for jxl.
package e.e;

import jxl.write.WritableFont;

public class j extends WritableFont {
    public static final FontName o = ARIAL;
    /** Bold. */
    public static final boolean p = true;

    public j(FontName name, int size, boolean bold) {
        super(name, size, bold ? BOLD : NO_BOLD);
    }
}
