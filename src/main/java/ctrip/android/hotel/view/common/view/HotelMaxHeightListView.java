/*
 * A ListView whose height is capped. onMeasure replaces the height spec with AT_MOST a limit:
 * either the first HotelMaxHeightListView styleable attribute, or half the display height when
 * that is zero. The list therefore wraps its rows up to the cap and scrolls beyond it.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;

public class HotelMaxHeightListView extends ListView {
    
	/**
	 * Cap in pixels; 0 means no attribute was given and selects the half-screen default.
	 */
	int maxHeight = 0;
	Context context;

	public HotelMaxHeightListView(Context context) {
		this(context, null);
	}

	public HotelMaxHeightListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.HotelMaxHeightListView);
		if (typedArray != null) {
			try {
				// Without attrs the attribute is not read, so maxHeight stays 0; the typed array
				// is recycled in every case.
				if (attrs != null) {
					maxHeight = typedArray.getDimensionPixelSize(0, 0);
				}
			} finally {
				typedArray.recycle();
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// When ASMUtils.getInterface returns a handler, measuring is forwarded to it and the
		// capping below is skipped.
		if (ASMUtils.getInterface("f998b29e0eae63785dcbe6a00efd3779", 1) != null) {
			ASMUtils.getInterface("f998b29e0eae63785dcbe6a00efd3779", 1).accessFunc(1, new Object[]{widthMeasureSpec, heightMeasureSpec}, this);
			return;
		}
		try {
		    // without a configured max height, cap at half the screen height
		    int maxHeight_Temp = maxHeight == 0 ? context.getResources().getDisplayMetrics().heightPixels / 2 : maxHeight;
		    // AT_MOST replaces whatever mode the parent passed, so even an unbounded parent spec
		    // is limited. For example, a 1920-pixel-tall display with no attribute gives AT_MOST
		    // 960.
		    heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight_Temp, MeasureSpec.AT_MOST);
		} catch (Exception e) {
		    // keep the original height spec
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
