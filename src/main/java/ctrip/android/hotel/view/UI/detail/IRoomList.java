/*
 * Declares what a room-list host on a hotel detail page exposes: hotel identity, stay dates, city,
 * currency and several room collections, flags that shape how rooms and prices are shown, and a
 * few actions. Some state is offered as paired accessors, such as the selected room, loading
 * state, quantity, dates and the cache bean, so an implementer has to keep each getter consistent
 * with its setter. The interface holds no state itself, and saveState, revert, commit, the trace
 * calls and sendSubmitService are left wholly to the implementing class.
 */
package ctrip.android.hotel.view.UI.detail;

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
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicRoomViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelPhotoUploadInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelPoliciesViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RelateGrouponViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.base.logical.model.CtripActionObject;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.android.basebusiness.pagedata.CacheBean;

import java.util.ArrayList;
import java.util.List;

public interface IRoomList {

    /**
     * Paired with setCacheBean, the only member here that accepts a CacheBean.
     */
    CacheBean getCacheBean();

    /**
     * Dates are exposed as CharSequence rather than a date type, and are written through
     * setCheckInDate and setCheckOutDate, so this contract offers no date arithmetic.
     */
    CharSequence getCheckInDate();

    CharSequence getCheckOutDate();

    int getCityId();

    CharSequence getCityName();

    ArrayList<String> getCurrencyList();

    int getDefaultShowCount();

    List<DetailTagExtendServiceBasicInfoModel> getDetailPageTagList();

    HotelDetailCacheBean.FeatureHotelType getFeatureHotelType();

    List<FireflyInfo> getFireflyInfoList();

    FireflyRedPacketInfo getFireflyRedPacketInfo();

    GHILeagueInformationModel getGHIInfoModel();

    /**
     * Several room collections coexist: grouped basic rooms here, plus getOrgRoomInfoList,
     * getRoomInfoList, getSpecialRoomList and getVendorRoomInfoList; isShowAsGroup and
     * setIsShowAsGroup carry a related display flag.
     */
    List<HotelBasicRoomViewModel> getGroupStyleRoomList();

    HotelActiveInformationModel getHotelActiveInfoModel();

    HotelBasicInfoEntityModel getHotelBasicInfoModel();

    HotelCommentInfoEntityModel getHotelCommentInfoModel();

    int getHotelId();

    HotelMeetingRoom getHotelMeetingRoomModel();

    CharSequence getHotelName();

    HotelPhotoUploadInfoViewModel getHotelPhotoUploadInfoViewModel();

    HotelPoliciesViewModel getHotelPoliciesModel();

    HotelStaticInfoEntityModel getHotelStaticInfoEntityModel();

    HotelOrderDetailCacheBean.HotelDataType getHotelType();

    int getInnHotelSubType();

    int getInnNearBySimilarHotelCount();

    ArrayList<WiseHotelInfoViewModel> getInnNearBySimilarHotelDataList();

    /**
     * Loading state is an int written by setLoadingState, while isRoomListLoading reports a
     * boolean, so an implementation should keep the two in step.
     */
    int getLoadingState();

    ArrayList<HotelRoomInfoViewModel> getOrgRoomInfoList();

    CharSequence getPageCode();

    CharSequence getPromotionRemark();

    int getQuantity();

    List<RecommendProductViewModel> getRecommendProductList();

    String getRecommendProductTabName();

    List<RelateGrouponViewModel> getRelateGrouponList();

    String getResultMessage();

    int getRoomCount();

    HotelRoomFilterRoot getRoomFilterRoot();

    List<HotelRoomInfoViewModel> getRoomInfoList();

    int getRoomItemPriceModuleUIVersion();

    int getRoomItemTaxUIVersion();

    /**
     * Read side of setSelectedRoom; the same HotelRoomInfoViewModel type is what sendSubmitService
     * takes as its argument.
     */
    HotelRoomInfoViewModel getSelectedRoom();

    String getShareUrl();

    String getSourceTag();

    List<HotelRoomInfoViewModel> getSpecialRoomList();

    CharSequence getVendorBindingUrl();

    CharSequence getVendorName();

    List<HotelRoomInfoViewModel> getVendorRoomInfoList();

    CharSequence getVendorUrl();

    boolean hasBackPrice();

    boolean hasDetailHeader();

    boolean isAffectWhole();

    boolean isCollectedHotel();

    boolean isComeFromNearbyHotel();

    boolean isDispalyTotalRoomPrice();

    boolean isNewFeature();

    boolean isRoomListLoading();

    boolean isShowAsGroup();

    boolean isShowRoomTotalPriceSwitcherBtn();

    boolean isShowSwitchCurrency();

    /**
     * Both trace calls take no arguments and return nothing, so whatever they record must come
     * from the implementer's own state.
     */
    void logBasicTrace();

    void logTrace();

    /**
     * revert, saveState and commit take no arguments and return nothing; this interface fixes no
     * order among them, so callers and implementers must agree on one.
     */
    void revert();

    void saveState();

    /**
     * Yields a send-model builder for the given room instead of a response, so the caller receives
     * an object it can still configure.
     */
    CtripBussinessExchangeModel.BussinessSendModelBuilder sendSubmitService(HotelRoomInfoViewModel hotelRoomInfoViewModel);

    void setCacheBean(CacheBean cacheBean);

    void setCheckInDate(CharSequence charSequence);

    void setCheckOutDate(CharSequence charSequence);

    /**
     * Setter for isDispalyTotalRoomPrice; isShowRoomTotalPriceSwitcherBtn is a separate flag with
     * no setter here.
     */
    void setDispalyTotalRoomPrice(boolean z);

    void setHotelPhotoUploadInfoViewModel(HotelPhotoUploadInfoViewModel hotelPhotoUploadInfoViewModel);

    void setIsShowAsGroup(boolean z);

    void setLoadingState(int i);

    void setQuantity(int i);

    void setSelectedRoom(HotelRoomInfoViewModel hotelRoomInfoViewModel);

    /**
     * Write-only: no matching getter for the sort flag is declared.
     */
    void setSortFlag(int i);

    /**
     * Writes the value read by getFireflyRedPacketInfo; note the lower-case f in the name when
     * implementing.
     */
    void setfireflyRedPacketInfo(FireflyRedPacketInfo fireflyRedPacketInfo);

    CtripActionObject getCtripActionObject();

    boolean isDetailServiceSuccess();

    boolean isFromURLScheme();

    boolean isHighLevelHotel();

    boolean isNormalHotel();

    boolean isOrderBeforeDawn();

    boolean isOverseaHotel();

    boolean isSaleHotel();

    /**
     * Among the hotel-kind flags only isOrderBeforeDawn has a setter; the others, such as
     * isOverseaHotel and isSaleHotel, are read-only.
     */
    void setIsOrderBeforeDawn(boolean z);

    /**
     * Write-only: the chosen groupon is set here, while getRelateGrouponList only returns the
     * list.
     */
    void setSelectedRelateGroupOnModel(RelateGrouponViewModel relateGrouponViewModel);

    void commit();

    boolean isNeedFavorOperationService();

    HotelFireflyRedPacketDescriptionModel getFireflyRedPacketDescriptionModel();

    /**
     * Both order lists are returned as ArrayList<Integer>, a mutable type, so callers can change
     * them unless the implementation hands out a copy.
     */
    ArrayList<Integer> getBasicRoomOrderList();

    ArrayList<Integer> getBasicRoomTagOrderList();

    /**
     * Counterpart of getCtripActionObject.
     */
    void setCtripActionObject(CtripActionObject ctripActionObject);
}
