// Stand-in for the app's ctrip.business.imageloader.DisplayImageOptions (not available here): how
// CtripImageLoader shows one image: the pictures shown while loading, on failure and for no URL,
// caching, scaling and corners.
package ctrip.business.imageloader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * The Builder gathers the pictures for loading, failure and a missing URL, plus caching, scale
 * type, corners, fade and resize settings, and build copies them into the options, where only the
 * resize options can still be changed. Each picture getter prefers a Drawable that was set over a
 * resource id. It gives null when there is no id (0), when no Resources are passed, or when
 * loading the resource throws.
 */
public class DisplayImageOptions {
    private final int loadingResId;
    private final Drawable loadingDrawable;
    private final int failResId;
    private final Drawable failDrawable;
    private final int emptyUriResId;
    private final Drawable emptyUriDrawable;
    private final boolean cacheInMemory;
    private final boolean cacheOnDisk;
    private final ImageView.ScaleType scaleType;
    private final RoundParams roundParams;
    private final int fadeDuration;
    private ImageResizeOptions resizeOptions;

    private DisplayImageOptions(Builder builder) {
        loadingResId = builder.loadingResId;
        loadingDrawable = builder.loadingDrawable;
        failResId = builder.failResId;
        failDrawable = builder.failDrawable;
        emptyUriResId = builder.emptyUriResId;
        emptyUriDrawable = builder.emptyUriDrawable;
        cacheInMemory = builder.cacheInMemory;
        cacheOnDisk = builder.cacheOnDisk;
        scaleType = builder.scaleType;
        roundParams = builder.roundParams;
        fadeDuration = builder.fadeDuration;
        resizeOptions = builder.resizeOptions;
    }

    public boolean isCacheInMemory() {
        return cacheInMemory;
    }

    public boolean isCacheOnDisk() {
        return cacheOnDisk;
    }

    public void setResizeOptions(ImageResizeOptions resizeOptions) {
        this.resizeOptions = resizeOptions;
    }

    ImageResizeOptions getResizeOptions() {
        return resizeOptions;
    }

    ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    RoundParams getRoundParams() {
        return roundParams;
    }

    /** the picture shown while loading; null for none */
    Drawable getLoadingImage(android.content.res.Resources resources) {
        return pick(resources, loadingDrawable, loadingResId);
    }

    Drawable getFailImage(android.content.res.Resources resources) {
        return pick(resources, failDrawable, failResId);
    }

    Drawable getEmptyUriImage(android.content.res.Resources resources) {
        return pick(resources, emptyUriDrawable, emptyUriResId);
    }

    @SuppressWarnings("deprecation")
    private static Drawable pick(android.content.res.Resources resources, Drawable drawable, int resId) {
        if (drawable != null) {
            return drawable;
        }
        if (resId != 0 && resources != null) {
            try {
                return resources.getDrawable(resId);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public static class Builder {
        private int loadingResId;
        private Drawable loadingDrawable;
        private int failResId;
        private Drawable failDrawable;
        private int emptyUriResId;
        private Drawable emptyUriDrawable;
        private boolean cacheInMemory;
        private boolean cacheOnDisk;
        private ImageView.ScaleType scaleType;
        private RoundParams roundParams;
        private int fadeDuration;
        private ImageResizeOptions resizeOptions;
        private android.graphics.Bitmap.Config bitmapConfig;
        private java.util.Map<String, String> ubtMapData;

        public Builder setBitmapConfig(android.graphics.Bitmap.Config config) {
            bitmapConfig = config;
            return this;
        }

        /** facts sent with the image's load in the user-behaviour log */
        public Builder setUbtMapData(java.util.Map<String, String> data) {
            ubtMapData = data;
            return this;
        }

        public Builder showImageOnLoading(int resId) {
            loadingResId = resId;
            return this;
        }

        public Builder showImageOnLoading(Drawable drawable) {
            loadingDrawable = drawable;
            return this;
        }

        public Builder showImageOnFail(int resId) {
            failResId = resId;
            return this;
        }

        public Builder showImageOnFail(Drawable drawable) {
            failDrawable = drawable;
            return this;
        }

        public Builder showImageForEmptyUri(int resId) {
            emptyUriResId = resId;
            return this;
        }

        public Builder showImageForEmptyUri(Drawable drawable) {
            emptyUriDrawable = drawable;
            return this;
        }

        public Builder cacheInMemory(boolean cache) {
            cacheInMemory = cache;
            return this;
        }

        public Builder cacheOnDisk(boolean cache) {
            cacheOnDisk = cache;
            return this;
        }

        public Builder setScaleType(ImageView.ScaleType type) {
            scaleType = type;
            return this;
        }

        public Builder setRoundParams(RoundParams params) {
            roundParams = params;
            return this;
        }

        public Builder setFadeDuration(int millis) {
            fadeDuration = millis;
            return this;
        }

        public Builder setImageResizeOptions(ImageResizeOptions options) {
            resizeOptions = options;
            return this;
        }

        public DisplayImageOptions build() {
            return new DisplayImageOptions(this);
        }
    }
}
