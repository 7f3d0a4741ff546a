// Stand-in for the app's ctrip.android.http.CtripHTTPCallbackV2 (not available here): receives the
// outcome of a CtripHTTPClientV2 request, on the client's worker thread.
package ctrip.android.http;

import java.io.IOException;

public interface CtripHTTPCallbackV2 {
    void onResponse(CtripHttpResponse response) throws IOException;

    void onFailure(CtripHttpFailure failure);
}
