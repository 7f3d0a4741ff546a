/*
 * Submits a "useful" vote for one comment, and applies the vote locally before the request is
 * sent. Constructing the task is what applies it: the button is disabled, the count goes up by one
 * and the comment is marked in the cache database, so each new task adds another local vote.
 * buildRequest sends only the hotel id and the comment id. onSenderFail reverses all three local
 * changes.
 */
package ctrip.android.hotel.sender.segmentLoad.comment;

import ctrip.android.hotel.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.model.HotelCommentUsefulSubmitRequest;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentViewModel;
import ctrip.business.CtripBusinessBean;

/**
 * 酒店点评有用数提交任务模块
 */

public class HotelCommentUsefulSubmitSenderTask extends HotelSenderTask {
    private HotelCommentViewModel mCommentViewModel;

    public HotelCommentUsefulSubmitSenderTask(HotelCommentViewModel commentViewModel) {
        mCommentViewModel = commentViewModel;
        mCommentViewModel.isUsefulButtonEnable = false;
        mCommentViewModel.usefulCount++;
        HotelCacheableDB.instance().markUseful(mCommentViewModel.commentId);
    }

    @Override
    public CtripBusinessBean buildRequest() {
        HotelCommentUsefulSubmitRequest request = new HotelCommentUsefulSubmitRequest();
        request.hotelId = mCommentViewModel.hotelID;
        request.commentId = mCommentViewModel.commentId;
        return request;
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        // Returns null, unlike the search tasks in this package, which rebuild their request here.
        return null;
    }

    @Override
    public void onSenderFail(CtripBusinessBean request, CtripBusinessBean response) {
        super.onSenderFail(request, response);

        // The useful mark, the incremented count and the disabled button set in the constructor
        // are all undone on failure.
        HotelCacheableDB.instance().unmarkUseful(mCommentViewModel.commentId);
        mCommentViewModel.usefulCount--;
        mCommentViewModel.isUsefulButtonEnable = true;
    }

    @Override
    public void reset() {

    }
}
