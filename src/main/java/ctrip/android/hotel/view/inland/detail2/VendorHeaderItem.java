/*
 * Header row of the brand's own room section in the hotel detail list. inflateView builds the row
 * from a layout; bindView fills the tip text with the brand name from the fragment's dataProvider
 * and hands the intro link to the fragment's shared headerClickListener. The fragment supplies the
 * context, strings and data for both.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.View;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.widget.DetailSectionHolder;
import ctrip.android.hotel.view.common.widget.DetailSectionItem;

class VendorHeaderItem extends DetailSectionItem
{
    final HotelDetailFragment2 fragment;
    
    /**
     * The title goes to DetailSectionItem. The fragment must be attached whenever the row is
     * inflated or bound, because both steps call getActivity() or getString().
     */
    VendorHeaderItem(final HotelDetailFragment2 fragment, final CharSequence title) {
        super(title);
        this.fragment = fragment;
    }
    
    @Override
    public void bindView(final DetailSectionHolder detailSectionHolder) {
        // Removes any click listener left from a previous bind. Only the intro link handles taps.
        detailSectionHolder.view.setOnClickListener(null);
        ((TextView)detailSectionHolder.view.findViewById(R.id.homeinnhotel_tip)).setText(this.fragment.getString(R.string.hotel_homeinn_detail_tip, new Object[] { this.fragment.dataProvider.getBrandName() }));
        ((TextView)detailSectionHolder.view.findViewById(R.id.homeinn_intruduce)).setOnClickListener(this.fragment.headerClickListener);
    }
    
    /**
     * Returning null means this header never gets a pinned copy.
     */
    @Override
    public View createPinnedView() {
        return null;
    }
    
    @Override
    public View inflateView() {
        return View.inflate(this.fragment.getActivity(), R.layout.hotel_view_vendor_product_header, null);
    }
}
