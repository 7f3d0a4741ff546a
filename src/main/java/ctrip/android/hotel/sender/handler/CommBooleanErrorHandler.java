/*
 * Handles response beans that report success through a boolean field named result. When the
 * transport state is "0" and that field is missing, is not a primitive boolean, or is false, the
 * entity is marked failed with code 10001 and the bean's resultMessage field as error info. Both
 * fields are found through ReflectUtils, so they must be declared on the bean's own class.
 */
package ctrip.android.hotel.sender.handler;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.sender.ReflectUtils;
import ctrip.business.BusinessResponseEntity;

import java.lang.reflect.Field;

public class CommBooleanErrorHandler implements IErrorHandler {

    @Override
    public void handleErrorCode(BusinessResponseEntity businessResponseEntity, int errorCode) {
        if (ASMUtils.getInterface("e05d874d4a11d1e8eaaf12f3dd9c7f17", 1) != null) {
            ASMUtils.getInterface("e05d874d4a11d1e8eaaf12f3dd9c7f17", 1).accessFunc(1, new Object[]{businessResponseEntity, errorCode}, this);
            return;
        }
        // 自定义一套错误码
        if (businessResponseEntity.getResponseState().equals("0")) {
            Field fieldResultMessage = ReflectUtils.getDeclaredField(businessResponseEntity.getResponseBean(), "resultMessage");
            // Stays empty when the bean's class declares no resultMessage field.
            String resultMessage = "";
            if (fieldResultMessage != null) {
                Object objRestultMessage = ReflectUtils.getDeclaredFieldValue(businessResponseEntity.getResponseBean(), fieldResultMessage);
                resultMessage = (String) objRestultMessage;
            }
            Field fieldBooleanResult = ReflectUtils.getDeclaredField(businessResponseEntity.getResponseBean(), "result");
            Class<?> fieldBooleanType = ReflectUtils.getDeclaredFieldType(businessResponseEntity.getResponseBean(), fieldBooleanResult);
            Object objBooleanResult = ReflectUtils.getDeclaredFieldValue(businessResponseEntity.getResponseBean(), fieldBooleanResult);
            // 没有boolean类型的result字段时按失败处理
            boolean booleanResult = false;
            // Comparing with boolean.class rules out a Boolean wrapper field, which therefore also
            // counts as failure. Field.get returns the primitive boxed, so the cast unboxes it.
            if (objBooleanResult != null && fieldBooleanType == boolean.class) {
                booleanResult = (boolean) objBooleanResult;
            }
            if (!booleanResult) {
                businessResponseEntity.setResponseState("1");
                businessResponseEntity.setErrorCode(10001);
                businessResponseEntity.setErrorInfo(resultMessage);
            }
        }
    }
}
