/*
 * Filter screen for the hotel list. It builds on the "filter_root_list" virtual root of a
 * HotelAdvancedFilterRoot, plus a separate "filter_top" group that a FilterPresenter handles.
 * onCreateView looks up both and saves the whole filter root. The base class then takes the tree
 * view and the list root through createTreeView and createFilterGroup. Confirm submits the list
 * root, reports the filter root to the target fragment (or else the activity) and closes the page.
 * Reset clears every selected leaf in both groups without submitting.
 */
package ctrip.android.hotel.view.inland.filter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.group.SelfDefFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.root.ListFilterRoot;
import ctrip.base.logical.util.CtripActionLogUtil;

import java.util.List;
import java.util.Map;

/**
 * filter page for the hotel list
 */
public class HotelListFilterFragment extends HotelFilterBaseFragment implements View.OnClickListener {

    /**
     * Its own field for the tree view; the base class gets the same view through createTreeView.
     */
    private FilterTreeView treeView;

    /**
     * The default root is used unless newInstance replaces it before attach.
     */
    private HotelAdvancedFilterRoot filterRoot = HotelAdvancedFilterRoot.getDefaultFilterRoot();
    private ListFilterRoot listRoot;
    private SelfDefFilterGroup selfDefGroup;

    private FilterPresenter presenter;

    public static HotelListFilterFragment newInstance(HotelAdvancedFilterRoot filterRoot) {
        HotelListFilterFragment fragment = new HotelListFilterFragment();
        fragment.setFilterRoot(filterRoot);
        return fragment;
    }

    private void setFilterRoot(HotelAdvancedFilterRoot filterRoot) {
        this.filterRoot = filterRoot;
    }

    @Override
    protected String getFilterPageCode() {
        // Hotel type 1 gives the inland code, 2 the overseas code, and any other value an empty
        // code.
        int hotelType = filterRoot.getHotelType();
        if (hotelType == 1) {
            return "hotel_inland_filter";
        } else if (hotelType == 2) {
            return "hotel_oversea_filter";
        } else {
            return "";
        }
    }

    @Override
    protected void fillLogCodes(Map<String, String> typeLogCodes) {
        // Group types in this tree and the action codes logged when each group is tapped.
        typeLogCodes.put("feature", "c_special");
        typeLogCodes.put("brand", "c_express_all_brand");
        typeLogCodes.put("distance", "c_distance");
        typeLogCodes.put("facility_server", "c_facility_service");
        typeLogCodes.put("room_type", "c_bed_breakfast");
        typeLogCodes.put("comment", "c_comment");
        typeLogCodes.put("payment", "c_pay_way");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.hotel_filter_list_fragment, container, false);
        treeView = (FilterTreeView) rootView.findViewById(R.id.filter_tree);

        // Both lookups run in onCreateView, before the base class's onViewCreated asks for the
        // tree view and group, so those return non-null values.
        listRoot = (ListFilterRoot) filterRoot.getVirtualFilterRoot("filter_root_list");
        selfDefGroup = (SelfDefFilterGroup) filterRoot.getChild("filter_top");
        // Saves the whole filter root, including the "filter_top" group that the base class's
        // snapshot of the list root does not cover.
        filterRoot.save();

        presenter = new FilterPresenter(selfDefGroup);

        return rootView;
    }

    @Override
    public void restoreFilters() {
        super.restoreFilters();
        // The base restores the list root first; then the whole filter root is rolled back to the
        // snapshot from onCreateView.
        filterRoot.restore();
    }

    @Override
    protected FilterTreeView createTreeView() {
        return treeView;
    }

    @Override
    protected FilterGroup createFilterGroup() {
        return listRoot;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_reset).setOnClickListener(this);
        view.findViewById(R.id.btn_submit).setOnClickListener(this);
        // Bound after the base class's onViewCreated, which may already have put the list root
        // into the tree.
        presenter.bindView(view, treeView, getActivity());
    }

    @Override
    public void onNodeClick(FilterTreeView treeView, View view, FilterGroup parent, FilterNode child, int position) {
        super.onNodeClick(treeView, view, parent, child, position);
        // The base class toggles the node and refreshes the tree; the presenter then refreshes so
        // the top group's display matches.
        presenter.refresh();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_submit) {
            CtripActionLogUtil.logCode("c_confirm");
            listRoot.submit();
            // The result goes to the target fragment if it listens, otherwise to the activity; if
            // neither listens, the page still closes without reporting.
            Fragment listener = getTargetFragment();
            if (listener instanceof FilterResultListener) {
                ((FilterResultListener) listener).onFilterResult(filterRoot, null, "filter");
            } else if (getActivity() instanceof FilterResultListener) {
                ((FilterResultListener) getActivity()).onFilterResult(filterRoot, null, "filter");
            }
            dismissFilter();
        }
        else if (i == R.id.btn_reset) {
            CtripActionLogUtil.logCode("c_restore");
            // Reset only clears selections in both groups; nothing is submitted until confirm is
            // pressed.
            List<FilterNode> selectedLeafNodes = listRoot.getSelectedLeafNodes();
            for (FilterNode leaf : selectedLeafNodes) {
                leaf.requestSelect(false);
            }
            List<FilterNode> selectedLeafNodes2 = selfDefGroup.getSelectedLeafNodes();
            for(FilterNode leaf : selectedLeafNodes2){
                leaf.requestSelect(false);
            }
            treeView.refresh();
            presenter.refresh();
        }
    }

}
