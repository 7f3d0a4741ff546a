/*
 * Caps a ScrollView's height at a maximum read from its styled attributes, so it grows with its
 * content up to that size and scrolls beyond it. onMeasure first forwards to an ASMUtils handler
 * when one is returned.
 */
package ctrip.android.hotel.view.UI.list.coupon;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;

public class MaxHeightScrollView extends ScrollView {

    private int maxHeight = -1;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.MaxHeightScrollView, defStyleAttr, 0);
        // A missing attribute leaves -1, which onMeasure treats as no cap.
        maxHeight = a.getDimensionPixelSize(0, -1);
        a.recycle();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("da76009d3770306399600e70af22277f", 1) != null) {
            ASMUtils.getInterface("da76009d3770306399600e70af22277f", 1).accessFunc(1, new Object[]{widthMeasureSpec, heightMeasureSpec}, this);
            return;
        }

        // With a cap set, the parent's height spec is replaced by AT_MOST maxHeight; a cap of
        // 300px and content of 500px measure to 300px and scroll. With no cap, the parent's spec
        // is used unchanged.
        if(maxHeight > 0){
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
