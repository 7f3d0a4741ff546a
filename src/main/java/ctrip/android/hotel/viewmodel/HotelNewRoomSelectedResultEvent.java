/*
 * Carries an int resultCode and three tip strings. Nothing ties resultCode to the three ResultCode
 * constants.
 */
package ctrip.android.hotel.viewmodel;

public class HotelNewRoomSelectedResultEvent {

    public static interface ResultCode {
        int Book_Check_Success = 1;
        int Book_Check_Fail = 2;
        int Store_Product_Lacking_Error = 3;
    }

    public int resultCode;
    public String yesTip;
    public String noTip;
    public String errorTip;
}
