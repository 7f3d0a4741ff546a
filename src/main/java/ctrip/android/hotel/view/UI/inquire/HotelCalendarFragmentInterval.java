/*
 * Drives a hotel stay picker built on the interval calendar. It tags the check-in and check-out
 * cells, shows offer prices per city, and, when the session carries a HotelPriceCalendarRequest,
 * fetches a price for each date and paints prices and a low-price tag into the grid. loadData
 * builds the first cell text from the CtripCalendarModel in mExtraData and from Session
 * attributes. A check-in tap recomputes isNextDayCheckIn, disables cells more than maxDays later,
 * and may request prices for a one-night stay starting on that date; the response comes back
 * through the Handler as message 1 and is painted by applyPriceCalendar, which clears the
 * isPriceRequesting flag that the tap set. The isHitTest flag decides everywhere whether stay tags
 * go in the label slot and prices in the price slot, or the reverse, and selections are posted on
 * CtripEventBus either on confirm or, without a confirm button, as soon as check-out is picked.
 */
package ctrip.android.hotel.view.UI.inquire;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.hotel.contract.HotelPriceCalendarRequest;
import ctrip.android.hotel.contract.HotelPriceCalendarResponse;
import ctrip.android.hotel.contract.model.HotelPriceCalendarInfo;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.base.ui.ctcalendar.CalendarSelectViewHelper;
import ctrip.base.ui.ctcalendar.CtripCalendarConfirmSelectModel;
import ctrip.base.ui.ctcalendar.CtripCalendarModel;
import ctrip.base.ui.ctcalendar.CtripCalendarSelectModel;
import ctrip.base.ui.ctcalendar.CtripCalendarSelectedTipsDataModel;
import ctrip.base.ui.ctcalendar.CtripCalendarViewForInterval;
import ctrip.base.ui.ctcalendar.CtripWeekViewBase;
import ctrip.base.ui.ctcalendar.model.CalendarConfirmUpdateInfo;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class HotelCalendarFragmentInterval extends CtripCalendarViewForInterval {
    /**
     * Check-out date that loadData found in the grid; refreshModels blanks the stay tag on this
     * cell.
     */
    private Calendar returnDate;
    /**
     * Check-in date that loadData found in the grid; refreshModels blanks its stay tag just like
     * returnDate.
     */
    private Calendar checkInDate;
    /**
     * True when today is the day after the check-in date, so the stay is an early-morning check-in
     * for the previous night. It picks the early-morning check-in tip and lets isNextDayStay
     * return true for a one-night stay.
     */
    private boolean isNextDayCheckIn = false;
    /**
     * Selection window in days. refreshModels disables every cell later than check-in plus this
     * count: check-in on January 1 gives a limit of February 1, so February 2 onward is disabled.
     */
    private int maxDays = 31;
    /**
     * When true, stay tags and the low-price tag use the label slot and prices use the price slot;
     * when false the two slots swap roles. It is set from a session attribute in loadData, or
     * whenever a HotelPriceCalendarRequest is found in the session.
     */
    private boolean isHitTest = false;
    /**
     * Last price response that was applied. onLeftDateSelected paints it again when no request is
     * pending, and clearPriceLabels drops it.
     */
    private HotelPriceCalendarResponse priceCalendarResponse;
    /**
     * Price entries by date from the last response. refreshModels, clearPriceLabels and
     * onLeftDateSelected look dates up here, and only the two apply methods replace its contents.
     */
    ArrayList<HotelPriceCalendarInfo> priceCalendarInfos = new ArrayList<>();
    /**
     * Set once a price request starts from onLeftDateSelected, and reset at the end of
     * applyPriceCalendar or in onDestroy. While it is true, applyPriceCalendar skips the stay tags
     * and keeps the low-price tag off leftSelectedDate.
     */
    private boolean isPriceRequesting = false;
    /**
     * Check-in date whose tap started the pending price request; applyPriceCalendar keeps the
     * low-price tag off this cell.
     */
    private Calendar leftSelectedDate;
    private Calendar leftNextDate;
    private boolean isOverseas;
    /**
     * Built on the looper of the thread that creates the fragment. A message is applied only when
     * its code is 1 and its obj is a HotelPriceCalendarResponse; any other message is ignored.
     * sendPriceCalendarRequest hands out messages obtained from this handler.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each method in this class starts with this check. When ASMUtils.getInterface returns
            // an object for the key and index, the call goes to its accessFunc with the arguments
            // packed into an array, and the body below is skipped.
            if (ASMUtils.getInterface("c75f7bdef6ad3fb9693081dd420b02e3", 1) != null) {
                ASMUtils.getInterface("c75f7bdef6ad3fb9693081dd420b02e3", 1).accessFunc(1, new Object[]{msg}, this);
                return;
            }
            if (msg.what == 1 && msg.obj != null && (msg.obj instanceof HotelPriceCalendarResponse)) {
                applyPriceCalendar((HotelPriceCalendarResponse) msg.obj);
            }
        }
    };

    /**
     * Fills every grid cell after the base load. It marks today, writes the check-in and check-out
     * tags taken from the CtripCalendarModel in mExtraData, and writes the offer price for each
     * cell's date for the current city. Nothing is written when mExtraData or the model is null.
     */
    @Override
    protected void loadData() {
        if (ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 1) != null) {
            ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 1).accessFunc(1, new Object[0], this);
            return;
        }
        super.loadData();
        // Offer JSON keyed first by city id and then by formatted date. It is read once here and
        // reused for every cell through getPriceFromJson.
        String offerJson = HotelDBUtils.getRemarkSpecialOfferByID("157125", true);
        // The city id stays 0 when the session holds no HotelInquireMainCacheBean, and
        // getPriceFromJson then looks under the key "0".
        int cityId = 0;
        this.isOverseas = false;
        if (Session.getSessionInstance().getAttribute("inquire_cache_bean") instanceof HotelInquireMainCacheBean) {
            cityId = ((HotelInquireMainCacheBean) Session.getSessionInstance().getAttribute("inquire_cache_bean")).getCityId();
            this.isOverseas = ((HotelInquireMainCacheBean) Session.getSessionInstance().getAttribute("inquire_cache_bean")).isOverseasHotel();
        }
        // isHitTest is only ever switched on here, never off. A request found in the session in
        // onViewCreated can also switch it on.
        if (Session.getSessionInstance().hasAttribute("HOTEL_DETAIL_PRICE_CALENDAR_HIT_TEST") && ((Integer) Session.getSessionInstance().getAttribute("HOTEL_DETAIL_PRICE_CALENDAR_HIT_TEST")).intValue() == 1) {
            this.isHitTest = true;
        }
        // allDates is a list of rows, and each row is an ArrayList of CalendarModel cells edited
        // in place.
        Iterator it = this.allDates.iterator();
        while (it.hasNext()) {
            ArrayList dateRow = (ArrayList) it.next();
            if (this.mExtraData != null) {
                CtripCalendarModel ctripCalendarModel = (CtripCalendarModel) this.mExtraData.getSerializable("key_CtripCalendarModel");
                if (ctripCalendarModel != null) {
                    Calendar currentDate = ctripCalendarModel.getCurrentDate();
                    DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(currentDate, 5, 1), 6);
                    DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(currentDate, 5, 2), 6);
                    Calendar mReturnSelectedDate = ctripCalendarModel.getmReturnSelectedDate();
                    Calendar mSelectedDate = ctripCalendarModel.getmSelectedDate();
                    Calendar dayAfterCheckIn = DateUtil.calculateCalendar(mSelectedDate, 5, 1);
                    String tag = ctripCalendarModel.getTag();
                    // Example: today is the 11th and check-in is the 10th, so check-in plus one
                    // day equals today and isNextDayCheckIn becomes true.
                    if (currentDate != null && dayAfterCheckIn != null && DateUtil.firstCalendarEquleSecondCalendar(currentDate, dayAfterCheckIn, 2)) {
                        this.isNextDayCheckIn = true;
                    }
                    Iterator it2 = dateRow.iterator();
                    while (it2.hasNext()) {
                        CalendarSelectViewHelper.CalendarModel calendarModel = (CalendarSelectViewHelper.CalendarModel) it2.next();
                        // Calendar.compareTo compares time values, so a cell is marked as today
                        // only when its Calendar holds exactly the same instant as currentDate.
                        if (currentDate != null && currentDate.compareTo(calendarModel.getCalendar()) == 0) {
                            calendarModel.setToday(true);
                        }
                        // The default tags are the early-morning check-in and noon check-out tags.
                        // Below they are swapped for the plain tags unless the model tag is
                        // isTodayBeforeDawn or the stay is a next-day stay; a single space blanks
                        // a slot.
                        String checkOutLabel = "中午离店";
                        String checkInLabel = "凌晨入住";
                        String blank = " ";
                        // In the price-calendar test the stay tags go to the label row, otherwise to the price row
                        if (this.isHitTest) {
                            if (mSelectedDate != null && mSelectedDate.compareTo(calendarModel.getCalendar()) == 0) {
                                this.checkInDate = mSelectedDate;
                                // The early-morning check-in tag is kept only when the model's tag
                                // is isTodayBeforeDawn.
                                if (!"isTodayBeforeDawn".equals(tag)) {
                                    checkInLabel = "入住";
                                }
                                calendarModel.setLabel(checkInLabel);
                            } else if (mReturnSelectedDate == null || mReturnSelectedDate.compareTo(calendarModel.getCalendar()) != 0) {
                                calendarModel.setLabel(blank);
                            } else {
                                this.returnDate = mReturnSelectedDate;
                                // The noon check-out tag stays only for a one-night stay after an
                                // early-morning check-in, as decided by isNextDayStay.
                                if (!isNextDayStay(mSelectedDate, mReturnSelectedDate)) {
                                    checkOutLabel = "离店";
                                }
                                calendarModel.setLabel(checkOutLabel);
                            }
                            // A missing offer or unparsable JSON leaves a single space instead of
                            // empty text.
                            String priceFromJson = getPriceFromJson(offerJson, cityId, calendarModel.getCalendar());
                            if (TextUtils.isEmpty(priceFromJson)) {
                                priceFromJson = blank;
                            }
                            calendarModel.setPrice(priceFromJson);
                            calendarModel.setPriceColor(Color.parseColor("#F5190A"));
                        } else {
                            // Same tag rules as the branch above, but written to the price slot
                            // instead of the label slot.
                            if (mSelectedDate != null && mSelectedDate.compareTo(calendarModel.getCalendar()) == 0) {
                                this.checkInDate = mSelectedDate;
                                if (!"isTodayBeforeDawn".equals(tag)) {
                                    checkInLabel = "入住";
                                }
                                calendarModel.setPrice(checkInLabel);
                            } else if (mReturnSelectedDate == null || mReturnSelectedDate.compareTo(calendarModel.getCalendar()) != 0) {
                                calendarModel.setPrice(blank);
                            } else {
                                this.returnDate = mReturnSelectedDate;
                                if (!isNextDayStay(mSelectedDate, mReturnSelectedDate)) {
                                    checkOutLabel = "离店";
                                }
                                calendarModel.setPrice(checkOutLabel);
                            }
                            // Here the offer price goes to the label slot, in red.
                            String priceFromJson2 = getPriceFromJson(offerJson, cityId, calendarModel.getCalendar());
                            if (TextUtils.isEmpty(priceFromJson2)) {
                                priceFromJson2 = blank;
                            }
                            calendarModel.setLabel(priceFromJson2);
                            calendarModel.setLabelColor(Color.parseColor("#F5190A"));
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up an offer price in JSON shaped as city id, then an object of date string to price,
     * using the same DateUtil format 6 as the other date keys here. Example: for city 2, a date
     * whose formatted key is present under "2" returns that string. A missing city, a missing date
     * or a JSONException returns null, which loadData turns into a blank.
     */
    private String getPriceFromJson(String offerJson, int cityId, Calendar calendar) {
        if (ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 2) != null) {
            return (String) ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 2).accessFunc(2, new Object[]{offerJson, new Integer(cityId), calendar}, this);
        }
        try {
            JSONObject offers = new JSONObject(offerJson);
            if (offers.has(String.valueOf(cityId))) {
                JSONObject cityOffers = offers.getJSONObject(String.valueOf(cityId));
                String dateKey = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6);
                if (cityOffers.has(dateKey)) {
                    return cityOffers.getString(dateKey);
                }
            }
            return null;
        } catch (JSONException unused) {
            return null;
        }
    }

    /**
     * Clears stale stay tags and price text and enforces the selection window. With a check-in
     * date, every cell after that date plus maxDays is disabled; with null, as passed from
     * rightDataSelected, nothing is disabled. No cell is ever re-enabled here.
     */
    private void refreshModels(Calendar calendar) {
        if (ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 3) != null) {
            ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 3).accessFunc(3, new Object[]{calendar}, this);
            return;
        }
        // Example: check-in on March 1 with maxDays 31 gives April 1 as the limit.
        Calendar calculateCalendar = calendar != null ? DateUtil.calculateCalendar(calendar, 5, this.maxDays) : null;
        Iterator it = this.allDates.iterator();
        while (it.hasNext()) {
            ArrayList dateRow = (ArrayList) it.next();
            Iterator it2 = dateRow.iterator();
            while (it2.hasNext()) {
                CalendarSelectViewHelper.CalendarModel calendarModel = (CalendarSelectViewHelper.CalendarModel) it2.next();
                Calendar calendar2 = calendarModel.getCalendar();
                Calendar calendar3 = this.returnDate;
                // The stored check-out cell, or else the stored check-in cell, has its stay tag
                // blanked in whichever slot isHitTest gives to tags.
                if (calendar3 != null && calendar3.compareTo(calendarModel.getCalendar()) == 0) {
                    if (this.isHitTest) {
                        calendarModel.setLabel(" ");
                    } else {
                        calendarModel.setPrice(" ");
                    }
                } else {
                    Calendar calendar4 = this.checkInDate;
                    if (calendar4 != null && calendar4.compareTo(calendarModel.getCalendar()) == 0) {
                        if (this.isHitTest) {
                            calendarModel.setLabel(" ");
                        } else {
                            calendarModel.setPrice(" ");
                        }
                    }
                }
                // In isHitTest mode every priced date has its label blanked, which removes old
                // low-price tags. Otherwise any date without a price entry has its price slot
                // blanked, since that slot holds the stay tags in this mode.
                if (this.isHitTest) {
                    if (findPriceInfo(this.priceCalendarInfos, calendar2) != null) {
                        calendarModel.setLabel(" ");
                    }
                } else if (findPriceInfo(this.priceCalendarInfos, calendar2) == null) {
                    calendarModel.setPrice(" ");
                }
                // Only cells strictly after the limit are disabled, so the limit date itself stays
                // selectable.
                if (calculateCalendar != null && DateUtil.firstCalendarBeforeSecondCalendar(calculateCalendar, calendarModel.getCalendar(), 2)) {
                    calendarModel.disable();
                }
            }
        }
    }

    /**
     * Blanks both slots of every date that has an entry in priceCalendarInfos, so old prices do
     * not show while a new request is pending. The cached response is dropped so
     * onLeftDateSelected does not paint it again. priceCalendarInfos itself is kept, and it is
     * what still marks which cells are priced.
     */
    private void clearPriceLabels() {
        if (ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 5) != null) {
            ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 5).accessFunc(5, new Object[0], this);
            return;
        }
        this.priceCalendarResponse = null;
        Iterator it = this.allDates.iterator();
        while (it.hasNext()) {
            Iterator it2 = ((ArrayList) it.next()).iterator();
            while (it2.hasNext()) {
                CalendarSelectViewHelper.CalendarModel calendarModel = (CalendarSelectViewHelper.CalendarModel) it2.next();
                if (findPriceInfo(this.priceCalendarInfos, calendarModel.getCalendar()) != null) {
                    calendarModel.setPrice(" ");
                    calendarModel.setLabel(" ");
                }
            }
        }
    }

    /**
     * Handles a check-in tap. It recomputes isNextDayCheckIn, clears tags and enforces the window
     * from the new date, and in isHitTest mode either requests prices for the stay starting on
     * that date or repaints the cached prices. It then shows the tip asking for a check-out date.
     */
    @Override
    public void onLeftDateSelected(CtripCalendarSelectModel ctripCalendarSelectModel) {
        if (ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 6) != null) {
            ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 6).accessFunc(6, new Object[]{ctripCalendarSelectModel}, this);
            return;
        }
        super.onLeftDateSelected(ctripCalendarSelectModel);
        Calendar dayAfterCheckIn = DateUtil.calculateCalendar(ctripCalendarSelectModel.leftSelectDate, 5, 1);
        // Reset first, so an earlier selection's early-morning state does not carry over when the
        // model or the current date is missing.
        this.isNextDayCheckIn = false;
        if (this.mExtraData != null) {
            CtripCalendarModel ctripCalendarModel = (CtripCalendarModel) this.mExtraData.getSerializable("key_CtripCalendarModel");
            if (ctripCalendarModel != null) {
                Calendar currentDate = ctripCalendarModel.getCurrentDate();
                if (currentDate != null && DateUtil.firstCalendarEquleSecondCalendar(currentDate, dayAfterCheckIn, 2)) {
                    this.isNextDayCheckIn = true;
                }
            }
        }
        // Runs before the price lookup, so any repaint below is painted on top of the cleared
        // cells.
        refreshModels(ctripCalendarSelectModel.leftSelectDate);
        ArrayList<HotelPriceCalendarInfo> storedInfos = this.priceCalendarInfos;
        // Only a date with no cached entry starts a new request; a null or empty list always
        // counts as no entry.
        HotelPriceCalendarInfo info = storedInfos != null && storedInfos.size() > 0 ? findPriceInfo(this.priceCalendarInfos, ctripCalendarSelectModel.leftSelectDate) : null;
        // Example: tapping the 10th with no cached entry requests prices for check-in on the 10th
        // and check-out on the 11th, blanks the old prices and marks a request as pending.
        if (this.isHitTest && info == null) {
            this.leftSelectedDate = ctripCalendarSelectModel.leftSelectDate;
            this.leftNextDate = DateUtil.calculateCalendar(ctripCalendarSelectModel.leftSelectDate, 5, 1);
            Calendar nextDate = DateUtil.calculateCalendar(ctripCalendarSelectModel.leftSelectDate, 5, 1);
            requestPriceCalendar(DateUtil.getCalendarStrBySimpleDateFormat(ctripCalendarSelectModel.leftSelectDate, 6), DateUtil.getCalendarStrBySimpleDateFormat(nextDate, 6));
            clearPriceLabels();
            // Set after clearPriceLabels, so applyPriceCalendar treats the next response it paints
            // as the result of this tap.
            this.isPriceRequesting = true;
        }
        if (this.isHitTest) {
            CtripCalendarSelectedTipsDataModel ctripCalendarSelectedTipsDataModel = new CtripCalendarSelectedTipsDataModel();
            ctripCalendarSelectedTipsDataModel.lable = this.isNextDayCheckIn ? "凌晨入住" : "入住";
            ctripCalendarSelectedTipsDataModel.toast = "请选择离店日期";
            ctripCalendarSelectedTipsDataModel.isLeft = true;
            ctripCalendarSelectedTipsDataModel.toastBottomDistance = 0;
            setSelectLineFourTips(ctripCalendarSelectedTipsDataModel);
            // With no request pending, the cached response is painted again to restore the prices
            // and low-price tags that refreshModels blanked.
            if (!this.isPriceRequesting) {
                HotelPriceCalendarResponse hotelPriceCalendarResponse = this.priceCalendarResponse;
                if (hotelPriceCalendarResponse != null && hotelPriceCalendarResponse.priceCalendarInfo != null) {
                    applyPriceCalendarSimple(this.priceCalendarResponse);
                }
            }
        } else {
            // Without isHitTest, the tip goes through setSelectTips instead of the four-line tips
            // model.
            setSelectTips(this.isNextDayCheckIn ? "凌晨入住" : "入住", "请选择离店日期", true);
        }
        UBTLogUtil.logDevTrace("o_hotel_selectCalendar", null);
    }

    /**
     * Posts the confirmed check-in date, check-out date and check-out holiday name as a
     * CtripCalendarSelectModel on CtripEventBus, before the base class handles the confirm.
     */
    @Override
    protected void onConfirmButtonClickCallBack(CtripCalendarConfirmSelectModel ctripCalendarConfirmSelectModel) {
        if (ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 7) != null) {
            ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 7).accessFunc(7, new Object[]{ctripCalendarConfirmSelectModel}, this);
            return;
        }
        CtripCalendarSelectModel ctripCalendarSelectModel = new CtripCalendarSelectModel();
        ctripCalendarSelectModel.leftSelectDate = ctripCalendarConfirmSelectModel.leftSelectDate;
        ctripCalendarSelectModel.rightSelectDate = ctripCalendarConfirmSelectModel.rightSelectDate;
        ctripCalendarSelectModel.holidayName = ctripCalendarConfirmSelectModel.rightHolidayName;
        CtripEventBus.post(ctripCalendarSelectModel);
        super.onConfirmButtonClickCallBack(ctripCalendarConfirmSelectModel);
    }

    /**
     * Updates the tips after a check-out tap. The tag picks noon or plain check-out through
     * isNextDayStay, and the toast fills the %d placeholder with the night count from
     * HotelUtil.getDayCount. With the new calendar view, the confirm button gets the same night
     * text; a null date becomes an empty string for both the count and the trace.
     */
    public void rightDataSelected(Calendar calendar, Calendar calendar2) {
        if (ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 8) != null) {
            ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 8).accessFunc(8, new Object[]{calendar, calendar2}, this);
            return;
        }
        // Uses the isNextDayCheckIn value set by the check-in tap before this one.
        boolean isNextDayStay = isNextDayStay(calendar, calendar2);
        if (!this.isHitTest) {
            // Outside isHitTest mode, stale tags are cleared but no cell is disabled, because the
            // argument is null.
            refreshModels((Calendar) null);
        }
        String checkOut = "";
        String checkIn = calendar != null ? DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6) : checkOut;
        if (calendar2 != null) {
            checkOut = DateUtil.getCalendarStrBySimpleDateFormat(calendar2, 6);
        }
        int dayCount = HotelUtil.getDayCount(checkIn, checkOut, false);
        if (this.isHitTest) {
            CtripCalendarSelectedTipsDataModel ctripCalendarSelectedTipsDataModel = new CtripCalendarSelectedTipsDataModel();
            ctripCalendarSelectedTipsDataModel.lable = isNextDayStay ? "中午离店" : "离店";
            ctripCalendarSelectedTipsDataModel.toast = String.format("%d晚", new Object[]{Integer.valueOf(dayCount)});
            ctripCalendarSelectedTipsDataModel.isLeft = false;
            ctripCalendarSelectedTipsDataModel.toastBottomDistance = 0;
            setSelectLineFourTips(ctripCalendarSelectedTipsDataModel);
        } else {
            setSelectTips(isNextDayStay ? "中午离店" : "离店", String.format("%d晚", new Object[]{Integer.valueOf(dayCount)}), false);
        }
        if (HotelUtils.isHitNewCalendarView()) {
            CalendarConfirmUpdateInfo calendarConfirmUpdateInfo = new CalendarConfirmUpdateInfo();
            calendarConfirmUpdateInfo.describe = String.format("%d晚", new Object[]{Integer.valueOf(dayCount)});
            updateConfirmBtnData(calendarConfirmUpdateInfo);
        }
        UBTLogUtil.logDevTrace("o_hotel_selectCalendar", null);
        // The trace holds both formatted dates, plus the check-in date in epoch milliseconds
        // parsed back from its string.
        HashMap hashMap = new HashMap();
        hashMap.put("checkIn", checkIn);
        hashMap.put("checkOut", checkOut);
        hashMap.put("startDate", Long.valueOf(DateUtil.getCalendarByDateStr(checkIn).getTimeInMillis()));
        HotelActionLogUtil.logTrace("o_hotel_selectCalender_trace", hashMap);
    }

    /**
     * Returns true only when the session attribute is an Integer equal to 1; a missing key, a null
     * value or any other type gives false.
     */
    private boolean isConfirmButtonContained() {
        if (ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 9) != null) {
            return ((Boolean) ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 9).accessFunc(9, new Object[0], this)).booleanValue();
        }
        if (Session.getSessionInstance().hasAttribute("CALENDAR_CONTAIN_CONFIRM_BUTTON")) {
            Object attribute = Session.getSessionInstance().getAttribute("CALENDAR_CONTAIN_CONFIRM_BUTTON");
            if (attribute != null && (attribute instanceof Integer)) {
                return 1 == ((Integer) attribute).intValue();
            }
        }
        return false;
    }

    /**
     * After the base class handles the check-out tap, updates the tips and tags. The selection is
     * posted on CtripEventBus here only when the calendar has no confirm button and the new
     * calendar view is off; otherwise onConfirmButtonClickCallBack posts it when the user
     * confirms.
     */
    @Override
    public void onRightDataSelected(CtripCalendarSelectModel ctripCalendarSelectModel) {
        if (ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 10) != null) {
            ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 10).accessFunc(10, new Object[]{ctripCalendarSelectModel}, this);
            return;
        }
        super.onRightDataSelected(ctripCalendarSelectModel);
        if (ctripCalendarSelectModel != null) {
            rightDataSelected(ctripCalendarSelectModel.leftSelectDate, ctripCalendarSelectModel.rightSelectDate);
        }
        if (!isConfirmButtonContained() && !HotelUtils.isHitNewCalendarView()) {
            CtripEventBus.post(ctripCalendarSelectModel);
        }
    }

    /**
     * True only when both dates are given, isNextDayCheckIn is set, and check-out is exactly one
     * day after check-in under DateUtil's comparison. Example: with today the 11th and check-in
     * the 10th, check-out on the 11th gives true and the noon check-out tag, while check-out on
     * the 12th gives false.
     */
    private boolean isNextDayStay(Calendar calendar, Calendar calendar2) {
        Calendar calendar3;
        if (ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 11) != null) {
            return ((Boolean) ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 11).accessFunc(11, new Object[]{calendar, calendar2}, this)).booleanValue();
        } else if (calendar == null || calendar2 == null || (calendar3 = DateUtil.calculateCalendar(calendar, 5, 1)) == null || !this.isNextDayCheckIn || !DateUtil.firstCalendarEquleSecondCalendar(calendar3, calendar2, 2)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * After the base view setup, sends any price request stored in the session.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        if (ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 12) != null) {
            ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 12).accessFunc(12, new Object[]{view, bundle}, this);
            return;
        }
        super.onViewCreated(view, bundle);
        loadPriceCalendarFromSession();
    }

    /**
     * If the session holds a HotelPriceCalendarRequest, turns on isHitTest mode and sends the
     * request with the dates it already carries; otherwise nothing is requested.
     */
    private void loadPriceCalendarFromSession() {
        if (ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 13) != null) {
            ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 13).accessFunc(13, new Object[0], this);
        } else if (Session.getSessionInstance().hasAttribute("HOTEL_DETAIL_PRICE_CALENDAR_KEY")) {
            Object attribute = Session.getSessionInstance().getAttribute("HOTEL_DETAIL_PRICE_CALENDAR_KEY");
            if (attribute != null && (attribute instanceof HotelPriceCalendarRequest)) {
                this.isHitTest = true;
                sendPriceCalendarRequest((HotelPriceCalendarRequest) attribute);
            }
        }
    }

    /**
     * Reuses the session's HotelPriceCalendarRequest and overwrites its check-in and check-out
     * dates before sending. The object stored under the session key therefore carries the new
     * dates for any later reader. Does nothing when the session has no such request.
     */
    private void requestPriceCalendar(String checkIn, String checkOut) {
        if (ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 14) != null) {
            ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 14).accessFunc(14, new Object[]{checkIn, checkOut}, this);
        } else if (Session.getSessionInstance().hasAttribute("HOTEL_DETAIL_PRICE_CALENDAR_KEY")) {
            Object attribute = Session.getSessionInstance().getAttribute("HOTEL_DETAIL_PRICE_CALENDAR_KEY");
            if (attribute != null && (attribute instanceof HotelPriceCalendarRequest)) {
                this.isHitTest = true;
                HotelPriceCalendarRequest hotelPriceCalendarRequest = (HotelPriceCalendarRequest) attribute;
                hotelPriceCalendarRequest.checkInDate = checkIn;
                hotelPriceCalendarRequest.checkOutDate = checkOut;
                sendPriceCalendarRequest(hotelPriceCalendarRequest);
            }
        }
    }

    /**
     * Passes HotelUtils a message with code 1 obtained from handler; handleMessage applies a
     * message with that code only when its obj is a HotelPriceCalendarResponse.
     */
    private void sendPriceCalendarRequest(HotelPriceCalendarRequest hotelPriceCalendarRequest) {
        if (ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 15) != null) {
            ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 15).accessFunc(15, new Object[]{hotelPriceCalendarRequest}, this);
        } else {
            HotelUtils.requestHotelPriceCalendar(hotelPriceCalendarRequest, this.handler.obtainMessage(1), getContext());
        }
    }

    /**
     * Stores a new response and paints every priced cell with price text, a low-price tag on the
     * lowest price, stay tags and the today mark, laid out according to isHitTest. Cells whose
     * date has no entry keep their current text.
     */
    private void applyPriceCalendar(HotelPriceCalendarResponse hotelPriceCalendarResponse) {
        if (ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 16) != null) {
            ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 16).accessFunc(16, new Object[]{hotelPriceCalendarResponse}, this);
            return;
        }
        CtripCalendarModel ctripCalendarModel = (CtripCalendarModel) this.mExtraData.getSerializable("key_CtripCalendarModel");
        if (ctripCalendarModel == null) {
            return;
        }
        Calendar currentDate = ctripCalendarModel.getCurrentDate();
        Calendar mReturnSelectedDate = ctripCalendarModel.getmReturnSelectedDate();
        Calendar mSelectedDate = ctripCalendarModel.getmSelectedDate();
        String tag = ctripCalendarModel.getTag();
        // The loop looks dates up in the response's own list, while the field copy serves the
        // other methods.
        ArrayList<HotelPriceCalendarInfo> priceInfos = hotelPriceCalendarResponse.priceCalendarInfo;
        this.priceCalendarResponse = hotelPriceCalendarResponse;
        // The stored list is replaced before the empty check, so an empty response still clears
        // old entries. That early return leaves isPriceRequesting and the grid as they were.
        this.priceCalendarInfos.clear();
        if (hotelPriceCalendarResponse.priceCalendarInfo != null) {
            this.priceCalendarInfos.addAll(hotelPriceCalendarResponse.priceCalendarInfo);
        }
        if (CollectionUtils.isListEmpty(priceInfos)) {
            return;
        }
        // Example: prices 300, 280 and 280 give a lowest of 280 and allSame false, so both 280
        // cells get the low-price treatment. Prices that are all 300 give allSame true, and no
        // cell does.
        String lowestPrice = findLowestPrice(priceInfos);
        boolean allSame = isAllPricesSame(priceInfos);
        Iterator it = this.allDates.iterator();
        while (it.hasNext()) {
            ArrayList dateRow = (ArrayList) it.next();
            Iterator it2 = dateRow.iterator();
            while (it2.hasNext()) {
                CalendarSelectViewHelper.CalendarModel calendarModel = (CalendarSelectViewHelper.CalendarModel) it2.next();
                Calendar calendar = calendarModel.getCalendar();
                HotelPriceCalendarInfo priceInfo = findPriceInfo(priceInfos, calendar);
                if (priceInfo != null) {
                    // An entry with an empty minPriceBeforeTax shows a dash instead of a price.
                    boolean hasPrice = true ^ StringUtil.emptyOrNull(priceInfo.minPriceBeforeTax);
                    if (this.isHitTest) {
                        if (hasPrice) {
                            calendarModel.setLabel(" ");
                            calendarModel.setLabelColor(Color.parseColor("#FF999999"));
                            calendarModel.setPrice(String.format("¥%s", new Object[]{priceInfo.minPriceBeforeTax}));
                            // The highlight colour goes only to the lowest price, and only when
                            // the prices differ.
                            calendarModel.setPriceColor((!priceInfo.minPriceBeforeTax.equals(lowestPrice) || allSame) ? CtripWeekViewBase.PRICE_NOMAL_COLOR : CtripWeekViewBase.PRICE_DEFAULT);
                            // With no request pending, the low-price tag skips the model's
                            // check-in and check-out cells, whose labels get the stay tag below.
                            // While a request is pending, it skips only the tapped check-in date.
                            if (!this.isPriceRequesting) {
                                if ((mSelectedDate == null || mSelectedDate.compareTo(calendarModel.getCalendar()) != 0) && ((mReturnSelectedDate == null || mReturnSelectedDate.compareTo(calendarModel.getCalendar()) != 0) && priceInfo.minPriceBeforeTax.equals(lowestPrice) && !allSame)) {
                                    calendarModel.setLabel("低价");
                                    calendarModel.setLabelColor(Color.parseColor("#ff3513"));
                                }
                            } else if ((this.leftSelectedDate == null || this.leftSelectedDate.compareTo(calendarModel.getCalendar()) != 0) && priceInfo.minPriceBeforeTax.equals(lowestPrice) && !allSame) {
                                calendarModel.setLabel("低价");
                                calendarModel.setLabelColor(Color.parseColor("#ff3513"));
                            }
                        } else {
                            calendarModel.setLabel(" ");
                            calendarModel.setLabelColor(Color.parseColor("#FF999999"));
                            calendarModel.setPrice("-");
                            calendarModel.setPriceColor(Color.parseColor("#333333"));
                        }
                        // Stay tags overwrite the label last, and only when no request is pending,
                        // so right after a fresh tap the tapped date keeps a blank label.
                        if (!this.isPriceRequesting) {
                            if (mSelectedDate != null && mSelectedDate.compareTo(calendarModel.getCalendar()) == 0) {
                                calendarModel.setLabel("isTodayBeforeDawn".equals(tag) ? "凌晨入住" : "入住");
                            } else if (mReturnSelectedDate != null && mReturnSelectedDate.compareTo(calendarModel.getCalendar()) == 0) {
                                calendarModel.setLabel(isNextDayStay(mSelectedDate, mReturnSelectedDate) ? "中午离店" : "离店");
                            }
                        }
                    } else {
                        // Outside isHitTest, the price goes to the label slot, red for the lowest
                        // price and blue otherwise, with no allSame check. The price slot holds
                        // the stay tags.
                        if (hasPrice) {
                            calendarModel.setPrice(" ");
                            calendarModel.setPriceColor(Color.parseColor("#FF999999"));
                            calendarModel.setLabel(String.format("¥%s", new Object[]{priceInfo.minPriceBeforeTax}));
                            calendarModel.setLabelColor(priceInfo.minPriceBeforeTax.equals(lowestPrice) ? Color.parseColor("#ff3513") : Color.parseColor("#0086F6"));
                        } else {
                            calendarModel.setPrice(" ");
                            calendarModel.setPriceColor(Color.parseColor("#FF999999"));
                            calendarModel.setLabel("-");
                            calendarModel.setLabelColor(Color.parseColor("#333333"));
                        }
                        if (mSelectedDate != null && mSelectedDate.compareTo(calendarModel.getCalendar()) == 0) {
                            calendarModel.setPrice("isTodayBeforeDawn".equals(tag) ? "凌晨入住" : "入住");
                        } else if (mReturnSelectedDate != null && mReturnSelectedDate.compareTo(calendarModel.getCalendar()) == 0) {
                            calendarModel.setPrice(isNextDayStay(mSelectedDate, mReturnSelectedDate) ? "中午离店" : "离店");
                        }
                    }
                    // Only priced cells are marked as today here.
                    if (currentDate != null && currentDate.compareTo(calendarModel.getCalendar()) == 0) {
                        calendarModel.setToday(true);
                    }
                }
            }
        }
        // The adapter is told about the change only when it exists; the pending flag is cleared in
        // either case.
        if (this.weeksAdapter != null) {
            requestAdapterDataChange();
        }
        this.isPriceRequesting = false;
    }

    /**
     * Repaints a cached response in the isHitTest layout without stay tags, selected-date
     * exclusions or today marks, and without touching isPriceRequesting. Every lowest-price cell
     * gets the low-price tag when the prices differ, and an entry without a price shows a blue
     * dash.
     */
    private void applyPriceCalendarSimple(HotelPriceCalendarResponse hotelPriceCalendarResponse) {
        if (ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 17) != null) {
            ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 17).accessFunc(17, new Object[]{hotelPriceCalendarResponse}, this);
            return;
        }
        if ((CtripCalendarModel) this.mExtraData.getSerializable("key_CtripCalendarModel") == null) {
            return;
        }
        ArrayList<HotelPriceCalendarInfo> priceInfos = hotelPriceCalendarResponse.priceCalendarInfo;
        this.priceCalendarResponse = hotelPriceCalendarResponse;
        this.priceCalendarInfos.clear();
        this.priceCalendarInfos.addAll(hotelPriceCalendarResponse.priceCalendarInfo);
        if (CollectionUtils.isListEmpty(priceInfos)) {
            return;
        }
        String lowestPrice = findLowestPrice(priceInfos);
        boolean allSame = isAllPricesSame(priceInfos);
        Iterator it = this.allDates.iterator();
        while (it.hasNext()) {
            ArrayList dateRow = (ArrayList) it.next();
            Iterator it2 = dateRow.iterator();
            while (it2.hasNext()) {
                CalendarSelectViewHelper.CalendarModel calendarModel = (CalendarSelectViewHelper.CalendarModel) it2.next();
                HotelPriceCalendarInfo priceInfo = findPriceInfo(priceInfos, calendarModel.getCalendar());
                if (priceInfo != null) {
                    if (!StringUtil.emptyOrNull(priceInfo.minPriceBeforeTax)) {
                        calendarModel.setLabel(" ");
                        calendarModel.setLabelColor(Color.parseColor("#FF999999"));
                        calendarModel.setPrice(String.format("¥%s", new Object[]{priceInfo.minPriceBeforeTax}));
                        calendarModel.setPriceColor((!priceInfo.minPriceBeforeTax.equals(lowestPrice) || allSame) ? CtripWeekViewBase.PRICE_NOMAL_COLOR : CtripWeekViewBase.PRICE_DEFAULT);
                        if (priceInfo.minPriceBeforeTax.equals(lowestPrice) && !allSame) {
                            calendarModel.setLabel("低价");
                            calendarModel.setLabelColor(Color.parseColor("#ff3513"));
                        }
                    } else {
                        calendarModel.setLabel(" ");
                        calendarModel.setLabelColor(Color.parseColor("#FF999999"));
                        calendarModel.setPrice("-");
                        calendarModel.setPriceColor(Color.parseColor("#0086F6"));
                    }
                }
            }
        }
        if (this.weeksAdapter != null) {
            requestAdapterDataChange();
        }
    }

    /**
     * Returns the original string of the first entry with the smallest positive integer value, or
     * an empty string when no entry qualifies. Null entries, empty prices and values that
     * StringUtil.toInt turns into zero or less are skipped. Example: "0", "350", "320", "320"
     * returns the first "320".
     */
    private String findLowestPrice(ArrayList<HotelPriceCalendarInfo> priceInfos) {
        if (ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 18) != null) {
            return (String) ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 18).accessFunc(18, new Object[]{priceInfos}, this);
        }
        String lowestPrice = "";
        // Only values below this start value can become the lowest.
        int lowestValue = 1073741823;
        for (HotelPriceCalendarInfo hotelPriceCalendarInfo : priceInfos) {
            if (hotelPriceCalendarInfo != null && !StringUtil.emptyOrNull(hotelPriceCalendarInfo.minPriceBeforeTax)) {
                int value = StringUtil.toInt(hotelPriceCalendarInfo.minPriceBeforeTax);
                if (value > 0 && value < lowestValue) {
                    lowestValue = value;
                    lowestPrice = hotelPriceCalendarInfo.minPriceBeforeTax;
                }
            }
        }
        return lowestPrice;
    }

    /**
     * Linear search for the first entry whose date string equals the cell's date in DateUtil
     * format 6. Returns null for a null date, an empty formatted date or no match.
     */
    private HotelPriceCalendarInfo findPriceInfo(ArrayList<HotelPriceCalendarInfo> priceInfos, Calendar calendar) {
        if (ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 19) != null) {
            return (HotelPriceCalendarInfo) ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 19).accessFunc(19, new Object[]{priceInfos, calendar}, this);
        } else if (calendar == null) {
            return null;
        } else {
            String dateKey = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6);
            if (StringUtil.emptyOrNull(dateKey)) {
                return null;
            }
            for (HotelPriceCalendarInfo hotelPriceCalendarInfo : priceInfos) {
                if (hotelPriceCalendarInfo != null && dateKey.equals(hotelPriceCalendarInfo.date)) {
                    return hotelPriceCalendarInfo;
                }
            }
            return null;
        }
    }

    /**
     * Removes the session keys that turn on price mode, so the next calendar starts without them.
     * It also clears the pending-request flag and drops queued handler messages, so a late
     * response is not painted into this fragment.
     */
    @Override
    public void onDestroy() {
        if (ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 20) != null) {
            ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 20).accessFunc(20, new Object[0], this);
            return;
        }
        super.onDestroy();
        Session.getSessionInstance().removeAttribute("HOTEL_DETAIL_PRICE_CALENDAR_KEY");
        Session.getSessionInstance().removeAttribute("HOTEL_DETAIL_PRICE_CALENDAR_HIT_TEST");
        this.isPriceRequesting = false;
        Handler handler2 = this.handler;
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages((Object) null);
        }
    }

    /**
     * Compares the integer value of each non-empty entry with the value of the first entry; null
     * and empty entries are skipped. An empty list returns true. Example: "300", "", "300" gives
     * true, and "300", "280" gives false.
     */
    private boolean isAllPricesSame(ArrayList<HotelPriceCalendarInfo> priceInfos) {
        if (ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 21) != null) {
            return ((Boolean) ASMUtils.getInterface("1787e3d0ac643ba8f2a050226607801e", 21).accessFunc(21, new Object[]{priceInfos}, this)).booleanValue();
        }
        boolean allSame = true;
        for (int i = 0; i < priceInfos.size(); i++) {
            if (!(priceInfos.get(i) == null || StringUtil.emptyOrNull(priceInfos.get(i).minPriceBeforeTax) || StringUtil.toInt(priceInfos.get(0).minPriceBeforeTax) == StringUtil.toInt(priceInfos.get(i).minPriceBeforeTax))) {
                allSame = false;
                break;
            }
        }
        return allSame;
    }
}
