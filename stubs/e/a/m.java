// Stand-in for the obfuscated spreadsheet library: CountryCode, for the codes jxl's settings use by default.
package e.a;

public class m {
    public static final m c = new m("US");
    public static final m d = new m("UK");
    public static final m e_3 = new m("");
    private final String code;

    private m(String code) {
        this.code = code;
    }

    /** The country with this code, or e_3 when it is unknown. */
    public static m a(String code) {
        return c.code.equals(code) ? c : d.code.equals(code) ? d : e_3;
    }

    public String a() {
        return code;
    }
}
