/*
 * Keeps a view's background tint list and mode and re-applies them to the current background
 * whenever they or the background resource change. They are read from the layout's background
 * attributes or set later through the setters. Tint set on the view overrides an internal tint,
 * which only ever carries a list. Tinting first mutates the background, then hands the chosen
 * TintState to DrawableTinter together with the view's drawable state.
 */
package app.widget.tint;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Tints a view's background with the tint set on the view, or else with an internal tint lying
 * under it.
 */
public class BackgroundTintHelper {
    /**
     * The order matters: loadFromAttributes reads background at 0, backgroundTint at 1 and
     * backgroundTintMode at 2.
     */
    private static final int[] ATTRS = {android.R.attr.background, android.R.attr.backgroundTint, android.R.attr.backgroundTintMode};
    private final View view;
    /** The background's resource id, or -1 when it did not come from a resource. */
    public int backgroundResId = -1;
    private TintState tint;
    private TintState internalTint;

    public BackgroundTintHelper(View view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        StyledAttributes attributes = StyledAttributes.obtain(this.view.getContext(), attrs, ATTRS, defStyleAttr, 0);
        try {
            // A background given as a literal value rather than a resource reference leaves -1.
            this.backgroundResId = attributes.getResourceId(0, -1);
            if (attributes.hasValue(1)) {
                setTintList(attributes.getColorStateList(1));
            }
            if (attributes.hasValue(2)) {
                // An unrecognised mode value parses to null, and DrawableTinter turns a null mode
                // into removing the filter.
                setTintMode(DrawableSupport.parseTintMode(attributes.getInt(2, -1), null));
            }
        } finally {
            // Recycling happens in finally, so the array goes back even when reading fails.
            attributes.typedArray.recycle();
        }
    }

    public void onSetBackgroundResource(int resId) {
        this.backgroundResId = resId;
        applyTint();
    }

    /**
     * Sets the tint used while none is set on the view; null removes it.
     */
    public void setInternalTint(ColorStateList tint) {
        if (tint == null) {
            this.internalTint = null;
        } else {
            this.internalTint = new TintState();
            this.internalTint.tintList = tint;
            this.internalTint.hasTintList = true;
        }
        applyTint();
    }

    /**
     * Does nothing while neither tint is set, so a filter set elsewhere stays.
     */
    public void applyTint() {
        Drawable background = this.view.getBackground();
        // Example: with only an internal tint, that tint is used. Once setTintList is called, the
        // view's tint replaces it, even when the list is null.
        TintState tint = this.tint != null ? this.tint : this.internalTint;
        if (background != null && tint != null) {
            DrawableSupport.prepare(background);
            DrawableTinter.tint(background, tint, this.view.getDrawableState());
        }
    }

    public void setTintList(ColorStateList tint) {
        // viewTint creates the state on first use, so the flag set on the next line always has an
        // object to write to.
        viewTint().tintList = tint;
        this.tint.hasTintList = true;
        applyTint();
    }

    public ColorStateList getTintList() {
        return this.tint != null ? this.tint.tintList : null;
    }

    public void setTintMode(PorterDuff.Mode tintMode) {
        viewTint().tintMode = tintMode;
        this.tint.hasTintMode = true;
        applyTint();
    }

    public PorterDuff.Mode getTintMode() {
        return this.tint != null ? this.tint.tintMode : null;
    }

    private TintState viewTint() {
        if (this.tint == null) {
            this.tint = new TintState();
        }
        return this.tint;
    }
}
