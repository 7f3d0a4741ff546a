/*
 * Receives the outcome of the hot keyword request sent by
 * HotelKeywordGroupFragment.loadHotKeywords and updates that fragment's list or loading layout.
 */
package ctrip.android.hotel.view.inland.filter.keyword;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.filter.model.HotelKeywordGroupViewModel;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.business.viewmodel.ResponseModel;

import java.util.ArrayList;

class KeywordLoadingCallBackListener implements CtripLoadingCallBackListener {

    final HotelKeywordGroupFragment fragment;

    KeywordLoadingCallBackListener(HotelKeywordGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void businessSuccess(String token, ResponseModel responseModel, boolean isSendTask) {
        // The groups are read from the sender task, not from responseModel, and handed to the
        // adapter with the fragment's current category and city.
        ArrayList<HotelKeywordGroupViewModel> groupList = fragment.senderTask.getHotKeywordGroupList();
        fragment.adapter.setKeywordGroups(groupList, fragment.categoryType, fragment.cityModel);
    }

    @Override
    public void businessFail(String token, ResponseModel responseModel, boolean isSendTask) {
        // Shows the response's error in the loading layout, passing the network error tip string
        // along.
        HotelUtils.setLoadingLayoutError(responseModel,
                fragment.getResources().getString(R.string.hotel_net_unconnect_error_tip), fragment.loadingLayout);
    }

    @Override
    public void businessCancel(String tag, ResponseModel responseModel) {

    }
}
