/*
 * Runs a hotel comment search with the cache bean's keyword and writes the parsed results back
 * into that same cache bean, so the bean is state shared by the caller and the task. The base task
 * builds the request and fills mCommentList. This subclass only adds the keyword before sending
 * and copies the results out after parsing.
 */
package ctrip.android.hotel.sender.segmentLoad.comment;

import ctrip.android.hotel.contract.HotelCommentSearchRequest;
import ctrip.android.hotel.contract.HotelCommentSearchResponse;
import ctrip.android.hotel.viewmodel.comment.HotelCommentSearchCacheBean;

import java.util.ArrayList;

/**
 * 酒店点评搜索任务模块
 */

public class HotelCommentSearchSenderTask extends HotelCommentBaseSenderTask {
    private HotelCommentSearchCacheBean mCacheBean;

    public HotelCommentSearchSenderTask(HotelCommentSearchCacheBean cacheBean) {
        super(cacheBean.hotelID);
        mCacheBean = cacheBean;
    }

    @Override
    protected HotelCommentSearchRequest onRequestCreate() {
        HotelCommentSearchRequest request = super.onRequestCreate();
        request.searchInfoModel.keyWord = mCacheBean.keyword;
        return request;
    }

    @Override
    protected void onParseResponse(HotelCommentSearchRequest request, HotelCommentSearchResponse response) {
        super.onParseResponse(request, response);
        //设置酒店点评客户端ViewModel数据
        mCacheBean.commentList = mCommentList;
        // The total is taken only from the first page's response, so later pages never overwrite
        // it.
        if (request.sortingInfoModel.pageIndex == 1) {
            mCacheBean.commentTotal = response.commentTotal;
        }
    }

    @Override
    public void reset() {
        super.reset();
        mCacheBean.commentList = new ArrayList<>();
    }
}
