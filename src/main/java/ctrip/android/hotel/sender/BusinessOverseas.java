/*
 * Prepares requests and forwards them to BusinessHotelV2, taking the same steps as BusinessHotel.
 * It keeps a lazily created shared instance, parses realServiceCode, switches on extension support
 * and encryption, and forwards any positive code. A code of zero or below yields an error entity
 * with code 91002 instead of a network call.
 */
package ctrip.android.hotel.sender;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.ServerExceptionDefine;

public class BusinessOverseas {
    static {
        HotelUtils.switchCrashReport();
    }

    private static int  successResultCode = 200;
    private static BusinessOverseas instance;
    private BusinessOverseas() {

    }

    public static BusinessOverseas getInstance() {
        // A non-null ASMUtils interface for index 1 replaces the lazy creation below; execCommand
        // checks index 2 the same way.
        if (ASMUtils.getInterface("b9b5e620de2e7c7fd3ca7496361326e7", 1) != null) {
            return (BusinessOverseas) ASMUtils.getInterface("b9b5e620de2e7c7fd3ca7496361326e7", 1).accessFunc(1, new Object[]{}, null);
        }
        if (instance == null) {
            instance = new BusinessOverseas();
        }

        return instance;
    }

    public BusinessResponseEntity execCommand(BusinessRequestEntity requestEntity) {
        if (ASMUtils.getInterface("b9b5e620de2e7c7fd3ca7496361326e7", 2) != null) {
            return (BusinessResponseEntity) ASMUtils.getInterface("b9b5e620de2e7c7fd3ca7496361326e7", 2).accessFunc(2, new Object[]{requestEntity}, this);
        }
        BusinessResponseEntity responseEntity;
        // A non-numeric code makes Integer.parseInt throw NumberFormatException before any flag is
        // set on the entity.
        int realServiceCode = Integer.parseInt(requestEntity.getRequestBean().getRealServiceCode());
        requestEntity.setSupportExtention(true);
        // HotelBusiness.sendServer later replaces this flag with the result of shouldEncrypt.
        requestEntity.setNeedEncrypted(true);
        if (realServiceCode > 0) {
            responseEntity = BusinessHotelV2.getInstance().execCommand(requestEntity);
        } else {
            // For example, a realServiceCode of "-1" lands here and gets state "1", error code
            // 91002 and the matching ServerExceptionDefine message.
            responseEntity = BusinessResponseEntity.getInstance();
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(91002);
            responseEntity.setErrorInfo(ServerExceptionDefine.getExceptionMsg(91002));

        }

        return responseEntity;
    }
}
