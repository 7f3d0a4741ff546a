/*
 * Supplies the list header shown above the hotels split into the "other" group, titled from the
 * cached "tonight" offer or a fixed default text. The base class drives shouldShow, updateContent
 * and onHeaderCreate, and the text that updateContent sets is what onHeaderCreate later shows.
 */
package ctrip.android.hotel.view.UI.list.toplist;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.view.UI.list.adapter.header.BaseHeaderCreator;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;

public class OtherHotelHeader extends BaseHeaderCreator {
    private String otherHeaderText = "这些酒店也很优惠";

    public OtherHotelHeader(Activity activity,HotelListCacheBean bean) {
        super(activity,bean);
    }

    @Override
    protected boolean shouldShow(HotelListCacheBean newBean) {
        // True when newBean and its otherHotelList are non-null and the bean held by the base
        // class has at least one other hotel.
        return newBean != null && newBean.otherHotelList != null && !bean.otherHotelList.isEmpty();
    }

    @Override
    protected void updateContent(HotelListCacheBean newBean) {
        // This is null until TopListIncrementCache.load has stored a "tonight" offer, and in that
        // case the previous text is kept.
        TopListIncrementCache.SpecialOffer offer = TopListIncrementCache.getInstance()
                .getOffer("tonight");
        if (offer != null) {
            otherHeaderText = offer.otherTitle;
            // optString returns an empty string when the othertitle key is missing, so this step
            // restores the default.
            if (TextUtils.isEmpty(otherHeaderText)) {
                otherHeaderText = "这些酒店也很优惠";
            }
        }
    }

    @Override
    public View onHeaderCreate(View convertView, ViewGroup parent) {

        OtherHotelHolder holder = null;
        // A recycled row reuses its holder, so the title lookup runs only once per inflated view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.hotel_top_other_header_layout, parent, false);
            holder = new OtherHotelHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.header_title);

            convertView.setTag(holder);
        } else {
            holder = (OtherHotelHolder) convertView.getTag();
        }

        holder.titleView.setVisibility(TextUtils.isEmpty(otherHeaderText) ? View.GONE : View.VISIBLE);
        holder.titleView.setText(otherHeaderText);
        return convertView;
    }

    private static class OtherHotelHolder {
        private TextView titleView;
    }
}
