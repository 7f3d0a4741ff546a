/*
 * Keyword search page for hotel comments. It reads its state from the HotelCommentSearchCacheBean
 * stored in the session under "comment_search_cachebean", so that attribute must be set before
 * onCreate runs. The adapter shows search history when the cached keyword is blank and suggestions
 * otherwise, and typing is observed through CommentKeywordWatcher. A search-button press or a
 * suggestion tap saves the keyword to the database and writes it into the cache bean. It then
 * shows HotelCommentSearchResultFragment, either creating that fragment or returning to an
 * existing one and reloading it.
 */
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
    // Both listeners point back to this fragment: list taps go to onItemClick and the search
    // button goes to onClick.
    this.resultList.setOnItemClickListener(this);
    this.searchBtn.setOnClickListener(this);
  }

  @Override
  public BaseAdapter creatAdapter()
  {
    // Returns the adapter built in onCreate; the field stays null until onCreate has run.
    return this.adapter;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    String keyword = this.searchCacheBean.keyword;
    // Blank and whitespace-only keywords count as empty. For example, "  " trims to empty and
    // shows history, while " spa " loads suggestions for the untrimmed " spa ".
    String trimmedKeyword = TextUtils.isEmpty(keyword) ? "" : keyword.trim();
    if (TextUtils.isEmpty(trimmedKeyword))
      this.adapter.showHistory();
    else
      this.adapter.loadSuggestions(keyword, null);
    // onCreateView has already registered textWatcher, so this setText also notifies it.
    this.autoFixEditText.setText(keyword);
    // Places the cursor after the last character of the restored keyword.
    this.autoFixEditText.setSelection(keyword.length());
  }

  @Override
  public void onClick(View v)
  {
    if (v == this.searchBtn)
    {
      String keyword = this.autoFixEditText.getText().toString();
      // Only an empty string is rejected here. Unlike onActivityCreated, no trim is applied, so a
      // keyword made only of spaces is still searched.
      if (TextUtils.isEmpty(keyword))
      {
        Toast.makeText(getActivity(), R.string.hotel_comment_search_keyword_empty, Toast.LENGTH_SHORT).show();
      }
      else
      {
        CtripActionLogUtil.logCode("c_search ");
        // The new model carries only the typed keyword; its other fields keep their defaults.
        HotelCommentKeywordInformationModel keywordModel = new HotelCommentKeywordInformationModel();
        keywordModel.keyword = keyword;
        saveKeywordAndShowResult(keywordModel);
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.searchCacheBean = ((HotelCommentSearchCacheBean)Session.getSessionInstance().getAttribute("comment_search_cachebean"));
    this.adapter = new KeywordSuggestAdapter(getActivity());
    this.adapter.setFragment(this);
    // PageCode is set only for normal and overseas hotels; any other data type keeps the value
    // inherited from the base class.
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
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    this.noResultView = view.findViewById(R.id.no_result);
    // clearButton is only another reference to the base class's clearImage view.
    this.clearButton = this.clearImage;
    this.autoFixEditText.addTextChangedListener(this.textWatcher);
    this.resultList.setDividerHeight(0);
    return view;
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    cancelOtherSession(TAG, null);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    CtripActionLogUtil.logCode("c_goto_searchcontent");
    // The tapped suggestion model is saved as it is, including any fields beyond the keyword.
    saveKeywordAndShowResult(this.adapter.getItem(position));
  }

  private void saveKeywordAndShowResult(HotelCommentKeywordInformationModel keywordModel)
  {
    // The database save and the cache-bean update come before both navigation branches, so the new
    // keyword is already in searchCacheBean when the result fragment is created or loadSearchData
    // runs.
    HotelDBUtils.saveCommentKeyword(keywordModel);
    this.searchCacheBean.keyword = keywordModel.keyword;
    FragmentManager fragmentManager = getFragmentManager();
    HotelCommentSearchResultFragment resultFragment = (HotelCommentSearchResultFragment)fragmentManager.findFragmentByTag(HotelCommentSearchResultFragment.TAG);
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    if (resultFragment == null)
    {
      // First search: the activity content is replaced by a new result fragment, and this
      // transaction makes no addToBackStack call.
      transaction.replace(android.R.id.content, new HotelCommentSearchResultFragment(), HotelCommentSearchResultFragment.TAG);
    }
    else
    {
      // The result page already exists: go back to it and reload with the new keyword
      fragmentManager.popBackStack();
      resultFragment.loadSearchData();
    }
    // Committed in both branches; in the existing-fragment branch the transaction holds no
    // operations. commitAllowingStateLoss lets the commit go ahead even after the activity's state
    // has been saved.
    transaction.commitAllowingStateLoss();
  }
}
