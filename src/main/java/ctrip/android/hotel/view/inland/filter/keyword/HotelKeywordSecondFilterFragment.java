/*
 * Second-level filter page of the keyword search. It shows the children of one FilterGroup in a
 * FilterTreeView and turns a tap on a node into a keyword selection for HotelKeywordActivity.
 * setFilterData supplies the group and city before the view is built. The base class gets the tree
 * view and group through createTreeView and createFilterGroup, and styles groups through
 * applyGroupStyle. On a click, the node's FilterSimpleDataModel is completed with a name or brand
 * ID lists and with the city and district IDs, a trace log is written, and the model goes to
 * onKeywordSelected.
 */
package ctrip.android.hotel.view.inland.filter.keyword;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.inland.filter.FilterGroupTag;
import ctrip.android.hotel.view.inland.filter.FilterTreeView;
import ctrip.android.hotel.view.inland.filter.HotelFilterBaseFragment;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.filter.AllFilterNode;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterParent;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterGroup;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.citylist.CityModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 关键字搜索页 - 第二层级筛选项页面
 */

public class HotelKeywordSecondFilterFragment extends HotelFilterBaseFragment {

    // 控件
    private FilterTreeView filterTreeView;

    // 参数
    private FilterGroup filterGroup = new FilterGroup();
    /**
     * Default until setFilterData replaces it; onNodeClick copies its city and district IDs into
     * the selected data.
     */
    private CityModel cityModel = new CityModel();

    /**
     * 初始化, 设置搜索参数
     */
    public void setFilterData(FilterGroup group, CityModel cityModel) {
        this.filterGroup = group;
        this.cityModel = cityModel;
    }

    // === 生命周期函数 ===
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hotel_filter_second_page_layout, container, false);
        this.filterTreeView = ((FilterTreeView) view.findViewById(R.id.filter_tree));
        this.filterTreeView.setContainUnlimitedNode(false);
        this.filterTreeView.setIndicateSelectState(false);
        return view;
    }

    @Override
    protected FilterTreeView createTreeView() {
        return this.filterTreeView;
    }

    @Override
    protected FilterGroup createFilterGroup() {
        return filterGroup;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((CtripTitleView)view.findViewById(R.id.filter_title)).setTitleText(filterGroup.getDisplayName());
    }

    @Override
    protected void applyGroupStyle(FilterGroup group) {
        super.applyGroupStyle(group);
        // Only the top group gets the fixed weight of 0.33; nested groups keep the base style.
        if (group == filterGroup) {
            FilterGroupTag tag = (FilterGroupTag)group.getTag();
            tag.weight = 0.33f;
        }
    }

    // == 事件回调函数 ===
    @Override
    public void onNodeClick(FilterTreeView treeView, View view, FilterGroup group, FilterNode node, int rollbackLevel) {
        CtripActionLogUtil.logCode("c_item_left");
        FragmentActivity activity = getActivity();
        // Outside HotelKeywordActivity nothing receives the keyword, so the filter is just
        // dismissed.
        if (activity instanceof HotelKeywordActivity) {
            HotelKeywordActivity keywordActivity = (HotelKeywordActivity)activity;
            // The cast assumes every node in this tree carries a FilterSimpleDataModel.
            FilterSimpleDataModel data = (FilterSimpleDataModel) node.getData();
            // 比较特殊, 组装品牌ID
            if (node instanceof AllFilterNode && group != null) {
                if ("6".equals(data.dataType)) {
                    data.dataName = group.getDisplayName();
                } else if ("2".equals(data.dataType)) {
                    this.fillBrandIds(data, node, group);
                }
            }
            // 补充信息
            data.cityId = (cityModel.cityID);
            data.districtId = (cityModel.districtID);
            FilterParent parent = node.getParent();
            if (parent instanceof FilterGroup) {
                String groupName = ((FilterGroup)parent).getDisplayName();
                // The group's parent is cast to HotelAdvancedFilterGroup, and its type picks the
                // log label; a type other than brand or airport_station logs an empty label. For
                // example, group "X" under type brand logs "group=品牌&name=X".
                HotelAdvancedFilterGroup grouopType = (HotelAdvancedFilterGroup)((FilterGroup)parent).getParent();
                String groupTypeName = "";
                if (grouopType.getType().equals("brand")) {
                    groupTypeName = "品牌";
                } else if (grouopType.getType().equals("airport_station")) {
                    groupTypeName = "机场车站";
                }
                // 添加埋点
                HotelActionLogUtil.logTrace("o_hotel_keyword_filter_select", "group=" + groupTypeName + "&name=" + groupName);
            }
            keywordActivity.onKeywordSelected(data);
        } else {
            this.dismissFilter();
        }
    }

    /**
     * 组装品牌ID到数据模型中.
     */
    private void fillBrandIds(FilterSimpleDataModel data, FilterNode node, FilterGroup group) {
        // Every other child of the group counts as a brand, so the clicked all node is removed
        // from the list before the split.
        List<FilterNode> nodeList = group.getChildren(false);
        nodeList.remove(node);

        // If the all node was the only child, both ID fields are left as they were.
        if (!nodeList.isEmpty()) {
            ArrayList<FilterSimpleDataModel> normalList = new ArrayList<>();
            ArrayList<FilterSimpleDataModel> familyIndexList = new ArrayList<>();
            for (FilterNode item : nodeList) {
                Object objectData = item.getData();
                if (objectData instanceof FilterSimpleDataModel) {
                    FilterSimpleDataModel brandModel = (FilterSimpleDataModel)objectData;
                    if (brandModel.groupBrandType != 0) { // 0表示非集团品牌.
                        familyIndexList.add(brandModel);
                    } else {
                        normalList.add(brandModel);
                    }
                }
            }
            // For example, normal brands with values 12 and 34 give "12|34".
            data.normalBrandIDs = this.joinDataValues(normalList);
            data.groupBrandIDs = this.joinDataValues(familyIndexList);
        }

    }

    /**
     * Joins each model's dataValue with "|", trimming the trailing separator; an empty list gives
     * "".
     */
    private String joinDataValues(List<FilterSimpleDataModel> list) {
        StringBuilder ids = new StringBuilder();
        if (!list.isEmpty()) {
            for (FilterSimpleDataModel model : list) {
                ids.append(model.dataValue).append("|");
            }
            ids.setLength(ids.length() - 1);
        }
        return ids.toString();
    }
}
