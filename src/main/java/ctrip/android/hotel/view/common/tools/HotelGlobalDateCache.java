/*
 * Process-wide holder of the chosen hotel check-in and check-out date strings. getInstance creates
 * the single instance under a fair lock, and construction loads saved dates from the hotel
 * database, replacing an invalid pair with today and tomorrow. update normalizes the dates from a
 * HotelPageCacheBean, stores them in the fields, queues a trace log on ThreadPool and saves the
 * bean through HotelInquireUtils; hasDateChanged and the getters read those same fields. Each
 * method first offers its call to an ASMUtils.getInterface handler and skips its own body when one
 * is returned.
 */
package ctrip.android.hotel.view.common.tools;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.android.hotel.monitor.logubt.HotelActionLogUtil;
import ctrip.android.hotel.storage.database.HotelDBUtils;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.framework.model.HotelPageCacheBean;
import ctrip.foundation.util.CtripTime;
import ctrip.foundation.util.DateUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class HotelGlobalDateCache {
    /**
     * Both fields start as empty strings and are written by loadSavedDates and update; no lock
     * guards these writes.
     */
    private String checkInDate;
    private String checkOutDate;

    private static HotelGlobalDateCache instance = null;
    /**
     * The fair lock guards only creation of the instance, not reads or writes of the date fields.
     */
    private static Lock dateLock = new ReentrantLock(true);

    private HotelGlobalDateCache() {
        checkInDate = "";
        checkOutDate = "";
        loadSavedDates();
    }

    private void loadSavedDates() {
        if (ASMUtils.getInterface("26b80d3b0088b11d6dab516a3d6d0ac4",1)!=null)
        {
            ASMUtils.getInterface("26b80d3b0088b11d6dab516a3d6d0ac4",1).accessFunc(1,new Object[]{},this);
            return;
        }
        // With no saved map, both dates stay empty, and hasDateChanged then always returns false.
        HashMap<String, String> dataMap = HotelDBUtils.getHotelUserInfoPageMap("Ctrip&NonMember%Record", ctrip.android.hotel.framework.HotelGlobalDateCache.RECORD_TAG_UNIFORM_KEY);
        if (dataMap != null) {
            //读取保存的日期

            checkInDate = dataMap.get("hotel_checkInDate") == null ? "" : dataMap.get("hotel_checkInDate");
            checkOutDate = dataMap.get("hotel_checkOutDate") == null ? "" : dataMap.get("hotel_checkOutDate");
            // An invalid or missing pair becomes today and tomorrow by CtripTime's current
            // calendar, both written with DateUtil format style 6.
            if (!HotelDateUtil.isValidCheckDate(checkInDate, checkOutDate)) {
                Calendar currentCalendar = CtripTime.getCurrentCalendar();
                checkInDate = DateUtil.getCalendarStrBySimpleDateFormat(currentCalendar, 6);
                checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(currentCalendar, Calendar.DAY_OF_MONTH, 1), 6);
            }
        }
    }

    public static HotelGlobalDateCache getInstance() {
        if (ASMUtils.getInterface("26b80d3b0088b11d6dab516a3d6d0ac4",2)!=null)
        {
            return (HotelGlobalDateCache) ASMUtils.getInterface("26b80d3b0088b11d6dab516a3d6d0ac4",2).accessFunc(2,new Object[]{},null);
        }
        dateLock.lock();
        try {
            // Checked under the lock so that concurrent first calls build a single instance; the
            // instance is returned after unlocking.
            if (null == instance) {
                instance = new HotelGlobalDateCache();
            }
        } finally {
            dateLock.unlock();
        }
        return instance;
    }

    public boolean hasDateChanged(String checkIn, String checkOut) {
        if (ASMUtils.getInterface("26b80d3b0088b11d6dab516a3d6d0ac4",3)!=null)
        {
            return (boolean) ASMUtils.getInterface("26b80d3b0088b11d6dab516a3d6d0ac4",3).accessFunc(3,new Object[]{checkIn, checkOut},this);
        }
        // Compares the concatenated pairs case-insensitively, so only the combined text matters. A
        // null argument is appended as the text "null", so it never looks empty. If either
        // concatenation is empty, the result is false, for example before any dates are loaded.
        StringBuilder now = new StringBuilder();
        now.append(checkIn);
        now.append(checkOut);
        StringBuilder old = new StringBuilder();
        old.append(checkInDate);
        old.append(checkOutDate);
        if (now.length() > 0 && old.length() > 0) {
            if (now.toString().equalsIgnoreCase(old.toString())){
                return false;
            }else {
                return true;
            }
        }
        return false;
    }

    public void update(final HotelPageCacheBean hotelPageCacheBean, final String from) {
        if (ASMUtils.getInterface("26b80d3b0088b11d6dab516a3d6d0ac4",4)!=null)
        {
            ASMUtils.getInterface("26b80d3b0088b11d6dab516a3d6d0ac4",4).accessFunc(4,new Object[]{hotelPageCacheBean, from},this);
            return;
        }
        if (hotelPageCacheBean != null) {
            Calendar inCalendar;
            Calendar outCalendar;
            try {
                inCalendar = DateUtil.getCalendarByDateStr(hotelPageCacheBean.checkInDate);
                outCalendar = DateUtil.getCalendarByDateStr(hotelPageCacheBean.checkOutDate);
                // Both dates are re-rendered with format style 6; if either comes out empty, the
                // fields are left unchanged and nothing is logged or saved.
                final String inDateStr = DateUtil.getCalendarStrBySimpleDateFormat(inCalendar, 6);
                final String outDateStr = DateUtil.getCalendarStrBySimpleDateFormat(outCalendar, 6);
                if (!TextUtils.isEmpty(inDateStr) && !TextUtils.isEmpty(outDateStr)) {
                    checkInDate = inDateStr;
                    checkOutDate = outDateStr;
                    // log; the old saved dates are read before the task is queued.
                    final Map<String, String> oldDateList = ctrip.android.hotel.framework.db.HotelDBExecuteManager.INSTANCE.getHotelUniformData();
                    ThreadPool.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (ASMUtils.getInterface("4ab01d35a17d9ba0eeae8c9a18d63fca",1)!=null)
                            {
                                ASMUtils.getInterface("4ab01d35a17d9ba0eeae8c9a18d63fca",1).accessFunc(1,new Object[0],this);
                                return;
                            }
                            // The task reads the fields when it runs, not when it is queued, so a
                            // later update that lands first shows up in this log.
                            Map<String, String> traceData = new HashMap<String, String>();
                            traceData.put("checkin", checkInDate);
                            traceData.put("checkout", checkOutDate);
                            traceData.put("oldcheckin", oldDateList.get("hotel_checkInDate") == null ? "" : oldDateList.get("hotel_checkInDate"));
                            traceData.put("oldcheckout", oldDateList.get("hotel_checkOutDate") == null ? "" : oldDateList.get("hotel_checkOutDate"));
                            // from is put in the log as the reason, followed by " updated.".
                            traceData.put("reason", from + " updated.");
                            HotelActionLogUtil.logTrace("o_hotel_date_change", traceData);
                        }
                    });
                    // Saving happens on the calling thread right after queuing, which may be
                    // before the trace task runs.
                    HotelInquireUtils.saveHotelUniformData(hotelPageCacheBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getCheckInDate() {
        if (ASMUtils.getInterface("26b80d3b0088b11d6dab516a3d6d0ac4",5)!=null)
        {
            return (String) ASMUtils.getInterface("26b80d3b0088b11d6dab516a3d6d0ac4",5).accessFunc(5,new Object[]{},this);
        }
        // Returns the empty string until loadSavedDates or update has stored a date.
        return checkInDate;
    }

    public String getCheckOutDate() {
        if (ASMUtils.getInterface("26b80d3b0088b11d6dab516a3d6d0ac4",6)!=null)
        {
            return (String) ASMUtils.getInterface("26b80d3b0088b11d6dab516a3d6d0ac4",6).accessFunc(6,new Object[]{},this);
        }
        return checkOutDate;
    }
}
