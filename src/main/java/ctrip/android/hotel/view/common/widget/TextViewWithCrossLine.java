/*
 * Shows a string right-aligned with a horizontal line through it, drawn with its own paints in
 * place of TextView's text whenever realText is non-empty. The constructor reads textSize and
 * textColor from the XML attributes, falling back to a 12dp size and a grey colour. onMeasure
 * chooses one or two line heights depending on whether the text fits. onDraw then uses the
 * textWidth, availableWidth and lineCount left by that pass, so it depends on measuring having run
 * after the last setRealText. With realText empty, the view measures and draws as a plain
 * TextView. Each method first asks ASMUtils for an object and delegates to it when one is
 * returned.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;

public class TextViewWithCrossLine extends TextView {

    private String realText = "";
    private int lineHeight;
    private int lineCount = 1;
    private TextPaint textPaint;
    private float textWidth;
    private int availableWidth;
    private TextPaint strikePaint;
    private int lineOverhang;

    public TextViewWithCrossLine(Context context) {
        this(context, null);
    }

    public TextViewWithCrossLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewWithCrossLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 0 (size) and index 1 (color) in this array are the positions read by
        // getDimensionPixelSize and getColor below.
        int[] textSizeAndColor = new int[]{android.R.attr.textSize, android.R.attr.textColor};
        TypedArray a = context.obtainStyledAttributes(attrs, textSizeAndColor);
        final int textSize = a.getDimensionPixelSize(0, getResources().getDimensionPixelOffset(R.dimen.dimen_12dp));
        final int textColor = a.getColor(1, Color.parseColor("#999999"));
        textPaint = new TextPaint();
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        // 抗锯齿
        textPaint.setAntiAlias(true);
        // One line's height is the font's full top-to-bottom extent, rounded: top -13.9 and bottom
        // 3.7 give 18.
        lineHeight = Math.round(textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top);
        a.recycle();

        strikePaint = new TextPaint();
        strikePaint.setColor(Color.parseColor("#9499a6"));
        strikePaint.setStrokeWidth(getResources().getDimensionPixelOffset(R.dimen.dimen_1dp));
        // The strike line extends this far past each end of the text, and the same amount is
        // reserved at the right of the width.
        lineOverhang = getResources().getDimensionPixelOffset(R.dimen.dimen_1dp);
    }

    public void setRealText(String realText) {
        if (ASMUtils.getInterface("dc69f7f55677a07205e6d1522ad449d8", 1) != null) {
            ASMUtils.getInterface("dc69f7f55677a07205e6d1522ad449d8", 1).accessFunc(1, new Object[]{realText}, this);
            return;
        }
        this.realText = realText;
        requestLayout();
        invalidate();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("dc69f7f55677a07205e6d1522ad449d8", 2) != null) {
            ASMUtils.getInterface("dc69f7f55677a07205e6d1522ad449d8", 2).accessFunc(2, new Object[]{widthMeasureSpec, heightMeasureSpec}, this);
            return;
        }
        if (hasText()) {
            int suggestedWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            // Reserve the overhang at the right: a 200-pixel spec with a 3-pixel overhang leaves
            // 197.
            availableWidth = suggestedWidth - lineOverhang;

            if (!TextUtils.isEmpty(realText)) {
                textWidth = textPaint.measureText(realText);
            }
            if (availableWidth < textWidth) {
                // Text wider than availableWidth switches to two lines, capped at 2; text that fits
                // goes back to one line.
                if (lineCount < 2) {
                    lineCount++;
                }
            } else {
                lineCount = 1;
            }
            // Padding is zeroed, so the sizes set below cover the whole view and match where
            // onDraw places the text.
            setPadding(0, 0, 0, 0);
            // Width keeps the spec size. Height is lineCount * lineHeight unless the height spec
            // is EXACTLY; two lines of 18 give 36.
            int w = resolveMeasureSpec(widthMeasureSpec, suggestedWidth);
            int h = resolveMeasureSpec(heightMeasureSpec, lineCount * lineHeight);
            super.onMeasure(w, h);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
    /**
     * Returns a spec, not a size. An EXACTLY spec passes through unchanged, and any other mode
     * becomes EXACTLY at the suggested size, so the returned spec is always EXACTLY.
     */
    private static int resolveMeasureSpec(int measureSpec, int suggestedSize) {
        if (ASMUtils.getInterface("dc69f7f55677a07205e6d1522ad449d8", 3) != null) {
            return (Integer) ASMUtils.getInterface("dc69f7f55677a07205e6d1522ad449d8", 3).accessFunc(3, new Object[]{measureSpec, suggestedSize}, null);
        }
        int result = suggestedSize;
        int specMode = View.MeasureSpec.getMode(measureSpec);
        if (specMode == View.MeasureSpec.EXACTLY) {
            // 构件指定宽度/高度为某个值
            result = measureSpec;
        } else {
            // 构建者要求wrap_content
            result = View.MeasureSpec.makeMeasureSpec(suggestedSize, View.MeasureSpec.EXACTLY);
        }
        return result;
    }

    private boolean hasText() {
        if (ASMUtils.getInterface("dc69f7f55677a07205e6d1522ad449d8", 4) != null) {
            return (boolean) ASMUtils.getInterface("dc69f7f55677a07205e6d1522ad449d8", 4).accessFunc(4, new Object[0], this);
        }
        return !TextUtils.isEmpty(realText);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (ASMUtils.getInterface("dc69f7f55677a07205e6d1522ad449d8", 5) != null) {
            ASMUtils.getInterface("dc69f7f55677a07205e6d1522ad449d8", 5).accessFunc(5, new Object[]{canvas}, this);
            return;
        }
        if (hasText()) {
            canvas.save();
            if (!TextUtils.isEmpty(realText)) {
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                // The line's y is halfway between the font's top and descent, measured from y 0.
                // Top -13.9 and descent 3.2 give 8.55, which crosses the first line's glyphs.
                float lineY = (fontMetrics.descent - fontMetrics.top) / 2f;
                float textSize = textPaint.getTextSize();
                float textPos = textSize;
                // With two lines, the baseline drops to twice the text size and the line moves
                // down one text size, so the one string is drawn on the second line.
                if (lineCount == 2) {
                    lineY += textSize;
                    textPos = textSize * lineCount;
                }
                // x = availableWidth - textWidth right-aligns the text against the reserved
                // overhang: 197 - 80 = 117.
                canvas.drawText(realText, availableWidth - textWidth, textPos, textPaint);
                // Since availableWidth is the spec width minus lineOverhang, the line ends at the
                // full spec width and starts lineOverhang left of the text.
                canvas.drawLine(availableWidth - textWidth - lineOverhang, lineY, availableWidth + lineOverhang, lineY, strikePaint);
            }
            canvas.restore();
        } else {
            // Without realText, TextView draws its own text.
            super.onDraw(canvas);
        }
    }
}
