/*
 * Generic callback with typed results for success and failure.
 */
package ctrip.android.hotel.framework.sotp.callback;

public interface SyncCallBackT<T> {
    void sycnSuccess(T result);

    void sycnFail(T result);
}
