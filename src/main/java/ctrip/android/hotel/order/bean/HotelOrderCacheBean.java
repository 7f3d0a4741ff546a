/*
 * Fill-page bean for domestic hotel orders; it adds page flags and prices to the base bean and
 * keeps travellers between bookings. saveViewData forwards the result bean of one fixed page
 * route, and no other, to setOrderResultCacheBean. Traveller data is saved and read through
 * UserRecordUtil, as a person list for non-members and a name for members, and through HotelUtil
 * under this class's two keys.
 */
package ctrip.android.hotel.order.bean;

import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.business.database.OtherDBUtil;
import ctrip.business.citylist.CityModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.viewcache.UserRecordUtil;
import ctrip.viewdata.PageCacheBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 普通酒店订单填写页需要的数据模型，用来充当页面Viewdata对象
 */
public class HotelOrderCacheBean extends BaseHotelOrderCacheBean {
    /**
     * saveCheckInPerson and getAllRecordData use this key, together with CACHEBEAN_NAMEKEY, to
     * store and read the travellers.
     */
    public static final String CHECKINPERSON_KEY_INLAND = "checkinperson_key_inland";

    public static final String CACHEBEAN_NAMEKEY = "HotelOrderCacheBean";
    public boolean cashToPrepayButtonOn;
    public boolean isClickedInsurance;
    public boolean isInsuranceDefaultOpen;
    public boolean showCashToPrepay;
    public boolean showPrepayRoomFee;
    public boolean isRepeatedOrder = false;
    public String gurranteeToPPRemark = "";
    public String payInfoModel = "";
    public String warningMsg = "";
    public MarkHotelType markHotelType = MarkHotelType.MarkHotelTypeNormal;
    public HotelStatusChangeType hotelStatusType = HotelStatusChangeType.NoStatusChange;
    public HotelTinyPriceViewModel orignalTotalPrice = new HotelTinyPriceViewModel();
    public HotelTinyPriceViewModel realTotalPrice = new HotelTinyPriceViewModel();

    // 页面价格变化提醒
    public String compareIconUrl = "";
    public String compareMainTitle = "";
    public String compareSubTitle = "";
    public HotelRoomFilterRoot filterRoot = new HotelRoomFilterRoot();

    /**
     * Every bean created here marks its expense list as domestic.
     */
    public HotelOrderCacheBean() {
        listOfExpensesModel.hotelCountryType = CityModel.CountryEnum.Domestic;
    }

    public enum HotelStatusChangeType {
        NoStatusChange,
        PriceUp,
        MemberPriceChange,
    }

    public enum MarkHotelType {
        MarkHotelTypeNormal,
        MarkHotelTypeBooking,
        MarkHotelTypeAgoda,
    }

    @Override
    public void saveViewData(String pageID, PageCacheBean viewData) {
        // Only this exact page ID with a HotelOrderResultCacheBean is filled; any other ID or bean
        // type is ignored.
        if ("hotel_inland_order#hotel_inland_orderresult#hotel_inland_order".equals(pageID)
                && viewData instanceof HotelOrderResultCacheBean) {
            super.setOrderResultCacheBean((HotelOrderResultCacheBean) viewData);
        }
    }

    public void saveNonMemberCheckIn(ArrayList<PersonModel> personsModel) {
        // The person list is stored as a single string from PersonModel.personsToString, which
        // getNonMemberCheckIn turns back into persons with readPersons.
        UserRecordUtil.getInstance().nonMemeberSaveRecord(this, PersonModel.HOTEL_PASSANGERS, PersonModel.personsToString(personsModel));
    }

    public ArrayList<PersonModel> getNonMemberCheckIn() {
        return PersonModel.readPersons(UserRecordUtil.getInstance().getNonMemeberSaveRecord(this, PersonModel.HOTEL_PASSANGERS));
    }

    public void saveMemberCheckIn(String checkInPersonName) {
        // Members store only a name string under OPTION_HOTEL_ORDER_MEMBER_NAME, which
        // getMemberCheckIn reads back.
        UserRecordUtil.getInstance().saveSelectRecord(this, OtherDBUtil.OPTION_HOTEL_ORDER_MEMBER_NAME, checkInPersonName);
    }

    public String getMemberCheckIn() {
        return UserRecordUtil.getInstance().getSelectRecord(this, OtherDBUtil.OPTION_HOTEL_ORDER_MEMBER_NAME);
    }

    public void saveCheckInPerson(ArrayList<PersonModel> personsModel) {
        HotelUtil.saveCheckInPerson(CHECKINPERSON_KEY_INLAND, personsModel, HotelOrderCacheBean.CACHEBEAN_NAMEKEY);
    }

    public HashMap<String, Object> getAllRecordData() {
        // This reads with the same two keys that saveCheckInPerson writes with.
        return HotelUtil.getAllRecordData(CHECKINPERSON_KEY_INLAND, HotelOrderCacheBean.CACHEBEAN_NAMEKEY);
    }
}
