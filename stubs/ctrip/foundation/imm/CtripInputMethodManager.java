// Stand-in for the app's ctrip.foundation.imm.CtripInputMethodManager (not available here): shows
// and hides the soft keyboard for a view.
package ctrip.foundation.imm;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class CtripInputMethodManager {

    public static void showSoftInput(View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
