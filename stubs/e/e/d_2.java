// Stand-in for the obfuscated spreadsheet library: Label, handing the work to jxl's.
package e.e;

import e.a.L;
import jxl.write.Label;

public class d_2 extends a_2 {
    public d_2(int column, int row, String text, L format) {
        super(new Label(column, row, text), format);
    }
}
