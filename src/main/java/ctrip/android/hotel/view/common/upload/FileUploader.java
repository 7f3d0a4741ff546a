package ctrip.android.hotel.view.common.upload;

import android.net.Uri;

import ctrip.base.component.CtripBaseApplication;
import ctrip.android.http.CtripHTTPClientV2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends form fields and files to a URL as one multipart/form-data POST, with the headers given,
 * through the app's HTTP client (CtripHTTPClientV2). upload blocks until the server answers, so it
 * runs off the UI thread; the callback hears whether the answer was HTTP 2xx and its body. cancel,
 * from another thread, makes the upload in flight fail.
 */
public class FileUploader {

    public interface UploadTaskCallback {
        void onTaskCallback(boolean result, String response);
    }

    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<String[]> files = new ArrayList<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private UploadTaskCallback callback;
    private UploadListener uploadListener;
    private volatile boolean cancelled;
    private volatile Call call;

    /**
     * Drops the fields, files and callback of the last upload.
     */
    public void reset() {
        params.clear();
        files.clear();
        callback = null;
    }

    /**
     * Drops the fields, files, headers and listeners of the last upload.
     */
    public void clear() {
        reset();
        headers.clear();
        uploadListener = null;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    public void addParam(String name, String value) {
        params.put(name, value);
    }

    /**
     * path is a file path or a content:// address.
     */
    public void addFile(String name, String mimeType, String path) {
        files.add(new String[]{name, mimeType, path});
    }

    public void setCallback(UploadTaskCallback callback) {
        this.callback = callback;
    }

    public void upload(String url) throws IOException {
        cancelled = false;
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.addFormDataPart(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        for (String[] file : files) {
            String path = file[2];
            InputStream in = path.startsWith("content")
                    ? CtripBaseApplication.getInstance().getContentResolver().openInputStream(Uri.parse(path))
                    : new FileInputStream(path);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                // The size is known for a file path only; content:// files report no progress.
                long total = path.startsWith("content") ? 0 : new File(path).length();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, read);
                    if (uploadListener != null && total > 0) {
                        uploadListener.onUploadProgress(path, bytes.size() * 100f / total);
                    }
                }
            } finally {
                in.close();
            }
            body.addFormDataPart(file[0], Uri.parse(path).getLastPathSegment(),
                    RequestBody.create(bytes.toByteArray(), MediaType.parse(file[1])));
        }
        Request.Builder request = new Request.Builder().url(url).post(body.build());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.addHeader(header.getKey(), header.getValue());
        }
        Call current = CtripHTTPClientV2.getInstance().getOkHttpClient().newCall(request.build());
        call = current;
        if (cancelled) {
            current.cancel();
        }
        Response answer = current.execute();
        boolean ok = answer.isSuccessful();
        String response = answer.body() == null ? "" : answer.body().string();
        if (cancelled) {
            throw new IOException("cancelled");
        }
        if (callback != null) {
            callback.onTaskCallback(ok, response);
        }
        if (ok && uploadListener != null) {
            uploadListener.onUploadSuccess(response);
        }
    }

    /**
     * Stops the upload in flight; upload then ends with an IOException.
     */
    public void cancel() {
        cancelled = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }
}
