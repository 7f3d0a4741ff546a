package ctrip.android.hotel.view.UI.image.gallery;

import ctrip.android.hotel.common.HotelGalleryPageRequest;

/**
 * The page request of HotelGalleryActivityNew, built by HotelGalleryParamsBuilder and handed to
 * its gallery fragments.
 */
public class GalleryParams extends HotelGalleryPageRequest {

    /**
     * Whether the gallery returns the hotel's favorite state to its caller when it closes.
     */
    public boolean needReturnFavoriteState;
}
