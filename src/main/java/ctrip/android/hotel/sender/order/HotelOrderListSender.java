/*
 * Singleton sender that loads the hotel order list page by page into a list cache bean. A
 * first-page search builds a fresh request. A next-page search clones the last successful request
 * stored in the bean and increments its page number. Both pass a value check and then go through
 * one shared send path, whose callback merges the results and records the request. The sender also
 * forwards detail lookups to the order detail sender and marks a cached order as cancelled in
 * memory.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.model.HotelOrderListSearchRequest;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderListCacheBean;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelOrderListViewModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import ctrip.android.hotel.model.HotelOrderListSearchResponse;
import ctrip.business.util.ListUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

public class HotelOrderListSender extends Sender {

    private static HotelOrderListSender instance = null;

    private HotelOrderListSender() {

    }

    public static HotelOrderListSender getInstance() {
        // The instance is created on the first call and returned on every later one.
        if(instance == null) {
            instance = new HotelOrderListSender();
        }
        return instance;
    }

    public SenderResultModel sendSearchHotelOrderListByOrderStatus(HotelOrderListCacheBean cacheBean) {
        // The public entry always searches with order status 0.
        int orderStaus = 0;
        return sendSearchHotelOrderListByOrderStatus(cacheBean, orderStaus);
    }

    private SenderResultModel sendSearchHotelOrderListByOrderStatus(HotelOrderListCacheBean cacheBean, int orderStaus) {

        // This check object always returns true, and whether sending goes ahead is read from
        // isCanSender on the returned model.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new SearchHotelOrderListByOrderStatusCheck(this), "sendSearchHotelOrderListByOrderStatus");

        if(senderResultModel.isCanSender()) {
            HotelOrderListSearchRequest request = new HotelOrderListSearchRequest();

            request.orderStatus = orderStaus;
            request.flag = 11;
            // Page 1 makes the success callback replace the cached list rather than append to it.
            request.pageNumber = 1;

            senderResultModel = sendSearchHotelOrderListByRequest(cacheBean, senderResultModel, request);
        }
        return senderResultModel;

    }

    public SenderResultModel sendSearchHotelOrderListMore(HotelOrderListCacheBean cacheBean) {
        // This check rejects a null bean or a null last request, which the clone below
        // dereferences.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new SearchHotelOrderListMoreCheck(this, cacheBean), "sendSearchHotelOrderListMore");

        if(senderResultModel.isCanSender()) {
            HotelOrderListSearchRequest request = cacheBean.lastSuccessRequest.clone();
            // For example, if the last successful search fetched page 2, this requests page 3.
            request.pageNumber++;
            senderResultModel = sendSearchHotelOrderListByRequest(cacheBean, senderResultModel,request);

        }
        return senderResultModel;
    }

    private SenderResultModel sendSearchHotelOrderListByRequest(final HotelOrderListCacheBean cacheBean, SenderResultModel senderResultModel, HotelOrderListSearchRequest request) {
        BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
        businessRequestEntity.setRequestBean(request);

        // A new callback is built per call and bound to this cacheBean, so the results land in the
        // bean passed by the caller.
        senderService(senderResultModel, new SearchHotelOrderListByRequestCallBack(this, cacheBean), new BusinessRequestEntity[]{businessRequestEntity});
        return senderResultModel;
    }

    public SenderResultModel sendGetHotelOrderDetail(final HotelOrderDetailCacheBean detailCacheBean, long orderID) {
        // Delegates to the detail sender singleton and leaves the list bean alone.
        return HotelOrderDetailSender.getInstance().sendGetOrderDetail(detailCacheBean,orderID);
    }

    /**
     * Changes only the cached view models: the first entry whose orderId matches gets status 5 and
     * the cancelled remark, and then the loop stops. A null or empty list, or no match, leaves
     * everything unchanged.
     */
    public void refreshHotelOrderListByOrderId(long orderId, HotelOrderListCacheBean orderListCacheBean) {
        ArrayList<HotelOrderListViewModel> viewModels = orderListCacheBean.orderList;
        if(viewModels == null || viewModels.size() <= 0) {
            return;
        }

        for(HotelOrderListViewModel viewModel: viewModels) {
            if(viewModel.orderId == orderId) {
                viewModel.orderStatus = 5;
                viewModel.orderStatusRemark = "已取消";
                break;
            }
        }
    }

    /**
     * Value check for the first-page search, which accepts any input and writes no message.
     */
    static class SearchHotelOrderListByOrderStatusCheck implements Sender.CheckValueInterface {
        final HotelOrderListSender outerSender;

        SearchHotelOrderListByOrderStatusCheck(HotelOrderListSender sender) {
            this.outerSender = sender;
        }

        public boolean checkValue(String value, StringBuilder detailMsg) {
            return true;
        }
    }

    /**
     * Guards the next-page search by failing when the bean or its last successful request is null.
     */
    static class SearchHotelOrderListMoreCheck implements Sender.CheckValueInterface {
        final HotelOrderListSender outerSender;
        final HotelOrderListCacheBean cacheBean;

        SearchHotelOrderListMoreCheck(HotelOrderListSender sender, HotelOrderListCacheBean cacheBean) {
            this.outerSender = sender;
            this.cacheBean = cacheBean;
        }

        public boolean checkValue(String value, StringBuilder detailMsg) {
            if (cacheBean == null
                    || (cacheBean != null && cacheBean.lastSuccessRequest == null)) {
                detailMsg.append("lastSuccessHotelOrderSearchRequest can't be null!");
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Success callback shared by both searches. It replaces the list on page 1 and appends on
     * later pages, then recomputes hasMoreOrder and stores the request for the next page. Failure
     * leaves the bean as it was.
     */
    static class SearchHotelOrderListByRequestCallBack extends SenderCallBack {
        final HotelOrderListSender outerSender;
        final HotelOrderListCacheBean cacheBean;

        SearchHotelOrderListByRequestCallBack(HotelOrderListSender sender, HotelOrderListCacheBean cacheBean) {
            this.outerSender = sender;
            this.cacheBean = cacheBean;
        }

        @Override
        public boolean senderFail(SenderTask senderTask, int i) {
            return false;
        }

        @Override
        public boolean senderSuccess(SenderTask senderTask, int i) {
            HotelOrderListSearchRequest request = (HotelOrderListSearchRequest) senderTask.getRequestEntityArr()[i].getRequestBean();
            HotelOrderListSearchResponse response = (HotelOrderListSearchResponse) senderTask.getResponseEntityArr()[i].getResponseBean();
            cacheBean.orderTotal = response.orderTotal;
            if (request.pageNumber == 1) {
                cacheBean.orderList = HotelOrderListViewModel.transModelToViewModelForHotel(response.hotelOrderItemList);
            } else {
                // Later pages are added to a list built from the current one, and that list is
                // then assigned back to the bean.
                ArrayList<HotelOrderListViewModel> orderList = ListUtil.<HotelOrderListViewModel>cloneViewModelList(cacheBean.orderList);
                orderList.addAll(HotelOrderListViewModel.transModelToViewModelForHotel(response.hotelOrderItemList));
                cacheBean.orderList = orderList;
            }
            // For example, 30 cached of a 30 total stops paging, while 20 of 45 keeps hasMoreOrder
            // true.
            if (cacheBean.orderList.size() >= response.orderTotal) {
                cacheBean.hasMoreOrder = false;
            } else {
                cacheBean.hasMoreOrder = true;
            }
            // The request is stored after the list update so the next-page call continues from
            // this page.
            cacheBean.lastSuccessRequest = request;
            return true;
        }
    }
}
