/*
 * Downloads a Lottie JSON animation from a URL into a file on external storage, then plays it in a
 * loop in this view. setUrl derives the file path from the URL and starts the download. The HTTP
 * callback writes the response text to that file and posts a message to the handler, whose
 * handleMessage calls play. play parses whatever file cacheFile currently names and, once the
 * composition loads, sets it, turns on looping and starts the animation. Every method first asks
 * ASMUtils for a replacement; if one is returned, the call is handed over and the method's own
 * body is skipped.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.http.CtripHTTPCallbackV2;
import ctrip.android.http.CtripHTTPClientV2;
import ctrip.android.http.CtripHttpFailure;
import ctrip.android.http.CtripHttpResponse;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * <p>
 * Package:ctrip.android.hotel.view.common.widget
 * <p>
 * FileName: GifImageView
 *
 */
public class GifImageView extends LottieAnimationView
{

    public GifImageView(Context context)
    {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    private static final String TAG = GifImageView.class.getSimpleName();

    /**
     * Built once, when the class loads, from the external storage root; %s takes the file name
     * without its extension.
     */
    private static final String cacheFilePattern = Environment.getExternalStorageDirectory() + "/CTRIP/cache/%s.json";
    /**
     * Default path. setUrl points this at a file named after the URL, so views given different
     * URLs do not share a file.
     */
    private File cacheFile = new File(Environment.getExternalStorageDirectory() + "/CTRIP/cache/lottie.json");

    public void setUrl(String url)
    {
        if (ASMUtils.getInterface("0f350e2cae935eead0dfc60f68fa5e9b", 1) != null) {
            ASMUtils.getInterface("0f350e2cae935eead0dfc60f68fa5e9b", 1).accessFunc(1, new Object[]{url}, this);
            return;
        }
        LogUtil.d(TAG, "setUrl:" + url);
        // A null or empty URL leaves cacheFile unchanged and starts no download.
        if (StringUtil.isNotEmpty(url))
        {
            // The file is named after the URL's hashCode, which can be negative; for the URL "a"
            // the hash is 97, giving .../CTRIP/cache/97.json.
            cacheFile = new File(String.format(cacheFilePattern, String.valueOf(url.hashCode())));
            downloadToFile(url, cacheFile);
        }
    }

    private String defaultUrl = "http://cdn.example/blog_raw/lottie_data_edit.json";

    /**
     * Created without a Looper, so it posts to the looper of the thread that constructs the view;
     * this moves play() from the HTTP callback onto that thread. The message's what value is
     * ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (ASMUtils.getInterface("5e251b6057e80b1b31d10ca0e06ea53a", 1) != null) {
                ASMUtils.getInterface("5e251b6057e80b1b31d10ca0e06ea53a", 1).accessFunc(1, new Object[]{msg}, this);
                return;
            }
            super.handleMessage(msg);
            play();
        }
    };

    private void downloadToFile(@NonNull final String url, @NonNull final File file) {

        if (ASMUtils.getInterface("0f350e2cae935eead0dfc60f68fa5e9b", 3) != null) {
            ASMUtils.getInterface("0f350e2cae935eead0dfc60f68fa5e9b", 3).accessFunc(3, new Object[]{url, file}, this);
            return;
        }
        // 120000 is the timeout given to asyncGetWithTimeout.
        CtripHTTPClientV2.getInstance().asyncGetWithTimeout(url, null,
                new CtripHTTPCallbackV2() {

                    @Override
                    public void onFailure(CtripHttpFailure failure) {
                        // On failure nothing is written and no message is sent, so play() is not
                        // triggered.
                        if (ASMUtils.getInterface("ee1986ab96f8906fc4eda1f31a713512", 1) != null) {
                            ASMUtils.getInterface("ee1986ab96f8906fc4eda1f31a713512", 1).accessFunc(1, new Object[]{failure}, this);
                            return;
                        }
                    }

                    @Override
                    public void onResponse(CtripHttpResponse response) throws IOException {
                        if (ASMUtils.getInterface("ee1986ab96f8906fc4eda1f31a713512", 2) != null) {
                            ASMUtils.getInterface("ee1986ab96f8906fc4eda1f31a713512", 2).accessFunc(2, new Object[]{response}, this);
                            return;
                        }
                        final String jsonString = response.getResponseString();
                        // body is read only for the log line below.
                        ResponseBody body = response.getResponse().body();
                        LogUtil.d(TAG, "jsonString length:" + jsonString.length() + "_body:" + body);
                        // An empty response writes nothing and plays nothing.
                        if (StringUtil.isNotEmpty(jsonString)) {
                            final ByteArrayInputStream jsonInput = new ByteArrayInputStream(jsonString.getBytes());
                            // FileOutputStream truncates an existing file; if the file cannot be
                            // opened, FileNotFoundException leaves onResponse before any message
                            // is sent.
                            final BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                            try {
                                // Copies in 4096-byte chunks: a 10000-byte string is written as
                                // 4096, 4096 and 1808 bytes before read returns -1.
                                byte[] data = new byte[4096];
                                int count;
                                while ((count = jsonInput.read(data)) != -1) {
                                    bufferedOutputStream.write(data, 0, count);
                                    LogUtil.d(TAG, "count:" + count);
                                }
                                bufferedOutputStream.flush();
                            } finally {
                                bufferedOutputStream.close();
                            }
                            // Sent only after the stream is closed, so play() reads the complete
                            // file.
                            handler.sendEmptyMessage(0);
                        }
                    }
                }, 120000);
    }

    public void play() {
        if (ASMUtils.getInterface("0f350e2cae935eead0dfc60f68fa5e9b", 4) != null) {
            ASMUtils.getInterface("0f350e2cae935eead0dfc60f68fa5e9b", 4).accessFunc(4, new Object[0], this);
            return;
        }
        try {
            // Reads the file that cacheFile names at the time of the call; a missing file is
            // caught below, and nothing plays.
            LottieComposition.Factory.fromInputStream(getContext(), new FileInputStream(cacheFile),
                    new OnCompositionLoadedListener() {
                        @Override
                        public void onCompositionLoaded(@Nullable LottieComposition composition) {
                            if (ASMUtils.getInterface("6609562eda907ccd28c381b1ffa98fe0", 1) != null) {
                                ASMUtils.getInterface("6609562eda907ccd28c381b1ffa98fe0", 1).accessFunc(1, new Object[]{composition}, this);
                                return;
                            }
                            LogUtil.d(TAG, "lottieComposition:" + composition);
                            setComposition(composition);
                            // Looping is switched on before playAnimation, so the animation
                            // repeats from its first run.
                            loop(true);
                            playAnimation();
                        }
                    });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
}
