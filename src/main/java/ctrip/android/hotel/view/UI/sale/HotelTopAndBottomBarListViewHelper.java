/*
 * Auto-hides a top bar and a bottom bar around a ListView. The helper registers itself as the
 * list's touch and scroll listener. A finger moving up by more than 5 px slides the bars out, and
 * moving down slides them back in. The bars also come back at once when the list shows its first
 * or last item, and 1200 ms after the finger lifts or scrolling goes idle. mLastTopAnimator and
 * mLastBottomAnimator hold the running slide for each bar, so a new slide cancels the old one and
 * touch-driven slides wait until no slide is running. The hide fields mark an outgoing slide so
 * the edge logic can reverse it. For pinned-header list types, the top-bar animators also move the
 * pinned header so it tracks the bar.
 */
package ctrip.android.hotel.view.UI.sale;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import ctrip.android.hotel.view.UI.detail.adapter.PinnedHeaderCtripBottomRefreshListView;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

public class HotelTopAndBottomBarListViewHelper implements View.OnTouchListener, AbsListView.OnScrollListener {
	/**
	 * Length of every slide, in and out, for both bars.
	 */
	private static final int DURATION_MS = 250;
	private ListView mListView;
	private View mTopBarView;
	private View mBottomBarView;
	/**
	 * -1 means no gesture is active; ACTION_MOVE compares positions only while this is positive.
	 */
	private float mLastY = -1;
	/**
	 * True while the list is touch-scrolling or flinging; a finger lift then skips posting the
	 * delayed show, because onScrollStateChanged posts it once the list is idle.
	 */
	private boolean mScrolling = false;
	private Handler mHandler;
	/**
	 * Each bar's running slide, or null; doTopAndBottomAnimation starts nothing for a bar whose
	 * animator is non-null.
	 */
	private Animator mLastTopAnimator;
	/**
	 * Non-null only while a hide slide runs, so onScroll at the list edges can turn it around.
	 */
	private Animator mLastHideTopAnimator;
	private Animator mLastBottomAnimator;
	private Animator mLastHideBottomAnimator;

	public HotelTopAndBottomBarListViewHelper(ListView listView) {
		mListView = listView;
		// Replaces any touch and scroll listeners previously set on the list.
		mListView.setOnTouchListener(this);
		mListView.setOnScrollListener(this);
		// A no-argument Handler binds to the constructing thread's Looper, so the helper must be
		// built on a thread with a Looper, such as the UI thread.
		mHandler = new Handler();
	}

	/**
	 * Drops both pending delayed shows, for example when the host screen goes away.
	 */
	public void removeCallback() {
		mHandler.removeCallbacks(mShowTopBarRunnable);
		mHandler.removeCallbacks(mShowBottomBarRunnable);
	}

	public void setTopBarView(View topBarView) {
		this.mTopBarView = topBarView;
		// Clearing the top bar also cancels its pending show; setBottomBarView does not do the
		// same for the bottom bar.
		if (null == this.mTopBarView) {
			mHandler.removeCallbacks(mShowTopBarRunnable);
		}
	}

	public void setBottomBarView(View bottomBarView) {
		this.mBottomBarView = bottomBarView;
	}

	/**
	 * Cancels any delayed show and slides the bar in at once; a bar still in its hide slide is
	 * VISIBLE, so nothing happens then.
	 */
	public void showTopBar() {
		mHandler.removeCallbacks(mShowTopBarRunnable);
		if (null != mTopBarView && mTopBarView.getVisibility() != View.VISIBLE) {
			topViewInAnimation();
		}
	}

	public void cancelShowTopBarTask() {
		mHandler.removeCallbacks(mShowTopBarRunnable);
	}

