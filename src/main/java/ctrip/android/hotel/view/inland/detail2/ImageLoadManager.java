package ctrip.android.hotel.view.inland.detail2;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductDetailViewModel;

/**
 * Told when a recommended product of the detail page is tapped.
 */
interface ImageLoadManager {
    void onProductClick(RecommendProductDetailViewModel model);
}
