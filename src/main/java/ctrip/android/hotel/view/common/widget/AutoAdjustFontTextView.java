/*
 * Draws a string centred in a custom View. For the font size it tries a descending list of dip
 * sizes and keeps the largest one that lets the text fit a line budget. If even the last size
 * tried is too wide, it shortens the text with an end ellipsis. The setters only store values on
 * fields and on the paint, and all measuring happens on each onDraw. onSizeChanged caches the
 * view's width and height, which both the sizing and the centring read, so results depend on a
 * size change having happened first. Each method first asks ASMUtils.getInterface for a handler at
 * its own index; if there is one, it hands the call to accessFunc and skips its own body.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.LinkedList;

public class AutoAdjustFontTextView extends View {
    /**
     * Shared by measuring and drawing; its text size is overwritten on every draw, first by each
     * trial in getCorrectFontSize and then by the chosen size.
     */
    private TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private int textColor;
    private String text = "";
    /**
     * Caps the line count used in the fit test and also multiplies the width given to ellipsize.
     */
    private int maxLines = 2;
    /**
     * Last size in dip tried by getCorrectFontSize; reset to the head of the list on every pass.
     */
    private float currentTextSize = 14;
    /**
     * Text whose width at the largest size is no more than viewWidth times this value is drawn at
     * that size with no shrinking.
     */
    private int autoAdjustFromLines = 1;
    /**
     * Candidate sizes in dip. It starts with the single entry 14, so until a list is set no
     * smaller size is tried and overlong text can only be ellipsized.
     */
    private LinkedList<Float> steppedTextSizes = new LinkedList<Float>() {
        {
            add(currentTextSize);
        }
    };
    /**
     * Both sizes stay 0 until onSizeChanged runs.
     */
    private int viewWidth;
    private int viewHeight;


    public AutoAdjustFontTextView(Context context) {
        super(context);
        initPaint();
    }

    public AutoAdjustFontTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public AutoAdjustFontTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public AutoAdjustFontTextView setText(String text) {
        if (ASMUtils.getInterface("7bd41b31b24aa6c888a9b576c55a4b0b", 1) != null)
            return (AutoAdjustFontTextView)ASMUtils.getInterface("7bd41b31b24aa6c888a9b576c55a4b0b", 1).accessFunc(1, new Object[]{text}, this);

        // Null becomes empty, so drawAdjustedText's empty check skips drawing; nothing here
        // requests a redraw.
        this.text = text == null ? "" : text;
        return this;
    }

    public void setMaxLines(@IntRange(from = 1) int maxLines) {
        if (ASMUtils.getInterface("7bd41b31b24aa6c888a9b576c55a4b0b", 2) != null) {
            ASMUtils.getInterface("7bd41b31b24aa6c888a9b576c55a4b0b", 2).accessFunc(2, new Object[]{maxLines}, this);
            return;
       }

       this.maxLines = maxLines;
    }

    public AutoAdjustFontTextView setTextColor(String hexColor) {
        if (ASMUtils.getInterface("7bd41b31b24aa6c888a9b576c55a4b0b", 3) != null)
            return (AutoAdjustFontTextView)ASMUtils.getInterface("7bd41b31b24aa6c888a9b576c55a4b0b", 3).accessFunc(3, new Object[]{hexColor}, this);

        textColor = HotelColorCompat.INSTANCE.parseColor(hexColor);
        textPaint.setColor(textColor);
        return this;
    }

    public AutoAdjustFontTextView setTextBold(boolean isBold) {
        if (ASMUtils.getInterface("7bd41b31b24aa6c888a9b576c55a4b0b", 4) != null)
            return (AutoAdjustFontTextView)ASMUtils.getInterface("7bd41b31b24aa6c888a9b576c55a4b0b", 4).accessFunc(4, new Object[]{(byte) (isBold ? 1 : 0)}, this);

        textPaint.setFakeBoldText(isBold);
        return this;
    }

    /**
     * font size from high to low
     */
    public AutoAdjustFontTextView setSteppedTextSizeList(@NonNull LinkedList<Float> fontSizeList) {
        if (ASMUtils.getInterface("7bd41b31b24aa6c888a9b576c55a4b0b", 5) != null)
            return (AutoAdjustFontTextView)ASMUtils.getInterface("7bd41b31b24aa6c888a9b576c55a4b0b", 5).accessFunc(5, new Object[]{fontSizeList}, this);

        // An empty list is ignored, so steppedTextSizes is never empty; getCorrectFontSize reads
        // its first and last entries.
        if(!fontSizeList.isEmpty()) {
            steppedTextSizes.clear();
            steppedTextSizes.addAll(fontSizeList);
        }
        return this;
    }

    public AutoAdjustFontTextView setLinesToStartAutoAdjust(@IntRange(from = 1) int autoAdjustFromLines) {
        if (ASMUtils.getInterface("7bd41b31b24aa6c888a9b576c55a4b0b", 6) != null)
            return (AutoAdjustFontTextView)ASMUtils.getInterface("7bd41b31b24aa6c888a9b576c55a4b0b", 6).accessFunc(6, new Object[]{autoAdjustFromLines}, this);

        this.autoAdjustFromLines = autoAdjustFromLines;
        return this;
    }

    private void initPaint() {
        if (ASMUtils.getInterface("7bd41b31b24aa6c888a9b576c55a4b0b", 7) != null) {
            ASMUtils.getInterface("7bd41b31b24aa6c888a9b576c55a4b0b", 7).accessFunc(7, new Object[0], this);
            return;
       }

        textPaint.setStrokeWidth(1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (ASMUtils.getInterface("7bd41b31b24aa6c888a9b576c55a4b0b", 8) != null) {
            ASMUtils.getInterface("7bd41b31b24aa6c888a9b576c55a4b0b", 8).accessFunc(8, new Object[]{w, h, oldw, oldh}, this);
            return;
       }

        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (ASMUtils.getInterface("7bd41b31b24aa6c888a9b576c55a4b0b", 9) != null) {
            ASMUtils.getInterface("7bd41b31b24aa6c888a9b576c55a4b0b", 9).accessFunc(9, new Object[]{canvas}, this);
            return;
       }

        drawAdjustedText(canvas);
    }

    private void drawAdjustedText(Canvas canvas) {
        if (ASMUtils.getInterface("7bd41b31b24aa6c888a9b576c55a4b0b", 10) != null) {
            ASMUtils.getInterface("7bd41b31b24aa6c888a9b576c55a4b0b", 10).accessFunc(10, new Object[]{canvas}, this);
            return;
       }

        if(StringUtil.isEmpty(text) || textPaint == null) {
            return;
        }

        // getCorrectFontSize may replace text with an ellipsized copy, so it must run before the
        // text is measured and laid out below.
        float fontSize = getCorrectFontSize();

        // Sizes are held in dip and converted to pixels before measuring.
        textPaint.setTextSize(DeviceInfoUtil.getPixelFromDip(fontSize));
        float textWidth = textPaint.measureText(text);


        canvas.save();

        // Wraps at the canvas width; the total height of the wrapped lines drives the vertical
        // offset.
        StaticLayout sl2 = new StaticLayout(text, textPaint, canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        // center horizontally when the text fits on one line, and always center vertically
        float startX = textWidth <= viewWidth ? viewWidth / 2 - textWidth / 2 : 0;
        // Integer halves, e.g. viewHeight 100 and a layout 40 tall give a downward shift of 50 -
        // 20 = 30.
        canvas.translate(startX, viewHeight / 2 - sl2.getHeight() / 2);
        sl2.draw(canvas);


        // Undoes the translate so later drawing on this canvas is not shifted.
        canvas.restore();
    }

    private float getCorrectFontSize() {
        if (ASMUtils.getInterface("7bd41b31b24aa6c888a9b576c55a4b0b", 11) != null)
            return (float)ASMUtils.getInterface("7bd41b31b24aa6c888a9b576c55a4b0b", 11).accessFunc(11, new Object[0], this);

        // Treated as the smallest size because the list is meant to run from high to low.
        float minFontSize = steppedTextSizes.get(steppedTextSizes.size() - 1);

        currentTextSize = steppedTextSizes.get(0);
        textPaint.setTextSize(DeviceInfoUtil.getPixelFromDip(currentTextSize));
        textPaint.setTextAlign(Paint.Align.LEFT);
        float textWidth = textPaint.measureText(text);
        // Example with viewWidth 300 px and autoAdjustFromLines 1: text 280 px wide returns the
        // first size, while text 650 px wide goes on to shrink.
        if(textWidth <= viewWidth * autoAdjustFromLines)
            return currentTextSize;

        // Rounded down, e.g. 650 / 300 gives 2 lines, then capped at maxLines.
        double textLines = Math.floor(textWidth / viewWidth);      // 支持2行字时，默认出两行
        if(textLines > maxLines) textLines = maxLines;

        // A 5 dip margin makes the fit test slightly stricter than the full view width.
        int adjustTextWidth = viewWidth - DeviceInfoUtil.getPixelFromDip(5);

        // Steps down the list until the text fits adjustTextWidth times the line count, or the
        // smallest size or end of list is reached. Inside the loop the line count is rounded up:
        // e.g. 560 px over 300 gives 2 lines, and 560 fits 2 × 290.
        for(int i = 1; currentTextSize > minFontSize && textWidth > adjustTextWidth * textLines && i < steppedTextSizes.size(); i++) {
            currentTextSize = steppedTextSizes.get(i);
            textPaint.setTextSize(DeviceInfoUtil.getPixelFromDip(currentTextSize));
            textWidth = textPaint.measureText(text);
            textLines = Math.ceil(textWidth / viewWidth);
            if(textLines > maxLines) textLines = maxLines;
        }


        // The text field itself is overwritten, so later draws measure and show the shortened
        // string.
        if(textWidth > adjustTextWidth * textLines) {
            text = TextUtils.ellipsize(text, textPaint, adjustTextWidth * maxLines, TextUtils.TruncateAt.END).toString();
        }
        // Returned in dip; drawAdjustedText converts it to pixels.
        return currentTextSize;
    }



}
