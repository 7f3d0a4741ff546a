/*
 * Runs the hotel increment-data update. First it sends a detect request built from a list of
 * downloadable items. On success it takes the list the detect task now holds and downloads each
 * item that has a URL. Each finished download is unzipped (with one retry), read from the work
 * folder, parsed into that type's provider singleton, recorded and then deleted. Each failing
 * stage sends a trace through HotelIncrementFileUtils. The download callback's error and trace
 * objects are updated step by step and reused for every trace one item sends.
 */
package ctrip.android.hotel.view.UI.increment;

import android.util.Log;

import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.android.hotel.model.model.HotelDownloadableData;
import ctrip.android.hotel.model.model.HotelDownloadableTrace;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.increment.HotelIncrementDetectTask;
import ctrip.android.hotel.view.UI.increment.dataprovider.HotelBusinessDataProvider;
import ctrip.android.hotel.view.UI.increment.dataprovider.HotelCityDataProvider;
import ctrip.android.hotel.view.UI.increment.dataprovider.HotelOverSeaDataProvider;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Response;

/**
 * description:酒店数据增量更新
 * 1.判断是否需要更新 -> downloadableData url is available
 * 2.下载数据文件
 * 3.解压 -> 解析 -> cache
 * 4.打点
 */
public class HotelIncrementDetectHeatService {
    private static final String logTag = HotelIncrementDetectHeatService.class.getSimpleName();
    /**
     * Replaced by the constructor argument; it is only the input of the detect request.
     */
    private ArrayList<HotelDownloadableData> downloadableDataList = new ArrayList<>(5);

    public HotelIncrementDetectHeatService(ArrayList<HotelDownloadableData> modelList) {
        this.downloadableDataList = modelList;
    }

    /**
     * A failed detect request only calls the superclass handler, so nothing is downloaded and no
     * trace is sent for it.
     */
    public void sendDetectHotelIncrementService() {
        HotelIncrementDetectTask detectTask = new HotelIncrementDetectTask(downloadableDataList);
        SenderResultModel srm = HotelSegmentLoadSender.getInstance().sendSingleTask(detectTask);
        CtripBussinessExchangeModel.BussinessSendModelBuilder bb = new CtripBussinessExchangeModel.BussinessSendModelBuilder(srm);
        CtripBussinessExchangeModel bussinessExchangeModel = bb.setJumpFirst(false)//设置是否跳转到缓存界面试用
                .setbIsCancleable(true)//设置第一次是否显示缓存数据时可以取消发送
                .setbShowProcess(false)//设置是否要显示加载进度框
                .setbShowCover(false)//设置是否要显示不可操作遮罩
                .create();
        bb.addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String stag, ResponseModel responseModel, boolean needCache) {
                super.bussinessSuccess(stag, responseModel, needCache);
                // Uses the list held by the task after the response, not the list given to the
                // constructor.
                ArrayList<HotelDownloadableData> downloadableDataArrayList = detectTask.getDownloadableData();

                downloadIncrementData(downloadableDataArrayList);
            }

