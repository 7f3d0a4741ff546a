/*
 * Asks the service which downloadable data sets to fetch and keeps the reply list. buildRequest
 * sends requestData, filling in default entries of types 2 and 3 when none were given; handle
 * stores the reply's list on a 200 result, handleFail empties the stored list, and
 * getDownloadableData returns it. Each method first defers to an ASMUtils replacement when one is
 * registered under its index.
 */
package ctrip.android.hotel.sender.service.business.increment;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelDataRequest;
import ctrip.android.hotel.contract.HotelDataResponse;
import ctrip.android.hotel.contract.model.HotelDownloadableData;
import ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest;
import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;

public class HotelIncrementDetectRequestWrapper implements IHotelLightServiceRequest {
    /**
     * Starts as an empty list so handleFail and the getter work before any reply; handle may later
     * swap it for the reply's own list.
     */
    private ArrayList<HotelDownloadableData> downloadableData;
    /**
     * The constructor replaces this initializer with its argument, which may be null; buildRequest
     * covers that case.
     */
    private ArrayList<HotelDownloadableData> requestData = new ArrayList<>(3);

    public HotelIncrementDetectRequestWrapper(ArrayList<HotelDownloadableData> data) {
        this.requestData = data;
        this.downloadableData = new ArrayList<>(5);
    }

    @Override // ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest
    public CtripBusinessBean buildRequest() {
        // A registered hotfix patch replaces the method body.
        if (ASMUtils.getInterface("9f7e1aba0edfa65cea21bf55d415fc66", 1) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("9f7e1aba0edfa65cea21bf55d415fc66", 1).accessFunc(1, new Object[0], this);
        }
        HotelDataRequest hotelDataRequest = new HotelDataRequest();
        if (this.requestData == null || this.requestData.isEmpty()) {
            // An empty non-null list is filled in place, so a list passed to the constructor gains
            // the two default entries as well.
            if (this.requestData == null) {
                this.requestData = new ArrayList<>(3);
            }
            // Adds exactly two entries, type 2 then type 3.
            for (int i = 2; i <= 3; i++) {
                HotelDownloadableData hotelDownloadableData = new HotelDownloadableData();
                hotelDownloadableData.type = i;
                this.requestData.add(hotelDownloadableData);
            }
        }
        hotelDataRequest.downloadableData = this.requestData;
        return hotelDataRequest;
    }

    @Override // ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest
    public void handle(CtripBusinessBean ctripBusinessBean) {
        if (ASMUtils.getInterface("9f7e1aba0edfa65cea21bf55d415fc66", 2) != null) {
            ASMUtils.getInterface("9f7e1aba0edfa65cea21bf55d415fc66", 2).accessFunc(2, new Object[]{ctripBusinessBean}, this);
            return;
        }
        // Any other result, bean type or null leaves the previous list in place, so the getter may
        // return stale or still-empty data.
        if (ctripBusinessBean != null && (ctripBusinessBean instanceof HotelDataResponse) && ((HotelDataResponse) ctripBusinessBean).result == 200) {
            this.downloadableData = ((HotelDataResponse) ctripBusinessBean).downloadableData;
        }
    }

    @Override // ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest
    public void handleFail(CtripBusinessBean ctripBusinessBean) {
        if (ASMUtils.getInterface("9f7e1aba0edfa65cea21bf55d415fc66", 3) != null) {
            ASMUtils.getInterface("9f7e1aba0edfa65cea21bf55d415fc66", 3).accessFunc(3, new Object[]{ctripBusinessBean}, this);
            return;
        }
        // Clears in place; after a successful handle this empties the list taken from the reply.
        this.downloadableData.clear();
    }

    @SuppressWarnings("unchecked")
    public ArrayList<HotelDownloadableData> getDownloadableData() {
        if (ASMUtils.getInterface("9f7e1aba0edfa65cea21bf55d415fc66", 4) != null) {
            return (ArrayList<HotelDownloadableData>) ASMUtils.getInterface("9f7e1aba0edfa65cea21bf55d415fc66", 4).accessFunc(4, new Object[0], this);
        }
        // Returns the stored list itself rather than a copy, so edits by the caller change this
        // object's state.
        return this.downloadableData;
    }
}
