/*
 * A ScrollView that never hands focus to its descendants, so scrolling does not pull focus into a
 * child. It also reports each change in scroll offset to one optional listener.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView 滚动后 会导致子view获取焦点
 * HotelNonFocusingScrollView 滚动时不会获取焦点
 */
public class HotelNonFocusingScrollView extends ScrollView {

	public HotelNonFocusingScrollView(Context context) {
		this(context,null);
	}
	
	public HotelNonFocusingScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public HotelNonFocusingScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
		// Returning true reports focus as handled, so no descendant is asked to take it.
		return true;
	}
	
	/**
	 * 增加滑动回调事件监听
	 */
	public void setOnScrollChangeListener(OnScrollChangeListener listener) {
		// Replaces any earlier listener; null stops the reports.
		this.scrollChangeListener = listener;
	}
	
	private OnScrollChangeListener scrollChangeListener;
	
	/**
	 * 将滑动事件分发到外部
	 */
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollChangeListener != null) {
			// Passes only the new scroll offsets; the old ones are not forwarded.
			scrollChangeListener.onScrollChanged(this, getScrollX(), getScrollY());
		}
	}
	
	
	
	/**
	 * 滑动位置变化的回调
	 */
	public interface OnScrollChangeListener{
		void onScrollChanged(View scrollview,int l, int t);
	}
}
