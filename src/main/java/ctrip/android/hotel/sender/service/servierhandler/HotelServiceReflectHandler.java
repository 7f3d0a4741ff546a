/*
 * Reads, by reflection, a message and a result code from a response bean and records the kind of
 * code found, so that HotelServiceHandlerFactory can pick an adapter. handle first takes a String
 * resultMessage field if one exists. It then gets a code field name from
 * HotelReflectWitchCodeConfig, uses "result" when that name is empty, and tries "resultCode" when
 * the field is not found. An int field gives TYPE_INTEGER, a boolean field gives TYPE_BOOLEAN, and
 * any other type or no field gives TYPE_NONE. Until handle runs, and after it returns early for a
 * null entity, the getters return the initial values.
 */
package ctrip.android.hotel.sender.service.servierhandler;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.sender.ReflectUtils;
import ctrip.android.hotel.sender.service.config.HotelReflectWitchCodeConfig;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusinessBean;

import java.lang.reflect.Field;

public class HotelServiceReflectHandler {
    /**
     * Stays TYPE_INTEGER when handle returns early for a null response entity.
     */
    private int resultType = ResultType.TYPE_INTEGER;//结果类型
    private Object resultValue;//结果
    /**
     * Stays empty unless the bean has a non-null String resultMessage.
     */
    private String resultMsg = "";
    private BusinessResponseEntity responseEntity;

    public HotelServiceReflectHandler(BusinessResponseEntity responseEntity) {
        this.responseEntity = responseEntity;
    }

    public void handle() {
        if (ASMUtils.getInterface("6b0eb2ba67a73635f65515cab7dbddcc", 1) != null) {
            ASMUtils.getInterface("6b0eb2ba67a73635f65515cab7dbddcc", 1).accessFunc(1, new Object[]{}, this);
            return;
        }
        if (responseEntity == null) {
            return;
        }

        CtripBusinessBean businessBean = responseEntity.getResponseBean();
        //获取到错误提示，
        Field mField = ReflectUtils.getDeclaredField(businessBean, "resultMessage");
        if (mField != null) {
            Object resultMsgObj = ReflectUtils.getDeclaredFieldValue(businessBean, mField);
            if (resultMsgObj != null) {
                // Only a field declared as String is used; a message field of another type leaves
                // resultMsg unchanged.
                if (ReflectUtils.getDeclaredFieldType(businessBean, mField) == String.class) {
                    setResultMsg(resultMsgObj.toString());
                }
            }
        }
        String sResultCodeName = HotelReflectWitchCodeConfig.getInstance().getReflectFieldName(businessBean);
        //当前字段是否是需要特殊处理的
        Field codeField = ReflectUtils.getDeclaredField(businessBean, TextUtils.isEmpty(sResultCodeName) ? "result" : sResultCodeName);
        //如果找不到该字段，就解析字段resultCode
        if (codeField == null) {
            codeField = ReflectUtils.getDeclaredField(businessBean, "resultCode");
        }
        if (codeField != null) {
            Object resultCodeObj = ReflectUtils.getDeclaredFieldValue(businessBean, codeField);
            Class resultCodeType = ReflectUtils.getDeclaredFieldType(businessBean, codeField);
            // The comparisons are with the primitive classes, so a field declared as Integer or
            // Boolean is treated as TYPE_NONE.
            if (resultCodeType == int.class) {
                int resultCode = (int) resultCodeObj;
                setResultType(ResultType.TYPE_INTEGER);
                setResultValue(resultCode);
            } else if (resultCodeType == boolean.class) {
                boolean resultCode = (boolean) resultCodeObj;
                setResultType(ResultType.TYPE_BOOLEAN);
                setResultValue(resultCode);
            } else {
                setResultType(ResultType.TYPE_NONE);
                // The raw value is still kept for TYPE_NONE, for example a String code, but the
                // adapters shown never read it.
                setResultValue(resultCodeObj);
            }
        } else {                            //找不到字段
            // Neither the chosen name nor "resultCode" exists on the bean, so there is no value.
            setResultType(ResultType.TYPE_NONE);
            setResultValue(null);
        }
    }

    public void setResultType(int resultType) {
        if (ASMUtils.getInterface("6b0eb2ba67a73635f65515cab7dbddcc", 2) != null) {
            ASMUtils.getInterface("6b0eb2ba67a73635f65515cab7dbddcc", 2).accessFunc(2, new Object[]{resultType}, this);
            return;
        }
        this.resultType = resultType;
    }

    public void setResultValue(Object resultValue) {
        if (ASMUtils.getInterface("6b0eb2ba67a73635f65515cab7dbddcc", 3) != null) {
            ASMUtils.getInterface("6b0eb2ba67a73635f65515cab7dbddcc", 3).accessFunc(3, new Object[]{resultValue}, this);
            return;
        }
        this.resultValue = resultValue;
    }

    public int getResultType() {
        if (ASMUtils.getInterface("6b0eb2ba67a73635f65515cab7dbddcc", 4) != null) {
            return (int) ASMUtils.getInterface("6b0eb2ba67a73635f65515cab7dbddcc", 4).accessFunc(4, new Object[]{}, this);
        }
        return resultType;
    }

    public Object getResultValue() {
        if (ASMUtils.getInterface("6b0eb2ba67a73635f65515cab7dbddcc", 5) != null) {
            return (Object) ASMUtils.getInterface("6b0eb2ba67a73635f65515cab7dbddcc", 5).accessFunc(5, new Object[]{}, this);
        }
        return resultValue;
    }

    public void setResultMsg(String resultMsg) {
        if (ASMUtils.getInterface("6b0eb2ba67a73635f65515cab7dbddcc", 6) != null) {
            ASMUtils.getInterface("6b0eb2ba67a73635f65515cab7dbddcc", 6).accessFunc(6, new Object[]{resultMsg}, this);
            return;
        }
        this.resultMsg = resultMsg;
    }

    public String getResultMsg() {
        if (ASMUtils.getInterface("6b0eb2ba67a73635f65515cab7dbddcc", 7) != null) {
            return (String) ASMUtils.getInterface("6b0eb2ba67a73635f65515cab7dbddcc", 7).accessFunc(7, new Object[]{}, this);
        }
        return resultMsg;
    }

    /**
     * The factory switches on these three values; -1 marks a bean without a usable int or boolean
     * code.
     */
    public interface ResultType {
        int TYPE_INTEGER = 0, TYPE_BOOLEAN = 1, TYPE_NONE = -1;
    }

}
