/*
 * Reads and writes hotel cookies whose values are bit flags kept as text: the customer-type cookie
 * carries new-customer bits, and the travel-type cookie carries trip-type bits plus the hour-room
 * bit. Each method first asks ASMUtils.getInterface for a handler under one shared key string and
 * that method's own index, from 1 to 14. When a handler exists, accessFunc gets the arguments and
 * its result is returned, so the local body never runs. Otherwise the body goes through the
 * HotelCookieManager singleton and parses values with StringUtil.toInt before masking bits.
 * Writers replace the whole travel-type value rather than merging single bits into it.
 */
package ctrip.android.hotel.storage.cookie;

import android.text.TextUtils;
import android.util.Base64;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.foundation.util.StringUtil;

public class HotelCookieBusiness {
    /**
     * Bit 17 (0x00020000 = 131072) of the travel-type cookie. It is public and not final, so any
     * reassignment changes what isHourRoomCookie tests for.
     */
    public static int HOUR_ROOM_FLAG = 0x00020000;

    /**
     * 是否是新客判断
     */
    public static boolean isNewCustomerCookie() {
        // The handler is looked up twice, once to test it and once to call it; the same pattern,
        // with the method's own index, opens every method below.
        if (ASMUtils.getInterface("d2bf139e09200a08d22cefd39a6d6759", 1) != null) {
            return (boolean) ASMUtils.getInterface("d2bf139e09200a08d22cefd39a6d6759", 1).accessFunc(1, new Object[]{}, null);
        }
        int customerCookie = StringUtil.toInt(HotelCookieManager.getInstance().getCookie(HotelCookieConfig.K_HOTEL_COOKIENAME_CUSTOMERTYPE));
        // Bit 0 means new customer. For a stored "5" (binary 101), 5 & 1 = 1 gives true here, 5 &
        // 2 = 0 makes the inland check false, and 5 & 4 = 4 makes the global check true.
        return 1 == (customerCookie & 1);
    }

    /**
     * 是否是国内新客判断
     *
     * @return 返回国内新客结果
     */
    public static boolean isInlandNewCustomerCookie() {
        if (ASMUtils.getInterface("d2bf139e09200a08d22cefd39a6d6759", 2) != null) {
            return (boolean) ASMUtils.getInterface("d2bf139e09200a08d22cefd39a6d6759", 2).accessFunc(2, new Object[]{}, null);
        }
        int customerCookie = StringUtil.toInt(HotelCookieManager.getInstance().getCookie(HotelCookieConfig.K_HOTEL_COOKIENAME_CUSTOMERTYPE));
        // Bit 1 holds the inland flag, so the test is true for the values 2, 3, 6 and 7.
        return 2 == (customerCookie & 2);
    }

    /**
     * 是否是国际新客判断
     *
     * @return 返回国际新客结果
     */
    public static boolean isGlobalNewCustomerCookie() {
        if (ASMUtils.getInterface("d2bf139e09200a08d22cefd39a6d6759", 3) != null) {
            return (boolean) ASMUtils.getInterface("d2bf139e09200a08d22cefd39a6d6759", 3).accessFunc(3, new Object[]{}, null);
        }
        int customerCookie = StringUtil.toInt(HotelCookieManager.getInstance().getCookie(HotelCookieConfig.K_HOTEL_COOKIENAME_CUSTOMERTYPE));
        // Bit 2 holds the global flag, so the test is true for 4 through 7.
        return 4 == (customerCookie & 4);
    }

    /**
     * 清除Traveltype Cookie
     */
    public static void clearTraveltypeCookie() {
        if (ASMUtils.getInterface("d2bf139e09200a08d22cefd39a6d6759", 4) != null) {
            ASMUtils.getInterface("d2bf139e09200a08d22cefd39a6d6759", 4).accessFunc(4, new Object[]{}, null);
            return;
        }
        // Removing the key drops every travel-type bit at once, the hour-room bit included.
        HotelCookieManager.getInstance().clear(HotelCookieConfig.K_HOTEL_COOKIENAME_TRIPTYPE);
    }

    /**
     * 获取酒店Cookie
     */
    public static int getHotelCookie() {
        if (ASMUtils.getInterface("d2bf139e09200a08d22cefd39a6d6759", 5) != null) {
            return (int) ASMUtils.getInterface("d2bf139e09200a08d22cefd39a6d6759", 5).accessFunc(5, new Object[]{}, null);
        }
        int hotelCookie = 0;
        String hotelCookieStr = HotelCookieManager.getInstance().getCookie(HotelCookieConfig.K_HOTEL_COOKIENAME_TRIPTYPE);
        // An absent or empty cookie gives 0 without parsing.
        if (!TextUtils.isEmpty(hotelCookieStr)) {
            hotelCookie = StringUtil.toInt(hotelCookieStr, 0);
        }
        return hotelCookie;
    }

    /**
     * 获取酒店Traveltype Cookie中掩码0x00040003对应的位
     */
    public static int getTraveltypeCookie() {
        if (ASMUtils.getInterface("d2bf139e09200a08d22cefd39a6d6759", 6) != null) {
            return (int) ASMUtils.getInterface("d2bf139e09200a08d22cefd39a6d6759", 6).accessFunc(6, new Object[]{}, null);
        }
        int hotelCookie = 0;
        String hotelCookieStr = HotelCookieManager.getInstance().getCookie(HotelCookieConfig.K_HOTEL_COOKIENAME_TRIPTYPE);
        if (!TextUtils.isEmpty(hotelCookieStr)) {
            hotelCookie = StringUtil.toInt(hotelCookieStr, 0);
            // The mask keeps only bits 0, 1 and 18. For a stored 0x00060001 (393217), the result
            // is 0x00040001 (262145). The hour-room bit 0x00020000 is always masked off here.
            hotelCookie = hotelCookie & 0x00040003;
        }
        return hotelCookie;
    }

