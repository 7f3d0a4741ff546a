/*
 * Central constants for the incremental hotel data scheme: download URLs, type and commit ids,
 * expected MD5 keys, file and directory names, and SharedPreferences keys. HotelIncrementFileUtils
 * seeds its stored download records from the inland and overseas city groups here. The two File
 * fields are resolved through the application instance when the interface is first initialized, so
 * that instance must exist before either field is read.
 */
package ctrip.android.hotel.framework.increment;

import android.content.Context;

import ctrip.base.component.CtripBaseApplication;

import java.io.File;

/**
 * @ClassName: HotelIncrementConfig
 * @Description: 差量解决方案基础配置
 */

public interface HotelIncrementConfig {

    //差量解决方案SP
    String HOTEL_INCREMENT_SP = "sp_hotel_increment";
    /**
     * 服务端口，HTTP请求
     */
    String HOTEL_INCREMENT_BUSINESS_URL = "https://redirect.hotel-data.example/data/hotel/HotelData_Native_Key20191118161353.zip";
    String HOTEL_INCREMENT_CITY_URL="https://webresource.hotel-data.example/pub/77108a3b/9de3484a/e3256a9a/997acf9f.zip";
    String HOTEL_INCREMENT_OVERSEA_CITY_URL= "https://webresource.hotel-data.example/pub/dda62a74/79fede29/712b9a99/37c5520f.zip";

    //增量请求的Type Id
    int TYPE_INCREMENT_BUSINES = 55;
    /**
     * TYPE_INCREMENT_CITY and TYPE_INCREMENT_OVERSEA_CITY equal HOTEL_INCREMENT_INLAND_CITY_DATA
     * and HOTEL_INCREMENT_OVERSEA_CITY_DATA (2 and 3), which is what lets a seeded default record
     * be stored under the matching SharedPreferences key.
     */
    int TYPE_INCREMENT_CITY = 2;
    int TYPE_INCREMENT_OVERSEA_CITY=3;
    int TYPE_INCREMENT_BUSINES_COMMITID=8;
    /**
     * These commit ids are written into the default records seeded when no record is stored yet.
     */
    int TYPE_INCREMENT_CITY_COMMITID=46260;
    int TYPE_INCREMENT_OVERSEA_CITY_COMMITID=46259;

    //增量数据包的MD5值
    String MD5_HOTEL_INCREMENT_BUSINESS = "0fd6e06f0b94e0969bd1131f81482e3f";
    /**
     * Also used as the fallback "key" value when a stored record has none.
     */
    String MD5_HOTEL_INCREMENT_CITY = "77108a3b9de3484ae3256a9a997acf9f";
    String MD5_HOTEL_INCREMENT_OVERSEA_CITY = "dda62a7479fede29712b9a9937c5520f";
    //解压后的文件名常量配置
    String AFTER_ZIP_CTRIP_HOTEL_BUSINESS_JSON = "ctrip_hotel_business.data";
    String AFTER_ZIP_CTRIP_HOTEL_CITY_JSON="ctrip_hotel_city.data";
    String AFTER_ZIP_CTRIP_HOTEL_OVERSEA_JSON="ctrip_hotel_oversea_city.data";

    /**
     *  内嵌的7z文件的文件名
     */
    String ASSERT_ZIP_HOTEL_INCREMENT_BUSINESS_FILE_NAME = "ctrip_hotel_business.7z";
    String ASSERT_ZIP_HOTEL_INCREMENT_CITY_FILE_NAME = "ctrip_hotel_city.7z";
    String ASSERT_ZIP_HOTEL_INCREMENT_OVERSEA_CITY_FILE_NAME = "ctrip_hotel_oversea_city.7z";

    //下载请求的超时时间
    int HOTEL_INCREMNET_DOWNLOAD_TIME_OUT =  1000 * 120;

    /**
     * 差量数据磁盘存储路径配置
     */
    String HOTEL_INCREMNET_DATA_DIR_NAME = "ctripHotelIncrementData";
    String HOTEL_INCREMNET_DWONLOAD_DIR_NAME="ctripHotelIncrementDownload";
    /**
     * getDir creates each directory if it is absent and keeps it private to the app.
     */
    File INCREMENT_DATA_WORK_DIR= CtripBaseApplication.getInstance().getDir(HOTEL_INCREMNET_DATA_DIR_NAME, Context.MODE_PRIVATE);
    //下载的增量数据包目录
    File INCREMENT_DATA_DOWNLOAD_DIR= CtripBaseApplication.getInstance().getDir(HOTEL_INCREMNET_DWONLOAD_DIR_NAME, Context.MODE_PRIVATE);
    /**
     * 内嵌在assert目录下数据的存放路径
     */
    String HOTEL_INCREMNET_ASSERT_DIR_NAME="hotelincrement";

    //增量下载的SharedPreference 的 key
    String HOTEL_INCREMENT_KEY_CITY="sp_hotel_data_city";
    /**
     * Each key is stored with HOTEL_INCREMENT_SP prepended, e.g. "sp_hotel_increment" +
     * "sp_hotel_data_city".
     */
    String HOTEL_INCREMENT_KEY_OVERSEA_CITY="sp_hotel_data_oversea_city";
    String HOTEL_INCREMENT_KEY_MCD_BUSINESS="sp_hotel_data_mcd_business";
    int HOTEL_INCREMENT_INLAND_CITY_DATA=2;
    int HOTEL_INCREMENT_OVERSEA_CITY_DATA=3;

    //下载保存后的文件名称
    String ZIP_HOTEL_INCREMENT_CITY_FILE_NAME = "hotel_city_data";
    String ZIP_HOTEL_INCREMENT_OVERSEA_CITY_FILE_NAME = "hotel_oversea_city_data";
}
