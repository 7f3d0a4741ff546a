/*
 * Wraps the shared CookieManager singleton behind IHotelCookieApi. One lazily created instance
 * reads values by key, writes them to the fixed domain codes "17" and "15" or to a caller-given
 * service-code list, and removes them. Each method first asks ASMUtils.getInterface for a handler
 * under this class's key string and the method's index; when one exists, accessFunc receives the
 * arguments and this instance, and the local body is skipped. getCookie, setCookie and clear skip
 * empty or null keys, with reads returning an empty string.
 */
package ctrip.android.hotel.storage.cookie;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.business.comm.CookieManager;
import ctrip.android.hotel.contract.model.Extention;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店cookie 管理类
 */
public class HotelCookieManager implements IHotelCookieApi {

    private HotelCookieManager() {
    }

    private static HotelCookieManager instance;

    public static HotelCookieManager getInstance() {
        if (ASMUtils.getInterface("b0b12fcc873418022f6156e77fe4521b", 1) != null) {
            return (HotelCookieManager) ASMUtils.getInterface("b0b12fcc873418022f6156e77fe4521b", 1).accessFunc(1, new Object[]{}, null);
        }
        // Double-checked creation: the unsynchronized test skips the lock once the instance
        // exists, and the second test inside the lock keeps two racing threads from both
        // constructing it.
        if (instance == null) {
            synchronized (HotelCookieManager.class) {
                if (instance == null) {
                    instance = new HotelCookieManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取cookie,key为空则返回空串
     */
    @Override
    public String getCookie(String key) {
        if (ASMUtils.getInterface("b0b12fcc873418022f6156e77fe4521b", 2) != null) {
            return (String) ASMUtils.getInterface("b0b12fcc873418022f6156e77fe4521b", 2).accessFunc(2, new Object[]{key}, HotelCookieManager.this);
        }
        // A null or empty key never reaches CookieManager. Callers get "" instead, so the hotel
        // layer can test the result with TextUtils.isEmpty.
        if (!StringUtil.emptyOrNull(key)) {
            return CookieManager.getInstance().getCookieValue(key);
        } else {
            return "";
        }
    }

    /**
     * 设置cookie，写入域名列表"17"和"15"
     */
    @Override
    public void setCookie(String key, String value) {
        if (ASMUtils.getInterface("b0b12fcc873418022f6156e77fe4521b", 3) != null) {
            ASMUtils.getInterface("b0b12fcc873418022f6156e77fe4521b", 3).accessFunc(3, new Object[]{key, value}, HotelCookieManager.this);
            return;
        }
        if (!StringUtil.emptyOrNull(key)) {
            // A fresh list is built on every call, so CookieManager never shares a list between
            // writes. The value itself is passed through unchecked, null included.
            List<String> domains = new ArrayList<>();
            domains.add("17");
            domains.add("15");
            CookieManager.getInstance().setCookieForDomainList(key, value, domains);
        }
    }

    /**
     * 按serviceCode列表设置cookie
     * 取得值仍然使用getCookie()
     */
    public void setCookieForServiceCodeList(String key, String value, List<String> serviceCodeList) {
        if (ASMUtils.getInterface("b0b12fcc873418022f6156e77fe4521b", 4) != null) {
            ASMUtils.getInterface("b0b12fcc873418022f6156e77fe4521b", 4).accessFunc(4, new Object[]{key, value, serviceCodeList}, HotelCookieManager.this);
            return;
        }
        // Unlike setCookie, this path does no key check and writes for whatever service codes the
        // caller passes.
        CookieManager.getInstance().setCookieForServiceCodeList(key, value, serviceCodeList);
    }

    /**
     * 清除cookie
     */
    @Override
    public void clear(String key) {
        if (ASMUtils.getInterface("b0b12fcc873418022f6156e77fe4521b", 5) != null) {
            ASMUtils.getInterface("b0b12fcc873418022f6156e77fe4521b", 5).accessFunc(5, new Object[]{key}, HotelCookieManager.this);
            return;
        }
        if (!StringUtil.emptyOrNull(key)) {
            CookieManager.getInstance().removeCookie(key);
        }
    }

    /**
     * 获取cookie扩展，默认返回空列表
     */
    @Override
    public ArrayList<Extention> getCookieToExtentions() {
        if (ASMUtils.getInterface("b0b12fcc873418022f6156e77fe4521b", 6) != null) {
            return (ArrayList<Extention>) ASMUtils.getInterface("b0b12fcc873418022f6156e77fe4521b", 6).accessFunc(6, new Object[]{}, HotelCookieManager.this);
        }
        // A new empty list is returned on each call, so callers may add to it without affecting
        // later calls.
        return new ArrayList<>();
    }
}
