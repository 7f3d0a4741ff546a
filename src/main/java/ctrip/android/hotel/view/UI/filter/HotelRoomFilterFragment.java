/*
 * Presents the room filter screen: a filter tree, plus reset and submit buttons, built from the
 * HotelRoomFilterRoot passed to instance(). onCreateView takes the virtual filter root for the
 * tree and the "filter_top" group, saves that group, and hands it to a RoomFilterController. The
 * controller is refreshed after each leaf click and each reset. Submit commits the virtual root,
 * notifies a FilterCallback and closes the screen, while back restores the saved group. Item
 * height is read in onAttach, before any view exists, and applied to each group's ItemStyle in
 * bindViewConfig.
 */
package ctrip.android.hotel.view.UI.filter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.UI.detail.HotelDetailFragment;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.FilterRoot;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.filter.room.group.HotelRoomSelfDefineFilterGroup;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.util.CtripActionLogUtil;

public class HotelRoomFilterFragment extends HotelFilterBaseFragment implements View.OnClickListener {


    /**
     * Replaced by instance(); this empty default stays only if the fragment is built some other
     * way.
     */
    private HotelRoomFilterRoot roomFilterRoot = new HotelRoomFilterRoot();
    private FilterTreeView filterTreeView;
    /**
     * Virtual root shown in the tree and submitted on confirm; reset acts on roomFilterRoot
     * instead.
     */
    private FilterRoot filterRoot;
    private HotelRoomSelfDefineFilterGroup selfDefineGroup;
    private RoomFilterController roomController;
    /**
     * Pixel height for tree items, resolved from a dimension resource in onAttach.
     */
    private int itemHeight;

    /**
     * Factory that injects the filter root, because the only setter is private.
     */
    public static HotelRoomFilterFragment instance(HotelRoomFilterRoot roomFilterRoot) {
        HotelRoomFilterFragment fragment = new HotelRoomFilterFragment();
        fragment.setRoomFilterRoot(roomFilterRoot);
        return fragment;
    }

    private void setRoomFilterRoot(HotelRoomFilterRoot roomFilterRoot) {
        this.roomFilterRoot = roomFilterRoot;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        itemHeight = activity.getResources().getDimensionPixelSize(R.dimen.hotel_filter_item_height_big);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mPageCode = "hotel_roomFilter";
        View view = inflater.inflate(R.layout.hotel_filter_list_fragment, container, false);
        filterTreeView = (FilterTreeView) view.findViewById(R.id.filter_tree);
        filterRoot = roomFilterRoot.getVirtualFilterRoot();
        // The cast requires the "filter_top" child to be a HotelRoomSelfDefineFilterGroup, or a
        // ClassCastException is thrown here.
        selfDefineGroup = (HotelRoomSelfDefineFilterGroup) roomFilterRoot.getChild("filter_top");
        // keep a snapshot so that leaving with back can undo the changes
        selfDefineGroup.save();
        roomController = new RoomFilterController(selfDefineGroup);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((CtripTitleView) view.findViewById(R.id.comm_title)).setTitleText(2131299268);
        view.findViewById(R.id.btn_reset).setOnClickListener(this);
        view.findViewById(R.id.btn_submit).setOnClickListener(this);
        // Binding needs the inflated view, so it happens here rather than in onCreateView where
        // the controller is built.
        roomController.bindViews(view, filterTreeView, getActivity());
    }

    @Override
    protected FilterTreeView getFilterTreeView() {
        return filterTreeView;
    }

    @Override
    protected FilterGroup getFilterGroup() {
        return filterRoot;
    }

    @Override
    protected void bindViewConfig(FilterGroup filterGroup) {
        super.bindViewConfig(filterGroup);
        // The group's tag is cast to ItemStyle after the base class has configured it, and only
        // the item height is overridden.
        FilterTreeView.ItemStyle config = (FilterTreeView.ItemStyle) filterGroup.getTag();
        config.itemHeight = itemHeight;
    }

    @Override
    public void onLeafItemClick(FilterTreeView treeView, View itemView, FilterGroup rootFrom, FilterNode leaf,
                                int section) {
        super.onLeafItemClick(treeView, itemView, rootFrom, leaf, section);
        // Refreshed after the base handles the selection, so the controller sees the updated
        // state.
        roomController.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The entrance trace is logged only when the target fragment is a HotelDetailFragment.
        logEntranceTrace();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the base back handling and returns the group to the state saved when the view
        // was created.
        selfDefineGroup.restore();

    }

    private void logEntranceTrace() {
        Fragment parentFragment = getTargetFragment();
        if (parentFragment == null) {
            return;
        }
        if (parentFragment instanceof HotelDetailFragment) {
            ((HotelDetailFragment) parentFragment).printEntranceTraceLog();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_submit) {
            // Selections are committed before any callback runs, so onSelectFinish reads the
            // submitted state.
            filterRoot.submit();

            Fragment finish = this.getTargetFragment();
            // The target fragment takes precedence over the activity. If neither is a
            // FilterCallback, nobody is notified, but the screen still closes.
            if (finish instanceof FilterCallback) {
                ((FilterCallback) finish).onSelectFinish();
            } else if (getActivity() instanceof FilterCallback) {
                ((FilterCallback) getActivity()).onSelectFinish();
            }
            dismissSelf();

        } else if (id == R.id.btn_reset) {
            CtripActionLogUtil.logCode("c_restore");
            // Reset clears the whole room root rather than the virtual root, so the tree view and
            // controller are refreshed explicitly to show the cleared state.
            roomFilterRoot.resetFilterTree(true);
            filterTreeView.notifyDataChanged();
            roomController.refresh();
        }
    }
}
