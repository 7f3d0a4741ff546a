/*
 * Narrows the first child's width so that it and the other children fit within the width given to
 * the layout. Before the normal RelativeLayout measure, every child is measured with no
 * constraints. The first child's width is then clamped to the space left by the others and written
 * into its layout params, so super.onMeasure sees that width.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 限制第一个子View的宽度，为其余可见子View留出空间
 */
public class SellerShowRelativeLayout extends RelativeLayout {
	public SellerShowRelativeLayout(Context context) {
		super(context);
	}

	public SellerShowRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SellerShowRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (ASMUtils.getInterface("50b9a52852c1ecc9f402c0fe0e130dec", 1) != null) {
			ASMUtils.getInterface("50b9a52852c1ecc9f402c0fe0e130dec", 1).accessFunc(1, new Object[]{widthMeasureSpec, heightMeasureSpec}, this);
			return;
		}
		// Only the size from the spec is used; its mode is not checked.
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int childCount = getChildCount();
		if (childCount > 0 && getChildAt(0) != null) {
			View desView = getChildAt(0);
			int firstChildWidth = getChildMeasuredWidth(desView);
			int otherWidth = 0;
			for (int i = 1; i < childCount; i++) {
				View childView = getChildAt(i);
				otherWidth += getChildMeasuredWidth(childView);
			}
			// Example: 300 available, first child natural 250, others 80 and 40, so min(300 − 120,
			// 250) = 180. If the others total more than 300, the width is clamped up to 0.
			firstChildWidth = Math.max(0, Math.min(widthSize - otherWidth, firstChildWidth));
			ViewGroup.LayoutParams params = desView.getLayoutParams();
			// This overwrites any width set in XML on every measure pass.
			params.width = firstChildWidth;
			desView.setLayoutParams(params);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	private int getChildMeasuredWidth(View view) {
		if (ASMUtils.getInterface("50b9a52852c1ecc9f402c0fe0e130dec", 2) != null) {
			return (Integer) ASMUtils.getInterface("50b9a52852c1ecc9f402c0fe0e130dec", 2).accessFunc(2, new Object[]{view}, this);
		}
		int viewWidth = 0;
		// Null or GONE children count as zero width. INVISIBLE children still count, because they
		// keep their space.
		if (view != null && view.getVisibility() != GONE) {
			// An unconstrained measure yields the view's natural content width.
			view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
			viewWidth = view.getMeasuredWidth();
		}
		return viewWidth;
	}
}
