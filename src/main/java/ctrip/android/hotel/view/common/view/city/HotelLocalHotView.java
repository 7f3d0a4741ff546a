/*
 * Shows a city's keyword filter groups in a list and exposes the loaded data for top hotels and
 * hot destinations. setData builds an advanced filter root and a keyword root from the city and
 * dates, then calls loadData. loadData either reads the children of an already opened keyword
 * root, or opens it on the shared single-thread filter worker and posts the result back to the UI
 * thread. Either path keeps only groups that have children and hands them to the adapter. allData
 * and the sync callback are updated only on the background path, and getTopHotDest reads allData.
 */
package ctrip.android.hotel.view.common.view.city;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.common.interf.SyncCallBack;
import ctrip.android.hotel.contract.model.LocalTopHotelInfo;
import ctrip.android.hotel.viewmodel.HotelCityModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.FilterViewModelData;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelKeyWordRoot;
import ctrip.android.hotel.framework.model.HotelDateViewModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.foundation.util.Cloner;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HotelLocalHotView extends LinearLayout implements AbsListView.OnScrollListener{

	private HotelDateViewModel dateViewModel;
	
	/**
	 * Starts as an empty city so initView can give the adapter a non-null city before setData
	 * runs.
	 */
	private HotelCity city = new HotelCity();

	/**
	 * Null until setData runs, and loadData does nothing while it is null. Its identity also tells
	 * a finishing background load whether its result is still current.
	 */
	private HotelKeyWordRoot keyWordRoot;
	private HotelCommonAdvancedFilterRoot commonFilterRoot;
	
	// 用来刷新 目的地列表
	private HotelLocalHotDestAdapter adapter;
	
	private CtripLoadingLayout loadingLayout;
	
	private ListView listView;
	
	
	private int groupType = 0; // 关键字的POI Group 类型
	/**
	 * Holds the non-empty groups from the last background load; it starts empty, so getTopHotDest
	 * returns an empty list before any load.
	 */
	private List<FilterNode> allData = new ArrayList<FilterNode>();
	
	public HotelLocalHotView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initView();
	}
	
	public HotelLocalHotView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}
	
	public void initView() {
		// Clears existing children so that calling initView again does not stack a second
		// container.
		this.removeAllViews();
		
		View containerView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(906166319, null);
		// find Views
		loadingLayout = (CtripLoadingLayout) containerView.findViewById(906559689);
		// The progress indicator stays hidden until loadData shows it.
		loadingLayout.removeProcess();
		
		listView = (ListView) containerView.findViewById(906559690);
		listView.setOnScrollListener(this);
		// The empty footer is added before setAdapter, which older Android versions require for
		// footers.
		listView.addFooterView(new View(getContext()));
		
		this.addView(containerView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		
		adapter = new HotelLocalHotDestAdapter(getContext());
		adapter.setCurrentCity(city);
		listView.setAdapter(adapter);
	}
	
	public void setLocalCity(HotelCity city) {
		// Only replaces the field; the adapter gets the city later, through setKeywordGroupList.
		this.city = city;
	}

	public void setData(int groupType, HotelCity city, HotelDateViewModel dvm, String chooseHotelCityId, String chooseHotSquare){
		
		// A null city leaves all earlier state and the list untouched.
		if (city == null) {
			return;
		}
		
		this.groupType = groupType;
		this.city = city;
		dateViewModel = dvm;
		
		// Without a date model, check-in defaults to today and check-out to the next day, both
		// formatted with DateUtil format 6.
		if(dateViewModel == null) {
			dateViewModel = new HotelDateViewModel();
			Calendar calendar = DateUtil.getCurrentCalendar();
			
			String checkInDate = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6);
			dateViewModel.checkInDate = checkInDate;
			
			calendar = DateUtil.calculateCalendar(calendar, Calendar.DAY_OF_MONTH, 1);
			
			String checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6);
			dateViewModel.checkOutDate = checkOutDate;
		}
		
		// New roots are built on every call, so a load still running for an earlier call finds
		// keyWordRoot changed and drops its result.
		commonFilterRoot = new HotelCommonAdvancedFilterRoot(city);
		commonFilterRoot.setCheckInDate(dateViewModel.checkInDate);
		commonFilterRoot.setCheckOutDate(dateViewModel.checkOutDate);
		keyWordRoot = new HotelKeyWordRoot(commonFilterRoot, false);
		keyWordRoot.setIsInn(dateViewModel.isInn);
		
		adapter.setOnScrollToBottomCallBack(new HotelLocalHotDestAdapter.ScrollToBottomCallBack() {
			@Override
			public void onScrollToBottom(final int childIndex) {
				// A Handler created with no argument binds to the calling thread's looper, so this
				// callback must run on a looper thread. Posting lets the list finish laying out
				// before it is measured.
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						int first = listView.getFirstVisiblePosition();
						int last = listView.getLastVisiblePosition();
						if (first <= childIndex && last >= childIndex) {
							// getChildAt counts only visible children, so the adapter position is
							// turned into an offset from the first visible one.
							int left = childIndex - first;
							View child = listView.getChildAt(left);
							int childHeight = child.getHeight();
							int remainHeight = child.getBottom();
							int listViewHeight = listView.getHeight();
							// If the child's bottom lies below the list, it scrolls so that the
							// child's bottom meets the list's bottom. For example, with a list
							// 1000 px high, a child 300 px high and a bottom at 1200, it scrolls
							// to offset 700.
							if (remainHeight > listViewHeight) {
								listView.smoothScrollToPositionFromTop(childIndex, listViewHeight-childHeight);
							}
						}
					}
				});
			}
		});
		
		loadData();
		
	}
	
	private void loadData() {
		// Progress is shown before either path and removed once that path has data.
		loadingLayout.showProcess();
		
		if(keyWordRoot != null) {
			// 有这个filter通行的话直接读缓存 
			if(keyWordRoot.canOpen() && keyWordRoot != null && keyWordRoot.hasOpened()) {
				
				// The cached path uses data that is already opened, and it updates neither allData
				// nor the top hotel list.
				List<FilterNode> data = filterNonEmptyGroups(keyWordRoot.getChildren(false));
				loadingLayout.removeProcess();
				
				adapter.setKeywordGroupList(data, groupType, city);
				adapter.setHotelDateViewModel(dateViewModel);
				adapter.notifyDataSetChanged();
			} else {
				// The final local pins this call's root, so the worker opens it and the UI step
				// can compare it against the current field.
				final HotelKeyWordRoot root = keyWordRoot;
				FilterUtils.getFilterSingleThreadWorker().execute(new Runnable(){
					@Override
					public void run() {
						// Opening runs on the worker thread, off the UI thread.
						root.open(null);
						Activity activity = CtripBaseApplication.getInstance().getCurrentActivity();
				        
						if (activity != null && !activity.isFinishing()) {
							activity.runOnUiThread(new Runnable() {
								public void run() {
									// The activity is looked up again because it can finish
									// between the worker posting and this runnable running.
									Activity activity = CtripBaseApplication.getInstance().getCurrentActivity();
									if (activity == null || activity.isFinishing()) {
										return;
									}
									
									if (keyWordRoot != root) {
										return;
									}
									
									loadingLayout.removeProcess();
								    List<FilterNode> nodes = keyWordRoot.getChildren(false);
								    adapter.setHotelDateViewModel(dateViewModel);
								    List<FilterNode> data = filterNonEmptyGroups(nodes);
								    
								    // The callback fires with a null argument only when at least
								    // one non-empty group was loaded.
								    allData = data;
								    if(allData.size() > 0 && syncCallBack != null){
								    	syncCallBack.sycnSuccess(null);
								    }
								    	
								    adapter.setKeywordGroupList(data, groupType, city); // 城市
								    
								    //设置热门酒店
								    adapter.setTopHotelList(keyWordRoot.getTopHotels());
								    
										adapter.notifyDataSetChanged();
								}
							});
						}
					}
				});
			}
		}
	}
	
	public List<FilterNode> getAllData(){
		return allData;
	}
	
	public ArrayList<LocalTopHotelInfo> getTopHotels() {
		if (keyWordRoot != null) {
			return keyWordRoot.getTopHotels();
		}
		// Returns null until setData has created the keyword root.
		return null;
	}
	
	public HotelLocalHotDestAdapter getAdapter(){
		return this.adapter;
	}
	
	/**
	 * Scans allData for groups of type "50" and turns the first count children of each into list
	 * models. Skipped children still use up the count: with count 3 and an empty title on the
	 * second child, two models come out. A child also yields no model when the converted city has
	 * no hotelAdditionInfoModel.
	 */
	public List<HotelModelForCityList> getTopHotDest(HotelCity city,final int count){
		List<HotelModelForCityList> list = new ArrayList<HotelModelForCityList>();
		
		for (FilterNode node : allData) {
			if (node instanceof FilterGroup) {
				// Assumes every group's data is a FilterViewModelData.
				FilterViewModelData data = (FilterViewModelData) node.getData();
				//热门地点 50
				if ("50".equals(data.realData.data.type)) {
					FilterGroup group = (FilterGroup) node;
					List<FilterNode> values = group.getChildren(false);
					for (int i = 0; i < values.size(); i++) {
						if(i >= count) break;
						FilterNode value = values.get(i);
						if (value != null && value.getFilterViewModelRealData() != null
								&& value.getFilterViewModelRealData().data != null
								&& !StringUtil.emptyOrNull(value.getFilterViewModelRealData().data.title)) {
							HotelModelForCityList model = new HotelModelForCityList();
							model.isFromPositionLocation = false;
		                    Cloner cloner = new Cloner();
		                    // The city is cloned again for each child before conversion.
		                    HotelCity tmp = (HotelCity) cloner.clone(city);
		                    HotelCityModel cityModel = HotelCityModel.cityModelToHotelCityModel(tmp);
		                    if (cityModel.hotelAdditionInfoModel != null) {
		                    	cityModel.hotelAdditionInfoModel.item = value.getFilterViewModelRealData();
		                    	cityModel.hotelAdditionInfoModel.hasKeywordInfo = true;
		                    	cityModel.hotelAdditionInfoModel.isLocalHotData = true;
		                    	model.cityModel = cityModel;		                        
			                    list.add(model);
		                    }
						}
					}
				}
			}
		}
		
		return list;
	}
	
	/**
	 * 过滤不包含子节点的group
	 */
	private List<FilterNode> filterNonEmptyGroups(List<FilterNode> data){
		List<FilterNode> outNodes = new ArrayList<FilterNode>();
		
		// Null or empty input gives a new empty list, so callers never receive null.
		if(data == null || data.isEmpty()){
			return outNodes;
		}
		
		for(FilterNode node : data) {
			// Nodes that are not groups are dropped along with empty groups.
			if(node instanceof FilterGroup) {
				FilterGroup group = (FilterGroup) node;
				List<FilterNode> list = group.getChildren(false);
				if (list != null && list.size() > 0) {
					outNodes.add(group);
				}
			}
		}
		
		return outNodes;
	}
	
	/**
	 * Present only to satisfy OnScrollListener.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Touch-scroll and fling states call onScrollStopped, whose body is empty.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
			onScrollStopped();
		}
	}
	
	private void onScrollStopped(){
		
	}
	
	/**
	 * Optional; loadData's background path notifies it.
	 */
	SyncCallBack syncCallBack;
	
	public void setCallBack(SyncCallBack callBack){
		syncCallBack = callBack;
	}
}
