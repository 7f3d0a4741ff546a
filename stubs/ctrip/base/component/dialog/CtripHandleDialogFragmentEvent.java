// Stand-in for the app's ctrip.base.component.dialog.CtripHandleDialogFragmentEvent (not available
// here): a screen's answer to the buttons of a two-button dialog, by the dialog's tag.
package ctrip.base.component.dialog;

import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;

public interface CtripHandleDialogFragmentEvent extends CtripExcuteDialogFragmentCallBack {
}
