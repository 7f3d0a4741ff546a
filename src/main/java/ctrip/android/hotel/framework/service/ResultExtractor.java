/*
 * Reads status fields from a response bean by reflection and stores them for callers; extract must
 * run first, after which getResultMessage, getResultCode and getResultValue report what it found.
 * The message comes from a String field named resultMessage. The status comes from the field that
 * ResultCodeResolver names for that bean, else "result", else "resultCode". getResultCode returns
 * a type tag rather than the status itself: 0 when the status field is an int, 1 for a boolean,
 * and -1 for any other type or when no status field exists, with the value itself in
 * getResultValue.
 */
package ctrip.android.hotel.framework.service;

import android.text.TextUtils;

import ctrip.android.hotel.framework.config.ResultCodeResolver;
import ctrip.android.hotel.framework.utils.ReflectUtils;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusinessBean;

import java.lang.reflect.Field;

/**
 * 服务调用结果状态提取器
 * 通过反射从响应对象中提取判断接口调用结果的基本字段，比如
 *     result / resultCode, String resultMessage 等字段的信息！
 */
public class ResultExtractor {
    /**
     * 结果值的类型标记：0 为int类型，1 为boolean类型，-1 为其他类型或没有结果字段
     */
    private int resultCode = 0;

    /**
     * 返回值：可能是bool类型，也可能是int类型，也可能是其他类型
     */
    private Object resultValue;

    /**
     * 结果信息
     */
    private String resultMessage = "";

    /**
     * 运行时BusinessResponseEntity对象
     */
    private BusinessResponseEntity responseEntity;


    public ResultExtractor(BusinessResponseEntity responseEntity) {
        this.responseEntity = responseEntity;
    }

    /**
     * 提取运行时的response属性，并且设置resultValue, resultCode, resultMessage 值信息
     */
    public void extract() {
        // 1. 获取响应对象
        if (responseEntity == null) {
            // With no entity nothing is read and the defaults stand: tag 0, value null, message
            // empty.
            return;
        }

        BusinessResponseEntity responseEntity = this.responseEntity;
        CtripBusinessBean response = responseEntity.getResponseBean();

        // 2. 设置result message 字段
        Field resultMessageField = ReflectUtils.getDeclaredField(response,"resultMessage");
        if (resultMessageField != null) {

            Object message = ReflectUtils.getDeclaredFieldValue(response, resultMessageField);
            if (message != null) {
                Class<?> messageType = ReflectUtils.getDeclaredFieldType(response, resultMessageField);
                // Only a String-typed field is used; a field of another type, or a null value,
                // leaves the message as an empty string.
                if (messageType == String.class) {
                    // 返回类型为string类型
                    setResultMessage(message.toString());
                }
            }
        }

        //3. 设置resultCode或者status字段
        // 3.1 优先从配置中获取字段名
        String fieldName = ResultCodeResolver.getInstance().resolveResultCode(response);
        // 3.2 当配置中没有值的时候，默认 result
        Field field = ReflectUtils.getDeclaredField(response, TextUtils.isEmpty(fieldName) ? "result" : fieldName);
        // 3.3 如果 result 为空，则默认resultCode
        if (field == null) {
            // Reached when the looked-up name (the configured one, or "result" when none is
            // configured) is not a field of the bean; a configured name does not fall back to
            // "result", only to "resultCode".
            field = ReflectUtils.getDeclaredField(response, "resultCode");
        }
        // 3.4 接口返回值设置
        if (field != null) {
            // 3.4.1 获取result值
            Object result = ReflectUtils.getDeclaredFieldValue(response, field);
            Class<?> resultType = ReflectUtils.getDeclaredFieldType(response, field);
            // 3.4.2.1 result值为int类型
            if (resultType == int.class) {
                // The reflected value of an int field arrives boxed, so this cast unboxes it; for
                // a field holding 0 the extractor ends with tag 0 and value Integer 0.
                int resultValue = (int) result;
                setResultCode(0);
                setResultValue(resultValue);
            }
            // 3.4.2.2 result值为boolean类型
            else if (resultType == Boolean.TYPE) {
                // Example: a boolean field holding true gives tag 1 and value Boolean.TRUE.
                boolean resultValue = (boolean) result;
                setResultCode(1);
                setResultValue(resultValue);
            }
            // 3.4.3 返回值既不是bool也不是int类型，标记为-1并保存原始值
            else {
                // Other types, such as a String or an Integer status field (Integer.class is not
                // int.class), keep their raw value under tag -1, so callers must check the tag
                // before casting the value.
                setResultCode(-1);
                setResultValue(result);
            }
        } else {
            // 没有结果字段：标记为-1，并且resultValue置null
            setResultCode(-1);
            setResultValue(null);
        }

    }


    /**
     * 设置resultCode值
     * 注意：int类型结果使用0标识，boolean类型结果使用1标识，其他使用-1标识！
     * @param resultCode 结果类型标记
     */
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * 设置接口调用的结果值resultValue
     * @param resultValue 接口调用的状态值
     */
    public void setResultValue(Object resultValue) {
        this.resultValue = resultValue;
    }

    /**
     * 获取resultCode码，比如0，1，-1等等！
     * @return resultCode
     */
    public int getResultCode() {
        return resultCode;
    }

    /**
     * 获取resultValue值
     * @return resultValue
     */
    public Object getResultValue() {
        return resultValue;
    }

    /**
     * 设置result message信息
     * @param message result message
     */
    public void setResultMessage(String message) {
        this.resultMessage = message;
    }

    /**
     * 获取result message值
     * @return resultMessage
     */
    public String getResultMessage() {
        return resultMessage;
    }
}
