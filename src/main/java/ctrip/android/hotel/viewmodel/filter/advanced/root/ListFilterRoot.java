/*
 * Builds the main list filter page from groups in the shared root. The group set is the same for
 * hotel types 1 and 2, but the order differs: type 1 starts with feature, and type 2 starts with
 * brand and distance before feature. Any other hotel type gets no groups.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.root;

import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表筛选根
 */
public class ListFilterRoot extends AdvancedVirtualFilterRoot {

    public ListFilterRoot(HotelAdvancedFilterRoot root) {
        super(root);
        mType = "filter_root_list";
        setupChildren(createFilterTypes());
    }

    /**
     * The order of the returned keys becomes the display order, since setupChildren adds nodes in
     * sequence.
     */
    private List<String> createFilterTypes() {
        List<String> filterTypes = new ArrayList<String>();
        int hotelType = mRoot.getHotelType();
        if (hotelType == 1) {
            filterTypes.add("feature");
            filterTypes.add("brand");
            filterTypes.add("distance");
            filterTypes.add("facility_server");
            filterTypes.add("room_type");
            filterTypes.add("comment");
            filterTypes.add("payment");
        } else if (hotelType == 2) {
            filterTypes.add("brand");
            filterTypes.add("distance");
            filterTypes.add("feature");
            filterTypes.add("facility_server");
            filterTypes.add("room_type");
            filterTypes.add("comment");
            filterTypes.add("payment");
        }

        return filterTypes;
    }
}
