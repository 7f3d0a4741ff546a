/*
 * Reacts to each edit of the comment search box. The clear button follows the raw text, and the
 * trimmed keyword either cancels any pending search and shows the history, or schedules a
 * suggestion request through the fragment's delay handler. lastKeyword is shared with the
 * fragment, the handler and the adapter, and it is written here before the delayed search reads
 * it.
 */
package ctrip.android.hotel.view.inland.comment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class CommentKeywordWatcher
  implements TextWatcher
{
  final HotelCommentSearchFragment fragment;

  CommentKeywordWatcher(HotelCommentSearchFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void afterTextChanged(Editable s)
  {
    String keyword = s.toString();
    // Visibility follows the untrimmed text, so a box holding only spaces still shows the clear
    // button while its trimmed keyword counts as empty.
    this.fragment.clearButton.setVisibility(TextUtils.isEmpty(keyword) ? View.INVISIBLE : View.VISIBLE);
    keyword = keyword.trim();
    if (TextUtils.isEmpty(keyword))
    {
      // Cancelling first stops a search queued for the previous keyword from firing after the box
      // has been emptied.
      this.fragment.delayHandler.cancel();
      this.fragment.noResultView.setVisibility(View.INVISIBLE);
      this.fragment.adapter.showHistory();
      // An empty lastKeyword makes the adapter drop any suggestion reply still in flight.
      this.fragment.lastKeyword = keyword;
    }
    else if (!keyword.equals(this.fragment.lastKeyword))
    {
      // Example: "ho" to "hot" waits 300 ms, and "hot" to "ho" waits 500 ms. Replacing a letter
      // keeps the length, so it also waits 500 ms. A null lastKeyword counts as length 0.
      int keywordLength = keyword.length();
      int lastKeywordLength = 0;
      if (this.fragment.lastKeyword != null)
        lastKeywordLength = this.fragment.lastKeyword.length();
      this.fragment.lastKeyword = keyword;
      // Search sooner while the keyword grows, wait longer while it is being deleted
      if (keywordLength > lastKeywordLength)
        this.fragment.delayHandler.searchDelayed(300L);
      else
        this.fragment.delayHandler.searchDelayed(500L);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }
}
