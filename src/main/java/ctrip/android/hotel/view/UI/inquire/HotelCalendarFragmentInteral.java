/*
 * Hotel check-in and check-out calendar that builds on CtripCalendarViewForInterval and adds day
 * labels and a stay-length limit. beforeDawnCheckin is shared state: it is true when today is one
 * day after the check-in date. It is set in loadData and onLeftDateSelected, and isNoonCheckout
 * reads it to choose between the noon check-out and plain check-out labels. Picking a check-in
 * date disables every day more than disableDays after it. Picking a check-out date clears the
 * labels, shows the night count, posts the selection on CtripEventBus and logs a trace.
 */
package ctrip.android.hotel.view.UI.inquire;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.base.ui.ctcalendar.CalendarSelectViewHelper;
import ctrip.base.ui.ctcalendar.CtripCalendarModel;
import ctrip.base.ui.ctcalendar.CtripCalendarSelectModel;
import ctrip.base.ui.ctcalendar.CtripCalendarViewForInterval;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class HotelCalendarFragmentInteral extends CtripCalendarViewForInterval {

    /**
     * Only ever set to true in loadData, so a stale true there lasts until the next check-in pick
     * resets it.
     */
    boolean beforeDawnCheckin = false;

    /**
     * 最长入住天数
     */
    int disableDays = 28;

    @Override
    protected void loadData() {
        super.loadData();

        // The CtripCalendarModel is read again for each month group. Each pass sets the same flag
        // and labels only the cells of its own group.
        for (ArrayList<CalendarSelectViewHelper.CalendarModel> dates : allDates) {
            if(mExtraData != null) {
                CtripCalendarModel model = (CtripCalendarModel) mExtraData.getSerializable("key_CtripCalendarModel");
                if (model != null) {
                    Calendar pTodayCalendar = model.getCurrentDate();
                    Calendar pmSelectedCalendar = model.getmReturnSelectedDate();
                    Calendar pCheckinSelectedCalendar = model.getmSelectedDate();
                    Calendar nextDayCalendar = DateUtil.calculateCalendar(pCheckinSelectedCalendar, Calendar.DAY_OF_MONTH, 1);
                    String checkinTag = model.getTag();
                    // The check-in is before dawn when check-in plus one day equals today. For
                    // example, with check-in on the 1st and today the 2nd, the flag is set.
                    if(pTodayCalendar != null && nextDayCalendar != null && DateUtil.firstCalendarEquleSecondCalendar(pTodayCalendar, nextDayCalendar, 2)){
                        beforeDawnCheckin = true;
                    }
                    for (CalendarSelectViewHelper.CalendarModel item : dates) {
                        if(pTodayCalendar != null && pTodayCalendar.compareTo(item.getCalendar()) == 0) item.setToday(true);
                        if (pCheckinSelectedCalendar != null && pCheckinSelectedCalendar.compareTo(item.getCalendar()) == 0) {
                            item.setPrice("isTodayBeforeDawn".equals(checkinTag) ? "凌晨入住" : "入住");
                        } else if (pmSelectedCalendar != null && pmSelectedCalendar.compareTo(item.getCalendar()) == 0) {
                            item.setPrice(isNoonCheckout(pCheckinSelectedCalendar, pmSelectedCalendar) ? "中午离店" : "离店");
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the label of every cell. With a non-null date, it also disables every cell later than
     * that date plus disableDays. For example, check-in on the 1st gives a limit of the 29th, so
     * the 30th onward is disabled and at most 28 nights can be chosen. A null date only clears
     * labels.
     */
    private void disableDatesBefore(Calendar calendar) {
        Calendar disableDate = null;
        if(calendar != null){
            disableDate = DateUtil.calculateCalendar(calendar, Calendar.DAY_OF_MONTH, disableDays);
        }
        for (ArrayList<CalendarSelectViewHelper.CalendarModel> dates : allDates) {
            for (CalendarSelectViewHelper.CalendarModel item : dates) {
                item.setPrice("");
                if(disableDate != null && DateUtil.firstCalendarBeforeSecondCalendar(disableDate, item.getCalendar(), 2)){
                    item.disable();
                }
            }
        }
    }

    @Override
    public void onLeftDateSelected(CtripCalendarSelectModel selectModel) {
        super.onLeftDateSelected(selectModel);
        Calendar nextDayCalendar = DateUtil.calculateCalendar(selectModel.leftSelectDate, Calendar.DAY_OF_MONTH, 1);
        // Reset first, so a check-in that is no longer the day before today drops the earlier
        // before-dawn state.
        beforeDawnCheckin = false;
        if (mExtraData != null) {
            CtripCalendarModel model = (CtripCalendarModel) mExtraData.getSerializable("key_CtripCalendarModel");
            if (model != null) {
                Calendar pTodayCalendar = model.getCurrentDate();
                if (pTodayCalendar != null && DateUtil.firstCalendarEquleSecondCalendar(pTodayCalendar, nextDayCalendar, 2)) {
                    beforeDawnCheckin = true;
                }
            }
        }
        disableDatesBefore(selectModel.leftSelectDate);
        setSelectTips(beforeDawnCheckin?"凌晨入住" : "入住", "请选择离店日期", true);
        CtripActionLogUtil.logCode("c_selectCalendar");
    }

    @Override
    public void onRightDataSelected(CtripCalendarSelectModel selectModel) {
        super.onRightDataSelected(selectModel);
        // Must be computed with the flag left by the check-in pick, before anything else changes
        // state.
        boolean noonCheckout = isNoonCheckout(selectModel.leftSelectDate, selectModel.rightSelectDate);
        // Only clears the labels; cells disabled by the check-in pick are not enabled again here.
        disableDatesBefore(null);
        String checkInTime = "";
        if (selectModel != null && selectModel.leftSelectDate != null)
            checkInTime = DateUtil.getCalendarStrBySimpleDateFormat(selectModel.leftSelectDate, 6) ;
        String checkOutTime = "";
        if (selectModel != null && selectModel.rightSelectDate != null)
            checkOutTime = DateUtil.getCalendarStrBySimpleDateFormat(selectModel.rightSelectDate, 6) ;
        // The night count comes from the two dates formatted with DateUtil format 6. A missing
        // date gives an empty string.
        setSelectTips(noonCheckout?"中午离店":"离店", String.format("%d晚", HotelUtil.getDayCount(checkInTime, checkOutTime, false)), false);
        CtripEventBus.post(selectModel);
        CtripActionLogUtil.logCode("c_selectCalendar");
		HashMap<String,Object> map=new HashMap<String,Object>();
		map.put("checkIn", checkInTime);
		map.put("checkOut", checkOutTime);
		map.put("startDate",DateUtil.getCalendarByDateStr(checkInTime).getTimeInMillis());
		HotelActionLogUtil.logTrace("o_hotel_selectCalender_trace",map);
    }

    /**
     * True only when the check-in is before dawn and check-out is exactly one day after check-in.
     * For example, with check-in on the 1st, today the 2nd and check-out on the 2nd, the check-out
     * is at noon. A check-out on the 3rd is an ordinary check-out.
     */
    private boolean isNoonCheckout(Calendar arrCalendar, Calendar dptCalendar) {
        if(arrCalendar == null || dptCalendar == null){
            return false;
        }
        boolean noonCheckout = false;
        Calendar nextDayCalendar = DateUtil.calculateCalendar(arrCalendar, Calendar.DAY_OF_MONTH, 1);
        if(beforeDawnCheckin && nextDayCalendar != null && dptCalendar != null
                && DateUtil.firstCalendarEquleSecondCalendar(nextDayCalendar, dptCalendar, 2)){
            noonCheckout = true;
        }
        return noonCheckout;
    }
}
