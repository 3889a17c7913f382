// Stand-in for the obfuscated spreadsheet library: a part of the workbook (fonts, formats, shared strings, drawings) that jxl writes itself.
package e.e.a;

import e.a.L;
import jxl.biff.NumFormatRecordsException;

public class Part {
    /** Writes itself to the output: jxl does. */
    public void a(Output output) {
    }

    /** Sorts the formats: jxl does. */
    public void a() {
    }

    /** Adds a format: jxl does, when the sheet is handed to it. */
    public void a(L format) throws NumFormatRecordsException {
    }
}
