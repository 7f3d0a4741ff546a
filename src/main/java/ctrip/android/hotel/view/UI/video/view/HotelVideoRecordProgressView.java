/*
 * Draws a circular record button: a white ring with a red progress arc over it. When stopped, the
 * inside shows a filled red disc with the label "点击拍". In any other state it shows a small red
 * rounded square instead. setValue clamps progress to maxValue and stores it as a ratio, which
 * onDraw turns into a sweep of up to 360 degrees. onSizeChanged computes the center, radii and
 * three rectangles from the view size and the thicker stroke, and every draw method reads them.
 * setRecordViewState switches what is drawn, and a switch to stopped clears the progress.
 */
package ctrip.android.hotel.view.UI.video.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

public class HotelVideoRecordProgressView extends View {
    private static final String TAG = HotelVideoRecordProgressView.class.getSimpleName();

    /**
     * Only STOPPED is checked anywhere; any other state value is drawn the same way as PLAYING.
     */
    public static final int VIDEO_RECORDING_STATE_STOPPED = 1;
    public static final int VIDEO_RECORDING_STATE_PLAYING = 2;

    private boolean antiAlias;
    private float value, maxValue;
    private float startAngle, fullAngle;
    private int progressColor, trackColor, innerColor, dotColor;
    private float progressStrokeWidth, trackStrokeWidth;
    private long durationMs;
    private int size;

    private ValueAnimator animator;
    private Paint textPaint, progressPaint, trackPaint, innerPaint, dotPaint;
    private RectF progressRect;
    private RectF innerRect;
    private RectF centerRect;
    private Point center;
    private float radius;
    private float innerRadius;
    private float progressRatio; // progress ratio
    private Context context;
    private int recordState;

    public HotelVideoRecordProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    private void init(Context context, AttributeSet attrs) {
        if (ASMUtils.getInterface("e4655d83565c08537dbed1fc2b97512c", 1) != null) {
            ASMUtils.getInterface("e4655d83565c08537dbed1fc2b97512c", 1).accessFunc(1, new Object[]{context, attrs}, this);
            return;
        }
        this.context = context;
        // Default side length used by onMeasure when the parent gives no exact size.
        size = DeviceUtil.getPixelFromDip(86);
        animator = new ValueAnimator();
        progressRect = new RectF();
        innerRect = new RectF();
        centerRect = new RectF();
        center = new Point();
        recordState = VIDEO_RECORDING_STATE_STOPPED;
        // Defaults must be set before the paints are built, because initPaints copies colors and
        // stroke widths from these fields.
        initDefaults();
        initPaints();
        // value is 0 here, so this sets progressRatio to 0 and requests a redraw.
        setValue(value);

    }

    private void initDefaults() {
        if (ASMUtils.getInterface("e4655d83565c08537dbed1fc2b97512c", 2) != null) {
            ASMUtils.getInterface("e4655d83565c08537dbed1fc2b97512c", 2).accessFunc(2, new Object[]{}, this);
            return;
        }
        antiAlias = true;

        value = 0;
        // A value of 150 fills the whole circle.
        maxValue = 150;
        // The canvas is rotated by 180 and the arc starts at 90 (6 o'clock), so the progress
        // begins at 12 o'clock and runs clockwise.
        startAngle = 180;
        fullAngle = 360;

        progressColor = Color.parseColor("#e44438");
        progressStrokeWidth = DeviceUtil.getPixelFromDip(6);

        trackColor = Color.WHITE;
        trackStrokeWidth = DeviceUtil.getPixelFromDip(8);

        innerColor = progressColor;
        dotColor = innerColor;

        durationMs = 15 * 1000L;
    }

    private void initPaints() {
        if (ASMUtils.getInterface("e4655d83565c08537dbed1fc2b97512c", 3) != null) {
            ASMUtils.getInterface("e4655d83565c08537dbed1fc2b97512c", 3).accessFunc(3, new Object[]{}, this);
            return;
        }
        textPaint = new Paint();
        textPaint.setAntiAlias(antiAlias);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DeviceUtil.getPixelFromDip(14));

