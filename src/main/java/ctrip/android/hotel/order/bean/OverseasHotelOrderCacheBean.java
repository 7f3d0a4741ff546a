/*
 * Overseas form of the order cache bean. It keeps the parent's flow but tags expenses as Global
 * and stores check-in persons through HotelUtil under its own key and cache-name constants. When
 * the page comes back from the order-result page, it first copies its overseasCheckinNumEXPVersion
 * into the result bean. Only then does it pass that bean to setOrderResultCacheBean.
 */
package ctrip.android.hotel.order.bean;

import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.business.citylist.CityModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.viewdata.PageCacheBean;

import java.util.ArrayList;
import java.util.HashMap;

public class OverseasHotelOrderCacheBean extends HotelOrderCacheBean {

    public final static String CACHEBEAN_NAMEKEY = "OverseasHotelOrderCacheBean";
    public static final String CHECKINPERSON_KEY_OVERSEAS = "checkinperson_key_overseas";

    public OverseasHotelOrderCacheBean() {
        super();
        listOfExpensesModel.hotelCountryType = CityModel.CountryEnum.Global;
    }

    @Override
    public void saveViewData(String prevViewCode, PageCacheBean viewBean) {
        super.saveViewData(prevViewCode, viewBean);
        if ("hotel_oversea_order#hotel_inland_orderresult#hotel_oversea_order".equals(prevViewCode)) {
            if (viewBean instanceof HotelOrderResultCacheBean) {
                HotelOrderResultCacheBean orderResultBean = (HotelOrderResultCacheBean) viewBean;
                // This copy is made before the bean is stored, so the result bean carries this
                // page's value instead of its own "A" default.
                orderResultBean.overseasCheckinNumEXPVersion = this.overseasCheckinNumEXPVersion;
                super.setOrderResultCacheBean(orderResultBean);
            }
        }
    }

    @Override
    public void saveCheckInPerson(ArrayList<PersonModel> passengerInfoList) {
        HotelUtil.saveCheckInPerson(CHECKINPERSON_KEY_OVERSEAS, passengerInfoList, CACHEBEAN_NAMEKEY);
    }

    @Override
    public HashMap<String, Object> getAllRecordData() {
        // Reads with the same key and name that saveCheckInPerson writes with, so the two stay
        // paired.
        return HotelUtil.getAllRecordData((CHECKINPERSON_KEY_OVERSEAS), CACHEBEAN_NAMEKEY);
    }

}
