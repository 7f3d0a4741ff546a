package ctrip.android.hotel.view.overseas;

import android.webkit.JavascriptInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import ctrip.android.hotel.view.inland.model.HotelItemModel;

/**
 * The "mapDAO" object of the overseas hotel list map page: gives the page the hotels of the
 * activity's map, and tells the activity when the page has loaded, where a fit left the camera
 * (the target of the reset button), which hotel was tapped, and to search around the map center.
 * The page calls in on its own thread; what changes the activity is posted to its main thread.
 */
class MapDataBridge {

    private final OverseaHotelListMapActivity activity;

    MapDataBridge(OverseaHotelListMapActivity activity) {
        this.activity = activity;
    }

    /** The hotels as a JSON array of {id, lat, lng, title, state}. */
    @JavascriptInterface
    public String getHotels() {
        JSONArray hotels = new JSONArray();
        ArrayList<HotelItemModel> items = new ArrayList<HotelItemModel>(activity.mapHotels);
        try {
            for (HotelItemModel item : items) {
                JSONObject hotel = new JSONObject();
                hotel.put("id", item.getHotelId());
                hotel.put("lat", item.getLocation().latitude);
                hotel.put("lng", item.getLocation().longitude);
                hotel.put("title", item.getName() == null ? "" : item.getName());
                hotel.put("state", item.getState() == null ? HotelItemModel.HotelState.Normal.name() : item.getState().name());
                hotels.put(hotel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hotels.toString();
    }

    /** the page is ready: the hotels of the list are drawn with their notice */
    @JavascriptInterface
    public void onMapLoaded() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.buildMapHotels();
                activity.showNoticeInfo();
            }
        });
    }

    /** a fit of the hotels left the camera here; the reset button comes back to it */
    @JavascriptInterface
    public void onViewFitted(final double latitude, final double longitude, final int zoom) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.savedLatitude = latitude;
                activity.savedLongitude = longitude;
                activity.savedZoom = zoom;
                activity.restoreSavedMapState();
            }
        });
    }

    /** the info window of this hotel was tapped: its detail page opens */
    @JavascriptInterface
    public void onHotelClick(final int hotelId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.openHotelDetail(hotelId);
            }
        });
    }

    /** search the hotels around the map center with the list's city, filters and sort */
    @JavascriptInterface
    public void searchAround(final double latitude, final double longitude) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.searchHotelsAroundCenter(activity.listCacheBean.cityModel, String.valueOf(latitude),
                        String.valueOf(longitude), activity.listCacheBean.filterRoot, activity.listCacheBean.sortType);
            }
        });
    }
}
