package ctrip.android.hotel.storage.cookie;

import ctrip.android.hotel.contract.model.Extention;

import java.util.ArrayList;

/**
 * 对外暴露的 cookie 接口
 */
public interface IHotelCookieApi {

    /**
     * 获取cookie
     */
    String getCookie(String key);

    /**
     * 设置cookie
     */
     void setCookie(String key, String value);

    /**
     * 清除cookie
     */
    void clear(String key);

    /**
     * cookieToExtentions
     */
    ArrayList<Extention> getCookieToExtentions();
}
