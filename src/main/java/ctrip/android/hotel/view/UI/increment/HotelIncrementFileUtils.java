/*
 * Supports the hotel incremental-data flow by reading text files, extracting a 7z asset or a zip
 * archive into a target directory, and computing MD5 hex digests. It keeps one JSON record per
 * data type (1, 2 or 3) in a private preferences store and seeds a built-in record when one is
 * missing. The resulting list is handed to a detection service that this class creates and sends.
 * Trace reports are posted to the main thread, and a registry preload runs on a pool thread. Apart
 * from the preferences store and one public static flag, calls share no state.
 */
package ctrip.android.hotel.view.UI.increment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.android.hotel.model.model.HotelDownloadableData;
import ctrip.android.hotel.model.model.HotelDownloadableTrace;
import ctrip.android.hotel.view.UI.filter.validation.CheckerRegistry;
import ctrip.android.pkg.util.Un7zUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONObject;

public class HotelIncrementFileUtils {
    private static final String TAG = HotelIncrementFileUtils.class.getSimpleName();
    public static boolean HOTEL_INCREMENT_SERVICE_SEND = false;
    /**
     * Assets are read through the application singleton, so no Activity or caller context is
     * needed to open them.
     */
    private static AssetManager getAssetManager() {
        return CtripBaseApplication.getInstance().getAssets();
    }

