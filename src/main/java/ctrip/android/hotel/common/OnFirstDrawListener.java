/*
 * Declares a single no-argument callback, onFirsDrawFinish, that implementers supply.
 */
package ctrip.android.hotel.common;

public interface OnFirstDrawListener {

  void onFirsDrawFinish();

}
