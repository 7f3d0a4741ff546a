package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import ctrip.foundation.util.StringUtil;

/**
 * Draws an optional title and a struck-through price itself while a price is set; without a price
 * it behaves as a plain TextView.
 */
public class HotelWeekdayPriceTextView extends TextView {
    private int availableWidth;
    private int rightMargin;
    private CharSequence title;
    private float titleWidth;
    private String price;
    private float priceWidth;
    private int lineCount = 1;
    private TextPaint paint;
    private int lineHeight;

    public HotelWeekdayPriceTextView(Context context) {
        this(context, null);
    }

    public HotelWeekdayPriceTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelWeekdayPriceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.textSize, android.R.attr.textColor
        });
        int textSize = typedArray.getDimensionPixelSize(0, getResources().getDimensionPixelOffset(2131165764));
        int textColor = typedArray.getColor(1, Color.parseColor("#999999"));
        paint = new TextPaint();
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setAntiAlias(true);
        // Line height spans the font's full top-to-bottom box, so a height of lineCount *
        // lineHeight leaves room for every glyph.
        lineHeight = Math.round(paint.getFontMetrics().bottom - paint.getFontMetrics().top);
        typedArray.recycle();
        rightMargin = getResources().getDimensionPixelOffset(2131165789);
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setPrice(String price) {
        this.price = price;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (hasPrice()) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            availableWidth = width - rightMargin;
            if (title != null && !StringUtil.emptyOrNull(title.toString())) {
                titleWidth = paint.measureText(title.toString());
            }
            if (!StringUtil.emptyOrNull(price)) {
                priceWidth = paint.measureText(price);
            }
            // The price moves to a second line when it does not fit beside the title. For example,
            // width 300, margin 20, title 200 and price 100 leave 80 < 100, so two lines are used.
            // lineCount is capped at 2; a price that fits goes back to one line.
            if (availableWidth - titleWidth < priceWidth) {
                if (lineCount < 2) {
                    lineCount++;
                }
            } else {
                lineCount = 1;
            }
            // Padding is cleared because the drawing offsets in onDraw do not account for it.
            setPadding(0, 0, 0, 0);
            // Unless the parent already fixed them, both specs become exact: the full given width
            // and lineCount * lineHeight of height.
            widthMeasureSpec = toExactSpec(widthMeasureSpec, width);
            heightMeasureSpec = toExactSpec(heightMeasureSpec, lineCount * lineHeight);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static int toExactSpec(int measureSpec, int size) {
        return MeasureSpec.getMode(measureSpec) != MeasureSpec.EXACTLY ?
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY) : measureSpec;
    }

    private boolean hasPrice() {
        return !StringUtil.emptyOrNull(price);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (hasPrice()) {
            canvas.save();
            if (!TextUtils.isEmpty(title)) {
                // On one line the title ends where the price starts. On two lines the title ends
                // at the same right edge as the price.
                float titleXPosition = (lineCount == 1) ? (availableWidth - titleWidth - priceWidth) : (availableWidth - titleWidth);
                canvas.drawText(title.toString(), titleXPosition, paint.getTextSize(), paint);
            }
            if (!TextUtils.isEmpty(price)) {
                Paint.FontMetrics paintMetrics = paint.getFontMetrics();
                // The strike line sits at half the top-to-descent span. On two lines it moves down
                // one text size to cross the price on the second line.
                float lineYPosition = (paintMetrics.descent - paintMetrics.top) / 2;
                float priceYPosition = paint.getTextSize();
                if (lineCount == 2) {
                    lineYPosition += priceYPosition;
                    priceYPosition *= lineCount;
                }
                canvas.drawText(price, availableWidth - priceWidth, priceYPosition, paint);
                // 绘制删除线
                canvas.drawLine(availableWidth - priceWidth - rightMargin, lineYPosition, availableWidth + rightMargin,
                        lineYPosition, paint);
            }
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
