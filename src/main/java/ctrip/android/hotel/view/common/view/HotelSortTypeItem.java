package ctrip.android.hotel.view.common.view;

import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;

/**
 * One entry of a sort list made by HotelSortTypeList: its display name and sort type. It is a
 * HotelSortPopWindow.HotelSortModel, so the sort popups show it as it is.
 */
public class HotelSortTypeItem extends HotelSortPopWindow.HotelSortModel {

    public HotelSortTypeItem(String sortName, HotelInquireMainCacheBean.SortTypeOfHotel sortType) {
        setSortName(sortName);
        setSortTypeOfHotel(sortType);
    }

    public HotelInquireMainCacheBean.SortTypeOfHotel getSortType() {
        return getSortTypeOfHotel();
    }
}
