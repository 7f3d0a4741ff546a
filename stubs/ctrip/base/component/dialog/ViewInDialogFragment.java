// Stand-in for the app's ctrip.base.component.dialog.ViewInDialogFragment (not available here): a
// view shown in a CtripBaseDialogFragment, which is told its dialog so it can close it.
package ctrip.base.component.dialog;

public interface ViewInDialogFragment {
    void setBaseDialogFragment(CtripBaseDialogFragment dialogFragment);

    void removeFragment();
}
