/*
 * List view that draws two floating views over its rows. The first is a fixed header from section
 * 0, shown once the first visible row is past that section's end. The second is a pinned header
 * for the pinnable section under the line just below the ceiling and that fixed header.
 * setPadding, setHeaderMarginTop and onScroll recompute both views and their rectangles.
 * dispatchDraw then measures and draws them at the ceiling offset, and dispatchTouchEvent sends
 * touches inside their rectangles to them, shifted into their own space. Both are reused row
 * views, so reattachView reattaches them to the window through reflection.
 */
package ctrip.android.hotel.view.inland.list2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.widget.DetailSectionHolder;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PinnedHeaderCtripBottomRefreshListView extends CtripBottomRefreshListView {
	/**
	 * Distance in pixels from the list top to where the floating views start; set from a
	 * dimension, then by setCeiling or the top padding.
	 */
	private int ceilingOffset;
	private View headerView;
	/**
	 * Origin is 0,0 and the size comes from section 0's content view, so touch y must first have
	 * ceilingOffset subtracted.
	 */
	private Rect headerRect=new Rect();
	private View pinnedView;
	private Rect pinnedRect=new Rect();
	/**
	 * Always zero or negative; it pushes the pinned view up as its section's last row scrolls
	 * past.
	 */
	private int pinnedOffset=0;
	/**
	 * Kept so the pinning code can check for and cast to SectionAdapter.
	 */
	private ListAdapter adapter;
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Claims touches that land on either floating view before rows can take them.
		return isHeaderTouched(ev)||isPinnedTouched(ev)||super.onInterceptTouchEvent(ev);
	}
	public PinnedHeaderCtripBottomRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setItemsCanFocus(true);
		ceilingOffset=context.getResources().getDimensionPixelOffset(R.dimen.detail_pinnedheader_ceiling);
	}
	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		this.adapter=adapter;
	}
	/**
	 * Uses the visible span as the item count: first 3 and last 7 give 5.
	 */
	public void setHeaderMarginTop(int margin){
		setCeiling(margin);
		updatePinnedView(this, getFirstVisiblePosition(), getLastVisiblePosition()-getFirstVisiblePosition()+1, getCount());
		invalidate();
	}

	public void refreshPinnedHeader(){
        if(adapter instanceof SectionAdapter){
            SectionAdapter adapter=(SectionAdapter)this.adapter;
            DetailSectionHolder holder=adapter.getSectionHolder(0);
            if(holder!=null){
                holder.updateLayout();
                invalidate();
            }
        }
    }
	/**
	 * Example: ceiling 40 with a 60-px header gives 100; with no header it gives 40.
	 */
	public int getFixedHeaderHeight(){
		return ceilingOffset+(headerView==null?0:headerRect.height());
	}

	public int getCeiling() {
		return ceilingOffset;
	}
	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Rows are drawn first, then the pinned view, then the header last so the header covers
		// it.
		super.dispatchDraw(canvas);
		if(pinnedView==null)
			drawHeader(canvas);
		else{
			canvas.save();
			canvas.translate(getPaddingLeft(), ceilingOffset);
			// Example: ceiling 40, header 60 and pinnedOffset -20 put the pinned view's top at 80.
			canvas.translate(0, pinnedOffset+(headerView==null?0:headerRect.height()));
			int w=MeasureSpec.makeMeasureSpec(pinnedRect.width(), MeasureSpec.EXACTLY);
			int h=MeasureSpec.makeMeasureSpec(pinnedRect.height(), MeasureSpec.EXACTLY);
			pinnedView.measure(w, h);
			pinnedView.layout(pinnedRect.left, 0, pinnedRect.right, pinnedRect.bottom);
			pinnedView.draw(canvas);
			canvas.restore();
			drawHeader(canvas);
		}
	}
	/**
	 * The header is reattached, measured exactly to headerRect and laid out on every draw.
	 */
	private void drawHeader(Canvas canvas) {
		if (headerView != null) {
			reattachView(headerView);
			int w=MeasureSpec.makeMeasureSpec(headerRect.width(), MeasureSpec.EXACTLY);
			int h=MeasureSpec.makeMeasureSpec(headerRect.height(), MeasureSpec.EXACTLY);
			headerView.measure(w, h);
			headerView.layout(headerRect.left, 0, headerRect.right, headerRect.bottom);
			canvas.save();
			canvas.translate(getPaddingLeft(), ceilingOffset);
			headerView.draw(canvas);
			canvas.restore();
		}
	}
	public void setCeiling(int ceiling){
		ceilingOffset=ceiling;
	}
	/**
	 * With no section-0 holder, or while the first visible adapter row is still before that
	 * section's end, no header floats.
	 */
	private void updateHeaderView(SectionAdapter adapter,int firstVisibleItem){
		DetailSectionHolder holder = adapter.getSectionHolder(0);
		if (holder == null) {
			headerView = null;
		} else {
			holder.updateLayout();
			if (firstVisibleItem - getHeaderViewsCount() < holder.endPosition) {
				headerView = null;
			} else {
				headerView = holder.headerView;
				if (headerView != null) {
					reattachView(headerView);
					headerView.setVisibility(VISIBLE);
					headerRect.set(0, 0, holder.contentView.getMeasuredWidth(),
							holder.contentView.getMeasuredHeight());
				}
			}
		}
	}
	/**
	 * Returns null for positions outside the visible children.
	 */
	private View getViewForPosition(int position){
		int first=getFirstVisiblePosition();
		int child=position-first;
		if(child>=0 && child<getChildCount())
			return getChildAt(child);
		return null;
	}
	/**
	 * Example: child bottoms 50, 120 and 200 with y 100 give index 1; -1 when no child reaches y.
	 */
	private int findChildIndexAt(int y){
		int cc=getChildCount();
		for (int i = 0; i < cc; i++) {
			View c = getChildAt(i);
			if(c.getBottom()>=y){
				return i;
			}
		}
		return -1;
	}
	private int toListPosition(int viewPosition){
		return getFirstVisiblePosition() + viewPosition;
	}
	/**
	 * Maps the row under y to an adapter position, then returns the first holder from there on
	 * that is pinnable, has a header view and is not hidden.
	 */
	private DetailSectionHolder findHeaderItem(int y){
		int vp=findChildIndexAt(y);
		int lp=toListPosition(vp)-getHeaderViewsCount();
		for (DetailSectionHolder holder:((SectionAdapter)adapter).getHoldersFrom(lp, Integer.MAX_VALUE)) {
			if(holder.pinnable && holder.headerView!=null && !holder.hidden){
				return holder;
			}
		}
		return null;
	}
	/**
	 * Does nothing with fewer than two children or a non-section adapter, leaving the earlier
	 * state in place.
	 */
	private void updatePinnedView(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (getChildCount() >= 2 && adapter instanceof SectionAdapter) {
			SectionAdapter sa=(SectionAdapter) adapter;
			updateHeaderView(sa, firstVisibleItem);
			// The line just below the fixed header; pinning is decided by the row under it.
			int paddingTop=ceilingOffset+(headerView==null?0:headerRect.height());
			DetailSectionHolder holder=findHeaderItem(paddingTop);
			if(holder==null){
				pinnedView=null;
				pinnedOffset=0;
			}else{
				int sListPosition=holder.startPosition+getHeaderViewsCount();
				int eListPosition=holder.endPosition+getHeaderViewsCount();
				int vPosition=findChildIndexAt(paddingTop);
				int lPosition=toListPosition(vPosition);
				// The row under the line lies outside the section, so nothing is pinned.
				if(sListPosition>lPosition || eListPosition<lPosition){
					pinnedView=null;
					pinnedOffset=0;
				}else{
					View eView=getViewForPosition(eListPosition);
					View sView=getViewForPosition(sListPosition);
					// A start row above the screen counts as far above, and an end row below it as
					// far below, so both tests still work.
					int t=sView==null?Integer.MIN_VALUE:sView.getTop();
					int b=eView==null?Integer.MAX_VALUE:eView.getBottom();
					// While the section's first row is still below the line, nothing is pinned.
					pinnedView=t>paddingTop?null:holder.headerView;
					if(pinnedView!=null){
						reattachView(pinnedView);
						pinnedRect.set(0, 0, holder.contentView.getMeasuredWidth(), holder.contentView.getMeasuredHeight());
					}
					pinnedOffset=Math.min(0, b-paddingTop-pinnedRect.height());
				}
			}
		}
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		updatePinnedView(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}
	/**
	 * Sends a copied ACTION_CANCEL so the target drops any gesture it began.
	 */
	private void cancelTouchOn(View target,MotionEvent event){
		if(target!=null){
			MotionEvent me=MotionEvent.obtain(event);
			me.setAction(MotionEvent.ACTION_CANCEL);
			target.dispatchTouchEvent(me);
			me.recycle();
		}
	}
	/**
	 * Cancels the list's own gesture through the superclass dispatch, bypassing the floating-view
	 * routing.
	 */
	private void cancelTouchSelf(MotionEvent event){
		MotionEvent me=MotionEvent.obtain(event);
		me.setAction(MotionEvent.ACTION_CANCEL);
		super.dispatchTouchEvent(me);
		me.recycle();
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean isHeaderTouched=isHeaderTouched(ev);
		boolean isPinnedTouched=false;
		if(isHeaderTouched){
			reattachView(headerView);
		}else{
			isPinnedTouched=isPinnedTouched(ev);
			if(isPinnedTouched)
				reattachView(pinnedView);
		}
		boolean dispatched=super.dispatchTouchEvent(ev);
		if(!isHeaderTouched && !isPinnedTouched){
			cancelTouchOn(pinnedView, ev);
			cancelTouchOn(headerView, ev);
		}else{
			if(ev.getAction()==MotionEvent.ACTION_DOWN){
				cancelTouchSelf(ev);
			}
			if(isHeaderTouched){//dispatch the event to the header view
				dispatched=dispatchOffsetTouch(headerView, ev, -ceilingOffset);
				cancelTouchOn(pinnedView, ev);
			}else if(isPinnedTouched){//dispatch the event to the pinned view
				int dy=-(ceilingOffset+pinnedOffset);
				//why: if pinnedOffset==0, we should take the pinnedView and headerView as one view
				if(headerView!=null && pinnedOffset==0)
					dy=dy-headerRect.height();
				dispatched=dispatchOffsetTouch(pinnedView, ev, dy);
				cancelTouchOn(headerView, ev);
			}
		}
		return dispatched;
	}
	/**
	 * Example: ceiling 40 and touch y 70 test local y 30 against headerRect.
	 */
	private boolean isHeaderTouched(MotionEvent ev){
		if(headerView==null || headerView.getVisibility()!=VISIBLE)
			return false;
		int x=(int)ev.getX();
		int y=(int)ev.getY()-ceilingOffset;
		return headerRect.contains(x, y);
	}
	/**
	 * Subtracts the ceiling and the push-up offset, and also the header height while the offset is
	 * zero.
	 */
	private boolean isPinnedTouched(MotionEvent ev){
		if(pinnedView==null || pinnedView.getVisibility()!=VISIBLE)
			return false;
		int x=(int)ev.getX();
		int y=(int)ev.getY()-ceilingOffset-pinnedOffset;
		if(headerView!=null && pinnedOffset==0)
			y=y-headerRect.height();
		return pinnedRect.contains(x, y);
	}
	/**
	 * Shifts a copy of the event by dy, forwards it, and follows an ACTION_UP with a cancel to the
	 * same target.
	 */
	private boolean dispatchOffsetTouch(View target,MotionEvent event,int dy){
		if(target==null)
			return false;
		else{
			MotionEvent me=MotionEvent.obtain(event);
			me.offsetLocation(0, dy);
			boolean dispatched=target.dispatchTouchEvent(me);
			if(me.getAction()==MotionEvent.ACTION_UP){
				cancelTouchOn(target, me);
			}
			invalidate();
			me.recycle();
			return dispatched;
		}
	}
	/**
	 * Looks up the hidden View.AttachInfo type by name; null if it is absent.
	 */
	private Class<?> getAttachInfoClass(){
		try {
			return Class.forName("android.view.View$AttachInfo");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Reads the private mAttachInfo field by reflection; null on any failure.
	 */
	private Object getAttachInfo(View view){
		try {
			Field f=View.class.getDeclaredField("mAttachInfo");
			f.setAccessible(true);
			return f.get(view);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * for re-use the detached views
	 * @param view
	 */
	private void reattachView(View view){
		try {
			Object attachInfo=getAttachInfo(view);
			// Only views without attach info are touched. They get the list's info through
			// dispatchAttachedToWindow(info, 0), and any failure is printed and ignored.
			if(attachInfo==null){
				attachInfo=getAttachInfo(this);
				if(attachInfo!=null){
					Class<?> attachInfoClz=getAttachInfoClass();
					if(attachInfoClz!=null){
						Method m=View.class.getDeclaredMethod("dispatchAttachedToWindow", attachInfoClz,int.class);
						m.setAccessible(true);
						m.invoke(view, attachInfo,0);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	protected void removeDetachedView(View child, boolean animate) {
		// Children tagged "header" are kept rather than removed as detached views.
		if(!"header".equals(child.getTag()))
			super.removeDetachedView(child, animate);
	}
	@Override
	public void setPadding(int left, int top, int right, int bottom) {
		super.setPadding(left, top, right, bottom);
		setCeiling(top);
		updatePinnedView(this, getFirstVisiblePosition(), getLastVisiblePosition()-getFirstVisiblePosition()+1, getCount());
		invalidate();
	}
}
