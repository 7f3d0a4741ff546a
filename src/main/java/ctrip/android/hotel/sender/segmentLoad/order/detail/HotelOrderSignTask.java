/*
 * Fetches sign info for an order from either the order detail page or the comment result page, and
 * writes the returned fields into that page's cache. The constructor casts the cache to the type
 * that matches the source. buildRequest reads the order id from that cache and tags the request
 * with source code 1 or 2. When the result is 200, onSenderSuccess copies status, message, goType,
 * description and url into the same cache's signInfoModel.
 */
package ctrip.android.hotel.sender.segmentLoad.order.detail;

import ctrip.android.hotel.model.GetHotelSignInfoRequest;
import ctrip.android.hotel.model.GetHotelSignInfoResponse;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.hotel.viewmodel.comment.HotelCommentResultCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.business.CtripBusinessBean;
import ctrip.viewdata.PageCacheBean;

public class HotelOrderSignTask extends HotelSenderTask {

    /**
     * Source codes placed in request.sourceFrom: 1 for the order page and 2 for the comment page.
     */
    private static final int sourceFromOrder = 1;
    private static final int sourceFromCommit = 2;

    public String mDescription;
    public int getType;
    private PageCacheBean mCacheBean;
    /**
     * Decides which cache type mCacheBean is cast to in each method, so it must match the type
     * passed to the constructor.
     */
    private HotelSignInFrom sourceFromType;

    /**
     * The cast fails with ClassCastException when the cache does not match the source, for example
     * an order detail cache passed with Commit. A null source leaves mCacheBean null.
     */
    public HotelOrderSignTask(PageCacheBean cacheBean, HotelSignInFrom sourceFrom) {
        if (sourceFrom == HotelSignInFrom.Commit)
        {
            this.mCacheBean = (HotelCommentResultCacheBean)cacheBean;
        }
        else if (sourceFrom == HotelSignInFrom.Order)
        {
            this.mCacheBean = (HotelOrderDetailCacheBean)cacheBean;
        }
        this.sourceFromType = sourceFrom;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        GetHotelSignInfoRequest request = new GetHotelSignInfoRequest();
        // With a null source neither branch runs, and the request goes out with its default
        // orderId and sourceFrom.
        if (sourceFromType == HotelSignInFrom.Order)
        {
            // Order page: the id comes from the order view model.
            request.orderId = ((HotelOrderDetailCacheBean)mCacheBean).orderInfoViewModel.orderID;
            request.sourceFrom = sourceFromOrder;
        }
        else if (sourceFromType == HotelSignInFrom.Commit)
        {
            // Comment page: the comment result cache holds the order id directly.
            request.orderId = ((HotelCommentResultCacheBean)mCacheBean).orderId;
            request.sourceFrom = sourceFromCommit;
        }
        return request;
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        return null;
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean requestBean, CtripBusinessBean responseBean) {
        super.onSenderSuccess(requestBean, responseBean);
        GetHotelSignInfoResponse response = (GetHotelSignInfoResponse) responseBean;
        // Only result 200 updates the cache; any other result leaves the previous sign info
        // untouched. Both the response's hotelSignInfoModel and the cache's signInfoModel must be
        // non-null.
        if (response.result == 200) {
            if (sourceFromType == HotelSignInFrom.Order)
            {
                ((HotelOrderDetailCacheBean)mCacheBean).signInfoModel.status = response.hotelSignInfoModel.status;
                ((HotelOrderDetailCacheBean)mCacheBean).signInfoModel.message = response.hotelSignInfoModel.message;
                ((HotelOrderDetailCacheBean)mCacheBean).signInfoModel.goType = response.hotelSignInfoModel.goType;
                ((HotelOrderDetailCacheBean)mCacheBean).signInfoModel.description = response.hotelSignInfoModel.description;
                ((HotelOrderDetailCacheBean)mCacheBean).signInfoModel.url = response.hotelSignInfoModel.url;
            }
            else if (sourceFromType == HotelSignInFrom.Commit)
            {
                ((HotelCommentResultCacheBean)mCacheBean).signInfoModel.status = response.hotelSignInfoModel.status;
                ((HotelCommentResultCacheBean)mCacheBean).signInfoModel.message = response.hotelSignInfoModel.message;
                ((HotelCommentResultCacheBean)mCacheBean).signInfoModel.goType = response.hotelSignInfoModel.goType;
                ((HotelCommentResultCacheBean)mCacheBean).signInfoModel.description = response.hotelSignInfoModel.description;
                ((HotelCommentResultCacheBean)mCacheBean).signInfoModel.url = response.hotelSignInfoModel.url;
            }
        }
    }

    @Override
    public void reset() {

    }
    /**
     * Pages that can start this request; each maps to one cache type and one source code.
     */
    public enum HotelSignInFrom {
        Commit,
        Order,
    }

}
