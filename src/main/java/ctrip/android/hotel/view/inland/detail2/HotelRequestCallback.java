package ctrip.android.hotel.view.inland.detail2;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.business.viewmodel.ResponseModel;

/**
 * Server callback of the detail page's requests: a finished request calls onSuccess, a failed one
 * onFailure, each with the request tag and the response.
 */
abstract class HotelRequestCallback implements BaseServerInterface {
    final HotelDetailFragment2 detailFragment;

    HotelRequestCallback(HotelDetailFragment2 detailFragment) {
        this.detailFragment = detailFragment;
    }

    public abstract void onSuccess(String tag, ResponseModel responseModel, boolean isCache);

    public void onFailure(String tag, ResponseModel responseModel, boolean isCache) {
    }

    @Override
    public void businessSuccess(String tag, ResponseModel responseModel, boolean isCache) {
        onSuccess(tag, responseModel, isCache);
    }

    @Override
    public void businessFail(String tag, ResponseModel responseModel, boolean isCache) {
        onFailure(tag, responseModel, isCache);
    }
}
