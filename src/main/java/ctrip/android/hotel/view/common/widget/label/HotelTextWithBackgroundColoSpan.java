/*
 * Draws a fixed string as a label inside styled text: an optional outline, a filled box whose left
 * corners can be rounded, and the text on top. getSize reports the box width from textWidth, which
 * starts at -1 and is measured on first use or again whenever setPadding runs; draw paints using
 * that same width. The string and style come from the constructor and setters, not from the text
 * and range Android passes in. Only setPadding recomputes the width, so setters should be called
 * before the span is laid out.
 */
package ctrip.android.hotel.view.common.widget.label;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.foundation.util.StringUtil;

/**
 * <p>
 * Package:ctrip.android.hotel.view.common.widget.label
 * <p>
 * FileName: HotelTextWithBackgroundColoSpan
 *
 */
public class HotelTextWithBackgroundColoSpan extends ReplacementSpan
{

    /**
     * Passed to Paint.setTextSize, so it is in pixels; 0 makes the measured width 0.
     */
    private float textSize;
    private String text;
    private String backgroundColor;
    private String textColor;
    /** 文字的矩形边距填充 */
    private int paddingLeft, paddingRight, paddingTop, paddingBottom;
    /** 文字矩形的圆角半径 */
    private int rectRadius;
    /** 文字矩形边框颜色 */
    private String strokeColor;
    /** 文字边框的宽度 */
    private int strokeWidth;
    /** 文字的宽度 */
    private int textWidth = -1;

    /**
     * @param textString 文字
     * @param textSize 文字大小
     * @param textColor 文字颜色
     * @param backgroundColor 背景颜色
     */
    public HotelTextWithBackgroundColoSpan(String textString, float textSize, String textColor,
            String backgroundColor)
    {
        // No measuring happens here; textWidth stays -1 until getSize or setPadding runs.
        this.textSize = textSize;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.text = textString;
    }

    /**
     * 设置布局的Padding
     * 
     * @param paddingLeft
     * @param paddingBottom
     * @param paddingRight
     * @param paddingTop
     */
    public void setPadding(int paddingLeft, int paddingBottom, int paddingRight, int paddingTop)
    {
        if (ASMUtils.getInterface("55d8cd2091828f619b3ef46763c479b2", 1) != null) {
            ASMUtils.getInterface("55d8cd2091828f619b3ef46763c479b2", 1).accessFunc(1, new Object[]{paddingLeft, paddingBottom, paddingRight, paddingTop}, this);
            return;
        }
        // Parameters arrive as left, bottom, right, top, not in the usual left, top, right, bottom
        // order.
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        // The width is recomputed because it includes paddingLeft and paddingRight.
        textWidth = measureTextWidth(text);
    }

    /**
     * 设置描边样式
     * 
     * @param width
     * @param color
     */
    public void setStrokStyle(int width, String color)
    {
        if (ASMUtils.getInterface("55d8cd2091828f619b3ef46763c479b2", 2) != null) {
            ASMUtils.getInterface("55d8cd2091828f619b3ef46763c479b2", 2).accessFunc(2, new Object[]{width, color}, this);
            return;
        }
        // Does not change textWidth; the outline is centred on the edges of the same box.
        this.strokeWidth = width;
        this.strokeColor = color;
    }

    /**
     * 设置文字矩形的圆角
     * 
     * @param radius
     */
    public void setRectRadius(int radius)
    {
        if (ASMUtils.getInterface("55d8cd2091828f619b3ef46763c479b2", 3) != null) {
            ASMUtils.getInterface("55d8cd2091828f619b3ef46763c479b2", 3).accessFunc(3, new Object[]{radius}, this);
            return;
        }
        this.rectRadius = radius;
    }

