/*
 * Runs a hotel service call that arrives as an action name plus a JSON payload, and reports the
 * outcome through a BusObject.AsyncCallResultListener. actionPBServiceFromRN traces each service
 * code once, buildRequest maps the action name to a contract class and parses the JSON into it,
 * and sendSotpRequest sends the bean and answers the listener with "1" plus the response as JSON,
 * or "0" plus "fail". setObjectAttValue, fillObject and fillArrayField form a separate reflection
 * path that copies JSON values onto public fields, recursing into nested objects and lists.
 */
package ctrip.android.hotel.viewmodel.utils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.bus.BusObject;
import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.foundation.util.JsonUtils;
import ctrip.foundation.util.UBTLogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotelRnPBSender {
    /**
     * Service codes already traced by actionPBServiceFromRN. A code in this set is not logged
     * again.
     */
    static Set<String> loggedServiceCodes = new HashSet();

    /**
     * args must be the JSON form of the contract class for actionName. resultListener may be null,
     * in which case every outcome is dropped.
     */
    public static void actionPBServiceFromRN(final String actionName, final String serviceCode, JSONObject args, final BusObject.AsyncCallResultListener resultListener) {
        // When ASMUtils has a handler for this key and index 1, the arguments go to its accessFunc
        // and the local body is skipped. Every method and callback below opens the same way with
        // its own key and index, returning the handler's result where the method returns one.
        if (ASMUtils.getInterface("43aee55cb63d363f745381d52ebeb108", 1) != null) {
            ASMUtils.getInterface("43aee55cb63d363f745381d52ebeb108", 1).accessFunc(1, new Object[]{actionName, serviceCode, args, resultListener}, (Object)null);
        } else {
            // Any exception from building or sending is reported to resultListener as a
            // failure.
            try {
                // The dev trace is written only the first time a serviceCode is seen, e.g. three
                // calls with the same code log once.
                if (!loggedServiceCodes.contains(serviceCode)) {
                    loggedServiceCodes.add(serviceCode);
                    Map<String, String> ubtLogs = new HashMap();
                    ubtLogs.put("serviceCode", serviceCode);
                    ubtLogs.put("requestName", actionName);
                    UBTLogUtil.logDevTrace("hotel_rn_send_bynative", ubtLogs);
                }

                // The cast throws ClassCastException if the resolved contract class is not a
                // business bean, and the catch below turns that into a "0"/"fail" answer.
                CtripBusinessBean requestBean = (CtripBusinessBean)buildRequest(actionName, args);
                sendSotpRequest(requestBean, serviceCode, actionName, resultListener);
            } catch (Exception e) {
                if (resultListener != null) {
                    resultListener.asyncCallResult("0", new Object[]{"fail"});
                }
            }

        }
    }

    /**
     * Resolves the request class from actionName and parses args into it. For actionName "Foo" it
     * tries ctrip.android.hotel.contract.HotelFoo, then ctrip.android.hotel.contract.Foo.
     */
    public static Object buildRequest(String actionName, JSONObject args) throws Exception {
        if (ASMUtils.getInterface("43aee55cb63d363f745381d52ebeb108", 2) != null) {
            return ASMUtils.getInterface("43aee55cb63d363f745381d52ebeb108", 2).accessFunc(2, new Object[]{actionName, args}, (Object)null);
        } else {
            Class requestClz;
            try {
                requestClz = Class.forName("ctrip.android.hotel.contract.Hotel" + actionName);
            } catch (Exception e) {
                // Exceptions from this second lookup propagate, so an action name that matches
                // neither class fails the caller.
                requestClz = Class.forName("ctrip.android.hotel.contract." + actionName);
            }
            // args must be non-null, because its toString() text is what JsonUtils parses into
            // requestClz.
            return JsonUtils.parse(args.toString(), requestClz);
        }
    }

    /**
     * Sends bean and maps the callbacks to listener answers: success gives "1" with the response
     * bean serialized by JsonUtils.toJson, failure gives "0" with "fail". The start callback only
     * delegates.
     */
    private static void sendSotpRequest(CtripBusinessBean bean, final String serviceCode, final String actionName, final BusObject.AsyncCallResultListener resultListener) {
        if (ASMUtils.getInterface("43aee55cb63d363f745381d52ebeb108", 3) != null) {
            ASMUtils.getInterface("43aee55cb63d363f745381d52ebeb108", 3).accessFunc(3, new Object[]{bean, serviceCode, actionName, resultListener}, (Object)null);
        } else {
            // The service code supplied by the caller is set on the bean before sending, so the
            // bean class alone does not fix the target service.
            bean.setRealServiceCode(serviceCode);
            // The bean is also stored in the shared BusinessRequestEntity singleton before the
            // send starts.
            BusinessRequestEntity.getInstance().setRequestBean(bean);
            HotelClientCommunicationUtils.requestSOTPRequest(bean, new HotelServiceUICallBack() {
                public void bussinessStar(HotelSOTPResult result) {
                    // The anonymous callback has its own handler key and passes itself as the
                    // third argument to accessFunc.
                    if (ASMUtils.getInterface("3ffe0d24b561f442beb68172a06eac65", 1) != null) {
                        ASMUtils.getInterface("3ffe0d24b561f442beb68172a06eac65", 1).accessFunc(1, new Object[]{result}, this);
                    }

                }

                public void bussinessSuccess(HotelSOTPResult result) {
                    if (ASMUtils.getInterface("3ffe0d24b561f442beb68172a06eac65", 2) != null) {
                        ASMUtils.getInterface("3ffe0d24b561f442beb68172a06eac65", 2).accessFunc(2, new Object[]{result}, this);
                    } else {
                        BusinessResponseEntity responseEntity = result.responseEntity;
                        // With no responseEntity, the success path sends nothing to the listener.
                        if (responseEntity != null) {
                            CtripBusinessBean response = responseEntity.getResponseBean();
                            if (resultListener != null) {
                                String result1 = JsonUtils.toJson(response);
                                resultListener.asyncCallResult("1", new Object[]{result1});
                            }
                        }

                    }
                }

                public void bussinessFail(HotelSOTPResult result) {
                    if (ASMUtils.getInterface("3ffe0d24b561f442beb68172a06eac65", 3) != null) {
                        ASMUtils.getInterface("3ffe0d24b561f442beb68172a06eac65", 3).accessFunc(3, new Object[]{result}, this);
                    } else {
                        if (resultListener != null) {
                            resultListener.asyncCallResult("0", new Object[]{"fail"});
                        }

                    }
                }
            });
        }
    }

    /**
     * Sets the public field named key on bean. getField finds only public fields, inherited ones
     * included, and throws NoSuchFieldException for any other name. Strings, booleans, ints and
     * longs are stored from the value's string form, JSON objects and arrays are built
     * recursively, and any other value type, such as a Double, leaves the field unchanged.
     */
    public static void setObjectAttValue(Object bean, String key, Object value) throws Exception {
        if (ASMUtils.getInterface("43aee55cb63d363f745381d52ebeb108", 4) != null) {
            ASMUtils.getInterface("43aee55cb63d363f745381d52ebeb108", 4).accessFunc(4, new Object[]{bean, key, value}, (Object)null);
        } else {
            Field field = bean.getClass().getField(key);
            field.setAccessible(true);
            if (value instanceof String) {
                field.set(bean, value.toString());
            } else if (value instanceof Boolean) {
                field.set(bean, Boolean.parseBoolean(value.toString()));
            } else if (value instanceof Integer) {
                // The field must be int or Integer, or Field.set throws IllegalArgumentException.
                // The same rule holds for the boolean and long branches.
                field.set(bean, Integer.parseInt(value.toString()));
            } else if (value instanceof Long) {
                field.set(bean, Long.parseLong(value.toString()));
            } else if (value instanceof JSONObject) {
                // Nested objects are built from the field's declared type.
                field.set(bean, fillObject((JSONObject)value, field.getType()));
            } else if (value instanceof JSONArray) {
                fillArrayField(bean, field, value);
            }

        }
    }

    /**
     * Builds an itemClz instance with newInstance, which needs an accessible no-arg constructor,
     * and then sets each JSON key on it. The filled instance is returned.
     */
    private static Object fillObject(JSONObject jsonObject, Class itemClz) throws Exception {
        if (ASMUtils.getInterface("43aee55cb63d363f745381d52ebeb108", 5) != null) {
            return ASMUtils.getInterface("43aee55cb63d363f745381d52ebeb108", 5).accessFunc(5, new Object[]{jsonObject, itemClz}, (Object)null);
        } else {
            Object item = itemClz.newInstance();
            Iterator iter = jsonObject.keys();

            while(iter.hasNext()) {
                String key = (String)iter.next();
                Object value = jsonObject.get(key);
                // Each key recurses through setObjectAttValue, so a key with no matching public
                // field throws and aborts the whole fill.
                setObjectAttValue(item, key, value);
            }
            return item;
        }
    }

    /**
     * Appends one new element per JSON array entry to a List field. An empty array leaves the
     * field untouched. Entries must be JSON objects, because getJSONObject throws for anything
     * else.
     */
    private static void fillArrayField(Object bean, Field field, Object value) throws Exception {
        if (ASMUtils.getInterface("43aee55cb63d363f745381d52ebeb108", 6) != null) {
            ASMUtils.getInterface("43aee55cb63d363f745381d52ebeb108", 6).accessFunc(6, new Object[]{bean, field, value}, (Object)null);
        } else {
            JSONArray ar = (JSONArray)value;
            if (ar.length() != 0) {
                Class classType = field.getType();
                List fieldList = (List)field.get(bean);
                Class itemClz = null;
                // isAssignableFrom(List.class) holds when the declared type is List or a supertype
                // such as Collection. For a field declared as ArrayList it is false, itemClz stays
                // null, and nothing is added.
                if (classType.isAssignableFrom(List.class)) {
                    Type fieldType = field.getGenericType();
                    if (fieldType == null) {
                        return;
                    }

                    if (fieldType instanceof ParameterizedType) {
                        ParameterizedType pt = (ParameterizedType)fieldType;
                        // The first type argument is the element class, e.g. Room for a field
                        // declared List<Room>.
                        itemClz = (Class)pt.getActualTypeArguments()[0];
                    }
                }

                if (itemClz != null) {
                    // A null list is created and set on the bean first. An existing list keeps its
                    // entries, and new items are appended after them.
                    if (fieldList == null) {
                        fieldList = new ArrayList();
                        field.set(bean, fieldList);
                    }
                    for(int i = 0; i < ar.length(); ++i) {
                        JSONObject jsonObject = ar.getJSONObject(i);
                        fieldList.add(fillObject(jsonObject, itemClz));
                    }

                }
            }
        }
    }
}
