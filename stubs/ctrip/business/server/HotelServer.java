// Stand-in for the travel company's servers (not available here). The network stand-in hands it
// every request (SOTPClient.setServerStandIn); it calls no address. Each request type that a job
// sends is answered from hotel-data.json beside this file and from the request's fields, by the
// area classes that register here (InquireAnswers, DetailAnswers, OrderAnswers, CouponAnswers,
// IncrementAnswers);
// a request that no job needs gets an empty success.
package ctrip.business.server;

import ctrip.business.CtripBusinessBean;
import ctrip.business.comm.ServerStandIn;

import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HotelServer implements ServerStandIn {

    /** answers one kind of SOTP request */
    public interface Answer {
        CtripBusinessBean answer(CtripBusinessBean request, Class<?> responseClass) throws Exception;
    }

    /** answers one kind of HTTP request; body is the request's JSON, empty for a GET */
    public interface HttpAnswer {
        JSONObject answer(String url, JSONObject body) throws Exception;
    }

    /** answers one kind of HTTP file download with the file's bytes */
    public interface FileAnswer {
        byte[] answer(String url) throws Exception;
    }

    private final Map<Class<?>, Answer> answers = new HashMap<>();
    private final Map<String, HttpAnswer> httpAnswers = new LinkedHashMap<>();
    private final Map<String, FileAnswer> fileAnswers = new LinkedHashMap<>();
    public final HotelData data;

    public HotelServer() {
        this(HotelData.load());
    }

    public HotelServer(HotelData data) {
        this.data = data;
        InquireAnswers.register(this);
        DetailAnswers.register(this);
        OrderAnswers.register(this);
        CouponAnswers.register(this);
        IncrementAnswers.register(this);
    }

    /** answers requests of this class with the given answer */
    public void on(Class<? extends CtripBusinessBean> requestClass, Answer answer) {
        answers.put(requestClass, answer);
    }

    /** the answer given so far to requests of this class, or null; an area may build on it */
    public Answer answerOf(Class<? extends CtripBusinessBean> requestClass) {
        return answers.get(requestClass);
    }

    /** answers HTTP requests whose url holds urlPart */
    public void onHttp(String urlPart, HttpAnswer answer) {
        httpAnswers.put(urlPart, answer);
    }

    /** answers HTTP downloads whose url holds urlPart with a file */
    public void onHttpFile(String urlPart, FileAnswer answer) {
        fileAnswers.put(urlPart, answer);
    }

    @Override
    public CtripBusinessBean answer(CtripBusinessBean request, Class<?> responseClass) throws Exception {
        Answer answer = answers.get(request.getClass());
        if (answer != null) {
            return answer.answer(request, responseClass);
        }
        // a request that no job needs: an empty success, of the response class named like the request where none is given
        if (responseClass == null && request.getClass().getName().endsWith("Request")) {
            String name = request.getClass().getName();
            try {
                responseClass = Class.forName(name.substring(0, name.length() - "Request".length()) + "Response");
            } catch (ClassNotFoundException e) {
                responseClass = null;
            }
        }
        if (responseClass != null && CtripBusinessBean.class.isAssignableFrom(responseClass)) {
            return (CtripBusinessBean) responseClass.newInstance();
        }
        return new CtripBusinessBean();
    }

    @Override
    public byte[] answerHttp(String method, String url, String body) throws Exception {
        for (Map.Entry<String, FileAnswer> entry : fileAnswers.entrySet()) {
            if (url.contains(entry.getKey())) {
                return entry.getValue().answer(url);
            }
        }
        JSONObject json = body == null || body.trim().isEmpty() ? new JSONObject() : new JSONObject(body);
        JSONObject result = new JSONObject();
        for (Map.Entry<String, HttpAnswer> entry : httpAnswers.entrySet()) {
            if (url.contains(entry.getKey())) {
                result = entry.getValue().answer(url, json);
                break;
            }
        }
        return result.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * A copy of the bean as the given class: each field of the class takes the value of the bean's
     * field of the same name, converted where the two differ (a bean of the same name in another
     * package, a list of such beans, an enum constant of the same name); a field the bean lacks
     * keeps its default. Many request, response and model beans stand twice in the project
     * (ctrip.android.hotel.contract and ctrip.android.hotel.model), so one answer serves both.
     */
    public static <T> T copyBean(Object bean, Class<T> type) throws Exception {
        return type.cast(convert(bean, type, type));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object value, Class<?> type, Type genericType) throws Exception {
        if (value == null || type.isPrimitive() || type == String.class) {
            return value;
        }
        if (value instanceof List && List.class.isAssignableFrom(type)) {
            Type elementType = genericType instanceof ParameterizedType
                    ? ((ParameterizedType) genericType).getActualTypeArguments()[0] : Object.class;
            Class<?> elementClass = elementType instanceof ParameterizedType
                    ? (Class<?>) ((ParameterizedType) elementType).getRawType()
                    : elementType instanceof Class ? (Class<?>) elementType : Object.class;
            List list = type.isInterface() ? new ArrayList() : (List) newInstance(type);
            for (Object element : (List) value) {
                list.add(convert(element, elementClass, elementType));
            }
            return list;
        }
        if (type.isInstance(value)) {
            return value;
        }
        if (type.isEnum() && value instanceof Enum) {
            return Enum.valueOf((Class<Enum>) type, ((Enum) value).name());
        }
        Object copy = newInstance(type);
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Field from = field(value.getClass(), field.getName());
                if (from == null || Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                from.setAccessible(true);
                Object fieldValue = convert(from.get(value), field.getType(), field.getGenericType());
                // a field of the same name but of another kind (a number for a text) is not copied
                if (fieldValue == null ? field.getType().isPrimitive() : !boxed(field.getType()).isInstance(fieldValue)) {
                    continue;
                }
                field.set(copy, fieldValue);
            }
        }
        return copy;
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        return type == int.class ? Integer.class : type == long.class ? Long.class
                : type == boolean.class ? Boolean.class : type == double.class ? Double.class
                : type == float.class ? Float.class : type == short.class ? Short.class
                : type == byte.class ? Byte.class : Character.class;
    }

    private static Object newInstance(Class<?> type) throws Exception {
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    private static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) {
                    return field;
                }
            }
        }
        return null;
    }
}
