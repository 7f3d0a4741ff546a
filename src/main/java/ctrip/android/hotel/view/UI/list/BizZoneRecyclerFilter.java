/*
 * Shows a horizontal strip of business-zone entries in the hotel list and turns taps on them into
 * filter changes. The constructor wires a horizontal RecyclerView to a ZoneFilterAdapter. setZones
 * copies the incoming zones and takes the active items of the first zone whose dataFor is 1. It
 * gives at most five of them to the adapter, which adds a trailing "more" cell when there are over
 * five. Zone taps flip the inherited selection state, call applyLocationFilter and report the
 * filter root through the callback. The "more" cell opens an H5 page built from the chosen zone's
 * jump URL.
 */
package ctrip.android.hotel.view.UI.list;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelBusinessActiveItem;
import ctrip.android.hotel.contract.model.HotelBussinessZoneItem;
import ctrip.android.hotel.view.UI.filter.AdvancedFilterTargetFragmentCallback;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.view.common.drawable.FilterItemDrawable;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.List;

public class BizZoneRecyclerFilter extends ZoneSelectionManager {
    private View parentView;
    /**
     * Created once in setupRecyclerView and fed by setZones; its listener reads this filter's
     * cacheBean and callback.
     */
    private ZoneFilterAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Set by collectActiveItems from the chosen zone's jumpURL and read when the "more" cell is
     * tapped; it keeps its last value when no zone qualifies.
     */
    private String moreJumpUrl;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Full copy of the last list passed to setZones; collectActiveItems scans it in order.
     */
    List<HotelBussinessZoneItem> zoneItems = new ArrayList<>();
    /**
     * Every active item of the chosen zone, not only the up to five that are shown.
     */
    ArrayList<HotelBusinessActiveItem> activeItems = new ArrayList<>();

    public BizZoneRecyclerFilter(HotelListFragment listFragment,
                                 HotelListCacheBean cacheBean,
                                 AdvancedFilterTargetFragmentCallback callback, View parentView) {
        super(listFragment, cacheBean, callback);
        this.parentView = parentView;
        context = listFragment.getContext();
        inflater = LayoutInflater.from(context);

        // Runs after the fields are set, since it needs parentView for the view lookup and
        // listFragment for the layout manager.
        this.setupRecyclerView();
    }

