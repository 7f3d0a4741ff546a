/*
 * Draws a hotel name followed by iconNum diamond or star icons in a fixed-width TextView, laying
 * the text out itself so the icons never break the layout. Callers chain the setters, then call
 * initPaint so the shared textPaint gets the color, bold face and default size. onMeasure then
 * picks a font size once, caches it in fontSize and sets a fixed height from lineCount. onDraw
 * builds a span of name plus icons and draws it as a StaticLayout, cutting the name's second line
 * with an ellipsis when the result would pass two lines. Apart from the constructors, every method
 * first asks ASMUtils.getInterface with its own index and, if a handler comes back, hands its
 * arguments to accessFunc and skips its own body.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * * 由于店名文字和钻石标记会自动换行，但是会出现布局错误而特此定制，主要看onDraw方法
 */
public class HoteOrderNameTextView extends TextView {
    /**
     * Shared by measuring and drawing; initPaint replaces it with a colored bold paint, and
     * onMeasure sets its size to the computed fontSize.
     */
    private TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String hotelName = "";
    /**
     * Lines the name needs: 1 if it fits the width, otherwise the line count of name plus icons at
     * the default size. getCorrectFontSize sets it, and onMeasure and onDraw use it to pick the
     * height and where the icons go.
     */
    private int lineCount = 1;
    private String textColor = "#000000";
    private int defaultTextSize = 16;
    private int minTextSize = 12;
    /**
     * drawableWidth is in dip and is both the width and height of each square icon.
     */
    private int iconNum = 0, drawableWidth = 10;
    /**
     * 0 selects the diamond drawable; any other value selects the star drawable.
     */
    private int iconType = 0;
    /**
     * 0 means not yet computed; once onMeasure sets it, nothing in the class sets it back, so
     * later measures keep the first size and height.
     */
    private int fontSize = 0;
    /**
     * Caps how many line ranges getLineRanges returns and how many lines the height allows for.
     */
    private final int lineLimit = 2;
    /**
     * The single character each icon span covers; the ImageSpan draws the drawable in place of its
     * glyph.
     */
    private final String diamondSymbol = "◆";
    //全局使用
    private int viewWidth;
    /**
     * Reused across draws and cleared each time, so onDraw does not allocate a new builder per
     * frame.
     */
    private SpannableStringBuilder spanBuilder;

    public HoteOrderNameTextView(Context context) {
        super(context);
    }

