/*
 * Date and coordinate helpers for the hotel detail screen. Dates arrive as strings whose first
 * eight characters are year, month and day digits; getCalendarByDateStr turns them into a Calendar
 * at midnight, and countDays and getNightCount turn differences into whole days using DAY_MS.
 * RoomCalendarItemViewModel carries per-day flags for a room calendar.
 */
package ctrip.android.hotel.view.UI.detail;

import ctrip.android.hotel.contract.model.RoomCalendarItem;
import ctrip.android.hotel.model.basicModel.BasicCoordinateModel;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Calendar;
import java.util.List;

public class DetailUtils {
    /**
     * 24 × 60 × 60 × 1000 milliseconds, the divisor that turns a millisecond comparison into whole
     * days.
     */
    private static final long DAY_MS = 86400000L;

    public static class RoomCalendarItemViewModel {
        public RoomCalendarItem mRoomCalendarItem;
        /**
         * Days start enabled, and the other flags start false.
         */
        public boolean mIsEnable = true;
        public boolean mIsSelected;
        public boolean mIsCheckInDate;
        public boolean mIsCheckOutDate;
    }

    /**
     * 获得该坐标图中对应类型经纬度
     *
     * @param basicCoordinateModels
     * @param coordinateType
     * @return
     */
    public static BasicCoordinateModel getLatLngByType(List<BasicCoordinateModel> basicCoordinateModels, BasicCoordinateTypeEnum coordinateType) {
        // Returns the first model whose type matches, or null when none match or the list is
        // empty. A null list throws NullPointerException.
        for (BasicCoordinateModel basicCoordinateModel : basicCoordinateModels) {
            if (basicCoordinateModel.coordinateEType == coordinateType) {
                return basicCoordinateModel;
            }
        }
        return null;
    }

    public static String getDateString(Calendar calendar) {
        if (calendar == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);

        // Joins the parts with no separators or padding. For example, day 5 with Calendar.MONTH 2
        // gives "53" followed by the year digits.
        sb.append(day).append(month).append(year);
        return sb.toString();
    }


    /**
     * 获取日历
     *
     * @param datetime
     * @return
     */
    public static Calendar getCalendarByDateStr(String datetime) {
        // Needs at least eight characters, which are read as four year digits, two month digits
        // and two day digits. Anything after them is ignored, and non-digits make Integer.valueOf
        // throw NumberFormatException.
        if (StringUtil.emptyOrNull(datetime) || datetime.length() < 8) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        // The month is stored zero-based, so "03" becomes Calendar index 2.
        c.set(Integer.valueOf(datetime.substring(0, 4)), Integer.valueOf(datetime.substring(4, 6)) - 1, Integer.valueOf(datetime.substring(6, 8)), 0, 0, 0);
        // set with six fields leaves the milliseconds from getInstance, so they are zeroed here to
        // make two parsed dates compare exactly.
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    public static int countDays(CharSequence sDate) {
        if (sDate != null) {
            Calendar start = getCalendarByDateStr(sDate.toString());
            Calendar end = Calendar.getInstance();
            if (start != null && start != null) {
                // Compares the parsed date with the current moment, treats the result as
                // milliseconds, and truncates it to whole days with the int cast. A null, short or
                // unparsable-length string yields 0.
                return (int) (DateUtil.compareCalendarByLevel(start, end, 2) / DAY_MS);
            }
        }
        return 0;
    }

    /**
     * 获取间夜数，即几号住几号走共算几天。
     * @param sdate
     * @param edate
     * @param containZeroNight 是否包含0间夜
     * @return
     */
    public static int getNightCount(String sdate, String edate, boolean containZeroNight) {
        Calendar cs = DateUtil.getCalendarByDateStr(sdate);
        Calendar ce = DateUtil.getCalendarByDateStr(edate);
        // Compares at the same level 2 as countDays, then divides by DAY_MS, so a stay from day 10
        // to day 12 counts 2 nights.
        int nightCount = (int) (DateUtil.compareCalendarByLevel(ce, cs, 2) / DAY_MS);
        // With containZeroNight, one is added, so a same-day stay counts as 1 instead of 0.
        return containZeroNight? nightCount + 1:nightCount;
    }
}
