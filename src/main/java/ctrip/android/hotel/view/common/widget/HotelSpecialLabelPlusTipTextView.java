/*
 * Draws a row of styled text labels followed by an optional tip on one line, dropping labels that
 * do not fit a maximum width. Callers fill the static Builder with appendLabel, appendTip and
 * buildIsHighLevel, then into hands the items to setData, which requests layout. onMeasure picks
 * the items that fit into visibleLabels. onDraw paints them left to right, using the same per-item
 * paints and widths from obtainPaint and measureItemWidth, so drawn positions match measured ones.
 * When no item is visible, the view falls back to ordinary TextView drawing.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.LruCache;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelSpecialLabelPlusTipTextView extends TextView {

    /**
     * labels holds every item from the last setData; visibleLabels is rebuilt on each measure pass
     * and is the only list onDraw paints.
     */
    private ArrayList<LabelItem> labels = new ArrayList<LabelItem>();
    private ArrayList<LabelItem> visibleLabels = new ArrayList<LabelItem>();
    private LabelItem tip = new LabelItem();
    private boolean isHighLevel;
    /**
     * Paints keyed by text, color and style resource; at most 16 are kept, and the least recently
     * used are evicted.
     */
    private LruCache<String, TextPaint> paintCache = new LruCache<>(4 * 4);
    private float maxWidth = 0;
    private int textSize;
    private int textColor;
    private TextPaint defaultPaint;
    private int itemSpacing;

    private Context context;

    public HotelSpecialLabelPlusTipTextView(Context context) {
        this(context, null);
    }

    public HotelSpecialLabelPlusTipTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Styleable indices 0, 1 and 2 are read as text color, text size and item spacing, defaulting
     * to black, the 11dp dimension and 0. defaultPaint is built from them and is used for any item
     * whose style resource is 0.
     */
    public HotelSpecialLabelPlusTipTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HotelSpecialLabelPlusTipTextView);
        this.textSize = ta.getDimensionPixelSize(1,
                getResources().getDimensionPixelOffset(ctrip.android.hotel.contract.R.dimen.dimen_11dp));
        this.textColor = ta.getColor(0, getResources().getColor(ctrip.android.hotel.contract.R.color.black));
        this.itemSpacing = ta.getDimensionPixelSize(2, 0);
        defaultPaint = new TextPaint();
        defaultPaint.setColor(this.textColor);
        defaultPaint.setTextSize(textSize);
        defaultPaint.setAntiAlias(true);
        ta.recycle();
    }

    /**
     * Only stores the value; it takes effect at the next measure pass, and 0 means the incoming
     * width spec is kept unchanged.
     */
    public void setMaxWidth(float width) {
        this.maxWidth = width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (visibleLabels != null && visibleLabels.size() > 0) {
            canvas.save();
            float offset = 0;
            for (int i = 0, len = visibleLabels.size(); i < len; i++) {
                LabelItem labelTip = visibleLabels.get(i);
                if (labelTip == null || StringUtil.emptyOrNull(labelTip.text)) {
                    continue;
                }
                String text = labelTip.text;
                TextPaint paint = obtainPaint(labelTip, visibleLabels.get(i).textStyle);
                if (paint == null) {
                    paint = defaultPaint;
                }
                if (paint == null) continue;
                Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
                // Integer arithmetic: with height 20, ascent -12 and descent 3, y = 10 - (-9 / 2)
                // = 10 + 4 = 14.
                canvas.drawText(text, offset, getMeasuredHeight() / 2 - (fontMetrics.ascent + fontMetrics.descent) / 2, paint);
                // Advances by the same width onMeasure used, text plus itemSpacing, so items sit
                // back to back with the spacing after each one.
                offset += measureItemWidth(labelTip);
            }
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A positive maxWidth forces an exact width, rounded up, so 120.3 becomes 121.
        widthMeasureSpec = (maxWidth > 0 ? MeasureSpec.makeMeasureSpec((int) Math.ceil(maxWidth), MeasureSpec.EXACTLY) : widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float width = measureTotalWidth();
        if (visibleLabels != null) {
            visibleLabels.clear();
        }
        // Overflow path. With maxWidth 0, any nonempty content overflows and tmpMaxWidth stays at
        // or below 0, so nothing becomes visible and onDraw falls back to TextView.
        if (width > maxWidth) {
            float tmpMaxWidth = maxWidth;
            // Room for the tip is reserved first, and only when isHighLevel is set; maxWidth 100
            // with a 30 px tip leaves 70 for labels.
            if (shouldShowTip()) {
                tmpMaxWidth = tmpMaxWidth - measureItemWidth(tip);
            }
            if (tmpMaxWidth > 0) {
                float used = 0;
                for (int i = 0; i < labels.size(); i++) {
                    LabelItem label = labels.get(i);
                    float labelWidth = measureItemWidth(label);
                    if (labelWidth == 0)
                        continue;
                    // Labels are kept strictly in order: the first one that does not fit ends the
                    // loop, even if a later, shorter label would fit.
                    if (used + labelWidth > tmpMaxWidth)
                        break;
                    visibleLabels.add(label);
                    used += labelWidth;
                }
                if (shouldShowTip()) {
                    visibleLabels.add(tip);
                }
            }
        } else {
            // Everything fits, so all labels are shown and the tip is added whenever it has text,
            // whether or not isHighLevel is set.
            if (labels != null && labels.size() > 0) {
                visibleLabels.addAll(labels);
            }
            if (tip != null && !StringUtil.emptyOrNull(tip.text)) {
                visibleLabels.add(tip);
            }
        }
    }

    private float measureTotalWidth() {
        if (labels == null) return 0;
        // width is a float, so fractional item widths are kept in the sum.
        float width = 0;
        for (int i = 0; i < labels.size(); i++) {
            LabelItem label = labels.get(i);
            width += measureItemWidth(label);
        }
        width += measureItemWidth(tip);
        return width;
    }

    /**
     * Width is the text measured with the item's own paint plus itemSpacing; text of 30.5 px with
     * spacing 4 gives 34.5. Null or empty items count as 0.
     */
    private float measureItemWidth(LabelItem labelTip) {
        if (labelTip == null) return 0;
        String text = labelTip.text;
        if (StringUtil.emptyOrNull(text)) return 0;
        TextPaint paint = obtainPaint(labelTip, labelTip.textStyle);
        if (paint == null) {
            paint = defaultPaint;
        }
        if (paint == null) return itemSpacing;
        return paint.measureText(text) + itemSpacing;
    }

    private boolean shouldShowTip() {
        return tip != null && !StringUtil.emptyOrNull(tip.text) && isHighLevel;
    }

    /**
     * Copies the list contents, so the Builder clearing its list later does not empty this view's
     * labels; the tip object itself is shared.
     */
    private void setData(List<LabelItem> labels, LabelItem tip, boolean isHighLevel) {
        this.labels.clear();
        this.labels.addAll(labels);
        this.tip = tip;
        this.isHighLevel = isHighLevel;
        // requestLayout reruns onMeasure, which rebuilds visibleLabels before the next draw.
        requestLayout();
        invalidate();
    }

    /**
     * textStyle is a style resource id; 0 means the item is drawn and measured with defaultPaint.
     */
    private static class LabelItem {
        String text;
        boolean isLabel;
        String colorValue;
        int textStyle;
    }

    /**
     * Returns null for resId 0 so callers use defaultPaint. Otherwise it builds one paint per key,
     * taking the size from the style's textSize and the color from colorValue.
     */
    private TextPaint obtainPaint(LabelItem labelItem, int resId) {
        if (resId == 0) return null;
        // The key includes the color, so items with the same text and style but different colors
        // get their own paints.
        String key = buildCacheKey(labelItem.text + "|" + labelItem.colorValue, resId);
        TextPaint textPaint = paintCache.get(key);
        if (textPaint == null) {
            textPaint = new TextPaint();
            TypedArray ta = this.context.obtainStyledAttributes(resId, new int[]{android.R.attr.textSize, android.R.attr.textColor});
            int size = ta.getDimensionPixelSize(0, 0);
            // A missing or unparsable colorValue keeps the view's textColor.
            int color = this.textColor;
            try {
                color = Color.parseColor(labelItem.colorValue);
            } catch (Exception ignore) {
                // invalid or missing color: keep the default text color
            }
            // A style without textSize gives 0 here, and a parsed color of 0, fully transparent
            // black, is also replaced; both fall back to the view's defaults.
            if (size == 0) {
                size = this.textSize;
            }
            if (color == 0) {
                color = this.textColor;
            }
            textPaint.setTextSize(size);
            textPaint.setColor(color);
            textPaint.setAntiAlias(true);
            paintCache.put(key, textPaint);
            ta.recycle();
        }
        return textPaint;
    }

    private String buildCacheKey(String text, int resId) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(text);
        buffer.append("|");
        buffer.append(resId);
        return buffer.toString();
    }

    /**
     * All Builder state is static, so every caller shares one set of items. A chain started with
     * getInstance must reach into before the next getInstance clears it.
     */
    public static class Builder {
        private static List<LabelItem> labels = new ArrayList<>();
        private static LabelItem tip = new LabelItem();
        private static boolean isHighLevel;
        private static Builder instance = new Builder();

        /**
         * Clears labels and replaces the tip with a fresh item. isHighLevel keeps its last value
         * until buildIsHighLevel is called again.
         */
        public static Builder getInstance() {
            labels.clear();
            // A new object rather than clearing the old one, so a view already holding the
            // previous tip keeps its text.
            tip = new LabelItem();
            return instance;
        }

        public HotelSpecialLabelPlusTipTextView.Builder appendLabel(String text, int textStyleResId, String color) {
            LabelItem label = new LabelItem();
            label.isLabel = true;
            label.text = text;
            label.colorValue = color;
            label.textStyle = textStyleResId;
            labels.add(label);
            return this;
        }

        public HotelSpecialLabelPlusTipTextView.Builder appendTip(String text, int textStyleResId, String color) {
            LabelItem tip = new LabelItem();
            tip.text = text;
            tip.colorValue = color;
            tip.textStyle = textStyleResId;
            // Replaces any earlier tip, so only the last appendTip counts.
            this.tip = tip;
            this.tip.isLabel = false;
            return this;
        }

        public HotelSpecialLabelPlusTipTextView.Builder buildIsHighLevel(boolean isHighLeve) {
            isHighLevel = isHighLeve;
            return this;
        }

        /**
         * True when at least one label was appended or the tip has text.
         */
        public boolean hasData() {
            return (labels != null && labels.size() > 0) || (tip != null && !StringUtil.isEmpty(tip.text));
        }

        /**
         * A null view is ignored; otherwise the view copies the labels and takes the tip and the
         * flag.
         */
        public void into(HotelSpecialLabelPlusTipTextView textView) {
            if (textView != null) {
                textView.setData(labels, tip, isHighLevel);
            }
        }
    }
}
