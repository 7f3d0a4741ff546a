/*
 * Looks up business data by ID in the shared HotelBusinessDataProvider singleton, which is
 * obtained once when the class loads.
 */
package ctrip.android.hotel.view.UI.increment.incrementcache;

import ctrip.android.hotel.view.UI.increment.dataprovider.HotelBusinessDataProvider;

public class HotelBusinessDataCache {

    private static final HotelBusinessDataProvider provider;

    static {
        provider = HotelBusinessDataProvider.getInstance();
    }

    /**
     * Keys are the ID written in decimal, so 42 reads "42".
     */
    public static String getRemarkSpecialOfferByID( int businessID){
        return (String) provider.get(String.valueOf(businessID));
    }

}
