/*
 * Null-tolerant reflection helpers that look up a declared field on an object's runtime class and
 * read its type or value, returning null instead of throwing.
 */
package ctrip.android.hotel.framework.utils;

import ctrip.foundation.util.StringUtil;

import java.lang.reflect.Field;

public class ReflectUtils {
    public static Field getDeclaredField(Object object, String filedName) {
        if (object == null)
            return null;
        if (StringUtil.emptyOrNull(filedName))
            return null;
        Field field = null;
        Class<?> clazz = object.getClass();
        try {
            // getDeclaredField searches only the runtime class itself, so a field declared in a
            // superclass is not found and null is returned.
            field = clazz.getDeclaredField(filedName);
            field.setAccessible(true);
        } catch (Exception e) {
            field = null;
        }
        return field;
    }

    public static Class<?> getDeclaredFieldType(Object object, Field field) {
        if (object == null)
            return null;
        if (field == null)
            return null;
        return field.getType();
    }

    public static Object getDeclaredFieldValue(Object object, Field field){
        if (object == null)
            return null;
        if (field == null)
            return null;
        Object value;
        try {
            // A failed read also returns null, which cannot be told apart from a field whose value
            // really is null.
            value = field.get(object);
        } catch (Exception e) {
            value = null;
        }
        return value;
    }
}
