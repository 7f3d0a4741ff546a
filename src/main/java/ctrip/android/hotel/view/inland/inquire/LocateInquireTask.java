package ctrip.android.hotel.view.inland.inquire;

import ctrip.android.location.CTLocation;

/**
 * Locates the user before a search without keyword (way 1 the list, 2 the map): once located the
 * search runs from the located position.
 */
class LocateInquireTask extends InquireLocateTask {

    private final int way;

    LocateInquireTask(HotelInquireCoreFragment fragment, int way) {
        super(fragment);
        this.way = way;
    }

    @Override
    void onLocated() {
        fragment.applyCachedLocation();
        HotelInquireCacheUtil.launchInquire(fragment.getActivity(), fragment.cacheBean, way);
    }

    @Override
    public void onFail(CTLocation.CTLocationFailType failType) {
        fragment.showLocationFailForType(way);
    }
}
