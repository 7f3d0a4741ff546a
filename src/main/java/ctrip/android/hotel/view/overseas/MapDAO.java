package ctrip.android.hotel.view.overseas;

import android.webkit.JavascriptInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import ctrip.android.hotel.view.inland.model.HotelItemModel;

/**
 * The "mapDAO" object of the overseas hotel map page: gives the page the markers of the activity's
 * map items (the hotel first, then the places of the selected category) and tells the activity
 * when the page has loaded and when a marker is tapped. The page calls in on its own thread; what
 * changes the activity is posted to its main thread.
 */
class MapDAO {

    private final OverseaHotelDetailMapActivity activity;

    MapDAO(OverseaHotelDetailMapActivity activity) {
        this.activity = activity;
    }

    /**
     * The markers as a JSON array of {lat, lng, title, subTitle, icon, state}: the hotel's icon is
     * the one of no category, the places' that of the selected category.
     */
    @JavascriptInterface
    public String getMarkers() {
        JSONArray markers = new JSONArray();
        ArrayList<HotelItemModel> items = new ArrayList<HotelItemModel>(activity.mapItems);
        try {
            for (int i = 0; i < items.size(); i++) {
                HotelItemModel item = items.get(i);
                JSONObject marker = new JSONObject();
                marker.put("lat", item.getLocation().latitude);
                marker.put("lng", item.getLocation().longitude);
                marker.put("title", item.getName() == null ? "" : item.getName());
                marker.put("subTitle", item.getTag() == null ? "" : item.getTag());
                marker.put("icon", activity.getPoiIconUrl(i == 0 ? -1 : activity.poiType));
                marker.put("state", item.getState() == null ? HotelItemModel.HotelState.Normal.name() : item.getState().name());
                markers.put(marker);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return markers.toString();
    }

    /** the page is ready: the activity shows the hotel alone (message 10) */
    @JavascriptInterface
    public void onMapLoaded() {
        activity.messageHandler.sendEmptyMessage(10);
    }

    /** marker index was tapped: a place's marker selects its row (the hotel's marker is index 0) */
    @JavascriptInterface
    public void onMarkerClick(final int index) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (index > 0) {
                    activity.selectListItem(index - 1);
                }
            }
        });
    }
}
