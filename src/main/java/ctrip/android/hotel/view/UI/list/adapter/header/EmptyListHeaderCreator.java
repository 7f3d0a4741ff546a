/*
 * Builds the header shown when the hotel list is empty or the bean is flagged as interested
 * hotels, unless setFilterApplied(true) was called. updateContent first runs the parent's update.
 * It then turns the inherited selected-filter text into a no-result message, loads the modify hint
 * and copies the interested-hotel flag. onHeaderCreate binds those cached values to a recycled or
 * newly inflated view and renders the filter tags into its filter layout.
 */
package ctrip.android.hotel.view.UI.list.adapter.header;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.foundation.util.StringUtil;

public class EmptyListHeaderCreator extends FilterTagHeaderCreator {
    /**
     * Set from outside. While true, shouldShow returns false whatever the bean holds.
     */
    private boolean filterApplied = false;
    private String emptyMessage = "";
    private String modifyHint = "";
    private boolean interestedHotel = false;

    public EmptyListHeaderCreator(Activity activity, HotelListCacheBean bean) {
        super(activity, bean);
    }

    public void setFilterApplied(boolean filterApplied) {
        // As in each method here, a handler from ASMUtils for this key and index takes the call
        // and the local body is skipped.
        if (ASMUtils.getInterface("a384364b6fc4a89ba8460599f026adc1", 1) != null) {
            // The boolean reaches the handler as a Byte: 1 for true, 0 for false.
            ASMUtils.getInterface("a384364b6fc4a89ba8460599f026adc1", 1).accessFunc(1, new Object[]{new Byte(filterApplied ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.filterApplied = filterApplied;
    }

    @Override
    protected boolean shouldShow(HotelListCacheBean bean) {
        // Shown only with no filter applied and either an empty list or the interested-hotel flag
        // set. The bean is dereferenced, so a non-null bean is expected.
        return ASMUtils.getInterface("a384364b6fc4a89ba8460599f026adc1", 2) != null ? (Boolean) ASMUtils.getInterface("a384364b6fc4a89ba8460599f026adc1", 2).accessFunc(2, new Object[]{bean}, this) : !filterApplied && (bean.isListEmpty() || bean.isInterestedHotel);
    }

    @Override
    protected void updateContent(HotelListCacheBean bean) {
        if (ASMUtils.getInterface("a384364b6fc4a89ba8460599f026adc1", 3) != null) {
            ASMUtils.getInterface("a384364b6fc4a89ba8460599f026adc1", 3).accessFunc(3, new Object[]{bean}, this);
            return;
        }
        // The inherited update runs before getSelectedFilterText is read.
        super.updateContent(bean);
        String selectedFilterDescription = getSelectedFilterText();
        // A null or empty description selects the no-filter message. Otherwise the description is
        // formatted into the unlimited-text message.
        if (!StringUtil.emptyOrNull(selectedFilterDescription)) {
            // Drops a trailing comma separator, if present. For example, a 12-character description
            // ending with a comma yields an 11-character condition.
            String condition = selectedFilterDescription;
            if (condition.endsWith(",")) {
                condition = condition.substring(0, condition.length() - 1);
            }
            emptyMessage = activity.getString(R.string.hotel_list_no_item_with_unlimited_text_peacock, condition);
        } else {
            emptyMessage = activity.getString(R.string.hotel_list_no_item_with_nofilter_text);
        }
        // The modify hint is loaded whichever message branch ran.
        modifyHint = activity.getString(R.string.hotel_list_no_item_with_modify_to_requery);

        // Copied here so onHeaderCreate can toggle the favorite title without reading the bean.
        interestedHotel = bean.isInterestedHotel;
    }

    @Override
    public View onHeaderCreate(View convertView, ViewGroup parent) {
        if (ASMUtils.getInterface("a384364b6fc4a89ba8460599f026adc1", 4) != null) {
            return (View) ASMUtils.getInterface("a384364b6fc4a89ba8460599f026adc1", 4).accessFunc(4, new Object[]{convertView, parent}, this);
        }
        EmptyListHolder holder;
        // A null convertView gets a fresh hotel_list_empty_peacock view with an EmptyListHolder
        // stored as its tag. A recycled view must carry that holder from an earlier call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.hotel_list_empty_peacock, parent, false);
            holder = new EmptyListHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (EmptyListHolder) convertView.getTag();
        }

        holder.title.setText(emptyMessage);
        // findViewById can return null for the suffix view, in which case the hint is simply not
        // shown.
        if (holder.suffixTitle != null) {
            holder.suffixTitle.setText(modifyHint);
        }

        renderTags(holder.filterLayout);

        // GONE rather than INVISIBLE, so the hidden favorite title takes no space.
        holder.favoriteTitle.setVisibility(interestedHotel ? View.VISIBLE : View.GONE);
        return convertView;
    }

    @Override
    protected void renderTags(ViewGroup parent) {
        if (ASMUtils.getInterface("a384364b6fc4a89ba8460599f026adc1", 5) != null) {
            ASMUtils.getInterface("a384364b6fc4a89ba8460599f026adc1", 5).accessFunc(5, new Object[]{parent}, this);
            return;
        }
        // The parent renders tags only when HotelUtils.isHitPreDisplay returns false for the
        // overseas flag. A null bean counts as not overseas.
        if (!HotelUtils.isHitPreDisplay(bean != null && bean.isOverseasHotel())) {
            super.renderTags(parent);
        }
    }

    /**
     * Caches the four views looked up once per inflated header, so recycled headers skip
     * findViewById.
     */
    private static class EmptyListHolder {
        private TextView title;
        private ViewGroup filterLayout;
        private TextView favoriteTitle;
        private TextView suffixTitle;

        private EmptyListHolder(View view) {
            this.title = view.findViewById(R.id.hotel_list_empty_info);
            this.filterLayout = view.findViewById(R.id.filter_layout);

            this.favoriteTitle = view.findViewById(R.id.no_list_favorite_title);
            this.suffixTitle = view.findViewById(R.id.hotel_list_empty_info_suffix);
        }
    }
}
