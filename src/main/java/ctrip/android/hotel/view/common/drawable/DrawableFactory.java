/*
 * Builds the background drawables used by views: solid and outlined rounded rectangles, pills, an
 * oval, dashed lines, and pressed/normal button states. Most static methods fill a
 * ShapeDrawableBuilder or LineShapeDrawableBuilder with colors and sizes, then call build(). On
 * that path each call creates a new GradientDrawable. The two submit-button methods instead pass
 * color pairs to HotelDrawableUtils. Every method, including each builder setter and build(),
 * first asks ASMUtils.getInterface for its class key and its own index. When that returns
 * non-null, the method returns that object's accessFunc result instead of running its body,
 * passing the index, the arguments boxed in an Object array, and the receiver (null for static
 * methods).
 */
package ctrip.android.hotel.view.common.drawable;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;

/**
 * The static methods use indices 1 to 31 under one key, each index used once; the two
 * getDrawableStyle9 overloads take 9 and 10. A new method needs an unused index, written
 * identically in its getInterface check, its second getInterface call and its accessFunc call.
 */
public class DrawableFactory {
    /**
     * Solid fill with only the top two corners rounded by 4. The bottom corners keep the builder's
     * default of 0, which is the mirror of getDrawableStyle4, where only the bottom corners are
     * rounded.
     */
    public static Drawable getDrawableStyle3() {
        // getInterface is called twice: once to test and once to invoke. The accessFunc result is
        // cast to Drawable, so anything else returned there throws ClassCastException at this
        // line.
        if (ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 1) != null) {
            return (Drawable) ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 1).accessFunc(1, new Object[0], null);
        }
        // A new builder starts as a rectangle with zero radii, no stroke width, a transparent
        // stroke and a black fill. Each setter below overrides one of those defaults before
        // build() reads them all.
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        builder.setSolidColor(Color.parseColor("#FF7700"));
        builder.setTopRightRadius(DeviceUtil.getPixelFromDip(4));
        builder.setTopLeftRadius(DeviceUtil.getPixelFromDip(4));
        return builder.build();

    }

    /**
     * White body with a 1-wide outline in the same color as getDrawableStyle3's fill, rounded only
     * at the bottom.
     */
    public static Drawable getDrawableStyle4() {
        if (ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 2) != null) {
            return (Drawable) ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 2).accessFunc(2, new Object[0], null);
        }
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        // A stroke color alone draws nothing: setStroke in build() uses strokeWidth, which stays 0
        // until the next call sets it.
        builder.setStrokeColor(Color.parseColor("#FF7700"));
        builder.setStrokeWidth(DeviceUtil.getPixelFromDip(1));
        builder.setSolidColor(Color.parseColor("#ffffff"));
        builder.setBottomRightRadius(DeviceUtil.getPixelFromDip(4));
        builder.setBottomLeftRadius(DeviceUtil.getPixelFromDip(4));
        return builder.build();
    }

    /**
     * Same fill color as getDrawableStyle3, but with all four corners rounded by 4 instead of just
     * the top two.
     */
    public static Drawable getDrawableStyle5() {
        if (ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 3) != null) {
            return (Drawable) ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 3).accessFunc(3, new Object[0], null);
        }
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        builder.setSolidColor(Color.parseColor("#FF7700"));
        builder.setTopRightRadius(DeviceUtil.getPixelFromDip(4));
        builder.setTopLeftRadius(DeviceUtil.getPixelFromDip(4));
        builder.setBottomRightRadius(DeviceUtil.getPixelFromDip(4));
        builder.setBottomLeftRadius(DeviceUtil.getPixelFromDip(4));
        return builder.build();
    }

    /**
     * Returns a two-entry state list. The first model is tied to android.R.attr.state_pressed and
     * the second to state 0, each with its own color pair for build_gradient_stroke_radius.
     */
    public static Drawable getDrawableByBrandUpgradForSubmitBtn1B() {
        if (ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 4) != null) {
            return (Drawable) ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 4).accessFunc(4, new Object[0], null);
        }
        // The pressed entry gets the darker pair, the other entry the lighter pair. Every other
        // argument is identical between the two entries, so only the colors change on press.
        return HotelDrawableUtils.build_statelistdrawable(new HotelDrawableUtils.StateListDrawableModel(
                        android.R.attr.state_pressed,
                        HotelDrawableUtils.build_gradient_stroke_radius("#e09009", "#e06800",
                                1, "",
                                4)
                ),
                new HotelDrawableUtils.StateListDrawableModel(
                        0,
                        HotelDrawableUtils.build_gradient_stroke_radius("#ffa50a", "#ff7700",
                                1, "",
                                4)
                )
        );
    }

    /**
     * Uses the same color pairs as the 1B variant. Only the numeric arguments differ: 0 instead of
     * 1, and four trailing values 4, 4, 0, 0 instead of a single 4.
     */
    public static Drawable getDrawableByBrandUpgradForSubmitBtn2B() {
        if (ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 5) != null) {
            return (Drawable) ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 5).accessFunc(5, new Object[0], null);
        }
        return HotelDrawableUtils.build_statelistdrawable(new HotelDrawableUtils.StateListDrawableModel(
                        android.R.attr.state_pressed,
                        HotelDrawableUtils.build_gradient_stroke_radius("#e09009", "#e06800",
                                0, "",
                                4, 4, 0, 0)
                ),
                new HotelDrawableUtils.StateListDrawableModel(
                        0,
                        HotelDrawableUtils.build_gradient_stroke_radius("#ffa50a", "#ff7700",
                                0, "",
                                4, 4, 0, 0)
                )
        );
    }

    /**
     * Chained form works because every ShapeDrawableBuilder setter returns the same builder.
     * setShape(RECTANGLE) repeats the builder's default.
     */
    public static Drawable getSlodWhiteStrokeB18038Drawable() {
        if (ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 6) != null) {
            return (Drawable) ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 6).accessFunc(6, new Object[0], null);
        }
        // setStrokeWidth takes an int, so whatever DeviceInfoUtil.getPixelFromDip(0.5f) returns
        // must fit an int. Any rounding of the half value happens inside that helper.
        return new ShapeDrawableBuilder()
                .setShape(GradientDrawable.RECTANGLE)
                .setSolidColor(Color.parseColor("#ffffff"))
                .setStrokeColor(Color.parseColor("#B18038"))//设置描边色
                .setStrokeWidth(DeviceInfoUtil.getPixelFromDip(0.5f))//设置描边粗细
                .setTopRightRadius(DeviceInfoUtil.getPixelFromDip(50))
                .setTopLeftRadius(DeviceInfoUtil.getPixelFromDip(50))
                .setBottomRightRadius(DeviceInfoUtil.getPixelFromDip(50))
                .setBottomLeftRadius(DeviceInfoUtil.getPixelFromDip(50))
                .build();
    }

    /**
     * Solid fill with all four corners rounded by 2. The same shape as getDrawableStyle7 with a
     * different color.
     */
    public static Drawable getDrawableStyle6() {
        if (ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 7) != null) {
            return (Drawable) ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 7).accessFunc(7, new Object[0], null);
        }
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        builder.setSolidColor(Color.parseColor("#ff642d"));
        builder.setTopRightRadius(DeviceUtil.getPixelFromDip(2));
        builder.setTopLeftRadius(DeviceUtil.getPixelFromDip(2));
        builder.setBottomRightRadius(DeviceUtil.getPixelFromDip(2));
        builder.setBottomLeftRadius(DeviceUtil.getPixelFromDip(2));
        return builder.build();
    }

    /**
     * Also serves as the fallback drawable when getDrawableStyle9(String) cannot build from its
     * color string.
     */
    public static Drawable getDrawableStyle7() {
        if (ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 8) != null) {
            return (Drawable) ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 8).accessFunc(8, new Object[0], null);
        }
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        builder.setSolidColor(Color.parseColor("#5f6e8c"));
        builder.setTopRightRadius(DeviceUtil.getPixelFromDip(2));
        builder.setTopLeftRadius(DeviceUtil.getPixelFromDip(2));
        builder.setBottomRightRadius(DeviceUtil.getPixelFromDip(2));
        builder.setBottomLeftRadius(DeviceUtil.getPixelFromDip(2));
        return builder.build();
    }

    /**
     * Builds the getDrawableStyle9-like 2-radius shape but with a caller-supplied fill color. The
     * string goes straight to Color.parseColor, so it must be in a form that method accepts, such
     * as #RRGGBB or #AARRGGBB.
     */
    public static Drawable getDrawableStyle9(String defaltResEliteColor) {
        if (ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 9) != null) {
            // The dispatched call receives the color string as its single argument, unchanged.
            return (Drawable) ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 9).accessFunc(9, new Object[]{defaltResEliteColor}, null);
        }
        // The outer catch covers the inner catch block itself. If getDrawableStyle7 throws while
        // running as the fallback, the method still returns rather than propagating.
        try {
            // Any Exception in this block, not only a parse failure, sends control to the
            // fallback, so a bad string yields the getDrawableStyle7 shape instead of a crash.
            try {
                ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
                builder.setSolidColor(Color.parseColor(defaltResEliteColor));
                builder.setTopRightRadius(DeviceUtil.getPixelFromDip(2));
                builder.setTopLeftRadius(DeviceUtil.getPixelFromDip(2));
                builder.setBottomRightRadius(DeviceUtil.getPixelFromDip(2));
                builder.setBottomLeftRadius(DeviceUtil.getPixelFromDip(2));
                return builder.build();
            } catch (Exception e) {
                // invalid color string: fall back to the default style
                return getDrawableStyle7();
            }
        } catch (Throwable e) {
            // Callers must handle null here, which is reached only when something thrown escapes
            // the fallback or is an Error rather than an Exception.
            return null;
        }

    }


    /**
     * Overload with no argument, dispatched under index 10 rather than 9. It has a larger corner
     * radius of 8 and a fixed fill, unlike the 2-radius overload.
     */
    public static Drawable getDrawableStyle9() {
        if (ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 10) != null) {
            return (Drawable) ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 10).accessFunc(10, new Object[0], null);
        }
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        builder.setSolidColor(Color.parseColor("#FF7700"));
        builder.setTopRightRadius(DeviceUtil.getPixelFromDip(8));
        builder.setTopLeftRadius(DeviceUtil.getPixelFromDip(8));
        builder.setBottomLeftRadius(DeviceUtil.getPixelFromDip(8));
        builder.setBottomRightRadius(DeviceUtil.getPixelFromDip(8));
        return builder.build();
    }

    /**
     * Dashed line with 2-long dashes separated by 1-long gaps, stroked 1 wide.
     */
    public static Drawable getDashLineStyle1() {
        if (ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 11) != null) {
            return (Drawable) ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 11).accessFunc(11, new Object[0], null);
        }
        // LineShapeDrawableBuilder fields default to 0 and a transparent color, so all four
        // setters are needed for a visible dashed line.
        LineShapeDrawableBuilder builder = new LineShapeDrawableBuilder();
        builder.setStrokeWidth(DeviceUtil.getPixelFromDip(1));
        builder.setStrokeDashGap(DeviceUtil.getPixelFromDip(1));
        builder.setStrokeDashWidth(DeviceUtil.getPixelFromDip(2));
        builder.setStrokeColor(Color.parseColor("#cccccc"));
        return builder.build();
    }


    /**
     * Identical to getDashLineStyle1 apart from the stroke color.
     */
    public static Drawable getDashLineStyle2() {
        if (ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 12) != null) {
            return (Drawable) ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 12).accessFunc(12, new Object[0], null);
        }
        LineShapeDrawableBuilder builder = new LineShapeDrawableBuilder();
        builder.setStrokeWidth(DeviceUtil.getPixelFromDip(1));
        builder.setStrokeDashGap(DeviceUtil.getPixelFromDip(1));
        builder.setStrokeDashWidth(DeviceUtil.getPixelFromDip(2));
        builder.setStrokeColor(Color.parseColor("#e5e5e5"));
        return builder.build();
    }

    /**
     * No radius is set, so all corners stay square. The 2-wide white stroke outlines the light
     * fill.
     */
    public static Drawable getDrawableStyle10() {
        if (ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 13) != null) {
            return (Drawable) ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 13).accessFunc(13, new Object[0], null);
        }
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        builder.setSolidColor(Color.parseColor("#e5e5e5"));
        builder.setStrokeColor(Color.WHITE);
        builder.setStrokeWidth(DeviceUtil.getPixelFromDip(2));
        return builder.build();
    }

    /**
     * White pill with a 1-wide outline; a radius of 50 on every corner.
     */
    public static Drawable getDrawableStyle11() {
        if (ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 14) != null) {
            return (Drawable) ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 14).accessFunc(14, new Object[0], null);
        }
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        builder.setSolidColor(Color.WHITE);
        builder.setStrokeColor(Color.parseColor("#0086F6"));
        builder.setStrokeWidth(DeviceUtil.getPixelFromDip(1));
        builder.setTopRightRadius(DeviceUtil.getPixelFromDip(50));
        builder.setTopLeftRadius(DeviceUtil.getPixelFromDip(50));
        builder.setBottomLeftRadius(DeviceUtil.getPixelFromDip(50));
        builder.setBottomRightRadius(DeviceUtil.getPixelFromDip(50));
        return builder.build();
    }


    /**
     * Same geometry as getDrawableStyle11. Because the stroke color equals the fill, the outline
     * blends into the body and the shape reads as one solid color.
     */
    public static Drawable getDrawableStyle15() {
        if (ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 15) != null) {
            return (Drawable) ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 15).accessFunc(15, new Object[0], null);
        }
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        builder.setSolidColor(Color.parseColor("#0086F6"));
        builder.setStrokeColor(Color.parseColor("#0086F6"));
        builder.setStrokeWidth(DeviceUtil.getPixelFromDip(1));
        builder.setTopRightRadius(DeviceUtil.getPixelFromDip(50));
        builder.setTopLeftRadius(DeviceUtil.getPixelFromDip(50));
        builder.setBottomLeftRadius(DeviceUtil.getPixelFromDip(50));
        builder.setBottomRightRadius(DeviceUtil.getPixelFromDip(50));
        return builder.build();
    }

    /**
     * Stroke and fill share one light color, with every corner rounded by 4.
     */
    public static Drawable getDrawableStyle14() {
        if (ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 16) != null) {
            return (Drawable) ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 16).accessFunc(16, new Object[0], null);
        }
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        builder.setSolidColor(Color.parseColor("#f4f4f6"));
        builder.setStrokeColor(Color.parseColor("#f4f4f6"));
        builder.setStrokeWidth(DeviceUtil.getPixelFromDip(1));
        builder.setTopRightRadius(DeviceUtil.getPixelFromDip(4));
        builder.setTopLeftRadius(DeviceUtil.getPixelFromDip(4));
        builder.setBottomLeftRadius(DeviceUtil.getPixelFromDip(4));
        builder.setBottomRightRadius(DeviceUtil.getPixelFromDip(4));
        return builder.build();
    }

    /**
     * The white version of getDrawableStyle14's shape: matching stroke and fill, 4 on every
     * corner.
     */
    public static Drawable getDrawableStyle16() {
        if (ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 17) != null) {
            return (Drawable) ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 17).accessFunc(17, new Object[0], null);
        }
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        builder.setSolidColor(Color.parseColor("#ffffff"));
        builder.setStrokeColor(Color.parseColor("#ffffff"));
        builder.setStrokeWidth(DeviceUtil.getPixelFromDip(1));
        builder.setTopRightRadius(DeviceUtil.getPixelFromDip(4));
        builder.setTopLeftRadius(DeviceUtil.getPixelFromDip(4));
        builder.setBottomLeftRadius(DeviceUtil.getPixelFromDip(4));
        builder.setBottomRightRadius(DeviceUtil.getPixelFromDip(4));
        return builder.build();
    }

    /**
     * Like getDrawableStyle16 but rounded only at the top; the bottom corners stay at 0.
     */
    public static Drawable getDrawableStyle17() {
        if (ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 18) != null) {
            return (Drawable) ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 18).accessFunc(18, new Object[0], null);
        }
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        builder.setSolidColor(Color.parseColor("#ffffff"));
        builder.setStrokeColor(Color.parseColor("#ffffff"));
        builder.setStrokeWidth(DeviceUtil.getPixelFromDip(1));
        builder.setTopRightRadius(DeviceUtil.getPixelFromDip(4));
        builder.setTopLeftRadius(DeviceUtil.getPixelFromDip(4));
        return builder.build();
    }

    /**
     * Only two diagonal corners are rounded, and with different radii: 8 at top right and 2 at
     * bottom left. The other two stay square.
     */
    public static Drawable getDrawableStyle18() {
        if (ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 19) != null) {
            return (Drawable) ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 19).accessFunc(19, new Object[0], null);
        }
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        // The #AARRGGBB form carries an alpha channel, which parseColor accepts alongside #RRGGBB,
        // so this fill is see-through.
        builder.setSolidColor(Color.parseColor("#80000000"));
        builder.setTopRightRadius(DeviceUtil.getPixelFromDip(8));
        builder.setBottomLeftRadius(DeviceUtil.getPixelFromDip(2));
        return builder.build();
    }

    /**
     * Solid fill, all four corners rounded by 4, with no stroke.
     */
    public static Drawable getDrawableStyle19() {
        if (ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 20) != null) {
            return (Drawable) ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 20).accessFunc(20, new Object[0], null);
        }
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        builder.setSolidColor(Color.parseColor("#f9f6f1"));
        builder.setTopLeftRadius(DeviceUtil.getPixelFromDip(4));
        builder.setTopRightRadius(DeviceUtil.getPixelFromDip(4));
        builder.setBottomLeftRadius(DeviceUtil.getPixelFromDip(4));
        builder.setBottomRightRadius(DeviceUtil.getPixelFromDip(4));
        return builder.build();
    }

    /**
     * White fill rounded only at the top, with no outline.
     */
    public static Drawable getDrawableStyle20() {
        if (ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 21) != null) {
            return (Drawable) ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 21).accessFunc(21, new Object[0], null);
        }
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        // A color and width of 0 equal the values the fields start with, so no stroke is drawn.
        builder.setStrokeColor(0);
        builder.setStrokeWidth(0);
        builder.setSolidColor(Color.parseColor("#ffffff"));
        builder.setTopLeftRadius(DeviceUtil.getPixelFromDip(4));
        builder.setTopRightRadius(DeviceUtil.getPixelFromDip(4));

        return builder.build();
    }


    /**
     * Bottom-rounded mirror of getDrawableStyle20.
     */
    public static Drawable getDrawableStyle21() {
        if (ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 22) != null) {
            return (Drawable) ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 22).accessFunc(22, new Object[0], null);
        }
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        builder.setStrokeColor(0);
        builder.setStrokeWidth(0);
        builder.setSolidColor(Color.parseColor("#ffffff"));
        builder.setBottomLeftRadius(DeviceUtil.getPixelFromDip(4));
        builder.setBottomRightRadius(DeviceUtil.getPixelFromDip(4));
        return builder.build();
    }

    /**
     * Same shape as getDrawableStyle19 with a different fill color.
     */
    public static Drawable getDrawableStyle22() {
        if (ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 23) != null) {
            return (Drawable) ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 23).accessFunc(23, new Object[0], null);
        }
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        builder.setSolidColor(Color.parseColor("#f5f5fa"));
        builder.setTopLeftRadius(DeviceUtil.getPixelFromDip(4));
        builder.setTopRightRadius(DeviceUtil.getPixelFromDip(4));
        builder.setBottomLeftRadius(DeviceUtil.getPixelFromDip(4));
        builder.setBottomRightRadius(DeviceUtil.getPixelFromDip(4));
        return builder.build();
    }

    /**
     * Oval with no stroke. The corner radii stay 0 and only matter for rectangles.
     */
    public static Drawable getDrawableStyle23() {
        if (ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 24) != null) {
            return (Drawable) ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 24).accessFunc(24, new Object[0], null);
        }
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        // Parses the fill through HotelColorCompat rather than Color.parseColor as every other
        // method here does.
        builder.setSolidColor(HotelColorCompat.INSTANCE.parseColor("#f0f2f5"));
        builder.setShape(GradientDrawable.OVAL);
        return builder.build();
    }

    /**
     * White rectangle rounded by 5 at the top. The bottom radii are set to the same 0 the fields
     * start with.
     */
    public static Drawable getDrawableStyle24() {
        if (ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 25) != null) {
            return (Drawable) ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 25).accessFunc(25, new Object[0], null);
        }
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        builder.setSolidColor(Color.WHITE);
        builder.setTopLeftRadius(DeviceUtil.getPixelFromDip(5));
        builder.setTopRightRadius(DeviceUtil.getPixelFromDip(5));
        builder.setBottomLeftRadius(DeviceUtil.getPixelFromDip(0));
        builder.setBottomRightRadius(DeviceUtil.getPixelFromDip(0));
        return builder.build();
    }


    /**
     * Transparent body with only an outline, with radius 24 on every corner.
     */
    public static Drawable getDrawableStyle25() {
        if (ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 26) != null) {
            return (Drawable) ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 26).accessFunc(26, new Object[0], null);
        }
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        // The width 2 is passed straight to setStroke as pixels, without the getPixelFromDip
        // conversion used for the radii. The line therefore stays the same thickness on every
        // screen density.
        builder.setStrokeWidth(2);
        builder.setStrokeColor(Color.parseColor("#e3ab68"));
        builder.setSolidColor(Color.TRANSPARENT);
        builder.setTopLeftRadius(DeviceUtil.getPixelFromDip(24));
        builder.setTopRightRadius(DeviceUtil.getPixelFromDip(24));
        builder.setBottomLeftRadius(DeviceUtil.getPixelFromDip(24));
        builder.setBottomRightRadius(DeviceUtil.getPixelFromDip(24));
        return builder.build();
    }

    /**
     * Transparent outlined rectangle, radius 2. The raw 1 stroke width is in pixels, as in
     * getDrawableStyle25.
     */
    public static Drawable getDrawableStyle26() {
        if (ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 27) != null) {
            return (Drawable) ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 27).accessFunc(27, new Object[0], null);
        }
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        builder.setStrokeWidth(1);
        builder.setStrokeColor(Color.parseColor("#ffbcdf"));
        builder.setSolidColor(Color.TRANSPARENT);
        builder.setTopLeftRadius(DeviceUtil.getPixelFromDip(2));
        builder.setTopRightRadius(DeviceUtil.getPixelFromDip(2));
        builder.setBottomLeftRadius(DeviceUtil.getPixelFromDip(2));
        builder.setBottomRightRadius(DeviceUtil.getPixelFromDip(2));
        return builder.build();
    }


    /**
     * White fill with a 1-pixel outline; the width is again unconverted, while the radii are
     * converted.
     */
    public static Drawable getDrawableStyle27() {
        if (ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 28) != null) {
            return (Drawable) ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 28).accessFunc(28, new Object[0], null);
        }
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        builder.setStrokeColor(Color.parseColor("#0086f6"));
        builder.setStrokeWidth(1);
        builder.setSolidColor(Color.parseColor("#ffffff"));
        builder.setTopLeftRadius(DeviceUtil.getPixelFromDip(2));
        builder.setTopRightRadius(DeviceUtil.getPixelFromDip(2));
        builder.setBottomRightRadius(DeviceUtil.getPixelFromDip(2));
        builder.setBottomLeftRadius(DeviceUtil.getPixelFromDip(2));

        return builder.build();
    }

    /**
     * Stroke color equals the fill, and the width is getPixelFromDip(0), so only the 8-radius fill
     * shows.
     */
    public static Drawable getDrawableStyle28() {
        if (ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 29) != null) {
            return (Drawable) ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 29).accessFunc(29, new Object[0], null);
        }
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        builder.setStrokeColor(Color.parseColor("#f2f2f2"));
        builder.setStrokeWidth(DeviceUtil.getPixelFromDip(0));
        builder.setSolidColor(Color.parseColor("#f2f2f2"));
        builder.setTopLeftRadius(DeviceUtil.getPixelFromDip(8));
        builder.setTopRightRadius(DeviceUtil.getPixelFromDip(8));
        builder.setBottomRightRadius(DeviceUtil.getPixelFromDip(8));
        builder.setBottomLeftRadius(DeviceUtil.getPixelFromDip(8));
        return builder.build();
    }

    /**
     * Transparent outlined rectangle with a raw 1-pixel stroke and radius 2 on every corner.
     */
    public static Drawable getDrawableStyle29() {
        if (ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 30) != null) {
            return (Drawable) ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 30).accessFunc(30, new Object[0], null);
        }
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        builder.setStrokeColor(Color.parseColor("#ffd6b2"));
        builder.setStrokeWidth(1);
        builder.setSolidColor(Color.TRANSPARENT);
        builder.setTopLeftRadius(DeviceUtil.getPixelFromDip(2));
        builder.setTopRightRadius(DeviceUtil.getPixelFromDip(2));
        builder.setBottomRightRadius(DeviceUtil.getPixelFromDip(2));
        builder.setBottomLeftRadius(DeviceUtil.getPixelFromDip(2));
        return builder.build();
    }

    /**
     * Same stroke color and 1-wide outline as getDrawableStyle4, but with all four corners rounded
     * instead of just the bottom two.
     */
    public static Drawable getDrawableStyle30() {
        if (ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 31) != null) {
            return (Drawable) ASMUtils.getInterface("6c6ef219cc5cf1322c9a2d60dd45e2f3", 31).accessFunc(31, new Object[0], null);
        }
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        builder.setSolidColor(Color.parseColor("#ffffff"));
        builder.setStrokeColor(Color.parseColor("#ff7700"));
        builder.setStrokeWidth(DeviceUtil.getPixelFromDip(1));
        builder.setTopRightRadius(DeviceUtil.getPixelFromDip(4));
        builder.setTopLeftRadius(DeviceUtil.getPixelFromDip(4));
        builder.setBottomLeftRadius(DeviceUtil.getPixelFromDip(4));
        builder.setBottomRightRadius(DeviceUtil.getPixelFromDip(4));
        return builder.build();
    }


    /**
     * Collects shape settings in fields and turns them into a GradientDrawable in build(). build()
     * reads the fields without changing them, so one builder can produce several drawables, each
     * reflecting the fields at that call.
     */
    public static class ShapeDrawableBuilder {

        /**
         * GradientDrawable shape constant. Corner radii only affect RECTANGLE.
         */
        private int shape = GradientDrawable.RECTANGLE;
        private int topLeftRadius;
        private int topRightRadius;
        private int bottomLeftRadius;
        private int bottomRightRadius;

        /**
         * Values of 0 or less leave the drawable's size unset in build().
         */
        private int width;
        private int height;

        /**
         * Without a stroke width above 0, strokeColor is passed to setStroke but nothing is drawn.
         */
        private int strokeWidth;
        private int strokeColor = Color.TRANSPARENT;
        /**
         * The fill defaults to black, so a builder that never calls setSolidColor paints an opaque
         * black shape.
         */
        private int solidColor = Color.BLACK;
        /**
         * Null unless setGradientColors is called; build() skips the gradient steps while these
         * stay null.
         */
        private int[] gradientColors;
        private GradientDrawable.Orientation gradientOrientation;

        /**
         * Each setter only stores its value and returns this for chaining. ints are boxed with new
         * Integer for the dispatched call, which receives the builder as its receiver.
         */
        public ShapeDrawableBuilder setTopLeftRadius(int topLeftRadius) {
            if (ASMUtils.getInterface("33c4aceadd475f4a7897ea02142bdae7", 1) != null) {
                return (ShapeDrawableBuilder) ASMUtils.getInterface("33c4aceadd475f4a7897ea02142bdae7", 1).accessFunc(1, new Object[]{new Integer(topLeftRadius)}, this);
            }
            this.topLeftRadius = topLeftRadius;
            return this;
        }

        public ShapeDrawableBuilder setTopRightRadius(int topRightRadius) {
            if (ASMUtils.getInterface("33c4aceadd475f4a7897ea02142bdae7", 2) != null) {
                return (ShapeDrawableBuilder) ASMUtils.getInterface("33c4aceadd475f4a7897ea02142bdae7", 2).accessFunc(2, new Object[]{new Integer(topRightRadius)}, this);
            }
            this.topRightRadius = topRightRadius;
            return this;
        }

        public ShapeDrawableBuilder setBottomLeftRadius(int bottomLeftRadius) {
            if (ASMUtils.getInterface("33c4aceadd475f4a7897ea02142bdae7", 3) != null) {
                return (ShapeDrawableBuilder) ASMUtils.getInterface("33c4aceadd475f4a7897ea02142bdae7", 3).accessFunc(3, new Object[]{new Integer(bottomLeftRadius)}, this);
            }
            this.bottomLeftRadius = bottomLeftRadius;
            return this;
        }

        public ShapeDrawableBuilder setBottomRightRadius(int bottomRightRadius) {
            if (ASMUtils.getInterface("33c4aceadd475f4a7897ea02142bdae7", 4) != null) {
                return (ShapeDrawableBuilder) ASMUtils.getInterface("33c4aceadd475f4a7897ea02142bdae7", 4).accessFunc(4, new Object[]{new Integer(bottomRightRadius)}, this);
            }
            this.bottomRightRadius = bottomRightRadius;
            return this;
        }

        /**
         * Takes a GradientDrawable constant such as RECTANGLE or OVAL; build() forwards it
         * untouched.
         */
        public ShapeDrawableBuilder setShape(int shape) {
            if (ASMUtils.getInterface("33c4aceadd475f4a7897ea02142bdae7", 5) != null) {
                return (ShapeDrawableBuilder) ASMUtils.getInterface("33c4aceadd475f4a7897ea02142bdae7", 5).accessFunc(5, new Object[]{new Integer(shape)}, this);
            }
            this.shape = shape;
            return this;
        }

        /**
         * The width goes to GradientDrawable.setStroke, which measures it in pixels.
         */
        public ShapeDrawableBuilder setStrokeWidth(int strokeWidth) {
            if (ASMUtils.getInterface("33c4aceadd475f4a7897ea02142bdae7", 6) != null) {
                return (ShapeDrawableBuilder) ASMUtils.getInterface("33c4aceadd475f4a7897ea02142bdae7", 6).accessFunc(6, new Object[]{new Integer(strokeWidth)}, this);
            }
            this.strokeWidth = strokeWidth;
            return this;
        }

        public ShapeDrawableBuilder setStrokeColor(int strokeColor) {
            if (ASMUtils.getInterface("33c4aceadd475f4a7897ea02142bdae7", 7) != null) {
                return (ShapeDrawableBuilder) ASMUtils.getInterface("33c4aceadd475f4a7897ea02142bdae7", 7).accessFunc(7, new Object[]{new Integer(strokeColor)}, this);
            }
            this.strokeColor = strokeColor;
            return this;
        }

        public ShapeDrawableBuilder setSolidColor(int solidColor) {
            if (ASMUtils.getInterface("33c4aceadd475f4a7897ea02142bdae7", 8) != null) {
                return (ShapeDrawableBuilder) ASMUtils.getInterface("33c4aceadd475f4a7897ea02142bdae7", 8).accessFunc(8, new Object[]{new Integer(solidColor)}, this);
            }
            this.solidColor = solidColor;
            return this;
        }

        public ShapeDrawableBuilder setWidth(int width) {
            if (ASMUtils.getInterface("33c4aceadd475f4a7897ea02142bdae7", 9) != null) {
                return (ShapeDrawableBuilder) ASMUtils.getInterface("33c4aceadd475f4a7897ea02142bdae7", 9).accessFunc(9, new Object[]{new Integer(width)}, this);
            }
            this.width = width;
            return this;
        }

        public ShapeDrawableBuilder setHeight(int height) {
            if (ASMUtils.getInterface("33c4aceadd475f4a7897ea02142bdae7", 10) != null) {
                return (ShapeDrawableBuilder) ASMUtils.getInterface("33c4aceadd475f4a7897ea02142bdae7", 10).accessFunc(10, new Object[]{new Integer(height)}, this);
            }
            this.height = height;
            return this;
        }

        /**
         * Only takes effect when build() sees a non-null value.
         */
        public ShapeDrawableBuilder setGradientOrientation(GradientDrawable.Orientation gradientOrientation) {
            if (ASMUtils.getInterface("33c4aceadd475f4a7897ea02142bdae7", 11) != null) {
                return (ShapeDrawableBuilder) ASMUtils.getInterface("33c4aceadd475f4a7897ea02142bdae7", 11).accessFunc(11, new Object[]{gradientOrientation}, this);
            }
            this.gradientOrientation = gradientOrientation;
            return this;
        }

        /**
         * The array is stored as given, not copied, so changing it before build() changes the
         * gradient.
         */
        public ShapeDrawableBuilder setGradientColors(int[] gradientColors) {
            if (ASMUtils.getInterface("33c4aceadd475f4a7897ea02142bdae7", 12) != null) {
                return (ShapeDrawableBuilder) ASMUtils.getInterface("33c4aceadd475f4a7897ea02142bdae7", 12).accessFunc(12, new Object[]{gradientColors}, this);
            }
            this.gradientColors = gradientColors;
            return this;
        }

        /**
         * Applies radii, shape, stroke and fill in that order, then the optional gradient and
         * size. Each call creates a fresh drawable.
         */
        public Drawable build() {
            if (ASMUtils.getInterface("33c4aceadd475f4a7897ea02142bdae7", 13) != null) {
                return (Drawable) ASMUtils.getInterface("33c4aceadd475f4a7897ea02142bdae7", 13).accessFunc(13, new Object[0], this);
            }
            @SuppressLint("DrawAllocation") GradientDrawable drawable = new GradientDrawable();
            // setCornerRadii expects eight values, an x and y pair per corner, in the order
            // top-left, top-right, bottom-right, bottom-left. Each corner is circular because x
            // equals y.
            drawable.setCornerRadii(new float[]
                    {
                            topLeftRadius, topLeftRadius,
                            topRightRadius, topRightRadius,
                            bottomRightRadius, bottomRightRadius,
                            bottomLeftRadius, bottomLeftRadius
                    });
            drawable.setShape(shape);
            // A width of 0 leaves the outline undrawn, whatever the color.
            drawable.setStroke(strokeWidth, strokeColor);
            // The solid color is applied first so that a later setColors call, when gradient
            // colors exist, replaces it. Without gradientColors this fill is the final one.
            drawable.setColor(solidColor);
            // setColors runs after setColor, so a gradient takes the place of the solid fill
            // rather than the reverse.
            if (gradientColors != null)// 设置填充渐变样式
            {
                drawable.setColors(gradientColors);
            }
            if (gradientOrientation != null)// 指定渐变方向
            {
                drawable.setOrientation(gradientOrientation);
            }
            // width and height are applied one at a time, each keeping the other dimension from
            // the drawable's current intrinsic size.
            if (width > 0)// 设置宽度
            {
                drawable.setSize(width, drawable.getIntrinsicHeight()
                );
            }
            // Trace with width 100 and height 40: the first call sets the size to 100 by the prior
            // intrinsic height, then this call reads intrinsic width 100 and sets the size to 100
            // by 40. With height alone, the width stays at its prior intrinsic value.
            if (height > 0)// 设置高度
            {
                drawable.setSize(drawable.getIntrinsicWidth(), height
                );
            }
            return drawable;
        }
    }

    /**
     * Builds a dashed LINE drawable from a stroke width, dash length, gap length and color. Every
     * field starts at 0 except the color, which starts transparent.
     */
    public static class LineShapeDrawableBuilder {

        private int strokeWidth;
        private int strokeDashGap;
        private int strokeDashWidth;
        private int strokeColor = Color.TRANSPARENT;

        /**
         * Setters store the value and return this. The dispatched call gets the boxed value and
         * the builder as receiver.
         */
        public LineShapeDrawableBuilder setStrokeWidth(int strokeWidth) {
            if (ASMUtils.getInterface("23600e1c0b85f0ab8efeb67d753d168b", 1) != null) {
                return (LineShapeDrawableBuilder) ASMUtils.getInterface("23600e1c0b85f0ab8efeb67d753d168b", 1).accessFunc(1, new Object[]{new Integer(strokeWidth)}, this);
            }
            this.strokeWidth = strokeWidth;
            return this;
        }

        public LineShapeDrawableBuilder setStrokeDashWidth(int strokeDashWidth) {
            if (ASMUtils.getInterface("23600e1c0b85f0ab8efeb67d753d168b", 2) != null) {
                return (LineShapeDrawableBuilder) ASMUtils.getInterface("23600e1c0b85f0ab8efeb67d753d168b", 2).accessFunc(2, new Object[]{new Integer(strokeDashWidth)}, this);
            }
            this.strokeDashWidth = strokeDashWidth;
            return this;
        }

        public LineShapeDrawableBuilder setStrokeDashGap(int strokeDashGap) {
            if (ASMUtils.getInterface("23600e1c0b85f0ab8efeb67d753d168b", 3) != null) {
                return (LineShapeDrawableBuilder) ASMUtils.getInterface("23600e1c0b85f0ab8efeb67d753d168b", 3).accessFunc(3, new Object[]{new Integer(strokeDashGap)}, this);
            }
            this.strokeDashGap = strokeDashGap;
            return this;
        }

        public LineShapeDrawableBuilder setStrokeColor(int strokeColor) {
            if (ASMUtils.getInterface("23600e1c0b85f0ab8efeb67d753d168b", 4) != null) {
                return (LineShapeDrawableBuilder) ASMUtils.getInterface("23600e1c0b85f0ab8efeb67d753d168b", 4).accessFunc(4, new Object[]{new Integer(strokeColor)}, this);
            }
            this.strokeColor = strokeColor;
            return this;
        }

        /**
         * Each call creates a new drawable from the current fields.
         */
        public Drawable build() {
            if (ASMUtils.getInterface("23600e1c0b85f0ab8efeb67d753d168b", 5) != null) {
                return (Drawable) ASMUtils.getInterface("23600e1c0b85f0ab8efeb67d753d168b", 5).accessFunc(5, new Object[0], this);
            }
            @SuppressLint("DrawAllocation") GradientDrawable drawable = new GradientDrawable();
            // A LINE shape is drawn as a horizontal line through the vertical center of its
            // bounds, so the view's width sets the line's length.
            drawable.setShape(GradientDrawable.LINE);
            // The four-argument setStroke takes the dash length before the gap length. A dash
            // width of 0 gives a solid line instead of dashes.
            drawable.setStroke(strokeWidth, strokeColor, strokeDashWidth, strokeDashGap);
            return drawable;
        }
    }


}
