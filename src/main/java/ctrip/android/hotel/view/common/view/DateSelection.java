package ctrip.android.hotel.view.common.view;

import java.util.Calendar;

/**
 * A stay picked in a date popup: check-in date, before-dawn flag, number of nights and room count.
 */
public class DateSelection implements Cloneable {
    public Calendar date;
    public boolean flag;
    public int position;
    public int extra;

    @Override
    public Object clone() throws CloneNotSupportedException {
        DateSelection copy = (DateSelection) super.clone();
        if (date != null) {
            copy.date = (Calendar) date.clone();
        }
        return copy;
    }
}
