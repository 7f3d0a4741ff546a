// Stand-in for the app's ctrip.base.ui.ctcalendar.CalendarSelectViewHelper (not available here):
// builds the days a calendar shows, month by month, and keeps the months last built.
package ctrip.base.ui.ctcalendar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

import ctrip.foundation.util.DateUtil;

public class CalendarSelectViewHelper {

    private static CalendarSelectViewHelper instance;

    private ArrayList<ArrayList<CalendarModel>> months = new ArrayList<>();

    public static synchronized CalendarSelectViewHelper getInstance() {
        if (instance == null) {
            instance = new CalendarSelectViewHelper();
        }
        return instance;
    }

    /** the months last built: one list of day models a month */
    public ArrayList<ArrayList<CalendarModel>> getArrayList() {
        return months;
    }

    /**
     * Builds totalMonth months from the month of min on, every day at midnight; days before min
     * or after max (by day) are disabled. The months are kept as the helper's list.
     */
    ArrayList<ArrayList<CalendarModel>> buildMonths(Calendar min, Calendar max, int totalMonth) {
        ArrayList<ArrayList<CalendarModel>> built = new ArrayList<>();
        Calendar first = dayOf(min);
        first.set(Calendar.DAY_OF_MONTH, 1);
        for (int m = 0; m < totalMonth; m++) {
            Calendar month = (Calendar) first.clone();
            month.add(Calendar.MONTH, m);
            ArrayList<CalendarModel> days = new ArrayList<>();
            int length = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= length; d++) {
                Calendar day = (Calendar) month.clone();
                day.set(Calendar.DAY_OF_MONTH, d);
                CalendarModel model = new CalendarModel(day);
                if (DateUtil.compareCalendarByLevel(day, min, 2) < 0
                        || (max != null && DateUtil.compareCalendarByLevel(day, max, 2) > 0)) {
                    model.disable();
                }
                days.add(model);
            }
            built.add(days);
        }
        months = built;
        return built;
    }

    /** a new calendar of the same day at midnight */
    static Calendar dayOf(Calendar calendar) {
        Calendar day = DateUtil.getCurrentCalendar();
        day.clear();
        day.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return day;
    }

    /** one day of a calendar: its date, its captions and colours, and whether it can be picked */
    public static class CalendarModel implements Serializable {
        private final Calendar calendar;
        private boolean today;
        private boolean disabled;
        private String label = "";
        private String price = "";
        private int labelColor;
        private int priceColor;

        public CalendarModel(Calendar calendar) {
            this.calendar = calendar;
        }

        public Calendar getCalendar() {
            return calendar;
        }

        public boolean isToday() {
            return today;
        }

        public void setToday(boolean today) {
            this.today = today;
        }

        /** the caption above the day */
        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label == null ? "" : label;
        }

        /** the caption under the day */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price == null ? "" : price;
        }

        /** 0 for the default colour */
        public int getLabelColor() {
            return labelColor;
        }

        public void setLabelColor(int labelColor) {
            this.labelColor = labelColor;
        }

        /** 0 for the default colour */
        public int getPriceColor() {
            return priceColor;
        }

        public void setPriceColor(int priceColor) {
            this.priceColor = priceColor;
        }

        /** the day can no longer be picked */
        public void disable() {
            disabled = true;
        }

        /** the day can be picked again */
        public void setDisableFalse() {
            disabled = false;
        }

        public boolean isDisable() {
            return disabled;
        }
    }
}
