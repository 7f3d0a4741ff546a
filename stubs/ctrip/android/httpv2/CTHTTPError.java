// Stand-in for the app's ctrip.android.httpv2.CTHTTPError (not available here): why a CTHTTPRequest
// failed: the HTTP status (-1 when no answer came) and the exception.
package ctrip.android.httpv2;

public class CTHTTPError {
    public int statusCode = -1;
    public CTHTTPException exception;
}
