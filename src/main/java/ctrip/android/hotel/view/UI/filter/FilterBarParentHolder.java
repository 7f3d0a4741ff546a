package ctrip.android.hotel.view.UI.filter;

/**
 * The filter bar holder of the list and map pages that have no bar of their own on top: it binds
 * the filter pages as HotelFilterBarParentHolder does, with nothing added.
 */
public class FilterBarParentHolder extends HotelFilterBarParentHolder {
}
