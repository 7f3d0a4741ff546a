// Stand-in for the app's ctrip.android.httpv2.CTHTTPResponse (not available here): the answer to a
// CTHTTPRequest, read into the request's response class.
package ctrip.android.httpv2;

public class CTHTTPResponse<M> {
    public M responseBean;
}
