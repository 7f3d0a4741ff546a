/*
 * Splits the current page's hotels in a list bean into an "other" list and a top list, according
 * to one status bit. Both lists must already exist; they are appended to and never cleared, so
 * calling this twice on the same page adds every hotel again.
 */
package ctrip.android.hotel.view.UI.list.toplist;

import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;

import java.util.List;

public class TopListSplitter {
    public static void splitHotels(HotelListCacheBean allBean) {
        if (allBean == null) {
            return;
        }
        List<WiseHotelInfoViewModel> pageBean = allBean.getCurrentPageData();
        if (pageBean == null) {
            return;
        }
        if (pageBean.isEmpty()) {
            return;
        }

        // Hotels with status bit 0x80000 go to the "other" list, the rest to the top list
        for (WiseHotelInfoViewModel item : pageBean) {
            // For example, a bitmap of 0x80001 goes to otherHotelList and 0x00001 goes to
            // topHotelList.
            if ((item.hotelStatusBitMap & 0x80000) == 0x80000) {
                allBean.otherHotelList.add(item);
            } else {
                allBean.topHotelList.add(item);
            }
        }
    }
}