    /**
     * Reads the file as UTF-8 and joins its lines with no separator, so "a\nb" yields "ab". Any
     * failure, including a missing file, is only logged, and whatever was read so far is returned.
     * An empty result can therefore mean an empty file or an unreadable one.
     */
    public static String readFile(String filepath) {
        File file = null;
        InputStream inputStream = null;
        StringBuilder rtrnStr = new StringBuilder();
        try {
            file = new File(filepath);
            inputStream = new FileInputStream(file);
            InputStreamReader isr = new InputStreamReader(inputStream, "UTF-8");
            BufferedReader br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                rtrnStr.append(line);
            }
        } catch (IOException e) {
            Log.e(TAG, "check file validate.\n" + e.getLocalizedMessage());
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage());
        } finally {
            // Closing the underlying stream is enough, because the reader wrappers hold no other
            // resource.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    Log.e(TAG, e.getLocalizedMessage());
                }
            }
        }
        return rtrnStr.toString();
    }

    /**
     * Copies the asset into a temp file, deletes any old output at tarPath/assetPath, then
     * extracts the 7z into tarPath. It returns false if the copy reports failure or if any step
     * throws. The temp file is deleted in every case.
     */
    public static boolean unZipAsset7zFile(Context context, String fileName, String assetPath, String tarPath) {
        File file = null;
        boolean checkUnzipSuccess = true;
        long start = System.currentTimeMillis();
        try {
            // The fixed "prefix_" part keeps the prefix at least three characters long, which
            // File.createTempFile requires.
            file = File.createTempFile("prefix_" + fileName, ".7z");
            if (FileUtil.copyFile(getAssetManager().open(assetPath), new FileOutputStream(file))) {
                LogUtil.d("FileUtil.deleteFolderAndFile = " + tarPath + "/" + assetPath);
                // The old output is removed only after the copy has succeeded, so a failed copy
                // leaves the previous extraction in place.
                FileUtil.deleteFolderAndFile(new File(tarPath + "/" + assetPath));
                Un7zUtil.extract7z(file.getAbsolutePath(), tarPath);
            } else {
                checkUnzipSuccess = false;
            }
        } catch (Exception e) {
            checkUnzipSuccess = false;
            Log.e(TAG, e.getLocalizedMessage());
        } finally {
            if (file != null) file.delete();
        }
        long end = System.currentTimeMillis();
        // Integer division drops the remainder, so a run of 1,999 ms logs as 1 second.
        long delay = (end - start) / 1000;
        Log.e(TAG, "unzip file delay " + delay + "S time");
        return checkUnzipSuccess;
    }

    /**
     * Extracts every file entry of the zip at fileName into tagetDir and creates parent folders as
     * needed. It returns true only when at least one file was written and nothing threw. An
     * archive holding only directories or skipped entries returns false. Any exception returns
     * false, even after some files were written.
     */
    public static boolean unZipFile(String fileName, String filePath, String tagetDir) {
        boolean checkfileSuccess = false;
        ZipFile zipFile = null;
        InputStream in = null;
        OutputStream os = null;
        try {
            File file = new File(tagetDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            File fileWillUnZip = new File(fileName);
            zipFile = new ZipFile(fileWillUnZip);
            Enumeration<?> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry ze = (ZipEntry) entries.nextElement();
                String entryName = ze.getName();
                in = zipFile.getInputStream(ze);
                // Every asterisk in the joined path becomes a slash, so an entry "a*b.txt" lands
                // at tagetDir/a/b.txt.
                entryName = (tagetDir + File.separator + entryName).replaceAll("\\*", "/");
                // skip entries that would land outside the target directory
                if (!new File(entryName).getCanonicalPath().startsWith(new File(tagetDir).getCanonicalPath() + File.separator)) {
                    // With tagetDir /d/out, an entry ../x resolves to /d/x and lacks the /d/out/
                    // prefix, so it is skipped. The appended separator also rejects sibling
                    // folders such as /d/outer.
                    in.close();
                    in = null;
                    continue;
                }
                // The parent folder is cut at the last slash. The joined path always has one,
                // since tagetDir is followed by File.separator, which is "/" on Android.
                String tempPath = entryName.substring(0, entryName.lastIndexOf("/"));
                file = new File(tempPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                file = new File(entryName);
                // A directory entry such as "dir/" was already created as the parent path above.
                // Here only its stream is closed and no file is written.
                if (file.isDirectory()) {
                    in.close();
                    in = null;
                    continue;
                } else {
                    os = new FileOutputStream(entryName);
                    byte[] buffer = new byte[1024];
                    int count = 0;
                    // Copies in 1 KB chunks and flushes after each chunk.
                    while ((count = in.read(buffer)) != -1) {
                        os.write(buffer, 0, count);
                        os.flush();
                    }
                    os.close();
                    os = null;
                    in.close();
                    in = null;
                    checkfileSuccess = true;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage());
            // Returning here still runs the finally block, which closes any stream left open by
            // the failed entry.
            return false;
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return checkfileSuccess;
    }

    /**
     * mkdir creates only the last path element, so nothing is created when the parent is missing.
     * createDirs uses mkdirs to create the parents too.
     */
    public static void createDir(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            return;
        } else {
            file.mkdir();
        }
    }

    public static void createDirs(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            return;
        } else {
            file.mkdirs();
        }
    }

    /**
     * Replaces any existing file with a new empty one. It returns null only when an exception is
     * thrown.
     */
    public static File createFile(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage());
            file = null;
        }
        return file;
    }

    /**
     * Returns false when the file does not exist or could not be deleted.
     */
    public static boolean deleteFile(String filePath) {
        boolean isDeleteSuccess = false;
        File tempFile = new File(filePath);
        if (tempFile.exists()) {
            isDeleteSuccess = tempFile.delete();
        }
        return isDeleteSuccess;
    }

    /**
     * Saves one record as JSON under the key chosen by its type: 1 is business, 2 is city and 3 is
     * oversea city. The md5 goes under the JSON name "key", which getHotelDownloadableData reads
     * back. A null record writes nothing. Any other type applies an editor that holds no changes.
     * apply() writes to disk later but updates the in-memory preferences at once, and the
     * read-back right after seeding relies on that.
     */
    public static void recordHotelDownloadableData(HotelDownloadableData hotelDownloadableData) {
        SharedPreferences.Editor sharedPreferenceEditor = getIncrementPreferences().edit();
        JSONObject jsonObject;
        try {
            if (hotelDownloadableData != null) {
                jsonObject = new JSONObject();
                jsonObject.put("type", hotelDownloadableData.type);
                jsonObject.put("key", hotelDownloadableData.md5);
                jsonObject.put("url", hotelDownloadableData.url);
                jsonObject.put("commitId", hotelDownloadableData.commitId);
                if (hotelDownloadableData.type == 1) {
                    sharedPreferenceEditor.putString("sp_hotel_data_business", jsonObject.toString());
                } else if (hotelDownloadableData.type == 2) {
                    sharedPreferenceEditor.putString("sp_hotel_data_city", jsonObject.toString());
                } else if (hotelDownloadableData.type == 3) {
                    sharedPreferenceEditor.putString("sp_hotel_data_oversea_city", jsonObject.toString());
                }
                sharedPreferenceEditor.apply();
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
    }

    public static HotelDownloadableData createHotelDownloadableData(String url, String md5, int type, int commitId) {
        HotelDownloadableData hotelDownloadableData = new HotelDownloadableData();
        hotelDownloadableData.url = url;
        hotelDownloadableData.md5 = md5;
        hotelDownloadableData.type = type;
        hotelDownloadableData.commitId = commitId;
        return hotelDownloadableData;
    }

    //初始化store数据
    public static ArrayList<HotelDownloadableData> getHotelDownloadableData() {
        // Any read or parse error is logged and the list is returned empty, because records are
        // added only after all three have parsed.
        ArrayList<HotelDownloadableData> datas = new ArrayList<>(5);
        try {
            SharedPreferences preferences = getIncrementPreferences();
            String businessStr = preferences.getString("sp_hotel_data_business", "");
            String cityStr = preferences.getString("sp_hotel_data_city", "");
            String overseaCityStr = preferences.getString("sp_hotel_data_oversea_city", "");

            // A missing or empty entry is seeded with the built-in record for its type and then
            // read back. After these three checks, each string holds JSON.
            if (StringUtil.emptyOrNull(businessStr)) {
                recordHotelDownloadableData(createHotelDownloadableData("https://webresource.example/pub/522288f2/a4e0b950/2ce57c4b/1da08184.zip",
                        "522288F2A4E0B9502CE57C4B1DA08184", 1,
                        45321));
                businessStr = preferences.getString("sp_hotel_data_business", "");
            }
            if (StringUtil.emptyOrNull(cityStr)) {
                recordHotelDownloadableData(createHotelDownloadableData("https://webresource.example/pub/c4e52920/b46a1841/8c7a54e8/9ea19344.zip",
                        "C4E52920B46A18418C7A54E89EA19344", 2,
                        45322));
                cityStr = preferences.getString("sp_hotel_data_city", "");
            }
            if (StringUtil.emptyOrNull(overseaCityStr)) {
                recordHotelDownloadableData(createHotelDownloadableData("https://webresource.example/pub/93b7f4df/2bf717e9/14e9f726/5e84bc76.zip",
                        "93B7F4DF2BF717E914E9F7265E84BC76", 3,
                        45264));
                overseaCityStr = preferences.getString("sp_hotel_data_oversea_city", "");
            }
            JSONObject businessJsonObject = new JSONObject(businessStr);
            HotelDownloadableData businessData = new HotelDownloadableData();
            // These fallbacks apply only when a stored object lacks a name. url then falls back to
            // the empty string and commitId to 0.
            businessData.type = businessJsonObject.optInt("type", 1);
            businessData.md5 = businessJsonObject.optString("key", "522288F2A4E0B9502CE57C4B1DA08184");
            businessData.url = businessJsonObject.optString("url");
            businessData.commitId = businessJsonObject.optInt("commitId");

            JSONObject cityJsonObject = new JSONObject(cityStr);
            HotelDownloadableData cityData = new HotelDownloadableData();
            cityData.type = cityJsonObject.optInt("type", 2);
            cityData.md5 = cityJsonObject.optString("key", "C4E52920B46A18418C7A54E89EA19344");
            cityData.url = cityJsonObject.optString("url");
            cityData.commitId = cityJsonObject.optInt("commitId");

            JSONObject overseaCityJsonObject = new JSONObject(overseaCityStr);
            HotelDownloadableData overseaCityData = new HotelDownloadableData();
            overseaCityData.type = overseaCityJsonObject.optInt("type", 3);
            overseaCityData.md5 = overseaCityJsonObject.optString("key", "93B7F4DF2BF717E914E9F7265E84BC76");
            overseaCityData.url = overseaCityJsonObject.optString("url");
            overseaCityData.commitId = overseaCityJsonObject.optInt("commitId");

            // The list order is city, oversea city, business, which differs from the type
            // numbering.
            datas.add(cityData);
            datas.add(overseaCityData);
            datas.add(businessData);
        } catch (Exception e) {
            Log.e(TAG, "read sharedPreferences file error. the cause is " + e.getLocalizedMessage());
        }
        return datas;
    }

    /**
     * Every record lives in the "sp_hotel_increment" store, which is private to the app.
     */
    private static SharedPreferences getIncrementPreferences() {
        return CtripBaseApplication.getInstance().getSharedPreferences("sp_hotel_increment", Context.MODE_PRIVATE);
    }

    /**
     * Returns the lowercase hex MD5 of raw, two characters per byte and 32 in all. If the digest
     * cannot be computed, it returns the empty string.
     */
    public static String getMD5(byte[] raw) {
        String returnMd5 = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] tempByteArray = messageDigest.digest(raw);
            StringBuilder md5StrBuff = new StringBuilder();
            for (byte b : tempByteArray) {
                // Masking turns a signed byte into the range 0 to 255, so -1 becomes 255 and then
                // "ff". A single hex digit such as "a" for 10 is padded to "0a".
                int tempInt = b & 0xFF;
                String tempHexStr = Integer.toHexString(tempInt);
                if (tempHexStr.length() == 1) md5StrBuff.append("0");
                md5StrBuff.append(tempHexStr);
            }
            returnMd5 = md5StrBuff.toString();
        } catch (Exception e) {
            Log.e(TAG, "gen md5 error.");
        }
        return returnMd5;
    }

    /**
     * Runs on the caller's thread. The stored records are read, and seeded if missing, before the
     * detection service is built with them and sent.
     */
    public static void fetchHotelIncrementDataService() {
        ArrayList<HotelDownloadableData> datas = HotelIncrementFileUtils.getHotelDownloadableData();
        HotelIncrementDetectHeatService hotelIncrementDetectHeatService = new HotelIncrementDetectHeatService(datas);
        hotelIncrementDetectHeatService.sendDetectHotelIncrementService();
    }

    //下载白名单数据
    public static void fetchWhiteCityIDs() {
        // The registry preload runs on a pool thread, so this method returns at once.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                CheckerRegistry.getInstance().preload();
            }
        });
    }

    /**
     * Both status and errorType take the error code, and the description gets the current network
     * type appended. error is dereferenced only when trace is not null. The send is posted to the
     * main looper, so it runs after the current main-thread task even when called on the main
     * thread.
     */
    public static void senIncrementDataTraceService(HotelDownloadableTrace trace, final HotelDataIncrementError error) {
        if (trace != null) {
            trace.status = error.code;
            trace.errorType = error.code;
            trace.errorDesc = error.description + "[当前网络环境:" + NetworkStateUtil.getNetworkTypeInfo() + "]";
        }
        final HotelIncrementDataTraceService hotelIncrementDataTraceService = new HotelIncrementDataTraceService(trace);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                hotelIncrementDataTraceService.sendIncrementDataTraceService();
            }
        });
    }

    /**
     * Sends the trace unchanged, through the same main-looper post as the overload that takes an
     * error.
     */
    public static void senIncrementDataTraceService(final HotelDownloadableTrace trace) {
        final HotelIncrementDataTraceService hotelIncrementDataTraceService = new HotelIncrementDataTraceService(trace);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                hotelIncrementDataTraceService.sendIncrementDataTraceService();
            }
        });
    }

}
