package ctrip.android.hotel.view.common.widget.recyclable.pagerecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list of cards that, in view-pager mode, moves one card at a time and settles with
 * the card at the left padding. With the footer enabled, the adapter's last item is a "view more"
 * footer: pulling it into view is reported to the sliding listener, and letting go with more than
 * half of it shown counts as a release. The list then goes back to the last card.
 */
public class OrderCardRecyclerView extends RecyclerView {

    public interface SlidingListener {
        /** how far the footer has been pulled into view, in pixels */
        void horizontalLoadingMoreSlidingDiffX(float scrollX);

        /** the footer was let go with more than half of it shown */
        void horizontalLoadingMoreReleased();

        /** the footer went back out of view */
        void horizontalLoadingMoreReset();

        /** the list settled on the card at position */
        void slidingToPage(int position);
    }

    private boolean footerEnabled;
    private boolean viewPagerMode;
    private float flingFactor = 1f;
    private float triggerOffset = 0.25f;
    private SlidingListener slidingListener;
    private int currentPosition;
    private float footerShown;
    private boolean flung;

    public OrderCardRecyclerView(Context context) {
        super(context);
    }

    public OrderCardRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderCardRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setFooterEnabled(boolean enabled) {
        footerEnabled = enabled;
    }

    public void setSupportViewPagerMode(boolean enabled) {
        viewPagerMode = enabled;
    }

    /** scales the fling speed before it is compared with the least fling speed */
    public void setFlingFactor(float factor) {
        flingFactor = factor;
    }

    /** the share of a card's width a drag has to move it to go on to the next card */
    public void setTriggerOffset(float offset) {
        triggerOffset = offset;
    }

    /**
     * With enable, each side gets the given padding, and the neighbouring cards show in it; without,
     * the padding goes back to 0.
     */
    public void setPartLeftRightPagerParams(boolean enable, int padding) {
        int side = enable ? padding : 0;
        setPadding(side, getPaddingTop(), side, getPaddingBottom());
        setClipToPadding(!enable);
    }

    public void setSlidingListener(SlidingListener listener) {
        slidingListener = listener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    private int getCardCount() {
        Adapter adapter = getAdapter();
        if (adapter == null) {
            return 0;
        }
        return footerEnabled ? adapter.getItemCount() - 1 : adapter.getItemCount();
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        if (!viewPagerMode) {
            return super.fling(velocityX, velocityY);
        }
        float velocity = velocityX * flingFactor;
        if (Math.abs(velocity) < getMinFlingVelocity()) {
            return false;
        }
        flung = true;
        settle(velocity > 0 ? currentPosition + 1 : currentPosition - 1);
        return true;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (!footerEnabled || slidingListener == null || getLayoutManager() == null) {
            return;
        }
        View footer = getLayoutManager().findViewByPosition(getCardCount());
        float shown = footer == null ? 0 : Math.max(0, getWidth() - getPaddingRight() - footer.getLeft());
        if (shown != footerShown) {
            footerShown = shown;
            slidingListener.horizontalLoadingMoreSlidingDiffX(shown);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (!viewPagerMode || state != SCROLL_STATE_IDLE) {
            return;
        }
        if (flung) {
            flung = false;
            return;
        }
        int target = currentPosition;
        View current = getLayoutManager() == null ? null : getLayoutManager().findViewByPosition(currentPosition);
        if (current != null && current.getWidth() > 0) {
            float moved = (getPaddingLeft() - current.getLeft()) / (float) current.getWidth();
            if (moved > triggerOffset) {
                target = currentPosition + 1;
            } else if (moved < -triggerOffset) {
                target = currentPosition - 1;
            }
        }
        settle(target);
    }

    /**
     * Scrolls the card at target (kept within the cards) to the left padding. A footer pulled more
     * than half into view counts as released first.
     */
    private void settle(int target) {
        int count = getCardCount();
        if (footerEnabled && slidingListener != null && footerShown > 0) {
            View footer = getLayoutManager() == null ? null : getLayoutManager().findViewByPosition(count);
            if (footer != null && footerShown > footer.getWidth() / 2f) {
                slidingListener.horizontalLoadingMoreReleased();
            }
        }
        target = Math.max(0, Math.min(target, count - 1));
        if (target < 0) {
            return;
        }
        View view = getLayoutManager() == null ? null : getLayoutManager().findViewByPosition(target);
        int distance = view == null ? 0 : view.getLeft() - getPaddingLeft();
        if (view == null) {
            smoothScrollToPosition(target);
        } else if (distance != 0) {
            smoothScrollBy(distance, 0);
        }
        if (footerEnabled && slidingListener != null && footerShown > 0 && target == count - 1) {
            slidingListener.horizontalLoadingMoreReset();
        }
        if (target != currentPosition) {
            currentPosition = target;
            if (slidingListener != null) {
                slidingListener.slidingToPage(target);
            }
        }
    }
}
