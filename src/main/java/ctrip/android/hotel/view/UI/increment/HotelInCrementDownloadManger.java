/*
 * Downloads one increment data archive over HTTP, checks its MD5 against the expected value and
 * writes it as a zip file in the increment download directory. downLoadIncrementFile starts an
 * asynchronous GET with a 120 * 1000 ms (two-minute) timeout. The response callback picks a zip
 * name from the data type, verifies the body, writes it and reports a HotelDataIncrementError plus
 * a timing trace to the listener. HTTP-level failures go to onDownloadFailed instead, and the
 * singleton keeps no state of its own between calls.
 */
package ctrip.android.hotel.view.UI.increment;

import ctrip.android.hotel.model.model.HotelDownloadableData;
import ctrip.android.hotel.model.model.HotelDownloadableTrace;
import ctrip.android.http.CtripHTTPCallbackV2;
import ctrip.android.http.CtripHTTPClientV2;
import ctrip.android.http.CtripHttpFailure;
import ctrip.android.http.CtripHttpResponse;
import ctrip.foundation.util.StringUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class HotelInCrementDownloadManger {

    /**
     * HotelInCrementDownloadManger Instance
     */
    private static HotelInCrementDownloadManger instance;

    private HotelInCrementDownloadManger() {
    }

    /**
     * get single instance of this class
     *
     * @return HotelInCrementDownloadManger
     */
    public static HotelInCrementDownloadManger getInstance() {
        // Created lazily on first call; the class has no per-instance state.
        if (instance == null) {
            instance = new HotelInCrementDownloadManger();
        }

        return instance;
    }

    /**
     * begin download file operation, the result is reported through
     * HotelIncrementDownLoadListener from an asynchronous HTTP callback
     *
     * @param downloadableData url and md5 message contained object
     * @param headerMap        map passed to the HTTP request
     * @param downLoadListener download listener object `HotelIncrementDownLoadListener`
     */
    public void downLoadIncrementFile(final HotelDownloadableData downloadableData,
                                      Map headerMap, final HotelIncrementDownLoadListener downLoadListener) {

        // Null data returns without any listener call.
        if (downloadableData == null) {
            return;
        }

        final String md5key = downloadableData.md5;
        final int cacheType = downloadableData.type;
        String url = downloadableData.url;

        System.currentTimeMillis();
        // Start point of downloadDuration, which runs until onResponse begins and so excludes the
        // file write.
        final long startDate = System.currentTimeMillis();

        // When the url fails this check nothing is requested and the listener is never called.
        if (HotelIncrementUtils.isValidUrl(url)) {
            CtripHTTPClientV2.getInstance().asyncGetWithTimeout(url, headerMap,
                    new CtripHTTPCallbackV2() {
                        @Override
                        public void onResponse(CtripHttpResponse response)
                                throws IOException {

                            long endDate = System.currentTimeMillis();
                            long applyDate;

                            HotelDataIncrementError errorType = HotelDataIncrementError.HotelDataIncrementError;

                            // The target directory must exist before the zip file is created
                            // inside it.
                            String mDestDirPath = HotelIncrementConfig.INCREMENT_DATA_DOWNLOAD_DIR.getAbsolutePath();
                            HotelIncrementFileUtils.createDir(mDestDirPath);

                            String downloadZipName = "";
                            // Types 1, 2 and 3 map to fixed zip names, so a later download of the
                            // same type writes to the same path and FileOutputStream replaces the
                            // old content. Any other type leaves the name empty and is reported as
                            // an unknown error.
                            if (cacheType == 1) {
                                downloadZipName = "hotel_business_data";
                            } else if (cacheType == 2) {
                                downloadZipName = "hotel_city_data";
                            } else if (cacheType == 3) {
                                downloadZipName = "hotel_oversea_city_data";
                            }

                            if (StringUtil.emptyOrNull(downloadZipName)) {
                                if (downLoadListener != null) {
                                    errorType = HotelDataIncrementError.HotelDataIncrementUnKnowError;

                                    HotelDownloadableTrace downloadableTrace = HotelIncrementUtils.createDownloadableTrace(downloadableData, errorType);

                                    downloadableTrace.downloadDuration = endDate - startDate;

                                    // Every outcome of onResponse, failures included, goes through
                                    // onDownloadSuccess with its own success flag. Only an
                                    // HTTP failure uses onDownloadFailed.
                                    downLoadListener.onDownloadSuccess(response.getResponse(), errorType, false, downloadableTrace);
                                }
                            } else {
                                BufferedOutputStream out = null;
                                try {

                                    File newFile = HotelIncrementFileUtils.createFile(mDestDirPath + File.separator + downloadZipName + ".zip");

                                    // The whole body is read into memory so it can be hashed
                                    // before anything is written.
                                    ResponseBody respBodys = response.getResponse().body();
                                    byte[] respBytes = null;

                                    if (respBodys != null) {
                                        respBytes = respBodys.bytes();
                                    }

                                    // A missing or empty body keeps this empty, which can never
                                    // equal a non-empty expected md5.
                                    String newZipMD5 = "";
                                    if (respBytes != null && respBytes.length > 0) {
                                        newZipMD5 = HotelIncrementFileUtils.getMD5(respBytes);
                                    }

                                    // An empty expected md5 counts as a mismatch, so data without
                                    // a checksum is never written; the hex comparison ignores
                                    // case.
                                    if (StringUtil.emptyOrNull(md5key) || !md5key.equalsIgnoreCase(newZipMD5)) {
                                        if (downLoadListener != null) {
                                            errorType = HotelDataIncrementError.HotelDataCacheErrorTypeMD5Fail;

                                            HotelDownloadableTrace downloadableTrace = HotelIncrementUtils.createDownloadableTrace(downloadableData, errorType);

                                            downloadableTrace.downloadDuration = endDate - startDate;

                                            downLoadListener.onDownloadSuccess(response.getResponse(), errorType, false, downloadableTrace);
                                        }
                                    } else if (newFile != null && respBytes != null && respBytes.length > 0) {
                                        // applyDuration covers only writing the bytes to disk.
                                        applyDate = System.currentTimeMillis();
                                        out = new BufferedOutputStream(new FileOutputStream(newFile));
                                        out.write(respBytes);
                                        out.flush();
                                        out.close();
                                        long writeEndDate = System.currentTimeMillis();

                                        if (downLoadListener != null) {
                                            errorType = HotelDataIncrementError.HotelDataIncrementError;

                                            HotelDownloadableTrace downloadableTrace = HotelIncrementUtils.createDownloadableTrace(downloadableData, errorType);

                                            downloadableTrace.downloadDuration = endDate - startDate;
                                            downloadableTrace.applyDuration = writeEndDate - applyDate;

                                            // This is the only place where true is passed as the
                                            // success flag.
                                            downLoadListener.onDownloadSuccess(response.getResponse(), errorType, true, downloadableTrace);
                                        }

                                        System.currentTimeMillis();
                                    }
                                } catch (Exception e) {
                                    if (out != null) {
                                        out.close();
                                    }

                                    errorType = HotelDataIncrementError.HotelDataCacheErrorTypeWriteMoveTempFail;
                                    HotelDownloadableTrace downloadableTrace = HotelIncrementUtils.createDownloadableTrace(downloadableData, errorType);
                                    if (downLoadListener != null) {
                                        downLoadListener.onDownloadSuccess(response.getResponse(), errorType, false, downloadableTrace);
                                    }
                                }
                            }

                        }

                        @Override
                        public void onFailure(CtripHttpFailure exception) {
                            // This path passes neither a response nor a trace.
                            HotelDataIncrementError errorType = HotelDataIncrementError.HotelDataCacheErrorTypeDownloadFail;
                            if (downLoadListener != null) {
                                downLoadListener.onDownloadFailed(null, errorType);
                            }
                        }
                    }, 120 * 1000);
        }
    }

}
