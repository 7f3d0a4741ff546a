/*
 * Handles the file and preference work for incremental hotel data: reading unpacked text files,
 * extracting an embedded 7z asset or a downloaded zip into a target directory, small file and
 * directory helpers, MD5 hex digests and trace uploads. Download records for the inland and
 * overseas city data are kept as JSON strings in SharedPreferences; getHotelDownloadableData seeds
 * missing ones from the HotelIncrementConfig defaults through createHotelDownloadableData and
 * recordHotelDownloadableData, then parses both back. Trace uploads fill a HotelDownloadableTrace
 * from a HotelDataIncrementError and post the send to the main thread. Most methods catch and log
 * exceptions instead of propagating them.
 */
package ctrip.android.hotel.framework.increment;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import ctrip.android.hotel.contract.model.HotelDownloadableData;
import ctrip.android.hotel.contract.model.HotelDownloadableTrace;
import ctrip.android.hotel.framework.utils.HotelSharedPreferenceUtils;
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
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONObject;

import static ctrip.android.hotel.framework.increment.HotelIncrementConfig.*;

/**
 * @ClassName: HotelIncrementFileUtils
 * @Description: 差量数据文件操作
 */

public class HotelIncrementFileUtils {

    private static final String logTag = HotelIncrementFileUtils.class.getSimpleName();
    public static boolean HOTEL_INCREMENT_SERVICE_SEND = false;

    /**
     * 获取apk内嵌的assets
     *
     * @return
     */
    private static AssetManager getAssetManager() {

        return CtripBaseApplication.getInstance().getAssets();
    }

