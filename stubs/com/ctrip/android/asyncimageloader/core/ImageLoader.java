// Stand-in for the app's async image loader (not available here). It loads through the app's
// CtripImageLoader: images on the device and web images are shown; one that fails to load leaves the
// failure picture. While paused (a list scrolling), results wait until resume.
package com.ctrip.android.asyncimageloader.core;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.ctrip.android.asyncimageloader.core.assist.FailReason;
import com.ctrip.android.asyncimageloader.core.assist.ImageSize;
import com.ctrip.android.asyncimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.ImageResizeOptions;
import ctrip.business.imageloader.listener.ImageLoadListener;

public class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();
    private boolean paused;
    private final List<Runnable> held = new ArrayList<>();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void displayImage(String uri, ImageView view) {
        displayImage(uri, view, null, null);
    }

    public void displayImage(String uri, ImageView view, DisplayImageOptions options) {
        displayImage(uri, view, options, null);
    }

    public void displayImage(String uri, ImageView view, DisplayImageOptions options, ImageLoadingListener listener) {
        if (view != null && options != null) {
            int resId = uri == null || uri.isEmpty() ? options.emptyUriResId : options.loadingResId;
            if (resId != 0) {
                view.setImageResource(resId);
            }
        }
        load(uri, view, null, options, listener);
    }

    public void loadImage(String uri, ImageLoadingListener listener) {
        load(uri, null, null, null, listener);
    }

    public void loadImage(String uri, ImageSize size, DisplayImageOptions options, ImageLoadingListener listener) {
        load(uri, null, size, options, listener);
    }

    /** holds back results until resume */
    public void pause() {
        synchronized (held) {
            paused = true;
        }
    }

    public void resume() {
        List<Runnable> results;
        synchronized (held) {
            paused = false;
            results = new ArrayList<>(held);
            held.clear();
        }
        for (Runnable result : results) {
            result.run();
        }
    }

    private void deliver(Runnable result) {
        synchronized (held) {
            if (paused) {
                held.add(result);
                return;
            }
        }
        result.run();
    }

    private void load(final String uri, final ImageView view, ImageSize size, final DisplayImageOptions options,
                      final ImageLoadingListener listener) {
        ctrip.business.imageloader.DisplayImageOptions.Builder builder = new ctrip.business.imageloader.DisplayImageOptions.Builder()
                .cacheInMemory(options != null && options.cacheInMemory);
        if (size != null) {
            builder.setImageResizeOptions(new ImageResizeOptions(size.getWidth(), size.getHeight()));
        }
        CtripImageLoader.getInstance().loadBitmap(uri, view, builder.build(), new ImageLoadListener() {
            @Override
            public void onLoadingStarted(String url, ImageView v) {
                if (listener != null) {
                    listener.onLoadingStarted(uri, v);
                }
            }

            @Override
            public void onLoadingComplete(final String url, final ImageView v, final Bitmap bitmap) {
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        if (v != null) {
                            v.setImageBitmap(bitmap);
                        }
                        if (listener != null) {
                            listener.onLoadingComplete(uri, v, bitmap);
                        }
                    }
                });
            }

            @Override
            public void onLoadingFailed(final String url, final ImageView v, final Throwable reason) {
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        if (v != null && options != null) {
                            int resId = uri == null || uri.isEmpty() ? options.emptyUriResId : options.failResId;
                            if (resId != 0) {
                                v.setImageResource(resId);
                            } else if (uri != null && !uri.isEmpty() && options.failDrawable != null) {
                                v.setImageDrawable(options.failDrawable);
                            }
                        }
                        if (listener != null) {
                            listener.onLoadingFailed(uri, (View) v, new FailReason(reason instanceof java.io.IOException
                                    ? FailReason.FailType.IO_ERROR : FailReason.FailType.UNKNOWN, reason));
                        }
                    }
                });
            }
        });
    }
}
