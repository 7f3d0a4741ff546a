/*
 * Builds the single-choice currency filter for rooms: setCurrencyTypeList stores the currencies
 * and marks the group closed, and performOpen then adds one node per currency, but only when
 * getHotelType() is 2.
 */
package ctrip.android.hotel.viewmodel.filter.room.group;

import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.filter.room.RoomBaseFilterGroup;
import ctrip.android.hotel.viewmodel.filter.room.RoomFilterUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class CurrencyTypeFilterGroup extends RoomBaseFilterGroup {
    private boolean mIsRMBSelected = true;
    private ArrayList<String> mCurrencyTypeList = new ArrayList();

    public CurrencyTypeFilterGroup(HotelRoomFilterRoot root) {
        super(root);
        setDisplayName("币种");
        setSingleChoice();
        this.mType = "currency_type";
    }

    public void setCurrencyTypeList(ArrayList<String> currencyTypeList, boolean isSelected) {
        this.mCurrencyTypeList = currencyTypeList;
        // Clearing opened means the next open rebuilds the nodes from the new list.
        this.opened = false;
        this.mIsRMBSelected = isSelected;
    }

    @Override
    protected boolean performOpen(FilterGroup.FilterGroupOpenListener callback) {
        // If the guard below fails, no currency nodes are added on this open.
        removeAllChild();
        if (this.mCurrencyTypeList != null && !this.mCurrencyTypeList.isEmpty() && getHotelType() == 2) {
            int id = 1;
            Iterator<String> it = this.mCurrencyTypeList.iterator();
            while (it.hasNext()) {
                String currencyType = it.next();
                // The first currency acts as the "unlimited" option
                if (id == 1) {
                    RoomFilterUtils.makeAndAddUnlimitedNode(this, currencyType);
                } else {
                    RoomFilterUtils.makeAndAddNode(this, currencyType, id);
                }
                id++;
            }
            // Example: with two currencies and isSelected false, nodes get ids 1 and 2 and the
            // second, last node is selected.
            if (this.mChildren.size() > 1 && !this.mIsRMBSelected) {
                this.mChildren.get(this.mChildren.size() - 1).requestSelect(true);
            }
        }
        return true;
    }

    @Override
    public synchronized boolean isEmpty(boolean traverse) {
        // The traverse argument is ignored, so the check always traverses.
        return super.isEmpty(true);
    }

    public boolean isSelectedRMB() {
        // True whenever the hotel type is not 2, or when nothing in this group is selected.
        return getHotelType() != 2 || !isSelected();
    }
}
