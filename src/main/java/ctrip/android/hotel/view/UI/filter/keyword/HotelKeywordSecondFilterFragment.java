/*
 * Second-level keyword page: shows one FilterGroup as a filter tree below a title bar that it adds
 * itself. It returns the tapped leaf to HotelKeywordActivity. setFilterGroup has to run before the
 * view is created. The group it sets becomes rootGroup, which the base fragment reads through
 * getFilterGroup to fill the tree, and its display name becomes the title. The tree is built with
 * no unlimited node and with selection marking. Leaf clicks log traces and pass the leaf's
 * FilterViewModelData back to the activity. Destroying the view cancels every task of the shared
 * advanced-filter data source.
 */
package ctrip.android.hotel.view.UI.filter.keyword;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterParent;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.view.UI.filter.FilterTreeView;
import ctrip.android.hotel.view.UI.filter.HotelFilterBaseFragment;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterDataSource;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.UBTLogUtil;

public class HotelKeywordSecondFilterFragment extends HotelFilterBaseFragment {

    private FilterTreeView treeView;
    /**
     * Non-null defaults until setFilterGroup replaces them; setFilterGroup can store null, which
     * onViewCreated guards against for the title.
     */
    private FilterGroup rootGroup = new FilterGroup();
    private HotelCity city = new HotelCity();

