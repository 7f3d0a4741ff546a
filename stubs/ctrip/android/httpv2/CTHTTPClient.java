// Stand-in for the app's ctrip.android.httpv2.CTHTTPClient (not available here): sends HTTP requests
// on a worker thread to the server stand-in (through StandInHttp) and reports each outcome on the
// main thread. A byte[] answer is handed over as it came, a String answer as UTF-8 text, and any
// other response class is read from the answer's JSON.
package ctrip.android.httpv2;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.android.http.StandInHttp;

public class CTHTTPClient {
    private static final CTHTTPClient instance = new CTHTTPClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<CTHTTPRequest<?>> cancelled = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<CTHTTPRequest<?>, Boolean>()));

    public static CTHTTPClient getInstance() {
        return instance;
    }

    public <M> void sendRequest(final CTHTTPRequest<M> request, final CTHTTPCallback<M> callback) {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                CTHTTPResponse<M> response = null;
                CTHTTPError error = null;
                try {
                    Object body = request.getBody();
                    String text = body == null || body instanceof String ? (String) body : JSON.toJSONString(body);
                    byte[] answer = StandInHttp.answer(request.getMethod().name(), request.getUrl(), text);
                    response = new CTHTTPResponse<>();
                    response.responseBean = read(answer, request.getResponseClass());
                } catch (Exception e) {
                    error = new CTHTTPError();
                    error.exception = e instanceof CTHTTPException ? (CTHTTPException) e : new CTHTTPException(-1, e.getMessage(), e);
                }
                final CTHTTPResponse<M> finalResponse = response;
                final CTHTTPError finalError = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cancelled.remove(request) || callback == null) {
                            return;
                        }
                        if (finalError != null) {
                            callback.onError(finalError);
                        } else {
                            callback.onResponse(finalResponse);
                        }
                    }
                });
            }
        });
    }

    /** the request's outcome is not reported */
    public void cancelRequest(CTHTTPRequest<?> request) {
        cancelled.add(request);
    }

    @SuppressWarnings("unchecked")
    private static <M> M read(byte[] answer, Class<M> responseClass) {
        if (responseClass == null || responseClass == byte[].class) {
            return (M) answer;
        }
        String text = new String(answer, StandardCharsets.UTF_8);
        if (responseClass == String.class) {
            return (M) text;
        }
        return JSON.parseObject(text, responseClass);
    }
}
