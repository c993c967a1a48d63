package com.priteren.india.newspapers;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Base for activities that host fragments in R.id.container and carry a toolbar title.
 */
public class BaseActivity extends AppCompatActivity {
    public TextView title;

    /**
     * Shows the page in R.id.container in place of the current one.
     */
    public void goToPage(Fragment page) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, page).commit();
    }

    /**
     * Does nothing when no view has focus.
     */
    public void hideKeyBord() {
        try {
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
