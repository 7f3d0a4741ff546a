/*
 * Marks a response in state "0" as failed unless its bean has a primitive boolean field named
 * result set to true, reading fields by reflection so no bean-specific cast is needed.
 */
package ctrip.android.hotel.framework.handler;

import ctrip.android.hotel.framework.utils.ReflectUtils;
import ctrip.business.BusinessResponseEntity;

import java.lang.reflect.Field;

public class ReflectResultHandler implements ResponseHandler {
    @Override
    public void handle(BusinessResponseEntity mRespEntity, int statusCode) {
        if (mRespEntity.getResponseState().equals("0")) {
            Field resultMessage = ReflectUtils.getDeclaredField(mRespEntity.getResponseBean(), "resultMessage");
            String resultMessageStr = "";
            if (resultMessage != null) {
                // The message is read only if a resultMessage field exists; otherwise the failure
                // text stays "".
                resultMessageStr = (String) ReflectUtils.getDeclaredFieldValue(mRespEntity.getResponseBean(), resultMessage);
            }
            Field result = ReflectUtils.getDeclaredField(mRespEntity.getResponseBean(), "result");
            Class resultClass = ReflectUtils.getDeclaredFieldType(mRespEntity.getResponseBean(), result);
            Object resultVal = ReflectUtils.getDeclaredFieldValue(mRespEntity.getResponseBean(), result);
            // The flag starts as failed, so a null value or a non-boolean type such as int counts
            // as failure; only a boolean true clears it.
            boolean isFail = true;
            if (resultVal != null && resultClass == Boolean.TYPE) {
                // result 为 false 表示失败
                isFail = (Boolean) resultVal == false;
            }
            if (isFail) {
                mRespEntity.setResponseState("1");
                mRespEntity.setErrorCode(10001);
                mRespEntity.setErrorInfo(resultMessageStr);
            }
        }
    }
}
