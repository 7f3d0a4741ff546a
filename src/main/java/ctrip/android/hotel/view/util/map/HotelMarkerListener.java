package ctrip.android.hotel.view.util.map;

import android.view.View;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;

/**
 * What the hotel marker overlays ask of their screen: the text of a hotel marker, and what to do
 * when a marker or a hotel's info window is tapped, or the info window is hidden.
 */
public interface HotelMarkerListener {
    void onHideInfo();

    boolean onHotelClick(WiseHotelInfoViewModel model);

    String getMarkerText(HotelMarkerItem item);

    void onMarkerClick(HotelMarkerItem item, View view);
}
