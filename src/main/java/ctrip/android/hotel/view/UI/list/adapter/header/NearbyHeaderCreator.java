/*
 * Builds the expandable header for the more-recommend hotel section, shown whenever
 * bean.hotelListMoreRecommend has entries. updateContent picks the header text: either the
 * optimization search description or a nearby message built from the city name. onHeaderCreate
 * binds that text together with open or close handle text and an arrow chosen from
 * adapterInfo.isExpanded(), so adapterInfo must be set before binding. Taps on the header go to
 * the listener passed in at construction.
 */
package ctrip.android.hotel.view.UI.list.adapter.header;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;

public class NearbyHeaderCreator extends BaseHeaderCreator {
    /**
     * Starts empty and is replaced on each rebuild that shows the header.
     */
    private String description = "";
    private View.OnClickListener clickListener;

    public NearbyHeaderCreator(Activity activity, HotelListCacheBean bean, View.OnClickListener clickListener) {
        super(activity, bean);
        this.clickListener = clickListener;
    }

    @Override
    protected boolean shouldShow(HotelListCacheBean bean) {
        // Both bean and its more-recommend list are dereferenced, so both are expected to be
        // non-null.
        return ASMUtils.getInterface("756a79884ce3e491a6d848fda34e6a3a", 1) != null ? (Boolean) ASMUtils.getInterface("756a79884ce3e491a6d848fda34e6a3a", 1).accessFunc(1, new Object[]{bean}, this) : !bean.hotelListMoreRecommend.isEmpty();
    }

    @Override
    protected void updateContent(HotelListCacheBean bean) {
        if (ASMUtils.getInterface("756a79884ce3e491a6d848fda34e6a3a", 2) != null) {
            ASMUtils.getInterface("756a79884ce3e491a6d848fda34e6a3a", 2).accessFunc(2, new Object[]{bean}, this);
            return;
        }
        // With the last-page recommendation flag set, the bean's optimization description is used
        // as is. Otherwise the city name is formatted into hotel_oversea_nearby_header, and a null
        // cityModel leaves the text empty.
        if (bean.needLastPageRecommend) {
            description = bean.optimizationSearchDescription;
        } else {
            if (bean.cityModel != null) {
                String cityName = bean.cityModel.cityName;
                description = activity.getString(R.string.hotel_oversea_nearby_header,
                        cityName);
            } else {
                description = "";
            }
        }
    }

    @Override
    public View onHeaderCreate(View convertView, ViewGroup parent) {
        if (ASMUtils.getInterface("756a79884ce3e491a6d848fda34e6a3a", 3) != null) {
            return (View) ASMUtils.getInterface("756a79884ce3e491a6d848fda34e6a3a", 3).accessFunc(3, new Object[]{convertView, parent}, this);
        }
        NearbyHolder holder;

        // Inflates the same hotel_list_header layout as the GHI header, keeping a NearbyHolder in
        // its tag for reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.hotel_list_header, parent, false);
            holder = new NearbyHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (NearbyHolder) convertView.getTag();
        }

        // Style is reapplied on every bind, so recycled views keep the same colour and margin.
        applyStyle(holder);
        if (adapterInfo.isExpanded()) {
            holder.handleText.setText(R.string.hotel_ghi_header_close);
            holder.indicator.setImageResource(R.drawable.hotel_peacock_up_arrow_icon);
        } else {
            holder.handleText.setText(R.string.hotel_ghi_header_open);
            holder.indicator.setImageResource(R.drawable.hotel_peacock_down_arrow_icon);
        }

        // Rebound on every call, so the header text always reflects the latest updateContent
        // result.
        holder.headerText.setText(description);

        convertView.setOnClickListener(clickListener);
        return convertView;
    }

    private void applyStyle(NearbyHolder holder) {
        if (ASMUtils.getInterface("756a79884ce3e491a6d848fda34e6a3a", 4) != null) {
            ASMUtils.getInterface("756a79884ce3e491a6d848fda34e6a3a", 4).accessFunc(4, new Object[]{holder}, this);
            return;
        }
        int defaultColor = ContextCompat.getColor(activity, R.color.hotel_color_0086f6);
        holder.handleText.setTextColor(defaultColor);

        // Requires margin layout params on the indicator. The left margin is 5dp converted to
        // pixels for this activity.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.indicator
                .getLayoutParams();
        params.leftMargin = HotelUtils.dip2px(activity, 5.0F);
        holder.indicator.setLayoutParams(params);
    }

    /**
     * Holds the three hotel_list_header views that are rebound on each onHeaderCreate.
     */
    private static class NearbyHolder {
        private TextView headerText;
        private TextView handleText;
        private ImageView indicator;

        private NearbyHolder(View view) {
            this.headerText = view.findViewById(R.id.mHeaderText);
            this.handleText = view.findViewById(R.id.mHandle);
            this.indicator = view.findViewById(R.id.mIndicator);
        }
    }
}
