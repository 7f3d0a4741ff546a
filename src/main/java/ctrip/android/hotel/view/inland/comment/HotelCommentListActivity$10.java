/*
 * Server callback for a request made by the activity: on business failure it shows the response's
 * error info as a toast, and on success it hands off to onRequestSuccess.
 */
package ctrip.android.hotel.view.inland.comment;

import android.widget.Toast;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.business.viewmodel.ResponseModel;

class HotelCommentListActivity$10 extends CtripServerInterfaceNormal
{
  final HotelCommentListActivity activity;

  HotelCommentListActivity$10(HotelCommentListActivity paramHotelCommentListActivity)
  {
    this.activity = paramHotelCommentListActivity;
  }

  @Override
  public void bussinessFail(String paramString, ResponseModel paramResponseModel, boolean paramBoolean)
  {
    // A duration of 0 is the value of Toast.LENGTH_SHORT.
    Toast.makeText(this.activity, paramResponseModel.getErrorInfo(), 0).show();
  }

  @Override
  public void bussinessSuccess(String paramString, ResponseModel paramResponseModel, boolean paramBoolean)
  {
    this.activity.onRequestSuccess();
  }
}
