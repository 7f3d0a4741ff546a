/*
 * Wraps a DecoratorViewPager in the horizontal pull-to-refresh container from PullToRefreshBase,
 * so a pull can start or end only at the pager's first or last page. createRefreshableView builds
 * the pager and keeps it in a field. The start and end checks and the forwarding setters all read
 * that field, so they depend on createRefreshableView having run first. A touch listener on the
 * container stops its parent from intercepting moves while a gesture is in progress. Each method
 * first offers the call to ASMUtils and only runs its own body when no handler is returned.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.view.common.pulltorefresh.library.PullToRefreshBase;
import ctrip.android.hotel.view.common.pulltorefresh.library.internal.HotelLoadinghorizontalLayout;
import ctrip.android.hotel.view.common.view.DecoratorViewPager;

/**
 * 下拉刷新DecoratorViewPager组件
 */
public class PullToRefreshDecoratorViewPager extends PullToRefreshBase<DecoratorViewPager> {

	/**
	 * Set only by createRefreshableView; until then every method that dereferences it throws
	 * NullPointerException.
	 */
	private DecoratorViewPager pager;

	public PullToRefreshDecoratorViewPager(Context context, Mode mode) {
		super(context, mode);
	}

	public PullToRefreshDecoratorViewPager(Context context) {
		super(context);
	}

	public PullToRefreshDecoratorViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshDecoratorViewPager(Context context, Mode mode,
			AnimationStyle style) {
		super(context, mode, style);
	}

	@Override
	public Orientation getPullToRefreshScrollDirection() {
	    // When ASMUtils.getInterface returns an object for this class key and method index, that
	    // object's accessFunc supplies the result and the body below is skipped; every method in
	    // this class follows the same pattern with its own index.
	    if(ASMUtils.getInterface("ed14b253bc6d03c5dd2f9a97ea6c9d21", 1) != null) {
	        return (Orientation)ASMUtils.getInterface("ed14b253bc6d03c5dd2f9a97ea6c9d21", 1).accessFunc(1, new Object[0], this);
	    }
		// A horizontal direction makes the base class treat sideways drags past the first or last
		// page as pulls.
		return Orientation.HORIZONTAL;
	}

