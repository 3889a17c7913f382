/*
 * Loads a drawable by resource id through the context, which resolves theme attributes with that
 * context's own theme.
 */
package app.widget.compat.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Loads drawable resources for the tinted widgets, styled by the context's theme.
 */
public class DrawableLoader {
    public static Drawable load(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
