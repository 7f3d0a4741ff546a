/*
 * Loads the result of the recommended-product request into the price header and redraws the room
 * list. On success it passes the first recommendation's product list to priceHeaderSection, and on
 * failure it passes null. It reads the list from dataProvider, not from the response, so the
 * provider must already hold the result when onSuccess runs.
 */
package ctrip.android.hotel.view.inland.detail2;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductViewModel;
import ctrip.business.viewmodel.ResponseModel;

import java.util.List;

class RecommendProductRequestCallback extends HotelRequestCallback {
    final HotelDetailFragment2 fragment;
    
    RecommendProductRequestCallback(final HotelDetailFragment2 fragment) {
        super(fragment);
        this.fragment = fragment;
    }
    
    @Override
    public void onFailure(final String tag, final ResponseModel responseModel, final boolean isCache) {
        // isCache is not read. A failure always clears the products, even ones set by an earlier
        // success.
        this.fragment.priceHeaderSection.setProductList(null);
        this.fragment.roomListAdapter.notifyDataSetChanged();
    }
    
    @Override
    public void onSuccess(final String tag, final ResponseModel responseModel, final boolean isCache) {
        final List<RecommendProductViewModel> recommendList = this.fragment.dataProvider.getRecommendProductList();
        // Only the first recommendation's products are shown. An empty list clears the section the
        // same way a failure does.
        if (recommendList.size() > 0) {
            this.fragment.priceHeaderSection.setProductList(recommendList.get(0).productList);
        }
        else {
            this.fragment.priceHeaderSection.setProductList(null);
        }
        // The room list is redrawn after both outcomes, so a product list that was set or cleared
        // shows at once.
        this.fragment.roomListAdapter.notifyDataSetChanged();
    }
}
