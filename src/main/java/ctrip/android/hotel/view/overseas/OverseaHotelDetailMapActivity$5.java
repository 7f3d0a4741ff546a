/*
 * Handles a tap on a nearby-places row. It fetches the current tab's facility list again from the
 * cache and collapses the panel if it is expanded. It then zooms to the tapped item, marks it
 * selected and centers the map on the item's coordinates.
 */
package ctrip.android.hotel.view.overseas;

import android.view.View;
import android.widget.AdapterView;

import ctrip.android.hotel.view.inland.model.LatLng;
import ctrip.android.hotel.view.util.nearby.NearbyFacilityUtil;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelNearbyFacilityInformationViewModel;
import ctrip.base.logical.util.CtripActionLogUtil;

import java.util.ArrayList;

class OverseaHotelDetailMapActivity$5 implements AdapterView.OnItemClickListener {
    final OverseaHotelDetailMapActivity activity;

    OverseaHotelDetailMapActivity$5(OverseaHotelDetailMapActivity mapActivity) {
        this.activity = mapActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CtripActionLogUtil.logCode("c_nearby_item");
        ArrayList<HotelNearbyFacilityInformationViewModel> list = NearbyFacilityUtil.getFacilityList(this.activity.poiCacheBean, this.activity.poiType);
        // The position is checked against the freshly fetched list, so a row outside that list
        // does nothing.
        if (list != null && !list.isEmpty() && position >= 0 && position < list.size()) {
            HotelNearbyFacilityInformationViewModel tmp = list.get(position);
            if (this.activity.panelMode == 13) {
                this.activity.setPanelMode(12);
            }
            if (list != null) {
                // The map side counts items from 1, so row 0 is passed as 1. The info window is
                // opened only on the hotel tab (24).
                this.activity.setMapCenterAndZoom2Item(position + 1);
                if (this.activity.poiType == 24) {
                    this.activity.showPoiInfoWindow(position + 1);
                }
                this.activity.selectListItem(position);
                LatLng itemLatLng = new LatLng(Double.valueOf(tmp.latitude), Double.valueOf(tmp.longitude));
                this.activity.setMapCenter(itemLatLng);
            }
        }
    }
}
