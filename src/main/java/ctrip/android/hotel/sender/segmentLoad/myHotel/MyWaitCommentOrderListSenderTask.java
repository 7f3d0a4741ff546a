/*
 * Pages through the user's orders requested with flag 4, keeping the accumulated view models in
 * the shared MyHotelCacheBean. While no response is stored, buildRequest clears the cached list
 * and starts at page 1; otherwise it increments pageNumber on the same request. onSenderSuccess
 * records the response and result message, merges the page through parseResponse, then sets
 * mHasMore and mTotalCount from orderTotal. reset clears both the stored response and the list so
 * paging restarts.
 */
package ctrip.android.hotel.sender.segmentLoad.myHotel;

import ctrip.android.hotel.model.HotelOrderListSearchRequest;
import ctrip.android.hotel.model.HotelOrderListSearchResponse;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.hotel.viewmodel.hotel.MyHotelCacheBean;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelOrderListViewModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.util.ListUtil;

import java.util.ArrayList;

public class MyWaitCommentOrderListSenderTask extends HotelSenderTask {
    private HotelOrderListSearchRequest mLastRequest;
    private HotelOrderListSearchResponse mlastResponse;
    public int mTotalCount;
    private MyHotelCacheBean mCacheBean;

    public MyWaitCommentOrderListSenderTask(MyHotelCacheBean cacheBean) {
        mCacheBean = cacheBean;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        if (mlastResponse == null) {
            // reset clears this list without a null check, so it needs the non-null list this
            // branch guarantees once buildRequest has run.
            if (mCacheBean.mWaitCommentOrderList == null) {
                mCacheBean.mWaitCommentOrderList = new ArrayList<>();
            }
            mCacheBean.mWaitCommentOrderList.clear();
            mLastRequest = createRequest();
        } else {
            mLastRequest.pageNumber++;
        }
        return mLastRequest;
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        return mLastRequest;
    }

    private HotelOrderListSearchRequest createRequest() {
        final HotelOrderListSearchRequest request = new HotelOrderListSearchRequest();
        request.pageNumber = 1;
        request.flag = 4;
        return request;
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        super.onSenderSuccess(request, response);

        HotelOrderListSearchRequest requestTemp = (HotelOrderListSearchRequest) request;
        HotelOrderListSearchResponse responseTemp = (HotelOrderListSearchResponse) response;
        mlastResponse = responseTemp;
        mCacheBean.mResultMessage = responseTemp.resultMessage;
        parseResponse(requestTemp, responseTemp);
        // Computed after parseResponse, so the size includes this page. Example: with orderTotal
        // 12, a first page of 10 gives true, and a second page of 2 brings the size to 12 and
        // gives false.
        mHasMore = mCacheBean.mWaitCommentOrderList.size() < mlastResponse.orderTotal ? true : false;
        mTotalCount = mlastResponse.orderTotal;
    }

    private void parseResponse(HotelOrderListSearchRequest request, HotelOrderListSearchResponse response) {
        if (request.pageNumber == 1) {
            // Page 1 replaces the bean's list with the converted items, dropping anything
            // accumulated earlier.
            mCacheBean.mWaitCommentOrderList = HotelOrderListViewModel.transModelToViewModelForHotel(
                    response.hotelOrderItemList);
        } else {
            final ArrayList<HotelOrderListViewModel> oldList = ListUtil.cloneViewModelList(mCacheBean.mWaitCommentOrderList);
            final ArrayList<HotelOrderListViewModel> newList = HotelOrderListViewModel.transModelToViewModelForHotel(
                    response.hotelOrderItemList);
            oldList.addAll(newList);
            // The combined list replaces the bean field, with this page's items after the earlier
            // ones.
            mCacheBean.mWaitCommentOrderList = oldList;
        }
    }

    @Override
    public void reset() {
        mHasMore = true;
        mlastResponse = null;
        mCacheBean.mWaitCommentOrderList.clear();
    }

}
