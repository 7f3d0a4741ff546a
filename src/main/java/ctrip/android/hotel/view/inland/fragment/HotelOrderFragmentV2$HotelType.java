/*
 * Order flow kinds; HotelOrderFragmentV2$6 chooses its invoice sender by this value.
 */
package ctrip.android.hotel.view.inland.fragment;

public enum HotelOrderFragmentV2$HotelType {
   INLAND,
   OVERSEA,
   MODIFY,
   DELAY;
}
