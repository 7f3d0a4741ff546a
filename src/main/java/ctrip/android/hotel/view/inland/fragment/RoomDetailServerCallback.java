/*
 * Server callback that acts only on success: it sets the fragment's isLoadingData flag and opens
 * the room detail fragment. Cancel, start and failure are left empty, so a failed request opens
 * nothing and leaves the flag as it was.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

class RoomDetailServerCallback implements BaseServerInterface {

    final HotelOrderFragmentV2 fragment;

    RoomDetailServerCallback(HotelOrderFragmentV2 orderFragment)
    {
    	fragment = orderFragment;
    }

    public void bussinessCancel(String tag, ResponseModel responseModel)
    {
    }

    public void bussinessFail(String tag, ResponseModel responseModel, boolean isCache)
    {
    }

    public void bussinessStar(SenderResultModel senderResultModel)
    {
    }

    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCache)
    {
    	fragment.isLoadingData = true;
    	fragment.openRoomDetailFragment();
    }
}
