/*
 * Response holding only a result code and message, both defaulting to 0 or empty, and it passes
 * its service code to the parent constructor.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.common.HotelCommonSimpleResultResponse;

public class HotelFireflyRedPacketResponse extends HotelCommonSimpleResultResponse {
    public int result = 0;
    public String resultMessage = "";

    public HotelFireflyRedPacketResponse() {
        super("15500202");
    }
}
