/*
 * A bottom-refresh list view that calls one optional listener after every layoutChildren pass,
 * once the child views are positioned, so that callers can read their positions or sizes.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import ctrip.base.logical.component.widget.CtripBottomRefreshListView;

/**
 * 在 layoutChildren 完成后通知监听器的列表
 */
public class ChildrenLayoutObservableListView extends CtripBottomRefreshListView {
	
	private OnChildrenLayoutListener childrenLayoutListener;

	public ChildrenLayoutObservableListView(Context context) {
		super(context);
	}

	public ChildrenLayoutObservableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ChildrenLayoutObservableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void layoutChildren() {
		// super runs first so that the listener sees the children in their new places.
		super.layoutChildren();
		if (childrenLayoutListener != null) {
			childrenLayoutListener.onChildrenLayout(this);
		}
	}
	
	/**
	 * 添加监听方法，分发onlayout时间到外部
	 */
	public void setOnChildrenLayoutListener(OnChildrenLayoutListener l) {
		// Holds a single listener: a new one replaces the old one, and null turns the callback
		// off.
		this.childrenLayoutListener = l;
	}
	
	
	/**
	 * 用以提供view在执行完layoutchildren操作的分发事件
	 *
	 */
	public interface OnChildrenLayoutListener{
		void onChildrenLayout(ListView listView);
	}

}
