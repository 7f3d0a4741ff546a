/*
 * Draws a single icon whose size is fixed by refresh, which writes it straight into measuredWidth
 * and measuredHeight. measure does nothing, so that size holds until the next refresh. The first
 * layout after refresh starts a bitmap load for the URL and resizes any current icon to the
 * measured size. A completed load replaces the icon and invalidates, and draw paints the icon at
 * the bounds' top-left corner.
 */
package ctrip.android.hotel.view.common.widget.label;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.listener.ImageLoadListener;

public class HotelIconLabelDrawable extends HotelLabelBaseDrawable implements ImageLoadListener {
    private Drawable iconDrawable;
    private String imageUrl;
    /**
     * Limits the fetch to one per refresh; refresh sets it back to false.
     */
    private boolean imageRequested = false;


    public void refresh(Drawable drawable, String imgUrl, int width, int height) {
        if (ASMUtils.getInterface("fce85778d2448115228a6518aaecc581", 1) != null) {
            ASMUtils.getInterface("fce85778d2448115228a6518aaecc581", 1).accessFunc(1, new Object[]{drawable, imgUrl, new Integer(width), new Integer(height)}, this);
            return;
        }
        this.iconDrawable = drawable;
        this.imageUrl = imgUrl;
        this.imageRequested = false;
        // These become the label's size directly, since measure below leaves them untouched.
        this.measuredWidth = width;
        this.measuredHeight = height;
    }

    /**
     * Past the dispatch check the body is empty; the measure specs are ignored in favour of the
     * size from refresh.
     */
    @Override
    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("fce85778d2448115228a6518aaecc581", 2) != null) {
            ASMUtils.getInterface("fce85778d2448115228a6518aaecc581", 2).accessFunc(2, new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this);
            return;
        }

    }

    @Override
    public void layout(int l, int t, int r, int b) {
        if (ASMUtils.getInterface("fce85778d2448115228a6518aaecc581", 3) != null) {
            ASMUtils.getInterface("fce85778d2448115228a6518aaecc581", 3).accessFunc(3, new Object[]{new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this);
            return;
        }
        super.layout(l, t, r, b);
        if (!TextUtils.isEmpty(imageUrl) && !imageRequested) {
            CtripImageLoader.getInstance().loadBitmap(imageUrl, this);
            imageRequested = true;
        }
        // Runs on every layout, so a drawable passed to refresh is also given bounds of 0, 0,
        // measuredWidth, measuredHeight.
        if (iconDrawable != null) {
            iconDrawable.setBounds(0, 0, measuredWidth, measuredHeight);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (ASMUtils.getInterface("fce85778d2448115228a6518aaecc581", 4) != null) {
            ASMUtils.getInterface("fce85778d2448115228a6518aaecc581", 4).accessFunc(4, new Object[]{canvas}, this);
            return;
        }

        // Nothing is drawn until an icon exists, whether it came from refresh or from a finished
        // load.
        if (iconDrawable != null) {
            canvas.save();
            //绘制坐标放移到当前drawable区域
            Rect bounds = getBounds();
            canvas.translate(bounds.left, bounds.top);
            iconDrawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void onLoadingStarted(String imageUri, ImageView view) {
        if (ASMUtils.getInterface("fce85778d2448115228a6518aaecc581", 5) != null) {
            ASMUtils.getInterface("fce85778d2448115228a6518aaecc581", 5).accessFunc(5, new Object[]{imageUri, view}, this);
            return;
        }

    }

    @Override
    public void onLoadingFailed(String imageUri, ImageView view, Throwable failReason) {
        if (ASMUtils.getInterface("fce85778d2448115228a6518aaecc581", 6) != null) {
            ASMUtils.getInterface("fce85778d2448115228a6518aaecc581", 6).accessFunc(6, new Object[]{imageUri, view, failReason}, this);
            return;
        }

    }

    @Override
    public void onLoadingComplete(String imageUri, ImageView view, Bitmap bt) {
        if (ASMUtils.getInterface("fce85778d2448115228a6518aaecc581", 7) != null) {
            ASMUtils.getInterface("fce85778d2448115228a6518aaecc581", 7).accessFunc(7, new Object[]{imageUri, view, bt}, this);
            return;
        }

        // A result for a URL that a later refresh replaced is dropped; unlike the icon-and-text
        // label, no tint is applied here.
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.equals(imageUri)) {
            iconDrawable = new BitmapDrawable(bt);
            iconDrawable.setBounds(0, 0, measuredWidth, measuredHeight);
            invalidateSelf();
        }
    }
}
