package ctrip.android.hotel.view.UI.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Shows a blurred copy of what lies behind it in a root view, tinted with an overlay colour. It is
 * set up with setupWith(root) and the facade that call returns; without an engine, or once leaving
 * its window has released it, it only draws the overlay colour.
 */
public class BlurView extends FrameLayout {

    /** the snapshot is taken at this fraction of the view's size, which also softens it */
    private static final float SCALE = 0.125f;

    private int overlayColor = Color.TRANSPARENT;
    private ViewGroup rootView;
    private Drawable frameClearDrawable;
    private BlurEngine blurEngine;
    private float blurRadius = 16f;
    private boolean fixedTransformationMatrix;
    private Bitmap blurredBitmap;
    private boolean drawingSnapshot;
    private final int[] rootLocation = new int[2];
    private final int[] viewLocation = new int[2];

    private final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            updateBlur();
            return true;
        }
    };

    public BlurView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
        invalidate();
    }

    /**
     * Blurs what lies behind this view in root; the returned facade sets the rest up.
     */
    public BlurViewFacade setupWith(ViewGroup root) {
        rootView = root;
        if (isAttachedToWindow()) {
            root.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
        return new BlurViewFacade();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rootView != null) {
            rootView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
        if (blurEngine != null) {
            blurEngine.release();
            blurEngine = null;
            blurredBitmap = null;
        }
        super.onDetachedFromWindow();
    }

    private void updateBlur() {
        if (drawingSnapshot || rootView == null || blurEngine == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int width = Math.max(1, (int) (getWidth() * SCALE));
        int height = Math.max(1, (int) (getHeight() * SCALE));
        if (blurredBitmap == null || blurredBitmap.getWidth() != width || blurredBitmap.getHeight() != height) {
            blurredBitmap = Bitmap.createBitmap(width, height, blurEngine.getBitmapConfig());
        }
        Canvas canvas = new Canvas(blurredBitmap);
        if (frameClearDrawable != null) {
            frameClearDrawable.setBounds(0, 0, width, height);
            frameClearDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        if (!fixedTransformationMatrix || rootLocation[0] == 0 && rootLocation[1] == 0) {
            rootView.getLocationOnScreen(rootLocation);
            getLocationOnScreen(viewLocation);
        }
        canvas.scale(SCALE, SCALE);
        canvas.translate(rootLocation[0] - viewLocation[0], rootLocation[1] - viewLocation[1]);
        drawingSnapshot = true;
        try {
            rootView.draw(canvas);
        } finally {
            drawingSnapshot = false;
        }
        // Called before each draw, so the new bitmap shows in the pass that follows; asking for
        // another pass here would redraw without end.
        blurredBitmap = blurEngine.blur(blurredBitmap, blurRadius);
    }

    @Override
    public void draw(Canvas canvas) {
        // The view skips itself while the root is drawn into its own snapshot.
        if (drawingSnapshot) {
            return;
        }
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (blurredBitmap != null) {
            canvas.save();
            canvas.scale(getWidth() / (float) blurredBitmap.getWidth(), getHeight() / (float) blurredBitmap.getHeight());
            canvas.drawBitmap(blurredBitmap, 0, 0, null);
            canvas.restore();
        }
        canvas.drawColor(overlayColor);
        super.onDraw(canvas);
    }

    /**
     * The settings of a BlurView after setupWith.
     */
    public class BlurViewFacade {
        /** what fills the snapshot before the root is drawn into it, usually the window's background */
        public BlurViewFacade setFrameClearDrawable(Drawable drawable) {
            frameClearDrawable = drawable;
            return this;
        }

        public BlurViewFacade setBlurAlgorithm(BlurEngine engine) {
            blurEngine = engine;
            return this;
        }

        public BlurViewFacade setBlurRadius(float radius) {
            blurRadius = radius;
            return this;
        }

        /** true when neither the root nor this view moves on screen, so their places are read once */
        public BlurViewFacade setHasFixedTransformationMatrix(boolean fixed) {
            fixedTransformationMatrix = fixed;
            return this;
        }
    }
}
