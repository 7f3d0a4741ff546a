// Stand-in for the app's ctrip.business.ServerExceptionDefine (not available here): the error codes
// the network layer gives a failed request, and their messages.
package ctrip.business;

public class ServerExceptionDefine {
    /** no answer: the network is down or no server is reachable */
    public static final int NETWORK_FAIL = 90001;
    /** the answer did not come in time */
    public static final int TIMEOUT = 90002;
    /** the request carries no valid service code */
    public static final int INVALID_SERVICE_CODE = 91002;

    /** the message shown for an error code; an unknown code gets the general failure message */
    public static String getExceptionMsg(int code) {
        switch (code) {
            case NETWORK_FAIL:
                return "网络连接失败，请检查网络设置";
            case TIMEOUT:
                return "网络连接超时，请稍后重试";
            case INVALID_SERVICE_CODE:
                return "服务号无效";
            default:
                return "服务暂不可用，请稍后重试";
        }
    }
}
