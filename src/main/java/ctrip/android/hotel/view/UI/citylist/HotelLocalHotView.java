/*
 * Shows the keyword groups of one city in a ListView with a loading indicator. setData builds a
 * HotelCommonAdvancedFilterRoot and a HotelKeyWordRoot from the city and stay dates. loadData then
 * either feeds an already opened root straight into CityListAdapter2, or opens it on FilterUtils'
 * worker and hands the result back on the UI thread. Only that background path stores the
 * non-empty groups in filterNodes and calls callBack, so getAllData and getTopHotDest read what it
 * last stored. Each method other than the constructors first offers its call to ASMUtils and runs
 * its own body only when no handler is registered.
 */
package ctrip.android.hotel.view.UI.citylist;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.LocalTopHotelInfo;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.model.HotelCityModel;
import ctrip.android.hotel.framework.model.HotelDateViewModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.framework.sotp.callback.SyncCallBack;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelKeyWordRoot;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.foundation.util.Cloner;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HotelLocalHotView extends LinearLayout implements AbsListView.OnScrollListener {

    private CtripLoadingLayout loadingLayout;
    private ListView listView;
    private CityListAdapter2 adapter;
    /**
     * Passed unchanged to adapter.updateData; 0 until setData supplies one.
     */
    private int filterType = 0;
    /**
     * Starts as an empty HotelCity so the adapter gets a non-null city in initView; setData
     * replaces it.
     */
    private HotelCity localCity = new HotelCity();
    /**
     * Starts as an empty list, so getAllData and getTopHotDest never see null before the first
     * background load; each load assigns a new list rather than changing this one.
     */
    private List<FilterNode> filterNodes = new ArrayList<>();
    /**
     * When true, loadData skips showing the progress indicator.
     */
    private boolean hideLoading = false;
    private HotelCommonAdvancedFilterRoot commonFilterRoot;
    /**
     * Rebuilt on every setData; the UI-thread step compares it with the root it opened to drop
     * results of a superseded load.
     */
    private HotelKeyWordRoot keyWordRoot;
    private HotelDateViewModel dateViewModel;
    /**
     * Package-private; told sycnSuccess(null) when groups were found and sycnSuccess(false) when
     * none were.
     */
    SyncCallBack callBack;

    /**
     * Both constructors take an AttributeSet, as used when the view is inflated from XML, and
     * build the child views at once.
     */
    public HotelLocalHotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HotelLocalHotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Calling this again replaces the inflated views and the adapter, so rows loaded earlier are
     * lost until loadData runs again.
     */
    public void initView() {
        if (ASMUtils.getInterface("e10154791c8bc85b076b81106321d6ad", 1) != null) {
            ASMUtils.getInterface("e10154791c8bc85b076b81106321d6ad", 1).accessFunc(1, new Object[0], this);
            return;
        }
        // Clears earlier children so repeated calls do not stack copies of the layout.
        removeAllViews();
        // Inflated with no parent, so the root's own layout attributes are dropped; the explicit
        // MATCH_PARENT params passed to addView below take their place.
        View view = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(R.layout.hotel_destination_local_hot_group_layout, null);
        loadingLayout = view.findViewById(R.id.loading_layout);
        // The progress indicator stays hidden until loadData shows it.
        loadingLayout.removeProcess();
        listView = view.findViewById(R.id.keyword_list);
        listView.setOnScrollListener(this);
        // The footer is added before setAdapter, which ListView required on older platform
        // versions.
        listView.addFooterView(new View(getContext()));
        addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        adapter = new CityListAdapter2(getContext());
        // At construction this is always the empty placeholder city; the real city reaches the
        // adapter through updateData.
        adapter.setCity(localCity);
        listView.setAdapter(adapter);
    }

    /**
     * Must be set before setData to affect that load; the handler receives the flag as a Byte of 1
     * or 0.
     */
    public void setHideLoading(boolean hideLoading) {
        if (ASMUtils.getInterface("e10154791c8bc85b076b81106321d6ad", 2) != null) {
            ASMUtils.getInterface("e10154791c8bc85b076b81106321d6ad", 2).accessFunc(2, new Object[]{new Byte(hideLoading ? (byte) 1 : (byte) 0)},
                    this);
            return;
        }
        this.hideLoading = hideLoading;
    }

    /**
     * Stores the city only. The adapter is not told, and the next setData overwrites this value.
     */
    public void setLocalCity(HotelCity localCity) {
        if (ASMUtils.getInterface("e10154791c8bc85b076b81106321d6ad", 3) != null) {
            ASMUtils.getInterface("e10154791c8bc85b076b81106321d6ad", 3).accessFunc(3, new Object[]{localCity}, this);
            return;
        }
        this.localCity = localCity;
    }

    /**
     * A null city returns at once and leaves the previous roots and rows in place. Otherwise the
     * inputs are stored, the dates get a default if missing, fresh roots and a collapse listener
     * are installed, and loadData starts.
     */
    public void setData(int filterType, HotelCity localCity, HotelDateViewModel dateViewModel, String filterData, String oldFilter) {
        if (ASMUtils.getInterface("e10154791c8bc85b076b81106321d6ad", 4) != null) {
            ASMUtils.getInterface("e10154791c8bc85b076b81106321d6ad", 4).accessFunc(4, new Object[]{new Integer(filterType), localCity,
                    dateViewModel, filterData, oldFilter}, this);
            return;
        }
        if (localCity == null) {
            return;
        }
        this.filterType = filterType;
        this.localCity = localCity;
        this.dateViewModel = dateViewModel;
        // With no date model, check-in is today and check-out is one calendar day later, both
        // formatted with the same DateUtil pattern.
        if (this.dateViewModel == null) {
            this.dateViewModel = new HotelDateViewModel();
            Calendar calendar = DateUtil.getCurrentCalendar();
            String checkInDate = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6);
            this.dateViewModel.checkInDate = checkInDate;
            Calendar nextDayCal = DateUtil.calculateCalendar(calendar, Calendar.DAY_OF_MONTH, 1);
            String checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(nextDayCal, 6);
            this.dateViewModel.checkOutDate = checkOutDate;
        }
        // New root objects on every call let the UI-thread step tell a stale load apart by
        // reference.
        commonFilterRoot = new HotelCommonAdvancedFilterRoot(localCity);
        commonFilterRoot.setCheckInDate(this.dateViewModel.checkInDate);
        commonFilterRoot.setCheckOutDate(this.dateViewModel.checkOutDate);
        keyWordRoot = new HotelKeyWordRoot(commonFilterRoot, false);
        // A default date model built above supplies isInn's field default.
        keyWordRoot.setIsInn(this.dateViewModel.isInn);
        adapter.setCollapseListener(new CityListAdapter2.CollapseListener() {
            @Override
            public void onCollapseToggled(final int position) {
                if (ASMUtils.getInterface("bb047f57a510d2a51345393be13e7b78", 1) != null) {
                    ASMUtils.getInterface("bb047f57a510d2a51345393be13e7b78", 1).accessFunc(1, new Object[]{new Integer(position)}, this);
                    return;
                }
                // Posted rather than run at once, so the row heights are read after the toggle's
                // relayout; new Handler() binds to the calling thread's looper.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (ASMUtils.getInterface("10fb835ad8672296811fbb9b45b1a307", 1) != null) {
                            ASMUtils.getInterface("10fb835ad8672296811fbb9b45b1a307", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        int first = listView.getFirstVisiblePosition();
                        int last = listView.getLastVisiblePosition();
                        // Only a visible row has a child view; its child index is its position
                        // minus the first visible position.
                        if (first <= position && last >= position) {
                            View view = listView.getChildAt(position - first);
                            int viewH = view.getHeight();
                            int bottom = view.getBottom();
                            int height = listView.getHeight();
                            // Example: list height 1000 and a 300-high row whose bottom is at
                            // 1100; it scrolls the row to a top offset of 700, so its bottom lands
                            // on the list's bottom edge.
                            if (bottom > height) {
                                listView.smoothScrollToPositionFromTop(position, height - viewH);
                            }
                        }
                    }
                });
            }
        });
        loadData();
    }

    /**
     * 关键字数据已加载时直接刷新列表，否则在过滤线程中加载后回到UI线程刷新
     */
    private void loadData() {
        if (ASMUtils.getInterface("e10154791c8bc85b076b81106321d6ad", 5) != null) {
            ASMUtils.getInterface("e10154791c8bc85b076b81106321d6ad", 5).accessFunc(5, new Object[0], this);
            return;
        }
        // Shown before the null check, so when setData has not built a root the indicator stays
        // visible.
        if (!hideLoading) {
            loadingLayout.showProcess();
        }
        if (keyWordRoot == null) {
            return;
        }
        // Fast path for a root that is already open. The adapter is fed directly, but filterNodes
        // and callBack are left untouched and no top hotels are passed to the adapter.
        if (keyWordRoot.canOpen() && keyWordRoot != null && keyWordRoot.hasOpened()) {
            List<FilterNode> children = filterNonEmptyGroups(keyWordRoot.getChildren(false));
            loadingLayout.removeProcess();
            adapter.updateData(children, filterType, localCity);
            adapter.setDateModel(dateViewModel);
            adapter.notifyDataSetChanged();
            return;
        }

        // Captured in a final local so the worker opens this root even if a later setData replaces
        // keyWordRoot meanwhile.
        final HotelKeyWordRoot root = keyWordRoot;
        FilterUtils.getFilterSingleThreadWorker().execute(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("b8c5e0344778533c3e9681e9e6ce9ff0", 1) != null) {
                    ASMUtils.getInterface("b8c5e0344778533c3e9681e9e6ce9ff0", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                // Opening blocks the worker thread, not the UI thread; results are applied only
                // through runOnUiThread below.
                root.open(null);

                // Checked before posting and again on the UI thread, because the activity can
                // finish in between.
                final Activity activity = CtripBaseApplication.getInstance().getCurrentActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ASMUtils.getInterface("68aa85ab5e6bcca154e0af1218912a8d", 1) != null) {
                            ASMUtils.getInterface("68aa85ab5e6bcca154e0af1218912a8d", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        Activity currentActivity = CtripBaseApplication.getInstance().getCurrentActivity();
                        // A newer setData has replaced the root, so this result belongs to a
                        // superseded load and is dropped.
                        if (currentActivity == null || currentActivity.isFinishing() || keyWordRoot != root) {
                            return;
                        }
                        loadingLayout.removeProcess();
                        List<FilterNode> children = keyWordRoot.getChildren(false);
                        adapter.setDateModel(dateViewModel);
                        // 存储filterNodes，外面可调用getAllData()获取
                        filterNodes = filterNonEmptyGroups(children);
                        // The callback fires before the adapter is refreshed, and after
                        // filterNodes is stored, so it can already read getAllData.
                        if (callBack != null) {
                            if (filterNodes.size() > 0) {
                                callBack.sycnSuccess(null);
                            } else {
                                callBack.sycnSuccess(false);
                            }
                        }
                        adapter.updateData(filterNodes, filterType, localCity);
                        adapter.setTopHotels(keyWordRoot.getTopHotels());
                        adapter.notifyDataSetChanged();
                    }
                });

            }
        });
    }

    /**
     * Returns the stored list itself; it is empty before the first background load.
     */
    public List<FilterNode> getAllData() {
        if (ASMUtils.getInterface("e10154791c8bc85b076b81106321d6ad", 6) != null) {
            return (List<FilterNode>) ASMUtils.getInterface("e10154791c8bc85b076b81106321d6ad", 6).accessFunc(6, new Object[0], this);
        }
        return filterNodes;
    }

    /**
     * Null until setData has built a keyword root.
     */
    public ArrayList<LocalTopHotelInfo> getTopHotels() {
        if (ASMUtils.getInterface("e10154791c8bc85b076b81106321d6ad", 7) != null) {
            return (ArrayList<LocalTopHotelInfo>) ASMUtils.getInterface("e10154791c8bc85b076b81106321d6ad", 7).accessFunc(7, new Object[0], this);
        }
        if (keyWordRoot != null) {
            return keyWordRoot.getTopHotels();
        }
        return null;
    }

    public CityListAdapter2 getAdapter() {
        if (ASMUtils.getInterface("e10154791c8bc85b076b81106321d6ad", 8) != null) {
            return (CityListAdapter2) ASMUtils.getInterface("e10154791c8bc85b076b81106321d6ad", 8).accessFunc(8, new Object[0], this);
        }
        return adapter;
    }

    /**
     * 取type为50的分组中前limit条有效数据，转换为城市列表数据
     */
    public List<HotelModelForCityList> getTopHotDest(HotelCity city, int limit) {
        if (ASMUtils.getInterface("e10154791c8bc85b076b81106321d6ad", 9) != null) {
            return (List<HotelModelForCityList>) ASMUtils.getInterface("e10154791c8bc85b076b81106321d6ad", 9).accessFunc(9, new Object[]{city
                    , new Integer(limit)}, this);
        }
        // Only groups kept in filterNodes are read, so the result is empty before the first
        // background load.
        List<HotelModelForCityList> modelList = new ArrayList<>();
        for (FilterNode group : filterNodes) {
            if (!(group instanceof FilterGroup)) continue;
            // Casts the group's data to FilterViewModelData before reading its type.
            if ("50".equals(((FilterViewModelData) group.getData()).realData.data.type)) { //榜单
                List<FilterNode> children = ((FilterGroup) group).getChildren(false);
                // limit counts positions, not accepted items. With limit 3 and children [A, null,
                // C, D], only A and C are returned, and a limit of 0 or less returns none.
                for (int i = 0; i < children.size() && i < limit; i++) {
                    FilterNode node = children.get(i);
                    if (node != null && node.getFilterViewModelRealData() != null && node.getFilterViewModelRealData().data != null && !StringUtil.emptyOrNull(node.getFilterViewModelRealData().data.title)) {
                        HotelModelForCityList cityModel = new HotelModelForCityList();
                        cityModel.isFromPositionLocation = false;
                        // Each entry gets its own clone of the city, so the models do not share
                        // one HotelCity.
                        HotelCityModel hotelCityModel = HotelCityModel.cityModelToHotelCityModel((HotelCity) (new Cloner()).clone(city));
                        // A node whose converted city has no addition info is skipped without an
                        // entry.
                        if (hotelCityModel.hotelAdditionInfoModel != null) {
                            hotelCityModel.hotelAdditionInfoModel.item = node.getFilterViewModelRealData();
                            hotelCityModel.hotelAdditionInfoModel.hasKeywordInfo = true;
                            hotelCityModel.hotelAdditionInfoModel.isLocalHotData = true;
                            cityModel.cityModel = hotelCityModel;
                            modelList.add(cityModel);
                        }
                    }
                }
            }
        }
        return modelList;
    }

    /**
     * 过滤掉空数据
     */
    private List<FilterNode> filterNonEmptyGroups(List<FilterNode> children) {
        if (ASMUtils.getInterface("e10154791c8bc85b076b81106321d6ad", 10) != null) {
            return (List<FilterNode>) ASMUtils.getInterface("e10154791c8bc85b076b81106321d6ad", 10).accessFunc(10, new Object[]{children},
                    this);
        }
        // Example: [group with 2 children, plain node, group with 0 children] becomes [first
        // group]; null or empty input gives an empty list.
        List<FilterNode> nonEmptyGroups = new ArrayList<>();
        if (children != null && !children.isEmpty()) {
            for (FilterNode child : children) {
                if (child instanceof FilterGroup) {
                    FilterGroup filterGroup = (FilterGroup) child;
                    List<FilterNode> groupChildren = filterGroup.getChildren(false);
                    if (groupChildren != null && groupChildren.size() > 0) {
                        nonEmptyGroups.add(filterGroup);
                    }
                }
            }
        }
        return nonEmptyGroups;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (ASMUtils.getInterface("e10154791c8bc85b076b81106321d6ad", 11) != null) {
            ASMUtils.getInterface("e10154791c8bc85b076b81106321d6ad", 11).accessFunc(11, new Object[]{view, new Integer(scrollState)}, this);
            return;
        }
        // Touch scrolling and fling call onScrollIdle; the idle state does not.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_FLING) {
            onScrollIdle();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (ASMUtils.getInterface("e10154791c8bc85b076b81106321d6ad", 12) != null) {
            ASMUtils.getInterface("e10154791c8bc85b076b81106321d6ad", 12).accessFunc(12, new Object[]{view, new Integer(firstVisibleItem),
                    new Integer(visibleItemCount), new Integer(totalItemCount)}, this);
        }
    }

    private void onScrollIdle() {
        if (ASMUtils.getInterface("e10154791c8bc85b076b81106321d6ad", 13) != null) {
            ASMUtils.getInterface("e10154791c8bc85b076b81106321d6ad", 13).accessFunc(13, new Object[0], this);
            return;
        }

    }

    /**
     * Set before setData so the load started there reports to it.
     */
    public void setCallBack(SyncCallBack callBack) {
        if (ASMUtils.getInterface("e10154791c8bc85b076b81106321d6ad", 14) != null) {
            ASMUtils.getInterface("e10154791c8bc85b076b81106321d6ad", 14).accessFunc(14, new Object[]{callBack}, this);
            return;
        }
        this.callBack = callBack;
    }
}
