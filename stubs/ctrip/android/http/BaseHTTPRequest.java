// Stand-in for the app's ctrip.android.http.BaseHTTPRequest (not available here): a JSON request of
// SOAHTTPHelperV2. A subclass names its address with getUrl() and is itself the body (its fields as
// JSON); buildReqeust makes one from a service address and a body object.
package ctrip.android.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;

public class BaseHTTPRequest {
    private String serviceName = "";
    private Object params;
    private String fullUrl = "";

    /** a request to the service address (or "" with fullUrl set later), with params as its body */
    public static BaseHTTPRequest buildReqeust(String serviceName, Object params) {
        BaseHTTPRequest request = new BaseHTTPRequest();
        request.serviceName = serviceName == null ? "" : serviceName;
        request.params = params;
        return request;
    }

    /** sends the request to this address in place of the service address */
    public BaseHTTPRequest fullUrl(String url) {
        this.fullUrl = url == null ? "" : url;
        return this;
    }

    /** the service path of the request */
    public String getPath() {
        return serviceName;
    }

    /** the address the request goes to */
    public String getUrl() {
        return fullUrl.isEmpty() ? serviceName : fullUrl;
    }

    /** the body: the params given to buildReqeust, else this request's own fields, as JSON */
    String bodyJson() {
        if (params != null) {
            return JSON.toJSONString(params);
        }
        SimplePropertyPreFilter fields = new SimplePropertyPreFilter();
        fields.getExcludes().add("path");
        fields.getExcludes().add("url");
        return JSON.toJSONString(this, fields);
    }
}
