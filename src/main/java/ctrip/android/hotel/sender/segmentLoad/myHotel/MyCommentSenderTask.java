/*
 * Fetches the user's own hotel comments by reusing the base comment task with the search type set
 * to 4. After the base parsing runs, it mirrors the parsed list into the shared MyHotelCacheBean
 * and stores the total count in mTotalCount.
 */
package ctrip.android.hotel.sender.segmentLoad.myHotel;

import ctrip.android.hotel.contract.HotelCommentSearchRequest;
import ctrip.android.hotel.contract.HotelCommentSearchResponse;
import ctrip.android.hotel.sender.segmentLoad.comment.HotelCommentBaseSenderTask;
import ctrip.android.hotel.viewmodel.hotel.MyHotelCacheBean;

/**
 * 我的酒店——点评列表
 */
public class MyCommentSenderTask extends HotelCommentBaseSenderTask {
    private MyHotelCacheBean mCacheBean;
    public int mTotalCount;

    public MyCommentSenderTask(MyHotelCacheBean cacheBean) {
        super(0);
        mCacheBean = cacheBean;
    }

    @Override
    protected HotelCommentSearchRequest onRequestCreate() {
        HotelCommentSearchRequest request = super.onRequestCreate();
        request.searchInfoModel.searchType = 4;
        return request;
    }

    @Override
    protected void onParseResponse(HotelCommentSearchRequest request, HotelCommentSearchResponse response) {
        super.onParseResponse(request, response);
        // Runs after super.onParseResponse, so the bean gets the list the base class has just set.
        // The bean holds the same list reference as mCommentList.
        mCacheBean.mCommentList = mCommentList;
        mTotalCount = response.commentTotal;
    }
}
