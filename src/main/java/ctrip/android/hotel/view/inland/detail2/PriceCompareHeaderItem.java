/*
 * Supplies the price-compare header row of the detail list. The normal and pinned views are
 * inflated from the same layout and both tagged "header", but only the normal view gets listeners
 * and text. Binding sends clicks on the whole header and on its compare button to separate
 * listeners. It fills the caption from the fragment's titleText, which the service-tag callback
 * may have set.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.View;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.widget.DetailSectionHolder;
import ctrip.android.hotel.view.common.widget.DetailSectionItem;
import ctrip.foundation.util.StringUtil;

class PriceCompareHeaderItem extends DetailSectionItem
{
    final HotelDetailFragment2 fragment;
    
    PriceCompareHeaderItem(final HotelDetailFragment2 fragment, final CharSequence title) {
        super(title);
        this.fragment = fragment;
    }
    
    @Override
    public View createView() {
        final View view = View.inflate(this.fragment.getActivity(), R.layout.hotel_view_hotel_detail_price_compare_header, null);
        // The string tag "header" marks this view, and the pinned view created below carries the
        // same tag.
        view.setTag("header");
        return view;
    }
    
    @Override
    public void bindView(final DetailSectionHolder detailSectionHolder) {
        // binds the header view held by this section, not the one passed in
        final View headerView = this.holder.view;
        // Nothing is bound if the section holder has no view yet. Otherwise, a null or empty
        // titleText falls back to a fixed default caption, and either way the caption gets two
        // leading spaces.
        if (headerView != null) {
            headerView.setOnClickListener(new PriceCompareHeaderClickListener(this));
            headerView.findViewById(R.id.compare_price_btn).setOnClickListener(new PriceCompareButtonClickListener(this));
            ((TextView)headerView.findViewById(R.id.compare_price_tv)).setText(StringUtil.emptyOrNull(this.fragment.titleText) ? "  比较各家网站的价格" : ("  " + this.fragment.titleText));
        }
    }
    
    /**
     * The pinned copy is left unbound: it gets no listeners and keeps the text from its layout.
     */
    @Override
    public void bindPinnedView(final DetailSectionHolder detailSectionHolder) {
    }
    
    @Override
    public View createPinnedView() {
        final View view = View.inflate(this.fragment.getActivity(), R.layout.hotel_view_hotel_detail_price_compare_header, null);
        view.setTag("header");
        return view;
    }
}
