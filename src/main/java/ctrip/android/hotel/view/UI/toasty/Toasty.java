package ctrip.android.hotel.view.UI.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.business.util.DeviceInfoUtil;

/**
 * Builds the plain toasts ToastyUtils shows: the text alone, or the text after an icon. The
 * caller shows the returned toast.
 */
public class Toasty {

    public static Toast normal(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    /**
     * The icon sits left of the text, on a dark rounded background.
     */
    public static Toast normal(Context context, CharSequence message, int duration, Drawable icon) {
        Toast toast = Toast.makeText(context, message, duration);
        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        textView.setCompoundDrawablePadding(DeviceInfoUtil.getPixelFromDip(8));
        int padding = DeviceInfoUtil.getPixelFromDip(12);
        textView.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(DeviceInfoUtil.getPixelFromDip(4));
        textView.setBackground(background);
        toast.setView(textView);
        return toast;
    }
}
