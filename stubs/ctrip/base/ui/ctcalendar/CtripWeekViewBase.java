// Stand-in for the app's ctrip.base.ui.ctcalendar.CtripWeekViewBase (not available here): one week
// row of a calendar, seven day cells from Sunday on; each cell shows its caption, its day and its
// price line, marks the picked days and the days between them, and tells its listener of a tap.
package ctrip.base.ui.ctcalendar;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import ctrip.foundation.util.DateUtil;

public class CtripWeekViewBase extends LinearLayout {

    /** the colour of an ordinary price */
    public static final int PRICE_NOMAL_COLOR = Color.parseColor("#333333");
    /** the colour of a price set apart, e.g. the lowest */
    public static final int PRICE_DEFAULT = Color.parseColor("#FF7700");

    private static final int TEXT_COLOR = Color.parseColor("#333333");
    private static final int DISABLED_COLOR = Color.parseColor("#CCCCCC");
    private static final int SELECTED_BACKGROUND = Color.parseColor("#0086F6");
    private static final int RANGE_BACKGROUND = Color.parseColor("#E6F3FE");

    /** told of a tap on a day that can be picked */
    interface OnDayClickListener {
        void onDayClick(CalendarSelectViewHelper.CalendarModel day);
    }

    private final LinearLayout[] cells = new LinearLayout[7];
    private final TextView[] labels = new TextView[7];
    private final TextView[] days = new TextView[7];
    private final TextView[] prices = new TextView[7];

    public CtripWeekViewBase(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 7; i++) {
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER);
            labels[i] = line(context, 10);
            days[i] = line(context, 16);
            prices[i] = line(context, 10);
            cell.addView(labels[i]);
            cell.addView(days[i]);
            cell.addView(prices[i]);
            cells[i] = cell;
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private static TextView line(Context context, int sizeSp) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setSingleLine(true);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return text;
    }

    /**
     * Shows the week: week[i] is the day of cell i (Sunday first), null for a cell outside the
     * month. left and right are the picked days; the days between them are marked as a range.
     */
    void bind(final CalendarSelectViewHelper.CalendarModel[] week, Calendar left, Calendar right, boolean showToday,
              String leftCaption, String rightCaption, final OnDayClickListener listener) {
        for (int i = 0; i < 7; i++) {
            final CalendarSelectViewHelper.CalendarModel day = i < week.length ? week[i] : null;
            LinearLayout cell = cells[i];
            if (day == null) {
                labels[i].setText("");
                days[i].setText("");
                prices[i].setText("");
                cell.setBackgroundColor(Color.TRANSPARENT);
                cell.setContentDescription(null);
                cell.setOnClickListener(null);
                cell.setClickable(false);
                continue;
            }
            Calendar date = day.getCalendar();
            boolean isLeft = left != null && DateUtil.compareCalendarByLevel(date, left, 2) == 0;
            boolean isRight = right != null && DateUtil.compareCalendarByLevel(date, right, 2) == 0;
            boolean inRange = left != null && right != null
                    && DateUtil.compareCalendarByLevel(date, left, 2) > 0 && DateUtil.compareCalendarByLevel(date, right, 2) < 0;
            String label = day.getLabel();
            if (label.trim().isEmpty() && showToday && day.isToday()) {
                label = "今天";
            }
            String price = day.getPrice();
            if (price.trim().isEmpty() && isLeft && leftCaption != null) {
                price = leftCaption;
            } else if (price.trim().isEmpty() && isRight && rightCaption != null) {
                price = rightCaption;
            }
            labels[i].setText(label);
            days[i].setText(String.valueOf(date.get(Calendar.DAY_OF_MONTH)));
            prices[i].setText(price);
            int textColor = day.isDisable() ? DISABLED_COLOR : TEXT_COLOR;
            if (isLeft || isRight) {
                cell.setBackgroundColor(SELECTED_BACKGROUND);
                labels[i].setTextColor(Color.WHITE);
                days[i].setTextColor(Color.WHITE);
                prices[i].setTextColor(Color.WHITE);
            } else {
                cell.setBackgroundColor(inRange ? RANGE_BACKGROUND : Color.TRANSPARENT);
                labels[i].setTextColor(day.getLabelColor() != 0 && !day.isDisable() ? day.getLabelColor() : textColor);
                days[i].setTextColor(textColor);
                prices[i].setTextColor(day.getPriceColor() != 0 && !day.isDisable() ? day.getPriceColor() : textColor);
            }
            cell.setContentDescription(DateUtil.getCalendarStrBySimpleDateFormat(date, 6));
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!day.isDisable() && listener != null) {
                        listener.onDayClick(day);
                    }
                }
            });
        }
    }
}
