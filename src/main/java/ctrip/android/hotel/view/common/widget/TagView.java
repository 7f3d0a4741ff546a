/*
 * Draws one line of text straight onto the canvas with its own Paint and sizes itself exactly to
 * that text plus padding. setText, setTextSize and setTextColor only change the stored text or
 * paint and request neither layout nor redraw, so callers must trigger those for changes to show.
 * Each method first asks ASMUtils for an object and delegates to it when one is returned.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;

public class TagView extends View {

    /**
     * Starts empty, so measuring before setText gives a width of just the horizontal padding.
     */
    private CharSequence text = "";
    private android.graphics.Paint textPaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(CharSequence text) {
        if (ASMUtils.getInterface("747e9268f69de36612d2ab5fad1f72be", 1) != null) {
            ASMUtils.getInterface("747e9268f69de36612d2ab5fad1f72be", 1).accessFunc(1, new Object[]{text}, this);
            return;
        }
        this.text = text;
    }

    public void setTextSize(int size) {
        if (ASMUtils.getInterface("747e9268f69de36612d2ab5fad1f72be", 2) != null) {
            ASMUtils.getInterface("747e9268f69de36612d2ab5fad1f72be", 2).accessFunc(2, new Object[]{size}, this);
            return;
        }
        textPaint.setTextSize(size);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("747e9268f69de36612d2ab5fad1f72be", 3) != null) {
            ASMUtils.getInterface("747e9268f69de36612d2ab5fad1f72be", 3).accessFunc(3, new Object[]{widthMeasureSpec, heightMeasureSpec}, this);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Text advance, truncated to int, plus horizontal padding: 52.7 pixels of text with 8 + 8
        // padding gives 68.
        int finalWidth = (int) textPaint.measureText(text, 0, text.length()) + getPaddingLeft() + getPaddingRight();
        // Ascent is negative, so this is descent minus ascent: ascent -11.2 and descent 2.9 give
        // -(int)(-14.1) = 14, plus the vertical padding.
        int finalHeight = -(int) (textPaint.getFontMetrics().ascent - textPaint.getFontMetrics().descent) + getPaddingTop() + getPaddingBottom();

        // Measuring again with EXACTLY specs makes the result the text size, whatever the parent's
        // spec allowed.
        super.onMeasure(MeasureSpec.makeMeasureSpec(finalWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY));
    }

    public void setTextColor(int color) {
        if (ASMUtils.getInterface("747e9268f69de36612d2ab5fad1f72be", 4) != null) {
            ASMUtils.getInterface("747e9268f69de36612d2ab5fad1f72be", 4).accessFunc(4, new Object[]{color}, this);
            return;
        }
        textPaint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (ASMUtils.getInterface("747e9268f69de36612d2ab5fad1f72be", 5) != null) {
            ASMUtils.getInterface("747e9268f69de36612d2ab5fad1f72be", 5).accessFunc(5, new Object[]{canvas}, this);
            return;
        }
        super.onDraw(canvas);
        int fontHeight = textPaint.getFontMetricsInt().descent;
        float top = textPaint.getFontMetrics().ascent;
        float bottom = -textPaint.getFontMetrics().ascent;
        // Save and restore keep the padding translation from carrying over to later drawing on the
        // same canvas.
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        // Baseline at -ascent within the padded area, so the tallest glyphs reach the top padding
        // edge.
        canvas.drawText(text, 0, text.length(), 0, bottom, textPaint);
        canvas.restore();
    }
}
