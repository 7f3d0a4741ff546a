/*
 * Shows the star-level nodes of a FilterGroup as rows with a logo, name, subtitle and check mark.
 * setFilterGroup rebuilds the items and keeps only the children whose ids match
 * FilterUtils.HOTEL_SUPER_HOUSE_FILTER_ID, HOTEL_GOLD_FILTER_ID or HOTEL_PLATINUM_FILTER_ID; it
 * marks those shown and all other children hidden. getView reuses rows through StarViewHolder and
 * colours them by each node's selected state. Row height depends on whether cityModel is domestic,
 * so setCityModel needs to come before rows are drawn.
 */
package ctrip.android.hotel.view.UI.filter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.business.citylist.CityModel;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

public class StarLevelFilterAdapter extends ArrayAdapter<FilterNode> {
    private CityModel cityModel;
    private FilterGroup filterGroup;

    public void setCityModel(CityModel cityModel) {
        // When a dispatcher is registered for this index, it receives the call and the local body
        // is skipped; every method here follows this pattern.
        if (ASMUtils.getInterface("810dbb79176975189d8faea8a7bef7e7", 1) != null) {
            ASMUtils.getInterface("810dbb79176975189d8faea8a7bef7e7", 1).accessFunc(1, new Object[]{cityModel}, this);
            return;
        }
        this.cityModel = cityModel;
    }

    public StarLevelFilterAdapter(Context context) {
        // The resource id passed here is -1, because getView inflates its own layout and never
        // uses ArrayAdapter's.
        super(context, -1);
    }

    public void setFilterGroup(FilterGroup filterGroup) {
        if (ASMUtils.getInterface("810dbb79176975189d8faea8a7bef7e7", 2) != null) {
            ASMUtils.getInterface("810dbb79176975189d8faea8a7bef7e7", 2).accessFunc(2, new Object[]{filterGroup}, this);
            return;
        }
        this.filterGroup = filterGroup;
        // The items are cleared before the refill, so a null group stores null and leaves the
        // adapter empty.
        clear();
        if (filterGroup != null) {
            // Each node's show flag is reset to false before matching, so a flag from an earlier
            // call can't keep a node listed.
            for (FilterNode node : filterGroup.getChildren(true)) {
                node.setIsShow(false);
                CityModel cityModel2 = this.cityModel;
                if (cityModel2 != null) {
                    int cityID = cityModel2.cityID;
                }
                String filterId = node.getFilterId();
                // Ids are compared ignoring case. A node matching any of the three constants is
                // shown and added; every other node stays hidden and is left out.
                if (FilterUtils.HOTEL_SUPER_HOUSE_FILTER_ID.equalsIgnoreCase(filterId)) {
                    node.setIsShow(true);
                }
                if (FilterUtils.HOTEL_GOLD_FILTER_ID.equalsIgnoreCase(filterId)) {
                    node.setIsShow(true);
                }
                if (FilterUtils.HOTEL_PLATINUM_FILTER_ID.equalsIgnoreCase(filterId)) {
                    node.setIsShow(true);
                }
                if (node.getIsShow()) {
                    add(node);
                }
            }
        }
    }

