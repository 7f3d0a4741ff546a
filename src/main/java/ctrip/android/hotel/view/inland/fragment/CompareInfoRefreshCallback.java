/*
 * Network callback for a refresh of compare-price data. It shows the loading indicator at the
 * start and removes it on every outcome. On success it rebinds the data; on failure it shows an
 * error in the loading layout.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

class CompareInfoRefreshCallback implements  BaseServerInterface{
	HotelComparePriceFragment fragment;

	public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCache) {
		fragment.loadingLayout.removeProcess();
		// Success binds without an activity check, while the failure path below checks first
		// because it reads string resources.
		fragment.bindCompareResult();
	}

	public void bussinessStar(SenderResultModel senderResultModel) {
		fragment.loadingLayout.showProcess();
	}
	public void bussinessFail(String tag, ResponseModel responseModel, boolean isCache) {
		fragment.loadingLayout.removeProcess();
		if (fragment.getActivity() != null) {
			// The response and the no-connection tip string are both handed to
			// setLoadingLayoutError.
			HotelUtils.setLoadingLayoutError(responseModel, fragment.getResources().getString(R.string.hotel_net_unconnect_error_tip), fragment.loadingLayout);
		}
	}

	public void bussinessCancel(String tag, ResponseModel responseModel) {
		// Cancel only clears the indicator.
		fragment.loadingLayout.removeProcess();
	}

	CompareInfoRefreshCallback(HotelComparePriceFragment fragment) {
		this.fragment = fragment;
	}
}
