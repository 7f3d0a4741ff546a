// Stand-in for the app's ctrip.android.pay.bus.initpay.IOnPayCallBack (not available here): the
// outcome of a fast payment, as JSON {"resultcode": "..."}: 0 paid, 1 failed, 2 pending, -1 not
// paid (the user left the payment).
package ctrip.android.pay.bus.initpay;

import android.app.Activity;

public interface IOnPayCallBack {
    /** returns whether the result was handled */
    boolean onResult(Activity activity, String result);
}
