// Stand-in for the app's async image loader's DisplayImageOptions (not available here): the
// pictures shown while loading, on failure and for no URL, and caching.
package com.ctrip.android.asyncimageloader.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class DisplayImageOptions {
    final int loadingResId;
    final int failResId;
    final Drawable failDrawable;
    final int emptyUriResId;
    final boolean cacheInMemory;
    final Bitmap.Config bitmapConfig;

    private DisplayImageOptions(Builder builder) {
        loadingResId = builder.loadingResId;
        failResId = builder.failResId;
        failDrawable = builder.failDrawable;
        emptyUriResId = builder.emptyUriResId;
        cacheInMemory = builder.cacheInMemory;
        bitmapConfig = builder.bitmapConfig;
    }

    public static class Builder {
        private int loadingResId;
        private int failResId;
        private Drawable failDrawable;
        private int emptyUriResId;
        private boolean cacheInMemory;
        private boolean cacheOnDisc;
        private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

        public Builder showImageOnLoading(int resId) {
            loadingResId = resId;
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

        public Builder cacheInMemory(boolean cache) {
            cacheInMemory = cache;
            return this;
        }

        public Builder cacheOnDisc(boolean cache) {
            cacheOnDisc = cache;
            return this;
        }

        public Builder bitmapConfig(Bitmap.Config config) {
            bitmapConfig = config;
            return this;
        }

        public DisplayImageOptions build() {
            return new DisplayImageOptions(this);
        }
    }
}
