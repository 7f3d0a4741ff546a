/*
 * Shows a text toast built with Toasty on the main thread, with an optional drawable.
 */
package ctrip.android.hotel.view.UI.toasty;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import ctrip.foundation.FoundationContextHolder;

public class ToastyUtils {

    public static void showToast(String txt) {
        // Duration 0 equals Toast.LENGTH_SHORT.
        showToast(txt, 0);
    }

    public static void showToast(final String txt, final int duration) {
        showToast(txt, duration, null);
    }

    public static void showToast(String txt, int duration, Drawable drawable) {
        // Null or empty text, or no global context yet, makes the call do nothing.
        if (TextUtils.isEmpty(txt) || FoundationContextHolder.context == null) {
            return;
        }
        // Posting to the main looper lets callers on any thread use this; the toast is built and
        // shown later, inside the posted runnable.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast toast;
                if (drawable == null) {
                    toast = Toasty.normal(FoundationContextHolder.context, txt, duration);
                } else {
                    toast = Toasty.normal(FoundationContextHolder.context, txt, duration, drawable);
                }
                toast.show();
            }
        });
    }
}
