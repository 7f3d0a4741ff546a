/*
 * Wraps a HotelDetailCacheBean so the hotel detail page can be driven through the IRoomList
 * interface. Almost every getter and setter reads or writes a field of that bean, so any change
 * made here is seen at once by other code that holds the same bean, and the reverse. The selected
 * room is the one value kept only on this object. The class also sends a basic trace event built
 * from the bean's data, and prepares the jump to the order page for a chosen room.
 */
package ctrip.android.hotel.view.UI.detail;

import ctrip.android.hotel.bus.HotelOrderBusProxy;
import ctrip.android.hotel.contract.model.HotelStarTypeEnum;
import ctrip.android.hotel.model.model.DetailTagExtendServiceBasicInfoModel;
import ctrip.android.hotel.model.model.FireflyInfo;
import ctrip.android.hotel.model.model.FireflyRedPacketInfo;
import ctrip.android.hotel.model.model.GHILeagueInformationModel;
import ctrip.android.hotel.model.model.HotelActiveInformationModel;
import ctrip.android.hotel.model.model.HotelBasicInfoEntityModel;
import ctrip.android.hotel.model.model.HotelCommentInfoEntityModel;
import ctrip.android.hotel.model.model.HotelFireflyRedPacketDescriptionModel;
import ctrip.android.hotel.contract.model.HotelMeetingRoom;
import ctrip.android.hotel.model.model.HotelStaticInfoEntityModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.view.common.constant.HotelConstant;
import ctrip.android.hotel.view.common.tools.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelPerformanceStatisticsHelper;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicRoomViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelPhotoUploadInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelPoliciesViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RelateGrouponViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.base.logical.model.CtripActionObject;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.android.hotel.model.basicModel.BasicCoordinateModel;
import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HotelDetailRoomList implements IRoomList {

    /**
     * Backing store for nearly all state. Most methods dereference it without a null check, so it
     * must be set by the constructor or by setCacheBean before use.
     * getHotelPhotoUploadInfoViewModel is the only method here that tolerates a null bean.
     */
    private HotelDetailCacheBean mDetailCacheBean;
    /**
     * Kept on this object rather than on the bean, so setCacheBean leaves it unchanged. It is
     * separate from the bean's selectRoomModel, which only sendSubmitService writes.
     */
    private HotelRoomInfoViewModel mSelectedRoom;

    @Override
    public CharSequence getVendorUrl() {
        return mDetailCacheBean.vendorUrl;
    }

    @Override
    public CharSequence getPageCode() {
        // Two flags pick one of four codes. For example, isNewFeature true with an overseas hotel
        // gives "hotel_inn_oversea_detail". Any data type other than NormalHotel falls into the
        // oversea branch.
        if (isNewFeature()) {
            return mDetailCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.NormalHotel ? "hotel_inn_detail" : "hotel_inn_oversea_detail";
        }
        return mDetailCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.NormalHotel ? "hotel_inland_detail" : "hotel_oversea_detail";
    }

    @Override
    public void logTrace() {
        HotelLogUtil.traceHotelDetailLog(mDetailCacheBean);
        HotelLogUtil.printTraceIDLog(mDetailCacheBean.businessCodeTraceLog, mDetailCacheBean.traceIDTraceLog);
    }

    @Override
    public void logBasicTrace() {
        // The inland code stays unless the type is exactly OverseasHotel. A data type that is
        // neither normal nor overseas therefore logs the inland code here, even though getPageCode
        // would treat it as oversea.
        String code = "o_hotel_inland_detail_basic";
        if (isOverseaHotel()) {
            code = "o_hotel_oversea_detail_basic";
        }
        // Concatenating with "" turns each value into a string, so a null city name is sent as the
        // text "null".
        String cityId = getCityId() + "";
        String cityName = getCityName() + "";
        // toString is called directly, so a null check-in or check-out date throws here before
        // anything is logged.
        String checkIn = getCheckInDate().toString();
        String checkOut = getCheckOutDate().toString();
        String hotelId = getHotelId() + "";
        // These reads need hotelActiveInfoModel, its starEType, and hotelBasicInfoModel to be
        // non-null, or the method throws.
        String starEType = mDetailCacheBean.hotelActiveInfoModel.starEType.getValue() + "";
        String brandId = mDetailCacheBean.hotelBasicInfoModel.brandID + "";
        String price = getLowestPrice() + "";
        ArrayList<BasicCoordinateModel> coordinateItemList = mDetailCacheBean.hotelActiveInfoModel.coordinateItemList;
        //经纬度
        boolean useBdMapSdk = HotelUtil.isBaiduMapSwitchOn();
        BasicCoordinateModel coordinateModel = null;
        // Overseas hotels always use GG coordinates, whatever the map switch says. Domestic hotels
        // use BD when the Baidu map switch is on, and GD otherwise.
        if (isOverseaHotel()) {
            coordinateModel = HotelUtil.getLatLngByType(coordinateItemList, BasicCoordinateTypeEnum.GG);
        } else if (useBdMapSdk) {
            coordinateModel = HotelUtil.getLatLngByType(coordinateItemList, BasicCoordinateTypeEnum.BD);
        } else {
            coordinateModel = HotelUtil.getLatLngByType(coordinateItemList, BasicCoordinateTypeEnum.GD);
        }

        // If no coordinate of the chosen type exists, both stay empty strings, so the hotellat and
        // hotellon keys are still sent.
        String lat = "";
        String lon = "";
        if (coordinateModel != null) {
            lat = coordinateModel.latitude;
            lon = coordinateModel.longitude;
        }
        String roomQuantity = getRoomTotalCount() + "";
        int bookableRoomCount = getBookableRoomCount();
        // The flag is "1" as soon as one room is bookable. For example, three rooms with one
        // bookable gives "1", and an empty room list gives "0".
        String bookable = bookableRoomCount > 0 ? "1" : "0";

        // The difference of the two timestamps stored on the bean, in whatever unit those fields
        // use. For example, request 1000 and response 1350 give "350". The result is only
        // meaningful once both have been set.
        long loadTime = mDetailCacheBean.responseTime - mDetailCacheBean.requestTime;
        String loadtimeStr = loadTime + "";

        HashMap<String, String> map = new HashMap<>();
        map.put("cityid", cityId);
        map.put("cityname", cityName);
        map.put("starttime", checkIn);
        map.put("endtime", checkOut);
        map.put("productid", hotelId);
        map.put("hotellon", lon);
        map.put("hotellat", lat);
        map.put("bookable", bookable);
        map.put("loadtime", loadtimeStr);
        // The event object is created from the trace code, filled with the map, and only then
        // sent.
        CtripActionObject eventObj = CtripActionLogUtil.logTraceWithCode(code);
        eventObj.attachData(map);
        eventObj.sendData();

    }

    @Override
    public boolean isNormalHotel() {
        return mDetailCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
    }

    @Override
    public boolean isOverseaHotel() {
        return mDetailCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel;
    }

    @Override
    public boolean isShowAsGroup() {
        // Any style other than TileStyle, including a default or unset one, counts as grouped.
        return mDetailCacheBean.roomShowStyle != HotelDefine.HotelRoomShowStyle.TileStyle;
    }

    @Override
    public void setIsShowAsGroup(boolean isShowAsGroup) {
        // Maps the flag back onto just two styles, so after this call isShowAsGroup returns
        // exactly the value passed in.
        mDetailCacheBean.roomShowStyle = isShowAsGroup ? HotelDefine.HotelRoomShowStyle.GroupStyle : HotelDefine.HotelRoomShowStyle.TileStyle;
    }

    @Override
    public int getQuantity() {
        return mDetailCacheBean.quantity;
    }

    @Override
    public int getRoomCount() {
        // The count follows the current style. For example, 12 tile rooms falling into 4
        // basic-room groups give 12 in tile mode and 4 in group mode.
        return mDetailCacheBean.roomShowStyle == HotelDefine.HotelRoomShowStyle.TileStyle ? mDetailCacheBean.roomInfoList.size() : mDetailCacheBean.groupStyleRoomList.size();
    }

    @Override
    public boolean isShowSwitchCurrency() {
        return mDetailCacheBean.showSwitchCurrency;
    }

    @Override
    public CharSequence getPromotionRemark() {
        return mDetailCacheBean.promoteRemark;
    }

    @Override
    public ArrayList<String> getCurrencyList() {
        return mDetailCacheBean.currencyList;
    }

    @Override
    public HotelRoomFilterRoot getRoomFilterRoot() {
        return mDetailCacheBean.roomFilterRoot;
    }

    @Override
    public boolean hasBackPrice() {
        // Preferential prices are looked for across both the hotel's own rooms and the vendor
        // rooms.
        return HotelUtil.hasPreferentialPrice(mDetailCacheBean.roomInfoList, mDetailCacheBean.vendorRoomInfoList);
    }

    @Override
    public void setSortFlag(int sortFlag) {
        mDetailCacheBean.sortFlag = sortFlag;
    }

    @Override
    public List<HotelRoomInfoViewModel> getSpecialRoomList() {
        return mDetailCacheBean.recommendRoomList;
    }

    @Override
    public List<HotelBasicRoomViewModel> getGroupStyleRoomList() {
        return mDetailCacheBean.groupStyleRoomList;
    }

    @Override
    public List<HotelRoomInfoViewModel> getRoomInfoList() {
        return mDetailCacheBean.roomInfoList;
    }

    @Override
    public List<DetailTagExtendServiceBasicInfoModel> getDetailPageTagList() {
        return mDetailCacheBean.detailPageTagList;
    }

    @Override
    public List<RecommendProductViewModel> getRecommendProductList() {
        return mDetailCacheBean.recommendProductList;
    }

    @Override
    public List<HotelRoomInfoViewModel> getVendorRoomInfoList() {
        return mDetailCacheBean.vendorRoomInfoList;
    }

    @Override
    public List<RelateGrouponViewModel> getRelateGrouponList() {
        return mDetailCacheBean.relateGrouponList;
    }

    @Override
    public ArrayList<HotelRoomInfoViewModel> getOrgRoomInfoList() {
        return mDetailCacheBean.orgRoomInfoList;
    }

    @Override
    public CharSequence getVendorName() {
        return mDetailCacheBean.vendorName;
    }

    @Override
    public CharSequence getCheckInDate() {
        return mDetailCacheBean.checkInDate;
    }

    @Override
    public CharSequence getCheckOutDate() {
        return mDetailCacheBean.checkOutDate;
    }

    @Override
    public boolean isOrderBeforeDawn() {
        return mDetailCacheBean.isTodayBeforeDawn;
    }

    @Override
    public void setSelectedRelateGroupOnModel(RelateGrouponViewModel selectedRelateGroupOnModel) {
        mDetailCacheBean.currentRelateGroupon = selectedRelateGroupOnModel;
    }

    @Override
    public HotelBasicInfoEntityModel getHotelBasicInfoModel() {
        return mDetailCacheBean.hotelBasicInfoModel;
    }

    @Override
    public CtripBussinessExchangeModel.BussinessSendModelBuilder sendSubmitService(HotelRoomInfoViewModel currentRoom) {
        // The click is recorded first. The room is then stored on the bean, because the order jump
        // reads the selection from the bean rather than from the argument.
        HotelPerformanceStatisticsHelper.getInstance("o_hotel_detail_to_order").addEvent("click");
        mDetailCacheBean.selectRoomModel = currentRoom;
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder= HotelOrderBusProxy.jumpToOrderFromHotelDetail(mDetailCacheBean, isOverseaHotel());
        // When no builder can be made, null goes back to the caller, so callers must check before
        // using the result.
        if (builder==null) return null;
        builder.setRequestCode(4114);
        return builder;
    }

    @Override
    public CharSequence getVendorBindingUrl() {
        return mDetailCacheBean.vendorBindingUrl;
    }

    @Override
    public HotelPoliciesViewModel getHotelPoliciesModel() {
        return mDetailCacheBean.hotelPoliciesModel;
    }

    @Override
    public HotelOrderDetailCacheBean.HotelDataType getHotelType() {
        return mDetailCacheBean.hotelDataType;
    }

    @Override
    public int getDefaultShowCount() {
        // Picks the default count that matches the current style, so toggling setIsShowAsGroup
        // also changes how many rooms show at first.
        return isShowAsGroup() ? mDetailCacheBean.roomDefaultShowCountForGroup : mDetailCacheBean.roomDefaultShowCountForTile;
    }

    @Override
    public void setCheckInDate(CharSequence checkInDate) {
        // Stored as a String copy of the text. A null argument throws here.
        mDetailCacheBean.checkInDate = checkInDate.toString();
    }


    @Override
    public void setCheckOutDate(CharSequence checkOutDate) {
        mDetailCacheBean.checkOutDate = checkOutDate.toString();
    }

    @Override
    public void setQuantity(int quantity) {
        mDetailCacheBean.quantity = quantity;
    }


    @Override
    public void setIsOrderBeforeDawn(boolean isOrderBeforeDawn) {
        mDetailCacheBean.isTodayBeforeDawn = isOrderBeforeDawn;
    }

    @Override
    public void setfireflyRedPacketInfo(FireflyRedPacketInfo info) {
        mDetailCacheBean.fireflyRedPacketInfo = info;
    }

    @Override
    public CacheBean getCacheBean() {
        return mDetailCacheBean;
    }

    @Override
    public void setCacheBean(CacheBean cacheBean) {
        // Throws ClassCastException for any CacheBean that is not a HotelDetailCacheBean.
        // mSelectedRoom is not reset.
        this.mDetailCacheBean = (HotelDetailCacheBean) cacheBean;
    }

    public HotelDetailRoomList(HotelDetailCacheBean detailCacheBean) {
        this.mDetailCacheBean = detailCacheBean;
    }

    @Override
    public HotelStaticInfoEntityModel getHotelStaticInfoEntityModel() {
        return mDetailCacheBean.hotelStaticInfoModel;
    }

    @Override
    public boolean isNeedFavorOperationService() {
        return mDetailCacheBean.isNeedFavorOperationService;
    }

    @Override
    public boolean isCollectedHotel() {
        // Requires hotelStaticInfoModel to be non-null.
        return mDetailCacheBean.hotelStaticInfoModel.isCollectedHotel;
    }

    @Override
    public HotelDetailCacheBean.FeatureHotelType getFeatureHotelType() {
        return mDetailCacheBean.featureHotelType;
    }

    @Override
    public HotelActiveInformationModel getHotelActiveInfoModel() {
        return mDetailCacheBean.hotelActiveInfoModel;
    }

    @Override
    public HotelCommentInfoEntityModel getHotelCommentInfoModel() {
        return mDetailCacheBean.hotelCommentInfoModel;
    }

    @Override
    public CharSequence getCityName() {
        return mDetailCacheBean.cityName;
    }

    @Override
    public boolean hasDetailHeader() {
        // The detail page always shows a header for this list.
        return true;
    }

    @Override
    public GHILeagueInformationModel getGHIInfoModel() {
        return mDetailCacheBean.ghiInfoModel;
    }

    @Override
    public int getCityId() {
        // City ID, hotel ID and hotel name all come from hotelBasicInfoModel, which must be
        // non-null.
        return mDetailCacheBean.hotelBasicInfoModel.cityID;
    }

    @Override
    public int getHotelId() {
        return mDetailCacheBean.hotelBasicInfoModel.hotelID;
    }

    @Override
    public CharSequence getHotelName() {
        return mDetailCacheBean.hotelBasicInfoModel.hotelName;
    }

    @Override
    public HotelRoomInfoViewModel getSelectedRoom() {
        return mSelectedRoom;
    }

    @Override
    public void setSelectedRoom(HotelRoomInfoViewModel selectedRoom) {
        // Updates only the local field, not the bean.
        mSelectedRoom = selectedRoom;
    }

    @Override
    public void saveState() {
    }

    @Override
    public void revert() {
    }

    @Override
    public void commit() {
    }

    @Override
    public boolean isSaleHotel() {
        return mDetailCacheBean.hotelCategoryType == HotelDefine.HotelCategoryType.Sale;
    }

    @Override
    public boolean isComeFromNearbyHotel() {
        return mDetailCacheBean.comeFromNearbyHotel;
    }

    @Override
    public boolean isAffectWhole() {
        return mDetailCacheBean.isAffectWhole;
    }

    @Override
    public ArrayList<Integer> getBasicRoomOrderList() {
        return mDetailCacheBean.basicRoomOrderList;
    }

    @Override
    public ArrayList<Integer> getBasicRoomTagOrderList() {
        return mDetailCacheBean.basicRoomTagOrderList;
    }

    @Override
    public String getRecommendProductTabName() {
        return mDetailCacheBean.mProductGroupName;
    }

    @Override
    public boolean isDetailServiceSuccess() {
        return mDetailCacheBean.isDetailSuccess;
    }

    @Override
    public String getResultMessage() {
        return mDetailCacheBean.resultMessage;
    }

    @Override
    public int getLoadingState() {
        return mDetailCacheBean.loadingState;
    }

    @Override
    public String getSourceTag() {
        return mDetailCacheBean.sourceTag;
    }

    @Override
    public boolean isNewFeature() {
        return mDetailCacheBean.isNewFeature;
    }

    @Override
    public void setLoadingState(int loadingState) {
        mDetailCacheBean.loadingState = loadingState;
    }

    /**
     * Starts at Integer.MAX_VALUE, so an empty room list returns Integer.MAX_VALUE. Each step
     * keeps the smaller of the running value and the room's main price; for example, prices 300,
     * 250 and 280 give 250. Each room's avgPriceViewModel, mainRoomPrice and price must be
     * non-null.
     */
    private int getLowestPrice() {
        int lowestPrice = Integer.MAX_VALUE;
        for (HotelRoomInfoViewModel roomModel : getRoomInfoList()) {
            lowestPrice = lowestPrice < roomModel.avgPriceViewModel.mainRoomPrice.price.priceValue ? lowestPrice : roomModel.avgPriceViewModel.mainRoomPrice.price.priceValue;
        }
        return lowestPrice;
    }

    private int getBookableRoomCount() {
        int bookableCount = 0;
        for (HotelRoomInfoViewModel roomModel : getRoomInfoList()) {
            // Adds one for each room whose status is bookable, and leaves the count unchanged
            // otherwise.
            bookableCount = roomModel.roomStatusInfo.isBookable ? ++bookableCount : bookableCount;
        }
        return bookableCount;
    }

    /**
     * Sums each room's quantity text. A value that fails to parse, including null or empty, adds
     * 0. For example, "5", "" and "3" give 8.
     */
    private int getRoomTotalCount() {
        int totalCount = 0;
        for (HotelRoomInfoViewModel roomModel : getRoomInfoList()) {
            int count = 0;
            try {
                count = Integer.parseInt(roomModel.hotelRoomQuantity);
            } catch (Exception e) {
            }
            totalCount += count;
        }
        return totalCount;
    }

    @Override
    public ArrayList<WiseHotelInfoViewModel> getInnNearBySimilarHotelDataList() {
        return mDetailCacheBean.nearSimilarTypeHotelList;
    }

    @Override
    public int getInnNearBySimilarHotelCount() {
        return mDetailCacheBean.nearSimilarTypeHotelTotalCount;
    }

    @Override
    public boolean isDispalyTotalRoomPrice() {
        return mDetailCacheBean.mIsShowTotalRoomPrice;
    }

    @Override
    public void setDispalyTotalRoomPrice(boolean isShowTotal) {
        mDetailCacheBean.mIsShowTotalRoomPrice = isShowTotal;
    }

    @Override
    public boolean isShowRoomTotalPriceSwitcherBtn() {
        return mDetailCacheBean.mIsShowTotalRoomPriceSwitcherBtn;
    }

    @Override
    public int getRoomItemPriceModuleUIVersion() {
        return mDetailCacheBean.mRoomPriceModuleUIVersion;
    }

    @Override
    public int getRoomItemTaxUIVersion() {
        return mDetailCacheBean.mRoomItemTaxUIVersion;
    }

    @Override
    public void setHotelPhotoUploadInfoViewModel(HotelPhotoUploadInfoViewModel hotelPhotoUploadInfoViewModel) {
        mDetailCacheBean.mPhotoUploadInfoViewModel = hotelPhotoUploadInfoViewModel;
    }

    @Override
    public HotelPhotoUploadInfoViewModel getHotelPhotoUploadInfoViewModel() {
        // Returns null instead of throwing when no bean has been set.
        return mDetailCacheBean == null ? null : mDetailCacheBean.mPhotoUploadInfoViewModel;
    }

    @Override
    public List<FireflyInfo> getFireflyInfoList() {
        return mDetailCacheBean.mFireflyHotelInfoList;
    }

    @Override
    public HotelFireflyRedPacketDescriptionModel getFireflyRedPacketDescriptionModel() {
        return mDetailCacheBean.hotelFireflyRedPacketDescriptionModel;
    }

    @Override
    public FireflyRedPacketInfo getFireflyRedPacketInfo() {
        return mDetailCacheBean.fireflyRedPacketInfo;
    }

    @Override
    public int getInnHotelSubType() {
        return mDetailCacheBean.innHotelSubType;
    }

    @Override
    public boolean isRoomListLoading() {
        // A split flag of 1 means the room list is still loading. Any other value means it is not.
        return mDetailCacheBean.splitFlag == 1;
    }

    @Override
    public void setCtripActionObject(CtripActionObject ctripActionObject) {
        mDetailCacheBean.ctripActionObject = ctripActionObject;
    }

    @Override
    public CtripActionObject getCtripActionObject() {
        return mDetailCacheBean.ctripActionObject;
    }

    @Override
    public String getShareUrl() {
        return mDetailCacheBean.shareUrl;
    }

    @Override
    public boolean isHighLevelHotel() {
        // Only star levels 4 and 5 count as high level. A null starEType gives false, but
        // hotelActiveInfoModel itself must be non-null.
        return mDetailCacheBean.hotelActiveInfoModel.starEType == HotelStarTypeEnum.Level4
                || mDetailCacheBean.hotelActiveInfoModel.starEType == HotelStarTypeEnum.Level5;
    }

    @Override
    public boolean isFromURLScheme() {
        return mDetailCacheBean.isFromURLScheme;
    }

    @Override
    public HotelMeetingRoom getHotelMeetingRoomModel() {
        return mDetailCacheBean.meetingRoom;
    }

}
