package ctrip.android.hotel.view.inland.detail2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ctrip.android.hotel.common.hoteldetail.HotelRoomInfoWrapper;
import ctrip.android.hotel.model.model.DetailTagExtendServiceBasicInfoModel;
import ctrip.android.hotel.model.model.GHILeagueInformationModel;
import ctrip.android.hotel.model.model.HotelActiveInformationModel;
import ctrip.android.hotel.model.model.HotelBasicInfoEntityModel;
import ctrip.android.hotel.sender.order.HotelOrderBusinessSender;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicRoomViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelPoliciesViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelVendorMemberInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RelateGrouponViewModel;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.sender.SenderResultModel;
import ctrip.viewdata.PageCacheBean;

/**
 * The data HotelDetailFragment2 shows, read from the page's cache bean: DetailDataProvider for a
 * hotel detail (HotelDetailCacheBean), OrderModifyDataProvider for an order being modified
 * (HotelOrderModifyCacheBean). The defaults here are the ones a bean without that data gives
 * (no groupons, service tags, recommended products, images).
 */
public abstract class HotelDataProvider {

    /** Dawn mode: a stay booked after midnight counts from the day before. */
    private boolean dawnMode;
    /**
     * The page's last reported states: of the detail (setState) and of the room list
     * (setRoomLoadStatus), 2 loaded and 3 failed; of the view (setViewState), 1 while booking.
     */
    int state;
    int roomLoadStatus;
    int viewState;

    public abstract PageCacheBean getCacheBean();

    public abstract String getCheckInDate();

    public abstract void setCheckInDate(String date);

    public abstract String getCheckOutDate();

    public abstract void setCheckOutDate(String date);

    public abstract boolean isTodayBeforeDawn();

    public abstract void setTodayBeforeDawn(boolean todayBeforeDawn);

    public abstract int getRoomQuantity();

    public abstract void setRoomQuantity(int quantity);

    public abstract boolean isOverseas();

    public abstract int getHotelId();

    public abstract int getCityId();

    public abstract CharSequence getDisplayName();

    public abstract HotelRoomFilterRoot getRoomFilterRoot();

    public abstract ArrayList<HotelBasicRoomViewModel> getBasicRooms();

    public abstract List<HotelRoomInfoViewModel> getSubRooms();

    public abstract ArrayList<HotelRoomInfoViewModel> getVendorRooms();

    public abstract ArrayList<HotelRoomInfoViewModel> getRecommendRooms();

    public abstract HotelPoliciesViewModel getPolicyInfo();

    public abstract HotelRoomInfoViewModel getSelectedRoom();

    public abstract CharSequence getThirdPartyBookingUrl();

    public abstract CharSequence getPageCode();

    public abstract SenderResultModel buildRoomListRequest();

    public abstract CtripBussinessExchangeModel.BussinessSendModelBuilder buildBookingRequest(HotelRoomInfoViewModel room,
                                                                                            BaseServerInterface serverInterface);

    /** Room rows shown before the list folds, from the bean's display settings. */
    public abstract int getRoomFoldCount();

    abstract boolean isBasicRoomMode();

    public HotelPoliciesViewModel getPolicy() {
        return getPolicyInfo();
    }

    public boolean isDawnMode() {
        return dawnMode;
    }

