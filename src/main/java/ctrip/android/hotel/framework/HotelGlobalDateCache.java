/*
 * Keeps the hotel check-in and check-out dates shared across pages in one lazily built singleton
 * that holds two independent pairs. The normal pair is loaded from the database at creation and
 * saved back on each update. The universal-coupon pair lives only in memory and starts empty.
 * update writes one pair from a HotelPageCacheBean, hasDateChanged compares candidate dates with a
 * pair, and the getters read a pair back.
 */
package ctrip.android.hotel.framework;

import android.text.TextUtils;

import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.android.hotel.framework.db.HotelDBExecuteManager;
import ctrip.android.hotel.framework.model.HotelPageCacheBean;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.framework.utils.HotelDateUtil;
import ctrip.foundation.util.CtripTime;
import ctrip.foundation.util.DateUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class HotelGlobalDateCache {
    public static final String RECORD_TAG_UNIFORM_KEY = "hotel_uniform_key";
    public static final String CHECK_IN_DATE = "hotel_checkInDate";
    public static final String CHECK_OUT_DATE = "hotel_checkOutDate";
    private static HotelGlobalDateCache instance;
    /**
     * Fair lock guarding only the creation of the singleton; the date fields themselves are read
     * and written without it.
     */
    private static Lock lock = new ReentrantLock(true);
    private String checkInDate = "";
    private String checkOutDate = "";
    private String universalCheckInDate = "";
    private String universalCheckOutDate = "";

    private HotelGlobalDateCache(){
        loadSavedDates();
    }

    private void loadSavedDates(){
        //从记录里取入住、离店日期，记录无效时取今天和明天
        HashMap<String, String> cacheMap = HotelDBExecuteManager.INSTANCE.getHotelUserInfoPageMapV2("Ctrip&NonMember%Record", "hotel_uniform_key");

        // With no map from the database the normal pair stays empty. Otherwise missing entries
        // become empty strings, and a pair failing HotelDateUtil.isValidCheckDate is replaced by
        // today and tomorrow, formatted the same way update formats its dates.
        if(cacheMap != null) {
            checkInDate =  cacheMap.get(CHECK_IN_DATE) == null ? "" : cacheMap.get(CHECK_IN_DATE);
            checkOutDate =  cacheMap.get(CHECK_OUT_DATE) == null ? "" : cacheMap.get(CHECK_OUT_DATE);

            if (!HotelDateUtil.isValidCheckDate(checkInDate, checkOutDate)) {
                Calendar checkInCalendar = CtripTime.getCurrentCalendar();
                checkInDate = DateUtil.getCalendarStrBySimpleDateFormat(checkInCalendar,6);
                Calendar checkOutCalendar = DateUtil.calculateCalendar(checkInCalendar,
                        Calendar.DAY_OF_MONTH, 1);
                checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(checkOutCalendar,6);
            }
        }
    }

    /**
     * The first call builds the instance under the lock and so runs the database read on the
     * calling thread.
     */
    public static HotelGlobalDateCache getInstance(){
        lock.lock();
        try{
            if(instance == null){
                instance = new HotelGlobalDateCache();
            }
        }
        finally {
            lock.unlock();
        }
        return instance;
    }

    /**
     * Compares the concatenated candidate dates with the chosen stored pair, ignoring case. If
     * either concatenation is empty it reports no change, so before any universal update the
     * universal check always returns false. The pairs are joined without a separator, so in-date
     * "ab" with out-date "c" matches "a" with "bc".
     */
    public boolean hasDateChanged(boolean isUniversal,String checkin,String checkout){
        StringBuilder newDateBuilder = new StringBuilder();
        newDateBuilder.append(checkin);
        newDateBuilder.append(checkout);
        StringBuilder oldDateBuilder = new StringBuilder();
        if(isUniversal){
            oldDateBuilder.append(universalCheckInDate);
            oldDateBuilder.append(universalCheckOutDate);
        }else{
            oldDateBuilder.append(checkInDate);
            oldDateBuilder.append(checkOutDate);
        }
        if(newDateBuilder.length()>0 && oldDateBuilder.length()>0){
            return !newDateBuilder.toString().equalsIgnoreCase(oldDateBuilder.toString());
        }
        return false;
    }

    /**
     * Both bean dates are parsed and re-formatted so stored strings share one format. An empty
     * formatted string leaves both pairs unchanged. Any exception is swallowed, keeping whatever
     * fields were already assigned.
     */
    public void update(HotelPageCacheBean bean,final String reason){
        if(bean == null) return;
        try{
            Calendar calendarInDate = DateUtil.getCalendarByDateStr(bean.checkInDate);
            Calendar calendarOutDate = DateUtil.getCalendarByDateStr(bean.checkOutDate);

            String checkInDateStr = DateUtil.getCalendarStrBySimpleDateFormat(calendarInDate,
                    6);
            String checkOutDateStr = DateUtil.getCalendarStrBySimpleDateFormat(calendarOutDate,
                    6);

            if(TextUtils.isEmpty(checkInDateStr) || TextUtils.isEmpty(checkOutDateStr)){
                return;
            }

            // A universal-coupon bean updates only the in-memory universal pair; it is neither
            // traced nor persisted.
            if(bean.isUniversalCouponHotel()){
                universalCheckInDate = checkInDateStr;
                universalCheckOutDate = checkOutDateStr;
            }
            else {
                checkInDate = checkInDateStr;
                checkOutDate = checkOutDateStr;
                // The trace task reads checkInDate and checkOutDate when it runs, not when it is
                // queued. The old saved dates are read before the task is queued.
                final Map<String, String> cachePageMap = HotelDBExecuteManager.INSTANCE.getHotelUniformData();
                ThreadPool.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, String> logMap = new HashMap<>();
                        // The trace records the new and previous normal dates plus the caller's
                        // reason with " updated." appended.
                        logMap.put("checkin", checkInDate);
                        logMap.put("checkout", checkOutDate);
                        logMap.put("oldcheckin", cachePageMap.get(CHECK_IN_DATE) == null ? "" : cachePageMap.get(CHECK_IN_DATE));
                        logMap.put("oldcheckout", cachePageMap.get(CHECK_OUT_DATE) == null ? "" : cachePageMap.get(CHECK_OUT_DATE));
                        logMap.put("reason", reason + " updated.");
                        HotelActionLogUtil.logTrace("o_hotel_date_change", logMap);
                    }
                });
                // Saving only after the old map was read lets the trace report the dates stored
                // before this update.
                HotelDBExecuteManager.INSTANCE.saveHotelUniformData(bean);
            }
        }catch (Exception e){
        }
    }


    /**
     * Returns an empty string for the universal pair until update has seen a universal-coupon
     * bean.
     */
    public String getCheckInDate(boolean isNeedUniversal){
        if(isNeedUniversal){
            return universalCheckInDate;
        }
        else {
            return checkInDate;
        }
    }

    public String getCheckOutDate(boolean isNeedUniversal){
        if(isNeedUniversal){
            return universalCheckOutDate;
        }
        else {
            return checkOutDate;
        }
    }
}
