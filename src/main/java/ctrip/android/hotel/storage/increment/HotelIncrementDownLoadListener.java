/*
 * Callback contract for one increment file download: onDownloadSuccess receives the response, an
 * error object, a download success flag and a trace to fill in, while onDownloadFailed receives
 * the HTTP error.
 */
package ctrip.android.hotel.storage.increment;

import ctrip.android.hotel.contract.model.HotelDownloadableTrace;
import ctrip.android.hotel.framework.increment.HotelDataIncrementError;
import ctrip.android.httpv2.CTHTTPError;
import ctrip.android.httpv2.CTHTTPResponse;

/**
 * Description:Increment callback
 */
public interface HotelIncrementDownLoadListener {
    
    void onDownloadSuccess(CTHTTPResponse httpResponse, HotelDataIncrementError hotelError, boolean downloadSuccess, HotelDownloadableTrace trace);
    
    void onDownloadFailed(CTHTTPError httpError, HotelDataIncrementError hotelError);
}
