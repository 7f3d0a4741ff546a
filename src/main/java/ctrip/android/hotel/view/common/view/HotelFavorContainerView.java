/*
 * A LinearLayout that, after its normal drawing, paints a white filled triangle with its tip
 * pointing down. The triangle's base is centred horizontally and lies at the bottom edge. The four
 * setters store the triangle's offsets and size in pixels. All of them start at 0, so nothing
 * shows until width and height are set.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.miderel.patchdispatcher.ASMUtils;

public class HotelFavorContainerView extends LinearLayout {

	private int arrowOffsetX = 0;
	private int arrowOffsetY = 0;
	private int arrowWidth = 0;
	private int arrowHeight = 0;
	
	public HotelFavorContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public HotelFavorContainerView(Context context) {
		this(context, null);
	}
	
	public HotelFavorContainerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	/**
	 * The setters only store the value and do not request a redraw, so a change shows at the next
	 * onDraw.
	 */
	public void setArrowOffsetX(int offset) {
		if (ASMUtils.getInterface("6bfcc13b48cb2bd8ad09d6263f717f52", 1) != null) {
			ASMUtils.getInterface("6bfcc13b48cb2bd8ad09d6263f717f52", 1).accessFunc(1, new Object[]{new Integer(offset)}, this); return;
		}
		arrowOffsetX = offset;
	}
	
	public void setArrowOffsetY(int offset) {
		if (ASMUtils.getInterface("6bfcc13b48cb2bd8ad09d6263f717f52", 2) != null) {
			ASMUtils.getInterface("6bfcc13b48cb2bd8ad09d6263f717f52", 2).accessFunc(2, new Object[]{new Integer(offset)}, this); return;
		}
		arrowOffsetY = offset;
	}
	
	public void setArrowWidth(int width) {
		if (ASMUtils.getInterface("6bfcc13b48cb2bd8ad09d6263f717f52", 3) != null) {
			ASMUtils.getInterface("6bfcc13b48cb2bd8ad09d6263f717f52", 3).accessFunc(3, new Object[]{new Integer(width)}, this); return;
		}
		arrowWidth = width;
	}
	
	public void setArrowHeight(int height) {
		if (ASMUtils.getInterface("6bfcc13b48cb2bd8ad09d6263f717f52", 4) != null) {
			ASMUtils.getInterface("6bfcc13b48cb2bd8ad09d6263f717f52", 4).accessFunc(4, new Object[]{new Integer(height)}, this); return;
		}
		arrowHeight = height;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onDraw(Canvas canvas) {
		if (ASMUtils.getInterface("6bfcc13b48cb2bd8ad09d6263f717f52", 5) != null) {
			ASMUtils.getInterface("6bfcc13b48cb2bd8ad09d6263f717f52", 5).accessFunc(5, new Object[]{canvas}, this); return;
		}
		super.onDraw(canvas);
		float layoutWidth = getMeasuredWidth();
		float layoutHeight = getMeasuredHeight();
		Paint paint = new Paint();
		paint.setColor(Color.parseColor("#ffffff"));
		paint.setStyle(Paint.Style.FILL);
		Path path = new Path();
		// Example: width 200, arrowOffsetX 10, arrowWidth 20, height 100, arrowOffsetY -8 and
		// arrowHeight 8 give a base from (100, 92) to (120, 92) and a tip at (110, 100).
		final float middleOfLayout = (layoutWidth / 2) + arrowOffsetX;
		final float lineY = layoutHeight + arrowOffsetY;
		// arrowWidth / 2 is integer division, so an odd width such as 21 gives a base 20 pixels
		// wide.
		path.moveTo(middleOfLayout - arrowWidth / 2, lineY);
		path.lineTo(middleOfLayout, lineY + arrowHeight);
		path.lineTo(middleOfLayout + arrowWidth / 2, lineY);
		// Returns to the start point so the filled shape is closed.
		path.lineTo(middleOfLayout - arrowWidth / 2, lineY);
		canvas.drawPath(path, paint);
	}
}
