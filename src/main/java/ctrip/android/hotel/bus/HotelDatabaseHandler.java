/*
 * Hotel database handler plugged into the shared DatabaseHandler base: upgradeDatabase writes
 * progress logs, creates the global date cache, queues two background loads of city data, installs
 * resource packages, clears the time-zone cache and reports success. Each city load parses a JSON
 * data file from the increment work directory, first unpacking a bundled 7z asset into that
 * directory when the file is missing, and sends a download trace when the parsed list comes out
 * empty. String storage goes to hotel shared preferences under a prefixed key. Every method first
 * asks ASMUtils for a replacement under its own index and, when one is returned, runs that instead
 * of its own body.
 */
package ctrip.android.hotel.bus;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.android.hotel.contract.model.HotelDownloadableTrace;
import ctrip.android.hotel.framework.HotelGlobalDateCache;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.increment.HotelDataIncrementError;
import ctrip.android.hotel.framework.increment.HotelIncrementConfig;
import ctrip.android.hotel.framework.increment.HotelIncrementFileUtils;
import ctrip.android.hotel.framework.increment.citydata.CityDataSource;
import ctrip.android.hotel.framework.increment.citydata.HotelOverseaCityIncrementParser;
import ctrip.android.hotel.framework.model.HotelCityDataModel;
import ctrip.android.hotel.framework.timezone.HotelTimeZoneManager;
import ctrip.android.hotel.framework.utils.HotelSharedPreferenceUtils;
import ctrip.android.hotel.storage.increment.HotelIncrementManager;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.database.DatabaseHandler;
import ctrip.business.orm.DbManage;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.util.List;

/**
 * 酒店业务使用的数据库操作句柄
 */
public class HotelDatabaseHandler extends DatabaseHandler {
    private static final String HOTEL_KEY_DB_VERSION = "HOTEL_KEY_DB_VERSION";
    private static final String HOTEL_DB_VERSION = "8.16";

    /**
     * Both arrays go unchanged to the base constructor.
     */
    public HotelDatabaseHandler(DbManage.DBType[] dbTypes, String[] databaseVersions) {
        super(dbTypes, databaseVersions);
    }

    /**
     * @return true
     */
    @Override
    public boolean upgradeDatabase(Context context) {
        // A non-null interface for index 1 supplies the result and skips everything below,
        // including both city loads.
        if (ASMUtils.getInterface("bd1a3454842725f9021de83cbea6692b", 1) != null) {
            return (boolean) ASMUtils.getInterface("bd1a3454842725f9021de83cbea6692b", 1).accessFunc(1, new Object[]{context}, this);
        }
        HotelLogUtil.e("apm-test.upgradeDatabase.call", "hotel upgradeDatabase");
        // The instance is fetched only to create the date cache singleton before the loads begin;
        // the return value is ignored.
        HotelGlobalDateCache.getInstance();
        HotelLogUtil.e("apm-test.upgradeDatabase.start", "hotel upgradeDatabase");
        // Without a replacement isNeedUpgradeHotelDB returns true, so this log line runs on the
        // normal path.
        if (isNeedUpgradeHotelDB()) {
            HotelLogUtil.e("apm-test.upgradeDatabase.end", "hotel upgradeDatabase");
        }
        HotelLogUtil.e("apm-test.upgradeDatabase.isInitSuccess",
                new StringBuilder().append("hotel isInitSuccess ")
                        .append(false).toString());
        // Both loads only queue work on ThreadPool and return at once, so true is returned before
        // either file is parsed and callers cannot assume city data is ready.
        loadHotelInlandCity();
        loadHotelGlobalCity();
        HotelIncrementManager.INSTANCE.installHotelResPackages(true);
        HotelTimeZoneManager.INSTANCE.clearTimeZoneCache(true);
        return true;
    }

    /**
     * Only a replacement under index 5 can make this false.
     */
    private boolean isNeedUpgradeHotelDB() {
        if (ASMUtils.getInterface("bd1a3454842725f9021de83cbea6692b", 5) != null) {
            return (boolean) ASMUtils.getInterface("bd1a3454842725f9021de83cbea6692b", 5).accessFunc(5, new Object[0], this);
        }
        return true;
    }

    @Override
    public boolean cleanDatabaseCache(Context context) {
        if (ASMUtils.getInterface("bd1a3454842725f9021de83cbea6692b", 2) != null) {
            return (boolean) ASMUtils.getInterface("bd1a3454842725f9021de83cbea6692b", 2).accessFunc(2, new Object[]{context}, this);
        }
        // True is returned without checking any result from the cache cleanup.
        HotelDBUtils.cleanCacheOfHotel();
        return true;
    }

