/*
 * Sends a request and turns the service's result value into error state on the returned entity.
 * execCommand asks HotelServiceConfigProfile, by service code, for three things: the response
 * class, whether protobuf is used, and an optional error handler. It then sends through
 * HotelBusiness.sendServer and reads the response bean's field named result by reflection. An int
 * result goes to the configured handler, or to CommErrorHanler if none is set, and a boolean
 * result goes to CommBooleanErrorHandler. The entity is returned whether or not a handler ran.
 */
package ctrip.android.hotel.sender;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.sender.handler.CommBooleanErrorHandler;
import ctrip.android.hotel.sender.handler.CommErrorHanler;
import ctrip.android.hotel.sender.handler.IErrorHandler;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusinessBean;

import java.lang.reflect.Field;

public class BusinessHotelV2 {
    private static BusinessHotelV2 instance;
    public static final String TAG = BusinessHotelV2.class.getSimpleName();
    /**
     * Name of the response field read by reflection; renaming result in a response class changes
     * whether that response gets any error handling.
     */
    public static final String FILED_RESULT = "result";

    private BusinessHotelV2() {

    }

    public static BusinessHotelV2 getInstance() {
        if (ASMUtils.getInterface("d719cd1d7f483f1b36fb63e119902568", 1) != null) {
            return (BusinessHotelV2) ASMUtils.getInterface("d719cd1d7f483f1b36fb63e119902568", 1).accessFunc(1, new Object[]{}, null);
        }
        if (instance == null) {
            instance = new BusinessHotelV2();
        }
        return instance;
    }

    public BusinessResponseEntity execCommand(BusinessRequestEntity requestEntity) {
        // When ASMUtils supplies an interface for this class key and index 2, the whole send is
        // handed to it and its result returned.
        if (ASMUtils.getInterface("d719cd1d7f483f1b36fb63e119902568", 2) != null) {
            return (BusinessResponseEntity) ASMUtils.getInterface("d719cd1d7f483f1b36fb63e119902568", 2).accessFunc(2, new Object[]{requestEntity}, this);
        }
        // Converting to int and back with String.valueOf normalizes the lookup key, so a code
        // written "0170" would be queried as "170" in all three profile calls.
        int realServiceCode = Integer.parseInt(requestEntity.getRequestBean().getRealServiceCode());
        HotelServiceConfigProfile hotelServiceConfigProfile = HotelServiceConfigProfile.getInstance();
        Class<?> responseClazz = hotelServiceConfigProfile.getServiceResponseClassz(String.valueOf(realServiceCode));
        boolean isProtoBuf = hotelServiceConfigProfile.isServiceSupportProtoBuf(String.valueOf(realServiceCode));
        IErrorHandler errorHandler = hotelServiceConfigProfile.getErrorHandler(String.valueOf(realServiceCode));

        // The protobuf choice from the profile is stored on the entity before it goes to
        // sendServer.
        requestEntity.setProtocolBuffer(isProtoBuf);
        BusinessResponseEntity responseEntity = HotelBusiness.sendServer(requestEntity, responseClazz);
        //处理异常状态
        int errorcode = -1;

        CtripBusinessBean bean = responseEntity.getResponseBean();
        Field field = ReflectUtils.getDeclaredField(bean, FILED_RESULT);
        // Both start at -1 and change only when result is an int; for example, a result of 0 sets
        // errorcode and fieldValue to 0 before the handler sees it.
        int fieldValue = -1;
        // When the bean has no such field or its value is null, no handler runs and the entity
        // comes back as sendServer produced it.
        if (field != null) {
            Object resultValue = ReflectUtils.getDeclaredFieldValue(bean, field);
            if (resultValue != null) {
                Class<?> fieldClazz = ReflectUtils.getDeclaredFieldType(bean, field);
                if (fieldClazz == int.class) {
                    errorcode = (Integer) resultValue;
                    fieldValue = (Integer) resultValue;
                    // A handler registered for the service code takes precedence; otherwise a new
                    // CommErrorHanler receives the entity and code.
                    if (errorHandler != null) {
                        errorHandler.handleErrorCode(responseEntity, errorcode);
                    } else {
                        new CommErrorHanler().handleErrorCode(responseEntity, errorcode);
                    }
                }
                // A boolean result never reaches the configured handler and always goes to a new
                // CommBooleanErrorHandler.
                if (fieldClazz == boolean.class) {
                    IErrorHandler booleanHandler = new CommBooleanErrorHandler();
                    booleanHandler.handleErrorCode(responseEntity, fieldValue);
                }
            }
        }
        return responseEntity;
    }

}
