/*
 * Requests the sale promotions for a city and stay dates, holding the returned entities until
 * reset clears them. The constructor's four values are copied into each request as they are, with
 * no check on the dates' format or the city id. A successful reply replaces the stored list with
 * the response's list. Each method first checks ASMUtils for a handler under this class's key and
 * its index and, if one exists, forwards to it instead.
 */
package ctrip.android.hotel.sender.segmentLoad.inquire;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.model.HotelSearchSalePromotionRequest;
import ctrip.android.hotel.model.HotelSearchSalePromotionResponse;
import ctrip.android.hotel.contract.model.HotelSearchSalePromotionEntity;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;

public class HotelPromotionInfoSenderTask extends HotelSenderTask {

    /**
     * Starts empty so getSales returns a list, not null, before any reply.
     */
    private ArrayList<HotelSearchSalePromotionEntity> sales = new ArrayList<HotelSearchSalePromotionEntity>();
    private int cityId;
    private boolean overSea;
    private String checkInDate = "";
    private String checkOutDate = "";

    public HotelPromotionInfoSenderTask(int cityId, boolean overSea, String checkInDate, String checkOutDate) {
        this.cityId = cityId;
        this.overSea = overSea;
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
    }

    /**
     * Builds a new request on each call; since it reads only constructor fields, getLastRequest
     * can rebuild it instead of keeping one.
     */
    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("954822d9ec12edb698ed0c800c1661dc", 1) != null)
            return (CtripBusinessBean) ASMUtils.getInterface("954822d9ec12edb698ed0c800c1661dc", 1).accessFunc(1, new Object[0], this);
        HotelSearchSalePromotionRequest req = new HotelSearchSalePromotionRequest();
        req.cityID = cityId;
        req.isOverSea = overSea;
        req.checkInDate = checkInDate;
        req.checkOutDate = checkOutDate;
        return req;
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        if (ASMUtils.getInterface("954822d9ec12edb698ed0c800c1661dc", 2) != null)
            return (CtripBusinessBean) ASMUtils.getInterface("954822d9ec12edb698ed0c800c1661dc", 2).accessFunc(2, new Object[0], this);
        return buildRequest();
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean reqBean, CtripBusinessBean resBean) {
        if (ASMUtils.getInterface("954822d9ec12edb698ed0c800c1661dc", 3) != null) {
            ASMUtils.getInterface("954822d9ec12edb698ed0c800c1661dc", 3).accessFunc(3, new Object[]{reqBean, resBean}, this);
            return;
        }
        // After base handling, the stored list becomes the response's own list object, so a later
        // reset clears that same list.
        super.onSenderSuccess(reqBean, resBean);
        sales = ((HotelSearchSalePromotionResponse) resBean).hotelSearchSalePromotionEntityList;
    }


    public ArrayList<HotelSearchSalePromotionEntity> getSales() {
        if (ASMUtils.getInterface("954822d9ec12edb698ed0c800c1661dc", 4) != null)
            return (ArrayList<HotelSearchSalePromotionEntity>) ASMUtils.getInterface("954822d9ec12edb698ed0c800c1661dc", 4).accessFunc(4, new Object[0], this);
        return sales;
    }


    /**
     * Empties the stored promotions in place, so a caller still holding the list from getSales
     * sees it cleared as well.
     */
    @Override
    public void reset() {
        if (ASMUtils.getInterface("954822d9ec12edb698ed0c800c1661dc", 5) != null) {
            ASMUtils.getInterface("954822d9ec12edb698ed0c800c1661dc", 5).accessFunc(5, new Object[0], this);
            return;
        }
        sales.clear();
    }

}
