/*
 * Holds page state for modifying an existing hotel order, continuing a booking or delaying
 * arrival: the original order, passengers, room lists and display settings, the room filter,
 * vendor details, the last booking-check response and insurance choices. The constructor marks the
 * inherited expense list as domestic. When the matching navigation code comes back, saveViewData
 * passes the order result page's cache bean to the base class, so later code can read that result
 * from there.
 */
package ctrip.android.hotel.viewmodel.order;

import ctrip.android.hotel.contract.HotelBookCheckResponse;
import ctrip.android.hotel.model.HotelDetailSearchV2Response;
import ctrip.android.hotel.model.model.HotelInvoiceDeliveryModeInformationModel;
import ctrip.android.hotel.model.model.OrderOptionalModel;
import ctrip.android.hotel.model.model.RoomDisplayCountInfoModel;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicRoomViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelPoliciesViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelAccidentInsuranceModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelInsurancesInformationViewmModel;
import ctrip.android.hotel.order.bean.viewmodel.OriginalOrderViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.business.citylist.CityModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.viewdata.PageCacheBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * viewModel for hotel order  modify
 ***/
public class HotelOrderModifyCacheBean extends BaseHotelOrderCacheBean
{
    public HotelInvoiceDeliveryModeInformationModel invoiceDeliveryModeFromOrder = new HotelInvoiceDeliveryModeInformationModel(); //从订单详情携带回的发票配送方式

    /**
     * Field initializers run before this body, so all the constructor adds is setting the
     * inherited expense model's country type to domestic; any other country type has to be set
     * after construction.
     */
    public HotelOrderModifyCacheBean()
    {
        listOfExpensesModel.hotelCountryType = CityModel.CountryEnum.Domestic;
    }

    public  HashMap<String, ArrayList<PersonModel>> selectPassenges = new HashMap<>();
    public HashMap<String, ArrayList<PersonModel>> orignalPassengesList = new HashMap<>();
    public String modifyInfo = "";
    /**roomList*/
    public ArrayList<HotelRoomInfoViewModel> roomInfoList = new ArrayList<>();
    /**modifyInfo*/
    public OriginalOrderViewModel originalOrderInfo = new OriginalOrderViewModel();

    /**order operation*/
    public static enum OperationTypeEnum{
        ModifyOrder,//modify order
        ContinueBooking,//continue book
        DelayedArrive //delay arrive
    }
    /**operation name,type,showed by this*/
    public OperationTypeEnum operationType = OperationTypeEnum.ModifyOrder;

    /**
     * Two phone number kinds, inland and outland; no field of this class uses this type.
     */
    public static enum phoneNumType_OrderModify
    {
        phoneNumTypeInland_OrderModify,
        phoneNumTypeOutland_OrderModify
    }

    public HotelPoliciesViewModel hotelPoliciesModel = new HotelPoliciesViewModel(); //住客政策
    public  ArrayList<HotelRoomInfoViewModel> orgRoomInfoList = new ArrayList<>();
    public HotelRoomFilterRoot roomFilterRoot =  new  HotelRoomFilterRoot();
    public String vendorCodeForRoomList = "";
    public ArrayList<HotelRoomInfoViewModel> vendorRoomInfoList = new ArrayList<>();
    public String vendorUrl = "";
    public String vendorBindingUrl = "";
    public String vendorMemberNoFromOrderDetail = "";
    public String vendorMemberLevelFromOrderDetail = "";

    /**
     * Default numbers of rooms to show: 5 for the grouped layout and 7 for the tile layout, which
     * is the starting roomShowStyle.
     */
    public int roomDefaultShowCountForGroup = 5;
    public int roomDefaultShowCountForTile = 7;
    public ArrayList<RoomDisplayCountInfoModel> roomDisplayCountList = new ArrayList<>();

    /**room show style*/
    public HotelDefine.HotelRoomShowStyle roomShowStyle = HotelDefine.HotelRoomShowStyle.TileStyle;
    /**groupList*/
    public ArrayList<HotelBasicRoomViewModel> groupStyleRoomList = new ArrayList<>();
    /**
     * Starts false alongside the TileStyle default; this class never sets it, so callers decide
     * when the style counts as chosen.
     */
    public boolean hasSetRoomStyle = false;

    public ArrayList<Integer> basicRoomOrderList =  new ArrayList< > (); //基础房型排序
    public ArrayList<HotelRoomInfoViewModel> recommendRoomList = new ArrayList<>();//推荐房型列表
    public int sortFlag = 2;//默认排序

    //order submit and book
    public HotelRoomInfoViewModel lastSelectRoomModel = null;

    //orderStatus
    public HotelOrderCacheBean.HotelStatusChangeType hotelStatusType = HotelOrderCacheBean.HotelStatusChangeType.NoStatusChange;
    public ArrayList<Integer> basicRoomTagOrderList = new ArrayList<>();

    public boolean isCompletePay = false; //是否完全支付
    public HotelBookCheckResponse responseModel; // the last booking check answer, set by HotelOrderModifySender
    public HotelDetailSearchV2Response mHotelDetailSearchV2Response; // the hotel detail fetched after the modify booking check

    /**
     * Starts null rather than empty, unlike the other lists here, so readers must check for null
     * before iterating.
     */
    public ArrayList<OrderOptionalModel> hotelOptionInfListFromOrderDetail = null;

    /**
     * Lets the base class save its data first. Then, only when the code names the modify-order to
     * order-result and back transition and from is the result page's bean, it hands that bean to
     * the base class. Because equals is called on the literal, a null code just fails the match,
     * and instanceof also rejects a null from.
     */
    @Override
    public void saveViewData(String code, PageCacheBean from) {
        super.saveViewData(code, from);
        if ("hotel_inland_modifyorder#hotel_inland_orderresult#hotel_inland_modifyorder".equals(code) && from instanceof HotelOrderResultCacheBean) {
            HotelOrderResultCacheBean resultCacheBean = (HotelOrderResultCacheBean)from;
            super.setOrderResultCacheBean(resultCacheBean);
        }

    }

    public int loadingState = 0;

    public boolean isFromFirefly = false;
    public HotelAccidentInsuranceModel accidentInsuranceModel = new HotelAccidentInsuranceModel(); // 酒店取消无责险
    public HotelInsurancesInformationViewmModel accidentInsuranceSaveItemModel = new HotelInsurancesInformationViewmModel(); // 确认页保险信息
}
