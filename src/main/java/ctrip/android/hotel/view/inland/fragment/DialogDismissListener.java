/*
 * Gives the retry dialog's back key the same effect as its left button. When the activity is not
 * finishing and the dialog is still visible, it pops the dialog's back-stack entry and finishes
 * the activity.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.view.common.view.HotelCustomV2Dialog;

class DialogDismissListener implements HotelCustomV2Dialog.OnBackPressListener {

    final LoadingCallback owner;
    final HotelCustomV2Dialog dialog;

    DialogDismissListener(LoadingCallback loadingCallback, HotelCustomV2Dialog customDialog)
    {
    	owner = loadingCallback;
    	dialog = customDialog;
    }

    @Override
    public void onBackListener()
    {
        if(!owner.fragment.getActivity().isFinishing() && !dialog.isHidden())
        {
        	owner.fragment.getFragmentManager().popBackStack();
        	owner.fragment.getActivity().finish();
        }
    }
}