    public void setDawnMode(boolean dawnMode) {
        this.dawnMode = dawnMode;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setRoomLoadStatus(int status) {
        this.roomLoadStatus = status;
    }

    public void setViewState(int viewState) {
        this.viewState = viewState;
    }

    /** All sub rooms of the list, before filtering. */
    public int getTotalRoomCount() {
        int count = 0;
        for (HotelBasicRoomViewModel basicRoom : getBasicRooms()) {
            count += basicRoom.subRoomList == null ? 0 : basicRoom.subRoomList.size();
        }
        return isBasicRoomMode() ? count : getSubRooms().size();
    }

    /**
     * The sub rooms of a basic room: the rooms of getSubRooms whose id is one of the basic room's
     * sub room entries (subRoomList holds their data, not the rooms' view models).
     */
    public List<HotelRoomInfoViewModel> getSubRooms(HotelBasicRoomViewModel basicRoom) {
        List<HotelRoomInfoViewModel> result = new ArrayList<>();
        if (basicRoom.subRoomList == null) {
            return result;
        }
        for (HotelRoomInfoViewModel room : getSubRooms()) {
            for (HotelRoomInfoWrapper subRoom : basicRoom.subRoomList) {
                if (subRoom.getRoomInfo() != null && subRoom.getRoomInfo().roomID == room.roomBasicInfo.roomID) {
                    result.add(room);
                    break;
                }
            }
        }
        return result;
    }

    public int getSelectedFilterGroupSize() {
        return getRoomFilterRoot().getSelectedLeafNodes().size();
    }

    public Map<String, Object> getFilterLogData() {
        Map<String, Object> data = new HashMap<>();
        data.put("hotelid", getHotelId());
        data.put("filtercount", getSelectedFilterGroupSize());
        return data;
    }

    /** Replaces the room of the same id in the list with the changed one. */
    public void updateRoomInfo(HotelRoomInfoViewModel room) {
        List<HotelRoomInfoViewModel> rooms = getSubRooms();
        for (int i = 0; i < rooms.size(); i++) {
            if (rooms.get(i).roomBasicInfo.roomID == room.roomBasicInfo.roomID) {
                rooms.set(i, room);
            }
        }
    }

    public HotelVendorMemberInfoViewModel getVendorMemberInfo(HotelRoomInfoViewModel room) {
        return HotelOrderBusinessSender.checkHotelVendorMemberInfo(room, new ArrayList<>(getSubRooms()));
    }

    public HotelBasicInfoEntityModel getHotelInfo() {
        return new HotelBasicInfoEntityModel();
    }

    public HotelActiveInformationModel getHotelBasicInfo() {
        return new HotelActiveInformationModel();
    }

    public GHILeagueInformationModel getJoinCtripInfo() {
        return new GHILeagueInformationModel();
    }

    public ArrayList<RelateGrouponViewModel> getRelateGroupons() {
        return new ArrayList<>();
    }

    public void setSelectedGroupon(RelateGrouponViewModel groupon) {
    }

    public List<DetailTagExtendServiceBasicInfoModel> getServiceTagList() {
        return new ArrayList<>();
    }

    public List<RecommendProductViewModel> getRecommendProductList() {
        return new ArrayList<>();
    }

    public String getRecommendProductTitle() {
        return "";
    }

    public ArrayList<String> getImageUrls() {
        return new ArrayList<>();
    }

    public String getPromotionContent() {
        return "";
    }

    public CharSequence getPromotionText() {
        return getPromotionContent();
    }

    public String getBrandName() {
        return "";
    }

    public CharSequence getAddress() {
        return "";
    }

    /** The vendor's name, shown in the vendor member popup. */
    public CharSequence getBookingInfo() {
        return "";
    }

    /** Longest stay in nights the date popups offer (the page's own limit is 28 nights too). */
    public int getDateLimit() {
        return 28;
    }

    public boolean isDetailCacheBean() {
        return getCacheBean() instanceof ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
    }

    public boolean isCacheValid() {
        return true;
    }

    public boolean isBookable() {
        return true;
    }

    public boolean hasRoomTabs() {
        return false;
    }

    public boolean hasCustomBackground() {
        return false;
    }

    public boolean isFromNearbyHotel() {
        return false;
    }

    /** Dates chosen here are not written back to the inquire and list pages. */
    public boolean isSkipDateSync() {
        return false;
    }

    public boolean isKeepInquireDates() {
        return false;
    }

    /*
     * Lifecycle points the fragment reports. A provider reading a cache bean has nothing to do at
     * them (plainest reading; no caller says more), so they do nothing here.
     */
    public void prepare() {
    }

    public void onPageResume() {
    }

    public void finishLoading() {
    }

    public void reset() {
    }

    public void release() {
    }

    public void handleBackPressed() {
    }

    public void saveAndExit() {
    }

    public SenderResultModel buildRefreshRequest() {
        return buildRoomListRequest();
    }

    public SenderResultModel buildPriceRequest() {
        return buildRoomListRequest();
    }

    public SenderResultModel buildNearbyRequest() {
        return null;
    }

    public SenderResultModel buildAroundRecommendRequest(DetailTagExtendServiceBasicInfoModel model, String latitude,
                                                         String longitude) {
        return null;
    }
}
