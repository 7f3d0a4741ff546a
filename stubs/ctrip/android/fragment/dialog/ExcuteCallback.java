// Stand-in for the app's ctrip.android.fragment.dialog.ExcuteCallback (not available here): the
// work one button of a dialog does; it fills a CtripDialogCallBackContainer slot.
package ctrip.android.fragment.dialog;

import ctrip.base.component.dialog.CtripDialogHandleEvent;

public interface ExcuteCallback extends CtripDialogHandleEvent {
}
