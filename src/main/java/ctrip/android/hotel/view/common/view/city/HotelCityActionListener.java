/*
 * Callback contract between city list views and the screen that owns them. It supplies the adapter
 * and the display text for each position, maps index-bar touches to list positions, and receives
 * clicks on search results, rows, index letters and the search box, plus refresh requests.
 */
package ctrip.android.hotel.view.common.view.city;

import android.view.View;
import android.widget.BaseAdapter;

import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;

public interface HotelCityActionListener {
    public BaseAdapter getListAdapter();
    public String getShowTextByPos(int pos);
    public String getShowEnTextByPos(int pos);
    public int getPosByTouchIndex(int touchIndex);
    public void processSearchItemClick(HotelCity item);
    public void processListItemClick(HotelModelForCityList item);
    public void processIndexLetterClick(View v, int pos, int x, int lastY);
    public void processSearchViewClick();
    public void refreshLayout();

}
