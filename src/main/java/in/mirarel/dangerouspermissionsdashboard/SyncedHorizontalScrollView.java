/*
 * A horizontal scroll view that passes its new x offset, with itself as the source, to a
 * MainActivity given after construction.
 */
package in.mirarel.dangerouspermissionsdashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Reports each sideways scroll to MainActivity, which moves its partner to the same x.
 */
public class SyncedHorizontalScrollView extends HorizontalScrollView {
    public MainActivity mainActivity;

    public SyncedHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        // Reports only after the base class has handled the change; while no activity is set,
        // scrolling is not reported.
        super.onScrollChanged(x, y, oldX, oldY);
        if (mainActivity != null) {
            mainActivity.syncHorizontalScroll(this, x);
        }
    }
}
