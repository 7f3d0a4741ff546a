/*
 * Holds status, title and url fields, which start at 0 and empty strings.
 */
package ctrip.android.hotel.viewmodel;

import ctrip.business.ViewModel;

public class HotelWolvesEntranceViewModel extends ViewModel implements Cloneable {

    public int status = 0;
    public String title = "";
    public String url = "";
}
