/*
 * Click handler for the filter tabs held in filterTabViews. The first tab resets the travel-type
 * and room selections, redraws both filter views and sets the filter type to the first enum value.
 * The other three tabs map to enum indices 1 to 3 and toggle against the current type. Every click
 * then clears the float filter and reloads comments.
 */
package ctrip.android.hotel.view.inland.comment;

import android.view.View;

import ctrip.android.hotel.viewmodel.comment.HotelCommentListCacheBean$CommentFilterTypeEnum;
import ctrip.base.logical.util.CtripActionLogUtil;

class HotelCommentListActivity$7
  implements View.OnClickListener
{
  final HotelCommentListActivity activity;

  HotelCommentListActivity$7(HotelCommentListActivity paramHotelCommentListActivity)
  {
    this.activity = paramHotelCommentListActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    int i;
    // Tabs are matched by view identity, not by id; get(3) is only reached when the view matched
    // none of entries 0 to 2.
    if (paramView == this.activity.filterTabViews.get(0))
    {
      CtripActionLogUtil.logCode("c_all");
      this.activity.cacheBean.commentFilterViewModel.selectTravelType = null;
      this.activity.cacheBean.commentFilterViewModel.selectRoom = null;
      this.activity.updateFilterView(this.activity.travelTypeFilterView, "", this.activity.cacheBean.commentFilterViewModel.selectTravelType, false);
      this.activity.updateFilterView(this.activity.roomFilterView, "", this.activity.cacheBean.commentFilterViewModel.selectRoom, false);
      // The first tab does not toggle: clicking it again re-applies the same reset.
      this.activity.cacheBean.commentFilterType = HotelCommentListCacheBean$CommentFilterTypeEnum.values()[0];
    }
    else
    {
      if (paramView == this.activity.filterTabViews.get(1))
      {
        CtripActionLogUtil.logCode("c_recommend");
        i = 1;
      }
      else if (paramView == this.activity.filterTabViews.get(2))
      {
        CtripActionLogUtil.logCode("c_not_recommend");
        i = 2;
      }
      else if (paramView == this.activity.filterTabViews.get(3))
      {
        CtripActionLogUtil.logCode("c_see_picture_tab");
        i = 3;
      }
      else
      {
        // A view that matches no tab uses index 0. For example, clicking tab 2 while
        // commentFilterType is values()[2] sets ALL, and clicking it once more sets values()[2]
        // again.
        i = 0;
      }
      // Tapping the already selected tab again falls back to ALL
      if (HotelCommentListCacheBean$CommentFilterTypeEnum.values()[i] == this.activity.cacheBean.commentFilterType)
        this.activity.cacheBean.commentFilterType = HotelCommentListCacheBean$CommentFilterTypeEnum.ALL;
      else
        this.activity.cacheBean.commentFilterType = HotelCommentListCacheBean$CommentFilterTypeEnum.values()[i];
    }
    // Runs for every tab, so any tab click drops the float filter before the reload.
    this.activity.clearFloatFilter();
    this.activity.reloadComments();
  }
}
