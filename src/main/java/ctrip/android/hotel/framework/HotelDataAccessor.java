/*
 * Base accessor whose lookup always yields null and whose JSON parse always reports false.
 */
package ctrip.android.hotel.framework;

/**
 * Hotel数据访问对象
 */
public class HotelDataAccessor {
    public Object get(String key) {
        return null;
    }

    public boolean parseJson(String jsonObject) {
        return false;
    }
}
