/*
 * Comment-server callback that runs the inherited HotelCommentServerCallback success handling and
 * then scrolls commentListView back to its first row, so a reloaded list starts at the top.
 */
package ctrip.android.hotel.view.inland.comment;

import ctrip.business.viewmodel.ResponseModel;

class HotelCommentListActivity$9 extends HotelCommentServerCallback
{
  final HotelCommentListActivity activity;

  HotelCommentListActivity$9(HotelCommentListActivity paramHotelCommentListActivity)
  {
    super(paramHotelCommentListActivity);
    this.activity = paramHotelCommentListActivity;
  }

  @Override
  public void bussinessSuccess(String paramString, ResponseModel paramResponseModel, boolean paramBoolean)
  {
    super.bussinessSuccess(paramString, paramResponseModel, paramBoolean);
    this.activity.commentListView.setSelection(0);
  }
}