    private void setupRecyclerView() {

        // When ASMUtils returns an interface for this key and index, the call is forwarded to it
        // and the body below does not run; the same check opens every method in this file.
        if (ASMUtils.getInterface("6bbedf2c2565206ada443d00a3d3044e", 1) != null) {
            ASMUtils.getInterface("6bbedf2c2565206ada443d00a3d3044e", 1).accessFunc(1, new Object[0], this);
            return;
        }
        recyclerView = parentView.findViewById(R.id.hotel_commerial_filter_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(listFragment.getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so it can skip a full relayout on updates.
        recyclerView.setHasFixedSize(true);
        adapter = new ZoneFilterAdapter();
        adapter.setListener(new ZoneFilterListener() {
            @Override
            public void onZoneClick(HotelBusinessActiveItem zoneItem) {
                if (ASMUtils.getInterface("3769831c81c1886d1d22a2ddf188aed4", 1) != null) {
                    ASMUtils.getInterface("3769831c81c1886d1d22a2ddf188aed4", 1).accessFunc(1, new Object[]{zoneItem}, this);
                    return;
                }
                // With no callback nothing is logged or applied here, although bindZoneHolder has
                // already toggled the selection before calling this listener.
                if (callback != null) {
                    UBTLogUtil.logDevTrace("c_zone_item", null);

                    // applyLocationFilter runs before onSelectFinish, so whatever it changes is in
                    // place when the callback reads hotelCommonFilterRoot.
                    applyLocationFilter();
                    callback.onSelectFinish(cacheBean.hotelCommonFilterRoot, null, "");
                }
            }

            @Override
            public void onMoreClick() {
                if (ASMUtils.getInterface("3769831c81c1886d1d22a2ddf188aed4", 2) != null) {
                    ASMUtils.getInterface("3769831c81c1886d1d22a2ddf188aed4", 2).accessFunc(2, new Object[0], this);
                    return;
                }
                UBTLogUtil.logDevTrace("c_zone_more", null);
                // Builds the target URL from the current filter root, city, dates and room count
                // plus moreJumpUrl, which is the jumpURL of the zone last picked by
                // collectActiveItems.
                String url = HotelInquireUtils.jumpHotelBusinessHotZoneList(cacheBean.hotelCommonFilterRoot, cacheBean.cityModel
                        , cacheBean.checkInDate, cacheBean.checkOutDate, cacheBean.getRoomQuantity(), moreJumpUrl, null).toString();
                HotelUtils.goToH5Page(listFragment.getActivity(), url, "", "", false);
            }
        });
        recyclerView.setAdapter(adapter);
        // The field initializers run before the constructor body, so zoneItems is still empty here
        // and the strip starts hidden; setZones shows it once there are items.
        recyclerView.setVisibility(zoneItems != null && zoneItems.isEmpty() ? View.GONE : View.VISIBLE);

    }


    public void setZones(List<HotelBussinessZoneItem> zones) {
        if (ASMUtils.getInterface("6bbedf2c2565206ada443d00a3d3044e", 2) != null) {
            ASMUtils.getInterface("6bbedf2c2565206ada443d00a3d3044e", 2).accessFunc(2, new Object[]{zones}, this);
            return;
        }
        // Without a fragment nothing is copied and the strip keeps its previous contents.
        if (listFragment == null) {
            return;
        }

        // The list is cleared and refilled rather than replaced, so zoneItems stays the same
        // object; a null zones argument makes addAll throw NullPointerException.
        this.zoneItems.clear();
        this.zoneItems.addAll(zones);

        //更新视图
        this.activeItems.clear();
        // activeItems is rebuilt from the new zones before the visible slice is taken, and
        // collectActiveItems also refreshes moreJumpUrl along the way.
        this.activeItems.addAll(collectActiveItems());

        int listSize = this.activeItems.size();
        // Only the first five items are shown. For example, 8 active items give dataCount 5,
        // hasMore true and six adapter rows, the sixth being the "more" cell. Exactly 5 items give
        // five rows and no "more" cell.
        int dataCount = Math.min(listSize, 5);

        ArrayList<HotelBusinessActiveItem> dataList = new ArrayList<>();
        for (int i = 0; i < dataCount; i++) {
            dataList.add(this.activeItems.get(i));
        }

        if (listSize > 5) {
            adapter.setHasMore(true);
        } else {
            adapter.setHasMore(false);
        }

        adapter.setItems(dataList);
        // Visibility follows the shown slice, so a result with no active items hides the strip.
        recyclerView.setVisibility(!dataList.isEmpty() ? View.VISIBLE : View.GONE);

    }

    /**
     * Scans zoneItems in order and takes the first zone with dataFor equal to 1, copying all its
     * active items and remembering its jumpURL. Later matching zones are ignored, and an empty
     * list comes back when none match.
     */
    private ArrayList<HotelBusinessActiveItem> collectActiveItems() {
        if (ASMUtils.getInterface("6bbedf2c2565206ada443d00a3d3044e", 3) != null) {
            return (ArrayList<HotelBusinessActiveItem>) ASMUtils.getInterface("6bbedf2c2565206ada443d00a3d3044e", 3).accessFunc(3, new Object[0], this);
        }
        //取第一个 dataFor 为 1 的商区数据
        ArrayList<HotelBusinessActiveItem> activeItems = new ArrayList<HotelBusinessActiveItem>();
        for (HotelBussinessZoneItem zone : this.zoneItems) {
            if (zone.dataFor == 1) {
                activeItems.addAll(zone.hotelBusinessActiveItemList);

                moreJumpUrl = zone.jumpURL;
                break;
            }
        }
        return activeItems;
    }

    /**
     * Holder for the trailing "more" cell; unlike ZoneItemHolder it gets only the 8dp side padding
     * and no FilterItemDrawable background.
     */
    class MoreZoneHolder extends RecyclerView.ViewHolder {
        public MoreZoneHolder(View itemView) {
            super(itemView);
            if (itemView == null || !(itemView instanceof TextView)) {
                return;
            }

            itemView.setPadding(DeviceInfoUtil.getPixelFromDip(8), 0, DeviceInfoUtil.getPixelFromDip(8), 0);
        }
    }

    /**
     * Lays out the data items first and at most one "more" cell after them, with view type 1 for
     * items and 2 for the cell.
     */
    class ZoneFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Kept as 0 or 1 so getItemCount can add it straight to the data count.
         */
        int hasMore = 0;
        /**
         * Copy of the list given to setItems; positions below its size map directly to entries.
         */
        ArrayList<HotelBusinessActiveItem> items = new ArrayList<>();

        public ZoneFilterAdapter() {
        }

        public void setItems(ArrayList<HotelBusinessActiveItem> dataList) {
            if (ASMUtils.getInterface("a8ea4dce6c81a9bbd3c49419d85ce7da", 1) != null) {
                ASMUtils.getInterface("a8ea4dce6c81a9bbd3c49419d85ce7da", 1).accessFunc(1, new Object[]{dataList}, this);
                return;
            }
            items.clear();
            items.addAll(dataList);
            // notifyDataSetChanged rebinds every visible row, which also refreshes each cell's
            // selected state.
            this.notifyDataSetChanged();
        }

        private int getDataCount() {
            if (ASMUtils.getInterface("a8ea4dce6c81a9bbd3c49419d85ce7da", 2) != null) {
                return (int) ASMUtils.getInterface("a8ea4dce6c81a9bbd3c49419d85ce7da", 2).accessFunc(2, new Object[0], this);
            }
            return items.size() > 0 ? items.size() : 0;
        }

        private int getMoreCount() {

            if (ASMUtils.getInterface("a8ea4dce6c81a9bbd3c49419d85ce7da", 3) != null) {
                return (int) ASMUtils.getInterface("a8ea4dce6c81a9bbd3c49419d85ce7da", 3).accessFunc(3, new Object[0], this);
            }
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            if (ASMUtils.getInterface("a8ea4dce6c81a9bbd3c49419d85ce7da", 4) != null) {
                ASMUtils.getInterface("a8ea4dce6c81a9bbd3c49419d85ce7da", 4).accessFunc(4, new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0)}, this);
                return;
            }
            this.hasMore = hasMore ? 1 : 0;
        }

