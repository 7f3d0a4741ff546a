package ctrip.android.hotel.common;

import android.content.Intent;
import android.text.TextUtils;
import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelFastFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelLocationRoot;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Static helpers that read and change hotel filter trees. Every method first asks ASMUtils for a
 * handler registered under its own index (76 to 99). If one exists, the handler's result is
 * returned and the body below it never runs.
 */
public class FilterUtils {
    /**
     * Returns the first selected child of the location group matched by "14", or null when the
     * root, that group or any selection is missing.
     */
    public static FilterNode getSelectDistanceNode(HotelCommonAdvancedFilterRoot hotelRoot) {
        // When editing a method body, keep this check first and keep its index unchanged.
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 76) != null) {
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 76).accessFunc(76, new Object[]{hotelRoot}, null);
        }
        if (hotelRoot == null) {
            return null;
        }
        FilterGroup location = hotelRoot.getVirtualFilterRoot("filter_root_location");
        FilterGroup distanceGroup = find("14", location);
        if (distanceGroup != null) {
            for (FilterNode node : distanceGroup.getChildren(true)) {
                if (node.isSelected()) {
                    return node;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * True when a distance choice is marked as user action in any of three places: the "14" group
     * under the location root, nodes of type "14" in the invisible group, or nodes of type "14"
     * among the fast filters. The root itself must not be null.
     */
    public static boolean isUserActionDistanceFilter(HotelCommonAdvancedFilterRoot hotelCommonAdvancedFilterRoot) {
        String str = "14";
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 77) != null) {
            return ((Boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 77).accessFunc(77, new Object[]{hotelCommonAdvancedFilterRoot}, null)).booleanValue();
        }
        HotelLocationRoot hotelLocationRoot = (HotelLocationRoot) hotelCommonAdvancedFilterRoot.getVirtualFilterRoot("filter_root_location");
        if (hotelLocationRoot != null) {
            FilterGroup distanceGroup = find("14", hotelLocationRoot);
            if (distanceGroup != null) {
                for (FilterNode mNode : distanceGroup.getChildren(false)) {
                    if (isUserActionFilterNode(mNode)) {
                        return true;
                    }
                }
            }
            // The invisible group is only searched when the location root exists. A missing
            // location root skips straight to the fast filters.
            FilterGroup invisibleGroup = hotelCommonAdvancedFilterRoot.getVirtualFilterRoot("filter_invisible_group");
            if (invisibleGroup != null) {
                for (FilterNode mNode2 : invisibleGroup.getAllChildren()) {
                    // This type match is case-sensitive. The fast-filter match below ignores case.
                    if (mNode2.getData() != null && mNode2.getData() instanceof FilterViewModelData
                            && str.equals(((FilterViewModelData) mNode2.getData()).realData.data.type)
                            && isUserActionFilterNode(mNode2)) {
                        return true;
                    }
                }
            }
        }
        HotelFastFilterRoot hotelFastFilterRoot = (HotelFastFilterRoot) hotelCommonAdvancedFilterRoot.getVirtualFilterRoot("filter_root_fast");
        if (hotelFastFilterRoot != null) {
            for (FilterNode node : hotelFastFilterRoot.getChildren(false)) {
                FilterViewModelData filterViewModelData = (FilterViewModelData) node.getData();
                if (filterViewModelData != null && filterViewModelData.realData != null && str.equalsIgnoreCase(filterViewModelData.realData.data.type) && isUserActionFilterNode(node)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Resets only the user-action flag on the "14" group's children. Their selection is left
     * unchanged.
     */
    public static void clearDistanceUserAction(HotelCommonAdvancedFilterRoot hotelRoot) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 78) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 78).accessFunc(78, new Object[]{hotelRoot}, null);
            return;
        }
        HotelLocationRoot location = (HotelLocationRoot) hotelRoot.getVirtualFilterRoot("filter_root_location");
        if (location != null) {
            FilterGroup distanceGroup = find("14", location);
            if (distanceGroup != null) {
                clearDistanceUserAction(distanceGroup);
            }
        }
    }

    /**
     * Same as passing false: deselected nodes end up marked as not user action.
     */
    public static void clearFilterGroup(FilterGroup filterGroup) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 79) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 79).accessFunc(79, new Object[]{filterGroup}, null);
        } else {
            clearFilterGroup(filterGroup, false);
        }
    }

    /**
     * Deselects every selected leaf and sets each one's user-action flag to the given value. A
     * null group does nothing.
     */
    public static void clearFilterGroup(FilterGroup filterGroup, boolean isUserAction) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 80) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 80).accessFunc(80, new Object[]{filterGroup, new Byte(isUserAction ? (byte) 1 : 0)}, null);
        } else if (filterGroup != null) {
            for (FilterNode node : filterGroup.getSelectedLeafNodes()) {
                node.requestSelect(false);
                FilterViewModelData data = (FilterViewModelData) node.getData();
                if (data != null) {
                    data.isUserAction = isUserAction;
                }
            }
        }
    }

    /**
     * Unlike clearFilterGroup, nothing is deselected here; only isUserAction is set to false.
     */
    public static void clearDistanceUserAction(FilterGroup distanceGroup) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 81) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 81).accessFunc(81, new Object[]{distanceGroup}, null);
        } else if (distanceGroup != null) {
            for (FilterNode node : distanceGroup.getChildren(true)) {
                FilterViewModelData data = (FilterViewModelData) node.getData();
                if (data != null) {
                    data.isUserAction = false;
                }
            }
        }
    }

    /**
     * True if any selected leaf has filterID "23|7", ignoring case.
     */
    public static boolean isEnglishFilterNode(HotelCommonAdvancedFilterRoot hotelCommonAdvancedFilterRoot) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 82) != null) {
            return ((Boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 82).accessFunc(82, new Object[]{hotelCommonAdvancedFilterRoot}, null)).booleanValue();
        }
        if (hotelCommonAdvancedFilterRoot == null) {
            return false;
        }
        for (FilterNode node : hotelCommonAdvancedFilterRoot.getSelectedLeafNodes()) {
            FilterViewModelData data = (FilterViewModelData) node.getData();
            if (data != null && data.realData != null && "23|7".equalsIgnoreCase(data.realData.data.filterID)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a new, empty group on every call, typed "Root_Invisible_Group".
     */
    public static FilterGroup createInvisibleGroup() {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 83) != null) {
            return (FilterGroup) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 83).accessFunc(83, new Object[0], null);
        }
        FilterGroup routeRoot = new FilterGroup();
        routeRoot.setType("Root_Invisible_Group");
        return routeRoot;
    }

    /**
     * Copies the parent's mutex lists down through every level of sub-items. Nothing is pushed
     * unless both lists are non-null and at least one of them is non-empty.
     */
    public static void pushMutexAttributeToSubItems(HotelCommonFilterItem itemData) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 84) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 84).accessFunc(84, new Object[]{itemData}, null);
        } else if (itemData != null && itemData.operation != null && itemData.operation.otherMutexIds != null && itemData.operation.selfMutexIds != null && (!itemData.operation.otherMutexIds.isEmpty() || !itemData.operation.selfMutexIds.isEmpty())) {
            if (itemData.subItems != null && !itemData.subItems.isEmpty()) {
                for (HotelCommonFilterItem item : itemData.subItems) {
                    if (!(item == null || item.operation == null)) {
                        // The same list objects are assigned to each sub-item, not copies. A later
                        // change to one list is seen by the whole subtree.
                        item.operation.otherMutexIds = itemData.operation.otherMutexIds;
                        item.operation.selfMutexIds = itemData.operation.selfMutexIds;
                        // The child now holds the parent's lists, so the same condition passes
                        // when recursing. A sub-item with null operation is skipped, and so is
                        // everything below it.
                        pushMutexAttributeToSubItems(item);
                    }
                }
            }
        }
    }

    /**
     * Takes the part after '|' in the character code. For example, "x|y" gives "y". A code with
     * any other number of parts gives "". Trailing empty parts are dropped by split, so "x|" also
     * gives "".
     */
    public static String getOldVersionDataIdFromFilterId(FilterNode node) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 85) != null) {
            return (String) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 85).accessFunc(85, new Object[]{node}, null);
        }
        if (!(node == null || StringUtil.emptyOrNull(node.getCharacterCode()))) {
            String[] data = node.getCharacterCode().split("\\|");
            if (data != null && data.length == 2) {
                return data[1];
            }
        }
        return "";
    }

    /**
     * For each selected leaf in root whose filter id matches nodeToRecover's (ignoring case),
     * copies title and value from nodeToRecover and selects it again. root must not be null, and
     * nodeToRecover must carry data with realData.
     */
    public static void restoreAdultValue(HotelCommonAdvancedFilterRoot root, FilterNode nodeToRecover) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 86) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 86).accessFunc(86, new Object[]{root, nodeToRecover}, null);
        } else if (nodeToRecover != null) {
            for (FilterNode mNode : root.getSelectedLeafNodes()) {
                FilterViewModelData mViewModelData = (FilterViewModelData) mNode.getData();
                if (!(mViewModelData == null || mViewModelData.realData == null)) {
                    FilterViewModelData mViewModelData2old = (FilterViewModelData) nodeToRecover.getData();
                    if (nodeToRecover.getFilterId().equalsIgnoreCase(mNode.getFilterId())) {
                        mViewModelData.realData.data.title = mViewModelData2old.realData.data.title;
                        mViewModelData.realData.data.value = mViewModelData2old.realData.data.value;
                        root.addSelectNode(mNode);
                    }
                }
            }
        }
    }

    /**
     * restoreAdultValue only visits oldRoot's selected leaves. Each node is therefore added to
     * oldRoot before its values are restored.
     */
    public static void restoreAdultChildValue(HotelCommonAdvancedFilterRoot newRoot, HotelCommonAdvancedFilterRoot oldRoot) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 87) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 87).accessFunc(87, new Object[]{newRoot, oldRoot}, null);
            return;
        }
        FilterGroup group = newRoot.getAdultChildFilterRoot();
        for (FilterNode node : group.getSelectedLeafNodes()) {
            oldRoot.addSelectNode(node);
            restoreAdultValue(oldRoot, node);
        }
    }

    /**
     * Despite the name, this returns the first selected leaf of filter type "14" (ignoring case),
     * or null.
     */
    public static FilterNode isSelectDistance(HotelCommonAdvancedFilterRoot root) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 88) != null) {
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 88).accessFunc(88, new Object[]{root}, null);
        }
        if (root == null) {
            return null;
        }
        for (FilterNode itemNode : root.getSelectedLeafNodes()) {
            if ("14".equalsIgnoreCase(itemNode.getCommonFilterDataFilterType())) {
                return itemNode;
            }
        }
        return null;
    }

    /**
     * Copies data only when both character codes match, ignoring case. realData is shared by
     * reference, not duplicated.
     */
    public static void saveNode(FilterNode source, FilterNode target) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 89) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 89).accessFunc(89, new Object[]{source, target}, null);
        } else if (source != null && target != null) {
            FilterViewModelData mcur = (FilterViewModelData) source.getData();
            FilterViewModelData mcur1 = (FilterViewModelData) target.getData();
            if (mcur != null && mcur1 != null && source.getCharacterCode().equalsIgnoreCase(target.getCharacterCode())) {
                mcur1.isUserAction = mcur.isUserAction;
                mcur1.realData = mcur.realData;
            }
        }
    }

    /**
     * True if any selected leaf has bit value 16 set in sceneBitMap.
     */
    public static boolean isMetroLine(HotelCommonAdvancedFilterRoot root) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 90) != null) {
            return ((Boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 90).accessFunc(90, new Object[]{root}, null)).booleanValue();
        }
        if (root == null) {
            return false;
        }
        for (FilterNode mNode : root.getSelectedLeafNodes()) {
            FilterViewModelData mViewModelData = (FilterViewModelData) mNode.getData();
            if (!(mViewModelData == null || mViewModelData.realData == null || (mViewModelData.realData.data.sceneBitMap & 16) != 16)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike saveNode, there is no character-code check here, and the display name is copied as
     * well.
     */
    public static void saveNodeValue(FilterNode nodeToRecover, FilterNode node) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 91) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 91).accessFunc(91, new Object[]{nodeToRecover, node}, null);
        } else if (nodeToRecover != null && node != null) {
            FilterViewModelData mOldViewModelData = (FilterViewModelData) nodeToRecover.getData();
            FilterViewModelData mNewViewModelData = (FilterViewModelData) node.getData();
            if (!(mOldViewModelData == null || mNewViewModelData == null)) {
                mNewViewModelData.isUserAction = mOldViewModelData.isUserAction;
                mNewViewModelData.realData = mOldViewModelData.realData;
                node.setDisplayName(nodeToRecover.getDisplayName());
            }
        }
    }

    /**
     * Copies value and title from node into targetNode. Returns false without changes when either
     * node or its data is missing, or when the target has no realData.
     */
    public static boolean updateSlider(FilterNode targetNode, FilterNode node) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 92) != null) {
            return ((Boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 92).accessFunc(92, new Object[]{targetNode, node}, null)).booleanValue();
        }
        if (targetNode == null) {
            return false;
        }
        if (node == null) {
            return false;
        }
        FilterViewModelData mTargetViewModeData = (FilterViewModelData) targetNode.getData();
        FilterViewModelData mNodeViewModelData = (FilterViewModelData) node.getData();
        if (mTargetViewModeData == null) {
            return false;
        }
        if (mNodeViewModelData == null) {
            return false;
        }
        if (mTargetViewModeData.realData == null) {
            return false;
        }
        mTargetViewModeData.realData.data.value = mNodeViewModelData.realData.data.value;
        mTargetViewModeData.realData.data.title = mNodeViewModelData.realData.data.title;
        return true;
    }

    /**
     * Every selected leaf under keyWordRootNode receives the same keyword data and display name,
     * not just one matching node.
     */
    public static void saveKeyWordNodeValue(FilterNode keywordNode, FilterGroup keyWordRootNode) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 93) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 93).accessFunc(93, new Object[]{keywordNode, keyWordRootNode}, null);
        } else if (keywordNode != null && keyWordRootNode != null) {
            List<FilterNode> keyWordNodes = keyWordRootNode.getSelectedLeafNodes();
            FilterViewModelData oldKeyword = (FilterViewModelData) keywordNode.getData();
            for (FilterNode targetKeyWordNode : keyWordNodes) {
                FilterViewModelData targetKeyWord = (FilterViewModelData) targetKeyWordNode.getData();
                if (!(oldKeyword == null || targetKeyWord == null)) {
                    targetKeyWord.isUserAction = oldKeyword.isUserAction;
                    targetKeyWord.realData = oldKeyword.realData;
                    targetKeyWordNode.setDisplayName(getSelectedNodeDisplayName(keywordNode));
                }
            }
        }
    }

    /**
     * Applies the adult/child selection carried under "Adult_Child_Filter_Selected_Data_Key". When
     * that extra is not an ArrayList, or there is no intent, the child-age group is reset.
     */
    public static void updateAdultChildDataFromIntent(Intent data, HotelCommonAdvancedFilterRoot filterRoot) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 94) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 94).accessFunc(94, new Object[]{data, filterRoot}, null);
        } else if (filterRoot != null && filterRoot.getVirtualFilterRoot("filter_child_age") != null) {
            FilterGroup group = filterRoot.getVirtualFilterRoot("filter_child_age");
            // save() must run before the group is changed, and discardHistory() only after
            // hasFilterChanged(). The change check depends on sitting between those two calls.
            group.save();
            if (data != null && (data.getSerializableExtra("Adult_Child_Filter_Selected_Data_Key") instanceof ArrayList)) {
                // An exception while applying the list is ignored, and the change check below
                // still runs.
                try {
                    filterRoot.updateAdultChildDataFromIntent((ArrayList) data.getSerializableExtra("Adult_Child_Filter_Selected_Data_Key"));
                } catch (Exception e) {
                }
            } else {
                group.resetFilterGroup();
            }
            if (group.hasFilterChanged()) {
                Session.getSessionInstance().putAttribute("edit_status", true);
            }
            group.discardHistory();
        }
    }

    /**
     * priceSlider is read as "cell,min|max". For example, "50,0|1000" gives min 0. Any missing
     * part, a null city or an empty string gives 0.
     */
    public static int getSliderMinValue(HotelCity city) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 95) != null) {
            return ((Integer) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 95).accessFunc(95, new Object[]{city}, null)).intValue();
        }
        if (city == null) {
            return 0;
        }
        if (StringUtil.emptyOrNull(city.priceSlider)) {
            return 0;
        }
        String[] sliders = city.priceSlider.split(",");
        if (sliders == null || sliders.length <= 1) {
            return 0;
        }
        String[] min = sliders[1].split("\\|");
        // The min needs the '|' separator too; "50,0" alone yields 0.
        if (min == null || min.length <= 1) {
            return 0;
        }
        return StringUtil.toInt(min[0]);
    }

    /**
     * Same format as getSliderMinValue; here the part after '|' is the max. Fallbacks are 1800 for
     * Global cities and 1000 otherwise, and a null city gives 1000.
     */
    public static int getSliderMaxValue(HotelCity city) {
        int i = 1800;
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 96) != null) {
            return ((Integer) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 96).accessFunc(96, new Object[]{city}, null)).intValue();
        }
        if (city == null) {
            return 1000;
        }
        boolean isOverseaCity = CityModel.CountryEnum.Global == city.countryEnum;
        if (StringUtil.emptyOrNull(city.priceSlider)) {
            if (!isOverseaCity) {
                i = 1000;
            }
            return i;
        }
        String[] sliders = city.priceSlider.split(",");
        if (sliders == null || sliders.length <= 1) {
            if (!isOverseaCity) {
                i = 1000;
            }
            return i;
        }
        String[] max = sliders[1].split("\\|");
        if (max == null || max.length <= 1) {
            if (!isOverseaCity) {
                i = 1000;
            }
            return i;
        }
        int priceMax = StringUtil.toInt(max[1]);
        // A max of zero or less is treated as absent and falls back to the default.
        if (priceMax > 0) {
            return priceMax;
        }
        if (!isOverseaCity) {
            i = 1000;
        }
        return i;
    }

    /**
     * The cell is the part before the first comma. Fallbacks are 100 for Global cities and 50
     * otherwise, and a null city gives 50.
     */
    public static int getSliderCellValue(HotelCity city) {
        int i2 = 100;
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 97) != null) {
            return ((Integer) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 97).accessFunc(97, new Object[]{city}, null)).intValue();
        }
        if (city == null) {
            return 50;
        }
        boolean isOverseaCity = CityModel.CountryEnum.Global == city.countryEnum;
        if (StringUtil.emptyOrNull(city.priceSlider)) {
            if (!isOverseaCity) {
                i2 = 50;
            }
            return i2;
        }
        String[] sliders = city.priceSlider.split(",");
        // A string of commas only, such as ",", splits into an empty array, so this branch can be
        // reached.
        if (sliders == null || sliders.length <= 0) {
            if (!isOverseaCity) {
                i2 = 50;
            }
            return i2;
        }
        int cell = StringUtil.toInt(sliders[0]);
        if (cell > 0) {
            return cell;
        }
        if (!isOverseaCity) {
            i2 = 50;
        }
        return i2;
    }

    /**
     * Returns 1 when either date is empty. Otherwise the difference between the two dates (other
     * compared to one) is turned from milliseconds into whole days, then halved and rounded down.
     * For example, a gap of 3 days gives floor(1.5) = 1, and 4 days gives 2.
     */
    public static int compareDay(String one, String other) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 98) != null) {
            return ((Integer) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 98).accessFunc(98, new Object[]{one, other}, null)).intValue();
        }
        if (TextUtils.isEmpty(one)) {
            return 1;
        }
        if (TextUtils.isEmpty(other)) {
            return 1;
        }
        return (int) Math.floor((DateUtil.compareDateStringByLevel(other, one, 2) / 86400000) / 2.0f);
    }

    /**
     * An empty check-in date returns today's date and ignores days.
     */
    public static String addDaysToCheckInDate(String checkInDate, int days) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 99) != null) {
            return (String) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 99).accessFunc(99, new Object[]{checkInDate, new Integer(days)}, null);
        }
        if (TextUtils.isEmpty(checkInDate)) {
            return DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCurrentCalendar(), 6);
        }
        Calendar checkInCalendar = DateUtil.getCalendarByDateStr(checkInDate);
        // Field 5 is Calendar.DATE, so a negative days value moves the date backwards. Month and
        // year roll over as needed.
        checkInCalendar.add(5, days);
        return DateUtil.getCalendarStrBySimpleDateFormat(checkInCalendar, 6);
    }
}
