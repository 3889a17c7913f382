// Stand-in for the obfuscated spreadsheet library: a copy of a format for the edges of merged cells, equal by content.
package e.e.a;

import e.a.L;
import java.util.Arrays;
import java.util.List;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;

public class k extends L {
    public k(L format) {
        super(format);
    }

    public void b(Border border, BorderLineStyle style, Colour colour) throws U {
        check();
        set(border, style, colour);
    }

    private List<Object> content() {
        return Arrays.asList(font, wrap, background, u, v, w, x, colours, q, o_2, k);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof k && content().equals(((k) o).content());
    }

    @Override
    public int hashCode() {
        return content().hashCode();
    }
}
