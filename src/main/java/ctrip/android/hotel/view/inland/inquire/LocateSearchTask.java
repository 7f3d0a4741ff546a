package ctrip.android.hotel.view.inland.inquire;

import ctrip.android.location.CTLocation;

/**
 * Locates the user before a keyword search (way 1 the list, 2 the map); the search runs only from
 * a located city, else the user is offered the city list.
 */
class LocateSearchTask extends InquireLocateTask {

    private final int way;

    LocateSearchTask(HotelInquireCoreFragment fragment, int way) {
        super(fragment);
        this.way = way;
    }

    @Override
    void onLocated() {
        if (fragment.applyCachedLocation()) {
            HotelInquireCacheUtil.launchInquire(fragment.getActivity(), fragment.cacheBean, way);
        } else {
            onFail(CTLocation.CTLocationFailType.CTLocationFailTypeCoordinate);
        }
    }

    @Override
    public void onFail(CTLocation.CTLocationFailType failType) {
        fragment.showLocationFailForType(way);
    }
}
