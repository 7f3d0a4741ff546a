/*
 * Handles taps on the POI category tabs and drops fast repeat taps. The tapped view maps to a type
 * code: 19 traffic, 20 dinner, 21 fun, 22 view spot, 23 shopping, 24 hotel. Unless that tab is
 * already shown with the panel expanded, it loads the type's list and updates the selection and
 * highlight. It then fills the list adapter from the cached facilities or empties it.
 */
package ctrip.android.hotel.view.overseas;

import android.view.View;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.util.nearby.NearbyFacilityUtil;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelNearbyFacilityInformationViewModel;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.logical.util.CtripActionLogUtil;

import java.util.ArrayList;

class OverseaHotelDetailMapActivity$7 implements View.OnClickListener {
    final OverseaHotelDetailMapActivity activity;

    OverseaHotelDetailMapActivity$7(OverseaHotelDetailMapActivity mapActivity) {
        this.activity = mapActivity;
    }

    @Override
    public void onClick(View view) {
        if (!CheckDoubleClick.isFastDoubleClick()) {
            // A view not matched below keeps tabId 0 and still goes through the load path.
            int tabId = 0;
            if (view.getId() == R.id.hotel_poi_traffic) {
                CtripActionLogUtil.logCode("c_traffic");
                tabId = 19;
            } else if (view.getId() == R.id.hotel_poi_dinner) {
                CtripActionLogUtil.logCode("c_meal");
                tabId = 20;
            } else if (view.getId() == R.id.hotel_poi_fun) {
                CtripActionLogUtil.logCode("c_entertainment");
                tabId = 21;
            } else if (view.getId() == R.id.hotel_poi_viewspot) {
                CtripActionLogUtil.logCode("c_spot");
                tabId = 22;
            } else if (view.getId() == R.id.hotel_poi_shopping) {
                CtripActionLogUtil.logCode("c_shopping");
                tabId = 23;
            } else if (view.getId() == R.id.hotel_poi_hotel) {
                CtripActionLogUtil.logCode("c_hotel");
                tabId = 24;
            }
            // Tapping the current tab while the panel is expanded (13) does nothing. With the
            // panel collapsed the same tab reloads: for example, poiType 20 with panelMode 12
            // still runs when dinner is tapped.
            if (this.activity.poiType != tabId || this.activity.panelMode != 13) {
                this.activity.loadPoiList(tabId);
                this.activity.onPoiTypeSelected(view, tabId);
                this.activity.highlightPoiTab(view, tabId);
                // The list is looked up by the activity's poiType as the calls above leave it, not
                // by tabId.
                ArrayList<HotelNearbyFacilityInformationViewModel> list = NearbyFacilityUtil.getFacilityList(activity.poiCacheBean, activity.poiType);
                if (list != null && list.size() != 0) {
                    this.activity.poiAdapter.setData(list);
                    this.activity.poiListView.setSelection(0);
                } else {
                    // hotelEmpty(false) is used once the matching ready message has been handled:
                    // isRefreshing for the hotel tab, autoClickPending for the others. Before
                    // that, hotelEmpty(true) is used, and the adapter is cleared in every empty
                    // case.
                    if (activity.poiType == 24 && activity.isRefreshing) {
                        this.activity.hotelEmpty(false);
                    } else if (activity.poiType != 24 && activity.autoClickPending) {
                        this.activity.hotelEmpty(false);
                    } else {
                        this.activity.hotelEmpty(true);
                    }
                    this.activity.poiAdapter.clearData();
                }
            }
        }
    }
}
