/*
 * Handler on which the map activity posts numbered UI commands; each code shows or hides notices
 * and buttons, refreshes the filter bar, or starts map work in the activity. Codes 4, 5 and 7
 * share the markerPending flag, so code 5 can later dismiss only the over-large-area warning. Code
 * 8 rebuilds markers, pin and map fit, then queues code 3 to refresh the filter bar.
 */
package ctrip.android.hotel.view.overseas;

import android.os.Handler;
import android.os.Message;

import ctrip.android.hotel.R;
import ctrip.foundation.util.StringUtil;

class OverseaHotelListMapActivity$5 extends Handler {
    final /* synthetic */ OverseaHotelListMapActivity activity;

    OverseaHotelListMapActivity$5(OverseaHotelListMapActivity overseaHotelListMapActivity) {
        this.activity = overseaHotelListMapActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // setVisibility(0) is View.VISIBLE and setVisibility(8) below is View.GONE.
                this.activity.resetButton.setVisibility(0);
                this.activity.currentSearchButton.setVisibility(0);
                break;
            case 1:
                this.activity.resetButton.setVisibility(8);
                this.activity.currentSearchButton.setVisibility(8);
                break;
            case 2:
                this.activity.filterView.refreshFilterState(this.activity.listCacheBean.filterRoot, this.activity.listCacheBean.sortType);
                this.activity.filterView.refreshSortTitle(this.activity.getResources().getString(R.string.sort), this.activity.listCacheBean.sortType);
                this.activity.refreshNotice();
                break;
            case 3:
                this.activity.filterView.refreshFilterState(this.activity.listCacheBean.filterRoot, this.activity.listCacheBean.sortType);
                this.activity.filterView.refreshSortTitle(this.activity.getResources().getString(R.string.sort), this.activity.listCacheBean.sortType);
                break;
            case 4:
                this.activity.noticeText.setText(R.string.hotel_map_boundary_over_large);
                this.activity.noticeLayout.setBackgroundResource(R.drawable.hotel_pic_tips_warm);
                this.activity.markerPending = true;
                this.activity.noticeLayout.setVisibility(0);
                break;
            case 5:
                // Only a notice shown by code 4 is hidden here; code 7 clears the flag, so its
                // over-small notice stays visible.
                if (this.activity.markerPending) {
                    this.activity.noticeLayout.setVisibility(8);
                    this.activity.markerPending = false;
                    break;
                }
                break;
            case 6:
                this.activity.noticeLayout.setVisibility(8);
                break;
            case 7:
                this.activity.noticeText.setText(R.string.hotel_map_boundary_over_small);
                this.activity.noticeLayout.setVisibility(0);
                this.activity.markerPending = false;
                break;
            case 8:
                this.activity.buildMapMarkers();
                this.activity.updatePinLocation();
                this.activity.fitMapToHotels(this.activity.mapHotels, this.activity.pinLatLng);
                this.activity.drawPin();
                // Queued on this same handler, so the filter bar refresh runs as a later message,
                // after this case has returned.
                this.activity.mapHandler.sendEmptyMessage(3);
                break;
            case 10:
                // The recommendation text is shown only when it is non-empty and the cached hotel
                // list has entries; otherwise the notice is left as it was.
                if (!StringUtil.emptyOrNull(this.activity.listCacheBean.recommendInfo) && !this.activity.listCacheBean.hotelList.isEmpty()) {
                    this.activity.noticeLayout.setVisibility(0);
                    this.activity.noticeText.setText(this.activity.listCacheBean.recommendInfo);
                }
                break;
            case 4097:
                // Zoom buttons follow savedZoom: at 21 zoom in is disabled, at 0 zoom out is
                // disabled; for example, savedZoom 21 leaves only zoom out usable.
                this.activity.zoomInButton.setEnabled(this.activity.savedZoom < 21);
                this.activity.zoomOutButton.setEnabled(this.activity.savedZoom > 0);
                break;
            case 4098:
                this.activity.mapView.loadUrl("javascript:addMarker()");
                break;
            case 4099:
                this.activity.clearMarkers();
                break;
        }
        // Codes not listed, such as 9, skip the switch and only reach the base handler.
        super.handleMessage(msg);
    }
}
