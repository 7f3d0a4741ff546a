/*
 * Routes a tap on the loading layout's refresh control back to the fragment, which resends the
 * same search task.
 */
package ctrip.android.hotel.view.inland.comment;

import android.view.View;

class CommentRefreshClickListener
  implements View.OnClickListener
{
  final HotelCommentSearchResultFragment fragment;

  CommentRefreshClickListener(HotelCommentSearchResultFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    this.fragment.retrySearchRequest();
  }
}