    public HoteOrderNameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HoteOrderNameTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each setter returns this so calls can be chained before initPaint.
     */
    public HoteOrderNameTextView setTextColor(String textColor) {
        if (ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 1) != null) {
            return (HoteOrderNameTextView) ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 1).accessFunc(1, new Object[]{textColor}, this);
        }
        this.textColor = textColor;
        return this;
    }

    public HoteOrderNameTextView setDefaultTextSize(int defaultTextSize) {
        if (ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 2) != null) {
            return (HoteOrderNameTextView) ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 2).accessFunc(2, new Object[]{new Integer(defaultTextSize)}, this);
        }
        // Zero is ignored, so the field keeps its previous value (16 by default); the same holds
        // for the minimum size, icon width and view width setters.
        if (defaultTextSize == 0) {
            return this;
        }
        this.defaultTextSize = defaultTextSize;
        return this;
    }

    public HoteOrderNameTextView setMinTextSize(int minTextSize) {
        if (ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 3) != null) {
            return (HoteOrderNameTextView) ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 3).accessFunc(3, new Object[]{new Integer(minTextSize)}, this);
        }
        if (minTextSize == 0) {
            return this;
        }
        this.minTextSize = minTextSize;
        return this;
    }

    public HoteOrderNameTextView setIconNum(int iconNum) {
        if (ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 4) != null) {
            return (HoteOrderNameTextView) ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 4).accessFunc(4, new Object[]{new Integer(iconNum)}, this);
        }
        this.iconNum = iconNum;
        return this;
    }

    public HoteOrderNameTextView setDrawbleWidth(int drawbleWidth) {
        if (ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 5) != null) {
            return (HoteOrderNameTextView) ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 5).accessFunc(5, new Object[]{new Integer(drawbleWidth)}, this);
        }
        if (drawbleWidth == 0) {
            return this;
        }
        this.drawableWidth = drawbleWidth;
        return this;
    }

    public HoteOrderNameTextView setHotelName(String hotelName) {
        if (ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 6) != null) {
            return (HoteOrderNameTextView) ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 6).accessFunc(6, new Object[]{hotelName}, this);
        }
        this.hotelName = hotelName;
        return this;
    }

    public HoteOrderNameTextView setIconType(int iconType) {
        if (ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 7) != null) {
            return (HoteOrderNameTextView) ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 7).accessFunc(7, new Object[]{new Integer(iconType)}, this);
        }
        this.iconType = iconType;
        return this;
    }

    public HoteOrderNameTextView setDefaultWidth(int defaultWidth) {
        if (ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 8) != null) {
            return (HoteOrderNameTextView) ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 8).accessFunc(8, new Object[]{new Integer(defaultWidth)}, this);
        }
        if (defaultWidth == 0) {
            return this;
        }
        // Serves as the width until onMeasure sees a positive measured width, which then replaces
        // it.
        this.viewWidth = defaultWidth;
        return this;
    }

    public void initPaint() {
        if (ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 9) != null) {
            ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 9).accessFunc(9, new Object[0], this);
            return;
        }
        // An empty color falls back to black before getTextPaint parses it.
        if (StringUtil.isEmpty(textColor)) {
            textColor = "#000000";
        }
        // Replaces the shared paint, so this must run after setTextColor for the color to take
        // effect.
        textPaint = getTextPaint();
        textPaint.setTextSize(DeviceInfoUtil.getPixelFromDip(defaultTextSize));
    }

    /**
     * * 生成钻石/星级标记
     *
     * @return span
     */
    private Spannable buildDiamond() {
        if (ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 10) != null) {
            return (Spannable) ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 10).accessFunc(10, new Object[0], this);
        }
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        //使用小图标做 span
        ImageSpan imageSpan = getImageSpan();
        // The symbol is appended first so the span below has a character range to cover.
        spanBuilder.append(diamondSymbol);
        spanBuilder.setSpan(imageSpan, 0, spanBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanBuilder;
    }

    /**
     * * 拿图片标记
     *
     * @return span
     */
    private ImageSpan getImageSpan() {
        if (ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 11) != null) {
            return (ImageSpan) ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 11).accessFunc(11, new Object[0], this);
        }
        Drawable resIcon = null;
        // A new drawable is fetched on each call, so every icon span holds its own drawable.
        if (iconType == 0) {
            resIcon = getContext().getDrawable(R.drawable.hotel_diamond_rank);
        } else {
            resIcon = getContext().getDrawable(R.drawable.hotel_star_rank);
        }
        int dip = DeviceInfoUtil.getPixelFromDip(drawableWidth);
        // Bounds must be set for the ImageSpan to take space; a drawableWidth of 10 gives a 10 by
        // 10 dip square.
        resIcon.setBounds(0, 0, dip, dip);
        return new ImageSpan(resIcon, ImageSpan.ALIGN_BASELINE);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        if (ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 12) != null) {
            ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 12).accessFunc(12, new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A zero measured width keeps the width given through setDefaultWidth.
        if (getMeasuredWidth() > 0) {
            viewWidth = getMeasuredWidth();
        }
        // Runs only while fontSize is 0, so the font search and setHeight happen at most once per
        // view.
        if (viewWidth != 0 && fontSize == 0) {
            this.fontSize = getCorrectFontSize();
            textPaint.setTextSize(DeviceInfoUtil.getPixelFromDip(this.fontSize));
            Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
            // One text line's height at the chosen size, descent minus the negative ascent.
            int singleLineH = fontMetricsInt.descent - fontMetricsInt.ascent;
            int twoLineH = 2 * singleLineH;
            //图标高度
            int iconHeight = (int) DeviceInfoUtil.getPixelFromDip(drawableWidth);
            //标记之间高度差
            int heightDiffBetweenTextAndIcon = (int) DeviceInfoUtil.getPixelFromDip(12);
            //多行行间距
            int multiLineGap = (int) DeviceInfoUtil.getPixelFromDip(6);
            // Heights match the text onDraw builds. With one line and icons, the icons sit on
            // their own row under the name. For example, with lineCount 3 the height is two text
            // lines plus one 6 dip gap.
            if (lineCount == 1 && iconNum == 0) {//只有单行没有图标
                setHeight(singleLineH);
            } else if (lineCount == 1 && iconNum > 0) {
                setHeight(singleLineH + iconHeight + heightDiffBetweenTextAndIcon);
            } else {//lineCount > 1 会有图标出现，无论多少都显示两行
                setHeight(twoLineH + (Math.min(lineCount, lineLimit) - 1) * multiLineGap);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 13) != null) {
            ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 13).accessFunc(13, new Object[]{canvas}, this);
            return;
        }
        // With no width or no name there is nothing to lay out, so the plain TextView drawing is
        // used.
        if (viewWidth == 0 || StringUtil.isEmpty(hotelName)) {
            super.onDraw(canvas);
            return;
        }
        canvas.save();
        if (null == spanBuilder) {
            spanBuilder = new SpannableStringBuilder();
        } else {
            spanBuilder.clear();
        }
        // A local alias that shadows the field for the rest of this method.
        SpannableStringBuilder spanBuilder = this.spanBuilder;
        spanBuilder.append(hotelName);
        //单行拼接\n
        if (lineCount == 1 && iconNum > 0) {
            // The line break puts the icons on their own row, matching the extra icon height
            // onMeasure added for one line.
            spanBuilder.append("\n");
        } else if (lineCount > 1 && iconNum > 0) {
            // For multi-line names a space separates the icons from the last word instead.
            spanBuilder.append(" ");
        }
        for (int i = 0; i < iconNum; i++) {
            spanBuilder.append(buildDiamond());
        }
        int multiLineGap = (int) DeviceInfoUtil.getPixelFromDip(6);
        // Adds 6 dip between lines, the same gap onMeasure counted in the height.
        StaticLayout staticLayout = buildLayout(spanBuilder, multiLineGap);
        final int lineCount = staticLayout.getLineCount();
        // Here lineCount is the layout's real line count, not the field; only layouts over two
        // lines are cut.
        if (lineCount > 2) {
            // Total icon width; for example, with 3 icons of 10 dip at 3 px per dip this is 90 px,
            // leaving 210 px of a 300 px view for the second line.
            double drawbleWidth = (double) iconNum * Math.ceil(DeviceInfoUtil.getPixelFromDip(this.drawableWidth));//图片占用的总長度
            int defaultWidth = this.viewWidth;
            int secondLineAvailableWidth = defaultWidth - (int) drawbleWidth;
            if (secondLineAvailableWidth > 0) {
                // Line ranges come from the name alone, measured with the shared paint at the full
                // view width.
                List<Point> itemPoints = getLineRanges(this.textPaint, hotelName, defaultWidth);
                //强行改变第二行长度以保证不会被diamond截断
                if (1 < itemPoints.size()) {
                    Point endPointSecondLine = itemPoints.get(1);
                    String secondLine = hotelName.substring(endPointSecondLine.x, endPointSecondLine.y);
                    // Drops one character from the end at a time until the text plus an ellipsis
                    // fits on one line in the space left beside the icons.
                    while (!StringUtil.isEmpty(secondLine) && createLayout(textPaint, secondLine + "…", secondLineAvailableWidth).getLineCount() > 1) {
                        secondLine = secondLine.substring(0, secondLine.length() - 1);
                    }
                    //第二行优化长度
                    if (!StringUtil.isEmpty(secondLine)) {
                        // The first line is kept as laid out, and the trimmed second line,
                        // ellipsis and icons follow with no space before the icons.
                        spanBuilder.clear();
                        for (int i = 0; i < 1; i++) {
                            Point point = itemPoints.get(i);
                            spanBuilder.append(hotelName.substring(point.x, point.y));
                        }
                        spanBuilder.append(secondLine).append("…");
                        for (int j = 0; j < iconNum; j++) {
                            spanBuilder.append(buildDiamond());
                        }
                        staticLayout = buildLayout(spanBuilder, multiLineGap);
                    }
                }
            }
        }
        // If the second line could not be trimmed to fit, the original layout is drawn even when
        // it has more than two lines.
        staticLayout.draw(canvas);
        canvas.restore();
    }

    /**
     * * 组建staticlayout
     *
     * @param spanBuilder span拼接
     * @return staticlayout
     */
    private StaticLayout buildLayout(SpannableStringBuilder spanBuilder, int multiLineGap) {
        if (ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 14) != null) {
            return (StaticLayout) ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 14).accessFunc(14, new Object[]{spanBuilder, new Integer(multiLineGap)}, this);
        }
        // includepad is false here, so line heights come from the font metrics alone, with
        // multiLineGap added as extra spacing.
        return new StaticLayout(spanBuilder, textPaint, viewWidth,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, multiLineGap, false);
    }

    /**
     * get the start/end ranges of at most the first two lines of the text
     */
    private List<Point> getLineRanges(TextPaint textPaint, CharSequence text,
                                      int width) {
        if (ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 15) != null) {
            return (List<Point>) ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 15).accessFunc(15, new Object[]{textPaint, text, new Integer(width)}, this);
        }
        // Each Point holds a line's start offset in x and its end offset in y.
        StaticLayout layout = new StaticLayout(text, textPaint, width,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0F, true);
        int lines = layout.getLineCount();

        // Only the first lineLimit lines are reported, so the list has at most two entries.
        if (lineLimit < lines) {
            lines = lineLimit;
        }
        List<Point> points = new ArrayList<Point>();
        for (int i = 0; i < lines; i++) {
            points.add(new Point(layout.getLineStart(i), layout.getLineEnd(i)));
        }
        return points;
    }

    /**
     * * 拿到TextPaint
     *
     * @return 画笔
     */
    private TextPaint getTextPaint() {
        if (ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 16) != null) {
            return (TextPaint) ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 16).accessFunc(16, new Object[0], this);
        }
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // The color string is parsed once when the paint is built; changing textColor later needs
        // a new paint.
        textPaint.setColor(HotelColorCompat.INSTANCE.parseColor(textColor));
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setStyle(Paint.Style.FILL);
        return textPaint;
    }

    /**
     * * 生成最合适的字体大小
     * 超过两行时逐步缩小字体，直到能放进两行（不小于最小字号）
     *
     * @return 字体大小
     */
    private int getCorrectFontSize() {
        if (ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 17) != null) {
            return (int) ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 17).accessFunc(17, new Object[0], this);
        }
        int fontSize = defaultTextSize;
        if (viewWidth == 0 || StringUtil.isEmpty(hotelName)) {
            return fontSize;
        }
        // A separate paint is used for the search, so changing its size does not alter the shared
        // textPaint.
        TextPaint textPaint = getTextPaint();
        textPaint.setTextSize(DeviceInfoUtil.getPixelFromDip(fontSize));
        // A quick estimate from the name's width at the shared paint's current size; for example,
        // 500 px of text in a 300 px view gives ceil(1.67) = 2.
        int lineCount = (int) Math.ceil(this.textPaint.measureText(this.hotelName) / (float) this.viewWidth);
        if (lineCount <= 1) {
            this.lineCount = 1;
        } else if (lineCount > 1) {
            // The exact count includes the icons, which can push a name that fits in two lines
            // onto a third.
            this.lineCount = countLines(textPaint);
            if (this.lineCount > 2) {
                // Tries each size from the default down, stopping at the first that gives exactly
                // two lines; with 16 and 12 it might stop at 14.
                for (fontSize = defaultTextSize; fontSize >= minTextSize; fontSize--) {
                    textPaint.setTextSize(DeviceInfoUtil.getPixelFromDip(fontSize));
                    if (countLines(textPaint) == 2) {
                        break;
                    }
                }
                // If no size gave two lines, the loop ends one below the minimum, so this clamps
                // it back; this.lineCount keeps the count at the default size.
                fontSize = fontSize < minTextSize ? minTextSize : fontSize;
            }
        }
        return fontSize;
    }

    /**
     * create layout
     */
    private Layout createLayout(final TextPaint textPaint, final CharSequence text, final int width) {
        if (ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 18) != null) {
            return (Layout) ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 18).accessFunc(18, new Object[]{textPaint, text, new Integer(width)}, this);
        }
        // Used only to test whether a candidate second line fits on one line at the given width.
        return new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0F, true);
    }

    /**
     * count lines of the hotel name followed by the icons
     */
    private int countLines(final TextPaint textPaint) {
        if (ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 19) != null) {
            return (int) ASMUtils.getInterface("60a178647b4c5db22357463f01782a8f", 19).accessFunc(19, new Object[]{textPaint}, this);
        }
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.append(hotelName);
        // A space separates name and icons here, as in onDraw for multi-line names, so the count
        // matches the drawn layout.
        spanBuilder.append(" ");
        for (int i = 0; i < iconNum; i++) {
            spanBuilder.append(buildDiamond());
        }
        // The width is the current viewWidth, so this count is only meaningful once a width is
        // known.
        StaticLayout layout = new StaticLayout(spanBuilder, textPaint, this.viewWidth,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0F, false);
        return layout.getLineCount();
    }
}
