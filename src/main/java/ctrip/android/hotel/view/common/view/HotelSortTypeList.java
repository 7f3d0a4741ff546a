package ctrip.android.hotel.view.common.view;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean.SortTypeOfHotel;

/**
 * The sort choices of a list or map screen, named as the sort root names them. The callers pass
 * the screen's list type (1 list, 2 map, 3 sale list, 4 sale map); every type offers the same
 * sorts.
 */
public class HotelSortTypeList {

    private final int listType;

    public HotelSortTypeList(int listType) {
        this.listType = listType;
    }

    public List<HotelSortTypeItem> generateSortListByType(int listType) {
        List<HotelSortTypeItem> items = new ArrayList<>();
        items.add(new HotelSortTypeItem("欢迎度排序", SortTypeOfHotel.CTRIP));
        items.add(new HotelSortTypeItem("评分  高→低", SortTypeOfHotel.SCORE_DOWN));
        items.add(new HotelSortTypeItem("低价优先", SortTypeOfHotel.PRICE_UP));
        items.add(new HotelSortTypeItem("高价优先", SortTypeOfHotel.PRICE_DOWN));
        items.add(new HotelSortTypeItem("直线距离  近→远", SortTypeOfHotel.Distance_UP));
        return items;
    }
}
