/*
 * Builds a filter-item background from two v2 drawable resources. The Context constructor shows
 * the pressed background while selected and the normal one otherwise. The Resources constructor
 * uses the normal background for every state, and given null it adds no entries, leaving an empty
 * state list.
 */
package ctrip.android.hotel.view.common.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.StateListDrawable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;

/**
 * 过滤项Drawable
 *
 * @see ctrip.android.hotel.contract.R.drawable#hotel_filter_item_pressed_v2_bg
 * @see ctrip.android.hotel.contract.R.drawable#hotel_filter_item_normal_v2_bg
 */
public class HotelFilterDrawable extends StateListDrawable {
    public HotelFilterDrawable(Context context) {
        Resources resources = context.getResources();
        addState(new int[]{android.R.attr.state_selected},
                resources.getDrawable(R.drawable.hotel_filter_item_pressed_v2_bg));

        addState(new int[]{},
                resources.getDrawable(R.drawable.hotel_filter_item_normal_v2_bg));
    }

    public HotelFilterDrawable(Resources resources) {
        if (resources == null) return;

        // A negative attribute means the state must be absent, so this entry matches whenever the
        // item is not pressed; the next entry covers the pressed case with the same drawable.
        addState(new int[]{-android.R.attr.state_pressed},
                resources.getDrawable(R.drawable.hotel_filter_item_normal_v2_bg));

        addState(new int[]{},
                resources.getDrawable(R.drawable.hotel_filter_item_normal_v2_bg));
    }

    @Override
    public void draw(Canvas canvas) {
        if (ASMUtils.getInterface("f9b8be37690fe7c25bf5f701b9f70dd6", 1) != null) {
            ASMUtils.getInterface("f9b8be37690fe7c25bf5f701b9f70dd6", 1)
                    .accessFunc(1, new Object[]{canvas}, this);
            return;
        }
        super.draw(canvas);
    }
}
