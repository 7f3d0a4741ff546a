package ctrip.android.hotel.sender.segmentLoad.comment;

import ctrip.android.hotel.contract.HotelCommentGroupSearchResponse;
import ctrip.android.hotel.model.HotelCommentGroupSearchRequest;
import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentGroupViewModel;

import java.util.ArrayList;

/**
 * What the comment group task keeps for one filter: the last request and response, the groups
 * shown, and whether more pages follow, so switching back to that filter needs no new request.
 */
class CommentGroupCacheEntry {
    final HotelCommentGroupSearchRequest request;
    final HotelCommentGroupSearchResponse response;
    final ArrayList<HotelCommentGroupViewModel> groupList;
    final boolean hasMore;

    CommentGroupCacheEntry(HotelCommentGroupSearchRequest request, HotelCommentGroupSearchResponse response,
                           ArrayList<HotelCommentGroupViewModel> groupList, boolean hasMore) {
        this.request = request;
        this.response = response;
        this.groupList = groupList;
        this.hasMore = hasMore;
    }
}
