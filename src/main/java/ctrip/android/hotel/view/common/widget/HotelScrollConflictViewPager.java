/*
 * A ViewPager that decides during each gesture whether its parent may take the touch. Touch down
 * blocks the parent, each move compares horizontal and vertical distance from the down point, and
 * up or cancel releases the parent.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * viewpager横向滚动与转换页面竖向滑动存在冲突时使用
 */
public class HotelScrollConflictViewPager extends ViewPager{
	private float downX = 0;
	private float downY = 0;
	public HotelScrollConflictViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public HotelScrollConflictViewPager(Context context) {
		super(context);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			// Blocks the parent from the start, so it cannot claim the gesture before any movement
			// is known.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			int absVar_x = Math.abs((int)(ev.getX()-downX));
			int absVar_y = Math.abs((int)(ev.getY()-downY));
			// For example, a move of 30 px across and 10 px down gives 20, so the parent stays
			// blocked. A move of 10 across and 40 down gives -30, so the parent may scroll
			// vertically. Equal distances go to the parent.
			int absVar = absVar_x - absVar_y;
			if (absVar > 0) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}else {
				getParent().requestDisallowInterceptTouchEvent(false);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			// Resets the down point so the next gesture starts clean.
			downX = 0;
			downY = 0;
			getParent().requestDisallowInterceptTouchEvent(false);
			break;

		default:
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

}
