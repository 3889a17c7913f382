// Stand-in for the obfuscated spreadsheet library: WritableCellFormat, handed to jxl as one.
package e.e;

import e.a.L;
import e.e.a.U;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.write.WritableFont;

/**
 * Each setter calls check() first, so it throws U after toJxl has run; the border setter always
 * uses black.
 */
public class i extends L {
    public i() {
    }

    public i(WritableFont font) {
        this.font = font;
    }

    public i(i format) {
        super(format);
    }

    /** Wrap. */
    public void a(boolean wrap) throws U {
        check();
        this.wrap = wrap;
    }

    /** Background. */
    public void a(Colour colour) throws U {
        check();
        background = colour;
    }

    public void a(Border border, BorderLineStyle style) throws U {
        check();
        set(border, style, Colour.BLACK);
    }
}
