/*
 * Bridges the list's bottom-refresh load-more event to the activity, so reaching the bottom of the
 * list calls loadMoreComments.
 */
package ctrip.android.hotel.view.inland.comment;

import ctrip.base.logical.component.widget.CtripBottomRefreshListView;

class HotelCommentListActivity$5
  implements CtripBottomRefreshListView.OnLoadMoreListener
{
  final HotelCommentListActivity activity;

  HotelCommentListActivity$5(HotelCommentListActivity paramHotelCommentListActivity)
  {
    this.activity = paramHotelCommentListActivity;
  }

  public void onLoadMore()
  {
    this.activity.loadMoreComments();
  }
}
