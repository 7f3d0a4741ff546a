/*
 * Shows the user's hotel browse history as a list, loaded through MyHotelSender into a
 * MyHotelCacheBean and drawn with HotelListAdapter. onCreate sets up the views and fires
 * requestBrowseHistory. Its success callback calls refreshBrowseList, which copies
 * cacheBean.browseHistoryList into browseModels, optionally filtered, and gives the matching hotel
 * models to the adapter. Clicking a row opens hotel detail for browseModels at that position, and
 * the context-menu delete removes that entry and rebuilds the list. The retry button and a
 * matching positive result from a launched page both request the history again.
 */
package ctrip.android.hotel.view.UI.myhotel;

import ctrip.android.hotel.contract.R;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.hotel.bus.HotelDetailBusProxy;
import ctrip.android.hotel.common.HotelDetailPageRequest;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.sender.hotel.MyHotelSender;
import ctrip.android.hotel.view.UI.detail.adapter.ViewFactoryManager;
import ctrip.android.hotel.view.UI.list.HotelListUtils;
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.MyHotelCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.BrowseSingleViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.foundation.util.CtripTime;
import ctrip.foundation.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HotelMyHotelBrowseListActivity extends CtripBaseActivity implements View.OnClickListener,
        View.OnCreateContextMenuListener {
    private CtripLoadingLayout loadingLayout;

    private TextView emptyView;

    private CtripBottomRefreshListView browseListView;

    private HotelListAdapter browseAdapter;

    /**
     * Passed to MyHotelSender both to load and to delete entries; refreshBrowseList reads its
     * browseHistoryList to build the visible list.
     */
    private MyHotelCacheBean cacheBean = new MyHotelCacheBean();

    /**
     * Kept in the same order and size as the adapter data, so a click or context-menu position
     * indexes straight into it; it is cleared and refilled on every refreshBrowseList.
     */
    private List<BrowseSingleViewModel> browseModels = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "hotel_myhotel";

        // From API 23 the status bar is colored #F7F7F7 with light mode on, so its icons stay
        // readable on the pale bar; on API 21–22 the gray-title-bar helper is used, and older
        // versions keep the default.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
            CtripStatusBarUtil.setStatusBarColor(this, Color.parseColor("#F7F7F7"));
            CtripStatusBarUtil.setStatusBarLightMode(this,true);
        } else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            CtripStatusBarUtil.setStatusBarForGrayTitleBar(this);
        }

        // The layout must be inflated before initViews looks up its children, and the views must
        // exist before requestBrowseHistory, whose callbacks touch loadingLayout and the list.
        setContentView(R.layout.activity_browse_history);
        initViews();
        initListeners();
        requestBrowseHistory();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request code 220, with data whose "favopration" extra is true,
        // triggers a reload; null data or any other result leaves the list as it is.
        if(resultCode == RESULT_OK){
            if(requestCode == 220 && data != null){
                boolean operationSuccess = data.getBooleanExtra("favopration", false);
                if(operationSuccess)
                    requestBrowseHistory();
            }
        }
    }

    private void initViews() {
        browseListView = (CtripBottomRefreshListView) findViewById(R.id.list_history);
        loadingLayout = (CtripLoadingLayout) findViewById(R.id.hotel_loadinglayout);
        // Starts with the progress hidden and the empty text gone; the request callbacks and
        // refreshBrowseList switch them on later.
        loadingLayout.removeProcess();
        // The activity itself receives the layout's retry clicks, and onClick turns them into
        // requestBrowseHistory.
        loadingLayout.setRefreashClickListener(this);
        emptyView = (TextView) findViewById(R.id.tv_empty);
        emptyView.setVisibility(View.GONE);

        // set loading text
        String loadingText = getResources().getString(R.string.loading_text);
        browseListView.setLoadingText(loadingText);

        // context menu
        browseListView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v,
                                            ContextMenu.ContextMenuInfo menuInfo) {
                menu.setHeaderTitle(getString(R.string.hotel_context_menu_header_title_browse_history));
                // Item id 1 is the id that onContextItemSelected matches to delete the
                // long-pressed row.
                menu.add(0, 1, 0,
                        getString(R.string.hotel_favorite_item_delete_title)).setIcon(R.drawable.control_delete);

            }
        });

        // initialize adapter
        browseAdapter = new HotelListAdapter(this);
        // 设置新价格显示样式
        browseAdapter.setIsShowNewPriceDisplayStyle(HotelUtils.isNewPriceDisplayStyleForHotelList(false));
        browseListView.setAdapter(browseAdapter);
    }

    private void initListeners(){
        browseListView.setOnItemClickListener(new ItemClickHandler());
    }

    private class ItemClickHandler implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
            HotelActionLogUtil.logCode("c_myhotel_history_item");
            // The position is used unchanged as an index into browseModels, which relies on the
            // adapter data being built in the same order.
            BrowseSingleViewModel model = browseModels.get(position);
            openHotelDetail(model);
        }
    }

    private void openHotelDetail(BrowseSingleViewModel model){
        // Entries whose hotelAdditionType is 1 are skipped, so clicking them does nothing.
        if (model.hotelAdditionType != 1) {
            int hotelID = model.hotelInfoViewModel.hotelBasicInfo.hotelID;
            HotelDetailPageRequest hotelDetailPageRequest = new HotelDetailPageRequest();
            hotelDetailPageRequest.hotelId = hotelID;
            hotelDetailPageRequest.hotel = model.hotelInfoViewModel;
            hotelDetailPageRequest.isOnPeacockVersion = true;
            hotelDetailPageRequest.startPriceRoomInfo = HotelListUtils.getStartPriceRoomInfo(model.hotelInfoViewModel);
            hotelDetailPageRequest.minPriceRoomTraceInfo = model.hotelInfoViewModel.minPriceRoomTraceInfo;
            hotelDetailPageRequest.minPriceRoomTraceInfo2 = model.hotelInfoViewModel.minPriceRoomTraceInfo2;
            hotelDetailPageRequest.isFromList = false;
            hotelDetailPageRequest.landmark = "";
            hotelDetailPageRequest.positionRemark = "";
            hotelDetailPageRequest.isSetLocation = false;
            hotelDetailPageRequest.isEmptySearch = true;

            //设置默认日期
            Calendar checkInDate = CtripTime.getCurrentCalendar();
            // The default stay is one night: check-in is the current calendar day and check-out is
            // one day later, both formatted with the same DateUtil pattern.
            String checkInString = DateUtil.getCalendarStrBySimpleDateFormat(checkInDate, 6);
            String checkOutString = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(checkInDate,
                    Calendar.DATE, 1), 6);
            hotelDetailPageRequest.checkInDate = checkInString;
            hotelDetailPageRequest.checkOutDate = checkOutString;
            hotelDetailPageRequest.activityComeFrom = this.getClass().getSimpleName();
            hotelDetailPageRequest.hotelCityId = model.hotelInfoViewModel.hotelBasicInfo.cityID;
            hotelDetailPageRequest.hotelAddInfoViewModel = model.hotelInfoViewModel.hotelAddInfo;
            hotelDetailPageRequest.hotelDataType = model.hotelInfoViewModel.hotelBasicInfo.hotelDataType;
            hotelDetailPageRequest.quantity = 1;
            hotelDetailPageRequest.hotelPosition = -600;
            HotelDetailBusProxy.startHotelDetailActivity(this,null,hotelDetailPageRequest,-1);
        }
    }
    private void refreshBrowseList() {
        // The image setting is read again, so rows the adapter builds follow the current
        // show-image preference.
        ViewFactoryManager.mShowImage = HotelUtils.readShowImageSetting();
        browseModels.clear();

        Intent intent = getIntent();
        boolean showOverSeas = false;
        // With no intent, showOverSeas stays false and the whole history is shown.
        if(intent != null)
            showOverSeas = intent.getBooleanExtra("onlyShowOverseasHotels", false);

        browseModels.clear();
        // With the flag set, entries whose hotelDataType is 1 are dropped; for example, types 1,
        // 2, 1 leave only the second entry, and row positions follow the filtered list.
        if(showOverSeas){
            List<BrowseSingleViewModel> result = new ArrayList<>();
            for (BrowseSingleViewModel model: cacheBean.browseHistoryList){
                if(model.hotelDataType != 1) result.add(model);
            }
            browseModels.addAll(result);
        }else{
            browseModels.addAll(cacheBean.browseHistoryList);
        }

        // An empty result, including one where every entry was filtered out, shows the empty text
        // and hides the list.
        if (browseModels.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            browseListView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            browseListView.setVisibility(View.VISIBLE);
            int size = browseModels.size();
            List<WiseHotelInfoViewModel> hotelModelList = new ArrayList<WiseHotelInfoViewModel>(size);
            for (BrowseSingleViewModel singleModel : browseModels) {
                WiseHotelInfoViewModel infoModel = singleModel.hotelInfoViewModel;
                // The distance remark is cleared on the shared model object, not a copy, so the
                // row shows no distance and the cleared value stays in cacheBean's entry as well.
                infoModel.hotelAddInfo.distanceRemark="";
                hotelModelList.add(infoModel);
            }

            browseAdapter.setData(hotelModelList);
            // set loading text
            String loadingText = HotelUtils.getStringFromId(R.string.hotel_loading_text);
            // Once data exists, the list's loading text switches from the R.string.loading_text
            // set in initViews to hotel_loading_text.
            browseListView.setLoadingText(loadingText);
        }
    }

    private void requestBrowseHistory() {
        // The sender is handed cacheBean, and the success callback then reads the history from
        // that same bean rather than from responseModel.
        SenderResultModel senderModel = MyHotelSender.getInstance().sendGetBrowseHistory(cacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                senderModel);
        builder.setJumpFirst(false).setbIsCancleable(true);
        CtripBussinessExchangeModel exchangeModel = builder.create();

        // Every outcome hides the progress that bussinessStar shows. Failure also puts the loading
        // layout into its error state, passing the no-network text.
        exchangeModel.addServerInterface(new BaseServerInterface() {
            @Override
            public void bussinessSuccess(String key, ResponseModel responseModel, boolean fromCache) {
                loadingLayout.removeProcess();
                refreshBrowseList();
            }

            @Override
            public void bussinessStar(SenderResultModel resultModel) {
                loadingLayout.showProcess();
            }

            @Override
            public void bussinessFail(String key, ResponseModel responseModel, boolean fromCache) {
                loadingLayout.removeProcess();
                HotelUtils.setLoadingLayoutError(responseModel,getResources().getString(R.string.hotel_no_network),loadingLayout);
            }

            @Override
            public void bussinessCancel(String key, ResponseModel responseModel) {
                loadingLayout.removeProcess();
            }
        });
        CtripServerManager.getTargetNow(exchangeModel, null, this);
    }

    private void removeBrowseItem(BrowseSingleViewModel model){
        // After the sender deletes the entry on cacheBean, the list is rebuilt from cacheBean at
        // once, without calling requestBrowseHistory.
        MyHotelSender.getInstance().deleteBrowseHistoryItem(cacheBean, model);
        refreshBrowseList();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1: {
                // delete
            	HotelActionLogUtil.logCode("c_myhotel_history_delete");
                // The long-pressed row's position comes from AdapterContextMenuInfo and indexes
                // browseModels, which mirrors the adapter order.
                int index = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
                BrowseSingleViewModel model = browseModels.get(index);
                removeBrowseItem(model);
                break;
            }
            default:
                break;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // A retry click sends the full history request again.
            case R.id.btn_retry: {
                requestBrowseHistory();
                break;
            }

            default:
                break;
        }
    }
}
