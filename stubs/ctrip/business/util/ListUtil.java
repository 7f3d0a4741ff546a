// Stand-in for the app's ctrip.business.util.ListUtil (not available here): list copies.
package ctrip.business.util;

import java.util.ArrayList;
import java.util.List;

import ctrip.business.ViewModel;

public class ListUtil {

    /** a new list holding the same items; null for null */
    public static <T> ArrayList<T> cloneList(List<T> list) {
        return list == null ? null : new ArrayList<>(list);
    }

    /** a new list holding a clone of each view model, in order; null items stay null */
    @SuppressWarnings("unchecked")
    public static <T extends ViewModel> ArrayList<T> cloneViewModelList(List<T> list) {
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
