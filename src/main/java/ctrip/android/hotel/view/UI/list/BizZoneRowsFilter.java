/*
 * Fills two LinearLayout rows inside a parent with up to five active items of one business zone:
 * three on the first row and two on the second. A "more" entry is added to the second row when
 * there are over five. Child views are kept in one ViewRecycleBin per row between calls to
 * bindZones and reused when possible. Tapping an item flips the inherited selection state, calls
 * applyLocationFilter and reports the filter root through the callback. Tapping "more" opens an H5
 * page built from the inherited jumpUrl.
 */
package ctrip.android.hotel.view.UI.list;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelBusinessActiveItem;
import ctrip.android.hotel.contract.model.HotelBussinessZoneItem;
import ctrip.android.hotel.view.UI.filter.AdvancedFilterTargetFragmentCallback;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.view.common.drawable.DrawableFactory;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.tools.ViewRecycleBin;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class BizZoneRowsFilter extends ZoneSelectionManager {
    /**
     * Width of one cell: a third of the window width after three 10dp gaps, computed once in the
     * constructor.
     */
    private int itemWidth = 0;
    /**
     * One bin per row, so each row reuses the views it held on the previous bind.
     */
    private ViewRecycleBin rowOneScrapBin = new ViewRecycleBin();
    private ViewRecycleBin rowTwoScrapBin = new ViewRecycleBin();

    public BizZoneRowsFilter(HotelListFragment listFragment,
                             HotelListCacheBean cacheBean,
                             AdvancedFilterTargetFragmentCallback callback) {
        super(listFragment, cacheBean, callback);
        // E.g. a 1080px window with 10dp equal to 30px gives (1080 - 90) / 3 = 330px; integer
        // division drops any remainder.
        itemWidth = (DeviceUtil.getWindowWidth() - DeviceInfoUtil.getPixelFromDip(10) * 3) / 3;
    }

    public void bindZones(LinearLayout parent, HotelBussinessZoneItem zone) {
        if (ASMUtils.getInterface("3bc71d27fbb35ee0d41f0b40ca2799f4", 1) != null) {
            ASMUtils.getInterface("3bc71d27fbb35ee0d41f0b40ca2799f4", 1).accessFunc(1, new Object[]{parent, zone}, this);
            return;
        }
        //判断有效性
        if (!isZoneFilterApplicable(zone)) {
            // The whole block is hidden, and the rows keep their previous children.
            parent.setVisibility(View.GONE);
            return;
        }


        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ArrayList<HotelBusinessActiveItem> zoneItems = getActiveItems(zone);


        parent.setVisibility(View.VISIBLE);

        //声明二行
        ZoneRowPair rowHolder = createRowHolder(parent);

        //清空二行数据
        rowOneScrapBin.storeViews(rowHolder.rowOne);
        rowTwoScrapBin.storeViews(rowHolder.rowTwo);
        // The current children go to the scrap bins before the rows are emptied, so the loop below
        // can take them back with getScrapView instead of inflating new ones.
        rowHolder.rowOne.removeAllViews();
        rowHolder.rowTwo.removeAllViews();

        int size = zoneItems.size();
        //处理第一，二行
        int rowSize = Math.min(size, 5);
        for (int i = 0; i < rowSize; i++) {
            HotelBusinessActiveItem zoneItem = zoneItems.get(i);
            View recycledView = (i <= 2 ? rowOneScrapBin : rowTwoScrapBin).getScrapView();
            View zoneTextView;
            // A view carrying the zone_hot_tv tag was last used as the "more" entry, whose
            // background, text appearance and centered gravity would carry over, so a fresh view
            // with the style22 background is inflated instead.
            if (recycledView == null || recycledView.getTag(R.id.zone_hot_tv) != null) {
                zoneTextView = inflater.inflate(R.layout.hotel_list_biz_zone_filter_item, null, false);
                zoneTextView.setBackground(DrawableFactory.getDrawableStyle22());
            } else {
                zoneTextView = recycledView;
            }
            // Padding is reset on every bind so every item gets the same padding.
            zoneTextView.setPadding(DeviceInfoUtil.getPixelFromDip(8), DeviceInfoUtil.getPixelFromDip(7), DeviceInfoUtil.getPixelFromDip(8), DeviceInfoUtil.getPixelFromDip(7));

            bindZoneItem(zoneItem, zoneTextView);

            if (i <= 2) {
                addZoneView(rowHolder.rowOne, zoneTextView);
            } else {
                addZoneView(rowHolder.rowTwo, zoneTextView);
            }
        }

        //处理更多
        if (size > 5) {
            // The "more" view comes from the row-two bin whatever it held before; bindMoreView
            // overwrites its text, hot label, background, padding and tag, so a former item view
            // can serve here.
            View recycledView = rowTwoScrapBin.getScrapView();
            View zoneMoreView;
            if (recycledView == null) {
                zoneMoreView = inflater.inflate(R.layout.hotel_list_biz_zone_filter_item, null, false);
            } else {
                zoneMoreView = recycledView;
            }
            bindMoreView(zoneMoreView);
            addZoneView(rowHolder.rowTwo, zoneMoreView);
        }

    }

    private void addZoneView(LinearLayout parent, View zoneView) {
        if (ASMUtils.getInterface("3bc71d27fbb35ee0d41f0b40ca2799f4", 2) != null) {
            ASMUtils.getInterface("3bc71d27fbb35ee0d41f0b40ca2799f4", 2).accessFunc(2, new Object[]{parent, zoneView}, this);
            return;
        }
        // Shows the row again if it was hidden earlier.
        if (parent.getVisibility() != View.VISIBLE) {
            parent.setVisibility(View.VISIBLE);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        params.rightMargin = DeviceInfoUtil.getPixelFromDip(5);

        parent.addView(zoneView, params);

        // Reading the params back after addView and changing only the height keeps the itemWidth
        // width and the 5dp right margin, while the cell wraps its content vertically.
        ViewGroup.LayoutParams tvLp = zoneView.getLayoutParams();
        tvLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        zoneView.setLayoutParams(tvLp);
    }

    private void bindMoreView(View zoneMoreView) {
        if (ASMUtils.getInterface("3bc71d27fbb35ee0d41f0b40ca2799f4", 3) != null) {
            ASMUtils.getInterface("3bc71d27fbb35ee0d41f0b40ca2799f4", 3).accessFunc(3, new Object[]{zoneMoreView}, this);
            return;
        }
        TextView nameView = zoneMoreView.findViewById(R.id.zone_name_tv);
        nameView.setSingleLine(true);
        TextView hotView = zoneMoreView.findViewById(R.id.zone_hot_tv);
        nameView.setText("更多商区>");
        hotView.setVisibility(View.GONE);

        Context context = zoneMoreView.getContext();
        zoneMoreView.setBackgroundResource(R.drawable.hotel_list_biz_zone_filter_item_normal_peacock);
        // This tag keeps bindZones from reusing this view as a normal item on a later call.
        zoneMoreView.setTag(R.id.zone_hot_tv, Boolean.TRUE);
        zoneMoreView.setPadding(DeviceInfoUtil.getPixelFromDip(8), 0, DeviceInfoUtil.getPixelFromDip(8), 0);
        nameView.setTextAppearance(context, R.style.hotel_text_12_0086f6);
        nameView.setGravity(Gravity.CENTER);

        zoneMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("2db21e963e23127643a231619a8e0ea1", 1) != null) {
                    ASMUtils.getInterface("2db21e963e23127643a231619a8e0ea1", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                // jumpUrl is inherited; the URL also carries the current filter root, city, dates
                // and room count.
                String url = HotelInquireUtils.jumpHotelBusinessHotZoneList(cacheBean.hotelCommonFilterRoot, cacheBean.cityModel
                        , cacheBean.checkInDate, cacheBean.checkOutDate, cacheBean.getRoomQuantity(), jumpUrl, null).toString();
                HotelUtils.goToH5Page(listFragment.getActivity(), url, "", "", false);
            }
        });
    }

    private void bindZoneItem(HotelBusinessActiveItem zoneItem, View zoneTextView) {
        if (ASMUtils.getInterface("3bc71d27fbb35ee0d41f0b40ca2799f4", 4) != null) {
            ASMUtils.getInterface("3bc71d27fbb35ee0d41f0b40ca2799f4", 4).accessFunc(4, new Object[]{zoneItem, zoneTextView}, this);
            return;
        }
        // Same text rules as the recycler strip: an empty part stays empty, otherwise the name
        // gets a trailing space and the active name a literal suffix. Here the two parts go to
        // separate TextViews.
        String zoneName = StringUtil.emptyOrNull(zoneItem.zoneName) ? "" : zoneItem.zoneName + " ";
        String ActiveName = StringUtil.emptyOrNull(zoneItem.activeName) ? "" : zoneItem.activeName + "选择";


        TextView nameView = zoneTextView.findViewById(R.id.zone_name_tv);
        TextView hotView = zoneTextView.findViewById(R.id.zone_hot_tv);

        nameView.setText(zoneName);
        hotView.setText(ActiveName);

        // Selection is read from the inherited state on each bind, so reused views do not keep an
        // old item's state.
        boolean selected = isZoneSelected(zoneItem.zoneId);
        zoneTextView.setSelected(selected);
        zoneTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("6327bbb3af1270221c5c04a5f84320b1", 1) != null) {
                    ASMUtils.getInterface("6327bbb3af1270221c5c04a5f84320b1", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }

                // Without a callback a tap changes nothing. Otherwise the view flips to the
                // opposite of the state read before toggleZoneSelection. applyLocationFilter then
                // runs before onSelectFinish, so its changes are in place when the callback reads
                // hotelCommonFilterRoot.
                if (callback != null) {
                    v.setSelected(!isZoneSelected(zoneItem.zoneId));
                    //存储状态
                    toggleZoneSelection(zoneItem);
                    //触发回调
                    applyLocationFilter();
                    callback.onSelectFinish(cacheBean.hotelCommonFilterRoot, null, "");
                }

            }
        });

    }

    private ZoneRowPair createRowHolder(View parent) {
        if (ASMUtils.getInterface("3bc71d27fbb35ee0d41f0b40ca2799f4", 5) != null) {
            return (ZoneRowPair) ASMUtils.getInterface("3bc71d27fbb35ee0d41f0b40ca2799f4", 5).accessFunc(5, new Object[]{parent}, this);
        }
        //初始化两行
        ZoneRowPair rowHolder = new ZoneRowPair();
        // Both rows are looked up by id on every bindZones call, so the parent layout must contain
        // list_row_1 and list_row_2.
        rowHolder.rowOne = parent.findViewById(R.id.list_row_1);
        rowHolder.rowTwo = parent.findViewById(R.id.list_row_2);
        return rowHolder;
    }


    //内部类，表示两行容器
    private class ZoneRowPair {
        public LinearLayout rowOne;
        public LinearLayout rowTwo;
    }
}
