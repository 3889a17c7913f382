/*
 * Turns a TintState into a PorterDuff color filter on a drawable, using the list's color for the
 * given drawable state. Both tint helpers set their filters through it.
 */
package app.widget.tint;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

/**
 * Applies a TintState to a drawable as a color filter for a given drawable state.
 */
public class DrawableTinter {
    /**
     * The tint list's color for drawableState is drawn in the tint mode, SRC_IN when no mode is
     * set. A state with neither list nor mode set clears the filter; one with a null list or mode
     * removes it too.
     */
    public static void tint(Drawable drawable, TintState tint, int[] drawableState) {
        if (!tint.hasTintList && !tint.hasTintMode) {
            drawable.clearColorFilter();
            return;
        }
        ColorStateList list = tint.hasTintList ? tint.tintList : null;
        // Example: take a list that is gray when not enabled and red otherwise, with no mode set.
        // On an enabled view this gives red drawn with SRC_IN, and a state that no entry matches
        // falls back to transparent.
        PorterDuff.Mode mode = tint.hasTintMode ? tint.tintMode : PorterDuff.Mode.SRC_IN;
        drawable.setColorFilter(list == null || mode == null ? null
                : new PorterDuffColorFilter(list.getColorForState(drawableState, Color.TRANSPARENT), mode));
    }
}
