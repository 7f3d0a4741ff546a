/*
 * Asks for a city's average-price data over a date range and keeps two strings from the reply. The
 * constructor fixes all request inputs, buildRequest maps them onto a HotelCityAvgPriceRequest,
 * and onSenderSuccess copies cityOrderPriceDesc and recommendKeyWord for the two getters. Both
 * getters return null until a reply arrives. Every method except the constructor defers to an
 * ASMUtils handler when one exists for its index.
 */
package ctrip.android.hotel.sender.segmentLoad.inquire;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.model.HotelCityAvgPriceRequest;
import ctrip.android.hotel.model.HotelCityAvgPriceResponse;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.business.CtripBusinessBean;

public class HotelInquireCityAvgPriceSenderTask extends HotelSenderTask {
    private int cityID;
    /**
     * Set only from the reply, and null before onSenderSuccess has run.
     */
    private String cityOrderPriceDesc;
    private int districtID;
    private boolean isOversea;
    private String recommendKeyWord;
    private int provinceID;
    /**
     * The constructor always replaces these empty-string defaults with its own arguments, which
     * may themselves be null.
     */
    private String checkInDate = "";
    private String checkOutDate = "";

    public HotelInquireCityAvgPriceSenderTask(boolean isOversea, int cityID, int provinceID, int districtID, String checkInDate, String checkOutDate) {
        this.isOversea = isOversea;
        this.cityID = cityID;
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
        this.provinceID = provinceID;
        this.districtID = districtID;
    }

    public String getCityOrderPriceDesc() {
        return ASMUtils.getInterface("73e4132594e59921753b3cfecc4b189c", 1) != null ? (String) ASMUtils.getInterface("73e4132594e59921753b3cfecc4b189c", 1).accessFunc(1, new Object[0], this) : this.cityOrderPriceDesc;
    }

    public String getRecommendKeyWord() {
        return ASMUtils.getInterface("73e4132594e59921753b3cfecc4b189c", 2) != null ? (String) ASMUtils.getInterface("73e4132594e59921753b3cfecc4b189c", 2).accessFunc(2, new Object[0], this) : this.recommendKeyWord;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("73e4132594e59921753b3cfecc4b189c", 3) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("73e4132594e59921753b3cfecc4b189c", 3).accessFunc(3, new Object[0], this);
        }
        HotelCityAvgPriceRequest hotelCityAvgPriceRequest = new HotelCityAvgPriceRequest();
        hotelCityAvgPriceRequest.isOversea = !this.isOversea ? 1 : 0;
        hotelCityAvgPriceRequest.cityID = this.cityID;
        hotelCityAvgPriceRequest.checkInDate = this.checkInDate;
        hotelCityAvgPriceRequest.checkOutDate = this.checkOutDate;
        hotelCityAvgPriceRequest.provinceID = this.provinceID;
        hotelCityAvgPriceRequest.districtID = this.districtID;
        return hotelCityAvgPriceRequest;
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        // Rebuilds the request from the constructor-time fields, and because nothing else changes
        // those fields, every call yields a request with the same content.
        return ASMUtils.getInterface("73e4132594e59921753b3cfecc4b189c", 4) != null ? (CtripBusinessBean) ASMUtils.getInterface("73e4132594e59921753b3cfecc4b189c", 4).accessFunc(4, new Object[0], this) : buildRequest();
    }

    @Override
    public void reset() {
        // Without a handler, reset keeps both reply strings.
        if (ASMUtils.getInterface("73e4132594e59921753b3cfecc4b189c", 5) != null) {
            ASMUtils.getInterface("73e4132594e59921753b3cfecc4b189c", 5).accessFunc(5, new Object[0], this);
        }
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        if (ASMUtils.getInterface("73e4132594e59921753b3cfecc4b189c", 6) != null) {
            ASMUtils.getInterface("73e4132594e59921753b3cfecc4b189c", 6).accessFunc(6, new Object[]{request, response}, this);
            return;
        }
        super.onSenderSuccess(request, response);
        // The cast happens after the parent runs, so a reply of another type throws
        // ClassCastException before either field changes.
        HotelCityAvgPriceResponse hotelCityAvgPriceResponse = (HotelCityAvgPriceResponse) response;
        this.cityOrderPriceDesc = hotelCityAvgPriceResponse.cityOrderPriceDesc;
        this.recommendKeyWord = hotelCityAvgPriceResponse.recommendKeyWord;
    }
}
