/*
 * Builds single-line Layout objects from a text, a style resource and an optional strike-through,
 * and keeps them in two LRU caches held by one process-wide instance. makeTextLayout either looks
 * a layout up by a text|style|strike key or asks createLayout. createLayout takes a TextPaint from
 * createPaint and wraps it in a CachedStaticLayout whose width is Integer.MAX_VALUE. createPaint
 * caches paints by style and strike flag only, so many layouts share one paint. Both key methods
 * write into one static StringBuffer that they clear first. Every method first asks ASMUtils for a
 * handler for its index and, if one is returned, returns that handler's accessFunc result instead
 * of running its own body.
 */
package ctrip.android.hotel.view.common.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.LruCache;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;

/**
 * 仅支持单行文本的TextLayoutMaker
 */
public class HotelSingleTextLayoutMaker {

    /**
     * Holds up to 128 layouts keyed by text, style id and strike flag, evicting the least recently
     * used first. A cached Layout goes to every caller asking for the same key, so several views
     * may draw the same object.
     */
    private LruCache<String, Layout> layoutCache = new LruCache<>(128);
    /**
     * Holds up to 16 paints keyed by style id and strike flag only; the text is not part of the
     * key, so one paint may back many layouts.
     */
    private LruCache<String, TextPaint> paintCache = new LruCache<>(16);

    /**
     * With this private constructor and the holder class, the only instance is
     * SingletonHolder.INSTANCE, which the JVM creates when getInstance first touches the holder
     * class.
     */
    private HotelSingleTextLayoutMaker(){}

    private static class SingletonHolder {
        private static final HotelSingleTextLayoutMaker INSTANCE = new HotelSingleTextLayoutMaker();
    }

    public static HotelSingleTextLayoutMaker getInstance() {
        // If ASMUtils returns a handler for index 1, the instance comes from its accessFunc;
        // otherwise the holder's instance is returned.
        if (ASMUtils.getInterface("220205bc35093b311b0255ddede7707d", 1) != null) {
            return (HotelSingleTextLayoutMaker) ASMUtils.getInterface("220205bc35093b311b0255ddede7707d", 1)
                    .accessFunc(1, new Object[0], null);
        }
        return SingletonHolder.INSTANCE;
    }

    /**
     * 获取textLayout
     *
     * @param context 上下文
     * @param text 需要绘制的文本
     * @param textStyleResId styleId
     * @param strikeThrough 是否需要中划线
     * @param cacheable 是否需要缓存
     * @return textLayout
     */
    public Layout makeTextLayout(Context context, String text, int textStyleResId, boolean strikeThrough, boolean cacheable) {
        if (ASMUtils.getInterface("220205bc35093b311b0255ddede7707d", 2) != null) {
            return (Layout) ASMUtils.getInterface("220205bc35093b311b0255ddede7707d", 2).
                    accessFunc(2, new Object[]{context, text, new Integer(
                            textStyleResId), new Byte(strikeThrough ? (byte) 1 : (byte) 0), new Byte(
                                    cacheable ? (byte) 1 : (byte) 0)}, this);
        }
        // With caching on, the key joins the three inputs with "|": text "Hi", style id 42 and no
        // strike-through give "Hi|42|false".
        if (cacheable) {
            String cacheKey = makeCacheKey(text, textStyleResId, strikeThrough);
            Layout layout = layoutCache.get(cacheKey);
            // On a miss the new layout is stored, so a later call with the same three inputs gets
            // the same object back until LRU eviction drops it.
            if (layout == null) {
                layout = createLayout(context, text, textStyleResId, strikeThrough);
                layoutCache.put(cacheKey, layout);
            }
            return layout;
        } else {
            // Without caching, a new layout is built on every call, though its paint still comes
            // from paintCache.
            return createLayout(context, text, textStyleResId, strikeThrough);
        }
    }


    private Layout createLayout(Context context, String text, int textStyleResId, boolean strikeThrough) {
        if (ASMUtils.getInterface("220205bc35093b311b0255ddede7707d", 3) != null) {
            return (Layout) ASMUtils.getInterface("220205bc35093b311b0255ddede7707d", 3).
                    accessFunc(3, new Object[]{context, text, new Integer(
                            textStyleResId), new Byte(strikeThrough ? (byte) 1 : (byte) 0)}, this);
        }
        TextPaint paint = createPaint(context, textStyleResId, strikeThrough);
        return new CachedStaticLayout(text, paint, Integer.MAX_VALUE);
    }

