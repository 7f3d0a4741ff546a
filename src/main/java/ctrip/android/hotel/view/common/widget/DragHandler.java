/*
 * Turns a vertical touch drag on an attached ViewGroup into a pull offset, shown by scrolling the
 * target to the negative of that offset. Each event is meant to go through dispatchTouchEvent,
 * then onTouchEvent, then postDispatchTouchEvent: the first records the position and a direction,
 * the second adds the damped vertical increment to pullDistance and notifies the listener, and the
 * third moves the reference point to the current position. On ACTION_UP the offset animates to
 * waitingDistance if it reached effectDistance, otherwise to 0, and a delayed restore then brings
 * it back to 0. Every offset change goes through updatePullDistance, so the listener sees each old
 * and new value.
 */
package ctrip.android.hotel.view.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.miderel.patchdispatcher.ASMUtils;

public class DragHandler {
    /**
     * Direction codes for the latest movement; because startX and startY move after each event,
     * they describe the step since the previous event rather than the whole gesture.
     */
    public static final int STATE_UNKNOWN = 0;
    public static final int STATE_MOVE_NORTH = 1;
    public static final int STATE_MOVE_EAST = 2;
    public static final int STATE_MOVE_SOUTH = 3;
    public static final int STATE_MOVE_WEST = 4;
    /**
     * Pull distance at or above which the pull counts as effected.
     */
    private int effectDistance;
    /**
     * Offset the release animation settles at when the pull was effected.
     */
    private int waitingDistance;
    /**
     * Delay in milliseconds before the automatic restore; a negative value turns it off.
     */
    private int waitingTime;
    private int state;
    /**
     * Current offset in pixels; the target is always scrolled to its negative.
     */
    private int pullDistance;
    private float startX;
    private float startY;
    private float currentX;
    private float currentY;
    private final int animDuration = 500;
    private Interpolator pullInterpolator;
    private Interpolator restoreInterpolator;
    private Interpolator mappingInterpolator;
    private ViewGroup target;
    private ValueAnimator pullAnimator;
    private ValueAnimator restoreAnimator;
    private OnPullStateListener listener;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; restoreState does nothing while it
     * is set.
     */
    private boolean touching;
    /**
     * Last effected state reported to the listener, also passed to onPullReleased.
     */
    private boolean pullEffected = false;
    /**
     * Reset on each ACTION_DOWN so onPullStarted fires once per gesture.
     */
    private boolean pullStarted = false;

    public DragHandler() {
        state = STATE_UNKNOWN;
        waitingTime = 0;
        pullInterpolator = new DecelerateInterpolator();
        restoreInterpolator = new DecelerateInterpolator();
        mappingInterpolator = new DecelerateInterpolator();
    }

