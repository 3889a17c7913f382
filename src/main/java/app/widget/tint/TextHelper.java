/*
 * Gathers one drawable tint list and mode for a TextView and tints every compound drawable with
 * it. The values come from the text appearance, then from the view's own attributes and then from
 * later appearance changes, all written into one TintState. Each source overwrites only the values
 * it actually sets, so later sources win field by field. Until some source sets a list or a mode,
 * the drawables are left alone.
 */
package app.widget.tint;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Tints a TextView's compound drawables with android:drawableTint and android:drawableTintMode,
 * taken from its text appearance and then from its own attributes.
 */
public class TextHelper {
    /**
     * The tint pair sits at 1 and 2 here and at 0 and 1 in the next array, so readTint can take
     * the list's index and find the mode right after it.
     */
    private static final int[] ATTRS = {android.R.attr.textAppearance, android.R.attr.drawableTint, android.R.attr.drawableTintMode};
    private static final int[] APPEARANCE_ATTRS = {android.R.attr.drawableTint, android.R.attr.drawableTintMode};
    private final TextView view;
    private final TintState drawableTint = new TintState();

    public TextHelper(TextView view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = this.view.getContext();
        StyledAttributes attributes = StyledAttributes.obtain(context, attrs, ATTRS, defStyleAttr, 0);
        try {
            // -1 stands for no textAppearance given.
            int appearance = attributes.getResourceId(0, -1);
            if (appearance != -1) {
                readAppearance(context, appearance);
            }
            // The view's own attributes override the appearance's.
            readTint(attributes, 1);
        } finally {
            attributes.typedArray.recycle();
        }
    }

    /**
     * Takes a drawable tint that the appearance style sets, and re-applies the tints.
     */
    public void onSetTextAppearance(Context context, int resId) {
        // Flags already set stay set, so a tint from the layout survives an appearance that sets
        // none.
        readAppearance(context, resId);
        applyDrawableTints();
    }

    /**
     * Tints the compound drawables for the view's drawable state, once a tint list or mode is set.
     */
    public void applyDrawableTints() {
        if (!this.drawableTint.hasTintList && !this.drawableTint.hasTintMode) {
            return;
        }
        // getCompoundDrawables returns four slots, with null for each side that has no drawable.
        for (Drawable drawable : this.view.getCompoundDrawables()) {
            if (drawable != null) {
                DrawableSupport.prepare(drawable);
                DrawableTinter.tint(drawable, this.drawableTint, this.view.getDrawableState());
            }
        }
    }

    private void readAppearance(Context context, int resId) {
        // With no attribute set and no default style attribute, only the appearance style supplies
        // values.
        StyledAttributes attributes = StyledAttributes.obtain(context, null, APPEARANCE_ATTRS, 0, resId);
        try {
            readTint(attributes, 0);
        } finally {
            attributes.typedArray.recycle();
        }
    }

    /**
     * Reads the tint list at index and the tint mode after it, where set.
     */
    private void readTint(StyledAttributes attributes, int index) {
        if (attributes.hasValue(index)) {
            this.drawableTint.tintList = attributes.getColorStateList(index);
            this.drawableTint.hasTintList = true;
        }
        // Example: the appearance sets green and multiply, and the view sets only red; the result
        // is red drawn with multiply.
        if (attributes.hasValue(index + 1)) {
            this.drawableTint.tintMode = DrawableSupport.parseTintMode(attributes.getInt(index + 1, -1), null);
            this.drawableTint.hasTintMode = true;
        }
    }
}
