/*
 * Provides a lazily created single instance that holds update listeners and starts incremental
 * city list updates. For type 4128 or 4145 it refreshes the lists of both types and resets the
 * cached city count to -1. Any other type does nothing.
 */
package ctrip.android.hotel.sender.database;

import ctrip.android.basebusiness.pagedata.LoadCacheBean;

import java.util.ArrayList;

public class HotelCitySelectController {

	/**
	 * 单例
	 * 
	 */
	private static HotelCitySelectController sharedInstance;

	public static HotelCitySelectController getInstance() {
		if (sharedInstance == null) {
			sharedInstance = new HotelCitySelectController();
		}
		return sharedInstance;
	}

	private ArrayList<CityIncrementalUpdateListener> listeners = new ArrayList<CityIncrementalUpdateListener>();


	public interface CityIncrementalUpdateListener {

		void doShow(boolean show);

		int getCityIncrementalUpdateType();
	}
	

	// 开始增量更新城市数据
	public void updateCityIncremental(int businessType) {
		LoadCacheBean cache = LoadCacheBean.getInstance();
		switch (businessType) {
			case 4128 :
			case 4145 :
			{
				HotelCitySelectUtil.getInstance().updateCityList(4128);
				HotelCitySelectUtil.getInstance().updateCityList(4145);
				// Setting the count to -1 marks the cached city count as unknown after the
				// refresh.
				cache.ctripCityCount = -1;
				break;
			}
		}
	}

	public void removeCityIncrementalUpdateListener(CityIncrementalUpdateListener listener) {
		listeners.remove(listener);
	}

}
