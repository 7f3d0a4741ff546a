package ctrip.android.hotel.view.inland.myhotel;

import android.view.View;

import ctrip.android.hotel.model.model.HotelImageinfoModel;

/**
 * Told when an image of an ImageGridAdapter is tapped, with the image's position in the list the
 * adapter shows.
 */
public interface ImageClickListener {
    void onImageClick(HotelImageinfoModel image, int position, View view);
}
