// Stand-in for the app's ctrip.android.pay.bus.initpay.ICtripPayCallBack (not available here): the
// outcome of a payment started with CtripPayProxy.initPay.
package ctrip.android.pay.bus.initpay;

import android.app.Activity;
import android.os.Bundle;

public interface ICtripPayCallBack {
    void ctripPaySuccess(Activity payView, Bundle payBundle);

    /** returns whether the failure was handled */
    boolean ctripPayFailed(Activity payView, Bundle payBundle, int errorCode, String errorMessage);

    void ctripPayCancel(Activity payView, int requestCode);

    void thirdPaySuccess(Activity payView, Bundle payBundle);

    void thirdPayFail(Activity payView, Bundle payBundle);

    void thirdPayCancel(Activity payView, Bundle payBundle);
}
