// Stand-in for the app's ctrip.android.pay.bus.widget.IOnReundCallback (not available here): told
// when the refund widget is done.
package ctrip.android.pay.bus.widget;

public interface IOnReundCallback {
    void onRefundCallback();
}
