package ctrip.android.hotel.common;

import androidx.annotation.NonNull;
import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.HotelCommonFilterOperation;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterRoot;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelPriceStarRoot;
import ctrip.android.hotel.viewmodel.filter.room.CommonRoomFilterGroup;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FilterUtils {

    public static HotelRoomFilterRoot resetToCityPrice(HotelRoomFilterRoot fromRoot, HotelRoomFilterRoot toRoot, boolean isRelocate, int ratio) {
        // When a dispatcher is registered for this id, the call is forwarded to it with boxed
        // arguments and the body below never runs; every method in this class opens with the same
        // guard under its own id.
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 112) != null) {
            return (HotelRoomFilterRoot) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 112).accessFunc(112, new Object[]{fromRoot, toRoot, new Byte(isRelocate ? (byte) 1 : (byte) 0), new Integer(ratio)}, null);
        }
        CommonRoomFilterGroup commonRoomFilterGroup = fromRoot.getCommonRoomFilterGroup();
        CommonRoomFilterGroup commonRoomFilterGroup2 = toRoot.getCommonRoomFilterGroup();
        // If fromRoot has no "15" group, toRoot is returned untouched.
        FilterGroup priceFilterGroup = find("15", commonRoomFilterGroup);
        if (priceFilterGroup != null) {
            // The selection is read from fromRoot before toRoot's group is replaced, so it
            // survives the swap.
            List<FilterNode> nodes = findSelectNodes("15", fromRoot);
            FilterGroup cityPriceFilterGroup = createPriceGroupByCity(isRelocate, fromRoot.getCityModel(), fromRoot.getCheckInDate(), fromRoot.getCheckOutDate());
            if (cityPriceFilterGroup != null) {
                commonRoomFilterGroup2.removeNode("15");
                // Index 0 keeps the rebuilt group first among the room filter groups.
                commonRoomFilterGroup2.addNode(cityPriceFilterGroup, 0);
                // Looked up again so the selection is applied to the group as toRoot now holds it.
                FilterGroup toPriceFilterGroup = find("15", commonRoomFilterGroup2);
                // Only the first selected node is carried over; any further selections are
                // dropped.
                if (nodes != null && nodes.size() > 0) {
                    updatePriceGroup(toPriceFilterGroup, copyFilterNode(nodes.get(0)), cityPriceFilterGroup, ratio);
                }
            }
        }
        return toRoot;
    }

    public static HotelCommonAdvancedFilterRoot handleCityPrice(HotelCommonAdvancedFilterRoot filterRoot) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 113) != null) {
            return (HotelCommonAdvancedFilterRoot) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 113).accessFunc(113, new Object[]{filterRoot}, null);
        }
        HotelPriceStarRoot localPriceStarRoot = (HotelPriceStarRoot) filterRoot.getVirtualFilterRoot("filter_root_price_star");
        FilterGroup priceFilterGroup = find("15", localPriceStarRoot);
        // Hotel type 2 is passed as the first argument of createPriceGroupByCity in place of a
        // relocation flag.
        boolean isMdd = (filterRoot.getHotelType() == 2);
        if (priceFilterGroup != null) {
            // Must run before removeNode below, or the previous selection would be lost with the
            // old group.
            List<FilterNode> nodes = findSelectNodes("15", filterRoot);
            FilterGroup cityPriceFilterGroup = createPriceGroupByCity(isMdd, filterRoot.getCityModel(), filterRoot.getCheckInDate(), filterRoot.getCheckOutDate());
            if (cityPriceFilterGroup != null) {
                localPriceStarRoot.removeNode("15");
                localPriceStarRoot.addNode(cityPriceFilterGroup, 0);
                if (nodes != null && nodes.size() > 0) {
                    // The price-star root itself is passed as the target group, so selected nodes
                    // are registered on the root.
                    updatePriceGroup(localPriceStarRoot, nodes.get(0), cityPriceFilterGroup);
                    // Saved only after the carried-over selection is applied, so the saved state
                    // includes it.
                    cityPriceFilterGroup.save();
                }
            }
        }
        return filterRoot;
    }

    /**
     * Carries one previously selected price node into a rebuilt group: a preset with the same
     * filter id is selected, otherwise the range node takes the old bounds scaled down by ratio.
     * Any null argument, or a node without data, makes this a no-op.
     */
    public static void updatePriceGroup(FilterGroup toPriceFilterGroup, FilterNode nodes, FilterGroup cityPriceFilterGroup, int ratio) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 114) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 114).accessFunc(114, new Object[]{toPriceFilterGroup, nodes, cityPriceFilterGroup, new Integer(ratio)}, null);
            return;
        }
        if (toPriceFilterGroup == null) {
            return;
        }

        if (nodes == null) {
            return;
        }
        if (cityPriceFilterGroup == null) {
            return;
        }

        HotelCommonFilterItem realData = nodes.getFilterViewModelRealData();
        if (realData == null) {
            return;
        }

        if (realData.data == null) {
            return;
        }
        boolean isNodeSelected = false;
        String selectedNodeFilterId = realData.data.filterID;
        for (FilterNode node : cityPriceFilterGroup.getChildren(false)) {

            HotelCommonFilterItem viewModelData = node.getFilterViewModelRealData();
            // A "15|Range" selection never matches a preset here, so it always falls through to
            // the range path below.
            if (!"15|Range".equals(selectedNodeFilterId) && selectedNodeFilterId.equals(viewModelData.data.filterID)) {

                node.requestSelect(true);
                if (!isNodeSelected) {
                    isNodeSelected = true;
                }
                toPriceFilterGroup.addSelectNode(node);
            }
        }
        // Scaling comes before updateSlider, so the slider gets the reduced bounds. The passed
        // node is changed in place, e.g. "300|600" with ratio 3 becomes "100|200".
        if (!isNodeSelected) {
            FilterNode priceRangeNode = findNode("15|Range", cityPriceFilterGroup);
            changeRoomPriceRange(nodes, ratio);
            if (priceRangeNode != null) {
                updateSlider(priceRangeNode, nodes);
                HotelCommonFilterItem hotelCommonFilterItem = priceRangeNode.getFilterViewModelRealData();
                // "0|max" is the unbounded range, so it is not counted as a selection.
                if (hotelCommonFilterItem != null && !hotelCommonFilterItem.data.value.equals("0|max")) {
                    priceRangeNode.setDisplayName(hotelCommonFilterItem.data.title);
                    toPriceFilterGroup.addSelectNode(priceRangeNode);
                }
            }
        }

    }

    /**
     * Same as the overload above, but presets are matched on value rather than filter id and no
     * ratio scaling is done.
     */
    public static void updatePriceGroup(FilterGroup toPriceFilterGroup, FilterNode nodes, FilterGroup cityPriceFilterGroup) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 115) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 115).accessFunc(115, new Object[]{toPriceFilterGroup, nodes, cityPriceFilterGroup}, null);
            return;
        }

        if (nodes == null) {
            return;
        }
        if (cityPriceFilterGroup == null) {
            return;
        }

        HotelCommonFilterItem realData = nodes.getFilterViewModelRealData();
        if (realData == null) {
            return;
        }

        if (realData.data == null) {
            return;
        }
        boolean isNodeSelected = false;
        String selectedNodeRawValue = realData.data.value;
        for (FilterNode node : cityPriceFilterGroup.getChildren(false)) {
            if (selectedNodeRawValue.equals(node.getFilterViewModelRealData().data.value)) {

                node.requestSelect(true);
                if (!isNodeSelected) {
                    isNodeSelected = true;
                }
                toPriceFilterGroup.addSelectNode(node);
            }
        }
        if (!isNodeSelected) {
            FilterNode priceRangeNode = findNode("15|Range", cityPriceFilterGroup);
            if (priceRangeNode != null) {
                updateSlider(priceRangeNode, nodes);
                HotelCommonFilterItem hotelCommonFilterItem = priceRangeNode.getFilterViewModelRealData();
                if (hotelCommonFilterItem != null && !hotelCommonFilterItem.data.value.equals("0|max")) {
                    priceRangeNode.setDisplayName(hotelCommonFilterItem.data.title);
                    toPriceFilterGroup.addSelectNode(priceRangeNode);
                }
            }
        }

    }


    @NonNull
    public static FilterGroup createPriceFilterGroup(FilterGroup from, int ratio) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 116) != null) {
            return (FilterGroup) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 116).accessFunc(116, new Object[]{from, new Integer(ratio)}, null);
        }
        return createPriceFilterGroup(from, ratio, null);
    }

    /**
     * Source filter group, ratio, last selected nodes (can be null)
     *
     * @param from
     * @param ratio
     * @param lastSelectNode
     */
    @NonNull
    public static FilterGroup createPriceFilterGroup(FilterGroup from, int ratio, List<FilterNode> lastSelectNode) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 117) != null) {
            return (FilterGroup) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 117).accessFunc(117, new Object[]{from, new Integer(ratio), lastSelectNode}, null);
        }
        // Builds a single-choice copy of a price group whose child bounds are multiplied by ratio.
        // Nodes listed in lastSelectNode are first divided by ratio in place, on the source node,
        // so for them the copy ends up back at the original scale.
        FilterGroup priceGroup = new FilterGroup();
        if (from == null) {
            return priceGroup;
        }
        HotelCommonFilterItem commonFilterItem = new HotelCommonFilterItem();
        commonFilterItem.data.type = "15";
        commonFilterItem.data.title = "价格";
        commonFilterItem.data.filterID = "15";
        commonFilterItem.data.type = "15";

        FilterViewModelData viewModelData = new FilterViewModelData();
        viewModelData.realData = commonFilterItem;

        // set click operation
        HotelCommonFilterOperation comonAttachedData = new HotelCommonFilterOperation();
        if (from.getFilterViewModelRealData() != null) {
            // The copy reuses the source group's click operation when the source has data;
            // otherwise a fresh one.
            comonAttachedData = from.getFilterViewModelRealData().operation;
        }
        viewModelData.realData.operation = comonAttachedData;
        priceGroup.setCharacterCode(from.getCharacterCode());
        priceGroup.setDisplayName(from.getDisplayName());
        priceGroup.setData(viewModelData);
        //-  Reset to single
        priceGroup.setType(from.getType());
        priceGroup.setSingleChoice();


        for (FilterNode childFilterNode : from.getChildren(false)) {

            FilterNode childFilterNode_ = new FilterNode();
            childFilterNode_.setTag(childFilterNode.getTag());
            childFilterNode_.setParent(childFilterNode.getParent());
            childFilterNode_.setCharacterCode(childFilterNode.getCharacterCode());
            childFilterNode_.setIsShow(childFilterNode.getIsShow());

            FilterViewModelData _viewModelData = new FilterViewModelData();
            HotelCommonFilterItem _commonFilterItem = new HotelCommonFilterItem();
            _commonFilterItem.data.filterID = childFilterNode.getFilterId();
            _commonFilterItem.data.type = childFilterNode.getCommonFilterDataFilterType();

            boolean isSelectedNode = false;

            int lowRate = 0;
            int upRate = 0;

            String yu = "以下";
            String shang = "以上";
            HotelCommonFilterItem nodeFilterItemData = childFilterNode.getFilterViewModelRealData();

            // A child with an empty value is still copied, but gets no value or title and is not
            // marked as a local room filter.
            if (nodeFilterItemData != null && !StringUtil.isEmpty(nodeFilterItemData.data.value)) {
                if (lastSelectNode != null) {
                    for (FilterNode node : lastSelectNode) {
                        if (node.isEquals(childFilterNode)) {
                            isSelectedNode = true;
                        }
                    }
                }

                // Example, ratio 2, selected "200|400": the source becomes "100|200", titled
                // "¥100-200", and the copy gets "200|400". Integer division truncates, so 250
                // becomes 125 but 251 also becomes 125. Ratio must not be 0 here, or the division
                // throws ArithmeticException.
                if (isSelectedNode) {
                    String[] strs = childFilterNode.getFilterViewModelRealData().data.value.split("\\|");
                    if (strs != null && strs.length > 1) {
                        lowRate = StringUtil.toInt(strs[0], 0) / ratio;
                        if (HotelUtils.isNumeric(strs[1])) {
                            upRate = StringUtil.toInt(strs[1], 0) / ratio;
                        } else {
                            // A non-numeric upper bound such as "max" is kept as text and counts
                            // as 0 for the title, e.g. "500|max" with ratio 2 gives "250|max",
                            // "¥250以上".
                            upRate = 0;
                        }
                        if (HotelUtils.isNumeric(strs[1])) {
                            childFilterNode.getFilterViewModelRealData().data.value = String.valueOf(
                                    lowRate).concat("|").concat(String.valueOf(upRate));

                        } else {
                            childFilterNode.getFilterViewModelRealData().data.value = String.valueOf(lowRate).concat("|").concat(strs[1].toString());
                        }
                    }
                    if (lowRate <= 0 && upRate > 0) {
                        childFilterNode.getFilterViewModelRealData().data.title = "¥".concat(String.valueOf(upRate)).concat(yu);
                    }
                    if (lowRate > 0 && upRate > 0) {
                        childFilterNode.getFilterViewModelRealData().data.title = "¥".concat(String.valueOf(lowRate).concat("-").concat(String.valueOf(upRate)));
                    }
                    if (lowRate > 0 && upRate <= 0) {
                        childFilterNode.getFilterViewModelRealData().data.title = "¥".concat(String.valueOf(lowRate)).concat(shang);
                    }
                }
                // Re-split after the in-place change above, so selected nodes are multiplied from
                // their reduced value.
                String[] strs = childFilterNode.getFilterViewModelRealData().data.value.split("\\|");
                if (strs != null && strs.length > 1) {
                    lowRate = StringUtil.toInt(strs[0], 0) * ratio;
                    if (HotelUtils.isNumeric(strs[1])) {
                        // upRate is not reset here for a non-numeric bound; it keeps its earlier
                        // value, which is 0 in that case.
                        upRate = StringUtil.toInt(strs[1], 0) * ratio;
                    }
                    if (HotelUtils.isNumeric(strs[1])) {
                        _commonFilterItem.data.value = String.valueOf(lowRate).concat("|").concat(String.valueOf(upRate));
                    } else {
                        _commonFilterItem.data.value = String.valueOf(lowRate).concat("|").concat(strs[1].toString());
                    }
                }
                // When both bounds are 0 or less, none of the three titles is set, and the display
                // name takes whatever a new item holds.
                if (lowRate <= 0 && upRate > 0) {
                    _commonFilterItem.data.title = "¥".concat(String.valueOf(upRate)).concat(yu);
                }

                if (lowRate > 0 && upRate > 0) {
                    _commonFilterItem.data.title = "¥".concat(String.valueOf(lowRate).concat("-").concat(String.valueOf(upRate)));
                }

                if (lowRate > 0 && upRate <= 0) {
                    _commonFilterItem.data.title = "¥".concat(String.valueOf(lowRate)).concat(shang);
                }
                _commonFilterItem.operation.isLocalFilter = true;
                _commonFilterItem.operation.isRoomFilter = true;
            }
            _viewModelData.realData = _commonFilterItem;

            childFilterNode_.setData(_viewModelData);
            childFilterNode_.setDisplayName(_commonFilterItem.data.title);
            priceGroup.addNode(childFilterNode_);

        }
        return priceGroup;
    }

    /**
     * Rebuilds fromListNode from a "15|Range" node. State 0 copies value and title as they are,
     * state 1 multiplies the bounds by ratio, and any other state divides them. A ratio of 0 or
     * less, or a null node, makes this a no-op.
     */
    public static void changeHotelPriceRangeNode(int ratio, FilterNode fromHotelNode, FilterNode fromListNode,
                                                 int state) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 118) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 118).accessFunc(118, new Object[]{new Integer(ratio), fromHotelNode, fromListNode, new Integer(state)}, null);
            return;
        }
        if (ratio <= 0 || fromHotelNode == null || fromListNode == null) {

        } else if (fromHotelNode.getCharacterCode().equals("15|Range")) {
            fromListNode.setTag(fromHotelNode.getTag());
            // The hotel node's parent must be a FilterGroup, or the cast throws. The parent is
            // copied only when that group itself has a parent.
            if (((FilterGroup) fromHotelNode.getParent()).getParent() != null) {
                fromListNode.setParent(fromHotelNode.getParent());
            }
            fromListNode.setCharacterCode(fromHotelNode.getCharacterCode());
            fromListNode.setIsShow(fromHotelNode.getIsShow());
            FilterViewModelData _viewModelData = new FilterViewModelData();
            HotelCommonFilterItem _commonFilterItem = new HotelCommonFilterItem();
            _commonFilterItem.data.filterID = fromHotelNode.getFilterId();
            _commonFilterItem.data.type = fromHotelNode.getCommonFilterDataFilterType();
            String yu = "以下";
            String shang = "以上";
            if (state == 0) {
                // State 0 needs the hotel node to have data; unlike the other states, it is not
                // checked.
                _commonFilterItem.data.value = fromHotelNode.getFilterViewModelRealData().data.value;
                _commonFilterItem.data.title = fromHotelNode.getFilterViewModelRealData().data.title;
            } else if (fromHotelNode.getFilterViewModelRealData() != null && !StringUtil.isEmpty(fromHotelNode.getFilterViewModelRealData().data.value)) {
                int lowRate = 0;
                int upRate = 0;
                String[] strs = fromHotelNode.getFilterViewModelRealData().data.value.split("\\|");
                if (strs != null && strs.length > 1) {
                    if (state == 1) {
                        lowRate = StringUtil.toInt(strs[0], 0) * ratio;
                        if (HotelUtils.isNumeric(strs[1])) {
                            upRate = StringUtil.toInt(strs[1], 0) * ratio;
                        } else {
                            upRate = 0;
                        }
                    } else {
                        lowRate = StringUtil.toInt(strs[0], 0) / ratio;
                        if (HotelUtils.isNumeric(strs[1])) {
                            upRate = StringUtil.toInt(strs[1], 0) / ratio;
                        } else {
                            upRate = 0;
                        }
                    }

                    if (HotelUtils.isNumeric(strs[1])) {
                        _commonFilterItem.data.value = String.valueOf(lowRate).concat("|")
                                .concat(String.valueOf(upRate));
                    } else {
                        _commonFilterItem.data.value = String.valueOf(lowRate).concat("|")
                                .concat(strs[1].toString());
                    }

                }
                if (lowRate <= 0 && upRate > 0) {
                    _commonFilterItem.data.title = "¥".concat(String.valueOf(upRate)).concat(yu);
                }

                if (lowRate > 0 && upRate > 0) {
                    _commonFilterItem.data.title = "¥".concat(String.valueOf(lowRate)
                            .concat("-").concat(String.valueOf(upRate)));
                }

                if (lowRate > 0 && upRate <= 0) {
                    _commonFilterItem.data.title = "¥".concat(String.valueOf(lowRate)).concat(shang);
                }

            }
            // Set for every state, including a plain copy.
            _commonFilterItem.operation.isLocalFilter = true;
            _commonFilterItem.operation.isRoomFilter = true;

            _viewModelData.realData = _commonFilterItem;
            fromListNode.setData(_viewModelData);
            fromListNode.setDisplayName(_commonFilterItem.data.title);
        }
    }

    /**
     * Returns the lower bound of the second-to-last child, e.g. "300|500" gives 300. It is 50 when
     * the group is null or that child has no data. The group needs at least two children, or
     * list.get throws IndexOutOfBoundsException.
     */
    public static int getSliderCellValue(FilterGroup nodes) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 119) != null) {
            return (Integer) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 119).accessFunc(119, new Object[]{nodes}, null);
        }
        if (nodes == null) {
            return 50;
        }
        List<FilterNode> list = nodes.getChildren(false);
        int sliderCellValue = 50;
        if (list != null) {
            FilterNode node = list.get(list.size() - 2);
            if (node.getFilterViewModelRealData() != null) {
                sliderCellValue = StringUtil.toInt(node.getFilterViewModelRealData().data.value.split("\\|")[0]);
            }

        }
        return sliderCellValue;
    }

    /**
     * Divides a "15|Range" node's bounds by ratio and replaces its data in place, e.g. "300|600"
     * with ratio 3 gives "100|200", "¥100-200". Ratio must not be 0, or this throws
     * ArithmeticException. Other nodes are left as they are.
     */
    public static void changeRoomPriceRange(FilterNode node, int ratio) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 120) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 120).accessFunc(120, new Object[]{node, new Integer(ratio)}, null);
            return;
        }
        if (node == null) {

        } else if (node.getCharacterCode().equals("15|Range")) {
            node.setTag(node.getTag());
            node.setParent(node.getParent());
            node.setCharacterCode(node.getCharacterCode());
            node.setIsShow(node.getIsShow());
            FilterViewModelData _viewModelData = new FilterViewModelData();
            HotelCommonFilterItem _commonFilterItem = new HotelCommonFilterItem();
            _commonFilterItem.data.filterID = node.getFilterId();
            _commonFilterItem.data.type = node.getCommonFilterDataFilterType();
            String yu = "以下";
            String shang = "以上";
            // Without a value, the new data has no value or title, and the node's display name is
            // set from that empty item.
            if (node.getFilterViewModelRealData() != null && !StringUtil.isEmpty(node.getFilterViewModelRealData().data.value)) {
                int lowRate = 0;
                int upRate = 0;
                String[] strs = node.getFilterViewModelRealData().data.value.split("\\|");
                if (strs != null && strs.length > 1) {

                    lowRate = StringUtil.toInt(strs[0], 0) / ratio;
                    if (HotelUtils.isNumeric(strs[1])) {
                        upRate = StringUtil.toInt(strs[1], 0) / ratio;
                    } else {
                        upRate = 0;
                    }
                    if (HotelUtils.isNumeric(strs[1])) {
                        _commonFilterItem.data.value = String.valueOf(lowRate).concat("|")
                                .concat(String.valueOf(upRate));
                    } else {
                        _commonFilterItem.data.value = String.valueOf(lowRate).concat("|")
                                .concat(strs[1].toString());
                    }

                }
                if (lowRate <= 0 && upRate > 0) {
                    _commonFilterItem.data.title = "¥".concat(String.valueOf(upRate)).concat(yu);
                }

                if (lowRate > 0 && upRate > 0) {
                    _commonFilterItem.data.title = "¥".concat(String.valueOf(lowRate)
                            .concat("-").concat(String.valueOf(upRate)));
                }

                if (lowRate > 0 && upRate <= 0) {
                    _commonFilterItem.data.title = "¥".concat(String.valueOf(lowRate)).concat(shang);
                }
                _commonFilterItem.operation.isLocalFilter = true;
                _commonFilterItem.operation.isRoomFilter = true;

            }

            _viewModelData.realData = _commonFilterItem;
            node.setData(_viewModelData);
            node.setDisplayName(_commonFilterItem.data.title);
        }
    }

    /**
     * False for a null root or node, or a node without a character code.
     */
    public static boolean isDisableNode(HotelRoomFilterRoot filterRoot, FilterNode node) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 121) != null) {
            return (Boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 121).accessFunc(121, new Object[]{filterRoot, node}, null);
        }
        boolean result = false;
        if (filterRoot != null && node != null && !StringUtil.emptyOrNull(node.getCharacterCode())) {
            result = filterRoot.isDisableNode(node.getCharacterCode());
        }
        return result;
    }


    /**
     * Get price star data based on the result of user selection
     */
    public static List<HotelCommonFilterData> getPriceStarFilterData(FilterRoot mCurrentRoot) {

        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 122) != null) {
            return (List<HotelCommonFilterData>) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 122).accessFunc(122, new Object[]{mCurrentRoot}, null);
        }
        List<HotelCommonFilterData> stars = new ArrayList<>();
        if (mCurrentRoot == null) {
            return stars;
        }

        // Every selected leaf's data must be a FilterViewModelData, or the cast throws
        // ClassCastException.
        for (FilterNode selectedNode : mCurrentRoot.getSelectedLeafNodes()) {
            FilterViewModelData viewModelData = (FilterViewModelData) selectedNode.getData();
            HotelCommonFilterData data = viewModelData.realData.data;
            if ("16".equals(data.type)) {
                stars.add(data);
            }
        }
        return stars;
    }

    /**
     * Like the overload above, but with the wanted type passed in. starOrPoint is dereferenced
     * once per selected leaf, so null throws as soon as any leaf is selected.
     */
    public static List<HotelCommonFilterData> getPriceStarFilterData(FilterRoot mCurrentRoot, String starOrPoint) {

        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 123) != null) {
            return (List<HotelCommonFilterData>) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 123).accessFunc(123, new Object[]{mCurrentRoot, starOrPoint}, null);
        }
        List<HotelCommonFilterData> stars = new ArrayList<>();
        if (mCurrentRoot == null) {
            return stars;
        }

        for (FilterNode selectedNode : mCurrentRoot.getSelectedLeafNodes()) {
            FilterViewModelData viewModelData = (FilterViewModelData) selectedNode.getData();
            HotelCommonFilterData data = viewModelData.realData.data;
            if (starOrPoint.equals(data.type)) {
                stars.add(data);
            }
        }
        return stars;
    }

}
