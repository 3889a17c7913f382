/*
 * Copies a TextView's hint into the editor info handed to the input method when an input
 * connection is created, then passes the connection back unchanged.
 */
package app.compat.view.inputmethod;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

/**
 * Completes the editor info of a view's input connection.
 */
public class InputConnectionHelper {
    /**
     * Gives the input method the view's hint when the view is a TextView and no hint is set yet.
     * Returns the connection unchanged.
     */
    public static InputConnection onCreateInputConnection(InputConnection ic, EditorInfo outAttrs, View view) {
        // A null connection skips the copy, and a hint that is already set is never overwritten.
        if (ic != null && outAttrs.hintText == null && view instanceof TextView) {
            outAttrs.hintText = ((TextView) view).getHint();
        }
        return ic;
    }
}
