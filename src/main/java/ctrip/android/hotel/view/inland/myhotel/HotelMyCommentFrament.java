/*
 * Shows the signed-in user's hotel comments in one list with two sections, orders still waiting
 * for a comment and comments already written, plus a notice of how many users found those comments
 * useful. State lives in a MyHotelCacheBean read from the arguments under "myhotel": two sender
 * tasks, grouped and sent by the segment loader, fill its lists, and refreshList copies them into
 * the lists the section adapters read. onCreate must build adapters, section headers and sender
 * tasks before onCreateView binds views. refreshVisibility then picks what to show and what to
 * load from the login status.
 */
package ctrip.android.hotel.view.inland.myhotel;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.sender.hotel.MyHotelSender;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTaskGroup;
import ctrip.android.hotel.sender.segmentLoad.comment.HotelRefreshAppendCommentSenderTask;
import ctrip.android.hotel.sender.segmentLoad.myHotel.MyCommentSenderTask;
import ctrip.android.hotel.sender.segmentLoad.myHotel.MyWaitCommentOrderListSenderTask;
import ctrip.android.hotel.view.common.widget.DetailSectionHolder;
import ctrip.android.hotel.view.common.widget.DetailSectionItem;
import ctrip.android.hotel.view.common.widget.HeaderItemBuilder;
import ctrip.android.hotel.view.inland.HotelOrderCommentActivity;
import ctrip.android.hotel.view.inland.comment.CommentListItem;
import ctrip.android.hotel.view.inland.fragment.HotelCommentsUsefulFragment;
import ctrip.android.hotel.view.inland.list2.SectionAdapter;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.comment.HotelCommentsSubmitCacheBean;
import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentViewModel;
import ctrip.android.hotel.viewmodel.hotel.MyHotelCacheBean;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelOrderListViewModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 点评列表,显示已点评和待点评列表
 */
public class HotelMyCommentFrament extends CtripServiceFragment {
	private final String TAG = HotelMyCommentFrament.class.getSimpleName();

	private final int waitCommentRequestCode = 99;
	/**
	 * Request code for the comment page opened from a waiting order, set in openCommentPage.
	 */
	private final int commentRequestCode = 100;

	Context context;

	private CtripBottomRefreshListView commentListView;

	private View waitCommentLayout;

	private Button waitCommentButton, commentedButton;

	private View usefulNotifyView;

	private TextView usefulCountText;

	private TextView usefulPopText;

	/**
	 * Both lists are handed to the adapters by reference; refreshList clears and refills them in
	 * place, so the adapters keep reading the same objects.
	 */
	private List<HotelOrderListViewModel> waitCommentOrders = new ArrayList<HotelOrderListViewModel>();

	private List<HotelCommentViewModel> comments = new ArrayList<HotelCommentViewModel>();

	private WaitCommentOrderAdapter waitCommentAdapter;

	private CommentListItem commentAdapter;
	
	SectionAdapter adapter;

	MyHotelCacheBean cacheBean;

	/**
	 * Groups the wait-comment and commented tasks so one loadSegments call fetches both, and its
	 * hasMore decides whether the list footer offers loading more.
	 */
	private HotelSenderTaskGroup senderTaskGroup;
	MyCommentSenderTask commentSenderTask;
	MyWaitCommentOrderListSenderTask waitCommentSenderTask;

	TextView needCommentCountView;
	/**
	 * Count of orders waiting for a comment, first taken from the cache bean; a value of 0 makes
	 * refreshVisibility fetch the useful info, which also refreshes this count.
	 */
	int waitCommentCount;

	/**
	 * Copies of cacheBean.mHasReaded and mUsefulUserNumber, re-read from the bean on every
	 * refreshUsefulInfo.
	 */
	private boolean hasRead;
	private int usefulUserNumber;

	/**
	 * The bundle must hold a CtripPageExchangeModel under "myhotel", because initData reads it and
	 * calls getViewData on it without a null check.
	 */
	public static HotelMyCommentFrament newInstance(Bundle ex) {

		HotelMyCommentFrament frament = new HotelMyCommentFrament();
		frament.setArguments(ex);
		return frament;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The application context, not the activity, is used for inflating layouts and for the
		// wait-comment adapter.
		context = CtripBaseApplication.getInstance();
		PageCode = "hotel_myhotel";
		// Runs before onCreateView, so the section adapter and sender tasks already exist when the
		// list view is bound.
		initData();
	}

