/*
 * Holds the review list's sort order and filter selections and turns them into request parameters.
 * updateFilterTabList fills the option lists from server groups and tags each option's itemCode
 * with its group type. The chosen options sit in the select fields, which createRequestQueryList,
 * createRequestMonthFilterList and getSelectTabsCount read while skipping null ones and the "全部"
 * (all) placeholder. reduceFilter reads the stored itemCode to clear one selection. Group types 1
 * to 4 are shared by getSelectTabMap, updateFilterTabList and reduceFilter, so they must stay in
 * step.
 */
package ctrip.android.hotel.viewmodel.comment;

import android.support.v4.util.SparseArrayCompat;

import ctrip.android.basebusiness.sotp.models.BasicItemSettingModel;
import ctrip.android.hotel.contract.model.HotelBasicItemSetting;
import ctrip.android.hotel.contract.model.HotelCommentStatGroupItem;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelCommentFilterViewModel extends ViewModel {


    public static final int COMMENTORDERTTYPEHOT = 0;
    public static final int COMMENTORDERTTYPETIME = 1;

    public int commentOrderType = COMMENTORDERTTYPEHOT;
    public HotelBasicItemSetting selectCommentOrderType = null;

    // 全部 为特殊值，itemKey=itemName
    public ArrayList<HotelBasicItemSetting> selectTravelTime = new ArrayList<>();
    public HotelBasicItemSetting selectTravelType = null;
    public HotelBasicItemSetting selectGuestImpression = null;

    public HotelBasicItemSetting selectRoom = null;

    public HotelBasicItemSetting selectFloatFilter = null;

    public List<HotelBasicItemSetting> travelTypeList = new ArrayList<>();//点评二级筛选出行目的列表
    public List<HotelBasicItemSetting> guestImpressionList = new ArrayList<>();//点评二级筛选印象列表
    public List<HotelBasicItemSetting> roomInfoList = new ArrayList<>();//点评二级筛选房型列表
    public List<HotelBasicItemSetting> filterItemList = new ArrayList<>();//其他列表


    /**
     * Keys are item types 1 to 4, the same numbers written to itemType in requests and matched in
     * reduceFilter; values may be null, so callers must skip them.
     */
    private SparseArrayCompat<HotelBasicItemSetting> getSelectTabMap() {
        SparseArrayCompat<HotelBasicItemSetting> map = new SparseArrayCompat<>();
        map.put(1, selectTravelType);
        map.put(2, selectGuestImpression);
        map.put(3, selectRoom);
        map.put(4, selectFloatFilter);
        return map;
    }

    public ArrayList<BasicItemSettingModel> createRequestQueryList() {
        ArrayList<BasicItemSettingModel> list = new ArrayList<>();
        SparseArrayCompat<HotelBasicItemSetting> map = getSelectTabMap();
        int size = map.size();
        // SparseArrayCompat keeps keys in ascending order, so entries come out as travel type,
        // impression, room, float filter. Example: a travel type with itemKey "5" and room set to
        // "全部" give one entry, itemType 1 and itemValue "5".
        for (int index = 0; index < size; index++) {
            int type = map.keyAt(index);
            HotelBasicItemSetting item = map.get(type);
            if (item != null && !"全部".equals(item.itemName)) {
                BasicItemSettingModel tempModel = new BasicItemSettingModel();
                tempModel.itemType = type;
                tempModel.itemValue = item.itemKey;
                list.add(tempModel);
            }
        }
        return list;
    }

    public ArrayList<String> createRequestMonthFilterList() {
        ArrayList<String> list = new ArrayList<>();
        // Travel time is multi-select; each chosen month adds its itemKey and "全部" entries are
        // left out, so choosing only "全部" sends an empty list.
        if (selectTravelTime != null && selectTravelTime.size() != 0) {
            for (HotelBasicItemSetting item : selectTravelTime) {
                if (item != null && !"全部".equals(item.itemName)) {
                    list.add(item.itemKey);
                }
            }
        }
        return list;
    }

    public void updateFilterTabList(List<HotelCommentStatGroupItem> groupList) {
        // groupList must be non-null; each group's item list is changed in place and then shared
        // by reference with the matching field.
        for (HotelCommentStatGroupItem group : groupList) {
            HotelBasicItemSetting allItem = new HotelBasicItemSetting();
            allItem.itemKey = "全部";
            allItem.itemName = "全部";
            // Types 1 to 3 get a leading "全部" option; type 4 keeps the server list as it is, and
            // any other type only has its itemCode tagged.
            switch (group.type) {
                case 1:
                    group.items.add(0, allItem);
                    travelTypeList = group.items;
                    break;
                case 2:
                    group.items.add(0, allItem);
                    guestImpressionList = group.items;
                    break;
                case 3:
                    roomInfoList = group.items;
                    group.items.add(0, allItem);
                    // Room options are keyed by their display name, so the value sent for a room
                    // selection is its name.
                    for (HotelBasicItemSetting item : group.items) {
                        item.itemKey = item.itemName;
                    }
                    break;
                case 4:
                    filterItemList = group.items;
                    break;
            }
            // itemCode records the group type as text, for example "3" for room options, which
            // reduceFilter reads back to know which selection to clear.
            for (HotelBasicItemSetting setting : group.items) {
                setting.itemCode = String.valueOf(group.type);
            }
        }
    }

    public int getSelectTabsCount() {
        SparseArrayCompat<HotelBasicItemSetting> map = getSelectTabMap();
        int count = 0;
        int size = map.size();
        for (int index = 0; index < size; index++) {
            // The float filter counts here whenever it is set and not named "全部", like the other
            // three selections.
            HotelBasicItemSetting item = map.valueAt(index);
            if (item != null && !"全部".equals(item.itemName)) {
                count++;
            }
        }
        return count;
    }


    public void resetSelectTabs() {
        // Only the travel type and room lists are cleared; all selections and the other two lists
        // are kept.
        travelTypeList = null;
        roomInfoList = null;
    }


    public boolean isSelectTravelType() {
        return selectTravelType != null && !"全部".equals(selectTravelType.itemName);
    }

    public boolean isSelectGuestImpression() {
        return selectGuestImpression != null && !"全部".equals(selectGuestImpression.itemName);
    }

    public boolean isSelectRoom() {
        return selectRoom != null && !"全部".equals(selectRoom.itemName);
    }

    public ArrayList<HotelBasicItemSetting> getAllSelectTab() {
        ArrayList<HotelBasicItemSetting> list = new ArrayList<>();
        if (isSelectTravelType()) {
            list.add(selectTravelType);
        }
        if (isSelectGuestImpression()) {
            list.add(selectGuestImpression);
        }
        if (isSelectRoom()) {
            list.add(selectRoom);
        }

        // Unlike the other three, the float filter is added whenever it is non-null, with no "全部"
        // check.
        if (selectFloatFilter != null) {
            list.add(selectFloatFilter);
        }
        return list;
    }

    public void reduceFilter(HotelBasicItemSetting item) {
        // item must be non-null; a code that is not 1 to 4 matches no case, so no selection
        // changes.
        int type = StringUtil.toInt(item.itemCode, -1);
        switch (type) {
            case 1:
                selectTravelType = null;
                break;
            case 2:
                selectGuestImpression = null;
                break;
            case 3:
                selectRoom = null;
                break;
            case 4:
                selectFloatFilter = null;
                break;
        }
    }

}
