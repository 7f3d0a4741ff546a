/*
 * Marks a transport-successful response (state "0") as failed when the errorCode argument is above
 * 200. It sets code 10001 and uses the bean's resultMessage field, read by reflection, as the
 * error info.
 */
package ctrip.android.hotel.sender.handler;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.sender.ReflectUtils;
import ctrip.business.BusinessResponseEntity;

import java.lang.reflect.Field;

public class CommErrorHanler implements IErrorHandler {

    @Override
    public void handleErrorCode(BusinessResponseEntity businessResponseEntity, int errorCode) {
        if (ASMUtils.getInterface("c7264fbf839a2edd75d22215583e1fcc", 1) != null) {
            ASMUtils.getInterface("c7264fbf839a2edd75d22215583e1fcc", 1).accessFunc(1, new Object[]{businessResponseEntity, errorCode}, this);
            return;
        }
        // 自定义一套错误码
        if (businessResponseEntity.getResponseState().equals("0") && errorCode > 200) {
            // The threshold applies to the errorCode argument, not to a field of the bean: 201
            // converts the response, while 200 leaves it as it is.
            Field fieldResultMessage = ReflectUtils.getDeclaredField(businessResponseEntity.getResponseBean(), "resultMessage");
            // Stays empty when the bean's own class declares no resultMessage field.
            String resultMessage = "";
            if (fieldResultMessage != null) {
                Object objRestultMessage = ReflectUtils.getDeclaredFieldValue(businessResponseEntity.getResponseBean(), fieldResultMessage);
                resultMessage = (String) objRestultMessage;
            }
            businessResponseEntity.setResponseState("1");
            businessResponseEntity.setErrorCode(10001);
            businessResponseEntity.setErrorInfo(resultMessage);
        }
    }
}
