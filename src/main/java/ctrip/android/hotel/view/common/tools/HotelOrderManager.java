/*
 * Groups the three order payment type codes, 1 to 3, as constants on a nested interface.
 */
package ctrip.android.hotel.view.common.tools;

public class HotelOrderManager {

    public static interface PayType {

        public static final int MAKE_PREPAY_ORDER = 1;        //预付单
        public static final int MAKE_GRANTEE_ORDER = 2;//担保单
        public static final int MAKE_CASHPAY_ORDER = 3;//前台现付
    }

}
