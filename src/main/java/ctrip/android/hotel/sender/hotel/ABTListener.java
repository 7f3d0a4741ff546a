package ctrip.android.hotel.sender.hotel;

import ctrip.sender.SenderResultModel;

/**
 * A sender's check before a request is built (see HotelSender.checkValueAndGetSenderResul): false
 * refuses the request.
 */
public interface ABTListener {
    boolean isCanShow(ABTModel abtModel, SenderResultModel resultModel);
}
