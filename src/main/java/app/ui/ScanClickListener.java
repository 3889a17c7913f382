/*
 * Click listener that passes the owning activity to MainActivity.shareDashboard and holds no state
 * of its own.
 */
package app.ui;

import android.view.View;

import in.mirarel.dangerouspermissionsdashboard.MainActivity;

public class ScanClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ScanClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.shareDashboard(activity);
    }
}
