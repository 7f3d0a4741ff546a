/*
 * Handles the callbacks the fragment's loading layout reports for a full search request. Success
 * redraws the list from the cache bean, and failure puts an error built from the response and the
 * network tip into that same layout. Cancel leaves the screen unchanged.
 */
package ctrip.android.hotel.view.inland.comment;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.business.viewmodel.ResponseModel;

class CommentSearchLoadingListener
  implements CtripLoadingCallBackListener
{
  final HotelCommentSearchResultFragment fragment;

  CommentSearchLoadingListener(HotelCommentSearchResultFragment fragment)
  {
    this.fragment = fragment;
  }

  /**
   * updateResults reads only cacheBean, the same object the sender task was built with.
   */
  public void businessSuccess(String serviceCode, ResponseModel response, boolean isFromCache)
  {
    this.fragment.updateResults();
  }

  public void businessFail(String serviceCode, ResponseModel response, boolean isFromCache)
  {
    HotelUtils.setLoadingLayoutError(response, this.fragment.getResources().getString(R.string.hotel_net_unconnect_error_tip), this.fragment.loadingLayout);
  }

  public void businessCancel(String serviceCode, ResponseModel response)
  {
  }
}