        progressPaint = new Paint();
        progressPaint.setAntiAlias(antiAlias);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(progressStrokeWidth);
        // Round caps extend each arc end by half the stroke width, which is why onSizeChanged
        // leaves extra room at the edges.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        trackPaint = new Paint();
        trackPaint.setAntiAlias(antiAlias);
        trackPaint.setColor(trackColor);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(trackStrokeWidth);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);

        innerPaint = new Paint();
        innerPaint.setAntiAlias(antiAlias);
        innerPaint.setColor(innerColor);
        innerPaint.setStyle(Paint.Style.FILL);

        dotPaint = new Paint();
        dotPaint.setAntiAlias(antiAlias);
        dotPaint.setColor(dotColor);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("e4655d83565c08537dbed1fc2b97512c", 4) != null) {
            ASMUtils.getInterface("e4655d83565c08537dbed1fc2b97512c", 4).accessFunc(4, new Object[]{widthMeasureSpec, heightMeasureSpec}, this);
            return;
        }
        // The dimensions super stores are replaced right after by the computed ones.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(
                getMeasureSpec(widthMeasureSpec, size),
                getMeasureSpec(heightMeasureSpec, size)
        );
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (ASMUtils.getInterface("e4655d83565c08537dbed1fc2b97512c", 5) != null) {
            ASMUtils.getInterface("e4655d83565c08537dbed1fc2b97512c", 5).accessFunc(5, new Object[]{w, h, oldw, oldh}, this);
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d(TAG, "onSizeChanged: w = " + w + "; h = " + h + "; oldw = " + oldw + "; oldh = " + oldh);

        //The radius of the large circle and the small circle and the center position, etc. These should not be initialized in onDraw. The correct place here is onSizeChanged.

        //Arc to avoid clipping the edge of the round head
        float radiusBias = Math.max(progressStrokeWidth, trackStrokeWidth);
        // Example at 258×258 px with no padding and strokes of 18 and 24 px: the bias is 24, so
        // the radius is (258 − 48) / 2 = 105, and innerRadius is 105 − 19.2 = 85.8.
        int diameter = w - getPaddingLeft() - getPaddingRight();
        // The halving is integer division of the smaller padded side, so an odd result is
        // truncated before being stored.
        radius = Math.min(diameter - (int) radiusBias * 2, h - getPaddingTop() - getPaddingBottom() - (int) radiusBias * 2) / 2;
        innerRadius = radius - 0.8f * radiusBias;
        // The center uses the whole view size, not the padded area.
        center.x = w / 2;
        center.y = h / 2;

        //Bounds of the outer track and the progress arc
        progressRect.left = center.x - radius - radiusBias / 2;
        // With the example numbers the half-size is 105 + 12 = 117, giving 12..246; the 24 px
        // track stroke is centered on that edge, so its outer edge reaches 0.
        progressRect.top = center.y - radius - radiusBias / 2;
        progressRect.right = center.x + radius + radiusBias / 2;
        progressRect.bottom = center.y + radius + radiusBias / 2;

        // Used for drawing the inner circle, keeping the round head from being clipped.
        innerRect.left = center.x - innerRadius - radiusBias / 2;
        innerRect.top = center.y - innerRadius - radiusBias / 2;
        innerRect.right = center.x + innerRadius + radiusBias / 2;
        innerRect.bottom = center.y + innerRadius + radiusBias / 2;

        // A square of side 1.4 × innerRadius, about 120 px in the example, used for the rounded
        // square drawn while not stopped.
        centerRect.left = center.x - innerRadius * 0.7f;
        centerRect.top = center.y - innerRadius * 0.7f;
        centerRect.right = center.x + innerRadius * 0.7f;
        centerRect.bottom = center.y + innerRadius * 0.7f;
    }

    /**
     * Get the offset to make the text center.
     *
     * @param paint this {@link Paint}
     * @return The offset to make the text center.
     */
    private float getTextCenterOffset(Paint paint) {
        if (ASMUtils.getInterface("e4655d83565c08537dbed1fc2b97512c", 6) != null) {
            return (float) ASMUtils.getInterface("e4655d83565c08537dbed1fc2b97512c", 6).accessFunc(6, new Object[]{paint}, this);
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative. Adding half of (|ascent| − descent) to the baseline puts the glyphs'
        // middle on the center; for example, ascent −30 and descent 8 give 11.
        return (Math.abs(fm.ascent) - fm.descent) / 2;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (ASMUtils.getInterface("e4655d83565c08537dbed1fc2b97512c", 7) != null) {
            ASMUtils.getInterface("e4655d83565c08537dbed1fc2b97512c", 7).accessFunc(7, new Object[]{canvas}, this);
            return;
        }
        super.onDraw(canvas);
        // Order sets the layering: ring and progress first, then the inner disc over them, then
        // the label or square on top.
        drawProgressArc(canvas); // draw the update progress along the orbit  step1：先画轨道，再画进度
        drawInnerCircle(canvas);// 画进度之后再画内环
        drawLabel(canvas);// 画进度之后画文字
    }


    private void drawLabel(Canvas canvas) {
        if (ASMUtils.getInterface("e4655d83565c08537dbed1fc2b97512c", 8) != null) {
            ASMUtils.getInterface("e4655d83565c08537dbed1fc2b97512c", 8).accessFunc(8, new Object[]{canvas}, this);
            return;
        }
        // The label is empty in every state other than STOPPED.
        String text = recordState == VIDEO_RECORDING_STATE_STOPPED ? "点击拍" : "";

        float textWidth = textPaint.measureText(text);
        canvas.drawText(text, center.x - textWidth / 2, center.y + getTextCenterOffset(textPaint), textPaint);
        if (StringUtil.emptyOrNull(text)) {
            // The rounded square, with a 10 px corner radius, is drawn only when the label is
            // empty, that is, while not stopped.
            canvas.drawRoundRect(centerRect, 10, 10, dotPaint);
        }
    }


    /**
     * Draw the outer circle progress track.
     */
    private void drawProgressArc(Canvas canvas) {
        if (ASMUtils.getInterface("e4655d83565c08537dbed1fc2b97512c", 9) != null) {
            ASMUtils.getInterface("e4655d83565c08537dbed1fc2b97512c", 9).accessFunc(9, new Object[]{canvas}, this);
            return;
        }
        // save and restore keep the rotation from affecting the later draws.
        canvas.save();
        // For example, value 75 gives ratio 0.5 and a sweep of 180 degrees.
        float sweep = fullAngle * progressRatio;
        // step2：画进度
        canvas.rotate(startAngle, center.x, center.y);

        // The full ring is drawn first so the progress arc paints over it.
        canvas.drawArc(progressRect, 0, 360, false, trackPaint);// Draw the complete outer orbit.
        canvas.drawArc(progressRect, 90, sweep, false, progressPaint);// Draw the progress arc.
        canvas.restore();
    }


    private void drawInnerCircle(Canvas canvas) {
        if (ASMUtils.getInterface("e4655d83565c08537dbed1fc2b97512c", 10) != null) {
            ASMUtils.getInterface("e4655d83565c08537dbed1fc2b97512c", 10).accessFunc(10, new Object[]{canvas}, this);
            return;
        }
        // The filled inner disc appears only when stopped; while recording, the ring stays hollow
        // around the square.
        if (recordState != VIDEO_RECORDING_STATE_STOPPED) {
            return;
        }
        canvas.save();
        canvas.rotate(0, center.x, center.y);
        canvas.drawArc(innerRect, 0, 360, false, innerPaint);
        canvas.restore();
    }

    public float getValue() {
        if (ASMUtils.getInterface("e4655d83565c08537dbed1fc2b97512c", 11) != null) {
            return (float) ASMUtils.getInterface("e4655d83565c08537dbed1fc2b97512c", 11).accessFunc(11, new Object[]{}, this);
        }
        return value;
    }


    public void setValue(float value) {
        if (ASMUtils.getInterface("e4655d83565c08537dbed1fc2b97512c", 12) != null) {
            ASMUtils.getInterface("e4655d83565c08537dbed1fc2b97512c", 12).accessFunc(12, new Object[]{value}, this);
            return;
        }
        // Only values above maxValue are clamped, so 200 becomes 150 with ratio 1, a full circle;
        // values below zero are kept as they are.
        float time = value;
        if (value > maxValue) {
            time = maxValue;
        }
        this.value = time;
        this.progressRatio = this.value / maxValue;
        // Both value and progressRatio must be updated before the redraw, since onDraw reads the
        // ratio.
        invalidate();
    }


    public void setRecordViewState(int state) {
        if (ASMUtils.getInterface("e4655d83565c08537dbed1fc2b97512c", 14) != null) {
            ASMUtils.getInterface("e4655d83565c08537dbed1fc2b97512c", 14).accessFunc(14, new Object[]{state}, this);
            return;
        }
        recordState = state;
        if (recordState == VIDEO_RECORDING_STATE_STOPPED) {
            // Resets progress so the next recording starts from an empty arc; other states keep
            // the current value.
            value = 0;
            progressRatio = 0;
        }
        invalidate();
    }

    public int getRecordViewState() {
        if (ASMUtils.getInterface("e4655d83565c08537dbed1fc2b97512c", 15) != null) {
            return (int) ASMUtils.getInterface("e4655d83565c08537dbed1fc2b97512c", 15).accessFunc(15, new Object[]{}, this);
        }
        return recordState;
    }


    @Override
    protected void onDetachedFromWindow() {
        if (ASMUtils.getInterface("e4655d83565c08537dbed1fc2b97512c", 16) != null) {
            ASMUtils.getInterface("e4655d83565c08537dbed1fc2b97512c", 16).accessFunc(16, new Object[]{}, this);
            return;
        }
        super.onDetachedFromWindow();
    }


    /**
     * EXACTLY uses the given size, AT_MOST the smaller of the two, and UNSPECIFIED the default.
     * For example, with a default of 258, AT_MOST 200 gives 200 and EXACTLY 300 gives 300.
     */
    public int getMeasureSpec(int measureSpec, int defaultSize) {
        if (ASMUtils.getInterface("e4655d83565c08537dbed1fc2b97512c", 17) != null) {
            return (int) ASMUtils.getInterface("e4655d83565c08537dbed1fc2b97512c", 17).accessFunc(17, new Object[]{measureSpec, defaultSize}, this);
        }
        int measureSpecMode = MeasureSpec.getMode(measureSpec);
        int measureSpecSize = MeasureSpec.getSize(measureSpec);

        int result = defaultSize;
        if (measureSpecMode == MeasureSpec.EXACTLY) {
            result = measureSpecSize;//EXACTLY x specifies the size mode, using specify the size
        } else if (measureSpecMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, measureSpecSize);//AT_MOST x specifies the size mode.
        }
        return result;
    }
}
