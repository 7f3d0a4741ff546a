/*
 * Generic callback contract whose success and failure handlers both receive a result typed T.
 */
package ctrip.android.hotel.common.interf;

/**
 * 回调的接口
 *
 */
public interface SyncCallBackT<T> {

    public void sycnSuccess(T result);
    public void sycnFail(T result);
}
