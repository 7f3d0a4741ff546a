/*
 * Full-page filter tree for the hotel list, built on HotelFilterBaseFragment and showing the
 * "filter_root_list" virtual root of a HotelCommonAdvancedFilterRoot in a FilterTreeView.
 * instance() sets the common root and loading view, then onCreateView resolves the virtual root,
 * snapshots the common root with save() and records when the panel opened. Each leaf click or
 * reset submits the filter root and reports the common root to the target fragment or, failing
 * that, to the activity. Closing the view cancels pending data-source tasks and logs how long the
 * panel stayed open, split by hotel type. Every method first defers to an ASMUtils replacement
 * when one is registered.
 */
package ctrip.android.hotel.view.UI.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterDataSource;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelFilterRoot;
import ctrip.foundation.util.UBTLogUtil;

public class HotelListFilterFragment extends HotelFilterBaseFragment implements View.OnClickListener {

    private HotelFilterRoot filterRoot;

    private FilterTreeView treeView;

    private LinearLayout bottomContainer;

    /**
     * Falls back to the default root until instance() replaces it.
     */
    private HotelCommonAdvancedFilterRoot commonRoot = HotelCommonAdvancedFilterRoot.getDefaultFilterRoot();

    /**
     * Set in onCreateView and read in onDestroyView to measure how long the panel stayed open.
     */
    private long openTime;

    public static HotelListFilterFragment instance(HotelCommonAdvancedFilterRoot commonRoot, View rootView) {
        if (ASMUtils.getInterface("b0da3fe5cb1844c0d1347cede36521d3", 1) != null) {
            return (HotelListFilterFragment) ASMUtils.getInterface("b0da3fe5cb1844c0d1347cede36521d3", 1).accessFunc(1, new Object[]{commonRoot, rootView}, null);
        }

        HotelListFilterFragment fragment = new HotelListFilterFragment();
        fragment.setCommonRoot(commonRoot);
        // The loading view goes into a field inherited from the base fragment.
        fragment.mFragmentLoadView = rootView;
        return fragment;
    }

    private void setCommonRoot(HotelCommonAdvancedFilterRoot commonRoot) {
        if (ASMUtils.getInterface("b0da3fe5cb1844c0d1347cede36521d3", 2) != null) {
            ASMUtils.getInterface("b0da3fe5cb1844c0d1347cede36521d3", 2).accessFunc(2, new Object[]{commonRoot}, this);
            return;
        }

        this.commonRoot = commonRoot;
    }

    @Override
    protected String getPageCode() {
        if (ASMUtils.getInterface("b0da3fe5cb1844c0d1347cede36521d3", 3) != null) {
            return (String) ASMUtils.getInterface("b0da3fe5cb1844c0d1347cede36521d3", 3).accessFunc(3, new Object[0], this);
        }

        // A missing common root counts as type 1; type 1 gives the inland page code, type 2 the
        // overseas code, and any other type an empty string.
        int hotelType = commonRoot != null ? commonRoot.getHotelType() : 1;
        if (hotelType == 1) {
            return "hotel_inland_filter";
        } else if (hotelType == 2) {
            return "hotel_oversea_filter";
        } else {
            return "";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("b0da3fe5cb1844c0d1347cede36521d3", 4) != null) {
            return (View) ASMUtils.getInterface("b0da3fe5cb1844c0d1347cede36521d3", 4).accessFunc(4, new Object[]{inflater, container, savedInstanceState}, this);
        }

        // The base view is created but discarded; this fragment inflates and returns its own
        // layout.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.hotel_filter_list_fragment, container, false);
        treeView = (FilterTreeView) view.findViewById(R.id.filter_tree);
        mCityModel = commonRoot.getCityModel();
        // The cast assumes the virtual root is a HotelFilterRoot and throws ClassCastException
        // otherwise.
        filterRoot = (HotelFilterRoot) commonRoot.getVirtualFilterRoot("filter_root_list");
        commonRoot.save();
        bottomContainer = (LinearLayout) view.findViewById(R.id.filter_bottom_container);
        openTime = System.currentTimeMillis();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (ASMUtils.getInterface("b0da3fe5cb1844c0d1347cede36521d3", 5) != null) {
            ASMUtils.getInterface("b0da3fe5cb1844c0d1347cede36521d3", 5).accessFunc(5, new Object[0], this);
            return;
        }

        super.onDestroyView();
        // Pending filter data tasks are cancelled so none can finish after the view is gone.
        HotelAdvancedFilterDataSource.getInstance().cancelAllTask();
        // UBT 浮层停留时长
        if(commonRoot.getHotelType() == 1){
            // Milliseconds are converted to seconds, for example 12,500 ms is logged as 12.5;
            // hotel types other than 1 and 2 log nothing.
            UBTLogUtil.logMetric("o_hotel_inland_floatview_staytime",(double) (System.currentTimeMillis() - openTime)/1000.0, null);
        } else if(commonRoot.getHotelType() == 2){
            UBTLogUtil.logMetric("o_hotel_oversea_floatview_staytime",(double) (System.currentTimeMillis() - openTime)/1000.0, null);
        }
    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("b0da3fe5cb1844c0d1347cede36521d3", 6) != null) {
            ASMUtils.getInterface("b0da3fe5cb1844c0d1347cede36521d3", 6).accessFunc(6, new Object[0], this);
            return;
        }

