// Stand-in for the obfuscated spreadsheet library: Alignment, handing the work to jxl's.
package e.c;

import jxl.format.Alignment;

public class a_2 {
    /** Centre. */
    public static final a_2 c = new a_2(Alignment.CENTRE);
    public final Alignment value;

    private a_2(Alignment value) {
        this.value = value;
    }
}