    public DragHandler configEffectDistance(int distance) {
        // Returns this so the config calls can be chained after newInstance.
        if (ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 1) != null) {
            return ((DragHandler) ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 1).accessFunc(1, new Object[]{new Integer(distance)}, this));
        } else {
            effectDistance = distance;
            return this;
        }
    }

    private void log(Object o) {
        if (ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 2) != null) {
            ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 2).accessFunc(2, new Object[]{o}, this);
        }
    }

    public DragHandler configWaitingDistance(int distance) {
        if (ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 3) != null) {
            return ((DragHandler) ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 3).accessFunc(3, new Object[]{new Integer(distance)}, this));
        } else {
            waitingDistance = distance;
            return this;
        }
    }

    public DragHandler configWaitingTime(int millis) {
        if (ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 4) != null) {
            return ((DragHandler) ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 4).accessFunc(4, new Object[]{new Integer(millis)}, this));
        } else {
            waitingTime = millis;
            return this;
        }
    }

    /**
     * Must be called before any touch handling, since onTouchEvent and the animations call
     * setScrollY and getMeasuredHeight on the target.
     */
    public void attach(ViewGroup target) {
        if (ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 5) != null) {
            ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 5).accessFunc(5, new Object[]{target}, this);
            return;
        } else {
            this.target = target;
        }
    }

    public static DragHandler newInstance() {
        if (ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 6) != null) {
            return ((DragHandler) ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 6).accessFunc(6, new Object[0], null));
        } else {
            return new DragHandler();
        }
    }

    /**
     * Returns false unless forwarded, which keeps the offset from going below zero in
     * onTouchEvent; being protected, a subclass can override it to allow that.
     */
    protected boolean isPullAllowed(MotionEvent event) {
        if (ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 14) != null) {
            return (boolean) ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 14).accessFunc(14, new Object[]{event}, this);
        } else {
            return false;
        }
    }

    /**
     * The int cast truncates toward zero, so a move of 12.7 pixels gives 12 and -0.6 gives 0.
     */
    public int getDeltaY() {
        if (ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 7) != null) {
            return (int) ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 7).accessFunc(7, new Object[0], this);
        } else {
            return (int) (currentY - startY);
        }
    }

    public void dispatchTouchEvent(MotionEvent event) {
        if (ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 8) != null) {
            ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 8).accessFunc(8, new Object[]{event}, this);
            return;
        } else {
            // Read before the switch, so on ACTION_DOWN the start point equals the current point
            // and both deltas are zero.
            currentX = event.getX();
            currentY = event.getY();
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    startX = currentX;
                    startY = currentY;
                    pullEffected = false;
                    pullStarted = false;
                    touching = true;
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    touching = false;
                    break;
            }
            // Squared differences compare the size of each axis move without signs or a square
            // root.
            float deltaX = squaredDiff(currentX, startX);
            float deltaY = squaredDiff(currentY, startY);
            if (deltaX > deltaY) {
                // For example, start (100, 100) and current (130, 110) give 900 against 100, so
                // the state is STATE_MOVE_EAST.
                state = currentX > startX ? STATE_MOVE_EAST : STATE_MOVE_WEST;
            } else if (deltaX < deltaY) {
                float moveY = currentY - startY;
                // A vertical move must exceed 10 pixels either way; a step of, say, 5 pixels
                // leaves state at whatever the previous event set.
                if (moveY > 10) {
                    state = STATE_MOVE_SOUTH;
                } else {
                    moveY = startY - currentY;
                    if (moveY > 10) {
                        state = STATE_MOVE_NORTH;
                    }
                }
            } else {
                // Reached when both squares are equal, including no movement at all.
                state = STATE_UNKNOWN;
            }
        }
    }

    private float squaredDiff(float a, float b) {
        if (ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 9) != null) {
            return (float) ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 9).accessFunc(9, new Object[]{new Float(a), new Float(b)}, this);
        } else {
            float f = a - b;
            return f * f;
        }
    }

    /**
     * Moving the start point here makes the next getDeltaY an increment since the previous event,
     * which onTouchEvent adds to the accumulated pullDistance. On release or cancel a restore
     * starts unless a restore or release animation is already running.
     */
    public void postDispatchTouchEvent(MotionEvent event) {
        if (ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 10) != null) {
            ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 10).accessFunc(10, new Object[]{event}, this);
            return;
        } else {
            startX = event.getX();
            startY = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // On ACTION_UP, onTouchEvent has already started pullAnimator, so this branch
                    // is skipped and the release animation's end schedules the restore instead; it
                    // acts on cancel or when no release animation ran.
                    if ((restoreAnimator == null || !restoreAnimator.isRunning())
                            && (pullAnimator == null || !pullAnimator.isStarted())) {
                        restoreState();
                    }
                    break;
            }
        }
    }

    public int getState() {
        if (ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 11) != null) {
            return (int) ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 11).accessFunc(11, new Object[0], this);
        } else {
            return state;
        }
    }

    /**
     * The listener is called even when old and new are equal.
     */
    private void updatePullDistance(int old, int now) {
        if (ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 12) != null) {
            ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 12).accessFunc(12, new Object[]{new Integer(old), new Integer(now)}, this);
            return;
        } else {
            pullDistance = now;
            if (listener != null) {
                listener.onPullDistanceChanged(old, pullDistance);
            }
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 13) != null) {
            return (boolean) ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 13).accessFunc(13, new Object[]{event}, this);
        }
        // An increment since the previous event, because postDispatchTouchEvent moved the start
        // point to that event's position.
        float delta = getDeltaY();
        log("onTouchEvent:delta:" + delta);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Cancelling the release animation lets a new gesture continue from the current
            // offset, and cancelAnimator removes its end listener so no restore is scheduled or
            // release reported.
            cancelPullAnimation();
        }


        if (!pullStarted) {
            pullStarted = true;
            if (listener != null) {
                listener.onPullStarted(pullDistance);
            }
        }

        // The raw increment is damped by getMappedDistance before it is added to the running
        // offset.
        int offset = pullDistance + getMappedDistance(delta);
        // With isPullAllowed returning false, dragging back up clamps the offset at 0 instead of
        // scrolling the target the other way.
        if (offset <= 0 && !isPullAllowed(event)) {
            offset = 0;
        }
        updatePullDistance(pullDistance, offset);
        boolean pullEffected = pullDistance >= effectDistance;
        // Notifies on every event while below the threshold and on the first event at or above it,
        // but not again while the pull stays above it.
        if (!this.pullEffected || !pullEffected) {
            this.pullEffected = pullEffected;
            if (listener != null) {
                listener.onPullEffected(pullEffected, pullDistance);
            }
        }
        // A negative scrollY shifts the target's content down by pullDistance pixels.
        target.setScrollY(-pullDistance);
        log("scroll y:" + pullDistance);

        if (event.getAction() == MotionEvent.ACTION_UP) {
            startReleaseAnimation();
        }
        return true;
    }

    private void startReleaseAnimation() {
        if (ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 15) != null) {
            ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 15).accessFunc(15, new Object[0], this);
            return;
        } else {
            float offset = pullDistance;
            boolean pullEffected = offset >= effectDistance;
            log("onUpEvent: offset=" + offset + ",mEffectDistance =" + effectDistance + ",mWaitingDistance=" + waitingDistance);
            // For example, with effectDistance 100 and waitingDistance 60, a pull of 130 animates
            // 130 to 60 and a pull of 80 animates 80 to 0, each over animDuration, 500 ms.
            int dst = pullEffected ? waitingDistance : 0;
            pullAnimator = ValueAnimator.ofInt(pullDistance, dst);
            pullAnimator.setDuration(animDuration);
            pullAnimator.start();
            pullAnimator.setInterpolator(pullInterpolator);
            pullAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (ASMUtils.getInterface("29da8fcbbca498673afcbf76455f4f00", 1) != null) {
                        ASMUtils.getInterface("29da8fcbbca498673afcbf76455f4f00", 1).accessFunc(1, new Object[]{animation}, this);
                        return;
                    } else {
                        int p = pullDistance;
                        int value = (int) animation.getAnimatedValue();
                        // Each frame goes through updatePullDistance so the listener sees every
                        // step of the animation.
                        updatePullDistance(p, value);
                        target.setScrollY(-pullDistance);
                    }
                }
            });
            pullAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (ASMUtils.getInterface("c0c374ea493240a914df6c0ca8dd3b1e", 1) != null) {
                        ASMUtils.getInterface("c0c374ea493240a914df6c0ca8dd3b1e", 1).accessFunc(1, new Object[]{animation}, this);
                        return;
                    } else {
                        super.onAnimationEnd(animation);
                        // Reached only when the animation finishes on its own; cancelAnimator
                        // strips this listener before cancelling.
                        scheduleRestore();
                        if (listener != null) {
                            listener.onPullReleased(pullEffected, pullDistance);
                        }
                    }
                }
            });
        }
    }

    public void setOnPullStateListener(OnPullStateListener listener) {
        if (ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 16) != null) {
            ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 16).accessFunc(16, new Object[]{listener}, this);
            return;
        } else {
            this.listener = listener;
        }
    }

    private void scheduleRestore() {
        if (ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 17) != null) {
            ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 17).accessFunc(17, new Object[0], this);
            return;
        } else {
            // A waitingTime of 0 still posts the restore rather than running it inline.
            if (waitingTime >= 0) {
                handler.postDelayed(restoreRunnable, waitingTime);
            }
        }
    }

    public void onDetach() {
        if (ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 18) != null) {
            ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 18).accessFunc(18, new Object[0], this);
            return;
        } else {
            // Drops a pending restore so it cannot run after detach; animators already running are
            // not touched here.
            handler.removeCallbacks(restoreRunnable);
        }
    }

    public void restoreState() {
        if (ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 19) != null) {
            ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 19).accessFunc(19, new Object[0], this);
            return;
        } else {
            // Removing the pending runnable first means a scheduled restore and a direct call
            // cannot both start an animation.
            handler.removeCallbacks(restoreRunnable);
            int p = pullDistance;
            // Skipped when the offset is already 0 or a finger is still down.
            if (p != 0 && !touching) {
                restoreAnimator = ValueAnimator.ofInt(pullDistance, 0);
                restoreAnimator.setDuration(animDuration);
                restoreAnimator.setInterpolator(restoreInterpolator);
                restoreAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (ASMUtils.getInterface("925fd40a0ca1795fdd68ace9653ace19", 1) != null) {
                            ASMUtils.getInterface("925fd40a0ca1795fdd68ace9653ace19", 1).accessFunc(1, new Object[]{animation}, this);
                            return;
                        } else {
                            int p = pullDistance;
                            int value = (int) animation.getAnimatedValue();
                            updatePullDistance(p, value);
                            target.setScrollY(-pullDistance);
                        }
                    }
                });
                restoreAnimator.start();
            }
        }
    }

    private void cancelPullAnimation() {
        if (ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 20) != null) {
            ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 20).accessFunc(20, new Object[0], this);
            return;
        } else {
            cancelAnimator(pullAnimator);
        }
    }

    private void cancelAnimator(ValueAnimator animator) {
        if (ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 21) != null) {
            ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 21).accessFunc(21, new Object[]{animator}, this);
            return;
        } else {
            if (animator != null) {
                // Listeners are removed before cancel because cancel still delivers
                // onAnimationEnd, which would otherwise schedule a restore and report a release.
                animator.removeAllUpdateListeners();
                animator.removeAllListeners();
                animator.cancel();
            }
        }
    }

    /**
     * Posted by scheduleRestore and removed by restoreState and onDetach.
     */
    private Runnable restoreRunnable = new Runnable() {
        @Override
        public void run() {
            if (ASMUtils.getInterface("a4d8beb0a61711442a2b60f070e21aed", 1) != null) {
                ASMUtils.getInterface("a4d8beb0a61711442a2b60f070e21aed", 1).accessFunc(1, new Object[0], this);
            } else {
                restoreState();
            }
        }
    };

    /**
     * A no-argument Handler binds to the Looper of the thread that creates this object, so that
     * thread needs one.
     */
    private Handler handler = new Handler();

    private int getMappedDistance(float delta) {
        if (ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 22) != null) {
            return (int) ASMUtils.getInterface("7bae69f0f8fba839003cdcf9d1370c2a", 22).accessFunc(22, new Object[]{new Float(delta)}, this);
        } else {
            // Uses at least 1 so the damping at rest is computed from a small positive offset.
            int o = pullDistance == 0 ? 1 : pullDistance;
            // p falls as the offset grows and reaches 0 at three quarters of the measured height.
            // With a height of 400 and DecelerateInterpolator's default 1-(1-p)^2, an offset of
            // 150 gives p 0.5 and ratio 0.75, so a 20-pixel step adds 15; at an offset of 300 the
            // ratio is 0 and the step adds nothing.
            float p = 1 - ((o) / (target.getMeasuredHeight() * 0.75f));
            float ratio = mappingInterpolator.getInterpolation(p);
            int distance = (int) (ratio * delta);
            log("getMappedDistance current:" + o + ",input:" + p + ",ratio:" + ratio + ",result:" + distance);
            return distance;
        }
    }

    /**
     * Each callback does nothing locally unless forwarded, so a listener can extend this and
     * override only the callbacks it needs.
     */
    public static class OnPullStateListenerAdapter implements OnPullStateListener {
        @Override
        public void onPullStarted(int offset) {
            if (ASMUtils.getInterface("9bcf1dc9f9b87ece5f43668f3c6b4f3d", 1) != null) {
                ASMUtils.getInterface("9bcf1dc9f9b87ece5f43668f3c6b4f3d", 1).accessFunc(1, new Object[]{new Integer(offset)}, this);
            }
        }

        @Override
        public void onPullEffected(boolean effected, int offset) {
            if (ASMUtils.getInterface("9bcf1dc9f9b87ece5f43668f3c6b4f3d", 2) != null) {
                ASMUtils.getInterface("9bcf1dc9f9b87ece5f43668f3c6b4f3d", 2).accessFunc(2, new Object[]{new Byte(effected ? (byte) 1 : (byte) 0), new Integer(offset)}, this);
            }
        }

        @Override
        public void onPullReleased(boolean effected, int offset) {
            if (ASMUtils.getInterface("9bcf1dc9f9b87ece5f43668f3c6b4f3d", 3) != null) {
                ASMUtils.getInterface("9bcf1dc9f9b87ece5f43668f3c6b4f3d", 3).accessFunc(3, new Object[]{new Byte(effected ? (byte) 1 : (byte) 0), new Integer(offset)}, this);
            }
        }

        @Override
        public void onPullDistanceChanged(int oldDistance, int newDistance) {
            if (ASMUtils.getInterface("9bcf1dc9f9b87ece5f43668f3c6b4f3d", 4) != null) {
                ASMUtils.getInterface("9bcf1dc9f9b87ece5f43668f3c6b4f3d", 4).accessFunc(4, new Object[]{new Integer(oldDistance), new Integer(newDistance)}, this);
            }
        }
    }

    /**
     * onPullStarted fires once per gesture, onPullEffected when the threshold state is reported,
     * onPullReleased after the release animation ends, and onPullDistanceChanged on every offset
     * update.
     */
    public interface OnPullStateListener {

        void onPullStarted(int offset);

        void onPullEffected(boolean effected, int offset);

        void onPullReleased(boolean effected, int offset);

        void onPullDistanceChanged(int oldDistance, int newDistance);
    }

}
