/*
 * Null-tolerant emptiness checks for any Collection; isListEmpty and isEmpty give the same answer,
 * and isNotEmpty is the negation of isEmpty.
 */
package ctrip.android.hotel.framework.utils;

import java.util.Collection;

public class CollectionUtils {

    /**
     * null 或无元素时为 true
     */
    public static boolean isListEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
