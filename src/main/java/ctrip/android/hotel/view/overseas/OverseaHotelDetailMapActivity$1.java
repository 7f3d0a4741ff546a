/*
 * Runs map-screen updates on the handler's thread, keyed by message code. Code 1 starts the map
 * and 10 reloads it. Codes 2 and 3 follow a street-view URL becoming ready. Code 6 selects the tab
 * passed in arg1, and 7 reports a failed lookup. Every message is dropped once the activity's
 * destroyed flag is set, so views are not touched after teardown.
 */
package ctrip.android.hotel.view.overseas;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.util.nearby.NearbyFacilityUtil;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelNearbyFacilityInformationViewModel;

import java.util.ArrayList;

class OverseaHotelDetailMapActivity$1 extends Handler {
    final OverseaHotelDetailMapActivity activity;

    OverseaHotelDetailMapActivity$1(OverseaHotelDetailMapActivity mapActivity) {
        this.activity = mapActivity;
    }

    @Override
    public void handleMessage(Message message) {
        if (!this.activity.destroyed) {
            switch (message.what) {
                case 1: {
                    activity.initMap();
                    break;
                }
                case 2: {
                    // autoClickPending here and isRefreshing in case 3 are read by the tab click
                    // listener. With them set, an empty tab calls hotelEmpty(false) instead of
                    // hotelEmpty(true).
                    activity.autoClickPending = true;
                    // The street-view button is VISIBLE (0) only when a URL is present, otherwise
                    // GONE (8).
                    activity.streetViewButton.setVisibility(TextUtils.isEmpty(activity.streetViewUrl) ? 8 : 0);
                    // Case 2 skips the list when no tab is chosen (-1) and for the hotel tab (24),
                    // while case 3 refreshes only the hotel tab. Between them, each ready message
                    // fills only its own kind of tab.
                    if (activity.poiType == -1 || activity.poiType == 24) break;
                    ArrayList<HotelNearbyFacilityInformationViewModel> list2 = NearbyFacilityUtil.getFacilityList(activity.poiCacheBean, activity.poiType);
                    // A missing or empty list shows the empty state and keeps whatever the adapter
                    // held before.
                    if (list2 == null || list2.isEmpty()) {
                        this.activity.hotelEmpty(false);
                        break;
                    }
                    activity.poiAdapter.setData(list2);
                    this.activity.selectPoiTab(activity.poiType);
                    break;
                }
                case 6: {
                    this.activity.selectPoiTab(message.arg1);
                    break;
                }
                case 3: {
                    activity.isRefreshing = true;
                    activity.streetViewButton.setVisibility(TextUtils.isEmpty(activity.streetViewUrl) ? 8 : 0);
                    if (activity.poiType != 24) break;
                    ArrayList<HotelNearbyFacilityInformationViewModel> list = NearbyFacilityUtil.getFacilityList(activity.poiCacheBean, activity.poiType);
                    if (list == null || list.isEmpty()) {
                        this.activity.hotelEmpty(false);
                        break;
                    }
                    activity.poiAdapter.setData(list);
                    this.activity.selectPoiTab(activity.poiType);
                    break;
                }
                case 7: {
                    // mapState 7 records the failure before the no-result dialog is shown.
                    activity.mapState = 7;

                    activity.showSingleDialog("hotel_query_no_reuslt_dilaog", activity.getString(2131299674), activity.getString(R.string.hotel_map_poi_query_failed), "", false, true);
                    break;
                }
                case 10: {
                    this.activity.reloadMap();
                    break;
                }
                // Codes not matched above fall through to the base Handler.
                default: {
                    super.handleMessage(message);
                }
            }
        }
    }
}
