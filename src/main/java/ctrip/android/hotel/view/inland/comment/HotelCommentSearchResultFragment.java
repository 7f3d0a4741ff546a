/*
 * Shows the result list of a hotel comment keyword search and pages through it. loadSearchData
 * reads a cache bean from the Session, builds or resets one sender task around it and sends the
 * first request through the loading layout. Later pages reuse that task through a separate
 * callback. Both paths end in updateResults, which redraws the adapter, header count, footer and
 * empty tip from the bean. Tapping the keyword field opens the search-entry fragment on top of
 * this one.
 */
package ctrip.android.hotel.view.inland.comment;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.comment.HotelCommentSearchSenderTask;
import ctrip.android.hotel.viewmodel.comment.HotelCommentSearchCacheBean;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.sender.SenderResultModel;

import java.util.List;

public class HotelCommentSearchResultFragment
  extends CtripServiceFragment
  implements View.OnClickListener
{
  /**
   * Used as the session key when cancelling this screen's requests.
   */
  public static final String TAG = HotelCommentSearchResultFragment.class.getSimpleName();
  private EditText keywordText;
  private TextView resultCountText;
  /**
   * Package-visible so the failure callbacks can write their error into it.
   */
  CtripLoadingLayout loadingLayout;
  private CtripBottomRefreshListView listView;
  private CommentListItem adapter;
  private TextView emptyTipText;
  private HotelCommentSearchCacheBean cacheBean;
  /**
   * A single task is shared by the first search, retries and load-more requests, so paging state
   * lives here.
   */
  private HotelCommentSearchSenderTask senderTask;
  /**
   * Created at field initialisation, so each callback holds this fragment from construction
   * onward.
   */
  private CtripLoadingCallBackListener loadingCallBackListener = new CommentSearchLoadingListener(this);
  private CtripServerInterfaceNormal loadMoreServerInterface = new CommentLoadMoreServerInterface(this);
  private View.OnClickListener refreshClickListener = new CommentRefreshClickListener(this);
  private CtripBottomRefreshListView.OnLoadMoreListener loadMoreListener = new CommentLoadMoreListener(this);

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.hotel_comment_search_result_fragment, container, false);
    this.keywordText = ((EditText)view.findViewById(R.id.keyword_text));
    this.keywordText.setOnClickListener(this);
    this.loadingLayout = ((CtripLoadingLayout)view.findViewById(R.id.hotel_comment_loading));
    // The refresh click and the result callbacks both go through this layout, so a retry redraws
    // the same way as the first search.
    this.loadingLayout.setRefreashClickListener(this.refreshClickListener);
    this.loadingLayout.setCallBackListener(this.loadingCallBackListener);
    this.listView = ((CtripBottomRefreshListView)view.findViewById(R.id.bottom_refresh_list));
    this.listView.setLoadingText("加载中...");
    this.listView.setOnLoadMoreListener(this.loadMoreListener);
    this.listView.setDividerHeight(0);
    this.adapter = new CommentListItem(getActivity());
    this.listView.setAdapter(this.adapter);
    this.emptyTipText = ((TextView)view.findViewById(R.id.hotel_comment_emptytip));
    // The header is inflated against the list for its layout params but not attached here;
    // addHeaderView attaches it.
    View header = inflater.inflate(R.layout.hotel_comment_search_result_list_header, this.listView, false);
    this.resultCountText = ((TextView)header.findViewById(R.id.comment_search_result_text));
    this.listView.addHeaderView(header);
    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // This runs after onCreateView, so keywordText and listView already exist when loadSearchData
    // uses them.
    loadSearchData();
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    cancelOtherSession(TAG, null);
  }

  public void loadSearchData()
  {
    // Precondition: a HotelCommentSearchCacheBean must be stored under this key before this runs,
    // because its keyword is read without a null check a few lines down.
    this.cacheBean = ((HotelCommentSearchCacheBean)Session.getSessionInstance().getAttribute("comment_search_cachebean"));
    // The first call builds the task around the bean, and later calls reset the existing task and
    // reuse it.
    if (this.senderTask == null)
      this.senderTask = new HotelCommentSearchSenderTask(this.cacheBean);
    else {
      this.senderTask.reset();
    }
    this.keywordText.setText(this.cacheBean.keyword);
    // Scrolls back to the top so a new search does not open mid-list.
    this.listView.setSelection(0);
    sendSearchRequest();
  }

  final void updateResults() {
    // The setters chain, so keyword, hotel name and comments are all handed to the adapter before
    // the list redraws.
    if (this.adapter != null)
      this.adapter.setKeyword(this.cacheBean.keyword).setHotelName(this.cacheBean.hotelName).setCommentList((List)this.cacheBean.commentList);
    // Setting the list INVISIBLE rather than GONE keeps its layout space while there are no
    // results.
    if (this.cacheBean.commentTotal > 0) {
      this.listView.setVisibility(View.VISIBLE);
      // With a commentTotal of 37, the header shows the count string formatted with 37. With 0,
      // the list goes invisible, the header text is cleared and updateEmptyTip shows the tip.
      this.resultCountText.setText(getActivity().getString(R.string.hotel_comment_search_result_count, new Object[] { Integer.valueOf(this.cacheBean.commentTotal) }));
    }
    else {
      this.listView.setVisibility(View.INVISIBLE);
      this.resultCountText.setText("");
    }
    updateLoadMoreState();
    updateEmptyTip();
  }

  private void updateLoadMoreState()
  {
    // When the task reports more pages, the footer goes back to its idle state. Otherwise the list
    // is marked finished and its footer hidden.
    if (this.senderTask.hasMore()) {
      this.listView.onLoadMoreComplete();
      this.listView.resetAll();
    }
    else {
      this.listView.finishCommentLoaded();
      this.listView.hideDefaultFooterView();
    }
  }

  private void updateEmptyTip()
  {
    // The tip is hidden (GONE) first and shown only when the total is exactly 0.
    this.emptyTipText.setVisibility(View.GONE);
    if (this.cacheBean.commentTotal == 0)
      this.emptyTipText.setVisibility(View.VISIBLE);
  }

  private void sendSearchRequest()
  {
    // The shared segment loader runs the task. The returned token is passed with TAG to
    // cancelOtherSession before this request is bound to the loading layout, which shows progress
    // and reports back through loadingCallBackListener.
    SenderResultModel resultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(this.senderTask);
    cancelOtherSession(TAG, resultModel.getToken());
    CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
    builder.addServerInterface(this.loadingLayout);
    // The host activity must be a CtripBaseActivityV2, or this cast throws ClassCastException.
    CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2)getActivity());
  }

  final void retrySearchRequest() {
    sendSearchRequest();
  }

  /**
   * Uses the same task as the search, but the result goes to loadMoreServerInterface instead of
   * the loading layout, so the list stays on screen while the page loads.
   */
  final void sendLoadMoreRequest() {
    SenderResultModel resultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(this.senderTask);
    cancelOtherSession(TAG, resultModel.getToken());
    CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
    builder.addServerInterface(this.loadMoreServerInterface);
    CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2)getActivity());
  }

  @Override
  public void onClick(View v) {
    // The search-entry fragment is added over the whole content area and pushed on the back stack,
    // so Back returns to these results. commitAllowingStateLoss still commits after state is
    // saved, at the cost of the transaction possibly not being restored.
    if (v.getId() == R.id.keyword_text) {
      HotelCommentSearchFragment createFragment = new HotelCommentSearchFragment();
      FragmentTransaction transaction = getFragmentManager().beginTransaction();
      transaction.add(android.R.id.content, createFragment, HotelCommentSearchFragment.TAG);
      transaction.addToBackStack(null);
      transaction.commitAllowingStateLoss();
    }
  }
}
