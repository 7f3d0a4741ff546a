/*
 * Moves an anchor view up and down as a RecyclerView scrolls. setAnchorView builds two
 * SlideAnimator instances for the view: one animates translationY from minus its height to 0, the
 * other from 0 to minus its height. onScrolled sums dy since the last drag began, and
 * onScrollStateChanged resets that sum. Once the sum passes twice the touch slop, a negative sum
 * runs the first slider and a positive one runs the second. Each method first asks
 * ASMUtils.getInterface for its key and index; when an object comes back, it hands the call and
 * its arguments to accessFunc and returns.
 */
package ctrip.android.hotel.view.UI.image.gallery;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.view.UI.image.gallery.fragment.ImageCategoryBaseFragmentNew;
import ctrip.base.ui.vlayout.VirtualLayoutManager;

public class GalleryScrollListener extends RecyclerView.OnScrollListener {

    private SlideAnimator headerSlider;
    private SlideAnimator footerSlider;

    /**
     * Sum of dy since the last drag started; its sign picks which slider runs and its size is
     * checked against the tolerance.
     */
    private int scrollOffset;
    /**
     * View both sliders move; it can become null while the sliders still hold the previous view,
     * because updateSliders ignores a null view.
     */
    private View anchorView;

    /**
     * Hands this listener to the fragment through setParentScrollListener; a null fragment is
     * ignored.
     */
    public void bindFragment(ImageCategoryBaseFragmentNew f) {
        if (ASMUtils.getInterface("d4fd89b05f468ece2387b288a2dc18ec", 1) != null) {
            ASMUtils.getInterface("d4fd89b05f468ece2387b288a2dc18ec", 1).accessFunc(1, new Object[]{f}, this);
            return;
        }
        if (f != null) {
            f.setParentScrollListener(this);
        }
    }

    public void setAnchorView(View anchorView) {
        if (ASMUtils.getInterface("d4fd89b05f468ece2387b288a2dc18ec", 2) != null) {
            ASMUtils.getInterface("d4fd89b05f468ece2387b288a2dc18ec", 2).accessFunc(2, new Object[]{anchorView}, this);
            return;
        }
        // Runs before the field is assigned so updateSliders can compare the new view with the one
        // it replaces.
        updateSliders(anchorView, this.anchorView);
        this.anchorView = anchorView;
    }

