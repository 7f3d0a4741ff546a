/*
 * List adapter that keeps its own copy of items and hands view types, view creation and binding to
 * a ViewFactory. Each method first asks ASMUtils.getInterface for a handler under one shared key
 * and its own index, 1 to 7. When a handler is returned, the call goes to its accessFunc with the
 * arguments and this adapter, and the body is skipped. setViewFactory must run before
 * getItemViewType or getView, which use the factory.
 */
package ctrip.android.hotel.view.UI.detail.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.ArrayList;
import java.util.List;

public class SingleAdapter<T> extends BaseAdapter {

	/**
	 * Owned list: setData copies items into it, so later edits to the caller's list are not seen.
	 */
	private List<T> data = new ArrayList<T>();
	private ViewFactory<T> viewFactory;

	@Override
	public int getCount() {
		if (ASMUtils.getInterface("c9164b6342ba387c323e5f1dadecba5b", 1) != null) {
			 return (Integer)ASMUtils.getInterface("c9164b6342ba387c323e5f1dadecba5b", 1).accessFunc(1, new Object[]{},this);
		}
		return data.size();
	}

	@Override
	public T getItem(int position) {
		if (ASMUtils.getInterface("c9164b6342ba387c323e5f1dadecba5b", 2) != null) {
			 return (T)ASMUtils.getInterface("c9164b6342ba387c323e5f1dadecba5b", 2).accessFunc(2, new Object[]{position},this);
		}
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		if (ASMUtils.getInterface("c9164b6342ba387c323e5f1dadecba5b", 3) != null) {
			 return (Long)ASMUtils.getInterface("c9164b6342ba387c323e5f1dadecba5b", 3).accessFunc(3, new Object[]{position},this);
		}
		// Every position reports id 0.
		return 0;
	}

	@Override
	public int getItemViewType(int position) {
		if (ASMUtils.getInterface("c9164b6342ba387c323e5f1dadecba5b", 4) != null) {
			 return (Integer)ASMUtils.getInterface("c9164b6342ba387c323e5f1dadecba5b", 4).accessFunc(4, new Object[]{position},this);
		}
		return viewFactory.getItemViewType(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (ASMUtils.getInterface("c9164b6342ba387c323e5f1dadecba5b", 5) != null) {
			 return (View)ASMUtils.getInterface("c9164b6342ba387c323e5f1dadecba5b", 5).accessFunc(5, new Object[]{position,convertView,parent},this);
		}
		// The factory makes or reuses the row view, then binds the item at that position; getItem
		// may itself go to handler 2.
		View view = viewFactory.getView(position, convertView, parent);
		T dta = getItem(position);
		viewFactory.bindView(view, dta);
		return view;
	}

	public void setData(List<T> data) {
		if (ASMUtils.getInterface("c9164b6342ba387c323e5f1dadecba5b", 6) != null) {
			 ASMUtils.getInterface("c9164b6342ba387c323e5f1dadecba5b", 6).accessFunc(6, new Object[]{data},this);
			 return;
		}
		// Clearing first means a null argument leaves the adapter empty instead of keeping old
		// items.
		this.data.clear();
		if (data != null) {
			this.data.addAll(data);
		}
		notifyDataSetChanged();
	}

	public void setViewFactory(ViewFactory<T> factory) {
		if (ASMUtils.getInterface("c9164b6342ba387c323e5f1dadecba5b", 7) != null) {
			 ASMUtils.getInterface("c9164b6342ba387c323e5f1dadecba5b", 7).accessFunc(7, new Object[]{factory},this);
			 return;
		}
		this.viewFactory = factory;
	}

}