        @Override
        public int getItemCount() {
            if (ASMUtils.getInterface("a8ea4dce6c81a9bbd3c49419d85ce7da", 5) != null) {
                return (int) ASMUtils.getInterface("a8ea4dce6c81a9bbd3c49419d85ce7da", 5).accessFunc(5, new Object[0], this);
            }
            // Data rows plus one when hasMore is 1, e.g. 5 + 1 = 6.
            return getDataCount() + getMoreCount();
        }


        ZoneFilterListener listener;

        @Override
        public long getItemId(int position) {
            if (ASMUtils.getInterface("a8ea4dce6c81a9bbd3c49419d85ce7da", 6) != null) {
                return (long) ASMUtils.getInterface("a8ea4dce6c81a9bbd3c49419d85ce7da", 6).accessFunc(6, new Object[]{position}, this);
            }
            // Ids are simply positions, so they change meaning whenever the list is replaced.
            return position;
        }

        public void setListener(ZoneFilterListener listener) {
            if (ASMUtils.getInterface("a8ea4dce6c81a9bbd3c49419d85ce7da", 7) != null) {
                ASMUtils.getInterface("a8ea4dce6c81a9bbd3c49419d85ce7da", 7).accessFunc(7, new Object[]{listener}, this);
                return;
            }
            this.listener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
            if (ASMUtils.getInterface("a8ea4dce6c81a9bbd3c49419d85ce7da", 8) != null) {
                return (RecyclerView.ViewHolder) ASMUtils.getInterface("a8ea4dce6c81a9bbd3c49419d85ce7da", 8).accessFunc(8, new Object[]{viewGroup, itemViewType}, this);
            }
            View itemView;
            // Both types inflate the same layout; only the holder class differs, and
            // onBindViewHolder picks its binding by that class.
            if (itemViewType == 1) {
                itemView = inflater.inflate(R.layout.hotel_list_top_filter_item, viewGroup, false);
                return new ZoneItemHolder(itemView);
            } else if (itemViewType == 2) {
                itemView = inflater.inflate(R.layout.hotel_list_top_filter_item, viewGroup, false);
                return new MoreZoneHolder(itemView);
            }
            return null;
        }

        @Override
        public int getItemViewType(int position) {
            if (ASMUtils.getInterface("a8ea4dce6c81a9bbd3c49419d85ce7da", 9) != null) {
                return (int) ASMUtils.getInterface("a8ea4dce6c81a9bbd3c49419d85ce7da", 9).accessFunc(9, new Object[]{position}, this);
            }

            int result;
            int dataCount = getDataCount();
            // With hasMore set, the first position at or past the data count is the "more" cell;
            // e.g. with 5 items, position 5 is type 2. Without hasMore every position is type 1.
            if (hasMore != 0 && position >= dataCount) {
                result = 2;
            } else {
                result = 1;
            }
            return result;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (ASMUtils.getInterface("a8ea4dce6c81a9bbd3c49419d85ce7da", 10) != null) {
                ASMUtils.getInterface("a8ea4dce6c81a9bbd3c49419d85ce7da", 10).accessFunc(10, new Object[]{holder, position}, this);
                return;
            }

            if (holder instanceof ZoneItemHolder) {
                // A ZoneItemHolder is only bound at a position below the data count, so items.get
                // stays in range.
                HotelBusinessActiveItem item = items.get(position);
                bindZoneHolder(item, (ZoneItemHolder) holder);
            } else if (holder instanceof MoreZoneHolder) {

                bindMoreHolder((MoreZoneHolder) holder);
            }
        }

