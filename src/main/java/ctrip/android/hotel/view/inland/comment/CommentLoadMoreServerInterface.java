/*
 * Receives the outcome of a load-more request. On success the fragment redraws its list from its
 * cache bean. On failure the fragment's loading layout shows an error built from the response and
 * the network-error tip string.
 */
package ctrip.android.hotel.view.inland.comment;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.business.viewmodel.ResponseModel;

class CommentLoadMoreServerInterface extends CtripServerInterfaceNormal
{
  final HotelCommentSearchResultFragment fragment;

  CommentLoadMoreServerInterface(HotelCommentSearchResultFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void bussinessSuccess(String serviceCode, ResponseModel response, boolean isFromCache)
  {
    this.fragment.updateResults();
  }

  @Override
  public void bussinessFail(String serviceCode, ResponseModel response, boolean isFromCache)
  {
    // getResources needs the fragment to still be attached to an activity when this callback
    // arrives.
    HotelUtils.setLoadingLayoutError(response, this.fragment.getResources().getString(R.string.hotel_net_unconnect_error_tip), this.fragment.loadingLayout);
  }
}