    public FilterGroup getFilterGroup() {
        if (ASMUtils.getInterface("810dbb79176975189d8faea8a7bef7e7", 3) != null) {
            return (FilterGroup) ASMUtils.getInterface("810dbb79176975189d8faea8a7bef7e7", 3).accessFunc(3, new Object[0], this);
        }
        return this.filterGroup;
    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View view, @NonNull ViewGroup viewGroup) {
        String subtitle;
        int textColorRes;
        if (ASMUtils.getInterface("810dbb79176975189d8faea8a7bef7e7", 4) != null) {
            return (View) ASMUtils.getInterface("810dbb79176975189d8faea8a7bef7e7", 4).accessFunc(4, new Object[]{new Integer(position), view, viewGroup}, this);
        }
        // A row is inflated only when there is no view to reuse, and its child views are cached in
        // a StarViewHolder tag so reused rows skip findViewById.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.hotel_ctrip_star_level_item, viewGroup, false);
            StarViewHolder starViewHolder = new StarViewHolder();
            starViewHolder.logoView = (ImageView) view.findViewById(R.id.logo);
            starViewHolder.nameView = (TextView) view.findViewById(R.id.text);
            starViewHolder.subtitleView = (TextView) view.findViewById(R.id.subtext);
            starViewHolder.checkedView = (ImageView) view.findViewById(R.id.checked);
            view.setTag(starViewHolder);
        }
        StarViewHolder holder = (StarViewHolder) view.getTag();
        // Both texts are cleared first, so a reused row shows empty labels when getItem returns
        // null.
        holder.nameView.setText("");
        holder.subtitleView.setText("");
        FilterNode item = getItem(position);
        if (item != null) {
            String displayName = item.getDisplayName();
            FilterViewModelData filterViewModelData = (FilterViewModelData) item.getData();
            // The subtitle falls back to empty when data, realData or extra is missing.
            if (filterViewModelData == null || filterViewModelData.realData == null || filterViewModelData.realData.extra == null) {
                subtitle = "";
            } else {
                subtitle = filterViewModelData.realData.extra.subTitle;
            }
            String iconUrl = "";
            int logoTintRes = R.color.hotel_color_0086f6;
            // The logo is loaded and tinted only when realData exists; without it, the logo view
            // is left as it was.
            if (!(filterViewModelData == null || filterViewModelData.realData == null)) {
                if (filterViewModelData.realData.extra != null) {
                    iconUrl = filterViewModelData.realData.extra.iconUrl;
                }
                if (!StringUtil.emptyOrNull(iconUrl)) {
                    CtripImageLoader.getInstance().displayImage(iconUrl, holder.logoView);
                }
                if (item.isSelected()) {
                    logoTintRes = R.color.hotel_color_0086f6;
                } else {
                    logoTintRes = R.color.hotel_color_transparent;
                }
                // SRC_ATOP paints the tint over the icon's opaque pixels, using hotel_color_0086f6
                // when the row is selected and hotel_color_transparent otherwise.
                holder.logoView.setColorFilter(ContextCompat.getColor(holder.logoView.getContext(), logoTintRes), PorterDuff.Mode.SRC_ATOP);
            }
            holder.nameView.setText(displayName);
            holder.subtitleView.setText(subtitle);
            holder.checkedView.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
            // The background, check mark and text colour all follow item.isSelected().
            int drawable = item.isSelected() ? R.drawable.hotel_list_filter_price_start_item_selected : R.drawable.hotel_list_filter_price_star_item_normal;
            holder.nameView.getContext();
            if (item.isSelected()) {
                textColorRes = R.color.hotel_color_0086f6;
            } else {
                textColorRes = R.color.hotel_color_384050;
            }
            int color = ContextCompat.getColor(holder.logoView.getContext(), textColorRes);
            // Name and subtitle both use the same colour resource, so they always share one
            // colour.
            int color2 = ContextCompat.getColor(holder.logoView.getContext(), textColorRes);
            holder.nameView.setTextColor(color);
            holder.subtitleView.setTextColor(color2);
            // Rows are 51 dip when HotelInquireUtils.isHitSuperDiamand returns true for the
            // domestic flag, and 45 dip otherwise. The value is converted to pixels and written
            // into the row's existing layout params.
            int rowHeight = DeviceUtil.getPixelFromDip((float) (HotelInquireUtils.isHitSuperDiamand(isDomesticCity()) ? 51 : 45));
            view.getLayoutParams().height = rowHeight;
            view.setBackgroundResource(drawable);
        }
        return view;
    }

    /**
     * Returns true only when cityModel is set and its countryEnum is Domestic; an unset cityModel
     * counts as not domestic.
     */
    private boolean isDomesticCity() {
        if (ASMUtils.getInterface("810dbb79176975189d8faea8a7bef7e7", 5) != null) {
            return ((Boolean) ASMUtils.getInterface("810dbb79176975189d8faea8a7bef7e7", 5).accessFunc(5, new Object[0], this)).booleanValue();
        } else if (this.cityModel == null || this.cityModel.countryEnum != CityModel.CountryEnum.Domestic) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Caches a row's four child views on its tag, so getView looks them up once per inflated row.
     */
    private static class StarViewHolder {
        ImageView checkedView;
        TextView nameView;
        TextView subtitleView;
        ImageView logoView;

        private StarViewHolder() {
        }
    }
}
