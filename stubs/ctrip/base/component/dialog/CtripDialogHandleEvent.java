// Stand-in for the app's ctrip.base.component.dialog.CtripDialogHandleEvent (not available here):
// the work one button (or the cancel) of a dialog does.
package ctrip.base.component.dialog;

public interface CtripDialogHandleEvent {
    void callBack();
}
