/*
 * Reads and writes hotel cookies through HotelCookieManager, and treats the customer-type and
 * travel-type cookie values as integer bit flags. Customer-type bits 0x01, 0x02 and 0x04 drive
 * three new-customer checks. The travel-type cookie carries the hour-room bit 0x00020000 alongside
 * other flags. The UP cookie is Base64-decoded and stripped of whitespace before it is returned.
 */
package ctrip.android.hotel.framework.cookie;

import android.text.TextUtils;
import android.util.Base64;

import ctrip.foundation.util.StringUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HotelCookieBusiness {

    /**
     * isHourRoomCookie checks this bit, and getTraveltypeCookie masks it out.
     */
    public static int HOUR_ROOM_FLAG = 0x00020000;//TRIPTYPE对时租房cookie的标识

    //---------------- 新客标志 --------------------------- start
    static public boolean isNewCustomerCookie() {
        // The cookie string is parsed with StringUtil.toInt and masked; for example, "5" (binary
        // 101) passes this check and the global check but not the inland one.
        return (StringUtil.toInt(HotelCookieManager.getInstance()
                .getCookie(HotelCookieConfig.K_HOTEL_COOKIENAME_CUSTOMERTYPE)) & 0x01) == 1;
    }

    static public boolean isInlandNewCustomerCookie() {
        return (StringUtil.toInt(HotelCookieManager.getInstance()
                .getCookie(HotelCookieConfig.K_HOTEL_COOKIENAME_CUSTOMERTYPE)) & 0x02) == 2;
    }

    static public boolean isGlobalNewCustomerCookie() {
        return (StringUtil.toInt(HotelCookieManager.getInstance()
                .getCookie(HotelCookieConfig.K_HOTEL_COOKIENAME_CUSTOMERTYPE)) & 0x04) == 4;
    }
    //---------------- 新客标志 --------------------------- end

    /**
     * 清除cookie:HotelCookieConfig.K_HOTEL_COOKIENAME_TRIPTYPE
     */
    static public void clearTraveltypeCookie() {
        HotelCookieManager.getInstance().clear(HotelCookieConfig.K_HOTEL_COOKIENAME_TRIPTYPE);
    }

    /**
     * 获取cookie:HotelCookieConfig.K_HOTEL_COOKIENAME_TRIPTYPE(为空返回0)
     * @return 0或者具体的cookie数值
     */
    static public int getHotelCookie() {
        String cookieString = HotelCookieManager.getInstance().getCookie(HotelCookieConfig.K_HOTEL_COOKIENAME_TRIPTYPE);
        if (TextUtils.isEmpty(cookieString)) {
            return 0;
        } else {
            // Text that does not parse falls back to 0 through toInt's default argument.
            return StringUtil.toInt(cookieString, 0);
        }
    }

    /**
     * 没有时租房标识的cookie:HotelCookieConfig.K_HOTEL_COOKIENAME_TRIPTYPE
     * @return 0或者具体的cookie数值
     */
    static public int getTraveltypeCookie() {
        String cookieString = HotelCookieManager.getInstance().getCookie(HotelCookieConfig.K_HOTEL_COOKIENAME_TRIPTYPE);
        if (TextUtils.isEmpty(cookieString)) {
            return 0;
        } else {
            // Mask 0x40003 keeps only bits 0, 1 and 18; for example, 0x20001 (hour room plus bit
            // 0) becomes 1.
            return StringUtil.toInt(cookieString, 0) & 0x40003;//去掉0x00020000:时租房标志
        }
    }


    /**
     * 更新 HotelCookieConfig.K_HOTEL_COOKIENAME_TRIPTYPE
     * @param traveltype 新的cookie值(为null时不更新)
     */
    static public void updateTraveltypeCookie(String traveltype) {
        // null leaves the cookie alone, but an empty string is still written.
        if (traveltype == null) {
            return;
        }
        HotelCookieManager.getInstance().setCookie(HotelCookieConfig.K_HOTEL_COOKIENAME_TRIPTYPE, traveltype);
    }

    static public void updateNewCustomerCookie(String cookie, String value) {
        HotelCookieManager.getInstance().setCookie(cookie, value);
    }

    static public void updateCookie(String cookie, String value) {
        HotelCookieManager.getInstance().setCookie(cookie, value);
    }

    static public String getCookie(String cookie) {
        return HotelCookieManager.getInstance().getCookie(cookie);
    }

    static public String getUPCookie() {
        String cookie = getCookie(HotelCookieConfig.K_HOTEL_COOKIENAME_UP);
        // The stored text is Base64-decoded with default flags and turned into a String using the
        // platform charset.
        String deCode = new String(Base64.decode(cookie.getBytes(), Base64.DEFAULT));
        if (TextUtils.isEmpty(deCode)) {
            deCode = "";
        }
        if (!TextUtils.isEmpty(deCode)) {
            // The class removes whitespace only. For example, "a *b" becomes "a*b".
            Pattern pattern = Pattern.compile("[\\s\t\n\r]");
            Matcher matcher = pattern.matcher(deCode);
            deCode = matcher.replaceAll("");
        }
        return deCode;
    }

    /**
     * 是否时租房
     * @return true or false
     */
    static public boolean isHourRoomCookie() {
        String cookieString = HotelCookieManager.getInstance().getCookie(HotelCookieConfig.K_HOTEL_COOKIENAME_TRIPTYPE);
        if (TextUtils.isEmpty(cookieString)) {
            return false;
        } else {
            // Any value with the 0x00020000 bit set counts as hour room; for example, 0x20003
            // gives true.
            int cookie = StringUtil.toInt(cookieString);
            return (cookie & HOUR_ROOM_FLAG) == HOUR_ROOM_FLAG;
        }
    }

    /**
     * 设置时租房标志
     * @param hourRoom cookie数值字符串
     */
    static public void setHourRoomCookie(String hourRoom) {
        if (TextUtils.isEmpty(hourRoom)) return;
        // The parsed number is written back as plain decimal and replaces the whole travel-type
        // cookie, so other flags survive only if hourRoom already includes them.
        int cookie = StringUtil.toInt(hourRoom);
        String traveltype = String.valueOf(cookie);
        HotelCookieManager.getInstance().setCookie(HotelCookieConfig.K_HOTEL_COOKIENAME_TRIPTYPE, traveltype);
    }


    static public void clearHourRoomCookie() {
        // Removes the entire travel-type cookie, so every other flag in it is lost as well.
        clearTraveltypeCookie();
    }


}
