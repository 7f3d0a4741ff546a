package ctrip.android.hotel.view.inland.comment;

import ctrip.base.logical.component.CtripServerCallback;

/**
 * The outcome of a load-more page or of refreshing appended comments: on success the list is
 * rebuilt from the cache bean. Either way the list leaves its loading state.
 */
class CommentListServerCallback extends CtripServerCallback {

    final HotelCommentListActivity activity;

    CommentListServerCallback(HotelCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBusinessSuccess(Object reqData, Object respData) {
        activity.listView.finishCommentLoaded();
        activity.refreshUi();
    }

    @Override
    public void onBusinessFail(Object reqData, Object errorMessage) {
        activity.listView.finishCommentLoaded();
    }
}
