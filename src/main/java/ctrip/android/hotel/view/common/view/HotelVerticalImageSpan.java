/*
 * An ImageSpan that centres its drawable vertically within the line's top-to-bottom band instead
 * of resting it on the baseline; draw first offers the call to an ASMUtils handler.
 */
package ctrip.android.hotel.view.common.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.miderel.patchdispatcher.ASMUtils;

/******************************************************************************
 * 
 * 垂直居中的ImageSpan
 * 
 * 
 */
public class HotelVerticalImageSpan extends ImageSpan {

	public HotelVerticalImageSpan(Drawable d) {
		super(d);
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end,
			float x, int top, int y, int bottom, Paint paint) {
		if (ASMUtils.getInterface("d7a8a90b45756139ef19e0f8c337a183", 1) != null) {
			ASMUtils.getInterface("d7a8a90b45756139ef19e0f8c337a183", 1).accessFunc(1, new Object[] { canvas, text,
					new Integer(start), new Integer(end), new Float(x),
					new Integer(top), new Integer(y), new Integer(bottom),
					paint }, this);
			return;
		}
		Drawable b = getDrawable();
		// Saving and restoring the canvas keeps the translation from shifting later drawing.
		canvas.save();

		int transY = 0;
		// Bounds.bottom is used as the height; with top 0, bottom 60 and bounds.bottom 40, transY
		// = 0 + (60 - 0 - 40) / 2 = 10.
		transY = top + (bottom - top - b.getBounds().bottom) / 2;

		canvas.translate(x, transY);
		b.draw(canvas);
		canvas.restore();
	}

}
