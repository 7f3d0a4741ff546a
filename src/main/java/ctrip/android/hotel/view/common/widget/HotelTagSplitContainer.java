/*
 * Measures every child at its own size and keeps in tags those that fit the available width. It
 * then sizes itself to a single row of the kept children, and onLayout places only those, in
 * reverse order by default. Values changed by the setters take effect on the next measure, because
 * none of the setters requests a layout.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HotelTagSplitContainer extends ViewGroup {

    private int horizontalSpacing = DeviceInfoUtil.getPixelFromDip(3);
    private int lineSpacing = DeviceInfoUtil.getPixelFromDip(5);
    private List<View> tags = new ArrayList<>();
    private boolean needGrepTag = true;
    private boolean reverseOrder = true;//是否需要反转顺序，默认反转，标签从右往左靠右显示;

    public HotelTagSplitContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = 0;

        tags.clear();
        // A positive maxWidth replaces the width from the parent spec.
        int givenWidth = maxWidth > 0 ? maxWidth: MeasureSpec.getSize(widthMeasureSpec);
        LogUtil.d("tag_width:" + givenWidth);
        int height = getPaddingTop();
        int childLeft = getPaddingLeft();
        int childRight = getPaddingRight();
        int childCount = getChildCount();
        // With no children, the early return keeps the size set by super.onMeasure, and the
        // cleared tags leave nothing to lay out.
        if (childCount == 0) {
            return;
        }
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            // A spec of 0 is UNSPECIFIED, so children with wrap_content or match_parent are
            // measured at their natural size.
            int childWidthSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width,
                    MeasureSpec.AT_MOST) : 0;
            int childHeightSpec = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height,
                    MeasureSpec.AT_MOST) : 0;
            child.measure(childWidthSpec, childHeightSpec);
            //1、设置了需要根据父级宽度处理标签个数 2、没有设置需要放多少标签
            if (needGrepTag) {
                // childLeft grows for rejected children too, so once a child is dropped the space
                // left only shrinks. For example, with width 100, no padding, spacing 4 and widths
                // 40, 40 and 30, the first two are kept (100 and then 56 left) and the third is
                // dropped (12 left).
                if (givenWidth - childLeft - childRight >= child.getMeasuredWidth()
                        + horizontalSpacing) {
                    tags.add(child);
                }
            } else {
                tags.add(child);
            }
            childLeft += child.getMeasuredWidth() + horizontalSpacing;
            // Height is the larger of the top padding and the tallest child, whether that child is
            // kept or not.
            height = Math.max(height, child.getMeasuredHeight());
        }
        if (tags.size() > 0) {
            int count = tags.size() - 1;
            for (int i = 0; i <= count; i++) {
                // Width sums the kept children plus one spacing each, trailing spacing included,
                // without padding.
                width += tags.get(i).getMeasuredWidth() + horizontalSpacing;
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Working on a copy lets the reversal run on every layout without changing the order of
        // tags.
        List<View> list = new ArrayList<>();
        list.addAll(tags);
        if (reverseOrder) {
            Collections.reverse(list);
        }
        int childLeft = getPaddingLeft();
        for (View tag : list) {
            tag.layout(childLeft, getPaddingTop(), childLeft + tag.getMeasuredWidth(),
                    getPaddingTop() + tag.getMeasuredHeight());
            childLeft += tag.getMeasuredWidth() + horizontalSpacing;
        }
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public void setisNeedGrepTag(boolean isNeedGrepTag) {
        this.needGrepTag = isNeedGrepTag;
    }

    private int maxWidth = 0;

    public void setMaxWidth(int width) {
        this.maxWidth = width;
    }

    public void setTagDisplayOptions(boolean needGrepTag, int maxWidth, boolean reverseOrder) {
        this.needGrepTag = needGrepTag;
        this.maxWidth = maxWidth;
        this.reverseOrder = reverseOrder;
    }
}
