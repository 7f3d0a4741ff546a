// Stand-in for the app's ctrip.business.privateClass.BusinessListUtil (not available here): list
// helpers for the business beans' clone methods.
package ctrip.business.privateClass;

import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;
import java.util.List;

public class BusinessListUtil {

    /**
     * A new list holding a clone of each bean, in the same order, so the copy shares no bean with
     * the original; null items stay null, and a null list gives null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends CtripBusinessBean> ArrayList<T> cloneList(List<T> list) {
        if (list == null) {
            return null;
        }
        ArrayList<T> copy = new ArrayList<>(list.size());
        for (T item : list) {
            copy.add(item == null ? null : (T) item.clone());
        }
        return copy;
    }
}
