/*
 * Holds the keywords listed on the comment search page and keeps the fragment's no-result view in
 * step with them. showHistory loads the list from the local database. loadSuggestions sends the
 * typed keyword to the server, and its callback copies the reply from the fragment's
 * searchCacheBean. Both routes go through setKeywords, which swaps the list and refreshes it.
 * setFragment must be called before loadSuggestions, because loadSuggestions dereferences the
 * fragment, while setKeywords tolerates a null fragment.
 */
package ctrip.android.hotel.view.inland.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.hotel.database.HotelDBUtils;
import ctrip.android.hotel.model.model.HotelCommentKeywordInformationModel;
import ctrip.android.hotel.sender.comment.HotelCommentSearchSender;
import ctrip.base.logical.component.CtripServerCallback;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The keyword list of the comment search page: the saved search history while the box is empty,
 * else the server's suggestions for the keyword typed.
 */
class KeywordSuggestAdapter extends BaseAdapter
{
  private final Context context;
  /**
   * Not final, because the fragment is set after construction through setFragment.
   */
  private HotelCommentSearchFragment fragment;
  private List<HotelCommentKeywordInformationModel> keywords = new ArrayList<>();

  KeywordSuggestAdapter(Context context)
  {
    this.context = context;
  }

  void setFragment(HotelCommentSearchFragment fragment)
  {
    this.fragment = fragment;
  }

  void showHistory()
  {
    setKeywords(HotelDBUtils.getCommentKeywordHistory());
  }

  /**
   * Asks the server for the keywords matching the input; the list shows them when they arrive.
   * callback, when not null, hears the outcome too.
   */
  void loadSuggestions(String keyword, CtripServerCallback callback)
  {
    // The request is built on the fragment's searchCacheBean, and the success handler below reads
    // keywordList from that bean rather than from respData.
    SenderResultModel resultModel = HotelCommentSearchSender.getInstance().sendGetKeywordAutoCompleteByInput(this.fragment.searchCacheBean, keyword);
    this.fragment.cancelOtherSession(HotelCommentSearchFragment.TAG, resultModel.getToken());
    CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
    builder.addServerInterface(new CtripServerCallback()
    {
      @Override
      public void onBusinessSuccess(Object reqData, Object respData)
      {
        // A reply that comes after the box was emptied is dropped: the history stays.
        if (fragment.lastKeyword == null || fragment.lastKeyword.length() == 0)
          return;
        setKeywords(fragment.searchCacheBean.keywordList);
      }

      @Override
      public void onBusinessFail(Object reqData, Object errorMessage)
      {
      }
    });
    // Without a caller callback, the adapter's own handler is the only listener.
    if (callback != null)
      builder.addServerInterface(callback);
    // The fragment's activity is cast to CtripBaseActivityV2, so any other activity type throws
    // ClassCastException here.
    CtripServerManager.getTargetNow(builder.create(), this.fragment, (CtripBaseActivityV2)this.fragment.getActivity());
  }

  private void setKeywords(List<HotelCommentKeywordInformationModel> list)
  {
    // A null list becomes empty, so getCount and getItem never see null.
    this.keywords = list == null ? new ArrayList<HotelCommentKeywordInformationModel>() : list;
    // The no-result view shows only when the list is empty while a non-empty keyword is typed, so
    // an empty history under an empty box keeps it hidden. The null checks let this run before the
    // fragment or its view exist.
    if (this.fragment != null && this.fragment.noResultView != null)
      this.fragment.noResultView.setVisibility(this.keywords.isEmpty() && this.fragment.lastKeyword != null && this.fragment.lastKeyword.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    notifyDataSetChanged();
  }

  @Override
  public int getCount()
  {
    return this.keywords.size();
  }

  @Override
  public HotelCommentKeywordInformationModel getItem(int position)
  {
    return this.keywords.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    if (convertView == null)
      convertView = LayoutInflater.from(this.context).inflate(android.R.layout.simple_list_item_1, parent, false);
    ((TextView)convertView.findViewById(android.R.id.text1)).setText(getItem(position).keyword);
    return convertView;
  }
}
