/*
 * Holds the hotel, location, coordinate, price and stay-date values that a map screen is set up
 * from, filled through the nested builder and read back through getters. Each builder setter
 * stores one value and returns the builder so calls can chain. build() then copies every stored
 * value onto a new config and, as its last step, resolves the stay dates. That step reads cityId,
 * oversea and todayBeforeDawn from the new config, so those must already be copied. Every method
 * first asks ASMUtils for a handler under a class-wide key and its own index; when one comes back,
 * that handler's accessFunc result replaces the method's own body.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.android.hotel.contract.model.HotelContentDictionaries;
import ctrip.android.hotel.contract.model.HotelDetailMapInfo;
import ctrip.android.hotel.contract.model.HotelpPlaceInformation;
import ctrip.android.hotel.framework.HotelGlobalDateCache;
import ctrip.android.hotel.framework.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.framework.utils.HotelDateUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * In the shown code, instances are filled only by HotelDetailMapConfigBuilder.build(), which
 * writes the private fields directly. No setters are declared, so the class's own methods change
 * no field after that step except checkInDate and checkOutDate, which resolveStayDates writes
 * during build().
 */
public class HotelDetailMapInitConfig implements Serializable {
    private int hotelId;
    private int cityId;
    private int poiType;
    private int hotelDataType;
    private int hotelPageType;
    private String hotelName;
    private String hotelAddress;
    private String cityName;
    private boolean oversea;
    private boolean fromUrl;
    private boolean fromMyCtrip;
    /**
     * Never copied straight from the builder; resolveStayDates writes this and checkOutDate after
     * checking or replacing the builder's strings.
     */
    private String checkInDate;
    private String checkOutDate;
    private String poiLocation;
    private boolean orderDetail;
    /**
     * Defaults to -1, as the builder's field does, and build() always copies the builder's value,
     * so -1 arrives here whenever buildPoiTabIndex is never called.
     */
    private int poiTabIndex = -1;
    private String sosoUrl;
    private String hotelEnName;
    private String startPointName;
    /**
     * Passed to HotelDateUtil.checkDateValid in resolveStayDates together with cityId, so it
     * affects whether the given check-in date is accepted.
     */
    private boolean todayBeforeDawn;
    /**
     * Starts as an empty string, but build() overwrites it with the builder's value, which is null
     * if buildTelphone(null) was called.
     */
    private String telphone = "";
    private HotelContentDictionaries startPriceSale;
    //高德/百度/国际坐标系数据
    private BasicCoordinate startCoordinate;
    /**
     * Replaced in build() by the builder's own list reference, so this initial empty list is only
     * kept on instances not made through the builder.
     */
    private List<HotelpPlaceInformation> placeList = new ArrayList<>();
    private BasicCoordinate bdCoordinate;
    private BasicCoordinate gdCoordinate;
    private BasicCoordinate ggCoordinate;
    private String localAddress;
    private String firstLineText;
    private String firstLineIconUrl;
    private String startPrice;
    private HotelDetailMapInfo detailMapInfo;
    private String hotelCnName;
    /**
     * Copied from the builder, where it also defaults to false.
     */
    private boolean anchoreTraffic = false;


