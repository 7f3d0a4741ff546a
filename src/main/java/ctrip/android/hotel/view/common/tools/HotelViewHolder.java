/*
 * Helpers for list item views. requestView caches child lookups in a SparseArray kept as the item
 * view's tag, so each id goes through findViewById once per item view. The two show methods set
 * text on a TextView, or hide it when the text is empty.
 */
package ctrip.android.hotel.view.common.tools;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.foundation.util.StringUtil;

/**
 * HotelViewHolder 是针对ListItem优化实现的一个辅助类
 */
public class HotelViewHolder {

    public static <T extends View> T requestView(View convertView, int id) {
        if (ASMUtils.getInterface("d71bbdb38b985b65198cf59e2d750772", 1) != null) {
            return (T) ASMUtils.getInterface("d71bbdb38b985b65198cf59e2d750772", 1).accessFunc(1, new Object[]{convertView, id}, null);
        }
        // The tag must be null or this SparseArray; any other tag object fails the cast with
        // ClassCastException.
        SparseArray<View> viewArray = (SparseArray<View>) convertView.getTag();
        if (viewArray == null) {
            viewArray = new SparseArray<View>();
            convertView.setTag(viewArray);
        }

        View childView = viewArray.get(id);
        // An id that is not found stores null, so it is searched again on the next call.
        if (childView == null) {
            childView = convertView.findViewById(id);
            viewArray.put(id, childView);
        }
        return (T) childView;
    }

    public static void showText(View tv, CharSequence text) {
        if (ASMUtils.getInterface("d71bbdb38b985b65198cf59e2d750772", 2) != null) {
            ASMUtils.getInterface("d71bbdb38b985b65198cf59e2d750772", 2).accessFunc(2, new Object[]{tv, text}, null);
            return;
        }
        if (!(tv instanceof TextView)) {
            return;
        }

        TextView textView = (TextView) tv;
        // Null, or text that StringUtil treats as empty, hides the view with GONE and frees its
        // layout space; a view that is not a TextView is left untouched.
        if (text == null || StringUtil.emptyOrNull(text.toString())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    public static void showTextOrInvisible(View tv, CharSequence text) {
        if (ASMUtils.getInterface("d71bbdb38b985b65198cf59e2d750772", 3) != null) {
            ASMUtils.getInterface("d71bbdb38b985b65198cf59e2d750772", 3).accessFunc(3, new Object[]{tv, text}, null);
            return;
        }
        if (!(tv instanceof TextView)) {
            return;
        }

        TextView textView = (TextView) tv;
        if (text == null || StringUtil.emptyOrNull(text.toString())) {
            // INVISIBLE keeps the view's space, so the row layout does not shift when the text is
            // absent.
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }
}
