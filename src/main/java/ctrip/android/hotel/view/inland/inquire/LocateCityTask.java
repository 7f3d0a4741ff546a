package ctrip.android.hotel.view.inland.inquire;

import ctrip.android.location.CTLocation;

/**
 * Locates the user before the keyword page opens; without a located city the user is offered the
 * city list instead.
 */
class LocateCityTask extends InquireLocateTask {

    LocateCityTask(HotelInquireCoreFragment fragment) {
        super(fragment);
    }

    @Override
    void onLocated() {
        if (fragment.applyCachedLocation()) {
            fragment.openKeywordPage();
        } else {
            onFail(CTLocation.CTLocationFailType.CTLocationFailTypeCoordinate);
        }
    }

    @Override
    public void onFail(CTLocation.CTLocationFailType failType) {
        fragment.showLocationFailDialog("inquire_location_for_keyword_fail");
    }
}
