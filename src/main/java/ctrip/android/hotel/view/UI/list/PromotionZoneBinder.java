/*
 * Fills a promotion-zone section: it puts the filter's title into the center title view and shows
 * its sub-items in a three-column grid backed by FilterItemAdapter. bindFilter wires each cell tap
 * to selectItem and then trackItemClick, and it records the last non-empty title in centerTitle
 * for the click log. Both tap handlers look up the item by position in
 * cacheBean.promotionListFilter, not in the filter passed to bindFilter. So the two must hold the
 * same non-null sub-items in the same order. Selecting adds a FilterNode to
 * cacheBean.hotelCommonFilterRoot and notifies selectListener.
 */
package ctrip.android.hotel.view.UI.list;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.HotelListFilter;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.business.util.CheckDoubleClick;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

public class PromotionZoneBinder {

    private HotelListCacheBean cacheBean;
    private HotelListFragment.FilterEventSender selectListener;

    /**
     * Holds the last non-empty title seen by bindTitle; an empty title leaves the earlier value in
     * place.
     */
    private String centerTitle = "";

    /**
     * One decoration per binder, reused across binds, so the tag check in bindItems can tell it is
     * already attached.
     */
    private final GridSpaceDecoration spacingDecoration = new GridSpaceDecoration();

    /**
     * Keeps the cache bean and listener for use when cells are tapped.
     */
    public PromotionZoneBinder(HotelListCacheBean hotelCommonFilterRoot, HotelListFragment.FilterEventSender selectListener) {

        this.cacheBean = hotelCommonFilterRoot;
        this.selectListener = selectListener;
    }

    public void bindFilter(LinearLayout parentView, HotelListFilter hotelListFilter) {
        if (ASMUtils.getInterface("9542cfd1a2c32e2c83fa22c2872a422c", 1) != null) {
            ASMUtils.getInterface("9542cfd1a2c32e2c83fa22c2872a422c", 1).accessFunc(1, new Object[]{parentView, hotelListFilter}, this);
            return;
        }
        // A missing view, context or filter skips both the title and the grid.
        if (parentView == null || parentView.getContext() == null || hotelListFilter == null || hotelListFilter.filter == null) {
            return;
        }

        bindTitle(parentView, hotelListFilter.filter.data);
        bindItems(parentView, hotelListFilter.filter);
    }

    /**
     * 绑定标题
     */
    private void bindTitle(LinearLayout parentView, HotelCommonFilterData data) {
        if (ASMUtils.getInterface("9542cfd1a2c32e2c83fa22c2872a422c", 2) != null) {
            ASMUtils.getInterface("9542cfd1a2c32e2c83fa22c2872a422c", 2).accessFunc(2, new Object[]{parentView, data}, this);
            return;
        }
        if (data == null) {
            return;
        }

        // The center title text is set even when empty, and its own visibility is left alone. Only
        // promotion_zone_title_tv is hidden for an empty title.
        TextView tvMainTitle = parentView.findViewById(R.id.promotion_zone_center_title_tv);
        tvMainTitle.setText(data.title);

        if (!StringUtil.isEmpty(data.title)) {
            centerTitle = data.title;
        }

        parentView.findViewById(R.id.promotion_zone_title_tv).setVisibility(
                StringUtil.isEmpty(data.title) ? View.GONE : View.VISIBLE);
    }

    /**
     * 绑定所有item
     */
    private void bindItems(LinearLayout parentView, HotelCommonFilterItem hotelCommonFilterItem) {
        if (ASMUtils.getInterface("9542cfd1a2c32e2c83fa22c2872a422c", 3) != null) {
            ASMUtils.getInterface("9542cfd1a2c32e2c83fa22c2872a422c", 3).accessFunc(3, new Object[]{parentView, hotelCommonFilterItem}, this);
            return;
        }

        // The span count of 3 must match the position % 3 column rule in GridSpaceDecoration.
        GridLayoutManager layoutManager = new GridLayoutManager(parentView.getContext(), 3);
        // A new adapter is built on every bind, so rebinding replaces the previous items and click
        // listener.
        FilterItemAdapter adapter = new FilterItemAdapter(parentView.getContext(), hotelCommonFilterItem);
        RecyclerView itemRecycler = parentView.findViewById(R.id.promotion_zone_content);

        // The tag marks that a GridSpaceDecoration is already attached. Without it, each rebind
        // would add another decoration and the offsets would stack: two binds would give a middle
        // cell 5dp per side instead of 2.5dp.
        if (!(itemRecycler.getTag() instanceof GridSpaceDecoration)) {
            itemRecycler.addItemDecoration(spacingDecoration);
            itemRecycler.setTag(spacingDecoration);
        }

        itemRecycler.setLayoutManager(layoutManager);
        itemRecycler.setAdapter(adapter);

        adapter.setClickListener(new ItemSelectionListener() {
            @Override
            public void onItemSelected(View view, int position) {
                if (ASMUtils.getInterface("39bb05ed274b44d1718ac9df79adae34", 1) != null) {
                    ASMUtils.getInterface("39bb05ed274b44d1718ac9df79adae34", 1).accessFunc(1, new Object[]{view, new Integer(position)}, this);
                    return;
                }

                selectItem(view, position);
                // Tracking runs after selectItem even when selectItem returned early, for example
                // on a fast double click.
                trackItemClick(position);

            }
        });

    }

