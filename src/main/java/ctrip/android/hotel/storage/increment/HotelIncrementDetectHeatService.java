/*
 * Sends an increment-detect request built from a list of downloadable entries and, when the
 * response arrives, downloads each returned entry that has a URL. One request wrapper instance
 * builds the request and also interprets the reply, which yields the list passed to
 * downloadIncrementFiles. For each finished download, the listener unzips the archive into the
 * work directory and reads the data file. It then hands the text to the city parser chosen by the
 * entry type, records the entry when every step succeeded, and reports timings and errors through
 * trace calls. Only types 2 and 3 are processed; other types return before unzipping.
 */
package ctrip.android.hotel.storage.increment;

import android.util.Log;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.HotelDownloadableData;
import ctrip.android.hotel.contract.model.HotelDownloadableTrace;
import ctrip.android.hotel.framework.increment.HotelDataIncrementError;
import ctrip.android.hotel.framework.increment.HotelIncrementConfig;
import ctrip.android.hotel.framework.increment.HotelIncrementFileUtils;
import ctrip.android.hotel.framework.increment.citydata.CityDataSource;
import ctrip.android.hotel.framework.increment.citydata.HotelOverseaCityIncrementParser;
import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.android.hotel.framework.utils.HotelIncrementUtils;
import ctrip.android.hotel.sender.service.business.increment.HotelIncrementDetectRequestWrapper;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.httpv2.CTHTTPError;
import ctrip.android.httpv2.CTHTTPResponse;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Build an instance with the entries to check, then call sendDetectHotelIncrementService to start
 * the request and download round trip.
 */
public class HotelIncrementDetectHeatService {
    private static final String LOG_TAG = HotelIncrementDetectHeatService.class.getSimpleName();

    /**
     * These are the entries sent in the detect request; the empty list created here is replaced by
     * whatever the constructor receives.
     */
    private ArrayList<HotelDownloadableData> downloadableDataList = new ArrayList<>(5);

    public HotelIncrementDetectHeatService(ArrayList<HotelDownloadableData> downloadableDataList) {
        this.downloadableDataList = downloadableDataList;
    }

    public void sendDetectHotelIncrementService(){
        // When a delegate interface is registered under this key and index, the call is routed to
        // it and the local body is skipped. Each callback and method below opens with the same
        // guard, each with its own key and index.
        if (ASMUtils.getInterface("f5f7e89e2141c0b9edb8076e49f611f3", 1) != null) {
            ASMUtils.getInterface("f5f7e89e2141c0b9edb8076e49f611f3", 1).accessFunc(1, new Object[0], this);
            return;
        }
        // It is final so the anonymous callback can use it; the callback reuses this same instance
        // to handle the response and then to fetch the download list.
        final HotelIncrementDetectRequestWrapper requestWrapper = new HotelIncrementDetectRequestWrapper(downloadableDataList);
        HotelClientCommunicationUtils.requestSOTPRequest(requestWrapper.buildRequest(), new HotelServiceUICallBack() {
            @Override
            public void bussinessStar(HotelSOTPResult responseCallback) {
                // When the request starts, nothing happens locally; only a registered delegate
                // reacts.
                if (ASMUtils.getInterface("737c6035918688cf151a83af87281d64", 1) != null) {
                    ASMUtils.getInterface("737c6035918688cf151a83af87281d64", 1).accessFunc(1, new Object[]{responseCallback}, this);
                }
            }

            @Override
            public void bussinessSuccess(HotelSOTPResult responseCallback) {
                if (ASMUtils.getInterface("737c6035918688cf151a83af87281d64", 2) != null) {
                    ASMUtils.getInterface("737c6035918688cf151a83af87281d64", 2).accessFunc(2, new Object[]{responseCallback}, this);
                } else if (responseCallback == null || responseCallback.responseEntity == null) {
                } else {
                    // A null result or null response entity falls into the empty branch above, so
                    // nothing is downloaded. Otherwise the wrapper processes the response bean
                    // first, and only then supplies the entries to download.
                    requestWrapper.handle(responseCallback.responseEntity.getResponseBean());
                    ArrayList<HotelDownloadableData> downloadList = requestWrapper.getDownloadableData();
                    // Any exception thrown while starting the downloads is logged with its stack
                    // trace instead of propagating out of the network callback.
                    try {
                        downloadIncrementFiles(downloadList);
                    } catch (Exception e) {
                        HotelLogUtil.e("downloadableDataFileTask", HotelLogUtil.getErrorStackTrace(e));
                    }
                }
            }

            @Override
            public void bussinessFail(HotelSOTPResult responseCallback) {
                if (ASMUtils.getInterface("737c6035918688cf151a83af87281d64", 3) != null) {
                    ASMUtils.getInterface("737c6035918688cf151a83af87281d64", 3).accessFunc(3, new Object[]{responseCallback}, this);
                } else if (responseCallback == null || responseCallback.responseEntity == null) {
                } else {
                    // A failure that carries a response entity passes its bean to the wrapper's
                    // failure handler; a null result is ignored.
                    requestWrapper.handleFail(responseCallback.responseEntity.getResponseBean());
                }
            }
        });
    }

