/*
 * Builds this button's background from a style holder of state colors, corner radius and border
 * width. The holder is filled from XML attributes, or supplied by the caller at construction or
 * through rebuildHotelButton. Either way updateBackground then runs: it turns each state color
 * into a rounded ShapeDrawable. If any selected, pressed or disabled color is set, it puts them
 * into a StateListDrawable. A color of 0 counts as unset and yields no drawable for that state.
 */
package ctrip.android.hotel.view.common.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.widget.Button;

import ctrip.android.hotel.R;

public class HotelButton extends Button {
    /**
     * Default holder; initFromAttributes writes into this instance, and a holder passed to a
     * constructor or rebuildHotelButton replaces it.
     */
    HotelInfoBarStyleControl styleControl = new HotelInfoBarStyleControl();

    public HotelButton(Context context) {
        super(context);
    }

    public HotelButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelButton(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, null);
    }

    public HotelButton(Context context, AttributeSet attrs, int defStyle, HotelInfoBarStyleControl infoBarStyleControl) {
        super(context, attrs, defStyle);
        // A null holder means the style comes from the XML attributes instead.
        if (infoBarStyleControl == null) {
            initFromAttributes(context, attrs);
        } else {
            styleControl = infoBarStyleControl;
        }
        updateBackground();
    }

    /**
     * The holder is stored as given, so later edits to its fields show only after another call
     * here.
     */
    public void rebuildHotelButton(HotelInfoBarStyleControl infoBarStyleControl) {
        styleControl = infoBarStyleControl;

        updateBackground();
    }

    public  void initFromAttributes(Context context, AttributeSet attrs) {
        final TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.HotelButton);
        // With null attrs nothing is read and the holder keeps its defaults. A missing normal
        // color attribute gives white, not the holder's black default.
        if (attrs != null && styledAttrs != null) {
            styleControl.mBoundColor = styledAttrs.getColor(R.styleable.HotelButton_button_bound_color, 0);
            styleControl.mNormalColor = styledAttrs.getColor(R.styleable.HotelButton_button_normal_color, Color.WHITE);
            styleControl.mSelectColor = styledAttrs.getColor(R.styleable.HotelButton_button_select_color, 0);
            styleControl.mPressColor = styledAttrs.getColor(R.styleable.HotelButton_button_press_color, 0);
            styleControl.mDisableColor = styledAttrs.getColor(R.styleable.HotelButton_button_disable_color, 0);
            styleControl.mButtonCorner = styledAttrs.getDimensionPixelSize(R.styleable.HotelButton_button_corner_px, 0);
            styleControl.mBoundWidth  = styledAttrs.getDimensionPixelSize(R.styleable.HotelButton_button_bound_width, 0);
        }
        if (styledAttrs != null) {
            styledAttrs.recycle();
        }
    }


    private void updateBackground() {
        Drawable normalBG = createNormalBackground();
        Drawable selectedBG = createColorDrawable(styleControl.mSelectColor);
        Drawable pressedBG = createColorDrawable(styleControl.mPressColor);
        Drawable disableBG = createColorDrawable(styleControl.mDisableColor);
        // With no state colors the plain normal drawable is used, which is null when the normal
        // color is 0.
        if (selectedBG == null && pressedBG == null && disableBG == null) {
            setBackground(normalBG);
            return;
        }
        StateListDrawable drawable = new StateListDrawable();
        // Normal applies only when not selected, not pressed and enabled. The entries are checked
        // in order and the first match wins, so a button that is both selected and disabled shows
        // the selected drawable.
        drawable.addState(new int[] { -android.R.attr.state_selected,-android.R.attr.state_pressed, android.R.attr.state_enabled }, normalBG);
        drawable.addState(new int[] { android.R.attr.state_selected }, selectedBG);
        drawable.addState(new int[] { android.R.attr.state_pressed }, pressedBG);
        drawable.addState(new int[] { -android.R.attr.state_enabled }, disableBG);
        setBackground(drawable);
    }

    private Drawable createNormalBackground() {
        return createColorDrawable(styleControl.mNormalColor);
    }

    private Drawable createColorDrawable(int color) {
        // Zero is treated as unset, so a fully transparent color can never be drawn.
        if (0 == color) {
            return null;
        }

        float outerR = styleControl.mButtonCorner;
        // Eight values give an x and y radius for each of the four corners; a corner of 8 px
        // rounds all corners by 8 px.
        float[] outerRadius = new float[] {outerR,outerR, outerR,outerR, outerR,outerR, outerR,outerR};
        RoundRectShape shape = new RoundRectShape(outerRadius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setPadding(0,0,0,0);
        shapeDrawable.setShape(shape);
        // With a border width, every state becomes an outline in mBoundColor and the state color
        // only decides whether a drawable exists. For example, width 2 with a blue press color
        // shows a 2 px outline in the bound color when pressed.
        if (styleControl.mBoundWidth > 0) {
            shapeDrawable.getPaint().setStyle(Paint.Style.STROKE);
            shapeDrawable.getPaint().setColor(styleControl.mBoundColor);
            shapeDrawable.getPaint().setStrokeWidth(styleControl.mBoundWidth);
        } else {
            shapeDrawable.getPaint().setColor(color);
            shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        }
        return shapeDrawable;
    }

    public static class HotelInfoBarStyleControl {
        public int mButtonCorner = 1;
        public int mBoundWidth = 0;
        public int mBoundColor = Color.BLACK;
        public int mNormalColor = Color.BLACK;
        public int mSelectColor = 0;
        public int mPressColor = 0;
        public int mDisableColor = 0;
    }
}
