/*
 * Concrete handle for one experiment code; all lookup behavior comes from HotelABTBaseAPI.
 */
package ctrip.android.hotel.framework.ab;

public class HotelABT extends HotelABTBaseAPI {

    public HotelABT(String code) {
        super(code);
    }

}
