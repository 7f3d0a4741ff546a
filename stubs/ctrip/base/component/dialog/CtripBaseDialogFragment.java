// Stand-in for the app's ctrip.base.component.dialog.CtripBaseDialogFragment (not available here):
// the older base of the app's dialog fragments.
package ctrip.base.component.dialog;

import androidx.fragment.app.DialogFragment;

public class CtripBaseDialogFragment extends DialogFragment {
}
