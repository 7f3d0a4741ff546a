// Stand-in for the app's ctrip.android.pay.bus.CtripPayProxy (not available here): starts the
// payment module's screens. There is no payment here: every payment ends unpaid (the user leaves
// the payment without paying) unless a test has called setNextPaymentPaid(true), which makes the
// next payment end paid. The outcome reaches the callback on the main thread after commit returns.
package ctrip.android.pay.bus;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import ctrip.android.pay.bus.component.CtripPayException;
import ctrip.android.pay.bus.initpay.ICtripPayCallBack;
import ctrip.android.pay.bus.initpay.IOnPayCallBack;

public class CtripPayProxy {
    private static boolean nextPaymentPaid;

    private final Bundle payBundle;
    private final ICtripPayCallBack payCallBack;
    private final IOnPayCallBack fastPayCallBack;
    private final int requestCode;

    private CtripPayProxy(Bundle payBundle, ICtripPayCallBack payCallBack, IOnPayCallBack fastPayCallBack, int requestCode) {
        this.payBundle = payBundle == null ? new Bundle() : payBundle;
        this.payCallBack = payCallBack;
        this.fastPayCallBack = fastPayCallBack;
        this.requestCode = requestCode;
    }

    /** a test's call: the next payment ends paid (true) or unpaid (false, as every payment does) */
    public static synchronized void setNextPaymentPaid(boolean paid) {
        nextPaymentPaid = paid;
    }

    private static synchronized boolean takePaid() {
        boolean paid = nextPaymentPaid;
        nextPaymentPaid = false;
        return paid;
    }

    /** a payment of an order described by the bundle's "order_..." values */
    public static CtripPayProxy initPay(Bundle payBundle, ICtripPayCallBack callBack) {
        return new CtripPayProxy(payBundle, callBack, null, 0);
    }

    /** a quick payment of the server's payment text payInfo */
    public static CtripPayProxy initFastPay(String payInfo, int requestCode, int payType, IOnPayCallBack callBack) {
        Bundle bundle = new Bundle();
        bundle.putString("pay_info", payInfo);
        bundle.putInt("pay_type", payType);
        return new CtripPayProxy(bundle, null, callBack, requestCode);
    }

    /** starts the payment from the activity */
    public void commit(final Activity activity) throws CtripPayException {
        if (activity == null) {
            throw new CtripPayException("no activity to start the payment from");
        }
        final boolean paid = takePaid();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (payCallBack != null) {
                    if (paid) {
                        payCallBack.ctripPaySuccess(activity, payBundle);
                    } else {
                        payCallBack.ctripPayCancel(activity, requestCode);
                    }
                }
                if (fastPayCallBack != null) {
                    fastPayCallBack.onResult(activity, paid ? "{\"resultcode\":\"0\"}" : "{\"resultcode\":\"-1\"}");
                }
            }
        });
    }
}
