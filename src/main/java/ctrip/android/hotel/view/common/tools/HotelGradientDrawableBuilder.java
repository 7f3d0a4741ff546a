/*
 * Collects shape, colour, stroke and corner settings through chained setters and turns them into a
 * GradientDrawable in build(). Each setter only stores its value and returns the same builder, so
 * nothing is checked until build, where the colour strings are parsed. Every method first checks
 * ASMUtils for a handler under this class's key and its own index, and if one is present it
 * delegates with this as the target. The builder keeps its state after build, so it can be
 * adjusted and built again.
 */
package ctrip.android.hotel.view.common.tools;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

public class HotelGradientDrawableBuilder {
    /**
     * gradientType and drawableType start at 0, which GradientDrawable treats as LINEAR_GRADIENT
     * and RECTANGLE. cornerRadius and strokeWidth are pixel values, passed straight to
     * GradientDrawable.
     */
    private int cornerRadius, strokeWidth, gradientType, drawableType;
    private GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
    private String strokeColor;
    private String startColor;
    private String endColor;
    private boolean userLevel;
    /**
     * Explicit ARGB colour ints; when the array is non-empty it wins over startColor and endColor.
     */
    private int[] colors;

    public HotelGradientDrawableBuilder() {
        gradientType = 0;
        drawableType = 0;
    }

    public HotelGradientDrawableBuilder buildOrientation(GradientDrawable.Orientation orientationType) {
        if (ASMUtils.getInterface("8cdd181b9d548901c9bbb6335e033353", 1) != null) {
            return (HotelGradientDrawableBuilder) ASMUtils.getInterface("8cdd181b9d548901c9bbb6335e033353", 1).accessFunc(1, new Object[]{orientationType}, this);
        }

        orientation = orientationType;
        return HotelGradientDrawableBuilder.this;
    }

    public HotelGradientDrawableBuilder buildStartColor(String startColor) {
        if (ASMUtils.getInterface("8cdd181b9d548901c9bbb6335e033353", 2) != null) {
            return (HotelGradientDrawableBuilder) ASMUtils.getInterface("8cdd181b9d548901c9bbb6335e033353", 2).accessFunc(2, new Object[]{startColor}, this);
        }

        this.startColor = startColor;
        return HotelGradientDrawableBuilder.this;
    }

    public HotelGradientDrawableBuilder buildEndColor(String endColor) {
        if (ASMUtils.getInterface("8cdd181b9d548901c9bbb6335e033353", 3) != null) {
            return (HotelGradientDrawableBuilder) ASMUtils.getInterface("8cdd181b9d548901c9bbb6335e033353", 3).accessFunc(3, new Object[]{endColor}, this);
        }

        this.endColor = endColor;
        return HotelGradientDrawableBuilder.this;
    }

    public HotelGradientDrawableBuilder buildCornerRadius(int theCornerRadius) {
        if (ASMUtils.getInterface("8cdd181b9d548901c9bbb6335e033353", 4) != null) {
            return (HotelGradientDrawableBuilder) ASMUtils.getInterface("8cdd181b9d548901c9bbb6335e033353", 4).accessFunc(4, new Object[]{new Integer(theCornerRadius)}, this);
        }

        cornerRadius = theCornerRadius;
        return HotelGradientDrawableBuilder.this;
    }

    public HotelGradientDrawableBuilder buildStrokeColor(String theStrokeColor) {
        if (ASMUtils.getInterface("8cdd181b9d548901c9bbb6335e033353", 5) != null) {
            return (HotelGradientDrawableBuilder) ASMUtils.getInterface("8cdd181b9d548901c9bbb6335e033353", 5).accessFunc(5, new Object[]{theStrokeColor}, this);
        }

        strokeColor = theStrokeColor;
        return HotelGradientDrawableBuilder.this;
    }

    public HotelGradientDrawableBuilder buildStrokeWidth(int theStrokeWidth) {
        if (ASMUtils.getInterface("8cdd181b9d548901c9bbb6335e033353", 6) != null) {
            return (HotelGradientDrawableBuilder) ASMUtils.getInterface("8cdd181b9d548901c9bbb6335e033353", 6).accessFunc(6, new Object[]{new Integer(theStrokeWidth)}, this);
        }

        strokeWidth = theStrokeWidth;
        return HotelGradientDrawableBuilder.this;
    }

