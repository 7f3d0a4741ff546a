/*
 * Shows the children of a FilterGroup as stacked tiles, each with a title and a three-column
 * RecycleGridLayout driven by its own RoomFilterAdapter. setFilterGroup saves the group and builds
 * the tiles, and refresh builds them again. buildTiles reads the room filter root, city, oversea
 * flag and total-price flag at build time, so those setters must be called before setFilterGroup
 * or refresh. Price groups get a price layout and a HotelRangeSelectBarHolder. Both grid clicks
 * and the end of a range drag notify OnNodeClickClickListener and then ask OnItemClickListener to
 * update the top filter layout.
 */
package ctrip.android.hotel.view.UI.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.UnlimitedFilterNode;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.view.common.widget.RangeSelectBar.HotelRangeSelectBarHolder;
import ctrip.android.hotel.view.common.widget.recyclable.RecycleBaseLayout;
import ctrip.android.hotel.view.common.widget.recyclable.RecycleGridLayout;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：多层分组样式(标签组). <br/>
 */
public class FilterTiledView extends LinearLayout implements RecycleBaseLayout.OnItemClickListener {

    /**
     * The other constructors chain to this one, so context is set whichever constructor is used.
     */
    public FilterTiledView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public FilterTiledView(Context context) {
        this(context, null);
    }

    public FilterTiledView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private Context context;
    private FilterGroup filterGroup;
    private HotelRoomFilterRoot roomFilterRoot;
    private HotelCity cityModel;
    private OnNodeClickClickListener onNodeClickListener;
    /**
     * Nothing in this class changes this value; it is passed to getChildren on every build.
     */
    private boolean expandChildren = true;
    /**
     * Replaced on each build with the group's children for the current expandChildren value.
     */
    private List<FilterNode> nodes = new ArrayList<FilterNode>();
    private boolean isOversea = false;
    private boolean isViewTotalPrice = false;

    /**
     * Set only while building a price tile, and onItemClick uses it for clicks in any tile.
     */
    private HotelRangeSelectBarHolder rangeSelectBarHolder;
    private OnItemClickListener onItemClickListener;


    public void setFilterGroup(FilterGroup filterGroup) {
        if (ASMUtils.getInterface("821c127bba7971582b46545ecc094300", 1) != null) {
            ASMUtils.getInterface("821c127bba7971582b46545ecc094300", 1).accessFunc(1, new Object[]{filterGroup}, this);
            return;
        }
        this.filterGroup = filterGroup;
        // save runs on the group each time a non-null group is set, before tiles are built.
        // Passing null clears the field but leaves the existing tiles in place.
        if (this.filterGroup != null) {
            this.filterGroup.save();
            buildTiles();
        }
    }

    public void setRoomFilterRoot(HotelRoomFilterRoot roomFilterRoot) {
        if (ASMUtils.getInterface("821c127bba7971582b46545ecc094300", 2) != null) {
            ASMUtils.getInterface("821c127bba7971582b46545ecc094300", 2).accessFunc(2, new Object[]{roomFilterRoot}, this);
            return;
        }
        this.roomFilterRoot = roomFilterRoot;
    }

