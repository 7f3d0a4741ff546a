/*
 * Shows a custom toast by adding its view to the window manager with a 300 ms fade-in, then
 * schedules a hide once the fade ends. setGravity fixes the position and stretches the toast to
 * the screen width less 8 dp on each side. The scheduled hide either slides the view off to the
 * right and removes it, or, after setIsTravelParentingPage(true), uses the HotelCustomToast
 * hideWithOutAnimation. Window manager, view, parameters and durations come from the parent class.
 */
package ctrip.android.hotel.view.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.foundation.util.DeviceUtil;

public class HotelInquireCustomToast extends HotelCustomToast {

    /**
     * Chooses which hideWithOutAnimation the scheduled hide calls; false by default, so the
     * sliding hide is used.
     */
    private boolean isTravelParenting = false;

    public HotelInquireCustomToast(final Context context, final View view) {
        super(context, view);
    }

    /**
     * 设置位置，宽度为屏幕宽度减去两侧各8dp
     */
    @Override
    public void setGravity(int gra, int transX, int transY) {
        // When ASMUtils returns an interface for this key and index, the call goes to its
        // accessFunc and the body is skipped; setIsTravelParentingPage, show and
        // hideWithOutAnimation repeat this check.
        if (ASMUtils.getInterface("405f6298a5a9a8908b861bcefc34087d", 1) != null) {
            ASMUtils.getInterface("405f6298a5a9a8908b861bcefc34087d", 1).accessFunc(1, new Object[]{gra, transX, transY}, this);
            return;
        }
        // A negative gravity or a missing mParams leaves the position unchanged.
        if (gra >= 0) {
            if (mParams != null) {
                this.mGravity = Gravity.getAbsoluteGravity(gra, layoutDirection);
                this.offsetX = transX;
                this.offsetY = transY;
                // Example: on a 1080 px wide screen where 8 dp is 24 px, the width becomes 1080 -
                // 48 = 1032 px.
                mParams.width = DeviceUtil.getScreenWidth() - DeviceUtil.getPixelFromDip(8.0f) * 2;
                mParams.gravity = this.mGravity;
                mParams.x = this.offsetX;
                mParams.y = this.offsetY;
            }
        }
    }

    public void setIsTravelParentingPage(boolean isTravel) {
        if (ASMUtils.getInterface("405f6298a5a9a8908b861bcefc34087d", 2) != null) {
            // The boolean is passed on as a byte, 1 for true and 0 for false.
            ASMUtils.getInterface("405f6298a5a9a8908b861bcefc34087d", 2).accessFunc(2, new Object[]{(byte) (isTravel ? 1 : 0)}, this);
            return;
        }
        this.isTravelParenting = isTravel;
    }

    @Override
    public void show() {
        if (ASMUtils.getInterface("405f6298a5a9a8908b861bcefc34087d", 3) != null) {
            ASMUtils.getInterface("405f6298a5a9a8908b861bcefc34087d", 3).accessFunc(3, new Object[]{}, this);
            return;
        }
        if (mView != null) {
            // A set drawable wins, then a color other than -1, then the platform toast_frame,
            // which is stored in mBackGround and reused on later shows.
            if (mBackGround != null) {
                mView.setBackground(mBackGround);
            } else if (mBackgroundColor != -1) {
                mView.setBackground(null);
                mView.setBackgroundColor(mBackgroundColor);
            } else {
                mBackGround = mContext.getResources().getDrawable(android.R.drawable.toast_frame);
                mView.setBackground(mBackGround);
            }

            // Starts fully transparent so the fade-in begins from nothing.
            mView.setAlpha(0.0f);
            mView.setVisibility(View.VISIBLE);
            // Cancels a hide still pending from an earlier show, so it cannot dismiss this one
            // early.
            mView.removeCallbacks(mHideRunnable);
            // An attached view is removed first, since WindowManager.addView fails for a view that
            // already has a parent.
            if (mView.getParent() != null) {
                mWM.removeView(mView);
            }
            // If adding fails, the method returns with no fade and no scheduled hide.
            try {
                mWM.addView(mView, mParams);
            } catch (Exception e) {
                return;
            }

            ObjectAnimator animator = ObjectAnimator.ofFloat(mView, "alpha", 0.0f, 1.0f);
            animator.setDuration(300);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (ASMUtils.getInterface("1c1c768dc19e030ba05e0f24384b7801", 1) != null) {
                        ASMUtils.getInterface("1c1c768dc19e030ba05e0f24384b7801", 1).accessFunc(1, new Object[]{animation}, this);
                        return;
                    }
                    mView.removeCallbacks(mHideRunnable);
                    // The runnable is kept in mHideRunnable so the next show can cancel exactly
                    // this one. The delay counts from the end of the 300 ms fade: an mDuration of
                    // 2000 waits 1700 ms, about 2000 ms on screen in all, and an mDuration of 300
                    // or less waits 3500 ms.
                    mView.postDelayed(mHideRunnable = new Runnable() {
                        @Override
                        public void run() {
                            if (ASMUtils.getInterface("bc70686c00e6d6f9dbadbb9448c0f11a", 1) != null) {
                                ASMUtils.getInterface("bc70686c00e6d6f9dbadbb9448c0f11a", 1).accessFunc(1, new Object[]{}, this);
                                return;
                            }
                            // Otherwise the HotelCustomToast version runs directly, bypassing this
                            // class's sliding override.
                            if(!isTravelParenting){
                                hideWithOutAnimation();
                            }else{
                                HotelInquireCustomToast.super.hideWithOutAnimation();
                            }
                        }
                    }, mDuration - 300> 0 ? mDuration - 300 : 3500);
                }
            });
        }
    }
    @Override
    public void hideWithOutAnimation() {
        if (ASMUtils.getInterface("405f6298a5a9a8908b861bcefc34087d", 4) != null) {
            ASMUtils.getInterface("405f6298a5a9a8908b861bcefc34087d", 4).accessFunc(4, new Object[]{}, this);
            return;
        }
        if (mView != null) {
            // Alpha is set back to full in case the fade-in was cut short, so the slide-out is
            // visible.
            mView.setAlpha(1.0f);
            // Slides 3000 px to the right over 1 s, then the view is removed from the window.
            ObjectAnimator animator = ObjectAnimator.ofFloat(mView, "translationX", mView.getTranslationX(), 3000f);
            animator.setDuration(1000);
            animator.setInterpolator(new LinearInterpolator());
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Removed only if still attached; the translation is reset so the next show
                    // starts at the normal position.
                    if (mView.getParent() != null) {
                        mWM.removeView(mView);
                    }
                    mView.setTranslationX(0f);
                }
            });
            animator.start();
        }
    }
}
