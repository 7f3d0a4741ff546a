/*
 * Listener for the travel-type filter, built the same way as the room listener: selecting an item
 * stores it as selectTravelType and reloads comments, while clearing only redraws
 * travelTypeFilterView.
 */
package ctrip.android.hotel.view.inland.comment;

import ctrip.android.hotel.model.model.HotelBasicItemSettingModel;

class HotelCommentListActivity$2
  implements HotelItemSelectListener
{
  final HotelCommentListActivity activity;

  HotelCommentListActivity$2(HotelCommentListActivity paramHotelCommentListActivity)
  {
    this.activity = paramHotelCommentListActivity;
  }

  @Override
  public void onItemCleared()
  {
    if (this.activity.travelTypeFilterView != null)
      this.activity.updateFilterView(this.activity.travelTypeFilterView, "", this.activity.cacheBean.commentFilterViewModel.selectTravelType, false);
  }

  @Override
  public void onItemSelected(HotelBasicItemSettingModel paramHotelBasicItemSettingModel)
  {
    if (this.activity.travelTypeFilterView != null)
    {
      // Discards pendingFilter before the new travel type is stored and the list reloads.
      this.activity.pendingFilter = null;
      this.activity.cacheBean.commentFilterViewModel.selectTravelType = paramHotelBasicItemSettingModel;
      this.activity.reloadComments();
    }
  }
}
