/*
 * Sends a request to clear hotel browse records. The constructor stores a clear type and session
 * IDs, buildRequest copies them into a ClearHotelBrowseRecordRequest, and handle and handleFail
 * take no action unless a patch handler is registered.
 */
package ctrip.android.hotel.sender.service.business.list;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.ClearHotelBrowseRecordRequest;
import ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest;
import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;

public class HotelClearBrowseRecordRequestWrapper implements IHotelLightServiceRequest {
    private int clearType;
    /**
     * The constructor replaces this initial list with the caller's argument, so the field holds
     * whatever is passed, null included.
     */
    private ArrayList<String> sessionIds = new ArrayList<>();

    public HotelClearBrowseRecordRequestWrapper(int clearType, ArrayList<String> sessionIds) {
        this.clearType = clearType;
        this.sessionIds = sessionIds;
    }

    @Override // ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("6a593bdba415c6df8d8ed17b185e621f", 1) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("6a593bdba415c6df8d8ed17b185e621f", 1).accessFunc(1, new Object[0], this);
        }
        ClearHotelBrowseRecordRequest clearHotelBrowseRecordRequest = new ClearHotelBrowseRecordRequest();
        clearHotelBrowseRecordRequest.clearType = this.clearType;
        // The caller's list is passed by reference, so changes made to it before sending show up
        // in the request.
        clearHotelBrowseRecordRequest.sessionIds = this.sessionIds;
        return clearHotelBrowseRecordRequest;
    }

    @Override // ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest
    public void handle(CtripBusinessBean ctripBusinessBean) {
        if (ASMUtils.getInterface("6a593bdba415c6df8d8ed17b185e621f", 2) != null) {
            ASMUtils.getInterface("6a593bdba415c6df8d8ed17b185e621f", 2).accessFunc(2, new Object[]{ctripBusinessBean}, this);
        }
    }

    @Override // ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest
    public void handleFail(CtripBusinessBean ctripBusinessBean) {
        if (ASMUtils.getInterface("6a593bdba415c6df8d8ed17b185e621f", 3) != null) {
            ASMUtils.getInterface("6a593bdba415c6df8d8ed17b185e621f", 3).accessFunc(3, new Object[]{ctripBusinessBean}, this);
        }
    }
}
