/*
 * Wraps the order-status-list service call: buildRequest turns the flag, scene and homestay
 * setting given at construction into a HotelOrderStatusListRequest, and handle copies the order
 * total, summary list and card-open flag from a matching response into fields that the getters
 * read back. Each method first asks ASMUtils.getInterface for a handler under this class's key and
 * the method's own index; when one is returned, the call goes to its accessFunc and the body below
 * is skipped. Until a successful handle runs, the getters return the initial empty list and false.
 */
package ctrip.android.hotel.sender.service.business.inquire;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelOrderStatusListRequest;
import ctrip.android.hotel.contract.HotelOrderStatusListResponse;
import ctrip.android.hotel.contract.model.OrderStatus;
import ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest;
import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;
import java.util.List;

public class HotelOrderStatusListRequestWrapper implements IHotelLightServiceRequest {

    private long orderTotal = 0;
    private List<OrderStatus> orderSummaryList = new ArrayList<>();
    private boolean orderStatusCardOpen;
    private int flag;
    private int scene;
    private boolean displayHomestay;

    /**
     * Homestay display defaults to false when only flag and scene are given.
     */
    public HotelOrderStatusListRequestWrapper(int flag, int scene) {
        this(flag, scene, false);
    }

    public HotelOrderStatusListRequestWrapper(int flag, int scene, boolean displayHomestay){
        this.flag = flag;
        this.scene = scene;
        this.displayHomestay = displayHomestay;
    }

    @Override
    public CtripBusinessBean buildRequest() {
    	// serviceVersion is always 1 here; the other three request fields come straight from the
    	// constructor arguments.
    	if (ASMUtils.getInterface("df9e3bdb375b45a5f7069de8cce4a46d", 1) != null)
    		      return (CtripBusinessBean) ASMUtils.getInterface("df9e3bdb375b45a5f7069de8cce4a46d", 1).accessFunc(1, new Object[0], this); CtripBusinessBean request  = new HotelOrderStatusListRequest();
    	((HotelOrderStatusListRequest)request).serviceVersion = 1;
        ((HotelOrderStatusListRequest)request).flag = flag;
        ((HotelOrderStatusListRequest) request).scene = scene;
        ((HotelOrderStatusListRequest) request).isDisplayHomestay = displayHomestay;
        return request;
    }

    @Override
    public void handle(CtripBusinessBean response) {
    	if (ASMUtils.getInterface("df9e3bdb375b45a5f7069de8cce4a46d", 2) != null) {
    		      ASMUtils.getInterface("df9e3bdb375b45a5f7069de8cce4a46d", 2).accessFunc(2, new Object[] { response }, this);return;
    	}
        // The instanceof test also rejects null; any other response type leaves the fields from
        // the previous call as they were.
        if (response != null && response instanceof HotelOrderStatusListResponse) {
            HotelOrderStatusListResponse realResponse = (HotelOrderStatusListResponse) response;
            orderTotal = realResponse.orderTotal;
            // The response's list object itself is stored, so getOrderSummaryModelList returns
            // that same reference.
            orderSummaryList = realResponse.orderSummaryList;
            orderStatusCardOpen = realResponse.isOpenCard;
        }
    }
    
    public List<OrderStatus> getOrderSummaryModelList() {
    	if (ASMUtils.getInterface("df9e3bdb375b45a5f7069de8cce4a46d", 4) != null)
    		      return (List) ASMUtils.getInterface("df9e3bdb375b45a5f7069de8cce4a46d", 4).accessFunc(4, new Object[0], this);
    	return orderSummaryList;
    }

    public boolean isOrderStatusCardOpen() {
        if (ASMUtils.getInterface("df9e3bdb375b45a5f7069de8cce4a46d", 5) != null)
            return (Boolean) ASMUtils.getInterface("df9e3bdb375b45a5f7069de8cce4a46d", 5).accessFunc(5, new Object[0], this);
        return orderStatusCardOpen;
    }

    /**
     * Unless a handler takes over, a failure changes no field, so earlier results stay readable.
     */
    @Override
    public void handleFail(CtripBusinessBean response) {
    	if (ASMUtils.getInterface("df9e3bdb375b45a5f7069de8cce4a46d", 3) != null)
    		      ASMUtils.getInterface("df9e3bdb375b45a5f7069de8cce4a46d", 3).accessFunc(3, new Object[] { response }, this);
    }

}
