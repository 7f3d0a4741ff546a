package ctrip.android.hotel.view.common.view;

import androidx.fragment.app.Fragment;

/**
 * Called with true at the end of onViewCreated, and with false in onDestroyView before
 * super.onDestroyView.
 */
public interface HotelBaseFragmentStateChangeCB {
	/**
	 * 提供该方法监听：当onViewCreated加载完毕整个页面，或onDestroyView清理完毕整个页面时的监听
	 * 使用方式：
	 * 调用HotelBaseFragment.setHotelBaseFragmentStateChangeCB()方法，设置监听
	 * @param status true   初始化完毕
	 *               false  销毁完毕
	 */
	void onHiddenChanged(boolean status, Fragment fragment);
}
