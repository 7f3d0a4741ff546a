// Stand-in for the app's ctrip.android.fragment.dialog.CtripExcuteInfoDialogFragmentV2 (not
// available here): the app's two-button dialog.
package ctrip.android.fragment.dialog;

import android.os.Bundle;

import ctrip.base.component.dialog.CtripBaseDialogFragmentV2;

public class CtripExcuteInfoDialogFragmentV2 extends CtripBaseDialogFragmentV2 {

    /** the dialog of the model builder in the bundle (CtripDialogManager.DIALOG_MODEL_KEY) */
    public static CtripExcuteInfoDialogFragmentV2 getInstance(Bundle bundle) {
        CtripExcuteInfoDialogFragmentV2 fragment = new CtripExcuteInfoDialogFragmentV2();
        fragment.setArguments(bundle);
        return fragment;
    }
}
