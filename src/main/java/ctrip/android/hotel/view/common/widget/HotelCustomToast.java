package ctrip.android.hotel.view.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import com.miderel.patchdispatcher.ASMUtils;

public class HotelCustomToast {
    /**
     * These match the literal 300 ms fades and 3500 ms fallback delay used in show and hide.
     */
    public static final int DEFAULT_ANIMATION_DURATION = 300;
    public static final int DEFAULT_DURATION = 3500;
    /**
     * Marks mBackgroundColor as unset; -1 is also 0xFFFFFFFF, opaque white, so white passed to
     * setBackGroudColor counts as unset and show falls back to a drawable.
     */
    public static final int ILLEGEL_COLOR = -1;
    /**
     * Window offsets from the gravity edge, copied into mParams by initLayoutParams and
     * setGravity.
     */
    int offsetX;
    int offsetY;
    public Drawable mBackGround;
    public int mBackgroundColor = -1;
    public Context mContext;
    /**
     * Total display time in ms, fade-in included; it stays 0 until setDuration, and then show uses
     * the 3500 ms fallback.
     */
    public long mDuration;
    public int mGravity = Gravity.CENTER;
    /**
     * Filled once in initLayoutParams and passed to every addView, so changes from setGravity
     * apply when show adds the view again.
     */
    public final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
    public View mView;
    public WindowManager mWM;
    /**
     * Set only in initLayoutParams; setGravity resolves start and end against this stored value.
     */
    public int layoutDirection = 0;
    /**
     * Last posted auto-hide task, kept so show and the fade-end callback can cancel it before
     * posting another.
     */
    protected Runnable mHideRunnable;

    public HotelCustomToast(Context context, View view) {
        this.mContext = context;
        this.mView = view;
        this.initLayoutParams();
    }

