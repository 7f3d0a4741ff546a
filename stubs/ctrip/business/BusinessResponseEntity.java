// Stand-in for the app's ctrip.business.BusinessResponseEntity (not available here): the answer to
// one SOTP request: the response bean, the state ("0" success, "1" failure), the error code and
// message of a failure, and whether it came from the response cache.
package ctrip.business;

public class BusinessResponseEntity {
    private CtripBusinessBean responseBean;
    private String responseState = "0";
    private int errorCode;
    private String errorInfo = "";
    private String traceId = "";
    private boolean fromCache;

    /** a new, empty response entity; each call gives its own */
    public static BusinessResponseEntity getInstance() {
        return new BusinessResponseEntity();
    }

    public CtripBusinessBean getResponseBean() {
        return responseBean;
    }

    public void setResponseBean(CtripBusinessBean responseBean) {
        this.responseBean = responseBean;
    }

    /** "0" when the server answered, "1" when the request failed */
    public String getResponseState() {
        return responseState;
    }

    public void setResponseState(String responseState) {
        this.responseState = responseState;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    /** the trace id of the request this answers */
    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    /** true when the answer was taken from the response cache, not from the server */
    public boolean isFromCache() {
        return fromCache;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }
}
