/*
 * Shows a sectioned, pinned-header list of hotels held in a HotelListCacheBean taken from the
 * session. It requests the first page once the activity is created and further pages when the
 * list's load-more listener fires. Both requests report to the same server callback object. Its
 * start callback shows the loading overlay only when the triggering call asked for it, success
 * re-reads cacheBean.hotelList into the adapter and updates the footer, and failure puts an error
 * on the loading layout, whose refresh click re-runs the first search. Tapping a hotel stores it
 * in the cache bean and sends a detail request, and the back button pops the fragment.
 */
package ctrip.android.hotel.view.UI.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.hotel.R;
import ctrip.android.hotel.model.model.CurrentPosotionEntityModel;
import ctrip.android.hotel.sender.hotel.HotelListSender;
import ctrip.android.hotel.view.UI.detail.adapter.ViewFactoryManager;
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter;
import ctrip.android.hotel.view.UI.list.adapter.HotelSectionedListAdapter;
import ctrip.android.hotel.view.common.tools.HotelBusinessUtils;
import ctrip.android.hotel.view.common.tools.HotelPerformanceStatisticsHelper;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListView;
import ctrip.android.hotel.view.common.widget.pinnedHeader.SectionedListAdapter;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.location.CTCountryType;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.citylist.CityModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

/**
 * 酒店高星低价正中间列表页面
 */
