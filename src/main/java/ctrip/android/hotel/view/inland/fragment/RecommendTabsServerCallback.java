/*
 * Reacts to the recommendation-tabs request: on success it builds the tabs on the fragment, while
 * start, cancel and failure do nothing, so a failed request leaves the tabs unbuilt.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

class RecommendTabsServerCallback implements BaseServerInterface {
    final HotelOrderResultFragment fragment;

    RecommendTabsServerCallback(HotelOrderResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bussinessStar(SenderResultModel result) {
    }

    @Override
    public void bussinessCancel(String tag, ResponseModel responseModel) {
    }

    @Override
    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean canceled) {
        // The reply can arrive after the fragment has left its activity, and then the tabs are not
        // built.
        if (this.fragment.getActivity() != null) {
            this.fragment.setupRecommendTabs();
        }
    }

    @Override
    public void bussinessFail(String tag, ResponseModel responseModel, boolean canceled) {
    }
}
