/*
 * Wraps the TypedArray from obtainStyledAttributes and forwards reads by index. Each index is a
 * position in the attrs array passed to obtain, not an attribute id.
 */
package app.widget.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * Styled attributes of a view; the caller recycles typedArray when done.
 */
public class StyledAttributes {
    /**
     * Public so that callers can recycle it in a finally block, as both tint helpers do once they
     * have finished reading.
     */
    public final TypedArray typedArray;

    private StyledAttributes(TypedArray typedArray) {
        this.typedArray = typedArray;
    }

    public static StyledAttributes obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        // TextHelper passes a null set and a style as defStyleRes to read only a text appearance's
        // values.
        return new StyledAttributes(context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    public int getResourceId(int index, int defValue) {
        return this.typedArray.getResourceId(index, defValue);
    }

    public boolean hasValue(int index) {
        return this.typedArray.hasValue(index);
    }

    public ColorStateList getColorStateList(int index) {
        return this.typedArray.getColorStateList(index);
    }

    public int getInt(int index, int defValue) {
        return this.typedArray.getInt(index, defValue);
    }

    public Drawable getDrawable(int index) {
        return this.typedArray.getDrawable(index);
    }
}