        private void bindZoneHolder(HotelBusinessActiveItem zoneItem, ZoneItemHolder holder) {
            if (ASMUtils.getInterface("a8ea4dce6c81a9bbd3c49419d85ce7da", 11) != null) {
                ASMUtils.getInterface("a8ea4dce6c81a9bbd3c49419d85ce7da", 11).accessFunc(11, new Object[]{zoneItem, holder}, this);
                return;
            }

            // A null item leaves the cell as it was last bound and sets no new click listener.
            if (zoneItem == null || holder.itemView == null) {
                return;
            }

            if (holder.itemView instanceof TextView) {
                TextView zoneText = (TextView) holder.itemView;

                // Each part is dropped when empty; otherwise the zone name gets a trailing space
                // and the active name the literal suffix. E.g. zoneName "A" and activeName "B"
                // give "A B选择", with zoneName.length() equal to 2.
                String zoneName = StringUtil.emptyOrNull(zoneItem.zoneName) ? "" : zoneItem.zoneName + " ";
                String activeName = StringUtil.emptyOrNull(zoneItem.activeName) ? "" : zoneItem.activeName + "选择";
                String allText = zoneName + activeName;

                SpannableStringBuilder builder = new SpannableStringBuilder(allText);
                int resId = HotelPeacockPlugin.getInstance().getFilterResId("$style_bussiness_zone_top_filter_zone_name");
                // The first span styles the zone name and its space, from 0 up to
                // zoneName.length(); the second styles the rest. With an empty zone name the first
                // span is empty and the whole text takes the second style.
                builder.setSpan(new TextAppearanceSpan(context, resId), 0, zoneName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(new TextAppearanceSpan(context, R.style.hotel_text_11_808080), zoneName.length(), allText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                zoneText.setText(builder);
                // The selected flag is read from the inherited selection state on every bind, so a
                // recycled cell does not keep another item's selection.
                zoneText.setSelected(isZoneSelected(zoneItem.zoneId));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("63fd8398d95f2f80d3a2c489d41c8b7b", 1) != null) {
                        ASMUtils.getInterface("63fd8398d95f2f80d3a2c489d41c8b7b", 1).accessFunc(1, new Object[]{v}, this);
                        return;
                    }

                    if (CheckDoubleClick.isFastDoubleClick()) {
                        return;
                    }

                    // The view's selected flag is set to the opposite of isZoneSelected, read
                    // before toggleZoneSelection runs. The listener then applies the filter. Taps
                    // do nothing when no listener is set or the view is not a TextView.
                    if (listener != null && v instanceof TextView) {
                        ((TextView) v).setSelected(!isZoneSelected(zoneItem.zoneId));
                        toggleZoneSelection(zoneItem);
                        listener.onZoneClick(zoneItem);
                    }
                }
            });
        }

        private void bindMoreHolder(MoreZoneHolder holder) {
            if (ASMUtils.getInterface("a8ea4dce6c81a9bbd3c49419d85ce7da", 12) != null) {
                ASMUtils.getInterface("a8ea4dce6c81a9bbd3c49419d85ce7da", 12).accessFunc(12, new Object[]{holder}, this);
                return;
            }
            // Text and click listener are only set for TextView cells.
            if (holder.itemView == null || !(holder.itemView instanceof TextView)) {
                return;
            }

            TextView moreText = (TextView) holder.itemView;
            moreText.setText("更多商区>");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("22ee33ae3c09952a8c529f0ffca67344", 1) != null) {
                        ASMUtils.getInterface("22ee33ae3c09952a8c529f0ffca67344", 1).accessFunc(1, new Object[]{v}, this);
                        return;
                    }
                    if (listener != null) {
                        listener.onMoreClick();
                    }
                }
            });
        }

        /**
         * Holder for a data item; background and padding are set once, when the view is created,
         * not on each bind.
         */
        class ZoneItemHolder extends RecyclerView.ViewHolder {
            public ZoneItemHolder(View itemView) {
                super(itemView);

                if (itemView == null || !(itemView instanceof TextView)) {
                    return;
                }
                itemView.setBackgroundDrawable(new FilterItemDrawable(itemView.getContext()));
                itemView.setPadding(DeviceInfoUtil.getPixelFromDip(8), 0, DeviceInfoUtil.getPixelFromDip(8), 0);
            }
        }
    }

    /**
     * Receives taps from the adapter: onZoneClick after the zone's selection has been toggled, and
     * onMoreClick for the trailing cell.
     */
    public interface ZoneFilterListener {
        void onZoneClick(HotelBusinessActiveItem zoneItem);

        void onMoreClick();
    }

}
