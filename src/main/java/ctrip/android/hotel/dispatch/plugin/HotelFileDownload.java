/*
 * Downloads a URL synchronously into a cache folder on external storage and returns the local
 * path, reusing a file already present. excuteSyncDownload derives the file name from the MD5 of
 * the URL plus its extension and returns early on a cache hit. Otherwise it runs the request on
 * the shared OkHttp client and passes successful responses to saveFile, which streams the body to
 * disk. An empty string signals failure, and the call blocks the calling thread.
 */
package ctrip.android.hotel.dispatch.plugin;

import android.os.Environment;

import com.miderel.patchdispatcher.ASMUtils;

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
     * Fixed at class load from the external storage root.
     */
    private static String FOLDER = Environment.getExternalStorageDirectory().getPath() + "/CTHotel/cache/";

    private static CtripHTTPClientV2 httpClient = CtripHTTPClientV2.getInstance();

    public static String excuteSyncDownload(String url) throws IOException {
        if (ASMUtils.getInterface("10eafbc7ca6e4fdfb38e418a0a86674c", 1) != null)
            return (String) ASMUtils.getInterface("10eafbc7ca6e4fdfb38e418a0a86674c", 1).accessFunc(1, new Object[]{url}, null);
        File fileDir = new File(FOLDER);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        String fileName = generalFileName(url);
        File destFile = new File(fileDir, fileName);
        // An existing file with the same derived name is returned without touching the network;
        // its size and content are not checked.
        if (destFile != null && destFile.exists()) {
            return destFile.getAbsolutePath();
        }
        Request request = new Request.Builder().url(url).build();
        // execute blocks until the response arrives and throws IOException on network failure,
        // which propagates to the caller.
        Response response = httpClient.getOkHttpClient().newCall(request).execute();
        if (response == null) {
            return "";
        }
        String path;
        if (response.isSuccessful()) {
            path = saveFile(url, response);
        } else {
            path = "";
            LogUtil.d("Response error : " + response.toString());
        }
        // The body is closed after saveFile has read it, on both the success and failure paths.
        ResponseBody body = response.body();
        if (body != null) {
            body.close();
        }
        return path;
    }

    private static String saveFile(String url, Response response) {
        if (ASMUtils.getInterface("10eafbc7ca6e4fdfb38e418a0a86674c", 2) != null)
            return (String) ASMUtils.getInterface("10eafbc7ca6e4fdfb38e418a0a86674c", 2).accessFunc(2, new Object[]{url, response}, null);
        InputStream is = null;
        byte[] buf = new byte[1024];
        int len = 0;
        FileOutputStream fos = null;
        String path = null;
        long sum = 0l;
        File destFile = null;
        try {
            ResponseBody body = response.body();
            // A missing body yields null, which excuteSyncDownload returns unchanged.
            if (body == null) {
                return null;
            }
            is = body.byteStream();
            LogUtil.d("downFile", "total:" + body.contentLength());
            File fileDir = new File(FOLDER);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            String fileName = generalFileName(url);
            destFile = new File(fileDir, fileName);

            fos = new FileOutputStream(destFile);
            // Copies in 1024-byte chunks until read returns -1.
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
            }
            fos.flush();
            path = destFile.getAbsolutePath();
        } catch (Exception e) {
            // Any failure while writing deletes the partly written file, so a later call will not
            // treat it as cached, and the method returns an empty string.
            path = "";
            if (destFile != null) {
                destFile.delete();
            }
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                }
            }
        }
        return path;
    }

    private static String generalFileName(String url) {
        if (ASMUtils.getInterface("10eafbc7ca6e4fdfb38e418a0a86674c", 3) != null)
            return (String) ASMUtils.getInterface("10eafbc7ca6e4fdfb38e418a0a86674c", 3).accessFunc(3, new Object[]{url}, null);
        // The suffix is kept only when the last dot comes after the last slash. For example,
        // a/b/img.png gives .png, while x.y/dir gives no suffix.
        int dotIndex = url.lastIndexOf(".");
        String suffix = dotIndex > url.lastIndexOf("/") ? url.substring(dotIndex) : "";
        // Hashing the URL bytes makes the name stable, so the same URL always maps to the same
        // cache file.
        String fileName = StringUtil.getMD5(url.getBytes()) + suffix;
        return fileName;
    }
}
