/*
 * Builds the location filter page, where choices in one location group clear the choices in every
 * other group. Type 1 hotels get six groups, including district and subordinate cities; type 2
 * hotels get four. Groups with no content are hidden. On submit the page decides, from the main
 * root's and the keyword group's coordinates, whether to turn off the default distance or clear
 * the distance group. getLocationCoordinate returns the first coordinate found among the children.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.root;

import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;

import java.util.ArrayList;
import java.util.List;

/**
 * 位置根
 */
public class LocationFilterRoot extends AdvancedVirtualFilterRoot {

    public LocationFilterRoot(HotelAdvancedFilterRoot root) {
        super(root);
        mType = "filter_root_location";
        setupChildren(createFilterTypes());
    }

    private List<String> createFilterTypes() {
        List<String> filterTypes = new ArrayList<String>();
        int hotelType = mRoot.getHotelType();
        if (hotelType == 1) {
            filterTypes.add("commercial");
            filterTypes.add("airport_station");
            filterTypes.add("canton");
            filterTypes.add("metro");
            filterTypes.add("hot_landmark");
            filterTypes.add("under_jurisdiction");

        } else if (hotelType == 2) {

            filterTypes.add("commercial");
            filterTypes.add("airport_station");
            filterTypes.add("metro");
            filterTypes.add("hot_landmark");
        }

        return filterTypes;
    }

    @Override
    public List<FilterNode> getChildren(boolean onlyAvailable) {
        // Unlike the base default, empty groups are removed so they don't show on this page.
        return super.getChildren(onlyAvailable, false);
    }

    /**
     * 商圈、沿线车站、市县和行政区、地铁各分段中，只有一个有项被选中，其他分段全部取消选择
     */
    @Override
    public void onSelectChange(FilterNode simpleFilterItem, boolean selected) {
        super.onSelectChange(simpleFilterItem, selected);
        // Only a selection starts the clearing; a deselection does nothing.
        if (selected) {
            for (FilterNode node : mChildren) {
                // Every direct child except the one that reported the change is cleared, whether
                // it is a group, where its selected leaves are cleared, or a single node.
                if (node != simpleFilterItem) {
                    if (node instanceof FilterGroup) {
                        List<FilterNode> nodes = ((FilterGroup) node).getSelectedLeafNodes();
                        for (FilterNode filterNode : nodes) {
                            filterNode.requestSelect(false);
                        }
                    } else {
                        node.requestSelect(false);
                    }
                }
            }
        }
    }

    /**
     * 始终可以打开
     */
    @Override
    public boolean canOpen() {
        return true;
    }

    @Override
    public void submit() {
        // The base submit runs first, so the coordinates checked below reflect the choices just
        // submitted.
        super.submit();
        //关键字、位置、距离按钮流程，
        String[] locationPlace = mRoot.getLocationCoordinate();
        String[] keywordPlace = mRoot.getKeywordFilterGroup().getLocationCoordinate();
        if (locationPlace != null) {
            //位置筛选被选择，取消默认距离项
            mRoot.setDefaultDistance(false);
        } else if (keywordPlace != null) {
        } else {
            //如果两个都没有选，去除距离筛选
            mRoot.clearDistanceGroup();
        }
    }

    /**
     * 获取位置节点坐标
     */
    public String[] getLocationCoordinate(boolean expandGroup) {
        // Children are searched in creation order, so for type 1 a commercial area coordinate
        // takes priority over metro or landmark ones.
        for (FilterNode node : mChildren) {
            if (node instanceof HotelAdvancedFilterGroup) {
                String[] coordinate = ((HotelAdvancedFilterGroup) node).getLocationCoordinate(expandGroup);
                if (coordinate != null) {
                    return coordinate;
                }
            }
        }
        return null;
    }

}
