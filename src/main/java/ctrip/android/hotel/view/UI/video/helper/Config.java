/*
 * Holds shared constants for the video screens: four String keys, the int codes 213 and 214,
 * storage directories, file-name prefixes, the ".mp4" suffix and three duration limits. Every
 * directory constant except VIDEO_PATH ends with a slash, so a name can be appended directly, e.g.
 * VIDEO_RECORD_PATH + VIDEO_RECORD_PREFIX + name + VIDEO_RECORD_CODEC gives
 * "mnt/sdcard/Ctrip/videos/Record/CtripRecord_" + name + ".mp4".
 */
package ctrip.android.hotel.view.UI.video.helper;

public class Config {
    /**
     * These String keys are not final, so they can be reassigned at runtime; the int codes and
     * path strings are final.
     */
    public static String MEDIA_VIDEO_COMPRESS_BACK_LOCAL_PATH = "MEDIA_VIDEO_COMPRESS_BACK_LOCAL_PATH";
    public static String MEDIA_VIDEO_COMPRESS_BACK_INFO_MODEL = "MEDIA_VIDEO_COMPRESS_BACK_MODEL";
    public static final int MEDIA_VIDEO_COMPRESS_BACK_CODE = 214;
    public static String MEDIA_VIDEO_IS_MUTE = "MEDIA_VIDEO_IS_MUTE";
    public static final int MEDIA_VIDEO_RECORD_BACK_CODE = 213;

    /**
     * This path has no trailing slash, unlike the subdirectory constants below, so a separator
     * must be added before appending a name.
     */
    public static final String VIDEO_PATH = "mnt/sdcard/Ctrip/videos";

    public static final String VIDEO_RECORD_PATH = "mnt/sdcard/Ctrip/videos/Record/";
    public static final String VIDEO_RECORD_PREFIX = "CtripRecord_";
    public static final String VIDEO_RECORD_CODEC = ".mp4";

    public static final String VIDEO_TRIM_PATH = "mnt/sdcard/Ctrip/videos/Trim/";
    public static final String VIDEO_TRIM_PREFIX = "CtripTrim_";

    public static final String VIDEO_COMPRESSED_PATH = "mnt/sdcard/Ctrip/videos/Compressed_Video/";
    public static final String VIDEO_COMPRESSED_PREFIX = "Compress_";
    public static final int MAX_DURATION_TIME = 300;
    public static final int MIN_DURATION_TIME = 3;
    public static final int MAX_RECORDING_DURATION_TIME = 15;
}
