/*
 * Abstract callback taking an untyped result on success or failure; overriding cancel is optional.
 */
package ctrip.android.hotel.framework.sotp.callback;

public abstract class SyncCallBack {
    public abstract void sycnSuccess(Object result);

    public abstract void sycnFail(Object result);

    public void sycnCancel(Object result) {
    }
}