    /**
     * 测量文字的宽度
     * 
     * @param text
     * @return
     */
    private int measureTextWidth(String text)
    {
        if (ASMUtils.getInterface("55d8cd2091828f619b3ef46763c479b2", 4) != null) {
            return (int) ASMUtils.getInterface("55d8cd2091828f619b3ef46763c479b2", 4).accessFunc(4, new Object[]{text}, this);
        }
        int width = 0;
        // With textSize 0 the result is 0, even when padding is set.
        if (this.textSize != 0)
        {
            Paint p = new Paint();
            p.setTextSize(this.textSize);
            // Example: text measuring 37.6 px with paddings of 6 and 6 gives 37 + 12 = 49.
            width = (int) Math.floor(p.measureText(text)) + paddingLeft + paddingRight;
        }
        return width;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm)
    {
        if (ASMUtils.getInterface("55d8cd2091828f619b3ef46763c479b2", 5) != null) {
            return (int) ASMUtils.getInterface("55d8cd2091828f619b3ef46763c479b2", 5).accessFunc(5, new Object[]{paint, text, start, end, fm}, this);
        }
        // The -1 sentinel means the width has not been measured yet; after this, the cached value
        // is reused. fm is left untouched, so line height comes from the surrounding text.
        if (textWidth < 0) {
            textWidth = measureTextWidth(this.text);
        }
        // Negative widths, possible only with negative padding, are reported as 0.
        return textWidth >= 0 ? textWidth : 0;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
            int bottom, @NonNull Paint paint)
    {
        if (ASMUtils.getInterface("55d8cd2091828f619b3ef46763c479b2", 6) != null) {
            ASMUtils.getInterface("55d8cd2091828f619b3ef46763c479b2", 6)
                    .accessFunc(6, new Object[]{canvas, text, start, end, x, top, y, bottom, paint}, this);
            return;
        }
        // 画文字

        TextPaint tPaint = new TextPaint();
        if (!StringUtil.isEmpty(textColor)) {
            tPaint.setColor(Color.parseColor(textColor));
        }
        tPaint.setTextSize(textSize);
        tPaint.setAntiAlias(true);  //抗锯齿

        Paint.FontMetricsInt fm = tPaint.getFontMetricsInt();
        // The box is built from this span's own font metrics around baseline y, overriding the top
        // and bottom passed in; with y 50, ascent -20, descent 5 and paddings 2 and 3, top is 28
        // and bottom is 58.
        top = y + fm.ascent - paddingTop;
        bottom = y + fm.descent + paddingBottom;

        // 画文字描边
        if (strokeWidth > 0 && !StringUtil.isEmpty(strokeColor)) {
            // Drawn only when both a positive width and a color are set. Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse.
            Paint pStroke = new Paint();
            pStroke.setColor(Color.parseColor(strokeColor));
            pStroke.setStyle(Paint.Style.STROKE);
            pStroke.setStrokeWidth(strokeWidth);
            pStroke.setAntiAlias(true);
            RectF rect1 = new RectF(x, top, x + textWidth, bottom);
            Path path = new Path();
            // The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left,
            // so only the left corners are rounded.
            path.addRoundRect(rect1, new float[]{rectRadius, rectRadius, 0, 0, 0, 0, rectRadius, rectRadius},
                    Path.Direction.CCW);
            canvas.drawPath(path, pStroke);
        }

         // 画文字矩形背景
        Paint p = new Paint();
        if (!StringUtil.isEmpty(backgroundColor)) {
            p.setColor(Color.parseColor(backgroundColor));
        }
        p.setStyle(Paint.Style.FILL);
        p.setAntiAlias(true);
        // Inset by strokeWidth on the left, top and bottom so the outline stays visible there; the
        // right edge stays at x + textWidth.
        RectF rect = new RectF(x + strokeWidth, top + strokeWidth, x + textWidth,
                bottom - strokeWidth);
        // 圆角
        if (rectRadius > 0) {
            Path path = new Path();
            path.addRoundRect(rect, new float[]{rectRadius, rectRadius, 0, 0, 0, 0, rectRadius, rectRadius},
                    Path.Direction.CCW);
            canvas.drawPath(path, p);
        } else {
            canvas.drawRect(rect, p);
        }
        Rect rectText = new Rect();
        tPaint.getTextBounds(this.text, 0, this.text.length(), rectText);

        // The baseline is y, the same baseline the top and bottom of the background are built
        // around, so the text sits inside its rectangle on any line.
        int baseline = y;

        // The text is drawn at paddingLeft from x horizontally.
        canvas.drawText(this.text, x + paddingLeft, baseline, tPaint);

    }
}
