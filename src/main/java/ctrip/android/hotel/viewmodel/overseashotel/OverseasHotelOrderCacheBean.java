/*
 * Specialises the hotel order cache for overseas bookings. The constructor marks the expense list
 * as global. Check-in persons and record data go through HotelUtil under the overseas key paired
 * with this bean's name key. saveViewData keeps the base behaviour and also registers a result
 * bean for one composite view name.
 */
package ctrip.android.hotel.viewmodel.overseashotel;

import ctrip.android.hotel.viewmodel.order.HotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderResultCacheBean;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.business.citylist.CityModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.viewdata.PageCacheBean;

import java.util.ArrayList;
import java.util.HashMap;

public class OverseasHotelOrderCacheBean extends HotelOrderCacheBean {
    public static final String CACHEBEAN_NAMEKEY = "OverseasHotelOrderCacheBean";
    public static final String CHECKINPERSON_KEY_OVERSEAS = "checkinperson_key_overseas";

    public OverseasHotelOrderCacheBean() {
        this.listOfExpensesModel.hotelCountryType = CityModel.CountryEnum.Global;
    }

    @Override
    public void saveViewData(String viewName, PageCacheBean cacheBean) {
        super.saveViewData(viewName, cacheBean);
        // Only this exact composite view name with a HotelOrderResultCacheBean is also kept as the
        // order result; any other view name or bean type gets just the base save.
        if ("hotel_oversea_order#hotel_inland_orderresult#hotel_oversea_order".equals(viewName) && (cacheBean instanceof HotelOrderResultCacheBean)) {
            super.setOrderResultCacheBean((HotelOrderResultCacheBean) cacheBean);
        }
    }

    @Override
    public void saveCheckInPerson(ArrayList<PersonModel> persons) {
        // getAllRecordData reads with the same key pair, so the two constants must stay matched
        // between save and read.
        HotelUtil.saveCheckInPerson(CHECKINPERSON_KEY_OVERSEAS, persons, CACHEBEAN_NAMEKEY);
    }

    @Override
    public HashMap<String, Object> getAllRecordData() {
        return HotelUtil.getAllRecordData(CHECKINPERSON_KEY_OVERSEAS, CACHEBEAN_NAMEKEY);
    }
}
