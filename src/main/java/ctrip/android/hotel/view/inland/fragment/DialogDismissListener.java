package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.view.common.view.HotelCustomV2Dialog;
import ctrip.android.hotel.view.common.view.OnDialogDismissListener;

/**
 * Dismissing the retry dialog while it is visible leaves the page: the back stack is popped and
 * the activity finished.
 */
class DialogDismissListener implements OnDialogDismissListener {

    final LoadingCallback owner;
    final HotelCustomV2Dialog dialog;

    DialogDismissListener(LoadingCallback loadingcallback, HotelCustomV2Dialog hotelcustomv2dialog)
    {
    	owner = loadingcallback;
    	dialog = hotelcustomv2dialog;
    }

    @Override
    public void onDismiss()
    {
        if(!owner.fragment.getActivity().isFinishing() && !dialog.isHidden())
        {
        	owner.fragment.getFragmentManager().popBackStack();
        	owner.fragment.getActivity().finish();
        }
    }
}
