/*
 * Callback through which an advanced hotel filter hands back its filter root and a mission tag.
 */
package ctrip.android.hotel.view.UI.filter;

import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;

/**
 *酒店高级筛选回调接口
 */

public interface AdvancedFilterCallback {
	void onFilterCallBack(HotelAdvancedFilterRoot filterRoot,String missionTag);
}
