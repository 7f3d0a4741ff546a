/*
 * Outcome handler for submitting the hotel option from the click listener. Cancel reverts with
 * toggleAuditRoom. Confirm submits the cached option, skipped when orderCache is null, and then
 * toggles room select either way. Errors go to handleNetError.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.view.util.HotelOptionSubmitCallback;
import ctrip.business.viewmodel.ResponseModel;

class HotelDelayOrderFragment$14$1 implements HotelOptionSubmitCallback
{
    final HotelDelayOrderFragment$14 clickListener;

    HotelDelayOrderFragment$14$1(final HotelDelayOrderFragment$14 clickListener) {
        this.clickListener = clickListener;
    }
    
    @Override
    public void onCancel() {
        this.clickListener.fragment.toggleAuditRoom();
    }
    
    @Override
    public void onConfirm() {
        if (this.clickListener.fragment.orderCache != null) {
            this.clickListener.fragment.orderCache.submitSelectHotelOption();
        }
        this.clickListener.fragment.toggleRoomSelect();
    }
    
    @Override
    public void onError(final ResponseModel responseModel) {
        this.clickListener.fragment.handleNetError(responseModel);
    }
}
