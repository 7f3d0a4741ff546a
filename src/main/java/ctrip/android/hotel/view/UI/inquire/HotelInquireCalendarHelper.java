/*
 * Keeps the check-in and check-out dates in the shared cache bean in line with the double-date
 * calendar. showCalendar creates a pending handler that opens the calendar with options built from
 * the bean. onCalendarSelected passes the picked dates back to that handler, which writes them
 * into the bean, logs them and republishes them to the global date cache. ensureValidDates and
 * validateDates reset the stored dates to the city's current date when the check-in date fails
 * validation. Each method other than the two constructors first defers to a registered dispatcher
 * entry and skips its own body when one exists.
 */
package ctrip.android.hotel.view.UI.inquire;

import android.app.Activity;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.HotelDoubleCalenarOptions;
import ctrip.android.hotel.framework.HotelGlobalDateCache;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.framework.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.framework.utils.HotelDateUtil;
import ctrip.android.hotel.view.UI.utils.HotelDoubleCalenarUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.base.ui.ctcalendar.CtripCalendarSelectModel;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class HotelInquireCalendarHelper {

    /**
     * Shared with the page: every date change made here is written into this bean, which also
     * supplies the city, the coordinates and the before-dawn flag.
     */
    private HotelInquireMainCacheBean cacheBean;

    /**
     * Set by showCalendar and cleared by onCalendarSelected, so a selection result reaches a
     * handler only if it arrives after a showCalendar call and before any other result.
     */
    private DoubleCalendarHandler calendarHandler;

    public HotelInquireCalendarHelper(HotelInquireMainCacheBean cacheBean) {
        this.cacheBean = cacheBean;
    }

    public void showCalendar(Activity activity, boolean canChooseToday) {
        // When the dispatcher has an entry for this method, the call goes to it with the flag
        // packed as a byte (1 for true) and the body below is skipped; the same pattern opens each
        // method here.
        if (ASMUtils.getInterface("b36d675680c28a5c517100390c6d3bcf", 1) != null) {
            ASMUtils.getInterface("b36d675680c28a5c517100390c6d3bcf", 1).accessFunc(1,
                    new Object[]{activity, new Byte(canChooseToday ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // A new handler replaces any earlier pending one, so only the most recently opened
        // calendar receives the result.
        calendarHandler = new DoubleCalendarHandler(canChooseToday);
        calendarHandler.openCalendar(activity);
    }

    public void onCalendarSelected(CtripCalendarSelectModel selectModel) {
        if (ASMUtils.getInterface("b36d675680c28a5c517100390c6d3bcf", 2) != null) {
            ASMUtils.getInterface("b36d675680c28a5c517100390c6d3bcf", 2).accessFunc(2, new Object[]{selectModel},
                    this);
            return;
        }
        // A null model or no pending handler leaves the bean's dates unchanged; the handler is
        // cleared either way, so a repeated result cannot be applied twice.
        if (calendarHandler != null && selectModel != null) {
            calendarHandler.onDatesSelected(selectModel.leftSelectDate, selectModel.rightSelectDate);
        }
        calendarHandler = null;
    }

    private void goToCalendar(Activity activity) {
        if (ASMUtils.getInterface("b36d675680c28a5c517100390c6d3bcf", 4) != null) {
            ASMUtils.getInterface("b36d675680c28a5c517100390c6d3bcf", 4).accessFunc(4, new Object[]{activity}, this);
            return;
        }
        // Both cityModel and cityModelForCityList must be non-null here: the id and country come
        // from the first, the displayed name from the second.
        final HotelModelForCityList cityBean = cacheBean.cityModelForCityList;
        final HotelCity city = cacheBean.cityModel;
        boolean isOversea = city.countryEnum == CityModel.CountryEnum.Global;
        // Choosing today or yesterday is enabled when the bean is already in before-dawn mode or
        // HotelDateUtil reports midnight for the city; with the flag false and no midnight, it
        // stays disabled.
        HotelDoubleCalenarOptions options = new HotelDoubleCalenarOptions.Builder()
                .configCheckinDate(cacheBean.checkInDate)
                .configCheckOutDate(cacheBean.checkOutDate)
                .configHotelCityId(city.cityID)
                .configHotelCityName(cityBean.cityModel.cityName)
                .configIsOverseaHotel(isOversea)
                .configHotelLat(cacheBean.latitude)
                .configHotelLon(cacheBean.longitude)
                .configIsTodayBeforeDawn(cacheBean.isTodayBeforeDawn)
                .configIsCanChooseTodayYesterday((cacheBean.isTodayBeforeDawn
                        || HotelDateUtil.isCurrentDateMidnight(cacheBean.cityModel.cityID)) ? true : false)
                .build();
        // Cities with the Global country value hide the today marker; every other country value
        // shows it.
        options.isShowToday = !isOversea;
        HotelDoubleCalenarUtils.goToCheckDateDoubleCalendar(activity, options);
    }

    /**
     * One calendar session: openCalendar launches the picker, and onDatesSelected applies its
     * result to the outer helper's bean.
     */
    private class DoubleCalendarHandler {

        private boolean canChooseToday = true;

        public DoubleCalendarHandler(boolean canChooseToday) {
            this.canChooseToday = canChooseToday;
        }

        public void openCalendar(Activity activity) {
            if (ASMUtils.getInterface("e58e725a2676fe0ac7d5a5ea95a443f6", 1) != null) {
                ASMUtils.getInterface("e58e725a2676fe0ac7d5a5ea95a443f6", 1).accessFunc(1,
                        new Object[]{activity}, this);
                return;
            }
            goToCalendar(activity);
        }

        public void onDatesSelected(Calendar start, Calendar end) {
            if (ASMUtils.getInterface("e58e725a2676fe0ac7d5a5ea95a443f6", 2) != null) {
                ASMUtils.getInterface("e58e725a2676fe0ac7d5a5ea95a443f6", 2).accessFunc(2,
                        new Object[]{start, end}, this);
                return;
            }
            // Both dates are stored before the ordering check, so the before-dawn check and the
            // trace below see the new check-in.
            cacheBean.checkInDate = DateUtil.getCalendarStrBySimpleDateFormat(start, 6);
            cacheBean.checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(end, 6);
            // Check-out must be after check-in; otherwise default to a one-night stay
            if (!start.before(end)) {
                // Picking the same day twice, or an end before the start, yields a check-out one
                // day after the chosen check-in.
                Calendar defaultEnd = DateUtil.calculateCalendar(start, Calendar.DATE, 1);
                cacheBean.checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(defaultEnd, 6);
            }
            // Recomputed from the newly stored check-in, so the flag matches the selection rather
            // than the previous dates.
            cacheBean.isTodayBeforeDawn = HotelDoubleCalenarUtils.isTodayBeforDawn(cacheBean.checkInDate, cacheBean.cityModel.cityID);
            Map<String, Object> traceMap = new HashMap<>();
            Map<String, Object> userInfoMap = new HashMap<>();
            userInfoMap.put("checkInDate", cacheBean.checkInDate);
            userInfoMap.put("checkOutDate", cacheBean.checkOutDate);
            userInfoMap.put("isTodayBeforeDawn", cacheBean.isTodayBeforeDawn);
            UBTLogUtil.logDevTrace("c_calendar_selected", userInfoMap);
            // Filter presets and the global date cache update run last, once the bean holds its
            // final dates and flag.
            HotelInquireUtils.preSetCommonFilterRoot(cacheBean);
            HotelGlobalDateCache.getInstance().update(cacheBean, "hotel inquire Calendar Selected");
        }
    }

    /**
     * Delegates to validateDates with logAfterSet set to false.
     */
    void ensureValidDates(HotelCity cityModel) {
        if (ASMUtils.getInterface("b36d675680c28a5c517100390c6d3bcf", 6) != null) {
            ASMUtils.getInterface("b36d675680c28a5c517100390c6d3bcf", 6).accessFunc(6, new Object[]{cityModel}, this);
            return;
        }
        validateDates(cityModel, false);
    }

    void validateDates(HotelCity cityModel, boolean logAfterSet) {
        if (ASMUtils.getInterface("b36d675680c28a5c517100390c6d3bcf", 7) != null) {
            ASMUtils.getInterface("b36d675680c28a5c517100390c6d3bcf", 7).accessFunc(7,
                    new Object[]{cityModel, new Byte(logAfterSet ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // Only the check-in date and the before-dawn flag are tested for the city; when they pass,
        // both stored dates stay as they are.
        if (!HotelDateUtil.checkDateValid(cityModel.cityID, cacheBean.checkInDate, cacheBean.isTodayBeforeDawn)) {
            resetCheckDate(cityModel);
        }
    }

    void resetCheckDate(HotelCity cityModel) {
        if (ASMUtils.getInterface("b36d675680c28a5c517100390c6d3bcf", 8) != null) {
            ASMUtils.getInterface("b36d675680c28a5c517100390c6d3bcf", 8).accessFunc(8, new Object[]{cityModel}, this);
            return;
        }
        // The stay length is read from the old dates before they are overwritten below.
        int n = HotelUtil.getDayCount(cacheBean.checkInDate, cacheBean.checkOutDate,
                cacheBean.isTodayBeforeDawn);
        Calendar today = HotelCacheableDB.instance().getCurrentDateForHotel(cityModel.cityID,
                cityModel.countryEnum == CityModel.CountryEnum.Domestic, cacheBean.latitude, cacheBean.longitude);
        cacheBean.checkInDate = DateUtil.getCalendarStrBySimpleDateFormat(today, 6);
        // A zero count falls back to one night: a stored 3-night stay becomes today to today plus
        // 3, and a 0-day stay becomes today to tomorrow.
        Calendar tempCalendar = DateUtil.calculateCalendar(today, Calendar.DATE, n == 0 ? 1 : n);
        cacheBean.checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(tempCalendar, 6);
        // The reset always leaves before-dawn mode off, and the global cache update is tagged with
        // the page code followed by the method name.
        cacheBean.isTodayBeforeDawn = false;
        HotelGlobalDateCache.getInstance().update(cacheBean, cacheBean.getPageCode()
                + "resetCheckDate");
    }
}
