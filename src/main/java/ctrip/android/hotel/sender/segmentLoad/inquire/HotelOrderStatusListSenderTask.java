/*
 * Builds the order-status-list request from three values fixed at construction, and on a
 * successful reply keeps the order total and summary list for later reads. buildRequest or
 * getLastRequest supplies the request bean, onSenderSuccess stores the reply's fields, and the two
 * getters return the defaults (0 and an empty list) until a success has been processed. Each
 * method first asks ASMUtils for a handler under this class's key and its own index; when one is
 * returned, the call is forwarded to accessFunc and the local body is skipped.
 */
package ctrip.android.hotel.sender.segmentLoad.inquire;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.model.HotelOrderStatusListRequest;
import ctrip.android.hotel.model.HotelOrderStatusListResponse;
import ctrip.android.hotel.contract.model.OrderStatus;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;
import java.util.List;

public class HotelOrderStatusListSenderTask extends HotelSenderTask {
    private int flag;
    private int scene;
    private boolean displayHomestay;
    /**
     * Stays 0 until onSenderSuccess copies the reply's total; reset leaves it unchanged, so a
     * reused task still reports the last reply's total.
     */
    private long orderTotal = 0;//总量
    /**
     * Starts as an empty list so the getter returns a list, not null, before any reply; after a
     * success it holds the response's own list reference.
     */
    private List<OrderStatus> orderSummaryList = new ArrayList<OrderStatus>();


    public HotelOrderStatusListSenderTask(int flag, int scene, boolean displayHomestay) {
        this.flag = flag;
        this.scene = scene;
        this.displayHomestay = displayHomestay;
    }

    /**
     * The two-argument form passes displayHomestay as false, so isDisplayHomestay always goes out
     * as false for tasks built this way.
     */
    public HotelOrderStatusListSenderTask(int flag, int scene) {
        this(flag, scene, false);
    }

    /**
     * Creates a fresh request on each call, with serviceVersion pinned to 1 and the constructor's
     * flag, scene and homestay choice; nothing here changes the task, so repeated calls give equal
     * beans.
     */
    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("43ca068b57bd80875943ca18fa2ca20e", 1) != null)
            return (CtripBusinessBean) ASMUtils.getInterface("43ca068b57bd80875943ca18fa2ca20e", 1).accessFunc(1, new Object[0], this);
        HotelOrderStatusListRequest hotelOrderStatusListRequest = new HotelOrderStatusListRequest();
        hotelOrderStatusListRequest.serviceVersion = 1;
        hotelOrderStatusListRequest.flag = flag;
        hotelOrderStatusListRequest.scene = scene;
        hotelOrderStatusListRequest.isDisplayHomestay = displayHomestay;
        return hotelOrderStatusListRequest;
    }

    /**
     * Rebuilds rather than returning a cached bean; this gives the same request because
     * buildRequest depends only on fields set in the constructor.
     */
    @Override
    public CtripBusinessBean getLastRequest() {
        if (ASMUtils.getInterface("43ca068b57bd80875943ca18fa2ca20e", 2) != null)
            return (CtripBusinessBean) ASMUtils.getInterface("43ca068b57bd80875943ca18fa2ca20e", 2).accessFunc(2, new Object[0], this);
        return buildRequest();
    }

    /**
     * With no handler registered this does nothing, so the stored total and list from an earlier
     * reply survive a reset.
     */
    @Override
    public void reset() {
        if (ASMUtils.getInterface("43ca068b57bd80875943ca18fa2ca20e", 3) != null) {
            ASMUtils.getInterface("43ca068b57bd80875943ca18fa2ca20e", 3).accessFunc(3, new Object[0], this);
            return;
        }
    }

    /**
     * Lets the base class handle the reply first, then casts resBean to the order-status response;
     * a bean of another type would throw ClassCastException here.
     */
    @Override
    public void onSenderSuccess(CtripBusinessBean reqBean, CtripBusinessBean resBean) {
        if (ASMUtils.getInterface("43ca068b57bd80875943ca18fa2ca20e", 4) != null) {
            ASMUtils.getInterface("43ca068b57bd80875943ca18fa2ca20e", 4).accessFunc(4, new Object[]{reqBean, resBean}, this);
            return;
        }
        super.onSenderSuccess(reqBean, resBean);
        HotelOrderStatusListResponse response = (HotelOrderStatusListResponse) resBean;
        orderTotal = response.orderTotal;
        orderSummaryList = response.orderSummaryList;
    }

    @Override
    public void onSenderFail(CtripBusinessBean reqBean, CtripBusinessBean resBean) {
        if (ASMUtils.getInterface("43ca068b57bd80875943ca18fa2ca20e", 5) != null) {
            ASMUtils.getInterface("43ca068b57bd80875943ca18fa2ca20e", 5).accessFunc(5, new Object[]{reqBean, resBean}, this);
            return;
        }
        super.onSenderFail(reqBean, resBean);
    }

    /**
     * A forwarded result is unboxed through Long, so a handler must return a Long.
     */
    public long getOrderTotal() {
        if (ASMUtils.getInterface("43ca068b57bd80875943ca18fa2ca20e", 6) != null) {
            return ((Long) ASMUtils.getInterface("43ca068b57bd80875943ca18fa2ca20e", 6).accessFunc(6, new Object[0], this)).longValue();
        }
        return orderTotal;
    }

    public List<OrderStatus> getOrderSummaryModelList() {
        if (ASMUtils.getInterface("43ca068b57bd80875943ca18fa2ca20e", 7) != null)
            return (List<OrderStatus>) ASMUtils.getInterface("43ca068b57bd80875943ca18fa2ca20e", 7).accessFunc(7, new Object[0], this);
        return orderSummaryList;
    }
}
