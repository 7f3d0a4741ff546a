/*
 * Callback for one increment download: success gets the response, error, a success flag and trace;
 * failure gets exception and error.
 */
package ctrip.android.hotel.view.UI.increment;

import ctrip.android.hotel.model.model.HotelDownloadableTrace;

import okhttp3.Response;

/**
 * Description : 酒店数据更新下载结果的回调结果
 */

public interface HotelIncrementDownLoadListener {
     void onDownloadSuccess(Response response, HotelDataIncrementError error, boolean isSuccess, HotelDownloadableTrace trace);
     void onDownloadFailed(Exception e, HotelDataIncrementError error);
}
