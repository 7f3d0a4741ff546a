/*
 * One self-help action shown on an order; handSelfHelpItemOnClick reads command, errorDesc and
 * orderId.
 */
package ctrip.android.hotel.viewmodel.chat;

public class OrderDetailCommandModel  {
    public static final int ACTION_TYPE_URL = 1;
    public static final int ACTION_TYPE_BUS = 2;
    public static final int ACTION_TYPE_OTHER = 3;

    public String title = "";
    public String command = "";
    public String jumpUrl  = "";
    public String args= "";
    /**
     * The default 0 matches none of the ACTION_TYPE constants, which run from 1 to 3.
     */
    public int  actionType= 0;
    public String errorDesc = "";
    public String actionCode = "";
    public String bu = "";
    public long orderId = 0;
}
