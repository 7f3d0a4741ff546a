/*
 * Callback pair reporting a failure object or a result object.
 */
package ctrip.android.hotel.common.interf;

public abstract interface SycnCallBack
{
  public abstract void sycnFail(Object error);
  
  public abstract void sycnSuccess(Object result);
}
