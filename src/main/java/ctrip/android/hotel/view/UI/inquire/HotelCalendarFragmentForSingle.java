/*
 * A single-date hotel calendar built on CtripCalendarViewForSingle. loadData decorates the day
 * cells with three things: a today flag, a check-in caption on the preselected start date, and a
 * red offer label looked up by city and date. The listener registered in onActivityCreated turns a
 * picked day into a one-night check-in/check-out pair, posts it on CtripEventBus and then logs a
 * trace. Each method first asks ASMUtils.getInterface with its own key and index; when that
 * returns an object, the call goes to its accessFunc and the local body is skipped.
 */
package ctrip.android.hotel.view.UI.inquire;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.base.ui.ctcalendar.CalendarSelectViewHelper;
import ctrip.base.ui.ctcalendar.CtripCalendarModel;
import ctrip.base.ui.ctcalendar.CtripCalendarSelectModel;
import ctrip.base.ui.ctcalendar.CtripCalendarSingleSelectModel;
import ctrip.base.ui.ctcalendar.CtripCalendarViewBase;
import ctrip.base.ui.ctcalendar.CtripCalendarViewForSingle;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description:单日期选择控件
 */

public class HotelCalendarFragmentForSingle extends CtripCalendarViewForSingle {
    /**
     * loadData sets this to true when the calendar's current date matches the day after the
     * preselected start date; nothing in this class sets it back to false.
     */
    private boolean rightDateMatched = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("1e432de4541806aed4ec0c4849e6238f", 1) != null) {
            ASMUtils.getInterface("1e432de4541806aed4ec0c4849e6238f", 1).accessFunc(1, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onActivityCreated(savedInstanceState);

        // Converts a single picked day into a range model: isLeftDate is true, the picked day is
        // check-in, check-out is one calendar day later via DateUtil.calculateCalendar, and the
        // holiday name is carried over.
        setCalendarSingleSelectDateModelListener(new CtripCalendarViewBase.OnCalendarSingleSelectDateModelListener() {
            @Override
            public void onCalendarSingleSelectedDateModel(CtripCalendarSingleSelectModel ctripCalendarSingleSelectModel) {
                if (ASMUtils.getInterface("9c90e73c0ef623ebfda2bca3e4006f01", 1) != null) {
                    ASMUtils.getInterface("9c90e73c0ef623ebfda2bca3e4006f01", 1).accessFunc(1, new Object[]{ctripCalendarSingleSelectModel}, this);
                    return;
                }


                // selectedDate is dereferenced here, so a model without a date throws before
                // anything is posted.
                HotelLogUtil.e("bxy_selectModel", ctripCalendarSingleSelectModel.selectedDate.toString());
                CtripCalendarSelectModel mModel = new CtripCalendarSelectModel();
                mModel.isLeftDate = true;
                mModel.holidayName = ctripCalendarSingleSelectModel.holidayName;
                mModel.leftSelectDate = ctripCalendarSingleSelectModel.selectedDate;
                mModel.rightSelectDate = DateUtil.calculateCalendar(ctripCalendarSingleSelectModel.selectedDate, Calendar.DATE, 1);

                // The event is posted before the trace block, so subscribers get the selection
                // even if building the trace values fails afterwards.
                CtripEventBus.post(mModel);
                //打点处理
                String checkIn = DateUtil.getCalendarStrBySimpleDateFormat(mModel.leftSelectDate, 6);
                String checkOut = DateUtil.getCalendarStrBySimpleDateFormat(mModel.rightSelectDate, 6);
                Map<String, Object> traceExtMap = new HashMap<>();
                traceExtMap.put("checkIn", checkIn);
                traceExtMap.put("checkOut", checkOut);
                // startDate is the formatted check-in string parsed back to a Calendar, so it
                // keeps only what format 6 of DateUtil preserves, not the original Calendar's full
                // time.
                traceExtMap.put("startDate", DateUtil.getCalendarByDateStr(checkIn).getTimeInMillis());
                HotelActionLogUtil.logTrace("o_hotel_selectCalender_trace", traceExtMap);
                UBTLogUtil.logDevTrace("o_hotel_selectCalendar", null);

            }
        });

    }

    @Override
    protected void loadData() {
        if (ASMUtils.getInterface("1e432de4541806aed4ec0c4849e6238f", 2) != null) {
            ASMUtils.getInterface("1e432de4541806aed4ec0c4849e6238f", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // The loop below works on allDates after the base class has done its load.
        super.loadData();
        // The offer data is read once per load as a JSON string and then parsed again for every
        // day cell by getOfferPrice.
        String offerPrice = HotelDBUtils.getRemarkSpecialOfferByID("157125", true);

        // cityId stays 0 when the session has no inquire_cache_bean or holds another type there,
        // and getOfferPrice then looks up the key "0".
        int cityId = 0;
        Object o = Session.getSessionInstance().getAttribute("inquire_cache_bean");
        if (o != null && o instanceof HotelInquireMainCacheBean) {
            cityId = ((HotelInquireMainCacheBean) o).getCityId();
        }

        // allDates is a list of day lists, and the extra-data model is re-read for each inner
        // list. When mExtraData or its key_CtripCalendarModel entry is missing, no cell gets a
        // today flag, a caption or a label.
        for (ArrayList<CalendarSelectViewHelper.CalendarModel> list : allDates) {
            CtripCalendarModel ctripCalendarModel;
            if (mExtraData != null && (ctripCalendarModel = (CtripCalendarModel) mExtraData.getSerializable("key_CtripCalendarModel")) != null) {
                Calendar currentDate = ctripCalendarModel.getCurrentDate();
                ctripCalendarModel.getmReturnSelectedDate();
                Calendar startDate = ctripCalendarModel.getmSelectedDate();
                // The day after the start date is compared with currentDate: a start on day N
                // gives N+1.
                Calendar mSelectedDate = DateUtil.calculateCalendar(startDate, Calendar.DATE, 1);
                String calendarFrom = ctripCalendarModel.getTag();
                if (currentDate != null && mSelectedDate != null) {
                    if (DateUtil.firstCalendarEquleSecondCalendar(currentDate, mSelectedDate, 2)) {
                        rightDateMatched = true;
                    }
                }
                for (CalendarSelectViewHelper.CalendarModel calendarModel : list) {
                    // compareTo compares exact instants, so a cell counts as today or as the start
                    // day only when its Calendar has the same time, not merely the same date.
                    if (currentDate != null && (currentDate.compareTo(calendarModel.getCalendar()) == 0)) {
                        calendarModel.setToday(true);
                    }
                    if (startDate != null && (startDate.compareTo(calendarModel.getCalendar()) == 0)) {
                        // The start cell's price text becomes an early-morning check-in caption
                        // when the model's tag is isTodayBeforeDawn, and a plain check-in caption
                        // otherwise.
                        calendarModel.setPrice("isTodayBeforeDawn".equals(calendarFrom) ?
                                "凌晨入住" :
                                "入住");
                    }

                    String price = getOfferPrice(offerPrice, cityId, calendarModel.getCalendar());
                    // A missing or empty offer becomes a single space, so every cell in a
                    // decorated list gets a red label, even a blank one.
                    if (TextUtils.isEmpty(price)) {
                        price = " ";
                    }
                    calendarModel.setLabel(price);
                    calendarModel.setLabelColor(Color.parseColor("#F5190A"));
                }
            }
        }
    }

    /**
     * Expects data to be a JSON object keyed by city id, where each value is an object keyed by
     * the date in DateUtil format 6. If both keys exist, that string is returned. It returns null
     * when the city or date key is absent, or when the text fails to parse.
     */
    private String getOfferPrice(String data, int cityID, Calendar calendar) {
        if (ASMUtils.getInterface("1e432de4541806aed4ec0c4849e6238f", 3) != null) {
            return (String) ASMUtils.getInterface("1e432de4541806aed4ec0c4849e6238f", 3).accessFunc(3, new Object[]{data, new Integer(cityID), calendar}, this);
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has(String.valueOf(cityID))) {
                JSONObject cityData = jsonObject.getJSONObject(String.valueOf(cityID));
                String dateKey = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6);
                if (cityData.has(dateKey)) {
                    return cityData.getString(dateKey);
                }
            }
        } catch (JSONException e) {
            return null;
        }
        return null;
    }

    @Override
    protected void onDateSelected(CalendarSelectViewHelper.CalendarModel calendarModel) {
        if (ASMUtils.getInterface("1e432de4541806aed4ec0c4849e6238f", 4) != null) {
            ASMUtils.getInterface("1e432de4541806aed4ec0c4849e6238f", 4).accessFunc(4, new Object[]{calendarModel}, this);
            return;
        }
        // Beyond the dispatch check this adds nothing, and selection handling stays with the base
        // class.
        super.onDateSelected(calendarModel);
    }
}