    /**
     * 更新Traveltype Cookie
     */
    public static void updateTraveltypeCookie(String value) {
        if (ASMUtils.getInterface("d2bf139e09200a08d22cefd39a6d6759", 7) != null) {
            ASMUtils.getInterface("d2bf139e09200a08d22cefd39a6d6759", 7).accessFunc(7, new Object[]{value}, null);
            return;
        }
        // A null value is ignored and the old cookie stays. An empty string is still passed on and
        // written.
        if (value != null) {
            HotelCookieManager.getInstance().setCookie(HotelCookieConfig.K_HOTEL_COOKIENAME_TRIPTYPE, value);
        }
    }

    public static void updateNewCustomerCookie(String key,String value) {
        if (ASMUtils.getInterface("d2bf139e09200a08d22cefd39a6d6759", 8) != null) {
            ASMUtils.getInterface("d2bf139e09200a08d22cefd39a6d6759", 8).accessFunc(8, new Object[]{key,value}, null);
            return;
        }
        // This body is the same as updateCookie's: any key is written as given, and the manager
        // ignores empty or null keys.
        HotelCookieManager.getInstance().setCookie(key, value);
    }

    public static void updateCookie(String key,String value) {
        if (ASMUtils.getInterface("d2bf139e09200a08d22cefd39a6d6759", 9) != null) {
            ASMUtils.getInterface("d2bf139e09200a08d22cefd39a6d6759", 9).accessFunc(9, new Object[]{key,value}, null);
            return;
        }
        HotelCookieManager.getInstance().setCookie(key, value);
    }

    public static String getCookie(String key) {
        if (ASMUtils.getInterface("d2bf139e09200a08d22cefd39a6d6759", 10) != null) {
            return (String) ASMUtils.getInterface("d2bf139e09200a08d22cefd39a6d6759", 10).accessFunc(10, new Object[]{key}, null);
        }
        // When no handler exists, an empty or null key gives an empty string instead of a lookup.
        return HotelCookieManager.getInstance().getCookie(key);
    }

    public static String getUPCookie() {
        if (ASMUtils.getInterface("d2bf139e09200a08d22cefd39a6d6759", 11) != null) {
            return (String) ASMUtils.getInterface("d2bf139e09200a08d22cefd39a6d6759", 11).accessFunc(11, new Object[]{}, null);
        }
        String cUp = getCookie(HotelCookieConfig.K_HOTEL_COOKIENAME_UP);
        // The stored UP value is Base64 text. It is decoded to bytes and turned into a String with
        // the platform default charset before whitespace is stripped.
        String upValue = new String(Base64.decode(cUp.getBytes(), Base64.DEFAULT));
        if (TextUtils.isEmpty(upValue)) {
            upValue = "";
        }
        // 去除upValue中的:空格，换行符以及Tab字符
        if (!TextUtils.isEmpty(upValue)) {
            // The character class matches whitespace characters only.
            upValue = upValue.replaceAll("[\\s\t\n\r]", "");
        }
        return upValue;
    }

    /*************** 以下是钟点房Cookie之相关内容  *******************/

    /**
     * 是否是钟点房Cookie
     */
    public static boolean isHourRoomCookie() {
        if (ASMUtils.getInterface("d2bf139e09200a08d22cefd39a6d6759", 12) != null) {
            return (boolean) ASMUtils.getInterface("d2bf139e09200a08d22cefd39a6d6759", 12).accessFunc(12, new Object[]{}, null);
        }
        String cookieTravelType = HotelCookieManager.getInstance().getCookie(HotelCookieConfig.K_HOTEL_COOKIENAME_TRIPTYPE);
        if (TextUtils.isEmpty(cookieTravelType)) {
            return false;
        }
        int travelFlag = StringUtil.toInt(cookieTravelType);
        // All bits of HOUR_ROOM_FLAG must be set. For a stored "131073" (0x20001), the test is
        // true. For "65536" (0x10000), it is false.
        if ((travelFlag & HOUR_ROOM_FLAG) == HOUR_ROOM_FLAG) {
            return true;
        }
        return false;
    }

    /**
     * 把传递过来的参数转为整数后写入Traveltype Cookie
     */
    public static void setHourRoomCookie(String flag) {
        if (ASMUtils.getInterface("d2bf139e09200a08d22cefd39a6d6759", 13) != null) {
            ASMUtils.getInterface("d2bf139e09200a08d22cefd39a6d6759", 13).accessFunc(13, new Object[]{flag}, null);
            return;
        }
        // An empty or null flag leaves the current cookie untouched.
        if (TextUtils.isEmpty(flag)) return;
        // The flag is parsed and written back as String.valueOf of the int. This overwrites every
        // other travel-type bit instead of OR-ing in the hour-room bit.
        String hotelHeaderValueTemp = String.valueOf(StringUtil.toInt(flag));
        HotelCookieManager.getInstance().setCookie(HotelCookieConfig.K_HOTEL_COOKIENAME_TRIPTYPE, hotelHeaderValueTemp);
    }

    /**
     * 清除钟点房Cookie（清除整个Traveltype Cookie）
     */
    public static void clearHourRoomCookie() {
        if (ASMUtils.getInterface("d2bf139e09200a08d22cefd39a6d6759", 14) != null) {
            ASMUtils.getInterface("d2bf139e09200a08d22cefd39a6d6759", 14).accessFunc(14, new Object[]{}, null);
            return;
        }
        // Clearing goes through clearTraveltypeCookie, so the trip-type bits are lost along with
        // the hour-room bit.
        clearTraveltypeCookie();
    }
}