    public void setFilterGroup(FilterGroup filterGroup, HotelCity city) {
        if (ASMUtils.getInterface("28dd09ed83f9e8d7c59eb715fd1a686a", 1) != null) {
            ASMUtils.getInterface("28dd09ed83f9e8d7c59eb715fd1a686a", 1).accessFunc(1, new Object[]{filterGroup, city}, this);
            return;
        }
        rootGroup = filterGroup;
        this.city = city;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("28dd09ed83f9e8d7c59eb715fd1a686a", 2) != null) {
            return (View) ASMUtils.getInterface("28dd09ed83f9e8d7c59eb715fd1a686a", 2).accessFunc(2, new Object[]{inflater, container, savedInstanceState}, this);
        }
        View view = inflater.inflate(R.layout.hotel_filter_second_page_layout, container, false);
        treeView = view.findViewById(R.id.filter_tree);
        // The tree hides the unlimited option and marks selected items; the checkbox setting comes
        // from the base fragment's mIsNotShowCheckBoxUI.
        treeView.setContainUnlimitedNode(false);
        treeView.setIndicateSelectState(true);
        treeView.setIsNotShowCheckBoxUI(mIsNotShowCheckBoxUI);
        return view;
    }

    @Override
    protected FilterTreeView getFilterTreeView() {
        if (ASMUtils.getInterface("28dd09ed83f9e8d7c59eb715fd1a686a", 3) != null) {
            return (FilterTreeView) ASMUtils.getInterface("28dd09ed83f9e8d7c59eb715fd1a686a", 3).accessFunc(3, new Object[0], this);
        }
        return treeView;
    }

    @Override
    protected FilterGroup getFilterGroup() {
        if (ASMUtils.getInterface("28dd09ed83f9e8d7c59eb715fd1a686a", 4) != null) {
            return (FilterGroup) ASMUtils.getInterface("28dd09ed83f9e8d7c59eb715fd1a686a", 4).accessFunc(4, new Object[0], this);
        }
        return rootGroup;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("28dd09ed83f9e8d7c59eb715fd1a686a", 5) != null) {
            ASMUtils.getInterface("28dd09ed83f9e8d7c59eb715fd1a686a", 5).accessFunc(5, new Object[]{view, savedInstanceState}, this);
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        // API 23 and up gets a light status bar in the page's grey. API 21 and 22 use the grey
        // title bar helper. Older versions keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            CtripStatusBarUtil.setStatusBarColor(getActivity(), Color.parseColor("#F7F7F7"));
            CtripStatusBarUtil.setStatusBarLightMode(getActivity(), true);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CtripStatusBarUtil.setStatusBarForGrayTitleBar(getActivity());
        }
        CtripTitleView headView = new CtripTitleView(getActivity(), true);
        // The title bar is 50dp tall, converted to pixels for the current screen density.
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.getPixelFromDip(50.0f)));
        ((ViewGroup) view).addView(headView, 0);
        headView.setLeftButtonVisible(View.VISIBLE);

        if (rootGroup != null) {// 根节点信息
            headView.setTitleText(rootGroup.getDisplayName());
        }
    }

    @Override
    protected void bindViewConfig(FilterGroup group) {
        if (ASMUtils.getInterface("28dd09ed83f9e8d7c59eb715fd1a686a", 6) != null) {
            ASMUtils.getInterface("28dd09ed83f9e8d7c59eb715fd1a686a", 6).accessFunc(6, new Object[]{group}, this);
            return;
        }
        super.bindViewConfig(group);

        // Only the root column is narrowed to a 0.33 width weight. This relies on
        // super.bindViewConfig having left a TreeViewConfig in the group's tag.
        if (group == rootGroup) {
            ((FilterTreeView.TreeViewConfig) group.getTag()).widthWeight = 0.33f;
        }
    }

    @Override
    public void onLeafItemClick(FilterTreeView treeView, View v, FilterGroup group, FilterNode node, int position) {
        if (ASMUtils.getInterface("28dd09ed83f9e8d7c59eb715fd1a686a", 7) != null) {
            ASMUtils.getInterface("28dd09ed83f9e8d7c59eb715fd1a686a", 7).accessFunc(7, new Object[]{treeView, v, group, node, new Integer(position)}, this);
            return;
        }
        UBTLogUtil.logDevTrace("c_item_left", null);

        FragmentActivity fragmentActivity = getActivity();
        // Outside HotelKeywordActivity a click only dismisses this fragment and returns nothing.
        if (fragmentActivity instanceof HotelKeywordActivity) {
            HotelKeywordActivity activity = (HotelKeywordActivity) fragmentActivity;
            // Each leaf's data is expected to be a FilterViewModelData; that value is what the
            // activity receives.
            FilterViewModelData viewModelData = (FilterViewModelData) node.getData();
            FilterParent parentNode = node.getParent();
            // The trace is logged only when the leaf's parent is a FilterGroup, but the result is
            // returned either way.
            if (parentNode instanceof FilterGroup) {
                FilterGroup parentGroup = (FilterGroup) parentNode;
                String subTabType = parentGroup.getDisplayName();
                String tabType;
                FilterGroup parantGroup = (FilterGroup) parentGroup.getParent();
                // The grandparent's type picks the tab label for the trace: "2" gives the brand
                // label, "10" the airport/station label, and anything else or no grandparent an
                // empty string. The parent group's display name is used as the sub-tab.
                if (parantGroup != null
                        && "2".equalsIgnoreCase(parantGroup.getType())) {
                    tabType = "品牌";
                } else if (parantGroup != null
                        && "10".equalsIgnoreCase(parantGroup.getType())) {
                    tabType = "机场车站";
                } else {
                    tabType = "";
                }
                if (getActivity() instanceof HotelKeywordActivity) {
                    ((HotelKeywordActivity) getActivity()).logActionTrace(
                            "o_hotel_inquire_keyword",
                            HotelLogUtil.traceKeywordAutoCompleteClickLog(
                                    viewModelData.realData, city, 0, tabType, subTabType, "", "", ""));
                }
            }
            activity.returnKeywordResult(viewModelData);
        } else {
            dismissSelf();
        }
    }

    @Override
    public void onDestroyView() {
        if (ASMUtils.getInterface("28dd09ed83f9e8d7c59eb715fd1a686a", 8) != null) {
            ASMUtils.getInterface("28dd09ed83f9e8d7c59eb715fd1a686a", 8).accessFunc(8, new Object[0], this);
            return;
        }
        super.onDestroyView();
        // Leaving this page cancels all tasks of the data-source singleton, not only the ones this
        // page started.
        HotelAdvancedFilterDataSource.getInstance().cancelAllTask();
    }
}
