/*
 * Downloads a hotel city data zip over HTTP GET, checks its MD5 against the expected value, writes
 * it under the increment download directory, and reports the result with a timing trace to a
 * listener. getInstance creates one shared instance on first use. downLoadIncrementFile sends the
 * request from a ThreadPool task and, once a response arrives, moves the file work back onto
 * ThreadPool. After a response, every outcome is reported through onDownloadSuccess, with an error
 * kind and a success flag; transport errors go to onDownloadFailed. Null data, an invalid url or a
 * null response end without any callback. Each method and callback first defers to an ASMUtils
 * handler when one is registered.
 */
package ctrip.android.hotel.storage.increment;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.android.hotel.contract.model.HotelDownloadableData;
import ctrip.android.hotel.contract.model.HotelDownloadableTrace;
import ctrip.android.hotel.framework.increment.HotelDataIncrementError;
import ctrip.android.hotel.framework.increment.HotelIncrementConfig;
import ctrip.android.hotel.framework.increment.HotelIncrementFileUtils;
import ctrip.android.hotel.framework.utils.HotelIncrementUtils;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.httpv2.CTHTTPCallback;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPError;
import ctrip.android.httpv2.CTHTTPRequest;
import ctrip.android.httpv2.CTHTTPResponse;
import ctrip.foundation.util.StringUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

public class HotelInCrementDownloadManger {
    /**
     * Private so that getInstance is the only way to obtain the instance.
     */
    private HotelInCrementDownloadManger() {
    }

    //创建单例
    private static HotelInCrementDownloadManger instance = null;


    public static HotelInCrementDownloadManger getInstance() {
        if (ASMUtils.getInterface("5e1f828ebee1489abcfb74d15c2a85e3", 1) != null)
            return (HotelInCrementDownloadManger) ASMUtils.getInterface("5e1f828ebee1489abcfb74d15c2a85e3", 1).accessFunc(1, new Object[0], null);

        // The instance is created on the first call and the same object is returned on every later
        // call.
        if (instance == null) {
            instance = new HotelInCrementDownloadManger();
        }
        return instance;
    }

