/*
 * Receives messages on the handler's thread. When what is 1, it rebuilds the permission list from
 * the activity's scan data and marks the activity ready. Every message's obj is then shown in the
 * debug view, and any failure is reported as a long toast.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import in.mirarel.dangerouspermissionsdashboard.MainActivity;

public class ScanResultHandler extends Handler {
    public final MainActivity activity;

    public ScanResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        try {
            if (message.what == 1) {
                MainActivity.populateDashboard(activity);

                // Mode 1 groups app labels under permission labels, and mode 2 groups permissions
                // under app labels. Any other mode leaves the adapter MainActivity already holds.
                switch (MainActivity.getViewMode(this.activity)) {
                    case 1:
                        MainActivity.setPermissionAdapter(this.activity, new RegionListAdapter(
                                this.activity,
                                this.activity.permissionLabels,
                                this.activity.permissionToLabels
                        ));
                        break;
                    case 2:
                        MainActivity.setPermissionAdapter(this.activity, new RegionListAdapter(
                                this.activity,
                                this.activity.appLabels,
                                this.activity.labelToPermissions
                        ));
                        break;
                }
                MainActivity.getPermissionList(this.activity).setAdapter(MainActivity.getPermissionAdapter(this.activity));
                MainActivity.setReady(this.activity, true);
                MainActivity.refreshViews(this.activity);
            }
            // Runs for every message, so obj must be a String or null; another type fails the cast
            // and ends up in the toast.
            MainActivity.getDebugView(this.activity).setText((String) message.obj);
        } catch (Throwable t) {
            String stackTrace = t.toString() + "\r\n" + Log.getStackTraceString(t);
            Toast.makeText(this.activity.getApplicationContext(), stackTrace, Toast.LENGTH_LONG).show();
        }
    }
}
