// Stand-in for the app's ctrip.android.httpv2.CTHTTPCallback (not available here): receives the
// outcome of a CTHTTPRequest on the main thread.
package ctrip.android.httpv2;

public interface CTHTTPCallback<M> {
    void onResponse(CTHTTPResponse<M> response);

    void onError(CTHTTPError error);
}
