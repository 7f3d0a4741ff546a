/*
 * String codes naming the filter scenarios, one constant per scenario, so that callers compare and
 * pass these fixed codes rather than bare numbers.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.commroot;

public interface IHotelScenarioMaping {
    public static final String FAST_FILTER = "1";
    public static final String KEY_WORD_FILTER = "7";
    public static final String KEY_WORD_THINK_FILTER = "8";
    public static final String LIST_FAST_FILTER = "18";
    public static final String LIST_FILTER = "2";
    public static final String LOCAL_HOT_DEST_FILTER = "11";
    public static final String LOCATION_FILTER = "3";
    public static final String OUT_KEY_WORD_THINK_FILTER = "9";
    public static final String OUT_KEY_WORD_THINK_FILTER_INN = "10";
    public static final String PRICE_STAR_FILTER = "4";
    public static final String ROOM_FILTER = "6";
    /**
     * The same code, "5", is held in HotelSortRoot's filterKey field.
     */
    public static final String SORT_FILTER = "5";
    public static final String SUPER_DIAMOND_FILTER = "13";
}
