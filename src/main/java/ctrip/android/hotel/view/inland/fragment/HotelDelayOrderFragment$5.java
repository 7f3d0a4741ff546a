/*
 * Server callback for a change of room count or stay dates. On success, plusMode decides whether
 * roomCount goes up or down by one. The fragment's check-in and check-out dates are then taken
 * from the order cache, and the price is checked before the views are refreshed. Cancel and
 * failure both call restoreCheckOutDate, and failure first reports the error and shows it.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.util.HotelCommonUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

class HotelDelayOrderFragment$5 implements BaseServerInterface
{
    final HotelDelayOrderFragment fragment;

    HotelDelayOrderFragment$5(final HotelDelayOrderFragment fragment) {
        this.fragment = fragment;
    }
    
    public void bussinessCancel(final String s, final ResponseModel responseModel) {
        this.fragment.restoreCheckOutDate();
    }
    
    public void bussinessFail(final String s, final ResponseModel responseModel, final boolean b) {
        HotelCommonUtil.handleErrorResponse(responseModel, this.fragment.getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
        this.fragment.showResponseError(responseModel);
        this.fragment.restoreCheckOutDate();
    }
    
    public void bussinessStar(final SenderResultModel senderResultModel) {
    }
    
    public void bussinessSuccess(final String s, final ResponseModel responseModel, final boolean b) {
        // plusMode is read only when the server accepts the change. For example, roomCount 2
        // becomes 3 in plus mode and 1 otherwise.
        if (this.fragment.plusMode) {
            ++this.fragment.roomCount;
        }
        else {
            --this.fragment.roomCount;
        }
        // The dates are copied after the count changes and before checkPrice and refreshViews,
        // which run in that order.
        this.fragment.checkInDate = this.fragment.orderCache.checkInDate;
        this.fragment.checkOutDate = this.fragment.orderCache.checkOutDate;
        this.fragment.checkPrice();
        this.fragment.refreshViews();
    }
}
