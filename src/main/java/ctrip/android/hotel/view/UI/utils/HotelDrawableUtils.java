/*
 * A library of static factories that build Android backgrounds in code: GradientDrawable shapes
 * with solid or two-color fills, strokes and corner radii, RippleDrawable wrappers,
 * StateListDrawable and ColorStateList sets, and RotateDrawable wrappers. Most factories first ask
 * ASMUtils.getInterface for a handler under one shared key and the method's own index (1 to 40); a
 * non-null handler's accessFunc result is returned and the local build is skipped. Without a
 * handler, hex color strings go through HotelColorCompat.INSTANCE.parseColor and dp sizes through
 * DeviceUtil.getPixelFromDip. String overloads map empty colors to -1 and forward to int overloads
 * that do the real work. No state is kept between calls, so every call returns a new drawable.
 */
package ctrip.android.hotel.view.UI.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.RotateDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

/**
 * Holds no instance state; every member is static, and callers get a fresh drawable per call, so
 * mutating one result (for example changing its color) never affects another view.
 */
public class HotelDrawableUtils {
    
    /**
     * Zero marks the default entry: build_statelistdrawable and build_colorstatelist turn state 0
     * into an empty state spec, which matches any view state.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PRESSED = android.R.attr.state_pressed;
    /**
     * A negated state attribute in a state spec means "this state is absent", so this entry
     * matches only while the view is not pressed; the same holds for the other negated constants
     * below.
     */
    public static final int STATE_UNPRESSED = - android.R.attr.state_pressed;
    public static final int STATE_SELECTED = android.R.attr.state_selected;
    public static final int STATE_UNSELECTED = - android.R.attr.state_selected;
    public static final int STATE_CHECKED = android.R.attr.state_checked;
    public static final int STATE_UNCHECKED = - android.R.attr.state_checked;
    /**
     * Short alias for the orientation used by the two five-argument build_gradient_stroke_radius
     * overloads, which always draw left to right.
     */
    private static final GradientDrawable.Orientation LEFT_RIGHT = GradientDrawable.Orientation.LEFT_RIGHT;

