/*
 * Fills the recommended-product holder from the recommendation response. Only the product list of
 * the first RecommendProductViewModel is shown, and a null or empty result sets a null list, the
 * same as a failure. Both paths end with notifyDataSetChanged, so the detail adapter redraws the
 * section.
 */
package ctrip.android.hotel.view.UI.detail;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductViewModel;
import ctrip.business.viewmodel.ResponseModel;

import java.util.List;

class HotelDetailFragment$48 extends HotelDetailFragment.RequestCallback {
    final HotelDetailFragment this$0;

    HotelDetailFragment$48(HotelDetailFragment this$0) {
        this$0.super();
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(String tag, ResponseModel responseModel, boolean cache) {
        List<RecommendProductViewModel> productViewModels = this.this$0.mDetailViewModel.getRecommendProducts();
        if (productViewModels == null || productViewModels.isEmpty()) {
            this.this$0.mRecommendProductHolder.setProductList((List) null);
        } else {
            // Any view models after the first are not read.
            this.this$0.mRecommendProductHolder.setProductList(((RecommendProductViewModel) productViewModels.get(0)).productList);
        }
        this.this$0.mDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String tag, ResponseModel responseModel, boolean cache) {
        this.this$0.mRecommendProductHolder.setProductList((List) null);
        this.this$0.mDetailAdapter.notifyDataSetChanged();
    }
}
