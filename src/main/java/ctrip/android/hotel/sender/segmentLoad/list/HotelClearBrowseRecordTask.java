/*
 * Builds a ClearHotelBrowseRecordRequest from the clear type and session ids given at
 * construction, for the HotelSenderTask base to send. Each overridden method first asks
 * ASMUtils.getInterface for a handler under this class key and its own index. When a handler
 * exists, its accessFunc runs instead, and its result, if any, is returned. Otherwise success and
 * failure go to the base class, getLastRequest returns null, and reset does nothing.
 */
package ctrip.android.hotel.sender.segmentLoad.list;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.model.ClearHotelBrowseRecordRequest;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;

public class HotelClearBrowseRecordTask extends HotelSenderTask {


    private int clearType;
    /**
     * The constructor replaces this initial empty list with its argument, so passing null leaves
     * the field null.
     */
    private ArrayList<String> sessionIds = new ArrayList<>();

    public HotelClearBrowseRecordTask(int clearType, ArrayList<String> sessionIds) {
        this.clearType = clearType;
        this.sessionIds = sessionIds;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("fbbd9de3479f75a604cbf73cb9e84094", 1) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("fbbd9de3479f75a604cbf73cb9e84094", 1).accessFunc(1, new Object[0], this);
        }
        ClearHotelBrowseRecordRequest request = new ClearHotelBrowseRecordRequest();
        request.clearType = clearType;
        // The request gets the caller's list instance itself, so changes the caller makes to that
        // list before sending show up in the request.
        request.sessionIds = sessionIds;
        return request;
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        if (ASMUtils.getInterface("fbbd9de3479f75a604cbf73cb9e84094", 2) != null) {
            ASMUtils.getInterface("fbbd9de3479f75a604cbf73cb9e84094", 2).accessFunc(2, new Object[]{request, response}, this);
            return;
        }
        super.onSenderSuccess(request, response);
    }

    @Override
    public void onSenderFail(CtripBusinessBean request, CtripBusinessBean response) {
        if (ASMUtils.getInterface("fbbd9de3479f75a604cbf73cb9e84094", 3) != null) {
            ASMUtils.getInterface("fbbd9de3479f75a604cbf73cb9e84094", 3).accessFunc(3, new Object[]{request, response}, this);
            return;
        }
        super.onSenderFail(request, response);
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        if (ASMUtils.getInterface("fbbd9de3479f75a604cbf73cb9e84094", 4) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("fbbd9de3479f75a604cbf73cb9e84094", 4).accessFunc(4, new Object[0], this);
        }
        return null;
    }

    @Override
    public void reset() {
        if (ASMUtils.getInterface("fbbd9de3479f75a604cbf73cb9e84094", 5) != null) {
            ASMUtils.getInterface("fbbd9de3479f75a604cbf73cb9e84094", 5).accessFunc(5, new Object[0], this);
        }
    }
}
