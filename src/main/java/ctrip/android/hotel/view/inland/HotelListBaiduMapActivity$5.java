/*
 * Lookup table from the ordinal of each HotelListEnterType constant to a case number: CITY_CENTER
 * 1, LOCATION 2, LANDMARK 3, CURRENT 4, and 0 for any other constant. The array is sized by
 * values().length, so it has a slot for every constant present at run time.
 */
package ctrip.android.hotel.view.inland;

import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean$HotelListEnterType;

class HotelListBaiduMapActivity$5 {

    static final /* synthetic */ int[] $SwitchMap$ctrip$android$hotel$viewmodel$hotel$HotelInquireMainCacheBean$HotelListEnterType = new int[HotelInquireMainCacheBean$HotelListEnterType.values().length];

    static {
        // Each assignment has its own try. A constant missing at run time throws NoSuchFieldError
        // and leaves only its own slot at 0, while the other slots are still filled.
        try {
            $SwitchMap$ctrip$android$hotel$viewmodel$hotel$HotelInquireMainCacheBean$HotelListEnterType[HotelInquireMainCacheBean$HotelListEnterType.CITY_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ctrip$android$hotel$viewmodel$hotel$HotelInquireMainCacheBean$HotelListEnterType[HotelInquireMainCacheBean$HotelListEnterType.LOCATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ctrip$android$hotel$viewmodel$hotel$HotelInquireMainCacheBean$HotelListEnterType[HotelInquireMainCacheBean$HotelListEnterType.LANDMARK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ctrip$android$hotel$viewmodel$hotel$HotelInquireMainCacheBean$HotelListEnterType[HotelInquireMainCacheBean$HotelListEnterType.CURRENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
