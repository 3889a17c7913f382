/*
 * A bare View subclass with two empty nested holder types; its only behavior is the describe
 * string used in messages and checked by StringUtilsTest.
 */
package app.widget.tint;

import android.content.Context;
import android.view.View;

/**
 * A view listing items, kept as far as DrawableCacheRegistry and log messages need it.
 */
public class ItemListView extends View {
    public ItemListView(Context context) {
        super(context);
    }

    /**
     * Describes this view and its context for log and error messages.
     */
    public String describe() {
        // Begins with a space so that it can follow a prefix directly, as with list: followed by
        // this text.
        return " " + this + ", context:" + getContext();
    }

    /**
     * Stands for one item shown by the list.
     */
    public static class ItemHolder {
    }

    public static class ItemAnimations {
        /**
         * Information kept about an item holder.
         */
        public static class HolderInfo {
        }
    }
}