    //构建 #7A000000 到 #00000000 渐变背景
    public static GradientDrawable build_solid_7A000000_to_00000000_270(){
        // Each factory starts the same way: if ASMUtils.getInterface returns a handler for this
        // key and index, the handler's accessFunc builds the result with the boxed arguments and
        // the code below never runs. The index passed to getInterface and accessFunc must match
        // and is unique per method, so a renumbered index routes calls to the wrong handler.
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 1) != null) {
            return (GradientDrawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 1).accessFunc(1, new Object[0], null);
        }
        // Default shape of a new GradientDrawable is a rectangle; only the colors and their
        // direction are set, with no radius or stroke.
        GradientDrawable drawable = new GradientDrawable();
        int[] colors = {HotelColorCompat.INSTANCE.parseColor("#7A000000"),HotelColorCompat.INSTANCE.parseColor("#00000000")};
        drawable.setColors(colors);
        // TOP_BOTTOM puts the first color, #7A000000, at the top edge and fades to fully
        // transparent at the bottom.
        drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);

        return drawable;
    }


    //构建 #56BFFF 到 #297AFF 渐变背景
    public static GradientDrawable build_solid_56BFFF_to_297AFF_r50(){
        // Same dispatcher check as above, with index 2.
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 2) != null) {
            return (GradientDrawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 2).accessFunc(2, new Object[0], null);
        }
        GradientDrawable drawable = new GradientDrawable();
        int[] colors = {HotelColorCompat.INSTANCE.parseColor("#56BFFF"),HotelColorCompat.INSTANCE.parseColor("#297AFF")};
        drawable.setColors(colors);
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        // A 50 dp radius is larger than half the height of most small views, and GradientDrawable
        // clamps oversized radii, so the ends come out as full semicircles (a pill shape).
        drawable.setCornerRadius(DeviceUtil.getPixelFromDip((float) 50));
        return drawable;
    }

    /**
     * Outline-only pill: no fill color is set, so the inside stays transparent and only the 0.5 dp
     * #97bdfb border is drawn.
     */
    public static GradientDrawable build_r50_stroke_97bdfb_1px(){
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 3) != null) {
            return (GradientDrawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 3).accessFunc(3, new Object[0], null);
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DeviceUtil.getPixelFromDip((float) 50));
        // getPixelFromDip must return an int here because setStroke takes an int width, so a 0.5
        // dp width becomes a whole number of pixels.
        drawable.setStroke(DeviceUtil.getPixelFromDip((float) (0.5)), HotelColorCompat.INSTANCE.parseColor("#97bdfb"));

        return drawable;
    }

    /**
     * Builds a filled rounded rectangle: 15 dp corners and a #b2000000 fill, with no stroke set.
     */
    public static GradientDrawable build_r24_stroke_b2000000(){
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 4) != null) {
            return (GradientDrawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 4).accessFunc(4, new Object[0], null);
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DeviceUtil.getPixelFromDip((float) (15)));
        drawable.setColor(HotelColorCompat.INSTANCE.parseColor("#b2000000"));

        return drawable;
    }


    /**
     * Outline-only shape with 15 dp corners and a 0.5 dp #ff6813 border; the inside is left
     * transparent.
     */
    public static GradientDrawable build_r15_stroke_ff6813_1px(){
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 5) != null) {
            return (GradientDrawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 5).accessFunc(5, new Object[0], null);
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DeviceUtil.getPixelFromDip((float) (15)));
        drawable.setStroke(DeviceUtil.getPixelFromDip((float) (0.5)), HotelColorCompat.INSTANCE.parseColor("#ff6813"));

        return drawable;
    }

    /**
     * Outline-only rectangle with square corners; pixel is the stroke width in dp and
     * colorStrokeWidth is the stroke color string, despite its name.
     */
    public static GradientDrawable build_stroke(float pixel, String colorStrokeWidth){
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 6) != null) {
            return (GradientDrawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 6).accessFunc(6, new Object[]{new Float(pixel), colorStrokeWidth}, null);
        }
        GradientDrawable drawable = new GradientDrawable();
        // Width goes through getPixelFromDip and color through parseColor, so e.g. (1, "#FF0000")
        // gives a border one dp wide in red.
        drawable.setStroke(DeviceUtil.getPixelFromDip(pixel), HotelColorCompat.INSTANCE.parseColor(colorStrokeWidth));

        return drawable;
    }

    /**
     * Pill with a 0.5 dp #FF7700 stroke and a #FF7700 fill; since both are the same color, the
     * border blends into the fill.
     */
    public static GradientDrawable build_r50_stroke_ff7700_1px(){
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 7) != null) {
            return (GradientDrawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 7).accessFunc(7, new Object[0], null);
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DeviceUtil.getPixelFromDip((float) (50)));
        drawable.setStroke(DeviceUtil.getPixelFromDip((float) (0.5)), HotelColorCompat.INSTANCE.parseColor("#FF7700"));
        drawable.setColor(HotelColorCompat.INSTANCE.parseColor("#FF7700"));

        return drawable;
    }

    /**
     * Pill with a white fill and a 0.2 dp #FF7700 border.
     */
    public static GradientDrawable build_r50_stroke_ff7700(){
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 8) != null) {
            return (GradientDrawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 8).accessFunc(8, new Object[0], null);
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DeviceUtil.getPixelFromDip((float) (50)));
        // 0.2 dp is passed through getPixelFromDip, whose int result sets the stroke width in
        // whole pixels.
        drawable.setStroke(DeviceUtil.getPixelFromDip((float) (0.2)), HotelColorCompat.INSTANCE.parseColor("#FF7700"));
        drawable.setColor(HotelColorCompat.INSTANCE.parseColor("#ffffff"));

        return drawable;
    }

    /**
     * Pill with a #ffffff fill and no stroke.
     */
    public static GradientDrawable build_r50_ff7700(){
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 9) != null) {
            return (GradientDrawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 9).accessFunc(9, new Object[0], null);
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DeviceUtil.getPixelFromDip((float) (50)));
        drawable.setColor(HotelColorCompat.INSTANCE.parseColor("#ffffff"));

        return drawable;
    }

    /**
     * Outline-only rounded rectangle; pixel and radius are both in dp, and the fill is left
     * transparent.
     */
    public static GradientDrawable build_stroke_radius(float pixel, String colorStrokeWidth, float radius){
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 10) != null) {
            return (GradientDrawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 10).accessFunc(10, new Object[]{new Float(pixel), colorStrokeWidth, new Float(radius)}, null);
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(DeviceUtil.getPixelFromDip(pixel), HotelColorCompat.INSTANCE.parseColor(colorStrokeWidth));
        drawable.setCornerRadius(DeviceUtil.getPixelFromDip(radius));
        return drawable;
    }

    /**
     * Solid fill, stroke and one radius for all four corners; the three settings are independent,
     * so their call order does not change the result.
     */
    public static GradientDrawable build_solid_stroke_radius(String color, float pixel, String colorStrokeWidth, float radius){
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 11) != null) {
            return (GradientDrawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 11).accessFunc(11, new Object[]{color, new Float(pixel), colorStrokeWidth, new Float(radius)}, null);
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(HotelColorCompat.INSTANCE.parseColor(color));
        drawable.setStroke(DeviceUtil.getPixelFromDip(pixel), HotelColorCompat.INSTANCE.parseColor(colorStrokeWidth));
        drawable.setCornerRadius(DeviceUtil.getPixelFromDip(radius));
        return drawable;
    }

    /**
     * Same as the single-radius overload but with one dp radius per corner, given in clockwise
     * order starting at top-left.
     */
    public static GradientDrawable build_solid_stroke_radius(String color, float pixel, String colorStrokeWidth, float radiusLT, float radiusRT, float radiusRB, float radiusLB){
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 12) != null) {
            return (GradientDrawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 12).accessFunc(12, new Object[]{color, new Float(pixel), colorStrokeWidth, new Float(radiusLT), new Float(radiusRT), new Float(radiusRB), new Float(radiusLB)}, null);
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(HotelColorCompat.INSTANCE.parseColor(color));
        drawable.setStroke(DeviceUtil.getPixelFromDip(pixel), HotelColorCompat.INSTANCE.parseColor(colorStrokeWidth));
        // setCornerRadii takes eight values, an x and y radius per corner in the order top-left,
        // top-right, bottom-right, bottom-left; each corner gets equal x and y, so corners are
        // circular arcs.
        drawable.setCornerRadii(new float[]{
                DeviceUtil.getPixelFromDip(radiusLT),DeviceUtil.getPixelFromDip(radiusLT),
                DeviceUtil.getPixelFromDip(radiusRT),DeviceUtil.getPixelFromDip(radiusRT),
                DeviceUtil.getPixelFromDip(radiusRB),DeviceUtil.getPixelFromDip(radiusRB),
                DeviceUtil.getPixelFromDip(radiusLB),DeviceUtil.getPixelFromDip(radiusLB)
        });
        return drawable;
    }

    /**
     * Solid fill with one radius for all corners; the parameter is named startColor but only a
     * single color is used.
     */
    public static GradientDrawable build_solid_radius(String startColor, float radius){
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 13) != null) {
            return (GradientDrawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 13).accessFunc(13, new Object[]{startColor, new Float(radius)}, null);
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(HotelColorCompat.INSTANCE.parseColor(startColor));
        drawable.setCornerRadius(DeviceUtil.getPixelFromDip(radius));

        return drawable;
    }

    /**
     * Two-color gradient running from startColor on the left to endColor on the right, with one dp
     * radius on all corners.
     */
    public static GradientDrawable build_solid_radius_leftToRight(String startColor,String endColor, float radius){
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 14) != null) {
            return (GradientDrawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 14).accessFunc(14, new Object[]{startColor, endColor, new Float(radius)}, null);
        }
        GradientDrawable drawable = new GradientDrawable();
        int[] colors = {HotelColorCompat.INSTANCE.parseColor(startColor),HotelColorCompat.INSTANCE.parseColor(endColor)};
        drawable.setColors(colors);
        drawable.setCornerRadius(DeviceUtil.getPixelFromDip(radius));
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        return drawable;
    }

    /**
     * Like the overload above, but the caller picks the gradient direction; orientation is passed
     * straight to setOrientation.
     */
    public static GradientDrawable build_solid_radius(String startColor,String endColor, GradientDrawable.Orientation orientation, float radius){
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 15) != null) {
            return (GradientDrawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 15).accessFunc(15, new Object[]{startColor, endColor, orientation, new Float(radius)}, null);
        }
        GradientDrawable drawable = new GradientDrawable();
        int[] colors = {HotelColorCompat.INSTANCE.parseColor(startColor),HotelColorCompat.INSTANCE.parseColor(endColor)};
        drawable.setColors(colors);
        drawable.setOrientation(orientation);
        drawable.setCornerRadius(DeviceUtil.getPixelFromDip(radius));

        return drawable;
    }

    /**
     * Rectangle with an optional fill: when StringUtil.emptyOrNull(color) is true no fill is set
     * and the shape stays transparent, while the radius is still applied.
     */
    public static GradientDrawable build_rectangle_solid_radius(String color, float radius){
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 16) != null) {
            return (GradientDrawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 16).accessFunc(16, new Object[]{color, new Float(radius)}, null);
        }
        GradientDrawable drawable = new GradientDrawable();
        // RECTANGLE is already the default shape; setting it here makes the shape explicit.
        drawable.setShape(GradientDrawable.RECTANGLE);
        if (!StringUtil.emptyOrNull(color)) {
            drawable.setColor(HotelColorCompat.INSTANCE.parseColor(color));
        }
        drawable.setCornerRadius(DeviceUtil.getPixelFromDip(radius));
        return drawable;
    }

    /**
     * Solid fill with a separate dp radius per corner, in order top-left, top-right, bottom-right,
     * bottom-left; e.g. (c, 8, 8, 0, 0) rounds only the top two corners.
     */
    public static GradientDrawable build_solid_radius(String color, float radiusLT, float radiusRT, float radiusRB, float radiusLB){
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 17) != null) {
            return (GradientDrawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 17).accessFunc(17, new Object[]{color, new Float(radiusLT), new Float(radiusRT), new Float(radiusRB), new Float(radiusLB)}, null);
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(HotelColorCompat.INSTANCE.parseColor(color));
        drawable.setCornerRadii(new float[]{
                DeviceUtil.getPixelFromDip(radiusLT),DeviceUtil.getPixelFromDip(radiusLT),
                DeviceUtil.getPixelFromDip(radiusRT),DeviceUtil.getPixelFromDip(radiusRT),
                DeviceUtil.getPixelFromDip(radiusRB),DeviceUtil.getPixelFromDip(radiusRB),
                DeviceUtil.getPixelFromDip(radiusLB),DeviceUtil.getPixelFromDip(radiusLB)
        });
        return drawable;
    }

    /**
     * Outline-only shape with a separate dp radius per corner, same corner order as above; no fill
     * is set.
     */
    public static GradientDrawable build_stroke_radius(float pixel, String colorStrokeWidth, float radiusLT, float radiusRT, float radiusRB, float radiusLB){
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 18) != null) {
            return (GradientDrawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 18).accessFunc(18, new Object[]{new Float(pixel), colorStrokeWidth, new Float(radiusLT), new Float(radiusRT), new Float(radiusRB), new Float(radiusLB)}, null);
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(DeviceUtil.getPixelFromDip(pixel), HotelColorCompat.INSTANCE.parseColor(colorStrokeWidth));
        drawable.setCornerRadii(new float[]{
                DeviceUtil.getPixelFromDip(radiusLT),DeviceUtil.getPixelFromDip(radiusLT),
                DeviceUtil.getPixelFromDip(radiusRT),DeviceUtil.getPixelFromDip(radiusRT),
                DeviceUtil.getPixelFromDip(radiusRB),DeviceUtil.getPixelFromDip(radiusRB),
                DeviceUtil.getPixelFromDip(radiusLB),DeviceUtil.getPixelFromDip(radiusLB)
        });
        return drawable;
    }

    /**
     * Solid fill with a border and square corners; pixel is the border width in dp.
     */
    public  static  GradientDrawable build_solid_stroke(String color, float pixel, String colorStrokeWidth){
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 19) != null) {
            return (GradientDrawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 19).accessFunc(19, new Object[]{color, new Float(pixel), colorStrokeWidth}, null);
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(HotelColorCompat.INSTANCE.parseColor(color));
        drawable.setStroke(DeviceUtil.getPixelFromDip(pixel), HotelColorCompat.INSTANCE.parseColor(colorStrokeWidth));
        return drawable;
    }


    /**
     * Outline-only rectangle with 4 dp corners and a 0.5 dp #0086F6 border.
     */
    public static GradientDrawable build_r4_stroke_0086f6(){
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 20) != null) {
            return (GradientDrawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 20).accessFunc(20, new Object[0], null);
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DeviceUtil.getPixelFromDip((float) 4));
        drawable.setStroke(DeviceUtil.getPixelFromDip((float) 0.5), HotelColorCompat.INSTANCE.parseColor("#0086F6"));
        return drawable;
    }

    /**
     * Solid fill with per-corner radii where the arguments are not converted by getPixelFromDip,
     * so they act as raw pixel values; e.g. (c, 10, 0, 10, 0) gives 10 px top-left and top-right
     * corners and square bottom corners.
     */
    public static GradientDrawable build_solid_rtl_rbt_rtr_rbr(String color, float rtl, float rbt, float rtr, float rbr){
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 21) != null) {
            return (GradientDrawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 21).accessFunc(21, new Object[]{color, new Float(rtl), new Float(rbt), new Float(rtr), new Float(rbr)}, null);
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(HotelColorCompat.INSTANCE.parseColor(color));
        // Array order is top-left, top-right, bottom-right, bottom-left, so rtl goes to top-left,
        // rtr to top-right, rbr to bottom-right and rbt to bottom-left, which differs from the
        // parameter order.
        drawable.setCornerRadii(new float[]{
                rtl, rtl, rtr,rtr, rbr,rbr,
                rbt, rbt
        });
        return drawable;
    }

    /**
     * Vertical two-color gradient with color1 at the top and color2 at the bottom, square corners.
     */
    public static GradientDrawable build_solid_top_to_bottom(String color1,String color2){
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 22) != null) {
            return (GradientDrawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 22).accessFunc(22, new Object[]{color1, color2}, null);
        }
        GradientDrawable drawable = new GradientDrawable();
        int[] colors = {HotelColorCompat.INSTANCE.parseColor(color1),HotelColorCompat.INSTANCE.parseColor(color2)};
        drawable.setColors(colors);
        // LINEAR_GRADIENT is the default gradient type; setting it makes the orientation below
        // apply as a straight top-to-bottom blend.
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        return drawable;
    }

    /**
     * Same vertical gradient as above, plus one dp radius on all four corners.
     */
    public static GradientDrawable build_solid_top_to_bottom_radius(String color1,String color2, float radius){
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 23) != null) {
            return (GradientDrawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 23).accessFunc(23, new Object[]{color1, color2, new Float(radius)}, null);
        }
        GradientDrawable drawable = new GradientDrawable();
        int[] colors = {HotelColorCompat.INSTANCE.parseColor(color1),HotelColorCompat.INSTANCE.parseColor(color2)};
        drawable.setColors(colors);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        drawable.setCornerRadius(DeviceUtil.getPixelFromDip( radius));
        return drawable;
    }

    /**
     * Gradient runs RIGHT_LEFT, so color1 sits at the right edge and color2 at the left; swap the
     * arguments to get a left-to-right look.
     */
    public static GradientDrawable build_solid_radius(String color1,String color2, float radius){
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 24) != null) {
            return (GradientDrawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 24).accessFunc(24, new Object[]{color1, color2, new Float(radius)}, null);
        }
        GradientDrawable drawable = new GradientDrawable();
        int[] colors = {HotelColorCompat.INSTANCE.parseColor(color1),HotelColorCompat.INSTANCE.parseColor(color2)};
        drawable.setColors(colors);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
        drawable.setCornerRadius(DeviceUtil.getPixelFromDip( radius));
        return drawable;
    }

    /**
     * Vertical gradient with only the top corners rounded to 8 dp; the bottom corners stay square.
     */
    public static GradientDrawable build_solid_ff9957_to_ffff3633_315_r8_top_to_bottom(){
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 25) != null) {
            return (GradientDrawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 25).accessFunc(25, new Object[0], null);
        }
        GradientDrawable drawable = new GradientDrawable();
        // #ffff3633 comes first, so with TOP_BOTTOM it is the top color and #ffff9957 is the
        // bottom color.
        int[] colors = {HotelColorCompat.INSTANCE.parseColor("#ffff3633"),HotelColorCompat.INSTANCE.parseColor("#ffff9957")};
        drawable.setColors(colors);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        // The first four entries are the x and y radii of top-left and top-right; the trailing
        // zeros leave bottom-right and bottom-left square.
        drawable.setCornerRadii(new float[]{DeviceUtil.getPixelFromDip( (float) 8),DeviceUtil.getPixelFromDip( (float) 8),
                DeviceUtil.getPixelFromDip( (float) 8),DeviceUtil.getPixelFromDip( (float) 8),0,0,0,0});
        return drawable;
    }


    /**
     * Top-to-bottom fade from #14000000 at the top to fully transparent, with square corners.
     */
    public static GradientDrawable build_solid_14000000_to_00000000_270(){
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 26) != null) {
            return (GradientDrawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 26).accessFunc(26, new Object[0], null);
        }
        GradientDrawable drawable = new GradientDrawable();
        int[] colorsUc = {HotelColorCompat.INSTANCE.parseColor("#14000000"),HotelColorCompat.INSTANCE.parseColor("#00000000")};
        drawable.setColors(colorsUc);
        drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);

        return drawable;
    }

    /**
     * Top-to-bottom blend from #77ffffff at the top to opaque white at the bottom, with square
     * corners.
     */
    public static GradientDrawable build_solid_77ffffff_to_ffffffff_270(){
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 27) != null) {
            return (GradientDrawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 27).accessFunc(27, new Object[0], null);
        }
        GradientDrawable drawable = new GradientDrawable();
        int[] colorsUc = {HotelColorCompat.INSTANCE.parseColor("#77ffffff"),HotelColorCompat.INSTANCE.parseColor("#ffffffff")};
        drawable.setColors(colorsUc);
        drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);

        return drawable;
    }

    /**
     * Horizontal gradient from #ff9d0a on the left to #ff7700 on the right, with 10 dp corners.
     */
    public static GradientDrawable build_solid_FF9D0A_to_FF7700_r10() {
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 28) != null) {
            return (GradientDrawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 28).accessFunc(28, new Object[0], null);
        }
        GradientDrawable drawable = new GradientDrawable();
        int[] colorsUc = {HotelColorCompat.INSTANCE.parseColor("#ff9d0a"),HotelColorCompat.INSTANCE.parseColor("#ff7700")};
        drawable.setColors(colorsUc);
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        drawable.setCornerRadius(DeviceUtil.getPixelFromDip((float) 10));
        return drawable;
    }

    /**
     * Horizontal gradient from #fff7e6 on the left to white on the right, with square corners.
     */
    public static GradientDrawable build_solid_FFF7E6_to_FFFFFF(){
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 29) != null) {
            return (GradientDrawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 29).accessFunc(29, new Object[0], null);
        }
        GradientDrawable drawable = new GradientDrawable();
        int[] colors = {HotelColorCompat.INSTANCE.parseColor("#fff7e6"),HotelColorCompat.INSTANCE.parseColor("#ffffff")};
        drawable.setColors(colors);
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        return drawable;
    }



    /**
     * Pairs a state attribute (a STATE_* constant) with the drawable to show in that state, as
     * input to build_statelistdrawable.
     */
    public  static class StateListDrawableModel {
        public StateListDrawableModel(int state, Drawable drawable) {
            this.state = state;
            this.drawable = drawable;
        }

        /**
         * 0 means default/any state, a positive attribute means the state is on, and a negated
         * attribute means it is off.
         */
        public int state;
        public Drawable drawable;
    }


    /**
     * Returns null when drawables is null or empty, so callers must handle a null result.
     */
    @Nullable
    public static StateListDrawable build_statelistdrawable(StateListDrawableModel... drawables){
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 30) != null) {
            return (StateListDrawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 30).accessFunc(30, new Object[]{drawables}, null);
        }
        // Entries are added in argument order, and StateListDrawable uses the first entry whose
        // spec matches; a STATE_NORMAL entry therefore has to be passed last, or it matches every
        // state and hides the entries after it.
        if (drawables != null && drawables.length > 0) {
            StateListDrawable sd = new StateListDrawable();
            for (StateListDrawableModel d : drawables) {
                // Null models and models without a drawable are skipped, so passing only such
                // entries returns an empty StateListDrawable rather than null.
                if (d != null && d.drawable != null) {
                    if (d.state == 0) {
                        // An empty state array is a wildcard matching any state set, which makes
                        // this the fallback entry.
                        sd.addState(new int[]{}, d.drawable);
                    } else {
                        sd.addState(new int[]{d.state}, d.drawable);
                    }
                }
            }
            return sd;
        }
        return null;
    }



    /**
     * 圆角矩形颜色设置
     * @param fillColor       填充颜色
     * @param borderWidth     边框宽度
     * @param borderColor     边框颜色
     * @param radius          角度
     */
    public static Drawable build_solid_stroke_radius(String fillColor,
                                              @FloatRange(from = 0.0) float borderWidth,
                                              String borderColor,
                                              @FloatRange(from = 0.0) float radius, String rippleColor, @Dimension(unit = Dimension.DP) int cornerRadius){
        // Dispatcher index 31; without a handler, the string colors are parsed and the work goes
        // to the int overload.
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 31) != null) {
            return (Drawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 31).accessFunc(31, new Object[]{fillColor, new Float(borderWidth), borderColor, new Float(radius), rippleColor, new Integer(cornerRadius)}, null);
        }
        // Empty or null strings become -1, which is the same int as opaque white (0xFFFFFFFF);
        // e.g. ("#FFFFFF", 1, "", 8, "", 0) gives a white fill, a 1 dp white border, 8 dp corners
        // and, since rippleColor is -1, no ripple.
        return build_solid_stroke_radius(
                StringUtil.isNotEmpty(fillColor)?HotelColorCompat.INSTANCE.parseColor(fillColor):-1,
                borderWidth,
                StringUtil.isNotEmpty(borderColor)?HotelColorCompat.INSTANCE.parseColor(borderColor):-1,
                radius,
        StringUtil.isNotEmpty(rippleColor)?HotelColorCompat.INSTANCE.parseColor(rippleColor):-1,
        cornerRadius);
    }


    /**
     * 圆角矩形颜色设置：纯色填充、边框宽度、边框颜色、圆角弧度
     * @param fillColor       填充颜色
     * @param borderWidth     边框宽度
     * @param borderColor     边框颜色
     * @param radius          角度
     */
    public static Drawable build_solid_stroke_radius(@ColorInt int fillColor,
                                              @FloatRange(from = 0.0) float borderWidth,
                                              @ColorInt int borderColor,
                                              @FloatRange(from = 0.0) float radius, @ColorInt int ripColor, @Dimension(unit = Dimension.DP) int cornerRadius){
        // Dispatcher index 32; int colors are boxed as Integer and dp floats as Float before going
        // to accessFunc.
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 32) != null) {
            return (Drawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 32).accessFunc(32, new Object[]{new Integer(fillColor), new Float(borderWidth), new Integer(borderColor), new Float(radius), new Integer(ripColor), new Integer(cornerRadius)}, null);
        }
        GradientDrawable drawable = new GradientDrawable();
        // cornerRadius below is not the shape's corner radius; radius rounds the shape, and
        // cornerRadius only sizes the ripple.
        drawable.setColor(fillColor);
        drawable.setStroke(DeviceUtil.getPixelFromDip( borderWidth), borderColor);
        drawable.setCornerRadius(DeviceUtil.getPixelFromDip( radius));
        // -1 turns the ripple off, so a ripColor of opaque white (also -1) cannot be used as a
        // ripple color and returns the plain shape instead.
        if (ripColor != -1) {
            // The color list has a single pressed-state entry carrying the ripple color.
            ColorStateList csl = new ColorStateList(new int[][]{{android.R.attr.state_pressed}}, new int[]{ripColor});
            // The GradientDrawable becomes the ripple's content layer with no mask, and the
            // RippleDrawable is returned in place of the shape.
            RippleDrawable rp = new RippleDrawable(csl, drawable, null);
            // RippleDrawable.setRadius exists only from API 23, so on older devices or with
            // cornerRadius 0 the ripple keeps its default size.
            if (cornerRadius > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                rp.setRadius(DeviceUtil.getPixelFromDip((float) cornerRadius));
            }
            return rp;
        }

        return drawable;
    }

    /**
     * 圆角矩形颜色设置：渐变填充、边框宽度、边框颜色、圆角弧度
     * @param startColor       渐变起始颜色
     * @param endColor         渐变终点颜色
     * @param borderWidth     边框宽度
     * @param borderColor     边框颜色
     * @param radius          圆角弧度
     */
    public static Drawable build_gradient_stroke_radius(String startColor,
                                                 String endColor,
                                                 @Dimension(unit = Dimension.DP) float borderWidth,
                                                 String borderColor,
                                                 @Dimension(unit = Dimension.DP) float radius) {
        // Dispatcher index 33; a call with exactly one radius resolves to this overload rather
        // than the varargs one, because Java picks a fixed-arity match before a varargs one.
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 33) != null) {
            return (Drawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 33).accessFunc(33, new Object[]{startColor, endColor, new Float(borderWidth), borderColor, new Float(radius)}, null);
        }
        // Shape 0 and gradient type 0 are RECTANGLE and LINEAR_GRADIENT, an empty rippleColor
        // means no ripple, and the one radius is repeated four times, so all corners get the same
        // dp radius through setCornerRadii.
        return build_gradient_stroke_radius(0, 0, startColor, endColor, LEFT_RIGHT, borderWidth, borderColor, "", -1, radius, radius, radius, radius);

    }

    /**
     * 圆角矩形颜色设置：渐变填充、边框宽度、边框颜色、圆角弧度
     * @param startColor       渐变起始颜色
     * @param endColor         渐变终点颜色
     * @param borderWidth     边框宽度
     * @param borderColor     边框颜色
     * @param radius          圆角弧度
     */
    public static Drawable build_gradient_stroke_radius(String startColor,
                                                 String endColor,
                                                 @Dimension(unit = Dimension.DP) float borderWidth,
                                                 String borderColor,
                                                 @Dimension(unit = Dimension.DP) float... radius) {
        // Varargs radius is passed through unchanged; with no radius values the corners stay
        // square.
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 34) != null) {
            return (Drawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 34).accessFunc(34, new Object[]{startColor, endColor, new Float(borderWidth), borderColor, radius}, null);
        }
        // Same defaults as the overload above: rectangle, linear gradient, left-to-right, no
        // ripple.
        return build_gradient_stroke_radius(0, 0, startColor, endColor, LEFT_RIGHT, borderWidth, borderColor, "", -1, radius);

    }
        /**
         * 圆角矩形颜色设置：渐变填充、边框宽度、边框颜色、圆角弧度
         * @param shape            GradientDrawable.RECTANGLE（0x00000000）矩形，
         *                         GradientDrawable.RING（0x00000001）环形，
         *                         GradientDrawable.OVAL（0x00000002）椭圆
         * @param gradientType     GradientDrawable.LINEAR_GRADIENT（0x00000000）线型渐变，
         *                         GradientDrawable.RADIAL_GRADIENT（0x00000001）径向渐变，
         *                         GradientDrawable.SWEEP_GRADIENT（0x00000002）扫描式渐变
         * @param startColor       渐变起始颜色
         * @param endColor         渐变终点颜色
         * @param orientation      渐变方向
         * @param borderWidth      边框宽度
         * @param borderColor      边框颜色
         * @param rippleColor      RippleDrawable颜色，有值时可使用水波纹效果
         * @param rippleRadius     RippleDrawable水波纹半径，```只在Android 6.0以上生效```
         * @param radius           圆角弧度，只有一个时将其设置到所有的拐角，否则依次设置到各拐角
         */
    public static Drawable build_gradient_stroke_radius(int shape,
                                                        int gradientType,
                                                        String startColor,
                                                        String endColor,
                                                        GradientDrawable.Orientation orientation,
                                                        @Dimension(unit = Dimension.DP) float borderWidth,
                                                        String borderColor,
                                                        String rippleColor,
                                                        @Dimension(unit = Dimension.DP) int rippleRadius,
                                                        @Dimension(unit = Dimension.DP) float... radius){
        // The radius array is boxed as one element of the argument array, not spread out.
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 35) != null) {
            return (Drawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 35).accessFunc(35, new Object[]{new Integer(shape), new Integer(gradientType), startColor, endColor, orientation, new Float(borderWidth), borderColor, rippleColor, new Integer(rippleRadius), radius}, null);
        }
        // Each color string is parsed only when non-empty, otherwise -1 (opaque white); a
        // non-empty rippleColor enables the ripple in the int overload unless it parses to white.
        return build_gradient_stroke_radius(shape, gradientType,
                StringUtil.isNotEmpty(startColor)?HotelColorCompat.INSTANCE.parseColor(startColor):-1,
                StringUtil.isNotEmpty(endColor)?HotelColorCompat.INSTANCE.parseColor(endColor):-1,
                orientation, borderWidth,
                StringUtil.isNotEmpty(borderColor)?HotelColorCompat.INSTANCE.parseColor(borderColor):-1,
                StringUtil.isNotEmpty(rippleColor)?HotelColorCompat.INSTANCE.parseColor(rippleColor):-1, rippleRadius, radius);
    }

        /**
         * 圆角矩形颜色设置：渐变填充、边框宽度、边框颜色、圆角弧度
         * @param shape            GradientDrawable.RECTANGLE（0x00000000）矩形，
         *                         GradientDrawable.RING（0x00000001）环形，
         *                         GradientDrawable.OVAL（0x00000002）椭圆
         * @param gradientType     GradientDrawable.LINEAR_GRADIENT（0x00000000）线型渐变，
         *                         GradientDrawable.RADIAL_GRADIENT（0x00000001）径向渐变，
         *                         GradientDrawable.SWEEP_GRADIENT（0x00000002）扫描式渐变
         * @param startColor       渐变起始颜色
         * @param endColor         渐变终点颜色
         * @param orientation      渐变方向
         * @param borderWidth      边框宽度
         * @param borderColor      边框颜色
         * @param rippleColor      RippleDrawable颜色，不为-1时使用水波纹效果
         * @param rippleRadius     RippleDrawable水波纹半径，```只在Android 6.0以上生效```
         * @param radius           圆角弧度，最多4个；只有一个时将其设置到所有的拐角，否则每个值依次设置到一个拐角的 X / Y
         */
    public static Drawable build_gradient_stroke_radius(int shape,
                                                 int gradientType,
                                                 @ColorInt int startColor,
                                                 @ColorInt int endColor,
                                                 GradientDrawable.Orientation orientation,
                                                 @Dimension(unit = Dimension.DP) float borderWidth,
                                                 @ColorInt int borderColor,
                                                 @ColorInt int rippleColor,
                                                 @Dimension(unit = Dimension.DP) int rippleRadius,
                                                 @Dimension(unit = Dimension.DP) @Size(max = 4) float... radius){
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 36) != null) {
            return (Drawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 36).accessFunc(36, new Object[]{new Integer(shape), new Integer(gradientType), new Integer(startColor), new Integer(endColor), orientation, new Float(borderWidth), new Integer(borderColor), new Integer(rippleColor), new Integer(rippleRadius), radius}, null);
        }

        // Core builder that every gradient overload in this group reaches; shape and gradientType
        // go straight to GradientDrawable, so they must be its RECTANGLE/RING/OVAL and
        // LINEAR/RADIAL/SWEEP constants.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setGradientType(gradientType);
        // Both colors are always set, so a -1 from an empty string draws as opaque white at that
        // end of the gradient.
        drawable.setColors(new int[]{startColor, endColor});
        drawable.setOrientation(orientation);
        // The stroke is always set; a width of 0 dp gives a zero-pixel stroke.
        drawable.setStroke(DeviceUtil.getPixelFromDip( borderWidth), borderColor);

        //此段 防止一些越界，访问数组存在 就设置。否则可以不设置 默认是0
        if (radius.length > 0) {
            // One value rounds all corners alike; with zero values nothing is set and corners stay
            // square.
            if (radius.length == 1) {
                drawable.setCornerRadius(DeviceUtil.getPixelFromDip( radius[0]));
            }else {
                // Slots of the eight-value array not written below stay 0, so two or three values
                // round only the first corners in top-left, top-right, bottom-right, bottom-left
                // order.
                float[] r = new float[8];
                // i++ runs before j = i * 2, so j is always 2i; for {4, 8}: i=0 fills r[0], r[1];
                // i=1 fills r[2], r[3]. More than four values would write r[8] and throw
                // ArrayIndexOutOfBoundsException, so at most four values are allowed.
                for (int i = 0, j = 0; i < radius.length; i++, j = i * 2) {
                    r[j] = r[j + 1] = DeviceUtil.getPixelFromDip( radius[i]);
                }
                drawable.setCornerRadii(r);
            }
        }

        // Same ripple wrapping as the six-argument build_solid_stroke_radius: -1 means no ripple,
        // and rippleRadius applies only from API 23 and only when positive.
        if (rippleColor != -1) {
            ColorStateList csl = new ColorStateList(new int[][]{{android.R.attr.state_pressed}}, new int[]{rippleColor});
            RippleDrawable rp = new RippleDrawable(csl, drawable, null);
            if (rippleRadius > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                rp.setRadius(DeviceUtil.getPixelFromDip((float) rippleRadius));
            }
            return rp;
        }
        return drawable;
    }

    /**
     * Pairs a state attribute with a color, as input to build_colorstatelist.
     */
    public static class ColorStateListModel {
        /**
         * Color.WHITE is -1 as an int, the same value the String constructor uses for an empty
         * color.
         */
        public static final int WHITE = Color.WHITE;

        public ColorStateListModel(int state, @ColorInt int color) {
            this.state = state;
            this.color = color;
        }


        public ColorStateListModel(int state, String color) {
            this.state = state;
            // An empty or null string gives -1, i.e. opaque white, so an empty string behaves like
            // passing WHITE.
            this.color = StringUtil.isNotEmpty(color)?HotelColorCompat.INSTANCE.parseColor(color):-1;
        }

        public int state;
        @ColorInt
        public int color;
    }


    /**
     * Returns null when colors is null or empty; otherwise builds one state row and one color per
     * entry, in argument order.
     */
    @Nullable
    public static ColorStateList build_colorstatelist(ColorStateListModel... colors){
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 37) != null) {
            return (ColorStateList) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 37).accessFunc(37, new Object[]{colors}, null);
        }

        if (colors != null && colors.length > 0) {
            // Each row starts as a one-element array holding 0, and colorArray starts at 0, so a
            // null entry keeps state row {0} and color 0 in that position.
            int[][] states = new int[colors.length][1];
            int[] colorArray = new int[colors.length];
            for (int i = 0; i < colors.length; i++) {
               ColorStateListModel c = colors[i];
               if (c != null) {
                   // State 0 becomes an empty spec that matches any state; as ColorStateList uses
                   // the first matching row, a default entry should come last.
                   if (c.state == 0) {
                       states[i] = new int[]{};
                       colorArray[i] = c.color;
                   }else {
                       states[i] =  new int[]{c.state};
                       colorArray[i] = c.color;
                   }
               }
            }
            // The two arrays are handed over as they are, with rows and colors at matching
            // indexes.
            return  new ColorStateList(states, colorArray);
        }

        return null;
    }


    /**
     * 旋转的图片drawble 设置旋转动画
     * @param drawableId 图片id
     * @param fromDegrees 开始旋转角度(起始状态角度)
     * @param toDegrees 结束旋转角度(结束状态角度
     * @param pivotX drawable是你要旋固定点的水平位置
     * @param pivotY drawable是你要旋固定点的垂直位置
     * @param pivotXRelative pivotX 是否相对于自己,就是说是否根据自己的百分比设置，而非should be interpreted as an absolute pixel value or
     * as a percentage of the drawable's size.
     * @param pivotYRelative pivotY 是否相对于自己,就是说是否根据自己的百分比设置，而非should be interpreted as an absolute pixel value or
     * as a percentage of the drawable's size.
     */
    public static RotateDrawable build_rotatedrawable(@DrawableRes int drawableId, int fromDegrees, int toDegrees,
                                               float pivotX, float pivotY, boolean pivotXRelative, boolean pivotYRelative){
        // Booleans are boxed as Byte 1 or 0 for the dispatcher, which handles index 38.
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 38) != null) {
            return (RotateDrawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 38).accessFunc(38, new Object[]{new Integer(drawableId), new Integer(fromDegrees), new Integer(toDegrees), new Float(pivotX), new Float(pivotY), new Byte(pivotXRelative ? (byte) 1 : (byte) 0), new Byte(pivotYRelative ? (byte) 1 : (byte) 0)}, null);
        }

        // Loads the resource from the application's Resources with a null theme, so theme
        // attributes in the drawable are not resolved, then forwards to the Drawable overload.
        return build_rotatedrawable(CtripBaseApplication.getInstance().getResources().getDrawable(drawableId, null),
                fromDegrees, toDegrees, pivotX, pivotY, pivotXRelative, pivotYRelative);
    }

    /**
     * 旋转的图片drawble 设置旋转动画
     * @param drawable 图片
     * @param fromDegrees 开始旋转角度(起始状态角度)
     * @param toDegrees 结束旋转角度(结束状态角度
     * @param pivotX drawable是你要旋固定点的水平位置
     * @param pivotY drawable是你要旋固定点的垂直位置
     * @param pivotXRelative pivotX 是否相对于自己,就是说是否根据自己的百分比设置，而非should be interpreted as an absolute pixel value or
     * as a percentage of the drawable's size.
     * @param pivotYRelative pivotY 是否相对于自己,就是说是否根据自己的百分比设置，而非should be interpreted as an absolute pixel value or
     * as a percentage of the drawable's size.
     */
    public static RotateDrawable build_rotatedrawable(Drawable drawable, int fromDegrees, int toDegrees,
                                               float pivotX, float pivotY, boolean pivotXRelative, boolean pivotYRelative){
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 39) != null) {
            return (RotateDrawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 39).accessFunc(39, new Object[]{drawable, new Integer(fromDegrees), new Integer(toDegrees), new Float(pivotX), new Float(pivotY), new Byte(pivotXRelative ? (byte) 1 : (byte) 0), new Byte(pivotYRelative ? (byte) 1 : (byte) 0)}, null);
        }

        // Wraps the given drawable unchanged; the degrees and pivot only take effect as the
        // RotateDrawable's level changes, which the caller drives.
        RotateDrawable rotateDrawable = new RotateDrawable();
        rotateDrawable.setDrawable(drawable);
        rotateDrawable.setFromDegrees(fromDegrees);
        rotateDrawable.setToDegrees(toDegrees);
        rotateDrawable.setPivotX(pivotX);
        rotateDrawable.setPivotY(pivotY);
        // When relative is true the pivot is a fraction of the drawable's size (0.5 means center);
        // when false it is an absolute pixel value.
        rotateDrawable.setPivotXRelative(pivotXRelative);
        rotateDrawable.setPivotYRelative(pivotYRelative);

        return rotateDrawable;
    }

    /**
     * Horizontal gradient from #ff45d3ba on the left to #ff2eb7b3 on the right.
     */
    public static GradientDrawable build_solid_45d3ba_to_2eb7b3_r8_left_to_right(){
        if (ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 40) != null) {
            return (GradientDrawable) ASMUtils.getInterface("605e01651d26a76c45ad0cfb6b365b03", 40).accessFunc(40, new Object[0], null);
        }
        GradientDrawable drawable = new GradientDrawable();
        int[] colors = {HotelColorCompat.INSTANCE.parseColor("#ff45d3ba"),HotelColorCompat.INSTANCE.parseColor("#ff2eb7b3")};
        drawable.setColors(colors);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        // The corner radius here is 2 dp.
        drawable.setCornerRadius(DeviceUtil.getPixelFromDip( (float) 2));
        return drawable;
    }

    //构建 #66000000 圆角50 背景
    public static GradientDrawable build_solid_66000000_r50(){
        // Has no dispatcher check, so it always builds the shape here: a #66000000 fill with 50 dp
        // corners (a pill shape on short views).
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DeviceUtil.getPixelFromDip((float) (50)));
        drawable.setColor(HotelColorCompat.INSTANCE.parseColor("#66000000"));
        return drawable;
    }

    //构建 #00000000 到 #66000000 渐变背景
    public static GradientDrawable build_solid_00000000_to_66000000_270(){
        // Has no dispatcher check and always builds locally; this is the reverse of
        // build_solid_14000000_to_00000000_270, transparent at the top and darkening to #66000000
        // at the bottom.
        GradientDrawable drawable = new GradientDrawable();
        int[] colors = {HotelColorCompat.INSTANCE.parseColor("#00000000"),HotelColorCompat.INSTANCE.parseColor("#66000000")};
        drawable.setColors(colors);
        // Angle 270 runs from the top down, so the first color is at the top.
        drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        return drawable;
    }

    //构建 #000000 到 #00000000 渐变背景
    public static GradientDrawable build_solid_000000_00000000(){
        // Has no dispatcher check and always builds locally: a top-to-bottom fade from the
        // six-digit #000000 to fully transparent, with square corners.
        GradientDrawable drawable = new GradientDrawable();
        int[] colors = {HotelColorCompat.INSTANCE.parseColor("#000000"),HotelColorCompat.INSTANCE.parseColor("#00000000")};
        drawable.setColors(colors);
        // The first color is at the top.
        drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        return drawable;
    }
}
