/*
 * Manages hotel increment packages in local storage. File helpers read, create and delete files
 * and unpack 7z assets and zip archives, while a private SharedPreferences file named
 * sp_hotel_increment holds one JSON record for each package type (1, 2 or 3).
 * getHotelDownloadableData seeds any missing record with a built-in default and parses all three
 * into a list, which fetchHotelIncrementDataService passes to HotelIncrementDetectHeatService.
 * Every static method first asks ASMUtils.getInterface for a handler under this class's key string
 * and its own index; if one exists, the call goes through accessFunc and the body below it is
 * skipped.
 */
package ctrip.android.hotel.storage.increment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.android.hotel.contract.model.HotelDownloadableData;
import ctrip.android.hotel.contract.model.HotelDownloadableTrace;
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
    /**
     * Simple class name, used as the tag for every Log.e call in this class.
     */
    private static final String logTag = HotelIncrementFileUtils.class.getSimpleName();
    // 存入sharePreferences的键名
    private static final String SP_HOTEL_DATA_BUSINESS = "sp_hotel_data_business";
    /**
     * Holds the JSON record for type 3 packages, as written by recordHotelDownloadableData.
     */
    private static final String SP_HOTEL_DATA_OVERSEA_CITY = "sp_hotel_data_oversea_city";
    /**
     * Holds the JSON record for type 2 packages; type 1 goes under SP_HOTEL_DATA_BUSINESS.
     */
    private static final String SP_HOTEL_DATA_CITY = "sp_hotel_data_city";

    // 是否已经发出了service
    public static boolean HOTEL_INCREMENT_SERVICE_SEND = false;

    /**
     * Gives the application-wide AssetManager so that asset reads do not depend on the Context a
     * caller passes in.
     */
    private static AssetManager getAssetManager() {
        if (ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 1) != null) {
            return (AssetManager) ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 1).accessFunc(1, new Object[0], null);
        }

        return CtripBaseApplication.getInstance().getAssets();
    }

    /**
     * Reads the file as UTF-8 and returns its content with line breaks removed, because readLine
     * drops the terminators and nothing re-adds them; a file holding "a\nb" gives "ab". On any
     * failure it logs and returns whatever was read before the error, which can be an empty
     * string.
     */
    public static String readFile(String filePath) {
        if (ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 2) != null) {
            return (String) ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 2).accessFunc(2, new Object[]{filePath}, null);
        }

        StringBuilder fileContent = new StringBuilder();
        InputStream inputStream = null;
        try {
            File file = new File(filePath);
            inputStream = new FileInputStream(file);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String line = "";
            while ((line = reader.readLine()) != null) {
                fileContent.append(line);
            }
        } catch (IOException e) {
            Log.e(logTag, "check file validate.\n" + e.getLocalizedMessage());
        } catch (Exception e) {
            Log.e(logTag, e.getLocalizedMessage());
        } finally {
            // Only the underlying FileInputStream is closed, and closing it also ends the reader
            // wrapped around it.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    Log.e(logTag, e.getLocalizedMessage());
                }
            }
        }
        return fileContent.toString();
    }

    /**
     * 解压assets的7z压缩文件到指定目录
     */
    public static boolean unZipAsset7zFile(
            Context context,
            String tempName,
            String assetName,
            String outputDirectoryName) {
        if (ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 4) != null)
            return (boolean) ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 4).accessFunc(4, new Object[]{context, tempName, assetName, outputDirectoryName}, null);

        // result starts as true and is cleared only when the copy fails or an exception is thrown.
        InputStream inputStream = null;
        boolean result = true;
        /* copy 7z file to cache, then 7z file unzip to a directory */
        File temp = null;
        long start = System.currentTimeMillis();
        try {
            // The asset is first copied to a temporary .7z file, because Un7zUtil.extract7z takes
            // a file path and not a stream.
            temp = File.createTempFile("prefix_" + tempName, ".7z");
            inputStream = getAssetManager().open(assetName);
            OutputStream os = new FileOutputStream(temp);
            if (FileUtil.copyFile(inputStream, os)) {
                // clear last compress file
                LogUtil.d("FileUtil.deleteFolderAndFile = " + outputDirectoryName + "/" + assetName);
                // Removes the outputDirectoryName/assetName path left by an earlier extraction
                // before unpacking again.
                FileUtil.deleteFolderAndFile(new File(outputDirectoryName + "/" + assetName));
                // unzip
                Un7zUtil.extract7z(temp.getAbsolutePath(), outputDirectoryName);
            } else {
                result = false;
            }
        } catch (Exception e) {
            Log.e(logTag, e.getLocalizedMessage());
            result = false;
        } finally {
            // delete a 7z file cache
            if (temp != null) {
                // The temporary archive is deleted on success and on failure alike, so no cache
                // copy remains.
                temp.delete();
            }
        }
        long end = System.currentTimeMillis();
        // The elapsed time is divided as whole milliseconds, so 2500 ms is logged as "2S" and
        // anything under a second as "0S".
        Log.e(logTag, "unzip file delay " + ((end - start) / 1000) + "S time");
        return result;
    }

    /**
     * 用Zip解压文件到指定目录, 至少写出一个文件时返回true
     */
    public static boolean unZipFile(
            String filePath,
            String key,
            String extractPath) {
        // Returns true only when at least one regular file was written; an archive that holds only
        // directory entries returns false. Any exception, including an entry that would land
        // outside extractPath, makes it return false, and files already written stay on disk.
        if (ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 5) != null)
            return (boolean) ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 5).accessFunc(5, new Object[]{filePath, key, extractPath}, null);

        ZipFile zipFile = null;
        OutputStream out = null;
        InputStream input = null;
        boolean unzipResult = false;
        try {
            File folder = new File(extractPath);
            if (!folder.exists()) {
                folder.mkdirs();  //创建目录
            }
            // The canonical target directory, plus a trailing separator, is the prefix that every
            // resolved entry path must match.
            String canonicalBase = folder.getCanonicalPath();
            String basePrefix = canonicalBase.endsWith(File.separator) ? canonicalBase : canonicalBase + File.separator;

            File file = new File(filePath);
            zipFile = new ZipFile(file);//打开zip文件
            Enumeration<? extends ZipEntry> entries = zipFile.entries(); //得到各个目录下的文件
            while (entries.hasMoreElements()) {
                ZipEntry e = entries.nextElement();
                String name = e.getName();
                input = zipFile.getInputStream(e);
                // Any '*' in the joined path is turned into '/' before the path is resolved.
                String outPath = (extractPath + File.separator + name).replaceAll("\\*", "/");
                String canonicalOut = new File(outPath).getCanonicalPath();
                // An entry whose canonical path neither equals the base nor starts with basePrefix
                // (for example "../x" under /data/out) aborts the whole extraction by throwing.
                if (!canonicalOut.equals(canonicalBase) && !canonicalOut.startsWith(basePrefix)) {
                    throw new IOException("zip entry is outside of the target dir: " + name);
                }
                // Takes the parent part up to the last '/'. For a directory entry such as "img/",
                // outPath ends with '/', so dir is the directory itself and mkdirs creates it.
                String dir = outPath.substring(0, outPath.lastIndexOf('/'));
                File dirFile = new File(dir);
                if (!dirFile.exists()) {
                    //创建目录
                    dirFile.mkdirs();
                }
                // Directory entries exist at this point after the mkdirs above, so they are
                // skipped and their stream is released without any write.
                if (new File(outPath).isDirectory()) {
                    input.close();
                    input = null;
                    continue;
                }

                // Copies in 1 KB chunks, flushing after each write, and existing files at outPath
                // are overwritten.
                out = new FileOutputStream(outPath);
                byte[] buf1 = new byte[1024];
                int len;
                while ((len = input.read(buf1)) != -1) {
                    out.write(buf1, 0, len);
                    out.flush();
                }
                out.close();
                out = null;
                input.close();
                input = null;
                // Set only after a regular file is fully written, which gives the "at least one
                // file" result.
                unzipResult = true;
            }
        } catch (Exception e) {
            Log.e(logTag, e.getLocalizedMessage());
            return false;
        } finally {
            // Closes the archive and any stream still open after an exception; in the normal path
            // both streams were closed and set to null inside the loop.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return unzipResult;
    }

    // 创建资源文件夹
    public static void createDir(String dirPath) {
        if (ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 6) != null) {
            ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 6).accessFunc(6, new Object[]{dirPath}, null);
        } else {
            // Uses mkdir, so the parent directory must already exist; createDirs below also
            // creates missing parents.
            File file = new File(dirPath);
            if (!file.exists()) {
                file.mkdir();
            }
        }
    }

    // 创建资源文件夹
    public static void createDirs(String dirPaths) {
        if (ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 7) != null) {
            ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 7).accessFunc(7, new Object[]{dirPaths}, null);
        } else {
            File file = new File(dirPaths);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
    }

    /**
     * 创建文件
     */
    public static File createFile(String filePath) {
        if (ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 8) != null) {
            return (File) ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 8).accessFunc(8, new Object[]{filePath}, null);
        }

        // An existing file at the path is deleted first, so the caller always gets an empty file.
        // If an exception is thrown, null is returned.
        File file = null;
        try {
            file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (Exception e) {
            Log.e(logTag, e.getLocalizedMessage());
            file = null;
        }
        return file;
    }

    /**
     * 删除文件
     */
    public static boolean deleteFile(String filePath) {
        if (ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 9) != null) {
            return (boolean) ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 9).accessFunc(9, new Object[]{filePath}, null);
        }

        // Returns false both for a missing file and for a delete that fails.
        File file = new File(filePath);
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 存储增量包信息
     */
    public static void recordHotelDownloadableData(HotelDownloadableData data) {
        if (ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 10) != null) {
            ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 10).accessFunc(10, new Object[]{data}, null);
            return;
        }

        final SharedPreferences sp = getPreferences();
        SharedPreferences.Editor editor = sp.edit();
        // A null argument writes nothing; the editor is obtained but never applied.
        if (data != null) {
            try {
                JSONObject object = new JSONObject();
                object.put("type", data.type);
                // The md5 field is stored under the JSON name "key", and getHotelDownloadableData
                // reads it back from that name.
                object.put("key", data.md5);
                object.put("url", data.url);
                object.put("commitId", data.commitId);
                // The type chooses the preference key: 1 is business, 2 is city and 3 is oversea
                // city. For any other type apply runs with no change.
                if (data.type == 1) {
                    editor.putString(SP_HOTEL_DATA_BUSINESS, object.toString());
                } else if (data.type == 2) {
                    editor.putString(SP_HOTEL_DATA_CITY, object.toString());
                } else if (data.type == 3) {
                    editor.putString(SP_HOTEL_DATA_OVERSEA_CITY, object.toString());
                }
                // apply persists without blocking, but the in-memory SharedPreferences shows the
                // new value at once, so the re-reads in getHotelDownloadableData see it.
                editor.apply();
            } catch (Exception e) {
                Log.e(logTag, e.getLocalizedMessage());
            }
        }
    }

    /**
     * Plain factory: the key argument becomes the md5 field, and the other arguments are copied to
     * the fields of the same name.
     */
    public static HotelDownloadableData createHotelDownloadableData(String url, String key, int type, int commitId) {
        if (ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 11) != null) {
            return (HotelDownloadableData) ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 11).accessFunc(11, new Object[]{url, key, type, commitId}, null);
        }

        HotelDownloadableData hotelDownloadableData = new HotelDownloadableData();
        hotelDownloadableData.url = url;
        hotelDownloadableData.md5 = key;
        hotelDownloadableData.type = type;
        hotelDownloadableData.commitId = commitId;
        return hotelDownloadableData;
    }

    // 获取酒店增量包描述对象的集合
    public static ArrayList<HotelDownloadableData> getHotelDownloadableData() {
        if (ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 12) != null) {
            return (ArrayList) ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 12).accessFunc(12, new Object[0], null);
        }

        // Returns the records in the order city (type 2), oversea city (type 3), business (type
        // 1). All three are added only after every record has parsed, so a JSON error leaves the
        // list empty.
        ArrayList<HotelDownloadableData> list = new ArrayList<>(5);
        try {
            final SharedPreferences sp = getPreferences();
            String bDataString = sp.getString(SP_HOTEL_DATA_BUSINESS, "");
            String oDataString = sp.getString(SP_HOTEL_DATA_CITY, "");
            String eDataString = sp.getString(SP_HOTEL_DATA_OVERSEA_CITY, "");
            String defaultBDataString = "https://redirect.travel.example/data/hotel/HotelData_Native_Key20191118161353.zip";
            String defaultEDataString = "https://webresource.travel.example/pub/dda62a74/79fede29/712b9a99/37c5520f.zip";
            String defaultODataString = "https://webresource.travel.example/pub/77108a3b/9de3484a/e3256a9a/997acf9f.zip";
            // 本地无记录时写入默认增量包信息
            if (StringUtil.emptyOrNull(bDataString)) {
                recordHotelDownloadableData(createHotelDownloadableData(defaultBDataString, "0fd6e06f0b94e0969bd1131f81482e3f", 1, 8));
                bDataString = sp.getString(SP_HOTEL_DATA_BUSINESS, "");
            }
            if (StringUtil.emptyOrNull(oDataString)) {
                recordHotelDownloadableData(createHotelDownloadableData(defaultODataString, "77108a3b9de3484ae3256a9a997acf9f", 2, 46260));
                oDataString = sp.getString(SP_HOTEL_DATA_CITY, "");
            }
            if (StringUtil.emptyOrNull(eDataString)) {
                recordHotelDownloadableData(createHotelDownloadableData(defaultEDataString, "dda62a7479fede29712b9a9937c5520f", 3, 46259));
                eDataString = sp.getString(SP_HOTEL_DATA_OVERSEA_CITY, "");
            }
            JSONObject jsonBObject = new JSONObject(bDataString);
            HotelDownloadableData bData = new HotelDownloadableData();
            // optInt and optString fall back to the type's default values when a stored record
            // lacks a field; url falls back to "" and commitId to 0.
            bData.type = jsonBObject.optInt("type", 1);
            bData.md5 = jsonBObject.optString("key", "0fd6e06f0b94e0969bd1131f81482e3f");
            bData.url = jsonBObject.optString("url");
            bData.commitId = jsonBObject.optInt("commitId");
            JSONObject jsonOObject = new JSONObject(oDataString);
            HotelDownloadableData oData = new HotelDownloadableData();
            oData.type = jsonOObject.optInt("type", 2);
            oData.md5 = jsonOObject.optString("key", "77108a3b9de3484ae3256a9a997acf9f");
            oData.url = jsonOObject.optString("url");
            oData.commitId = jsonOObject.optInt("commitId");
            JSONObject jsonEObject = new JSONObject(eDataString);
            HotelDownloadableData eData = new HotelDownloadableData();
            eData.type = jsonEObject.optInt("type", 3);
            eData.md5 = jsonEObject.optString("key", "dda62a7479fede29712b9a9937c5520f");
            eData.url = jsonEObject.optString("url");
            eData.commitId = jsonEObject.optInt("commitId");

            // Callers that depend on position must follow this order, not the type numbers.
            list.add(oData);
            list.add(eData);
            list.add(bData);
        } catch (Exception e) {
            Log.e(logTag, "read sharedPreferences file error. the cause is " + e.getLocalizedMessage());
        }
        return list;
    }

    private static SharedPreferences getPreferences() {
        if (ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 13) != null) {
            return (SharedPreferences) ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 13).accessFunc(13, new Object[0], null);
        }

        // All increment records share this single private preferences file.
        return CtripBaseApplication.getInstance().getSharedPreferences("sp_hotel_increment", Context.MODE_PRIVATE);
    }

    /**
     * Hashes the input bytes and returns the digest as lowercase hex. The argument is the data to
     * hash, not an existing digest.
     */
    public static String getMD5(byte[] md5Bytes) {
        if (ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 14) != null)
            return (String) ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 14).accessFunc(14, new Object[]{md5Bytes}, null);

        String md5 = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] bytes = messageDigest.digest(md5Bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xFF keeps negative bytes positive, and one-digit values are
                // padded, so 0x0A becomes "0a" and the result is always 32 characters. If the
                // digest cannot be made, "" is returned.
                String hex = Integer.toHexString(b & 0xFF);
                if (hex.length() == 1) {
                    sb.append("0");
                }
                sb.append(hex);
            }
            md5 = sb.toString();
        } catch (Exception e) {
            Log.e(logTag, "gen md5 error.");
        }
        return md5;
    }

    // 请求后台数据
    public static void fetchHotelIncrementDataService() {
        if (ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 15) != null) {
            ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 15).accessFunc(15, new Object[0], null);
            return;
        }

        // The stored or default records are passed as they are, in the order city, oversea city,
        // business.
        ArrayList<HotelDownloadableData> localData = HotelIncrementFileUtils.getHotelDownloadableData();
        HotelIncrementDetectHeatService heatService = new HotelIncrementDetectHeatService(localData);
        heatService.sendDetectHotelIncrementService();
    }

    // 在线程池中请求白名单城市数据
    public static void fetchWhiteCityIDs() {
        if (ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 16) != null) {
            ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 16).accessFunc(16, new Object[0], null);
            return;
        }

        // Only CheckerRegistry.getInstance().preload() runs here, and it runs on the shared thread
        // pool, so the caller returns before loading ends.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The anonymous Runnable checks its own handler key and passes itself as the
                // target, separate from the outer class's key.
                if (ASMUtils.getInterface("cbab41ad8e906c1879e5e48dcde0b577", 1) != null) {
                    ASMUtils.getInterface("cbab41ad8e906c1879e5e48dcde0b577", 1).accessFunc(1, new Object[0], this);
                    return;
                }

                CheckerRegistry.getInstance().preload();
            }
        });
    }

    // 发送增量链路service，错误信息
    public static void senIncrementDataTraceService(final HotelDownloadableTrace traces, final HotelDataIncrementError error) {
        if (ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 17) != null) {
            ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 17).accessFunc(17, new Object[]{traces, error}, null);
            return;
        }

        // error is used only when traces is non-null, and in that case it must not be null. status
        // and errorType both get the same error code, and the description has the current network
        // type added to it.
        if (traces != null) {
            traces.status = error.code;
            traces.errorType = error.code;
            String desc = error.description + "[当前网络环境:" + NetworkStateUtil.getNetworkTypeInfo() + "]";
            traces.errorDesc = desc;
        }
        // The service is built on the calling thread, even when traces is null, and its send is
        // posted to the main looper, so it runs after the current main-thread message.
        final HotelIncrementDataTraceService traceService = new HotelIncrementDataTraceService(traces);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("de9d869e4841836c69009c013cdf3ce7", 1) != null) {
                    ASMUtils.getInterface("de9d869e4841836c69009c013cdf3ce7", 1).accessFunc(1, new Object[0], this);
                    return;
                }

                traceService.sendIncrementDataTraceService();
            }
        });
    }

    // 发送增量链路service
    public static void senIncrementDataTraceService(final HotelDownloadableTrace traces) {
        if (ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 18) != null) {
            ASMUtils.getInterface("476fc5742ac2e0703dfedb6247979b5e", 18).accessFunc(18, new Object[]{traces}, null);
            return;
        }

        // Sends traces exactly as the caller filled them, with no error fields changed, using the
        // same main-looper posting as the overload above.
        final HotelIncrementDataTraceService traceService = new HotelIncrementDataTraceService(traces);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("0e0c55e3a38c70cbd1248830515d0c36", 1) != null) {
                    ASMUtils.getInterface("0e0c55e3a38c70cbd1248830515d0c36", 1).accessFunc(1, new Object[0], this);
                    return;
                }

                traceService.sendIncrementDataTraceService();
            }
        });
    }
}
