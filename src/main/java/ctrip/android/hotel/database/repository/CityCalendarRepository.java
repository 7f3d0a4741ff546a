package ctrip.android.hotel.database.repository;

import java.util.ArrayList;
import java.util.Calendar;

import ctrip.android.hotel.contract.model.HotelBusinessDataSync;

import ctrip.android.hotel.storage.database.HotelDBUtils;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelEntryInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelInnApartmentEntranceViewModel;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.DateUtil;

/**
 * The dates the hotel pages start their calendars with.
 */
public class CityCalendarRepository {

    /** Stays booked before this hour count from the night before ("before dawn"). */
    private static final int DAWN_HOUR = 6;
    private static final CityCalendarRepository INSTANCE = new CityCalendarRepository();

    public static CityCalendarRepository getInstance() {
        return INSTANCE;
    }

    /**
     * The first date a stay in the city can start: today, at midnight. No city time zone data is
     * held here, so the device's day is used whatever the city and coordinates.
     */
    public Calendar getCityCalendar(int cityId, String latitude, String longitude) {
        Calendar today = DateUtil.getCurrentCalendar();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }

    /** Whether it is now before dawn (00:00 to 06:00). */
    public boolean isTodayBeforeDawn() {
        return DateUtil.getCurrentCalendar().get(Calendar.HOUR_OF_DAY) < DAWN_HOUR;
    }

    /**
     * The inn and apartment entrances of the cities, read from the business data kept under
     * 151200.
     */
    public HotelInnApartmentEntranceViewModel getEntranceProvider() {
        return HotelInnApartmentEntranceViewModel.parseFromJson(HotelDBUtils.getRemarkSpecialOfferByID(151200));
    }

    /**
     * The recommended entrances of the inquire page, one per business data item of the main page
     * (150090 to 150098, 150031), the same for every city: the item's name is shown and its value
     * says where it leads - 150096 the sale list (service type 0), a value with a scheme an app
     * URL (1), any other value an H5 page path (2).
     */
    public ArrayList<HotelEntryInfoViewModel> getEntryInfoList(CityModel cityModel) {
        ArrayList<HotelEntryInfoViewModel> entryList = new ArrayList<>();
        for (HotelBusinessDataSync item : ctrip.android.hotel.database.HotelDBUtils.getMainPageTags()) {
            HotelEntryInfoViewModel entry = new HotelEntryInfoViewModel();
            entry.itemID = String.valueOf(item.itemID);
            entry.serviceDisplayName = item.itemName;
            entry.serviceParaModel.paraValue = item.itemValue;
            if (item.itemID == 150096) {
                entry.serviceType = 0;
            } else if (item.itemValue != null && item.itemValue.contains("://")) {
                entry.serviceType = 1;
            } else {
                entry.serviceType = 2;
            }
            entryList.add(entry);
        }
        return entryList;
    }
}
