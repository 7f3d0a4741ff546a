/*
 * Enumerates outcomes of downloading and unpacking increment data, each pairing a readable
 * description with a numeric code. Codes are grouped by hundreds: 0 and 1 for success and unknown
 * error, 100s for data content, 200s for 7z unpacking results, and 300s for download, MD5 check,
 * zip and temp-file steps.
 */
package ctrip.android.hotel.view.UI.increment;

public enum HotelDataIncrementError {

    HotelDataIncrementError("下载成功", 0),

    HotelDataIncrementUnKnowError("未知错误", 1),

    HotelDataCacheErrorTypeJSONError("JSON文件错误", 100),

    HotelDataCacheErrorTypeNoDataError("无数据错误", 101),

    HotelDataCacheErrorTypeUnzip7ZFailFirstTime("第一次解压7z文件错误", 200),

    HotelDataCacheErrorTypeUnzip7ZFailSecondTime("第二次解压7z文件错误", 201),

    HotelDataCacheErrorTypeUnzip7ZSuccess("解压7z文件成功", 202),

    HotelDataCacheErrorTypeDownloadFail("下载文件失败", 300),

    HotelDataCacheErrorTypeMD5Fail("Zip文件MD5验证失败", 301),

    HotelDataCacheErrorTypeWriteUnzipTempFail("写Zip临时文件错误", 302),

    HotelDataCacheErrorTypeUnzipFailFirstTime("第一次解压下载下来的zip文件错误", 303),

    HotelDataCacheErrorTypeUnzipFailSecondTime("第二次解压下载下来的zip文件错误", 304),

    HotelDataCacheErrorTypeWriteMoveTempFail("写临时文件错误", 305);

    public String description;
    public int code;

    HotelDataIncrementError(String description, int code) {
        this.description = description;
        this.code = code;
    }

}
