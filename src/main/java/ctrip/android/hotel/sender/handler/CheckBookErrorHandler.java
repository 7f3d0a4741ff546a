/*
 * Turns a HotelBookCheckResponse that the transport marked successful (state "0") into a failure
 * when its result is 100 or above 200, copying resultMessage into the error info.
 */
package ctrip.android.hotel.sender.handler;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelBookCheckResponse;
import ctrip.business.BusinessResponseEntity;

public class CheckBookErrorHandler implements IErrorHandler {

    @Override
    public void handleErrorCode(BusinessResponseEntity businessResponseEntity, int errorCode) {
        if (ASMUtils.getInterface("68856c379b3f0b6e1015dfecfa088366", 1) != null) {
            ASMUtils.getInterface("68856c379b3f0b6e1015dfecfa088366", 1).accessFunc(1, new Object[]{businessResponseEntity, errorCode}, this);
            return;
        }

        // The cast requires the response bean to be a HotelBookCheckResponse.
        HotelBookCheckResponse modelResponse = (HotelBookCheckResponse) businessResponseEntity.getResponseBean();
        // 自定义一套错误码
        if (businessResponseEntity.getResponseState().equals("0") && (modelResponse.result > 200
                || 100 == modelResponse.result)) {
            businessResponseEntity.setResponseState("1");
            businessResponseEntity.setErrorInfo(modelResponse.resultMessage);
            // 10001 is set first as the generic code, and results 500, 501 and 503 then replace it
            // with themselves. For example, result 501 ends as error code 501, result 300 as
            // 10001, and result 150 or 200 skips the whole block.
            businessResponseEntity.setErrorCode(10001);
            // 特殊错误处理
            if (modelResponse.result == 500 || modelResponse.result == 501 || modelResponse.result == 503) {
                businessResponseEntity.setErrorCode(modelResponse.result);
            }
        }
    }
}
