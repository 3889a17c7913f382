/*
 * Applies compat image loading and tinting to one ImageView. loadFromAttributes reads the
 * srcCompat, tint and tintMode attributes once. Afterwards, each change of image or support tint
 * calls applyImageTint, which picks among three tint sources: the view's own tint list and mode
 * when internalTintInfo is set, then imageTintInfo, then internalTintInfo. tmpTintInfo is scratch
 * state reused across calls.
 */
package app.widget.tint;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.widget.compat.content.DrawableLoader;
import app.widget.res.Styleables;

public class ImageViewHelper {
    public TintState imageTintInfo;
    public final ImageView imageView;
    public TintState internalTintInfo;
    public TintState tmpTintInfo;

    public ImageViewHelper(ImageView imageView) {
        this.imageView = imageView;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        StyledAttributes attributes = StyledAttributes.obtain(this.imageView.getContext(), attrs, Styleables.AppCompatImageView, defStyleAttr, 0);
        try {
            Drawable imageDrawable = this.imageView.getDrawable();
            // srcCompat is consulted only when the view has no drawable yet; -1 stands for an
            // absent attribute.
            if (imageDrawable == null) {
                int id = attributes.getResourceId(Styleables.AppCompatImageView_srcCompat, -1);
                if (id != -1) {
                    imageDrawable = DrawableLoader.load(this.imageView.getContext(), id);
                    if (imageDrawable != null) {
                        this.imageView.setImageDrawable(imageDrawable);
                    }
                }
            }
            if (imageDrawable != null) {
                DrawableSupport.prepare(imageDrawable);
            }
            if (attributes.hasValue(Styleables.AppCompatImageView_tint)) {
                this.imageView.setImageTintList(attributes.getColorStateList(Styleables.AppCompatImageView_tint));
            }
            if (attributes.hasValue(Styleables.AppCompatImageView_tintMode)) {
                // Passes -1 as the default value and null as the fallback mode to the parser.
                this.imageView.setImageTintMode(DrawableSupport.parseTintMode(attributes.getInt(Styleables.AppCompatImageView_tintMode, -1), null));
            }
        } finally {
            // Recycled in finally so the typed array is returned even when loading or parsing
            // throws.
            attributes.typedArray.recycle();
        }
    }

    public void setImageResourceCompat(int resId) {
        // A resource id of 0 clears the image; either way the current tint is reapplied to the new
        // drawable.
        if (resId != 0) {
            Drawable d = DrawableLoader.load(this.imageView.getContext(), resId);
            if (d != null) {
                DrawableSupport.prepare(d);
            }
            this.imageView.setImageDrawable(d);
        } else {
            this.imageView.setImageDrawable(null);
        }
        applyImageTint();
    }

    public void applyImageTint() {
        Drawable d = this.imageView.getDrawable();
        if (d != null) {
            DrawableSupport.prepare(d);
        }
        if (d != null) {
            if (this.internalTintInfo != null) {
                // A tint set directly on the view takes precedence over the stored ones.
                if (this.tmpTintInfo == null) {
                    this.tmpTintInfo = new TintState();
                }
                TintState tintInfo = this.tmpTintInfo;
                // Cleared first so a list or mode from an earlier call does not carry over into
                // this one.
                tintInfo.clear();
                ColorStateList imageTintList = this.imageView.getImageTintList();
                if (imageTintList != null) {
                    tintInfo.hasTintList = true;
                    tintInfo.tintList = imageTintList;
                }
                PorterDuff.Mode imageTintMode = this.imageView.getImageTintMode();
                if (imageTintMode != null) {
                    tintInfo.hasTintMode = true;
                    tintInfo.tintMode = imageTintMode;
                }
                // If the view has neither a tint list nor a mode, control falls through to the
                // stored tints below.
                if (tintInfo.hasTintList || tintInfo.hasTintMode) {
                    DrawableTinter.tint(d, tintInfo, this.imageView.getDrawableState());
                    return;
                }
            }
            TintState tintInfo2 = this.imageTintInfo;
            if (tintInfo2 != null) {
                DrawableTinter.tint(d, tintInfo2, this.imageView.getDrawableState());
            } else if (this.internalTintInfo != null) {
                DrawableTinter.tint(d, this.internalTintInfo, this.imageView.getDrawableState());
            }
        }
    }

    public void setSupportImageTintList(ColorStateList tint) {
        if (this.imageTintInfo == null) {
            this.imageTintInfo = new TintState();
        }
        TintState tintInfo = this.imageTintInfo;
        tintInfo.tintList = tint;
        // Creating imageTintInfo here means internalTintInfo is no longer reached by the final
        // fallback; hasTintList is set even when tint is null.
        tintInfo.hasTintList = true;
        applyImageTint();
    }

    public void setSupportImageTintMode(PorterDuff.Mode tintMode) {
        if (this.imageTintInfo == null) {
            this.imageTintInfo = new TintState();
        }
        TintState tintInfo = this.imageTintInfo;
        tintInfo.tintMode = tintMode;
        tintInfo.hasTintMode = true;
        applyImageTint();
    }
}
