/*
 * A LinearLayout that shows one child per adapter item, used like a ListView but with no scrolling
 * and no data observer. setAdapter only stores the adapter, and the children are rebuilt only when
 * bindAdapter runs, so bindAdapter must be called after setAdapter and after every data change.
 * bindAdapter and recycle both hand the current children to a HotelViewRecycleBin, and bindAdapter
 * takes scrap views from that bin as convertViews for the adapter.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.view.common.view.HotelViewRecycleBin;

/**
 * 列表类的Linear layout, LinearLayout的使用方法和 ListView一样，通过BaseAdapter来设置内容
 * 注意：他不带有滚动属性
 */
public class CtripLinearLayoutForListView extends LinearLayout {
	private BaseAdapter adapter;

	private HotelViewRecycleBin recycleBin = new HotelViewRecycleBin();

	public CtripLinearLayoutForListView(Context context) {
		super(context);
	}

	public CtripLinearLayoutForListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CtripLinearLayoutForListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 设置数据适配器
	 */
	public void setAdapter(BaseAdapter ad) {
		if (ASMUtils.getInterface("87d61118c4b04b9f13f289ba6d4f5f1d", 1) != null) {
			ASMUtils.getInterface("87d61118c4b04b9f13f289ba6d4f5f1d", 1).accessFunc(1, new Object[]{ad}, this);
			return;
		}
		adapter = ad;
	}
	
	public void recycle() {
		if (ASMUtils.getInterface("87d61118c4b04b9f13f289ba6d4f5f1d", 2) != null) {
			ASMUtils.getInterface("87d61118c4b04b9f13f289ba6d4f5f1d", 2).accessFunc(2, new Object[]{}, this);
			return;
		}
		if (recycleBin != null) {
			recycleBin.removeAllChildren(this);
		}
	}

	/**
	 * 绑定内容数据适配器
	 */
	public void bindAdapter() {
        if (ASMUtils.getInterface("87d61118c4b04b9f13f289ba6d4f5f1d", 3) != null) {
            ASMUtils.getInterface("87d61118c4b04b9f13f289ba6d4f5f1d", 3).accessFunc(3, new Object[]{}, this);
            return;
        }
		// Clearing through the bin first keeps child index i aligned with adapter position i when
		// addView inserts at i.
		if (recycleBin != null) {
			recycleBin.removeAllChildren(this);
		}
		if (adapter != null) {
			int size = adapter.getCount();
			for (int i = 0; i < size; i++) {
			    // A scrap view, or null when the bin has none, is offered to the adapter for
			    // reuse. If the adapter returns a different view, the offered one goes back to the
			    // bin so that it is kept for later.
			    View itemView = recycleBin == null ? null : recycleBin.getScrapView();
				View view = adapter.getView(i, itemView, this);
				addView(view, i);
				if(itemView != null && itemView != view){
					recycleBin.addScrapView(itemView);
				}
			}
		}
	}

	/**
	 * 获取数据适配器
	 */
	public BaseAdapter getAdapter() {
		if (ASMUtils.getInterface("87d61118c4b04b9f13f289ba6d4f5f1d", 4) != null) {
			return (BaseAdapter) ASMUtils.getInterface("87d61118c4b04b9f13f289ba6d4f5f1d", 4).accessFunc(4, new Object[]{}, this);
		}
		return adapter;
	}

}
