/*
 * Runs a single theme lookup for a context and reports the outcome only through the log, leaving
 * the caller's flow unchanged.
 */
package app.widget.tint;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;

/**
 * Checks that a context's theme suits tinted widgets.
 */
public class ContextChecker {
    /**
     * Logs a warning, without failing, when the theme has no android:colorControlNormal, which
     * the Material widget backgrounds are tinted with.
     */
    public static void check(Context context) {
        // A fresh TypedValue receives the result, which is then discarded; only whether resolving
        // succeeded matters.
        if (!context.getTheme().resolveAttribute(android.R.attr.colorControlNormal, new TypedValue(), true)) {
            Log.w("ContextChecker", "The theme of " + context + " has no colorControlNormal; is it a Material theme?");
        }
    }
}
