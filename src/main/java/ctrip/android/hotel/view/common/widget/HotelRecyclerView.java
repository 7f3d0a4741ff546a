/*
 * RecyclerView whose height is capped by a styleable max height, or otherwise lets it grow to its
 * full content height whatever height the parent offers.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;

public class HotelRecyclerView extends RecyclerView {

    private int maxHeight = 0;

    public HotelRecyclerView(Context context) {
        this(context, null);
    }

    public HotelRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HotelRecyclerView);
        // Index 0 of R.styleable.HotelRecyclerView is read as a pixel size, defaulting to 0, which
        // means no cap.
        maxHeight = typedArray.getDimensionPixelSize(0, 0);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {

        if (ASMUtils.getInterface("613d22c274e9981b39bce63d9c5f5d7d", 1) != null) {
            ASMUtils.getInterface("613d22c274e9981b39bce63d9c5f5d7d", 1).accessFunc(1, new Object[]{widthSpec, heightSpec}, this);
            return;
        }
        // The parent's height spec is always replaced, so the parent's own height limit is
        // ignored.
        if (this.maxHeight > 0) {
            super.onMeasure(widthSpec,
                    View.MeasureSpec.makeMeasureSpec(maxHeight,
                            View.MeasureSpec.AT_MOST));
        } else {
            super.onMeasure(
                    widthSpec,
                    View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                            View.MeasureSpec.AT_MOST));
        }
    }
}
