/*
 * Caches what the order result page shows: hotel and city identity, stay dates, room name,
 * coordinates, recommended products, car links, payment text, a risk warning and the result view
 * model holding the order ID. When control returns from the comment page, saveViewData copies the
 * hotel name and order ID into the comment submission bean.
 */
package ctrip.android.hotel.viewmodel.order;

import ctrip.android.hotel.viewmodel.comment.HotelCommentsSubmitCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductDetailViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelOrderResultViewModel;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.viewdata.PageCacheBean;

import java.util.ArrayList;

public class HotelOrderResultCacheBean extends PageCacheBean{
    public String hotelName = ""; // 酒店名
    public HotelOrderDetailCacheBean.HotelDataType hotelType = HotelOrderDetailCacheBean.HotelDataType.NormalHotel; // 酒店信息类型
    public boolean isExtendOrder = false; // 是否是扩展订单
    public ArrayList<RecommendProductViewModel> recommendProductList = new ArrayList<>(); //推荐产品列表
    public RecommendProductDetailViewModel selectRecommendProduct = new RecommendProductDetailViewModel(); // 本次选中的推荐产品

    public int cityID = 0;
    public String cityName = "";
    public int hotelID = 0;
    public String checkInDate = "";
    public String checkOutDate = "";

    public String roomName;
    public ArrayList<BasicCoordinate> coordinateItemList = new ArrayList<>(); // 地理位置列表
    public HotelOrderResultViewModel resultViewModel = new HotelOrderResultViewModel();
    public String carImgLink = "";
    public String carUrl = "";
    public String payInfoModel="";
    public String warningMsg = ""; // 订单风险提示信息
    /**
     * After the base save, fills the comment bean only for the exact
     * orderresult-comment-orderresult code with a HotelCommentsSubmitCacheBean source. It sets
     * that bean's hotel ID to 0, and resultViewModel must be non-null, since its orderID is read
     * without a check.
     */
    @Override
    public void saveViewData(String code, PageCacheBean from) {
        super.saveViewData(code, from);
        if (code != null && code.equals("hotel_inland_orderresult#hotel_inland_comment#hotel_inland_orderresult")) {
            if (from != null && from instanceof HotelCommentsSubmitCacheBean) {
                HotelCommentsSubmitCacheBean hotelCommentsSubmitCacheBeane = (HotelCommentsSubmitCacheBean)from;
                hotelCommentsSubmitCacheBeane.hotelIdComment = 0;
                hotelCommentsSubmitCacheBeane.hotelNameComment = hotelName;
                hotelCommentsSubmitCacheBeane.orderId = resultViewModel.orderID;
            }
        }
    }
}
