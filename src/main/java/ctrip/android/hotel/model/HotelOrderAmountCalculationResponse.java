package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelBookingChangeInformationModel;
import ctrip.business.CtripBusinessBean;

/**
 * The server's answer to HotelOrderAmountCalculationRequest: the amounts that changed, one item
 * per amount type (23 is the insurance).
 */
public class HotelOrderAmountCalculationResponse extends CtripBusinessBean implements Cloneable {

    public HotelBookingChangeInformationModel changeInfoModel = new HotelBookingChangeInformationModel();

    public HotelOrderAmountCalculationResponse() {
    }
}
