/*
 * Holds items in a public array in which removed items are replaced by the DELETED marker. The
 * markers are dropped lazily, on the next size or valueAt call after garbage is set.
 */
package app.core.util;

import java.util.Arrays;

/**
 * A list held in values whose slots can be marked DELETED. Setting garbage after marking makes
 * size and valueAt drop the deleted slots first.
 */
public class SparseList<T> {
    public static final Object DELETED = new Object();
    public Object[] values = {};
    public boolean garbage;

    public int size() {
        compact();
        return this.values.length;
    }

    @SuppressWarnings("unchecked")
    public T valueAt(int index) {
        compact();
        return (T) this.values[index];
    }

    private void compact() {
        // While garbage is false the array is left as it is, so size counts DELETED slots and
        // valueAt can return the marker itself.
        if (this.garbage) {
            this.values = Arrays.stream(this.values).filter(value -> value != DELETED).toArray();
            this.garbage = false;
        }
    }
}
