/*
 * A horizontal tab strip that sizes its children to fill its parent's width, lays them out left to
 * right, keeps one selected child, and scrolls the parent so a newly selected child comes into
 * view. onMeasure reads the parent's measured width and computeChildWidths turns it into a width
 * per child; onLayout then places the children in a row, shifted by the parent's left padding.
 * Taps on children added through addView(View) go through clickListener to setSelection, which
 * animates the parent's scrollX and reports to the OnSelectChangeListener. The parent is cast to
 * ViewGroup without a check, so it must be one.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

public class AutoExpandContainer extends ViewGroup {
	
	private Handler handler = new Handler();
	/**
	 * Posted from onMeasure when the parent has no width yet, so that measuring is tried again
	 * later.
	 */
	private Runnable relayoutTask = new Runnable() {
		
		@Override
		public void run() {
			requestLayout();
		}
	};
	
	/**
	 * 滚动更新器
	 */
	private ValueAnimator.AnimatorUpdateListener scrollUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
		
		// Moves only the parent's horizontal scroll to the animated value and keeps its vertical
		// scroll at 0.
		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			((ViewGroup) getParent()).scrollTo((Integer) animation.getAnimatedValue(), 0);
		}
	};
	
	private View.OnClickListener clickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// onTabClicked fires on every tap, before setSelection. onSelectChanged fires only
			// when the selection actually moves to a different child.
			int index = AutoExpandContainer.this.indexOfChild(v);
			if(selectListener != null) {
				selectListener.onTabClicked(v, index);
			}
			AutoExpandContainer.this.setSelection(index);
		}
	};

	/**
	 * Null means taps and selection changes are not reported.
	 */
	OnSelectChangeListener selectListener;
	
	public AutoExpandContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * 父容器的左右边距
	 */
	private int leftPadding;
	/**
	 * Saved in onMeasure from the parent's padding; onLayout reads leftPadding to shift the row of
	 * children.
	 */
	private int rightPadding;
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		ViewGroup parent = (ViewGroup) getParent();
		int width = parent.getMeasuredWidth();
		// A zero parent width means the parent has not been measured yet, so measuring is retried
		// after 100 ms and this pass keeps the size super.onMeasure set.
		if(width == 0) {
			handler.postDelayed(relayoutTask, 100);
		}else {
			leftPadding = parent.getPaddingLeft();
			rightPadding = parent.getPaddingRight();
			width -= parent.getPaddingLeft() + parent.getPaddingRight();
			// Storing the parent's inner width here is what lets computeChildWidths read it back
			// as the width to share out.
			setMeasuredDimension(width, heightMeasureSpec);
			final int childCount = getChildCount();
			if(childCount != 0) {
				int[] childWidths = computeChildWidths();
				int totalChildWidth = sumWidths(childWidths);
				int mostValue = childWidths[indexOfMin(childWidths)];
				// With more than six children, the widths past the sixth are already in the sum.
				setMeasuredDimension(totalChildWidth, heightMeasureSpec);
				int measureSpec;
				for(int i=0; i<childCount; i++){
					// Each child is measured to exactly its computed width, whatever its own
					// content asks for.
					measureSpec = i < childWidths.length ? MeasureSpec.makeMeasureSpec(childWidths[i], MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(mostValue, MeasureSpec.EXACTLY);
					getChildAt(i).measure(measureSpec, heightMeasureSpec);
				}
			}
		}
	}
	
	/**
	 * Measures the first six children at most, with no constraint, then shares out the width: if
	 * the widest of them fits that many times, all children get an equal share; otherwise the
	 * widest keeps its own width and the rest split what is left. Entries past the sixth are
	 * overwritten by the same share.
	 */
	private int[] computeChildWidths(){
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		final int childCount = getChildCount();
		int[] childWidths = new int[childCount];
		final int maxChildCount = Math.min(childCount, 6);
		
		int measureWidth;
		View child;
		for(int i=0; i<maxChildCount; i++){
			child = getChildAt(i);
			child.measure(0, 0);
			measureWidth = child.getMeasuredWidth();
			childWidths[i] = measureWidth;
		}
		
		int maxIndex = indexOfMax(childWidths);
		int maxWidth = childWidths[maxIndex];
		// Example: width 600 and natural widths 100, 150, 120 give 150*3 = 450 < 600, so every
		// child gets 600/3 = 200.
		if(maxWidth*maxChildCount < width) { /* 取children平均值 */
			int defaultValue = width/maxChildCount;
			for(int i=0; i<childWidths.length; i++)
				childWidths[i] = defaultValue;
		}else { /* 取剩下的平均值 */
			// Example: width 600 and natural widths 250, 100, 120 give 750 >= 600, so child 0
			// keeps 250 and the other two get (600-250)/2 = 175 each.
			int leftWidth = width - maxWidth;
			int count = maxChildCount - 1;
			// With a single child, count is 0 and that child keeps its natural width.
			if(count > 0){
				int defaultValue = leftWidth/count;
				for(int i=0; i<childWidths.length; i++)
					childWidths[i] = (i == maxIndex) ? maxWidth : defaultValue;
			}
		}
		
		return childWidths;
	}
	
	/**
	 * Returns the first index holding the smallest value, or 0 for an empty array.
	 */
	private int indexOfMin(int[] array){
		int result = Integer.MAX_VALUE;
		int resultIndex = 0;
		for(int i=0; i<array.length; i++){
			if(array[i] < result) {
				result = array[i];
				resultIndex = i;
			}
		}
		return resultIndex;
	}
	
	private int sumWidths(int[] array){
		int result = 0;
		for(int i=0; i<array.length; i++)
			result += array[i];
		return result;
	}
	
	/**
	 * Because the search starts from 0, the first largest positive value wins, and 0 is returned
	 * when no entry is positive.
	 */
	private int indexOfMax(int[] array){
		int result = 0;
		int resultIndex = 0;
		for(int i=0; i<array.length; i++){
			if(array[i] > result) {
				result = array[i];
				resultIndex = i;
			}
		}
		return resultIndex;
	}
	
	@Override
	protected void onLayout(boolean isChanged, int l, int t, int r, int b) {
		final int childCount = getChildCount();
		// Children are placed in this view's own coordinates, starting at l minus the parent's
		// left padding and moving right by each child's measured width.
		l -= leftPadding;
		int w, h;
		View child;
		for(int i=0; i<childCount; i++){
			child = getChildAt(i);
			w = child.getMeasuredWidth();
			h = child.getMeasuredHeight();
			// Centres each child vertically in the height b - t.
			int top = (b - t - h)/2;
			child.layout(l, top, l + w, top + h);
			l += child.getMeasuredWidth();
		}
	}

	public View getSelectedChild() {
		return selectedChild;
	}

	/**
	 * Null when nothing is selected.
	 */
	private View selectedChild;


	/**
	 * An out-of-range index clears the old child's selected state and the selectedChild
	 * reference. Re-selecting the current child returns early, with no scroll and no callback.
	 */
	public void setSelection(int index){
		View oldSelected = getSelectedChild();
		if(index >= getChildCount() || index < 0){
			if(oldSelected != null)
				oldSelected.setSelected(false);
			selectedChild = null;
		}else{
			View child = getChildAt(index);
			if(child == selectedChild) return;
			if(oldSelected != null)
				oldSelected.setSelected(false);
			selectedChild = child;
			selectedChild.setSelected(true);
			// If the child's right edge passes the parent's right edge plus its scroll, the parent
			// scrolls right by one child width. Example: parent right 480, scrollX 0, child right
			// 520 and width 120 give a target scrollX of 120.
			int right = selectedChild.getRight();
			ViewGroup parent = (ViewGroup) getParent();
			int scrolledDistance = 0;
			if(right > parent.getRight() + parent.getScrollX())
				scrolledDistance = selectedChild.getWidth();
			// The left-edge test runs second, so when both edges are out it wins and the parent
			// scrolls left by one child width.
			if((right - selectedChild.getWidth()) < parent.getLeft() + parent.getScrollX()) 
				scrolledDistance = -selectedChild.getWidth();
			// Animates from the current scrollX to the target over 200 ms, starting even when the
			// distance is 0.
			ValueAnimator animator = ObjectAnimator.ofInt(new int[]{parent.getScrollX(), parent.getScrollX() + scrolledDistance});
			animator.setDuration(200);
			animator.addUpdateListener(scrollUpdateListener);
			animator.start();
			// Called after the scroll has started, with the new child and its index.
			if(selectListener != null)
				selectListener.onSelectChanged(selectedChild, index);
		}
	}
	
	/**
	 * Only this overload attaches clickListener; children added through other addView overloads do
	 * not report taps.
	 */
	@Override
	public void addView(View child) {
		super.addView(child);
		child.setOnClickListener(clickListener);
	}
	
	public void setOnSelectChangeListener(OnSelectChangeListener listener){
		this.selectListener = listener;
	}

	/**
	 * Hears taps on the children and changes of the selected child.
	 */
	public interface OnSelectChangeListener {
		/**
		 * Called only when the selection moves to a different in-range child.
		 */
		void onSelectChanged(View view, int index);

		void onTabClicked(View view, int index);
	}
}
