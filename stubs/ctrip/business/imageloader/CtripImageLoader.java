// Stand-in for the app's ctrip.business.imageloader.CtripImageLoader (not available here): loads
// images into views or as bitmaps. Images on the device (a file path, file://, content://,
// drawable://<id>, assets://) are decoded and shown; a web image (http, https) is loaded through
// OkHttp; one that fails to load shows the failure picture after the loading picture (an empty URL
// the no-URL picture).
// Results come on the main thread after the call returns; decoded bitmaps stay in a memory cache.
package ctrip.business.imageloader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import ctrip.business.imageloader.listener.DrawableInfoListener;
import ctrip.business.imageloader.listener.DrawableLoadListener;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.business.imageloader.view.CtripImageInfo;
import ctrip.foundation.FoundationContextHolder;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CtripImageLoader {
    private static final CtripImageLoader instance = new CtripImageLoader();
    private static final DisplayImageOptions DEFAULT_OPTIONS = new DisplayImageOptions.Builder().build();

    private static final OkHttpClient HTTP = new OkHttpClient();

    private final LruCache<String, Bitmap> memoryCache = new LruCache<>(64);

    public static CtripImageLoader getInstance() {
        return instance;
    }

    public void displayImage(String url, ImageView view) {
        displayImage(url, view, null, (DrawableLoadListener) null);
    }

    public void displayImage(String url, ImageView view, DisplayImageOptions options) {
        displayImage(url, view, options, (DrawableLoadListener) null);
    }

    public void displayImage(String url, ImageView view, DrawableLoadListener listener) {
        displayImage(url, view, null, listener);
    }

    public void displayImage(final String url, final ImageView view, DisplayImageOptions options, final DrawableLoadListener listener) {
        final DisplayImageOptions opts = options == null ? DEFAULT_OPTIONS : options;
        final Resources resources = resources(view);
        if (view != null && opts.getScaleType() != null) {
            view.setScaleType(opts.getScaleType());
        }
        if (listener != null) {
            listener.onLoadingStarted(url, view);
        }
        if (url == null || url.trim().isEmpty()) {
            show(view, opts.getEmptyUriImage(resources));
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onLoadingFailed(url, view, new IllegalArgumentException("no image URL"));
                    }
                }
            });
            return;
        }
        show(view, opts.getLoadingImage(resources));
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = decode(url, opts);
                    Drawable drawable = new BitmapDrawable(resources, bitmap);
                    show(view, drawable);
                    if (listener != null) {
                        listener.onLoadingComplete(url, view, drawable);
                        if (listener instanceof DrawableInfoListener) {
                            ((DrawableInfoListener) listener).onLoadingComplete(url, view, drawable,
                                    new CtripImageInfo(bitmap.getWidth(), bitmap.getHeight()));
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    show(view, opts.getFailImage(resources));
                    if (listener != null) {
                        listener.onLoadingFailed(url, view, e);
                    }
                }
            }
        });
    }

    public void loadBitmap(String url) {
        loadBitmap(url, null, null, null);
    }

    public void loadBitmap(String url, ImageLoadListener listener) {
        loadBitmap(url, null, null, listener);
    }

    public void loadBitmap(String url, DisplayImageOptions options, ImageLoadListener listener) {
        loadBitmap(url, null, options, listener);
    }

    /** loads the image as a bitmap; the view is only handed back to the listener */
    public void loadBitmap(final String url, final ImageView view, DisplayImageOptions options, final ImageLoadListener listener) {
        final DisplayImageOptions opts = options == null ? DEFAULT_OPTIONS : options;
        if (listener != null) {
            listener.onLoadingStarted(url, view);
        }
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (url == null || url.trim().isEmpty()) {
                        throw new IllegalArgumentException("no image URL");
                    }
                    Bitmap bitmap = decode(url, opts);
                    if (listener != null) {
                        listener.onLoadingComplete(url, view, bitmap);
                    }
                } catch (IOException | RuntimeException e) {
                    if (listener != null) {
                        listener.onLoadingFailed(url, view, e);
                    }
                }
            }
        });
    }

    /** the bitmap of the URL if it was loaded before and is still cached, else null */
    public Bitmap getBitmapFromCache(String url) {
        return url == null ? null : memoryCache.get(url);
    }

    private Bitmap decode(String url, DisplayImageOptions options) throws IOException {
        Bitmap cached = memoryCache.get(url);
        if (cached != null) {
            return cached;
        }
        Context context = FoundationContextHolder.getApplication();
        Bitmap bitmap;
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("//")) {
            try (Response response = HTTP.newCall(new Request.Builder().url(url.startsWith("//") ? "http:" + url : url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                bitmap = BitmapFactory.decodeStream(response.body().byteStream());
            }
        } else if (url.startsWith("drawable://")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), Integer.parseInt(url.substring("drawable://".length())));
        } else if (url.startsWith("assets://")) {
            try (InputStream in = context.getAssets().open(url.substring("assets://".length()))) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        } else if (url.startsWith("content://") || url.startsWith("file://")) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(url))) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        } else if (url.startsWith("/")) {
            bitmap = BitmapFactory.decodeFile(url);
        } else {
            throw new FileNotFoundException("cannot load " + url);
        }
        if (bitmap == null) {
            throw new IOException("not an image: " + url);
        }
        ImageResizeOptions resize = options.getResizeOptions();
        if (resize != null && resize.width > 0 && resize.height > 0
                && (bitmap.getWidth() > resize.width || bitmap.getHeight() > resize.height)) {
            float scale = Math.min(resize.width / (float) bitmap.getWidth(), resize.height / (float) bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        if (options.isCacheInMemory()) {
            memoryCache.put(url, bitmap);
        }
        return bitmap;
    }

    private static Resources resources(ImageView view) {
        if (view != null) {
            return view.getResources();
        }
        Context context = FoundationContextHolder.getApplication();
        return context == null ? null : context.getResources();
    }

    private static void show(ImageView view, Drawable drawable) {
        if (view != null && drawable != null) {
            view.setImageDrawable(drawable);
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
