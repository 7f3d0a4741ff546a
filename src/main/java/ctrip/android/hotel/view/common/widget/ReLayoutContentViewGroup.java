/*
 * Measures the group as tall as its tallest child plus padding and 2dp, and measures only the
 * first child again at exactly that height. Layout then places the visible children in a row from
 * the left padding, each at the top padding except the last, which is centered vertically.
 * contentHeight carries the measured height from onMeasure to onLayout.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ctrip.business.util.DeviceInfoUtil;

/**
 * 内容控件：按子控件的最大高度重新测量，子控件横向排列，最后一个子控件垂直居中
 */
public class ReLayoutContentViewGroup extends RelativeLayout {
    private int contentHeight;

    public ReLayoutContentViewGroup(Context context) {
        this(context, null);
    }

    public ReLayoutContentViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReLayoutContentViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 不处理空布局的情况
        int count = getChildCount();
        if (count == 0) {
            return;
        }

        // 取所有子控件中的最大高度
        int childHeight = getChildAt(0).getMeasuredHeight();

        for (int i = 1; i < count; i++) {
            childHeight = Math.max(childHeight, getChildAt(i).getMeasuredHeight());
        }
        // 内容高度 = 子控件最大高度 + 2dp + 上下内边距
        childHeight += (getPaddingTop() + DeviceInfoUtil.getPixelFromDip(2.0F) + getPaddingBottom());

        View child = getChildAt(0);
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        // Missing params get wrap content so getChildMeasureSpec has a width to work from.
        if (null == lp) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            child.setLayoutParams(lp);
        }
        final int childWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                getPaddingLeft() + getPaddingRight(),
                lp.width);
        final int childHeightSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
        // Only the first child is measured again; the others keep the sizes RelativeLayout gave
        // them.
        child.measure(childWidthSpec, childHeightSpec);

        contentHeight = childHeight;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 不处理空布局的情况
        int count = getChildCount();
        if (count == 0) {
            return;
        }

        int leftChildLeft = getPaddingLeft();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);

            if (child.getVisibility() != GONE) {
                int leftChildTop = getPaddingTop();
                if (i == count - 1) {
                    // Centering uses contentHeight, which includes the padding: a height of 104
                    // and a 40 px child give 32 + paddingTop. With a single child, that child is
                    // also the last and is centered.
                    leftChildTop = (contentHeight - child.getMeasuredHeight()) / 2 + getPaddingTop();
                }
                child.layout(
                        leftChildLeft,
                        leftChildTop,
                        leftChildLeft + child.getMeasuredWidth(),
                        leftChildTop + child.getMeasuredHeight());
                // The next x advances by the child's laid out width plus its own right padding; no
                // other gap is added.
                leftChildLeft += (child.getWidth() + child.getPaddingRight());
            }
        }
    }
}
