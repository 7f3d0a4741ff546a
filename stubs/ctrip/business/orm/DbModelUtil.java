// Stand-in for the app's ctrip.business.orm.DbModelUtil (not available here): a bean's fields as the
// named values of an orm statement.
package ctrip.business.orm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class DbModelUtil {

    /**
     * The bean's instance fields (its own and inherited, public or not) by field name; an enum
     * value that carries getValue() gives that number. A null bean gives an empty map.
     */
    public static Map<String, Object> getPropMap(Object bean) {
        Map<String, Object> map = new HashMap<>();
        if (bean == null) {
            return map;
        }
        for (Class<?> type = bean.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || map.containsKey(field.getName())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    map.put(field.getName(), SqlStatmentUtils.toBindValue(field.get(bean)));
                } catch (IllegalAccessException e) {
                    // a field that cannot be read is left out
                }
            }
        }
        return map;
    }
}
