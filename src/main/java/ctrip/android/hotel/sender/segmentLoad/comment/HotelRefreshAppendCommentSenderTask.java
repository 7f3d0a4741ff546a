/*
 * Re-fetches a single comment by id and swaps the fresh copy into a list owned by the caller, so
 * whatever holds that list sees the update. The request reuses the base comment search with search
 * type 3 and the id as the comment id list. After the base parse fills mCommentList, only its
 * first entry is used.
 */
package ctrip.android.hotel.sender.segmentLoad.comment;

import ctrip.android.hotel.contract.model.HotelCommentSearchInformation;
import ctrip.android.hotel.contract.HotelCommentSearchRequest;
import ctrip.android.hotel.contract.HotelCommentSearchResponse;
import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentViewModel;

import java.util.List;

/**
 * 酒店点评刷新追加点评任务模块
 */

public class HotelRefreshAppendCommentSenderTask extends HotelCommentBaseSenderTask {

    private int mCommentId;
    // 要刷新的点评列表指针
    private List<HotelCommentViewModel> mWillRefreshCommentList;

    public HotelRefreshAppendCommentSenderTask(int commentId, List<HotelCommentViewModel> willRefreshCommentList) {
        // Hotel id 0 goes to the base task; the hotel fields are instead copied from the matching
        // old entry after parsing.
        super(0);
        mCommentId = commentId;
        mWillRefreshCommentList = willRefreshCommentList;
    }

    @Override
    protected HotelCommentSearchRequest onRequestCreate() {
        HotelCommentSearchRequest request = super.onRequestCreate();
        HotelCommentSearchInformation searchInfoModel = request.searchInfoModel;
        searchInfoModel.searchType = 3;
        searchInfoModel.commentIdList = String.valueOf(mCommentId);
        return request;
    }

    @Override
    protected void onParseResponse(HotelCommentSearchRequest request, HotelCommentSearchResponse response) {
        super.onParseResponse(request, response);
        // An empty result leaves the caller's list untouched.
        if (!mCommentList.isEmpty()) {
            HotelCommentViewModel fetchedModel = mCommentList.get(0);

            // Scans from the end and stops at the first match, so if an id appears twice only the
            // later occurrence is replaced. Removing and then adding at index i keeps the entry in
            // its position.
            for (int i = mWillRefreshCommentList.size() - 1; i >= 0; i--) {
                HotelCommentViewModel willRefreshModel = mWillRefreshCommentList.get(i);
                if (willRefreshModel.commentId == fetchedModel.commentId) {
                    // 用新数据替换原列表中的点评，并保留原有的酒店信息
                    mWillRefreshCommentList.remove(i);
                    fetchedModel.hotelID = willRefreshModel.hotelID;
                    fetchedModel.hotelName = willRefreshModel.hotelName;
                    fetchedModel.hotelType = willRefreshModel.hotelType;
                    fetchedModel.highlightPositionList = willRefreshModel.highlightPositionList;
                    mWillRefreshCommentList.add(i, fetchedModel);
                    break;
                }
            }
        }
    }
}