	private void initData() {
		// When the exchange model carries no view data, the counts keep their defaults (0 and
		// false) and a new empty bean is used.
		CtripPageExchangeModel exchangeModel = getArguments().getParcelable("myhotel");
		if (exchangeModel.getViewData() != null) {
			cacheBean = (MyHotelCacheBean) exchangeModel.getViewData();
			hasRead = cacheBean.mHasReaded;
			usefulUserNumber = cacheBean.mUsefulUserNumber;
			waitCommentCount = cacheBean.mWaitCommentOrderCount;
		}
		if (cacheBean == null) {
			cacheBean = new MyHotelCacheBean();
		}
		// Adapters come first because the section headers wrap them; the headers read the sender
		// tasks only when they are bound, so creating the tasks afterwards is enough.
		initAdapters();
		initListHeaders();
		initSenderTasks();
	}

	private void initAdapters() {
		waitCommentAdapter = new WaitCommentOrderAdapter(context, waitCommentOrders);
		commentAdapter = new CommentListItem(getActivity());
		// Switches the comment list item into its my-comment display mode.
		commentAdapter.setMyCommentMode(true);
		commentAdapter.setCommentList(comments);
		
		waitCommentAdapter = new WaitCommentOrderAdapter(context, waitCommentOrders);

		// Combines the two header sections into one adapter for the single list view.
		adapter = new SectionAdapter();
	}

