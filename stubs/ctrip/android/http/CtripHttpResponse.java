// Stand-in for the app's ctrip.android.http.CtripHttpResponse (not available here): the answer to an
// HTTP request of CtripHTTPClientV2, around OkHttp's response.
package ctrip.android.http;

import java.io.IOException;

import okhttp3.Response;

public class CtripHttpResponse {
    private final Response response;

    public CtripHttpResponse(Response response) {
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }

    /** the body as text; the body itself stays unread for getResponse() */
    public String getResponseString() throws IOException {
        return response.peekBody(Long.MAX_VALUE).string();
    }
}
