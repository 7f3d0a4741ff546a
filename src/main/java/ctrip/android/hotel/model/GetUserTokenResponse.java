/*
 * Holds a result, a message and a token, all defaulting to 0 or empty, and passes the request's
 * service code to its parent.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.common.HotelCommonSimpleResultResponse;

public class GetUserTokenResponse extends HotelCommonSimpleResultResponse {
    public int result = 0;
    public String resultMessage = "";
    public String userToken = "";

    public GetUserTokenResponse() {
        super("15101901");
    }
}
