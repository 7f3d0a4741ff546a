package ctrip.android.hotel.view.inland.room;

import android.text.TextUtils;

/**
 * The price shown in the sub room action bar of the room detail page: the price, the original
 * price struck beside it, the tax added to it, and whether the price is an average over nights
 * and rooms.
 */
public class PriceInfo {
    public CharSequence priceText = "";
    public CharSequence originalPrice = "";
    public CharSequence taxText = "";
    public boolean showAverage;

    public boolean hasTax() {
        return !TextUtils.isEmpty(taxText);
    }
}
