/*
 * Lays out a row in which the last child gets just the width its own children need, and the first
 * child takes what is left. onMeasure first measures the row normally to get its height. It then
 * measures each child of the last child, sums their widths through getLastViewWidth, adds
 * horizontalSpacing and stores the result in lastChildWidth. onLayout reuses lastChildWidth to
 * size the first child from the left padding and places the last child at the right edge, so it
 * depends on onMeasure having run. Only the first and last children are positioned.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ctrip.android.hotel.view.common.widget.label.HotelLabelView;
import ctrip.business.util.DeviceInfoUtil;

public class HotelMeasureSpecificPriorityView extends LinearLayout {
    public HotelMeasureSpecificPriorityView(Context context) {
        this(context, null);
    }

    public HotelMeasureSpecificPriorityView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HotelMeasureSpecificPriorityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Extra top offset applied to both placed children; it stays 0 unless set.
     */
    private int verticalSpacing;
    private int horizontalSpacing = DeviceInfoUtil.getPixelFromDip(5);
    /**
     * Width given to the last child, carried from onMeasure to onLayout.
     */
    private int lastChildWidth;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        if (childCount == 0) {
            // With no children, the row is measured again with a height spec of 0.
            super.onMeasure(widthMeasureSpec, 0);
        } else {
             // The height from the normal pass is reused as the exact height of every child
             // measured below.
             int height = getMeasuredHeight();

             View lastChild = getChildAt(childCount - 1); // 获取到最后一个子控件
             if (lastChild instanceof ViewGroup) {
                 ViewGroup lastGroup = (ViewGroup) lastChild;
                 int lastChildCount = lastGroup.getChildCount();
                 for (int i = 0; i< lastChildCount; i++) {
                     View view = lastGroup.getChildAt(i);
                     ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                     if (layoutParams == null) {
                         layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                         view.setLayoutParams(layoutParams);
                     }
                     int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), layoutParams.width);
                     int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                     // HotelLabelView children are measured with unspecified specs, so they report
                     // their natural width. Other children get a width spec derived from this
                     // view's spec and their own layout params.
                     if (view instanceof HotelLabelView) {
                         ((HotelLabelView)view).measure(0, 0);
                     } else {
                         view.measure(childWidthSpec, childHeightSpec);
                     }
                 }
             }

            // Example: inner widths 60 and 40 with 10px spacing give 110, and in a 500px row the
            // first child then gets 390.
            lastChildWidth = getLastViewWidth() + horizontalSpacing;

            // With a single child, first and last are the same view, so the later measure with the
            // remaining width replaces the earlier one.
            View child = getChildAt(0);
            // Clamped at 0, so a last child wider than the row leaves the first child at zero
            // width instead of a negative spec.
            int lasyWidth =  Math.max(0, getMeasuredWidth()- lastChildWidth);
            int lastWidthSpec = MeasureSpec.makeMeasureSpec(lastChildWidth, MeasureSpec.EXACTLY);
            int lastHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            lastChild.measure(lastWidthSpec, lastHeightSpec);
            int firstWidthSpec = MeasureSpec.makeMeasureSpec(lasyWidth, MeasureSpec.EXACTLY);
            int firstHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            child.measure(firstWidthSpec, firstHeightSpec);
        }



    }

    /**
     * Sums the measured widths of the last child's children, so it must run after they are
     * measured. It returns 0 when there are no children or the last child is not a ViewGroup,
     * which leaves the last child only the spacing width.
     */
    private int getLastViewWidth(){
        int childCount = getChildCount();
        int lastViewWidth = 0;
        if(childCount == 0)
            return lastViewWidth;
        View lastChild = getChildAt(childCount - 1);
        if (lastChild instanceof ViewGroup) {
            ViewGroup lastGroup = (ViewGroup) lastChild;
            int lastChildCount = lastGroup.getChildCount();
            for (int i = 0; i < lastChildCount; i++) {
                View view = lastGroup.getChildAt(i);
                lastViewWidth += view.getMeasuredWidth();
            }
        }
        return lastViewWidth;
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int childCount = getChildCount();
        if(childCount == 0)
            return;
        View firstChild = getChildAt(0);// 获取到第一个标签控件
        View lastChild = getChildAt(childCount - 1); // 获取到最后一个子控件
        int firstWidth = Math.max(0, getMeasuredWidth() - lastChildWidth);
        int startX = getPaddingLeft();
        int startY = getPaddingTop() + verticalSpacing;
        if (firstChild.getVisibility() != View.GONE) {// 布局第一个控件
            firstChild.layout(startX, startY, startX + firstWidth, startY + firstChild.getMeasuredHeight());
        }

        // Aligned to the full measured width, so the right padding is not subtracted.
        startX = getMeasuredWidth() - lastChild.getMeasuredWidth();
        startY = getPaddingTop() + verticalSpacing;
        // 使用相同规则计算第二个控件的座标
        if (lastChild.getVisibility() != View.GONE) {
            lastChild.layout(startX, startY, startX + lastChild.getMeasuredWidth(), startY
                    + lastChild.getMeasuredHeight());
        }
    }

    /**
     * Both setters only assign a field, so new spacing applies from the next measure and layout
     * pass.
     */
    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }
}
