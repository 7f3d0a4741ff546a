/*
 * Holds the comment-filter state: the option list for each filter category, the option currently
 * chosen in each, and the conversion of those choices into request parameters. updateFilterTabList
 * fills the lists from server stat groups, adds a "全部" entry at the front for types 1 to 3, and
 * stamps each item's itemCode with its group type. reduceFilter later reads that itemCode back to
 * clear the matching selection. currentSelectTabs maps the type numbers (1 travel type, 2 guest
 * impression, 3 room, 4 float filter) to the selections, and createRequestQueryList and
 * getSelectTabsCount walk that map, skipping null and "全部" choices. Travel months are multi-select
 * and are sent separately through createRequestMonthFilterList.
 */
package ctrip.android.hotel.model.model.comment;

import android.support.v4.util.SparseArrayCompat;

import ctrip.android.basebusiness.sotp.models.BasicItemSettingModel;
import ctrip.android.hotel.contract.model.HotelBasicItemSetting;
import ctrip.android.hotel.contract.model.HotelCommentStatGroupItem;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HotelCommentFilterViewModel extends ViewModel {
    /**
     * Values for commentOrderType, whose initial value is 0.
     */
    public static final int COMMENTORDERTTYPEHOT = 0;
    public static final int COMMENTORDERTTYPETIME = 1;
    /**
     * Types 1 to 4 are the group type numbers matched in updateFilterTabList, currentSelectTabs
     * and reduceFilter.
     */
    private static final int FILTER_TYPE_BASIC_FILTER = 5;
    private static final int FILTER_TYPE_FLOAT_FILTER = 4;
    private static final int FILTER_TYPE_GUEST_IMPRESSION = 2;
    private static final int FILTER_TYPE_ROOM = 3;
    private static final int FILTER_TYPE_TRAVEL_TYPE = 1;
    public List<HotelBasicItemSetting> filterItemList;
    public List<HotelBasicItemSetting> guestImpressionList;
    public int commentOrderType = 0;
    public HotelBasicItemSetting selectCommentOrderType = null;
    /**
     * Multi-select month choices, kept apart from the single-choice tabs and turned into request
     * keys by createRequestMonthFilterList.
     */
    public ArrayList<HotelBasicItemSetting> selectTravelTime = new ArrayList<>();
    public HotelBasicItemSetting selectTravelType = null;
    public HotelBasicItemSetting selectGuestImpression = null;
    public HotelBasicItemSetting selectRoom = null;
    public HotelBasicItemSetting selectFloatFilter = null;
    public List<HotelBasicItemSetting> travelTypeList = new ArrayList();
    public List<HotelBasicItemSetting> roomInfoList = new ArrayList();

    public HotelCommentFilterViewModel() {
        this.guestImpressionList = new ArrayList();
        this.filterItemList = new ArrayList();
    }

    /**
     * Builds a fresh map on each call, keyed by filter type, so iteration runs in key order 1 to
     * 4. A null selection is still stored as an entry, so callers must check each value.
     */
    private SparseArrayCompat<HotelBasicItemSetting> currentSelectTabs() {
        SparseArrayCompat<HotelBasicItemSetting> sparseArray = new SparseArrayCompat<>();
        sparseArray.put(1, this.selectTravelType);
        sparseArray.put(2, this.selectGuestImpression);
        sparseArray.put(3, this.selectRoom);
        sparseArray.put(4, this.selectFloatFilter);
        return sparseArray;
    }

    /**
     * Example: travel type chosen with itemKey "K", room set to the "全部" entry, impression and
     * float filter null, gives one model with itemType 1 and itemValue "K".
     */
    public ArrayList<BasicItemSettingModel> createRequestQueryList() {
        ArrayList<BasicItemSettingModel> list = new ArrayList<>();
        SparseArrayCompat<HotelBasicItemSetting> sparseArray = currentSelectTabs();
        int size = sparseArray.size();
        for (int i = 0; i < size; i++) {
            int keyAt = sparseArray.keyAt(i);
            HotelBasicItemSetting valueAt = sparseArray.get(keyAt);
            // The "全部" entry means no filtering on that category, so it is sent the same way as no
            // selection.
            if (valueAt != null && !"全部".equals(valueAt.itemName)) {
                BasicItemSettingModel basicItemSettingModel = new BasicItemSettingModel();
                basicItemSettingModel.itemType = keyAt;
                basicItemSettingModel.itemValue = valueAt.itemKey;
                list.add(basicItemSettingModel);
            }
        }
        return list;
    }

    /**
     * Returns the item keys of the chosen months in selection order. The result is empty when
     * nothing is chosen or only "全部" is chosen.
     */
    public ArrayList<String> createRequestMonthFilterList() {
        ArrayList<String> list = new ArrayList<>();
        if (!(this.selectTravelTime == null || this.selectTravelTime.size() == 0)) {
            Iterator<HotelBasicItemSetting> it = this.selectTravelTime.iterator();
            while (it.hasNext()) {
                HotelBasicItemSetting next = it.next();
                if (next != null && !"全部".equals(next.itemName)) {
                    list.add(next.itemKey);
                }
            }
        }
        return list;
    }

    /**
     * Changes the passed groups' item lists in place and stores them by reference. Calling it
     * again with the same list objects therefore adds a second "全部" entry. Type 4 gets no "全部"
     * entry. Groups of other types are still stamped with an itemCode but are stored in no field.
     */
    public void updateFilterTabList(List<HotelCommentStatGroupItem> list) {
        for (HotelCommentStatGroupItem hotelCommentStatGroupItem : list) {
            // A new placeholder is made per group so each list owns its own entry and its itemCode
            // stamp.
            HotelBasicItemSetting hotelBasicItemSetting = new HotelBasicItemSetting();
            hotelBasicItemSetting.itemKey = "全部";
            hotelBasicItemSetting.itemName = "全部";
            switch (hotelCommentStatGroupItem.type) {
                case 1:
                    hotelCommentStatGroupItem.items.add(0, hotelBasicItemSetting);
                    this.travelTypeList = hotelCommentStatGroupItem.items;
                    break;
                case 2:
                    hotelCommentStatGroupItem.items.add(0, hotelBasicItemSetting);
                    this.guestImpressionList = hotelCommentStatGroupItem.items;
                    break;
                case 3:
                    // The field holds the same list object, so the placeholder added next also
                    // appears in roomInfoList. Room keys are then replaced by names, so room
                    // filters are sent by name.
                    this.roomInfoList = hotelCommentStatGroupItem.items;
                    hotelCommentStatGroupItem.items.add(0, hotelBasicItemSetting);
                    for (HotelBasicItemSetting hotelBasicItemSetting2 : hotelCommentStatGroupItem.items) {
                        hotelBasicItemSetting2.itemKey = hotelBasicItemSetting2.itemName;
                    }
                    break;
                case 4:
                    this.filterItemList = hotelCommentStatGroupItem.items;
                    break;
            }
            // This stamp is what reduceFilter parses to decide which selection to clear.
            Iterator<HotelBasicItemSetting> it = hotelCommentStatGroupItem.items.iterator();
            while (it.hasNext()) {
                it.next().itemCode = String.valueOf(hotelCommentStatGroupItem.type);
            }
        }
    }

    /**
     * Example: travel type chosen, impression "全部", room null, float filter chosen gives 2. The
     * float filter is counted unless its name is "全部".
     */
    public int getSelectTabsCount() {
        SparseArrayCompat<HotelBasicItemSetting> sparseArray = currentSelectTabs();
        int size = sparseArray.size();
        int count = 0;
        for (int i = 0; i < size; i++) {
            HotelBasicItemSetting tab = sparseArray.valueAt(i);
            if (tab != null && !"全部".equals(tab.itemName)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Clears only the travel-type and room option lists. All selections and the other lists keep
     * their values, so later readers of these two fields see null.
     */
    public void resetSelectTabs() {
        this.travelTypeList = null;
        this.roomInfoList = null;
    }

    /**
     * False for both null and the "全部" placeholder. The two methods below follow the same rule.
     */
    public boolean isSelectTravelType() {
        return this.selectTravelType != null && !"全部".equals(this.selectTravelType.itemName);
    }

    public boolean isSelectGuestImpression() {
        return this.selectGuestImpression != null && !"全部".equals(this.selectGuestImpression.itemName);
    }

    public boolean isSelectRoom() {
        return this.selectRoom != null && !"全部".equals(this.selectRoom.itemName);
    }

    /**
     * Order is travel type, impression, room, then float filter. The float filter is added
     * whenever it is non-null, without the "全部" check applied to the other three.
     */
    public ArrayList<HotelBasicItemSetting> getAllSelectTab() {
        ArrayList<HotelBasicItemSetting> list = new ArrayList<>();
        if (isSelectTravelType()) {
            list.add(this.selectTravelType);
        }
        if (isSelectGuestImpression()) {
            list.add(this.selectGuestImpression);
        }
        if (isSelectRoom()) {
            list.add(this.selectRoom);
        }
        if (this.selectFloatFilter != null) {
            list.add(this.selectFloatFilter);
        }
        return list;
    }

    /**
     * A code outside 1 to 4, or one that cannot be parsed (falling back to -1), clears nothing.
     * The call only takes effect for items stamped by updateFilterTabList.
     */
    public void reduceFilter(HotelBasicItemSetting hotelBasicItemSetting) {
        switch (StringUtil.toInt(hotelBasicItemSetting.itemCode, -1)) {
            case 1:
                this.selectTravelType = null;
                return;
            case 2:
                this.selectGuestImpression = null;
                return;
            case 3:
                this.selectRoom = null;
                return;
            case 4:
                this.selectFloatFilter = null;
                return;
            default:
                return;
        }
    }
}