	/**
	 * Positive offsets show bars that are GONE. Negative offsets hide bars, but only away from the
	 * list ends: the top bar only when neither the first nor the last item is visible, and the
	 * bottom bar whenever the last item is not visible. For example, with 20 items and rows 0–6 on
	 * screen, only the bottom bar hides.
	 */
	private void doTopAndBottomAnimation(int useOffset) {
		if (useOffset > 0) {
			if (mLastTopAnimator == null && null != mTopBarView && mTopBarView.getVisibility() == View.GONE) { //上滑操作
				topViewInAnimation();
			}
			if (mLastBottomAnimator == null && null != mBottomBarView && mBottomBarView.getVisibility() == View.GONE) {
				bottomViewInAnimation();
			}
		} else if (useOffset < 0) {
			if (mLastTopAnimator == null && (mListView.getFirstVisiblePosition() > 0 && (mListView.getLastVisiblePosition() < (mListView.getCount() - 1))) && null != mTopBarView
					&& mTopBarView.getVisibility() == View.VISIBLE) { //下滑操作
				topViewOutAnimation();
			}
			if (mLastBottomAnimator == null && (mListView.getLastVisiblePosition() < (mListView.getCount() - 1)) && null != mBottomBarView
					&& mBottomBarView.getVisibility() == View.VISIBLE) {
				bottomViewOutAnimation();
			}
		}

	}

	/**
	 * Posted by postShowRunnable and applying the same check as showTopBar.
	 */
	private Runnable mShowTopBarRunnable = new Runnable() {
		@Override
		public void run() {
			if (null != mTopBarView && mTopBarView.getVisibility() != View.VISIBLE) {
				topViewInAnimation();
			}
		}
	};
	private Runnable mShowBottomBarRunnable = new Runnable() {
		@Override
		public void run() {
			if (null != mBottomBarView && mBottomBarView.getVisibility() != View.VISIBLE) {
				bottomViewInAnimation();
			}
		}
	};

