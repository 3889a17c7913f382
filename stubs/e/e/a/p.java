// Stand-in for the obfuscated spreadsheet library: the country record, taken and not written (jxl writes its own from the settings).
package e.e.a;

import jxl.biff.CountryCode;

public class p extends Record {
    public p(CountryCode display, CountryCode regional) {
    }
}
