/*
 * Maps a response bean's class to the name of the field that holds its custom error code. The
 * lookup matches the bean's simple class name against a static table with one entry,
 * HotelOrderCreateResponse mapped to resultCode. getInstance returns a lazily created singleton,
 * and both methods defer to an ASMUtils handler when one is registered for their index.
 */
package ctrip.android.hotel.sender.service.config;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelOrderCreateResponse;
import ctrip.business.CtripBusinessBean;

import java.util.HashMap;
import java.util.Map;

/**
 * HotelReflectWitchCodeConfig
 */
public class HotelReflectWitchCodeConfig {

    private static HotelReflectWitchCodeConfig instance = null;

    /**
     * 需要配置获取错误码的服务
     */
    private static Map<String, String> reflectFieldNames = new HashMap<String, String>();

    static {
        // 自定义错误码的服务,对应字段名称
        reflectFieldNames.put(
                HotelOrderCreateResponse.class.getSimpleName(), "resultCode");
    }

    private HotelReflectWitchCodeConfig() {
    }

    /**
     * 获取单例对象
     */
    public static HotelReflectWitchCodeConfig getInstance() {
        if (ASMUtils.getInterface("5b1a30a727675e63227249841c14e3ea", 1) != null)
            return (HotelReflectWitchCodeConfig) ASMUtils.getInterface(
                    "5b1a30a727675e63227249841c14e3ea", 1).accessFunc(1,
                    new Object[] {}, null);
        if (instance == null) {
            instance = new HotelReflectWitchCodeConfig();
        }
        return instance;
    }

    /**
     * 获取获取错误码字段名称
     */
    public String getReflectFieldName(CtripBusinessBean bean) {

        if (ASMUtils.getInterface("5b1a30a727675e63227249841c14e3ea", 2) != null)
            return (String) ASMUtils.getInterface(
                    "5b1a30a727675e63227249841c14e3ea", 2).accessFunc(2,
                    new Object[] { bean }, this);
        // Every miss yields the empty string rather than null: a null bean, a class with no entry,
        // or an empty mapping.
        String fieldName = "";
        if (bean == null) {
            return fieldName;
        }
        // Matching is by simple name only, so a class with the same simple name in another package
        // would map the same way.
        String nameDesc = bean.getClass().getSimpleName();
        // For example, a HotelOrderCreateResponse gives "resultCode"; any other response class
        // gets null from the map, which the next check turns into "".
        fieldName = reflectFieldNames.get(nameDesc);
        if (TextUtils.isEmpty(fieldName)) {
            fieldName = "";
        }
        return fieldName;
    }
}
