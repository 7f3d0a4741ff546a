// Stand-in for the app's ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack (not
// available here): hands a CUSTOMER dialog the screen's own view for the dialog's tag.
package ctrip.android.fragment.dialog;

import android.view.View;

public interface CtripCustomerFragmentCallBack {
    View getCustomerView(String tag);
}
