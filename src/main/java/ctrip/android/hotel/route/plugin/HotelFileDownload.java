/*
 * Downloads a URL synchronously into a cache folder on external storage and returns the local
 * file's absolute path. excuteSyncDownload builds the file name from the URL through
 * generalFileName and returns early when that file already exists. Otherwise it runs a blocking
 * OkHttp call and passes a successful response to saveFile, which streams the body into a temp
 * file and then renames it. Each method first hands its call to an ASMUtils dispatcher when one is
 * returned for its slot, and then skips its own body.
 */
package ctrip.android.hotel.route.plugin;

import android.os.Environment;

import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;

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

/**
 * 同步下载文件并缓存到本地
 */
public class HotelFileDownload {

    private static String FOLDER = Environment.getExternalStorageDirectory().getPath() + "/CTHotel/cache/";
    private static CtripHTTPClientV2 httpClient = CtripHTTPClientV2.getInstance();

    /**
     * 同步执行一个下载
     *
     * @return 下载后的文件绝对路径
     */
    public static String excuteSyncDownload(String url) throws IOException {
        if (ASMUtils.getInterface("d405addb9fe1e6f721474e0aecbacec9", 1) != null) {
            return (String) ASMUtils.getInterface("d405addb9fe1e6f721474e0aecbacec9", 1)
                    .accessFunc(1, new Object[]{url}, null);
        }
        File folder = new File(FOLDER);
        if (!folder.exists()) {
            folder.mkdirs();//创建路径
        }
        String fileName = generalFileName(url);//得到文件名
        File targetFile = new File(folder, fileName);
        // An existing file under the derived name is reused with no network call; saveFile only
        // creates that name by renaming a finished temp file.
        if (targetFile.exists()) {
            return targetFile.getAbsolutePath();
        }
        Request request = new Request
                .Builder()
                .url(url).build();//构造数据源

        // execute() blocks the calling thread and throws IOException on network failure, which
        // reaches the caller.
        Response response = httpClient.getOkHttpClient().newCall(request).execute();//下载
        // Stays empty for a null or unsuccessful response; on success it takes saveFile's result,
        // which can also be null or empty.
        String filePath = "";//保存存储路劲
        if (response == null) {
            return filePath;
        }
        //判断执行结果
        if (response.isSuccessful()) {
            filePath = saveFile(url, response);
        } else {
            LogUtil.d("Response error : " + response.toString());

        }
        // Closing the body releases the response on both branches; after saveFile its stream is
        // already closed.
        ResponseBody body = response.body();
        if (body != null) {
            body.close();
        }
        return filePath;
    }

    /**
     * 存储文件
     *
     * @return 文件存储的绝对路径，无数据实体时为null，出错时为空串
     */
    private static String saveFile(String url, Response response) {
        IChangeDispatcher dispatcher = ASMUtils.getInterface("d405addb9fe1e6f721474e0aecbacec9", 2);
        if (dispatcher != null) {
            return (String) ASMUtils.getInterface("d405addb9fe1e6f721474e0aecbacec9", 2)
                    .accessFunc(2, new Object[]{url, response}, null);
        }
        byte[] buffer = new byte[1024];
        int len;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        File tempFile = null;

        // Results: the absolute path on success, null when the response has no body, and an empty
        // string when reading, writing or renaming throws.
        String path = "";
        try {
            ResponseBody body = response.body();//得到数据实体

            if (body == null) {
                return null;
            }

            inputStream = body.byteStream();//得到数据的输入流
            LogUtil.d("downFile", "total:" + body.contentLength());

            File folder = new File(FOLDER);

            if (!folder.exists()) {
                folder.mkdirs();
            }

            String fileName = generalFileName(url);//得到文件名
            File targetFile = new File(folder, fileName);
            // Writing to a temp file in the same folder and renaming it keeps a half-written file
            // from sitting under the name that excuteSyncDownload treats as cached.
            tempFile = File.createTempFile(fileName, ".tmp", folder);
            outputStream = new FileOutputStream(tempFile);//得到文件输出流


            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }

            outputStream.flush();
            // Closed before the rename so every byte is in the temp file when it takes the target
            // name.
            outputStream.close();
            if (!tempFile.renameTo(targetFile)) {
                throw new IOException("rename failed");
            }
            path = targetFile.getAbsolutePath();
        } catch (Exception e) {
            // 出错时返回空串
            path = "";
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                }
            }
            // After a successful rename the temp file is gone, so this only removes what a failed
            // download left behind.
            if (tempFile != null && tempFile.exists()) {
                tempFile.delete();
            }
        }
        return path;
    }


    private static String generalFileName(String url) {
        if (ASMUtils.getInterface("d405addb9fe1e6f721474e0aecbacec9", 3) != null) {
            return (String) ASMUtils.getInterface("d405addb9fe1e6f721474e0aecbacec9", 3)
                    .accessFunc(3, new Object[]{url}, null);
        }
        // This keeps everything from the last '.' on. For example, ".../pic.jpg" gives the MD5 of
        // the whole URL followed by ".jpg". With no '.' after the last '/', the suffix is empty.
        int dotIndex = url.lastIndexOf(".");
        String subfixWholeStr = (dotIndex < 0 || url.indexOf('/', dotIndex) >= 0) ? "" : url.substring(dotIndex);//得到.jpg 或者 .zip .rar 等
        // The name depends only on the URL, so one URL maps to one cache file, which is what the
        // exists() check in excuteSyncDownload relies on.
        return StringUtil.getMD5(url.getBytes()) + subfixWholeStr;
    }
}
