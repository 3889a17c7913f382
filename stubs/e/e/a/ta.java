// Stand-in for the obfuscated spreadsheet library: a row record: its height, and its style when m is set.
package e.e.a;

import e.a.L;
import jxl.SheetSettings;

public class ta {
    /** Height in twips. */
    public int g = SheetSettings.DEFAULT_DEFAULT_ROW_HEIGHT;
    /** Flags and outline level, which jxl sets itself. */
    public boolean h;
    public boolean n;
    public boolean p;
    public int o;
    /** Style used, the style, its index. */
    public boolean m;
    public L l;
    public int k;
}
