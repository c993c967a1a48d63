/*
 * Base class for fragments hosted in MainActivity, giving them navigation, toolbar, keyboard,
 * menu-item and progress-dialog helpers. onCreate caches the host cast to MainActivity in
 * activity, and the navigation and title helpers go through that field, so they need a
 * MainActivity host and must run after onCreate. Keyboard helpers use the static search field of
 * MainActivity, and one static ProgressDialog is shared by every fragment. Exceptions inside most
 * helpers are caught and printed, so a failed step does nothing visible.
 */
package com.priteren.india.newspapers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

public class BaseFragment extends Fragment {
    /**
     * Static, so one dialog is shared by every fragment. It is made again when it is asked for in
     * another activity than the one it belongs to.
     */
    static ProgressDialog pDialog;
    public static String selectedCatId = null;
    public MainActivity activity;
    public ProgressBar progressBar;
    String TAG = "BaseActivity";

    public void addPage(Fragment page) {

    }

    public void goToPage(Fragment page) {

    }

    /**
     * Static, so any caller can dismiss whichever dialog was last shown; the reference is kept so
     * a later show from the same activity reuses it.
     */
    public static void dismissProgressDialog() {
        try {
            if (pDialog != null) {
                pDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void goToPageWithClearBackStack(Fragment frag) {
        try {
            if (frag != null) {
                // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry; the pop
                // is queued, and goToPage then adds the new fragment as the only page. A null frag
                // leaves the stack untouched.
                activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                activity.goToPage(frag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Needs activity set by onCreate; unlike the other helpers, this call is not wrapped in try.
     */
    public void setToolbarTitle(String toolbar_title) {
        activity.toolbarsetTitle(toolbar_title);
    }

    public void hideKeyBord() {
        try {
            // Only acts when some view has focus, as its window token is what
            // hideSoftInputFromWindow needs.
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openKeyBord() {
        try {
            // The check only needs some focused view; focus is then moved to MainActivity's search
            // field before the keyboard is shown for it.
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                MainActivity.edt_search.setFocusableInTouchMode(true);
                MainActivity.edt_search.requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(MainActivity.edt_search, InputMethodManager.SHOW_IMPLICIT);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // A host that is not a MainActivity throws here; the exception is caught and activity
            // stays null.
            activity = ((MainActivity) getActivity());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setActionsearch(MenuItem item, boolean isshow) {
        try {
            if (item != null) {
                item.setVisible(isshow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as setActionsearch; a null item, as before the menu is built, is ignored.
     */
    public void setclearall(MenuItem item, boolean isshow) {
        try {
            if (item != null) {
                item.setVisible(isshow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProgressDialog(Context context, String title, String message, boolean iscancel) {
        try {

            // Later calls from the same activity reuse the dialog; another one, such as the new
            // activity after a rotation, gets its own, as the old window is gone.
            if (pDialog == null || pDialog.getOwnerActivity() != context) {
                pDialog = new ProgressDialog(context);
                if (context instanceof Activity) {
                    pDialog.setOwnerActivity((Activity) context);
                }
            }

            // A null or empty title or message leaves the dialog's old text, so a reused dialog
            // shown with title "" still shows the title from its previous call.
            if (title != null && title.length() > 0) {
                pDialog.setTitle(title);
            }
            if (message != null && message.length() > 0) {
                pDialog.setMessage(message);
            }
            // Applied on every call, so a reused dialog takes the latest cancel setting.
            pDialog.setCancelable(iscancel);
            pDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
