// Stand-in for the app's ctrip.android.fragment.CtripBaseFragmentV2 (not available here): the base
// of the app's older fragments, on the app's fragment base. A fragment that opens a traveller list
// or a dialog answers them by tag: getPersonCallBackByTag, getDialogCallBackByTag (none by default).
package ctrip.android.fragment;

import ctrip.android.fragment.dialog.CtripDialogFragmentCallBack;
import ctrip.base.component.CtripBaseFragment;
import ctrip.base.logical.component.commonview.person.OnPersonOperateInterface;

public class CtripBaseFragmentV2 extends CtripBaseFragment {

    /** the answer to the traveller list opened under the tag; null for none */
    public OnPersonOperateInterface getPersonCallBackByTag(String tag) {
        return null;
    }

    /** the answer to the buttons of the dialog of the tag; null for none */
    public CtripDialogFragmentCallBack getDialogCallBackByTag(String tag) {
        return null;
    }
}
