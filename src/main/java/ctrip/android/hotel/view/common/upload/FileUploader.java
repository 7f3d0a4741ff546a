package ctrip.android.hotel.view.common.upload;

import android.net.Uri;

import ctrip.base.component.CtripBaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends form fields and files to a URL as one multipart/form-data POST. upload blocks until the
 * server answers, so it runs off the UI thread; the callback hears whether the answer was HTTP 2xx
 * and its body. cancel, from another thread, stops the sending in flight.
 */
public class FileUploader {

    public interface UploadTaskCallback {
        void onTaskCallback(boolean result, String response);
    }

    private static final String BOUNDARY = "----HotelFileUploaderBoundary";
    private static final String LINE_END = "\r\n";

    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<String[]> files = new ArrayList<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private UploadTaskCallback callback;
    private UploadListener uploadListener;
    private volatile HttpURLConnection connection;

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
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        connection = conn;
        try {
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            for (Map.Entry<String, String> param : params.entrySet()) {
                out.writeBytes("--" + BOUNDARY + LINE_END);
                out.writeBytes("Content-Disposition: form-data; name=\"" + param.getKey() + "\"" + LINE_END + LINE_END);
                out.write((param.getValue() == null ? "" : param.getValue()).getBytes("UTF-8"));
                out.writeBytes(LINE_END);
            }
            for (String[] file : files) {
                String path = file[2];
                String fileName = Uri.parse(path).getLastPathSegment();
                out.writeBytes("--" + BOUNDARY + LINE_END);
                out.writeBytes("Content-Disposition: form-data; name=\"" + file[0] + "\"; filename=\"" + fileName + "\"" + LINE_END);
                out.writeBytes("Content-Type: " + file[1] + LINE_END + LINE_END);
                InputStream in = path.startsWith("content")
                        ? CtripBaseApplication.getInstance().getContentResolver().openInputStream(Uri.parse(path))
                        : new FileInputStream(path);
                try {
                    // The size is known for a file path only; content:// files report no progress.
                    long total = path.startsWith("content") ? 0 : new File(path).length();
                    long sent = 0;
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        sent += read;
                        if (uploadListener != null && total > 0) {
                            uploadListener.onUploadProgress(path, sent * 100f / total);
                        }
                    }
                } finally {
                    in.close();
                }
                out.writeBytes(LINE_END);
            }
            out.writeBytes("--" + BOUNDARY + "--" + LINE_END);
            out.flush();
            out.close();
            int code = conn.getResponseCode();
            boolean ok = code >= 200 && code < 300;
            String response = readAll(ok ? conn.getInputStream() : conn.getErrorStream());
            if (callback != null) {
                callback.onTaskCallback(ok, response);
            }
            if (ok && uploadListener != null) {
                uploadListener.onUploadSuccess(response);
            }
        } finally {
            conn.disconnect();
            connection = null;
        }
    }

    /**
     * Stops the upload in flight; upload then ends with an IOException.
     */
    public void cancel() {
        HttpURLConnection conn = connection;
        if (conn != null) {
            conn.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            return bytes.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
