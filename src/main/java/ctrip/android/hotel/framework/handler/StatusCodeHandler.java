/*
 * Marks a response in state "0" as failed when the passed statusCode exceeds 200, whatever the
 * bean holds, and reads resultMessage by reflection.
 */
package ctrip.android.hotel.framework.handler;

import ctrip.android.hotel.framework.utils.ReflectUtils;
import ctrip.business.BusinessResponseEntity;

import java.lang.reflect.Field;

public class StatusCodeHandler implements ResponseHandler{
    @Override
    public void handle(BusinessResponseEntity mRespEntity, int statusCode) {
        if (mRespEntity.getResponseState().equals("0")) {
            // A status of 200 or below passes, so 201 already fails; the error code is always
            // 10001, unlike in the result-based handlers.
            if (statusCode > 200) {
                Field resultMessage = ReflectUtils.getDeclaredField(mRespEntity.getResponseBean(), "resultMessage");
                String resultMessageStr = "";
                // If there is no resultMessage field, the error info stays "".
                if (resultMessage != null) {
                    resultMessageStr = (String) ReflectUtils.getDeclaredFieldValue(mRespEntity.getResponseBean(), resultMessage);
                }
                mRespEntity.setResponseState("1");
                mRespEntity.setErrorCode(10001);
                mRespEntity.setErrorInfo(resultMessageStr);
            }
        }
    }
}
