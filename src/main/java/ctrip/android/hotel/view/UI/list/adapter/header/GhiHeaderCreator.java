/*
 * Builds the expandable header above the GHI hotel section, shown whenever the bean's
 * hotelListOfGHI is non-empty. Its title and arrow switch between the open and close texts
 * according to adapterInfo.isExpanded(), so setAdapterInfo must have been called before
 * onHeaderCreate. updateContent has no local work, so the header's text comes only from resources.
 * Taps on the whole header go to the listener passed in at construction.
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

public class GhiHeaderCreator extends BaseHeaderCreator {
    /**
     * Given at construction and attached to every header view returned, new or recycled.
     */
    private View.OnClickListener clickListener;

    public GhiHeaderCreator(Activity activity, HotelListCacheBean bean, View.OnClickListener clickListener) {
        super(activity, bean);

        this.clickListener = clickListener;
    }

    @Override
    protected boolean shouldShow(HotelListCacheBean bean) {
        // A null bean hides the header. Otherwise visibility follows whether hotelListOfGHI has
        // any entries.
        return ASMUtils.getInterface("3dc917455986b55ea0ae005413784d9a", 1) != null ? (Boolean) ASMUtils.getInterface("3dc917455986b55ea0ae005413784d9a", 1).accessFunc(1, new Object[]{bean}, this) : bean != null && !bean.hotelListOfGHI.isEmpty();
    }

    @Override
    protected void updateContent(HotelListCacheBean bean) {
        // Only an ASMUtils handler does anything here. Without one the method is a no-op, since
        // the header shows no bean-derived text.
        if (ASMUtils.getInterface("3dc917455986b55ea0ae005413784d9a", 2) != null) {
            ASMUtils.getInterface("3dc917455986b55ea0ae005413784d9a", 2).accessFunc(2, new Object[]{bean}, this);
        }
    }

    @Override
    public View onHeaderCreate(View header, ViewGroup parent) {
        if (ASMUtils.getInterface("3dc917455986b55ea0ae005413784d9a", 3) != null) {
            return (View) ASMUtils.getInterface("3dc917455986b55ea0ae005413784d9a", 3).accessFunc(3, new Object[]{header, parent}, this);
        }
        ExpandableHolder holder;

        // Inflates hotel_list_header using parent for layout params without attaching it, and
        // stores the holder as the tag for reuse.
        if (header == null) {
            header = inflater.inflate(R.layout.hotel_list_header, parent, false);
            holder = new ExpandableHolder(header);
            header.setTag(holder);
        } else {
            holder = (ExpandableHolder) header.getTag();
        }

        // Style is reapplied on every bind, so recycled views get the same colour and margin as
        // new ones.
        applyStyle(holder);

        // Expanded shows the close text with an up arrow. Collapsed shows the open text with a
        // down arrow.
        if (adapterInfo.isExpanded()) {
            holder.title.setText(R.string.hotel_ghi_header_close);
            holder.indicator.setImageResource(R.drawable.hotel_peacock_up_arrow_icon);
        } else {
            holder.title.setText(R.string.hotel_ghi_header_open);
            holder.indicator.setImageResource(R.drawable.hotel_peacock_down_arrow_icon);
        }

        header.setOnClickListener(clickListener);

        return header;
    }

    private void applyStyle(ExpandableHolder holder) {
        if (ASMUtils.getInterface("3dc917455986b55ea0ae005413784d9a", 4) != null) {
            ASMUtils.getInterface("3dc917455986b55ea0ae005413784d9a", 4).accessFunc(4, new Object[]{holder}, this);
            return;
        }
        int defaultColor = ContextCompat.getColor(activity, R.color.hotel_color_0086f6);
        holder.title.setTextColor(defaultColor);

        // The cast requires the indicator to carry margin layout params. The left margin is 5dp
        // converted to pixels for this activity.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.indicator
                .getLayoutParams();
        params.leftMargin = HotelUtils.dip2px(activity, 5.0F);
        holder.indicator.setLayoutParams(params);
    }

    private static class ExpandableHolder {
        private TextView title;
        private ImageView indicator;

        private ExpandableHolder(View view) {
            this.title = view.findViewById(R.id.mHandle);
            this.indicator = view.findViewById(R.id.mIndicator);
        }
    }
}
