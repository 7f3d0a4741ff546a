/*
 * Downloads a URL synchronously into a cache folder on external storage and returns the local
 * absolute path. excuteSyncDownload names the file with generalFileName and returns an existing
 * cached file without any request; otherwise it runs the call on the shared OkHttp client and
 * hands a successful response to saveFile. The result is a path on success, an empty string on
 * failure, or null when a successful response has no body.
 */
package ctrip.android.hotel.plugin;

import android.os.Environment;

import ctrip.android.http.CtripHTTPClientV2;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HotelFileDownload {
    /**
     * Resolved once when the class loads, and created on demand with mkdirs by both download
     * methods.
     */
    private static String FOLDER = Environment.getExternalStorageDirectory()
            .getPath() + "/Ctrip/cache/";
    private static CtripHTTPClientV2 httpClient = CtripHTTPClientV2.getInstance();

    /**
     * Blocks the calling thread for the whole request and write; an IOException from execute
     * propagates, while write errors are swallowed in saveFile.
     */
    public static String excuteSyncDownload(String filePath) throws IOException {
        File dirFile = new File(FOLDER);
        if (!dirFile.exists()) {//如果文件夹不存在,创建路径
            dirFile.mkdirs();
        }
        String name = generalFileName(filePath);
        File file = new File(dirFile, name);
        // A hit on the hashed name skips the network entirely, so the cached file stays in use
        // until it is deleted.
        if (file == null || !file.exists()) {
            Request request = new Request.Builder().url(filePath).build();
            Response response = httpClient.getOkHttpClient().newCall(request).execute();
            if (response == null)
                return "";
            String absolutePath;
            if(response.isSuccessful()) {//验证响应状态
                absolutePath = saveFile(filePath, response);
            }else{
                absolutePath = "";
                LogUtil.d("Response error : "+response.toString());
            }
            // The body is closed here on both branches; on success, saveFile has already read and
            // closed its stream.
            ResponseBody body = response.body();
            if (body != null) {
                body.close();
            }
            return absolutePath;
        } else {
            return file.getAbsolutePath();
        }
    }

    private static String saveFile(String filePath, Response response) {
        InputStream is = null;
        byte[] buf = new byte[1024];
        int len = 0;
        FileOutputStream fos = null;
        File file = null;
        try {
            ResponseBody responseBody = response.body();
            if(responseBody==null) return null;
            is = responseBody.byteStream();
            long total = responseBody.contentLength();
            LogUtil.d("downFile", "total:" + total);
            long sum = 0;
            File dirFile = new File(FOLDER);
            if (!dirFile.exists()) {//如果文件夹不存在,创建路径
                dirFile.mkdirs();
            }
            String name = generalFileName(filePath);
            // The body goes to a temporary file that takes the cache name only when complete, so
            // another call for the same URL never returns a file still being written.
            file = File.createTempFile(name, ".tmp", dirFile);
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
            }
            fos.flush();
            fos.close();
            File target = new File(dirFile, name);
            // A failed rename throws into the catch below, so the temp file is removed and an
            // empty string is returned.
            if (!file.renameTo(target)) {
                throw new IOException("rename failed");
            }
            return target.getAbsolutePath();
        } catch (Exception e) {
            if (file != null) {
                file.delete();
            }
            return "";
        } finally {
            if (is != null)
                try {
                    is.close();
                } catch (Exception e) {
                }
            if (fos != null)
                try {
                    fos.close();
                } catch (Exception e) {
                }
        }
    }

    /**
     * 生成文件名
     */
    private static String generalFileName(String url) {
        // A URL without '.' gets no suffix.
        int dot = url.lastIndexOf(".");
        String substring = dot < 0 ? "" : url.substring(dot);
        int separator = firstSeparatorIndex(substring);
        if (separator >= 0) {
            substring = substring.substring(0, separator);
        }
        // The MD5 of the full URL bytes gives one cache name per URL, so repeated calls for the
        // same URL reach the same file.
        String name = StringUtil.getMD5(url.getBytes()) + substring;
        return name;
    }

    /**
     * Returns the smaller of the two indexes, or whichever one exists, or -1 when neither does;
     * for .com/a\b it gives 4.
     */
    private static int firstSeparatorIndex(String value) {
        int slash = value.indexOf('/');
        int backslash = value.indexOf('\\');
        if (slash < 0) {
            return backslash;
        }
        if (backslash < 0) {
            return slash;
        }
        return Math.min(slash, backslash);
    }

}
