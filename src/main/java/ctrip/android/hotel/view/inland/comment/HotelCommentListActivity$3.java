/*
 * Listener for the sort-order filter. Selecting an order logs an action code for Hot or Time, then
 * stores the order and reloads comments only when it differs from the current commentOrderType.
 * Reselecting the active order therefore only logs. Clearing redraws the order view from the
 * stored type.
 */
package ctrip.android.hotel.view.inland.comment;

import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentFilterViewModel$CommentOrderType;
import ctrip.base.logical.util.CtripActionLogUtil;

class HotelCommentListActivity$3
  implements CommentOrderListener
{
  final HotelCommentListActivity activity;

  HotelCommentListActivity$3(HotelCommentListActivity paramHotelCommentListActivity)
  {
    this.activity = paramHotelCommentListActivity;
  }

  @Override
  public void onOrderTypeCleared()
  {
    if (this.activity.orderFilterView != null)
      this.activity.updateOrderView(this.activity.orderFilterView, this.activity.cacheBean.commentFilterViewModel.commentOrderType, false);
  }

  @Override
  public void onOrderTypeSelected(HotelCommentFilterViewModel$CommentOrderType paramCommentOrderType)
  {
    // Both callbacks do nothing until orderFilterView exists.
    if (this.activity.orderFilterView != null)
    {
      // Orders other than Hot and Time log nothing but are still applied below.
      if (paramCommentOrderType == HotelCommentFilterViewModel$CommentOrderType.Hot)
        CtripActionLogUtil.logCode("c_best_help");
      else if (paramCommentOrderType == HotelCommentFilterViewModel$CommentOrderType.Time)
        CtripActionLogUtil.logCode("c_newly_published");
      // Reference comparison of enum constants; equal values skip the reload entirely.
      if (paramCommentOrderType != this.activity.cacheBean.commentFilterViewModel.commentOrderType)
      {
        this.activity.cacheBean.commentFilterViewModel.commentOrderType = paramCommentOrderType;
        this.activity.reloadComments();
      }
    }
  }
}
