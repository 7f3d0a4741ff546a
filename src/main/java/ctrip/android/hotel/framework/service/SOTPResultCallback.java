/*
 * Callback type that receives a HotelSOTPResult; HotelServiceFactory returns its adapters as this
 * type.
 */
package ctrip.android.hotel.framework.service;

import ctrip.android.hotel.framework.sotp.HotelSOTPResult;

public interface SOTPResultCallback {
    void onResult(HotelSOTPResult result);
}
