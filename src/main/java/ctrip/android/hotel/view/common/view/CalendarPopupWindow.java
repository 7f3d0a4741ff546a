/*
 * Holds the stay being edited in three fields (checkIn, nights, rooms): show() seeds them from the
 * params, the steppers and setSelectedDate change them, and refresh copies them into the three
 * text views. The caller sets params, background, anchor and listener first, because show() reads
 * them while it builds the window. The text views exist only after show(), so refresh does nothing
 * before then. Each show() builds a new window and starts again from the params, dropping earlier
 * changes.
 */
package ctrip.android.hotel.view.common.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Calendar;

import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;

/**
 * The stay popup: the check-in date (set again by setSelectedDate while it shows), the nights
 * (1 to dateLimit) and the room count (fixed while an order is modified), each with - and +; the
 * confirm button gives the listener a DateSelection (date: check-in, flag: before dawn, position:
 * nights, extra: rooms) and closes the popup.
 */
public class CalendarPopupWindow {

    /**
     * Upper bound of the room stepper; with rooms at 10, + gives min(10, 11) = 10.
     */
    private static final int MAX_ROOMS = 10;
    private final Activity activity;
    /**
     * Starts as an empty params object, so show() without setParams opens on the current date with
     * 1 night and 1 room, and, since dateLimit is 0, with no upper bound on nights.
     */
    private CalendarPopupParams params = new CalendarPopupParams();
    private DateSelectListener callback;
    private Drawable background;
    private View anchor;
    /** the popup window while made by show(); null before */
    public PopupWindow dialog;
    private TextView checkInView;
    private TextView nightsView;
    private TextView roomsView;
    private Calendar checkIn;
    private int nights;
    private int rooms;

    public CalendarPopupWindow(Activity activity) {
        this.activity = activity;
    }

    public void setParams(CalendarPopupParams params) {
        this.params = params;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    public void setCallback(DateSelectListener callback) {
        this.callback = callback;
    }

    /**
     * Copies the date so later changes to the caller's Calendar do not reach the popup; the next
     * show() replaces this value again from the params.
     */
    public void setSelectedDate(Calendar date) {
        checkIn = (Calendar) date.clone();
        refresh();
    }

    public void show() {
        // Both counts are raised to at least 1, so a dayCount or quantity of 0 shows as 1;
        // dayCount is not held to dateLimit here, only by the stepper.
        checkIn = params.checkIn == null ? DateUtil.getCurrentCalendar() : (Calendar) params.checkIn.clone();
        nights = Math.max(1, params.dayCount);
        rooms = Math.max(1, params.quantity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        int padding = DeviceInfoUtil.getPixelFromDip(15);
        content.setPadding(padding, padding, padding, padding);
        checkInView = new TextView(activity);
        content.addView(checkInView);
        nightsView = new TextView(activity);
        content.addView(stepperRow(nightsView, true));
        roomsView = new TextView(activity);
        View roomRow = stepperRow(roomsView, false);
        roomRow.setEnabled(!params.modifyMode);
        content.addView(roomRow);
        Button confirm = new Button(activity);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window is dismissed before the listener runs; the listener gets the popup's
                // own checkIn Calendar, not a copy, with position holding the nights and extra the
                // rooms.
                dialog.dismiss();
                if (callback != null) {
                    DateSelection selection = new DateSelection();
                    selection.date = checkIn;
                    selection.flag = params.todayBeforeDawn;
                    selection.position = nights;
                    selection.extra = rooms;
                    callback.onDateSelected(selection);
                }
            }
        });
        content.addView(confirm);
        LinearLayout frame = new LinearLayout(activity);
        // frame fills the whole window and pushes content to the bottom, so the rest of the window
        // shows the background drawable.
        frame.setGravity(Gravity.BOTTOM);
        frame.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog = new PopupWindow(frame, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        dialog.setBackgroundDrawable(background);
        dialog.setOutsideTouchable(true);
        refresh();
        // anchor must be set before show(); the popup is shown in the anchor's window, at its
        // bottom.
        dialog.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private View stepperRow(TextView valueView, final boolean isNights) {
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER_VERTICAL);
        Button minus = new Button(activity);
        minus.setText("-");
        Button plus = new Button(activity);
        plus.setText("+");
        row.addView(minus);
        // Width 0 with weight 1 lets the value take all the width left between the two buttons.
        row.addView(valueView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(plus);
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step(isNights, -1);
            }
        });
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step(isNights, 1);
            }
        });
        // In modify mode the room count cannot change: both room buttons are disabled, so rooms
        // stays at max(1, quantity).
        if (!isNights && params.modifyMode) {
            minus.setEnabled(false);
            plus.setEnabled(false);
        }
        return row;
    }

    private void step(boolean isNights, int delta) {
        if (isNights) {
            // A dateLimit of 0 or less means no cap. Example: with dateLimit 3 and nights 3, +
            // gives min(3, 4) = 3; with nights 1, - gives max(1, 0) = 1.
            int max = params.dateLimit > 0 ? params.dateLimit : Integer.MAX_VALUE;
            nights = Math.min(max, Math.max(1, nights + delta));
        } else {
            rooms = Math.min(MAX_ROOMS, Math.max(1, rooms + delta));
        }
        refresh();
    }

    private void refresh() {
        // setSelectedDate can run before show() has built the views; then only checkIn is set, and
        // show() replaces it from the params.
        if (checkInView == null) {
            return;
        }
        checkInView.setText(DateUtil.getCalendarStrBySimpleDateFormat(checkIn, 6));
        nightsView.setText(String.valueOf(nights));
        roomsView.setText(String.valueOf(rooms));
    }
}
