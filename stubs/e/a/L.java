// Stand-in for the obfuscated spreadsheet library: a cell format, handed to jxl as a WritableCellFormat.
package e.a;

import static jxl.format.Border.ALL;
import static jxl.format.Border.BOTTOM;
import static jxl.format.Border.LEFT;
import static jxl.format.Border.RIGHT;
import static jxl.format.Border.TOP;

import e.e.a.U;
import java.util.HashMap;
import java.util.Map;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.Orientation;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WriteException;

/**
 * Keeps a cell format's font, wrap, background, per-side border styles and colours, alignment and
 * orientation, and builds a jxl WritableCellFormat from them only once in toJxl; that cached
 * object is returned on every later call and sets I, so check() then throws U. Sides without a
 * colour get black, and alignment and orientation are applied only when bit 16 of k is set.
 */
public class L {
    private static final Border[] SIDES = {LEFT, RIGHT, TOP, BOTTOM};
    /** Written (handed to jxl), read from a file, border details loaded. */
    public boolean I;
    public boolean J;
    public boolean L_2 = true;
    /** Left, right, top and bottom line styles. */
    public BorderLineStyle u = BorderLineStyle.NONE;
    public BorderLineStyle v = u;
    public BorderLineStyle w = u;
    public BorderLineStyle x = u;
    public Orientation q;
    public Alignment o_2;
    /** Attribute bits; 16: alignment and orientation set. */
    public int k;
    public int F_2;
    protected WritableFont font;
    protected boolean wrap;
    protected Colour background;
    protected final Map<Border, Colour> colours = new HashMap<>();
    private WritableCellFormat made;

    public L() {
    }

    public L(L o) {
        font = o.font;
        wrap = o.wrap;
        background = o.background;
        u = o.u;
        v = o.v;
        w = o.w;
        x = o.x;
        colours.putAll(o.colours);
        q = o.q;
        o_2 = o.o_2;
        k = o.k;
    }

    /** Loads the border details, which are always held here. */
    public void n() {
    }

    public BorderLineStyle b(Border border) {
        return border == LEFT ? u : border == RIGHT ? v : border == TOP ? w : x;
    }

    public Colour a(Border border) {
        return colours.getOrDefault(border, Colour.BLACK);
    }

    protected void check() throws U {
        if (I) {
            throw new U(U.a);
        }
    }

    protected void set(Border border, BorderLineStyle style, Colour colour) {
        if (border == ALL || border == LEFT) {
            u = style;
        }
        if (border == ALL || border == RIGHT) {
            v = style;
        }
        if (border == ALL || border == TOP) {
            w = style;
        }
        if (border == ALL || border == BOTTOM) {
            x = style;
        }
        for (Border side : SIDES) {
            if (border == ALL || border == side) {
                colours.put(side, colour);
            }
        }
    }

    /** The jxl format, made once: from then on this format counts as written. */
    public WritableCellFormat toJxl() throws WriteException {
        if (made == null) {
            made = font == null ? new WritableCellFormat() : new WritableCellFormat(font);
            made.setWrap(wrap);
            if (background != null) {
                made.setBackground(background);
            }
            for (Border side : SIDES) {
                made.setBorder(side, b(side), a(side));
            }
            if ((k & 16) != 0 && o_2 != null) {
                made.setAlignment(o_2);
            }
            if ((k & 16) != 0 && q != null) {
                made.setOrientation(q);
            }
            I = true;
        }
        return made;
    }
}
