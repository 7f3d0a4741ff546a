/*
 * A lookup table from each HotelListEnterType ordinal to a case number for switching on enter
 * type: CITY_CENTER is 1, LOCATION is 2, LANDMARK is 3 and CURRENT is 4.
 */
package ctrip.android.hotel.view.inland;

import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean$HotelListEnterType;

class HotelListMapActivity$7 {
    /**
     * The array has one slot per enum constant; any slot not set below stays 0 and matches no
     * case.
     */
    static final int[] $SwitchMap$ctrip$android$hotel$viewmodel$hotel$HotelInquireMainCacheBean$HotelListEnterType = new int[HotelInquireMainCacheBean$HotelListEnterType.values().length];

    static {
        // Each entry is set inside its own catch of NoSuchFieldError, so a constant missing at
        // runtime leaves its slot at 0 while the others still fill.
        try {
            HotelListMapActivity$7.$SwitchMap$ctrip$android$hotel$viewmodel$hotel$HotelInquireMainCacheBean$HotelListEnterType[HotelInquireMainCacheBean$HotelListEnterType.CITY_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            HotelListMapActivity$7.$SwitchMap$ctrip$android$hotel$viewmodel$hotel$HotelInquireMainCacheBean$HotelListEnterType[HotelInquireMainCacheBean$HotelListEnterType.LOCATION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            HotelListMapActivity$7.$SwitchMap$ctrip$android$hotel$viewmodel$hotel$HotelInquireMainCacheBean$HotelListEnterType[HotelInquireMainCacheBean$HotelListEnterType.LANDMARK.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            HotelListMapActivity$7.$SwitchMap$ctrip$android$hotel$viewmodel$hotel$HotelInquireMainCacheBean$HotelListEnterType[HotelInquireMainCacheBean$HotelListEnterType.CURRENT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
