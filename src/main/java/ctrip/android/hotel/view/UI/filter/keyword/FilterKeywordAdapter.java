/*
 * Turns a filter group's children into list rows: setFilterGroup replaces the adapter's items with
 * the group's children, and getView draws each one as a text row with an optional brand-logo icon.
 * setFilterGroup, getCount and getView each first ask ASMUtils for a handler under their own index
 * and, if one exists, pass the call to it and skip their own body. getView reads the group's data
 * for every row, so it relies on the group passed to setFilterGroup.
 */
package ctrip.android.hotel.view.UI.filter.keyword;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.foundation.util.StringUtil;

public class FilterKeywordAdapter extends ArrayAdapter<FilterNode> {

    private FilterGroup filterGroup;
    private LayoutInflater inflater;

    public FilterKeywordAdapter(Activity activity) {
        // Resource id -1 is passed because rows are inflated in getView, not by ArrayAdapter's own
        // layout.
        super(activity, -1);
        inflater = activity.getLayoutInflater();
    }

    public void setFilterGroup(FilterGroup filterGroup) {
        if (ASMUtils.getInterface("c99960f4cc949565c508d638b48c3db7", 1) != null) {
            ASMUtils.getInterface("c99960f4cc949565c508d638b48c3db7", 1).accessFunc(1, new Object[]{filterGroup}, this);
            return;
        }
        this.filterGroup = filterGroup;
        // clear runs before the null check, so a null group leaves the adapter empty instead of
        // keeping old entries.
        clear();
        if (this.filterGroup != null) {
            addAll(this.filterGroup.getChildren(false));
        }
    }

    @Override
    public int getCount() {
        if (ASMUtils.getInterface("c99960f4cc949565c508d638b48c3db7", 2) != null) {
            return ((Integer) ASMUtils.getInterface("c99960f4cc949565c508d638b48c3db7", 2).accessFunc(2, new Object[0], this)).intValue();
        }
        return super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (ASMUtils.getInterface("c99960f4cc949565c508d638b48c3db7", 3) != null) {
            return (View) ASMUtils.getInterface("c99960f4cc949565c508d638b48c3db7", 3).accessFunc(3, new Object[]{new Integer(position), convertView, parent}, this);
        }
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.hotel_keyword_all_filter_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The group's type string, parsed to an int, becomes the content description of every row
        // in this group.
        int sourceId = StringUtil.toInt(((FilterViewModelData) filterGroup.getData()).realData.data.type);
        FilterNode node = getItem(position);
        holder.intro.setText(node.getDisplayName());
        holder.intro.setTextColor(0xFF333333);

        // Tagging the text view with its node lets code holding that view find which entry it
        // shows.
        holder.intro.setTag(node);
        holder.intro.setContentDescription(String.valueOf(sourceId));
        FilterViewModelData viewModelData = (FilterViewModelData) node.getData();
        // Each link in the chain is checked, so an entry lacking data, extra or logo hides the
        // icon instead of throwing.
        boolean hasBrandLogo = viewModelData != null && viewModelData.realData != null
                && viewModelData.realData.extra != null && StringUtil.isNotEmpty(viewModelData.realData.extra.brandLogo);
        if (hasBrandLogo) {
            String imageUrl = viewModelData.realData.extra.brandLogo;
            // The literal "default", in any letter case, selects the bundled placeholder instead
            // of loading a URL.
            if (imageUrl.equalsIgnoreCase("default")) {
                holder.icon.setImageResource(R.drawable.hotel_detail_loading_icon);
            } else {
                // A failed load or an empty URI falls back to the same placeholder, and loaded
                // images are cached in memory and on disk.
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .showImageOnFail(R.drawable.hotel_detail_loading_icon)
                        .showImageForEmptyUri(R.drawable.hotel_detail_loading_icon)
                        .cacheInMemory(true).cacheOnDisk(true).build();
                CtripImageLoader.getInstance().displayImage(imageUrl, holder.icon, options);
            }
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            // Rows are recycled, so the icon must be hidden explicitly or a previous row's logo
            // would stay visible.
            holder.icon.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds a row's two child views in the row's tag, so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        ImageView icon;
        TextView intro;

        public ViewHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.iv_icon);
            intro = (TextView) view.findViewById(R.id.tv_intro);
        }
    }
}
