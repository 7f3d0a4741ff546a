/*
 * Lays out room service tags, using only the first two children, either side by side or stacked.
 * onMeasure measures those children and stores them in childViews. It also sets the vertical flag
 * from whether a TextView tag still fits in the available width. onLayout then places childViews
 * with the flag from the latest measure pass, so it relies on onMeasure running first.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店房型服务标签View，最多展示前两个标签
 */

public class HotelRoomServiceTagsView extends ViewGroup {

    protected int horizontalSpacing = DeviceInfoUtil.getPixelFromDip(3.0f); // 控件水平间隔
    protected int verticalSpacing = DeviceInfoUtil.getPixelFromDip(5.0f); // 控件垂直间隔
    protected List<View> childViews = new ArrayList<>(); // 存放子View的数据结构
    /**
     * When 0 or less, the available width is 60% of the width spec size; setMaxWidth replaces it.
     */
    protected int maxWidth = 0; // 整个View的最大宽度
    /**
     * Written during onMeasure and read in onLayout to pick the arrangement.
     */
    boolean vertical = false; // 是否垂直排列
    final int overlapOffset = DeviceInfoUtil.getPixelFromDip(3.5f); // 标签重叠时的水平偏移量
    /**
     * In horizontal layout it applies only to LinearLayout children after the first.
     */
    final int verticalOverlap = DeviceInfoUtil.getPixelFromDip(1.5f); // 水平排列时后续LinearLayout标签的下移量

    public HotelRoomServiceTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cleared each pass so onLayout sees only the children measured this time.
        childViews.clear();
        // For example, a width spec size of 500 with maxWidth 0 gives 300.
        int maxAvailableWidth = maxWidth > 0 ? maxWidth : (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.6);
        int currentRowLineX = getPaddingLeft();
        int currentWidth = getPaddingRight(); // 右Padding
        int count = getChildCount();

        // With no children, the size set by super.onMeasure stands and childViews stays empty.
        if (count == 0) {
            return;
        }

        // Children from index 2 onward are never measured or laid out.
        int visibleCount = count <= 2 ? count : 2;
        for (int i = 0; i < visibleCount; i++) {
            View view = getChildAt(i);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // A fixed size becomes an AT_MOST limit. MATCH_PARENT and WRAP_CONTENT are negative
            // and give spec 0, which is UNSPECIFIED.
            int itemWidthSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.AT_MOST) : 0;
            int itemHeightSpec = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.AT_MOST) : 0;
            view.measure(itemWidthSpec, itemHeightSpec);

            if (view instanceof TextView) { // 检查文字View是否能否放下所有的标签
                // Example: max 300, no padding, spacing 3, first child 100 wide gives x 103; a
                // 150-wide TextView fits since 197 >= 153. A later TextView overwrites the flag.
                if (maxAvailableWidth - currentRowLineX - currentWidth >= view.getMeasuredWidth() + horizontalSpacing) {
                    vertical = false;
                } else {
                    vertical = true;
                }
            }

            currentRowLineX += (view.getMeasuredWidth() + horizontalSpacing);
            childViews.add(view);
        }

        // 宽高
        int width = 0;
        int height = 0;
        // Each child adds its spacing, including the last, and padding is not added. For example,
        // 100 and 150 side by side give a width of 256.
        for (int i = 0, len = childViews.size(); i < len; i++) {
            View childView = childViews.get(i);
            int viewW = childView.getMeasuredWidth();
            int viewH = childView.getMeasuredHeight();
            if (vertical) {
                width = Math.max(width, viewW);
                height += viewH + verticalSpacing;
            } else {
                height = Math.max(height, viewH);
                width += viewW + horizontalSpacing;
            }
        }
        setMeasuredDimension(width, height);
    }

    // 垂直排列
    private void layoutVertical(List<View> viewList) {
        int left = getPaddingLeft();
        int top = getPaddingTop();

        for (int i = 0, len = viewList.size(); i < len; i++) {
            View view = childViews.get(i);
            int h = view.getMeasuredHeight();
            int w = view.getMeasuredWidth();
            if (i == len - 1) { // 最后一个控件正常间距
                view.layout(left, top, left + w, top + h);
            }else { // 前面的都重叠一些
                // Every child except the last is shifted left by overlapOffset.
                view.layout(left - overlapOffset, top, left + w - overlapOffset, top + h);
            }
            top += view.getMeasuredHeight() + verticalSpacing;
        }
    }

    // 水平排列
    private void layoutHorizontal(List<View> viewList) {
        int left = getPaddingLeft();
        int top;
        int bottom;

        for (int i = 0, len = viewList.size(); i < len; i++) {
            View view = childViews.get(i);
            int h = view.getMeasuredHeight();
            int w = view.getMeasuredWidth();

            // Children are aligned to the bottom of the measured height.
            top = getMeasuredHeight() - h;
            bottom = getMeasuredHeight();
            if (view instanceof LinearLayout && i != 0) {
                view.layout(left - overlapOffset, top + verticalOverlap, left + w - overlapOffset,
                        bottom + verticalOverlap);
            } else {
                view.layout(left, top, left + w, bottom);
            }
            left += view.getMeasuredWidth() + horizontalSpacing;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (vertical) {
            layoutVertical(childViews);
        } else {
            layoutHorizontal(childViews);
        }
    }

    /**
     * Used from the next measure pass; this method does not request a new layout.
     */
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }
}
