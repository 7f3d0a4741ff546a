package ctrip.android.hotel.view.common.upload;

import android.net.Uri;

import ctrip.base.component.CtripBaseApplication;
import ctrip.android.http.StandInHttp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends form fields and files to a URL as one POST through the app's network layer (StandInHttp;
 * no server is a lost network): the fields, and for each file its part name, type,
 * name and size, as JSON. upload blocks until the server answers, so it runs off the UI thread; the
 * callback hears the answer's body. cancel, from another thread, makes the upload in flight fail.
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
        String response;
        try {
            JSONObject body = new JSONObject();
            for (Map.Entry<String, String> param : params.entrySet()) {
                body.put(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
            JSONArray parts = new JSONArray();
            for (String[] file : files) {
                String path = file[2];
                InputStream in = path.startsWith("content")
                        ? CtripBaseApplication.getInstance().getContentResolver().openInputStream(Uri.parse(path))
                        : new FileInputStream(path);
                long sent = 0;
                try {
                    // The size is known for a file path only; content:// files report no progress.
                    long total = path.startsWith("content") ? 0 : new File(path).length();
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        sent += read;
                        if (uploadListener != null && total > 0) {
                            uploadListener.onUploadProgress(path, sent * 100f / total);
                        }
                    }
                } finally {
                    in.close();
                }
                JSONObject part = new JSONObject();
                part.put("name", file[0]);
                part.put("mimeType", file[1]);
                part.put("fileName", Uri.parse(path).getLastPathSegment());
                part.put("size", sent);
                parts.put(part);
            }
            body.put("files", parts);
            response = new String(StandInHttp.answer("POST", url, body.toString()), "UTF-8");
        } catch (JSONException e) {
            throw new IOException(e);
        }
        if (cancelled) {
            throw new IOException("cancelled");
        }
        if (callback != null) {
            callback.onTaskCallback(true, response);
        }
        if (uploadListener != null) {
            uploadListener.onUploadSuccess(response);
        }
    }

    /**
     * Stops the upload in flight; upload then ends with an IOException.
     */
    public void cancel() {
        cancelled = true;
    }
}