        super.onBackPressed();
        // Back also cancels pending tasks, in addition to the cancel in onDestroyView.
        HotelAdvancedFilterDataSource.getInstance().cancelAllTask();
    }

    @Override
    protected FilterTreeView getFilterTreeView() {
        if (ASMUtils.getInterface("b0da3fe5cb1844c0d1347cede36521d3", 7) != null) {
            return (FilterTreeView) ASMUtils.getInterface("b0da3fe5cb1844c0d1347cede36521d3", 7).accessFunc(7, new Object[0], this);
        }

        return treeView;
    }

    @Override
    protected FilterGroup getFilterGroup() {
        if (ASMUtils.getInterface("b0da3fe5cb1844c0d1347cede36521d3", 8) != null) {
            return (FilterGroup) ASMUtils.getInterface("b0da3fe5cb1844c0d1347cede36521d3", 8).accessFunc(8, new Object[0], this);
        }

        return filterRoot;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("b0da3fe5cb1844c0d1347cede36521d3", 9) != null) {
            ASMUtils.getInterface("b0da3fe5cb1844c0d1347cede36521d3", 9).accessFunc(9, new Object[]{view, savedInstanceState}, this);
            return;
        }

        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_reset).setOnClickListener(this);
        view.findViewById(R.id.btn_submit).setOnClickListener(this);
        initViewForFilterAnchore();

    }

    @Override
    public void onLeafItemClick(FilterTreeView treeView, View view, FilterGroup group, FilterNode node, int position) {
        if (ASMUtils.getInterface("b0da3fe5cb1844c0d1347cede36521d3", 10) != null) {
            ASMUtils.getInterface("b0da3fe5cb1844c0d1347cede36521d3", 10).accessFunc(10, new Object[]{treeView, view, group, node, new Integer(position)}, this);
            return;
        }

        // The base class handles the click, then the root is submitted before the callback runs,
        // so the listener receives the submitted state.
        super.onLeafItemClick(treeView, view, group, node, position);
        filterRoot.submit();
        Fragment fragment = getTargetFragment();
        // The target fragment takes priority over the activity; if neither implements the
        // callback, the change is not reported.
        if (fragment instanceof AdvancedFilterTargetFragmentCallback) {
            AdvancedFilterTargetFragmentCallback callback = (AdvancedFilterTargetFragmentCallback) fragment;
            callback.onSelectFinish(commonRoot, null, "filter");
        } else if (getActivity() instanceof AdvancedFilterTargetFragmentCallback) {
            AdvancedFilterTargetFragmentCallback callback = (AdvancedFilterTargetFragmentCallback) getActivity();
            callback.onSelectFinish(commonRoot, null, "filter");
        }

    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("b0da3fe5cb1844c0d1347cede36521d3", 11) != null) {
            ASMUtils.getInterface("b0da3fe5cb1844c0d1347cede36521d3", 11).accessFunc(11, new Object[]{v}, this);
            return;
        }

        int i = v.getId();
        if (i == R.id.btn_submit) {
            // Submit only closes the panel, because each leaf click has already been submitted and
            // reported.
            dismissSelf();

        } else if (i == R.id.btn_reset) {

            UBTLogUtil.logDevTrace("o_hotel_restore", null);

            // Reset clears the whole root, refreshes the tree, scrolls back to the first node,
            // then submits and reports the same way as a leaf click.
            FilterUtils.clearFilterGroup(filterRoot);

            if (treeView != null) {
                treeView.refresh();
                treeView.anchoreToFirstFilterNode();
            }
            filterRoot.submit();
            Fragment fragment = getTargetFragment();
            if (fragment instanceof AdvancedFilterTargetFragmentCallback) {
                AdvancedFilterTargetFragmentCallback callback = (AdvancedFilterTargetFragmentCallback) fragment;
                callback.onSelectFinish(commonRoot, null, "filter");
            } else if (getActivity() instanceof AdvancedFilterTargetFragmentCallback) {
                AdvancedFilterTargetFragmentCallback callback = (AdvancedFilterTargetFragmentCallback) getActivity();
                callback.onSelectFinish(commonRoot, null, "filter");
            }
        }

    }
}
