package ctrip.android.hotel.view.inland.comment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class CommentKeywordWatcher
  implements TextWatcher
{
  final HotelCommentSearchFragment fragment;

  CommentKeywordWatcher(HotelCommentSearchFragment paramHotelCommentSearchFragment)
  {
    this.fragment = paramHotelCommentSearchFragment;
  }

  @Override
  public void afterTextChanged(Editable paramEditable)
  {
    String str = paramEditable.toString();
    this.fragment.clearButton.setVisibility(TextUtils.isEmpty(str) ? 4 : 0);
    str = str.trim();
    if (TextUtils.isEmpty(str))
    {
      this.fragment.delayHandler.cancel();
      this.fragment.noResultView.setVisibility(4);
      this.fragment.adapter.showHistory();
      this.fragment.lastKeyword = str;
    }
    else if (!str.equals(this.fragment.lastKeyword))
    {
      int i = str.length();
      int j = 0;
      if (this.fragment.lastKeyword != null)
        j = this.fragment.lastKeyword.length();
      this.fragment.lastKeyword = str;
      // Search sooner while the keyword grows, wait longer while it is being deleted
      if (i > j)
        this.fragment.delayHandler.searchDelayed(300L);
      else
        this.fragment.delayHandler.searchDelayed(500L);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }
}
