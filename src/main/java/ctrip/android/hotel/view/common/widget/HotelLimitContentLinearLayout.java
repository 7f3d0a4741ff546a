/*
 * LinearLayout that accepts children one at a time while their widths plus a per-item margin fit a
 * width budget. setMaxtWidth sets the budget and refills it, and setItemMargin sets the charge per
 * item. Each setChild call measures the child, then either adds it and spends the budget or
 * rejects it.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.miderel.patchdispatcher.ASMUtils;

public class HotelLimitContentLinearLayout extends LinearLayout {

    private int maxWidth;
    private int itemMargin;
    /**
     * Budget left for further children; written only by setMaxtWidth and setChild.
     */
    private int remainingWidth = 0;

    public HotelLimitContentLinearLayout(Context context) {
        this(context, null);
    }

    public HotelLimitContentLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelLimitContentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 填充布局
     * return true 表示未添加（未设置最大宽度或剩余空间不足）
     */
    public boolean setChild(View child) {
        if (ASMUtils.getInterface("050c2aef84bd63320eee5ddf00df86b1", 1) != null) {
            return (boolean) ASMUtils.getInterface("050c2aef84bd63320eee5ddf00df86b1", 1).accessFunc(1, new Object[]{child}, this);
        }
        // A null child returns false, the same value as a successful add; with no budget set,
        // every child is rejected with true.
        if (child == null) {
            return false;
        } else if (maxWidth <= 0) {
            return true;
        }

        // Zero specs mean UNSPECIFIED with size 0, so wrap-content children report their natural
        // width.
        measureChild(child, 0, 0);
        // The margin is only charged to the budget, not applied to the child. Example: with budget
        // 200 and margin 10, a 90-wide child fits and leaves 100, then a 95-wide child gives 100 -
        // 105 < 0 and returns true.
        if ((remainingWidth - child.getMeasuredWidth() - itemMargin) >= 0) {
            addView(child);
            remainingWidth = remainingWidth - child.getMeasuredWidth() - itemMargin;
        } else {
            return true;
        }

        return false;
    }

    public void setItemMargin(int margin) {
        if (ASMUtils.getInterface("050c2aef84bd63320eee5ddf00df86b1", 2) != null) {
            ASMUtils.getInterface("050c2aef84bd63320eee5ddf00df86b1", 2).accessFunc(2, new Object[]{new Integer(margin)}, this);
            return;
        }
        // Negative margins are ignored and the previous value is kept.
        if (margin < 0) {
            return;
        }
        this.itemMargin = margin;
    }

    public void setMaxtWidth(int maxWidth) {
        if (ASMUtils.getInterface("050c2aef84bd63320eee5ddf00df86b1", 3) != null) {
            ASMUtils.getInterface("050c2aef84bd63320eee5ddf00df86b1", 3).accessFunc(3, new Object[]{new Integer(maxWidth)}, this);
            return;
        }
        // Refills the budget; views added earlier are not counted against the new value.
        this.maxWidth = maxWidth;
        this.remainingWidth = maxWidth;
    }

}
