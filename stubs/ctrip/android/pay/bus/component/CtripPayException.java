// Stand-in for the app's ctrip.android.pay.bus.component.CtripPayException (not available here):
// a payment that cannot be started.
package ctrip.android.pay.bus.component;

public class CtripPayException extends Exception {
    public CtripPayException(String message) {
        super(message);
    }
}
