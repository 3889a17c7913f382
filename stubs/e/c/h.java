// Stand-in for the obfuscated spreadsheet library: Orientation, handing the work to jxl's.
package e.c;

import jxl.format.Orientation;

public class h {
    /** Text reading bottom to top, as in a vertical text view. */
    public static final h c = new h(Orientation.PLUS_90);
    public final Orientation value;

    private h(Orientation value) {
        this.value = value;
    }
}
