/*
 * A multi-autocomplete text field that adds compat background tinting and compound-drawable
 * tinting through two helpers. The constructor reads the popup background attribute, then creates
 * the background helper and the text helper and loads their attributes. Afterwards, background
 * changes, text appearance changes and drawable-state changes are forwarded to the helpers so
 * tints are reapplied. Input connections are passed through InputConnectionHelper before being
 * returned.
 */
package app.widget.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.MultiAutoCompleteTextView;

import app.compat.view.inputmethod.InputConnectionHelper;
import app.core.view.TintableBackground;
import app.widget.compat.content.DrawableLoader;
import app.widget.res.Attrs;

public class TintAutoCompleteTextView extends MultiAutoCompleteTextView implements TintableBackground {
    public static final int[] POPUP_BACKGROUND_ATTRS = {android.R.attr.popupBackground};
    public final BackgroundTintHelper backgroundHelper;
    public final TextHelper textHelper;

    public TintAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs, Attrs.autoCompleteTextViewStyle);
        ContextChecker.check(context);
        // POPUP_BACKGROUND_ATTRS has one entry, so index 0 below is popupBackground.
        StyledAttributes attributes = StyledAttributes.obtain(getContext(), attrs, POPUP_BACKGROUND_ATTRS, Attrs.autoCompleteTextViewStyle, 0);
        if (attributes.hasValue(0)) {
            setDropDownBackgroundDrawable(attributes.getDrawable(0));
        }
        // The typed array is recycled only after the drawable has been read from it.
        attributes.typedArray.recycle();
        this.backgroundHelper = new BackgroundTintHelper(this);
        this.backgroundHelper.loadFromAttributes(attrs, Attrs.autoCompleteTextViewStyle);
        this.textHelper = new TextHelper(this);
        this.textHelper.loadFromAttributes(attrs, Attrs.autoCompleteTextViewStyle);
        // Applies compound drawable tints right away rather than waiting for the first
        // drawable-state change.
        this.textHelper.applyDrawableTints();
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        BackgroundTintHelper helper = this.backgroundHelper;
        // The helper fields can still be null when these overrides run from the superclass
        // constructor, before the fields are assigned, so each forwarding method checks for that.
        if (helper != null) {
            helper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        BackgroundTintHelper helper = this.backgroundHelper;
        if (helper != null) {
            // A drawable set directly has no resource id, so -1 replaces it and the internal tint
            // is dropped before the tint is reapplied.
            helper.backgroundResId = -1;
            helper.setInternalTint(null);
            helper.applyTint();
        }
    }

    @Override
    public void setDropDownBackgroundResource(int id) {
        // Loads through DrawableLoader instead of the platform lookup, then reuses the drawable
        // setter.
        setDropDownBackgroundDrawable(DrawableLoader.load(getContext(), id));
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        TextHelper textHelper = this.textHelper;
        if (textHelper != null) {
            textHelper.onSetTextAppearance(context, resId);
        }
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        BackgroundTintHelper helper = this.backgroundHelper;
        if (helper != null) {
            helper.setTintList(tint);
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        BackgroundTintHelper helper = this.backgroundHelper;
        // Without a helper the getters report no tint and return null.
        if (helper != null) {
            return helper.getTintList();
        }
        return null;
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        BackgroundTintHelper helper = this.backgroundHelper;
        if (helper != null) {
            helper.setTintMode(tintMode);
        }
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        BackgroundTintHelper helper = this.backgroundHelper;
        if (helper != null) {
            return helper.getTintMode();
        }
        return null;
    }

    @Override
    public void drawableStateChanged() {
        // Runs after the superclass so both helpers re-tint using the new drawable state.
        super.drawableStateChanged();
        BackgroundTintHelper helper = this.backgroundHelper;
        if (helper != null) {
            helper.applyTint();
        }
        TextHelper textHelper = this.textHelper;
        if (textHelper != null) {
            textHelper.applyDrawableTints();
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection ic = super.onCreateInputConnection(outAttrs);
        // The same connection object the superclass created is returned; the helper receives it
        // together with outAttrs and this view.
        InputConnectionHelper.onCreateInputConnection(ic, outAttrs, this);
        return ic;
    }
}
