/*
 * Keeps a hotel-review filter's state: which option is chosen in each of four filter categories,
 * the option lists for each category, and the sort order. updateFilterTabList loads the option
 * lists from server groups, inserting a "全部" entry and stamping each option with its category
 * number. The UI then sets the select fields. Everything else reads those four fields through
 * currentSelectTabs, or reads them directly. An option that is null or named "全部" counts as no
 * filter, so it is never sent in a request, never counted and never matched. itemCode, written at
 * load time, is how reduceFilter finds an option's category again.
 */
package ctrip.android.hotel.viewmodel.comment.viewmodel;

import android.support.v4.util.SparseArrayCompat;

import ctrip.android.hotel.model.HotelCommentGroupSearchRequest;
import ctrip.android.hotel.model.model.HotelBasicItemSettingModel;
import ctrip.android.hotel.model.model.HotelCommentStatGroupItemModel;
import ctrip.business.ViewModel;
import ctrip.android.hotel.contract.model.BasicItemSetting;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelCommentFilterViewModel extends ViewModel {

    /**
     * 点评排序方式
     */
    public enum CommentOrderType {
        Hot,
        Time
    }
    /**
     * Defaults to Hot, and resetAllFilter restores Hot; isSameFilter maps Hot to server orderBy 2
     * and Time to orderBy 1.
     */
    public CommentOrderType commentOrderType = CommentOrderType.Hot;
    /**
     * These numbers are used both as the itemType sent to the server and as the itemCode string
     * stamped on each option, so they must match the server's group type values.
     */
    private static final int FILTER_TYPE_TRAVEL_TYPE = 1;    /**出行类型*/
    private static final int FILTER_TYPE_GUEST_IMPRESSION = 2;    /**客人印象*/
    private static final int FILTER_TYPE_ROOM = 3;    /**房型*/
    private static final int FILTER_TYPE_FLOAT_FILTER = 4;    /**浮层筛选 */
    private static final int FILTER_TYPE_BASIC_FILTER = 5;    /**基础筛选型 */

    /**
     * Each select field holds one element taken from the matching list below, or null for no
     * choice.
     */
    public HotelBasicItemSettingModel selectTravelType = null;    //选中的出行类型项
    public HotelBasicItemSettingModel selectGuestImpression = null;   //选中的客人印象项
    public HotelBasicItemSettingModel selectRoom = null;
    public HotelBasicItemSettingModel selectFloatFilter = null;

    /**
     * After updateFilterTabList these lists are the very list objects held by the server groups,
     * not copies, so a change to either side shows in both.
     */
    public List<HotelBasicItemSettingModel> travelTypeList = new ArrayList<>();
    public List<HotelBasicItemSettingModel> guestImpressionList = new ArrayList<>();
    public List<HotelBasicItemSettingModel> roomInfoList = new ArrayList<>();
    public List<HotelBasicItemSettingModel> filterItemList = new ArrayList<>();


    /**
     * Puts all four selections under their category numbers, including null ones.
     * SparseArrayCompat orders its keys ascending, so callers iterate travel type, guest
     * impression, room, float filter, in that order.
     */
    private SparseArrayCompat<HotelBasicItemSettingModel> currentSelectTabs() {
        SparseArrayCompat currentSelectTabs = new SparseArrayCompat<HotelBasicItemSettingModel>();
        currentSelectTabs.put(FILTER_TYPE_TRAVEL_TYPE, selectTravelType);
        currentSelectTabs.put(FILTER_TYPE_GUEST_IMPRESSION, selectGuestImpression);
        currentSelectTabs.put(FILTER_TYPE_ROOM, selectRoom);
        currentSelectTabs.put(FILTER_TYPE_FLOAT_FILTER, selectFloatFilter);
        return currentSelectTabs;
    }


    /**
     * Builds the server query: one BasicItemSetting for each category whose selection is non-null
     * and not "全部". For example, a travel-type option with itemKey "3" and every other category
     * null or "全部" gives a single entry {itemType 1, itemValue "3"}; with no real selections the
     * list is empty. Room options carry their name as itemKey, which updateFilterTabList sets.
     */
    public ArrayList<BasicItemSetting> createRequestQueryList() {
        ArrayList<BasicItemSetting> filterList = new ArrayList<>();
        SparseArrayCompat<HotelBasicItemSettingModel> currentSelectTabs = currentSelectTabs();
        final int size = currentSelectTabs.size();
        for (int i = 0; i < size; ++i) {
            int key = currentSelectTabs.keyAt(i);
            HotelBasicItemSettingModel filterItem = currentSelectTabs.get(key);
            if (filterItem != null && !"全部".equals(filterItem.itemName)) {
                BasicItemSetting basicItemSettingModel = new BasicItemSetting();
                basicItemSettingModel.itemType = key;
                basicItemSettingModel.itemValue = filterItem.itemKey;
                filterList.add(basicItemSettingModel);
            }
        }
        return filterList;
    }

    /**
     * Tells whether a past request matches the current filter state: its query list must name
     * exactly the real selections, by type and key, and its orderBy must match commentOrderType.
     */
    public boolean isSameFilter(HotelCommentGroupSearchRequest hotelCommentGroupSearchRequest) {
        boolean b = false;
        SparseArrayCompat<HotelBasicItemSettingModel> currentSelectTabs = currentSelectTabs();
        // Gathers all four current selections, null ones included, as a checklist; each one the
        // request matches is struck off below.
        ArrayList<HotelBasicItemSettingModel> filterItems = new ArrayList<>();
        final int count = currentSelectTabs.size();
        for (int i = 0; i < count; i++) {
            filterItems.add(currentSelectTabs.valueAt(i));
        }

        // Any request entry whose category has no real current selection, or whose value differs
        // from the selected key, makes the filters differ at once.
        for (BasicItemSetting item : hotelCommentGroupSearchRequest.searchInfo.hotelCommentStatQueryList) {
            HotelBasicItemSettingModel filterItem = currentSelectTabs.get(item.itemType);
            if (filterItem != null && !"全部".equals(filterItem.itemName)) {
                if (item.itemValue.equals(filterItem.itemKey)) {
                    filterItems.remove(filterItem);
                } else {
                    return b;
                }
            } else {
                return b;
            }
        }

        // A real selection left on the checklist was absent from the request, so the filters
        // differ.
        for (HotelBasicItemSettingModel item : filterItems) {
            if (item != null && !"全部".equals(item.itemName)) {
                return b;
            }
        }

        // Example: travel type "3" is selected, the request list is [{1, "3"}], orderBy is 2 and
        // the order is Hot, so the result is true; orderBy 2 with Time gives false.
        int orderBy = hotelCommentGroupSearchRequest.sortingInfo.orderBy;
        return orderBy == 1 && commentOrderType == CommentOrderType.Time
                || orderBy == 2 && commentOrderType == CommentOrderType.Hot;
    }

    /**
     * 更新筛选条件分类数据
     */
    public void updateFilterTabList(List<HotelCommentStatGroupItemModel> groupList) {
        // Each group gets its own fresh "全部" option. Travel type and guest impression put it first
        // in their list. Room also puts it first, then copies every option's name into its
        // itemKey. Float filters get no "全部" entry. Other types assign no list but still get
        // itemCode stamped. If two groups share a type, the later list replaces the earlier one.
        for (HotelCommentStatGroupItemModel statGroupItem : groupList) {
            HotelBasicItemSettingModel allItem = new HotelBasicItemSettingModel();
            allItem.itemKey = "全部";
            allItem.itemName = "全部";
            switch (statGroupItem.type) {
                case FILTER_TYPE_TRAVEL_TYPE: {
                    statGroupItem.itemsList.add(0, allItem);
                    travelTypeList = statGroupItem.itemsList;
                    break;
                }
                case FILTER_TYPE_GUEST_IMPRESSION: {
                    statGroupItem.itemsList.add(0, allItem);
                    guestImpressionList = statGroupItem.itemsList;
                    break;
                }
                // roomInfoList is assigned before the insert, but it is the same list object, so
                // it still receives the "全部" entry; "全部" keeps its key because its name and key
                // are equal.
                case FILTER_TYPE_ROOM:
                    roomInfoList = statGroupItem.itemsList;
                    statGroupItem.itemsList.add(0, allItem);
                    for(HotelBasicItemSettingModel item:statGroupItem.itemsList){
                        item.itemKey = item.itemName;
                    }
                    break;
                case FILTER_TYPE_FLOAT_FILTER:
                    filterItemList = statGroupItem.itemsList;
                    break;
                default:
                    break;
            }

            // itemCode records the option's category as a decimal string, for example "3" for
            // room; reduceFilter parses it back to clear the right selection.
            for (HotelBasicItemSettingModel item : statGroupItem.itemsList) {
                item.itemCode = String.valueOf(statGroupItem.type);
            }
        }
    }

    /**
     * 获取当前选择的筛选条件总数
     */
    public int getSelectTabsCount() {
        // Counts the categories among all four whose selection is non-null and not "全部", so the
        // result ranges from 0 to 4.
        int count = 0;
        SparseArrayCompat<HotelBasicItemSettingModel> currentSelectTabs = currentSelectTabs();
        int size = currentSelectTabs.size();
        for (int i = 0; i < size; ++i) {
            HotelBasicItemSettingModel filterItem = currentSelectTabs.valueAt(i);
            if (filterItem != null) {
                if (!"全部".equals(filterItem.itemName)) {
                    ++count;
                }
            }
        }
        return count;
    }

    /**
     * 获取出行类型和客人印象中当前选择的筛选条件总数
     */
    public int getSelectSiftTabsCount() {
        // Same rule as getSelectTabsCount but only over travel type and guest impression, so the
        // result is 0, 1 or 2.
        int count = 0;
        HotelBasicItemSettingModel[] filterItems = new HotelBasicItemSettingModel[]{
                selectTravelType, selectGuestImpression
        };
        for (HotelBasicItemSettingModel filterItem : filterItems) {
            if (filterItem != null) {
                if (!"全部".equals(filterItem.itemName)) {
                    ++count;
                }
            }
        }
        return count;
    }

    /**
     * Drops the travel, guest impression and room option lists but leaves the four select fields
     * and filterItemList as they are; updateFilterTabList assigns lists again for the types it
     * receives.
     */
    public void resetSelectTabs() {
        travelTypeList = null;
        guestImpressionList = null;
        roomInfoList = null;
    }

    /**
     * Clears the same option lists as resetSelectTabs and puts the sort order back to its Hot
     * default; the select fields are untouched.
     */
    public void resetAllFilter(){
        resetSelectTabs();
        commentOrderType = CommentOrderType.Hot;
    }

    public boolean isSelectTravelType(){
        return selectTravelType != null && !"全部".equals(selectTravelType.itemName);
    }
    public boolean isSelectGuestImpression(){
        return selectGuestImpression != null && !"全部".equals(selectGuestImpression.itemName);
    }
    public boolean isSelectRoom(){
        return selectRoom != null && !"全部".equals(selectRoom.itemName);
    }
    /**
     * Returns the active selections in category order: travel type, guest impression, room, then
     * float filter. Unlike the first three, the float filter is added whenever it is non-null,
     * with no "全部" check.
     */
    public ArrayList<HotelBasicItemSettingModel> getAllSelectTab(){
        ArrayList<HotelBasicItemSettingModel> filterItems = new ArrayList<>();
        if(isSelectTravelType()){
            filterItems.add(selectTravelType);
        }
        if(isSelectGuestImpression()){
            filterItems.add(selectGuestImpression);
        }
        if(isSelectRoom()){
            filterItems.add(selectRoom);
        }
        if(selectFloatFilter != null){
            filterItems.add(selectFloatFilter);
        }
        return filterItems;
    }

    /**
     * Clears the selection field named by the option's itemCode; an unparseable code becomes -1,
     * and it or any other unmatched number changes nothing.
     */
    public void reduceFilter(HotelBasicItemSettingModel filterItem) {
        switch (StringUtil.toInt(filterItem.itemCode,-1)) {
            case FILTER_TYPE_TRAVEL_TYPE:
                selectTravelType = null;
                break;
            case FILTER_TYPE_GUEST_IMPRESSION:
                selectGuestImpression = null;
                break;
            case FILTER_TYPE_ROOM:
                selectRoom = null;
                break;
            case FILTER_TYPE_FLOAT_FILTER:
                selectFloatFilter = null;
                break;

        }
    }

    @Override
    public HotelCommentFilterViewModel clone() {
        // If super.clone throws, the exception is printed and null is returned, so callers must
        // handle a null copy.
        HotelCommentFilterViewModel filterViewModel = null;
        try {
            filterViewModel = (HotelCommentFilterViewModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filterViewModel;
    }
}
