/*
 * A custom view whose measure pass stores the pixel bounds of its text, drawn with textPaint, in
 * textBounds, and whose draw pass runs a background step and then a foreground step.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class HotelCheckableButton extends View {

	public HotelCheckableButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// With the default empty text, the stored bounds are empty.
		textPaint.getTextBounds(text.toString(), 0, text.length(), textBounds);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// Background before foreground, so the foreground is drawn on top.
		super.onDraw(canvas);
		this.drawBackground(canvas);
		this.drawForeground(canvas);
	}

	private void drawForeground(Canvas canvas) {
		
	}

	private void drawBackground(Canvas canvas) {
		
	}

	private CharSequence text = "";
	private Paint fillPaint = new Paint();
	private Paint textPaint = new Paint();
	private Rect textBounds = new Rect();
}