	private void initSenderTasks() {
		// Both tasks get the same cacheBean, so their results land in the bean that refreshList
		// reads.
		waitCommentSenderTask = new MyWaitCommentOrderListSenderTask(cacheBean);
		commentSenderTask = new MyCommentSenderTask(cacheBean);
		senderTaskGroup = new HotelSenderTaskGroup();
		senderTaskGroup.addSenderTask(waitCommentSenderTask);
		senderTaskGroup.addSenderTask(commentSenderTask);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {

		// Inflated with no parent, through the application context.
		View view = LayoutInflater.from(context).inflate(R.layout.my_comment_layout, null);

		initViews(view);
		return view;
	}

	private void initViews(View view) {
		initListViews(view);
		initButtonViews(view);
		initUsefulViews(view);
		// Listeners need the views found by the three calls above; refreshVisibility runs last
		// because it may start requests whose callbacks use loadingLayout and the list.
		bindListeners();
		refreshVisibility();
	}
    
	CtripLoadingLayout loadingLayout;
	/**
	 * Shared by the retry button, the two login-line buttons and the useful notice; it dispatches
	 * on the view id and does nothing once the fragment is detached.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (getActivity() == null) {
				return;
			}
			if (v.getId() == R.id.refreash_btn) {// 重试
				// Retry reloads both sections with the progress indicator shown.
				loadSegments(true);
			} else if (v.getId() == R.id.waitCommentMyHotelLine) {// 待点评
				HotelUtils.openWaitCommentList(getActivity());
			} else if (v.getId() == R.id.commentedMyHotelLine) { // 已点评
				HotelUtils.openCommentedList(getActivity());
			} else if (v.getId() == R.id.useful_notify) {
											
				CtripActionLogUtil.logCode("c_comment_inform");
				
				showUsefulFragment();
			}
		}
	};
    private TextView emptyTextView;
	private void initListViews(View view) {
		loadingLayout = (CtripLoadingLayout) view.findViewById(R.id.loadinglayout);
		commentListView = (CtripBottomRefreshListView) view.findViewById(R.id.my_comment_list);
		commentListView.setDividerHeight(0);
		// Looked up in the host activity's layout, not in this fragment's view; loadUsefulInfo
		// writes the wait-comment badge into it.
		needCommentCountView = (TextView) getActivity().findViewById(R.id.hotel_need_comment_count);
        // The progress stays hidden until a request's start callback shows it.
        loadingLayout.removeProcess();
        
		emptyTextView = (TextView) view.findViewById(R.id.my_hotel_empty);
		emptyTextView.setVisibility(View.GONE);
		commentListView.setLoadingText(getResources().getString(R.string.hotel_loading));
		commentListView.setAdapter(adapter);
	}

	private void initUsefulViews(View view) {
		usefulNotifyView = view.findViewById(R.id.useful_notify);
		usefulCountText = (TextView) usefulNotifyView.findViewById(R.id.useful_comment_count);
		usefulPopText = (TextView) usefulNotifyView.findViewById(R.id.useful_pop);
	}

	private void initButtonViews(View view) {
		waitCommentLayout = view.findViewById(R.id.waitCommentLayout);
		waitCommentButton = (Button) waitCommentLayout.findViewById(R.id.waitCommentMyHotelLine);
		commentedButton = (Button) waitCommentLayout.findViewById(R.id.commentedMyHotelLine);
	}

	private void bindListeners() {
		commentListView.setOnLoadMoreListener(loadMoreListener);
		loadingLayout.setRefreashClickListener(clickListener);
		waitCommentButton.setOnClickListener(clickListener);
		commentedButton.setOnClickListener(clickListener);
		usefulNotifyView.setOnClickListener(clickListener);

	}

	/**
	 * Three cases: a member sees no login buttons, gets the useful notice refreshed and both
	 * sections loaded; a non-member gets the sections loaded; anyone else sees only the login
	 * buttons layout and nothing is requested.
	 */
	public void refreshVisibility() {
		// 根据是否登录来显示
		if (isMemberLogin()) {
			waitCommentLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			// 加载有用信息
			refreshUsefulInfo();
			// E.g. a bean passed in with 3 waiting orders skips this request; with 0 the useful
			// info and a fresh count are fetched.
			if (waitCommentCount == 0) {
				loadUsefulInfo();
			}
			loadSegments(true);
		}else{
			waitCommentLayout.setVisibility(isNonMemberLogin() ? View.GONE
					: View.VISIBLE);
			loadingLayout.setVisibility(isNonMemberLogin() ? View.VISIBLE
					: View.GONE);
			if(isNonMemberLogin()){
				loadSegments(true);
			}
		}
	}

	/**
	 * showProgress is true for the first load and for retry, and false for load-more, where the
	 * list's own footer shows the loading state.
	 */
	private void loadSegments(final boolean showProgress) {
		SenderResultModel result = HotelSegmentLoadSender.getInstance()
				.sendLoadSegments(senderTaskGroup);

		if (getActivity() == null) {
			return;
		}
		BussinessSendModelBuilder sbuilder = new BussinessSendModelBuilder(
				result);
		// Cancelable request that does not jump to another page first.
		sbuilder.setJumpFirst(false).setbIsCancleable(true);
		CtripBussinessExchangeModel exchangeModel = sbuilder.create();
		exchangeModel.addServerInterface(new CtripServerInterfaceNormal() {

					@Override
					public void bussinessStar(SenderResultModel senderResultModel) {
						if (showProgress) {
							loadingLayout.showProcess();
						} else {
							loadingLayout.removeProcess();
						}
					}

					@Override
					public void bussinessSuccess(String tag,
							ResponseModel responseModel, boolean isCache) {
						loadingLayout.removeProcess();
						// The tasks have written their results into cacheBean; refreshList copies
						// them into the adapter lists.
						refreshList();
					}

					@Override
					public void bussinessFail(String tag,
							ResponseModel responseModel, boolean isCache) {
						loadingLayout.removeProcess();
						// Puts the response's error info on the loading layout, whose retry button
						// is wired to clickListener.
						HotelUtils.setLoadingLayoutError(responseModel, responseModel.getErrorInfo(),loadingLayout);
					}

				});

		CtripServerManager.getTargetNow(exchangeModel, this,
				(CtripBaseActivityV2) getActivity());
	}

	/**
	 * Marks the notice as read in the bean so the next refreshUsefulInfo hides the pop text; the
	 * tag check keeps repeated taps from stacking copies, and the bean reaches the new fragment
	 * through the session attribute "myHotel".
	 */
	final void showUsefulFragment() {
		cacheBean.mHasReaded = true;
		if (getFragmentManager().findFragmentByTag(
				"useful_fragment") == null) {
			HotelCommentsUsefulFragment useful = new HotelCommentsUsefulFragment();
			Session.getSessionInstance().putAttribute("myHotel", cacheBean);
			// Added over the whole content area and to the back stack, so Back removes it;
			// commitAllowingStateLoss lets the commit go through even after the activity state was
			// saved.
			getFragmentManager().beginTransaction()
					.add(android.R.id.content, useful, "useful_fragment")
					.addToBackStack("useful_fragment").commitAllowingStateLoss();
		}
	}

	/**
	 * The chosen order and the submit bean go into cacheBean before navigation. Their lookup key
	 * must match the one the comment page uses. The request code is commentRequestCode.
	 */
	private void openCommentPage(HotelOrderListViewModel order) {
		CtripActionLogUtil.logCode("c_publish_comment");
		HotelCommentsSubmitCacheBean bean = new HotelCommentsSubmitCacheBean();

		BussinessSendModelBuilder builder = new BussinessSendModelBuilder();
		builder.setRequestCode(commentRequestCode);
		// The chosen order is stored in the shared bean before navigation so the comment page can
		// read it.
		cacheBean.selectViewModel = order;
		cacheBean.saveViewData("hotel_myhotel_list#hotel_inland_comment#hotel_myhotel_list", bean);
		CtripBussinessExchangeModel model = builder.create();
		CtripServerManager.goNext(ActivityInfoConfig.getInstance()
				.getActivityCode(HotelOrderCommentActivity.class), bean, model,
				this, (CtripBaseActivityV2) getActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
		// Picks up changes made elsewhere, e.g. after the useful fragment is popped, hasRead is
		// now true and the pop text disappears.
		refreshUsefulInfo();
	}

	/**
	 * With mUsefulUserNumber 5 the notice is shown and its text starts with "5"; with 0 the notice
	 * is hidden and the text is left as it was.
	 */
	final void refreshUsefulInfo() {
		usefulUserNumber = cacheBean.mUsefulUserNumber;
		hasRead = cacheBean.mHasReaded;
		usefulNotifyView.setVisibility(usefulUserNumber > 0 ? View.VISIBLE
				: View.GONE);
		usefulPopText.setVisibility(hasRead ? View.GONE : View.VISIBLE);
		if (usefulUserNumber > 0) {

			String usefulUserNumberString = usefulUserNumber + "位用户认可了您的点评";
			usefulCountText.setText(usefulUserNumberString);
		}
	}

	private DetailSectionHolder waitCommentHeader;

	private DetailSectionHolder commentedHeader;
	
	/**
	 * Adds the waiting section before the commented one, so the list shows them in that order;
	 * tapping a waiting order opens its comment page.
	 */
	private void initListHeaders() {
		waitCommentAdapter.setOnOrderClickListener(new OnOrderClickListener() {
			@Override
			public void onOrderClick(HotelOrderListViewModel model) {
				openCommentPage(model);
			}
		});
		waitCommentHeader = new HeaderItemBuilder().setAdapter(waitCommentAdapter)
				.setHeaderVisible(true)
				.setSectionItem(new DetailSectionItem("header") {
					@Override
					public void bindView(DetailSectionHolder holder) {
						super.bindView(holder);
						View headerView = holder.view;
						// A header that has no view yet is left unbound.
						if (headerView == null) {
							return;
						}
						// Makes the header not clickable, so it only shows its title.
						headerView.setClickable(false);
						TextView title = (TextView) headerView
								.findViewById(R.id.mText);
						// The count is read at bind time, so a new mTotalCount from the last load
						// shows after the next notifyDataSetChanged.
						title.setText("待点评(" + waitCommentSenderTask.mTotalCount + ")");
					}

					@Override
					public View createFooterView() {
						// These sections have no footer.
						return null;
					}

					@Override
					public View createView() {
						return LayoutInflater.from(context).inflate(
								R.layout.my_coment_simple_header_layout, null);
					}
				}).setExpanded(true).build();
		adapter.addSection(waitCommentHeader);

		commentAdapter.setCommentList(comments);
		commentedHeader = new HeaderItemBuilder().setAdapter(commentAdapter).setHeaderVisible(true).setSectionItem(new DetailSectionItem("header") {
					@Override
					public void bindView(DetailSectionHolder holder) {
						super.bindView(holder);
						View headerView = holder.view;
						if (headerView == null) {
							return;
						}
						headerView.setClickable(false);
						TextView title = (TextView) headerView
								.findViewById(R.id.mText);
						// Same as the waiting header, with the commented task's total.
						title.setText("已点评(" + commentSenderTask.mTotalCount + ")");
					}

					@Override
					public View createFooterView() {
						return null;
					}

					@Override
					public View createView() {
						return LayoutInflater.from(context).inflate(
								R.layout.my_coment_simple_header_layout, null);
					}
				}).setExpanded(true).build();
		adapter.addSection(commentedHeader);
     
		adapter.notifyDataSetChanged();
	}

	/**
	 * Sets visibility again from the login status, then rebuilds both lists from the bean and sets
	 * the footer state; every adapter is notified so the headers are re-bound with the new totals.
	 */
	final void refreshList() {
		waitCommentLayout.setVisibility(!isMemberLogin() && !isNonMemberLogin() ? View.VISIBLE
				: View.GONE);
		loadingLayout.setVisibility(isMemberLogin() || isNonMemberLogin() ? View.VISIBLE
						: View.GONE);
		waitCommentOrders.clear();
		comments.clear();
		// The bean's lists are read without null checks, so they must be non-null here.
		if (!cacheBean.mWaitCommentOrderList.isEmpty()) {
			waitCommentOrders.addAll(cacheBean.mWaitCommentOrderList);
		}
		if(!cacheBean.mCommentList.isEmpty()){
			comments.addAll(cacheBean.mCommentList);
			commentAdapter.setCommentList(comments);
		}
		// While the group reports more data the footer is reset for another load-more; otherwise
		// it is marked as all loaded with empty prompt text.
		if (senderTaskGroup.hasMore()) {
			commentListView.resetAll();
			commentListView.onLoadMoreComplete();
			commentListView.setPromptText("加载中");
		} else {
			commentListView.onAllLoaded();
			commentListView.setPromptText("");
		}
		commentAdapter.notifyDataSetChanged();
		waitCommentAdapter.notifyDataSetChanged();
		adapter.notifyDataSetChanged();
		// E.g. 0 waiting orders and 0 comments show the empty text.
		if (waitCommentOrders.size() + comments.size() == 0) {
			emptyTextView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Fetches useful-comment info and the wait-comment count into cacheBean, then updates the
	 * activity's badge and the useful notice.
	 */
	private void loadUsefulInfo() {
		loadingLayout.removeProcess();
		SenderResultModel result = MyHotelSender.getInstance().sendGetCommentUsefulInfo(cacheBean);
		BussinessSendModelBuilder builder = new BussinessSendModelBuilder(result);
		builder.setbIsCancleable(true);
		builder.addServerInterface(new BaseServerInterface() {
			@Override
			public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCache) {
				// Results are dropped when the fragment is detached or the user is no longer
				// signed in.
				if(getActivity() == null || !(isMemberLogin() || isNonMemberLogin())){
					return;
				}
				waitCommentCount = cacheBean.mWaitCommentOrderCount;
				needCommentCountView.setVisibility(waitCommentCount > 0 ? View.VISIBLE
						: View.GONE);
				// E.g. 100 or more shows "99+", 42 shows "42"; 0 hides the badge.
				needCommentCountView
						.setText(waitCommentCount >= 100 ? "99+"
								: ("" + waitCommentCount));
				refreshUsefulInfo();
			}

			@Override
			public void bussinessStar(SenderResultModel model) {

			}

			@Override
			public void bussinessFail(String tag, ResponseModel responseModel, boolean isCache) {

			}

			@Override
			public void bussinessCancel(String tag, ResponseModel responseModel) {

			}
		});
		CtripBussinessExchangeModel exModel = builder.create();
		CtripServerManager.getTargetNow(exModel, this,
				(CtripBaseActivityV2) getActivity());
	}

	/**
	 * Reaching the list bottom loads the task group again without the full-page progress.
	 */
	private CtripBottomRefreshListView.OnLoadMoreListener loadMoreListener = new CtripBottomRefreshListView.OnLoadMoreListener() {

		@Override
		public void onLoadMore() {
			loadSegments(false);
		}

	};

	/**
	 * Fetches the comment page pageIndex into cacheBean.mCommentList, then rebuilds the list;
	 * showDialog chooses whether the loading layout shows progress when the request starts.
	 */
	public void appendComments(int pageIndex, final boolean showDialog) {

		HotelRefreshAppendCommentSenderTask task = new HotelRefreshAppendCommentSenderTask(pageIndex,
				cacheBean.mCommentList);
		SenderResultModel result = HotelSegmentLoadSender.getInstance().sendSingleTask(task);
		BussinessSendModelBuilder builder = new BussinessSendModelBuilder(result);
		builder.setProcessText(getString(R.string.hotel_processdataloading));
		builder.addServerInterface(new BaseServerInterface() {

			@Override
			public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCache) {
				loadingLayout.removeProcess();
				refreshList();
				adapter.notifyDataSetChanged();
			}

			@Override
			public void bussinessStar(SenderResultModel model) {
				if (showDialog) {
					loadingLayout.showProcess();
				} else {
					loadingLayout.removeProcess();
				}
			}

			@Override
			public void bussinessFail(String tag, ResponseModel responseModel, boolean isCache) {
				loadingLayout.removeProcess();
			}

			@Override
			public void bussinessCancel(String tag, ResponseModel responseModel) {

			}
		});
		CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());

	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Reads the global login status on every call, so the result follows sign-in changes without a
	 * refresh.
	 */
	final boolean isMemberLogin() {
		return ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin;
	}

	final boolean isNonMemberLogin() {
		return ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.NonMemberLogin;
	}
}
