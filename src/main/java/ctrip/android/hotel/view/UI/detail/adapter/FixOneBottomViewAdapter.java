/*
 * Presents a wrapped BaseAdapter's rows followed by one optional extra view, so a list can show a
 * footer as its last row. getCount refreshes the cached data and bottom counts. getItem, getItemId
 * and getView use those cached values to tell data rows from the bottom row, so getCount must run
 * before them after the data changes. Each method first offers the call to ASMUtils.getInterface
 * and returns its result when one is given.
 */
package ctrip.android.hotel.view.UI.detail.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 包裹一个baseadapter为数据列表，另有一个bottomview，会嵌入到listview里面
 */
public class FixOneBottomViewAdapter extends BaseAdapter {

	private View bottomView; // bottomview，null则忽略
	private BaseAdapter dataListAdapter; // 数据列表adapter，null则忽略
	/**
	 * Set by getCount and only read by the other methods.
	 */
	private int dataCount, bottomViewCount; // 数据adapter个数，底部view数量

	/**
	 * dataListAdapter is still null at construction, so this always sets dataCount to 0.
	 */
	public FixOneBottomViewAdapter() {
		// init
		dataCount = dataListAdapter == null ? 0 : dataListAdapter.getCount();
	}

	/**
	 * 设置数据列表adapter
	 */
	public void setDataListAdapter(BaseAdapter dataListAdapter) {
		if (ASMUtils.getInterface("0bf596269e9f8aac1ca5110281e65024", 1) != null) {
			ASMUtils.getInterface("0bf596269e9f8aac1ca5110281e65024", 1).accessFunc(1, new Object[]{dataListAdapter}, this);
			return;
		}

		this.dataListAdapter = dataListAdapter;
	}

	/**
	 * 设置底部view
	 */
	public void setBottomView(View bottomView) {
		if (ASMUtils.getInterface("0bf596269e9f8aac1ca5110281e65024", 6) != null) {
			ASMUtils.getInterface("0bf596269e9f8aac1ca5110281e65024", 6).accessFunc(6, new Object[]{bottomView}, this);
			return;
		}

		this.bottomView = bottomView;
	}
	
	@Override
	public int getCount() {
		if (ASMUtils.getInterface("0bf596269e9f8aac1ca5110281e65024", 2) != null) {
			return (Integer) ASMUtils.getInterface("0bf596269e9f8aac1ca5110281e65024", 2).accessFunc(2, new Object[0], this);
		}

		dataCount = dataListAdapter == null ? 0 : dataListAdapter.getCount();
		bottomViewCount = bottomView == null ? 0 : 1;
		// Example: 3 data rows plus a bottom view give 4, and position 3 is then the bottom row.
		return dataCount + bottomViewCount;
	}

	@Override
	public Object getItem(int position) {
		if (ASMUtils.getInterface("0bf596269e9f8aac1ca5110281e65024", 3) != null) {
			return ASMUtils.getInterface("0bf596269e9f8aac1ca5110281e65024", 3).accessFunc(3, new Object[]{position}, this);
		}

		// Positions at or past dataCount, including the bottom row, get null here; with no data
		// adapter dataCount is 0, so every position does.
		if (dataCount != 0 && position < dataCount) {
			return dataListAdapter.getItem(position);
		}
		return null; // 底部view需要无条件返回null
	}

	@Override
	public long getItemId(int position) {
		if (ASMUtils.getInterface("0bf596269e9f8aac1ca5110281e65024", 4) != null) {
			return ((Long) ASMUtils.getInterface("0bf596269e9f8aac1ca5110281e65024", 4).accessFunc(4, new Object[]{position}, this)).longValue();
		}

		if (dataCount != 0 && position < dataCount) {
			return dataListAdapter.getItemId(position);
		}
		return 0; // 底部view需要无条件返回0
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (ASMUtils.getInterface("0bf596269e9f8aac1ca5110281e65024", 5) != null) {
			return (View) ASMUtils.getInterface("0bf596269e9f8aac1ca5110281e65024", 5).accessFunc(5, new Object[]{position, convertView, parent}, this);
		}

		View retView = null;
		if (dataCount != 0 && position < dataCount) {
			// The inner adapter always receives null as convertView, so it builds a new row view
			// on each call; past the data rows the same bottomView instance is returned, or null
			// when none is set.
			retView = dataListAdapter.getView(position, null, parent);
		} else if (bottomView != null) {
			retView = bottomView;
		}
		return retView;
	}

}
