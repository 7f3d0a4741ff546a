package ctrip.android.hotel.view.inland.inquire;

import ctrip.android.hotel.framework.model.HotelDateViewModel;
import ctrip.android.hotel.framework.model.citylist.CitySelectExchangeModelBuilder;
import ctrip.android.hotel.view.UI.citylist.CityListLauncher;
import ctrip.business.viewmodel.CityModelForCityList;

/**
 * Picks a city in the city list for the core fragment. Mode 0 is a plain pick; after a failed
 * locate the pick goes on with what the user wanted: 1 the keyword page, 2 the list search, 3 the
 * map search. The host activity hands the list's answer (request 4097) to the fragment, which
 * passes it to handleCityResult.
 */
class CityTask {

    private final HotelInquireCoreFragment fragment;
    private final int mode;

    CityTask(HotelInquireCoreFragment fragment) {
        this(fragment, 0);
    }

    CityTask(HotelInquireCoreFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    void start() {
        CitySelectExchangeModelBuilder.Config2 config = new CitySelectExchangeModelBuilder.Config2();
        if (mode == 0) {
            config.setType(4128);
            fragment.cacheBean.cityModelForCityList.selectTab = 0;
            config.setDefaultCity(fragment.cacheBean.cityModelForCityList);
        } else {
            // After a failed locate the list opens without the current position.
            config.setType(4145);
            config.enableSearch = true;
        }
        HotelDateViewModel dateViewModel = new HotelDateViewModel();
        dateViewModel.checkInDate = fragment.cacheBean.checkInDate;
        dateViewModel.checkOutDate = fragment.cacheBean.checkOutDate;
        dateViewModel.isTodayBeforeDawn = fragment.cacheBean.isTodayBeforeDawn;
        config.dateModel = dateViewModel;
        CityListLauncher.launchCityListInternal(fragment.getActivity(), config.build(), 0,
                HotelInquireCacheUtil.isOversea(fragment.cacheBean));
    }

    void handleCityResult(CityModelForCityList city) {
        fragment.onCitySelected(city, city.cityModel);
        switch (mode) {
            case 1:
                fragment.openKeywordPage();
                break;
            case 2:
                HotelInquireCacheUtil.launchInquire(fragment.getActivity(), fragment.cacheBean, 1);
                break;
            case 3:
                HotelInquireCacheUtil.launchInquire(fragment.getActivity(), fragment.cacheBean, 2);
                break;
            default:
                break;
        }
    }
}
