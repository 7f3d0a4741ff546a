/*
 * Holds a fixed snapshot of video playback settings. Its one constructor copies every public field
 * of a Builder, and the class offers only getters after that. Because the copy happens once, later
 * changes to the Builder do not reach an existing instance, although tag still refers to the same
 * object the builder held. Each getter first asks ASMUtils for an interface and, if one is
 * registered, returns that interface's result cast to the getter's type.
 */
package ctrip.android.hotel.view.UI.video.view;

import com.miderel.patchdispatcher.ASMUtils;

public class TextureVideoViewOptions {
    /**
     * The two values videoScaleType is meant to hold. The constructor does not check that the
     * copied value is one of them.
     */
    public final static int CENTER_CROP_MODE = 1;
    public final static int CENTER_MODE = 2;

    private boolean mutePlaying = false;
    private boolean looping = false;
    private boolean cacheOnDisk = false;
    private String videoResForLoadingUri;
    private int videoResForLoadingId;
    /**
     * This CENTER_CROP_MODE initialiser, like the other field initialisers, is overwritten in the
     * constructor, so the Builder's values decide the result. An unset scale type arrives here as
     * 0.
     */
    private int videoScaleType = CENTER_CROP_MODE;
    private long delayPlayTime = 0;
    private boolean autoPlay = true;
    private Object tag;

    /**
     * Reads the builder's fields directly, without going through Builder's setters or their
     * ASMUtils checks. A null builder throws NullPointerException on the first assignment.
     */
    public TextureVideoViewOptions(Builder builder) {
        this.mutePlaying = builder.isMutePlaying;
        this.looping = builder.isLooping;
        this.cacheOnDisk = builder.isCacheOnDisk;
        this.videoResForLoadingUri = builder.videoResForLoadingUri;
        this.videoResForLoadingId = builder.videoResForLoadingId;
        this.videoScaleType = builder.videoScaleType;
        this.delayPlayTime = builder.delayPlayTime;
        this.autoPlay = builder.autoPlay;
        this.tag = builder.tag;
    }

    public boolean isLooping() {
        if (ASMUtils.getInterface("89b3250abfac3176d592995882c71292", 1) != null) {
            return (boolean) ASMUtils.getInterface("89b3250abfac3176d592995882c71292", 1).accessFunc(1, new Object[0], this);
        }
        return looping;
    }


    public boolean isCacheOnDisk() {
        if (ASMUtils.getInterface("89b3250abfac3176d592995882c71292", 2) != null) {
            return (boolean) ASMUtils.getInterface("89b3250abfac3176d592995882c71292", 2).accessFunc(2, new Object[0], this);
        }
        return cacheOnDisk;
    }

    public boolean isMutePlaying() {
        if (ASMUtils.getInterface("89b3250abfac3176d592995882c71292", 3) != null) {
            return (boolean) ASMUtils.getInterface("89b3250abfac3176d592995882c71292", 3).accessFunc(3, new Object[0], this);
        }
        return mutePlaying;
    }

    public int getVideoScaleType() {
        if (ASMUtils.getInterface("89b3250abfac3176d592995882c71292", 4) != null) {
            return (int) ASMUtils.getInterface("89b3250abfac3176d592995882c71292", 4).accessFunc(4, new Object[0], this);
        }
        return videoScaleType;
    }

    public String getVideoResForLoadingUri() {
        if (ASMUtils.getInterface("89b3250abfac3176d592995882c71292", 5) != null) {
            return (String) ASMUtils.getInterface("89b3250abfac3176d592995882c71292", 5).accessFunc(5, new Object[0], this);
        }
        return videoResForLoadingUri;
    }

    public int getVideoResForLoadingId() {
        if (ASMUtils.getInterface("89b3250abfac3176d592995882c71292", 6) != null) {
            return (int) ASMUtils.getInterface("89b3250abfac3176d592995882c71292", 6).accessFunc(6, new Object[0], this);
        }
        return videoResForLoadingId;
    }

    /**
     * Returns the delayPlayTime field, under a getter name that differs from the field and from
     * the Builder setter.
     */
    public long getVideoDelayPlayTime() {
        if (ASMUtils.getInterface("89b3250abfac3176d592995882c71292", 7) != null) {
            return (long) ASMUtils.getInterface("89b3250abfac3176d592995882c71292", 7).accessFunc(7, new Object[0], this);
        }
        return delayPlayTime;
    }

    public boolean isAutoPlay() {
        if (ASMUtils.getInterface("89b3250abfac3176d592995882c71292", 8) != null) {
            return (boolean) ASMUtils.getInterface("89b3250abfac3176d592995882c71292", 8).accessFunc(8, new Object[0], this);
        }
        return autoPlay;
    }

    /**
     * Returns the same object reference the Builder held at build time, not a copy.
     */
    public Object getTag() {
        if (ASMUtils.getInterface("89b3250abfac3176d592995882c71292", 9) != null) {
            return (Object) ASMUtils.getInterface("89b3250abfac3176d592995882c71292", 9).accessFunc(9, new Object[0], this);
        }
        return tag;
    }
}
