/*
 * Scans the installed apps for granted permissions that appear in a fixed table, and builds
 * parallel label lists, two lookup maps and an app-by-permission 0/1 matrix from them. It then
 * writes this data to a two-sheet .xls file in the cache directory. The scan and the export run on
 * a background task that reports progress, errors and completion through a Handler as message
 * codes 0 and 1. Controls stay hidden while ready is false. Once ready, the radio buttons switch
 * between a dot-grid dashboard and an expandable list grouped by permission or by app, and the
 * checkbox starts a new scan. Two pairs of synced scroll views mirror each other's offsets, and
 * the static helpers give other classes access to the activity's fields.
 */
package in.mirarel.dangerouspermissionsdashboard;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.AppSettingsClickListener;
import app.ui.DotGridView;
import app.ui.RegionListAdapter;
import app.ui.ScanClickListener;
import app.ui.ScanResultHandler;

import e.a.D;
import e.a.L;
import e.e.a.Da;
import e.e.a.G;
import e.e.a.Ia;
import e.e.a.Ja;
import e.e.a.K;
import e.e.a.Ka;
import e.e.a.Ma;
import e.e.a.Q;
import e.e.a.Qa;
import e.e.a.S;
import e.e.a.Sa;
import e.e.a.U;
import e.e.a.X;
import e.e.a.Xa;
import e.e.a.Ya;
import e.e.a.Za;
import e.e.a.aa;
import e.e.a.da;
import e.e.a.ea;
import e.e.a.ga;
import e.e.a.ja;
import e.e.a.k;
import e.e.a.ka;
import e.e.a.na;
import e.e.a.oa;
import e.e.a.p;
import e.e.a.pa;
import e.e.a.r;
import e.e.a.ra;
import e.e.a.ta;
import e.e.a.x;
import e.e.a.y;
import e.e.g;
import e.e.i;
import e.e.l;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import jxl.biff.BuiltInName;
import jxl.biff.CountryCode;
import jxl.biff.IntegerHelper;
import jxl.biff.NumFormatRecordsException;
import jxl.common.Assert;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.Orientation;
import jxl.write.WritableFont;
import jxl.write.WriteException;

/**
 * Listens for checked changes on the system-apps checkbox and the three view-mode radio buttons.
 * The data fields are replaced by each scan and read by the UI helpers.
 */
public class MainActivity extends Activity implements CompoundButton.OnCheckedChangeListener {

    // EXCEL file data
    public List<String> packageNames ;
    /**
     * One label per package that has at least one granted listed permission. exportExcel sorts it,
     * and that order becomes the row order of matrix, of the dashboard sheet and of the left
     * column.
     */
    public List<String> appLabels ;
    /**
     * Maps each unique app label back to its package name. A label is made unique before it is
     * stored here, so each key has one package.
     */
    public HashMap<String, String> labelToPackage ;
    /**
     * Permission strings from column 1 of permissionTable, in table order. The list is pruned to
     * those granted at least once, and its order is the column order of matrix.
     */
    public List<String> permissionNames ;
    /**
     * Kept parallel to permissionNames: the same index is added and removed in both, so position j
     * in each describes the same permission.
     */
    public List<String> permissionLabels ;
    /**
     * App label to the descriptions of its granted listed permissions, one list element per
     * PermissionEntry.
     */
    public HashMap<String, List<String>> labelToPermissions ;
    /**
     * Reverse of labelToPermissions: permission description to the labels of the apps that were
     * granted it.
     */
    public HashMap<String, List<String>> permissionToLabels ;

    // Widgets
    public SyncedHorizontalScrollView topRowScroll;
    /**
     * Paired with topRowScroll: syncHorizontalScroll copies the x offset of either one to the
     * other.
     */
    public SyncedHorizontalScrollView dashboardHScroll;
    /**
     * Paired with dashboardVScroll for vertical offsets.
     */
    public SyncedScrollView leftColumnScroll;
    /**
     * Holds the DotGridView that populateDashboard adds; its y offset is mirrored to
     * leftColumnScroll.
     */
    public SyncedScrollView dashboardVScroll;
    /**
     * Shown in view mode 0 and hidden in modes 1 and 2 by updateVisibility.
     */
    public View dashboardLayout ;
    /**
     * Rebuilt from scratch on each mode switch. In onCreate it starts with null lists.
     */
    public RegionListAdapter permissionAdapter ;
    public ExpandableListView permissionList ;
    public View exportButton ;
    /**
     * Rows follow the sorted appLabels and columns follow the pruned permissionNames. A 1 marks a
     * granted permission. exportExcel fills it, and populateDashboard hands it to the grid.
     */
    public int[][] matrix;
    public CheckBox includeSystemCheckbox ;
    public RadioButton dashboardRadio ;
    public RadioButton permissionRadio ;
    public RadioButton applicationRadio ;
    public TextView debugText ;

