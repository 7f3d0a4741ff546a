package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list that sits inside another scrolling list (a coupon card, a city group) and so does not
 * scroll itself: it is as tall as all its rows.
 */
public class CouponListView extends ListView {

    public CouponListView(Context context) {
        super(context);
    }

    public CouponListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured with the largest height a spec can carry, so every row is laid out.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
