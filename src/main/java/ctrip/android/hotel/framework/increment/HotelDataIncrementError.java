/*
 * Enumerates the outcomes reported while downloading and unpacking cached data, each pairing a
 * description with a numeric code; senIncrementDataTraceService copies the code into a trace's
 * status and errorType and puts the description at the start of errorDesc. Codes are grouped by
 * hundreds: 0 success and 1 unknown, 100s bulk JSON data, 200s embedded 7z extraction, 300s
 * downloaded zip handling.
 */
package ctrip.android.hotel.framework.increment;

/**
 * @ClassName: HotelDataIncrementError
 * @Description: cache 增量数据下载以及解析过程的错误类型
 */
public enum HotelDataIncrementError {

    HotelDataIncrementError("下载成功", 0),
    /**
     * 通用错误
     */
    HotelDataIncrementUnKnowError("未知错误", 1),


    /**
     * 缓存批量数据错误
     */
    HotelDataCacheErrorTypeJSONError("JSON文件错误", 100),
    HotelDataCacheErrorTypeNoDataError("无数据错误", 101),

    /**
     * 内嵌7z文件解压
     */
    HotelDataCacheErrorTypeUnzip7ZFailFirstTime("第一次解压7z文件错误", 200),
    HotelDataCacheErrorTypeUnzip7ZFailSecondTime("第二次解压7z文件错误", 201),
    HotelDataCacheErrorTypeUnzip7ZSuccess("解压7z文件成功", 202),

    /**
     * 可下载数据错误,
     */
    HotelDataCacheErrorTypeDownloadFail("下载文件失败", 300),
    HotelDataCacheErrorTypeMD5Fail("Zip文件MD5验证失败", 301),
    HotelDataCacheErrorTypeWriteUnzipTempFail("写Zip临时文件错误", 302),
    HotelDataCacheErrorTypeUnzipFailFirstTime("第一次解压下载下来的zip文件错误", 303),
    HotelDataCacheErrorTypeUnzipFailSecondTime("第二次解压下载下来的zip文件错误", 304),
    /**
     * 可下载数据错误,
     */
    HotelDataCacheErrorTypeWriteMoveTempFail("写临时文件错误", 305);

    HotelDataIncrementError(String des, int code){
        this.description = des;
        this.code = code;
    }

    public String description;
    public int code;
}
