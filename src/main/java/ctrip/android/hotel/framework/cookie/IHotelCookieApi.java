package ctrip.android.hotel.framework.cookie;

import ctrip.android.hotel.contract.model.Extention;

import java.util.ArrayList;

/**
 * Cookie access for hotel code. HotelCookieManager ignores empty names and returns "" from
 * getCookie for them.
 */
public interface IHotelCookieApi {

    /**
     * 通过 cookie name 获取 cookie value
     * @param cookieName
     * @return
     */
    String getCookie(String cookieName);

    /**
     * 通过 cookie name 设置 cookie value
     * @param cookieName
     * @param cookieValue
     */
    void setCookie(String cookieName, String cookieValue);

    /**
     * 通过 cookie name 清除对应的 cookie
     * @param cookieName
     */
    void clear(String cookieName);

    /**
     * 获取所有的 cookie
     * @return
     */
    ArrayList<Extention> getCookieToExtentions();
}
