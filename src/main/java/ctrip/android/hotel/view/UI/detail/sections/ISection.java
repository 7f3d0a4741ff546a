/*
 * Base for a detail-page section that feeds one group into a GroupListAdapter. A caller attaches
 * the Activity and passes data of type T to loadData. It then calls apply, which builds the
 * section's AdapterInfo via createAdapterInfo, lets configAdapterInfo adjust it and registers it
 * with the adapter.
 */
package ctrip.android.hotel.view.UI.detail.sections;

import android.app.Activity;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.android.hotel.view.UI.detail.adapter.GroupListAdapter;
import ctrip.android.hotel.view.common.widget.AdapterInfo;

public abstract class ISection<T extends CacheBean, C extends CallbackHolder> {

	protected Activity mActivity;
	protected GroupListAdapter groupListAdapter;
	protected AdapterInfo mAdapterInfo;

	public void attach(Activity activity) {
		// When ASMUtils.getInterface yields an object for this key and index, the call goes to its
		// accessFunc and the body is skipped.
		if (ASMUtils.getInterface("78816dfeced1c8808f4e94f24fac882c", 1) != null) {
			ASMUtils.getInterface("78816dfeced1c8808f4e94f24fac882c", 1).accessFunc(1, new Object[]{activity}, this);
			return;
		}

		mActivity = activity;
	}

	public abstract void loadData(T hotelDetailData);

	/**
	 * 创建本组的AdapterInfo
	 */
	protected abstract AdapterInfo createAdapterInfo();

	public void apply(GroupListAdapter groupListAdapter) {
		if (ASMUtils.getInterface("78816dfeced1c8808f4e94f24fac882c", 2) != null) {
			ASMUtils.getInterface("78816dfeced1c8808f4e94f24fac882c", 2).accessFunc(2, new Object[]{groupListAdapter}, this);
			return;
		}

		// The AdapterInfo is created on the first apply and reused later, so createAdapterInfo
		// runs once per section.
		if (mAdapterInfo == null) {
			mAdapterInfo = createAdapterInfo();
		}
		// Runs on every apply, so subclass adjustments repeat each time; the base version does
		// nothing past its dispatch check.
		configAdapterInfo(mAdapterInfo);
		this.groupListAdapter = groupListAdapter;
		groupListAdapter.addAdapterInfo(mAdapterInfo);
	}

	/**
	 * 以便部分组继承使用，比如再调用时对AdapterInfo字段赋值等
	 */
	protected void configAdapterInfo(AdapterInfo adapterInfo) {
		if (ASMUtils.getInterface("78816dfeced1c8808f4e94f24fac882c", 3) != null) {
			ASMUtils.getInterface("78816dfeced1c8808f4e94f24fac882c", 3).accessFunc(3, new Object[]{adapterInfo}, this);
			return;
		}
	}
}
