/*
 * Turns the refresh header image of a pull-to-refresh layout. While the user pulls, onPullImpl
 * rotates the image through a matrix about the drawable's center, and while refreshing a looping
 * rotate animation spins it. The pivot is 0,0 until onLoadingDrawableSet receives a non-null
 * drawable. resetImpl stops the animation and clears the matrix, so the next pull starts from
 * zero. Each method first asks ASMUtils for a replacement under its own index; if one exists, it
 * hands over its arguments and skips its own body.
 */
package ctrip.android.hotel.view.common.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.view.common.pulltorefresh.library.PullToRefreshBase;

public class HotelRotateLoadingLayout extends HotelLoadingLayout {

    private final Animation rotateAnimation;
    private final Matrix rotateMatrix;
    private final boolean quarterTurnMode;
    private float pivotX, pivotY;

    public HotelRotateLoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);
        // The mode flag is read from the styled attributes at index 15 and is true when that
        // attribute is absent.
        quarterTurnMode = attrs.getBoolean(15, true);

        // The MATRIX scale type is what makes the image use rotateMatrix; with other scale types
        // setImageMatrix has no visible effect.
        mHeaderImage.setScaleType(ImageView.ScaleType.MATRIX);
        rotateMatrix = new Matrix();
        mHeaderImage.setImageMatrix(rotateMatrix);
        // Two full turns about the view's center in each 1200 ms cycle, restarted until resetImpl
        // clears the animation.
        rotateAnimation = new RotateAnimation(0f, 720f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(animationInterpolator);
        rotateAnimation.setDuration(1200);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
    }

    @Override
    public void onLoadingDrawableSet(Drawable imageDrawable) {
        if (ASMUtils.getInterface("b1ab7e3abb14b83cd30e1edc53f2baa6", 1) != null) {
            ASMUtils.getInterface("b1ab7e3abb14b83cd30e1edc53f2baa6", 1).accessFunc(1, new Object[]{imageDrawable}, this);
            return;
        }
        if (null != imageDrawable) {
            // Half the intrinsic size, rounded: a drawable 25 pixels wide gives pivotX 13. A null
            // drawable keeps the previous pivot.
            pivotX = Math.round((float) imageDrawable.getIntrinsicWidth() / 2f);
            pivotY = Math.round((float) imageDrawable.getIntrinsicHeight() / 2f);
        }
    }

    @Override
    protected void onPullImpl(float scaleOfLayout) {
        if (ASMUtils.getInterface("b1ab7e3abb14b83cd30e1edc53f2baa6", 2) != null) {
            ASMUtils.getInterface("b1ab7e3abb14b83cd30e1edc53f2baa6", 2).accessFunc(2, new Object[]{scaleOfLayout}, this);
            return;
        }
        final float angle;
        if (quarterTurnMode) {
            angle = scaleOfLayout * 90f;
        } else {
            // Nothing turns for the first half of the pull, then the image sweeps to 180 degrees:
            // scale 0.5 gives 0, 0.75 gives 90, and 1.0 or more stays at 180. In quarter-turn
            // mode, scale 0.5 gives 45 degrees with no clamp.
            angle = Math.max(0f, Math.min(180f, scaleOfLayout * 360f - 180f));
        }
        // setRotate replaces any earlier transform, so each pull sets an absolute angle rather
        // than adding to the last one.
        rotateMatrix.setRotate(angle, pivotX, pivotY);
        mHeaderImage.setImageMatrix(rotateMatrix);
    }

    @Override
    protected void refreshingImpl() {
        if (ASMUtils.getInterface("b1ab7e3abb14b83cd30e1edc53f2baa6", 3) != null) {
            ASMUtils.getInterface("b1ab7e3abb14b83cd30e1edc53f2baa6", 3).accessFunc(3, new Object[0], this);
            return;
        }
        mHeaderImage.startAnimation(rotateAnimation);
    }


    @Override
    protected void resetImpl() {
        if (ASMUtils.getInterface("b1ab7e3abb14b83cd30e1edc53f2baa6", 4) != null) {
            ASMUtils.getInterface("b1ab7e3abb14b83cd30e1edc53f2baa6", 4).accessFunc(4, new Object[0], this);
            return;
        }
        mHeaderImage.clearAnimation();
        // Clearing the animation alone would leave the last pull angle in the matrix.
        resetRotation();
    }

    private void resetRotation() {
        if (ASMUtils.getInterface("b1ab7e3abb14b83cd30e1edc53f2baa6", 5) != null) {
            ASMUtils.getInterface("b1ab7e3abb14b83cd30e1edc53f2baa6", 5).accessFunc(5, new Object[0], this);
            return;
        }
        if (null != rotateMatrix) {
            rotateMatrix.reset();
            mHeaderImage.setImageMatrix(rotateMatrix);
        }
    }

    @Override
    protected void pullToRefreshImpl() {
        if (ASMUtils.getInterface("b1ab7e3abb14b83cd30e1edc53f2baa6", 6) != null) {
            ASMUtils.getInterface("b1ab7e3abb14b83cd30e1edc53f2baa6", 6).accessFunc(6, new Object[0], this);
        }
    }

    @Override
    protected void releaseToRefreshImpl() {
        if (ASMUtils.getInterface("b1ab7e3abb14b83cd30e1edc53f2baa6", 7) != null) {
            ASMUtils.getInterface("b1ab7e3abb14b83cd30e1edc53f2baa6", 7).accessFunc(7, new Object[0], this);
        }
    }

    @Override
    protected int getDefaultDrawableResId() {
        if (ASMUtils.getInterface("b1ab7e3abb14b83cd30e1edc53f2baa6", 8) != null) {
            // The delegate's result is cast to int, so it must return an Integer.
            return (int) ASMUtils.getInterface("b1ab7e3abb14b83cd30e1edc53f2baa6", 8).accessFunc(8, new Object[0], this);
        }
        return 906101365;
    }
}
