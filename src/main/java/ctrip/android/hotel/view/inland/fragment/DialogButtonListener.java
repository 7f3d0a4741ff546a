/*
 * Handles the two buttons of the retry dialog that LoadingCallback shows when a load fails: the
 * left button leaves the page and the right one retries. Each button acts only while the activity
 * is not finishing and the dialog is still showing. Both reach the fragment through the owning
 * callback.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.view.common.view.HotelCustomV2Dialog;

class DialogButtonListener implements HotelCustomV2Dialog.HotelDialogBtnClickListener {

    final LoadingCallback owner;

    DialogButtonListener(LoadingCallback loadingCallback)
    {
    	owner = loadingCallback;
    }

    @Override
    public void leftBtnClick(HotelCustomV2Dialog dialog)
    {
        if(!owner.fragment.getActivity().isFinishing() && !dialog.isHidden())
        {
        	// The dialog's transaction was added to the back stack, so popping removes the dialog
        	// before the activity closes.
        	owner.fragment.getFragmentManager().popBackStack();
        	owner.fragment.getActivity().finish();
        }
    }

    @Override
    public void rightBtnClick(HotelCustomV2Dialog dialog)
    {
        if(!owner.fragment.getActivity().isFinishing() && !dialog.isHidden())
        {
        	owner.fragment.sendBackKeyEventOrRetry();
        	owner.fragment.getFragmentManager().popBackStack();
        }
    }
}
