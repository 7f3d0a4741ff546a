package ctrip.android.hotel.view.common.drawable;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import ctrip.foundation.util.DeviceUtil;

/**
 * A shape drawn from a style text such as "{shape:rect;fill:#ffffff;corner:4 4 4 4}": shape is
 * rect or oval, fill the colour, corner the radii in dp of the top-left, top-right, bottom-right
 * and bottom-left corners (one value sets all four).
 */
public class ShapeStyleDrawable extends GradientDrawable {

    public ShapeStyleDrawable(String style) {
        String text = style == null ? "" : style.trim();
        if (text.startsWith("{")) {
            text = text.substring(1);
        }
        if (text.endsWith("}")) {
            text = text.substring(0, text.length() - 1);
        }
        for (String entry : text.split(";")) {
            int colon = entry.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String key = entry.substring(0, colon).trim();
            String value = entry.substring(colon + 1).trim();
            if ("shape".equals(key)) {
                setShape("oval".equals(value) ? OVAL : RECTANGLE);
            } else if ("fill".equals(key)) {
                setColor(Color.parseColor(value));
            } else if ("corner".equals(key)) {
                String[] parts = value.split("\\s+");
                float[] radii = new float[8];
                for (int i = 0; i < 4; i++) {
                    String part = parts[parts.length == 1 ? 0 : Math.min(i, parts.length - 1)];
                    float radius = DeviceUtil.getPixelFromDip(Float.parseFloat(part));
                    radii[i * 2] = radius;
                    radii[i * 2 + 1] = radius;
                }
                setCornerRadii(radii);
            }
        }
    }
}
