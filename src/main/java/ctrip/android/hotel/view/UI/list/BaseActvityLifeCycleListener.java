/*
 * Callbacks that a page can bind to BaseActivity, which calls the resume, pause and destroy
 * methods in binding order.
 */
package ctrip.android.hotel.view.UI.list;

import android.app.Activity;

public interface BaseActvityLifeCycleListener {

	/**
	 * activity页面创建时上发生的操作
	 * */
	void onBaseActvityCreated();

	/**
	 * activity页面销毁时上发生的操作
	 * */
	void onBaseActvityDestroyed();

	/**
	 * activity页面resume时候发生的操作
	 * */
	void onBaseActvityResumed(Activity current);

	/**
	 * activity页面pause时候发生的操作
	 * */
	void onBaseActvityPaused(Activity current);
}
