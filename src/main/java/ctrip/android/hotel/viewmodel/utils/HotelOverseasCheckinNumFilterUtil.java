/*
 * Reads, resets, restores and packs the overseas guest-count selection kept under the "child_age"
 * group of a FilterRoot. That group is expected to hold four children: three groups whose selected
 * leaves carry child ages, and a fourth node whose data value is used as the adult count.
 * getOverseasCheckinSelectLeafNodeDataModelList flattens these four positions into one list, which
 * the reset and packing methods walk. Restore writes saved data models back into the same
 * positions. Packing turns the list into one node whose display name counts adults and children
 * and whose data value is JSON holding the adult number and the child ages.
 */
package ctrip.android.hotel.viewmodel.utils;

import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.FilterRoot;
import ctrip.android.hotel.framework.filter.UnlimitedFilterNode;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HotelOverseasCheckinNumFilterUtil {
    /**
     * Data type stamped on the packed node built by getPackedSelectedOverseasFilterNode.
     */
    public static final String PACKAGED_OVERSEAS_CHECKIN_NUM_TYPE = "packed_overseas_checkin_num";

    /**
     * 获取选中的节点
     *
     * @param rootFilter
     * @return
     */
    public static List<FilterNode> getOverseasCheckinSelectLeafNodeDataModelList(FilterRoot rootFilter) {
        // Entries are added in child order 0 to 3. The list stays empty when "child_age" is
        // missing, is not a FilterGroup, or does not have exactly four children.
        List<FilterNode> overseasCheckinSelectLeafNodeDataModelList = new ArrayList<>();
        FilterNode childAge = rootFilter.getChild("child_age");
        if (null != childAge && childAge instanceof FilterGroup) {
            List<FilterNode> groupNodes = ((FilterGroup) childAge).getChildren(true);
            if (null != groupNodes && !groupNodes.isEmpty() && groupNodes.size() == 4) {
                FilterNode node0 = groupNodes.get(0);
                if (null != node0) {
                    // The cast requires the first three children to be FilterGroup instances; any
                    // other type throws ClassCastException.
                    List<FilterNode> selectedLeafNodes0 = ((FilterGroup) node0).getSelectedLeafNodes();
                    if (null != selectedLeafNodes0 && !selectedLeafNodes0.isEmpty()) {
                        // addAll can add several leaves from one slot, so the list may hold more
                        // than four entries.
                        overseasCheckinSelectLeafNodeDataModelList.addAll(selectedLeafNodes0);
                    } else {
                        // 如果 node0 未选中，则设置一个默认值
                        overseasCheckinSelectLeafNodeDataModelList
                                .add(makeDefaultOverseasChildCheckinNumNode("child_age_one",
                                        "不携带"));
                    }
                }

                FilterNode node1 = groupNodes.get(1);
                if (null != node1) {
                    List<FilterNode> selectedLeafNodes1 = ((FilterGroup) node1).getSelectedLeafNodes();
                    if (null != selectedLeafNodes1 && !selectedLeafNodes1.isEmpty()) {
                        overseasCheckinSelectLeafNodeDataModelList.addAll(selectedLeafNodes1);
                    } else {
                        // 如果 node1 未选中，则设置一个默认值
                        overseasCheckinSelectLeafNodeDataModelList
                                .add(makeDefaultOverseasChildCheckinNumNode("child_age_two",
                                        "不携带"));
                    }
                }

                FilterNode node2 = groupNodes.get(2);
                if (null != node2) {
                    List<FilterNode> selectedLeafNodes2 = ((FilterGroup) node2).getSelectedLeafNodes();
                    if (null != selectedLeafNodes2 && !selectedLeafNodes2.isEmpty()) {
                        overseasCheckinSelectLeafNodeDataModelList.addAll(selectedLeafNodes2);
                    } else {
                        // 如果 node2 未选中，则设置一个默认值
                        overseasCheckinSelectLeafNodeDataModelList
                                .add(makeDefaultOverseasChildCheckinNumNode("child_age_three",
                                        "不携带"));
                    }
                }

                FilterNode node3 = groupNodes.get(3);
                if (null != node3) {
                    // The fourth node is added itself, not its leaves, because its own data
                    // carries the adult count that reset and packing read.
                    overseasCheckinSelectLeafNodeDataModelList.add(node3);
                }
            }
        }
        return overseasCheckinSelectLeafNodeDataModelList;
    }

    /**
     * 重置入住信息
     *
     * @param rootFilter
     */
    public static void resetCheckChildAgeItemFilterGroup(FilterRoot rootFilter) {
        // Placeholder nodes made for unselected slots are new objects, so deselecting them here
        // changes nothing in the tree.
        List<FilterNode> selectLeafNodeDataModelList = getOverseasCheckinSelectLeafNodeDataModelList(rootFilter);
        for (FilterNode filterNode : selectLeafNodeDataModelList) {
            FilterSimpleDataModel data = HotelAdvancedFilterUtils.getChildNodeModelData(filterNode);
            // Only an entry whose data type is "child_age" is kept, with its value set back to
            // "1"; restore gives the fourth node that type. Every other entry is force-deselected.
            if ("child_age".equals(data.dataType)) {
                // 儿童年龄默认为 1
                data.dataValue = "1";
                filterNode.setData(data);
            } else {
                filterNode.forceSelect(false);
            }
        }
    }

    /**
     * 恢复入选的筛选项
     */
    public static void restoreOverseasCheckinNumFilter(List<FilterSimpleDataModel> searchModelDateList,
                                                       FilterRoot rootFilter) {
        // A null or empty saved list returns early and leaves the tree as it is.
        if (null == searchModelDateList || searchModelDateList.isEmpty()) {
            return;
        }

        FilterNode childAge = rootFilter.getChild("child_age");
        if (null != childAge && childAge instanceof FilterGroup) {
            // Unlike the getter, there is no size check here. A group with fewer than four
            // children throws IndexOutOfBoundsException.
            List<FilterNode> groupNodes = ((FilterGroup) childAge).getChildren(true);

            FilterGroup node0 = (FilterGroup) groupNodes.get(0);
            // Each slot is matched by its own group type against the saved list, and only the
            // first match is used.
            FilterSimpleDataModel oversees_elder_filter_0 = getSelectedOverseasCheckinNumDataModel(
                    searchModelDateList, node0.getType());
            if (null != oversees_elder_filter_0) {
                FilterNode elder0 = HotelAdvancedFilterUtils.makeNode(oversees_elder_filter_0);
                node0.addSelectNode(elder0);
            }

            FilterGroup node1 = (FilterGroup) groupNodes.get(1);
            FilterSimpleDataModel oversees_elder_filter_1 = getSelectedOverseasCheckinNumDataModel(
                    searchModelDateList, node1.getType());
            if (null != oversees_elder_filter_1) {
                FilterNode elder1 = HotelAdvancedFilterUtils.makeNode(oversees_elder_filter_1);
                node1.addSelectNode(elder1);
            }

            FilterGroup node2 = (FilterGroup) groupNodes.get(2);
            FilterSimpleDataModel oversees_elder_filter_2 = getSelectedOverseasCheckinNumDataModel(
                    searchModelDateList, node2.getType());
            if (null != oversees_elder_filter_2) {
                FilterNode elder2 = HotelAdvancedFilterUtils.makeNode(oversees_elder_filter_2);
                node2.addSelectNode(elder2);
            }

            // The fourth node is not given a selection; its data is replaced by the saved model of
            // type "child_age".
            FilterNode node3 = groupNodes.get(3);
            FilterSimpleDataModel child_age = getSelectedOverseasCheckinNumDataModel(searchModelDateList,
                    "child_age");
            if (null != child_age) {
                node3.setData(child_age);
            }
        }
    }

    /**
     * 创建出入住人数的描述
     */
    public static String createOverseasCheckinNumDescription(FilterRoot rootFilter) {
        // Passing false means a node is always returned, so getDisplayName is safe to call, giving
        // text like "2成人,1儿童".
        return getPackedSelectedOverseasFilterNode(rootFilter, false).getDisplayName();
    }

    public static FilterNode getPackedSelectedOverseasFilterNode(FilterRoot rootFilter, boolean isChildNullDefaultAdult) {
        FilterNode filterNode = new FilterNode();
        List<FilterSimpleDataModel> modelDataList = HotelAdvancedFilterUtils
                .fetchDataModelList(getOverseasCheckinSelectLeafNodeDataModelList(rootFilter));
        int size = modelDataList.size();
        // This stays "1" when the list has no "child_age" entry, for example when the group is
        // missing and the list is empty.
        String adultNumStr = "1"; // 默认成人为1人
        List<String> childAgeList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            FilterSimpleDataModel filterSimpleDataModel = modelDataList.get(i);
            String dataType = filterSimpleDataModel.dataType;
            String dataValue = filterSimpleDataModel.dataValue;
            // Every non-"child_age" entry with a value counts as a child age; entries with an
            // empty or null value are skipped. Example: slot values "5", empty and "8", with a
            // fourth node value of "2", give ages [5, 8] and an adult count of "2".
            if (!"child_age".equals(dataType)) {
                if (!StringUtil.emptyOrNull(dataValue)) {
                    childAgeList.add(dataValue);
                }
            } else {
                // child_age 节点的值作为成人数
                adultNumStr = dataValue;
            }
        }

        // Ages are joined with "|", with no trailing separator; [5, 8] becomes "5|8", and no ages
        // leave an empty string.
        String childAgesStr = "";
        if (!childAgeList.isEmpty()) {
            for (int i = 0, dsize = childAgeList.size(); i < dsize; i++) {
                childAgesStr = childAgesStr + childAgeList.get(i);
                if (i < dsize - 1) {
                    childAgesStr = childAgesStr + "|";
                }
            }
        }
        // The adult count is inserted as text, unparsed. For the example above this gives
        // "2成人,2儿童", and the JSON becomes {"adultNum":"2","childAges":"5|8"}.
        String displayName = String.format("%s成人,%d儿童", adultNumStr, childAgeList.size());
        FilterSimpleDataModel selectOverPersonData = new FilterSimpleDataModel();
        selectOverPersonData.dataType = PACKAGED_OVERSEAS_CHECKIN_NUM_TYPE;
        selectOverPersonData.dataName = displayName;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("adultNum", adultNumStr);
            jsonObject.put("childAges", childAgesStr);
            selectOverPersonData.dataValue = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        filterNode.setDisplayName(displayName);
        filterNode.setData(selectOverPersonData);
        // When the flag is true, having no children and an adult count of 1 returns null instead
        // of a node. A count that cannot be parsed also falls back to 1, so callers of this
        // overload must handle null.
        if (isChildNullDefaultAdult) {
            if (childAgeList.isEmpty()) {
                // 成人为1个的默认状态下，不做组装
                if (StringUtil.toInt(adultNumStr, 1) == 1) {
                    return null;
                }
            }
        }
        return filterNode;
    }

    public static FilterSimpleDataModel getSelectedOverseasCheckinNumDataModel(List<FilterSimpleDataModel> modelList,
                                                                               String type) {
        // Linear scan that returns the first model whose dataType equals type, or null if none
        // matches. type must be non-null, since equals is called on it.
        FilterSimpleDataModel findModel = null;
        for (FilterSimpleDataModel model : modelList) {
            if (type.equals(model.dataType)) {
                findModel = model;
                break;
            }
        }
        return findModel;
    }

    /**
     * 制造默认的未携带儿童节点
     */
    public static FilterNode makeDefaultOverseasChildCheckinNumNode(String type, String name) {
        // An UnlimitedFilterNode is used for the placeholder. Its data gets the slot key as type
        // and the given text as name, and no value is set here.
        FilterNode filterNode = new UnlimitedFilterNode();
        filterNode.setDisplayName(name);
        FilterSimpleDataModel model = new FilterSimpleDataModel();
        model.dataType = type;
        model.dataName = name;
        filterNode.setData(model);
        return filterNode;
    }
}
