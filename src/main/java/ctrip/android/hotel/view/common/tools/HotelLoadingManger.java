/*
 * Holds at most one progress dialog and one cover dialog per instance and shows or dismisses them
 * on a CtripBaseActivity. showProcess and hideLoading manage the progress dialog;
 * showCoverProgress and hideCoverProgress manage the cover dialog. The two fields are independent,
 * so hiding one leaves the other up. Showing either kind first dismisses the one this instance
 * already holds. Each method defers to an ASMUtils handler under this class's key when one is
 * present.
 */
package ctrip.android.hotel.view.common.tools;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.base.component.dialog.CtripBaseDialogFragmentV2;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.component.dialog.CtripProcessDialogFragmentV2;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;

public class HotelLoadingManger {

    /**
     * Tag given to every progress dialog built by showProcess.
     */
    private final String progressDialogTag = "HOTEL_PROGRESS_DIALOG";

    private CtripProcessDialogFragmentV2 progressDialog;
    private CtripBaseDialogFragmentV2 coverDialog;

    /**
     * Dismisses and clears the progress dialog; a second call does nothing.
     */
    public void hideLoading() {
        if (ASMUtils.getInterface("bcdfa6a42598be90a26393eccc189adf", 1) != null) {
            ASMUtils.getInterface("bcdfa6a42598be90a26393eccc189adf", 1).accessFunc(1, new Object[0], this);
            return;
        }

        if (progressDialog != null) {
            progressDialog.dismissSelf();
            progressDialog = null;
        }
    }

    /**
     * backable goes to setBackable and spacealable to the business-cancelable flag, while
     * setSpaceable is always false. activity must be non-null, since its fragment manager hosts
     * the dialog.
     */
    public void showProcess(CtripBaseActivity activity,
                            String message,
                            boolean backable,
                            boolean spacealable) {
        if (ASMUtils.getInterface("bcdfa6a42598be90a26393eccc189adf", 2) != null) {
            ASMUtils.getInterface("bcdfa6a42598be90a26393eccc189adf", 2).accessFunc(2, new Object[]{activity, message, new Byte(backable ? (byte) 1 : (byte) 0), new Byte(spacealable ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // The old dialog is dismissed here, but the field is only overwritten once the new one has
        // been shown below.
        if (progressDialog != null) {
            progressDialog.dismissSelf();
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS, progressDialogTag);
        builder.setDialogContext(message).setBackable(backable).setSpaceable(false).setBussinessCancleable(spacealable);
        // The cast expects CtripDialogManager to return a CtripProcessDialogFragmentV2 for a
        // PROGRESS builder; any other type would throw ClassCastException.
        progressDialog = (CtripProcessDialogFragmentV2) CtripDialogManager.showDialogFragment(activity.getSupportFragmentManager(), builder.creat(), null, activity);
    }

    public void showCoverProgress(CtripBaseActivity activity, CtripBussinessExchangeModel busModel) {
        if (ASMUtils.getInterface("bcdfa6a42598be90a26393eccc189adf", 3) != null) {
            ASMUtils.getInterface("bcdfa6a42598be90a26393eccc189adf", 3).accessFunc(3, new Object[]{activity, busModel}, this);
            return;
        }
        if (coverDialog != null) {
            coverDialog.dismissSelf();
        }

        // When isbShowCover() is false, the previous cover is only dismissed and nothing new is
        // shown. The field still refers to the dismissed dialog until hideCoverProgress clears it.
        if (busModel.isbShowCover()) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS, "");
            builder.setBackable(false).setSpaceable(false);
            builder.setDialogContext(busModel.getProcessText());
            // The cancelable case leaves the builder's business-cancelable setting at its default;
            // the other case sets it to false explicitly.
            if (busModel.isbIsCancleable()) {
                coverDialog = (CtripProcessDialogFragmentV2) CtripDialogManager.showDialogFragment(activity.getSupportFragmentManager(), builder.creat(), null, activity);
            } else {
                coverDialog = (CtripProcessDialogFragmentV2) CtripDialogManager.showDialogFragment(activity.getSupportFragmentManager(), builder.setBussinessCancleable(false).creat(), null, activity);
            }
        }
    }

    /**
     * Dismisses and clears the cover dialog; calling it again does nothing.
     */
    public void hideCoverProgress() {
        if (ASMUtils.getInterface("bcdfa6a42598be90a26393eccc189adf", 4) != null) {
            ASMUtils.getInterface("bcdfa6a42598be90a26393eccc189adf", 4).accessFunc(4, new Object[0], this);
            return;
        }

        if (coverDialog != null) {
            coverDialog.dismissSelf();
            coverDialog = null;
        }
    }

}
