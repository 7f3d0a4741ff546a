// Stand-in for the app's ctrip.base.component.dialog.CtripDialogCallBackContainer (not available
// here): the work of each button of one dialog, given with the dialog in place of a screen's
// callbacks. An empty slot falls back to the screen's callback.
package ctrip.base.component.dialog;

public class CtripDialogCallBackContainer {
    public CtripDialogHandleEvent positiveClickCallBack;
    public CtripDialogHandleEvent negativeClickCallBack;
    public CtripDialogHandleEvent singleClickCallBack;
    /** run when the dialog is closed by the back key or a tap outside */
    public CtripDialogHandleEvent onCancelCallBack;
}
