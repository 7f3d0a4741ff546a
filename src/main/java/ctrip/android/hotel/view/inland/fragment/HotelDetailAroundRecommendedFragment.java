/*
 * Shows a list of nearby or same-brand hotels for a hotel detail page, with optional paging and a
 * map button. onCreate reads the picture setting and extras and builds the adapter over an empty
 * list. onCreateView configures the list by list type. When a service response reaches the loading
 * layout, showHotelList pulls the cache bean from the view data and fills the list. Scrolling,
 * load-more, item taps and the map button all work from the shared hotels list and cacheBean, so
 * they depend on showHotelList having run first.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.sender.hotel.HotelDetailSender;
import ctrip.android.hotel.view.inland.HotelDetailActivity;
import ctrip.android.hotel.view.inland.HotelListMapActivity;
import ctrip.android.hotel.view.inland.list2.ItemListAdapter;
import ctrip.android.hotel.view.inland.list2.DisplaySettings;
import ctrip.android.hotel.view.inland.list2.HotelListAdapterFactory;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.GlobalSettingUtil;
import ctrip.business.database.OtherDBUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

/**
 * 周边酒店同品牌酒店页
 */
public class HotelDetailAroundRecommendedFragment extends CtripServiceFragment implements
		CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack {

	private View rootView;
	private CtripTitleView titleView;
	private CtripLoadingLayout loadingLayout;
	/**
	 * Mirrors the "T"/other user setting read in onCreate, and is copied into DisplaySettings.
	 */
	private boolean isDisplayHotelPic;

	/**
	 * Created in onCreate over the initial empty hotels list, so every later replacement of hotels
	 * must be passed back in through setData.
	 */
	private ItemListAdapter<WiseHotelInfoViewModel> adapter;

	CtripBottomRefreshListView listView;
	/**
	 * Starts empty; readViewData and onHotelsReloaded replace this reference rather than filling
	 * it.
	 */
	ArrayList<WiseHotelInfoViewModel> hotels = new ArrayList<WiseHotelInfoViewModel>();
	/**
	 * Assigned only in readViewData, which only showHotelList calls; load-more, the map and item
	 * taps all read it afterwards.
	 */
	HotelDetailCacheBean cacheBean;
	Handler handler = new Handler();
	/**
	 * Posted from the scroll listener so the visible-ID scan runs on the main thread once
	 * scrolling settles.
	 */
	Runnable visibleHotelsRunnable = new Runnable() {

		@Override
		public void run() {
			collectVisibleHotelIds();
		}
	};
	private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// A new touch scroll cancels a pending scan, so a scan runs only after the list has
			// been idle for 500 ms.
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
				handler.removeCallbacks(visibleHotelsRunnable);
			}

			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				handler.postDelayed(visibleHotelsRunnable, 500);
			}
		}
	};

	private CtripBottomRefreshListView.OnLoadMoreListener loadMoreListener = new CtripBottomRefreshListView.OnLoadMoreListener() {
		@Override
		public void onLoadMore() {
			// The cache bean's flag decides whether another page is requested or the footer
			// switches to its final "no more results" state.
			if (cacheBean.hasNextNOSBrandList) {
				loadMoreHotels();
			} else {
				listView.onAllLoaded();
				// The prompt is replaced only when something is shown, so an empty list keeps the
				// prompt set in onCreateView.
				if (hotels.size() > 0) {
					String noMoreResultsString = HotelUtils.getStringFromId(R.string.hotel_no_more_results_string);
					listView.setPromptText(noMoreResultsString);
				}
			}
		}
	};

	/**
	 * Receives results through loadingLayout, which getServerInterfaces returns as the watcher for
	 * this fragment's service calls.
	 */
	private CtripLoadingCallBackListener loadingCallBack = new CtripLoadingCallBackListener() {
		@Override
		public void businessSuccess(String callbackFlag,
				ResponseModel response, boolean isCache) {
			showHotelList();
		}

		@Override
		public void businessFail(String errorCode, ResponseModel responseModel,
				boolean isCache) {
			HotelUtils.setLoadingLayoutError(
					responseModel,
					getResources().getString(
							R.string.hotel_net_unconnect_error_tip),
					null);
		}

		@Override
		public void businessCancel(String tag, ResponseModel responseModel) {

		}
	};

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			CtripActionLogUtil.logCode("c_item ");
			if (!CheckDoubleClick.isFastDoubleClick()) {
				// Position indexes hotels directly, which matches the adapter because both are
				// bound to the same list.
				WiseHotelInfoViewModel hotel = hotels.get(position);
				openHotelDetail(hotel);
			}
		}
	};

	private String listTitle;
	private int listType;
	private int hotelNum;

	private String sectionTitle;
	private String checkInDate;
	private String checkOutDate;
	private boolean todayBeforeDawn;
	private boolean isOverseas;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String hotelPicSetting = GlobalSettingUtil.getInstance().getValue(
				OtherDBUtil.OPTION_IS_DISPLAY_HOTEL_PIC);
		// Reads the in-memory setting first; on a miss it falls back to the database and writes
		// the value back, so later calls hit the cache.
		if (TextUtils.isEmpty(hotelPicSetting)) {// 如果没有缓存。再去取数据库
			hotelPicSetting = OtherDBUtil
					.getUserSetting(OtherDBUtil.OPTION_IS_DISPLAY_HOTEL_PIC);
			GlobalSettingUtil.getInstance().setValue(
					OtherDBUtil.OPTION_IS_DISPLAY_HOTEL_PIC, hotelPicSetting);
		}
		// Only the exact string "T" turns pictures on; null, empty or any other value turns them
		// off.
		isDisplayHotelPic = "T".equals(hotelPicSetting);
		DisplaySettings.isDisplayHotelPic = isDisplayHotelPic;
		// The item binder is registered before the adapter is created for the same model class.
		DisplaySettings.getInstance().register(WiseHotelInfoViewModel.class, new AroundHotelItemBinder());
		adapter = HotelListAdapterFactory
				.getInstance().createAdapter(WiseHotelInfoViewModel.class, this.hotels);
		// Without extras, the title stays null and the list type and count stay 0, so neither type
		// branch in onCreateView runs.
		if (mExtraData != null) {
			listTitle = mExtraData.getString("around_list_title");
			listType = mExtraData.getInt("around_list_type");
			hotelNum = mExtraData.getInt("hotel_num");
			isOverseas = mExtraData.getBoolean(
					"around_hotel_is_overseas", false);
		}
	}

	/**
	 * Copies dates, the before-dawn flag and the hotel list out of the cache bean; if mViewData is
	 * any other type, nothing changes.
	 */
	@SuppressWarnings({ "unchecked", "unused" })
	private void readViewData() {
		if (mViewData instanceof HotelDetailCacheBean) {
			cacheBean = (HotelDetailCacheBean) mViewData;
			checkInDate = ((HotelDetailCacheBean) mViewData).checkInDate;
			checkOutDate = ((HotelDetailCacheBean) mViewData).checkOutDate;
			todayBeforeDawn = ((HotelDetailCacheBean) mViewData).isTodayBeforeDawn;
			hotels = ((HotelDetailCacheBean) mViewData).nearOrSameBrandHotels;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.hotel_detail_around_recommended_fragment, null);
		titleView = (CtripTitleView) rootView.findViewById(R.id.hotel_detail_around_recommended_titlebar);
		loadingLayout = (CtripLoadingLayout) rootView.findViewById(R.id.hotel_detail_around_recommended_loading_content);
		loadingLayout.setCallBackListener(loadingCallBack);
		// The loading layout starts without its progress state; results arriving later are shown
		// by loadingCallBack.
		loadingLayout.removeProcess();
		listView = (CtripBottomRefreshListView) rootView.findViewById(R.id.recommended_hotels_list);
		Resources res = getResources();
		// Type 3 is the same-brand list and is the only type with paging; type 1 is the nearby
		// list, with its footer hidden.
		if (listType == 3) {
			PageCode = "hotel_samebrand_hotels";
			CtripActionLogUtil.logCode("c_samebrand_hotel");
			sectionTitle = res.getString(R.string.same_brand);
			listView.setPromptText(getResources().getString(
					R.string.hotel_no_more_results));
			listView.setLoadingText(getResources().getString(
					R.string.hotel_loading));
			listView.setOnLoadMoreListener(loadMoreListener);
		} else if (listType == 1) {
			PageCode = "hotel_nearby_hotels";
			sectionTitle = res.getString(R.string.near_hot_saling);
			CtripActionLogUtil.logCode("c_nearby_hotel");
			listView.setDefFooterViewVisible(View.GONE);
		}
		if (listType == 1
				|| listType == 3) {
			// Appends the count from the extras, e.g. a title "Nearby" with hotel_num 12 becomes
			// "Nearby(12)"; showHotelList later rewrites it from the cache bean.
			listTitle = listTitle + "(" + hotelNum + ")";
		}
		titleView.setTitleText(listTitle);
		listView.setOnScrollListener(scrollListener);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		// The map button is offered only for non-overseas lists; it is refreshed again in
		// showHotelList once hotels are known.
		if (isDomestic()) {
			updateTitleButton();
		}
		return rootView;
	}


	private boolean isDomestic() {
		return !isOverseas;
	}
	/**
	 * Collects the IDs of the rows on screen into a comma-separated string. For example, first
	 * visible position 5, one header, 8 children and one footer give start 4 and a count of 6, so
	 * items 4 through 9 are read and the result looks like "101,102,…,".
	 */
	final void collectVisibleHotelIds() {
		// Subtracts the header rows so the position lines up with adapter indexes, clamping at 0
		// while a header is still on screen.
		int start = Math.max(0, listView.getFirstVisiblePosition() - listView.getHeaderViewsCount());
		// This is a count of visible item rows, not an end index; the loop runs from start to
		// start plus this count.
		int end = listView.getChildCount() - listView.getHeaderViewsCount()
				- listView.getFooterViewsCount();

		StringBuilder visibleHotelIds = new StringBuilder();

		if (end >= 1) {
			for (int i = start; i < start + end; i++) {
				WiseHotelInfoViewModel hotel = adapter
						.getItem(i);
				if (hotel != null) {
					visibleHotelIds.append(String
							.valueOf(hotel.hotelBasicInfo.hotelID)).append(",");
				}
			}
		}
	}

	private void updateTitleButton() {
		titleView.setTitleButtonText(R.string.hotel_map_name);
		// The button is disabled while the list is empty, so the map is never opened without
		// hotels.
		if (hotels.size() > 0) {
			titleView.setTitleButtonEnable(true);
		} else {
			titleView.setTitleButtonEnable(false);
		}
		titleView
				.setOnTitleClickListener(new CtripTitleView.OnTitleClickListener() {

					@Override
					public void onLogoClick(View logo) {

					}

					@Override
					public void onButtonClick(View button) {
						CtripActionLogUtil.logCode("c_map");
						openHotelMap();
						
					}

					@Override
					public void onTitleClick(View title) {

					}
				});
	}

	final void openHotelMap() {
		// The hotel list reaches the map screen through the Session under
		// "near_by_hotel_list", not through the intent.
		if (hotels != null) {
			Session.getSessionInstance().putAttribute("near_by_hotel_list",
					hotels);
		}

		// Dates, hotel name and section title go through the intent, and the filter bar is turned
		// off; cacheBean must already be set for the hotel name.
		Intent intent = new Intent(getActivity(), HotelListMapActivity.class);
		intent.putExtra("is_show_filter_bar", false);
		intent.putExtra("check_in_date", checkInDate);
		intent.putExtra("check_out_date", checkOutDate);
		intent.putExtra("hotel_name", cacheBean.hotelBasicInfoModel.hotelName);
		intent.putExtra("hotel_near_by_title", sectionTitle);
		startActivity(intent);
	}

	/**
	 * Requests the next page using cacheBean's paging state; the response is read back from the
	 * same cacheBean in onHotelsReloaded.
	 */
	final void loadMoreHotels() {
		SenderResultModel result = HotelDetailSender.getInstance()
				.sendGetMoreNearOrSameBrandList(cacheBean);
		Activity activity = getActivity();
		// If the fragment is detached there is no activity to run the request, so nothing is sent.
		if (activity != null) {
			CtripBussinessExchangeModel model = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result)
					.setJumpFirst(false).setbIsCancleable(true).create();
			model.addServerInterface(new CtripServerInterfaceNormal() {
				@Override
				public void bussinessSuccess(String callbackFlag,
						ResponseModel response, boolean isCache) {
					// 成功
					onHotelsReloaded(cacheBean);
				}

				@Override
				public void bussinessFail(String errorCode,
						ResponseModel responseModel, boolean isCache) {
					// 失败
					HotelUtils.setLoadingLayoutError(
							responseModel,
							getResources().getString(
									R.string.hotel_net_unconnect_error_tip),
							null);
					// Ends the footer's loading state even on failure, so the user can trigger
					// load-more again.
					listView.onLoadMoreComplete();
				}
			});
			CtripServerManager.getTargetNow(model,
					this, (CtripBaseActivityV2)getActivity());
		}
	}

	/**
	 * Rebinds the adapter to the list that the load-more response left in the cache bean, then
	 * resets and completes the footer's loading state.
	 */
	private void onHotelsReloaded(HotelDetailCacheBean viewData) {
		this.hotels = viewData.nearOrSameBrandHotels;
		adapter.setData(hotels);
		adapter.notifyDataSetChanged();
		listView.resetAll();
		listView.onLoadMoreComplete();
	}

	@Override
	public ArrayList<BaseServerInterface> getServerInterfaces(String token) {
		// Only loadingLayout is registered, so every service result for this fragment reaches
		// loadingCallBack.
		ArrayList<BaseServerInterface> watcherList = new ArrayList<BaseServerInterface>();
		watcherList.add(loadingLayout);
		return watcherList;
	}

	@Override
	public void onSingleBtnClick(String tag) {
		// A service-error dialog closes the screen whichever button is pressed, through goBack.
		if ("DIALOG_SERVICE_ERROR".equals(tag)) {
			goBack();
		}
	}

	@Override
	public void onPositiveBtnClick(String tag) {
		if ("DIALOG_SERVICE_ERROR".equals(tag)) {
			goBack();
		}
	}

	@Override
	public void onNegtiveBtnClick(String tag) {
		if ("DIALOG_SERVICE_ERROR".equals(tag)) {
			goBack();
		}
	}

	private void openHotelDetail(WiseHotelInfoViewModel selectNearOrSameBrandHotel) {
		int hotelId = selectNearOrSameBrandHotel.hotelBasicInfo.hotelID;

		// This new bean is separate from the field of the same name; it carries the tapped hotel
		// to the detail screen.
		HotelDetailCacheBean cacheBean = new HotelDetailCacheBean();
		cacheBean.selectNearOrSameBrandHotel = selectNearOrSameBrandHotel;

		// Saves the new bean into the current cache bean under the detail page's key.
		this.cacheBean.saveViewData(
				"hotel_inland_detail#hotel_inland_detail#hotel_inland_detail", cacheBean);

		SenderResultModel result = HotelDetailSender.getInstance()
				.sendGetHotelDetail(cacheBean, hotelId, checkInDate,
						checkOutDate);
		String activityCode = ActivityInfoConfig.getInstance().getActivityCode(
				HotelDetailActivity.class);
		// Jumping first opens the detail activity right away with the new bean as its view data,
		// while the request runs.
		CtripBussinessExchangeModel model = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result)
				.setJumpCode(activityCode).setJumpFirst(true)
				.setViewData(cacheBean).create();
		CtripServerManager.getTargetNow(model, this, (CtripBaseActivityV2)getActivity());
	}

	/**
	 * Runs when the loading layout reports success: it reloads view data, retitles with the cache
	 * bean's total count and either shows the no-data state or binds the list.
	 */
	final void showHotelList() {
		readViewData();
		titleView.setTitleText(sectionTitle + "("
				+ cacheBean.nearOrSameBrandCount + ")");
		if (hotels == null || hotels.isEmpty()) {
			loadingLayout.showNoDataError();
		} else {
			if (isDomestic()) {
				updateTitleButton();
			}
			loadingLayout.hideError();
			adapter.setData(hotels);
			adapter.notifyDataSetChanged();
			// When no further page exists, the footer is put in its final state at once, so
			// load-more never fires.
			if (!cacheBean.hasNextNOSBrandList) {
				listView.onAllLoaded();
				if (hotels.size() > 0) {
					String noMoreResultsString = HotelUtils.getStringFromId(R.string.hotel_no_more_results_string);
					listView.setPromptText(noMoreResultsString);
				}
			}
		}
	}
	/**
	 * Sends a synthetic back key-down to the hosting activity, so closing follows the same path as
	 * pressing back; other activity types are ignored.
	 */
	private void goBack(){
		if (null != this.getActivity() && this.getActivity() instanceof CtripBaseActivityV2) {
			KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN,
					KeyEvent.KEYCODE_BACK);
			((CtripBaseActivityV2)getActivity()).onKeyDown(KeyEvent.KEYCODE_BACK, event);
		}
	}
}
