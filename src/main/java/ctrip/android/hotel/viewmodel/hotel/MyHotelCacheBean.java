/*
 * Caches the state of the my-hotel page: browse history, the item the user chose, the user's
 * comments and waiting orders, comment notifications, and the cities of favourited hotels. Its
 * only behaviour is saveViewData. When the page hands over to the detail page along the route
 * named by fromName, it copies the hotel id, city id and data type from the chosen item into the
 * detail page's cache and sets the stay dates. selectViewModel must be set before that hand-off,
 * otherwise nothing is copied.
 */
package ctrip.android.hotel.viewmodel.hotel;

import ctrip.android.hotel.framework.model.HotelPageCacheBean;
import ctrip.viewdata.PageCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.BrowseSingleViewModel;
import ctrip.android.hotel.model.model.HotelCommentNotifyDetailModel;
import ctrip.android.hotel.model.model.HotelCommentUsefulPushInformationModel;
import ctrip.android.hotel.model.model.HotelStatInformationModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelOrderListViewModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class MyHotelCacheBean extends HotelPageCacheBean {
    /**
     * Entries of this type are one of the two kinds saveViewData can copy from.
     */
    public ArrayList<BrowseSingleViewModel> browseHistoryList = new ArrayList();
    /**
     * Item last chosen on the page; saveViewData reads it and recognises only
     * BrowseSingleViewModel and WiseHotelInfoViewModel.
     */
    public ViewModel selectViewModel = null;
    // 我的点评：点评列表、待点评订单及其数量、有用提醒
    public ArrayList<HotelCommentViewModel> mCommentList = new ArrayList<>();
    public ArrayList<HotelOrderListViewModel> mWaitCommentOrderList = new ArrayList<>();
    public int mWaitCommentOrderCount = 0;
    public String mResultMessage = "";
    public HotelCommentUsefulPushInformationModel mCommentUsefulInfo;
    public boolean mHasReaded = false;
    public int mUsefulUserNumber = 0;
    // 点评通知：已加载的各页通知、已加载到的页码、是否还有下一页
    public ArrayList<HotelCommentNotifyDetailModel> mHotelCommentCommentNotifyList = new ArrayList<>();
    public int mNotifyPageIndex = 0;
    public boolean mHasMoreNotify = false;
    // 常用城市：收藏酒店所在的城市及收藏数
    public ArrayList<HotelStatInformationModel> favorCityList = new ArrayList<>();
    // The browse history comes in one piece, so there is never a further page.
    public boolean hasMoreFav = false;

    public void saveViewData(String fromName, PageCacheBean bean) {
        // All three must be present; if any is null the call does nothing and the target bean is
        // unchanged.
        if (fromName != null && bean != null && this.selectViewModel != null) {
            // The detail page opens on the chosen hotel for tonight (today in, tomorrow out).
            if ("hotel_myhotel_list#hotel_inland_detail#hotel_myhotel_list".equals(fromName) && bean instanceof HotelDetailCacheBean) {
                HotelDetailCacheBean detailBean = (HotelDetailCacheBean) bean;
                if (selectViewModel instanceof BrowseSingleViewModel) {
                    BrowseSingleViewModel browseModel = (BrowseSingleViewModel) selectViewModel;
                    // Browse history keeps its ids as strings, so they pass through
                    // StringUtil.toInt. The detail bean's hotelBasicInfoModel must already exist,
                    // because it is written without a check.
                    detailBean.hotelBasicInfoModel.hotelID = StringUtil.toInt(browseModel.hotelID);
                    detailBean.hotelBasicInfoModel.cityID = StringUtil.toInt(browseModel.cityId);
                    detailBean.hotelBasicInfoModel.hotelDataType = browseModel.hotelDataType;
                } else if (selectViewModel instanceof WiseHotelInfoViewModel) {
                    WiseHotelInfoViewModel hotelInfo = (WiseHotelInfoViewModel) selectViewModel;
                    // This branch copies ints straight from the nested hotelBasicInfo, which must
                    // be non-null.
                    detailBean.hotelBasicInfoModel.hotelID = hotelInfo.hotelBasicInfo.hotelID;
                    detailBean.hotelBasicInfoModel.cityID = hotelInfo.hotelBasicInfo.cityID;
                    detailBean.hotelBasicInfoModel.hotelDataType = hotelInfo.hotelBasicInfo.hotelDataType;
                }
                // The dates are set even when selectViewModel is neither recognised type; in that
                // case the detail bean keeps whatever hotel ids it already held.
                detailBean.checkInDate = DateUtil.getCurrentDate();
                detailBean.checkOutDate = DateUtil.getDateByStep(DateUtil.getCurrentDate(), 1);
            }
        }
    }
}