    /**
     * 读文件
     *
     * @param path 文件的路径
     * @return
     */
    public static String readFile(String path) {
        StringBuilder stringBuilder = new StringBuilder();
        InputStream in = null;
        try {
            File file = new File(path);
            in = new FileInputStream(file);
            // The file is decoded as UTF-8 whatever its actual encoding.
            InputStreamReader inputStreamReader = new InputStreamReader(in, "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line = "";
            // Lines are appended without their separators, so a multi-line file comes back as one
            // joined string.
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            Log.e(logTag, "check file validate.\n" + e.getLocalizedMessage());
        } catch (Exception e) {
            Log.e(logTag, e.getLocalizedMessage());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    Log.e(logTag, e.getLocalizedMessage());
                }
            }
        }
        // On a read error the text gathered so far is returned, which is empty if the file could
        // not be opened.
        return stringBuilder.toString();
    }

    /**
     * 解压Assert目录下的7z文件
     *
     * @param context
     * @param unPath      解压目录
     * @param sevenZPName 7z前缀名称
     * @param sevenZName  7z文件名称
     */
    public static boolean unZipAsset7zFile(Context context, String sevenZPName, String sevenZName, String unPath) {
        long startTime = System.currentTimeMillis();
        File tempcachedir = null;
        boolean isUnzipSuccess = false;
        try {
            // The asset is first copied to a temp file because extract7z takes a file path; the
            // finally block deletes that temp file whether or not extraction succeeds.
            tempcachedir = File.createTempFile("prefix_" + sevenZPName, ".7z");
            boolean isCopySuccess = FileUtil.copyFile(getAssetManager().open(sevenZName), new FileOutputStream(tempcachedir));
            if (isCopySuccess) {
                // 先删除 再进行解压
                LogUtil.d("FileUtil.deleteFolderAndFile = " + unPath + "/" + sevenZName);
                // Removes any earlier entry named after the archive under unPath before
                // extracting, e.g. unPath "/x" with "a.7z" clears "/x/a.7z".
                FileUtil.deleteFolderAndFile(new File(unPath + "/" + sevenZName));
                Un7zUtil.extract7z(tempcachedir.getAbsolutePath(), unPath);
            }
            // Reached only when extraction did not throw, so the result is true when the copy
            // succeeded and extraction completed; any exception leaves it false.
            isUnzipSuccess = isCopySuccess;
        } catch (Exception e) {
            Log.e(logTag, e.getLocalizedMessage());
        } finally {
            if (tempcachedir != null) {
                tempcachedir.delete();
            }
        }
        long endTime = System.currentTimeMillis();
        // Integer division truncates, so a run under one second logs 0.
        long totalSecond = (endTime - startTime) / 1000;
        Log.e(logTag, "unzip file delay " + totalSecond + "S time");
        return isUnzipSuccess;
    }

    /**
     * 解压下载下来的zip文件
     *
     * @return
     */
    public static boolean unZipFile(String srcFile, String unPassword, String toPath) {
        // flag turns true once at least one file entry is written; an archive with no file entries
        // returns false, and any exception resets it to false even after earlier entries were
        // written.
        boolean flag = false;
        InputStream inputStream = null;
        FileOutputStream fileOut = null;
        ZipFile zipFile = null;
        try {
            File tempFile = new File(toPath);
            if (!tempFile.exists()) {
                tempFile.mkdirs();
            }

            File sourceZipFile = new File(srcFile);
            zipFile = new ZipFile(sourceZipFile);
            Enumeration<?> enumeration = zipFile.entries();

            ZipEntry zipEntry = null;
            while (enumeration.hasMoreElements()) {

                zipEntry = (ZipEntry) enumeration.nextElement();
                String zipEntryName = zipEntry.getName();
                // Asterisks in entry names become '/', so "a*b.txt" is written to ".../a/b.txt".
                String outPath = (toPath + File.separator + zipEntryName).replaceAll("\\*", "/");
                // Entries whose canonical path leaves toPath, such as "../x", are skipped and
                // nothing is written for them.
                if (!isInsideDir(tempFile, new File(outPath))) {
                    Log.e(logTag, "skip zip entry outside target dir: " + zipEntryName);
                    continue;
                }
                // Streams from the previous entry are closed here just before the next entry is
                // opened; the last entry's streams are closed in finally.
                if (fileOut != null) {
                    fileOut.close();
                    fileOut = null;
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                inputStream = zipFile.getInputStream(zipEntry);
                // 判断有否多级目录
                String tempOutPath = outPath.substring(0, outPath.lastIndexOf('/'));
                File tempFile2 = new File(tempOutPath);
                if (!tempFile2.exists()) {
                    tempFile2.mkdirs();
                }

                File tempFile3 = new File(outPath);
                if (tempFile3.isDirectory()) {
                    continue;
                } else {
                    fileOut = new FileOutputStream(outPath);
                    byte[] temp = new byte[1024];
                    int i = 0;
                    // Copies in 1024-byte chunks, flushing after every write.
                    while ((i = inputStream.read(temp)) != -1) {
                        fileOut.write(temp, 0, i);
                        fileOut.flush();
                    }
                    flag = true;
                }
            }
        } catch (Exception e) {
            flag = false;
            Log.e(logTag, e.getLocalizedMessage());
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                }
            }
            if (fileOut != null) {
                try {
                    fileOut.close();
                } catch (IOException e) {
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return flag;
    }


    /**
     * Compares canonical paths, which resolve ".." and symbolic links, and appends a separator to
     * the directory path so a sibling with a shared prefix is rejected: with dir "/data/out",
     * "/data/output/f" fails while "/data/out/f" passes. An IOException from canonicalization
     * propagates, and unZipFile turns it into a false result.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        return filePath.equals(dirPath) || filePath.startsWith(dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator);
    }

    /**
     * 创建文件夹
     *
     * @param path 路径
     */
    public static void createDir(String path) {
        File file = new File(path);
        if (!file.exists()) {
            // mkdir creates one level only, so nothing is made when the parent is missing;
            // createDirs handles nested paths.
            file.mkdir();
        }
    }

    /**
     * 创建多个多级目录
     *
     * @param path
     */
    public static void createDirs(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 创建文件
     *
     * @param path 路径
     * @return 文件对象  或者null(创建失败)
     */
    public static File createFile(String path) {
        File file = null;
        try {
            file = new File(path);
            // An existing file is deleted first so the caller gets an empty file; null is returned
            // when an exception is thrown.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (Exception e) {
            Log.e(logTag, e.getLocalizedMessage());
            return null;
        }

        return file;
    }

    /**
     * 删除文件
     *
     * @param path 路径
     * @return true 删除成功
     */
    public static boolean deleteFile(String path) {
        File file = new File(path);

        // Returns false both when the file does not exist and when deletion fails.
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 将可下载数据记录到SharedPreference
     *
     * @param json
     */
    public static void recordHotelDownloadableData(HotelDownloadableData json) {

        if (json != null) {

            try {
                // The md5 is stored under the JSON name "key"; getHotelDownloadableData reads back
                // the same four names.
                JSONObject object = new JSONObject();
                object.put("type", json.type);
                object.put("key", json.md5);
                object.put("url", json.url);
                object.put("commitId", json.commitId);
                // Only types 2 (inland) and 3 (overseas) are persisted; a record of any other type
                // is built as JSON and then dropped.
                if (json.type == HOTEL_INCREMENT_INLAND_CITY_DATA) {
                    HotelSharedPreferenceUtils.getInstance().saveStringValue(HOTEL_INCREMENT_SP+HOTEL_INCREMENT_KEY_CITY, object.toString());
                } else if(json.type ==HOTEL_INCREMENT_OVERSEA_CITY_DATA){
                    HotelSharedPreferenceUtils.getInstance().saveStringValue(HOTEL_INCREMENT_SP+HOTEL_INCREMENT_KEY_OVERSEA_CITY, object.toString());
                }
            } catch (Exception e) {
                Log.e(logTag, e.getLocalizedMessage());
            }

        }
    }

    /**
     * 新建需要下载的对象
     *
     * @param url      下载路径
     * @param commitId 版本ID
     * @param type     类型
     * @param key      md5
     * @return
     */
    public static HotelDownloadableData createHotelDownloadableData(String url, String key, int type, int commitId) {

        // Arguments arrive in the order url, md5 key, type, commitId, which the seeding calls in
        // getHotelDownloadableData follow.
        HotelDownloadableData json = new HotelDownloadableData();
        json.url = url;
        json.md5 = key ;
        json.type = type;
        json.commitId = commitId;
        return json;
    }

    /**
     * 读取SharedPreference中记录的可下载数据
     *
     * @return
     */
    public static ArrayList<HotelDownloadableData> getHotelDownloadableData() {

        ArrayList<HotelDownloadableData> datas = new ArrayList<>(5);

        try {
            String city = HotelSharedPreferenceUtils.getInstance().getStringValue(HOTEL_INCREMENT_SP+HOTEL_INCREMENT_KEY_CITY);
            String oversea_city = HotelSharedPreferenceUtils.getInstance().getStringValue(HOTEL_INCREMENT_SP+HOTEL_INCREMENT_KEY_OVERSEA_CITY);
            // A missing or empty record is replaced by the default from HotelIncrementConfig and
            // read back, so the first call persists both defaults.
            if (StringUtil.emptyOrNull(city)) {
                recordHotelDownloadableData(createHotelDownloadableData(HOTEL_INCREMENT_CITY_URL, MD5_HOTEL_INCREMENT_CITY, TYPE_INCREMENT_CITY,TYPE_INCREMENT_CITY_COMMITID));
                city = HotelSharedPreferenceUtils.getInstance().getStringValue(HOTEL_INCREMENT_SP+HOTEL_INCREMENT_KEY_CITY);
            }
            if(StringUtil.emptyOrNull(oversea_city)){
                recordHotelDownloadableData(createHotelDownloadableData(HOTEL_INCREMENT_OVERSEA_CITY_URL,MD5_HOTEL_INCREMENT_OVERSEA_CITY,TYPE_INCREMENT_OVERSEA_CITY,TYPE_INCREMENT_OVERSEA_CITY_COMMITID));
                oversea_city=HotelSharedPreferenceUtils.getInstance().getStringValue(HOTEL_INCREMENT_SP+HOTEL_INCREMENT_KEY_OVERSEA_CITY);
            }
            // Fields absent from the stored JSON fall back to the type and key defaults, to "" for
            // url and to 0 for commitId.
            JSONObject city_json = new JSONObject(city);
            HotelDownloadableData city_item = new HotelDownloadableData();
            city_item.type = city_json.optInt("type", HOTEL_INCREMENT_INLAND_CITY_DATA);
            city_item.md5 = city_json.optString("key", MD5_HOTEL_INCREMENT_CITY);
            city_item.url = city_json.optString("url");
            city_item.commitId = city_json.optInt("commitId");
            JSONObject oversea_json = new JSONObject(oversea_city);
            HotelDownloadableData oversea_item = new HotelDownloadableData();
            oversea_item.type = oversea_json.optInt("type", HOTEL_INCREMENT_OVERSEA_CITY_DATA);
            oversea_item.md5 = oversea_json.optString("key",MD5_HOTEL_INCREMENT_OVERSEA_CITY);
            oversea_item.url = oversea_json.optString("url");
            oversea_item.commitId = oversea_json.optInt("commitId");
            // Items are added only after both records parse, so the list holds either inland then
            // overseas, or nothing if any step threw.
            datas.add(city_item);
            datas.add(oversea_item);

        } catch (Exception e) {
            Log.e(logTag, "read sharedPreferences file error. the cause is " + e.getLocalizedMessage());
        }

        return datas;
    }


    /**
     * 获取文件的MD5值
     *
     * @param source
     * @return
     */
    public static String getMD5(byte[] source) {
        StringBuilder result = new StringBuilder();

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(source);
            byte[] temp = md.digest();

            String st = null;
            for (int i = 0; i < temp.length; i++) {
                // Each digest byte is masked with 0xff to drop sign extension and left-padded to
                // two hex digits, giving 32 lowercase hex characters; e.g. byte -1 becomes "ff"
                // and byte 10 becomes "0a". An empty string is returned if the digest cannot be
                // produced.
                st = Integer.toHexString(temp[i] & 0x000000ff);
                if (st.length() == 1) {
                    result.append("0");
                }

                result.append(st);
            }
        } catch (Exception e) {
            Log.e(logTag, "gen md5 error.");
        }

        return result.toString();
    }


    public static void senIncrementDataTraceService(HotelDownloadableTrace model, HotelDataIncrementError errorType) {
        // Both status and errorType receive the error code, and errorDesc is the description
        // followed by the current network type in brackets; with a null model these fields are
        // skipped but an upload is still posted.
        if(model!=null){
            model.status = errorType.code;
            model.errorType = errorType.code;
            model.errorDesc = errorType.description+"[当前网络环境:"+NetworkStateUtil.getNetworkTypeInfo()+"]";
        }
        final TraceUploader traceUploader = new TraceUploader(model);
        // Posting to the main looper makes sendTrace run later on the main thread whatever thread
        // the caller is on, while TraceUploader itself is constructed on the caller's thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                traceUploader.sendTrace();
            }
        });
    }

    /**
     * Sends the model as given, without setting status or error fields.
     */
    public static void senIncrementDataTraceService(HotelDownloadableTrace model) {

        final TraceUploader traceUploader = new TraceUploader(model);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                traceUploader.sendTrace();
            }
        });
    }
}