public class HotelHighStarLowPriceListFragment extends CtripServiceFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private final String tag = HotelHighStarLowPriceListFragment.class.getSimpleName();
    private View backButton;
    private TextView titleView;
    private PinnedHeaderListView hotelListView;
    private CtripLoadingLayout loadingLayout;
    /**
     * Written by searchHotels and loadMoreHotels just before each request is sent, and read in the
     * start callback. The first search and the refresh click pass true; load-more passes false, so
     * paging does not cover the list with the overlay.
     */
    private boolean isShowProcess;
    private HotelSectionedListAdapter sectionedAdapter;
    private SectionedListAdapter.AdapterInfo adapterInfo;
    private HotelListAdapter hotelListAdapter;
    /**
     * Shared through the session rather than owned here; the list requests, the title and the
     * detail request all read and write this same object.
     */
    private HotelListCacheBean cacheBean;

    public static HotelHighStarLowPriceListFragment newInstance(Bundle bundle){
        HotelHighStarLowPriceListFragment fragment=new HotelHighStarLowPriceListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cache bean must exist before onViewCreated builds adapters and the title, and before
        // onActivityCreated sends the first request.
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.hotel_list_high_star_low_price_fragment_layout,container,false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound first because the adapter, title and listener steps that follow all
        // dereference the list view, title view and back button.
        bindViews(view);
        initAdapters();
        bindAdapter();
        setTitle();
        bindListeners();
    }

    private void setTitle(){
        String mainTitle = cacheBean.highStarLowPriceMainTitle;
        // Falls back to the resource title when the cache bean has no main title, whether it is
        // null or empty.
        mainTitle = StringUtil.emptyOrNull(mainTitle) ? getResources().getString(R.string.hotel_title_high_star_low_price)
                : mainTitle;
        titleView.setText(mainTitle);
    }

    private void bindAdapter() {
        hotelListView.setAdapter(sectionedAdapter);
        sectionedAdapter.notifyDataSetChanged();
    }

    private void bindListeners() {
        hotelListView.setOnLoadMoreListener(loadMoreListener);

        backButton.setOnClickListener(this);

        hotelListView.setOnItemClickListener(this);
    }

    //加载更多监听
    private CtripBottomRefreshListView.OnLoadMoreListener loadMoreListener =
            new CtripBottomRefreshListView.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            loadMoreHotels(false);
        }
    };

    // 点击界面刷新监听
    private View.OnClickListener refreshClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            searchHotels(true);
        }
    };

    /**
     * One callback object serves both the first search and load-more, so every reply refreshes the
     * whole list from cacheBean.
     */
    private BaseServerInterface serverInterface = new BaseServerInterfaceAdapter(getActivity()) {
        @Override
        public void bussinessStar(SenderResultModel resultModel) {
            super.bussinessStar(resultModel);
            // 显示加载效果
            if (isShowProcess) {
                // Reads the flag set by the call that started this request; load-more leaves it
                // false, so no overlay appears while paging.
                loadingLayout.showProcess();
            }
        }

        @Override
        public void bussinessSuccess(String token, ResponseModel responseModel, boolean isLastRequest) {
            super.bussinessSuccess(token, responseModel, isLastRequest);
            loadingLayout.removeProcess();
            // The request was sent with cacheBean, and the refresh reads cacheBean.hotelList
            // rather than anything from responseModel.
            refreshHotelList();
        }

        @Override
        public void bussinessCancel(String token, ResponseModel responseModel) {
            super.bussinessCancel(token, responseModel);
            loadingLayout.removeProcess();
        }

        @Override
        public void bussinessFail(String token, ResponseModel responseModel, boolean isLastRequest) {
            super.bussinessFail(token, responseModel, isLastRequest);
            loadingLayout.removeProcess();
            // Puts the loading layout into its error state with the no-network text; its refresh
            // click, set in bindViews, calls searchHotels(true) again.
            HotelUtils.setLoadingLayoutError(responseModel,getResources().getString(R.string.hotel_net_unconnect_error_tip),
                    loadingLayout);
        }
    };

    private void bindViews(View view) {
        loadingLayout = (CtripLoadingLayout) view.findViewById(R.id.mCtripLoadingLayout);
        hotelListView = (PinnedHeaderListView) view.findViewById(R.id.bottom_refresh_list);
        backButton = view.findViewById(R.id.btn_back);
        titleView = (TextView) view.findViewById(R.id.text_title);

        // loading view 事件监听
        loadingLayout.setRefreashClickListener(refreshClickListener);
        // Keeps the overlay hidden until a request's start callback shows it.
        loadingLayout.removeProcess();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sends the first search here, after the views and adapters from onViewCreated exist, with
        // the loading overlay shown.
        searchHotels(true);
    }

    @Override
    public void onClick(View v) {
        // Ignores taps that come too soon after the previous one, so a double tap cannot pop the
        // back stack twice.
        if ( CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if(v.getId()==R.id.btn_back){
            FragmentManager fm=getFragmentManager();
            if(fm!=null){
                // Pops synchronously, and only when the fragment is still attached to a manager.
                fm.popBackStackImmediate();
            }
        }
    }

    private void initData() {
        cacheBean =(HotelListCacheBean) Session.getSessionInstance().getAttribute("HotelListCacheBean");
        if(cacheBean==null){
            // With no bean in the session, an empty bean is used so the later reads of cacheBean
            // do not fail on null.
            cacheBean=new HotelListCacheBean();
        }
        // Stores the image-display setting in a static field, which affects every list that uses
        // that factory, not only this one.
        ViewFactoryManager.mShowImage = HotelUtils.readShowImageSetting();
    }

    private void initAdapters() {
        sectionedAdapter = new HotelSectionedListAdapter();

        hotelListAdapter = new HotelListAdapter(getActivity());
        // The hotel adapter is the only section of the sectioned adapter, so list positions map
        // straight onto cacheBean.hotelList.
        hotelListAdapter.setData(cacheBean.hotelList);
        adapterInfo = new SectionedListAdapter.AdapterInfo.Builder()
                .setAdapter(hotelListAdapter)
                .create();
        sectionedAdapter.addAdapterInfo(adapterInfo);
    }
    //刷新列表view
    private void refreshHotelList() {
        // Re-sets the list because a reply may have replaced or extended cacheBean.hotelList.
        hotelListAdapter.setData(cacheBean.hotelList);
        sectionedAdapter.notifyDataSetChanged();

        // The footer may have been hidden by an earlier empty result, so it is shown again before
        // the footer state is chosen.
        if(!hotelListView.hasDefaultFooter()){
            hotelListView.showDefaultFooterView();
        }

        // 设置加载更多footer
        if (cacheBean.hasMoreHotel) {
            // More hotels remain: the whole-city view is hidden and the load-more footer is reset
            // so scrolling to the end can trigger the next page.
            hotelListView.setWholeCityView(View.GONE, "");
            // 设置文本信息
            hotelListView.onLoadMoreComplete();
            hotelListView.resetAll();
        } else {
            // 酒店数量列表为空， 显示 无任何酒店信息
            if (cacheBean.hotelList.isEmpty()) {
                // No hotels at all: the footer and prompt are hidden instead of showing a "no more
                // results" line under an empty list.
                hotelListView.setPromptText("");
                hotelListView.hideDefaultFooterView();
                hotelListView.setWholeCityView(View.GONE, "");
            }else{
                // Hotels are shown and none remain: the footer shows the no-more-results text and
                // stops load-more.
                hotelListView.setPromptText(HotelUtils.getStringFromId(R.string.hotel_no_more_results_string));
                hotelListView.onAllLoaded();
            }
        }

        if(cacheBean.hotelList.isEmpty()){
            // Removes dividers when the list is empty and uses a 1-pixel divider otherwise.
            hotelListView.setDividerHeight(0);
        }else{
            hotelListView.setDividerHeight(1);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        // Only items that are WiseHotelInfoViewModel open a detail; any other item the sectioned
        // adapter returns for a position is ignored.
        Object o = sectionedAdapter.getItem(position);
        if (o instanceof WiseHotelInfoViewModel) {
            WiseHotelInfoViewModel hotel = (WiseHotelInfoViewModel) o;
            openHotelDetail(hotel);

        }
    }

    //打开详情,先搜索
    private void openHotelDetail(WiseHotelInfoViewModel selectHotelViewModel) {
        CtripActionLogUtil.logCode("c_hotel_high_star_low_price_all_detail");
        HotelPerformanceStatisticsHelper.getInstance("o_hotel_list_to_detail").addEvent("click");
        // Stored before the request is sent, so the detail flow can read the chosen hotel from the
        // shared bean.
        cacheBean.selectHotelViewModel = selectHotelViewModel;

        HotelBusinessUtils.sendHotelDetailService((CtripBaseActivityV2)getActivity(), cacheBean, false,
                selectHotelViewModel.hotelBasicInfo.hotelID,cacheBean.checkInDate,
                cacheBean.checkOutDate,0, cacheBean.isTodayBeforeDawn, false,false);

    }


    //正常搜索
    private void searchHotels(boolean isShowProcess) {
        // For example, a city whose countryEnum is Global sends OVERSEA, while a null city sends
        // UNKNOWN.
        CTCountryType type = getCountryType(cacheBean.cityModel);
        // Replaces any position model left in the shared bean by an earlier search before the new
        // request is built.
        cacheBean.currentPositionModel = new CurrentPosotionEntityModel();

        SenderResultModel resultModel = HotelListSender.getInstance().sendGetHotelList(cacheBean, cacheBean.cityModel, cacheBean.latitude,
                cacheBean.longitude, cacheBean.filterRoot, cacheBean.sortType, cacheBean.checkInDate, cacheBean.checkOutDate,
                cacheBean.isTodayBeforeDawn, 1, type, null);

        // Cancels this fragment's other pending requests, keyed by the same string, while keeping
        // the one just created.
        cancelOtherSession("$HotelHighStarLowPriceListFragment", resultModel.getToken());

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.
                BussinessSendModelBuilder(resultModel);
        builder.setJumpFirst(false).setbIsCancleable(true).setbShowProcess(false).setbShowCover(false);
        //创建业务类
        CtripBussinessExchangeModel bussinessModel = builder.create();
        // Set before getTargetNow so the start callback sees this call's value.
        this.isShowProcess = isShowProcess;
        //添加服务监听类
        builder.addServerInterface(serverInterface);
        // 数据请求
        CtripServerManager.getTargetNow(bussinessModel, this,(CtripBaseActivityV2)getActivity());
    }

    // 加载更多
    private void loadMoreHotels(boolean isShowProcess) {
        // Builds the next-page request from the state already in cacheBean, so it needs a
        // completed first search.
        SenderResultModel resultModel = HotelListSender.getInstance().sendSearchMoreHotelList(cacheBean);

        cancelOtherSession("$HotelHighStarLowPriceListFragment", resultModel.getToken());

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.
                BussinessSendModelBuilder(resultModel);
        builder.setJumpFirst(false).setbIsCancleable(true).setbShowProcess(false).setbShowCover(false);
        //创建业务类
        CtripBussinessExchangeModel bussinessModel = builder.create();
        // Always false when called from the load-more listener, so paging shows no overlay.
        this.isShowProcess = isShowProcess;
        //添加服务监听类
        builder.addServerInterface(serverInterface);
        // 数据请求
        CtripServerManager.getTargetNow(bussinessModel, this,(CtripBaseActivityV2)getActivity());
    }

    /**
     * Maps a null city to UNKNOWN, a Global city to OVERSEA and any other countryEnum to Domestic.
     */
    private CTCountryType getCountryType(CityModel city) {
        CTCountryType countryType = CTCountryType.UNKNOWN;
        if (city != null) {
            countryType = city.countryEnum == CityModel.CountryEnum.Global ? CTCountryType.OVERSEA : CTCountryType.Domestic;
        }
        return countryType;
    }

}
