/*
 * Answers the detail page's HotelDataProvider queries straight from one HotelDetailCacheBean: most
 * getters return a field of the bean and the setters write it back, so the page and the bean share
 * one state. A few values are derived: overseas status and page code from the data type, the fold
 * count from the display count list, image URLs from the original image list. The build methods
 * hand the bean to HotelDetailSender for the room list, refresh, price, tag, around-recommend and
 * booking requests; buildBookingRequest also stores the selected room and a new order cache bean
 * before the check is built.
 */
package ctrip.android.hotel.view.inland.detail2;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.hotel.model.model.DetailTagExtendServiceBasicInfoModel;
import ctrip.android.hotel.model.model.GHILeagueInformationModel;
import ctrip.android.hotel.model.model.HotelActiveInformationModel;
import ctrip.android.hotel.model.model.HotelBasicImageModel;
import ctrip.android.hotel.model.model.HotelBasicInfoEntityModel;
import ctrip.android.hotel.model.model.RoomDisplayCountInfoModel;
import ctrip.android.hotel.sender.hotel.HotelDetailSender;
import ctrip.android.hotel.view.inland.HotelOrderActivity;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicRoomViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelPoliciesViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RelateGrouponViewModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.overseashotel.OverseasHotelOrderCacheBean;
import ctrip.android.hotel.view.overseas.OverseaOrderActivity;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.android.hotel.viewmodel.utils.HotelDefine.HotelRoomShowStyle;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.sender.SenderResultModel;
import ctrip.viewdata.PageCacheBean;

/**
 * HotelDataProvider of the hotel detail page, on its HotelDetailCacheBean.
 */
class DetailDataProvider extends HotelDataProvider {

    /**
     * Every getter and setter reads or writes this bean directly, so changes made here are seen by
     * anything else holding the same bean.
     */
    private final HotelDetailCacheBean cacheBean;

    DetailDataProvider(HotelDetailCacheBean cacheBean) {
        this.cacheBean = cacheBean;
    }

    @Override
    public PageCacheBean getCacheBean() {
        return cacheBean;
    }

    @Override
    public String getCheckInDate() {
        return cacheBean.checkInDate;
    }

    @Override
    public void setCheckInDate(String date) {
        // Stored without any check, so the day count later computed from these strings depends on
        // the caller's format.
        cacheBean.checkInDate = date;
    }

    @Override
    public String getCheckOutDate() {
        return cacheBean.checkOutDate;
    }

    @Override
    public void setCheckOutDate(String date) {
        cacheBean.checkOutDate = date;
    }

    @Override
    public boolean isTodayBeforeDawn() {
        return cacheBean.isTodayBeforeDawn;
    }

    @Override
    public void setTodayBeforeDawn(boolean todayBeforeDawn) {
        cacheBean.isTodayBeforeDawn = todayBeforeDawn;
    }

    @Override
    public int getRoomQuantity() {
        return cacheBean.quantity;
    }

    @Override
    public void setRoomQuantity(int quantity) {
        cacheBean.quantity = quantity;
    }

    @Override
    public boolean isOverseas() {
        // Only the OverseasHotel data type counts as overseas; every other type is treated as
        // inland here and in getPageCode.
        return cacheBean.hotelDataType == HotelDataType.OverseasHotel;
    }

    @Override
    public int getHotelId() {
        // Hotel id, city id, name and address all come from hotelBasicInfoModel, which must be set
        // by the time they are called.
        return cacheBean.hotelBasicInfoModel.hotelID;
    }

    @Override
    public int getCityId() {
        return cacheBean.hotelBasicInfoModel.cityID;
    }

    @Override
    public CharSequence getDisplayName() {
        return cacheBean.hotelBasicInfoModel.hotelName;
    }

    @Override
    public HotelRoomFilterRoot getRoomFilterRoot() {
        return cacheBean.roomFilterRoot;
    }

    @Override
    public ArrayList<HotelBasicRoomViewModel> getBasicRooms() {
        // The returned lists are the bean's own fields, so a caller that edits them changes the
        // cached rooms.
        return cacheBean.groupStyleRoomList;
    }

