/*
 * Two keyword search modes: NORMAL_SEARCH and MORE_SEARCH.
 */
package ctrip.android.hotel.database;

public enum HotelDBUtils$KeywordSearchEnum {
    NORMAL_SEARCH,
    MORE_SEARCH
}
