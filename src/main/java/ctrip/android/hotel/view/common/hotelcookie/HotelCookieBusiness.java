/*
 * Reads and writes hotel cookies through the HotelCookieManager singleton. The customer-type
 * cookie is treated as a bit set, with one check per bit (1, 2 and 4). The travel-type cookie is
 * read as an integer, either whole or masked to its low three bits. Its update methods pass names
 * and values straight through.
 */
package ctrip.android.hotel.view.common.hotelcookie;

import android.text.TextUtils;

import ctrip.foundation.util.StringUtil;

public class HotelCookieBusiness {
    public static boolean isNewCustomerCookie() {
        int customerType;
        customerType = StringUtil.toInt(HotelCookieManager.getInstance().getCookie(
                HotelCookieConfig.K_HOTEL_COOKIENAME_CUSTOMERTYPE));
        // Tests bit 1 of the customer type; a cookie "5" (binary 101) makes this and the global
        // check true but the inland check false.
        return 1 == (customerType & 1);
    }

    public static boolean isInlandNewCustomerCookie() {
        int customerType;
        customerType = StringUtil.toInt(HotelCookieManager.getInstance().getCookie(
                HotelCookieConfig.K_HOTEL_COOKIENAME_CUSTOMERTYPE));

        return 2 == (customerType & 2);
    }

    public static boolean isGlobalNewCustomerCookie() {
        int customerType;
        customerType = StringUtil.toInt(HotelCookieManager.getInstance().getCookie(
                HotelCookieConfig.K_HOTEL_COOKIENAME_CUSTOMERTYPE));

        return 4 == (customerType & 4);
    }

    public static void clearTraveltypeCookie() {
        HotelCookieManager.getInstance().clear(HotelCookieConfig.K_HOTEL_COOKIENAME_TRIPTYPE);
    }

    public static int getHotelCookie() {
        String traveltypeCookie = HotelCookieManager.getInstance().getCookie(HotelCookieConfig.K_HOTEL_COOKIENAME_TRIPTYPE);
        int value = 0;
        if (!TextUtils.isEmpty(traveltypeCookie)) {
            // Returns the whole travel-type number through StringUtil.toInt with default 0; a
            // missing or empty cookie also yields 0.
            return StringUtil.toInt(traveltypeCookie,0);
        }
        return value;
    }

    public static int getTraveltypeCookie() {
        String traveltypeCookie = HotelCookieManager.getInstance().getCookie(HotelCookieConfig.K_HOTEL_COOKIENAME_TRIPTYPE);
        int value = 0;
        if (!TextUtils.isEmpty(traveltypeCookie)) {
            value = Integer.parseInt(traveltypeCookie);
            // Keeps only the low three bits: a cookie "13" (binary 1101) gives 5.
            value = value & 7;
        }
        return value;
    }

    public static void updateTraveltypeCookie(String value) {
        // A null value leaves the existing cookie unchanged; an empty string is still written.
        if (value != null) {
            HotelCookieManager.getInstance().setCookie(HotelCookieConfig.K_HOTEL_COOKIENAME_TRIPTYPE, value);
        }
    }

    public static void updateNewCustomerCookie(String key, String value) {
        HotelCookieManager.getInstance().setCookie(key, value);
    }

    public static void updateCookie(String key, String value) {
        HotelCookieManager.getInstance().setCookie(key, value);
    }

    public static String getCookie(String key) {
        return HotelCookieManager.getInstance().getCookie(key);
    }
}
