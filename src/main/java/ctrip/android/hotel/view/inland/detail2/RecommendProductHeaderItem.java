/*
 * Provides the content row heading the recommended-product list and sets its title at bind time.
 * The title comes from the fragment's dataProvider. When it is empty, one of two fixed titles is
 * chosen by whether the fragment's priceHeaderSection reports featured.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.View;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.widget.DetailSectionHolder;
import ctrip.android.hotel.view.common.widget.DetailSectionItem;
import ctrip.foundation.util.StringUtil;

class RecommendProductHeaderItem extends DetailSectionItem {
    final HotelDetailFragment2 fragment;

    RecommendProductHeaderItem(HotelDetailFragment2 fragment, CharSequence title) {
        super(title);
        this.fragment = fragment;
    }

    @Override
    protected View createContentView() {
        return View.inflate(this.fragment.getActivity(), R.layout.hotel_detail_view_recommed_product_header, null);
    }

    @Override
    public View createFooterView() {
        return null;
    }

    @Override
    public void bindView(DetailSectionHolder holder) {
        // The title view may be missing from the inflated view; then only the click listener is
        // cleared.
        TextView titleView = (TextView) holder.view.findViewById(R.id.group_title);
        if (titleView != null) {
            String title = this.fragment.dataProvider.getRecommendProductTitle();
            if (StringUtil.emptyOrNull(title)) {
                // Only reached when the provider gave an empty or null title; the featured flag
                // picks which fixed title is shown.
                if (this.fragment.priceHeaderSection.isFeatured()) {
                    title = "精选套餐";
                } else {
                    title = "本酒店景+酒套餐";
                }
            }
            titleView.setText(title);
        }
        // Clears any click listener previously set on this view.
        holder.view.setOnClickListener(null);
    }
}
