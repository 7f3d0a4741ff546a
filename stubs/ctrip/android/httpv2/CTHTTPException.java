// Stand-in for the app's ctrip.android.httpv2.CTHTTPException (not available here): the exception
// a failed CTHTTPRequest carries, with the error code of the failure.
package ctrip.android.httpv2;

public class CTHTTPException extends Exception {
    public int errorCode;

    public CTHTTPException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
