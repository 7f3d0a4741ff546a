package ctrip.android.hotel.viewmodel.hotel;

import ctrip.android.hotel.framework.model.HotelPageCacheBean;
import ctrip.viewdata.PageCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.BrowseSingleViewModel;
import ctrip.android.hotel.model.model.HotelCommentUsefulPushInformationModel;
import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelOrderListViewModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

/**
 * Page cache for the my-hotel page. Browse history starts empty and selectViewModel starts null.
 */
public class MyHotelCacheBean extends HotelPageCacheBean {
    public ArrayList<BrowseSingleViewModel> browseHistoryList = new ArrayList();
    public ViewModel selectViewModel = null;
    // 我的点评：点评列表、待点评订单及其数量、有用提醒
    public ArrayList<HotelCommentViewModel> mCommentList = new ArrayList<>();
    public ArrayList<HotelOrderListViewModel> mWaitCommentOrderList = new ArrayList<>();
    public int mWaitCommentOrderCount = 0;
    public String mResultMessage = "";
    public HotelCommentUsefulPushInformationModel mCommentUsefulInfo;
    public boolean mHasReaded = false;
    public int mUsefulUserNumber = 0;

    public void saveViewData(String fromName, PageCacheBean bean) {
        if (fromName != null && bean != null && this.selectViewModel != null) {
        }
    }
}
