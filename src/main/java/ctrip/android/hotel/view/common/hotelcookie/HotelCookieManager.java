/*
 * Forwards name-keyed cookie operations to the shared CookieManager of ctrip.business.comm,
 * through a single instance that getInstance creates lazily under a class lock. Names that are
 * null or empty are filtered first: getCookie returns "" for them, while setCookie and clear do
 * nothing.
 */
package ctrip.android.hotel.view.common.hotelcookie;

import ctrip.business.comm.CookieManager;
import ctrip.android.hotel.contract.model.Extention;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * 酒店cookie管理类，统一酒店所有cookie，方便管理和使用
 * 单例模式
 */
public class HotelCookieManager implements IHotelCookieApi {

    private static HotelCookieManager instance;

    private HotelCookieManager() {

    }

    public static HotelCookieManager getInstance() {
        if (instance == null) {
            synchronized (HotelCookieManager.class) {
                // The second null check stops two threads that both passed the first check from
                // each creating an instance.
                if (instance == null) {
                    instance = new HotelCookieManager();
                }
            }
        }
        return instance;
    }

    @Override
    public String getCookie(String name) {
        return StringUtil.emptyOrNull(name) ? "" : CookieManager.getInstance().getCookieValue(name);
    }

    @Override
    public void setCookie(String name, String value) {
        if (!StringUtil.emptyOrNull(name)) {
            CookieManager.getInstance().setCookie(name, value);
        }
    }

    @Override
    public void clear(String name) {
        if (!StringUtil.emptyOrNull(name)) {
            CookieManager.getInstance().removeCookie(name);
        }
    }

    @Override
    public ArrayList<Extention> getCookieToExtentions() {
        // Unlike the single-cookie methods, this passes the whole cookie set through with no
        // filtering.
        return CookieManager.getInstance().getCookieToExtentions();
    }
}
