/*
 * Draws a 1 dp stroked circle of radius circleRadius at the view's center and draws centerText
 * centered on the same point. The colors, radius, text and size come from styleable attributes in
 * the two-argument constructor. A single Paint is shared: onDraw sets it up for the circle, then
 * drawCenteredText changes its stroke width, color and text size for the text. The circle must
 * therefore be drawn first.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

/**
 * Custom View that show text in the center of a circle
 */
public class CtripTextInCenterCircleView extends View {

    //..control
    private final int defaultStrokeColor = 0xffdddddd;
    /**
     * Passed as the x and y of drawText after translating, so zero adds no offset.
     */
    private final int defaultInnerPadding = 0;
    /**
     * In dp, converted to pixels in the constructor when no size attribute is given.
     */
    private final int defaultTextSize = 10;

    //..attributes
    private int circleRadius = 0;
    private String centerText;
    private int strokeColor;
    private int textColor;
    private int textSize;

    private Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect textBounds = new Rect();

    /**
     * Leaves the radius at 0 and the text null, so onDraw draws no text.
     */
    public CtripTextInCenterCircleView(Context context) {
        super(context);
    }

    public CtripTextInCenterCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The indexes 0 to 4 are positions in the styleable array: stroke color, radius, text,
        // text color and text size.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CtripTextInCenterCircleView);
        circleRadius = (int) ta.getDimension(1, 0);
        centerText = ta.getString(2);
        strokeColor = ta.getColor(0, defaultStrokeColor);
        // Defaults to 0, which is a fully transparent ARGB color.
        textColor = ta.getColor(3, 0);
        textSize = (int) ta.getDimension(4, DeviceInfoUtil.getPixelFromDip(defaultTextSize));
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (ASMUtils.getInterface("c347f177c3629c7d82999ee998873eb5", 1) != null) {
            ASMUtils.getInterface("c347f177c3629c7d82999ee998873eb5", 1).accessFunc(1, new Object[]{canvas}, this);
            return;
        }
        super.onDraw(canvas);

        final Paint paint = strokePaint;
        paint.setAntiAlias(true);
        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DeviceInfoUtil.getPixelFromDip(1));

        // Width and height are halved with integer division before use as the center.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, circleRadius, paint);

        drawCenteredText(canvas, paint);
    }

    private void drawCenteredText(Canvas canvas, final Paint paint) {
        if (ASMUtils.getInterface("c347f177c3629c7d82999ee998873eb5", 2) != null) {
            ASMUtils.getInterface("c347f177c3629c7d82999ee998873eb5", 2).accessFunc(2, new Object[]{canvas, paint}, this);
            return;
        }
        // Null or empty text draws only the circle.
        if (StringUtil.emptyOrNull(centerText))
            return;
        final Rect bounds = textBounds;

        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);

        // The measured bounds give the text size used to center it below.
        paint.getTextBounds(centerText, 0, centerText.length(), bounds);
        int textWidth = bounds.width();
        int textHeight = bounds.height();

        // Example: a 100 x 40 view with text bounds of 30 x 12 gives x = 35 and a baseline y = 26,
        // half the text height below the middle.
        int x = (getWidth() - textWidth) / 2;
        int y = (getHeight() + textHeight) / 2;

        // save and restore keep the translation from affecting later drawing on this canvas.
        canvas.save();
        canvas.translate(x, y);
        canvas.drawText(centerText, defaultInnerPadding, defaultInnerPadding, paint);
        canvas.restore();
    }
}
