/*
 * Drives MainActivity under Robolectric with Launcher's apps installed and the scan's background
 * work held in a paused executor, so each test decides when the scan runs. The tests cover the
 * state before and after a scan, the dashboard grid and its synced scrolling, and the two list
 * modes. They also cover rescanning with system apps, input ignored during a scan, the two-sheet
 * spreadsheet export and its failure, sharing, and opening an app's settings.
 */
package in.mirarel.dangerouspermissionsdashboard;

import static in.mirarel.dangerouspermissionsdashboard.Launcher.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import app.ui.DotGridView;
import app.ui.RegionListAdapter;

import java.io.File;
import java.util.Arrays;

import jxl.Sheet;
import jxl.Workbook;
import jxl.format.Orientation;
import jxl.format.PageOrientation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The user apps' permissions as the header shows them. Chat's Internet grant is not among
     * them, and fine location counts through Atlas only.
     */
    static final String[] PERMISSIONS = {"Audio - record", "Camera", "Contacts - read",
            "Location access - fine", "Location access - coarse", "SMS - send"};
    /**
     * User apps in label order; the system app is left out by default.
     */
    static final String[] APPS = {"Atlas", "Camera Plus", "Chat"};

    /** Holds the scans' background thread, so a test can act while a scan is still running. */
    final PausedExecutorService scanThread = new PausedExecutorService();

    @Before
    public void installApps() {
        Launcher.installApps();
        // Replacing the AsyncTask executor before each test keeps the scan queued until awaitScan
        // runs it.
        ShadowPausedAsyncTask.overrideExecutor(scanThread);
    }

    /**
     * setup creates and resumes the activity; the scan is started but waits in scanThread.
     */
    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    void awaitScan() {
        // Background work runs first, then the main looper idles so that the results it posted are
        // applied. The reverse order would leave those results pending.
        scanThread.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    MainActivity launch() {
        MainActivity activity = start();
        awaitScan();
        return activity;
    }

    @Test
    public void launchScansUserAppsThenShowsTheControls() {
        // These are checked before awaitScan, so they assert the in-progress state: checkbox
        // disabled, export hidden, debug text showing.
        MainActivity activity = start();
        assertFalse(activity.includeSystemCheckbox.isEnabled());
        assertEquals(View.INVISIBLE, activity.exportButton.getVisibility());
        assertEquals(View.VISIBLE, activity.debugText.getVisibility());
        awaitScan();
        assertEquals("Operation complete", activity.debugText.getText().toString());
        assertEquals(View.INVISIBLE, activity.debugText.getVisibility());
        assertEquals(View.VISIBLE, activity.exportButton.getVisibility());
        assertEquals(View.VISIBLE, activity.applicationRadio.getVisibility());
        assertEquals(View.VISIBLE, activity.dashboardLayout.getVisibility());
        assertTrue(activity.includeSystemCheckbox.isEnabled());
        // packageNames lists only user apps after a default scan.
        assertFalse(activity.packageNames.contains("com.android.phone"));
    }

    @Test
    public void dashboardShowsGrantedPermissionsSortedAppsAndDots() {
        MainActivity activity = launch();
        assertEquals(String.join(" | ", PERMISSIONS), texts(activity.findViewById(R.id.topRowLinearLayout)));
        assertEquals(String.join(" | ", APPS), texts(activity.findViewById(R.id.leftColumnLinearLayout)));
        DotGridView grid = (DotGridView) activity.dashboardVScroll.getChildAt(0);
        // Rows follow APPS and columns follow PERMISSIONS. Example: Atlas's row has dots only in
        // the two location columns, and Chat's row has them at Camera, Contacts - read and SMS -
        // send.
        assertEquals(3, grid.rows);
        assertEquals(6, grid.columns);
        // Camera Plus requested fine location without being granted it: no dot there.
        assertArrayEquals(new int[][]{{0, 0, 0, 1, 1, 0}, {1, 1, 0, 0, 0, 0}, {0, 1, 1, 0, 0, 1}}, grid.dots);
        // The grid width is the column count times the cell width; the 0.5 delta allows for a
        // fractional product.
        assertEquals(grid.columns * grid.cellWidth, grid.gridWidth, 0.5);
        // Measuring with 0 for both specs leaves the header at its natural width, which must match
        // the grid so that the columns line up.
        activity.findViewById(R.id.topRowLinearLayout).measure(0, 0);
        assertEquals(grid.gridWidth, activity.findViewById(R.id.topRowLinearLayout).getMeasuredWidth());
    }

    @Test
    @Config(qualifiers = "w320dp-h360dp")
    public void headerAndGridScrollSidewaysLeftColumnAndGridUpAndDown() {
        MainActivity activity = launch();
        // One more idle runs anything posted during launch before scrolling starts.
        shadowOf(Looper.getMainLooper()).idle();
        // Each pair moves one view and reads its partner: the header and the grid share x, and the
        // left column and the grid share y.
        activity.topRowScroll.scrollTo(40, 0);
        assertEquals(40, activity.dashboardHScroll.getScrollX());
        activity.dashboardHScroll.scrollTo(25, 0);
        assertEquals(25, activity.topRowScroll.getScrollX());
        activity.leftColumnScroll.scrollTo(0, 30);
        assertEquals(30, activity.dashboardVScroll.getScrollY());
        activity.dashboardVScroll.scrollTo(0, 10);
        assertEquals(10, activity.leftColumnScroll.getScrollY());
    }

    /**
     * Fails unless the list's adapter is permissionAdapter, then returns the named group's
     * children in list form, such as [Camera Plus, Chat].
     */
    static String children(MainActivity activity, String group) {
        RegionListAdapter adapter = activity.permissionAdapter;
        assertEquals(adapter, activity.permissionList.getExpandableListAdapter());
        return adapter.children.get(group).toString();
    }

    @Test
    public void listByPermissionShowsTheAppsGrantedEach() {
        MainActivity activity = launch();
        activity.permissionRadio.performClick();
        // viewMode 1 is the by-permission list, which replaces the dashboard.
        assertEquals(1, activity.viewMode);
        assertEquals(View.VISIBLE, activity.permissionList.getVisibility());
        assertEquals(View.INVISIBLE, activity.dashboardLayout.getVisibility());
        assertEquals(Arrays.asList(PERMISSIONS), activity.permissionAdapter.groups);
        // Camera is granted to both Camera Plus and Chat.
        assertEquals("[Camera Plus, Chat]", children(activity, "Camera"));
    }

    @Test
    public void listByApplicationShowsThePermissionsOfEach() {
        MainActivity activity = launch();
        activity.applicationRadio.performClick();
        // viewMode 2 groups by app, with APPS as the groups.
        assertEquals(2, activity.viewMode);
        assertEquals(View.VISIBLE, activity.permissionList.getVisibility());
        assertEquals(Arrays.asList(APPS), activity.permissionAdapter.groups);
        // Chat's permissions keep its requested order of contacts, SMS and camera, with Internet
        // left out.
        assertEquals("[Contacts - read, SMS - send, Camera]", children(activity, "Chat"));
    }

    @Test
    public void dashboardRadioGoesBackToTheDashboard() {
        MainActivity activity = launch();
        activity.applicationRadio.performClick();
        activity.dashboardRadio.performClick();
        // viewMode 0 is the dashboard.
        assertEquals(0, activity.viewMode);
        assertEquals(View.VISIBLE, activity.dashboardLayout.getVisibility());
        assertEquals(View.INVISIBLE, activity.permissionList.getVisibility());
    }

    @Test
    public void preInstalledCheckboxRescansWithSystemApps() {
        MainActivity activity = launch();
        activity.includeSystemCheckbox.performClick();
        // Clicking the checkbox starts a fresh scan: ready drops and the dashboard stays hidden
        // until the scan ends.
        assertFalse(activity.ready);
        assertEquals(View.INVISIBLE, activity.dashboardLayout.getVisibility());
        awaitScan();
        assertTrue(activity.ready);
        // Phone services joins the label-sorted list last, bringing its two phone permissions and
        // a fourth row.
        assertEquals(Arrays.asList("Atlas", "Camera Plus", "Chat", "Phone services"), activity.appLabels);
        assertTrue(activity.permissionLabels.containsAll(Arrays.asList("Phone call", "Phone state - read")));
        assertEquals(4, ((ViewGroup) activity.findViewById(R.id.leftColumnLinearLayout)).getChildCount());
    }

    @Test
    public void changesDuringAScanAreIgnoredAndNothingIsShared() {
        MainActivity activity = start();
        // All three inputs happen before awaitScan, while the scan is still running.
        activity.permissionRadio.performClick();
        activity.includeSystemCheckbox.setChecked(true);
        activity.exportButton.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        awaitScan();
        // None of the inputs took effect: the mode is still the dashboard, nothing was started,
        // and the checked box did not add the system app.
        assertEquals(0, activity.viewMode);
        assertEquals(View.VISIBLE, activity.dashboardLayout.getVisibility());
        assertFalse(activity.appLabels.contains("Phone services"));
    }

    @Test
    public void scanExportsBothSheets() throws Exception {
        MainActivity activity = launch();
        // The export lands in the cache directory's excelfiles folder, and exportPath holds its
        // absolute path.
        File file = new File(activity.getCacheDir(), "excelfiles/AppPermissionsDashboard.xls");
        assertEquals(file.getAbsolutePath(), activity.exportPath);
        Workbook workbook = Workbook.getWorkbook(file);
        assertArrayEquals(new String[]{"Dashboard", "Details"}, workbook.getSheetNames());
        Sheet dashboard = workbook.getSheet("Dashboard");
        // jxl addresses cells as column then row, so (1, 0) is the first permission heading.
        assertEquals("Application", dashboard.getCell(0, 0).getContents());
        // The headings are turned like VerticalTextView, on a tall row.
        assertEquals(Orientation.PLUS_90, dashboard.getCell(1, 0).getCellFormat().getOrientation());
        // Row 0 is made tall to fit the turned headings, and the page is set to landscape.
        assertEquals(2500, dashboard.getRowView(0).getSize());
        assertEquals(PageOrientation.LANDSCAPE, dashboard.getSettings().getOrientation());
        for (int column = 0; column < PERMISSIONS.length; column++) {
            assertEquals(PERMISSIONS[column], dashboard.getCell(column + 1, 0).getContents());
        }
        for (int row = 0; row < APPS.length; row++) {
            assertEquals(APPS[row], dashboard.getCell(0, row + 1).getContents());
            // Cells hold Y where the matrix has 1 and stay empty otherwise.
            for (int column = 0; column < PERMISSIONS.length; column++) {
                assertEquals(activity.matrix[row][column] == 1 ? "Y" : "",
                        dashboard.getCell(column + 1, row + 1).getContents());
            }
        }
        Sheet details = workbook.getSheet("Details");
        // One header row plus seven grant rows: two for Camera Plus, three for Chat and two for
        // Atlas.
        assertEquals(8, details.getRows());
        assertEquals("Application|Permission group|Permission", row(details, 0));
        // The rows are not in label order: Camera Plus comes first, and Atlas's coarse location is
        // the last row.
        assertEquals("Camera Plus|Camera|Camera", row(details, 1));
        assertEquals("Atlas|Location|Location access - coarse", row(details, 7));
        workbook.close();
    }

    /**
     * Joins the first three cells of a row with |.
     */
    static String row(Sheet sheet, int row) {
        StringBuilder text = new StringBuilder();
        for (int column = 0; column < 3; column++) {
            text.append(column == 0 ? "" : "|").append(sheet.getCell(column, row).getContents());
        }
        return text.toString();
    }

    @Test
    public void failedExportLeavesNothingToShare() throws Exception {
        MainActivity activity = launch();
        // Replacing the excelfiles folder with a plain file of the same name makes the next export
        // fail to open its output.
        File folder = new File(activity.getCacheDir(), "excelfiles");
        for (File file : folder.listFiles()) {
            assertTrue(file.delete());
        }
        assertTrue(folder.delete());
        assertTrue(folder.createNewFile());
        activity.includeSystemCheckbox.performClick();
        awaitScan();
        // The failed export leaves ready false and exportPath null, with the exception's name in
        // the debug text, so the button shares nothing.
        assertFalse(activity.ready);
        assertNull(activity.exportPath);
        assertTrue(activity.debugText.getText().toString().contains("FileNotFoundException"));
        activity.exportButton.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void exportButtonSharesTheFileThroughTheProvider() {
        MainActivity activity = launch();
        activity.exportButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps a send intent whose stream is the app's provider URI for the file,
        // with read permission granted to the receiver.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse("content://in.mirarel.dangerouspermissionsdashboard.provider/excelfiles/AppPermissionsDashboard.xls"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void appLabelShowsTheToastAndOpensItsSettings() {
        // Child 2 of the left column is Chat in APPS order; clicking it shows a toast and opens
        // Chat's app details settings.
        MainActivity activity = launch();
        ((ViewGroup) activity.findViewById(R.id.leftColumnLinearLayout)).getChildAt(2).performClick();
        assertEquals("Uninstall the application or modify its permissions", ShadowToast.getTextOfLatestToast());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals(Uri.parse("package:com.example.chat"), intent.getData());
    }

    @Test
    public void appsSharingALabelKeepTheirOwnRowsDotsAndSettings() {
        // A second package labelled Chat and granted only SMS checks that rows are kept per
        // package rather than per label.
        Launcher.install("com.example.chat2", "Chat", 0,
                new String[]{android.Manifest.permission.SEND_SMS}, new int[]{Launcher.GRANTED});
        MainActivity activity = launch();
        ViewGroup rows = activity.findViewById(R.id.leftColumnLinearLayout);
        // The second Chat is shown with its package name added and sorts after the plain Chat.
        assertEquals("Atlas | Camera Plus | Chat | Chat (com.example.chat2)", texts(rows));
        // Its dot row has a single dot, in the SMS - send column.
        assertArrayEquals(new int[]{0, 0, 0, 0, 0, 1}, ((DotGridView) activity.dashboardVScroll.getChildAt(0)).dots[3]);
        // Each Chat row opens the settings of its own package.
        rows.getChildAt(3).performClick();
        assertEquals(Uri.parse("package:com.example.chat2"), shadowOf(activity).getNextStartedActivity().getData());
        rows.getChildAt(2).performClick();
        assertEquals(Uri.parse("package:com.example.chat"), shadowOf(activity).getNextStartedActivity().getData());
    }
}
