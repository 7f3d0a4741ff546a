/*
 * Carries what the order-result page shows after booking: the hotel, city, dates, coordinates,
 * recommended products, payment data and related links. The constructor sets empty strings, zero
 * IDs, empty lists and new view models, NormalHotel as the hotel type, and "A" as
 * overseasCheckinNumEXPVersion. roomName and fireflyRedPacketInfo are not set by the constructor
 * and stay null. Other cache beans receive this bean in their saveViewData and store it through
 * setOrderResultCacheBean.
 */
package ctrip.android.hotel.order.bean;

import ctrip.android.hotel.contract.model.BasicCoordinate;

import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;

import ctrip.android.hotel.model.model.FireflyRedPacketInfo;
import ctrip.android.hotel.order.bean.viewmodel.HotelOrderResultViewModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelPaymentInfoViewModel;
import ctrip.android.hotel.view.common.constant.HotelConstant;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductDetailViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductViewModel;
import ctrip.android.hotel.model.basicModel.BasicCoordinateModel;
import ctrip.viewdata.PageCacheBean;

import java.util.ArrayList;

public class HotelOrderResultCacheBean extends PageCacheBean {
    public String hotelName;
    public HotelDataType hotelType;
    public boolean isExtendOrder; //是否为延期订单
    public ArrayList<RecommendProductViewModel> recommendProductList; //订单相关推荐产品
    public RecommendProductDetailViewModel selectRecommendProduct; //选中的推荐产品
    public int cityID; //城市id
    public String cityName;
    public int hotelID;
    public String checkInDate;
    public String checkOutDate;
    public ArrayList<BasicCoordinate> coordinateItemList; //酒店坐标信息
    public HotelOrderResultViewModel resultViewModel;
    public String carImgLink;
    public String carUrl;
    public String payInfoModel;
    public String roomName; //房型名称
    public String warningMsg; //提示信息
    public HotelPaymentInfoViewModel paymentInfoModel; //支付信息
    public FireflyRedPacketInfo fireflyRedPacketInfo;

    public String overseasCheckinNumEXPVersion;

    /**
     * roomName and fireflyRedPacketInfo are not set here and stay null.
     */
    public HotelOrderResultCacheBean() {
        hotelName = "";
        hotelType = HotelDataType.NormalHotel;
        isExtendOrder = false;
        recommendProductList = new ArrayList<>();
        selectRecommendProduct = new RecommendProductDetailViewModel();
        cityID = 0;
        cityName = "";
        hotelID = 0;
        checkInDate = "";
        checkOutDate = "";
        coordinateItemList = new ArrayList<>();
        resultViewModel = new HotelOrderResultViewModel();
        carImgLink = "";
        carUrl = "";
        payInfoModel = "";
        warningMsg = "";
        paymentInfoModel = new HotelPaymentInfoViewModel();

        // OverseasHotelOrderCacheBean.saveViewData copies its own value over this "A" before it
        // stores the bean.
        overseasCheckinNumEXPVersion = "A";
    }

    /**
     * The null check before equals keeps a null prevViewCode from throwing. All other saving is
     * done by PageCacheBean.
     */
    @Override
    public void saveViewData(String prevViewCode, PageCacheBean viewBean) {
        super.saveViewData(prevViewCode, viewBean);
        if (prevViewCode != null && prevViewCode.equals("hotel_inland_orderresult#hotel_inland_comment#hotel_inland_orderresult")) {

        }
    }
}
