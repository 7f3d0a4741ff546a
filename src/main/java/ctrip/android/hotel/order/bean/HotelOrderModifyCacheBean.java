/*
 * Holds the page state for changing an existing hotel order; operationType also covers extending a
 * stay and arriving late. The constructor gives most reference fields an empty collection, an
 * empty string or a new model, so readers need not null-check them. It also marks the inherited
 * expenses model as domestic. saveViewData runs the parent's save first. Then, only when the page
 * returns from the order-result page, it passes that page's bean to the parent through
 * setOrderResultCacheBean. Selected and original passengers are kept in two separate string-keyed
 * maps.
 */
package ctrip.android.hotel.order.bean;

import ctrip.android.hotel.contract.model.OrderOptional;

import ctrip.android.hotel.model.model.HotelInvoiceDeliveryModeInformationModel;
import ctrip.android.hotel.model.model.OrderOptionalModel;
import ctrip.android.hotel.model.model.RoomDisplayCountInfoModel;
import ctrip.android.hotel.order.bean.viewmodel.OriginalOrderViewModel;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicRoomViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelPoliciesViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.business.citylist.CityModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.viewdata.PageCacheBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 修改订单参数配置
 */
public class HotelOrderModifyCacheBean extends BaseHotelOrderCacheBean {
    public HotelInvoiceDeliveryModeInformationModel invoiceDeliveryModeFromOrder;
    public HashMap<String, ArrayList<PersonModel>> selectPassenges; //存储用户选中的订单人信息
    public HashMap<String, ArrayList<PersonModel>> orignalPassengesList; //原始订单人信息
    public String modifyInfo;
    public ArrayList<HotelRoomInfoViewModel> roomInfoList; //房间列表

    public OriginalOrderViewModel originalOrderInfo; //原始订单信息
    public HotelRoomInfoViewModel lastSelectRoomModel; //上次选择的房型
    public boolean isCompletePay;
    public OperationTypeEnum operationType; //操作类型
    public ArrayList<OrderOptional> hotelOptionInfListFromOrderDetail;

    public HotelPoliciesViewModel hotelPoliciesModel; //酒店政策

    public ArrayList<HotelRoomInfoViewModel> orgRoomInfoList;    //房间的全量列表
    public HotelRoomFilterRoot roomFilterRoot;//房型筛选

    public String vendorCodeForRoomList;

    public ArrayList<HotelRoomInfoViewModel> vendorRoomInfoList;

    public String vendorUrl;
    public String vendorBindingUrl;
    public String vendorMemberNoFromOrderDetail; //分销商会员号
    public String vendorMemberLevelFromOrderDetail; //分销商会员级别
    public int roomDefaultShowCountForGroup;
    public int roomDefaultShowCountForTile;

    public ArrayList<RoomDisplayCountInfoModel> roomDisplayCountList;

    public HotelDefine.HotelRoomShowStyle roomShowStyle;
    public ArrayList<HotelBasicRoomViewModel> groupStyleRoomList;
    public boolean hasSetRoomStyle;
    public ArrayList<Integer> basicRoomOrderList;
    public ArrayList<HotelRoomInfoViewModel> recommendRoomList;
    public int sortFlag;//交互sort字段

    //修改订单酒店状态总码
    public HotelOrderCacheBean.HotelStatusChangeType hotelStatusType;

    public ArrayList<Integer> basicRoomTagOrderList;
    public int loadingState;
    public String businessCodeTraceLog;
    public String traceIDTraceLog;

    public boolean isFromFirefly;

    /**
     * The parent constructor has already run when super() returns, so the inherited
     * listOfExpensesModel exists for the last statement here to change.
     */
    public HotelOrderModifyCacheBean() {
        super();
        invoiceDeliveryModeFromOrder = new HotelInvoiceDeliveryModeInformationModel();
        selectPassenges = new HashMap<>();
        orignalPassengesList = new HashMap<>();
        modifyInfo = "";
        roomInfoList = new ArrayList<>();
        originalOrderInfo = new OriginalOrderViewModel();
        // Unlike the other lists and models, lastSelectRoomModel and
        // hotelOptionInfListFromOrderDetail start as null, so any reader must check them before
        // use.
        lastSelectRoomModel = null;
        isCompletePay = false;
        operationType = OperationTypeEnum.ModifyOrder;
        hotelOptionInfListFromOrderDetail = null;
        hotelPoliciesModel = new HotelPoliciesViewModel();
        orgRoomInfoList = new ArrayList<>();
        roomFilterRoot = new HotelRoomFilterRoot();
        vendorCodeForRoomList = "";
        vendorRoomInfoList = new ArrayList<>();
        vendorUrl = "";
        vendorBindingUrl = "";
        vendorMemberNoFromOrderDetail = "";
        vendorMemberLevelFromOrderDetail = "";
        // The group and tile defaults differ: 5 for the group count and 7 for the tile count.
        // roomShowStyle starts at TileStyle, with hasSetRoomStyle false.
        roomDefaultShowCountForGroup = 5;
        roomDefaultShowCountForTile = 7;
        roomDisplayCountList = new ArrayList<>();

        roomShowStyle = HotelDefine.HotelRoomShowStyle.TileStyle;
        groupStyleRoomList = new ArrayList<>();
        hasSetRoomStyle = false;
        basicRoomOrderList = new ArrayList<>();
        recommendRoomList = new ArrayList<>();
        sortFlag = 2;

        //修改订单酒店状态总码
        hotelStatusType = HotelOrderCacheBean.HotelStatusChangeType.NoStatusChange;

        basicRoomTagOrderList = new ArrayList<>();
        loadingState = 0;
        businessCodeTraceLog = "";
        traceIDTraceLog = "";

        isFromFirefly = false;

        // This overrides the parent's country type. OverseasHotelOrderCacheBean does the same
        // thing with Global.
        listOfExpensesModel.hotelCountryType = CityModel.CountryEnum.Domestic;
    }

    /**
     * The parent's save runs for every view code. The result bean is stored only when prevViewCode
     * is exactly the modifyorder → orderresult → modifyorder round-trip string and the bean really
     * is a HotelOrderResultCacheBean. Calling equals on the literal means a null prevViewCode
     * gives false instead of throwing.
     */
    @Override
    public void saveViewData(String prevViewCode, PageCacheBean viewBean) {
        super.saveViewData(prevViewCode, viewBean);
        if ("hotel_inland_modifyorder#hotel_inland_orderresult#hotel_inland_modifyorder".equals(prevViewCode)) {
            if (viewBean instanceof HotelOrderResultCacheBean) {
                super.setOrderResultCacheBean((HotelOrderResultCacheBean) viewBean);
            }
        }
    }

    /**
     * The constructor defaults this to ModifyOrder.
     */
    public enum OperationTypeEnum {
        ModifyOrder,//修改订单
        ContinueBooking,//续住
        DelayedArrive//延时到店
    }

    public static enum phoneNumType_OrderModify {
        phoneNumTypeInland_OrderModify,//国内
        phoneNumTypeOutland_OrderModify //国外
    }
}
