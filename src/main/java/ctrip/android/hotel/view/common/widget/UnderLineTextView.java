/*
 * This TextView can draw a bitmap underline under its text and makes itself taller to fit it. The
 * constructor reads four styled attributes. onMeasure measures the text once, then measures again
 * with an exact height that includes padding, drawable height, offset and extra spacing. onDraw
 * draws the text first and then the underline at the position onMeasure left room for.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;
import ctrip.business.util.DeviceInfoUtil;

public class UnderLineTextView extends TextView {

    private boolean showUnderLine = false;
    private Drawable underLineDrawable;
    /**
     * The constructor always replaces this value, using the same 5dp fallback.
     */
    private int underLineOffset = DeviceInfoUtil.getPixelFromDip(5.0F);
    private int extraHeight;//添加额外的间隔

    public UnderLineTextView(Context context) {
        this(context, null, 0);
    }

    public UnderLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The indices 0 to 3 are positions in the R.styleable.UnderLineTextView array, so they
        // must follow its attribute order.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.UnderLineTextView);
        this.showUnderLine = arr.getBoolean(0,false);
        this.underLineOffset = arr.getDimensionPixelSize(1, DeviceInfoUtil.getPixelFromDip(5.0F));
        this.extraHeight = arr.getDimensionPixelSize(2, 0);
        this.underLineDrawable = arr.getDrawable(3);
        arr.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("78987f1ce11779ec181ee8ba9160404e", 1) != null) {
            ASMUtils.getInterface("78987f1ce11779ec181ee8ba9160404e", 1).accessFunc(1, new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this);
        } else {
            // This first pass builds the text Layout that getLayout() needs below.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            int paddingTop = getPaddingTop();
            int paddingBottom = getPaddingBottom();
            // Example: top and bottom padding of 10 each, text 40, drawable 4, offset 15 and extra
            // 0 give 79. The drawable height is counted even when showUnderLine is false.
            int height = paddingTop
                    + getLayout().getHeight()
                    + paddingBottom
                    + (underLineDrawable != null ? underLineDrawable.getIntrinsicHeight() : 0)
                    + underLineOffset
                    + extraHeight;
            // EXACTLY fixes this height and ignores the parent's height limit.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (ASMUtils.getInterface("78987f1ce11779ec181ee8ba9160404e", 2) != null) {
            ASMUtils.getInterface("78987f1ce11779ec181ee8ba9160404e", 2).accessFunc(2, new Object[]{canvas}, this);
        } else {
            super.onDraw(canvas);

            drawUnderLine(canvas);
        }
    }

    private void drawUnderLine(Canvas canvas) {
        if (ASMUtils.getInterface("78987f1ce11779ec181ee8ba9160404e", 3) != null) {
            ASMUtils.getInterface("78987f1ce11779ec181ee8ba9160404e", 3).accessFunc(3, new Object[]{canvas}, this);
        } else {
            // Nothing is drawn unless both are set, although onMeasure still reserved the space.
            if (showUnderLine && underLineDrawable != null) {
                canvas.save();
                int paddingLeft = getPaddingLeft();
                int textHeight = getLayout().getHeight();
                int paddingTop = getPaddingTop();
                int paddingBottom = getPaddingBottom();
                // The drawable must be a BitmapDrawable because of this cast. Its top sits at text
                // height plus offset plus both paddings, with the left edge at the left padding.
                canvas.drawBitmap(((BitmapDrawable) underLineDrawable).getBitmap(), paddingLeft, textHeight + underLineOffset + paddingTop + paddingBottom, null);
                canvas.restore();
            }
        }
    }
}
