// Stand-in for the app's ctrip.android.http.CtripHttpFailure (not available here): why an HTTP request
// of CtripHTTPClientV2 failed.
package ctrip.android.http;

public class CtripHttpFailure {
    private final Exception exception;

    public CtripHttpFailure(Exception exception) {
        this.exception = exception;
    }

    public Exception getException() {
        return exception;
    }
}
