/*
 * Exercises the tint classes through Robolectric. It covers an auto-complete text view tinted from
 * layout attributes and then through its setters, and ImageViewHelper's choice between a view's
 * own tint and an internal one. It also covers DrawableCacheRegistry's flags, list removal and
 * entry pooling. Each filter is compared with an expected PorterDuffColorFilter that filter
 * builds.
 */
package app.widget.tint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import in.mirarel.dangerouspermissionsdashboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TintWidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static PorterDuffColorFilter filter(int color, PorterDuff.Mode mode) {
        return new PorterDuffColorFilter(color, mode);
    }

    @Test
    public void autoCompleteTextViewTintsFromAttributes() {
        // popupBackground sets the drop-down background, backgroundTint sets the background's list
        // and drawableTint sets the left compound drawable's list; no tint modes are given.
        TintAutoCompleteTextView view = new TintAutoCompleteTextView(context, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.popupBackground, "@android:color/black")
                .addAttribute(android.R.attr.background, "@android:color/white")
                .addAttribute(android.R.attr.backgroundTint, "#ff0000")
                .addAttribute(android.R.attr.drawableLeft, "@android:color/darker_gray")
                .addAttribute(android.R.attr.drawableTint, "#00ff00")
                .build());
        assertEquals(Color.BLACK, ((ColorDrawable) view.getDropDownBackground()).getColor());
        assertEquals(Color.RED, view.getSupportBackgroundTintList().getDefaultColor());
        // The same background object is checked after each setter below, so tinting must change it
        // in place.
        Drawable background = view.getBackground();
        // No mode was given, so SRC_IN is expected for both the background and the compound
        // drawable.
        assertEquals(filter(Color.RED, PorterDuff.Mode.SRC_IN), background.getColorFilter());
        assertEquals(filter(Color.GREEN, PorterDuff.Mode.SRC_IN), view.getCompoundDrawables()[0].getColorFilter());
        assertNotNull(view.onCreateInputConnection(new EditorInfo()));

        // Disabled states map to gray and every other state maps to red; the first matching entry
        // wins.
        view.setSupportBackgroundTintList(new ColorStateList(
                new int[][] {{-android.R.attr.state_enabled}, {}}, new int[] {Color.GRAY, Color.RED}));
        view.setSupportBackgroundTintMode(PorterDuff.Mode.MULTIPLY);
        assertEquals(PorterDuff.Mode.MULTIPLY, view.getSupportBackgroundTintMode());
        // The view is enabled, so the empty state set matches and red is used with the new mode.
        assertEquals(filter(Color.RED, PorterDuff.Mode.MULTIPLY), background.getColorFilter());
        view.setEnabled(false);
        // Disabling the view must re-tint the background for its new drawable state.
        assertEquals(filter(Color.GRAY, PorterDuff.Mode.MULTIPLY), background.getColorFilter());
    }

    @Test
    public void imageViewHelperLoadsAttributesAndKeepsTintPrecedence() {
        ImageView image = new ImageView(context);
        ImageViewHelper helper = new ImageViewHelper(image);
        // srcCompat, tint and tintMode are app-defined attributes named like the Styleables
        // entries.
        helper.loadFromAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.srcCompat, "@android:color/black")
                .addAttribute(R.attr.tint, "#ff0000")
                .addAttribute(R.attr.tintMode, "multiply")
                .build(), 0);
        assertEquals(Color.BLACK, ((ColorDrawable) image.getDrawable()).getColor());
        assertEquals(Color.RED, image.getImageTintList().getDefaultColor());
        assertEquals(PorterDuff.Mode.MULTIPLY, image.getImageTintMode());

        // The view's own tint wins over internalTintInfo.
        helper.internalTintInfo = blueTint();
        helper.setImageResourceCompat(android.R.color.white);
        assertEquals(Color.WHITE, ((ColorDrawable) image.getDrawable()).getColor());
        // The result is red with multiply, not blue: the tint from the attributes outlives the
        // image change.
        assertEquals(filter(Color.RED, PorterDuff.Mode.MULTIPLY), image.getDrawable().getColorFilter());

        // Without it, imageTintInfo wins over internalTintInfo.
        ImageView plain = new ImageView(context);
        ImageViewHelper plainHelper = new ImageViewHelper(plain);
        plainHelper.internalTintInfo = blueTint();
        plainHelper.setImageResourceCompat(android.R.color.white);
        // With no tint of its own, the view's drawable gets the internal blue with the default
        // SRC_IN.
        assertEquals(filter(Color.BLUE, PorterDuff.Mode.SRC_IN), plain.getDrawable().getColorFilter());
        plainHelper.setSupportImageTintList(ColorStateList.valueOf(Color.GREEN));
        // Setting a support tint list replaces blue at once and keeps SRC_IN, since no mode was
        // set.
        assertEquals(filter(Color.GREEN, PorterDuff.Mode.SRC_IN), plain.getDrawable().getColorFilter());
    }

    private static TintState blueTint() {
        TintState tint = new TintState();
        tint.tintList = ColorStateList.valueOf(Color.BLUE);
        tint.hasTintList = true;
        return tint;
    }

    @Test
    public void cacheRegistryKeepsFlagsAndPoolsEntries() {
        DrawableCacheRegistry registry = new DrawableCacheRegistry();
        // The pool is emptied first, so the entry later taken for b can only be one released
        // within this test.
        registry.drainPool();
        ItemListView.ItemHolder a = new ItemListView.ItemHolder();
        ItemListView.ItemHolder b = new ItemListView.ItemHolder();
        ItemListView.ItemAnimations.HolderInfo info = new ItemListView.ItemAnimations.HolderInfo();
        registry.markHasTint(a);
        registry.setTintInfo(a, info);
        DrawableCacheRegistry.CacheEntry entry = registry.infoMap.get(a);
        // After a is marked as tinted and given info, its entry's flags read 5. Clearing the tint
        // flag leaves 4 and keeps the same entry.
        assertEquals(5, entry.flags);
        assertSame(info, entry.tintInfo);
        registry.clearTintFlag(a);
        assertEquals(4, entry.flags);

        // The list is filled directly, with a on both sides of b, to see which copy remove takes.
        registry.drawableList.values = new Object[] {a, b, a};
        registry.remove(a);
        // Only the later a goes: the list keeps a and then b, a's map entry is gone and the entry
        // itself is reset.
        assertEquals(2, registry.drawableList.size());
        assertSame(a, registry.drawableList.valueAt(0));
        assertSame(b, registry.drawableList.valueAt(1));
        assertNull(registry.infoMap.get(a));
        assertEquals(0, entry.flags);
        assertNull(entry.tintInfo);

        registry.markHasTint(b);
        // b reuses the entry released when a was removed, which shows that entries are pooled.
        assertSame(entry, registry.infoMap.get(b));
        registry.remove(b);
        registry.drainPool();
        registry.markHasTint(a);
        // After remove(b) and a drain, a gets a new entry object.
        assertNotSame(entry, registry.infoMap.get(a));
    }
}
