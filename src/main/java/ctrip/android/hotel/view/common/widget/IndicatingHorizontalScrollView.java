/*
 * Draws an arrow drawable, centered vertically, at the right edge of the visible area while the
 * content still extends past that edge.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 右侧带指示箭头的水平滚动视图
 */
public class IndicatingHorizontalScrollView extends HorizontalScrollView {
    private Drawable indicatorDrawable; //指示箭头图标图片
    private int indicatorWidth;

    public IndicatingHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicatorDrawable = context.getResources().getDrawable(906101292);
        indicatorWidth = indicatorDrawable.getIntrinsicWidth();
        indicatorHeight = indicatorDrawable.getIntrinsicHeight();
    }

    private int indicatorHeight;

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        if (getChildCount() == 0) {
            return;
        }

        // This is the right edge of the visible area in content coordinates: with scrollX 0, width
        // 400 and a 600 px child the arrow shows; at scrollX 200 the edge reaches 600 and the
        // arrow disappears.
        float view_width_plus_scroll_length = getScrollX() + getWidth() - getPaddingRight();
        if (view_width_plus_scroll_length < getChildAt(0).getMeasuredWidth()) {
            drawIndicator(canvas);
        }

    }

    private void drawIndicator(Canvas canvas) {

        int height = getMeasuredHeight();
        int top = (height - indicatorHeight) / 2;
        // The canvas given to dispatchDraw is shifted by the scroll, so adding getScrollX keeps
        // the arrow at the visible right edge.
        int right = getMeasuredWidth() + getScrollX() - getPaddingRight();
        int left = right - indicatorWidth;
        int bottom = top + indicatorHeight;
        indicatorDrawable.setBounds(left, top, right, bottom);
        indicatorDrawable.draw(canvas);
    }
}
