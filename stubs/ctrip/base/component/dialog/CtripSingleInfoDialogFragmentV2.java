// Stand-in for the app's ctrip.base.component.dialog.CtripSingleInfoDialogFragmentV2 (not
// available here): the app's one-button dialog.
package ctrip.base.component.dialog;

import android.os.Bundle;

public class CtripSingleInfoDialogFragmentV2 extends CtripBaseDialogFragmentV2 {

    /** the dialog of the model builder in the bundle (CtripDialogManager.DIALOG_MODEL_KEY) */
    public static CtripSingleInfoDialogFragmentV2 getInstance(Bundle bundle) {
        CtripSingleInfoDialogFragmentV2 fragment = new CtripSingleInfoDialogFragmentV2();
        fragment.setArguments(bundle);
        return fragment;
    }
}
