/*
 * The vertical counterpart: it passes its new y offset and itself to the MainActivity it is given.
 */
package in.mirarel.dangerouspermissionsdashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Reports each vertical scroll to MainActivity, which moves its partner to the same y.
 */
public class SyncedScrollView extends ScrollView {
    public MainActivity mainActivity;

    public SyncedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // Before setMainActivity is called the field is null, and scrolls are simply not reported.
        if (mainActivity != null) {
            mainActivity.syncVerticalScroll(this, y);
        }
    }
}
