/*
 * Runs MainActivity under Robolectric against fake packages installed through the shadow package
 * manager. It waits for the background scan by polling the ready flag, then prints the header, the
 * row labels, a dot grid and the export path to standard output. Its helpers are static, and
 * MainActivityTest reuses install, installApps and texts.
 */
package in.mirarel.dangerouspermissionsdashboard;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.DotGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part, with Robolectric as the device: installs a few apps, launches MainActivity,
 * lets the scan finish and prints what the screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    public static final int GRANTED = PackageInfo.REQUESTED_PERMISSION_GRANTED;

    /**
     * Builds a PackageInfo whose flag array must line up index by index with the permission array,
     * and registers it with Robolectric's package manager. The label is set as a non-localized
     * string, so no resource is needed.
     */
    public static void install(String packageName, String label, int flags, String[] permissions, int[] permissionFlags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        info.requestedPermissions = permissions;
        info.requestedPermissionsFlags = permissionFlags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Three user apps, one of which requested fine location without being granted it, and one system app. */
    public static void installApps() {
        // Chat also holds INTERNET, which never shows up among the dashboard columns that
        // MainActivityTest expects. The system app's permissions show only once system apps are
        // included.
        install("com.example.camera", "Camera Plus", 0,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{GRANTED, GRANTED, 1});
        install("com.example.chat", "Chat", 0,
                new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.SEND_SMS, Manifest.permission.CAMERA, Manifest.permission.INTERNET},
                new int[]{GRANTED, GRANTED, GRANTED, GRANTED});
        install("com.example.maps", "Atlas", 0,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{GRANTED, GRANTED});
        install("com.android.phone", "Phone services", ApplicationInfo.FLAG_SYSTEM,
                new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE},
                new int[]{GRANTED, GRANTED});
    }

    /** Runs the main looper until the scan, on its own thread, has made the activity ready. */
    public static void awaitScan(MainActivity activity) throws InterruptedException {
        // Waits at most 3000 rounds of 10 ms, about 30 seconds. Each round idles the main looper
        // so that results posted by the scan can run and set ready.
        for (int i = 0; i < 3000 && !activity.ready; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!activity.ready) {
            // The debug text goes into the message because it shows the scan's status or error
            // text.
            throw new AssertionError("scan did not end: " + activity.debugText.getText());
        }
    }

    public static MainActivity launch() throws InterruptedException {
        // setup drives the activity through create, start and resume, which starts the scan.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitScan(activity);
        return activity;
    }

    public static String texts(ViewGroup group) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            // Every child must be a TextView. Example: children A and B give A | B.
            text.append(i == 0 ? "" : " | ").append(((TextView) group.getChildAt(i)).getText());
        }
        return text.toString();
    }

    @Test
    public void start() throws InterruptedException {
        installApps();
        MainActivity activity = launch();
        System.out.println("Debug text: " + activity.debugText.getText());
        System.out.println("Header: " + texts(activity.findViewById(R.id.topRowLinearLayout)));
        System.out.println("Rows: " + texts(activity.findViewById(R.id.leftColumnLinearLayout)));
        // The grid is the vertical scroll view's first child. Each row prints o for a nonzero dot
        // and . otherwise, followed by that row's app label.
        DotGridView grid = (DotGridView) activity.dashboardVScroll.getChildAt(0);
        for (int row = 0; row < grid.rows; row++) {
            StringBuilder line = new StringBuilder();
            for (int column = 0; column < grid.columns; column++) {
                line.append(grid.dots[row][column] != 0 ? " o" : " .");
            }
            System.out.println(line + "  " + activity.appLabels.get(row));
        }
        System.out.println("Export: " + activity.exportPath);
    }
}
