package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.model.HotelOrderListSearchRequest;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderListCacheBean;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelOrderListViewModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

/**
 * Singleton sender for the hotel order list: it fetches the first page and following pages, and
 * updates order status locally.
 */
public class HotelOrderListSender extends Sender {

    private static HotelOrderListSender instance = null;

    private HotelOrderListSender() {

    }

    /**
     * Created lazily on first call, with no synchronization.
     */
    public static HotelOrderListSender getInstance() {
        if(instance == null) {
            instance = new HotelOrderListSender();
        }
        return instance;
    }

    /**
     * Searches with order status 0.
     */
    public SenderResultModel sendSearchHotelOrderListByOrderStatus(HotelOrderListCacheBean cacheBean) {
        int orderStaus = 0;
        return sendSearchHotelOrderListByOrderStatus(cacheBean, orderStaus);
    }

    /**
     * Always starts at page 1, which the response callback treats as a reset that replaces the
     * cached list.
     */
    private SenderResultModel sendSearchHotelOrderListByOrderStatus(HotelOrderListCacheBean cacheBean, int orderStaus) {

        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new HotelOrderListSender$1(this), "sendSearchHotelOrderListByOrderStatus");

        if(senderResultModel.isCanSender()) {
            HotelOrderListSearchRequest request = new HotelOrderListSearchRequest();

            request.orderStatus = orderStaus;
            request.flag = 11;
            request.pageNumber = 1;

            senderResultModel = sendSearchHotelOrderListByRequest(cacheBean, senderResultModel, request);
        }
        return senderResultModel;

    }

    /**
     * Loads the next page. It fails the check unless an earlier search succeeded and left
     * lastSuccessRequest on the cache bean.
     */
    public SenderResultModel sendSearchHotelOrderListMore(HotelOrderListCacheBean cacheBean) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new HotelOrderListSender$2(this, cacheBean), "sendSearchHotelOrderListMore");

        if(senderResultModel.isCanSender()) {
            // The stored request is cloned so that raising the page number here does not change
            // lastSuccessRequest if this request fails.
            HotelOrderListSearchRequest request = cacheBean.lastSuccessRequest.clone();
            request.pageNumber++;
            senderResultModel = sendSearchHotelOrderListByRequest(cacheBean, senderResultModel,request);

        }
        return senderResultModel;
    }

    private SenderResultModel sendSearchHotelOrderListByRequest(final HotelOrderListCacheBean cacheBean, SenderResultModel senderResultModel, HotelOrderListSearchRequest request) {
        BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
        businessRequestEntity.setRequestBean(request);

        senderService(senderResultModel, new HotelOrderListSender$3(this, cacheBean), new BusinessRequestEntity[]{businessRequestEntity});
        return senderResultModel;
    }

    public SenderResultModel sendGetHotelOrderDetail(final HotelOrderDetailCacheBean detailCacheBean, long orderID) {
        return HotelOrderDetailSender.getInstance().sendGetOrderDetail(detailCacheBean,orderID);
    }

    /**
     * Marks the first order with this id as cancelled in the cached list; it does nothing if the
     * list is null or empty, and nothing is sent.
     */
    public void refreshHotelOrderListByOrderId(long orderId, HotelOrderListCacheBean orderListCacheBean) {
        ArrayList<HotelOrderListViewModel> viewModels = orderListCacheBean.orderList;
        if(viewModels == null || viewModels.size() <= 0) {
            return;
        }

        // Stops at the first match, so duplicate ids after it are left unchanged.
        for(HotelOrderListViewModel viewModel: viewModels) {
            if(viewModel.orderId == orderId) {
                viewModel.orderStatus = 5;
                viewModel.orderStatusRemark = "已取消";
                break;
            }
        }
    }
}