    /**
     * Runs from the constructor, so the offsets are still 0 and the gravity is the initial value.
     * Before JELLY_BEAN_MR1 layoutDirection stays 0. Absolute gravity resolves start and end to left and
     * right for that direction.
     */
    private void initLayoutParams() {
        if (ASMUtils.getInterface("b200e90d0e94a9e21058c76848804be5", 1) != null) {
            ASMUtils.getInterface("b200e90d0e94a9e21058c76848804be5", 1)
                    .accessFunc(1, new Object[]{}, this);
        } else {
            this.mWM = (WindowManager) this.mContext.getSystemService(Context.WINDOW_SERVICE);
            Configuration configuration = this.mView.getContext().getResources().getConfiguration();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                this.layoutDirection = configuration.getLayoutDirection();
            }
            // Example: the initial CENTER (0x11) has no start or end bits, so it resolves to 0x11
            // unchanged.
            int absoluteGravity = Gravity.getAbsoluteGravity(this.mGravity, this.layoutDirection);
            this.mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            this.mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            this.mParams.format = PixelFormat.TRANSLUCENT;
            this.mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
            this.mParams.setTitle("Toast");
            // The screen stays on while the window is up, and the window never takes key focus, so
            // keys keep going to the window beneath.
            this.mParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            this.mParams.gravity = absoluteGravity;
            this.mParams.x = this.offsetX;
            this.mParams.y = this.offsetY;
            // Weights are set only when gravity carries all the fill bits; for CENTER, 0x11 & 0x07
            // is 0x01 and 0x11 & 0x70 is 0x10, so both weights stay 0.
            if ((absoluteGravity & Gravity.FILL_HORIZONTAL) == Gravity.FILL_HORIZONTAL) {
                this.mParams.horizontalWeight = 1.0F;
            }

            if ((absoluteGravity & Gravity.FILL_VERTICAL) == Gravity.FILL_VERTICAL) {
                this.mParams.verticalWeight = 1.0F;
            }

            this.mParams.packageName = this.mView.getContext().getPackageName();
        }
    }

    public void show() {
        if (ASMUtils.getInterface("b200e90d0e94a9e21058c76848804be5", 2) != null) {
            ASMUtils.getInterface("b200e90d0e94a9e21058c76848804be5", 2)
                    .accessFunc(2, new Object[]{}, this);
        } else if (this.mView != null) {
            // Background order: a set drawable first, then a color other than -1, else the
            // platform toast_frame, which is then kept in mBackGround for later calls.
            if (this.mBackGround != null) {
                this.mView.setBackground(this.mBackGround);
            } else if (this.mBackgroundColor != -1) {
                this.mView.setBackground((Drawable) null);
                this.mView.setBackgroundColor(this.mBackgroundColor);
            } else {
                this.mBackGround = this.mContext.getResources().getDrawable(android.R.drawable.toast_frame);
                this.mView.setBackground(this.mBackGround);
            }

            // The view starts transparent for the fade, and any pending auto-hide is dropped so an
            // earlier timer cannot remove this new showing.
            this.mView.setAlpha(0.0F);
            this.mView.setVisibility(View.VISIBLE);
            this.mView.removeCallbacks(this.mHideRunnable);
            // An attached view is removed first so addView takes the current mParams instead of
            // failing on a view that is already added.
            if (this.mView.getParent() != null) {
                this.mWM.removeView(this.mView);
            }

            // If the window manager refuses the view, show stops silently with no fade and no
            // timer.
            try {
                this.mWM.addView(this.mView, this.mParams);
            } catch (Exception e) {
                return;
            }

            ObjectAnimator animator = ObjectAnimator
                    .ofFloat(this.mView, "alpha", new float[]{0.0F, 1.0F});
            animator.setDuration(300L);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
            animator.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animation) {
                    if (ASMUtils
                            .getInterface("b6229245c3ffd36b591f7fef93662547", 1) != null) {
                        ASMUtils.getInterface("b6229245c3ffd36b591f7fef93662547", 1)
                                .accessFunc(1, new Object[]{animation}, this);
                    } else {
                        HotelCustomToast.this.mView.removeCallbacks(HotelCustomToast.this.mHideRunnable);
                        // The delay covers the rest of mDuration after the 300 ms fade: 2000 gives
                        // 1700 ms, while 300 or less, the unset 0 included, gives 3500 ms.
                        HotelCustomToast.this.mView
                                .postDelayed(HotelCustomToast.this.mHideRunnable = new Runnable() {
                                    public void run() {
                                        if (ASMUtils.getInterface("4d48d1d3651774c987ffa869b91f3c75",
                                                1) != null) {
                                            ASMUtils.getInterface("4d48d1d3651774c987ffa869b91f3c75",
                                                    1).accessFunc(1, new Object[0], this);
                                        } else {
                                            HotelCustomToast.this.hideWithOutAnimation();
                                        }
                                    }
                                }, HotelCustomToast.this.mDuration - 300L > 0L ? HotelCustomToast.this.mDuration - 300L : 3500L);
                    }
                }
            });
        }
    }

    /**
     * Fades out over 300 ms and removes the view at the end only if it is still attached; a
     * pending auto-hide task is not cancelled, and when it runs it finds no parent and skips the
     * removal.
     */
    public void hide() {
        if (ASMUtils.getInterface("b200e90d0e94a9e21058c76848804be5", 3) != null) {
            ASMUtils.getInterface("b200e90d0e94a9e21058c76848804be5", 3)
                    .accessFunc(3, new Object[]{}, this);
        } else if (this.mView != null) {
            this.mView.setAlpha(1.0F);
            ObjectAnimator animator = ObjectAnimator
                    .ofFloat(this.mView, "alpha", new float[]{1.0F, 0.0F});
            animator.setDuration(300L);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
            animator.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animation) {
                    if (ASMUtils
                            .getInterface("eba5ec847cfc4ba9ae3c16de9d106ca0", 1) != null) {
                        ASMUtils.getInterface("eba5ec847cfc4ba9ae3c16de9d106ca0", 1)
                                .accessFunc(1, new Object[]{animation}, this);
                    } else {
                        if (HotelCustomToast.this.mView.getParent() != null) {
                            HotelCustomToast.this.mWM.removeView(HotelCustomToast.this.mView);
                        }
                    }
                }
            });
        }
    }

    /**
     * Removes the view at once when attached and marks it GONE; any exception from the window
     * manager is swallowed, so a repeat call or a call after hide changes nothing.
     */
    public void hideWithOutAnimation() {
        if (ASMUtils.getInterface("b200e90d0e94a9e21058c76848804be5", 4) != null) {
            ASMUtils.getInterface("b200e90d0e94a9e21058c76848804be5", 4)
                    .accessFunc(4, new Object[]{}, this);
        } else {
            if (this.mView != null) {
                try {
                    if (this.mView.getParent() != null) {
                        this.mView.setVisibility(View.GONE);
                        this.mWM.removeView(this.mView);
                    }
                } catch (Exception e) {
                }

            }
        }
    }

    /**
     * Negative gravity is ignored. The gravity is stored already resolved for the layoutDirection
     * captured at construction and written straight into mParams, so it applies from the next
     * show, and a view already on screen keeps its old place.
     */
    public void setGravity(int gravity, int x, int y) {
        if (ASMUtils.getInterface("b200e90d0e94a9e21058c76848804be5", 5) != null) {
            ASMUtils.getInterface("b200e90d0e94a9e21058c76848804be5", 5)
                    .accessFunc(5, new Object[]{gravity, x, y}, this);
        } else {
            if (gravity >= 0 && this.mParams != null) {
                this.mGravity = Gravity.getAbsoluteGravity(gravity, this.layoutDirection);
                this.offsetX = x;
                this.offsetY = y;
                this.mParams.gravity = this.mGravity;
                this.mParams.x = this.offsetX;
                this.mParams.y = this.offsetY;
            }

        }
    }

    /**
     * Read only when the fade-in ends, so a change made after show but before that moment still
     * counts.
     */
    public void setDuration(int duration) {
        if (ASMUtils.getInterface("b200e90d0e94a9e21058c76848804be5", 6) != null) {
            ASMUtils.getInterface("b200e90d0e94a9e21058c76848804be5", 6)
                    .accessFunc(6, new Object[]{duration}, this);
        } else {
            this.mDuration = (long) duration;
        }
    }

    /**
     * Resource id 0 is ignored, leaving any earlier drawable; the drawable is loaded now but
     * applied by the next show.
     */
    public void setBackGroundDrawable(int resId) {
        if (ASMUtils.getInterface("b200e90d0e94a9e21058c76848804be5", 7) != null) {
            ASMUtils.getInterface("b200e90d0e94a9e21058c76848804be5", 7)
                    .accessFunc(7, new Object[]{resId}, this);
        } else {
            if (resId != 0) {
                this.mBackGround = this.mContext.getResources().getDrawable(resId);
            }

        }
    }

    /**
     * Null is ignored, so this cannot clear a drawable once set, and while mBackGround is non-null
     * show uses it ahead of any color.
     */
    public void setBackGroundDrawable(Drawable drawable) {
        if (ASMUtils.getInterface("b200e90d0e94a9e21058c76848804be5", 8) != null) {
            ASMUtils.getInterface("b200e90d0e94a9e21058c76848804be5", 8)
                    .accessFunc(8, new Object[]{drawable}, this);
        } else {
            if (drawable != null) {
                this.mBackGround = drawable;
            }

        }
    }

    /**
     * show uses this only while no drawable is set, and -1 counts as no color.
     */
    public void setBackGroudColor(int color) {
        if (ASMUtils.getInterface("b200e90d0e94a9e21058c76848804be5", 9) != null) {
            ASMUtils.getInterface("b200e90d0e94a9e21058c76848804be5", 9)
                    .accessFunc(9, new Object[]{color}, this);
        } else {
            this.mBackgroundColor = color;
        }
    }
}