    private TextPaint createPaint(Context context, int textStyleResId, boolean strikeThrough) {
        if (ASMUtils.getInterface("220205bc35093b311b0255ddede7707d", 4) != null) {
            return (TextPaint) ASMUtils.getInterface("220205bc35093b311b0255ddede7707d", 4).
                    accessFunc(4, new Object[]{context, new Integer(
                            textStyleResId), new Byte(strikeThrough ? (byte) 1 : (byte) 0)}, this);
        }
        // Paints are shared per style and strike flag, so a change to a paint from this cache
        // reaches every layout that uses it.
        String key = makeStyleKey(textStyleResId, strikeThrough);
        TextPaint paint = paintCache.get(key);
        if (paint == null) {
            // Attributes missing from the style fall back to 0, giving text size 0, color 0 (fully
            // transparent) and a normal style.
            TypedArray a = context.obtainStyledAttributes(textStyleResId, R.styleable.TextAppearance2);
            // 0: 字号, 3: 颜色, 2: 字体样式
            int textSize = a.getDimensionPixelSize(0, 0);
            int textColor = a.getColor(3, 0);
            int textStyle = a.getInt(2, 0);
            // Recycling comes only after all three values are read, since a recycled TypedArray
            // must not be read again.
            a.recycle();
            paint = new TextPaint();
            paint.setAntiAlias(true);
            paint.setTextSize(textSize);
            paint.setColor(textColor);
            if (textStyle != 0) {
                Typeface tf = paint.getTypeface();
                // A new TextPaint may have no typeface, in which case its style counts as 0; the
                // requested bits are ORed with whatever style the current typeface already has.
                int style = textStyle | (tf != null ? tf.getStyle() : 0);
                if (tf == null) {
                    tf = Typeface.defaultFromStyle(style);
                } else {
                    tf = Typeface.create(tf, style);
                }
                // need holds the style bits that were asked for but that the chosen typeface
                // lacks, and those bits are faked below. Example: BOLD (1) on a typeface whose
                // getStyle() is 0 gives need 1, so fake bold is turned on; a typeface already
                // reporting BOLD gives need 0.
                int need = style & ~tf.getStyle();
                if ((need & Typeface.BOLD) != 0) {
                    paint.setFakeBoldText(true);
                }
                if ((need & Typeface.ITALIC) != 0) {
                    // A skew of -0.25 slants the glyphs to the right to stand in for italic.
                    paint.setTextSkewX(-0.25f);
                }
                paint.setTypeface(tf);
            }
            // Strike-through is set whether or not a style bit was given, matching the strike part
            // of the paint key.
            paint.setStrikeThruText(strikeThrough);
            paintCache.put(key, paint);
        }
        return paint;
    }

    private String makeCacheKey(String text, int textStyleResId, boolean strikeThrough) {
        if (ASMUtils.getInterface("220205bc35093b311b0255ddede7707d", 5) != null) {
            return (String) ASMUtils.getInterface("220205bc35093b311b0255ddede7707d", 5).
                    accessFunc(5, new Object[]{text, new Integer(
                            textStyleResId), new Byte(strikeThrough ? (byte) 1 : (byte) 0)}, this);
        }
        // The key becomes a String before returning, because the next key request clears the
        // shared buffer.
        return obtainKeyBuilder()
              .append(text)
              .append("|")
              .append(textStyleResId)
              .append("|")
              .append(strikeThrough)
              .toString();
    }

    private String makeStyleKey(int textStyleResId, boolean strikeThrough) {
        if (ASMUtils.getInterface("220205bc35093b311b0255ddede7707d", 6) != null) {
            return (String) ASMUtils.getInterface("220205bc35093b311b0255ddede7707d", 6).
                    accessFunc(6, new Object[]{new Integer(
                            textStyleResId), new Byte(strikeThrough ? (byte) 1 : (byte) 0)}, this);
        }
        // The paint key leaves out the text: style 42 with strike-through gives "42|true".
        return obtainKeyBuilder()
              .append(textStyleResId)
              .append("|")
              .append(strikeThrough)
              .toString();
    }

    /**
     * One static buffer, shared by all callers, is reused for every key instead of a new builder
     * per key; its contents last only until the next obtainKeyBuilder call.
     */
    private static final StringBuffer keyBuilder = new StringBuffer(32);

    private StringBuffer obtainKeyBuilder() {
        if (ASMUtils.getInterface("220205bc35093b311b0255ddede7707d", 7) != null) {
            return (StringBuffer) ASMUtils.getInterface("220205bc35093b311b0255ddede7707d", 7).
                    accessFunc(7, new Object[0], this);
        }
        // Clearing the length first keeps the previous key's characters out of the new one.
        keyBuilder.setLength(0);
        return keyBuilder;
    }

    private static class CachedStaticLayout extends StaticLayout {

        private float lineWidth;
        private int height;
        private int lineDescent;

        public CachedStaticLayout(CharSequence text, TextPaint paint, int width) {
            // The arguments cover the whole text with ALIGN_NORMAL, spacing multiplier 1.0 and no
            // extra spacing; includepad true counts font padding in the height and descent.
            super(text, 0, text.length(), paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, true);
            // The values are read through super because the overrides below return these fields,
            // which stay 0 until this constructor assigns them.
            lineWidth = super.getLineWidth(0);
            height = super.getHeight();
            lineDescent = super.getLineDescent(0);
        }

        @Override
        public float getLineWidth(int line) {
            if (ASMUtils.getInterface("26fe9642e2d63b5cdb03530f0f2a2dd8", 1) != null) {
                return (float) ASMUtils.getInterface("26fe9642e2d63b5cdb03530f0f2a2dd8", 1).
                        accessFunc(1, new Object[]{new Integer(line)}, this);
            }
            return lineWidth;
        }

        @Override
        public int getHeight() {
            if (ASMUtils.getInterface("26fe9642e2d63b5cdb03530f0f2a2dd8", 2) != null) {
                return (int) ASMUtils.getInterface("26fe9642e2d63b5cdb03530f0f2a2dd8", 2).
                        accessFunc(2, new Object[0], this);
            }
            return height;
        }

        @Override
        public int getLineDescent(int line) {
            if (ASMUtils.getInterface("26fe9642e2d63b5cdb03530f0f2a2dd8", 3) != null) {
                return (int) ASMUtils.getInterface("26fe9642e2d63b5cdb03530f0f2a2dd8", 3).
                        accessFunc(3, new Object[]{new Integer(line)}, this);
            }
            return lineDescent;
        }
    }
}
