/*
 * Draws a bitmap map scaled to fit the view width, with text balloon markers placed in the
 * bitmap's own pixel coordinates, and reports taps on a balloon to a callback. onMeasure works out
 * the shared scale, text size and margin. onLayout then has each marker size its balloon from
 * those values. onDraw shrinks the canvas by 1/scale around the view centre, so the map and the
 * markers share bitmap coordinates. onTouchEvent maps touch points back into those same
 * coordinates.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import ctrip.android.hotel.R;

import java.util.ArrayList;
import java.util.List;

public class ScenicMapView extends View {
    /**
     * Created through a view instance (view.new Marker()), since it draws with that view's shared
     * paint, font metrics and balloon drawable; mTitle must be non-null, as layout and draw call
     * its length().
     */
    public class Marker {
        public CharSequence mTitle;
        public int x, y; // 在地图上的位置（原始图片坐标系）
        private float anchorOffsetY;
        private float bubbleHeight;
        private float halfTextWidth;
        private float bubbleWidth;
        /**
         * Balloon rectangle in a frame whose origin is the top-left of the title text; used for
         * both drawing and hit tests.
         */
        private RectF bounds = new RectF();
        private boolean selected;
        private float textWidth;
        private float verticalGap;
        public Object tag;

        private void drawBalloon(Canvas canvas) {
            Rect rect = new Rect();
            rect.set((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
            // A pressed marker is drawn partly transparent; the alpha is set on every draw because
            // all markers share one drawable.
            if (selected) {
                balloonDrawable.setAlpha(0x99);
            } else {
                balloonDrawable.setAlpha(0xff);
            }
            balloonDrawable.setBounds(rect);
            balloonDrawable.draw(canvas);
        }

        public void draw(Canvas canvas) {
            canvas.save();
            canvas.translate(x, y);
            // Moves the origin from the anchor point to the text's top-left, so the bounds and the
            // text share one frame.
            canvas.translate(-halfTextWidth, -anchorOffsetY);
            drawBalloon(canvas);
            paint.setColor(Color.WHITE);
            canvas.drawText(mTitle, 0, mTitle.length(), 0, -fontMetrics.ascent, paint);
            // Back at the anchor point, a red dot with a radius of 5 bitmap pixels marks the exact
            // location.
            canvas.translate(halfTextWidth, anchorOffsetY);
            paint.setColor(Color.RED);
            canvas.drawCircle(0, 0, 5, paint);
            canvas.restore();
        }

        /**
         * Needs the text size and scaledMarkerMargin from onMeasure, and fills fontMetrics for
         * draw.
         */
        public void layout(int l, int t, int r, int b) {
            textWidth = paint.measureText(mTitle, 0, mTitle.length());
            paint.getFontMetrics(fontMetrics);
            float textHeight = fontMetrics.descent - fontMetrics.ascent;
            textHeight += scaledMarkerMargin;
            bubbleHeight = textHeight + scaledMarkerMargin;
            bounds.set(-scaledMarkerMargin, -scaledMarkerMargin, textWidth + scaledMarkerMargin,
                    textHeight + bubbleHeight * 0.35f);

            bubbleWidth = bounds.right - bounds.left;
            verticalGap = bubbleHeight * 0.2f;

            // Example: with bubbleHeight 40 the gap is 8, so the balloon fits above the point only
            // when y is at least 48; at y = 30 the gap becomes -72 and anchorOffsetY -32, which
            // draws the balloon below the point.
            if (y - bubbleHeight - verticalGap < 0) {
                // if top is out of range, we use bottom as base.
                verticalGap = -bubbleHeight * 1.8f;
            }
            anchorOffsetY = bubbleHeight + verticalGap;
            halfTextWidth = textWidth / 2;
        }

        public boolean onTouch(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            int viewWidth = getMeasuredWidth();
            int viewHeight = getMeasuredHeight();
            if (mapBitmap == null) {
                return false;
            }
            int cx = mapBitmap.getWidth() / 2;
            int cy = mapBitmap.getHeight() / 2;
            // Inverse of the onDraw transform: with view width 1000, bitmap width 2000 and scale
            // 2, a touch at x 600 maps to (600 - 500) * 2 + 1000 = 1200.
            x = (x - viewWidth / 2) * scale + cx;
            y = (y - viewHeight / 2) * scale + cy;

            PointF pivot = new PointF();
            pivot.x = x - this.x + halfTextWidth;
            pivot.y = y - this.y + anchorOffsetY;

            // A miss clears the pressed state and returns false, so the view tries the next
            // marker.
            if (!bounds.contains(pivot.x, pivot.y)) {
                selected = false;
                invalidate();
                return false;
            }

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    selected = true;
                    ScenicMapView.this.invalidate();
                    return true;
                case MotionEvent.ACTION_UP:
                    selected = false;
                    ScenicMapView.this.invalidate();
                    // The click fires only on ACTION_UP inside the balloon, after the pressed
                    // state is cleared.
                    if (markerClickCallback != null) {
                        markerClickCallback.onClick(this);
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    selected = false;
                    ScenicMapView.this.invalidate();
                    return true;
            }
            // Other actions inside the balloon, such as ACTION_MOVE, are also consumed.
            return true;
        }
    }

    public interface OnMarkerClickCallback {
        void onClick(Marker m);
    }

    private Bitmap mapBitmap;
    private int mapWidth, mapHeight;
    private float markerSize;
    private float markerMargin;
    private float scaledMarkerMargin;
    private Drawable balloonDrawable;
    private OnMarkerClickCallback markerClickCallback;
    private Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    private List<Marker> markers = new ArrayList<Marker>();
    /**
     * Bitmap pixels per view pixel, shared by drawing, marker layout and touch mapping.
     */
    private float scale = 1f;
    private Paint paint = new Paint();

    public ScenicMapView(Context context) {
        super(context);
        balloonDrawable = context.getResources().getDrawable(R.drawable.hotel_balloon);
        markerSize = context.getResources().getDimension(R.dimen.hotel_scenic_map_marker_size);
        markerMargin = context.getResources().getDimension(R.dimen.hotel_scenic_map_marker_margin);
        paint.setAntiAlias(true);
    }

    public ScenicMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        balloonDrawable = context.getResources().getDrawable(R.drawable.hotel_balloon);
        markerSize = context.getResources().getDimension(R.dimen.hotel_scenic_map_marker_size);
        markerMargin = context.getResources().getDimension(R.dimen.hotel_scenic_map_marker_margin);
        paint.setAntiAlias(true);
    }

    /**
     * Without a bitmap, onMeasure keeps the default size, onDraw draws nothing and no marker
     * handles touches.
     */
    public void setMap(Bitmap bitmap) {
        mapBitmap = bitmap;
        requestLayout();
        invalidate();
    }

    public void addMarker(Marker marker) {
        // Requests a layout pass. The marker's geometry is computed on the next onLayout.
        markers.add(marker);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mapBitmap != null) {
            int maxWidth = getMeasuredWidth();
            int maxHeight = getMeasuredHeight();
            int widthSize = MeasureSpec.getSize(maxWidth);
            int heightSize = MeasureSpec.getSize(maxHeight);
            mapWidth = mapBitmap.getWidth();
            mapHeight = mapBitmap.getHeight();
            // Taking the larger ratio fits the whole bitmap: a 2000x1000 bitmap in a 1000x800 view
            // gives max(2, 1.25) = 2 and a height of 500. Text size and margin are multiplied by
            // scale so they show at their resource size once the canvas is shrunk.
            scale = Math.max(((float) mapWidth / (float) widthSize), ((float) mapHeight / (float) heightSize));
            paint.setTextSize(markerSize * scale);
            scaledMarkerMargin = markerMargin * scale;
            setMeasuredDimension(maxWidth, (int) (mapHeight / scale));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mapBitmap != null) {
            canvas.save();
            int viewWidth = getMeasuredWidth();
            int viewHeight = getMeasuredHeight();
            canvas.scale(1 / scale, 1 / scale, viewWidth / 2, viewHeight / 2);
            canvas.translate((viewWidth - mapWidth) / 2, (viewHeight - mapHeight) / 2);
            canvas.drawBitmap(mapBitmap, 0, 0, paint);

            // draw marks
            for (Marker m : markers) {
                m.draw(canvas);
            }
            canvas.restore();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mapBitmap != null) {
            for (Marker m : markers) {
                m.layout(left, top, right, bottom);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Markers are tried in the order they were added, and the first one that claims the event
        // ends the loop.
        for (Marker m : markers) {
            if (m.onTouch(event)) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setOnMarkClickCallback(OnMarkerClickCallback callback) {
        markerClickCallback = callback;
    }
}
