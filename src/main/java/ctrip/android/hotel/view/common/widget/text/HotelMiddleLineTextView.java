/*
 * Draws the normal TextView text and then a horizontal line across the vertical middle of the
 * view, running from the left padding edge to the right padding edge. The line's thickness in dp
 * and its color are read once from the HotelOriginPriceView styleable attributes in the
 * constructor. They are kept in a Paint that every onDraw reuses.
 */
package ctrip.android.hotel.view.common.widget.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;

/**
 * HotelMiddleLineTextView
 * 价格划线的textview
 */
public class HotelMiddleLineTextView extends TextView {

    int lineWidth = 0;
    int lineColor = 0;

    private Paint linePaint;


    public HotelMiddleLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelMiddleLineTextView(Context context) {
        this(context, null);
    }

    public HotelMiddleLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.HotelOriginPriceView, 0, 0);
        // Values are read by position 0 and 1 within that styleable, both defaulting to 0. A
        // missing color therefore gives 0, which is fully transparent.
        lineWidth = typedArray.getInt(0, 0);
        lineColor = typedArray.getColor(1, 0);
        typedArray.recycle();

        linePaint = new Paint();

        linePaint.setColor(lineColor);
        // The dp value is converted to whole pixels, e.g. a width of 1 on a screen with density 2
        // gives a 2 px stroke.
        linePaint.setStrokeWidth(dpToPx(context, lineWidth));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (ASMUtils.getInterface("b9cd8b6b10dad2e62f475e6cd6178be3", 1) != null) {
            ASMUtils.getInterface("b9cd8b6b10dad2e62f475e6cd6178be3", 1).accessFunc(1, new Object[]{canvas}, this);
            return;
        }
        super.onDraw(canvas);
        // Drawn after super.onDraw so the line lies over the text. The y value uses integer
        // division, so a view 25 px tall puts the line at y 12.
        canvas.drawLine(getPaddingLeft(), getMeasuredHeight() / 2, getMeasuredWidth() - getPaddingRight(), getMeasuredHeight() / 2, linePaint);
    }

    private int dpToPx(Context context, float dp) {
        if (ASMUtils.getInterface("b9cd8b6b10dad2e62f475e6cd6178be3", 2) != null) {
            return (int) ASMUtils.getInterface("b9cd8b6b10dad2e62f475e6cd6178be3", 2).accessFunc(2, new Object[]{context, new Float(dp)}, this);
        }
        // Returns 0 when either the context or its resources are missing. Otherwise fractional
        // pixels are truncated, e.g. 1.5 px becomes 1.
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return 0;
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}
