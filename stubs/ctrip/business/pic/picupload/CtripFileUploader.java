// Stand-in for the app's ctrip.business.pic.picupload.CtripFileUploader (not available here):
// uploads picture and video files to the app's file service. Each file goes, on a background
// thread, to the server stand-in as answerHttp("POST", "fileupload/image" or "fileupload/video",
// JSON {channel, fileName, size, md5, isPublic}); an answer holding "url" (and, for a video,
// its media facts) is a success. A missing file, no server, or no "url" is a failure. Results
// come on that thread: process for each file, then complete with all.
package ctrip.business.pic.picupload;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ctrip.business.comm.SOTPClient;
import ctrip.business.comm.ServerStandIn;
import okhttp3.MediaType;

/**
 * Each upload call clears the cancel flag and starts its own thread. That thread sends the files
 * in order through uploadOne, reports each result to process, then hands the whole list to
 * complete. The ExtraConfig argument and a video option's mediaType are never read.
 */
public class CtripFileUploader {

    public static class ImageUploadOption {
        public String channel = "";
        public boolean isPublic;
        public String filePath = "";
    }

    public static class VideoUploadOption {
        public String channel = "";
        public boolean isPublic;
        public String filePath = "";
        public MediaType mediaType;
    }

    /** extra facts for the upload log */
    public static class ExtraConfig {
        public Map<String, String> ubtMap;
    }

    public static class UploadResultInfo {
        public String localFilePath = "";
        public boolean uploadResult;
        /** the file's address on the file service */
        public String remoteFileName = "";
        public String remoteFilePath = "";
        public long bitrate;
        public String codec = "";
        public long duration;
        public int fps;
        public int width;
        public int height;
    }

    public interface UploadFileListCallBack {
        void process(UploadResultInfo resultInfo);

        void complete(ArrayList<UploadResultInfo> results);
    }

    private volatile boolean cancelled;

    public void uploadImageFileList(List<ImageUploadOption> options, ExtraConfig config, final UploadFileListCallBack callBack) {
        final List<String[]> files = new ArrayList<>();
        if (options != null) {
            for (ImageUploadOption option : options) {
                files.add(new String[]{option.filePath, option.channel, String.valueOf(option.isPublic)});
            }
        }
        upload("fileupload/image", files, callBack);
    }

    public void uploadVideoFileList(List<VideoUploadOption> options, ExtraConfig config, final UploadFileListCallBack callBack) {
        final List<String[]> files = new ArrayList<>();
        if (options != null) {
            for (VideoUploadOption option : options) {
                files.add(new String[]{option.filePath, option.channel, String.valueOf(option.isPublic)});
            }
        }
        upload("fileupload/video", files, callBack);
    }

    /** files not yet sent are not sent; results of the files sent so far still come */
    public void cancelAll() {
        cancelled = true;
    }

    private void upload(final String service, final List<String[]> files, final UploadFileListCallBack callBack) {
        cancelled = false;
        new Thread("CtripFileUploader") {
            @Override
            public void run() {
                ArrayList<UploadResultInfo> results = new ArrayList<>();
                for (String[] file : files) {
                    if (cancelled) {
                        break;
                    }
                    UploadResultInfo info = uploadOne(service, file[0], file[1], Boolean.parseBoolean(file[2]));
                    results.add(info);
                    if (callBack != null) {
                        callBack.process(info);
                    }
                }
                if (callBack != null) {
                    callBack.complete(results);
                }
            }
        }.start();
    }

    private static UploadResultInfo uploadOne(String service, String path, String channel, boolean isPublic) {
        UploadResultInfo info = new UploadResultInfo();
        info.localFilePath = path;
        ServerStandIn server = SOTPClient.getServerStandIn();
        File file = path == null ? null : new File(path);
        // A missing server or file gives a result with uploadResult false and empty remote fields,
        // not an exception.
        if (server == null || file == null || !file.isFile()) {
            return info;
        }
        try {
            JSONObject request = new JSONObject();
            request.put("channel", channel);
            request.put("fileName", file.getName());
            request.put("size", file.length());
            request.put("md5", md5(file));
            request.put("isPublic", isPublic);
            byte[] answer = server.answerHttp("POST", service, request.toJSONString());
            if (answer == null) {
                return info;
            }
            JSONObject result = JSONObject.parseObject(new String(answer, StandardCharsets.UTF_8));
            String url = result == null ? null : result.getString("url");
            if (url == null || url.isEmpty()) {
                return info;
            }
            info.uploadResult = true;
            info.remoteFileName = url;
            info.remoteFilePath = url;
            // Media facts missing from the answer come back as zero, through fastjson's value
            // getters.
            info.bitrate = result.getLongValue("bitrate");
            info.codec = result.getString("codec") == null ? "" : result.getString("codec");
            info.duration = result.getLongValue("duration");
            info.fps = result.getIntValue("fps");
            info.width = result.getIntValue("width");
            info.height = result.getIntValue("height");
        } catch (Exception e) {
            info.uploadResult = false;
        }
        return info;
    }

    private static String md5(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
        }
        StringBuilder builder = new StringBuilder();
        for (byte b : digest.digest()) {
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}
