package ctrip.android.hotel.view.common.widget.squareprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A square image with a progress line drawn along its border. The line starts at the middle of
 * the top edge and runs clockwise; at 100 it closes the whole square.
 */
public class SquareProgressBar extends FrameLayout {

    private final ImageView imageView;
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 0 to 100; values outside are clamped when drawn.
     */
    private int progress;

    public SquareProgressBar(Context context) {
        this(context, null);
    }

    public SquareProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressPaint.setStyle(Paint.Style.STROKE);
        // Square caps fill the corners where two edge lines meet.
        progressPaint.setStrokeCap(Paint.Cap.SQUARE);
        progressPaint.setColor(Color.BLACK);
        progressPaint.setStrokeWidth(1);
    }

    /**
     * The height follows the width, so the view stays square.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * colorString is parsed by Color.parseColor, e.g. "#0086F6".
     */
    public void setColor(String colorString) {
        progressPaint.setColor(Color.parseColor(colorString));
        invalidate();
    }

    /**
     * The width of the progress line in pixels.
     */
    public void setWidth(int width) {
        progressPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
    }

    public void setImageDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int percent = Math.max(0, Math.min(100, progress));
        if (percent == 0) {
            return;
        }
        // The line is kept inside the view: its centre runs half a stroke in from each edge.
        float inset = progressPaint.getStrokeWidth() / 2;
        float left = inset;
        float top = inset;
        float right = getWidth() - inset;
        float bottom = getHeight() - inset;
        if (right <= left || bottom <= top) {
            return;
        }
        float centerX = (left + right) / 2;
        float[] points = {
                centerX, top,
                right, top,
                right, bottom,
                left, bottom,
                left, top,
                centerX, top
        };
        float remaining = 2 * ((right - left) + (bottom - top)) * percent / 100f;
        for (int i = 0; i + 3 < points.length && remaining > 0; i += 2) {
            float startX = points[i];
            float startY = points[i + 1];
            float endX = points[i + 2];
            float endY = points[i + 3];
            float length = Math.abs(endX - startX) + Math.abs(endY - startY);
            if (length > remaining) {
                float part = remaining / length;
                endX = startX + (endX - startX) * part;
                endY = startY + (endY - startY) * part;
            }
            canvas.drawLine(startX, startY, endX, endY, progressPaint);
            remaining -= length;
        }
    }
}
