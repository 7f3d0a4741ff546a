/*
 * Maps the simple class name of a response bean to the result codes that mark that response as
 * failed, even when the code would otherwise count as success. The static block fills the map once
 * at class load. isSpecialFail takes the response bean's simple name, looks up its code set and
 * reports whether the given code is in it. HotelCommServiceHandleAdapter.isServiceSuccess calls
 * this before its code <= 200 test.
 */
package ctrip.android.hotel.sender.service.config;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelBookCheckResponse;
import ctrip.android.hotel.contract.HotelOrderCreateResponse;
import ctrip.android.hotel.model.HotelRoomReservationInfoResponse;
import ctrip.business.BusinessResponseEntity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class HotelSpecialErrorCodeConfig {
    private final String logTag = "HotelServiceTimeOutConfig";
    private static HotelSpecialErrorCodeConfig instance;

    /**
     * 当前的response 和错误码的集合，当这个返回的错误码是下面的值的就认为当前是不成功的
     */
    private static final Map<String, Set<Integer>> errorCodesByResponse = new HashMap<>();


    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private HotelSpecialErrorCodeConfig() {
    }

    public static HotelSpecialErrorCodeConfig getInstance() {
        if (ASMUtils.getInterface("da943656052b0abcdf3867087015ad01", 1) != null) {
            return (HotelSpecialErrorCodeConfig) ASMUtils.getInterface("da943656052b0abcdf3867087015ad01", 1).accessFunc(1, new Object[]{}, null);
        }
        if (instance == null) {
            instance = new HotelSpecialErrorCodeConfig();
        }
        return instance;
    }

    /**
     * 对外提供：特殊错误码判断调用入口
     */
    public boolean isSpecialFail(BusinessResponseEntity entity, int code) {
        if (ASMUtils.getInterface("da943656052b0abcdf3867087015ad01", 2) != null) {
            return (boolean) ASMUtils.getInterface("da943656052b0abcdf3867087015ad01", 2).accessFunc(2, new Object[]{entity, code}, this);
        }
        // A null entity, a null response bean or an empty class name each give false.
        boolean isSpecialFail = false;
        if (entity == null) {
            return isSpecialFail;
        }
        if (entity.getResponseBean() == null) {
            return isSpecialFail;
        }
        String responseName = entity.getResponseBean().getClass().getSimpleName();

        if (TextUtils.isEmpty(responseName)) {
            return isSpecialFail;
        }
        Set<Integer> codeList = errorCodesByResponse.get(responseName);
        // For example, HotelBookCheckResponse with code 100 gives true, the same response with
        // code 200 gives false, and any response name not in the map gives false.
        return isSpecialFail = codeList == null ? false : codeList.contains(code);
    }

    /**
     * 初始化默认的错误码的值
     */
    static {
        // The same set object is stored under two response names, so adding a code to it changes
        // the result for both.
        Set<Integer> special100Code = new HashSet<>();
        special100Code.add(100);
        errorCodesByResponse.put(HotelBookCheckResponse.class.getSimpleName(), special100Code);
        errorCodesByResponse.put(HotelRoomReservationInfoResponse.class.getSimpleName(), special100Code);
        Set<Integer> speccial0Codes = new HashSet<>();
        // Code 0 is a failure for HotelOrderCreateResponse only.
        speccial0Codes.add(0);
        errorCodesByResponse.put(HotelOrderCreateResponse.class.getSimpleName(), speccial0Codes);
    }

}
