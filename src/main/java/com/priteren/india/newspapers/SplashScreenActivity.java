/*
 * Launch screen that shows the app version, then waits SPLASH_TIME_OUT milliseconds on a Timer and
 * opens MainActivity. This happens once write access to external storage is granted, or at once on
 * API levels below 23. Navigation runs only when DatabaseHelper.checkdatabase returns true. If the
 * storage permission is missing, onCreate requests it, and onRequestPermissionsResult either
 * continues the same path or, on denial, shows a dialog that closes the screen or opens the app's
 * settings page. Account and location permission helpers form a separate chain starting at
 * getDeviceEmail, alongside a routine that copies the database file to external storage.
 */
package com.priteren.india.newspapers;

import android.Manifest;
import android.accounts.AccountManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.priteren.india.newspapers.Modules.DataBase.DatabaseHelper;
import com.priteren.india.newspapers.Modules.DataBase.Tables.NewsPaperDBPojo;
import com.priteren.india.newspapers.Modules.LanguageCatConstant;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SplashScreenActivity extends AppCompatActivity {
    /**
     * Request codes passed to requestPermissions. Only WRITE_STORAGE is handled in
     * onRequestPermissionsResult, so results for ACCOUNT_PERMISSION and LOCATION pass through the
     * switch with no effect.
     */
    private final static int ACCOUNT_PERMISSION = 1;
    private final static int LOCATION = 2;
    private static final int WRITE_STORAGE = 112;

    /**
     * Delay before MainActivity opens: 3000 ms, that is, three seconds after gotoHome schedules
     * the task.
     */
    private static int SPLASH_TIME_OUT = 3000;
    /**
     * Kept so onBackPressed can cancel a pending navigation.
     */
    Timer buttonTimer;
    DatabaseHelper databaseHelper;
    private TextView txtVersion;
    private ProgressBar progressBar;
    private String[] selected = {"assamise.png", "bangla.png", "english.png", "gujarati.png", "hindi.png", "kannad.png", "malyalam.png", "marathi.png", "udiya.png", "punjabi.png", "tamil.png", "telugu.png", "udiya.png",
            "urdu.png"};


    private void checkFileReadWritePermission() {
        // The grant check is reduced to 1 for granted and 0 for denied, and the branch below tests
        // that value.
        int m_iPermission = 0;
        try {
            // Below API 23 permissions are granted at install time, so there only the database
            // check gates navigation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                m_iPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ? 1 : 0;
                if (m_iPermission == 0)
                    takePermissionForGetReadWriteExternalStorage();
                else if (databaseHelper.checkdatabase()) {
                    gotoHome(true);
                }

            } else if (databaseHelper.checkdatabase()) {
                gotoHome(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getAccountDetails() {
        try {
            AccountManager.get(Application.get());
            // Without GET_ACCOUNTS a request is made and this chain stops here; with it, the flow
            // moves on to the location check.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissionForGetAccount();
            } else {
                getCurrentLocation();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void getCurrentLocation() {
        if (checkLocationPermission()) {
            getLocationRegistrationTime();
        } else {
            requestPermissionForGetLocation();
        }
    }

    /**
     * Same as getCurrentLocation except that it never prompts when location is not granted.
     */
    private void getCurrentLocationIfGranted() {
        if (checkLocationPermission()) {
            getLocationRegistrationTime();
        }
    }

    /**
     * Queries the DAO returned by gettopStores_RunDao for rows whose id column equals the given
     * id; the result is a list, empty when nothing matches.
     */
    private List<NewsPaperDBPojo> getDbObj(int id) {
        return Application.getDB().gettopStores_RunDao().queryForEq(LanguageCatConstant.id, id);
    }

    private String getLocationRegistrationTime() {
        return "";
    }

    private void gotoHome(boolean isgotohome) {

        try {

            buttonTimer = new Timer();
            // Timer runs its task on a background thread, so startActivity and finish are posted
            // back to the UI thread through runOnUiThread.
            buttonTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                            startActivity(intent);
                            // Removes the splash from the back stack, so pressing Back in
                            // MainActivity does not return here.
                            finish();
                        }
                    });
                }
            }, SPLASH_TIME_OUT);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void setApplicationVersion() {
        try {
            // Builds a label such as "Version 2.3" from the package's versionName; if the lookup
            // throws, the label keeps its layout text.
            String app_version = "Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            txtVersion.setText(app_version);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void takePermissionForGetReadWriteExternalStorage() {

        // Asks for write and read access in one prompt under request code 112. The answer arrives
        // in onRequestPermissionsResult, where only grantResults[0], the write entry, is checked.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, SplashScreenActivity.WRITE_STORAGE);
    }

    public boolean checkLocationPermission() {
        // Returns true below API 23 or when an exception occurs. On API 23 and above it returns
        // false only when permission[0], coarse location, is not granted; the fine-location entry
        // is not examined.
        boolean proceed = true;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] permission = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Application.get() != null && permission != null && 0 < permission.length) {
                        if (ActivityCompat.checkSelfPermission(this, permission[0]) != PackageManager.PERMISSION_GRANTED) {
                            proceed = false;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return proceed;
    }

    // Copies the app database to external storage
    public void dumpDb() {

        try {
            // Builds the path to the app's private databases folder by hand from the package name;
            // the copy goes to the root of external storage under the same file name.
            String currentDBPath = "/data/data/" + getPackageName() + "/databases/AINP.sqlite";
            String backupDBPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AINP.sqlite";
            // The stream opens before the existence check, so a missing file raises
            // FileNotFoundException, which the catch below handles by printing the trace.
            InputStream myInput = new FileInputStream(currentDBPath);

            File currentDB = new File(currentDBPath);
            if (currentDB.exists()) {
                OutputStream myOutput = new FileOutputStream(backupDBPath);
                // Copies in 1024-byte chunks; read returns -1 at end of stream, which ends the
                // loop.
                byte[] buffer = new byte[1024];
                int length;
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
                myInput.close();
                myOutput.flush();
                myOutput.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getDeviceEmail() {
        try {
            getAccountDetails();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancelling the Timer stops the scheduled navigation, so MainActivity does not open after
        // the user has backed out of the splash.
        if (buttonTimer != null) {
            buttonTimer.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API levels above 9, the main-thread policy is replaced with one that permits all
        // operations, including disk and network access.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        setContentView(R.layout.spalshscreen);

        try {
            // If construction throws, databaseHelper stays null. The later checkdatabase call then
            // throws inside checkFileReadWritePermission's own catch, so no navigation happens.
            databaseHelper = new DatabaseHelper(SplashScreenActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }


        txtVersion = findViewById(R.id.application_version);

        progressBar = findViewById(R.id.progressBar);


        setApplicationVersion();
        // Must run after databaseHelper is assigned, because every branch of the permission check
        // calls checkdatabase.
        checkFileReadWritePermission();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    protected void onPause() {

        super.onPause();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case SplashScreenActivity.WRITE_STORAGE:
                // A grant combined with a false checkdatabase result leaves the splash on screen
                // with nothing scheduled.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (databaseHelper.checkdatabase()) {
                        gotoHome(true);
                    }
                } else {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // Not cancelable, so the user must pick one of the two buttons to dismiss it.
                    builder.setCancelable(false);
                    builder.setTitle("Storage Services Off");
                    builder.setMessage("Turn on Storage Services in Settings>All India NewsPapers>Permissions>Storage, to allow access All India NewsPapers.");
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int id) {
                            dialog.dismiss();
                            finish();

                        }
                    });
                    builder.setNegativeButton("Settings", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int id) {
                            final Intent i = new Intent();
                            // A "package:" URI with this app's name points the settings screen at
                            // this app's details page.
                            final Uri uri = Uri.fromParts("package", getPackageName(), null);
                            i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            i.setData(uri);
                            startActivity(i);
                            // The splash closes in both dialog branches, so coming back from
                            // settings does not resume the permission flow here.
                            finish();
                        }
                    });
                    builder.show();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    public void requestPermissionForGetAccount() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.GET_ACCOUNTS}, ACCOUNT_PERMISSION);
    }

    public void requestPermissionForGetLocation() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION);
    }

}
