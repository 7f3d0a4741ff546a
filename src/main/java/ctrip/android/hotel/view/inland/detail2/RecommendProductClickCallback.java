/*
 * Product-tap callback that the recommended-product row adapter calls through ImageLoadManager. It
 * opens the page with the fragment's activity as context.
 */
package ctrip.android.hotel.view.inland.detail2;

import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductDetailViewModel;
import ctrip.foundation.util.LogUtil;

/**
 * Opens a recommended product's jumpUrl on tap, logging the URL at debug level first.
 */
class RecommendProductClickCallback implements ImageLoadManager {
    final HotelDetailFragment2 fragment;

    RecommendProductClickCallback(HotelDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProductClick(RecommendProductDetailViewModel model) {
        LogUtil.d("HotelDetailFragment", "model.jumpUrl:" + model.jumpUrl);
        HotelUtils.goHotelH5Page(this.fragment.getActivity(), model.jumpUrl);
    }
}
