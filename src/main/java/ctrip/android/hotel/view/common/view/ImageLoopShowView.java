/*
 * Rotates a list of image URLs through two stacked HotelCornerImageView children by fading the
 * upper one out to reveal the lower one and then swapping their order. start resets all state,
 * loads the first two URLs, queues a delayed switch message and queues a show message on the
 * handler. Each switch fades the top view, advances currentIndex and loads the new current URL
 * into the bottom view. When the fade ends, the children swap and the next switch is queued. Show
 * messages report the current index, total and URL to the StateListener, and pausing, detaching
 * and restarting all act on the shared started, paused, animator and handler-queue state.
 */
package ctrip.android.hotel.view.common.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.view.common.widget.HotelCornerImageView;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 多张图片轮播 包含切换动画
 * 注1：默认不开启
 * 开启方法参考 start
 */
public class ImageLoopShowView extends RelativeLayout {


    /**
     * Set to true at the end of start and cleared by reset; only a null list returns before it is
     * set, so an empty list still counts as started.
     */
    private boolean started;
    /**
     * While true, scheduleNext queues nothing more; reset clears it.
     */
    private boolean paused;
    /**
     * Message codes the handler dispatches on; callers remove any pending message of the same code
     * before sending, so at most one of each stays queued.
     */
    private final int switchMessage = 1; // 切换到下一张图片
    private final int showMessage = 2; // 显示当前图片
    /**
     * Refilled with the elements of the list passed to start, and cleared on every start,
     * including one with a null list.
     */
    private final List<String> imageUrls = new ArrayList<>();
    /**
     * Delay in ms before a switch, counted from start or from the end of the previous fade; with
     * the 600 ms fade, one cycle takes about 2100 ms.
     */
    private int intervalMillis = 1500;
    /**
     * Zero-based index into imageUrls of the image being shown; it wraps to 0 after the last one.
     */
    private int currentIndex;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the view, so switches,
     * shows and listener callbacks all run on that thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // When ASMUtils.getInterface returns a handler for this key and index, the call goes
            // to its accessFunc and the body below is skipped; every method in this file opens
            // with the same check.
            if (ASMUtils.getInterface("aee7e83c9c1c21ab361972ca8a524b02", 1) != null) {
                ASMUtils.getInterface("aee7e83c9c1c21ab361972ca8a524b02", 1).accessFunc(1, new Object[] { msg }, this);
                return;
            }
            super.handleMessage(msg);
            switch (msg.what) {
                case switchMessage:
                    showNextImage();
                    break;
                case showMessage:
                    showCurrentImage();
                    break;
            }
        }
    };
    /**
     * May be null, in which case show messages do nothing.
     */
    private StateListener stateListener;
    /**
     * Shared by every displayImage call in this view.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .build();
    /**
     * Keeps the latest fade so reset can cancel it; each switch replaces it.
     */
    private ObjectAnimator animator;

    public ImageLoopShowView(Context context) {
        super(context);
        // Every constructor builds the two children at once, because the top and bottom getters
        // cast getChildAt(1) and getChildAt(0).
        initViews();
    }

    public ImageLoopShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ImageLoopShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public ImageLoopShowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public void setStateListener(StateListener stateListener) {
        if (ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 1) != null) {
            ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 1).accessFunc(1, new Object[] { stateListener }, this);
            return;
        }
        this.stateListener = stateListener;
    }

    /**
     * start调用即开启轮播
     */
    public void start(List<String> urls) {
        if (ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 2) != null) {
            ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 2).accessFunc(2, new Object[] { urls }, this);
            return;
        }
        // Cancels any fade, clears queued messages, rewinds the index and restores alpha, so a
        // restart inherits nothing from the previous run.
        reset();
        imageUrls.clear();
        if (urls == null) return;
        imageUrls.addAll(urls);
        loadInitialImages();
        scheduleNext();
        started = true;
        // This replaces the show message queued by reset; it is handled after the list has been
        // refilled, so the listener hears index 0 of the new list.
        sendShowMessage();
    }

    private void showCurrentImage() {
        if (ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 3) != null) {
            ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // Bounds are checked when the message is delivered, because the list may have been cleared
        // or refilled after the message was queued.
        if (imageUrls.isEmpty() || currentIndex < 0 || currentIndex >= imageUrls.size()) return;
        if (stateListener != null) {
            // For the second of three images this reports (1, 3, that URL).
            stateListener.onNewImageShow(currentIndex, imageUrls.size(), imageUrls.get(currentIndex));
        }
    }

    public boolean isStart() {
        if (ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 4) != null) {
            return (Boolean) ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 4).accessFunc(4, new Object[0], this);
        }
        return started;
    }

    public void setIsPause(boolean pause) {
        if (ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 5) != null) {
            ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 5).accessFunc(5, new Object[] { new Byte(pause ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        paused = pause;
        // Unpausing replaces any pending switch with a fresh full interval; pausing only sets the
        // flag, so a switch already queued still runs, and its fade end then queues nothing.
        if (!paused) scheduleNext();
    }

    public void setCornerRadius(int left, int right, int top, int bottom) {
        if (ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 6) != null) {
            ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 6).accessFunc(6, new Object[] { new Integer(left),new Integer(right),new Integer(top),new Integer(bottom) }, this);
            return;
        }
        // Both views get the same setting because they trade top and bottom roles on every cycle.
        getTopImageView().setCorners(left, right, top, bottom);
        getBottomImageView().setCorners(left, right, top, bottom);
    }

    public void setScaleType(ImageView.ScaleType type) {
        if (ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 7) != null) {
            ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 7).accessFunc(7, new Object[] { type }, this);
            return;
        }
        getTopImageView().setScaleType(type);
        getBottomImageView().setScaleType(type);
    }

    private void initViews() {
        if (ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 8) != null) {
            ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 8).accessFunc(8, new Object[0], this);
            return;
        }
        // The child added later is drawn above, so iv2 starts as the top view.
        HotelCornerImageView iv1 = new HotelCornerImageView(getContext());
        HotelCornerImageView iv2 = new HotelCornerImageView(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        addView(iv1, params);
        addView(iv2, params);
    }

    private HotelCornerImageView getTopImageView() {
        if (ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 9) != null) {
            return (HotelCornerImageView) ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 9).accessFunc(9, new Object[0], this);
        }
        // The top view is whichever child sits at index 1 right now; the fade end moves views
        // between indexes, so top and bottom are positions, not fixed objects.
        return (HotelCornerImageView) getChildAt(1);
    }

    private HotelCornerImageView getBottomImageView() {
        if (ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 10) != null) {
            return (HotelCornerImageView) ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 10).accessFunc(10, new Object[0], this);
        }
        return (HotelCornerImageView) getChildAt(0);
    }

    private void scheduleNext() {
        if (ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 11) != null) {
            ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 11).accessFunc(11, new Object[0], this);
            return;
        }
        if (paused) return;
        // With zero or one URL nothing rotates, and a single image stays shown.
        if (imageUrls.size() <= 1) return;
        Message msg = Message.obtain();
        msg.what = switchMessage;
        // Removing first keeps at most one switch queued, for example when unpausing while a
        // switch is still pending.
        handler.removeMessages(switchMessage);
        handler.sendMessageDelayed(msg, intervalMillis);
    }

    private void showNextImage() {
        if (ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 12) != null) {
            ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 12).accessFunc(12, new Object[0], this);
            return;
        }
        if (imageUrls.isEmpty()) return;
        // The top view fades to reveal the bottom one while the index advances and wraps: with 3
        // URLs, 2 becomes 3, which is not below 3, so it resets to 0.
        fadeOutView(getTopImageView());
        currentIndex++;
        if (currentIndex >= imageUrls.size()) currentIndex = 0;
        sendShowMessage();
        // On the first switch the bottom view already holds this URL from loadInitialImages; on
        // later switches it is the view faded out in the last cycle, and it receives the new URL
        // here.
        CtripImageLoader.getInstance().displayImage(imageUrls.get(currentIndex), getBottomImageView(), displayOptions);
    }

    private void fadeOutView(final HotelCornerImageView view) {
        if (ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 13) != null) {
            ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 13).accessFunc(13, new Object[] { view }, this);
            return;
        }
        animator = new ObjectAnimator();
        // 600 ms from full opacity to transparent, slowing toward the end.
        animator.setDuration(300 * 2);
        animator.setFloatValues(1, 0);
        animator.setTarget(view);
        // Each animated value is written to the target view's alpha here, and only Float values
        // are applied.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (ASMUtils.getInterface("11bcfb0875cc6ab299d747097650db0a", 1) != null) {
                    ASMUtils.getInterface("11bcfb0875cc6ab299d747097650db0a", 1).accessFunc(1, new Object[] { animation }, this);
                    return;
                }
                if (animation == null) return;
                Object value = animation.getAnimatedValue();
                if (value instanceof Float) {
                    float floatValue = (float) value;
                    view.setAlpha(floatValue);
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (ASMUtils.getInterface("daf8f39519d3536bb1f8d1500aa3d65a", 1) != null) {
                    ASMUtils.getInterface("daf8f39519d3536bb1f8d1500aa3d65a", 1).accessFunc(1, new Object[] { animation }, this);
                    return;
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (ASMUtils.getInterface("daf8f39519d3536bb1f8d1500aa3d65a", 2) != null) {
                    ASMUtils.getInterface("daf8f39519d3536bb1f8d1500aa3d65a", 2).accessFunc(2, new Object[] { animation }, this);
                    return;
                }
                // The faded view moves from index 1 to index 0, under the other view. Its alpha
                // goes back to 1 so it shows when uncovered next time, and only then is the next
                // switch queued.
                HotelCornerImageView topView = getTopImageView();
                removeView(topView);
                addView(topView, 0);
                setImageViewOpaque(topView);
                scheduleNext();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (ASMUtils.getInterface("daf8f39519d3536bb1f8d1500aa3d65a", 3) != null) {
                    ASMUtils.getInterface("daf8f39519d3536bb1f8d1500aa3d65a", 3).accessFunc(3, new Object[] { animation }, this);
                    return;
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (ASMUtils.getInterface("daf8f39519d3536bb1f8d1500aa3d65a", 4) != null) {
                    ASMUtils.getInterface("daf8f39519d3536bb1f8d1500aa3d65a", 4).accessFunc(4, new Object[] { animation }, this);
                    return;
                }
            }
        });
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 14) != null) {
            ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 14).accessFunc(14, new Object[0], this);
            return;
        }
        // Cancels the fade and clears the handler queue so no switch runs after detach; reset does
        // leave one fresh show message queued.
        reset();
        super.onDetachedFromWindow();
    }

    private void reset() {
        if (ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 15) != null) {
            ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 15).accessFunc(15, new Object[0], this);
            return;
        }
        // imageUrls is not touched here; only start replaces it.
        started = false;
        paused = false;
        // Cancelling ends the fade, whose end listener queues a switch, so the queue is cleared
        // after it.
        if (animator != null) animator.cancel();
        handler.removeCallbacksAndMessages(null);
        currentIndex = 0;
        // The listener hears index 0 once the message is handled.
        sendShowMessage();
        // Both views are made opaque because a cancelled fade can leave the top view partly or
        // fully transparent.
        setImageViewOpaque(getTopImageView());
        setImageViewOpaque(getBottomImageView());
    }

    private void loadInitialImages() {
        if (ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 16) != null) {
            ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 16).accessFunc(16, new Object[0], this);
            return;
        }
        // The first URL goes to the visible top view, and the second is preloaded into the bottom
        // view so the first fade reveals it.
        if (imageUrls.size() > 0) {
            CtripImageLoader.getInstance().displayImage(imageUrls.get(0), getTopImageView(), displayOptions);
        }
        if (imageUrls.size() > 1) {
            CtripImageLoader.getInstance().displayImage(imageUrls.get(1), getBottomImageView(), displayOptions);
        }
    }

    private void setImageViewOpaque(ImageView imageView) {
        if (ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 17) != null) {
            ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 17).accessFunc(17, new Object[] { imageView }, this);
            return;
        }
        if (imageView == null) return;
        imageView.setAlpha(1F);
    }

    private void sendShowMessage() {
        if (ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 18) != null) {
            ASMUtils.getInterface("04f2ea583ca5bcb2c5490d2b67d3ecef", 18).accessFunc(18, new Object[0], this);
            return;
        }
        // Removing any pending show first collapses repeated calls into one callback.
        handler.removeMessages(showMessage);
        handler.sendEmptyMessage(showMessage);
    }

    /**
     * Called on the handler's thread each time a show message is handled with a valid index.
     */
    public interface StateListener {
        /**
         * @param currentIndex   从0开始
         * @param total          当前总图片数
         */
        void onNewImageShow(int currentIndex, int total, String currentImgUrl);
    }
}
