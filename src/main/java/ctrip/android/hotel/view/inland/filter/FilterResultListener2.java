package ctrip.android.hotel.view.inland.filter;

/**
 * The page that opened the room filter page: told once the filters are submitted.
 */
public interface FilterResultListener2 {
    void onFilterConfirmed();
}
