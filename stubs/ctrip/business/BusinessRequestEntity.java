// Stand-in for the app's ctrip.business.BusinessRequestEntity (not available here): one SOTP request
// on its way to the server: the request bean, the response class expected back and the transport
// settings the callers choose.
package ctrip.business;

import java.util.UUID;

import ctrip.business.cache.CacheConfig;
import ctrip.business.util.CommEncodingType;

public class BusinessRequestEntity {
    private CtripBusinessBean requestBean;
    private Class<?> responseClass;
    private CacheConfig cacheConfig;
    private CommEncodingType commEncodingType = CommEncodingType.PB;
    private String token = "";
    private final String traceID = UUID.randomUUID().toString();
    private boolean shortConn;
    private boolean needEncrypted;
    private boolean marketTrack;
    private boolean supportExtention;
    private boolean protocolBuffer;
    private long timeoutInterval;

    /** a new, empty request entity; each call gives its own */
    public static BusinessRequestEntity getInstance() {
        return new BusinessRequestEntity();
    }

    public CtripBusinessBean getRequestBean() {
        return requestBean;
    }

    public void setRequestBean(CtripBusinessBean requestBean) {
        this.requestBean = requestBean;
    }

    /** the response bean class expected back; null when the caller did not set one */
    public Class<?> getResponseClass() {
        return responseClass;
    }

    public void setResponseClass(Class<?> responseClass) {
        this.responseClass = responseClass;
    }

    /** where the answer may be kept and looked up again; null for no caching */
    public CacheConfig getCacheConfig() {
        return cacheConfig;
    }

    public void setCacheConfig(CacheConfig cacheConfig) {
        this.cacheConfig = cacheConfig;
    }

    public void setCommEncodingType(CommEncodingType commEncodingType) {
        this.commEncodingType = commEncodingType;
    }

    /** the token the sender gave this request; SOTPClient gives one when it is empty */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /** an id of this request, fixed when the entity is made */
    public String getTraceID() {
        return traceID;
    }

    public void setShortConn(boolean shortConn) {
        this.shortConn = shortConn;
    }

    public void setNeedEncrypted(boolean needEncrypted) {
        this.needEncrypted = needEncrypted;
    }

    public void setMarketTrack(boolean marketTrack) {
        this.marketTrack = marketTrack;
    }

    public void setSupportExtention(boolean supportExtention) {
        this.supportExtention = supportExtention;
    }

    public void setProtocolBuffer(boolean protocolBuffer) {
        this.protocolBuffer = protocolBuffer;
    }

    /** the longest wait for the answer, in milliseconds; 0 for the default */
    public void setTimeoutInterval(long timeoutInterval) {
        this.timeoutInterval = timeoutInterval;
    }
}
