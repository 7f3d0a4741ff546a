// Stand-in for the app's ctrip.base.component.dialog.CtripProcessDialogFragmentV2 (not available
// here): the app's progress note while a business runs.
package ctrip.base.component.dialog;

public class CtripProcessDialogFragmentV2 extends CtripBaseDialogFragmentV2 {
}
