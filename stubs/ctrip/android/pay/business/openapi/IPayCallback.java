// Stand-in for the app's ctrip.android.pay.business.openapi.IPayCallback (not available here): the
// outcome of a payment as JSON text.
package ctrip.android.pay.business.openapi;

public interface IPayCallback {
    void onCallback(String data);
}
