// Stand-in for the obfuscated spreadsheet library: the merged cells of a sheet (none are made here).
package e.e.a;

import java.util.ArrayList;
import java.util.List;

public class aa {
    public final List<e.j> b = new ArrayList<>();
}
