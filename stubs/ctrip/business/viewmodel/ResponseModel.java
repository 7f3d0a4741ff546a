// Stand-in for the app's ctrip.business.viewmodel.ResponseModel (not available here): the outcome of
// a sender's request as the screen sees it: the error code and message of a failure.
package ctrip.business.viewmodel;

public class ResponseModel {
    private int errorCode;
    private String errorInfo = "";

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
}
