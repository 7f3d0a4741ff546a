/*
 * Draws a centered text line under an opaque cover layer that the user erases with finger strokes.
 * Touch events build one path, and each onDraw punches that path out of an off-screen mask bitmap
 * before drawing the mask over the text. When the finger lifts, a copy of the mask goes to a
 * background thread that counts fully transparent pixels. Once enough of the mask is cleared, the
 * mask stops being drawn and the registered listener is called a single time. onMeasure must run
 * before drawing or touch, because it creates the mask and computes the text bounds.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import ctrip.android.hotel.R;

public class ScratchCardView extends View {
    private final int completionThreshold;
    private Runnable completionChecker;
    /**
     * Volatile because the background checker sets it while the UI thread reads it in onTouchEvent
     * and onDraw.
     */
    private volatile boolean completed;
    private Drawable coverDrawable;
    private Bitmap coverBitmap;
    private CharSequence text;
    private Paint textPaint;
    private Paint scratchPaint;
    private Path scratchPath;
    private int lastX;
    private int lastY;
    /**
     * Cover layer sized to the view; strokes are erased from it and it is drawn over the text
     * until completion.
     */
    private Bitmap maskBitmap;
    private Canvas maskCanvas;
    private Rect textBounds;
    private int textColor;
    private int textSize;
    private ScratchCompleteListener listener;
    /**
     * Immutable copy taken on each finger lift, so the worker thread counts pixels in a bitmap
     * nobody draws into.
     */
    private volatile Bitmap checkBitmap;
    private boolean completionNotified;

    public interface ScratchCompleteListener {
        void onScratchComplete();
    }

    public ScratchCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.completed = false;
        this.completionThreshold = 60;
        // Counts the transparent pixels of the mask; once at least 60% is cleared the card is complete.
        this.completionChecker = new Runnable() {
            @Override
            public void run() {
                Bitmap snapshot = ScratchCardView.this.checkBitmap;
                int width = snapshot.getWidth();
                int height = snapshot.getHeight();
                int total = width * height;
                int cleared = 0;
                int[] mPixels = new int[total];
                snapshot.getPixels(mPixels, 0, width, 0, 0, width, height);
                for (int i = 0; i < width; i++) {
                    for (int j = 0; j < height; j++) {
                        // A value of 0 is fully transparent black, which is what DST_OUT leaves
                        // wherever the stroke covered the mask completely.
                        if (mPixels[(j * width) + i] == 0) {
                            cleared++;
                        }
                    }
                }
                // For a 200x100 mask, total is 20000, and 12000 cleared pixels give 1200000/20000
                // = 60, which is enough. postInvalidate is used because this runs off the UI
                // thread.
                if (cleared > 0 && total > 0 && (cleared * 100) / total >= 60) {
                    ScratchCardView.this.completed = true;
                    ScratchCardView.this.postInvalidate();
                }
            }
        };
        initObjects();
        // Attributes are read by index: text, text size (default 22sp in pixels), text color
        // (default 0) and cover drawable.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ScratchCardView, defStyle, 0);
        try {
            if (array.hasValue(0)) {
                this.text = array.getString(0);
            }
            this.textSize = array.getDimensionPixelOffset(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22.0f, getResources().getDisplayMetrics()));
            this.textColor = array.getColor(2, 0);
            this.coverDrawable = array.getDrawable(3);
            // Only a BitmapDrawable yields a cover bitmap; otherwise the mask keeps just its
            // rounded-rectangle fill.
            this.coverBitmap = (BitmapDrawable) this.coverDrawable != null ? ((BitmapDrawable) this.coverDrawable).getBitmap() : null;
        } finally {
            array.recycle();
        }
    }

    /**
     * Runs before the attributes are read, so values from XML replace these defaults.
     */
    private void initObjects() {
        this.scratchPaint = new Paint();
        this.scratchPath = new Path();
        this.textPaint = new Paint();
        this.text = "谢谢惠顾！";
        this.textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22.0f, getResources().getDisplayMetrics());
        this.textBounds = new Rect();
    }

    /**
     * Round joins and caps with a 20px width give smooth, wide scratch strokes.
     */
    private void setupScratchPaint() {
        this.scratchPaint.setColor(Color.parseColor("#c0c0c0"));
        this.scratchPaint.setAntiAlias(true);
        this.scratchPaint.setDither(true);
        this.scratchPaint.setStrokeJoin(Paint.Join.ROUND);
        this.scratchPaint.setStrokeCap(Paint.Cap.ROUND);
        this.scratchPaint.setStyle(Paint.Style.STROKE);
        this.scratchPaint.setStrokeWidth(20.0f);
    }

    private void setupTextPaint() {
        this.textPaint.setColor(this.textColor);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setTextSize(this.textSize);
        this.textPaint.getTextBounds(this.text.toString(), 0, this.text.length(), this.textBounds);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mWidth = getMeasuredWidth();
        int mHeight = getMeasuredHeight();
        // Each measure pass builds a fresh mask of the measured size, and the cover bitmap is
        // stretched over all of it.
        this.maskBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        this.maskCanvas = new Canvas(this.maskBitmap);
        this.maskCanvas.drawRoundRect(new RectF(0.0f, 0.0f, mWidth, mHeight), 15.0f, 15.0f, this.scratchPaint);
        if (this.coverBitmap != null) {
            this.maskCanvas.drawBitmap(this.coverBitmap, (Rect) null, new Rect(0, 0, mWidth, mHeight), (Paint) null);
        }
        setupScratchPaint();
        // Text bounds are only computed here, so onDraw's centering relies on a prior measure
        // pass.
        setupTextPaint();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int moveX = (int) event.getX();
        int moveY = (int) event.getY();
        // 0, 1 and 2 are MotionEvent.ACTION_DOWN, ACTION_UP and ACTION_MOVE.
        switch (action) {
            case 0:
                this.lastX = moveX;
                this.lastY = moveY;
                this.scratchPath.moveTo(this.lastX, this.lastY);
                break;
            case 1:
                if (!this.completed) {
                    this.checkBitmap = this.maskBitmap.copy(Bitmap.Config.ARGB_8888, false);
                    // Each lift starts a new thread with its own snapshot; completed is re-checked
                    // so no check starts once the card is done.
                    new Thread(this.completionChecker).start();
                    break;
                }
                break;
            case 2:
                int dx = Math.abs(moveX - this.lastX);
                int dy = Math.abs(moveY - this.lastY);
                // Moving from (10,10) to (13,14) gives dx 3 and dy 4, so no segment is added, yet
                // the last point still advances below.
                if (dx > 5 || dy > 5) {
                    this.scratchPath.quadTo(this.lastX, this.lastY, moveX, moveY);
                }
                this.lastX = moveX;
                this.lastY = moveY;
                break;
        }
        // The event is consumed in every case, so the gesture keeps arriving; redraws are only
        // requested while incomplete.
        if (!this.completed) {
            invalidate();
            return true;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = this.text.toString();
        int width = getWidth() / 2;
        int centerX = this.textBounds.width();
        // With a 300x80 view and 100x20 text bounds, textX = 150 - 50 = 100 and the baseline textY
        // = 40 + 10 = 50.
        int textX = width - (centerX / 2);
        int width2 = getHeight() / 2;
        int centerY = this.textBounds.height();
        int textY = width2 + (centerY / 2);
        canvas.drawText(text, textX, textY, this.textPaint);
        if (!this.completed) {
            // The path holds every stroke so far and is erased again on each draw before the mask
            // is composited over the text.
            eraseScratchPath();
            canvas.drawBitmap(this.maskBitmap, 0.0f, 0.0f, (Paint) null);
        }
        // After completion, the listener fires once.
        if (this.completed && !this.completionNotified && this.listener != null) {
            this.completionNotified = true;
            this.listener.onScratchComplete();
        }
    }

    private void eraseScratchPath() {
        this.scratchPaint.setStyle(Paint.Style.STROKE);
        // DST_OUT removes mask pixels under the stroke, exposing the text drawn beneath.
        this.scratchPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        this.maskCanvas.drawPath(this.scratchPath, this.scratchPaint);
    }

    public void setText(CharSequence text) {
        this.text = text;
        // Bounds are recomputed with the current paint so centering follows the new text.
        this.textPaint.getTextBounds(text.toString(), 0, text.length(), this.textBounds);
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        this.textPaint.setColor(textColor);
        invalidate();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        // Reapplies color and size to the paint and recomputes bounds, which depend on the size.
        setupTextPaint();
        invalidate();
    }

    public void setOnScratchCompleteListener(ScratchCompleteListener listener) {
        this.listener = listener;
    }
}
