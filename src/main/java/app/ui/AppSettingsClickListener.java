/*
 * Opens the system app-details settings screen for the app whose label was tapped. It resolves
 * that label to a package name through the activity's labelToPackage map. A toast is shown before
 * the settings screen starts, and any failure along the way is reported as a long toast instead of
 * propagating.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.util.StringUtils;

import in.mirarel.dangerouspermissionsdashboard.MainActivity;

public class AppSettingsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public AppSettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // The clicked view must be a TextView, and its displayed text is the key into
            // labelToPackage.
            CharSequence label = ((TextView) view).getText();
            String packageName = this.activity.labelToPackage.get(label);
            MainActivity.showUninstallToast(this.activity, "Uninstall or modify app permissions");

            Intent i = new Intent();
            i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            i.setData(Uri.fromParts("package", packageName, null));

            this.activity.startActivity(i);
        } catch (Throwable t) {
            String catchMessage = StringUtils.newBuilder("Exception:")
                    .append(t.toString()).append("\r\n")
                    .append(Log.getStackTraceString(t))
                    .toString();
            Toast.makeText(this.activity.getApplicationContext(), catchMessage, Toast.LENGTH_LONG).show();
        }
    }
}
