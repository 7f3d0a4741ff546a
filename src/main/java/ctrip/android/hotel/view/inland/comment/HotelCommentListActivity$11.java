/*
 * Listener for the room filter: selecting an item stores it as selectRoom in the cached filter
 * model and reloads comments, while clearing only redraws the room filter view from whatever
 * selectRoom currently holds.
 */
package ctrip.android.hotel.view.inland.comment;

import ctrip.android.hotel.model.model.HotelBasicItemSettingModel;

class HotelCommentListActivity$11
  implements HotelItemSelectListener
{
  final HotelCommentListActivity activity;

  HotelCommentListActivity$11(HotelCommentListActivity paramHotelCommentListActivity)
  {
    this.activity = paramHotelCommentListActivity;
  }

  @Override
  public void onItemCleared()
  {
    // Both callbacks do nothing until roomFilterView exists.
    if (this.activity.roomFilterView != null)
      this.activity.updateFilterView(this.activity.roomFilterView, "", this.activity.cacheBean.commentFilterViewModel.selectRoom, false);
  }

  @Override
  public void onItemSelected(HotelBasicItemSettingModel paramHotelBasicItemSettingModel)
  {
    if (this.activity.roomFilterView != null)
    {
      // Discards pendingFilter before the new room is stored and the list reloads.
      this.activity.pendingFilter = null;
      this.activity.cacheBean.commentFilterViewModel.selectRoom = paramHotelBasicItemSettingModel;
      this.activity.reloadComments();
    }
  }
}
