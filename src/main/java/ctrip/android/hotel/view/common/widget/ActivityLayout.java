/*
 * Lays out its visible children in one row ending at its right edge, each preceded by itemSpacing
 * pixels. Children go at the top or, when alignment is 2, at the bottom. onMeasure gives each
 * child its natural size. onLayout first sums the widths that fit to find where the row starts,
 * then places all visible children from there.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;

public class ActivityLayout extends ViewGroup {

	private int itemSpacing = 3;
	/**
	 * Read from the first attribute of the ActivityLayout styleable, with a default of 1; only 2
	 * changes placement, and any other value puts children at the top.
	 */
	private int alignment = 1;
	
	public ActivityLayout(Context context) {
		this(context, null);
	}

	public ActivityLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ActivityLayout);
		alignment = a.getInt(0, 1);
		// The TypedArray goes back to the pool here, so it must not be read after this line.
		a.recycle();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (ASMUtils.getInterface("7fe1dda69f01c59edb9463ddde248cd3", 1) != null) {
			ASMUtils.getInterface("7fe1dda69f01c59edb9463ddde248cd3", 1).accessFunc(1, new Object[]{new Byte((byte) (changed ? 1 : 0)), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this); return;
		}
		int childCount = getChildCount();
		int width = getWidth();
		
		int totalWidth = 0;
		// Sums width plus spacing of visible children; the first child that would exceed width is
		// not counted and the sum stops there.
		for (int index = 0; index < childCount; index++) {
			final View child = getChildAt(index);
			if (child.getVisibility() != View.VISIBLE) continue;
			totalWidth += child.getMeasuredWidth() + itemSpacing;
			if (totalWidth > width) {
				totalWidth -= (child.getMeasuredWidth() + itemSpacing);
				break;
			}
		}
		// Children are right-aligned: start from the space left over on the left.
		int start = width - totalWidth;
		
		for (int index = 0; index < childCount; index++) {
			final View child = getChildAt(index);
			// Children that are GONE or INVISIBLE are not laid out.
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }

            int desiredWidth = child.getMeasuredWidth();
            int desiredHeight = child.getMeasuredHeight();
            
            // Example: width 100 and children 30 and 40 wide give totalWidth 76 and start 24, so
            // the children land at 27-57 and 60-100. A third child 50 wide is left out of the sum
            // but still placed, at 103-153, beyond the right edge.
            start += desiredWidth + itemSpacing;
            int locationTop = 0;
            int locationBottom = desiredHeight;
            if (alignment == 2) {
            	locationTop = (b - t) - desiredHeight;
            	locationBottom = b - t;
            }

			child.layout(start - desiredWidth, locationTop, start, locationBottom);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (ASMUtils.getInterface("7fe1dda69f01c59edb9463ddde248cd3", 2) != null) {
			ASMUtils.getInterface("7fe1dda69f01c59edb9463ddde248cd3", 2).accessFunc(2, new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this); return;
		}
		for (int index = 0; index < getChildCount(); index++) {
			final View child = getChildAt(index);
			// UNSPECIFIED lets each child report its natural size, which can be wider than this
			// group.
			child.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		}
		// This group's own size comes from the specs and its minimum size, not from its children.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
