package ctrip.android.hotel.common;

import android.text.TextUtils;
import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.contract.model.BasicCoordinateTypeEnum;
import ctrip.android.hotel.contract.model.HotelCommonSearch;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.filter.InvisibleFilterNode;
import ctrip.android.hotel.framework.model.citylist.CtripCityModelUtil;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.view.UI.filter.validation.CheckerRegistry;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.Cloner;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class FilterUtils {

    /**
     * These fields are public and not final, and they are compared without regard to case against
     * each selected node's filter ID.
     */
    public static String HOTEL_SUPER_HOUSE_FILTER_ID = "1|252";
    public static String HOTEL_PLATINUM_FILTER_ID = "46|2";
    public static String HOTEL_GOLD_FILTER_ID = "46|1";
    private static Executor executor;

    public static void clearLocationFilterGroup(HotelCommonAdvancedFilterRoot root) {
        // When a replacement implementation is registered for this method index, it handles the
        // call and nothing below runs. Every method in this class starts with the same guard, each
        // with its own index.
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 53) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 53).accessFunc(53, new Object[]{root}, null);
            return;
        }
        if (root == null) {
            return;
        }

        FilterGroup locationFilterGroup = root.getVirtualFilterRoot("filter_root_location");
        if (locationFilterGroup != null) {
            // The selected leaves are read before the group is force-deselected, and each one is
            // then deselected on its own as well.
            List<FilterNode> selectedNodes = locationFilterGroup.getSelectedLeafNodes();
            locationFilterGroup.forceSelect(false);
            for (FilterNode node : selectedNodes) {
                node.requestSelect(false);
            }
        }
    }

    public static void clearSuperHouseFilter(HotelCommonAdvancedFilterRoot root) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 54) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 54).accessFunc(54, new Object[]{root}, null);
            return;
        }
        if (root == null) {
            return;
        }

        List<FilterNode> selectedNodes = root.getSelectedLeafNodes();
        // With no city model the checkers receive -1, whereas getCityId reports 0 for the same
        // case.
        int cityId = -1;
        if (root.getCityModel() != null) {
            cityId = root.getCityModel().cityID;
        }

        for (FilterNode node : selectedNodes) {
            String filterId = node.getFilterId();
            // A selected node is dropped only when its checker rejects the current city. IDs are
            // matched without regard to case, and checker indices 0, 2 and 1 pair with the three
            // constants in that order.
            if (HOTEL_SUPER_HOUSE_FILTER_ID.equalsIgnoreCase(filterId)) {
                if (!CheckerRegistry.getInstance().isValid(0, cityId)) {
                    node.requestSelect(false);
                }
            }

            if (HOTEL_PLATINUM_FILTER_ID.equalsIgnoreCase(filterId)) {
                if (!CheckerRegistry.getInstance().isValid(2, cityId)) {
                    node.requestSelect(false);
                }
            }

            if (HOTEL_GOLD_FILTER_ID.equalsIgnoreCase(filterId)) {
                if (!CheckerRegistry.getInstance().isValid(1, cityId)) {
                    node.requestSelect(false);
                }
            }
        }
    }

    public static int getCityId(HotelCommonAdvancedFilterRoot root) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 55) != null) {
            return (int) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 55).accessFunc(55, new Object[]{root}, null);
        }
        // root must not be null, because there is no guard before this dereference.
        CityModel cityModel = root.getCityModel();
        return cityModel != null ? cityModel.cityID : 0;
    }


    public static void clearGroup(FilterGroup group, String type) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 56) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 56).accessFunc(56, new Object[]{group, type}, null);
            return;
        }
        if (group == null) return;
        if (StringUtil.emptyOrNull(type)) return;

        List<FilterNode> filterNodes = group.getSelectedLeafNodes();
        for (FilterNode node : filterNodes) {
            FilterViewModelData data = (FilterViewModelData) node.getData();
            if (data != null && data.realData != null && type.equalsIgnoreCase(data.realData.data.type)) {
                // The flag is cleared before deselecting, so this removal is not recorded as a
                // user action.
                data.isUserAction = false;
                node.requestSelect(false);
            }
        }
    }

    public static FilterGroup find(String type, FilterGroup startGroup) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 57) != null) {
            return (FilterGroup) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 57).accessFunc(57, new Object[]{type, startGroup}, null);
        }
        if (StringUtil.emptyOrNull(type)) return null;
        if (startGroup == null) return null;
        // Only the nodes returned by getChildren(false) are searched. The first child whose type
        // matches without regard to case and that is itself a FilterGroup wins.
        List<FilterNode> children = startGroup.getChildren(false);
        for (FilterNode node : children) {
            FilterViewModelData data = (FilterViewModelData) node.getData();
            if (data != null && data.realData != null && type.equalsIgnoreCase(data.realData.data.type) && node instanceof FilterGroup) {
                return (FilterGroup) node;
            }
        }
        return null;
    }

    public static FilterNode findNode(String filterId, FilterGroup startGroup) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 58) != null) {
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 58).accessFunc(58, new Object[]{filterId, startGroup}, null);
        }
        if (StringUtil.emptyOrNull(filterId)) return null;
        if (startGroup == null) return null;
        List<FilterNode> children = startGroup.getChildren(false);
        for (FilterNode node : children) {
            FilterViewModelData data = (FilterViewModelData) node.getData();
            if (data.realData != null && filterId.equalsIgnoreCase(data.realData.data.filterID)) {
                return node;
            }
        }
        return null;
    }

    public static void restore(String type, FilterGroup startGroup, HotelCommonAdvancedFilterRoot root) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 59) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 59).accessFunc(59, new Object[]{type, startGroup, root}, null);
            return;
        }
        if (root == null) return;
        // Any group type can be restored this way. Its selected leaves are added to root one by
        // one, and nothing happens when no group of that type is found.
        FilterGroup priceGroup = find(type, startGroup);
        if (priceGroup != null) {
            List<FilterNode> priceNodes = priceGroup.getSelectedLeafNodes();
            for (FilterNode node : priceNodes) {
                root.addSelectNode(node);
            }
        }
    }


    public static void clear(FilterGroup group) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 60) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 60).accessFunc(60, new Object[]{group}, null);
            return;
        }
        if (group != null) {
            // Leaves are deselected first, then the group itself.
            List<FilterNode> list = group.getSelectedLeafNodes();
            for (FilterNode node : list) {
                node.forceSelect(false);
            }
            group.forceSelect(false);
        }
    }

    public static HotelCommonSearch createCommonFilterSearch(HotelCity hotelCity, String checkInDate, String checkOutDate) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 61) != null) {
            return (HotelCommonSearch) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 61).accessFunc(61, new Object[]{hotelCity, checkInDate, checkOutDate}, null);
        }
        HotelCommonSearch hotelCommonSearch = new HotelCommonSearch();
        CTCoordinate2D cachedCoordinate = CTLocationUtil.getCachedCoordinate();

        if (hotelCity != null) {
            hotelCommonSearch.cityID = hotelCity.cityID;
            hotelCommonSearch.districtID = hotelCity.districtID;
            hotelCommonSearch.provinceID = hotelCity.provinceId;
        }

        // A null city counts as domestic.
        boolean isOversea = hotelCity != null && hotelCity.countryEnum == CityModel.CountryEnum.Global;
        hotelCommonSearch.checkIn = checkInDate;
        hotelCommonSearch.checkOut = checkOutDate;
        hotelCommonSearch.isOversea = isOversea;

        // City ID 0 with a cached location uses the device position as the destination. The
        // coordinate type is GG overseas and GD otherwise.
        if (hotelCity != null && hotelCity.cityID == 0 && cachedCoordinate != null) {
            hotelCommonSearch.destCoordinate = new BasicCoordinate();
            hotelCommonSearch.destCoordinate.latitude = String.valueOf(cachedCoordinate.latitude);
            hotelCommonSearch.destCoordinate.longitude = String.valueOf(cachedCoordinate.longitude);
            hotelCommonSearch.destCoordinate.coordinateEType = isOversea ? BasicCoordinateTypeEnum.GG : BasicCoordinateTypeEnum.GD;
        }

        // userCity is always set, even without a cached coordinate. In that case its latitude and
        // longitude stay unset, and mapType and userCityId are not assigned.
        hotelCommonSearch.userCity = new BasicCoordinate();
        if (cachedCoordinate != null) {
            hotelCommonSearch.userCity.latitude = String.valueOf(cachedCoordinate.latitude);
            hotelCommonSearch.userCity.longitude = String.valueOf(cachedCoordinate.longitude);
            hotelCommonSearch.mapType = isOversea ? 0 : 2;
            hotelCommonSearch.userCityId = CtripCityModelUtil.getLocationCityModel("").cityID;
        }
        return hotelCommonSearch;
    }

    public static boolean isPriceFilterGroup(FilterNode node) {

        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 62) != null) {
            return (boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 62).accessFunc(62, new Object[]{node}, null);
        }
        // A node that is not a FilterGroup, including null, is never a price group. The type must
        // equal "15" exactly.
        if (!(node instanceof FilterGroup)) return false;
        String type = ((FilterGroup) node).getType();
        if ("15".equals(type)) {
            return true;
        }
        return false;
    }

    public static boolean isPriceFilterNode(FilterNode node) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 63) != null) {
            return (boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 63).accessFunc(63, new Object[]{node}, null);
        }
        if ((node != null) && (node.getParent() instanceof FilterGroup)) {
            FilterGroup parent = (FilterGroup) node.getParent();
            String filterType = node.getCommonFilterDataFilterType();
            // Any one of the parent's character code, the parent's type, or the node's own filter
            // type marks a price node. A node whose parent is not a FilterGroup is rejected.
            if (("15".equals(parent.getCharacterCode())) || ("15".equals(parent.getType())) || ("15".equalsIgnoreCase(filterType))) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }


    public static boolean isStarFilterNode(FilterNode node) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 64) != null) {
            return (boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 64).accessFunc(64, new Object[]{node}, null);
        }
        if ((node != null) && (node.getParent() instanceof FilterGroup)) {
            FilterGroup parent = (FilterGroup) node.getParent();
            String filterType = node.getCommonFilterDataFilterType();
            // This is the same rule as isPriceFilterNode, with "16" in place of "15".
            if (("16".equals(parent.getCharacterCode())) || ("16".equals(parent.getType())) || ("16".equalsIgnoreCase(filterType))) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    public static FilterNode getPriceRangeNode(FilterGroup priceFilterGroup) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 65) != null) {
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 65).accessFunc(65, new Object[]{priceFilterGroup}, null);
        }
        // This check also rejects null, so the loop below never runs on a null group.
        if (!FilterUtils.isPriceFilterGroup(priceFilterGroup)) {
            return null;
        }

        for (FilterNode node : priceFilterGroup.getChildren(false)) {
            if (node == null) {
                continue;
            }
            // The first child coded exactly "15|Range" is returned. Null children are skipped.
            if ("15|Range".equals(node.getCharacterCode())) {
                return node;
            }
        }
        return null;
    }

    public static boolean isPriceValueIsMaxString(String priceString) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 66) != null) {
            return (boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 66).accessFunc(66, new Object[]{priceString}, null);
        }
        // Null and empty count as "max" here, but the "max" match is case-sensitive, unlike the
        // equalsIgnoreCase check in getFilterDisplay.
        return StringUtil.emptyOrNull(priceString) || "max".equals(priceString);
    }


    public static InvisibleFilterNode cloneInvisibleFilterNodeByGivenFilterNode(FilterNode srcNode) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 67) != null) {
            return (InvisibleFilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 67).accessFunc(67, new Object[]{srcNode}, null);
        }
        if (srcNode == null) {
            return null;
        }

        FilterViewModelData defaultData = new FilterViewModelData();
        InvisibleFilterNode invisibleFilterNode = new InvisibleFilterNode();
        invisibleFilterNode.setCharacterCode(srcNode.getCharacterCode());
        invisibleFilterNode.setDisplayName(srcNode.getDisplayName());
        // Data that is not a FilterViewModelData is not carried over. The new node gets a fresh,
        // empty FilterViewModelData instead.
        invisibleFilterNode.setData((srcNode.getData() instanceof FilterViewModelData) ? (FilterViewModelData) new Cloner().clone((FilterViewModelData) srcNode.getData()) : defaultData);
        return invisibleFilterNode;
    }

    public static List<FilterNode> findSelectNodes(String type, FilterGroup startGroup) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 68) != null) {
            return (List<FilterNode>) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 68).accessFunc(68, new Object[]{type, startGroup}, null);
        }
        List<FilterNode> nodes = new ArrayList<>();

        List<FilterNode> filterNodes = startGroup.getSelectedLeafNodes();
        for (FilterNode node : filterNodes) {
            FilterViewModelData data = (FilterViewModelData) node.getData();
            if (data != null && type.equalsIgnoreCase(data.realData.data.type)) {
                nodes.add(node);
            }
        }
        return nodes;
    }

    public static boolean isSelectNothing(HotelCommonAdvancedFilterRoot root) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 69) != null) {
            return (boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 69).accessFunc(69, new Object[]{root}, null);
        }
        if (root == null) return true;
        int validCount = 0; // 类型17和29不计入
        for (FilterNode node : root.getSelectedLeafNodes()) {
            FilterViewModelData data = (FilterViewModelData) node.getData();
            // Nodes with null data or null realData are not counted either, so a root holding only
            // such nodes reads as empty.
            if (data != null && data.realData != null && !"17".equalsIgnoreCase(data.realData.data.type) && !"29".equalsIgnoreCase(data.realData.data.type)) {
                validCount++;
            }
        }
        return validCount == 0;
    }

    public static void setRangePriceNodeDisplayName(FilterNode rangeNode, boolean isoversea) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 70) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 70).accessFunc(70, new Object[]{rangeNode, new Byte(isoversea ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        // rangeNode must not be null. Data of any other class leaves the node untouched.
        if (!(rangeNode.getData() instanceof FilterViewModelData)) {
            return;
        }
        FilterViewModelData rangeData = (FilterViewModelData) rangeNode.getData();

        if (rangeData.realData != null && rangeData.realData.data != null && !StringUtil.isEmpty(rangeData.realData.data.value)) {
            // String.split drops trailing empty parts, so "300|" yields one element and returns
            // here, while "|500" yields two parts with an empty lower bound. The value must hold
            // exactly one separator with a non-empty upper part to go on.
            String values[] = rangeData.realData.data.value.split("\\|");
            if (values == null || values.length != 2) {
                return;
            }
            int left = 0;
            // An empty lower bound is treated as 0.
            if (!StringUtil.emptyOrNull(values[0])) {
                left = StringUtil.toInt(values[0]);
            }

            //设置显示
            if (isPriceValueIsMaxString(values[1])) {
                rangeData.realData.data.title = "";
                rangeNode.setDisplayName("");
            } else {
                int right = StringUtil.toInt(values[1]);
                String rangeTitle = formatPriceRange(left, right, isoversea);
                rangeData.realData.data.title = rangeTitle;

            }
        }
    }

    // 范围节点无标题且上限为max时，显示“下限以上”
    public static String getFilterDisplay(FilterNode filterNode) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 71) != null) {
            return (String) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 71).accessFunc(71, new Object[]{filterNode}, null);
        }
        if (filterNode == null) {
            return "";
        }
        String filterID = filterNode.getFilterId();
        if (("15|Range".equalsIgnoreCase(filterID)
                || "68|Range".equalsIgnoreCase(filterID)) && TextUtils.isEmpty(filterNode.getCommonFilterDataFilterTitle())) {
            String filterValue = filterNode.getCommonFilterDataFilterValue();
            if (!TextUtils.isEmpty(filterValue)) {
                String values[] = filterValue.split("\\|");
                if (values != null && values.length > 0) {
                    int left = StringUtil.toInt(values[0]);
                    // Only a positive lower bound with an upper bound of "max" in any case gets
                    // the suffix. For example, "200|max" gives "200以上" with no currency sign,
                    // while "0|max" falls through to the plain display name.
                    if (left > 0 && values.length > 1 && values[1].equalsIgnoreCase("max")) {
                        return values[0] + "以上";
                    }
                }
            }
        }
        return filterNode.getDisplayName();
    }

    private static String formatPriceRange(int leftPrice, int rightPrice, boolean isOverseas) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 72) != null) {
            return (String) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 72).accessFunc(72, new Object[]{new Integer(leftPrice), new Integer(rightPrice), new Byte(isOverseas ? (byte) 1 : (byte) 0)}, null);
        }
        int northernMaxDistance = 1000;
        int overseaMaxDistance = 1800;

        // 海外与国内的价格分界不同
        int delimiter;
        if (isOverseas) {
            delimiter = overseaMaxDistance;
        } else {
            delimiter = northernMaxDistance;
        }

        String text;

        StringBuilder stringBuilder = new StringBuilder();
        // Worked numbers for the domestic delimiter of 1000: (500, 2000) gives "¥500以上", (300,
        // 800) gives "¥300-800" and (0, 500) gives "¥500以下". Overseas, (500, 1500) stays a range
        // because the delimiter is 1800. A lower bound of 0 with an upper bound above the
        // delimiter matches no branch and returns an empty string.
        if (rightPrice > delimiter && leftPrice > 0) {
            stringBuilder.append("¥").append(leftPrice).append("以上");
        } else if (rightPrice <= delimiter && leftPrice > 0) {
            stringBuilder.append("¥").append(leftPrice).append("-").append(rightPrice);
        } else if (rightPrice <= delimiter && leftPrice == 0) {
            stringBuilder.append("¥").append(rightPrice).append("以下");
        }

        text = stringBuilder.toString();

        return text;
    }


    // 判断是否是钟点房筛选节点
    public static boolean isHourRoomFilterNode(FilterNode node) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 73) != null) {
            return (boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 73).accessFunc(73, new Object[]{node}, null);
        }
        if (node != null && node.getHotelCommonFilterData() != null) {
            // The node matches only when bit value 32 is set in sceneBitMap.
            return (node.getHotelCommonFilterData().sceneBitMap & 32) == 32;
        }
        return false;
    }

    // 设置筛选节点为用户操作的节点
    public static void userActionFilterNode(FilterNode filterNode, boolean isUserAction) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 74) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 74).accessFunc(74, new Object[]{filterNode, new Byte(isUserAction ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        if (filterNode == null) {
            return;
        }
        // The data must be a FilterViewModelData or null. Any other class makes this cast throw.
        FilterViewModelData advancedHotelData = (FilterViewModelData) filterNode.getData();
        if (advancedHotelData != null) {
            advancedHotelData.isUserAction = isUserAction;
        }
    }

    // 判断FilterNode是不是用户操作过的筛选项
    public static boolean isUserActionFilterNode(FilterNode filterNode) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 75) != null) {
            return (boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 75).accessFunc(75, new Object[]{filterNode}, null);
        }
        if (filterNode == null) {
            return false;
        }
        FilterViewModelData advancedHotelData = (FilterViewModelData) filterNode.getData();
        if (advancedHotelData != null) {
            return advancedHotelData.isUserAction;
        }
        return false;
    }
}
