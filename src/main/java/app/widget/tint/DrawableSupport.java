/*
 * Holds two stateless helpers for the tint code: one detaches a drawable's state before tinting,
 * and the other turns a tintMode attribute's integer into a blending mode.
 */
package app.widget.tint;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * Drawable helpers shared by the tint helpers.
 */
public class DrawableSupport {
    /**
     * Mutates the drawable so that tinting it leaves others loaded from the same resource alone.
     */
    public static void prepare(Drawable drawable) {
        drawable.mutate();
    }

    /**
     * Maps a tintMode attribute value to its mode, or to defaultMode for an unknown value.
     */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        // Example: 14 gives MULTIPLY, and 7, which is not listed, gives defaultMode. Callers pass
        // null as the default and -1 when the attribute is absent, so both of those cases end up
        // as null.
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }
}
