// Stand-in for the app's ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack (not
// available here): a screen's answer to the buttons of a two-button dialog, by the dialog's tag.
package ctrip.android.fragment.dialog;

public interface CtripExcuteDialogFragmentCallBack {
    void onPositiveBtnClick(String tag);

    void onNegtiveBtnClick(String tag);
}