    public HotelGradientDrawableBuilder buildIsUserLevel(boolean theIsUserLevel) {
        if (ASMUtils.getInterface("8cdd181b9d548901c9bbb6335e033353", 7) != null) {
            return (HotelGradientDrawableBuilder) ASMUtils.getInterface("8cdd181b9d548901c9bbb6335e033353", 7).accessFunc(7, new Object[]{new Byte(theIsUserLevel ? (byte) 1 : (byte) 0)}, this);
        }

        userLevel = theIsUserLevel;
        return HotelGradientDrawableBuilder.this;
    }

    public HotelGradientDrawableBuilder buildDrawableType(int theDrawableType) {
        if (ASMUtils.getInterface("8cdd181b9d548901c9bbb6335e033353", 8) != null) {
            return (HotelGradientDrawableBuilder) ASMUtils.getInterface("8cdd181b9d548901c9bbb6335e033353", 8).accessFunc(8, new Object[]{new Integer(theDrawableType)}, this);
        }

        drawableType = theDrawableType;
        return HotelGradientDrawableBuilder.this;
    }

    public HotelGradientDrawableBuilder buildGradientType(int theGradientType) {
        if (ASMUtils.getInterface("8cdd181b9d548901c9bbb6335e033353", 9) != null) {
            return (HotelGradientDrawableBuilder) ASMUtils.getInterface("8cdd181b9d548901c9bbb6335e033353", 9).accessFunc(9, new Object[]{new Integer(theGradientType)}, this);
        }

        gradientType = theGradientType;
        return HotelGradientDrawableBuilder.this;
    }

    /**
     * Keeps the array reference, so writes to that array made before build() show up in the next
     * drawable.
     */
    public HotelGradientDrawableBuilder builderColors(int[] colors){
        if (ASMUtils.getInterface("8cdd181b9d548901c9bbb6335e033353", 10) != null) {
            return (HotelGradientDrawableBuilder) ASMUtils.getInterface("8cdd181b9d548901c9bbb6335e033353", 10).accessFunc(10, new Object[]{colors}, this);
        }

        this.colors=colors;
        return HotelGradientDrawableBuilder.this;
    }

    /**
     * Returns null instead of throwing when any step fails, for example when Color.parseColor
     * throws IllegalArgumentException on a string it cannot parse. Callers must handle a null
     * drawable.
     */
    public GradientDrawable build() {
        if (ASMUtils.getInterface("8cdd181b9d548901c9bbb6335e033353", 11) != null) {
            return (GradientDrawable) ASMUtils.getInterface("8cdd181b9d548901c9bbb6335e033353", 11).accessFunc(11, new Object[0], this);
        }

        try {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(cornerRadius);
            gradientDrawable.setOrientation(orientation);
            gradientDrawable.setUseLevel(userLevel);
            // Fill choice: the colors array if it is non-empty, otherwise a two-colour gradient,
            // but only when both startColor and endColor are non-empty. If neither holds, no fill
            // colour is set; e.g. startColor "#ffffff" with a null endColor gives no fill.
            if(colors != null && colors.length > 0){
                gradientDrawable.setColors(colors);
            }else if (!TextUtils.isEmpty(startColor) && !TextUtils.isEmpty(endColor)) {
                gradientDrawable.setColors(new int[]{
                    TextUtils.isEmpty(startColor) ? Color.parseColor("#00000000") : Color.parseColor(startColor),
                    TextUtils.isEmpty(endColor) ? Color.parseColor("#00000000") : Color.parseColor(endColor)});
            }
            // An empty strokeColor falls back to fully transparent, so a stroke width given
            // without a colour draws nothing visible.
            gradientDrawable.setStroke(strokeWidth, Color.parseColor(!TextUtils.isEmpty(strokeColor) ? strokeColor : "#00000000"));
            gradientDrawable.setGradientType(gradientType);
            // drawableType goes to setShape, so it must be one of GradientDrawable's shape
            // constants; e.g. 1 gives OVAL.
            gradientDrawable.setShape(drawableType);
            return gradientDrawable;
        } catch (Exception e) {
            return null;
        }
    }
}
