/*
 * A TextView that can show one compound drawable on one side, sized either from XML attributes or
 * from explicit arguments. Both constructors end in applyAttributes, which reads the styled
 * attributes and, when a drawable is given, passes it to setCompoundDrawable with a side from 0 to
 * 3. Each method first asks ASMUtils for a replacement under its own index; when one exists, it
 * forwards its arguments there and skips its own body.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;

public class HotelTextView extends TextView {

    public HotelTextView(Context context) {
        this(context, null);
    }

    public HotelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyAttributes(context, attrs);
    }

    /**
     * Attribute slots are read by index: 3 for the drawable, 0 for the side, 4 for the width, 1
     * for the height and 2 for the padding. Without a drawable nothing is applied, so padding
     * alone has no effect.
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        if (ASMUtils.getInterface("ca4085f49cc207b2307b33b71e2ad834", 1) != null) {
            ASMUtils.getInterface("ca4085f49cc207b2307b33b71e2ad834", 1).accessFunc(1, new Object[]{context, attrs}, this);
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.HotelTextView);
        Drawable drawable = typedArray.getDrawable(3);
        if (drawable != null) {
            int direction = typedArray.getInt(0, 0);
            // A side outside 0 to 3 would match no case in setCompoundDrawable and the drawable
            // would never be shown, so it falls back to 0 (left).
            if (direction < 0 || direction > 3) {
                direction = 0;
            }
            int width = typedArray.getDimensionPixelSize(4, 0);
            int height = typedArray.getDimensionPixelSize(1, 0);
            int padding = typedArray.getDimensionPixelSize(2, 0);
            setCompoundDrawablePadding(padding);
            setCompoundDrawable(drawable, direction, width, height);
        }
        // Recycling returns the TypedArray to the framework, so it has to come after every read
        // above.
        typedArray.recycle();
    }

    public void setCompoundDrawable(Drawable drawable) {
        if (ASMUtils.getInterface("ca4085f49cc207b2307b33b71e2ad834", 2) != null) {
            ASMUtils.getInterface("ca4085f49cc207b2307b33b71e2ad834", 2).accessFunc(2, new Object[]{drawable}, this);
            return;
        }
        setCompoundDrawable(drawable, 0, 0, 0);
    }

    /**
     * Places the drawable on one side by direction (0 left, 1 top, 2 right, 3 bottom) and clears
     * the other three. A width or height of 0 means the intrinsic size on that axis: for example,
     * (d, 2, 0, 48) puts d on the right with its intrinsic width and a height of 48 px. Any other
     * direction changes nothing.
     */
    public void setCompoundDrawable(Drawable drawable, int direction, int width, int height) {
        if (ASMUtils.getInterface("ca4085f49cc207b2307b33b71e2ad834", 3) != null) {
            ASMUtils.getInterface("ca4085f49cc207b2307b33b71e2ad834", 3).accessFunc(3, new Object[]{drawable, new Integer(direction), new Integer(width), new Integer(height)}, this);
            return;
        }
        if (drawable != null) {
            // Bounds must be set because setCompoundDrawables, unlike its WithIntrinsicBounds
            // variant, draws with the drawable's current bounds.
            drawable.setBounds(0, 0, width == 0 ? drawable.getIntrinsicWidth() : width, height == 0 ? drawable.getIntrinsicHeight() : height);
        }
        switch (direction) {
            case 0:
                setCompoundDrawables(drawable, null, null, null);
                break;
            case 1:
                setCompoundDrawables(null, drawable, null, null);
                break;
            case 2:
                setCompoundDrawables(null, null, drawable, null);
                break;
            case 3:
                setCompoundDrawables(null, null, null, drawable);
                break;
        }
    }
}
