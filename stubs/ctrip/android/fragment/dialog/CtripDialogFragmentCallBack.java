// Stand-in for the app's ctrip.android.fragment.dialog.CtripDialogFragmentCallBack (not available
// here): a screen's answer to a dialog's buttons, where it answers only the buttons it cares for.
package ctrip.android.fragment.dialog;

public abstract class CtripDialogFragmentCallBack implements CtripExcuteDialogFragmentCallBack {

    @Override
    public void onPositiveBtnClick(String tag) {
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
    }
}
