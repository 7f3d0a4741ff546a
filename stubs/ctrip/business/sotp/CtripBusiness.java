// Stand-in for the app's ctrip.business.sotp.CtripBusiness (not available here): the synchronous
// SOTP exchange. sendServer is the one place where a request reaches the server stand-in
// (SOTPClient.setServerStandIn); excuteData first hands a hotel request to the hotel module's
// executor over the bus, as the app's framework did.
package ctrip.business.sotp;

import android.util.Log;

import ctrip.android.bus.Bus;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ServerExceptionDefine;
import ctrip.business.comm.SOTPClient;
import ctrip.business.comm.ServerStandIn;

public class CtripBusiness {
    private static final String TAG = "CtripBusiness";
    /** the bus name of the hotel module's request executor */
    private static final String EXEC_COMMAND = "hotel/ExecCommand";
    /** the package of the hotel module's beans */
    private static final String HOTEL_MODULE_PACKAGE = "ctrip.android.hotel.";

    /**
     * Runs the request through its module's executor: a request bean of the hotel module goes to
     * bus data job "hotel/ExecCommand" (which applies the module's service settings and error
     * handlers and then calls sendServer). Other beans, and hotel beans when no module answers on
     * the bus, go to sendServer directly. Never returns null.
     */
    public static BusinessResponseEntity excuteData(BusinessRequestEntity request) {
        CtripBusinessBean requestBean = request.getRequestBean();
        if (requestBean != null && requestBean.getClass().getName().startsWith(HOTEL_MODULE_PACKAGE)) {
            Object answer = Bus.callData(null, EXEC_COMMAND, request);
            if (answer instanceof BusinessResponseEntity) {
                return (BusinessResponseEntity) answer;
            }
        }
        return sendServer(request, request.getResponseClass());
    }

    /**
     * Asks the server stand-in for the answer and waits for it. Success gives state "0" and the
     * response bean; no stand-in, no answer or an exception gives state "1" with error 90001. Never
     * returns null.
     */
    public static BusinessResponseEntity sendServer(BusinessRequestEntity request, Class<?> responseClass) {
        BusinessResponseEntity response = BusinessResponseEntity.getInstance();
        response.setTraceId(request.getTraceID());
        ServerStandIn server = SOTPClient.getServerStandIn();
        CtripBusinessBean responseBean = null;
        if (server != null && request.getRequestBean() != null) {
            try {
                responseBean = server.answer(request.getRequestBean(), responseClass);
            } catch (Exception e) {
                Log.w(TAG, "the server stand-in failed on " + request.getRequestBean().getClass().getSimpleName(), e);
            }
        }
        if (responseBean == null) {
            response.setResponseState("1");
            response.setErrorCode(ServerExceptionDefine.NETWORK_FAIL);
            response.setErrorInfo(ServerExceptionDefine.getExceptionMsg(ServerExceptionDefine.NETWORK_FAIL));
            return response;
        }
        response.setResponseState("0");
        response.setResponseBean(responseBean);
        return response;
    }
}
