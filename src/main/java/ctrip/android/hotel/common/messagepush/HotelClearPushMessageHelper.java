/*
 * Sends one request that clears browse records for the given record type and hotel ids. The
 * constructor stores both values, and sendClearBrowseRecordService wraps them in a
 * HotelClearBrowseRecordRequestWrapper, builds the request and passes it to
 * HotelClientCommunicationUtils.requestSOTPRequest. Every method first asks ASMUtils for a handler
 * under its key and index; when one is returned, the call is handed to it and the rest of the
 * method is skipped. The start, success and fail callbacks do nothing beyond that check, so the
 * caller gets no result back.
 */
package ctrip.android.hotel.common.messagepush;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.android.hotel.sender.service.business.list.HotelClearBrowseRecordRequestWrapper;

import java.util.ArrayList;

/**
 * 清除消息推送
 */
public class HotelClearPushMessageHelper {

    /**
     * Passed unchanged into the request wrapper; the values it accepts are decided there.
     */
    private int recordType;
    private ArrayList<String> hotelIds = new ArrayList<>();

    /**
     * The caller's list replaces the empty default and is kept by reference, so changes the caller
     * makes to it before the send call are part of the request.
     */
    public HotelClearPushMessageHelper(int recordType, ArrayList<String> hotelIds) {
        this.recordType = recordType;
        this.hotelIds = hotelIds;
    }

    /**
     * 清除浏览记录 调用服务
     */
    public void sendClearBrowseRecordService() {
        if (ASMUtils.getInterface("3be4fcba9c80d967c989c7226a6ba3c6", 1) != null) {
            ASMUtils.getInterface("3be4fcba9c80d967c989c7226a6ba3c6", 1).accessFunc(1, new Object[0], this);
            return;
        }

        // Nothing is returned and no outcome is passed on, so callers cannot tell whether the
        // clear succeeded.
        HotelClientCommunicationUtils.requestSOTPRequest(new HotelClearBrowseRecordRequestWrapper(recordType, hotelIds).buildRequest(), new HotelServiceUICallBack() {
            @Override
            public void bussinessStar(HotelSOTPResult ctsotpResult) {
                if (ASMUtils.getInterface("d31fa5dba23fada5fe8cc6469bf18490", 1) != null) {
                    ASMUtils.getInterface("d31fa5dba23fada5fe8cc6469bf18490", 1).accessFunc(1, new Object[]{ctsotpResult}, this);
                    return;
                }

            }

            @Override
            public void bussinessSuccess(HotelSOTPResult ctsotpResult) {
                if (ASMUtils.getInterface("d31fa5dba23fada5fe8cc6469bf18490", 2) != null) {
                    ASMUtils.getInterface("d31fa5dba23fada5fe8cc6469bf18490", 2).accessFunc(2, new Object[]{ctsotpResult}, this);
                    return;
                }

            }

            @Override
            public void bussinessFail(HotelSOTPResult ctsotpResult) {
                if (ASMUtils.getInterface("d31fa5dba23fada5fe8cc6469bf18490", 3) != null) {
                    ASMUtils.getInterface("d31fa5dba23fada5fe8cc6469bf18490", 3).accessFunc(3, new Object[]{ctsotpResult}, this);
                    return;
                }

            }

        });
    }
}
