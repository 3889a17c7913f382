/*
 * Keeps tint bookkeeping per item holder: infoMap ties each holder to a pooled CacheEntry whose
 * flags record which facts are set, while drawableList tracks holders in a sparse list. Entries
 * come from a static pool shared by all registries. An entry goes back to that pool only through
 * remove.
 */
package app.widget.tint;

import app.core.util.ObjectPool;
import app.core.util.SimpleMap;
import app.core.util.SparseList;

public class DrawableCacheRegistry {
    public final SimpleMap<ItemListView.ItemHolder, CacheEntry> infoMap = new SimpleMap<>();
    public final SparseList<ItemListView.ItemHolder> drawableList = new SparseList<>();

    public void remove(ItemListView.ItemHolder skel) {
        // Scans from the last slot backwards, comparing by identity, so only the last occurrence
        // of the holder is marked.
        int bSize = this.drawableList.size() - 1;
        while (bSize >= 0) {
            if (skel != this.drawableList.valueAt(bSize)) {
                bSize--;
            } else {
                // Mark the matching slot as deleted and flag the list for compaction.
                if (this.drawableList.values[bSize] != SparseList.DELETED) {
                    this.drawableList.values[bSize] = SparseList.DELETED;
                    this.drawableList.garbage = true;
                }
                break;
            }
        }
        CacheEntry entry = this.infoMap.remove(skel);
        if (entry != null) {
            CacheEntry.recycle(entry);
        }
    }

    public void drainPool() {
        // Acquires from the shared pool repeatedly until it yields null.
        do {
        } while (CacheEntry.POOL.acquire() != null);
    }

    public void markHasTint(ItemListView.ItemHolder skel) {
        CacheEntry entry = this.infoMap.get(skel);
        if (entry == null) {
            entry = CacheEntry.obtain();
            this.infoMap.put(skel, entry);
        }
        // Bit 1 marks a tint, while setTintInfo uses bit 4, so the two are set independently.
        entry.flags |= 1;
    }

    public void setTintInfo(ItemListView.ItemHolder skel, ItemListView.ItemAnimations.HolderInfo tintInfo) {
        CacheEntry entry = this.infoMap.get(skel);
        if (entry == null) {
            entry = CacheEntry.obtain();
            this.infoMap.put(skel, entry);
        }
        entry.tintInfo = tintInfo;
        entry.flags |= 4;
    }

    public void clearTintFlag(ItemListView.ItemHolder skel) {
        CacheEntry entry = this.infoMap.get(skel);
        if (entry == null) {
            return;
        }
        // Only bit 1 is cleared; the entry stays in infoMap even if its flags drop to zero.
        entry.flags &= ~1;
    }

    static class CacheEntry {
        public ItemListView.ItemAnimations.HolderInfo backgroundTintInfo;
        public int flags;
        public ItemListView.ItemAnimations.HolderInfo tintInfo;
        public static ObjectPool<CacheEntry> POOL = new ObjectPool<>(20);

        public CacheEntry() {
        }

        public static CacheEntry obtain() {
            CacheEntry entry = POOL.acquire();
            return entry == null ? new CacheEntry() : entry;
        }

        public static void recycle(CacheEntry entry) {
            // Clears every field before release so that an entry obtained later starts with no
            // flags or tint info.
            entry.flags = 0;
            entry.tintInfo = null;
            entry.backgroundTintInfo = null;
            POOL.release(entry);
        }
    }

    interface Callback {
    }
}
