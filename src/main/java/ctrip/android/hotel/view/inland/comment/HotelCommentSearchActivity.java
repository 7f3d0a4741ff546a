/*
 * Hosts the comment keyword search: on creation it installs a HotelCommentSearchFragment through
 * CtripFragmentExchangeController, and on destruction it removes the "comment_search_cachebean"
 * session attribute that the fragment reads its search state from.
 */
package ctrip.android.hotel.view.inland.comment;

import android.os.Bundle;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.framework.session.Session;

public class HotelCommentSearchActivity extends CtripServerActivity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), new HotelCommentSearchFragment(), HotelCommentSearchFragment.class.getSimpleName());
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    Session.getSessionInstance().removeAttribute("comment_search_cachebean");
  }
}
