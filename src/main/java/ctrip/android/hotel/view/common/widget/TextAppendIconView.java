/*
 * Draws wrapped text with an icon placed inline after the end of its last line. Attributes set the
 * text, size, colour, icon and line limit. onMeasure takes the width from its spec, builds a
 * Layout from the text with room kept for the icon and padding, and sets the height to the layout
 * height plus vertical padding. onDraw draws that layout and places the icon against its last
 * line. Setters change a field or the paint and request a new layout, so the next measure rebuilds
 * the Layout.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import ctrip.android.hotel.Styleable;

public class TextAppendIconView extends View {

	private CharSequence text;
	private int textSize;
	private int textColor;
	private Drawable icon;
	private int maxLines = Integer.MAX_VALUE;
	private final int defaultLines = 3;
	private TextPaint textPaint;
	private Layout layout;

	public TextAppendIconView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		textColor = Color.parseColor("#333333");
		textSize = 32;
		TypedArray a = context.obtainStyledAttributes(attrs,
				Styleable.HotelTextAppendIconView, defStyle, 0);
		text = a.getString(0);
		// When the attributes are missing, the defaults are 13 px, #333333 and defaultLines (3)
		// lines.
		textSize = a.getDimensionPixelOffset(2, 13);
		textColor = a.getColor(1, Color.parseColor("#333333"));
		icon = a.getDrawable(3);
		maxLines = a.getInt(4, defaultLines);
		a.recycle();
		// The paint is built only after the attributes are read, so it gets the final size and
		// colour.
		initPaint();
	}

	public TextAppendIconView(Context context) {
		this(context, null);
	}

	public TextAppendIconView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

	}
	private void initPaint() {
		textPaint = new TextPaint();
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(textSize);
		textPaint.setColor(textColor);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The first super call only supplies the measured width that the text is wrapped against.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int heightSize;
		int pl = this.getPaddingLeft(), pr = this.getPaddingRight(), pt = this
				.getPaddingTop(), pb = this.getPaddingBottom();
		int paddingX = pl + pr, paddingY = pt + pb;
		int availableWidth = this.getMeasuredWidth() - paddingX;
		// The Layout is dropped and rebuilt on every measure, so any change to text, size or icon
		// takes effect.
		clearLayout();
		if (null == layout) {
			// The icon's width plus the horizontal padding is passed to the builder with maxLines.
			int r = paddingX + (icon == null ? 0 : icon.getIntrinsicWidth());
			layout = new TextLayoutBuilder(maxLines).createLayout(text, textPaint, availableWidth, r);
			/* 根据组件宽度，得到文本的最终高度 */
			heightSize = paddingY + layout.getHeight();
		} else {
			heightSize = paddingY + layout.getHeight();
		}
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.save();
		drawText(canvas);
		drawIcon(canvas);
		canvas.restore();
	}

	private void drawText(Canvas canvas) {
		if (null != layout)
			layout.draw(canvas);
	}

	private void drawIcon(Canvas canvas) {
		if (null != icon) {
			int l = 0, t = 0;
			if (null != layout) {
				int line = layout.getLineCount();
				// The icon's x is the end of the last line, capped so the icon still fits: with
				// layout width 300, icon width 20 and paddingLeft 10 the cap is 270, so a line
				// ending at 120 puts the icon at 120.
				int right = (int) layout.getLineRight(line - 1);
				l = layout.getWidth() - icon.getIntrinsicWidth()
						- getPaddingLeft();
				l = (right < l) ? right : l;
				// Bottom-aligned against the layout: with layout height 100, padding 8+8 and icon
				// height 20, t = 64.
				t = layout.getHeight() - (getPaddingTop() + getPaddingBottom())
						- icon.getIntrinsicHeight();
			}
			// A BitmapDrawable draws its bitmap directly; other Drawable types draw at their intrinsic size.
			if (icon instanceof BitmapDrawable) {
				canvas.drawBitmap(((BitmapDrawable) icon).getBitmap(), l, t, null);
			} else {
				icon.setBounds(l, t, l + icon.getIntrinsicWidth(), t + icon.getIntrinsicHeight());
				icon.draw(canvas);
			}
		}
	}

	public CharSequence getText() {
		return text;
	}

	public void setText(CharSequence newText) {
		// Empty or null text is ignored, so the current text stays.
		if (!TextUtils.isEmpty(newText)) {
			text = newText;
			requestLayout();
			invalidate();
		}
	}

	private void clearLayout() {
		layout = null;
	}

	public void setTextSize(int _textSizePX) {
		// Values of 0 or less are ignored.
		if (_textSizePX > 0) {
			this.textSize = _textSizePX;
			textPaint.setTextSize(textSize);
			requestLayout();
			invalidate();
		}
	}

	public void setTextColor(int _textColor) {
		this.textColor = _textColor;
		// A colour change also requests layout, so the Layout is rebuilt with the updated paint.
		textPaint.setColor(textColor);
		requestLayout();
		invalidate();
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setDrawableIcon(Drawable _icon) {
		icon = null;
		if (_icon != null) {
			icon = _icon;
			requestLayout();
			invalidate();
		}
	}

}
