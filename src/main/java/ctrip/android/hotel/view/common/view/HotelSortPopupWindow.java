package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;

/**
 * The sort popup of the older list screens: a HotelSortPopWindow of HotelSortTypeItems that hands
 * the chosen item to its listener.
 */
public class HotelSortPopupWindow extends HotelSortPopWindow {

    public interface OnSortSelectedListener {
        /** sortModel is the chosen HotelSortTypeItem */
        void onSortSelected(Object sortModel);
    }

    public HotelSortPopupWindow(Context context, List<HotelSortTypeItem> sortItems, boolean isHourAndAll,
                                HotelInquireMainCacheBean.SortTypeOfHotel sortType) {
        super(context, new ArrayList<HotelSortModel>(sortItems), isHourAndAll, sortType);
    }

    public void showAt(View parent) {
        showHotelSortPopWindow(parent);
    }

    public void setOnSortSelectedListener(final OnSortSelectedListener listener) {
        setHotelSortPopWindow(new IHotelSortPopWindow() {
            @Override
            public void OnSortListItemClick(HotelSortModel message) {
                listener.onSortSelected(message);
            }
        });
    }
}
