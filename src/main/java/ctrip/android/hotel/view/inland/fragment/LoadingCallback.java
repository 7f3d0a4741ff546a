/*
 * Drives what happens after a loading request on the order page ends. On success it picks the next
 * request to run. On failure it either falls back, shows the error dialog or offers a retry
 * dialog. The fragment's isCheckPending and insuranceRequested flags choose the branch, so they
 * must be set before the answer arrives here. The retry dialog is wired to DialogButtonListener
 * and DialogDismissListener, which reach the fragment through this object.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.view.common.tools.HotelUtils;

import androidx.fragment.app.FragmentTransaction;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.hotel.view.common.view.HotelCustomV2Dialog;
import ctrip.android.hotel.view.tools.ABTestUtil;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.business.viewmodel.ResponseModel;

class LoadingCallback implements CtripLoadingCallBackListener {

    final HotelOrderFragmentV2 fragment;

    LoadingCallback(HotelOrderFragmentV2 orderFragment)
    {
    	fragment = orderFragment;
    }

    public void businessSuccess(String tag, ResponseModel responseModel, boolean isCache)
    {
    	// Set on every success, whichever branch follows.
    	fragment.loadingShown = true;
        // Order of checks: a pending modify-order check runs first, then an insurance price
        // request when insurance is on by default, and the order load itself only when neither
        // applies.
        if(fragment.isCheckPending)
        {
        	fragment.sendModifyOrderCheck();
        } else
        if(fragment.isInsuranceDefaultOpen())
        	fragment.requestInsurancePrice();
        else
        {
        	fragment.startOrderLoad();
            return;
        }
    }

    public void businessFail(String tag, ResponseModel responseModel, boolean isCache)
    {
        boolean isRetryTestGroup;
        int errorCode;
        // A failure while insuranceRequested is set is not shown to the user: insurance is
        // switched off and the order load goes ahead without it.
        if(fragment.insuranceRequested)
        {
        	fragment.orderCacheBean.listOfExpensesModel.hasInsurances = false;
        	fragment.startOrderLoad();
            return;
        }
        errorCode = responseModel.getErrorCode();
        // Membership in group B of this experiment is looked up anew on every failure.
        isRetryTestGroup = ABTestUtil.matchABTest("151110_hod_CHFL", "B");
        // Error codes 500/501 in the test group get a retry dialog instead of the plain error
        if((errorCode != 500 && errorCode != 501) || !isRetryTestGroup)
        {
            // With no activity, or one that is finishing, there is nothing to show the error on,
            // so the failure is dropped.
            if(fragment.getActivity() == null || fragment.getActivity().isFinishing())
                return;
            HotelUtils.setLoadingLayoutError(responseModel, fragment.getResources().getString(ctrip.android.hotel.R.string.hotel_net_unconnect_error_tip), null);
            HotelUtils.showErrorDialog(fragment.getFragmentManager(), fragment, (CtripBaseActivityV2)fragment.getActivity(), responseModel, true, "price_error");
            HotelOrderFragmentV2.resetSubmitState(fragment, false);
            return;
        }
        // Example: error code 500 for a user in group B reaches here, while error code 404, or 500
        // outside group B, took the branch above.
        HotelCustomV2Dialog retryDialog = new HotelCustomV2Dialog();
        retryDialog.setContent(fragment.getString(ctrip.android.hotel.R.string.hotel_room_list_search_fail), fragment.getString(ctrip.android.hotel.R.string.hotel_room_list_back), fragment.getString(ctrip.android.hotel.R.string.hotel_go_book_retry));
        // Neither a touch outside nor the platform cancel closes the dialog, so leaving it goes
        // through its buttons or its own back listener.
        retryDialog.setIsOnTouchOutside(false);
        retryDialog.setCancelable(false);
        // The back key leaves the page like the "back" button.
        retryDialog.setOnBackPressListener(new DialogDismissListener(this, retryDialog));
        retryDialog.setDialogBtnClick(new DialogButtonListener(this));
        // Only one dialog tagged HotelCustomDialog is added at a time; if one is already present,
        // this failure shows nothing new.
        if((HotelCustomV2Dialog)fragment.getFragmentManager().findFragmentByTag("HotelCustomDialog") == null)
        {
            FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            if(fragment.getActivity() != null && !fragment.getActivity().isFinishing())
            {
                transaction.add(retryDialog, "HotelCustomDialog");
                // Added to the back stack so that DialogButtonListener and DialogDismissListener
                // can remove it with popBackStack.
                transaction.addToBackStack("HotelCustomDialog");
                // Allowing state loss lets the dialog be committed even after the fragment's state
                // was saved, since a network answer can arrive after that.
                transaction.commitAllowingStateLoss();
                return;
            }
        }
    }

    public void businessCancel(String tag, ResponseModel responseModel)
    {
    }

}