    public void setIsOversea(boolean isOversea) {
        if (ASMUtils.getInterface("821c127bba7971582b46545ecc094300", 3) != null) {
            // The boolean is passed to the handler boxed as a Byte, 1 for true and 0 for false.
            ASMUtils.getInterface("821c127bba7971582b46545ecc094300", 3).accessFunc(3, new Object[]{new Byte(isOversea ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.isOversea = isOversea;
    }

    public void setIsViewTotalPrice(boolean isViewTotalPrice) {

        if (ASMUtils.getInterface("821c127bba7971582b46545ecc094300", 4) != null) {
            ASMUtils.getInterface("821c127bba7971582b46545ecc094300", 4).accessFunc(4, new Object[]{new Byte(isViewTotalPrice ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.isViewTotalPrice = isViewTotalPrice;
    }

    public void setCityMolel(HotelCity cityModel) {
        if (ASMUtils.getInterface("821c127bba7971582b46545ecc094300", 5) != null) {
            ASMUtils.getInterface("821c127bba7971582b46545ecc094300", 5).accessFunc(5, new Object[]{cityModel}, this);
            return;
        }
        // The city is read when a price tile's range bar is bound and when clicks are logged.
        this.cityModel = cityModel;
    }

    private void buildTiles() {
        if (ASMUtils.getInterface("821c127bba7971582b46545ecc094300", 6) != null) {
            ASMUtils.getInterface("821c127bba7971582b46545ecc094300", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // With no context or group, the build stops and any existing tiles are left as they are.
        if (this.context == null || this.filterGroup == null) {
            return;
        }

        if (this.getChildCount() > 0) {
            // Old tiles are removed before new ones are added; the addView calls below request a
            // new layout.
            removeAllViewsInLayout();
        }
        nodes = this.filterGroup.getChildren(this.expandChildren);
        // A null child list leaves the view empty, because the old tiles were already removed.
        if (nodes == null) {
            return;
        }

        for (final FilterNode node : nodes) {
            View tile = null;
            if (node == null) {
                continue;
            }
            // Price groups use their own layout, which holds the views the range select bar binds
            // to.
            if (FilterUtils.isPriceFilterGroup(node)) {
                tile = LayoutInflater.from(this.context)
                        .inflate(R.layout.hotel_detail_room_filter_tiled_content_options_price_item, this, false);
            } else {
                tile = LayoutInflater.from(this.context)
                        .inflate(R.layout.hotel_detail_room_filter_tiled_content_options_item, this, false);
            }

            if (tile == null) continue;
            // Both layouts must contain this title id and the grid id, or the cast or the call on
            // the view will fail.
            final TextView title = (TextView) tile.findViewById(R.id.hotel_detail_room_filter_title);
            title.setText(node.getDisplayName());
            RecycleGridLayout data = (RecycleGridLayout) tile.findViewById(R.id.hotel_detail_room_filter_data);
            data.setColumnCount(3);
            data.setRemeasureWidth(false);
            // The tile is added before the group check, so a node that is not a FilterGroup still
            // shows its title over an empty grid with no adapter.
            addView(tile);
            // A new adapter is made for each tile. For a node that is not a group, the adapter is
            // never attached.
            final RoomFilterAdapter adapter = new RoomFilterAdapter(this.context);
            adapter.setRoomFilterRoot(this.roomFilterRoot);
            if (!(node instanceof FilterGroup)) {
                continue;
            }
            final FilterGroup filterGroup1 = (FilterGroup) node;
            adapter.setFilterGroup(filterGroup1, true);
            data.setAdapter(adapter);
            // All grids share this view as their click listener, and onItemClick finds the group
            // through the clicked adapter.
            data.setOnItemClickListener(this);

            if (FilterUtils.isPriceFilterGroup(node)) {
                rangeSelectBarHolder = new HotelRangeSelectBarHolder();
                rangeSelectBarHolder.setIsViewTotalPrice(isViewTotalPrice);
                rangeSelectBarHolder.bindView(tile);
                // The holder is bound to the tile, the price group, the oversea flag and the city,
                // and is given the grid's adapter.
                rangeSelectBarHolder.bindData(isOversea, filterGroup1, cityModel);
                rangeSelectBarHolder.setNeedRefreshAdapter(adapter);
                rangeSelectBarHolder.setRangeChangedEndCallBack(new HotelRangeSelectBarHolder.OnRangeChangedEnd() {

                    @Override
                    public void onRangeChangedEnd() {
                        if (ASMUtils.getInterface("cdabd2eb995c5d9da37136c48221f4c6", 1) != null) {
                            ASMUtils.getInterface("cdabd2eb995c5d9da37136c48221f4c6", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        // The whole callback only runs when an OnItemClickListener is set. Without
                        // one, the node listener is not told either.
                        if (FilterTiledView.this.onItemClickListener != null) {
                            if (onNodeClickListener != null) {
                                // Looks up the "15|Range" node in this price group. If it is not
                                // found, only the top layout is updated.
                                FilterNode node = FilterUtils.findNode("15|Range", filterGroup1);
                                if (node != null) {
                                    onNodeClickListener.onNodeClickClickListener(node);
                                }
                            }

                            FilterTiledView.this.onItemClickListener.updateTopFilterLayout();
                        }

                    }
                });
            }

        }

    }

    public void refresh() {
        if (ASMUtils.getInterface("821c127bba7971582b46545ecc094300", 7) != null) {
            ASMUtils.getInterface("821c127bba7971582b46545ecc094300", 7).accessFunc(7, new Object[0], this);
            return;
        }
        // Unlike setFilterGroup, refresh does not call save on the group before building.
        this.buildTiles();
    }

    @Override
    public void onItemClick(ListAdapter adapter, View view, int position) {
        if (ASMUtils.getInterface("821c127bba7971582b46545ecc094300", 8) != null) {
            ASMUtils.getInterface("821c127bba7971582b46545ecc094300", 8).accessFunc(8, new Object[]{adapter, view, position}, this);
            return;
        }
        // Only clicks from a RoomFilterAdapter grid are handled; clicks from any other adapter are
        // ignored.
        if (adapter instanceof RoomFilterAdapter) {
            final RoomFilterAdapter adp = (RoomFilterAdapter) adapter;
            final FilterGroup parent = adp.getFilterGroup();
            FilterNode node = adp.getNodeAt(position);
            if (node != null) {
                HashMap ubtMap = new HashMap<>();
                ubtMap.put("filtername", node.getDisplayName());
                if (cityModel != null) {
                    ubtMap.put("cityid", cityModel.cityID);
                    ubtMap.put("cityname", cityModel.cityName);
                }
                // The trace is logged before the disabled check, so taps on disabled nodes are
                // logged too.
                UBTLogUtil.logDevTrace("c_filter_item", ubtMap);
                if (FilterUtils.isDisableNode(roomFilterRoot, node)) {
                    return;
                }
                // Tapping an unlimited node that is already selected does nothing, so it cannot be
                // deselected this way.
                if (node.isSelected() && node instanceof UnlimitedFilterNode) {
                    return;
                }
                if (roomFilterRoot != null)

                    roomFilterRoot.save();

                // Toggles the selection: a selected node is deselected and an unselected node is
                // selected.
                node.requestSelect(!node.isSelected());
                // The "price|7" mutex code is added to the clicked node on every click, whatever
                // group it belongs to.
                node.addMutexCode("price|7");
                // Redraws only this grid; other tiles are not refreshed here.
                adp.notifyDataSetChanged();
                if (onNodeClickListener != null)
                    onNodeClickListener.onNodeClickClickListener(node);


                if (null != rangeSelectBarHolder) {
                    // Runs for every click while a price holder exists, not only for clicks in the
                    // price tile.
                    rangeSelectBarHolder.updateRangeSelect(node);
                }
                if (null != rangeSelectBarHolder) {
                    // When a click deselects a node in a group of type "15", the range bar is also
                    // reset.
                    if (!node.isSelected() && "15".equals(parent.getType())) {
                        rangeSelectBarHolder.reset();
                    }
                }
                if (onItemClickListener != null) {
                    onItemClickListener.updateTopFilterLayout();
                }

            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        if (ASMUtils.getInterface("821c127bba7971582b46545ecc094300", 9) != null) {
            ASMUtils.getInterface("821c127bba7971582b46545ecc094300", 9).accessFunc(9, new Object[]{onItemClickListener}, this);
            return;
        }
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnNodeClickClickListener(OnNodeClickClickListener onNodeClickListener) {
        if (ASMUtils.getInterface("821c127bba7971582b46545ecc094300", 10) != null) {
            ASMUtils.getInterface("821c127bba7971582b46545ecc094300", 10).accessFunc(10, new Object[]{onNodeClickListener}, this);
            return;
        }
        this.onNodeClickListener = onNodeClickListener;
    }

    /**
     * Receives the single node that a click or range drag has just changed.
     */
    public interface OnNodeClickClickListener {

        void onNodeClickClickListener(FilterNode filterNode);
    }

    /**
     * Asked to update the top filter layout after each handled click and at the end of each range
     * drag.
     */
    public interface OnItemClickListener {
        void updateTopFilterLayout();
    }

}