    /**
     * SDK下载文件接口
     *
     * @param downloadableData       下载的实体类
     * @param sotaParmas             可以为空
     * @param hotelIncrementDownLoadListener 下载回调监听
     */
    public void downLoadIncrementFile(final HotelDownloadableData downloadableData, final Map sotaParmas, final HotelIncrementDownLoadListener hotelIncrementDownLoadListener) {
        // A registered handler for index 2 receives all three arguments, and the method returns
        // without starting the download.
        if (ASMUtils.getInterface("5e1f828ebee1489abcfb74d15c2a85e3", 2) != null) {
            ASMUtils.getInterface("5e1f828ebee1489abcfb74d15c2a85e3", 2).accessFunc(2, new Object[]{downloadableData, sotaParmas, hotelIncrementDownLoadListener}, this);
            return;
        }
        // The whole download runs on a ThreadPool task, so the caller returns immediately and
        // results arrive only through the listener.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("94b15e83d93705b66710780ad64089df", 1) != null) {
                    ASMUtils.getInterface("94b15e83d93705b66710780ad64089df", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                // Null data ends the task with no listener call.
                if (downloadableData == null) {
                    return;
                }
                String md5 = downloadableData.md5;
                int type = downloadableData.type;
                String url = downloadableData.url;
                System.currentTimeMillis();
                // startTime is the reference point for downloadDuration. For example, if the
                // request starts at 1000 ms and the file task begins at 3500 ms, the trace records
                // 2500.
                long startTime = System.currentTimeMillis();
                // An invalid url ends the task with no listener call.
                if (!HotelIncrementUtils.isValidUrl(url)) return;
                // The body is requested as raw bytes with a 120000 ms (two minute) timeout.
                CTHTTPRequest buildHTTPRequest = CTHTTPRequest.buildHTTPRequest(url, null, byte[].class).method(CTHTTPRequest.HTTPMethod.GET).timeout(120000L);
                CTHTTPClient.getInstance().sendRequest(buildHTTPRequest, new CTHTTPCallback<byte[]>() {
                    @Override
                    public void onResponse(CTHTTPResponse<byte[]> response) {
                        if (ASMUtils.getInterface("a20048cef8a3d89afeda6bb56770f1c3", 1) != null) {
                            ASMUtils.getInterface("a20048cef8a3d89afeda6bb56770f1c3", 1).accessFunc(1, new Object[]{response}, this);
                            return;
                        }
                        // A null response produces no callback at all.
                        if (response == null) return;
                        HotelLogUtil.e("downLoadIncrementFile", Thread.currentThread().getName() + ":" + Thread.currentThread().getId());
                        // File creation, hashing and writing are moved off the HTTP callback
                        // thread onto ThreadPool.
                        ThreadPool.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                if (ASMUtils.getInterface("0f611657f4e810c49906ac3547c482ad", 1) != null) {
                                    ASMUtils.getInterface("0f611657f4e810c49906ac3547c482ad", 1).accessFunc(1, new Object[0], this);
                                    return;
                                }
                                // This holds a timestamp, not a duration; it is subtracted from
                                // startTime when each trace is built.
                                long downloadDuration = System.currentTimeMillis();
                                HotelDataIncrementError cacheType = HotelDataIncrementError.HotelDataIncrementError;
                                String SDPath = HotelIncrementConfig.INCREMENT_DATA_DOWNLOAD_DIR.getAbsolutePath();
                                HotelIncrementFileUtils.createDir(SDPath);
                                String cacheName;
                                // Only type 2 maps to hotel_city_data and type 3 to
                                // hotel_oversea_city_data, giving for example
                                // <dir>/hotel_city_data.zip; any other type leaves the name empty.
                                if (type == 2) {
                                    cacheName = "hotel_city_data";
                                } else if (type == 3) {
                                    cacheName = "hotel_oversea_city_data";
                                } else {
                                    cacheName = "";
                                }
                                // An unknown type is still reported through onDownloadSuccess, but
                                // with the unknown-error kind and the flag false, and nothing is
                                // written.
                                if (StringUtil.emptyOrNull(cacheName)) {
                                    if (hotelIncrementDownLoadListener != null) {
                                        cacheType = HotelDataIncrementError.HotelDataIncrementUnKnowError;

                                        HotelDownloadableTrace trace = HotelIncrementUtils.createDownloadableTrace(downloadableData, cacheType);
                                        trace.downloadDuration = downloadDuration - startTime;
                                        hotelIncrementDownLoadListener.onDownloadSuccess(response, cacheType, false, trace);
                                    }
                                    return;
                                }
                                String fileName = SDPath + File.separator + cacheName + ".zip";
                                BufferedOutputStream bos = null;
                                try {
                                    File temporaryFile = HotelIncrementFileUtils.createFile(fileName);

                                    byte[] newFileContentBytes = null;
                                    if (response.responseBean != null) {
                                        newFileContentBytes = response.responseBean;
                                    }
                                    // An empty or missing body leaves the hash as an empty string,
                                    // so any non-empty expected md5 counts as a mismatch.
                                    String tempFileMd5 = "";
                                    if (newFileContentBytes != null && newFileContentBytes.length > 0) {
                                        tempFileMd5 = HotelIncrementFileUtils.getMD5(newFileContentBytes);
                                    }
                                    // An empty expected md5 skips the check. Otherwise the hex
                                    // strings are compared case-insensitively, and a mismatch
                                    // reports the MD5 failure kind with the flag false and writes
                                    // nothing.
                                    if (!StringUtil.emptyOrNull(md5) && !md5.equalsIgnoreCase(tempFileMd5)) {
                                        if (hotelIncrementDownLoadListener != null) {
                                            cacheType = HotelDataIncrementError.HotelDataCacheErrorTypeMD5Fail;

                                            HotelDownloadableTrace trace = HotelIncrementUtils.createDownloadableTrace(downloadableData, cacheType);
                                            trace.downloadDuration = downloadDuration - startTime;
                                            hotelIncrementDownLoadListener.onDownloadSuccess(response, cacheType, false, trace);
                                        }
                                        return;
                                    }
                                    // When the file could not be created or the body is empty, no
                                    // write happens and no listener call is made.
                                    if (temporaryFile != null) {
                                        if (newFileContentBytes != null && newFileContentBytes.length > 0) {
                                            long writeStartTime = System.currentTimeMillis();
                                            // applyDuration measures only the write, from
                                            // writeStartTime to after close.
                                            bos = new BufferedOutputStream(new FileOutputStream(temporaryFile));
                                            bos.write(newFileContentBytes);
                                            bos.flush();
                                            bos.close();
                                            long applyDuration = System.currentTimeMillis();
                                            // A successful write is reported with the
                                            // HotelDataIncrementError kind and the flag true,
                                            // carrying both durations.
                                            HotelDataIncrementError errorType = HotelDataIncrementError.HotelDataIncrementError;

                                            HotelDownloadableTrace trace = HotelIncrementUtils.createDownloadableTrace(downloadableData, errorType);

                                            trace.downloadDuration = downloadDuration - startTime;
                                            trace.applyDuration = applyDuration - writeStartTime;
                                            if (hotelIncrementDownLoadListener != null) {
                                                hotelIncrementDownLoadListener.onDownloadSuccess(response, errorType, true, trace);
                                            }
                                            System.currentTimeMillis();
                                        }
                                    }

                                } catch (Exception e) {
                                    // The stream is closed on failure, and any error from that
                                    // close is ignored so that the listener is still notified.
                                    if (bos != null) {
                                        try {
                                            bos.close();
                                        } catch (IOException e1) {
                                        }
                                    }
                                    // Any exception from file creation, hashing or writing is
                                    // reported as the write/move failure kind with the flag false.
                                    // This trace gets no durations assigned.
                                    HotelDataIncrementError cacheError = HotelDataIncrementError.HotelDataCacheErrorTypeWriteMoveTempFail;

                                    HotelDownloadableTrace trace = HotelIncrementUtils.createDownloadableTrace(downloadableData, cacheError);

                                    if (hotelIncrementDownLoadListener != null) {
                                        hotelIncrementDownLoadListener.onDownloadSuccess(response, cacheError, false, trace);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(CTHTTPError error) {
                        if (ASMUtils.getInterface("a20048cef8a3d89afeda6bb56770f1c3", 2) != null) {
                            ASMUtils.getInterface("a20048cef8a3d89afeda6bb56770f1c3", 2).accessFunc(2, new Object[]{error}, this);
                            return;
                        }
                        // Transport errors skip all file handling and reach the listener only
                        // through onDownloadFailed, with the download-fail kind.
                        HotelDataIncrementError cacheError = HotelDataIncrementError.HotelDataCacheErrorTypeDownloadFail;
                        if (hotelIncrementDownLoadListener != null) {
                            hotelIncrementDownLoadListener.onDownloadFailed(error, cacheError);
                        }
                    }
                });
            }
        });

    }
}
