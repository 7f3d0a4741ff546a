/*
 * Reflection helpers that find a field declared on an object's own runtime class, make it
 * accessible, and read its type or value. The error handlers chain them on one bean:
 * getDeclaredField first, then getDeclaredFieldType or getDeclaredFieldValue. Each helper returns
 * null instead of throwing on null input or a failed lookup.
 */
package ctrip.android.hotel.sender;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.foundation.util.StringUtil;

import java.lang.reflect.Field;

/**
 * Tip: 反射工具
 */
public class ReflectUtils {

    public static Field getDeclaredField(Object targetBean, String key) {
        // When ASMUtils.getInterface returns a handler for this key and index, the call goes to
        // its accessFunc and the code below is skipped. All three methods here open with the same
        // check.
        if (ASMUtils.getInterface("94eec0293e8deff9075872455e558be1", 1) != null) {
            return (Field) ASMUtils.getInterface("94eec0293e8deff9075872455e558be1", 1).accessFunc(1, new Object[]{targetBean, key}, null);
        }
        if (targetBean == null) {
            return null;
        }
        if (StringUtil.emptyOrNull(key)) {
            return null;
        }

        // 获取指定对象中的指定字段
        Class<?> clazz = targetBean.getClass();
        try {
            // getDeclaredField only sees fields declared by the runtime class itself, so a field
            // inherited from a superclass is not found and null is returned.
            Field field = clazz.getDeclaredField(key);
            field.setAccessible(true);
            return field;
        } catch (Exception e) { // 如果没有指定变量抛出异常
            return null;
        }
    }

    public static Class<?> getDeclaredFieldType(Object targetBean, Field field) {
        if (ASMUtils.getInterface("94eec0293e8deff9075872455e558be1", 2) != null) {
            return (Class<?>) ASMUtils.getInterface("94eec0293e8deff9075872455e558be1", 2).accessFunc(2, new Object[]{targetBean, field}, null);
        }
        if (targetBean != null && field != null) {
            return field.getType();
        }
        return null;
    }

    public static Object getDeclaredFieldValue(Object object, Field field) {
        if (ASMUtils.getInterface("94eec0293e8deff9075872455e558be1", 3) != null) {
            return (Object) ASMUtils.getInterface("94eec0293e8deff9075872455e558be1", 3).accessFunc(3, new Object[]{object, field}, null);
        }
        if (object == null || field == null) {
            return null;
        }
        try {
            // Field.get boxes a primitive, so a boolean field comes back as a Boolean.
            return field.get(object);
        } catch (Exception e) {
            return null;
        }
    }
}
