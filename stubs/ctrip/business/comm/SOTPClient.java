// Stand-in for the app's ctrip.business.comm.SOTPClient (not available here): sends SOTP requests
// asynchronously and answers each on the main thread. The answer comes from the server stand-in set
// with setServerStandIn (through CtripBusiness.sendServer); with none set, every request fails with
// error 90001 like a lost network. Answers of requests with a CacheConfig key are kept in memory.
package ctrip.business.comm;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.ThreadStateEnum;
import ctrip.business.ThreadStateManager;
import ctrip.business.cache.CacheConfig;
import ctrip.business.sotp.CtripBusiness;

public class SOTPClient {

    /** receives the answer of one request, on the main thread */
    public interface SOTPCallback {
        /**
         * response is never null: on failure its state is "1" with the error code and message,
         * and error tells the same; on success error is null.
         */
        void onResponse(BusinessResponseEntity response, SOTPError error);
    }

    /** why a request failed */
    public static class SOTPError {
        private final int errorCode;
        private final String errorInfo;

        public SOTPError(int errorCode, String errorInfo) {
            this.errorCode = errorCode;
            this.errorInfo = errorInfo;
        }

        @Override
        public String toString() {
            return "SOTPError{errorCode=" + errorCode + ", errorInfo=" + errorInfo + "}";
        }
    }

    private static final SOTPClient instance = new SOTPClient();
    private static volatile ServerStandIn serverStandIn;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicLong tokenSequence = new AtomicLong();
    private final ConcurrentHashMap<String, CachedAnswer> answerCache = new ConcurrentHashMap<>();

    private static class CachedAnswer {
        final BusinessResponseEntity response;
        final long storedAt;
        final long expireTime;

        CachedAnswer(BusinessResponseEntity response, long storedAt, long expireTime) {
            this.response = response;
            this.storedAt = storedAt;
            this.expireTime = expireTime;
        }

        boolean isValid(long now) {
            return expireTime <= 0 || now - storedAt <= expireTime;
        }
    }

    public static SOTPClient getInstance() {
        return instance;
    }

    /** sets the server stand-in that answers every SOTP and HTTP request; null removes it */
    public static void setServerStandIn(ServerStandIn standIn) {
        serverStandIn = standIn;
    }

    /** the server stand-in set; null when none is */
    public static ServerStandIn getServerStandIn() {
        return serverStandIn;
    }

    /**
     * Sends the request on a worker thread and returns its token at once (the request's own token,
     * or a new one that is also set on the request when it has none). The callback runs later on
     * the main thread, unless cancelTask is called with the token first.
     */
    public String sendSOTPRequest(final BusinessRequestEntity request, final SOTPCallback callback) {
        String token = request.getToken();
        if (TextUtils.isEmpty(token)) {
            token = "sotp_" + tokenSequence.incrementAndGet() + "_" + System.nanoTime();
            request.setToken(token);
        }
        final String sendToken = token;
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final BusinessResponseEntity response = answer(request);
                final SOTPError error = "0".equals(response.getResponseState()) ? null
                        : new SOTPError(response.getErrorCode(), response.getErrorInfo());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        boolean cancelled = ThreadStateManager.getThreadState(sendToken) == ThreadStateEnum.cancel;
                        ThreadStateManager.removeThreadState(sendToken);
                        if (!cancelled && callback != null) {
                            callback.onResponse(response, error);
                        }
                    }
                });
            }
        });
        return sendToken;
    }

    /** drops the answer of the request with this token; its callback is not called */
    public void cancelTask(String token) {
        ThreadStateManager.setThreadState(token, ThreadStateEnum.cancel);
    }

    /** the kept answer for the request's cache key, else the server's answer (kept when it succeeds) */
    private BusinessResponseEntity answer(BusinessRequestEntity request) {
        CacheConfig cacheConfig = request.getCacheConfig();
        String cacheKey = cacheConfig == null ? null : cacheConfig.cacheKey;
        long now = System.currentTimeMillis();
        if (!TextUtils.isEmpty(cacheKey)) {
            CachedAnswer cached = answerCache.get(cacheKey);
            if (cached != null && cached.isValid(now)) {
                BusinessResponseEntity response = BusinessResponseEntity.getInstance();
                response.setResponseBean(cached.response.getResponseBean());
                response.setTraceId(request.getTraceID());
                response.setFromCache(true);
                return response;
            }
            answerCache.remove(cacheKey);
        }
        BusinessResponseEntity response = CtripBusiness.sendServer(request, request.getResponseClass());
        if (!TextUtils.isEmpty(cacheKey) && "0".equals(response.getResponseState())) {
            answerCache.put(cacheKey, new CachedAnswer(response, now, cacheConfig.cacheExpireTime));
        }
        return response;
    }
}
