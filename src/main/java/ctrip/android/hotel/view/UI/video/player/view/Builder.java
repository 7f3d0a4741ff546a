/*
 * Collects video playback settings through chained setters and turns them into a
 * HotelSampleVideoOptions object through build(), which copies every public field into the new
 * object. Each setter and build() first asks ASMUtils for a handler under one fixed class key and
 * the method's own index, 1 through 11. When a handler is returned, the call goes to its
 * accessFunc with the boxed arguments and this, and the local assignment is skipped. The fields
 * are public, so callers may also set them directly before calling build().
 */
package ctrip.android.hotel.view.UI.video.player.view;

import com.miderel.patchdispatcher.ASMUtils;

public class Builder {
    public boolean isMutePlaying = false;
    public boolean isLooping = false;
    public boolean isCacheOnDisk = false;
    /**
     * Both scale types start at 0, which is not one of the HotelSampleVideoOptions mode constants,
     * so build() carries 0 unless a setter or a direct write has run.
     */
    public int videoHolderScaleType;
    public int videoScaleType;
    public String videoResForLoadingUri;
    public int videoResForLoadingId;
    public long delayPlayTime = 0;
    public boolean autoPlay = true;
    public Object tag;

    /**
     * Booleans are passed to accessFunc as a Byte of 1 or 0, not as a Boolean; isLooping,
     * cacheOnDisk and autoPlay use the same encoding.
     */
    public Builder isMutePlaying(boolean mutePlaying) {
        // The lookup runs once for the null check and again for the dispatch, with the same key
        // and index; each method here has its own index under the shared key.
        if (ASMUtils.getInterface("aa3e2ad49e2ea63569d718df5d724d2c", 1) != null) {
            return (Builder) ASMUtils.getInterface("aa3e2ad49e2ea63569d718df5d724d2c", 1).accessFunc(1, new Object[]{new Byte(mutePlaying ? (byte) 1 : (byte) 0)}, this);
        }
        isMutePlaying = mutePlaying;
        // Returning this lets calls chain, e.g. new
        // Builder().isLooping(true).autoPlay(false).build() yields options with looping on and
        // auto-play off.
        return this;
    }

    public Builder isLooping(boolean looping) {
        if (ASMUtils.getInterface("aa3e2ad49e2ea63569d718df5d724d2c", 2) != null) {
            return (Builder) ASMUtils.getInterface("aa3e2ad49e2ea63569d718df5d724d2c", 2).accessFunc(2, new Object[]{new Byte(looping ? (byte) 1 : (byte) 0)}, this);
        }
        isLooping = looping;
        return this;
    }

    public Builder cacheOnDisk(boolean isCacheOnDisk) {
        if (ASMUtils.getInterface("aa3e2ad49e2ea63569d718df5d724d2c", 3) != null) {
            return (Builder) ASMUtils.getInterface("aa3e2ad49e2ea63569d718df5d724d2c", 3).accessFunc(3, new Object[]{new Byte(isCacheOnDisk ? (byte) 1 : (byte) 0)}, this);
        }
        this.isCacheOnDisk = isCacheOnDisk;
        return this;
    }

    public Builder videoScaleType(int videoScaleType) {
        if (ASMUtils.getInterface("aa3e2ad49e2ea63569d718df5d724d2c", 4) != null) {
            return (Builder) ASMUtils.getInterface("aa3e2ad49e2ea63569d718df5d724d2c", 4).accessFunc(4, new Object[]{new Integer(videoScaleType)}, this);
        }
        this.videoScaleType = videoScaleType;
        return this;
    }

    public Builder videoHolderScaleType(int videoHolderScaleType) {
        if (ASMUtils.getInterface("aa3e2ad49e2ea63569d718df5d724d2c", 5) != null) {
            return (Builder) ASMUtils.getInterface("aa3e2ad49e2ea63569d718df5d724d2c", 5).accessFunc(5, new Object[]{new Integer(videoHolderScaleType)}, this);
        }
        this.videoHolderScaleType = videoHolderScaleType;
        return this;
    }

    /**
     * Stored as given, null included; the URI and the resource id are kept independently and
     * build() copies both.
     */
    public Builder videoResForLoadingUri(String videoResForLoadingUri) {
        if (ASMUtils.getInterface("aa3e2ad49e2ea63569d718df5d724d2c", 6) != null) {
            return (Builder) ASMUtils.getInterface("aa3e2ad49e2ea63569d718df5d724d2c", 6).accessFunc(6, new Object[]{videoResForLoadingUri}, this);
        }
        this.videoResForLoadingUri = videoResForLoadingUri;
        return this;
    }

    public Builder videoResForLoadingId(int videoResForLoadingId) {
        if (ASMUtils.getInterface("aa3e2ad49e2ea63569d718df5d724d2c", 7) != null) {
            return (Builder) ASMUtils.getInterface("aa3e2ad49e2ea63569d718df5d724d2c", 7).accessFunc(7, new Object[]{new Integer(videoResForLoadingId)}, this);
        }
        this.videoResForLoadingId = videoResForLoadingId;
        return this;
    }

    /**
     * No range check: any long, negative included, is stored and later copied unchanged.
     */
    public Builder delayPlayTime(long delayPlayTime) {
        if (ASMUtils.getInterface("aa3e2ad49e2ea63569d718df5d724d2c", 8) != null) {
            return (Builder) ASMUtils.getInterface("aa3e2ad49e2ea63569d718df5d724d2c", 8).accessFunc(8, new Object[]{new Long(delayPlayTime)}, this);
        }
        this.delayPlayTime = delayPlayTime;
        return this;
    }

    public Builder autoPlay(boolean autoPlay) {
        if (ASMUtils.getInterface("aa3e2ad49e2ea63569d718df5d724d2c", 9) != null) {
            return (Builder) ASMUtils.getInterface("aa3e2ad49e2ea63569d718df5d724d2c", 9).accessFunc(9, new Object[]{new Byte(autoPlay ? (byte) 1 : (byte) 0)}, this);
        }
        this.autoPlay = autoPlay;
        return this;
    }

    public Builder setTag(Object tag) {
        if (ASMUtils.getInterface("aa3e2ad49e2ea63569d718df5d724d2c", 10) != null) {
            return (Builder) ASMUtils.getInterface("aa3e2ad49e2ea63569d718df5d724d2c", 10).accessFunc(10, new Object[]{tag}, this);
        }
        this.tag = tag;
        return this;
    }

    /**
     * Each call creates a new options object from the current field values; later setter calls do
     * not change options already built, though the tag reference is shared with them.
     */
    public HotelSampleVideoOptions build() {
        if (ASMUtils.getInterface("aa3e2ad49e2ea63569d718df5d724d2c", 11) != null) {
            // Index 11 receives an empty argument array, and the handler's result is cast to
            // HotelSampleVideoOptions.
            return (HotelSampleVideoOptions) ASMUtils.getInterface("aa3e2ad49e2ea63569d718df5d724d2c", 11).accessFunc(11, new Object[0], this);
        }
        return new HotelSampleVideoOptions(this);
    }
}
