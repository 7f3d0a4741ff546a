/*
 * Reacts only when a camera move finishes. A zoom change is recorded and reported through
 * onMapChanged. At zoom 10 or more the filter bar is shown and the map boundary checked; below 10
 * an over-large-area notice replaces the search buttons. Zoom buttons are refreshed last, and any
 * recommendation notice is shown.
 */
package ctrip.android.hotel.view.inland;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.CameraPosition;

import ctrip.android.hotel.R;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

class HotelListMapActivity$9 implements AMap.OnCameraChangeListener {
    final /* synthetic */ HotelListMapActivity this$0;

    HotelListMapActivity$9(HotelListMapActivity this$0) {
        this.this$0 = this$0;
    }

    /**
     * Left empty, so camera changes in the middle of a move trigger no work.
     */
    public void onCameraChange(CameraPosition position) {
    }

    public void onCameraChangeFinish(CameraPosition position) {
        LogUtil.d("HotelListMapActivity  --- > setOnCameraChangeListener" + position.toString());
        if (this$0.checkZoomChanged()) {
            this$0.lastZoom = this$0.getMapZoomLevel();
            this$0.onMapChanged();
        }
        // The branch reads lastZoom, which changes only when checkZoomChanged is true; for
        // example, zooming from 12 to 9 with a detected change sets lastZoom to 9 and takes the
        // notice branch.
        if (this$0.lastZoom >= 10.0f) {

            this$0.filterBarShown = true;
            this$0.checkMapBoundary();
            this$0.updateFilterBarVisibility();
        } else {
            this$0.mShowSearchText(this$0.getString(R.string.hotel_map_boundary_over_large), 2);
            this$0.hideSearchButtons();
        }

        this$0.refreshZoomBtn();
        // This runs after the zoom branch, so when recommendInfo is non-empty and hotels exist,
        // the last mShowSearchText call uses it in mode 1, even below zoom 10.
        if ((!StringUtil.emptyOrNull(this$0.cacheBean.recommendInfo)) &&
                (!this$0.cacheBean.hotelList.isEmpty())) {
            this$0.mShowSearchText(this$0.cacheBean.recommendInfo, 1);
        }

    }
}
