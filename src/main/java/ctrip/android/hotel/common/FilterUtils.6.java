package ctrip.android.hotel.common;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.utils.CommonUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelPriceStarRoot;
import ctrip.android.hotel.viewmodel.filter.room.CommonRoomFilterGroup;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public class FilterUtils {
    private static Executor executor = null;
    public static int mSourceTag;

    public static String findMonthPrice(HotelCity city, String key) {
        // When a replacement is registered for index 100, the call is forwarded with the same
        // arguments and the body below is skipped. Every method here follows this pattern with its
        // own index, so a new method needs an index that is not already used.
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 100) != null)
            return (String) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 100)
                .accessFunc(100, new Object[] {city, key}, null);
        String priceRangeValue = "";
        if (city == null)
            return priceRangeValue;

        if (TextUtils.isEmpty(key))
            return priceRangeValue;

        // Keys of five characters or fewer are matched whole. Longer keys lose their last two
        // characters, so a 10-character key is matched by its first 8 characters against the
        // pmonth keys.
        if (StringUtil.emptyOrNull(key) || key.length() <= 5)
            priceRangeValue = key;
        else
            priceRangeValue = key.substring(0, key.length() - 2);
        Set<String> set = city.pmonth.keySet();
        // The first pmonth key that contains the trimmed key wins. If several keys match, the
        // result depends on the set's iteration order.
        for (Iterator<String> it = set.iterator(); it.hasNext(); ) {
            String date = it.next();
            if (date.contains(priceRangeValue))
                return city.pmonth.get(date);
        }
        return "";
    }

    /**
     * Returns null for empty input, otherwise a two-element array. For "0|100,100|200,200|max" it
     * gives {"0","200"}: the lower bound of the first segment and the lower bound of the last
     * segment.
     */
    public static String[] findPriceSliderMinMaxValue(String priceRange) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 101) != null)
            return (String[]) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 101)
                .accessFunc(101, new Object[] {priceRange}, null);
        String[] temp = null;
        if (TextUtils.isEmpty(priceRange))
            return temp;

        temp = new String[2];

        String[] priceRangeArr = priceRange.split(",");
        if (priceRangeArr == null || priceRangeArr.length <= 0) {
            return temp;
        }
        if(priceRangeArr.length > 0){
            String minPrice = priceRangeArr[0];
            if(!TextUtils.isEmpty(minPrice)){
                String[] minStringArr = minPrice.split("\\|");
                if(minStringArr != null && minStringArr.length > 0){
                    temp[0] = minStringArr[0];
                }
            }
        }
        // With a single segment, only the minimum is set and element 1 stays null.
        if(priceRangeArr.length > 1){
            String maxPrice = priceRangeArr[priceRangeArr.length - 1];
            if(!TextUtils.isEmpty(maxPrice)){
                String[] maxStringArr = maxPrice.split("\\|");
                if(maxStringArr != null && maxStringArr.length > 0){
                    temp[1] = maxStringArr[0];
                }
            }
        }
        return temp;
    }

    public static FilterGroup createPriceGroupByCity(boolean isHmtTotalPrice, HotelCity city,
                                                     String checkInDate, String checkOutDate) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 102) != null) {
            return (FilterGroup) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 102)
                .accessFunc(102, new Object[] {new Byte(isHmtTotalPrice ? (byte) 1 : (byte) 0), city, checkInDate,
                    checkOutDate}, null);
        }
        if (city == null) {
            return null;
        }

        // The key is the check-in date moved forward by the number of nights between check-in and
        // check-out, so the month price follows the stay's end.
        String key = addDaysToCheckInDate(checkInDate, compareDay(checkInDate, checkOutDate));
        String monthPrice = findMonthPrice(city, key);

        // This overwrites city.priceRange and city.priceSlider on the caller's city object. Later
        // calls that read the city see the month-specific ranges.
        if (isHmtTotalPrice && !TextUtils.isEmpty(monthPrice)) {
            // 境外酒店且当月价格不为空的时候，总价模式下 切矩形区段

            city.priceRange = monthPrice;
            String[] minMax = findPriceSliderMinMaxValue(monthPrice);
            if (minMax != null && minMax.length == 2) {
                city.priceSlider = getSliderCellValue(city) + "," + minMax[0] + "|" + minMax[1];
            }
        }

        // Each comma segment becomes one list item with code "15|" + (index + 10). For example,
        // the first segment gets "15|10" and the third gets "15|12".
        if (!StringUtil.emptyOrNull(city.priceRange)) {
            String priceRange = city.priceRange;
            String[] groupArr = priceRange.split(",");
            int length = groupArr.length;
            ArrayList<HotelCommonFilterItem> commonFilterItems = new ArrayList<>();
            String groupID = "15";
            String pRange = "";
            for (int i = 0; i < length; i++) {
                String cNode = groupID + "|" + (i + 10);
                String pTitle = groupArr[i];
                pRange = groupArr[i];
                if (!StringUtil.emptyOrNull(pTitle)) {
                    // Titles are built as follows. "100|200" becomes "¥ 100-200", "0|100" becomes
                    // "¥ 100以下" and "500|max" becomes "¥ 500以上".
                    pTitle = "¥ " + pTitle.replace("|", "-");
                    String[] values = pRange.split("\\|");
                    // A segment that does not split into exactly two parts keeps the dashed title.
                    // An empty segment keeps an empty title but still produces an item.
                    if (values.length > 0 && values.length == 2) {
                        if (StringUtil.toInt(values[0]) == 0) {
                            pTitle = "¥ " + values[1] + "以下";
                        }
                        // This check runs after the zero check, so "0|max" ends as "¥ 0以上" rather
                        // than "¥ max以下".
                        if ("max".equalsIgnoreCase(values[1])) {
                            pTitle = "¥ " + values[0] + "以上";
                        }
                    }
                }

                HotelCommonFilterItem hotelCommonFilterItem = CommonUtils.createHotelCommonFilterItem(cNode, groupID, pTitle, pRange, 1, 0);
                hotelCommonFilterItem.operation.isRoomFilter = true;
                hotelCommonFilterItem.operation.isLocalFilter = true;
                // 价格单选
                hotelCommonFilterItem.operation.selfMutexIds.add("Price");
                // 自定义预算单选
                hotelCommonFilterItem.operation.otherMutexIds.add("CustomBudget");
                // 价格单选
                hotelCommonFilterItem.operation.otherMutexIds.add("Price");
                commonFilterItems.add(hotelCommonFilterItem);

            }
            return buildPriceGroup(city, commonFilterItems);

        }
        return null;
    }

    /**
     * This applies the same month-price slicing as createPriceGroupByCity, but only for global
     * cities. It changes the city object and builds no group.
     */
    public static void refreshSliderPriceValueByCity(HotelCity city, String checkInDate, String checkOutDate) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 103) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 103).accessFunc(103, new Object[] {city, checkInDate,
                    checkOutDate}, null);
            return;
        }
        if (city == null) {
            return;
        }

        boolean isGlobalCity = city.countryEnum == CityModel.CountryEnum.Global;
        String key = addDaysToCheckInDate(checkInDate, compareDay(checkInDate, checkOutDate));
        String monthPrice = findMonthPrice(city, key);

        if (isGlobalCity && !TextUtils.isEmpty(monthPrice)) {
            // 境外酒店且当月价格不为空的时候，总价模式下 切矩形区段

            city.priceRange = monthPrice;
            String[] minMax = findPriceSliderMinMaxValue(monthPrice);
            if (minMax != null && minMax.length == 2) {
                city.priceSlider = getSliderCellValue(city) + "," + minMax[0] + "|" + minMax[1];
            }
        }
    }

    /**
     * The group must get its items before the range node is added, because the loop below finds
     * that node among the children and hides it.
     */
    @NonNull
    private static FilterGroup buildPriceGroup(HotelCity city,
                                               ArrayList<HotelCommonFilterItem> commonFilterItems) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 104) != null) {
            return (FilterGroup) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 104)
                .accessFunc(104, new Object[] {city, commonFilterItems}, null);
        }
        FilterGroup group = new FilterGroup();
        group.setType("15");
        FilterViewModelData data = new FilterViewModelData();
        data.realData = new HotelCommonFilterItem();
        data.realData.data.title = "价格";
        data.realData.data.type = "15";
        data.realData.operation.isLocalFilter = true;

        group.setData(data);
        group.setSingleChoice();
        group.setDisplayName("价格");

        // code树化
        buildFilterDataTree(group, commonFilterItems);
        // 配置滑块
        group.addNode(createPriceRangeNodeNeedAdditionSave(group, city.countryEnum == CityModel.CountryEnum.Global));
        List<FilterNode> fNodes = group.getChildren(false);
        boolean isGlobal = CityModel.CountryEnum.Global == city.countryEnum;
        for (FilterNode node : fNodes) {
            if ("15|Range".equals(node.getCharacterCode())) {
                setRangePriceNodeDisplayName(node, isGlobal);
                // The range node stays in the group so its value is saved and restored, but it is
                // not listed with the fixed price items.
                node.setIsShow(false);
                node.setIsNeedAdditionSave(true);
                break;
            }
        }
        return group;
    }

    public static FilterNode createPriceRangeNodeNeedAdditionSave(FilterGroup priceGroup, boolean isOversea) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 105) != null)
            return (FilterNode) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 105)
                .accessFunc(105, new Object[] {priceGroup, new Byte(isOversea ? (byte) 1 : (byte) 0)}, null);
        // 配置price滑块
        FilterNode filterNode = new FilterNode();
        filterNode.setCharacterCode("15|Range");
        // If the group already holds a "15|Range" node, that node is returned unchanged, keeping
        // its current value and title.
        FilterNode findNode = priceGroup.findNode(filterNode, false);
        if (findNode != null) {
            return findNode;
        }
        setRangePriceNodeDisplayName(filterNode, isOversea);
        HotelCommonFilterItem itemPriceRangMin = new HotelCommonFilterItem();
        itemPriceRangMin.data.filterID = "15|Range";
        itemPriceRangMin.data.type = "15";
        itemPriceRangMin.operation.isRoomFilter = true;
        itemPriceRangMin.operation.mode = 1;
        // "0|max" is the unrestricted default. clearPriceGroup resets the node to this same value.
        itemPriceRangMin.data.value = "0|max";

        itemPriceRangMin.operation.isLocalFilter = true;
        // 价格单选
        itemPriceRangMin.operation.selfMutexIds.add("Price");
        // 自定义预算单选
        itemPriceRangMin.operation.otherMutexIds.add("CustomBudget");
        // 价格单选
        itemPriceRangMin.operation.otherMutexIds.add("Price");

        FilterViewModelData dataMin = new FilterViewModelData();
        dataMin.realData = itemPriceRangMin;
        filterNode.setData(dataMin);
        filterNode.setIsNeedAdditionSave(true);
        return filterNode;
    }

    public static boolean isMyNearByFilterNode(FilterNode node) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 106) != null)
            return (Boolean) ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 106)
                .accessFunc(106, new Object[] {node}, null);
        if (node == null) {
            return false;
        }
        HotelCommonFilterData data = node.getHotelCommonFilterData();
        if (data == null) {
            return false;
        }
        // Only bit 0x100 of sceneBitMap is tested, and other bits are ignored.
        if ((data.sceneBitMap & 0x100L) == 0x100L) {
            return true;
        }
        return false;
    }

    /**
     * 清空价格组选中项
     */
    public static void clearPriceGroup(
            HotelCommonAdvancedFilterRoot hotelBaseAdvancedFilterRoot) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 107) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 107).accessFunc(107, new Object[]{hotelBaseAdvancedFilterRoot}, null);
            return;
        }
        List<FilterNode> selectPriceNodes =
                findSelectNodes("15", hotelBaseAdvancedFilterRoot);
        hotelBaseAdvancedFilterRoot.getVirtualFilterRoot("filter_root_price_star");

        if (selectPriceNodes != null && selectPriceNodes.size() > 0) {
            for (FilterNode tempNode : selectPriceNodes) {
                if (tempNode == null) {
                    continue;
                }
                // 价格组中 Range 的节点value重置
                if ("15|Range".equalsIgnoreCase(tempNode.getFilterId())) {
                    FilterViewModelData filterViewModelData =
                            (FilterViewModelData) tempNode.getData();
                    if (filterViewModelData != null && filterViewModelData.realData != null) {
                        filterViewModelData.realData.data.value = "0|max";
                        filterViewModelData.realData.data.title =
                                "";
                        tempNode.forceSelect(false);
                        tempNode.requestSelect(false);
                    }
                } else {
                    tempNode.requestSelect(false);
                }
            }
        }
    }

    public static void handleTotalPrice(int position, int nightsNumber,
            HotelCommonAdvancedFilterRoot hotelBaseAdvancedFilterRoot, int mode) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 108) != null)
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 108).accessFunc(108, new Object[] {Integer.valueOf(position), Integer.valueOf(nightsNumber), hotelBaseAdvancedFilterRoot, Integer.valueOf(mode)}, null);
        else {
            // The toggle branch runs for cities accepted by the total-price switch and lookup, or
            // when the hotel type is 2. Otherwise mSourceTag is left unchanged.
            boolean ischinesehoteldomstic = false;
            if (HotelUtils.getHMTHotelLookTotalPriceSwitch()
                    && HotelUtils.isHMTHotelByCityModel(HotelDBUtils
                    .getCityModelByCityId(hotelBaseAdvancedFilterRoot.getCityModel().cityID))) {
                ischinesehoteldomstic = true;
            }
            boolean isShowtogglebtn =
                    ischinesehoteldomstic || hotelBaseAdvancedFilterRoot.getHotelType() == 2;

            if (isShowtogglebtn) {
                HotelPriceStarRoot starRoot = (HotelPriceStarRoot) hotelBaseAdvancedFilterRoot
                        .getVirtualFilterRoot("filter_root_price_star");
                if (position == 1) {
                    mSourceTag = position;

                    // The selected nodes are read before the price group is replaced, so the
                    // previous choice can be reselected in the new group.
                    List<FilterNode> selectPriceNodes =
                            findSelectNodes("15",
                                    hotelBaseAdvancedFilterRoot);
                    FilterGroup originPriceGroup = starRoot.getOriginGroup();
                    // A stored origin group is put back first. Otherwise the current "15" group is
                    // recorded as the origin, so createPriceFilterGroup is always fed the first
                    // recorded group and not one built by an earlier call.
                    if(null != originPriceGroup){
                        starRoot.removeNode("15");
                        starRoot.addNode(originPriceGroup,0);
                    }

                    if(null == originPriceGroup) {
                        originPriceGroup = find("15", starRoot);
                        starRoot.setOriginGroup(originPriceGroup);
                    }

                    FilterGroup priceFilterGroup = FilterUtils.createPriceFilterGroup(originPriceGroup, nightsNumber);
                    priceFilterGroup.setType("15");
                    starRoot.removeNode("15");
                    starRoot.addNode(priceFilterGroup, 0);

                    if (null != selectPriceNodes && selectPriceNodes.size() > 0) {
                        FilterNode sourceNode = selectPriceNodes.get(0);
                        FilterGroup group = find("15",
                                starRoot);
                        if (group != null) {
                            List<FilterNode> children = group.getChildren(false);
                            for (FilterNode child : children) {
                                if (sourceNode.getCharacterCode()
                                        .equalsIgnoreCase(child.getCharacterCode())) {
                                    child.requestSelect(true);

                                    String filterCode = child.getCharacterCode();
                                    if (filterCode.equals("15|Range")) {

                                        // Only modes 0, 1 and 2 adjust the range node. With any
                                        // other mode, the node is selected but its range is left
                                        // as is.
                                        if (mode == 1) {
                                            changeHotelPriceRangeNode(nightsNumber,
                                                    sourceNode, child, 1);
                                        }
                                        if(mode == 2){
                                            changeHotelPriceRangeNode(nightsNumber,
                                                    sourceNode, child, 2);
                                        }

                                        if (mode == 0) {
                                            changeHotelPriceRangeNode(nightsNumber,
                                                    sourceNode, child, 0);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    mSourceTag = position;
                }
            }
        }
    }

    public static void handlePriceByCity(HotelCity city, CommonRoomFilterGroup commonFilterGroup,
                                         HotelRoomFilterRoot normalFilterRoot, HotelRoomFilterRoot filterRoot,
                                         int position, int numberOfNights, Boolean isNeedChangeRange) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 109) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 109).accessFunc(109, new Object[]{city, commonFilterGroup, normalFilterRoot, filterRoot,
                    position, numberOfNights, isNeedChangeRange}, null);
            return;
        }
        if (city == null) {
            return;
        }

        boolean isHmtTotalPrice = false;
        if (HotelUtils.getHMTHotelLookTotalPriceSwitch()
                && HotelUtils.isHMTHotelByCityModel(HotelDBUtils
                .getCityModelByCityId(city.cityID))) {
            isHmtTotalPrice = true;
        }

        boolean isGlobalCity = city.countryEnum == CityModel.CountryEnum.Global;
        // The selection is read from normalFilterRoot before the groups are replaced below.
        FilterGroup filterGroup =
                find("15", commonFilterGroup);
        List<FilterNode> selectNodes =
                findSelectNodes("15", normalFilterRoot);
        if (filterGroup != null) {
            // Global cities and cities accepted by the total-price check both get the month-price
            // slicing.
            FilterGroup priceFilterGroup = createPriceGroupByCity(isHmtTotalPrice || isGlobalCity, city,
                    normalFilterRoot.getCheckInDate(), normalFilterRoot.getCheckOutDate());
            if (priceFilterGroup == null) {
                // If the city has no price range, all existing groups are left untouched.
                return;
            }
            commonFilterGroup.removeNode("15");
            commonFilterGroup.addNode(priceFilterGroup);

            CommonRoomFilterGroup filterGroupTemp = filterRoot.getCommonRoomFilterGroup();
            filterGroupTemp
                    .removeNode("15");
            filterGroupTemp.addNode(priceFilterGroup);
            if (selectNodes != null && selectNodes.size() > 0) {
                FilterNode sourceNode = selectNodes.get(0);
                FilterGroup group = find("15",
                        commonFilterGroup);
                if (group != null) {
                    List<FilterNode> children = group.getChildren(false);
                    for (FilterNode child : children) {
                        if (sourceNode.getCharacterCode()
                                .equalsIgnoreCase(child.getCharacterCode())) {
                            child.requestSelect(true);
                            // For the range node, the old node's data is carried over so custom
                            // bounds survive the rebuild.
                            if ("15|Range".equalsIgnoreCase(sourceNode.getFilterId())) {
                                child.setData((FilterViewModelData) sourceNode.getData());
                            }
                        }
                    }
                }
                FilterNode changeNode = null;
                CommonRoomFilterGroup filterGroupRange = filterRoot.getCommonRoomFilterGroup();
                for (FilterNode node : selectNodes) {
                    if ("15|Range".equalsIgnoreCase(
                            node.getFilterId())) {
                        changeNode = node;
                        // The range is rescaled by the night count only when position is 2 and
                        // isNeedChangeRange is true.
                        if(position == 2 && isNeedChangeRange){
                            changeRoomPriceRange(changeNode, numberOfNights);
                        }
                        break;
                    }
                }
                List<FilterNode> nodeList = priceFilterGroup.getChildren(false);
                FilterNode curPriceFilterNode = null;
                for (FilterNode node : nodeList) {
                    if ("15|Range".equalsIgnoreCase(node.getFilterId())) {
                        curPriceFilterNode = node;
                        break;
                    }
                }

                if (filterGroupRange != null) {
                    if (curPriceFilterNode != null && changeNode != null) {
                        curPriceFilterNode.setData((FilterViewModelData) changeNode.getData());
                        filterGroupRange.addSelectNode(changeNode);
                    }
                    filterGroupRange.removeNode("15");
                    filterGroupRange.addNode(priceFilterGroup);
                }
            }
        }
    }

    public static void handleRoomTotalPrice(int position, HotelRoomFilterRoot commonFilterRoot,
                                            HotelRoomFilterRoot normalRoot,
                                            int nightsNum, boolean isUserTotalPrice,
                                            boolean isSingleNode) {
        if (ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 110) != null) {
            ASMUtils.getInterface("6be7d2d633ff0cd99fa4bc653f70c2ed", 110).accessFunc(110, new Object[] {Integer.valueOf(position), commonFilterRoot, normalRoot, Integer.valueOf(nightsNum),
                    new Byte(isUserTotalPrice ? (byte) 1 : (byte) 0), new Byte(isSingleNode ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        // Nothing changes unless total price is in use. Because of this, nightsNum is always what
        // reaches createPriceFilterGroup below.
        if (!isUserTotalPrice) {
            return;
        }
        // 总价房间
        CommonRoomFilterGroup commonRoomGroup =
                commonFilterRoot
                        .getCommonRoomFilterGroup();
        int priceDefPosition = commonRoomGroup
                .getPricePosition();
        List<FilterNode> selectNodes =
                findSelectNodes("15",
                        commonRoomGroup);

        FilterGroup originPriceGroup = commonRoomGroup.getOriginGroup();
        if(null != originPriceGroup){
            commonRoomGroup.removeNode("15");
            // The insert position is capped at the current child count, so a stored position past
            // the end does not exceed the list.
            commonRoomGroup.addNode(originPriceGroup, Math.min(commonRoomGroup.getChildren(false).size(), priceDefPosition));
        }
        if(null == originPriceGroup) {
            originPriceGroup = find("15", commonFilterRoot.getCommonRoomFilterGroup());
            commonRoomGroup.setOriginGroup(originPriceGroup);
        }
        // With no stored origin and no current "15" group, there is nothing to rebuild.
        if(null == originPriceGroup)
            return;
        FilterGroup priceFilterGroup = null;

        // isSingleNode decides whether the previous selection is passed into the group builder.
        if(isSingleNode){
                priceFilterGroup = FilterUtils.createPriceFilterGroup(originPriceGroup, isUserTotalPrice ? nightsNum : 1, selectNodes);
        }else{
                priceFilterGroup = FilterUtils.createPriceFilterGroup(originPriceGroup, isUserTotalPrice ? nightsNum : 1);
        }

        priceFilterGroup.setType("15");
        commonRoomGroup.removeNode("15");
        commonRoomGroup.addNode(priceFilterGroup,
                Math.min(priceDefPosition,commonRoomGroup.getChildren(false).size()));


        if (null != selectNodes && selectNodes.size() > 0) {
            FilterNode sourceNode = selectNodes.get(0);
            FilterGroup group = find("15",
                    commonRoomGroup);
            if (group != null) {
                List<FilterNode> children = group.getChildren(false);
                for (FilterNode child : children) {
                    if (sourceNode.getCharacterCode()
                            .equalsIgnoreCase(child.getCharacterCode())) {
                        child.requestSelect(true);
                        if (child.getCharacterCode().equals("15|Range")) {
                            // If the night count has not changed, the method returns at once and
                            // skips any remaining children.
                            if(HotelRoomFilterRoot.selectNights == nightsNum){
                                return;
                            }
                            // The previous range is first processed with the previously stored
                            // night count in mode 2, then the node with the new count in mode 1.
                            // selectNights is updated only afterwards, so the next call treats
                            // nightsNum as the previous count.
                            changeHotelPriceRangeNode(HotelRoomFilterRoot.selectNights,
                                    sourceNode, child,2);
                            changeHotelPriceRangeNode(nightsNum,
                                    child, child, 1);

                            HotelRoomFilterRoot.selectNights = nightsNum;
                        }
                    }
                }
            }
        }
    }

}
