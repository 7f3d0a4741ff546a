// Stand-in for the app's ctrip.android.httpv2.CTHTTPRequest (not available here): one HTTP request:
// url, body (JSON text, or an object sent as JSON), method, timeout and the class the answer is
// read into (byte[], String, or a class read from JSON).
package ctrip.android.httpv2;

public class CTHTTPRequest<M> {

    public enum HTTPMethod {
        GET, POST
    }

    private final String url;
    private final Object body;
    private final Class<M> responseClass;
    private HTTPMethod method = HTTPMethod.POST;
    private long timeout;

    private CTHTTPRequest(String url, Object body, Class<M> responseClass) {
        this.url = url;
        this.body = body;
        this.responseClass = responseClass;
    }

    public static <M> CTHTTPRequest<M> buildHTTPRequest(String url, Object body, Class<M> responseClass) {
        return new CTHTTPRequest<>(url, body, responseClass);
    }

    public CTHTTPRequest<M> method(HTTPMethod method) {
        this.method = method;
        return this;
    }

    /** the longest wait in milliseconds */
    public CTHTTPRequest<M> timeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public Object getBody() {
        return body;
    }

    public Class<M> getResponseClass() {
        return responseClass;
    }

    public HTTPMethod getMethod() {
        return method;
    }
}