	@Override
	protected DecoratorViewPager createRefreshableView(Context context,
			AttributeSet attrs) {
	    if(ASMUtils.getInterface("ed14b253bc6d03c5dd2f9a97ea6c9d21", 2) != null) {
	        return (DecoratorViewPager)ASMUtils.getInterface("ed14b253bc6d03c5dd2f9a97ea6c9d21", 2).accessFunc(2, new Object[]{context, attrs}, this);
	    }
		// The listener is attached to this container, not to the pager, and runs before the
		// container's own touch handling.
		this.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
			    if(ASMUtils.getInterface("bac3e1ad2adf2fb01277ae33156cca44", 1) != null) {
			        return (Boolean)ASMUtils.getInterface("bac3e1ad2adf2fb01277ae33156cca44", 1).accessFunc(1, new Object[]{v, event}, this);
			    }
				switch (event.getAction()) {
				case MotionEvent.ACTION_MOVE:
					// getParent resolves to the enclosing view's parent, because the listener has
					// none. Claiming the move keeps an outer scrolling parent from taking over the
					// drag.
					getParent().requestDisallowInterceptTouchEvent(true);
					break;
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					// Releasing the claim on up or cancel lets the parent intercept again for the
					// next gesture.
					getParent().requestDisallowInterceptTouchEvent(false);
					break;
				}
				// Returning false leaves the event unconsumed, so normal dispatch continues.
				return false;
			}
		});
		pager = new DecoratorViewPager(context, attrs);
		return pager;
	}

	@Override
	protected boolean isReadyForPullStart() {
	    if(ASMUtils.getInterface("ed14b253bc6d03c5dd2f9a97ea6c9d21", 3) != null) {
	        return (Boolean)ASMUtils.getInterface("ed14b253bc6d03c5dd2f9a97ea6c9d21", 3).accessFunc(3, new Object[0], this);
	    }
		return isViewPagerAtStart();
	}

	private boolean isViewPagerAtStart() {
		if(ASMUtils.getInterface("ed14b253bc6d03c5dd2f9a97ea6c9d21", 4) != null) {
		    return (Boolean)ASMUtils.getInterface("ed14b253bc6d03c5dd2f9a97ea6c9d21", 4).accessFunc(4, new Object[0], this);
		}
		// With no adapter this is false, so a pull from the start is never offered. Otherwise it
		// is true only on page 0.
		return getRefreshableView().getAdapter() != null && pager.getCurrentItem() == 0;
	}
	
	/**
	 * Returns the stored pager field directly, with no fallback to the base class's refreshable
	 * view.
	 */
	public DecoratorViewPager geteFreshableView() {
		 if(ASMUtils.getInterface("ed14b253bc6d03c5dd2f9a97ea6c9d21", 5) != null) {
		        return (DecoratorViewPager)ASMUtils.getInterface("ed14b253bc6d03c5dd2f9a97ea6c9d21", 5).accessFunc(5, new Object[0], this);
		    }
		return pager;
	}

	@Override
	protected boolean isReadyForPullEnd() {
	    if(ASMUtils.getInterface("ed14b253bc6d03c5dd2f9a97ea6c9d21", 6) != null) {
	        return (Boolean)ASMUtils.getInterface("ed14b253bc6d03c5dd2f9a97ea6c9d21", 6).accessFunc(6, new Object[0], this);
	    }
		return isViewPagerAtEnd();
	}

	private boolean isViewPagerAtEnd() {
	    if(ASMUtils.getInterface("ed14b253bc6d03c5dd2f9a97ea6c9d21", 7) != null) {
	        return (Boolean)ASMUtils.getInterface("ed14b253bc6d03c5dd2f9a97ea6c9d21", 7).accessFunc(7, new Object[0], this);
	    }
		PagerAdapter adapter = getRefreshableView().getAdapter();
		// Example: with 5 pages this is true only on item 4. With 0 pages the target is -1, which
		// getCurrentItem never matches, and with no adapter the result is false.
		if (adapter != null)
			return pager.getCurrentItem() == adapter.getCount() - 1;
		return false;
	}
	
	public void setChildOnTouchListener(OnTouchListener listener) {
	    if(ASMUtils.getInterface("ed14b253bc6d03c5dd2f9a97ea6c9d21", 8) != null) {
	        ASMUtils.getInterface("ed14b253bc6d03c5dd2f9a97ea6c9d21", 8).accessFunc(8, new Object[]{listener}, this);
	        return;
	    }
		// Each of these setters forwards straight to the stored pager, so it must be called after
		// createRefreshableView.
		pager.setOnTouchListener(listener);
	}
	
	public void setChildAdapter(PagerAdapter adapter) {
	    if(ASMUtils.getInterface("ed14b253bc6d03c5dd2f9a97ea6c9d21", 9) != null) {
	        ASMUtils.getInterface("ed14b253bc6d03c5dd2f9a97ea6c9d21", 9).accessFunc(9, new Object[]{adapter}, this);
	        return;
	    }
		pager.setAdapter(adapter);
	}
	
	public void setNestedParent(ListView parent) {
	    if(ASMUtils.getInterface("ed14b253bc6d03c5dd2f9a97ea6c9d21", 10) != null) {
	        ASMUtils.getInterface("ed14b253bc6d03c5dd2f9a97ea6c9d21", 10).accessFunc(10, new Object[]{parent}, this);
	        return;
	    }
		// Hands the outer ListView to the pager, which coordinates its own scrolling with that
		// list.
		pager.setNestedParent(parent);
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
	    if(ASMUtils.getInterface("ed14b253bc6d03c5dd2f9a97ea6c9d21", 11) != null) {
	        ASMUtils.getInterface("ed14b253bc6d03c5dd2f9a97ea6c9d21", 11).accessFunc(11, new Object[]{listener}, this);
	        return;
	    }
		pager.setOnPageChangeListener(listener);
	}

	public void setPullToRefreshListener(
			HotelLoadinghorizontalLayout.OnReleaseListener refreshListener) {
	    if(ASMUtils.getInterface("ed14b253bc6d03c5dd2f9a97ea6c9d21", 12) != null) {
	        ASMUtils.getInterface("ed14b253bc6d03c5dd2f9a97ea6c9d21", 12).accessFunc(12, new Object[]{refreshListener}, this);
	        return;
	    }
		// Registers the listener on the base class's horizontal loading layout, which notifies it
		// on release.
		this.setHotelLoadingHorizontalLayoutOnReleaseListener(refreshListener);
	}
}
