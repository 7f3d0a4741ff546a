/*
 * Collects playback settings for a texture video view through chained setters and turns them into
 * a TextureVideoViewOptions with build(). Each setter writes one public field and returns this, so
 * calls can be chained in any order, and a later call to the same setter overwrites an earlier
 * one. build() passes the builder to the options constructor, which copies every field at that
 * moment. Changing the builder afterwards does not alter options already built. Each method first
 * asks ASMUtils for an interface and, if one is registered, forwards the call to it, passing
 * booleans as a Byte of 1 or 0.
 */
package ctrip.android.hotel.view.UI.video.view;

import com.miderel.patchdispatcher.ASMUtils;

public class Builder {
    /**
     * The fields are public because the TextureVideoViewOptions constructor reads them directly.
     * Whatever value a field holds when build() is called is what the options get.
     */
    public boolean isMutePlaying = false;
    public boolean isLooping = false;
    public boolean isCacheOnDisk = false;
    public String videoResForLoadingUri;
    /**
     * Has no initialiser, so it stays 0 unless set. Neither this nor videoResForLoadingUri is
     * required before build().
     */
    public int videoResForLoadingId;
    /**
     * Stored without any range check; a negative value is passed through to the options unchanged.
     */
    public long delayPlayTime = 0;
    /**
     * Defaults to 0, which is neither CENTER_CROP_MODE (1) nor CENTER_MODE (2). The options
     * constructor copies it over its own CENTER_CROP_MODE initialiser, so a mode is in effect only
     * when this setter has been called.
     */
    public int videoScaleType;
    public boolean autoPlay = true;
    public Object tag;

    public Builder isMutePlaying(boolean mutePlaying) {
        if (ASMUtils.getInterface("539d0a1e12bfdedadd1229ba240080c3", 1) != null) {
            // The boolean is boxed as a Byte of 1 or 0 before forwarding, and the Object that
            // comes back is cast to Builder.
            return (Builder) ASMUtils.getInterface("539d0a1e12bfdedadd1229ba240080c3", 1).accessFunc(1, new Object[]{new Byte(mutePlaying ? (byte) 1 : (byte) 0)}, this);
        }
        isMutePlaying = mutePlaying;
        return this;
    }

    public Builder isLooping(boolean looping) {
        if (ASMUtils.getInterface("539d0a1e12bfdedadd1229ba240080c3", 2) != null) {
            return (Builder) ASMUtils.getInterface("539d0a1e12bfdedadd1229ba240080c3", 2).accessFunc(2, new Object[]{new Byte(looping ? (byte) 1 : (byte) 0)}, this);
        }
        isLooping = looping;
        return this;
    }

    public Builder cacheOnDisk(boolean cacheOnDisk) {
        if (ASMUtils.getInterface("539d0a1e12bfdedadd1229ba240080c3", 3) != null) {
            return (Builder) ASMUtils.getInterface("539d0a1e12bfdedadd1229ba240080c3", 3).accessFunc(3, new Object[]{new Byte(cacheOnDisk ? (byte) 1 : (byte) 0)}, this);
        }
        isCacheOnDisk = cacheOnDisk;
        return this;
    }

    public Builder videoScaleType(int videoScaleType) {
        if (ASMUtils.getInterface("539d0a1e12bfdedadd1229ba240080c3", 4) != null) {
            return (Builder) ASMUtils.getInterface("539d0a1e12bfdedadd1229ba240080c3", 4).accessFunc(4, new Object[]{videoScaleType}, this);
        }
        this.videoScaleType = videoScaleType;
        return this;
    }

    public Builder videoResForLoadingUri(String videoResForLoadingUri) {
        if (ASMUtils.getInterface("539d0a1e12bfdedadd1229ba240080c3", 5) != null) {
            return (Builder) ASMUtils.getInterface("539d0a1e12bfdedadd1229ba240080c3", 5).accessFunc(5, new Object[]{videoResForLoadingUri}, this);
        }
        this.videoResForLoadingUri = videoResForLoadingUri;
        return this;
    }

    public Builder videoResForLoadingId(int videoResForLoadingId) {
        if (ASMUtils.getInterface("539d0a1e12bfdedadd1229ba240080c3", 6) != null) {
            return (Builder) ASMUtils.getInterface("539d0a1e12bfdedadd1229ba240080c3", 6).accessFunc(6, new Object[]{videoResForLoadingId}, this);
        }
        this.videoResForLoadingId = videoResForLoadingId;
        return this;
    }

    public Builder delayPlayTime(long delayPlayTime) {
        if (ASMUtils.getInterface("539d0a1e12bfdedadd1229ba240080c3", 7) != null) {
            return (Builder) ASMUtils.getInterface("539d0a1e12bfdedadd1229ba240080c3", 7).accessFunc(7, new Object[]{delayPlayTime}, this);
        }
        this.delayPlayTime = delayPlayTime;
        return this;
    }

    public Builder autoPlay(boolean autoPlay) {
        if (ASMUtils.getInterface("539d0a1e12bfdedadd1229ba240080c3", 8) != null) {
            return (Builder) ASMUtils.getInterface("539d0a1e12bfdedadd1229ba240080c3", 8).accessFunc(8, new Object[]{new Byte(autoPlay ? (byte) 1 : (byte) 0)}, this);
        }
        this.autoPlay = autoPlay;
        return this;
    }

    public Builder setTag(Object tag) {
        if (ASMUtils.getInterface("539d0a1e12bfdedadd1229ba240080c3", 9) != null) {
            return (Builder) ASMUtils.getInterface("539d0a1e12bfdedadd1229ba240080c3", 9).accessFunc(9, new Object[]{tag}, this);
        }
        this.tag = tag;
        return this;
    }

    /**
     * Each call creates a new TextureVideoViewOptions, so building twice gives two independent
     * snapshots of the same settings.
     */
    public TextureVideoViewOptions build() {
        if (ASMUtils.getInterface("539d0a1e12bfdedadd1229ba240080c3", 10) != null) {
            return (TextureVideoViewOptions) ASMUtils.getInterface("539d0a1e12bfdedadd1229ba240080c3", 10).accessFunc(10, new Object[0], this);
        }
        return new TextureVideoViewOptions(this);
    }
}
