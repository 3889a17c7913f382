// Stand-in for the obfuscated spreadsheet library: WorkbookSettings, handing the work to jxl's.
package e;

import java.util.Locale;
import jxl.WorkbookSettings;

public class m {
    /** The jxl settings the workbook is made with. */
    public final WorkbookSettings w = new WorkbookSettings();
    public Locale j = w.getLocale();
    public boolean f = w.getRationalizationDisabled();

    public boolean a() {
        return w.getExcel9File();
    }

    public String b() {
        return w.getExcelDisplayLanguage();
    }

    public String c() {
        return w.getExcelRegionalSettings();
    }

    public int e() {
        return w.getHideobj();
    }

    public boolean f() {
        return w.getRefreshAll();
    }

    public boolean g() {
        return w.getTemplate();
    }

    public boolean h() {
        return w.getWindowProtected();
    }

    public String i() {
        return w.getWriteAccess();
    }
}
