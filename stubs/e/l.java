// Stand-in for the obfuscated spreadsheet library: SheetSettings, kept until the sheet is handed to jxl.
package e;

import jxl.SheetSettings;
import jxl.format.PageOrientation;

public class l {
    /** Landscape. */
    public boolean i_3;
    private int fitWidth = 1;
    private int fitHeight = 1;
    private boolean fitToPages;
    private boolean selected;

    public void a(int pages) {
        fitWidth = pages;
    }

    public void b(int pages) {
        fitHeight = pages;
    }

    public void b(boolean fit) {
        fitToPages = fit;
    }

    public void a(boolean select) {
        selected = select;
    }

    public boolean g() {
        return selected;
    }

    /** Hidden: no sheet is hidden here. */
    public boolean f() {
        // Always false in this stub, unlike jxl's SheetSettings, whose isHidden reports the
        // sheet's hidden setting.
        return false;
    }

    /** Print area: none is set here, nor are print titles (d, e). */
    public j c() {
        // Always null in this stub; jxl gives the set print area.
        return null;
    }

    public j d() {
        return null;
    }

    public j e() {
        return null;
    }

    /** Hands these settings to the jxl sheet's. */
    public void applyTo(SheetSettings s) {
        s.setFitWidth(fitWidth);
        s.setFitHeight(fitHeight);
        s.setFitToPages(fitToPages);
        s.setOrientation(i_3 ? PageOrientation.LANDSCAPE : PageOrientation.PORTRAIT);
        s.setSelected(selected);
    }
}
