// Stand-in for the app's ctrip.base.component.dialog.CtripBaseDialogFragmentV2 (not available
// here): the app's dialog as a dialog fragment. It shows the dialog model given by CtripDialogManager, or the one in its
// arguments (CtripDialogManager.DIALOG_MODEL_KEY); its buttons call the screen back and close it.
package ctrip.base.component.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;

public class CtripBaseDialogFragmentV2 extends DialogFragment {

    private CtripDialogManager.DialogContent dialogContent;

    public void setDialogContent(CtripDialogManager.DialogContent dialogContent) {
        this.dialogContent = dialogContent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (dialogContent == null && getArguments() != null) {
            Object builder = getArguments().getSerializable(CtripDialogManager.DIALOG_MODEL_KEY);
            if (builder instanceof CtripDialogExchangeModel.CtripDialogExchangeModelBuilder) {
                dialogContent = new CtripDialogManager.DialogContent(
                        ((CtripDialogExchangeModel.CtripDialogExchangeModelBuilder) builder).creat(), null, null, null);
            }
        }
        if (dialogContent != null) {
            dialogContent.attach(getTargetFragment(), getActivity(), new Runnable() {
                @Override
                public void run() {
                    dismissSelf();
                }
            });
            setCancelable(dialogContent.getModel().isBackable());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return dialogContent == null ? null : dialogContent.createView(inflater.getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && dialogContent != null) {
            getDialog().setCanceledOnTouchOutside(dialogContent.getModel().isSpaceable());
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (dialogContent != null) {
            dialogContent.onCancel();
        }
    }

    /** closes the dialog, also after the screen's state was saved */
    public void dismissSelf() {
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }
}
