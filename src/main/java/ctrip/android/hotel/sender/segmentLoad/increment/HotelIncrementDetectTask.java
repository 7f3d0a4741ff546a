/*
 * Asks the server which downloadable data sets are available. buildRequest sends the pending list
 * given to the constructor, or types 1 to 3 when that list is null or empty, and a result of 200
 * stores the server's list for getDownloadableData. Read getDownloadableData after a success or
 * fail callback; before either, it returns the initially empty list. Every method defers to an
 * ASMUtils handler keyed by its index when one exists.
 */
package ctrip.android.hotel.sender.segmentLoad.increment;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.model.HotelDataRequest;
import ctrip.android.hotel.model.HotelDataResponse;
import ctrip.android.hotel.model.model.HotelDownloadableData;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;

public class HotelIncrementDetectTask extends HotelSenderTask {

    /**
     * The constructor argument replaces this default and may be null; buildRequest handles both
     * null and empty.
     */
    private ArrayList<HotelDownloadableData> pendingData = new ArrayList<>(3);
    /**
     * Holds the result of the last successful call. It starts empty and is replaced, not merged,
     * on each 200 response.
     */
    private ArrayList<HotelDownloadableData> downloadableData = new ArrayList<>(5);

    public HotelIncrementDetectTask(ArrayList<HotelDownloadableData> pendingData) {
        this.pendingData = pendingData;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("94f759ce0109782bf8bc7e140622ed95", 1) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("94f759ce0109782bf8bc7e140622ed95", 1).accessFunc(1, new Object[0], this);
        }
        final HotelDataRequest request = new HotelDataRequest();
        ArrayList<HotelDownloadableData> data = pendingData;
        // When the list is non-null but empty, the defaults are added to pendingData itself, so a
        // second build finds three entries and adds no more. When it is null, a fresh list is made
        // on each build and the field stays null.
        if (data == null || data.isEmpty()) {
            if (data == null) {
                data = new ArrayList<>(3);
            }
            // default to requesting data types 1 to 3
            for (int i = 1; i <= 3; i++) {
                HotelDownloadableData single = new HotelDownloadableData();
                // Only type is set on each default entry; the other fields keep
                // HotelDownloadableData's defaults.
                single.type = i;
                data.add(single);
            }
        }
        request.downloadableData = data;
        return request;
    }


    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        if (ASMUtils.getInterface("94f759ce0109782bf8bc7e140622ed95", 2) != null) {
            ASMUtils.getInterface("94f759ce0109782bf8bc7e140622ed95", 2).accessFunc(2, new Object[]{request, response}, this);
            return;
        }
        super.onSenderSuccess(request, response);
        HotelDataResponse resp = (HotelDataResponse) response;
        //返回200才更新downloadableData
        if (resp.result == 200) {
            // The field now holds the response's own list rather than a copy, so a change made
            // through either reference shows through the other.
            this.downloadableData = resp.downloadableData;
        }
    }

    public ArrayList<HotelDownloadableData> getDownloadableData() {
        if (ASMUtils.getInterface("94f759ce0109782bf8bc7e140622ed95", 3) != null) {
            return (ArrayList<HotelDownloadableData>) ASMUtils.getInterface("94f759ce0109782bf8bc7e140622ed95", 3).accessFunc(3, new Object[0], this);
        }
        return downloadableData;
    }


    @Override
    public void onSenderFail(CtripBusinessBean request, CtripBusinessBean response) {
        if (ASMUtils.getInterface("94f759ce0109782bf8bc7e140622ed95", 4) != null) {
            ASMUtils.getInterface("94f759ce0109782bf8bc7e140622ed95", 4).accessFunc(4, new Object[]{request, response}, this);
            return;
        }
        super.onSenderFail(request, response);
        // This clears whatever list the field holds. After an earlier success, that is the list
        // taken from that response, so the response object is emptied as well.
        this.downloadableData.clear();
    }


    /**
     * Without a handler no request is kept, so this returns null.
     */
    @Override
    public CtripBusinessBean getLastRequest() {
        if (ASMUtils.getInterface("94f759ce0109782bf8bc7e140622ed95", 5) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("94f759ce0109782bf8bc7e140622ed95", 5).accessFunc(5, new Object[0], this);
        }
        return null;
    }

    @Override
    public void reset() {
        if (ASMUtils.getInterface("94f759ce0109782bf8bc7e140622ed95", 6) != null) {
            ASMUtils.getInterface("94f759ce0109782bf8bc7e140622ed95", 6).accessFunc(6, new Object[0], this);
            return;
        }
    }
}
