// Stand-in for the app's ctrip.foundation.util.Cloner (not available here): deep copies of objects.
// Every field is copied in turn, objects met twice are copied once, and immutable values (text,
// numbers, enums, classes) are shared.
package ctrip.foundation.util;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Map;

public class Cloner {

    @SuppressWarnings("unchecked")
    public <T> T clone(T object) {
        try {
            return (T) copy(object, new IdentityHashMap<>());
        } catch (Exception e) {
            throw new RuntimeException("cannot clone " + object.getClass().getName(), e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object copy(Object object, IdentityHashMap<Object, Object> copies) throws Exception {
        if (object == null || isImmutable(object.getClass())) {
            return object;
        }
        Object done = copies.get(object);
        if (done != null) {
            return done;
        }
        Class<?> type = object.getClass();
        if (type.isArray()) {
            int length = Array.getLength(object);
            Object array = Array.newInstance(type.getComponentType(), length);
            copies.put(object, array);
            for (int i = 0; i < length; i++) {
                Array.set(array, i, copy(Array.get(object, i), copies));
            }
            return array;
        }
        if (object instanceof Collection && hasNoArgConstructor(type)) {
            Collection result = (Collection) newInstance(type);
            copies.put(object, result);
            for (Object item : (Collection) object) {
                result.add(copy(item, copies));
            }
            return result;
        }
        if (object instanceof Map && hasNoArgConstructor(type)) {
            Map result = (Map) newInstance(type);
            copies.put(object, result);
            for (Object o : ((Map) object).entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                result.put(copy(entry.getKey(), copies), copy(entry.getValue(), copies));
            }
            return result;
        }
        Object result = allocate(type);
        copies.put(object, result);
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                field.set(result, copy(field.get(object), copies));
            }
        }
        return result;
    }

    private static boolean isImmutable(Class<?> type) {
        return type == String.class || type.isPrimitive() || Number.class.isAssignableFrom(type) && type.getName().startsWith("java.")
                || type == Boolean.class || type == Character.class || type.isEnum()
                || type.getSuperclass() != null && type.getSuperclass().isEnum() || type == Class.class;
    }

    private static boolean hasNoArgConstructor(Class<?> type) {
        try {
            type.getDeclaredConstructor();
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    private static Object newInstance(Class<?> type) throws Exception {
        java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    /** a new object of the type, made without running its constructors when it has no plain one */
    private static Object allocate(Class<?> type) throws Exception {
        if (hasNoArgConstructor(type)) {
            return newInstance(type);
        }
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Object unsafe = theUnsafe.get(null);
        return unsafeClass.getMethod("allocateInstance", Class.class).invoke(unsafe, type);
    }
}
