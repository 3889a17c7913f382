/*
 * Keeps released objects in a fixed-size array used as a stack, so acquire hands back the object
 * released most recently.
 */
package app.core.util;

/**
 * Keeps up to maxSize released objects for reuse.
 */
public class ObjectPool<T> {
    private final Object[] pool;
    private int size;

    public ObjectPool(int maxSize) {
        this.pool = new Object[maxSize];
    }

    /**
     * Returns a pooled object, or null when the pool is empty.
     */
    @SuppressWarnings("unchecked")
    public T acquire() {
        if (this.size == 0) {
            return null;
        }
        // Example: with x and then y released, size is 2, and this returns y from slot 1 and
        // leaves size at 1.
        T instance = (T) this.pool[--this.size];
        // Clearing the slot stops the pool from holding on to the object it hands out.
        this.pool[this.size] = null;
        return instance;
    }

    /**
     * Returns false, keeping nothing, when the pool is full.
     */
    public boolean release(T instance) {
        if (this.size == this.pool.length) {
            return false;
        }
        this.pool[this.size++] = instance;
        return true;
    }
}
