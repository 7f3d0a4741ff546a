/*
 * Click listener that sends every click to the activity's handleViewClick, whatever view it comes
 * from; the clicked view is not passed on.
 */
package ctrip.android.hotel.view.inland.comment;

import android.view.View;

class HotelCommentListActivity$6
  implements View.OnClickListener
{
  final HotelCommentListActivity activity;

  HotelCommentListActivity$6(HotelCommentListActivity paramHotelCommentListActivity)
  {
    this.activity = paramHotelCommentListActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.handleViewClick();
  }
}
