/*
 * Server callback for a room-selection request. Success toggles room select and then refreshes the
 * price, failure goes to handleNetError, and cancel reverts through toggleAuditRoom. The start
 * callback does nothing.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

class HotelDelayOrderFragment$4 implements BaseServerInterface
{
    final HotelDelayOrderFragment fragment;

    HotelDelayOrderFragment$4(final HotelDelayOrderFragment fragment) {
        this.fragment = fragment;
    }
    
    public void bussinessCancel(final String s, final ResponseModel responseModel) {
        this.fragment.toggleAuditRoom();
    }
    
    public void bussinessFail(final String s, final ResponseModel responseModel, final boolean b) {
        this.fragment.handleNetError(responseModel);
    }
    
    public void bussinessStar(final SenderResultModel senderResultModel) {
    }
    
    public void bussinessSuccess(final String s, final ResponseModel responseModel, final boolean b) {
        this.fragment.toggleRoomSelect();
        this.fragment.refreshPrice();
    }
}
