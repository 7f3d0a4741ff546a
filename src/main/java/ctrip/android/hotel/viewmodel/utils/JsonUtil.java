/*
 * Converts between plain objects and org.json values by reflection over public instance fields.
 * simpleObjectToJson walks an object's fields, writing scalars, enum names, lists and nested
 * objects, and calls itself for non-scalar list elements and fields. jsonToSimpleObject does the
 * reverse: it creates the target with its no-arg constructor and fills each field from the key of
 * the same name. Both use getListElementType to read a list's declared element type;
 * jsonToSimpleObject uses parseEnum to turn a name back into a constant. Map and Set fields are
 * skipped in both directions.
 */
package ctrip.android.hotel.viewmodel.utils;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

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
import org.json.JSONObject;

public class JsonUtil {
    /***************************
     * 简单的，基于本地简单POJO对象进行JSON序列化 ，可以满足很多情况下的需求
     * 规则如下：
     * 1、转换的对象只能是 使用public 修饰符的字段 的一个简单POJO类，类中的格式存在以下几种
     Type_例子说明
     1 基本类型 public int id
     2 枚举类型 public CorpType ct;
     3 列表 public List<Orderitem> orderitems
     4 对象 public Userinfo innerUserinfo;
     1、不支持map类型相关的序列化
     2、序列化后的json没有根节点，例如上面例子中，如果序列化order对象，不会使用‘order’作为根节点
     ***************************/

