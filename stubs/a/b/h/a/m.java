// Stand-in for the obfuscated activity base that MainActivity extends: a plain Activity, as
// MainActivity uses nothing beyond what android.app.Activity has.
package a.b.h.a;

import android.app.Activity;

public class m extends Activity {
}
