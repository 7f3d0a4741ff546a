package ctrip.android.hotel.view.inland.comment;

import android.os.Handler;
import android.os.Message;

/**
 * Waits a moment after the keyword changes before asking for suggestions, so typing fast sends
 * only the last keyword. A new wait replaces the one pending.
 */
class SearchDelayHandler extends Handler
{
  private static final int MSG_SEARCH = 1;
  final HotelCommentSearchFragment fragment;

  SearchDelayHandler(HotelCommentSearchFragment fragment)
  {
    this.fragment = fragment;
  }

  void searchDelayed(long delayMillis)
  {
    removeMessages(MSG_SEARCH);
    sendEmptyMessageDelayed(MSG_SEARCH, delayMillis);
  }

  void cancel()
  {
    removeMessages(MSG_SEARCH);
  }

  @Override
  public void handleMessage(Message msg)
  {
    if (msg.what == MSG_SEARCH && this.fragment.getActivity() != null)
      this.fragment.adapter.loadSuggestions(this.fragment.lastKeyword, null);
  }
}
