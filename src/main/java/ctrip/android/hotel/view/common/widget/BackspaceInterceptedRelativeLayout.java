/*
 * Finishes the hosting Activity in two cases: when Back is released before an input method can
 * handle it, and when a new layout pass reports a larger bottom than the last one, as when a
 * resizing soft keyboard closes. Both paths cast the context to Activity.
 */
package ctrip.android.hotel.view.common.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

public class BackspaceInterceptedRelativeLayout extends RelativeLayout{
	private int lastBottom;

	public BackspaceInterceptedRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 拦截返回按钮事件
	 */
	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent event) {
		// Key-down events and every other key still pass on to the normal pre-IME dispatch.
		if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			((Activity) getContext()).finish();
			return true;
		}
		return super.dispatchKeyEventPreIme(event);
	}

	/**
	 * 拦截软键盘回收事件
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// A zero value means no layout has been recorded yet, so the first pass only stores its
		// bottom.
		if(lastBottom == 0) {
			lastBottom = bottom;
		} else {
			if(lastBottom < bottom) {
				((Activity) getContext()).finish();
			}
			lastBottom = bottom;
		}
	}
	
}
