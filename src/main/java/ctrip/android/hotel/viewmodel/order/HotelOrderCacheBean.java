/*
 * Extends the base order cache bean for domestic orders: it marks the expense list as domestic and
 * adds status, mark-type and price fields. saveViewData hands booking data to the result page's
 * cache bean for one cache key. The rest of the methods save and read back check-in guests through
 * UserRecordUtil and HotelUtil, in matched save/get pairs that share a key.
 */
package ctrip.android.hotel.viewmodel.order;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.business.database.OtherDBUtil;
import ctrip.business.citylist.CityModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.viewcache.UserRecordUtil;
import ctrip.viewdata.PageCacheBean;

import java.util.ArrayList;
import java.util.HashMap;

public class HotelOrderCacheBean extends BaseHotelOrderCacheBean {
    /**
     * Passed with CHECKINPERSON_KEY_INLAND to both saveCheckInPerson and getAllRecordData, so
     * reads use the same pair that writes used.
     */
    public static final String CACHEBEAN_NAMEKEY = "HotelOrderCacheBean";
    public static final String CHECKINPERSON_KEY_INLAND = "checkinperson_key_inland";
    /** whether the user touched the insurance switch, and whether it starts on */
    public boolean isClickedInsurance;
    public HotelOrderSubmitCheckResultModel orderSubmitCheckResultModel;// 房型校验结果, written by HotelDetailSender.sendRoomBookingCheck
    public boolean isInsuranceDefaultOpen;
    public boolean cashToPrepayButtonOn;
    public String compareIconUrl = "";
    public String compareMainTitle = "";
    public String compareSubTitle = "";
    public String gurranteeToPPRemark = "";
    public HotelOrderCacheBean.HotelStatusChangeType hotelStatusType = HotelOrderCacheBean.HotelStatusChangeType.NoStatusChange;
    public boolean isRepeatedOrder = false;
    public boolean isTodayBeforeDawn = false;
    public HotelOrderCacheBean.MarkHotelType markHotelType = HotelOrderCacheBean.MarkHotelType.MarkHotelTypeNormal;
    public String payInfoModel = "";
    public HotelTinyPriceViewModel orignalTotalPrice = new HotelTinyPriceViewModel();
    public HotelTinyPriceViewModel realTotalPrice = new HotelTinyPriceViewModel();
    public boolean showCashToPrepay;
    public boolean showPrepayRoomFee;
    public String warningMsg = "";

    /**
     * The base field initializers run before this body, so listOfExpensesModel already exists when
     * its country type is set to Domestic.
     */
    public HotelOrderCacheBean() {
        this.listOfExpensesModel.hotelCountryType = CityModel.CountryEnum.Domestic;
    }

    /**
     * Only the exact result-page key together with a HotelOrderResultCacheBean triggers the copy;
     * any other key or bean type is ignored, and the superclass method is not called.
     */
    @Override
    public void saveViewData(String cacheKey, PageCacheBean cacheBean) {
        if ("hotel_inland_order#hotel_inland_orderresult#hotel_inland_order".equals(cacheKey) && (cacheBean instanceof HotelOrderResultCacheBean)) {
            super.setOrderResultCacheBean((HotelOrderResultCacheBean) cacheBean);
        }
    }

    /**
     * Stores the guests as the string from PersonModel.personsToString under HOTEL_PASSANGERS;
     * getNonMemberCheckIn parses that same record back with readPersons.
     */
    public void saveNonMemberCheckIn(ArrayList<PersonModel> personList) {
        UserRecordUtil.getInstance().nonMemeberSaveRecord(this, PersonModel.HOTEL_PASSANGERS, PersonModel.personsToString(personList));
    }

    public ArrayList<PersonModel> getNonMemberCheckIn() {
        return PersonModel.readPersons(UserRecordUtil.getInstance().getNonMemeberSaveRecord(this, PersonModel.HOTEL_PASSANGERS));
    }

    /**
     * Writes under OPTION_HOTEL_ORDER_MEMBER_NAME, the key getMemberCheckIn reads back.
     */
    public void saveMemberCheckIn(String part) {
        UserRecordUtil.getInstance().saveSelectRecord(this, OtherDBUtil.OPTION_HOTEL_ORDER_MEMBER_NAME, part);
    }

    public String getMemberCheckIn() {
        return UserRecordUtil.getInstance().getSelectRecord(this, OtherDBUtil.OPTION_HOTEL_ORDER_MEMBER_NAME);
    }

    public void saveCheckInPerson(ArrayList<PersonModel> personList) {
        HotelUtil.saveCheckInPerson(CHECKINPERSON_KEY_INLAND, personList, CACHEBEAN_NAMEKEY);
    }

    public HashMap<String, Object> getAllRecordData() {
        return HotelUtil.getAllRecordData(CHECKINPERSON_KEY_INLAND, CACHEBEAN_NAMEKEY);
    }

    /**
     * Type of hotelStatusType, which starts as NoStatusChange.
     */
    public enum HotelStatusChangeType {
        NoStatusChange,
        PriceUp,
        MemberPriceChange;

    }

    /**
     * Type of markHotelType, which starts as MarkHotelTypeNormal.
     */
    public enum MarkHotelType {
        MarkHotelTypeNormal,
        MarkHotelTypeBooking,
        MarkHotelTypeAgoda;

    }
}
