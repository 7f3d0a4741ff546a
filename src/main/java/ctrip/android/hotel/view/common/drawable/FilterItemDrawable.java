/*
 * Builds a filter-item background that switches between a selected and a default drawable, and
 * overlays a small arrow icon only while the item is selected. The constructor picks both
 * backgrounds and the icon from style and isV3, and sizes the icon to 10 dip square. It also
 * stores the style, which drawIndicator later reads to place the icon. draw lets StateListDrawable
 * paint the current background, then hasSelectedState checks the current state set before the icon
 * is drawn.
 */
package ctrip.android.hotel.view.common.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.business.util.DeviceInfoUtil;

public class FilterItemDrawable extends StateListDrawable {
    /**
     * arrowIcon, iconWidth and iconHeight are set once in the constructor and reused on every
     * draw.
     */
    private Drawable arrowIcon;
    private int iconWidth;
    private int iconHeight;
    /**
     * Only the value 2 changes where the icon goes; every other value puts it in the bottom-right
     * corner.
     */
    private long style;

    public FilterItemDrawable(Context context) {
        this(context, 0);
    }

    public FilterItemDrawable(Context context, long style) {
        this(context, style, false);
    }

    /**
     * isV3 only chooses the default background for style 2 and for the fallback branch; styles 1
     * and 3 ignore it.
     */
    public FilterItemDrawable(Context context, long style, boolean isV3) {
        this.style = style;
        Resources res = context.getResources();
        int bgNormal = isV3 ? R.drawable.hotel_list_filter_item_normal_v3 : R.drawable.hotel_list_filter_item_normal_v2;
        int icnDown = R.drawable.hotel_filter_item_leftright;

        // Each branch adds the selected state before the empty one, because StateListDrawable uses
        // the first entry whose states match, and an empty set matches every state.
        if (style == 1) {
            addState(new int[]{android.R.attr.state_selected}, res.getDrawable(R.drawable.hotel_list_filter_item_selected));
            addState(new int[]{}, res.getDrawable(R.drawable.hotel_list_filter_item_wolf_ui_style));
            icnDown = R.drawable.hotel_icon_filter_selected;
        } else if (style == 2) {
            addState(new int[]{android.R.attr.state_selected}, res.getDrawable(R.drawable.hotel_list_filter_item_selected_b));
            addState(new int[]{}, res.getDrawable(bgNormal));
        } else if (style == 3) { // 新会员筛选项样式
            // Style 3 is stored as 2, so its icon is drawn at the top-left like style 2, while it
            // keeps its own voucher default background.
            this.style = 2;
            addState(new int[]{android.R.attr.state_selected}, res.getDrawable(R.drawable.hotel_list_filter_item_selected_b));
            addState(new int[]{}, res.getDrawable(R.drawable.hotel_order_option_voucher_bg));
        } else {
            addState(new int[]{android.R.attr.state_selected}, res.getDrawable(R.drawable.hotel_list_filter_item_selected));
            addState(new int[]{}, res.getDrawable(bgNormal));
            icnDown = R.drawable.hotel_icon_filter_selected;
        }
        // The icon is 10 dip square; at a density where 10 dip is 30 px, it covers a 30 x 30 px
        // area.
        iconWidth = DeviceInfoUtil.getPixelFromDip(10.0f);
        iconHeight = DeviceInfoUtil.getPixelFromDip(10.0f);
        arrowIcon = res.getDrawable(icnDown);
        if (arrowIcon == null) {
            return;
        }
        arrowIcon.setBounds(0, 0, iconWidth, iconHeight);
    }

    @Override
    public void draw(Canvas canvas) {
        if (ASMUtils.getInterface("1a6bfeb95154b3b643d4dc3c648a2e1a", 1) != null) {
            ASMUtils.getInterface("1a6bfeb95154b3b643d4dc3c648a2e1a", 1)
                    .accessFunc(1, new Object[]{canvas}, this);
            return;
        }
        super.draw(canvas);
        if (hasSelectedState()) {
            drawIndicator(canvas);
        }
    }

    private void drawIndicator(Canvas canvas) {
        if (ASMUtils.getInterface("1a6bfeb95154b3b643d4dc3c648a2e1a", 2) != null) {
            ASMUtils.getInterface("1a6bfeb95154b3b643d4dc3c648a2e1a", 2)
                    .accessFunc(2, new Object[]{canvas}, this);
            return;
        }
        // save and restore keep the translation from affecting later drawing on the same canvas.
        canvas.save();
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Offsets use only the bounds' size, measured from the canvas origin. Style 2 leaves the
        // icon at the top-left. Otherwise it moves to the bottom-right: with 200 x 80 px bounds
        // and a 30 px icon, the translation is (170, 50).
        if (style == 2) {
            canvas.translate(0, 0);
        } else {
            canvas.translate(width - iconWidth, height - iconHeight);
        }
        arrowIcon.draw(canvas);
        canvas.restore();
    }

    private boolean hasSelectedState() {
        if (ASMUtils.getInterface("1a6bfeb95154b3b643d4dc3c648a2e1a", 3) != null) {
            return (Boolean) ASMUtils.getInterface("1a6bfeb95154b3b643d4dc3c648a2e1a", 3)
                    .accessFunc(3, new Object[0], this);
        }
        // getState returns the state set last applied to this drawable, such as the one pushed by
        // the view it backs.
        int[] states = getState();
        for (int state : states) {
            if (state == android.R.attr.state_selected) {
                return true;
            }
        }
        return false;
    }
}
