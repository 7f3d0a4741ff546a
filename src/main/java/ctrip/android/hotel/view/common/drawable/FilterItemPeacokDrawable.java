/*
 * Supplies a background for filter items that shows the pressed look when the item is selected or
 * pressed and the normal look otherwise. draw defers to StateListDrawable unless an ASMUtils
 * handler takes over.
 */
package ctrip.android.hotel.view.common.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.StateListDrawable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;

public class FilterItemPeacokDrawable extends StateListDrawable {

    public FilterItemPeacokDrawable(Context context) {
        Resources resources = context.getResources();

        addState(new int[]{android.R.attr.state_selected},
                resources.getDrawable(R.drawable.hotel_filter_item_pressed_peacok_bg));

        addState(new int[]{android.R.attr.state_pressed},
                resources.getDrawable(R.drawable.hotel_filter_item_pressed_peacok_bg));

        // The empty state set matches anything, so it must stay last or it would hide the selected
        // and pressed entries.
        addState(new int[]{},
                resources.getDrawable(R.drawable.hotel_filter_item_normal_peacok_bg));

    }
    @Override
    public void draw(Canvas canvas) {
        if (ASMUtils.getInterface("3ff87f6ff62d85afcad95aea46e278bb", 1) != null) {
            ASMUtils.getInterface("3ff87f6ff62d85afcad95aea46e278bb", 1)
                    .accessFunc(1, new Object[]{canvas}, this);
            return;
        }
        super.draw(canvas);
    }

}
