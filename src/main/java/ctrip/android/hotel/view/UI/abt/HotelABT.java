/*
 * Thin subclass that passes its AB key straight to HotelABTBaseAPI and adds nothing.
 */
package ctrip.android.hotel.view.UI.abt;

public class HotelABT extends HotelABTBaseAPI {

    public HotelABT(String abKey) {
        super(abKey);
    }
}
