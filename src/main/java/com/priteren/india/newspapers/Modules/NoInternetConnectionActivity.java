/*
 * Screen shown while the device is offline. Its Try Again button rechecks connectivity through
 * Utils.checkInternet. When the device is online and DatabaseHelper.checkdatabase succeeds, it
 * reopens MainActivity with CLEAR_TOP. Leaving the screen through pause or destroy resets the
 * shared CommanConstants.isNoInternetScreenOpen flag. The back key is ignored while the device is
 * online.
 */
package com.priteren.india.newspapers.Modules;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.priteren.india.newspapers.Application;
import com.priteren.india.newspapers.CommanConstants.CommanConstants;
import com.priteren.india.newspapers.MainActivity;
import com.priteren.india.newspapers.Modules.DataBase.DatabaseHelper;
import com.priteren.india.newspapers.R;

public class NoInternetConnectionActivity extends AppCompatActivity {
    Button btn_try_again;
    DatabaseHelper databaseHelper;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_no_internet_connection);

            databaseHelper = new DatabaseHelper(this);

            btn_try_again = findViewById(R.id.try_again);

            // Wraps the app name in a font tag so the action bar title renders in white; any
            // exception during setup is caught by the surrounding try.
            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"" + "#FFFFFF" + "\">"
                    + getResources().getString(R.string.app_name) + "</font>"));

            btn_try_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.checkInternet(Application.get())) {
                        // finish runs before the database check, so if checkdatabase returns false
                        // this screen still closes without opening MainActivity.
                        finish();
                        if (databaseHelper.checkdatabase()) {
                            Intent intent = new Intent(NoInternetConnectionActivity.this, MainActivity.class);
                            // CLEAR_TOP removes any activities stacked above an existing
                            // MainActivity in the task, so returning online does not pile up
                            // copies.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CommanConstants.isNoInternetScreenOpen = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With connectivity present the back key is consumed by returning true, so it does
        // nothing. Offline, it falls through to default handling, which ends in onBackPressed and
        // finishes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Utils.checkInternet(NoInternetConnectionActivity.this)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Cleared on pause as well as on destroy, so the flag is false as soon as this screen
        // leaves the foreground.
        CommanConstants.isNoInternetScreenOpen = false;

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
