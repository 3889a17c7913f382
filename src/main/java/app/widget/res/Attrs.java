/*
 * Holds the platform's default style attribute for auto-complete text views.
 */
package app.widget.res;

/**
 * Theme attributes naming the default styles of the tinted widgets.
 */
public class Attrs {
    public static final int autoCompleteTextViewStyle = android.R.attr.autoCompleteTextViewStyle;
}
