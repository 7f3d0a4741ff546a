package ctrip.android.hotel.view.inland.comment;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.database.HotelDBUtils;
import ctrip.android.hotel.model.model.HotelCommentKeywordInformationModel;
import ctrip.android.hotel.view.common.view.HotelCtripSearchBaseFragment;
import ctrip.android.hotel.viewmodel.comment.HotelCommentSearchCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.base.logical.util.CtripActionLogUtil;

public class HotelCommentSearchFragment extends HotelCtripSearchBaseFragment<String>
  implements View.OnClickListener, AdapterView.OnItemClickListener
{
  public static final String TAG = HotelCommentSearchFragment.class.getSimpleName();
  HotelCommentSearchCacheBean searchCacheBean;
  KeywordSuggestAdapter adapter;
  SearchDelayHandler delayHandler = new SearchDelayHandler(this);
  String lastKeyword;
  View noResultView;
  View clearButton;
  private TextWatcher textWatcher = new CommentKeywordWatcher(this);

  public HotelCommentSearchFragment()
  {
    super("", "");
  }

  @Override
  public void buildListener()
  {
    this.resultList.setOnItemClickListener(this);
    this.searchBtn.setOnClickListener(this);
  }

  @Override
  public BaseAdapter creatAdapter()
  {
    return this.adapter;
  }

  @Override
  public void onActivityCreated(Bundle paramBundle)
  {
    super.onActivityCreated(paramBundle);
    String str1 = this.searchCacheBean.keyword;
    String str2 = TextUtils.isEmpty(str1) ? "" : str1.trim();
    if (TextUtils.isEmpty(str2))
      this.adapter.showHistory();
    else
      this.adapter.loadSuggestions(str1, null);
    this.autoFixEditText.setText(str1);
    this.autoFixEditText.setSelection(str1.length());
  }

  @Override
  public void onClick(View paramView)
  {
    if (paramView == this.searchBtn)
    {
      String str = this.autoFixEditText.getText().toString();
      if (TextUtils.isEmpty(str))
      {
        Toast.makeText(getActivity(), R.string.hotel_comment_search_keyword_empty, 0).show();
      }
      else
      {
        CtripActionLogUtil.logCode("c_search ");
        HotelCommentKeywordInformationModel localHotelCommentKeywordInformationModel = new HotelCommentKeywordInformationModel();
        localHotelCommentKeywordInformationModel.keyword = str;
        saveKeywordAndShowResult(localHotelCommentKeywordInformationModel);
      }
    }
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    this.searchCacheBean = ((HotelCommentSearchCacheBean)Session.getSessionInstance().getAttribute("comment_search_cachebean"));
    this.adapter = new KeywordSuggestAdapter(getActivity());
    this.adapter.setFragment(this);
    if (this.searchCacheBean.hotelDataType == HotelDataType.NormalHotel)
    {
      this.PageCode = "hotel_inland_commentsearch";
      return;
    }
    if (this.searchCacheBean.hotelDataType == HotelDataType.OverseasHotel)
    {
      this.PageCode = "hotel_overseas_commentsearch";
      return;
    }
  }

  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    View localView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    this.noResultView = localView.findViewById(R.id.no_result);
    this.clearButton = this.clearImage;
    this.autoFixEditText.addTextChangedListener(this.textWatcher);
    this.resultList.setDividerHeight(0);
    return localView;
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    cancelOtherSession(TAG, null);
  }

  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    CtripActionLogUtil.logCode("c_goto_searchcontent");
    saveKeywordAndShowResult(this.adapter.getItem(paramInt));
  }

  private void saveKeywordAndShowResult(HotelCommentKeywordInformationModel paramHotelCommentKeywordInformationModel)
  {
    HotelDBUtils.saveCommentKeyword(paramHotelCommentKeywordInformationModel);
    this.searchCacheBean.keyword = paramHotelCommentKeywordInformationModel.keyword;
    FragmentManager localFragmentManager = getFragmentManager();
    HotelCommentSearchResultFragment localHotelCommentSearchResultFragment = (HotelCommentSearchResultFragment)localFragmentManager.findFragmentByTag(HotelCommentSearchResultFragment.TAG);
    FragmentTransaction localFragmentTransaction = localFragmentManager.beginTransaction();
    if (localHotelCommentSearchResultFragment == null)
    {
      localFragmentTransaction.replace(android.R.id.content, new HotelCommentSearchResultFragment(), HotelCommentSearchResultFragment.TAG);
    }
    else
    {
      // The result page already exists: go back to it and reload with the new keyword
      localFragmentManager.popBackStack();
      localHotelCommentSearchResultFragment.loadSearchData();
    }
    localFragmentTransaction.commitAllowingStateLoss();
  }
}
