/*
 * Sends trace events for three stages of the video flow (recording, compression and upload)
 * through HotelActionLogUtil.logTrace. Each method puts its string arguments into a new HashMap
 * under fixed keys and logs it under its own event name. A state value and a failed_cause value
 * let one call report either outcome, and the upload event also carries the video URL. When
 * ASMUtils has a handler for a method's index, the call is routed there and nothing is logged
 * locally.
 */
package ctrip.android.hotel.view.UI.video.helper;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.utils.HotelActionLogUtil;

import java.util.HashMap;
import java.util.Map;

public class VideoActionLogger {
    /**
     * 录制状况上传
     */
    public static void logRecordingState(String recordingState, String failedCause, String videoRecordingTimeString) {
        if (ASMUtils.getInterface("fc81f3961374003733ae3ffca7bf7103", 1) != null) {
            ASMUtils.getInterface("fc81f3961374003733ae3ffca7bf7103", 1).accessFunc(1, new Object[]{recordingState, failedCause, videoRecordingTimeString}, null);
            return;
        }
        // HashMap accepts null values, so a null argument is stored as a null entry under its key,
        // not dropped.
        Map<String, String> videoRecordStateMap = new HashMap<>();
        videoRecordStateMap.put("recording_state", recordingState);
        videoRecordStateMap.put("failed_cause", failedCause);
        // The time arrives as preformatted text; no conversion or validation happens here.
        videoRecordStateMap.put("video_recording_time", videoRecordingTimeString);
        HotelActionLogUtil.logTrace("o_comment_video_recording_state", videoRecordStateMap);
    }

    /***
     *压缩状态上传
     * **/
    public static void logCompressState(String compressState, String failedCause, String videoCompressTimeString) {
        if (ASMUtils.getInterface("fc81f3961374003733ae3ffca7bf7103", 2) != null) {
            ASMUtils.getInterface("fc81f3961374003733ae3ffca7bf7103", 2).accessFunc(2, new Object[]{compressState, failedCause, videoCompressTimeString}, null);
            return;
        }
        Map<String, String> videoCompressStateMap = new HashMap<>();
        videoCompressStateMap.put("video_compress_state", compressState);
        // The key "failed_cause" is shared by all three events, so the failure reason sits under
        // the same field name for every stage.
        videoCompressStateMap.put("failed_cause", failedCause);
        videoCompressStateMap.put("video_compress_time", videoCompressTimeString);
        HotelActionLogUtil.logTrace("o_comment_video_compress_state", videoCompressStateMap);
    }

    public static void logUploadState(String uploadState, String failedCause, String videoUploadTimeString, String videoUrl) {
        if (ASMUtils.getInterface("fc81f3961374003733ae3ffca7bf7103", 3) != null) {
            ASMUtils.getInterface("fc81f3961374003733ae3ffca7bf7103", 3).accessFunc(3, new Object[]{uploadState, failedCause, videoUploadTimeString, videoUrl}, null);
            return;
        }
        Map<String, String> videoUploadStateMap = new HashMap<>();
        videoUploadStateMap.put("video_upload_state", uploadState);
        videoUploadStateMap.put("failed_cause", failedCause);
        videoUploadStateMap.put("video_upload_time", videoUploadTimeString);
        // Only the upload event carries video_url, so its map has four entries against three for
        // the others.
        videoUploadStateMap.put("video_url", videoUrl);
        HotelActionLogUtil.logTrace("o_comment_video_upload_state", videoUploadStateMap);
    }
}
