// Stand-in for the app's ctrip.android.pay.bus.PayPublicProxy (not available here): the payment
// module's public screens. The refund widget is the payment module's own screen, which is not here;
// the request is noted in the log and nothing is shown.
package ctrip.android.pay.bus;

import android.app.Activity;
import android.util.Log;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.pay.bus.widget.IOnReundCallback;

public class PayPublicProxy {

    public static void showRefundWidget(Activity activity, String param, IOnReundCallback callback) {
        Log.i("PayPublicProxy", "refund widget asked for: " + param);
    }

    public static void showRefundWidget(Activity activity, String param, CtripFragmentExchangeController.IFragmentOnKeyDown onKeyDown) {
        Log.i("PayPublicProxy", "refund widget asked for: " + param);
    }
}
