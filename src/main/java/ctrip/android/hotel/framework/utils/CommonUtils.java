/*
 * Static factories that build a HotelCommonFilterItem by writing the id, type and title into its
 * data part, the mode into its operation part and the node type into its extra part. The second
 * overload differs only in also setting data.value; the first leaves that field at whatever the
 * item's constructor gives it.
 */
package ctrip.android.hotel.framework.utils;

import ctrip.android.hotel.contract.model.HotelCommonFilterItem;

public class CommonUtils {

    public static HotelCommonFilterItem createHotelCommonFilterItem(String filterID, String type, String title, int mode, int nodeType) {
        HotelCommonFilterItem item = new HotelCommonFilterItem();
        item.data.filterID = filterID;
        item.data.type = type;
        item.data.title = title;
        item.operation.mode = mode;
        item.extra.nodeType = nodeType;
        return item;
    }

    public static HotelCommonFilterItem createHotelCommonFilterItem(String filterID, String type, String title, String value, int mode, int nodeType) {
        HotelCommonFilterItem item = new HotelCommonFilterItem();
        item.data.filterID = filterID;
        item.data.type = type;
        item.data.title = title;
        item.operation.mode = mode;
        item.extra.nodeType = nodeType;
        item.data.value = value;
        return item;
    }
}
