// Stand-in for the app's ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack (not
// available here): a screen's answer to the button of a one-button dialog, by the dialog's tag.
package ctrip.android.fragment.dialog;

public interface CtripSingleDialogFragmentCallBack {
    void onSingleBtnClick(String tag);
}
