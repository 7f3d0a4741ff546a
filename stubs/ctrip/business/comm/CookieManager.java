// Stand-in for the app's ctrip.business.comm.CookieManager (not available here): the cookies the app
// sends with its SOTP requests, as name and value. The service codes (domains) a cookie is set for are
// not kept apart: every cookie is one the requests carry.
package ctrip.business.comm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ctrip.android.hotel.contract.model.Extention;

public class CookieManager {
    private static final CookieManager instance = new CookieManager();

    private final Map<String, String> cookies = new LinkedHashMap<>();

    public static CookieManager getInstance() {
        return instance;
    }

    /** the cookie's value; "" when it is not set */
    public synchronized String getCookieValue(String name) {
        String value = cookies.get(name);
        return value == null ? "" : value;
    }

    public synchronized void setCookie(String name, String value) {
        cookies.put(name, value);
    }

    /** sets the cookie for the requests of the listed service codes (domains) */
    public synchronized void setCookieForDomainList(String name, String value, List<String> domains) {
        cookies.put(name, value);
    }

    /** sets the cookie for the requests of the listed service codes */
    public synchronized void setCookieForServiceCodeList(String name, String value, List<String> serviceCodeList) {
        setCookieForDomainList(name, value, serviceCodeList);
    }

    public synchronized void removeCookie(String name) {
        cookies.remove(name);
    }

    /** every cookie as a key and value pair, in the order they were first set */
    public synchronized ArrayList<Extention> getCookieToExtentions() {
        ArrayList<Extention> extentions = new ArrayList<>();
        for (Map.Entry<String, String> cookie : cookies.entrySet()) {
            Extention extention = new Extention();
            extention.key = cookie.getKey();
            extention.value = cookie.getValue();
            extentions.add(extention);
        }
        return extentions;
    }
}