    private void loadHotelInlandCity() {
        if (ASMUtils.getInterface("bd1a3454842725f9021de83cbea6692b", 3) != null) {
            ASMUtils.getInterface("bd1a3454842725f9021de83cbea6692b", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // Unzipping, reading and parsing run on a pool thread, off the thread that called
        // upgradeDatabase.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("ac10f09ad08105cd86693a9db46d2697", 1) != null) {
                    ASMUtils.getInterface("ac10f09ad08105cd86693a9db46d2697", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                //读取increment目录下的城市数据文件
                String filePath = HotelIncrementConfig.INCREMENT_DATA_WORK_DIR.getAbsolutePath() + File.separator + "ctrip_hotel_city.data";
                File file = new File(filePath);
                String content;
                CityDataSource source = CityDataSource.getInstance();
                // An existing data file is parsed directly; a null or empty read leaves the source
                // unchanged and, unlike the else branch, sends no trace.
                if (file.exists()) {
                    content = HotelIncrementFileUtils.readFile(filePath);
                    if (!StringUtil.emptyOrNull(content)) {
                        source.parseJson(content);
                    }
                } else {
                    // The trace, type 2 with a fixed md5 string, is sent only if unpacking fails
                    // or the parsed list ends up empty.
                    HotelDownloadableTrace trace = new HotelDownloadableTrace();
                    trace.type = 2;
                    trace.md5 = "77108a3b9de3484ae3256a9a997acf9f";
                    // This is a reference to the static HotelDataIncrementError member itself, so
                    // setting its code below changes that shared object.
                    HotelDataIncrementError error = HotelDataIncrementError.HotelDataIncrementError;
                    //把数据文件从assets里边解压到缓存文件夹中
                    String filePath2 = "hotelincrement" + File.separator + "ctrip_hotel_city.7z";
                    long unzipStart = System.currentTimeMillis();
                    // A second unzip attempt runs only when the first returns false; if both fail,
                    // the code is set to the first-time-failure value and a trace goes out
                    // immediately.
                    boolean result = HotelIncrementFileUtils.unZipAsset7zFile(CtripBaseApplication.getInstance(), "hotelincrement",
                            filePath2, HotelIncrementConfig.INCREMENT_DATA_WORK_DIR.getAbsolutePath());
                    if (!result) {
                        result = HotelIncrementFileUtils.unZipAsset7zFile(CtripBaseApplication.getInstance(), "hotelincrement",
                                filePath2, HotelIncrementConfig.INCREMENT_DATA_WORK_DIR.getAbsolutePath());
                    }
                    if (!result) {
                        error.code = HotelDataIncrementError.HotelDataCacheErrorTypeUnzip7ZFailFirstTime.code;
                        HotelIncrementFileUtils.senIncrementDataTraceService(trace, error);
                    }
                    long unzipEnd = System.currentTimeMillis();
                    // Reading proceeds even after a failed unzip; a null or empty read simply
                    // skips parsing and leaves the list empty.
                    String filePath3 = HotelIncrementConfig.INCREMENT_DATA_WORK_DIR.getAbsolutePath() + File.separator + "ctrip_hotel_city.data";
                    long readStart = System.currentTimeMillis();
                    content = HotelIncrementFileUtils.readFile(filePath3);
                    long readEnd = System.currentTimeMillis();
                    long parseStart = System.currentTimeMillis();
                    if (!StringUtil.emptyOrNull(content)) {
                        source.parseJson(content);
                    }
                    long parseEnd = System.currentTimeMillis();
                    // The list is read from the CityDataSource singleton, so it reflects whatever
                    // that source already held plus this parse.
                    List<HotelCityDataModel> list = source.getCityList();
                    if (list == null || list.size() == 0) {
                        // applyDuration is the sum of the three timed phases in milliseconds, e.g.
                        // 120 ms unzip, 30 ms read and 50 ms parse give 200.
                        trace.applyDuration = (unzipEnd - unzipStart) +
                                (readEnd - readStart) +
                                (parseEnd - parseStart);
                        // The trace is posted to the main looper 8000 ms later; if both unzips
                        // failed, this is a second send with the same error.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (ASMUtils.getInterface("8dadbcff998e0de02cbce810cb1acd90", 1) != null) {
                                    ASMUtils.getInterface("8dadbcff998e0de02cbce810cb1acd90", 1).accessFunc(1, new Object[0], this);
                                    return;
                                }
                                HotelIncrementFileUtils.senIncrementDataTraceService(trace, error);
                            }
                        }, 8000);
                    }
                }
            }
        });
    }

    /**
     * Mirrors loadHotelInlandCity for overseas data, using type 3, the oversea file names and
     * HotelOverseaCityIncrementParser, but it sends a trace after a successful unzip rather than
     * after a failed one.
     */
    private void loadHotelGlobalCity() {
        if (ASMUtils.getInterface("bd1a3454842725f9021de83cbea6692b", 4) != null) {
            ASMUtils.getInterface("bd1a3454842725f9021de83cbea6692b", 4).accessFunc(4, new Object[0], this);
            return;
        }
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("da2c64af1c8ba35b10077f993398a25e", 1) != null) {
                    ASMUtils.getInterface("da2c64af1c8ba35b10077f993398a25e", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                // The trace and error are built before the existence check, though they are only
                // used in the unzip branch.
                HotelDownloadableTrace trace = new HotelDownloadableTrace();
                trace.type = 3;
                trace.md5 = "dda62a7479fede29712b9a9937c5520f";

                HotelDataIncrementError error = HotelDataIncrementError.HotelDataIncrementError;
                //读取increment目录下的城市数据文件
                String filePath = HotelIncrementConfig.INCREMENT_DATA_WORK_DIR.getAbsolutePath() + File.separator + "ctrip_hotel_oversea_city.data";
                File file = new File(filePath);
                HotelOverseaCityIncrementParser parser = HotelOverseaCityIncrementParser.getInstance();
                String content;
                if (file.exists()) {
                    content = HotelIncrementFileUtils.readFile(filePath);
                    if (!StringUtil.emptyOrNull(content)) {
                        parser.parseJson(content);
                    }
                } else {
                    //把数据文件从assets里边解压到缓存文件夹中
                    String filePath2 = "hotelincrement" + File.separator + "ctrip_hotel_oversea_city.7z";
                    long unzipStart = System.currentTimeMillis();
                    boolean result = HotelIncrementFileUtils.unZipAsset7zFile(CtripBaseApplication.getInstance(), "hotelincrement",
                            filePath2, HotelIncrementConfig.INCREMENT_DATA_WORK_DIR.getAbsolutePath());
                    if (!result) {
                        result = HotelIncrementFileUtils.unZipAsset7zFile(CtripBaseApplication.getInstance(), "hotelincrement",
                                filePath2, HotelIncrementConfig.INCREMENT_DATA_WORK_DIR.getAbsolutePath());
                    }
                    // On double failure only the code is set here; the trace goes out later, and
                    // only if the parsed list is empty.
                    if (!result) {
                        error.code = HotelDataIncrementError.HotelDataCacheErrorTypeUnzip7ZFailFirstTime.code;
                    }
                    long unzipEnd = System.currentTimeMillis();
                    // A successful unzip sends the trace at once with the error code untouched.
                    if (result)
                        HotelIncrementFileUtils.senIncrementDataTraceService(trace, error);
                    String filePath3 = HotelIncrementConfig.INCREMENT_DATA_WORK_DIR.getAbsolutePath() + File.separator + "ctrip_hotel_oversea_city.data";
                    long readStart = System.currentTimeMillis();
                    content = HotelIncrementFileUtils.readFile(filePath3);
                    long readEnd = System.currentTimeMillis();
                    long parseStart = System.currentTimeMillis();
                    if (!StringUtil.emptyOrNull(content)) {
                        parser.parseJson(content);
                    }
                    long parseEnd = System.currentTimeMillis();
                    // The list comes from the parser singleton, so earlier parses affect whether
                    // the delayed trace is sent.
                    List<HotelCityDataModel> list = parser.getCityList();
                    if (list == null || list.size() == 0) {
                        trace.applyDuration = (unzipEnd - unzipStart) +
                                (readEnd - readStart) +
                                (parseEnd - parseStart);
                        // Same delayed 8000 ms send on the main looper as the inland load,
                        // capturing this load's trace and error.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (ASMUtils.getInterface("01b39f00258cdcd2cf8cc3f766cf43b0", 1) != null) {
                                    ASMUtils.getInterface("01b39f00258cdcd2cf8cc3f766cf43b0", 1).accessFunc(1, new Object[0], this);
                                    return;
                                }
                                HotelIncrementFileUtils.senIncrementDataTraceService(trace, error);
                            }
                        }, 8000);
                    }
                }
            }
        });
    }

    @Override
    public String getStringValue(String key) {
        if (ASMUtils.getInterface("bd1a3454842725f9021de83cbea6692b", 6) != null) {
            return (String) ASMUtils.getInterface("bd1a3454842725f9021de83cbea6692b", 6).accessFunc(6, new Object[]{key}, this);
        }
        // The prefix is joined with no separator, e.g. "city" is read as "HOTEL_SPcity";
        // saveStringValue uses the same prefix so values round-trip.
        String prex = "HOTEL_SP";
        key = prex + key;
        return HotelSharedPreferenceUtils.getInstance().getStringValue(key);
    }

    @Override
    public void saveStringValue(String key, String value) {
        if (ASMUtils.getInterface("bd1a3454842725f9021de83cbea6692b", 7) != null) {
            ASMUtils.getInterface("bd1a3454842725f9021de83cbea6692b", 7).accessFunc(7, new Object[]{key, value}, this);
            return;
        }
        // Must match the prefix in getStringValue or saved values could not be read back.
        String prex = "HOTEL_SP";
        key = prex + key;
        HotelSharedPreferenceUtils.getInstance().saveStringValue(key, value);
    }

}
