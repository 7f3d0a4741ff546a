/*
 * Builds and reads an adult and child occupancy filter made of four single-choice groups: three
 * child-age groups and one adult-count group. performOpen creates the groups. The query methods
 * then walk the selected leaf nodes, split each node's pipe-separated value, and take the part
 * after the pipe as an age or an adult count. The adult count is held in the value of the adult
 * group's only node, not in which node is selected. So reset, change detection and restoring from
 * an intent each handle that value as well as the selection.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.commroot;

import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.filter.UnlimitedFilterNode;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelAdultChildFilterRootVersionA extends HotelAdultChildFilterRoot {

    /**
     * Set by performOpen and null until it runs; getChildAge returns -1 for a null group.
     */
    private FilterGroup childOneGroup;
    private FilterGroup childTwoGroup;
    private FilterGroup childThreeGroup;

    public HotelAdultChildFilterRootVersionA() {
        filterKey = "filter_child_age";
        // performOpen never uses its callback, so a null listener is passed here.
        open(null);
    }

    @Override
    protected boolean performOpen(FilterGroup.FilterGroupOpenListener callback) {
        //儿童1年龄
        childOneGroup = createAgeFilterGroup("29|2", "儿童1年龄", "29", "2");
        //儿童2年龄
        childTwoGroup = createAgeFilterGroup("29|3", "儿童2年龄", "29", "3");
        //儿童3年龄
        childThreeGroup = createAgeFilterGroup("29|4", "儿童3年龄", "29", "4");
        //每间成人数
        adultGroup = createFilterGroup("29|1", "每间成人数", "29");

        // The child groups use ids 29|2 to 29|4 with value prefixes 2 to 4, and the adult group
        // uses 29|1. adultSelectCount and childSelectCount tell nodes apart by these ids.
        addNode(childOneGroup);
        addNode(childTwoGroup);
        addNode(childThreeGroup);
        addNode(adultGroup);
        return true;
    }

    /**
     * 创建 筛选Item
     *
     * @param filterID 筛选标ID
     * @param title    标题
     * @param value    值
     * @param extra    0-普通节点 1-不限
     */
    private HotelCommonFilterItem createFilterItem(String filterID, String title, String value, int extra, String type) {
        HotelCommonFilterItem filterItem = new HotelCommonFilterItem();
        filterItem.data.filterID = filterID;
        filterItem.data.title = title;
        // Every item is a room filter, not local, with mode 1, and extra becomes nodeType, where 1
        // marks the unlimited node. String.valueOf on a String returns it unchanged, or "null" for
        // a null reference.
        filterItem.data.value = String.valueOf(value);
        filterItem.extra.nodeType = extra;
        filterItem.operation.mode = 1;
        filterItem.data.type = type;
        filterItem.operation.isRoomFilter = true;
        filterItem.operation.isLocalFilter = false;
        return filterItem;
    }

    /**
     * 创建一级过滤栏
     *
     * @param filterId 过滤器ID
     * @param title    标题
     * @param type     类型
     */
    private FilterGroup createFilterGroup(String filterId, String title, String type) {
        // The group is single choice and forced selected, so its one node cannot be left
        // unselected.
        FilterGroup filterGroup = new FilterGroup();
        filterGroup.setSingleChoice();
        filterGroup.forceSelect(true);

        FilterViewModelData data = new FilterViewModelData();
        // The group item and its single node both start with value 1|1. The part after the pipe is
        // the adult count read by adultSelectCount and getAdultFilterNodeValue, so a fresh group
        // means one adult.
        HotelCommonFilterItem filterItem = createFilterItem(filterId, title, "1|1", 0, type);
        filterGroup.setSingleChoice();
        filterGroup.setDisplayName(title);
        data.realData = filterItem;
        filterGroup.setData(data);

        FilterNode filterNode = new FilterNode();
        // The node takes the root's display name, not the group title.
        String name = this.getDisplayName();
        filterItem = createFilterItem(filterId, name, "1|1", 0, type);
        data = new FilterViewModelData();
        data.realData = filterItem;
        filterNode.setDisplayName(name);
        filterNode.forceSelect(true);
        // The character code is the group id itself, so with 29|1 this is the node that
        // adultSelectCount looks for and childSelectCount skips.
        filterNode.setCharacterCode(filterId);
        filterNode.setData(data);
        filterNode.setIsNeedAdditionSave(true);
        filterGroup.addNode(filterNode);

        return filterGroup;
    }

    /**
     * title labels the group, type is stored on every item, and value is the prefix put before
     * each age in the node values.
     */
    private FilterGroup createAgeFilterGroup(String filterId, String title, String type, String value) {
        FilterGroup filterGroup = new FilterGroup();
        filterGroup.setSingleChoice();
        boolean isVisibile = false;

        FilterViewModelData data = new FilterViewModelData();
        HotelCommonFilterItem commonFilterItem = createFilterItem(filterId, title, "", 0, type);
        filterGroup.setSingleChoice();
        filterGroup.setDisplayName(title);
        data.realData = commonFilterItem;
        filterGroup.setData(data);

        // The first node is the force-selected 不携带 choice, with an empty value. getChildAge finds
        // no value in it and returns -1, and childSelectCount skips it by its type.
        FilterNode filterNode = new UnlimitedFilterNode();
        filterNode.forceSelect(true);
        HotelCommonFilterItem notInclude = createFilterItem("", "不携带", "", 1, "29");
        filterNode.setDisplayName(notInclude.data.title);
        data = new FilterViewModelData();
        data.realData = notInclude;
        filterNode.setData(data);
        filterGroup.addNode(filterNode);

        String v;
        // Ages 0 to 17 give 18 nodes after the unlimited one, all flagged not visible. For child 1
        // (id 29|2, prefix 2), age 5 gives code 29|2|5, name 5岁 and value 2|5. Age 0 is named <1岁
        // because the format receives 1 in place of 0.
        for (int i = 0; i <= 17; i++) {
            if (i == 0) {
                v = "<%d岁";
            } else {
                v = "%d岁";
            }
            //年龄0显示为<1岁
            String name = String.format(v, i < 1 ? 1 : i);
            String code = String.format("%s|%s", filterId, i);
            commonFilterItem = createFilterItem(code, name, value + "|" + String.valueOf(i), 0, type);
            data = new FilterViewModelData();
            data.isVisibile = isVisibile;
            data.realData = commonFilterItem;

            filterNode = new FilterNode();
            filterNode.setDisplayName(data.realData.data.title);
            filterNode.setData(data);
            filterNode.setCharacterCode(code);
            filterGroup.addNode(filterNode);
        }

        return filterGroup;
    }

    @Override
    public int adultSelectCount() {
        // Only the first selected leaf with code 29|1 is read, so value 1|3 gives 3. A value that
        // does not split into exactly two parts ends the search. Every fallback returns 1,
        // including when no adult node is selected.
        for (FilterNode node : getSelectedLeafNodes()) {
            if (node == null || !"29|1".equals(node.getCharacterCode()) || !(node.getData() instanceof FilterViewModelData)) {
                continue;
            }
            FilterViewModelData data = (FilterViewModelData) node.getData();
            if (data.realData == null || data.realData.data == null || null == data.realData.data.value) {
                continue;
            }
            String value = data.realData.data.value;
            if (!StringUtil.emptyOrNull(value)) {
                String[] values = value.split("\\|");
                if (values != null && values.length == 2) {
                    return StringUtil.toInt(values[1], 1);
                }
            }
            break;
        }
        return 1;
    }

    @Override
    public int childSelectCount() {
        int childrenCnt = 0;
        for (FilterNode node : getSelectedLeafNodes()) {
            // Every selected leaf except the adult node and the "不携带" node counts as a child.
            if (node != null && !"29|1".equals(node.getCharacterCode()) && !(node instanceof UnlimitedFilterNode)) {
                childrenCnt++;
            }
        }
        return childrenCnt;
    }

    @Override
    public List<Integer> getChildAgeList() {
        // Ages come out in group order, child 1 first, and groups with no age are left out. Ages
        // 4, none and 9 give [4, 9].
        List<Integer> childAge = new ArrayList<>();
        int age1 = getChildAge(childOneGroup);
        int age2 = getChildAge(childTwoGroup);
        int age3 = getChildAge(childThreeGroup);
        if (age1 >= 0) {
            childAge.add(age1);
        }
        if (age2 >= 0) {
            childAge.add(age2);
        }
        if (age3 >= 0) {
            childAge.add(age3);
        }
        return childAge;
    }

    @Override
    public synchronized void resetFilterGroup() {
        // The adult count lives in the node's value, not in the selection, so it is set back to
        // 1|1 here.
        super.resetFilterGroup();
        resetAdultValue();
    }

    @Override
    public void updateAdultChildDataFromIntent(ArrayList<Object> backSelectFilterList) {
        // Earlier selections and the adult count are cleared first, so only the entries in the
        // list end up selected; a null list leaves everything reset.
        resetFilterGroup();
        if (backSelectFilterList == null) {
            return;
        }
        for (Object filterObj : backSelectFilterList) {
            if (!(filterObj instanceof HotelCommonFilterData)) {
                continue;
            }
            HotelCommonFilterData filterData = (HotelCommonFilterData) filterObj;
            // A probe node holding only the filterID as its character code is given to findNode,
            // so entries such as 29|1 or 29|3|7 match the codes set when the groups were built.
            FilterNode sourceFilterNode = new FilterNode();
            sourceFilterNode.setCharacterCode(filterData.filterID);
            FilterNode node = HotelAdultChildFilterRootVersionA.this.findNode(sourceFilterNode, false);
            if (node == null) {
                // An entry whose filterID matches no node is skipped, and the entries after it
                // are still applied.
                continue;
            }
            // The node is selected before its value is copied. A node whose data is not a
            // FilterViewModelData, or has no realData, ends the whole loop, and later entries are
            // not applied. Copying the value means an entry 29|1 with value 1|2 makes
            // adultSelectCount return 2.
            node.requestSelect(true);
            if (!(node.getData() instanceof FilterViewModelData)) {
                return;
            }
            FilterViewModelData viewModelData = (FilterViewModelData) node.getData();
            if (viewModelData.realData == null) {
                return;
            }
            viewModelData.realData.data.value = filterData.value;
        }
    }

    @Override
    public FilterGroup getChildOneGroup() {
        return childOneGroup;
    }

    @Override
    public FilterGroup getChildTwoGroup() {
        return childTwoGroup;
    }

    @Override
    public FilterGroup getChildThreeGroup() {
        return childThreeGroup;
    }

    @Override
    public FilterGroup getAdultGroup() {
        return adultGroup;
    }

    private void resetAdultValue() {
        // Both reset paths use this to go back to one adult.
        FilterNode adultFilterNode = getAdultFilterNode();
        if (adultFilterNode != null && adultFilterNode.getData() instanceof FilterViewModelData) {
            FilterViewModelData data = (FilterViewModelData) adultFilterNode.getData();
            if (data.realData != null && data.realData.data != null) {
                data.realData.data.value = "1|1";
            }
        }
    }

    @Override
    public void setAdultFilterNodeValue(String value) {
        FilterNode adultFilterNode = getAdultFilterNode();
        if (adultFilterNode != null && adultFilterNode.getData() instanceof FilterViewModelData) {
            FilterViewModelData data = (FilterViewModelData) adultFilterNode.getData();
            // A new value is written only when the node already holds a non-empty one. The readers
            // expect the prefix|count form; any other form makes adultSelectCount return 1 and
            // getAdultFilterNodeValue return an empty string.
            if (data.realData != null && data.realData.data != null && !StringUtil.emptyOrNull(data.realData.data.value)) {
                data.realData.data.value = value;
            }
        }
    }

    @Override
    public FilterNode getAdultFilterNode() {
        FilterNode adultFilterNode = null;
        // The adult group is built with exactly one node, so its first child is the adult node.
        // The result is null before performOpen runs or if the group has no children.
        if (adultGroup != null && adultGroup.getChildren(false) != null && !adultGroup.getChildren(false).isEmpty()) {
            adultFilterNode = adultGroup.getChildren(false).get(0);
        }
        return adultFilterNode;
    }

    @Override
    public String getAdultFilterNodeValue() {
        String value = "";
        FilterNode adultFilterNode = getAdultFilterNode();
        if (adultFilterNode != null && adultFilterNode.getData() instanceof FilterViewModelData) {
            FilterViewModelData data = (FilterViewModelData) adultFilterNode.getData();
            if (data.realData != null && data.realData.data != null && !StringUtil.emptyOrNull(data.realData.data.value)) {
                // Only the count part is returned as text, so 1|2 gives 2. The result is an empty
                // string when there is no node or the value is not two parts.
                String[] values = data.realData.data.value.split("\\|");
                if (values != null && values.length == 2) {
                    value = values[1];
                }
            }
        }
        return value;
    }

    //判断内容是否更改
    @Override
    public synchronized boolean hasFilterChanged() {
        // The adult node stays selected while its count changes, so selection alone cannot show
        // that change, and the value is checked as well.
        return super.hasFilterChanged() || isAdultValueChanged();
    }

    @Override
    public void resetSelectedNode() {
        super.resetSelectedNode();
        // As with resetFilterGroup, the adult count sits in the node value and is restored
        // separately.
        resetAdultValue();
    }

    @Override
    public boolean canOpen() {
        return true;
    }

    /**
     * 获取最小的儿童年龄
     */
    @Override
    public int minChildAge() {
        int age1 = getChildAge(childOneGroup);
        int age2 = getChildAge(childTwoGroup);
        int age3 = getChildAge(childThreeGroup);
        int min = -1;
        // An absent child gives -1 and is skipped, so -1 is returned only when no group holds an age.
        // With ages 4, 7 and none, it returns 4.
        for (int age : new int[]{age1, age2, age3}) {
            if (age >= 0 && (min < 0 || age < min)) {
                min = age;
            }
        }
        return min;
    }

    /**
     * 根据Group获取儿童年龄
     */
    @Override
    public int getChildAge(FilterGroup type) {
        if (type != null) {
            // Reads the first selected leaf. An age node value such as 3|7 gives 7. The unlimited
            // node has an empty value and gives -1, as do a null group and an empty selection.
            List<FilterNode> nodes = type.getSelectedLeafNodes();
            if (nodes != null && nodes.size() > 0) {
                FilterViewModelData data = (FilterViewModelData) nodes.get(0).getData();
                if (data != null && !StringUtil.emptyOrNull(data.realData.data.value)) {
                    String[] values = data.realData.data.value.split("\\|");
                    if (values != null && values.length == 2) {
                        return StringUtil.toInt(values[1]);
                    }
                }
            }
        }
        return -1;
    }

}