            @Override
            public void bussinessFail(String stag, ResponseModel responseModel, boolean needCache) {
                super.bussinessFail(stag, responseModel, needCache);
            }
        });

        CtripServerManager.getTargetNow(
                bussinessExchangeModel,
                null,
                CtripBaseApplication.getInstance().getCurrentActivity());
    }


    /**
     * Downloads go out in list order. Each callback captures its own downloadableData, so items
     * finish independently, and an item with an empty or null url is skipped without a trace.
     */
    private void downloadIncrementData(final ArrayList<HotelDownloadableData> downloadableDataArrayList) {
        HotelInCrementDownloadManger hotelIncrementDownloadManger = HotelInCrementDownloadManger.getInstance();
        for (final HotelDownloadableData downloadableData : downloadableDataArrayList) {
            if (!StringUtil.emptyOrNull(downloadableData.url)) {
                hotelIncrementDownloadManger.downLoadIncrementFile(downloadableData, null, new HotelIncrementDownLoadListener() {
                    @Override
                    public void onDownloadSuccess(Response response, HotelDataIncrementError error, boolean downLoadSuccess, HotelDownloadableTrace trace) {
                        Log.e(logTag, "callback on onDownloadSuccess");
                        // When the flag is false nothing else happens in this callback: no unzip,
                        // no trace and no cleanup.
                        if (downLoadSuccess) {
                            boolean unZipSuccess = false;
                            String DOWNLOAD_DIR_PATH = HotelIncrementConfig.INCREMENT_DATA_DOWNLOAD_DIR.getAbsolutePath();
                            String zipName = "";
                            // Maps the type to the archive base name, e.g. type 3 gives
                            // "hotel_oversea_city_data". Any other type leaves zipName empty, and
                            // the whole unzip and parse step is skipped without a trace.
                            if (downloadableData.type == HotelIncrementConfig.HOTEL_INCREMENT_BUSINESS_DATA) {
                                zipName = HotelIncrementConfig.ZIP_HOTEL_INCREMENT_BUSINESS_FILE_NAME;
                            } else if (downloadableData.type == HotelIncrementConfig.HOTEL_INCREMENT_INLAND_CITY_DATA) {
                                zipName = HotelIncrementConfig.ZIP_HOTEL_INCREMENT_CITY_FILE_NAME;
                            } else if (downloadableData.type == HotelIncrementConfig.HOTEL_INCREMENT_OVERSEA_CITY_DATA) {
                                zipName = HotelIncrementConfig.ZIP_HOTEL_INCREMENT_OVERSEA_CITY_FILE_NAME;
                            }

                            if (!StringUtil.emptyOrNull(zipName)) {
                                String WORK_DIR_PATH = HotelIncrementConfig.INCREMENT_DATA_WORK_DIR.getAbsolutePath();

                                //Unzip
                                long unzipStartTime = System.currentTimeMillis();
                                String zipPath = DOWNLOAD_DIR_PATH + File.separator + zipName + ".zip";
                                // trace.applyDuration adds up the first unzip, the file read and
                                // the parse times; the retry below is not timed.
                                unZipSuccess = HotelIncrementFileUtils.unZipFile(zipPath, zipName, WORK_DIR_PATH);
                                trace.applyDuration += (System.currentTimeMillis() - unzipStartTime);

                                //Unzip Trace
                                if (!unZipSuccess) {
                                    error.code = HotelDataIncrementError.HotelDataCacheErrorTypeUnzipFailFirstTime.code;
                                    error.description = HotelDataIncrementError.HotelDataCacheErrorTypeUnzipFailFirstTime.description;
                                    HotelIncrementFileUtils.senIncrementDataTraceService(trace, error);
                                }
                                if (!unZipSuccess) {
                                    // retry once
                                    unZipSuccess = HotelIncrementFileUtils.unZipFile(zipPath, zipName, WORK_DIR_PATH + File.separator);
                                }
                                if (!unZipSuccess) {
                                    // When the retry fails too, the second-failure error is
                                    // reported. Parsing, recording and the zip cleanup below are
                                    // skipped, so the downloaded archive is left in place.
                                    error.code = HotelDataIncrementError.HotelDataCacheErrorTypeUnzipFailSecondTime.code;
                                    error.description = HotelDataIncrementError.HotelDataCacheErrorTypeUnzipFailSecondTime.description;
                                    HotelIncrementFileUtils.senIncrementDataTraceService(trace, error);
                                } else {
                                    // trackCount becomes the number of parsed entries and goes
                                    // into the success trace; it stays 0 when the provider returns
                                    // null.
                                    int trackCount = 0;
                                    if (unZipSuccess) {
                                        String cityJsonName = "";
                                        long readTime = System.currentTimeMillis();
                                        if (downloadableData.type == HotelIncrementConfig.HOTEL_INCREMENT_BUSINESS_DATA) {
                                            cityJsonName = HotelIncrementConfig.AFTER_ZIP_CTRIP_HOTEL_BUSINESS_JSON;
                                        } else if (downloadableData.type == HotelIncrementConfig.HOTEL_INCREMENT_INLAND_CITY_DATA) {
                                            cityJsonName = HotelIncrementConfig.AFTER_ZIP_CTRIP_HOTEL_CITY_JSON;
                                        } else if (downloadableData.type == HotelIncrementConfig.HOTEL_INCREMENT_OVERSEA_CITY_DATA) {
                                            cityJsonName = HotelIncrementConfig.AFTER_ZIP_CTRIP_HOTEL_OVERSEA_JSON;
                                        }
                                        // Reads the unpacked data file from the work folder, e.g.
                                        // ".../ctrip_hotel_city.data" for type 2.
                                        String hotelCityData = HotelIncrementFileUtils.readFile(WORK_DIR_PATH + File.separator + cityJsonName);

                                        trace.applyDuration += (System.currentTimeMillis() - readTime);

                                        long parseStartTime = System.currentTimeMillis();
                                        boolean parseJsonSuccess = false;
                                        // An empty read is reported here, but parsing still runs
                                        // on that empty value. If parseJson then returns false, a
                                        // second trace with the JSON error follows.
                                        if (StringUtil.emptyOrNull(hotelCityData)) {
                                            error.code = HotelDataIncrementError.HotelDataCacheErrorTypeNoDataError.code;
                                            error.description = HotelDataIncrementError.HotelDataCacheErrorTypeNoDataError.description;
                                            HotelIncrementFileUtils.senIncrementDataTraceService(trace, error);
                                        }

                                        //Json Parse
                                        if (downloadableData.type == HotelIncrementConfig.HOTEL_INCREMENT_BUSINESS_DATA) {
                                            HotelBusinessDataProvider businessDataProvider = HotelBusinessDataProvider.getInstance();
                                            parseJsonSuccess = businessDataProvider.parseJson(hotelCityData);
                                            trackCount = businessDataProvider.getHotelBusinessDataCache() != null ? businessDataProvider.getHotelBusinessDataCache().entrySet().size() : 0;


                                        } else if (downloadableData.type == HotelIncrementConfig.HOTEL_INCREMENT_INLAND_CITY_DATA) {
                                            HotelCityDataProvider cityDataHelper = HotelCityDataProvider.getInstance();
                                            parseJsonSuccess = cityDataHelper.parseJson(hotelCityData);
                                            trackCount = cityDataHelper.getHotelCityList() != null ? cityDataHelper.getHotelCityList().size() : 0;
                                        } else if (downloadableData.type == HotelIncrementConfig.HOTEL_INCREMENT_OVERSEA_CITY_DATA) {
                                            HotelOverSeaDataProvider overSeaDataProvider = HotelOverSeaDataProvider.getInstance();
                                            parseJsonSuccess = overSeaDataProvider.parseJson(hotelCityData);
                                            trackCount = overSeaDataProvider.getCityList() != null ? overSeaDataProvider.getCityList().size() : 0;
                                        }
                                        trace.applyDuration += (System.currentTimeMillis() - parseStartTime);


                                        // A parse failure is reported and blocks the recording
                                        // and success trace below. Those need a successful unzip,
                                        // non-empty data and a successful parse.
                                        if (!parseJsonSuccess) {
                                            error.code = HotelDataIncrementError.HotelDataCacheErrorTypeJSONError.code;
                                            error.description = HotelDataIncrementError.HotelDataCacheErrorTypeJSONError.description;
                                            HotelIncrementFileUtils.senIncrementDataTraceService(trace, error);
                                        }

                                        if (unZipSuccess && parseJsonSuccess && !StringUtil.emptyOrNull(hotelCityData)) {
                                            // The item is recorded only when data was read and
                                            // parsed, so an empty or broken file leaves the
                                            // previous record unchanged.
                                            HotelIncrementFileUtils.recordHotelDownloadableData(downloadableData);
                                        }
                                        // The success trace carries the same error object. Fields
                                        // set by an earlier first-unzip failure are still on it
                                        // when the retry succeeded.
                                        if (unZipSuccess && parseJsonSuccess && !StringUtil.emptyOrNull(hotelCityData)) {
                                            trace.success = true;
                                            trace.totalCount = trackCount;
                                            HotelIncrementFileUtils.senIncrementDataTraceService(trace, error);
                                        }
                                    }


                                    //清除本地压缩包缓存文件
                                    String filePath = DOWNLOAD_DIR_PATH + File.separator + zipName + ".zip";
                                    HotelIncrementFileUtils.deleteFile(filePath);
                                }
                            }
                        }
                    }

                    // No trace object arrives on failure, so one is built from the item and the
                    // error before reporting.
                    @Override
                    public void onDownloadFailed(Exception e, HotelDataIncrementError error) {
                        if (e != null) {
                            Log.e(logTag, "callback on onDownloadFailed " + e.getLocalizedMessage());
                            // The exception message is appended to the existing description; with
                            // a null exception the description is sent unchanged.
                            error.description += e.getLocalizedMessage();
                        }
                        HotelIncrementFileUtils.senIncrementDataTraceService(HotelIncrementUtils.createDownloadableTrace(downloadableData, error), error);
                    }
                });

            }

        }
    }
}