    /**
     * 指定item点击埋点
     */
    private void trackItemClick(int position) {
        if (ASMUtils.getInterface("9542cfd1a2c32e2c83fa22c2872a422c", 4) != null) {
            ASMUtils.getInterface("9542cfd1a2c32e2c83fa22c2872a422c", 4).accessFunc(4, new Object[]{new Integer(position)}, this);
            return;
        }
        // A missing link in the chain or an out-of-range position drops the log entry rather than
        // throwing.
        if (cacheBean == null ||
                cacheBean.promotionListFilter == null ||
                cacheBean.promotionListFilter.filter == null ||
                CollectionUtils.isListEmpty(cacheBean.promotionListFilter.filter.subItems) ||
                position < 0 || position >= cacheBean.promotionListFilter.filter.subItems.size()) {
            return;
        }

        // The event name is followed by the text HotelLogUtil builds from the tapped sub-item and
        // centerTitle. It is sent with a null data map.
        String logStr = "c_select_middleFilter" + HotelLogUtil.createFilterLog(cacheBean.promotionListFilter.filter.subItems.get(position), centerTitle);
        UBTLogUtil.logDevTrace(logStr, null);
    }

    /**
     * 选择item
     */
    private void selectItem(View view, int position) {
        if (ASMUtils.getInterface("9542cfd1a2c32e2c83fa22c2872a422c", 5) != null) {
            ASMUtils.getInterface("9542cfd1a2c32e2c83fa22c2872a422c", 5).accessFunc(5, new Object[]{view, new Integer(position)}, this);
            return;
        }
        // A second tap inside the CheckDoubleClick window is ignored before any state changes.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (view == null ||
                cacheBean.hotelCommonFilterRoot == null ||
                cacheBean == null ||
                selectListener == null ||
                cacheBean.promotionListFilter == null ||
                cacheBean.promotionListFilter.filter == null ||
                CollectionUtils.isListEmpty(cacheBean.promotionListFilter.filter.subItems) ||
                position < 0 || position >= cacheBean.promotionListFilter.filter.subItems.size()) {
            return;
        }

        view.setSelected(true);
        // Builds a filter node from the sub-item at the tapped position and adds it to the root's
        // selected nodes. It then notifies the listener through sendCityChanged with null, null
        // and an empty string.
        FilterNode filterNode = FilterUtils.justMakeFilterNode(cacheBean.promotionListFilter.filter.subItems.get(position));
        cacheBean.hotelCommonFilterRoot.addSelectNode(filterNode);
        selectListener.sendCityChanged(null, null, "");
    }


    /**
     * 3列网格，按所在列和行设置间距
     */
    private class GridSpaceDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
            if (ASMUtils.getInterface("ccc3a07f61731deea9111c8f7cefdd70", 1) != null) {
                ASMUtils.getInterface("ccc3a07f61731deea9111c8f7cefdd70", 1).accessFunc(1, new Object[]{outRect, new Integer(position), parent}, this);
                return;
            }
            // The column is position % 3. Column 0 gets only a right gap, column 2 only a left
            // gap, and the middle column both, each 20/8 = 2.5dp. For example, position 4 is
            // column 1 and gets 2.5dp per side, so neighbouring cells end up 5dp apart.
            switch (position % 3) {
                case 0:
                    outRect.left = 0;
                    outRect.right = DeviceUtil.getPixelFromDip(20f / 8);
                    break;
                case 2:
                    outRect.left = DeviceUtil.getPixelFromDip(20f / 8);
                    outRect.right = 0;
                    break;
                default:
                    outRect.left = DeviceUtil.getPixelFromDip(20f / 8);
                    outRect.right = DeviceUtil.getPixelFromDip(20f / 8);
            }

            // Positions 0 to 2 form the first row and get no top gap. Each later cell gets 32/8 =
            // 4dp above and below, so position 3 has 4dp top and bottom, and every pair of rows is
            // 4 + 4 = 8dp apart.
            if (position <= 2) {
                outRect.top = 0;
                outRect.bottom = DeviceUtil.getPixelFromDip(32f / 8);
            } else {
                outRect.top = DeviceUtil.getPixelFromDip(32f / 8);
                outRect.bottom = DeviceUtil.getPixelFromDip(32f / 8);
            }
        }

    }

}