    /**
     * Starts one download per entry through the shared download manager. Each listener captures
     * its own entry, so later steps can read its type and record it.
     */
    private void downloadIncrementFiles(final ArrayList<HotelDownloadableData> downloadList) {
        if (ASMUtils.getInterface("f5f7e89e2141c0b9edb8076e49f611f3", 2) != null) {
            ASMUtils.getInterface("f5f7e89e2141c0b9edb8076e49f611f3", 2).accessFunc(2, new Object[]{downloadList}, this);
            return;
        }

        final HotelInCrementDownloadManger downloadManger = HotelInCrementDownloadManger.getInstance();
        for (final HotelDownloadableData data : downloadList) {
            // An entry with a null or empty URL is skipped, so it gets no download and no trace.
            if (StringUtil.emptyOrNull(data.url)) {
                continue;
            }
            downloadManger.downLoadIncrementFile(data, null, new HotelIncrementDownLoadListener() {
                @Override
                public void onDownloadSuccess(CTHTTPResponse response, HotelDataIncrementError hotelError, boolean success, HotelDownloadableTrace trace) {
                    if (ASMUtils.getInterface("348e8b4843e28460c361eb416511bbb7", 1) != null) {
                        ASMUtils.getInterface("348e8b4843e28460c361eb416511bbb7", 1).accessFunc(1, new Object[]{response, hotelError, new Byte(success ? (byte) 1 : (byte) 0), trace}, this);
                        return;
                    }
                    Log.e(LOG_TAG, "callback on onDownloadSuccess");
                    // A completed callback whose success flag is false ends here, and this
                    // listener reports nothing for it.
                    if (!success) {
                        return;
                    }
                    HotelLogUtil.e("downLoadIncrementFile.parse", Thread.currentThread().getName() + ":" + Thread.currentThread().getId());
                    String targetDir = HotelIncrementConfig.INCREMENT_DATA_DOWNLOAD_DIR.getAbsolutePath();
                    String fileName = "";
                    // The entry type picks the archive base name: 2 maps to hotel_city_data and 3
                    // to hotel_oversea_city_data. Any other type leaves the name empty, and the
                    // check below returns.
                    if (data.type == 2) {
                        fileName = "hotel_city_data";
                    } else if (data.type == 3) {
                        fileName = "hotel_oversea_city_data";
                    }
                    if (StringUtil.emptyOrNull(fileName)) {
                        return;
                    }
                    String workDirectory = HotelIncrementConfig.INCREMENT_DATA_WORK_DIR.getAbsolutePath();
                    // The unzip time is added to trace.applyDuration, which accumulates the unzip,
                    // read and parse steps. For example, 40 ms unzipping, 5 ms reading and 30 ms
                    // parsing add 75. The retry unzip below is not timed.
                    long unzipStartTime = System.currentTimeMillis();
                    // For type 2 this is the download directory plus /hotel_city_data.zip,
                    // extracted into the work directory.
                    String targetFilePath = targetDir + File.separator + fileName + ".zip";
                    boolean isSuccess = HotelIncrementFileUtils.unZipFile(targetFilePath, fileName, workDirectory);
                    long unzipEndTime = System.currentTimeMillis();
                    trace.applyDuration = trace.applyDuration + (unzipEndTime - unzipStartTime);
                    // A first unzip failure is reported at once under its own error code, before
                    // the retry runs.
                    if (!isSuccess) {
                        hotelError.code = HotelDataIncrementError.HotelDataCacheErrorTypeUnzipFailFirstTime.code;
                        hotelError.description = HotelDataIncrementError.HotelDataCacheErrorTypeUnzipFailFirstTime.description;
                        HotelIncrementFileUtils.senIncrementDataTraceService(trace, hotelError);
                    }
                    if (!isSuccess) {
                        // The retry passes the work directory with a trailing separator.
                        isSuccess = HotelIncrementFileUtils.unZipFile(targetFilePath, fileName, workDirectory + File.separator);
                    }
                    if (!isSuccess) {
                        // If the retry also fails, the second-failure code is reported and the
                        // method returns.
                        hotelError.code = HotelDataIncrementError.HotelDataCacheErrorTypeUnzipFailSecondTime.code;
                        hotelError.description = HotelDataIncrementError.HotelDataCacheErrorTypeUnzipFailSecondTime.description;
                        HotelIncrementFileUtils.senIncrementDataTraceService(trace, hotelError);
                        return;
                    }
                    long readFileStartTime = System.currentTimeMillis();
                    String jsonFileName = "";
                    // The extracted data file name follows the same type mapping:
                    // ctrip_hotel_city.data for 2 and ctrip_hotel_oversea_city.data for 3.
                    if (data.type == 2) {
                        jsonFileName = "ctrip_hotel_city.data";
                    } else if (data.type == 3) {
                        jsonFileName = "ctrip_hotel_oversea_city.data";
                    }
                    String jsonContent = HotelIncrementFileUtils.readFile(workDirectory + File.separator + jsonFileName);
                    long readFileEndTime = System.currentTimeMillis();
                    trace.applyDuration = trace.applyDuration + (((double) readFileEndTime) - ((double) readFileStartTime));
                    long parseJsonStartTime = System.currentTimeMillis();
                    boolean isParserSuccess = false;
                    int totalCount = 0;
                    // Empty content is reported as a no-data error but does not stop the method.
                    // The parser below still receives the text, and the final success check also
                    // tests for emptiness.
                    if (StringUtil.emptyOrNull(jsonContent)) {
                        hotelError.code = HotelDataIncrementError.HotelDataCacheErrorTypeNoDataError.code;
                        hotelError.description = HotelDataIncrementError.HotelDataCacheErrorTypeNoDataError.description;
                        HotelIncrementFileUtils.senIncrementDataTraceService(trace, hotelError);
                    }
                    // The parser singleton for the type parses the text and returns whether it
                    // succeeded. totalCount takes the size of its city list when that list is
                    // non-null, and otherwise stays 0.
                    if (data.type == 2) {
                        CityDataSource dataSource = CityDataSource.getInstance();
                        isParserSuccess = dataSource.parseJson(jsonContent);
                        if (dataSource.getCityList() != null) {
                            totalCount = dataSource.getCityList().size();
                        }
                    } else if (data.type == 3) {
                        HotelOverseaCityIncrementParser overseaCityDataSource = HotelOverseaCityIncrementParser.getInstance();
                        isParserSuccess = overseaCityDataSource.parseJson(jsonContent);
                        if (overseaCityDataSource.getCityList() != null) {
                            totalCount = overseaCityDataSource.getCityList().size();
                        }
                    }
                    long parseJsonEndTime = System.currentTimeMillis();
                    trace.applyDuration = trace.applyDuration + (((double) parseJsonEndTime) - ((double) parseJsonStartTime));
                    // A parse failure is reported with the JSON error code; the method then
                    // continues to the archive deletion below.
                    if (!isParserSuccess) {
                        hotelError.code = HotelDataIncrementError.HotelDataCacheErrorTypeJSONError.code;
                        hotelError.description = HotelDataIncrementError.HotelDataCacheErrorTypeJSONError.description;
                        HotelIncrementFileUtils.senIncrementDataTraceService(trace, hotelError);
                    }
                    // The entry is recorded, and success is reported with the parsed count,
                    // only when content is non-empty and parsed successfully.
                    if (isSuccess && isParserSuccess && !StringUtil.emptyOrNull(jsonContent)) {
                        HotelIncrementFileUtils.recordHotelDownloadableData(data);
                    }
                    if (isSuccess && isParserSuccess && !StringUtil.emptyOrNull(jsonContent)) {
                        // If the first unzip failed but the retry succeeded, hotelError still
                        // carries the first-failure code when this success trace is sent.
                        trace.success = true;
                        trace.totalCount = totalCount;
                        HotelIncrementFileUtils.senIncrementDataTraceService(trace, hotelError);
                    }
                    // The archive is deleted on every path that reaches here, whether or not
                    // parsing succeeded; paths that returned earlier skip this step.
                    HotelIncrementFileUtils.deleteFile(targetFilePath);
                }

                @Override
                public void onDownloadFailed(CTHTTPError httpError, HotelDataIncrementError hotelError) {
                    if (ASMUtils.getInterface("348e8b4843e28460c361eb416511bbb7", 2) != null) {
                        ASMUtils.getInterface("348e8b4843e28460c361eb416511bbb7", 2).accessFunc(2, new Object[]{httpError, hotelError}, this);
                        return;
                    }
                    // The exception's error code and message are appended straight onto the
                    // existing description with no separator. For example, a description D, code C
                    // and message M become DCM.
                    if (httpError != null && httpError.exception != null) {
                        Log.e(LOG_TAG, "callback on onDownloadFailed " + httpError.exception.getMessage());
                        hotelError.description = hotelError.description + httpError.exception.errorCode + httpError.exception.getMessage();
                    }
                    // A trace is built from the captured entry and the error, then sent, so a
                    // failed download is reported even when httpError or its exception is null.
                    HotelIncrementFileUtils.senIncrementDataTraceService(HotelIncrementUtils.createDownloadableTrace(data, hotelError), hotelError);
                }
            });
        }
    }
}
