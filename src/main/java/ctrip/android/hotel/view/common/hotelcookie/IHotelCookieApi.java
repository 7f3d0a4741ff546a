/*
 * Contract for cookie access by name: read, write or remove one cookie, or export all of them as
 * Extention objects. HotelCookieManager implements it.
 */
package ctrip.android.hotel.view.common.hotelcookie;

import ctrip.android.hotel.contract.model.Extention;

import java.util.ArrayList;

public interface IHotelCookieApi {
    /**
     * 根据名字，获得cookie的值
     */
    String getCookie(String name);

    /**
     * 存储cookie
     */
    void setCookie(String name, String value);

    /**
     * 清理cookie
     */
    void clear(String name);

    /**
     * 获取全部cookie数据
     */
    ArrayList<Extention> getCookieToExtentions();
}
