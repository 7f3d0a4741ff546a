/*
 * Draws a vertical divider line, and a second line half a dip to its right in the highlight paint,
 * at 60% of the layout's width, inset 10 dip from the top and bottom, behind the RelativeLayout's
 * children.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import ctrip.business.util.DeviceInfoUtil;

public class DivideredRelativeLayout extends RelativeLayout
{
	public DivideredRelativeLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		dividerPaint.setColor(Color.parseColor("#dddddd"));
		dividerPaint.setStrokeWidth(DeviceInfoUtil.getPixelFromDip(1f));
		dividerPaint.setAntiAlias(true);
		highlightPaint.setColor(Color.parseColor("#ffffff"));
		highlightPaint.setStrokeWidth(DeviceInfoUtil.getPixelFromDip(0.5f));
		highlightPaint.setAntiAlias(true);
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Drawing before super.dispatchDraw puts the lines under the children, so a child covering
		// that column hides them.
		drawDividers(canvas);
		super.dispatchDraw(canvas);
	}
	
	private void drawDividers(Canvas canvas){
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		// Example: a measured width of 1000 px puts the divider at x = 600.
		int left = (int) (width * 0.6f);
		int top = DeviceInfoUtil.getPixelFromDip(10f);
		int bottom = height - DeviceInfoUtil.getPixelFromDip(10f);
		canvas.drawLine(left, top, left, bottom, dividerPaint);
		left += DeviceInfoUtil.getPixelFromDip(0.5f);
		canvas.drawLine(left, top, left, bottom, highlightPaint);
	}

	/**
	 * Field initializers run before the constructor body, so both paints exist when the
	 * constructor sets them up.
	 */
	private Paint dividerPaint = new Paint();
	private Paint highlightPaint = new Paint();
}
