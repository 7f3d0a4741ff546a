/*
 * Draws a 1dp divider along the view's bottom edge with a narrow peak that rises to the top edge
 * between x = 85 and x = 105 pixels, with its tip at x = 95. When the showArrow attribute is set,
 * the peak is a filled triangle in arrowColor and the line takes the same color. Otherwise the
 * peak is drawn as two gray strokes. Both constructors set up linePaint and then read the
 * attributes in init, which may change its color. Drawing happens in dispatchDraw, after the
 * View's own content.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;
import ctrip.business.util.DeviceInfoUtil;

public class DivideLineView extends View {
	
	public DivideLineView(Context context) {
		this(context, null);
		 
	}
	
	

	public DivideLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// linePaint already exists here because field initializers run right after super returns.
		linePaint.setColor(Color.parseColor("#cccccc"));
		linePaint.setStrokeWidth(DeviceInfoUtil.getPixelFromDip(1f));
		init(context, attrs, 0);
	}



	public DivideLineView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		linePaint.setColor(Color.parseColor("#cccccc"));
		linePaint.setStrokeWidth(DeviceInfoUtil.getPixelFromDip(1f));
		init(context, attrs, defStyle);
	}
	
	/**
	 * 是否显示箭头
	 */
	private boolean showArrow;
	/**
	 * 箭头颜色
	 */
	private int arrowColor;
	/**
	 * 画笔
	 */
	private Paint linePaint = new Paint();
	
	/**
	 * 初始化
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	private void init(Context context, AttributeSet attrs, int defStyle) {
		if (ASMUtils.getInterface("b5e9410c10386dd2d4cdd5d3f67ab218", 1) != null) {
			ASMUtils.getInterface("b5e9410c10386dd2d4cdd5d3f67ab218", 1)
					.accessFunc(1, new Object[]{context, attrs, new Integer(defStyle)}, this);
			return;
		}
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DivideLineView, defStyle, 0);
		showArrow = typedArray.getBoolean(0, false);
		// Attributes are read by index into R.styleable.DivideLineView; the arrow color defaults
		// to the same gray as the line.
		arrowColor = typedArray.getColor(1, Color.parseColor("#cccccc"));
		if(showArrow) {
			// With the arrow shown, the horizontal segments take the arrow color too, so both
			// parts match.
			linePaint.setColor(arrowColor);
		}
		typedArray.recycle();
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		if (ASMUtils.getInterface("b5e9410c10386dd2d4cdd5d3f67ab218", 2) != null) {
			ASMUtils.getInterface("b5e9410c10386dd2d4cdd5d3f67ab218", 2).accessFunc(2, new Object[]{canvas}, this);
			return;
		}
		super.dispatchDraw(canvas);
		drawDivider(canvas);
	}
	
	/**
	 * 绘制箭头
	 * @param canvas
	 */
	private void drawArrow(Canvas canvas) {
		if (ASMUtils.getInterface("b5e9410c10386dd2d4cdd5d3f67ab218", 3) != null) {
			ASMUtils.getInterface("b5e9410c10386dd2d4cdd5d3f67ab218", 3).accessFunc(3, new Object[]{canvas}, this);
			return;
		}
		//测量出高度，按高度绘制箭头
		int measuredHeight = this.getMeasuredHeight();
		// A new Paint for each draw keeps this fill style apart from linePaint, which draws
		// strokes.
		Paint paint = new Paint();
		paint.setColor(arrowColor);
		paint.setStyle(Paint.Style.FILL);
		//path构建箭头
		Path path = new Path();
		// The peak's x positions are raw pixels, not dp, so its base stays 20px wide at every
		// screen density while its height follows the view.
		path.moveTo(85, measuredHeight);
		path.lineTo(95, 0);
		path.lineTo(105, measuredHeight);
		path.close();
		canvas.drawPath(path, paint);
	}
	
	
	/**
	 * 绘制分割线(其实就是画笔画线)
	 * @param canvas
	 */
	private void drawDivider(Canvas canvas) {
		if (ASMUtils.getInterface("b5e9410c10386dd2d4cdd5d3f67ab218", 4) != null) {
			ASMUtils.getInterface("b5e9410c10386dd2d4cdd5d3f67ab218", 4).accessFunc(4, new Object[]{canvas}, this);
			return;
		}
		//获得宽高
		int measuredWidth = this.getMeasuredWidth();
		int measuredHeight = this.getMeasuredHeight();
		if(showArrow) {
			//画中间的箭头
			//先画底下的间隔线
			canvas.drawLine(0, measuredHeight, 85, measuredHeight, linePaint);
			//画箭头
			drawArrow(canvas);
			canvas.drawLine(105, measuredHeight, measuredWidth, measuredHeight,
					linePaint);
		}else {
			//先画底下的间隔线
			canvas.drawLine(0, measuredHeight, 85, measuredHeight, linePaint);
			//再画中间的分割线
			canvas.drawLine(85, measuredHeight, 95, 0, linePaint);
			// Together with the stroke above, this draws the peak as an open outline from (85,
			// bottom) up to (95, 0) and back down to (105, bottom).
			canvas.drawLine(95, 0, 105, measuredHeight, linePaint);
			//再画线剩余部分的横线
			canvas.drawLine(105, measuredHeight, measuredWidth, measuredHeight,
					linePaint);
		}
		
	}
	
	
	
	

}
