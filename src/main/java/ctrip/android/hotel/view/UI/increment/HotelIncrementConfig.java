/*
 * Shared constants for the hotel increment-data update, read by the detect and download code. They
 * cover the numeric data-type codes, the archive base names in the download folder, the data file
 * names unpacked into the work folder, and the preference file and keys. They also hold, for each
 * of the three data types, a checksum, a download URL and a bundled archive name. The two File
 * fields call getDir on the application instance when the interface is first initialized, so that
 * instance must exist before either field is first read.
 */
package ctrip.android.hotel.view.UI.increment;

import android.content.Context;

import ctrip.base.component.CtripBaseApplication;

import java.io.File;

/**
 * 酒店数据增量更新的配置类
 */
public interface HotelIncrementConfig {
    /**
     * Matched against HotelDownloadableData.type to choose an archive name, a data file name and a
     * data provider; the values 1, 2 and 3 are the same as the TYPE_INCREMENT_* codes below.
     */
    int HOTEL_INCREMENT_BUSINESS_DATA = 1;
    int HOTEL_INCREMENT_INLAND_CITY_DATA = 2;
    int HOTEL_INCREMENT_OVERSEA_CITY_DATA = 3;

    /**
     * Base names only: the detect service appends ".zip" and looks for the archive in
     * INCREMENT_DATA_DOWNLOAD_DIR, e.g. ".../hotel_city_data.zip" for type 2.
     */
    String ZIP_HOTEL_INCREMENT_BUSINESS_FILE_NAME = "hotel_business_data";
    String ZIP_HOTEL_INCREMENT_CITY_FILE_NAME = "hotel_city_data";
    String ZIP_HOTEL_INCREMENT_OVERSEA_CITY_FILE_NAME = "hotel_oversea_city_data";

    //After zip
    String AFTER_ZIP_CTRIP_HOTEL_BUSINESS_JSON = "ctrip_hotel_business.data";
    /**
     * Read from INCREMENT_DATA_WORK_DIR after a successful unzip and passed to the matching
     * provider's parseJson.
     */
    String AFTER_ZIP_CTRIP_HOTEL_CITY_JSON = "ctrip_hotel_city.data";
    String AFTER_ZIP_CTRIP_HOTEL_OVERSEA_JSON = "ctrip_hotel_oversea_city.data";

    //sp
    String HOTEL_INCREMENT_SP = "sp_hotel_increment";
    String HOTEL_INCREMENT_KEY_BUSINESS = "sp_hotel_data_business";
    String HOTEL_INCREMENT_KEY_CITY = "sp_hotel_data_city";
    String HOTEL_INCREMENT_KEY_OVERSEA_CITY = "sp_hotel_data_oversea_city";

    String MD5_HOTEL_INCREMENT_BUSINESS = "522288F2A4E0B9502CE57C4B1DA08184";
    String HOTEL_INCREMENT_BUSINESS_URL = "https://resources.example/pub/522288f2/a4e0b950/2ce57c4b/1da08184.zip";
    String ASSERT_ZIP_HOTEL_INCREMENT_BUSINESS_FILE_NAME = "ctrip_hotel_business.7z";

    String MD5_HOTEL_INCREMENT_CITY = "C4E52920B46A18418C7A54E89EA19344";
    String HOTEL_INCREMENT_CITY_URL = "https://resources.example/pub/c4e52920/b46a1841/8c7a54e8/9ea19344.zip";
    String ASSERT_ZIP_HOTEL_INCREMENT_CITY_FILE_NAME = "ctrip_hotel_city.7z";

    String MD5_HOTEL_INCREMENT_OVERSEA_CITY = "93B7F4DF2BF717E914E9F7265E84BC76";
    String HOTEL_INCREMENT_OVERSEA_CITY_URL = "https://resources.example/pub/93b7f4df/2bf717e9/14e9f726/5e84bc76.zip";
    String ASSERT_ZIP_HOTEL_INCREMENT_OVERSEA_CITY_FILE_NAME = "ctrip_hotel_oversea_city.7z";

    int TYPE_INCREMENT_BUSINES = 1;
    int TYPE_INCREMENT_CITY = 2;
    int TYPE_INCREMENT_OVERSEA_CITY = 3;
    int TYPE_INCREMENT_BUSINES_COMMITID = 45321;
    int TYPE_INCREMENT_CITY_COMMITID = 45322;
    int TYPE_INCREMENT_OVERSEA_CITY_COMMITID = 45264;

    //-------------------------------Down Load File----------------------------
    File INCREMENT_DATA_WORK_DIR = CtripBaseApplication.getInstance().getDir("ctripHotelIncrementData", Context.MODE_PRIVATE);
    File INCREMENT_DATA_DOWNLOAD_DIR = CtripBaseApplication.getInstance().getDir("ctripHotelIncrementDownload", Context.MODE_PRIVATE);

    /**
     * These names equal the ones passed to getDir above, so they point at the same private
     * folders.
     */
    String HOTEL_INCREMNET_DWONLOAD_DIR_NAME = "ctripHotelIncrementDownload";//download file folder
    String HOTEL_INCREMNET_DATA_DIR_NAME = "ctripHotelIncrementData";//the data is unzipped into this folder
    String HOTEL_INCREMNET_ASSERT_DIR_NAME = "hotelincrement";

    /**
     * 2 * 60 * 1000 = 120000 milliseconds.
     */
    int HOTEL_INCREMNET_DOWNLOAD_TIME_OUT = 2* 60 * 1000;// 2 minutes

}
