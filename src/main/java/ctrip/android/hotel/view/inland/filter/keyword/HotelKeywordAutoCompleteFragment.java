/*
 * Shows keyword suggestions in a list with two pinned sections, one for the current city and one
 * for other areas. search sends an auto-complete task; on success it stores the current-city
 * results and, if the task reports more, resends the same task through loadMore to fetch the
 * other-area results. The host activity's auto-complete container is hidden on every final
 * success, failure or cancel. Each request cancels the other sessions under TAG. Item clicks go
 * back to HotelKeywordActivity, which either opens hotel detail or finishes with the keyword.
 */
package ctrip.android.hotel.view.inland.filter.keyword;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.hotel.R;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.keyword.HotelKeywordAutoCompleteSenderTask;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderAdapter;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderItem;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderItemBuilder;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListAdapter;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.citylist.CityModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.List;

public class HotelKeywordAutoCompleteFragment extends CtripServiceFragment implements
		AdapterView.OnItemClickListener {

	/**
	 * Session tag for cancelOtherSession, so a new request cancels this fragment's earlier ones.
	 */
	private static final String TAG = HotelKeywordAutoCompleteFragment.class.getSimpleName();

	ListView listView;
	private PinnedHeaderAdapter pinnedAdapter;
	/**
	 * Each section item also serves as its section's group click listener.
	 */
	private KeywordSectionItem currentCitySection, otherCitySection;
	private KeywordListAdapter currentCityList, otherCityList;

	/**
	 * Set in onAttach; the cast requires the host to be a HotelKeywordActivity.
	 */
	HotelKeywordActivity keywordActivity;
	/**
	 * The latest task; both callbacks read results from it, and loadMore resends it.
	 */
	HotelKeywordAutoCompleteSenderTask senderTask;
	private CityModel cityModel = new CityModel();
	private String keyword = "";  // 联想输入词
	List<FilterSimpleDataModel> currentCityKeywords = new ArrayList<>(); //联想词-当前城市
	List<FilterSimpleDataModel> otherCityKeywords = new ArrayList<>(); // 联想词-其他地区

	public HotelKeywordAutoCompleteFragment() {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		keywordActivity = (HotelKeywordActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.hotel_keyword_auto_complete_fragment_layout, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		view.setClickable(true); // 消费点击联想输入最底层view
		listView = (ListView) view.findViewById(R.id.keyword_list);
		listView.setOnItemClickListener(this);
		// Scroll events go to the activity, which hides the keyboard.
		listView.setOnScrollListener(keywordActivity);
		pinnedAdapter = new PinnedHeaderListAdapter();
		listView.setAdapter(pinnedAdapter);
	}

    /* ---------------------------------------- 搜索 ---------------------------------------- */

	public void setCityModel(CityModel cityModel) {
		// Must be called after onViewCreated, because buildSections adds to the pinned adapter
		// created there.
		this.cityModel = cityModel;

		buildSections();
	}

	private void buildSections() {
		currentCityList = new KeywordListAdapter(getActivity(), cityModel);
		otherCityList = new KeywordListAdapter(getActivity(), cityModel, true);
		currentCitySection = new KeywordSectionItem(this,
				getString(R.string.hotel_current_city_query_results), currentCityList);
		otherCitySection = new KeywordSectionItem(this,
				getString(R.string.hotel_other_city_query_results), otherCityList);

		// The current-city section is added first, so it appears above the other-area section.
		PinnedHeaderItem item = new PinnedHeaderItemBuilder()
				.setGroupClickListener(currentCitySection).setItem(currentCityList).build();
		pinnedAdapter.addItem(item);

		item = new PinnedHeaderItemBuilder()
				.setGroupClickListener(otherCitySection).setItem(otherCityList).build();
		pinnedAdapter.addItem(item);
	}

	/**
	 * Both adapters get their data and the highlight keyword before a single notify redraws the
	 * list.
	 */
	final void refreshLists() {
		currentCityList.setData(currentCityKeywords);
		otherCityList.setData(otherCityKeywords);
		currentCityList.setKeyword(keyword);
		otherCityList.setKeyword(keyword);
		pinnedAdapter.notifyDataSetChanged();
	}

	public void search(String keyword) {
		this.keyword = keyword;
		// Both lists are cleared before the request; the callbacks later replace them with the
		// task's lists.
		currentCityKeywords.clear();
		otherCityKeywords.clear();
		// The pages opening the keyword page pass their cache bean's HotelCity as the city.
		senderTask = new HotelKeywordAutoCompleteSenderTask((HotelCity) cityModel, keyword, "", "", 0, "", "");
		SenderResultModel resultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(
				senderTask);
		// Cancels this fragment's other sessions except the new token, so an older response cannot
		// overwrite newer results.
		this.cancelOtherSession(TAG, resultModel.getToken());

		CtripBussinessExchangeModel.BussinessSendModelBuilder builder
				= new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
		builder.setJumpFirst(false);
		CtripBussinessExchangeModel exchangeModel = builder.create();
		exchangeModel.addServerInterface(searchCallback);
		CtripServerManager.getTargetNow(exchangeModel, this, (CtripBaseActivityV2) getActivity());
	}

	/**
	 * 外部如果需要在某些情况下取消联想词搜索
	 */
	public void cancelSearch() {
		this.cancelOtherSession(TAG, null);
	}

    /*-------------------------------------------- 回调 --------------------------------------------*/

	Handler handler = new Handler();

	private BaseServerInterface searchCallback = new CtripServerInterfaceNormal() {

		@Override
		public void bussinessSuccess(String tag, ResponseModel responseModel, boolean asyn) {

			// 列表回到顶部
			handler.post(new Runnable() {
				@Override
				public void run() {
					listView.setSelection(0);
				}
			});

			currentCityKeywords = senderTask.getKeywordList();

			// When more results exist, the container stays visible until the second request ends;
			// otherwise it is hidden now.
			if (senderTask.hasMore()) {
				loadMore();
			} else {
				keywordActivity.setContainerVisibility(View.GONE);
			}

			// Current-city results appear at once; the other-area list stays empty until
			// extraCallback fills it.
			refreshLists();
		} //end bussinessSuccess

		@Override
		public void bussinessFail(String tag, ResponseModel responseModel, boolean asyn) {
			keywordActivity.setContainerVisibility(View.GONE);
		}

		@Override
		public void bussinessCancel(String tag, ResponseModel responseModel) {
			keywordActivity.setContainerVisibility(View.GONE);
		}
	};

    // the other city keywords
	private BaseServerInterface extraCallback = new CtripServerInterfaceNormal() {

		@Override
		public void bussinessSuccess(String tag, ResponseModel responseModel, boolean asyn) {
			keywordActivity.setContainerVisibility(View.GONE);
			// The second response's other-area results are read from the same task object.
			otherCityKeywords = senderTask.getExtraKeywordList();

			refreshLists();
		} //end bussinessSuccess

		@Override
		public void bussinessFail(String tag, ResponseModel responseModel, boolean asyn) {
			keywordActivity.setContainerVisibility(View.GONE);
		}

		@Override
		public void bussinessCancel(String tag, ResponseModel responseModel) {
			keywordActivity.setContainerVisibility(View.GONE);
		}
	};

	final void loadMore() {
		SenderResultModel resultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(senderTask);
		// This second request's token replaces the first request's session.
		this.cancelOtherSession(TAG, resultModel.getToken());

		CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel
				.BussinessSendModelBuilder(resultModel).create();
		exchangeModel.addServerInterface(extraCallback);
		CtripServerManager.getTargetNow(exchangeModel, this, (CtripBaseActivityV2) getActivity());
	}

	/*-------------------------------------------- 点击item回调 --------------------------------------------*/

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 点击联想词
		Object item = pinnedAdapter.getItem(position);

		// Only keyword models are handled; other rows, such as section headers, are ignored.
		if (item instanceof FilterSimpleDataModel) {
			FilterSimpleDataModel keywordModel = (FilterSimpleDataModel) item;

			HotelActionLogUtil.logTrace("o_hotel_keyword", keywordModel);

			// Only a type "1" entry whose hotel data type is 1 opens hotel detail; every other
			// entry is returned to the caller at once.
			if ("1".equals(keywordModel.dataType)) {
				if (keywordModel.hotelInfoModel != null && keywordModel.hotelInfoModel.hotelDataType == 1) {
					// 进入酒店详情
					keywordActivity.onKeywordSelected(keywordModel);
				} else {
					keywordActivity.finishWithKeyword(keywordModel);
				}
			} else {
				keywordActivity.finishWithKeyword(keywordModel);
			}
		}

	} // onItemClick end
}
