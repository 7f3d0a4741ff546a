/*
 * Builds the before-dawn popup in code each time show runs: a date line and a check box in a
 * vertical white layout, shown full width at the bottom of the anchor's window. setParams,
 * setCallback and setAnchor must come before show; null params leave the date blank and the box
 * unchecked and disabled. Each show creates a new PopupWindow and stores it in popupWindow, which
 * the check box listener dismisses.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;

/**
 * The before-dawn popup of the detail page: the check-in date and a switch "check in before
 * dawn", offered only while it is before dawn today and the page does not modify an order. A change
 * of the switch tells the callback and closes the popup.
 */
class DatePopupWindow {

    private final Activity activity;
    private DatePopupParams params;
    private OnDawnModeChangeListener callback;
    private View anchor;
    private PopupWindow popupWindow;

    DatePopupWindow(Activity activity) {
        this.activity = activity;
    }

    void setParams(DatePopupParams params) {
        this.params = params;
    }

    void setCallback(OnDawnModeChangeListener callback) {
        this.callback = callback;
    }

    void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    void show() {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        int padding = DeviceInfoUtil.getPixelFromDip(15);
        content.setPadding(padding, padding, padding, padding);
        TextView checkInView = new TextView(activity);
        if (params != null && params.checkIn != null) {
            checkInView.setText(DateUtil.getCalendarStrBySimpleDateFormat(params.checkIn, 6));
        }
        content.addView(checkInView);
        CheckBox dawnSwitch = new CheckBox(activity);
        dawnSwitch.setText(R.string.hotel_detail_before_dawn);
        // The checked state is set before the listener is attached, so the initial value neither
        // dismisses the popup nor calls the callback.
        dawnSwitch.setChecked(params != null && params.todayBeforeDawn);
        dawnSwitch.setEnabled(params != null && params.todayBeforeDawn && !params.modifyMode);
        dawnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The popup closes on the first change, so the callback sees at most one change
                // per show.
                popupWindow.dismiss();
                if (callback != null) {
                    callback.onCheckedChanged(isChecked);
                }
            }
        });
        content.addView(dawnSwitch);
        // The last argument makes the popup focusable, so it takes key events such as back.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable together with outside touchability lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