    @Override
    public List<HotelRoomInfoViewModel> getSubRooms() {
        return cacheBean.roomInfoList;
    }

    @Override
    public ArrayList<HotelRoomInfoViewModel> getVendorRooms() {
        return cacheBean.vendorRoomInfoList;
    }

    @Override
    public ArrayList<HotelRoomInfoViewModel> getRecommendRooms() {
        return cacheBean.recommendRoomList;
    }

    @Override
    public HotelPoliciesViewModel getPolicyInfo() {
        return cacheBean.hotelPoliciesModel;
    }

    @Override
    public HotelRoomInfoViewModel getSelectedRoom() {
        return cacheBean.selectRoomModel;
    }

    @Override
    public CharSequence getThirdPartyBookingUrl() {
        return cacheBean.vendorUrl;
    }

    @Override
    public CharSequence getBookingInfo() {
        // Booking info and brand name both return the bean's vendor name.
        return cacheBean.vendorName;
    }

    @Override
    public CharSequence getPageCode() {
        return isOverseas() ? "hotel_oversea_detail" : "hotel_inland_detail";
    }

    @Override
    public int getRoomFoldCount() {
        // Group style (basic rooms) and tile style each have their own fold count.
        boolean group = isBasicRoomMode();
        // The first entry of the matching type wins. Example: in group style with entries type 2 →
        // 5 then type 1 → 3, the loop skips the first and returns 3; with no type 1 entry it
        // returns roomDefaultShowCountForGroup.
        for (RoomDisplayCountInfoModel countInfo : cacheBean.roomDisplayCountList) {
            // dispalyType 1 is the group style's count, 2 the tile style's
            if (countInfo.dispalyType == (group ? 1 : 2)) {
                return countInfo.dispalyValue;
            }
        }
        return group ? cacheBean.roomDefaultShowCountForGroup : cacheBean.roomDefaultShowCountForTile;
    }

    @Override
    boolean isBasicRoomMode() {
        return cacheBean.roomShowStyle == HotelRoomShowStyle.GroupStyle;
    }

    @Override
    public HotelBasicInfoEntityModel getHotelInfo() {
        return cacheBean.hotelBasicInfoModel;
    }

    @Override
    public HotelActiveInformationModel getHotelBasicInfo() {
        return cacheBean.hotelActiveInfoModel;
    }

    @Override
    public GHILeagueInformationModel getJoinCtripInfo() {
        return cacheBean.ghiInfoModel;
    }

    @Override
    public ArrayList<RelateGrouponViewModel> getRelateGroupons() {
        return cacheBean.relateGrouponList;
    }

    @Override
    public void setSelectedGroupon(RelateGrouponViewModel groupon) {
        cacheBean.currentRelateGroupon = groupon;
    }

    @Override
    public List<DetailTagExtendServiceBasicInfoModel> getServiceTagList() {
        return cacheBean.detailPageTagList;
    }

    @Override
    public List<RecommendProductViewModel> getRecommendProductList() {
        return cacheBean.recommendProductList;
    }

    @Override
    public String getRecommendProductTitle() {
        return cacheBean.mProductGroupName;
    }

    @Override
    public ArrayList<String> getImageUrls() {
        // A new list on each call, holding each original image's large URL in the bean's order; an
        // empty image list gives an empty result.
        ArrayList<String> urls = new ArrayList<>();
        for (HotelBasicImageModel image : cacheBean.orgImageList) {
            urls.add(image.largeUrl);
        }
        return urls;
    }

    @Override
    public String getPromotionContent() {
        return cacheBean.promoteRemark;
    }

    @Override
    public String getBrandName() {
        return cacheBean.vendorName;
    }

    @Override
    public CharSequence getAddress() {
        return cacheBean.hotelBasicInfoModel.hotelAddress;
    }

    @Override
    public boolean isCacheValid() {
        // Cache validity uses the same flag as isBookable: whether the detail request succeeded.
        return cacheBean.isDetailSuccess;
    }

    /**
     * A hotel the detail service answered can be booked. Its rooms are not known yet then: the
     * detail request asks for none, and the page sends the room request once this holds.
     */
    @Override
    public boolean isBookable() {
        return cacheBean.isDetailSuccess;
    }

