/*
 * Declares the callbacks a city list screen relies on: handling item, search and index-letter
 * clicks, mapping positions to display text, supplying the list adapter and refreshing the layout.
 */
package ctrip.android.hotel.view.UI.citylist;

import android.view.View;
import android.widget.BaseAdapter;

import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;

public interface CityListCallback {

	void processListItemClick(HotelModelForCityList cityModel);
	String getShowTextByPos(int pos);
	BaseAdapter getListAdapter();
	void processSearchViewClick();
	void processIndexLetterClick(View view, int index,
						 int x, int y);
	int getPosByTouchIndex(int touchIndex);
	void refreshLayout();
	String getShowEnTextByPos(int pos);

}
