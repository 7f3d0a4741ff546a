/*
 * Builds the header for the recently viewed top list: one styled line naming the city and the
 * number of hotels in the held bean's top list. updateContent rebuilds that text from the new
 * bean's city, and onHeaderCreate places the latest text on a recycled or newly inflated row.
 */
package ctrip.android.hotel.view.UI.list.toplist;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.view.UI.list.adapter.header.BaseHeaderCreator;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;

public class TopHotelHeader extends BaseHeaderCreator {

    private SpannableStringBuilder headerText = new SpannableStringBuilder("");

    public TopHotelHeader(Activity activity, HotelListCacheBean bean) {
        super(activity, bean);
    }

    @Override
    protected boolean shouldShow(HotelListCacheBean newBean) {
        // Requires a city model on newBean, a non-empty top list on the held bean, and at least
        // one positive id among city, province and district; a city id of 0 with a province id of
        // 12 still passes.
        return newBean != null
                && newBean.cityModel != null
                && bean.topHotelList != null
                && bean.topHotelList.size() > 0
                && (newBean.cityModel.cityID > 0 || newBean.cityModel.provinceId > 0 || newBean.cityModel.districtID > 0);
    }


    @Override
    protected void updateContent(HotelListCacheBean newBean) {
        // When there is no city, the earlier text is left unchanged.
        if (newBean == null || newBean.cityModel == null)
            return;
        // A fresh builder is used so that repeated updates do not append onto the previous header.
        this.headerText = new SpannableStringBuilder("");

        SpannableString title = HotelUtils.makeSpannable(activity, "近30天浏览过的", R.style.hotel_text_15_333333, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableString city = HotelUtils.makeSpannable(activity, newBean.cityModel.cityName, R.style.hotel_text_16_ff9913, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The count comes from the held bean rather than newBean; with city 上海 and three hotels,
        // the full text reads 近30天浏览过的上海酒店(3家).
        SpannableString unit = HotelUtils.makeSpannable(activity, "酒店(" + bean.topHotelList.size() + "家)", R.style.hotel_text_15_333333, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        headerText.append(title);
        headerText.append(city);
        headerText.append(unit);
    }

    @Override
    public View onHeaderCreate(View convertView, ViewGroup parent) {

        TopHotelHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.hotel_comm_header_layout, parent, false);
            holder = new TopHotelHolder();
            holder.titleView = ( TextView ) convertView.findViewById(R.id.header_title);

            convertView.setTag(holder);
        } else {
            holder = (TopHotelHolder) convertView.getTag();
        }

        // This is set on every call, not only on inflation, so reused rows get the same
        // background.
        convertView.setBackgroundColor(Color.parseColor("#FFFDF2"));
        // The text is empty only before the first update that had a city, and in that case the
        // title is hidden.
        holder.titleView.setVisibility(TextUtils.isEmpty(headerText) ? View.GONE : View.VISIBLE);
        holder.titleView.setText(headerText);
        return convertView;
    }

    private static class TopHotelHolder {
        TextView titleView;
    }
}
