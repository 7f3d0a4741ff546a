// Stand-in for the app's ctrip.android.http.SOAHTTPHelperV2 (not available here): POSTs a
// BaseHTTPRequest's JSON body to its address on a worker thread, through the server stand-in
// (StandInHttp), and reports the answer, read as a JSON object, on the main thread.
package ctrip.android.http;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import java.nio.charset.StandardCharsets;

import ctrip.android.basebusiness.sotp.ThreadPool;

public class SOAHTTPHelperV2 {
    private static final SOAHTTPHelperV2 instance = new SOAHTTPHelperV2();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** receives the outcome of a request on the main thread */
    public interface HttpCallback<T> {
        void onSuccess(T response);

        void onFailed(BaseHTTPRequest request, Exception e);
    }

    public static SOAHTTPHelperV2 getInstance() {
        return instance;
    }

    /** the answer reaches onSuccess as a com.alibaba.fastjson.JSONObject */
    @SuppressWarnings("unchecked")
    public <T> void sendRequest(final BaseHTTPRequest request, final HttpCallback<T> callback) {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Object answer = null;
                Exception failure = null;
                try {
                    byte[] bytes = StandInHttp.answer("POST", request.getUrl(), request.bodyJson());
                    answer = JSON.parseObject(new String(bytes, StandardCharsets.UTF_8));
                } catch (Exception e) {
                    failure = e;
                }
                final Object finalAnswer = answer;
                final Exception finalFailure = failure;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (finalFailure != null) {
                            callback.onFailed(request, finalFailure);
                        } else {
                            callback.onSuccess((T) finalAnswer);
                        }
                    }
                });
            }
        });
    }
}
