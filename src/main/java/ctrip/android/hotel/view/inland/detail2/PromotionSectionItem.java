/*
 * Section row that shows only the first line of the provider's promotion text and opens the
 * promotion detail on tap through the fragment's listener.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.View;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.widget.DetailSectionHolder;
import ctrip.android.hotel.view.common.widget.DetailSectionItem;

/**
 * 促销信息
 */
class PromotionSectionItem extends DetailSectionItem {
    final HotelDetailFragment2 fragment;

    PromotionSectionItem(HotelDetailFragment2 fragment, CharSequence title) {
        super(title);
        this.fragment = fragment;
    }

    @Override
    public View createView() {
        return View.inflate(fragment.getActivity(), R.layout.hotel_view_detail_promotion_layout, null);
    }

    @Override
    public View createDivider() {
        return null;
    }

    @Override
    public void bindHolder(DetailSectionHolder holder) {
        // The fragment's bookClickListener is its PromotionClickListener: tapping the row opens
        // the promotion detail.
        holder.contentView.setOnClickListener(fragment.bookClickListener);
        TextView detailTxt = (TextView) holder.contentView.findViewById(R.id.promotion_detail_info);
        String src = fragment.dataProvider.getPromotionText().toString();
        // Each index is -1 when its character is absent, so taking the larger index picks
        // whichever line break is present.
        int cutIndex = src.indexOf("\r");
        int newlineIndex = src.indexOf("\n");
        cutIndex = cutIndex > newlineIndex ? cutIndex : newlineIndex;
        // For "Save 10%\nDetails" the cut index is 8, giving "Save 10%"; with no break, or a break
        // at index 0, the full text is shown.
        detailTxt.setText(cutIndex > 0 ? src.substring(0, cutIndex) : src);
    }
}
