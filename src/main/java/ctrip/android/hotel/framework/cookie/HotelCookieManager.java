/*
 * Wraps the shared CookieManager for hotel code. Reads go by cookie name, setCookie writes with
 * the service code list "17" and "15", and clear removes the named cookie. Null or empty names are
 * ignored on set and clear, and read as "". The instance is created on first use inside a
 * synchronized block.
 */
package ctrip.android.hotel.framework.cookie;

import ctrip.business.comm.CookieManager;
import ctrip.android.hotel.contract.model.Extention;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelCookieManager implements IHotelCookieApi {

    private static HotelCookieManager instance;

    private HotelCookieManager() {

    }

    public static HotelCookieManager getInstance() {
        if (instance == null) {
            synchronized (HotelCookieManager.class) {
                if (null == instance) {
                    instance = new HotelCookieManager();
                }
            }
        }
        return instance;
    }

    @Override
    public String getCookie(String cookieName) {
        if (!StringUtil.emptyOrNull(cookieName)) {
            return CookieManager.getInstance().getCookieValue(cookieName);
        }
        return "";
    }

    @Override
    public void setCookie(String cookieName, String cookieValue) {
        // Every setCookie call passes the same two-entry list, "17" and "15", which are the
        // leading digits of the service codes set in the config classes, such as 17100101 and
        // 15100102.
        if (!StringUtil.emptyOrNull(cookieName)) {
            List<String> serviceCodeList = new ArrayList<>();
            serviceCodeList.add("17");
            serviceCodeList.add("15");
            CookieManager.getInstance().setCookieForServiceCodeList(cookieName, cookieValue, serviceCodeList);
        }

    }

    /**
     * Unlike setCookie, this passes the name and list through without checks, so the caller
     * chooses the service codes.
     */
    public void setCookieForServiceCodeList(String cookieName, String cookieValue, List<String> serviceCodeList) {
        CookieManager.getInstance().setCookieForServiceCodeList(cookieName, cookieValue, serviceCodeList);
    }

    @Override
    public void clear(String cookieName) {
        if (!StringUtil.emptyOrNull(cookieName)) {
            CookieManager.getInstance().removeCookie(cookieName);
        }
    }

    @Override
    public ArrayList<Extention> getCookieToExtentions() {
        return new ArrayList<>();
    }
}
