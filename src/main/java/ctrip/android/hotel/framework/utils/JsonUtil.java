/*
 * Converts between plain objects and org.json values by reflecting over each class's public
 * instance fields. simpleObjectToJson walks an object and writes one key per non-null field,
 * recursing into nested objects and list elements. jsonToSimpleObject goes the other way: it
 * creates the target with its no-argument constructor and fills it by the same recursion. Both
 * branch on the declared field type in the same order, use getListElementType to decide how list
 * items are handled, and skip Map and Set fields. Any exception makes the top-level call return
 * null.
 */
package ctrip.android.hotel.framework.utils;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 简单的Json序列化、反序列化
 */
public class JsonUtil {

    /**
     * 对象转换为json数据
     */
    public static JSONObject simpleObjectToJson(Object obj) {
        // The whole conversion sits in one try block, so a failure at any depth, such as a field
        // that cannot be read, makes this method return null rather than a partial object.
        try {
            Class<?> cls = obj.getClass();
            JSONObject json = new JSONObject();
            // getFields returns public fields only, inherited ones included, so private or
            // protected state never reaches the JSON.
            Field[] fields = cls.getFields();
            if (fields != null && fields.length > 0) {
                for (Field field : fields) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers)) {
                        String name = field.getName();
                        Class<?> clazz = field.getType();
                        field.setAccessible(true);
                        Object value = field.get(obj);
                        // A null field produces no key at all, so a reader sees the key as missing
                        // rather than as JSON null.
                        if (value != null) {
                            if (clazz == int.class || clazz == Integer.class) {
                                json.put(name, (Integer) value);
                            } else if (clazz == long.class || clazz == Long.class) {
                                json.put(name, (Long) value);
                            } else if (clazz == double.class
                                    || clazz == float.class
                                    || clazz == Double.class
                                    || clazz == Float.class) {
                                // float and Float are widened to double here, so a field holding
                                // 1.5f is written as 1.5.
                                json.put(name, ((Number) value).doubleValue());
                            } else if (clazz == boolean.class
                                    || clazz == Boolean.class) {
                                json.put(name, (Boolean) value);
                            } else if (clazz == String.class) {
                                json.put(name, (String) value);
                            } else if (clazz.isEnum()) {
                                json.put(name, ((Enum<?>) value).name());
                            } else if (List.class.isAssignableFrom(clazz)) {
                                Class<?> genClazz = getListElementType(field);
                                JSONArray array = new JSONArray();
                                List<?> list = (List<?>) value;
                                int size = list.size();
                                for (int i = 0; i < size; i++) {
                                    // Raw lists with an unknown element type, and lists of
                                    // strings, numbers or booleans, store their elements as they
                                    // are; any other element type is converted recursively.
                                    if (genClazz == null
                                            || genClazz == String.class
                                            || Number.class
                                            .isAssignableFrom(genClazz)
                                            || genClazz == Boolean.class) {
                                        array.put(list.get(i));
                                    } else {
                                        array.put(simpleObjectToJson(list.get(i)));
                                    }
                                }
                                json.put(field.getName(), array);
                            } else if (Map.class.isAssignableFrom(clazz)) {
                                // 暂不支持
                            } else if (Set.class.isAssignableFrom(clazz)) {
                                // 暂不支持
                            } else if (Object.class.isAssignableFrom(clazz)) {
                                // Any reference type not matched earlier reaches here and is
                                // converted recursively; primitive char, short and byte fields
                                // match no branch and are left out.
                                JSONObject item = simpleObjectToJson(value);
                                json.put(name, item);
                            }
                        }
                    }
                }
            }
            return json;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 从json数据中解析出对象
     */
    public static <T> T jsonToSimpleObject(JSONObject json, Class<T> cls) {
        try {
            // newInstance needs an accessible no-argument constructor; without one the exception
            // is caught and null is returned.
            T target = cls.newInstance();
            Field[] fields = cls.getFields();
            if (fields != null && fields.length > 0) {
                for (Field field : fields) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers)) {
                        String name = field.getName();
                        Class<?> clazz = field.getType();
                        Object value = null;
                        if (clazz == int.class || clazz == Integer.class) {
                            // optInt yields 0 for a missing or unparseable key, and because 0 is
                            // non-null it is still assigned, so a missing key overwrites any
                            // initial value with 0; long, double, float and boolean fields below
                            // behave the same, with 0 or false.
                            value = json.optInt(name);
                        } else if (clazz == long.class || clazz == Long.class) {
                            value = json.optLong(name);
                        } else if (clazz == double.class
                                || clazz == float.class
                                || clazz == Double.class
                                || clazz == Float.class) {
                            // The explicit default 0 replaces optDouble's NaN fallback; for float
                            // fields the double is then narrowed, so 2.25 in the JSON becomes
                            // 2.25f.
                            value = json.optDouble(name, 0);
                            if (clazz == float.class || clazz == Float.class) {
                                value = ((Double) value).floatValue();
                            }
                        } else if (clazz == boolean.class
                                || clazz == Boolean.class) {
                            value = json.optBoolean(name);
                        } else if (clazz == String.class) {
                            // isNull covers a missing key and JSON null, so the field keeps its
                            // initial value.
                            value = json.isNull(name) ? null : json.optString(name);
                        } else if (clazz.isEnum()) {
                            value = parseEnum(json.optString(name), clazz);
                        } else if (List.class.isAssignableFrom(clazz)) {
                            Class<?> genClazz = getListElementType(field);
                            JSONArray array = json.optJSONArray(name);
                            // items stays null when the key is missing or not an array, so the
                            // field keeps its initial value instead of becoming an empty list.
                            List<Object> items = null;
                            if (array != null) {
                                items = new ArrayList<>();
                                for (int i = 0; i < array.length(); i++) {
                                    if (genClazz == null
                                            || genClazz == String.class
                                            || Number.class
                                            .isAssignableFrom(genClazz)
                                            || genClazz == Boolean.class) {
                                        Object item = array.opt(i);
                                        // The parser may return any Number subtype, so a parsed 3
                                        // becomes 3L in a List<Long> and 3.0 in a List<Double>;
                                        // other Number element types keep the parser's own
                                        // subtype.
                                        if (item instanceof Number) {
                                            if (genClazz == Long.class) {
                                                item = ((Number) item).longValue();
                                            } else if (genClazz == Double.class) {
                                                item = ((Number) item).doubleValue();
                                            }
                                        }
                                        if (item != null) {
                                            items.add(item);
                                        }
                                    } else {
                                        // Elements that are not JSON objects are skipped, so the
                                        // resulting list can be shorter than the array.
                                        JSONObject obj = array.optJSONObject(i);
                                        if (obj != null) {
                                            items.add(jsonToSimpleObject(obj,
                                                    genClazz));
                                        }
                                    }
                                }
                            }
                            value = items;
                        } else if (Set.class.isAssignableFrom(clazz)) {
                            // 暂不支持
                        } else if (Map.class.isAssignableFrom(clazz)) {
                            // 暂不支持
                        } else if (Object.class.isAssignableFrom(clazz)) {
                            // A missing or non-object value leaves the field untouched, and so
                            // does a nested object that fails to convert, because the recursion
                            // then returns null and only non-null values are assigned.
                            JSONObject item = json.optJSONObject(name);
                            if (item != null) {
                                value = jsonToSimpleObject(item, clazz);
                            }
                        }
                        if (value != null) {
                            field.setAccessible(true);
                            field.set(target, value);
                        }
                    }
                }
            }
            return target;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 解析枚举
     */
    private static Enum<?> parseEnum(String enumStr, Class<?> clazz) {
        if (TextUtils.isEmpty(enumStr)) {
            return null;
        }
        try {
            // Every enum class has a public static values method; invoking it reflectively lists
            // the constants so the name can be compared case-sensitively.
            Method valuesMethod = clazz.getMethod("values");
            Enum[] enums = (Enum[]) valuesMethod.invoke(clazz);
            if (enums != null && enums.length > 0) {
                for (Enum e : enums) {
                    if (e.name().equals(enumStr)) {
                        return e;
                    }
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取属性的范型类型
     */
    private static Class<?> getListElementType(Field field) {
        Type type = field.getGenericType();
        if (type instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) type;
            Type[] actualTypeArgs = pt.getActualTypeArguments();
            if (actualTypeArgs != null && actualTypeArgs.length > 0) {
                Type actualType = actualTypeArgs[0];
                // The cast assumes a concrete class argument; a wildcard or nested generic such as
                // List<List<String>> throws ClassCastException here, which the caller's catch
                // turns into a null result for the whole conversion.
                return (Class<?>) actualType;
            }
        }
        return null;
    }

    public static String getJsonStr(JSONObject json, String keyName) throws JSONException {
        // json.get throws JSONException when the key is absent; a present key holding a non-String
        // value, such as a number, yields an empty string.
        return json.get(keyName) instanceof String ? String.valueOf(json.get(keyName)) : "";
    }
}
