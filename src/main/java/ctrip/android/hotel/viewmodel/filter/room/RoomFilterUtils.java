package ctrip.android.hotel.viewmodel.filter.room;

import ctrip.android.hotel.model.model.RoomFeatureModel;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.UnlimitedFilterNode;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.framework.model.PrototypeSimpleDataModel;
import ctrip.foundation.util.StringUtil;

import java.util.List;

public class RoomFilterUtils {
    /**
     * 在{@link FilterGroup}下创建并添加一个{@link FilterNode}。<br/>
     * 需要注意，由调用者控制当前是否可以添加、以及添加的时机。
     * @param parent 需要是通用{@link FilterGroup}的父级对象。
     * @param displayName 节点的通用名
     * @param value 该节点的值
     */
    public static FilterNode makeAndAddNode(FilterGroup parent, String displayName, int value) {
        // The node data carries the group type and the value as a decimal string. The match
        // helpers parse that string back to an int.
        PrototypeSimpleDataModel data = new PrototypeSimpleDataModel();
        data.dataName = displayName;
        data.dataType = parent.getType();
        data.dataValue = String.valueOf(value);

        FilterNode node = new FilterNode();
        node.setDisplayName(displayName);
        // The default character code is "<group type>|<value>", e.g. "bed|4".
        node.setCharacterCode(parent.getType() + "|" + value);
        node.setData(data);
        parent.addNode(node);

        return node;
    }

    /**
     * 在{@link FilterGroup}下创建并添加一个{@link UnlimitedFilterNode}。<br/>
     * 需要注意，由调用者控制当前是否可以添加、以及添加的时机。
     * @param parent 需要是通用{@link FilterGroup}的父级对象。
     * @param displayName 节点的通用名
     */
    public static void makeAndAddUnlimitedNode(FilterGroup parent, String displayName) {
        // Adds at most one unlimited node, so a repeated open does not duplicate it.
        if (parent.findUnlimitedNode() == null) {
            FilterNode node = new UnlimitedFilterNode();
            node.setDisplayName(displayName);
            parent.addNode(node);
        }
    }

    /**
     * 判断在是否符合某个等值条件。当分组下未选择节点时，视为符合。
     * @param parent 需要是通用{@link FilterGroup}的父级对象，并只允许一个选项。
     * @param value 当前需要判断的值
     * @return 是否符合
     */
    public static boolean isMatchEqualsFilter(FilterGroup parent, int value) {
        List<FilterNode> nodes = parent.getSelectedLeafNodes();
        if (nodes.size() > 0) {
            // Exact comparison: with 5 selected, only a value of 5 matches, and 7 does not.
            int targetValue = StringUtil.toInt(((PrototypeSimpleDataModel) nodes.get(0).getData()).dataValue);
            return value == targetValue;
        }
        return true;
    }

    /**
     * 判断在是否符合某个单选条件。当分组下未选择节点时，视为符合。
     * @param parent 需要是通用{@link FilterGroup}的父级对象，并只允许一个选项。
     * @param value 当前需要判断的值
     * @return 是否符合
     */
    public static boolean isMatchSingleFilter(FilterGroup parent, int value) {
        List<FilterNode> nodes = parent.getSelectedLeafNodes();
        if (nodes.size() > 0) {
            int targetValue = StringUtil.toInt(((PrototypeSimpleDataModel) nodes.get(0).getData()).dataValue);
            // Bit test: the value must contain every bit of the selected target. A target of 2
            // matches 2, 3 or 6, but not 4.
            return (value & targetValue) == targetValue;
        }
        return true;
    }

    /**
     * 判断在是否符合某个或条件。当分组下未选择节点时，视为符合。
     * @param parent 需要是通用{@link FilterGroup}的父级对象。
     * @param value 当前需要判断的值
     * @return 是否符合
     */
    public static boolean isMatchOrFilter(FilterGroup parent, int value) {
        List<FilterNode> nodes = parent.getSelectedLeafNodes();
        if (nodes.size() > 0) {
            // Passes if all bits of any one selected target are present in the value. Selecting 2
            // and 4 accepts 2, 4 or 6.
            for (FilterNode node : nodes) {
                int targetValue = StringUtil.toInt(((PrototypeSimpleDataModel) node.getData()).dataValue);
                if ((value & targetValue) == targetValue)
                    return true;
            }
            return false;
        }
        return true;
    }

    /**
     * 判断在是否符合某个并条件。当分组下未选择节点时，视为符合。
     * @param parent 需要是通用{@link FilterGroup}的父级对象。
     * @param value 当前需要判断的值
     * @return 是否符合
     */
    public static boolean isMatchAndFilter(FilterGroup parent, int value) {
        List<FilterNode> nodes = parent.getSelectedLeafNodes();
        // Every selected target must be present: with 1 and 2 selected, 3 passes and 1 fails. No
        // selection skips the loop and passes.
        for (FilterNode node : nodes) {
            int targetValue = StringUtil.toInt(((PrototypeSimpleDataModel) node.getData()).dataValue);
            if ((value & targetValue) != targetValue)
                return false;
        }
        return true;
    }

    /**
     * 在房型特色中查找位图数据
     * @param roomViewModel 房型对象
     * @param featureType 子项类型。
     * @return 找不到时返回0
     */
    public static int findRoomFeatureBitmap(HotelRoomInfoViewModel roomViewModel, int featureType) {
        // The first feature of the given type wins. A room without it gets 0, which fails any
        // selected node with a non-zero value.
        for (RoomFeatureModel feature : roomViewModel.roomFeatureList) {
            if (feature.featureType == featureType) {
                return feature.optionMap;
            }
        }
        return 0;
    }

    /**
     * The mask of the selected room filters, bit for bit as HotelDetailPageRequest.setupRoomFilterList
     * reads it: a node by the URL's code or, picked in the panel, by the option it names; 0 when
     * none of those filters is selected.
     */
    public static int createSelfDefineFilterBitmap(HotelRoomFilterRoot roomFilterRoot) {
        String[] codes = {"23|5", "23|2", "23|10", "4|1", "4|2", "5|1", "5|2", "5|3", "7|2", "7|1"};
        String[] names = {"立即确认", "可订", "免费取消", "大床", "双床", "含早餐", "单份早餐", "双份早餐", "在线付款", "到店付款"};
        int mask = 0;
        for (FilterNode node : roomFilterRoot.getSelectedLeafNodes()) {
            for (int i = 0; i < codes.length; i++) {
                if (codes[i].equals(node.getCharacterCode()) || names[i].equals(node.getDisplayName())) {
                    mask |= 1 << i;
                }
            }
        }
        return mask;
    }
}
