/*
 * Lays out children as a LinearLayout whose height is held between a minimum and a maximum. Each
 * setter stores a bound and requests a new layout. onMeasure then measures normally and measures
 * again at an exact height when the result lies outside the bounds. The window-relative setters
 * turn a fraction of the display height into pixels and pass it to the plain setters. Each method
 * first offers its call to ASMUtils and runs its own body only when no replacement is returned.
 */
package ctrip.base.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.miderel.patchdispatcher.ASMUtils;

public class ElasticHeightContainer extends LinearLayout {
    /**
     * The extreme defaults mean no clamping happens until a bound is set.
     */
    private int mMaxHeight = Integer.MAX_VALUE;
    private int mMinHeight = Integer.MIN_VALUE;

    /**
     * Creates an instance of {@link ElasticHeightContainer}
     *
     * @param context to create the view from
     */
    public ElasticHeightContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxHeight(final int maxHeight) {
        if (ASMUtils.getInterface("b66681748bd1cd72537dc325ba17d067", 1) != null) {
            ASMUtils.getInterface("b66681748bd1cd72537dc325ba17d067", 1).accessFunc(1, new Object[]{new Integer(maxHeight)}, this);
        } else {
            mMaxHeight = maxHeight;
            // Requesting layout makes onMeasure run again with the new bound.
            requestLayout();
        }
    }

    public void setMinHeight(final int minHeight) {
        if (ASMUtils.getInterface("b66681748bd1cd72537dc325ba17d067", 2) != null) {
            ASMUtils.getInterface("b66681748bd1cd72537dc325ba17d067", 2).accessFunc(2, new Object[]{new Integer(minHeight)}, this);
        } else {
            mMinHeight = minHeight;
            requestLayout();
        }
    }

    public void setMinHeightRelativeToWindow(final float percentage) {
        if (ASMUtils.getInterface("b66681748bd1cd72537dc325ba17d067", 3) != null) {
            ASMUtils.getInterface("b66681748bd1cd72537dc325ba17d067", 3).accessFunc(3, new Object[]{new Float(percentage)}, this);
        } else {
            // The percentage is a fraction multiplied by the display height and truncated, so 0.25
            // on a 1920-pixel display gives 480.
            setMinHeight((int) (getContext().getResources().getDisplayMetrics().heightPixels * percentage));
        }
    }

    public void setMaxHeightRalativeToWindow(final float percentage) {
        if (ASMUtils.getInterface("b66681748bd1cd72537dc325ba17d067", 4) != null) {
            ASMUtils.getInterface("b66681748bd1cd72537dc325ba17d067", 4).accessFunc(4, new Object[]{new Float(percentage)}, this);
        } else {
            setMaxHeight((int) (getContext().getResources().getDisplayMetrics().heightPixels * percentage));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("b66681748bd1cd72537dc325ba17d067", 5) != null) {
            ASMUtils.getInterface("b66681748bd1cd72537dc325ba17d067", 5).accessFunc(5, new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            final int measuredHeight = getMeasuredHeight();

            // Example: with a maximum of 800, children measured at 1200 are measured again at
            // exactly 800.
            if (measuredHeight > mMaxHeight) {
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.EXACTLY));
            }

            // Both checks compare the first measured height and the minimum is applied last, so it
            // wins when bounds overlap: with maximum 500, minimum 700 and a measured 600, the
            // final height is 700.
            if (measuredHeight < mMinHeight) {
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mMinHeight, MeasureSpec.EXACTLY));
            }
        }
    }
}
