package ctrip.android.hotel.viewmodel.hotel;

import ctrip.android.hotel.framework.model.HotelPageCacheBean;
import ctrip.viewdata.PageCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.BrowseSingleViewModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

/**
 * Page cache for the my-hotel page. Browse history starts empty and selectViewModel starts null.
 */
public class MyHotelCacheBean extends HotelPageCacheBean {
    public ArrayList<BrowseSingleViewModel> browseHistoryList = new ArrayList();
    public ViewModel selectViewModel = null;

    public void saveViewData(String fromName, PageCacheBean bean) {
        if (fromName != null && bean != null && this.selectViewModel != null) {
        }
    }
}
