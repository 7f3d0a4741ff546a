/*
 * Renders a header above the hotel list that describes related-city results, shown only when the
 * bean's local related hotel list is non-empty. updateContent copies the placeholder text and a
 * pipe-separated address string from the bean's related city model into fields. onHeaderCreate
 * later reads those fields, so it relies on updateContent having run first; both fields start as
 * empty strings. onHeaderCreate hides every part of the view and then, by subListType, shows
 * either a single highlighted line or an icon with a title and highlighted info.
 * buildHighlightText fills the {0} marker with the placeholder and styles it.
 */
package ctrip.android.hotel.view.UI.list.adapter.header;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.foundation.util.StringUtil;

public class RelatedCityHeader extends BaseHeaderCreator {

    private String                placeHolderText = "";
    private String                addressInfo     = "";

    public RelatedCityHeader(Activity activity, HotelListCacheBean bean) {
        super(activity, bean);
    }

    @Override
    protected boolean shouldShow(HotelListCacheBean bean) {
        if (ASMUtils.getInterface("55588210c5b3d53b427d9f64ff4e3245", 1) != null)
            return (boolean) ASMUtils.getInterface("55588210c5b3d53b427d9f64ff4e3245", 1).accessFunc(1, new Object[]{bean}, this);
        return !bean.localRelateHotelList.isEmpty();
    }

    @Override
    protected void updateContent(HotelListCacheBean bean) {
        if (ASMUtils.getInterface("55588210c5b3d53b427d9f64ff4e3245", 2) != null) {
            ASMUtils.getInterface("55588210c5b3d53b427d9f64ff4e3245", 2).accessFunc(2, new Object[]{bean}, this);
            return;
        }
        // subListType and descriptionIndex are not copied; onHeaderCreate reads them straight from
        // bean.relatedCityInfoModel.
        this.placeHolderText = bean.relatedCityInfoModel.placeHolder;
        this.addressInfo = bean.relatedCityInfoModel.pOIAddressInfo;
    }

    @Override
    public View onHeaderCreate(View convertView, ViewGroup parent) {
        if (ASMUtils.getInterface("55588210c5b3d53b427d9f64ff4e3245", 3) != null)
            return (View) ASMUtils.getInterface("55588210c5b3d53b427d9f64ff4e3245", 3).accessFunc(3, new Object[]{convertView, parent}, this);
        ViewHolder holder;
        if (convertView == null) {
            // The layout is inflated without attaching to the parent, and the ViewHolder is stored
            // as the tag so reused views skip the findViewById lookups.
            convertView = inflater.inflate(R.layout.hotel_list_city_expand_layout, parent, false);
            holder = new ViewHolder();
            holder.infoText = (TextView) convertView.findViewById(R.id.hotel_list_empty_info);
            holder.titleText = (TextView) convertView.findViewById(R.id.hotel_list_empty_info_title);
            holder.iconView = (ImageView) convertView.findViewById(R.id.hotel_list_empty_icon);
            holder.infoContainer = convertView.findViewById(R.id.hotel_list_empty_info_container);
            holder.singleInfoText = (TextView) convertView.findViewById(R.id.hotel_list_empty_info_single);
            holder.singleInfoContainer = convertView.findViewById(R.id.hotel_list_empty_info_single_container);
            holder.dividerView = convertView.findViewById(R.id.divider_up);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every part is hidden first because a reused view keeps the visibility set by the
        // previous branch.
        holder.iconView.setVisibility(View.GONE);
        holder.titleText.setVisibility(View.GONE);
        holder.infoContainer.setVisibility(View.GONE);

        holder.dividerView.setVisibility(View.GONE);
        holder.singleInfoContainer.setVisibility(View.GONE);
        holder.singleInfoText.setVisibility(View.GONE);
        holder.dividerView.setVisibility(View.GONE);

        // Type 4 expects a single segment; for example, "Near {0}" is shown on the single line.
        // With more segments the text is not updated, but the line is still shown.
        if (bean.relatedCityInfoModel.subListType == 4) {
            String[] address = addressInfo.split("\\|");
            if (address.length == 1) {
                holder.singleInfoText.setText(buildHighlightText(address[0]));
            }
            holder.singleInfoContainer.setVisibility(View.VISIBLE);
            holder.singleInfoText.setVisibility(View.VISIBLE);

        } else if (bean.relatedCityInfoModel.subListType == 2) {
            int descriptionIndex = StringUtil.toInt(bean.relatedCityInfoModel.descriptionIndex);
            // A non-empty, positive descriptionIndex selects the single line using the middle of
            // three segments; for example, "A|B {0}|C" shows "B {0}" with the placeholder filled
            // in.
            if (!StringUtil.isEmpty(bean.relatedCityInfoModel.descriptionIndex) && descriptionIndex > 0) {
                String[] address = addressInfo.split("\\|");
                if (address.length == 3) {
                    holder.singleInfoText.setText(buildHighlightText(address[1]));
                }
                holder.singleInfoContainer.setVisibility(View.VISIBLE);
                holder.singleInfoText.setVisibility(View.VISIBLE);
            } else {

                String[] address = addressInfo.split("\\|");
                // With three or two segments, the title comes from the first and the info from the
                // second; a third segment is not used here.
                if (address.length == 3) {
                    holder.titleText.setText(address[0]);
                    holder.infoText.setText(buildHighlightText(address[1]));
                } else if (address.length == 2) {
                    holder.titleText.setText(address[0]);
                    holder.infoText.setText(buildHighlightText(address[1]));
                }

                holder.iconView.setVisibility(View.VISIBLE);
                holder.titleText.setVisibility(View.VISIBLE);
                holder.infoContainer.setVisibility(View.VISIBLE);
            }
        } else {

            String[] address = addressInfo.split("\\|");
            // Other types need exactly two segments, for example "Title|Info {0}"; otherwise title
            // and info keep their previous text.
            if (address.length == 2) {
                holder.titleText.setText(address[0]);
                holder.infoText.setText(buildHighlightText(address[1]));
            }

            holder.iconView.setVisibility(View.VISIBLE);
            holder.titleText.setVisibility(View.VISIBLE);
            holder.infoContainer.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    private SpannableString buildHighlightText(String content) {
        if (ASMUtils.getInterface("55588210c5b3d53b427d9f64ff4e3245", 4) != null)
            return (SpannableString) ASMUtils.getInterface("55588210c5b3d53b427d9f64ff4e3245", 4).accessFunc(4, new Object[]{content}, this);
        // Every {0} is replaced, but only the first gets the style, since its position in content
        // equals its position in displayText because nothing before it changes. With content "Near
        // {0} area" and placeholder "Park", the span covers 5 to 9, exactly "Park".
        String displayText = content.replace("{0}", placeHolderText);
        SpannableString span = new SpannableString(displayText);
        // Text without the marker is returned unstyled.
        if (content.indexOf("{0}") < 0){
            return span;
        }
        span.setSpan(new TextAppearanceSpan(this.activity, R.style.hotel_text_14_ff9a15), content.indexOf("{0}"), content.indexOf("{0}") + placeHolderText.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Caches the header's child views so a reused convertView needs no new lookups.
     */
    private static class ViewHolder {

        private TextView infoText;
        private TextView titleText;
        private ImageView iconView;
        private View infoContainer;
        private View dividerView;
        private TextView singleInfoText;
        private View singleInfoContainer;
    }
}
