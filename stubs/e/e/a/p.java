// Stand-in for the obfuscated spreadsheet library: the country record, taken and not written (jxl writes its own from the settings).
package e.e.a;

import e.a.m;

public class p extends Record {
    public p(m display, m regional) {
    }
}