    private void updateSliders(View anchorView, View oldView) {
        if (ASMUtils.getInterface("d4fd89b05f468ece2387b288a2dc18ec", 3) != null) {
            ASMUtils.getInterface("d4fd89b05f468ece2387b288a2dc18ec", 3).accessFunc(3, new Object[]{anchorView, oldView}, this);
            return;
        }
        // A repeated view keeps the existing sliders and their animators; a null view leaves the
        // old sliders in place.
        if (anchorView == null || oldView == anchorView) {
            return;
        }
        headerSlider = new SlideAnimator(anchorView, true);
        footerSlider = new SlideAnimator(anchorView, false);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (ASMUtils.getInterface("d4fd89b05f468ece2387b288a2dc18ec", 4) != null) {
            ASMUtils.getInterface("d4fd89b05f468ece2387b288a2dc18ec", 4).accessFunc(4, new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this);
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        // A negative dy scrolls toward the list's start; with a VirtualLayoutManager showing item
        // 0, the header slider runs at once and the offset is not accumulated.
        if (dy < 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null && layoutManager instanceof VirtualLayoutManager) {
                VirtualLayoutManager m = (VirtualLayoutManager) layoutManager;
                if (m.findFirstVisibleItemPosition() == 0) {
                    hideHeader();
                    return;
                }
            }
        }

        scrollOffset += dy;
        // Twice the scaled touch slop: a slop of 24 px gives 48, so a scrollOffset of -30 returns
        // here and -50 calls hideHeader.
        int tolerance = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop() * 2;
        if (Math.abs(scrollOffset) < tolerance) {
            return;
        }

        if (scrollOffset < 0) {
            hideHeader();
        } else {
            // With a positive offset past the tolerance, a call that carries no movement starts
            // nothing.
            if (dy != 0) {
                showHeader();
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (ASMUtils.getInterface("d4fd89b05f468ece2387b288a2dc18ec", 5) != null) {
            ASMUtils.getInterface("d4fd89b05f468ece2387b288a2dc18ec", 5).accessFunc(5, new Object[]{recyclerView, new Integer(newState)}, this);
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        // Resetting at each new drag makes scrollOffset measure only the current gesture and any
        // fling that follows it.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            scrollOffset = 0;
        }
    }

    private void hideHeader() {
        if (ASMUtils.getInterface("d4fd89b05f468ece2387b288a2dc18ec", 6) != null) {
            ASMUtils.getInterface("d4fd89b05f468ece2387b288a2dc18ec", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // Skips only when there is no slider, an anchor is set and it rests at translationY 0;
        // otherwise headerSlider.animate is called.
        if (headerSlider == null && anchorView != null && anchorView.getTranslationY() == 0) {
            return;
        }
        headerSlider.animate();
    }

    private void showHeader() {
        if (ASMUtils.getInterface("d4fd89b05f468ece2387b288a2dc18ec", 7) != null) {
            ASMUtils.getInterface("d4fd89b05f468ece2387b288a2dc18ec", 7).accessFunc(7, new Object[0], this);
            return;
        }
        // Skips only when there is no slider, an anchor is set and its translationY is positive;
        // otherwise footerSlider.animate is called.
        if (footerSlider == null && anchorView != null && anchorView.getTranslationY() > 0) {
            return;
        }
        footerSlider.animate();
    }

    /**
     * Animates translationY of one view. With isHeader true it goes from minus the view height to
     * 0, and with false from 0 to minus the height: a 120 px view runs -120 to 0 or 0 to -120.
     */
    private class SlideAnimator {
        private View target;
        private boolean isHeader;

        private int startTranslation;
        private int endTranslation;

        private ObjectAnimator animator;

        public SlideAnimator(View target, boolean isHeader) {
            this.target = target;
            this.isHeader = isHeader;
        }

        public void animate() {
            if (ASMUtils.getInterface("9916d51c720deefc44a66a19bfe7c5dd", 1) != null) {
                ASMUtils.getInterface("9916d51c720deefc44a66a19bfe7c5dd", 1).accessFunc(1, new Object[0], this);
                return;
            }
            if (target == null) {
                return;
            }

            prepare();

            // Built once, with the translations from the first call, an AccelerateInterpolator and
            // 400 ms; later calls reuse it, and the property name resolves to setTranslationY.
            if (animator == null) {
                animator = ObjectAnimator.ofFloat(target, "TranslationY", startTranslation, endTranslation);
                animator.setInterpolator(new AccelerateInterpolator());
                animator.setDuration(400);
            }

            // Calling cancel and then start replays the animation from its start value.
            if (!shouldAnimate()) {
                return;
            }

            animator.cancel();
            animator.start();
        }

        private void prepare() {
            if (ASMUtils.getInterface("9916d51c720deefc44a66a19bfe7c5dd", 2) != null) {
                ASMUtils.getInterface("9916d51c720deefc44a66a19bfe7c5dd", 2).accessFunc(2, new Object[0], this);
                return;
            }
            computeTranslation();
        }

        private void computeTranslation() {
            if (ASMUtils.getInterface("9916d51c720deefc44a66a19bfe7c5dd", 3) != null) {
                ASMUtils.getInterface("9916d51c720deefc44a66a19bfe7c5dd", 3).accessFunc(3, new Object[0], this);
                return;
            }
            // Read on every call so startTranslation and endTranslation follow the view's current
            // height; a view that has not been laid out yet has height 0.
            int height = target.getHeight();
            if (isHeader) {
                startTranslation = -height;
                endTranslation = 0;
            } else {
                startTranslation = 0;
                endTranslation = -height;
            }
        }

        private boolean shouldAnimate() {
            if (ASMUtils.getInterface("9916d51c720deefc44a66a19bfe7c5dd", 4) != null) {
                return (Boolean) ASMUtils.getInterface("9916d51c720deefc44a66a19bfe7c5dd", 4).accessFunc(4, new Object[0], this);
            }
            // Refuses while the animator is started and when the view already rests at
            // endTranslation, so repeated scroll events do not restart it.
            if (animator == null || animator.isStarted()) {
                return false;
            }
            return endTranslation != target.getTranslationY();
        }
    }

}
