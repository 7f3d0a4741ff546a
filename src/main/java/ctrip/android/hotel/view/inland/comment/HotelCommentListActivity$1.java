/*
 * Watches the activity's fragment back stack and calls onBackStackEmpty whenever a change leaves
 * the entry count at zero, for example after the last pushed fragment is popped.
 */
package ctrip.android.hotel.view.inland.comment;

import androidx.fragment.app.FragmentManager;

class HotelCommentListActivity$1
  implements FragmentManager.OnBackStackChangedListener
{
  final HotelCommentListActivity activity;

  HotelCommentListActivity$1(HotelCommentListActivity paramHotelCommentListActivity)
  {
    this.activity = paramHotelCommentListActivity;
  }

  public void onBackStackChanged()
  {
    if (this.activity.getSupportFragmentManager().getBackStackEntryCount() == 0)
      this.activity.onBackStackEmpty();
  }
}
