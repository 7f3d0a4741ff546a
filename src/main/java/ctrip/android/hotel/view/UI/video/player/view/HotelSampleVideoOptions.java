/*
 * Holds the playback settings a Builder collected: two scale modes, mute, looping, disk caching, a
 * loading placeholder given as a URI or a resource id, a start delay, auto-play and a free tag.
 * The constructor copies each Builder field once, and afterwards the class exposes only getters.
 * Each getter first checks ASMUtils for a handler under this class's key and the getter's index, 1
 * through 10. When one exists, it returns the handler's boxed result cast back to the getter's
 * type instead of the field.
 */
package ctrip.android.hotel.view.UI.video.player.view;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 视频播放器配置
 *
 */

public class HotelSampleVideoOptions {

    /**
     * The values 1, 2 and 3 are the modes meant for videoScaleType and videoHolderScaleType;
     * nothing in this class rejects other ints.
     */
    public static final int CENTER_CROP_MODE = 1;
    public static final int CENTER_MODE = 2;
    public static final int FIX_XY = 3;
    /**
     * These initializers are always overwritten by the constructor, so a Builder left at its
     * default 0 yields 0 here, not CENTER_CROP_MODE.
     */
    private int videoScaleType = CENTER_CROP_MODE;
    private int videoHolderScaleType = CENTER_CROP_MODE;
    private boolean isMutePlaying = false;
    private boolean isLooping = false;
    private boolean isCacheOnDisk = false;
    private String videoResForLoadingUri;
    private int videoResForLoadingId;
    private long delayPlayTime = 0;
    private boolean autoPlay = true;
    private Object tag;

    /**
     * A null builder throws NullPointerException at the first field read; each copy is
     * independent, so the order of assignments does not matter.
     */
    public HotelSampleVideoOptions(Builder builder) {
        isMutePlaying = builder.isMutePlaying;
        isLooping = builder.isLooping;
        isCacheOnDisk = builder.isCacheOnDisk;
        videoResForLoadingUri = builder.videoResForLoadingUri;
        videoResForLoadingId = builder.videoResForLoadingId;
        videoScaleType = builder.videoScaleType;
        delayPlayTime = builder.delayPlayTime;
        autoPlay = builder.autoPlay;
        // Only the reference is copied, so changes made to the tag object are seen through both
        // the builder and these options.
        tag = builder.tag;
        videoHolderScaleType = builder.videoHolderScaleType;
    }

    public boolean isLooping() {
        if (ASMUtils.getInterface("8be5556dc392193a114684bf5fc6adce", 1) != null) {
            // The handler's result is unboxed from Boolean, so a null return would throw
            // NullPointerException; the int and long getters unbox the same way.
            return (Boolean) ASMUtils.getInterface("8be5556dc392193a114684bf5fc6adce", 1).accessFunc(1, new Object[0], this);
        }
        return isLooping;
    }

    public boolean isCacheOnDisk() {
        if (ASMUtils.getInterface("8be5556dc392193a114684bf5fc6adce", 2) != null) {
            return (Boolean) ASMUtils.getInterface("8be5556dc392193a114684bf5fc6adce", 2).accessFunc(2, new Object[0], this);
        }
        return isCacheOnDisk;
    }

    public boolean isMutePlaying() {
        if (ASMUtils.getInterface("8be5556dc392193a114684bf5fc6adce", 3) != null) {
            return (Boolean) ASMUtils.getInterface("8be5556dc392193a114684bf5fc6adce", 3).accessFunc(3, new Object[0], this);
        }
        return isMutePlaying;
    }

    public int getVideoScaleType() {
        if (ASMUtils.getInterface("8be5556dc392193a114684bf5fc6adce", 4) != null) {
            return (Integer) ASMUtils.getInterface("8be5556dc392193a114684bf5fc6adce", 4).accessFunc(4, new Object[0], this);
        }
        return videoScaleType;
    }

    public int getVideoHolderScaleType() {
        if (ASMUtils.getInterface("8be5556dc392193a114684bf5fc6adce", 5) != null) {
            return (Integer) ASMUtils.getInterface("8be5556dc392193a114684bf5fc6adce", 5).accessFunc(5, new Object[0], this);
        }
        return videoHolderScaleType;
    }

    /**
     * The URI and the id are returned unchanged and independently; this class does not choose
     * between them when both are set.
     */
    public String getVideoResForLoadingUri() {
        if (ASMUtils.getInterface("8be5556dc392193a114684bf5fc6adce", 6) != null) {
            return (String) ASMUtils.getInterface("8be5556dc392193a114684bf5fc6adce", 6).accessFunc(6, new Object[0], this);
        }
        return videoResForLoadingUri;
    }

    public int getVideoResForLoadingId() {
        if (ASMUtils.getInterface("8be5556dc392193a114684bf5fc6adce", 7) != null) {
            return (Integer) ASMUtils.getInterface("8be5556dc392193a114684bf5fc6adce", 7).accessFunc(7, new Object[0], this);
        }
        return videoResForLoadingId;
    }

    /**
     * The getter name differs from the field it reads: it returns delayPlayTime, 0 unless the
     * builder set another value.
     */
    public long getVideoDelayPlayTime() {
        if (ASMUtils.getInterface("8be5556dc392193a114684bf5fc6adce", 8) != null) {
            return (Long) ASMUtils.getInterface("8be5556dc392193a114684bf5fc6adce", 8).accessFunc(8, new Object[0], this);
        }
        return delayPlayTime;
    }

    public boolean isAutoPlay() {
        if (ASMUtils.getInterface("8be5556dc392193a114684bf5fc6adce", 9) != null) {
            return (Boolean) ASMUtils.getInterface("8be5556dc392193a114684bf5fc6adce", 9).accessFunc(9, new Object[0], this);
        }
        return autoPlay;
    }

    public Object getTag() {
        if (ASMUtils.getInterface("8be5556dc392193a114684bf5fc6adce", 10) != null) {
            return (Object) ASMUtils.getInterface("8be5556dc392193a114684bf5fc6adce", 10).accessFunc(10, new Object[0], this);
        }
        return tag;
    }
}
