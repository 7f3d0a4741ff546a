// Stand-in for the app's ctrip.android.activity.model.CtripDialogType (not available here): the
// kinds of the app's dialogs: one button, two buttons, a view of the screen's own, a progress note.
package ctrip.android.activity.model;

public enum CtripDialogType {
    SINGLE,
    EXCUTE,
    CUSTOMER,
    PROGRESS
}
