package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductDetailViewModel;

/**
 * Told which recommended product (food, group buy, car) the user picked on the order result and
 * order detail pages.
 */
public interface OnRecommendProductSelectListener {
    void onRecommendProductSelected(RecommendProductDetailViewModel product);
}
