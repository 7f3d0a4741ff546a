/*
 * Prepares a hotel request and forwards it to BusinessHotelV2. getInstance lazily builds one
 * shared object. execCommand parses the request bean's realServiceCode, turns on extension support
 * and encryption on the entity, and then forwards it. For a code that is not positive, it instead
 * returns an error entity without any network call.
 */
package ctrip.android.hotel.sender;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.ServerExceptionDefine;

public class BusinessHotel {
    private static BusinessHotel instance;

    static {
        HotelUtils.switchCrashReport();
    }

    public static int SERVER_RESULT_CODE_SUCCESS = 200;

    private BusinessHotel() {

    }

    public static BusinessHotel getInstance() {
        // When ASMUtils returns an interface for this class key and index 1, the call is handed to
        // its accessFunc and the code below is skipped; execCommand does the same with index 2.
        if (ASMUtils.getInterface("b57deeef17208939aa55121697c1cff8", 1) != null) {
            return (BusinessHotel) ASMUtils.getInterface("b57deeef17208939aa55121697c1cff8", 1).accessFunc(1, new Object[]{}, null);
        }
        if (instance == null) {
            instance = new BusinessHotel();
        }
        return instance;
    }

    public BusinessResponseEntity execCommand(BusinessRequestEntity requestEntity) {
        if (ASMUtils.getInterface("b57deeef17208939aa55121697c1cff8", 2) != null) {
            return (BusinessResponseEntity) ASMUtils.getInterface("b57deeef17208939aa55121697c1cff8", 2).accessFunc(2, new Object[]{requestEntity}, this);
        }
        BusinessResponseEntity responseEntity;
        // Integer.parseInt throws NumberFormatException if the code is not a decimal integer, so
        // every request bean must set a numeric realServiceCode; for example, "17302501" parses to
        // 17302501 and is forwarded.
        int realServiceCode = Integer.parseInt(requestEntity.getRequestBean().getRealServiceCode());
        requestEntity.setSupportExtention(true);
        // This flag does not last, because HotelBusiness.sendServer sets needEncrypted again from
        // shouldEncrypt.
        requestEntity.setNeedEncrypted(true);
        if (realServiceCode > 0) {
            responseEntity = BusinessHotelV2.getInstance().execCommand(requestEntity);
        } else {
            // A code of 0 or below, such as "0", gets state "1" and error code 91002, with the
            // message taken from ServerExceptionDefine.
            responseEntity = BusinessResponseEntity.getInstance();
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(91002);
            responseEntity.setErrorInfo(ServerExceptionDefine.getExceptionMsg(91002));

        }

        return responseEntity;
    }
}
