/*
 * Loading-layout callback that forwards success and failure to the activity's
 * commentServerCallback and ignores cancel. After a success it also refreshes the room filter
 * view, but only when that view, the filter model and a selected room all exist.
 */
package ctrip.android.hotel.view.inland.comment;

import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.business.viewmodel.ResponseModel;

class HotelCommentListActivity$4
  implements CtripLoadingCallBackListener
{
  final HotelCommentListActivity activity;

  HotelCommentListActivity$4(HotelCommentListActivity paramHotelCommentListActivity)
  {
    this.activity = paramHotelCommentListActivity;
  }

  public void businessCancel(String paramString, ResponseModel paramResponseModel)
  {
  }

  public void businessFail(String paramString, ResponseModel paramResponseModel, boolean paramBoolean)
  {
    this.activity.commentServerCallback.bussinessFail(paramString, paramResponseModel, paramBoolean);
  }

  public void businessSuccess(String paramString, ResponseModel paramResponseModel, boolean paramBoolean)
  {
    this.activity.commentServerCallback.bussinessSuccess(paramString, paramResponseModel, paramBoolean);
    // The checks run left to right, so commentFilterViewModel is known to be non-null before its
    // selectRoom is read.
    if ((this.activity.roomFilterView != null) && (this.activity.cacheBean.commentFilterViewModel != null) && (this.activity.cacheBean.commentFilterViewModel.selectRoom != null))
      this.activity.refreshRoomFilter(this.activity.roomFilterView);
  }
}
