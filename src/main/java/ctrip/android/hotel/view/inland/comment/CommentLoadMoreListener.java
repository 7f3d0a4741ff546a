/*
 * Forwards the bottom list's load-more event to the result fragment, which sends the next page
 * through its shared sender task.
 */
package ctrip.android.hotel.view.inland.comment;

import ctrip.base.logical.component.widget.CtripBottomRefreshListView;

class CommentLoadMoreListener
  implements CtripBottomRefreshListView.OnLoadMoreListener
{
  final HotelCommentSearchResultFragment fragment;

  CommentLoadMoreListener(HotelCommentSearchResultFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onLoadMore()
  {
    this.fragment.sendLoadMoreRequest();
  }
}