    /**
     * 将对象转换成json
     */
    public static JSONObject simpleObjectToJson(Object obj) {
        // When ASMUtils.getInterface returns an object for this key and index, the call is passed
        // to its accessFunc and that result is returned instead; each method here does the same
        // with its own index.
        if (ASMUtils.getInterface("d16f384ae25e8e5f6055a473cca9d183", 1) != null) {
            return (JSONObject) ASMUtils.getInterface("d16f384ae25e8e5f6055a473cca9d183",
                    1).accessFunc(1, new Object[]{obj}, null);
        }
        // Any exception, including the NullPointerException from a null obj, is printed and makes
        // this call return null. A nested call that fails returns null to its parent, which keeps
        // going; org.json's put with a null value removes the key, so that field is simply absent.
        // A field that refers back to an ancestor recurses until StackOverflowError, which this
        // catch does not handle.
        try {
            Class<? extends Object> clz = obj.getClass();
            JSONObject jsonObj = new JSONObject();
            // getFields returns public fields only, inherited ones included; private and protected
            // data is never written.
            Field[] fields = clz.getFields();

            for (Field field : fields) {
                if (Modifier.isStatic(field.getModifiers())) {
                    // ignore the static fields
                    continue;
                }

                String fieldName = field.getName();
                Class<?> type = field.getType();
                field.setAccessible(true);
                Object value = field.get(obj);
                // ignore the null value
                if (value == null) {
                    continue;
                }

                // basic type
                if (type == int.class || type == Integer.class) {
                    jsonObj.put(fieldName, (int) value);
                    continue;
                }
                if (type == long.class || type == Long.class) {
                    jsonObj.put(fieldName, (long) value);
                    continue;
                }
                if (type == double.class || type == float.class || type == Double.class || type == Float.class) {
                    // float and Float values are widened to double, so 1.1f is written as about
                    // 1.100000023841858, not 1.1.
                    jsonObj.put(fieldName, ((Number) value).doubleValue());
                    continue;
                }
                if (type == boolean.class || type == Boolean.class) {
                    jsonObj.put(fieldName, (boolean) value);
                    continue;
                }
                if (type == String.class) {
                    jsonObj.put(fieldName, (String) value);
                    continue;
                }

                // 枚举
                if (type.isEnum()) {
                    jsonObj.put(fieldName, ((Enum<?>) value).name());
                    continue;
                }

                // list
                if (List.class.isAssignableFrom(type)) {
                    Class<?> ctype = getListElementType(field);
                    JSONArray jsonAry = new JSONArray();
                    List<?> list = (List<?>) value;
                    int count = list.size();
                    for (int i = 0; i < count; i++) {
                        if (ctype == null
                                || ctype == String.class
                                || Number.class.isAssignableFrom(ctype)
                                || ctype == Boolean.class) {
                            jsonAry.put(list.get(i));
                        } else {
                            jsonAry.put(simpleObjectToJson(list.get(i)));
                        }
                    }
                    jsonObj.put(field.getName(), jsonAry);
                    continue;
                }

                // 不支持 map
                if (Map.class.isAssignableFrom(type)) {
                    continue;
                }

                if (Set.class.isAssignableFrom(type)) {
                    continue;
                }

                // its a user define class
                if (Object.class.isAssignableFrom(type)) {
                    // Every reference type passes the check above, so this branch is the
                    // catch-all; primitive char, byte and short fields fail it and are dropped
                    // silently.
                    Object child = value;
                    jsonObj.put(fieldName, simpleObjectToJson(child));
                    continue;
                }
            }

            return jsonObj;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * 将json对象转换为对应的对象
     */
    public static <T> T jsonToSimpleObject(JSONObject jsonRoot, Class<T> klass) {
        if (ASMUtils.getInterface("d16f384ae25e8e5f6055a473cca9d183", 2) != null) {
            return (T) ASMUtils.getInterface("d16f384ae25e8e5f6055a473cca9d183",
                    2).accessFunc(2, new Object[]{jsonRoot, klass}, null);
        }
        T newObj = null;
        try {
            // klass needs an accessible no-arg constructor; otherwise newInstance throws and the
            // method returns null.
            newObj = klass.newInstance();
            Field[] fs = klass.getFields();
            for (Field field : fs) {
                if (Modifier.isStatic(field.getModifiers())) {
                    // ignore the static fields
                    continue;
                }

                String fieldName = field.getName();
                Class<?> type = field.getType();

                Object value = null;
                // Missing keys still set numeric and boolean fields: optInt, optLong and
                // optBoolean return 0 or false, and optDouble is given a default of 0. A field
                // initialised to 5 therefore becomes 0 when its key is absent.
                if (type == int.class || type == Integer.class) {
                    value = jsonRoot.optInt(fieldName);
                } else if (type == long.class || type == Long.class) {
                    value = jsonRoot.optLong(fieldName);
                } else if (type == double.class || type == float.class || type == Double.class || type == Float.class) {
                    value = jsonRoot.optDouble(fieldName, 0);
                    if (type == float.class || type == Float.class) {
                        // The number is read as double and then narrowed, so 3.14 in the JSON
                        // arrives as 3.14f.
                        value = ((Double) value).floatValue();
                    }
                } else if (type == boolean.class || type == Boolean.class) {
                    value = jsonRoot.optBoolean(fieldName);
                } else if (type == String.class) {
                    // isNull covers a missing key and JSON null, so the field keeps its initial
                    // value.
                    value = jsonRoot.isNull(fieldName) ? null : jsonRoot.optString(fieldName);
                } else if (type.isEnum()) {
                    // optString gives an empty string for a missing key, which parseEnum maps to
                    // null, so an absent or unknown name leaves the field untouched.
                    value = parseEnum(jsonRoot.optString(fieldName), type);
                } else if (List.class.isAssignableFrom(type)) {
                    Class<?> ctype = getListElementType(field);
                    JSONArray array = jsonRoot.optJSONArray(fieldName);
                    // A missing or non-array value leaves the list field as initialised, while an
                    // empty array sets an empty ArrayList.
                    if (array != null) {
                        List<Object> list = new ArrayList<Object>();
                        for (int i = 0; i < array.length(); i++) {
                            if (ctype == null
                                    || ctype == String.class
                                    || Number.class.isAssignableFrom(ctype)
                                    || ctype == Boolean.class) {
                                // Elements are added as org.json parsed them. Numbers are converted
                                // when the declared element type is Long or Double.
                                Object temp = array.opt(i);
                                if (temp instanceof Number) {
                                    // Example: [1, 2.5] read into a List<Double> becomes 1.0 and
                                    // 2.5; read into a List<Long> it becomes 1 and 2, because
                                    // longValue truncates.
                                    if (ctype == Long.class) {
                                        temp = ((Number) temp).longValue();
                                    } else if (ctype == Double.class) {
                                        temp = ((Number) temp).doubleValue();
                                    }
                                }
                                if (temp != null) {
                                    list.add(temp);
                                }
                            } else {
                                // Elements that are not JSON objects are skipped, and an object
                                // whose conversion fails adds null to the list, because
                                // jsonToSimpleObject returns null.
                                JSONObject child = array.optJSONObject(i);
                                if (child != null) {
                                    Object childvo = jsonToSimpleObject(child, ctype);
                                    list.add(childvo);
                                }
                            }
                        }
                        value = list;
                    }

                } else if (Map.class.isAssignableFrom(type)) {
                    // Map 不支持
                } else if (Set.class.isAssignableFrom(type)) {
                    // Set 不支持
                } else {
                    // user define class
                    if (Object.class.isAssignableFrom(type)) {
                        JSONObject jchild = jsonRoot.optJSONObject(fieldName);
                        if (jchild != null) {
                            Object child = jsonToSimpleObject(jchild, type);
                            value = child;
                        }
                    }
                }

                // Only non-null results are written, which is how the String, enum, list and
                // object branches keep a field's initial value.
                if (value != null) {
                    field.setAccessible(true);
                    field.set(newObj, value);
                }
            }
        } catch (Exception ex) {
            // One failing field discards the whole object, not just that field.
            ex.printStackTrace();
            return null;
        }
        return newObj;
    }

    // 解析输入值，返回一个有效的枚举对象，如果输入值无法解析，则返回null
    private static Enum<?> parseEnum(String name, Class<?> clz) {
        if (ASMUtils.getInterface("d16f384ae25e8e5f6055a473cca9d183", 3) != null) {
            return (Enum<?>) ASMUtils.getInterface("d16f384ae25e8e5f6055a473cca9d183",
                    3).accessFunc(3, new Object[]{name, clz}, null);
        }
        if (TextUtils.isEmpty(name)) {
            return null;
        }

        try {
            // values() is static, so the receiver passed to invoke is ignored. Matching uses
            // name() exactly and is case-sensitive, so "red" does not match a constant named RED.
            Method vals = clz.getMethod("values", new Class[]{});
            Enum<?>[] enumValues = (Enum<?>[]) vals.invoke(clz, new Object[]{});
            for (Enum<?> e : enumValues) {
                if (e.name().equals(name)) {
                    return e;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    // 获得列表的元素的类型
    private static Class<?> getListElementType(Field f) {
        if (ASMUtils.getInterface("d16f384ae25e8e5f6055a473cca9d183", 4) != null) {
            return (Class<?>) ASMUtils.getInterface("d16f384ae25e8e5f6055a473cca9d183",
                    4).accessFunc(4, new Object[]{f}, null);
        }
        Type type = f.getGenericType();
        if (type instanceof ParameterizedType) {
            ParameterizedType param = (ParameterizedType) type;
            Type[] targs = param.getActualTypeArguments();
            if (targs != null && targs.length > 0) {
                // Only the first type argument is read, and a raw List yields null, which callers
                // treat as plain values. An argument that is not a Class, such as
                // List<List<String>> or a wildcard, throws ClassCastException here, and the
                // calling method's catch turns that into a null result.
                return (Class<?>) targs[0];
            }
        }
        return null;
    }
}
