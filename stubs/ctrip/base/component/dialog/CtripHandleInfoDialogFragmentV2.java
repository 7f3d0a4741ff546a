// Stand-in for the app's ctrip.base.component.dialog.CtripHandleInfoDialogFragmentV2 (not
// available here): the app's two-button dialog.
package ctrip.base.component.dialog;

import android.os.Bundle;

public class CtripHandleInfoDialogFragmentV2 extends CtripBaseDialogFragmentV2 {

    /** the dialog of the model builder in the bundle (CtripDialogManager.DIALOG_MODEL_KEY) */
    public static CtripHandleInfoDialogFragmentV2 getInstance(Bundle bundle) {
        CtripHandleInfoDialogFragmentV2 fragment = new CtripHandleInfoDialogFragmentV2();
        fragment.setArguments(bundle);
        return fragment;
    }
}
