/*
 * Finds child views of a view by id and caches them in a SparseArray stored as that view's tag, so
 * each id goes through findViewById once per view. The tag must not be used by other code, since
 * requestView casts it to SparseArray.
 */
package ctrip.android.hotel.viewmodel.utils;

import android.util.SparseArray;
import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;

public class ViewHolderUtil {
    public static <T extends View> T requestView(View cell, int propertyNum) {
        if (ASMUtils.getInterface("e505630bf9e28389d67f910a26991ffa", 1) != null) {
            return (T) ASMUtils.getInterface("e505630bf9e28389d67f910a26991ffa", 1).accessFunc(1, new Object[]{cell, propertyNum}, (Object) null);
        }
        SparseArray<View> holder = (SparseArray<View>) cell.getTag();
        if (holder == null) {
            holder = new SparseArray<>();
            cell.setTag(holder);
        }
        View view = holder.get(propertyNum);
        if (view == null) {
            view = cell.findViewById(propertyNum);
            // A missing id stores null, so findViewById runs again on the next request for it.
            holder.put(propertyNum, view);
        }

        return (T) view;
    }
}
