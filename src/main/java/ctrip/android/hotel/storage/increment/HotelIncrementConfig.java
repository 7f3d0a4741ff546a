/*
 * Shared constants for the hotel incremental data store: data-type ids, preference keys, private
 * directories, bundled 7z asset names, extracted file names, hex digests, maximum commit ids,
 * download locations and a download timeout of 2 * 60 * 1000 = 120000 ms. The int and String
 * fields are compile-time constants that are inlined where they are read. Reading either File
 * field runs the interface's initialization instead, which calls getDir on the
 * CtripBaseApplication instance, so that instance must already exist. getDir creates each
 * directory if it is missing.
 */
package ctrip.android.hotel.storage.increment;

import android.content.Context;

import ctrip.base.component.CtripBaseApplication;

import java.io.File;

/*
 * HotelIncrementConfig
 * 酒店增量数据存储配置
 */

public interface HotelIncrementConfig {
    /**
     * 业务数据类型
     */
    int HOTEL_INCREMENT_BUSINESS_DATA = 0x0001;
    /**
     * 国内的城市数据
     */
    int HOTEL_INCREMENT_INLAND_CITY_DATA = 0x0002;
    /**
     * 国外城市数据
     */
    int HOTEL_INCREMENT_OVERSEA_CITY_DATA = 0x0003;
    /**
     * 配置文件key
     */
    String HOTEL_INCREMENT_KEY_CITY = "sp_hotel_data_city";
    String HOTEL_INCREMENT_KEY_OVERSEA_CITY = "sp_hotel_data_oversea_city";
    String HOTEL_INCREMENT_KEY_BUSINESS = "sp_hotel_data_business";
    String HOTEL_INCREMENT_KEY_MCD_BUSINESS = "sp_hotel_data_mcd_business";
    String HOTEL_INCREMENT_SP = "sp_hotel_increment";
    /**
     * 存放正式数据的地方
     */
    File INCREMENT_DATA_WORK_DIR = CtripBaseApplication.getInstance().getDir("ctripHotelIncrementData",Context.MODE_PRIVATE);
    /**
     * 下载临时文件存放地址
     */
    File INCREMENT_DATA_DOWNLOAD_DIR = CtripBaseApplication.getInstance().getDir("ctripHotelIncrementDownload",Context.MODE_PRIVATE);
    /**
     * 存放的文件夹路径的名称
     */
    String HOTEL_INCREMNET_DATA_DIR_NAME = "ctripHotelIncrementData";
    /**
     * These names must stay equal to the strings passed to getDir for the two File fields above,
     * or code using the names would point at other directories.
     */
    String HOTEL_INCREMNET_DWONLOAD_DIR_NAME = "ctripHotelIncrementDownload";
    String HOTEL_INCREMNET_ASSERT_DIR_NAME = "hotelincrement";
    /**
     * 增量版本号
     * 标识
     */
    int TYPE_INCREMENT_BUSINES = 55;
    /**
     * The city and oversea city ids equal HOTEL_INCREMENT_INLAND_CITY_DATA (2) and
     * HOTEL_INCREMENT_OVERSEA_CITY_DATA (3). The business id is 55 against 0x0001, so the two sets
     * of ids cannot be swapped for business data.
     */
    int TYPE_INCREMENT_CITY = 2;
    int TYPE_INCREMENT_OVERSEA_CITY = 3;
    /*
     * 解压后的文件名称
     */
    String AFTER_ZIP_CTRIP_HOTEL_BUSINESS_JSON = "ctrip_hotel_business.data";
    /**
     * The three extracted names share their stems with the three 7z asset names below: city,
     * business and oversea city.
     */
    String AFTER_ZIP_CTRIP_HOTEL_CITY_JSON = "ctrip_hotel_city.data";
    String AFTER_ZIP_CTRIP_HOTEL_OVERSEA_JSON = "ctrip_hotel_oversea_city.data";
    /*
     * 需要解压的7z压缩文件
     */
    String ASSERT_ZIP_HOTEL_INCREMENT_CITY_FILE_NAME = "ctrip_hotel_city.7z";
    String ASSERT_ZIP_HOTEL_INCREMENT_BUSINESS_FILE_NAME = "ctrip_hotel_business.7z";
    String ASSERT_ZIP_HOTEL_INCREMENT_OVERSEA_CITY_FILE_NAME = "ctrip_hotel_oversea_city.7z";
    String ZIP_HOTEL_INCREMENT_CITY_FILE_NAME = "hotel_city_data";
    String ZIP_HOTEL_INCREMENT_BUSINESS_FILE_NAME = "hotel_business_data";
    String ZIP_HOTEL_INCREMENT_OVERSEA_CITY_FILE_NAME = "hotel_oversea_city_data";
    /**
     * There is one 32-character hex digest per data set, matched to it by name.
     */
    String MD5_HOTEL_INCREMENT_OVERSEA_CITY = "dda62a7479fede29712b9a9937c5520f";
    String MD5_HOTEL_INCREMENT_CITY = "77108a3b9de3484ae3256a9a997acf9f";
    String MD5_HOTEL_INCREMENT_BUSINESS = "0fd6e06f0b94e0969bd1131f81482e3f";
    /*
     * 国外最大版本号
     */
    int TYPE_INCREMENT_OVERSEA_CITY_COMMITID = 0x0000b4b3;

    /*
     * 国内城市数据最大版本号
     */
    int TYPE_INCREMENT_CITY_COMMITID = 0x0000b4b4;
    /*
     * 增量业务逻辑最大版本号
     */
    int TYPE_INCREMENT_BUSINES_COMMITID = 0x00000008;

    /**
     * 国内城市的数据下载地址
     */
    String HOTEL_INCREMENT_CITY_URL = "https://webresource.example/pub/77108a3b/9de3484a/e3256a9a/997acf9f.zip";
    /**
     * 增量更新-酒店-国外城市下载地址
     */
    String HOTEL_INCREMENT_OVERSEA_CITY_URL = "https://webresource.example/pub/dda62a74/79fede29/712b9a99/37c5520f.zip";
    /**
     * 增量更新-酒店-业务下载地址
     */
    String HOTEL_INCREMENT_BUSINESS_URL = "https://redirect.example/data/hotel/HotelData_Native_Key20191118161353.zip";
    /**
     * 异步下载设置 超时时间
     */
    int HOTEL_INCREMNET_DOWNLOAD_TIME_OUT = 2 * 60 * 1000;
}