    // Support
    public Handler handler ;
    /**
     * 0 shows the dashboard, 1 the list grouped by permission, 2 the list grouped by application.
     */
    public int viewMode = 0 ; // dashboard
    /**
     * Null from the start of each scan until exportExcel returns. shareDashboard does nothing
     * while it is null.
     */
    public String exportPath = null ;
    /**
     * While false, updateVisibility hides the mode controls and onCheckedChanged ignores input. In
     * the code shown, only setReady sets it back to true.
     */
    public boolean ready = false ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure while wiring the layout is shown as a long toast with the stack trace
        // instead of ending the activity.
        try {
            setContentView(R.layout.activity_main);
            exportButton = findViewById(R.id.exportDashboard);
            exportButton.setVisibility(View.INVISIBLE);
            RadioGroup viewModeGroup = (RadioGroup)findViewById(R.id.radioViewMode) ;
            dashboardRadio = (RadioButton) findViewById(R.id.radioByDashboard) ;
            permissionRadio = (RadioButton) findViewById(R.id.radioByPermission) ;
            applicationRadio = (RadioButton) findViewById(R.id.radioByApplication) ;
            debugText = (TextView) findViewById(R.id.debugTextView);

            includeSystemCheckbox = (CheckBox)findViewById(R.id.checkboxIncludePreInstalledApps) ;

            exportButton.setOnClickListener(new ScanClickListener(this));
            handler = new ScanResultHandler(this) ;
            includeSystemCheckbox.setOnCheckedChangeListener(this);
            dashboardRadio.setOnCheckedChangeListener(this);
            applicationRadio.setOnCheckedChangeListener(this);
            permissionRadio.setOnCheckedChangeListener(this);

            permissionList = (ExpandableListView) findViewById(R.id.appPermissionExpandableListView);
            // Starts with null lists; a radio button later replaces it with one built from the
            // scan results.
            permissionAdapter = new RegionListAdapter(this, null, null);

            permissionList.setAdapter(permissionAdapter);

            // bindViews must come first, because updateVisibility uses dashboardLayout, which
            // bindViews looks up.
            bindViews();
            updateVisibility();

        } catch (Throwable ex) {
            String str = ex.toString() + "\r\n" + Log.getStackTraceString(ex);
            Toast.makeText(getApplicationContext(), str, Toast.LENGTH_LONG).show();
        }
        // Starts the first scan with the checkbox's current state. Its results come back only
        // through messages posted to handler.
        new ScanPermissionsTask(includeSystemCheckbox.isChecked()).execute(new Void[0]);
    }

    /**
     * Looks up the four synced scroll views and the dashboard layout, and passes this activity to
     * each scroll view through setMainActivity. A lookup failure is shown as a toast and leaves
     * the remaining fields unset.
     */
    public final void bindViews() {
        try {
            topRowScroll = (SyncedHorizontalScrollView) findViewById(R.id.topRowHorizontalScrollView);
            topRowScroll.setMainActivity(this);

            leftColumnScroll = (SyncedScrollView) findViewById(R.id.leftColumnScrollView);
            leftColumnScroll.setMainActivity(this);

            dashboardHScroll = (SyncedHorizontalScrollView) findViewById(R.id.dashboardHorizontalScrollView);
            dashboardHScroll.setMainActivity(this);

            dashboardVScroll = (SyncedScrollView) findViewById(R.id.dashboardVerticalScrollView);
            dashboardVScroll.setMainActivity(this);

            dashboardLayout = findViewById(R.id.dashboardLayout);

        } catch (Throwable ex) {
            String str = ex.toString() + "\r\n" + Log.getStackTraceString(ex);
            Toast.makeText(getApplicationContext(), str, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds a Message with the given code and payload and hands it to handler, which lets the
     * background task reach the UI thread. The shown callers use code 0 for progress and error
     * text and code 1 for "Operation complete".
     */
    public final void postToHandler(int what, Object obj) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        handler.sendMessage(message);
    }

    /**
     * The what argument is an x offset. A scroll of the top row moves the dashboard, and a scroll
     * from any other sender moves the top row, so two views that move each other reach the same x
     * and stop there. The y offset is always set to 0.
     */
    public void syncHorizontalScroll(SyncedHorizontalScrollView sender, int what) {
        if (sender == topRowScroll) {
            dashboardHScroll.scrollTo(what, 0);
            return;
        }
        topRowScroll.scrollTo(what, 0);
    }

    /**
     * Vertical counterpart: a scroll of the left column moves the dashboard, and any other sender
     * moves the left column, with x held at 0.
     */
    public void syncVerticalScroll(SyncedScrollView sender, int what) {
        if (sender == leftColumnScroll) {
            dashboardVScroll.scrollTo(0, what);
            return;
        }
        leftColumnScroll.scrollTo( 0, what);
    }

    /**
     * Applies ready and viewMode to the widgets. While not ready, only the debug text is visible
     * and the checkbox is disabled. Once ready, the debug text is hidden and either the dashboard
     * or the list is shown.
     */
    public final void updateVisibility() {
        if (ready) {
            includeSystemCheckbox.setEnabled(true);
            dashboardRadio.setVisibility(View.VISIBLE);
            permissionRadio.setVisibility(View.VISIBLE);
            applicationRadio.setVisibility(View.VISIBLE);
            exportButton.setVisibility(View.VISIBLE);
            // Mode 0 shows the grid; modes 1 and 2 share the expandable list and differ only in
            // the adapter data.
            if (viewMode == 0) {
                permissionList.setVisibility(View.INVISIBLE);
                dashboardLayout.setVisibility(View.VISIBLE);
            } else {
                permissionList.setVisibility(View.VISIBLE);
                dashboardLayout.setVisibility(View.INVISIBLE);
            }
            debugText.setVisibility(View.INVISIBLE);
        } else {
            includeSystemCheckbox.setEnabled(false);
            dashboardRadio.setVisibility(View.INVISIBLE);
            permissionRadio.setVisibility(View.INVISIBLE);
            applicationRadio.setVisibility(View.INVISIBLE);
            exportButton.setVisibility(View.INVISIBLE);
            permissionList.setVisibility(View.INVISIBLE);
            dashboardLayout.setVisibility(View.INVISIBLE);
            debugText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Drops every change made while a scan is running or before the first scan finishes.
        if (! ready) {
            return ;
        }

        // Changing the checkbox clears ready and hides the controls before starting a new scan, so
        // no mode switch can read the lists while doInBackground replaces them.
        if (compoundButton == includeSystemCheckbox) {
            ready = false ;
            updateVisibility();
            new ScanPermissionsTask(includeSystemCheckbox.isChecked()).execute(new Void[0]);
            return ;
        }

        // Switching radio buttons fires once for the button losing its check and once for the
        // button gaining it. Only the newly checked one acts.
        if (! isChecked) {
            return ;
        }
        // The dashboard mode also rebuilds the permission adapter, although the list is hidden in
        // this mode.
        if (compoundButton == dashboardRadio) {
            viewMode = 0 ;
            permissionAdapter = new RegionListAdapter(this, permissionLabels, permissionToLabels);
            permissionList.setAdapter(permissionAdapter);
            updateVisibility();
        } else if (compoundButton == permissionRadio) {
            viewMode = 1 ;
            permissionAdapter = new RegionListAdapter(this, permissionLabels, permissionToLabels);
            permissionList.setAdapter(permissionAdapter);
            updateVisibility();
        } else if (compoundButton == applicationRadio) {
            viewMode = 2 ;
            // Groups by app label, with each group listing the permission descriptions from
            // labelToPermissions.
            permissionAdapter = new RegionListAdapter(this, appLabels, labelToPermissions);
            permissionList.setAdapter(permissionAdapter);
            updateVisibility();
        }
    }

    /**
     * Runs doInBackground in this order: reset the data, call scanInstalledPackages, prune
     * permissions nobody was granted, then call exportExcel. Its outcome reaches the activity only
     * through postMessage, since onPostExecute is empty. Each instance scans once with the
     * includeSystemApps value it was given.
     */
    private class ScanPermissionsTask extends AsyncTask<Void, Void, Void> {

        public boolean includeSystemApps = false;
        /**
         * Set by exportExcel to the sheet at index 0, named "Dashboard"; detailsSheet is index 1.
         */
        public l dashboardSheet;
        public l detailsSheet;
        /**
         * The export's file stream. The workbook closes it once written; a failed export leaves it
         * to doInBackground to close.
         */
        public FileOutputStream exportStream;

        /**
         * One granted listed permission of one app. The constructor also records the pair in
         * labelToPermissions and permissionToLabels, so creating an entry is what fills both maps.
         */
        private class PermissionEntry {
            public String appLabel ;
            public String permissionGroup ;
            public String permissionDescription ;
            public String permissionName ;
            public PermissionEntry(String appLabel, String permissionGroup, String permissionDescription,
                    String packageName, String permissionName) {
                super();
                this.appLabel = appLabel ;
                this.permissionGroup = permissionGroup ;
                this.permissionDescription = permissionDescription ;
                this.permissionName = permissionName ;
                // Appends the description to the app's list, creating that list the first time the
                // label is seen.
                String key = this.appLabel ;
                String value = this.permissionDescription ;
                List<String> list =  MainActivity.this.labelToPermissions.get(key) ;
                if (list == null) {
                    list = new ArrayList<String>() ;
                    MainActivity.this.labelToPermissions.put(key,list);
                }
                list.add(value) ;
                // Appends the app label under the description, creating the list on first use.
                key = this.permissionDescription ;
                value = this.appLabel ;
                list =  MainActivity.this.permissionToLabels.get(key) ;
                if (list == null) {
                    list = new ArrayList<String>() ;
                    MainActivity.this.permissionToLabels.put(key,list);
                }
                list.add(value) ;
            }
        }
        /**
         * One element per granted listed permission per scanned package, in scan order;
         * exportExcel writes them as the details sheet rows.
         */
        public ArrayList<PermissionEntry> entries ;
        /**
         * Row order sets the default column order. Column 1 is compared by exact string equality
         * with each requested permission. Column 2 goes into the details sheet's group column.
         * Column 3 serves as the display label and as the map key.
         */
        public String[][] permissionTable = new String[][]{
                // group, permission, group label, description
                { Manifest.permission_group.CONTACTS, "android.permission.GET_ACCOUNTS", "Contacts",  "Accounts - get" },
                { Manifest.permission_group.MICROPHONE, android.Manifest.permission.RECORD_AUDIO, "Microphone",  "Audio - record" },
                { "Bluetooth", "android.permission.BLUETOOTH", "Bluetooth",  "Bluetooth" },
                { "Bluetooth", "android.permission.BLUETOOTH_ADMIN", "Bluetooth",  "Bluetooth - admin" },
                { "Bluetooth", "android.permission.BLUETOOTH_PRIVILEGED", "Bluetooth",  "Bluetooth - priveleged" },
                { Manifest.permission_group.SENSORS, android.Manifest.permission.BODY_SENSORS, "Sensors",  "Body sensors" },
                { Manifest.permission_group.CALENDAR, android.Manifest.permission.READ_CALENDAR, "Calendar",  "Calendar - read" },
                { Manifest.permission_group.CALENDAR, android.Manifest.permission.WRITE_CALENDAR, "Calendar",  "Calendar - write" },
                { Manifest.permission_group.CALL_LOG, android.Manifest.permission.READ_CALL_LOG, "Call log",  "Call log - read" },
                { Manifest.permission_group.CALL_LOG, android.Manifest.permission.WRITE_CALL_LOG, "Call log",  "Call log - write" },
                { Manifest.permission_group.CALL_LOG, android.Manifest.permission.PROCESS_OUTGOING_CALLS, "Call log",  "Calls - process outgoing" },
                { Manifest.permission_group.CAMERA, android.Manifest.permission.CAMERA, "Camera",  "Camera" },
                { Manifest.permission_group.CONTACTS, android.Manifest.permission.READ_CONTACTS, "Contacts",  "Contacts - read" },
                { Manifest.permission_group.CONTACTS, android.Manifest.permission.WRITE_CONTACTS, "Contacts",  "Contacts - write" },
                { Manifest.permission_group.STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, "Storage",  "External storage - read" },
                { Manifest.permission_group.STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, "Storage",  "External storage - write" },
                { Manifest.permission_group.LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION, "Location",  "Location access - fine" },
                { Manifest.permission_group.LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION, "Location",  "Location access - coarse" },
                { Manifest.permission_group.SMS, "android.permission.RECEIVE_MMS", "SMS",  "MMS receive" },
                { Manifest.permission_group.PHONE, android.Manifest.permission.CALL_PHONE, "Phone",  "Phone call" },
                { Manifest.permission_group.PHONE, android.Manifest.permission.READ_PHONE_NUMBERS, "Phone",  "Phone numbers - read" },
                { Manifest.permission_group.PHONE, android.Manifest.permission.READ_PHONE_STATE, "Phone",  "Phone state - read" },
                { Manifest.permission_group.PHONE, android.Manifest.permission.USE_SIP, "Phone",  "SIP" },
                { Manifest.permission_group.SMS, android.Manifest.permission.READ_SMS, "SMS",  "SMS - read" },
                { Manifest.permission_group.SMS, android.Manifest.permission.RECEIVE_SMS, "SMS",  "SMS - receive" },
                { Manifest.permission_group.SMS, android.Manifest.permission.SEND_SMS, "SMS",  "SMS - send" },
                { Manifest.permission_group.PHONE, android.Manifest.permission.ADD_VOICEMAIL, "Phone",  "Voicemail - add" },
                { Manifest.permission_group.SMS, "android.permission.RECEIVE_WAP_PUSH", "SMS",  "WAP push - receive" },
        };

        /**
         * Indexed by permissionTable row. Counting happens before any pruning, while
         * permissionNames still matches the table row for row.
         */
        public int[] permissionCounts ;

        public ScanPermissionsTask(boolean includeSystemApps) {
            this.includeSystemApps = includeSystemApps;
        }

        /**
         * Writes AppPermissionsDashboard.xls under the cache directory's excelfiles folder,
         * replacing any earlier file, and returns its absolute path. First it fills the details
         * sheet from entries and builds matrix. Then it writes the dashboard sheet's headings and
         * Y cells. Finally it runs the per-sheet border and print-name pass and the sequence of
         * calls on mywritablebook that ends with mywritablebook.a().
         */
        public final String exportExcel() throws Exception {
            File myfile = new File(getCacheDir() + "/excelfiles");
            if (! myfile.exists()) {
                myfile.mkdir();
            }
            myfile = new File(getCacheDir(), "excelfiles/AppPermissionsDashboard.xls");
            e.m myworkbooksetting = new e.m();

            myworkbooksetting.j = new Locale("en", "EN");

            // create workbook

            FileOutputStream myoutputstream = new FileOutputStream(myfile);
            // Kept on the task so that doInBackground can close the stream if an exception leaves
            // this method early.
            exportStream = myoutputstream;
            Ya mywritablebook = new Ya(myoutputstream, true,myworkbooksetting);

            // create sheets :

            dashboardSheet = mywritablebook.a("Dashboard", 0);

            // The Details sheet takes a(1) and i_3 = false in the settings below, while the
            // Dashboard sheet later takes a(2) and i_3 = true.
            detailsSheet = mywritablebook.a("Details", 1);

            e.l mysheetsetting = ((Xa) detailsSheet).y;

            mysheetsetting.a(1);

            mysheetsetting.b(1);

            mysheetsetting.b(true);

            mysheetsetting.i_3 = false;

            {
                Xa sheet = (Xa) detailsSheet;
                i format17 = new i();
                format17.a(Border.ALL, BorderLineStyle.THIN);
                format17.a(Colour.GREY_25_PERCENT);
                // Heading row 0 of the details sheet, with one cell in each of the first three
                // columns.
                sheet.a(new e.e.d_2(0, 0, "Application", format17));
                sheet.a(new e.e.d_2(1, 0, "Permission group", format17));
                sheet.a(new e.e.d_2(2, 0, "Permission", format17));
                // Each call pairs a column index with a number: 40, 15 and 20 here. The dashboard
                // uses 40 for its label column and 3 for each permission column.
                sheet.b(0, 40);
                sheet.b(1, 15);
                sheet.b(2, 20);
            }
            Xa details = (Xa) detailsSheet;
            i format18 = new i();
            format18.a(Border.ALL, BorderLineStyle.THIN);
            // Sized after pruning, so every entry's permission has a column.
            matrix = new int[appLabels.size()][permissionNames.size()];
            for (int i = 0; i < matrix.length; i++) {
                for (int j = 0; j < matrix[i].length; j++) {
                    matrix[i][j] = 0;
                }
            }
            // Sorting must come before the loop below: the row index comes from indexOf on the
            // sorted list, and the dashboard rows and populateDashboard's left column use that
            // same order.
            Collections.sort(appLabels);
            // Starts at 1 because row 0 holds the headings.
            int count = 1;
            for (int i = 0; i < entries.size(); i++) {
                MainActivity.postMessage(MainActivity.this, 0, "Generating details sheet " + (i + 1) + " of " + entries.size());
                PermissionEntry entry = entries.get(i);
                details.a(new e.e.d_2(0, count, entry.appLabel, format18));
                details.a(new e.e.d_2(1, count, entry.permissionGroup, format18));
                details.a(new e.e.d_2(2, count, entry.permissionDescription, format18));
                // Both lookups find a match. Each entry's label was added to appLabels when the
                // entry was made, and its permission had a count above zero, so it survived
                // pruning. For example, if "Maps" is third in the sorted labels and CAMERA is
                // fifth in the pruned names, then matrix[2][4] becomes 1.
                int row = appLabels.indexOf(entry.appLabel);
                int col = permissionNames.indexOf(entry.permissionName);
                matrix[row][col] = 1;
                count++;
            }

            // Sheet1:setting
            e.l mysheet1setting = ((Xa) dashboardSheet).y;
            // Dashboard settings differ from the details sheet in i_3 = true and a(2).
            mysheet1setting.i_3 = true;

            mysheet1setting.a(2) ;

            mysheet1setting.b(1) ;

            mysheet1setting.b(true) ;
            {
                // next, write headings
                Xa sheet = (Xa) dashboardSheet;
                // format2 is the bold grey, thin-bordered heading style for the "Application" cell
                // at row 0, column 0.
                i format2 = new i(new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD));
                format2.a(true);
                format2.a(Colour.GREY_25_PERCENT);
                format2.a(Border.ALL, BorderLineStyle.THIN);
                sheet.a(new e.e.d_2(0, 0, "Application", format2));
                i format3 = new i(new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD));
                format3.a(true);
                i format4 = new i(format3);
                Orientation orientation = Orientation.PLUS_90;
                // When format4.I is set, the method stops with U; otherwise the PLUS_90
                // orientation is stored in q for the permission headings.
                if (format4.I) {
                    throw new U(U.a);
                } else {
                    Assert.verify( ! format4.I );
                }
                format4.q = orientation;
                format4.k |= 16;
                format4.a(Colour.GREY_25_PERCENT);
                format4.a(Border.ALL, BorderLineStyle.THIN);
                sheet.b(0, 40);
                // Permission j goes to column j + 1, because column 0 holds app labels. With three
                // permissions, the headings fill columns 1 to 3 of row 0.
                for (int j = 0; j < permissionLabels.size(); j++) {
                    sheet.a(new e.e.d_2(j + 1, 0, permissionLabels.get(j), format4));
                    sheet.b(1+j, 3);
                }
                // heading row height
                ta headingRow = sheet.a(0);
                L format7 = null;
                if (format7 != null) {
                    try {
                        if (!format7.I) {
                            sheet.f.a(format7);
                        }
                    } catch (NumFormatRecordsException mfre) {
                        Xa.a_4.warn("Maximum number of format records exceeded.  Using default format.");
                        format7 = null;
                    }
                }
                // Sets the fields of the row object returned by sheet.a(0) directly, with 2500 in
                // g.
                headingRow.g = 2500;
                headingRow.h = false;
                headingRow.n = false;
                headingRow.o = 0;
                headingRow.p = false;
                if (format7 != null) {
                    headingRow.m = true;
                    headingRow.l = format7;
                    headingRow.k = headingRow.l.F_2;
                }
                // Raises sheet.l to at least 1.
                sheet.l = Math.max(sheet.l, 1);
            }
            // next, write values
            Xa dashboard = (Xa) dashboardSheet;
            // format1 styles the app labels and empty cells; format2 adds a rose fill and centre
            // alignment for the Y marks.
            i format1 = createCellFormat();
            format1.a(Border.ALL, BorderLineStyle.THIN);
            i format2 = createCellFormat();
            format2.a(Colour.ROSE);
            format2.a(Border.ALL, BorderLineStyle.THIN);
            Alignment alignment = Alignment.CENTRE;
            if (format2.I) {
                throw new U(U.a);
            } else {
                Assert.verify( ! format2.I );
            }
            format2.o_2 = alignment;
            format2.k |= 16;
            // count1 runs one ahead of i, so matrix row 0 lands on sheet row 1, below the
            // headings.
            for (int i = 0, count1 = 1; i < matrix.length; i++, count1++) {
                dashboard.a(new e.e.d_2(0, count1, appLabels.get(i), format1));
                for (int j = 0; j < matrix[i].length; j++) {
                    // A 0 writes an empty bordered cell, so the grid keeps its lines; a 1 writes
                    // "Y" in the rose format.
                    if (matrix[i][j] == 0) {
                        dashboard.a(new e.e.d_2(j + 1, count1, "", format1));
                    } else {
                        dashboard.a(new e.e.d_2(j + 1, count1, "Y", format2));
                    }
                }
            }
            // Finally ... add borders to merged cells and print areas of each sheet
            int sheetIndex;
            // Runs for each sheet: passes the sheet's fields to sheet2.z, collects the ranges held
            // in z.n, and then adds printing names for each sheet.
            for (sheetIndex = 0; sheetIndex < mywritablebook.b(); sheetIndex++) {
                Xa sheet2 = (Xa) mywritablebook.c(sheetIndex);
                sheet2.z.a(sheet2.e_3, sheet2.p, sheet2.q, sheet2.j, sheet2.k, sheet2.h_3, sheet2.w, sheet2.x);
                sheet2.z.a(sheet2.l, sheet2.m_2);
                Da sheetMerged = sheet2.z;
                aa mergedRanges = sheetMerged.n;
                // Copies the stored ranges into an array before walking them.
                e.j[] mergedCells = new e.j[mergedRanges.b.size()];
                for (int i = 0; i < mergedCells.length; i++) {
                    mergedCells[i] = (e.j) mergedRanges.b.get(i);
                }
                ArrayList<k> xfList = new ArrayList<>();
                for (int i = 0; i < mergedCells.length; i++) {
                    D cel = (D) mergedCells[i];
                    e.a_2 tl = cel.b();
                    L cf1 = (L) tl.a();
                    if (cf1 != null) {
                        if (! cf1.L_2) {
                            cf1.n();
                        }
                        // Only ranges whose top-left cell format has a border on some side get
                        // split borders; others are left as they are.
                        if (cf1.u != BorderLineStyle.NONE || cf1.v != BorderLineStyle.NONE || cf1.w != BorderLineStyle.NONE || cf1.x != BorderLineStyle.NONE) {
                            // Then something has been set for this cell
                            if (!cf1.J) {
                                try {
                                    k xf = new k(cf1);
                                    e.a_2 br = cel.a();
                                    // Each copy starts with every side cleared and takes back only
                                    // the sides of the original that face the outside of the range
                                    // at its own position.
                                    xf.b(Border.ALL, BorderLineStyle.NONE, Colour.BLACK);
                                    xf.b(Border.LEFT, cf1.b(Border.LEFT), cf1.a(Border.LEFT));
                                    xf.b(Border.TOP, cf1.b(Border.TOP), cf1.a(Border.TOP));
                                    // The top-left cell keeps left and top, plus bottom when the
                                    // range is one row tall and right when tl.d() equals br.d().
                                    if (tl.getRow() == br.getRow()) {
                                        xf.b(Border.BOTTOM, cf1.b(Border.BOTTOM), cf1.a(Border.BOTTOM));
                                    }
                                    if (tl.d() == br.d()) {
                                        xf.b(Border.RIGHT, cf1.b(Border.RIGHT), cf1.a(Border.RIGHT));
                                    }
                                    // A copy equal to one built earlier is replaced by that
                                    // earlier one, so matching border combinations share one
                                    // object across all ranges of the sheet.
                                    int pos = xfList.indexOf(xf);
                                    if (pos != -1) {
                                        xf = xfList.get(pos);
                                    } else {
                                        xfList.add(xf);
                                    }
                                    ((g) tl).a(xf);
                                    // Example: with tl at d()=2, row 5 and br at d()=4, row 7,
                                    // cell (2,7) gets left and bottom, and (2,6) gets left alone.
                                    if (br.getRow() > tl.getRow()) {
                                        if (br.d() != tl.d()) {
                                            xf = new k(cf1) ;
                                            xf.b(Border.ALL, BorderLineStyle.NONE, Colour.BLACK);
                                            xf.b(Border.LEFT, cf1.b(Border.LEFT), cf1.a(Border.LEFT));
                                            xf.b(Border.BOTTOM, cf1.b(Border.BOTTOM), cf1.a(Border.BOTTOM));
                                            pos = xfList.indexOf(xf);
                                            if (pos == -1) {
                                                xfList.add(xf);
                                            } else {
                                                xf = xfList.get(pos);
                                            }
                                            sheetMerged.u.a(new e.e.a_2(tl.d(), br.getRow(), xf));
                                        }
                                        // Cells strictly between the top and bottom rows, at
                                        // tl.d(), keep the left side, plus the right when the
                                        // range spans a single d() value.
                                        for (int r = tl.getRow() + 1; r < br.getRow(); r++) {
                                            xf = new k(cf1);
                                            xf.b(Border.ALL, BorderLineStyle.NONE, Colour.BLACK);
                                            xf.b(Border.LEFT, cf1.b(Border.LEFT), cf1.a(Border.LEFT));
                                            if (tl.d() == br.d()) {
                                                xf.b(Border.RIGHT, cf1.b(Border.RIGHT), cf1.a(Border.RIGHT));
                                            }
                                            pos = xfList.indexOf(xf);
                                            if (pos == -1) {
                                                xfList.add(xf);
                                            } else {
                                                xf = xfList.get(pos);
                                            }
                                            sheetMerged.u.a(new e.e.a_2(tl.d(), r, xf));
                                        }
                                    }
                                    // With the same example, cell (4,5) gets right and top, (4,6)
                                    // gets right, and (3,5) gets top.
                                    if (br.d() > tl.d()) {
                                        if (br.getRow() != tl.getRow()) {
                                            xf = new k(cf1);
                                            xf.b(Border.ALL, BorderLineStyle.NONE, Colour.BLACK);
                                            xf.b(Border.RIGHT, cf1.b(Border.RIGHT), cf1.a(Border.RIGHT));
                                            xf.b(Border.TOP, cf1.b(Border.TOP), cf1.a(Border.TOP));
                                            pos = xfList.indexOf(xf);
                                            if (pos == -1) {
                                                xfList.add(xf);
                                            } else {
                                                xf = xfList.get(pos);
                                            }
                                            sheetMerged.u.a(new e.e.a_2(br.d(), tl.getRow(), xf));
                                        }
                                        for (int r = tl.getRow() + 1; r < br.getRow(); r++) {
                                            xf = new k(cf1);
                                            xf.b(Border.ALL, BorderLineStyle.NONE, Colour.BLACK);
                                            xf.b(Border.RIGHT, cf1.b(Border.RIGHT), cf1.a(Border.RIGHT));
                                            pos = xfList.indexOf(xf);
                                            if (pos == -1) {
                                                xfList.add(xf);
                                            } else {
                                                xf = xfList.get(pos);
                                            }
                                            sheetMerged.u.a(new e.e.a_2(br.d(), r, xf));
                                        }
                                        for (int c = tl.d() + 1; c < br.d(); c++) {
                                            xf = new k(cf1);
                                            xf.b(Border.ALL, BorderLineStyle.NONE, Colour.BLACK);
                                            xf.b(Border.TOP, cf1.b(Border.TOP), cf1.a(Border.TOP));
                                            if (tl.getRow() == br.getRow()) {
                                                xf.b(Border.BOTTOM, cf1.b(Border.BOTTOM), cf1.a(Border.BOTTOM));
                                            }
                                            pos = xfList.indexOf(xf);
                                            if (pos == -1) {
                                                xfList.add(xf);
                                            } else {
                                                xf = xfList.get(pos);
                                            }
                                            sheetMerged.u.a(new e.e.a_2(c, tl.getRow(), xf));
                                        }
                                    }
                                    // Skipped for a range of one cell, since the top-left handling
                                    // already covered it. Otherwise (4,7) in the example gets
                                    // right and bottom, and (3,7) gets bottom; (3,6) in the middle
                                    // gets nothing.
                                    if (br.d() > tl.d() ||
                                         br.getRow() > tl.getRow() ) {
                                        xf = new k(cf1);
                                        xf.b(Border.ALL, BorderLineStyle.NONE, Colour.BLACK);
                                        xf.b(Border.RIGHT, cf1.b(Border.RIGHT), cf1.a(Border.RIGHT));
                                        xf.b(Border.BOTTOM, cf1.b(Border.BOTTOM), cf1.a(Border.BOTTOM));
                                        if (br.getRow() == tl.getRow()) {
                                            xf.b(Border.TOP, cf1.b(Border.TOP), cf1.a(Border.TOP));
                                        }
                                        if (br.d() == tl.d() ) {
                                            xf.b(Border.LEFT, cf1.b(Border.LEFT), cf1.a(Border.LEFT));
                                        }
                                        pos = xfList.indexOf(xf);
                                        if (pos == -1) {
                                            xfList.add(xf);
                                        } else {
                                            xf = xfList.get(pos);
                                        }
                                        sheetMerged.u.a(new e.e.a_2(br.d(), br.getRow(), xf));
                                        for (int c = tl.d() + 1; c < br.d(); c++) {
                                            xf = new k(cf1);
                                            xf.b(Border.ALL, BorderLineStyle.NONE, Colour.BLACK);
                                            xf.b(Border.BOTTOM, cf1.b(Border.BOTTOM), cf1.a(Border.BOTTOM));
                                            if (tl.getRow() == br.getRow()) {
                                                xf.b(Border.TOP, cf1.b(Border.TOP), cf1.a(Border.TOP));
                                            }
                                            pos = xfList.indexOf(xf);
                                            if (pos == -1) {
                                                xfList.add(xf);
                                            } else {
                                                xf = xfList.get(pos);
                                            }
                                            sheetMerged.u.a(new e.e.a_2(c, br.getRow(), xf));
                                        }
                                    }
                                } catch (WriteException bv) {
                                    // A WriteException on one range is logged through Da.a.warn,
                                    // and the loop moves on to the next range.
                                    Da.a.warn(bv.toString());
                                }
                            }
                        }
                    }
                }
                // A non-null sheet2.b().c() becomes a PRINT_AREA name that spans from its b()
                // corner to its a() corner.
                e.j mc = sheet2.b().c();
                if (mc != null) {
                    D area = (D) mc;
                    mywritablebook.a(BuiltInName.PRINT_AREA, sheet2, area.b().d(), area.b().getRow(), area.a().d(), area.a().getRow(), false);
                }
                // PRINT_TITLES takes both ranges when both exist and otherwise whichever one is
                // present; with neither, no name is added.
                e.j mc2 = sheet2.b().e();
                e.j mc3 = sheet2.b().d();
                if (mc2 != null && mc3 != null) {
                    D rows = (D) mc2;
                    D cols = (D) mc3;
                    mywritablebook.a(BuiltInName.PRINT_TITLES
                            , sheet2
                            , rows.b().d(), rows.b().getRow()
                            , rows.a().d(), rows.a().getRow()
                            , cols.b().d(), cols.b().getRow()
                            , cols.a().d(), cols.a().getRow()
                            , false
                            );
                }
                else if (mc2 != null) {
                    D rows = (D) mc2;
                    mywritablebook.a(BuiltInName.PRINT_TITLES
                            , sheet2
                            , rows.b().d(), rows.b().getRow()
                            , rows.a().d(), rows.a().getRow()
                            , false
                            );
                }
                else if (mc3 != null) {
                    D cols = (D) mc3;
                    mywritablebook.a(BuiltInName.PRINT_TITLES
                            , sheet2
                            , cols.b().d(), cols.b().getRow()
                            , cols.a().d(), cols.a().getRow()
                            , false
                            );
                }
            }
            // From here on, objects are appended one after another through mywritablebook.i.a,
            // some only when a field of mywritablebook or s_2 allows it.
            if (! mywritablebook.s_2.f) {
                mywritablebook.d();
            }
            mywritablebook.i.a(new e.e.a.b_2(e.e.a.b_2.c));
            if (mywritablebook.s_2.g()) {
                mywritablebook.i.a(new Ka());
            }
            mywritablebook.i.a(new S());
            mywritablebook.i.a(new X(0, 0));
            mywritablebook.i.a(new Q());
            mywritablebook.i.a(new Za(mywritablebook.s_2.i()));
            mywritablebook.i.a(new e.e.a.l());
            mywritablebook.i.a(new r());
            if (mywritablebook.s_2.a()) {
                mywritablebook.i.a(new y());
            }
            mywritablebook.i.a(new Ja(mywritablebook.b()));
            if (mywritablebook.v) {
                mywritablebook.i.a(new ga());
            }
            mywritablebook.i.a(new G());
            mywritablebook.i.a(new Sa(mywritablebook.s_2.h()));
            mywritablebook.i.a(new pa(mywritablebook.r));
            mywritablebook.i.a(new ja(null));
            mywritablebook.i.a(new oa(false));
            mywritablebook.i.a(new na());
            boolean found = false;
            int activeSheet = 0;
            // Picks the first sheet whose b().g() is true. If none is found, sheet 0 is marked
            // with b().a(true) and used.
            for (int sheet = 0; sheet < mywritablebook.b() && !found; sheet++) {
                Xa currentSheet = (Xa) mywritablebook.c(sheet);
                if (currentSheet.b().g()) {
                    activeSheet = sheet;
                    found = true;
                }
            }
            if (!found) {
                ((Xa) mywritablebook.c(0)).b().a(true);
                activeSheet = 0;
            }
            mywritablebook.i.a(new Qa(activeSheet));
            mywritablebook.i.a(new e.e.a.c_2(false));
            mywritablebook.i.a(new K(mywritablebook.s_2.e()));
            mywritablebook.i.a(new ea(false));
            mywritablebook.i.a(new ka(false));
            mywritablebook.i.a(new ra(mywritablebook.s_2.f()));
            mywritablebook.i.a(new e.e.a.e_2(true));
            mywritablebook.k.a(mywritablebook.i);
            mywritablebook.h.a(mywritablebook.i);
            mywritablebook.h.a();
            mywritablebook.i.a(new Ma());
            // remember where each sheet record starts, patched once the sheets are written
            final int[] offsetData = new int[mywritablebook.b()];
            for (int i = 0; i < mywritablebook.b(); i++) {
                // Stores the value of mywritablebook.i.a() just before each sheet's g object is
                // appended, so the loop near the end can find that spot again.
                offsetData[i] = mywritablebook.i.a();
                Xa s = (Xa) mywritablebook.c(i);
                e.e.a.g sw =
                        new e.e.a.g(s.a());
                // The g object gets m() when s.b().f() is true, and l() when that sheet's c() is
                // true.
                if (s.b().f()) {
                    sw.m();
                }
                if (((Xa) mywritablebook.j.get(i)).c()) {
                    sw.l();
                }
                mywritablebook.i.a(sw);
            }
            // Builds p from the two country codes of s_2 only if w is still null; an unknown first
            // code is replaced by USA.
            if (mywritablebook.w == null) {
                CountryCode dcountry = CountryCode.getCountryCode(mywritablebook.s_2.b());
                if (dcountry == CountryCode.UNKNOWN) {
                    // unknown country: use the default one instead
                    Ya.f.warn("Unknown country code " + mywritablebook.s_2.b() +
                            " using " + CountryCode.USA.getCode());
                    dcountry = CountryCode.USA;
                }
                CountryCode lcountry = CountryCode.getCountryCode(mywritablebook.s_2.c());
                mywritablebook.w = new p(dcountry, lcountry);
                if (lcountry == CountryCode.UNKNOWN) {
                    Ya.f.warn("Unknown country code " + mywritablebook.s_2.b() +
                            " using " + CountryCode.UK.getCode());
                    lcountry = CountryCode.UK;
                }
            }
            mywritablebook.i.a(mywritablebook.w);
            if (mywritablebook.x != null &&
                    mywritablebook.x.length > 0) {
                // Appends one B object for each element of mywritablebook.x.
                for (int i = 0; i < mywritablebook.x.length; i++) {
                    e.e.a.B bw =
                            new e.e.a.B(mywritablebook.x[i]);
                    mywritablebook.i.a(bw);
                }
            }
            if (mywritablebook.y_2 != null && mywritablebook.y_2.length > 0) {
                throw new NullPointerException();
            }
            // When l is set, each Ia in m_2 is appended first and l itself last.
            if (mywritablebook.l != null) {
                for (int i = 0; i < mywritablebook.m_2.size(); i++) {
                    Ia ihli = (Ia) mywritablebook.m_2.get(i);
                    mywritablebook.i.a(ihli);
                }
                mywritablebook.i.a(mywritablebook.l);
            }
            if (mywritablebook.n != null) {
                for (int i = 0; i < mywritablebook.n.size(); i++) {
                    da li = (da) mywritablebook.n.get(i);
                    mywritablebook.i.a(li);
                }
            }

            if (mywritablebook.t != null) {
                mywritablebook.t.a(mywritablebook.i);
            }

            mywritablebook.p.a(mywritablebook.i);
            mywritablebook.i.a(new x());
            // For each sheet, writes the current mywritablebook.i.a() as four bytes at
            // offsetData[i] + 4, then calls d() on that sheet. For example, with offsetData[0] =
            // 1000, bytes 1004 to 1007 receive the value.
            for (int i = 0; i < mywritablebook.b(); i++) {
                mywritablebook.i.a(IntegerHelper.getFourBytes(mywritablebook.i.a()), offsetData[i] + 4);
                ((Xa) mywritablebook.c(i)).d();
            }

            // The last call on mywritablebook; the path is returned only if it completes without
            // an exception.
            mywritablebook.a();

            return myfile.getAbsolutePath() ;
        }

        /**
         * Every scan replaces all lists and maps with new, empty ones and clears exportPath, so
         * results from an earlier scan never mix with the new ones.
         */
        @Override
        public Void doInBackground(Void... params) {
            // initialize all data structures
            packageNames = new ArrayList<String>() ;
            appLabels = new ArrayList<String>() ;
            labelToPackage = new HashMap<String, String>() ;
            permissionNames  = new ArrayList<String>() ;
            permissionLabels  = new ArrayList<String>() ;
            entries = new ArrayList<ScanPermissionsTask.PermissionEntry>() ;
            labelToPermissions = new HashMap<String, List<String>>() ;
            permissionToLabels = new HashMap<String, List<String>>() ;
            exportPath = null ;

            // Fills names and labels in table order, so at this point permissionNames index equals
            // the permissionTable row.
            for (int i = 0 ; i < permissionTable.length ; i++) {
                permissionNames.add(permissionTable[i][1]);
                permissionLabels.add(permissionTable[i][3]);
            }
            permissionCounts = new int[permissionTable.length] ;
            for (int i = 0 ; i < permissionTable.length ; i++) {
                permissionCounts[i] = 0 ;
            }
            // scan packages
            try {
                // Any failure in the scan, including a package that vanishes before getPackageInfo
                // runs, posts the error as code 0 and skips the export, which leaves exportPath
                // null.
                scanInstalledPackages();
            } catch (Throwable ex) {
                MainActivity.postMessage(MainActivity.this, 0, ex.toString() + "\r\n" + Log.getStackTraceString(ex) + "\r\n");
                return null ;
            }
            // Drops permissions no app was granted. The position is found by name because each
            // removal shifts later positions. For example, once CAMERA is removed, CONTACTS moves
            // down by one, while permissionCounts still uses table rows.
            for (int i = 0 ; i < permissionCounts.length ; i++) {
                if (permissionCounts[i] <= 0) {
                    int index = permissionNames.indexOf(permissionTable[i][1]) ;
                    if (index >= 0) {
                        permissionNames.remove(index);
                        permissionLabels.remove(index);
                    }
                }
            }
            // Generate Excel file
            try {
                // On failure the stream is closed here, a close error is ignored, and the original
                // error is posted. Success posts code 1 after exportPath is set.
                exportPath = exportExcel() ;
            } catch (Throwable ex) {
                if (exportStream != null) {
                    try {
                        exportStream.close();
                    } catch (Throwable closeEx) {
                    }
                }
                MainActivity.postMessage(MainActivity.this, 0, ex.toString() + "\r\n" + Log.getStackTraceString(ex) + "\r\n");
                return null ;
            }
            MainActivity.postMessage(MainActivity.this, 1, "Operation complete");
            // Done
            return null ;
        }

        /**
         * Does nothing; completion is reported through the code 1 message posted from
         * doInBackground.
         */
        @Override
        public void onPostExecute(Void result) {
        }

        /**
         * Walks every installed application and skips system apps unless includeSystemApps is set.
         * For each granted requested permission found in permissionTable, it registers the package
         * and label once and adds one PermissionEntry. A NameNotFoundException from getPackageInfo
         * ends the whole scan.
         */
        public final void scanInstalledPackages() throws PackageManager.NameNotFoundException {
            PackageManager packageManager = MainActivity.this.getPackageManager();
            List<ApplicationInfo> installedApps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
            int appCount = installedApps.size();
            Iterator<ApplicationInfo> iterator = installedApps.iterator();
            int appIndex = 0;
            // The loop ends only when the iterator is empty, and it posts the completion text
            // before returning.
            while (true)
            {
                if (!iterator.hasNext())
                {
                    MainActivity.postMessage(MainActivity.this, 0, "Reading packages complete. Excel generation to start, please wait...");
                    return;
                }
                ApplicationInfo appInfo = iterator.next();
                // appIndex is posted before it is incremented, so numbering starts at 0. With 50 apps
                // the messages run from "Reading package 0 of 50" to "Reading package 49 of 50".
                MainActivity.postMessage(MainActivity.this, 0, "Reading package " + appIndex + " of " + appCount);
                // Unless the checkbox was ticked, both built-in system apps and system apps with
                // installed updates are skipped. They still count toward appCount in the progress.
                if ((!includeSystemApps) && (
                        ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)|| ((appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0))) {
                    MainActivity.postMessage(MainActivity.this, 0, "Ignoring System app " + appInfo.packageName);
                } else {
                    PackageInfo packageInfo = packageManager.getPackageInfo(appInfo.packageName, PackageManager.GET_PERMISSIONS);
                    String[] requestedPermissions = packageInfo.requestedPermissions;
                    int[] requestedPermissionsFlag = packageInfo.requestedPermissionsFlags;
                    // A package with no requested permissions, or with a null or empty flags
                    // array, adds nothing.
                    if ((requestedPermissions != null) && (requestedPermissions.length != 0) && (requestedPermissionsFlag != null) && (requestedPermissionsFlag.length != 0)) {
                        for (int j = 0; j < requestedPermissions.length ; j++) {
                            // only permissions that have been granted
                            if ((requestedPermissionsFlag[j] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                                String permName = requestedPermissions[j];
                                // Linear search of column 1. tableRow stays -1 for a null name or
                                // one not in the table, and that permission is then ignored.
                                int tableRow = -1 ;
                                if (permName != null) {
                                    for (int row = 0 ; row < permissionTable.length ; row++) {
                                        if (permName.equals(permissionTable[row][1])) {
                                            tableRow = row ;
                                            break ;
                                        }
                                    }
                                }
                                // Filter out non-dangerous permissions
                                if (tableRow >= 0) {
                                    // find package
                                    String packageName = appInfo.packageName;
                                    // Falls back to appInfo.name when no package name is set.
                                    if (packageName == null) {
                                        packageName = appInfo.name;
                                    }
                                    // find label name
                                    CharSequence label = appInfo.loadLabel(packageManager);
                                    // A null label falls back to the package name.
                                    String labelStr = (label == null) ? appInfo.packageName : label.toString();
                                    // Only the first granted dangerous permission of a package
                                    // adds its row. Later ones for the same package only add
                                    // entries, under the label its row was given. A label that
                                    // another package already has gets the package name added,
                                    // so each row, its marks and its settings lookup stay its own.
                                    int known = packageNames.indexOf(packageName);
                                    if (known < 0) {
                                        // new package - this is important in case the package has multiple permissions
                                        if (labelToPackage.containsKey(labelStr)) {
                                            // For example, if two packages are both labelled
                                            // "Notes", the second one is stored as "Notes
                                            // (pkg.two)", keeping appLabels and labelToPackage
                                            // keys unique.
                                            labelStr = labelStr + " (" + packageName + ")";
                                        }
                                        packageNames.add(packageName);
                                        appLabels.add(labelStr);
                                        labelToPackage.put(labelStr,packageName);
                                    } else {
                                        labelStr = appLabels.get(known);
                                    }
                                    // We know non-dangerous permissions are not added to permissionNames above
                                    int index = permissionNames.indexOf(requestedPermissions[j]);
                                    if (index >= 0) {
                                        permissionCounts[index]++ ;
                                    }
                                    // Passes the group label from column 2 and the description
                                    // from column 3. The constructor also files the pair into both
                                    // maps.
                                    entries.add(new PermissionEntry(labelStr,permissionTable[tableRow][2],permissionTable[tableRow][3],
                                                packageName, requestedPermissions[j])) ;
                                }
                            }
                        }
                    }
                }
                // Increments for skipped apps too, so the count still reaches appCount by the end.
                appIndex++;
            }
        }

        /**
         * Builds a bold 10-point Arial format, applies a(true), and returns a new i made from it;
         * exportExcel then adds borders, fill and alignment to the copy.
         */
        public final i createCellFormat() throws U {
            i format2 = new i(new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD));
            format2.a(true);
            i format3 = new i(format2);
            return format3 ;
        }
    }

    public static void shareDashboard(MainActivity activity) {
        // Returns silently when no export has finished yet.
        if (null == activity.exportPath) {
            return ;
        }
            try {
                // The authority string must match a FileProvider declared for this app, or
                // getUriForFile throws and the error is posted below.
                Uri uri = FileProvider.getUriForFile(activity,
                        "in.mirarel.dangerouspermissionsdashboard.provider",
                        new File(activity.exportPath));
                String str = "Application permissions";
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("vnd.android.cursor.dir/email");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.putExtra(Intent.EXTRA_SUBJECT, str);
                // Lets the chosen receiving app read the content URI without holding storage
                // permissions.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(intent,str));
        } catch (Throwable ex) {
            // Reports the error as code 0, the same code used for progress and scan errors.
            activity.postToHandler(0,"Unable to share the dashboard (email/ bluetooth/ whatsapp ...\r\n" +
                        ex.toString() + "\r\n" + Log.getStackTraceString(ex) + "\r\n");
        }
    }

    /**
     * Rebuilds the dashboard from the last scan: one vertical heading per permission label, one
     * clickable row label per app label, and a DotGridView drawn from matrix. It reads matrix and
     * the sorted appLabels, so it relies on exportExcel having run for the current data.
     */
    public static void populateDashboard(MainActivity activity) {
        LinearLayout layout = activity.findViewById(R.id.topRowLinearLayout);
        // Cleared first, so a rescan does not add headings next to the old ones.
        layout.removeAllViews();
        for (int i = 0; i < activity.permissionLabels.size(); i++) {
            // Inflating with attachToRoot true returns the parent, not the new view, so the new
            // child is fetched as the last child.
            LayoutInflater.from(activity).inflate(R.layout.verticaltextview, layout, true);
            ((VerticalTextView)layout.getChildAt(layout.getChildCount() - 1)).setText(activity.permissionLabels.get(i));
        }
        LinearLayout layout1 = activity.findViewById(R.id.leftColumnLinearLayout);
        // Each label gets an AppSettingsClickListener, built on this activity.
        layout1.removeAllViews();
        for (int i = 0; i < activity.appLabels.size(); i++) {
            LayoutInflater.from(activity).inflate(R.layout.horizontaltextview, layout1,true);
            ((TextView)layout1.getChildAt(layout1.getChildCount() - 1)).setText(activity.appLabels.get(i));
            ((TextView)layout1.getChildAt(layout1.getChildCount() - 1)).setOnClickListener(new AppSettingsClickListener(activity));
        }
        DotGridView grid = new DotGridView(activity);
        int rowCount = activity.appLabels.size();
        int columnCount = activity.permissionLabels.size();
        int[][] matrix = activity.matrix;
        // Grid size follows the label counts. For example, 3 apps and 5 permissions give a grid 5
        // × 50dp = 250dp wide and 3 × 50dp = 150dp tall, in pixels from dipToPixels.
        grid.rows = rowCount;
        grid.columns = columnCount;
        grid.cellWidth = grid.dipToPixels(50);
        grid.cellHeight = grid.dipToPixels(50);
        grid.strokeWidth = grid.dipToPixels(2);
        grid.dotRadius = grid.dipToPixels(12);
        grid.dots = matrix;
        grid.gridWidth = (int) (columnCount * grid.cellWidth);
        grid.gridHeight = (int) (rowCount * grid.cellHeight);
        // The old grid is removed before the new one is added, because a ScrollView allows only
        // one direct child.
        activity.dashboardVScroll.removeAllViews();
        activity.dashboardVScroll.addView(grid);
        // Resets both header strips to the start, so they line up with the new grid.
        activity.topRowScroll.scrollTo(0,0);
        activity.leftColumnScroll.scrollTo(0,0);
    }

    public static void showUninstallToast(MainActivity activity, String str) {
        // The message text is fixed; str does not appear in it.
        Toast toast = Toast.makeText(activity.getApplicationContext(), "Uninstall the application or modify its permissions", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        ViewGroup viewGroup = (ViewGroup)toast.getView();
        // A text toast has no view on Android 11 and later, and then shows unstyled.
        if (viewGroup != null) {
            // Styles the view's first child as a TextView: black, 20sp, with padding of 15 on each
            // side.
            TextView textView = (TextView)viewGroup.getChildAt(0);
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(20.0f);
            textView.setPadding(15, 15, 15, 15);
        }
        toast.show();
    }

    /**
     * Stores the adapter on the activity and returns it. It does not set it on permissionList.
     */
    public static RegionListAdapter setPermissionAdapter( MainActivity activity, RegionListAdapter newValue) {
        activity.permissionAdapter = newValue ;
        return newValue;
    }

    public static void postMessage( MainActivity activity, int i, Object oo) {
        activity.postToHandler(i, oo);
    }

    /**
     * Changes only the flag; refreshViews must be called afterwards for the controls to appear or
     * hide.
     */
    public static boolean setReady(MainActivity activity, boolean newValue) {
        activity.ready = newValue ;
        return newValue ;
    }

    /**
     * Stores the path that shareDashboard reads.
     */
    public static String setExportPath(MainActivity activity, String newValue) {
        activity.exportPath = newValue ;
        return newValue ;
    }

    /**
     * Returns 0, 1 or 2, as set by the radio buttons in onCheckedChanged.
     */
    public static int getViewMode(MainActivity activity) {
        return activity.viewMode ;
    }

    public static RegionListAdapter getPermissionAdapter(MainActivity activity) {
        return activity.permissionAdapter;
    }

    public static ExpandableListView getPermissionList(MainActivity activity) {
        return activity.permissionList;
    }

    /**
     * Reapplies ready and viewMode to the widgets through updateVisibility.
     */
    public static void refreshViews(MainActivity activity) {
        activity.updateVisibility();
    }

    /**
     * Gives access to the text view that is visible while ready is false.
     */
    public static TextView getDebugView(MainActivity activity) {
        return activity.debugText;
    }

}
