package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

/**
 * Loading state of a comment notification request of HotelCommentsUsefulFragment: the loading
 * layout shows while it runs, and a failure shows the error with a retry in it.
 */
class CommentListServerInterface extends CtripServerInterfaceNormal {

    final HotelCommentsUsefulFragment fragment;

    CommentListServerInterface(HotelCommentsUsefulFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bussinessStar(SenderResultModel senderResultModel) {
        fragment.loadingLayout.showProcess();
    }

    @Override
    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCache) {
        fragment.loadingLayout.removeProcess();
    }

    @Override
    public void bussinessFail(String tag, ResponseModel responseModel, boolean isCache) {
        fragment.loadingLayout.removeProcess();
        // The fragment may have been detached while the request ran.
        if (fragment.getActivity() != null) {
            HotelUtils.setLoadingLayoutError(responseModel, fragment.getResources().getString(R.string.hotel_net_unconnect_error_tip), fragment.loadingLayout);
        }
    }

    @Override
    public void bussinessCancel(String tag, ResponseModel responseModel) {
        fragment.loadingLayout.removeProcess();
    }
}
