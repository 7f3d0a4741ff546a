/*
 * Sends one or more business requests through the base Sender after HotelServiceConfigManager has
 * adjusted each of them, so every request sent by this method passes through that configuration
 * step first.
 */
package ctrip.android.hotel.sender.segmentLoad;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.sender.Sender;
import ctrip.business.util.SenderCallBack;
import ctrip.sender.SenderResultModel;
import ctrip.android.hotel.sender.serviceConfiguration.HotelServiceConfigManager;
import ctrip.business.BusinessRequestEntity;

public class HotelBaseSender extends Sender {

    public static void senderService(SenderResultModel resultModel, SenderCallBack callBack, BusinessRequestEntity... requests) {
        // When ASMUtils supplies a handler for this method, the whole call, including the
        // configuration step, is handed to it and nothing below runs.
        if (ASMUtils.getInterface("076330ab7183bc334ec687861569dc6f", 1) != null) {
            ASMUtils.getInterface("076330ab7183bc334ec687861569dc6f", 1).accessFunc(1, new Object[]{resultModel, callBack, requests}, null);
            return;
        }
        HotelServiceConfigManager configManager = HotelServiceConfigManager.getInstance();
        for (BusinessRequestEntity request : requests) {
            configManager.modifyRequest(request);
        }
        Sender.senderService(resultModel, callBack, requests);
    }
}