    /**
     * Pattern shared by every method in this file: getInterface is asked for a handler using this
     * class's key and the method's own index (1 here). If one is returned, its accessFunc is
     * called with the same index, the arguments packed in an Object array and this; the cast
     * result is returned instead of the field. getInterface is called twice, once to test and once
     * to use.
     */
    public boolean isFromUrl() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 1) != null) {
            return (boolean) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 1).accessFunc(1, new Object[0], this);
        }
        return fromUrl;
    }

    public String getHotelName() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 2) != null) {
            return (String) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 2).accessFunc(2, new Object[0], this);
        }
        return hotelName;
    }

    /**
     * Returns the value given to buildHotelCNName; it is kept apart from hotelName and
     * hotelEnName, and none of the three falls back to another.
     */
    public String getHotelCNName() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 3) != null) {
            return (String) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 3).accessFunc(3, new Object[0], this);
        }
        return hotelCnName;
    }

    /**
     * Unlike most getters here, this one never hands back null from the field itself.
     */
    public String getHotelAddress() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 4) != null) {
            return (String) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 4).accessFunc(4, new Object[0], this);
        }
        // When StringUtil.emptyOrNull reports the stored address as empty or null, an empty string
        // is returned instead, so callers can append or measure it without a null check.
        if (StringUtil.emptyOrNull(hotelAddress)) {
            return "";
        }
        return hotelAddress;
    }

    public int getHotelId() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 5) != null) {
            return (int) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 5).accessFunc(5, new Object[0], this);
        }
        return hotelId;
    }

    public int getCityId() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 6) != null) {
            return (int) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 6).accessFunc(6, new Object[0], this);
        }
        return cityId;
    }

    public int getPoiType() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 7) != null) {
            return (int) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 7).accessFunc(7, new Object[0], this);
        }
        return poiType;
    }

    public boolean isOversea() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 8) != null) {
            return (boolean) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 8).accessFunc(8, new Object[0], this);
        }
        return oversea;
    }

    public int getHotelDataType() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 9) != null) {
            return (int) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 9).accessFunc(9, new Object[0], this);
        }
        return hotelDataType;
    }

    public boolean isFromMyCtrip() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 10) != null) {
            return (boolean) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 10).accessFunc(10, new Object[0], this);
        }
        return fromMyCtrip;
    }

    /**
     * Returns the start coordinate exactly as passed to buildStartCoordinate. It is not taken from
     * the BD, GD or GG coordinates, so it stays null unless set directly.
     */
    public BasicCoordinate getStartCoordinate() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 11) != null) {
            return (BasicCoordinate) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 11).accessFunc(11, new Object[0], this);
        }
        return startCoordinate;
    }

    /**
     * Returns the date string produced by resolveStayDates, not necessarily the one given to
     * buildCheckInDate. When the given date failed validation, this holds the formatted current
     * date for the hotel instead.
     */
    public String getCheckInDate() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 12) != null) {
            return (String) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 12).accessFunc(12, new Object[0], this);
        }
        return checkInDate;
    }

    /**
     * Set together with the check-in date. When the check-in was replaced, this is one day after
     * the replacement date, whatever check-out was passed in.
     */
    public String getCheckOutDate() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 13) != null) {
            return (String) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 13).accessFunc(13, new Object[0], this);
        }
        return checkOutDate;
    }

    /**
     * Returns the same list object the builder held, not a copy. Changes made through it are seen
     * by this config, by the builder and by any other config built from that builder. It is null
     * if buildPlaceList(null) was called.
     */
    public List<HotelpPlaceInformation> getPlaceList() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 14) != null) {
            return (List<HotelpPlaceInformation>) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 14).accessFunc(14, new Object[0], this);
        }
        return placeList;
    }

    /**
     * Filled from buildHotelMinPrice, so the builder's "min price" and this "start price" are one
     * value.
     */
    public String getStartPrice() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 15) != null) {
            return (String) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 15).accessFunc(15, new Object[0], this);
        }
        return startPrice;
    }

    /**
     * Filled from buildHotelMinPriceSale; returned as the same object reference that was passed
     * in.
     */
    public HotelContentDictionaries getStartPriceSale() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 16) != null) {
            return (HotelContentDictionaries) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 16).accessFunc(16, new Object[0], this);
        }
        return startPriceSale;
    }

    public String getSosoUrl() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 17) != null) {
            return (String) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 17).accessFunc(17, new Object[0], this);
        }
        return sosoUrl;
    }

    /**
     * -1 means no tab index was supplied through the builder.
     */
    public int getPoiTabIndex() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 18) != null) {
            return (int) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 18).accessFunc(18, new Object[0], this);
        }
        return poiTabIndex;
    }

    public int getHotelPageType() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 19) != null) {
            return (int) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 19).accessFunc(19, new Object[0], this);
        }
        return hotelPageType;
    }

    /**
     * Can be the empty-string default or null, depending on whether and how buildTelphone was
     * called.
     */
    public String getTelphone() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 20) != null) {
            return (String) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 20).accessFunc(20, new Object[0], this);
        }
        return telphone;
    }

    public boolean isTodayBeforeDawn() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 21) != null) {
            return (boolean) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 21).accessFunc(21, new Object[0], this);
        }
        return todayBeforeDawn;
    }

    public boolean isOrderDetail() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 22) != null) {
            return (boolean) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 22).accessFunc(22, new Object[0], this);
        }
        return orderDetail;
    }

    public String getCityName() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 23) != null) {
            return (String) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 23).accessFunc(23, new Object[0], this);
        }
        return cityName;
    }

    /**
     * Filled either by buildGGCoordinate or by a GG entry in buildCoordinateItemList, whichever
     * ran last; null if neither did.
     */
    public BasicCoordinate getGgCoordinate() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 24) != null) {
            return (BasicCoordinate) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 24).accessFunc(24, new Object[0], this);
        }
        return ggCoordinate;
    }

    /**
     * Filled either by buildGDCoordinate or by a GD entry in buildCoordinateItemList, whichever
     * ran last; null if neither did.
     */
    public BasicCoordinate getGdCoordinate() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 25) != null) {
            return (BasicCoordinate) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 25).accessFunc(25, new Object[0], this);
        }
        return gdCoordinate;
    }

    /**
     * Filled either by buildBDCoordinate or by a BD entry in buildCoordinateItemList, whichever
     * ran last; null if neither did.
     */
    public BasicCoordinate getBdCoordinate() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 26) != null) {
            return (BasicCoordinate) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 26).accessFunc(26, new Object[0], this);
        }
        return bdCoordinate;
    }

    public String getLocalAddress() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 27) != null) {
            return (String) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 27).accessFunc(27, new Object[0], this);
        }
        return localAddress;
    }

    /**
     * Besides the usual dispatch check, this getter rewrites one specific stored value.
     */
    public String getStartPointName() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 28) != null) {
            return (String) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 28).accessFunc(28, new Object[0], this);
        }
        // The stored name is compared with the literal "您" by equalsIgnoreCase, which for this
        // character acts as exact equality. On a match, an empty string is returned instead. A
        // null stored name fails the comparison and is returned as null.
        if ("您".equalsIgnoreCase(startPointName)) {
            return "";
        }
        return startPointName;
    }

    public String getHotelEnName() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 29) != null) {
            return (String) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 29).accessFunc(29, new Object[0], this);
        }
        return hotelEnName;
    }

    /**
     * The getter name adds "Info" to the firstLineText field; the builder uses the same name,
     * buildFirstLineTextInfo.
     */
    public String getFirstLineTextInfo() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 30) != null) {
            return (String) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 30).accessFunc(30, new Object[0], this);
        }
        return firstLineText;
    }

    public String getFirstLineIconUrl() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 31) != null) {
            return (String) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 31).accessFunc(31, new Object[0], this);
        }
        return firstLineIconUrl;
    }

    /**
     * Returned as the raw string given to buildPoiLocation; this class does not parse it.
     */
    public String getPoiLocation() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 32) != null) {
            return (String) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 32).accessFunc(32, new Object[0], this);
        }
        return poiLocation;
    }

    /**
     * Returns the object given to buildHotelDetailMapInfo, shared by reference with the builder.
     */
    public HotelDetailMapInfo getHotelDetailMapInfo() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 33) != null) {
            return (HotelDetailMapInfo) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 33).accessFunc(33, new Object[0], this);
        }
        return detailMapInfo;
    }

    /**
     * false unless buildIsAnchoreTraffic(true) was called before build().
     */
    public boolean isAnchoreTraffic() {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 34) != null) {
            return (boolean) ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 34).accessFunc(34, new Object[0], this);
        }
        return anchoreTraffic;
    }

    /**
     * Writes checkInDate and checkOutDate from the two given strings, replacing them where needed.
     * It reads cityId, oversea and todayBeforeDawn from this object, which is why build() calls it
     * only after copying those fields. Two stages run in order, and the second runs even after the
     * first has replaced the dates. When a handler is found, the handler runs instead, and this
     * method assigns neither date field itself.
     */
    private void resolveStayDates(String checkInDate2, String checkOutDate2) {
        if (ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 35) != null) {
            ASMUtils.getInterface("e87e4c2015d1742dfdf24d1604ab0230", 35).accessFunc(35, new Object[]{checkInDate2, checkOutDate2}, this);
            return;
        }
        Calendar cinCalendar;
        // Only the check-in string is tested here; the check-out string is not looked at in this
        // stage. A rejected check-in discards both given strings.
        if (!HotelDateUtil.checkDateValid(cityId, checkInDate2, todayBeforeDawn)) {
            // The replacement check-in comes from HotelCacheableDB's current date for the hotel,
            // which is given the city and the oversea flag. The two trailing arguments are passed
            // as null.
            cinCalendar = HotelCacheableDB.instance().getCurrentDateForHotel(cityId, oversea, null, null);
            // The check-out is derived from the check-in by a step of 1 on the date field.
            Calendar coutCalendar = DateUtil.calculateCalendar(cinCalendar, Calendar.DATE, 1);
            // Both replacement dates go through the same formatter with the same format code 6, so
            // they come out in one shared string format. For example, a rejected check-in with a
            // current hotel date of day N gives check-in N and check-out N+1, both formatted
            // alike.
            checkInDate2 = DateUtil.getCalendarStrBySimpleDateFormat(cinCalendar, 6);
            checkOutDate2 = DateUtil.getCalendarStrBySimpleDateFormat(coutCalendar, 6);
        }
        // Second stage: if either string is empty here, both are taken from HotelGlobalDateCache,
        // dropping any value that was valid. Trace: the check-in passes validation but the
        // check-out was never set. Stage one is skipped, the check-out is empty, so both fields
        // end up with the global cache's pair, not the given check-in.
        if (TextUtils.isEmpty(checkInDate2) || TextUtils.isEmpty(checkOutDate2)) {
            // Both cache reads pass false, so the check-in and check-out come from the same kind
            // of lookup.
            checkInDate2 = HotelGlobalDateCache.getInstance().getCheckInDate(false);
            checkOutDate2 = HotelGlobalDateCache.getInstance().getCheckOutDate(false);
        }
        // Whatever survives both stages is stored, including a null from the global cache if it
        // returns one.
        this.checkInDate = checkInDate2;
        this.checkOutDate = checkOutDate2;
    }

    /**
     * Gathers values through chained build* calls, each of which returns this. Calls may come in
     * any order and may be repeated; the last value for a field wins. Unset fields keep Java
     * defaults (0, false, null), except poiTabIndex (-1), telphone ("") and placeList (an empty
     * ArrayList). build() may be called more than once. Each call makes a new config, but all of
     * them share this builder's list and object references.
     */
    public static class HotelDetailMapConfigBuilder {

        private int hotelId;
        private int cityId;
        private int poiType;
        private int hotelDataType;
        private int hotelPageType;
        private boolean orderDetail;
        private String hotelName;
        private String hotelAddress;
        private String cityName;
        private boolean oversea;
        private boolean fromUrl;
        private boolean fromMyCtrip;
        private String checkInDate;
        private String checkOutDate;
        private int poiTabIndex = -1;
        private String sosoUrl;
        private String hotelEnName;
        private boolean todayBeforeDawn;
        private String telphone = "";

        //高德/百度/国际坐标系数据
        private BasicCoordinate startCoordinate;
        private List<HotelpPlaceInformation> placeList = new ArrayList<>();
        private BasicCoordinate bdCoordinate;
        private BasicCoordinate gdCoordinate;
        private BasicCoordinate ggCoordinate;
        private String localAddress;
        private String startPrice;
        private String startPointName;

        private String firstLineText;
        private String firstLineIconUrl;
        private String poiLocation;
        private HotelDetailMapInfo detailMapInfo;
        private HotelContentDictionaries startPriceSale;
        private String hotelCnName;

        private boolean anchoreTraffic = false;

        public HotelDetailMapConfigBuilder buildIsOrderDetail(boolean orderDetail) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 1) != null) {
                // Boolean arguments are packed as a Byte of 1 or 0 before being handed to
                // accessFunc, so a handler receives a Byte, not a Boolean.
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 1).accessFunc(1, new Object[]{new Byte(orderDetail ? (byte) 1 : (byte) 0)}, this);
            }
            this.orderDetail = orderDetail;
            return this;
        }

        public HotelDetailMapConfigBuilder buildIsTodayBeforeDawn(boolean todayBeforeDawn) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 2) != null) {
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 2).accessFunc(2, new Object[]{new Byte(todayBeforeDawn ? (byte) 1 : (byte) 0)}, this);
            }
            this.todayBeforeDawn = todayBeforeDawn;
            return this;
        }

        /**
         * Overwrites the empty-string default; passing null here makes the built config's
         * getTelphone return null.
         */
        public HotelDetailMapConfigBuilder buildTelphone(String telphone) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 3) != null) {
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 3).accessFunc(3, new Object[]{telphone}, this);
            }
            this.telphone = telphone;
            return this;
        }

        /**
         * Stored unchecked. Only build(), through resolveStayDates, decides whether this value
         * survives.
         */
        public HotelDetailMapConfigBuilder buildCheckOutDate(String checkOutDate) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 4) != null) {
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 4).accessFunc(4, new Object[]{checkOutDate}, this);
            }
            this.checkOutDate = checkOutDate;
            return this;
        }

        /**
         * Stored unchecked. At build() it is validated against cityId and todayBeforeDawn, so
         * those values affect whether this date is kept.
         */
        public HotelDetailMapConfigBuilder buildCheckInDate(String checkInDate) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 5) != null) {
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 5).accessFunc(5, new Object[]{checkInDate}, this);
            }
            this.checkInDate = checkInDate;
            return this;
        }

        /**
         * Replaces the default empty list with the caller's reference, null included. The list is
         * not copied, here or in build().
         */
        public HotelDetailMapConfigBuilder buildPlaceList(List<HotelpPlaceInformation> mPlaceList) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 6) != null) {
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 6).accessFunc(6, new Object[]{mPlaceList}, this);
            }
            this.placeList = mPlaceList;
            return this;
        }

        public HotelDetailMapConfigBuilder buildHotelPageType(int pageType) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 7) != null) {
                // Int arguments are autoboxed to Integer inside the Object array passed to
                // accessFunc.
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 7).accessFunc(7, new Object[]{pageType}, this);
            }
            this.hotelPageType = pageType;
            return this;
        }

        /**
         * Overwrites the -1 default; any int is accepted without a range check.
         */
        public HotelDetailMapConfigBuilder buildPoiTabIndex(int tabIndex) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 8) != null) {
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 8).accessFunc(8, new Object[]{tabIndex}, this);
            }
            this.poiTabIndex = tabIndex;
            return this;
        }

        public HotelDetailMapConfigBuilder buildSosoUrl(String sosoUrl) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 9) != null) {
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 9).accessFunc(9, new Object[]{sosoUrl}, this);
            }
            this.sosoUrl = sosoUrl;
            return this;
        }

        public HotelDetailMapConfigBuilder buildHotelEnName(String hotelEnName) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 10) != null) {
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 10).accessFunc(10, new Object[]{hotelEnName}, this);
            }
            this.hotelEnName = hotelEnName;
            return this;
        }

        /**
         * Stored as startPrice, which the built config returns from getStartPrice.
         */
        public HotelDetailMapConfigBuilder buildHotelMinPrice(String minPrice) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 11) != null) {
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 11).accessFunc(11, new Object[]{minPrice}, this);
            }
            this.startPrice = minPrice;
            return this;
        }

        /**
         * Stored as startPriceSale and returned unchanged by getStartPriceSale.
         */
        public HotelDetailMapConfigBuilder buildHotelMinPriceSale(HotelContentDictionaries priceSale) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 12) != null) {
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 12).accessFunc(12, new Object[]{priceSale}, this);
            }
            this.startPriceSale = priceSale;
            return this;
        }

        /**
         * Kept separate from the three typed coordinates; buildCoordinateItemList never sets this
         * field.
         */
        public HotelDetailMapConfigBuilder buildStartCoordinate(BasicCoordinate startCoordinate) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 13) != null) {
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 13).accessFunc(13, new Object[]{startCoordinate}, this);
            }
            this.startCoordinate = startCoordinate;
            return this;
        }

        public HotelDetailMapConfigBuilder buildIsFromUrl(boolean fromUrl) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 14) != null) {
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 14).accessFunc(14, new Object[]{new Byte(fromUrl ? (byte) 1 : (byte) 0)}, this);
            }
            this.fromUrl = fromUrl;
            return this;
        }

        public HotelDetailMapConfigBuilder buildHotelName(String hotelName) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 15) != null) {
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 15).accessFunc(15, new Object[]{hotelName}, this);
            }
            this.hotelName = hotelName;
            return this;
        }

        /**
         * Also called by buildCoordinateItemList for BD entries, so a later call of either kind
         * overwrites an earlier one.
         */
        public HotelDetailMapConfigBuilder buildBDCoordinate(BasicCoordinate bdCoordinate) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 16) != null) {
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 16).accessFunc(16, new Object[]{bdCoordinate}, this);
            }
            this.bdCoordinate = bdCoordinate;
            return this;
        }

        /**
         * Also called by buildCoordinateItemList for GD entries; the last writer wins.
         */
        public HotelDetailMapConfigBuilder buildGDCoordinate(BasicCoordinate gdCoordinate) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 17) != null) {
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 17).accessFunc(17, new Object[]{gdCoordinate}, this);
            }
            this.gdCoordinate = gdCoordinate;
            return this;
        }

        /**
         * Also called by buildCoordinateItemList for GG entries; the last writer wins.
         */
        public HotelDetailMapConfigBuilder buildGGCoordinate(BasicCoordinate ggCoordinate) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 18) != null) {
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 18).accessFunc(18, new Object[]{ggCoordinate}, this);
            }
            this.ggCoordinate = ggCoordinate;
            return this;
        }

        public HotelDetailMapConfigBuilder buildHotelAddress(String hotelAddress) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 19) != null) {
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 19).accessFunc(19, new Object[]{hotelAddress}, this);
            }
            this.hotelAddress = hotelAddress;
            return this;
        }

        public HotelDetailMapConfigBuilder buildHotelId(int hotelId) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 20) != null) {
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 20).accessFunc(20, new Object[]{hotelId}, this);
            }
            this.hotelId = hotelId;
            return this;
        }

        /**
         * The city id is used at build() time both as a plain field and as input to date
         * validation and the current-date lookup.
         */
        public HotelDetailMapConfigBuilder buildCityId(int cityId) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 21) != null) {
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 21).accessFunc(21, new Object[]{cityId}, this);
            }
            this.cityId = cityId;
            return this;
        }

        /**
         * Besides being copied, this flag is passed to the current-date lookup when the check-in
         * date is rejected.
         */
        public HotelDetailMapConfigBuilder buildIsOversea(boolean oversea) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 22) != null) {
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 22).accessFunc(22, new Object[]{new Byte(oversea ? (byte) 1 : (byte) 0)}, this);
            }
            this.oversea = oversea;
            return this;
        }

        public HotelDetailMapConfigBuilder buildHotelDataType(int hotelDataType) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 23) != null) {
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 23).accessFunc(23, new Object[]{hotelDataType}, this);
            }
            this.hotelDataType = hotelDataType;
            return this;
        }

        public HotelDetailMapConfigBuilder buildIsFromMyCtrip(boolean fromMyCtrip) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 24) != null) {
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 24).accessFunc(24, new Object[]{new Byte(fromMyCtrip ? (byte) 1 : (byte) 0)}, this);
            }
            this.fromMyCtrip = fromMyCtrip;
            return this;
        }

        public HotelDetailMapConfigBuilder buildPoiType(int poiType) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 25) != null) {
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 25).accessFunc(25, new Object[]{poiType}, this);
            }
            this.poiType = poiType;
            return this;
        }

        public HotelDetailMapConfigBuilder buildCityName(String cityName) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 26) != null) {
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 26).accessFunc(26, new Object[]{cityName}, this);
            }
            this.cityName = cityName;
            return this;
        }

        public HotelDetailMapConfigBuilder buildLocalAddress(String localAddress) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 27) != null) {
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 27).accessFunc(27, new Object[]{localAddress}, this);
            }
            this.localAddress = localAddress;
            return this;
        }

        /**
         * Stored as given. The built config's getStartPointName may still return an empty string
         * for one specific value.
         */
        public HotelDetailMapConfigBuilder buildStartPointName(String startPointName) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 28) != null) {
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 28).accessFunc(28, new Object[]{startPointName}, this);
            }
            this.startPointName = startPointName;
            return this;
        }

        /**
         * Sorts a list of coordinates into the BD, GD and GG fields by each entry's
         * coordinateEType. Entries of any other type are skipped without error. Coordinate fields
         * whose type is absent from the list keep whatever they held before.
         */
        public HotelDetailMapConfigBuilder buildCoordinateItemList(List<BasicCoordinate> mList) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 29) != null) {
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 29).accessFunc(29, new Object[]{mList}, this);
            }
            // A null list makes the for-each throw a NullPointerException before any field is set.
            for (BasicCoordinate c : mList) {
                // Each type is compared by reference to the enum constant. A null element throws a
                // NullPointerException when its type is read, after earlier elements have already
                // been stored. Trace: for the list [BD a, GG b, BD c], bd ends as c, gg as b, and
                // gd is left unchanged.
                if (c.coordinateEType == BasicCoordinateTypeEnum.BD) {
                    // Going through buildBDCoordinate, not assigning the field, means that
                    // setter's own dispatch check also runs for each BD entry.
                    buildBDCoordinate(c);
                } else if (c.coordinateEType == BasicCoordinateTypeEnum.GD) {
                    buildGDCoordinate(c);
                } else if (c.coordinateEType == BasicCoordinateTypeEnum.GG) {
                    buildGGCoordinate(c);
                }
            }
            return this;
        }

        public HotelDetailMapConfigBuilder buildFirstLineTextInfo(String firstLineText) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 30) != null) {
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 30).accessFunc(30, new Object[]{firstLineText}, this);
            }
            this.firstLineText = firstLineText;
            return this;
        }

        public HotelDetailMapConfigBuilder buildFirstLineIconUrl(String firstLineIconUrl) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 31) != null) {
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 31).accessFunc(31, new Object[]{firstLineIconUrl}, this);
            }
            this.firstLineIconUrl = firstLineIconUrl;
            return this;
        }

        public HotelDetailMapConfigBuilder buildPoiLocation(String poiLocation) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 32) != null) {
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 32).accessFunc(32, new Object[]{poiLocation}, this);
            }
            this.poiLocation = poiLocation;
            return this;
        }

        public HotelDetailMapConfigBuilder buildHotelDetailMapInfo(HotelDetailMapInfo mInfo) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 33) != null) {
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 33).accessFunc(33, new Object[]{mInfo}, this);
            }
            this.detailMapInfo = mInfo;
            return this;
        }

        public HotelDetailMapConfigBuilder buildHotelCNName(String cnName) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 34) != null) {
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 34).accessFunc(34, new Object[]{cnName}, this);
            }
            this.hotelCnName = cnName;
            return this;
        }

        public HotelDetailMapConfigBuilder buildIsAnchoreTraffic(boolean anchoreTraffic) {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 35) != null) {
                return (HotelDetailMapConfigBuilder) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 35).accessFunc(35, new Object[]{new Byte(anchoreTraffic ? (byte) 1 : (byte) 0)}, this);
            }
            this.anchoreTraffic = anchoreTraffic;
            return this;
        }

        /**
         * Makes a new config from the current builder state. Every field is copied first, and the
         * stay dates are resolved last.
         */
        public HotelDetailMapInitConfig build() {
            if (ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 36) != null) {
                return (HotelDetailMapInitConfig) ASMUtils.getInterface("e2c24503ee5a1b14cdd77fcb2186d1b1", 36).accessFunc(36, new Object[0], this);
            }
            // A fresh config per call, so building twice yields two objects. They still share the
            // builder's placeList, coordinates and other object references.
            HotelDetailMapInitConfig mapConfig = new HotelDetailMapInitConfig();
            mapConfig.fromUrl = fromUrl;
            mapConfig.hotelName = hotelName;
            mapConfig.hotelAddress = hotelAddress;
            mapConfig.hotelId = hotelId;
            mapConfig.cityId = cityId;
            mapConfig.cityName = cityName;
            mapConfig.poiType = poiType;
            mapConfig.oversea = oversea;
            mapConfig.hotelDataType = hotelDataType;
            mapConfig.fromMyCtrip = fromMyCtrip;
            mapConfig.startCoordinate = startCoordinate;
            // Hands over the builder's list reference, so later edits to the list through either
            // object show in both.
            mapConfig.placeList = placeList;
            mapConfig.startPrice = startPrice;
            mapConfig.startPriceSale = startPriceSale;
            mapConfig.sosoUrl = sosoUrl;
            mapConfig.poiTabIndex = poiTabIndex;
            mapConfig.hotelPageType = hotelPageType;
            // Copies the builder's value even when it is null, replacing the config's empty-string
            // default.
            mapConfig.telphone = telphone;
            mapConfig.orderDetail = orderDetail;
            // Must be assigned before resolveStayDates below, which reads it from the new config
            // for date validation.
            mapConfig.todayBeforeDawn = todayBeforeDawn;
            mapConfig.bdCoordinate = bdCoordinate;
            mapConfig.ggCoordinate = ggCoordinate;
            mapConfig.gdCoordinate = gdCoordinate;
            mapConfig.localAddress = localAddress;
            mapConfig.startPointName = startPointName;
            mapConfig.hotelEnName = hotelEnName;
            mapConfig.firstLineIconUrl = firstLineIconUrl;
            mapConfig.firstLineText = firstLineText;
            mapConfig.poiLocation = poiLocation;
            mapConfig.detailMapInfo = detailMapInfo;
            mapConfig.hotelCnName = hotelCnName;
            mapConfig.anchoreTraffic = anchoreTraffic;

            //入住日期处理
            mapConfig.resolveStayDates(checkInDate, checkOutDate);
            // The returned config has both dates resolved, unless a handler for resolveStayDates
            // ran instead and left them unset.
            return mapConfig;
        }

    }
}
