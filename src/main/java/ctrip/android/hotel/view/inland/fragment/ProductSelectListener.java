/*
 * When a recommended product is picked, stores it in the fragment's result cache, opens the
 * recommendation H5 page and then logs the click.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.view.h5.H5HotelURL.eH5HotelURLType;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductDetailViewModel;

class ProductSelectListener implements OnRecommendProductSelectListener {
    final HotelOrderResultFragment fragment;

    ProductSelectListener(HotelOrderResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRecommendProductSelected(RecommendProductDetailViewModel product) {
        // The selection is saved in the shared cache before openH5Page runs, so the cache already
        // holds it when the page opens.
        this.fragment.resultCacheBean.selectRecommendProduct = product;
        this.fragment.openH5Page(eH5HotelURLType.H5HotelURLType_RecommendProduct);
        this.fragment.logProductClick(product);
    }
}
