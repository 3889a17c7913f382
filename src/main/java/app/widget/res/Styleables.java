/*
 * Re-exports the app's generated AppCompatImageView styleable: the attribute array to obtain, and
 * the positions of srcCompat, tint and tintMode within the array that obtaining it returns.
 */
package app.widget.res;

import in.mirarel.dangerouspermissionsdashboard.R;

/**
 * The app's styleables read by the tinted widgets, declared in res/values/attrs.xml.
 */
public class Styleables {
    public static final int[] AppCompatImageView = R.styleable.AppCompatImageView;
    public static final int AppCompatImageView_srcCompat = R.styleable.AppCompatImageView_srcCompat;
    public static final int AppCompatImageView_tint = R.styleable.AppCompatImageView_tint;
    public static final int AppCompatImageView_tintMode = R.styleable.AppCompatImageView_tintMode;
}
