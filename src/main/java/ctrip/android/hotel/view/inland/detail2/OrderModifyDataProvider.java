/*
 * Each page value maps straight to a field of the wrapped cache bean, so the page reads and writes
 * the order-modify cache directly. The request builders all hand that same bean to
 * HotelOrderModifySender. Booking first records the chosen room in the bean. The before-dawn flag
 * is the only state held outside the bean.
 */
package ctrip.android.hotel.view.inland.detail2;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.hotel.model.model.RoomDisplayCountInfoModel;
import ctrip.android.hotel.sender.order.HotelOrderModifySender;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicRoomViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelPoliciesViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.sender.SenderResultModel;
import ctrip.viewdata.PageCacheBean;

/**
 * HotelDataProvider of the detail page while it modifies an order, on its
 * HotelOrderModifyCacheBean: the rooms to change to, for the order's hotel.
 */
class OrderModifyDataProvider extends HotelDataProvider {

    /**
     * The one store for dates, quantity, room lists and loading state. Every getter and setter
     * here reads or writes this bean.
     */
    private final HotelOrderModifyCacheBean cacheBean;
    /** the order bean holds no before-dawn flag, so the page's choice is kept here */
    private boolean todayBeforeDawn;

    OrderModifyDataProvider(HotelOrderModifyCacheBean cacheBean) {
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
        return todayBeforeDawn;
    }

    @Override
    public void setTodayBeforeDawn(boolean todayBeforeDawn) {
        this.todayBeforeDawn = todayBeforeDawn;
    }

    @Override
    public int getRoomQuantity() {
        return cacheBean.roomQuantity;
    }

    @Override
    public void setRoomQuantity(int quantity) {
        cacheBean.roomQuantity = quantity;
    }

    @Override
    public boolean isOverseas() {
        // Only OverseasHotel counts as overseas, and every other data type reads as domestic.
        return cacheBean.hotelDataType == HotelDataType.OverseasHotel;
    }

    @Override
    public int getHotelId() {
        return cacheBean.hotelID;
    }

    @Override
    public int getCityId() {
        return cacheBean.cityID;
    }

    @Override
    public CharSequence getDisplayName() {
        return cacheBean.hotelName;
    }

    @Override
    public HotelRoomFilterRoot getRoomFilterRoot() {
        return cacheBean.roomFilterRoot;
    }

    @Override
    public ArrayList<HotelBasicRoomViewModel> getBasicRooms() {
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
    public CharSequence getPageCode() {
        // A fixed page code, whatever the bean holds.
        return "hotel_order_modify_room";
    }

    @Override
    public int getRoomFoldCount() {
        // The display style picks which count type to look for, e.g. group style looks for
        // dispalyType 1.
        boolean group = isBasicRoomMode();
        // The first matching entry wins. With entries [type 2 value 5, type 1 value 3] in group
        // style the result is 3, and in tile style it is 5.
        for (RoomDisplayCountInfoModel countInfo : cacheBean.roomDisplayCountList) {
            // dispalyType 1 is the group style's count, 2 the tile style's
            if (countInfo.dispalyType == (group ? 1 : 2)) {
                return countInfo.dispalyValue;
            }
        }
        // If no entry matches, or the list is empty, the bean's default for the current style is
        // used.
        return group ? cacheBean.roomDefaultShowCountForGroup : cacheBean.roomDefaultShowCountForTile;
    }

    @Override
    boolean isBasicRoomMode() {
        return cacheBean.roomShowStyle == HotelDefine.HotelRoomShowStyle.GroupStyle;
    }

    @Override
    public boolean isBookable() {
        // Bookable as soon as either the tile list or the group list holds a room.
        return !cacheBean.roomInfoList.isEmpty() || !cacheBean.groupStyleRoomList.isEmpty();
    }

    /** The order's dates stay the order's own: they are not written back to the inquire pages. */
    @Override
    public boolean isSkipDateSync() {
        return true;
    }

    @Override
    public void setState(int state) {
        super.setState(state);
        // The state is set through the base class first, then copied into the bean so the cache
        // keeps it too.
        cacheBean.loadingState = state;
    }

    @Override
    public SenderResultModel buildRoomListRequest() {
        return HotelOrderModifySender.getInstance().sendRoomList(cacheBean);
    }

    @Override
    public SenderResultModel buildRefreshRequest() {
        // Unlike buildRoomListRequest, this uses the sender's filter-change request, still on the
        // same bean.
        return HotelOrderModifySender.getInstance().sendGetHotelRoomListWhenFilterChange(cacheBean);
    }

    @Override
    public CtripBussinessExchangeModel.BussinessSendModelBuilder buildBookingRequest(HotelRoomInfoViewModel room,
                                                                                   BaseServerInterface serverInterface) {
        // The selection is stored before the request is built, so both the bean given to the
        // sender and getSelectedRoom afterwards carry this room.
        cacheBean.selectRoomModel = room;
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                HotelOrderModifySender.getInstance().sendRoomBookingCheckForModifyOrder(cacheBean));
        builder.setViewData(cacheBean);
        // With no server interface, the builder is returned without one.
        if (serverInterface != null) {
            builder.addServerInterface(serverInterface);
        }
        return builder;
    }
}
