/*
 * Reacts to a fragment request's result in one of two ways. Success saves the provider's data and
 * closes the host activity. Failure logs a code, runs the provider's back-press handling and shows
 * the shared detail error dialog.
 */
package ctrip.android.hotel.view.inland.detail2;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;

class CheckErrorRequestCallback extends HotelRequestCallback {
    final HotelDetailFragment2 fragment;

    CheckErrorRequestCallback(HotelDetailFragment2 fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String type, ResponseModel hotelModel, boolean isCustomeErrorInfo) {
        fragment.dataProvider.saveAndExit();
        fragment.getActivity().finish();
    }

    @Override
    public void onFailure(String type, ResponseModel hotelModel, boolean isCustomeErrorInfo) {
        CtripActionLogUtil.logCode("c_room_checkerror");
        // This is the same back-press handling that the window proxy runs on a back-key release,
        // and here it runs before the dialog appears.
        fragment.dataProvider.handleBackPressed();
        HotelUtils.showErrorDialog(fragment.getFragmentManager(), fragment, (CtripBaseActivityV2) fragment.getActivity(),
                hotelModel, true, "REQUEST_HOTEL_DETAIL_FAIL");
    }
}