	private void topViewInAnimation() {
		if (mLastTopAnimator != null) {
			mLastTopAnimator.cancel();
		}
		// Slides from one bar height above the resting place down to 0; visibility switches to
		// VISIBLE only when the slide starts.
		ObjectAnimator inAnimator = ObjectAnimator.ofFloat(mTopBarView, "translationY", -mTopBarView.getHeight(), 0);
		inAnimator.setDuration(DURATION_MS);
		inAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				mTopBarView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Once the bar is fully in, the pinned header rests at the list's padding top.
				mLastTopAnimator = null;
				if (mListView instanceof PinnedHeaderCtripBottomRefreshListView) {
					((PinnedHeaderCtripBottomRefreshListView) mListView).setCeiling(mListView.getPaddingTop());
				} else if (mListView instanceof PinnedHeaderListView) {
					((PinnedHeaderListView) mListView).setPinnedHeaderMarginTop(((PinnedHeaderListView) mListView).getPaddingTop());
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}
		});
		MarginUpdateListener listener = new MarginUpdateListener();
		inAnimator.addUpdateListener(listener);
		inAnimator.start();
		// Stored after start so the next slide, or the touch logic, can see that this slide is
		// running.
		mLastTopAnimator = inAnimator;
	}

	private void topViewOutAnimation() {
		if (mLastTopAnimator != null) {
			mLastTopAnimator.cancel();
		}
		ObjectAnimator outAnimator = ObjectAnimator.ofFloat(mTopBarView, "translationY", 0, -mTopBarView.getHeight());
		outAnimator.setDuration(DURATION_MS);
		outAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				mLastTopAnimator = null;
				// Clears both markers, then makes the bar GONE and resets its translation to 0 so
				// the next in-slide starts from a known state; the pinned header moves up by the
				// bar's height.
				mLastHideTopAnimator = null;

				if (null != mTopBarView) {
					mTopBarView.setVisibility(View.GONE);
					mTopBarView.setTranslationY(0);
					if (mListView instanceof PinnedHeaderCtripBottomRefreshListView) {
						((PinnedHeaderCtripBottomRefreshListView) mListView).setCeiling(mListView.getPaddingTop() - mTopBarView.getHeight());
					} else if (mListView instanceof PinnedHeaderListView) {
						((PinnedHeaderListView) mListView).setPinnedHeaderMarginTop(((PinnedHeaderListView) mListView).getPaddingTop() - mTopBarView.getHeight());
					}
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}
		});
		MarginUpdateListener listener = new MarginUpdateListener();
		outAnimator.addUpdateListener(listener);
		outAnimator.start();
		mLastTopAnimator = outAnimator;
		mLastHideTopAnimator = outAnimator;
	}

	private void bottomViewInAnimation() {
		if (mLastBottomAnimator != null) {
			mLastBottomAnimator.cancel();
		}
		// The bottom bar slides up from one bar height below to 0; no margin listener is attached
		// because only the top bar affects the pinned header.
		ObjectAnimator inAnimator = ObjectAnimator.ofFloat(mBottomBarView, "translationY", mBottomBarView.getHeight(), 0);
		inAnimator.setDuration(DURATION_MS);
		inAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				mBottomBarView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				mLastBottomAnimator = null;
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}
		});
		inAnimator.start();
		mLastBottomAnimator = inAnimator;
	}

	private void bottomViewOutAnimation() {
		if (mLastBottomAnimator != null) {
			mLastBottomAnimator.cancel();
		}
		ObjectAnimator outAnimator = ObjectAnimator.ofFloat(mBottomBarView, "translationY", 0, mBottomBarView.getHeight());
		outAnimator.setDuration(DURATION_MS);
		outAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				mLastBottomAnimator = null;
				mLastHideBottomAnimator = null;
				if (null != mBottomBarView) {
					mBottomBarView.setVisibility(View.GONE);
					mBottomBarView.setTranslationY(0);
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
		outAnimator.start();
		mLastBottomAnimator = outAnimator;
		mLastHideBottomAnimator = outAnimator;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = event.getY();
			mHandler.removeCallbacks(mShowTopBarRunnable);
			mHandler.removeCallbacks(mShowBottomBarRunnable);
			break;
		case MotionEvent.ACTION_MOVE:
			float diff = event.getY();
			mHandler.removeCallbacks(mShowTopBarRunnable);
			mHandler.removeCallbacks(mShowBottomBarRunnable);
			// A step of more than 5 px counts; for example, a last y of 300 and a new y of 292
			// give -8, which hides the bars.
			if (mLastY > 0) {
				//当移动距离大于5时，即可以隐藏或是显示
				if (diff - mLastY < -5) {
					doTopAndBottomAnimation(-1);
				} else if (diff - mLastY > 5) {
					doTopAndBottomAnimation(1);
				}
			}
			// Updated on every move, so the threshold compares consecutive events rather than
			// distance from the touch-down point.
			mLastY = diff;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mLastY = -1;
			if (!mScrolling) {
				postShowRunnable();
			}
			break;
		}
		// Returning false leaves the list's own touch handling, and so its scrolling, untouched.
		return false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// At the top of the list the top bar comes back immediately, even reversing a hide slide
		// that is still running.
		if (mListView.getFirstVisiblePosition() == 0) {
			mHandler.removeCallbacks(mShowTopBarRunnable);
			if (null != mTopBarView) {
				//处于隐藏状态，执行显示动画
				if (mTopBarView.getVisibility() == View.GONE || mLastHideTopAnimator != null) {
					topViewInAnimation();
				}
			}
		}
		// This is true when the last of the totalItemCount items is visible.
		if (mListView.getLastVisiblePosition() == (totalItemCount - 1)) {
			mHandler.removeCallbacks(mShowBottomBarRunnable);
			if (null != mBottomBarView) {
				//处于隐藏状态，执行显示动画
				if (mBottomBarView.getVisibility() == View.GONE || mLastHideBottomAnimator != null) {
					bottomViewInAnimation();
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int i) {
		// Any state other than idle, including fling, counts as scrolling.
		mScrolling = i != AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
		if (!mScrolling) {
			postShowRunnable();
		}
	}

	private void postShowRunnable() {
		mHandler.removeCallbacks(mShowTopBarRunnable);
		mHandler.removeCallbacks(mShowBottomBarRunnable);
		//延迟执行显示动画
		mHandler.postDelayed(mShowTopBarRunnable, 1200);
		mHandler.postDelayed(mShowBottomBarRunnable, 1200);
	}

	private class MarginUpdateListener implements ValueAnimator.AnimatorUpdateListener {
		@Override
		public void onAnimationUpdate(ValueAnimator animator) {
			// The animated translationY is cast to int and added to the list's top padding; for
			// example, -40 with a padding of 120 puts the pinned header at 80.
			float value = (float) animator.getAnimatedValue();
			if (mListView instanceof PinnedHeaderCtripBottomRefreshListView) {
				((PinnedHeaderCtripBottomRefreshListView) mListView).setCeiling(((int) value) + mListView.getPaddingTop());
			} else if (mListView instanceof PinnedHeaderListView) {
				((PinnedHeaderListView) mListView).setPinnedHeaderMarginTop(((int) value) + ((PinnedHeaderListView) mListView).getPaddingTop());
			}
		}
	}
}
