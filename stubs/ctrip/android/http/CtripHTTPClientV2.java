// Stand-in for the app's ctrip.android.http.CtripHTTPClientV2 (not available here): the app's OkHttp
// client. Its calls are answered by the server stand-in (StandInHttp), never by the network.
// asyncGetWithTimeout runs on OkHttp's worker threads and calls back there.
package ctrip.android.http;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CtripHTTPClientV2 {
    private static final CtripHTTPClientV2 instance = new CtripHTTPClientV2();

    public static CtripHTTPClientV2 getInstance() {
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return StandInHttp.client();
    }

    /** GETs the url with the headers (may be null) and calls back with the answer or the failure */
    public void asyncGetWithTimeout(String url, Map<String, String> headers, final CtripHTTPCallbackV2 callback, long timeout) {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        OkHttpClient client = timeout > 0
                ? StandInHttp.client().newBuilder().callTimeout(timeout, TimeUnit.MILLISECONDS).build()
                : StandInHttp.client();
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFailure(new CtripHttpFailure(e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (callback != null) {
                    callback.onResponse(new CtripHttpResponse(response));
                }
            }
        });
    }
}
