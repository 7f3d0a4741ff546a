package ctrip.android.hotel.view.common.widget.label;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.LruCache;

/**
 * Makes the one-line text layouts that the label drawables draw. Layouts are cached by text,
 * size and colour, so callers must not change a layout they get.
 */
public class HotelLabelTextLayoutMaker {

    private final LruCache<String, Layout> layoutCache = new LruCache<>(128);

    private HotelLabelTextLayoutMaker() {
    }

    private static class SingletonHolder {
        private static final HotelLabelTextLayoutMaker INSTANCE = new HotelLabelTextLayoutMaker();
    }

    public static HotelLabelTextLayoutMaker getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * A single line of text in the given size (pixels) and colour, as wide as the text.
     */
    public Layout makeTextLayout(String text, int textSize, int textColor) {
        String key = text + "|" + textSize + "|" + textColor;
        Layout layout = layoutCache.get(key);
        if (layout == null) {
            TextPaint paint = new TextPaint();
            paint.setAntiAlias(true);
            paint.setTextSize(textSize);
            paint.setColor(textColor);
            int width = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
            layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, true);
            layoutCache.put(key, layout);
        }
        return layout;
    }
}
