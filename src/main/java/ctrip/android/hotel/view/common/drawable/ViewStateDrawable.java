package ctrip.android.hotel.view.common.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.StateListDrawable;

import ctrip.android.hotel.contract.R;

/**
 * The background of a filter name in the list's filter bar: the selected look while the view is
 * selected, the normal look otherwise (as FilterItemDrawable's default style, without its icon).
 */
public class ViewStateDrawable extends StateListDrawable {

    public ViewStateDrawable(Context context) {
        Resources res = context.getResources();
        // The empty state set matches every state, so it comes after the selected entry.
        addState(new int[]{android.R.attr.state_selected}, res.getDrawable(R.drawable.hotel_list_filter_item_selected));
        addState(new int[]{}, res.getDrawable(R.drawable.hotel_list_filter_item_normal_v2));
    }
}