    @Override
    public boolean hasRoomTabs() {
        // Room tabs exist exactly when the page tag list has at least one entry.
        return !cacheBean.detailPageTagList.isEmpty();
    }

    @Override
    public boolean isFromNearbyHotel() {
        return cacheBean.comeFromNearbyHotel;
    }

    @Override
    public void setState(int state) {
        // The base class keeps the state, and the bean's loadingState is set to the same value.
        super.setState(state);
        cacheBean.loadingState = state;
    }

    @Override
    public SenderResultModel buildRoomListRequest() {
        return HotelDetailSender.getInstance().sendGetHotelRoomList(cacheBean);
    }

    @Override
    public SenderResultModel buildRefreshRequest() {
        return HotelDetailSender.getInstance().sendGetHotelRoomListWhenFilterChange(cacheBean);
    }

    @Override
    public SenderResultModel buildPriceRequest() {
        return HotelDetailSender.getInstance().sendGetOtherRecommendProduct(cacheBean);
    }

    @Override
    public SenderResultModel buildNearbyRequest() {
        return HotelDetailSender.getInstance().sendGetDetailPageTag(cacheBean);
    }

    @Override
    public SenderResultModel buildAroundRecommendRequest(DetailTagExtendServiceBasicInfoModel model, String latitude,
                                                         String longitude) {
        return HotelDetailSender.getInstance().sendGetNearOrSameBrandList(cacheBean, model, "hotel_inland_detail", "");
    }

    @Override
    public CtripBussinessExchangeModel.BussinessSendModelBuilder buildBookingRequest(HotelRoomInfoViewModel room,
                                                                                   BaseServerInterface serverInterface) {
        // Stored first so the room is in the bean before the check is built, and getSelectedRoom
        // returns it afterwards.
        cacheBean.selectRoomModel = room;
        HotelOrderCacheBean orderCacheBean = new HotelOrderCacheBean();
        // The inland order bean is saved under the inland order key in both branches; for an
        // overseas hotel it is then replaced as view data below.
        cacheBean.saveViewData("hotel_inland_detail#hotel_inland_order#hotel_inland_detail", orderCacheBean);
        Class<?> orderPage = HotelOrderActivity.class;
        SenderResultModel resultModel;
        // an overseas hotel books through the overseas check and order page, as the compare page does
        if (cacheBean.hotelDataType == HotelDataType.OverseasHotel) {
            OverseasHotelOrderCacheBean overseasOrderCacheBean = new OverseasHotelOrderCacheBean();
            cacheBean.saveViewData("hotel_inland_detail#hotel_oversea_order#hotel_inland_detail", overseasOrderCacheBean);
            resultModel = HotelDetailSender.getInstance().sendRoomBookingCheckForOverseas(overseasOrderCacheBean,
                    cacheBean.hotelDataType, getHotelId(), room, cacheBean.checkInDate, cacheBean.checkOutDate,
                    cacheBean.isTodayBeforeDawn, cacheBean.quantity, true);
            // The overseas bean becomes the view data and the target switches to the overseas
            // order page, so the builder below needs no further branch.
            orderCacheBean = overseasOrderCacheBean;
            orderPage = OverseaOrderActivity.class;
        } else {
            resultModel = HotelDetailSender.getInstance().sendRoomBookingCheck(orderCacheBean,
                    cacheBean.hotelDataType, getHotelId(), room, cacheBean.checkInDate, cacheBean.checkOutDate,
                    cacheBean.isTodayBeforeDawn, cacheBean.quantity, true);
        }
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                resultModel);
        // The view data is the order bean the check was given, and the jump code is the one
        // registered for the chosen order page's class.
        builder.setViewData(orderCacheBean).setJumpCode(ActivityInfoConfig.getInstance().getActivityCode(orderPage));
        // A null serverInterface adds no callback; the builder is returned without being sent, for
        // the caller to add options and send.
        if (serverInterface != null) {
            builder.addServerInterface(serverInterface);
        }
        return builder;
    }
}
