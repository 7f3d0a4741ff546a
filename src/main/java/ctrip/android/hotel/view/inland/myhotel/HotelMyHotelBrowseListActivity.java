/*
 * Shows the user's hotel browse history in a bottom-refresh list. The list is loaded through
 * MyHotelSender on creation and on retry, with callbacks that drive the loading layout and copy
 * cacheBean.browseHistoryList into browseList, the list the adapter shows. Tapping an item opens
 * hotel detail with request code 220, and a result carrying a true "favopration" extra triggers a
 * reload. A long-press menu deletes an entry through the sender and redraws from the cache without
 * a new request.
 */
package ctrip.android.hotel.view.inland.myhotel;

import ctrip.android.hotel.view.common.tools.HotelUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;
import com.ctrip.android.asyncimageloader.core.listener.PauseOnScrollListener;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.hotel.R;
import ctrip.android.hotel.sender.hotel.HotelDetailSender;
import ctrip.android.hotel.sender.hotel.MyHotelSender;
import ctrip.android.hotel.view.inland.HotelDetailActivity;
import ctrip.android.hotel.view.inland.list2.DisplaySettings;
import ctrip.android.hotel.view.inland.list2.HotelListAdapterFactory;
import ctrip.android.hotel.view.inland.list2.ItemListAdapter;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.hotel.MyHotelCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.BrowseSingleViewModel;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.List;

public class HotelMyHotelBrowseListActivity extends CtripBaseActivityV2 implements View.OnCreateContextMenuListener, View.OnClickListener {

    private CtripBottomRefreshListView listView;
    private ItemListAdapter<BrowseSingleViewModel> adapter;

    /**
     * Shared by the history request, the delete call and the detail jump; refreshList reads its
     * browseHistoryList.
     */
    private MyHotelCacheBean cacheBean = new MyHotelCacheBean();
    /**
     * The adapter's backing list; refreshList always clears and refills it rather than replacing
     * it, so context-menu positions index the rows shown.
     */
    List<BrowseSingleViewModel> browseList = new ArrayList<>();
    CtripLoadingLayout loadingLayout;
    private TextView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "hotel_myhotel";
        setContentView(R.layout.hotel_myhotel_browse_list_fragment);

        initViews();
        initListeners();

        loadBrowseHistory();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 220 is the request code set in openHotelDetail, so only returns from the detail page are
        // handled here.
        if (resultCode == RESULT_OK && requestCode == 220 && data != null) {
            boolean isFavoriteRefresh = data.getBooleanExtra("favopration", false);//如果操作了收藏，刷新我的酒店
            if (isFavoriteRefresh) {
                loadBrowseHistory();
            }
        }
    }

    private void initViews() {
        listView = (CtripBottomRefreshListView) findViewById(R.id.myhotel_browsehistory_list);
        loadingLayout = (CtripLoadingLayout) findViewById(R.id.myhotel_browsehistory_list_loadingview);
        loadingLayout.removeProcess();
        loadingLayout.setRefreashClickListener(this);
        emptyView = (TextView) findViewById(R.id.my_hotel_no_data);
        emptyView.setVisibility(View.GONE);
        listView.setLoadingText(getResources().getString(R.string.hotel_loading));
        listView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                menu.setHeaderTitle(getString(R.string.myhotel_option_choose));
                // Item id 1 is the one onContextItemSelected handles as delete.
                menu.add(0, 1, 0, getString(R.string.myhotel_option_delete)).setIcon(2130837561);
            }
        });
        // Binder for BrowseSingleViewModel is registered before the adapter for that class is
        // created from the factory.
        DisplaySettings.getInstance().register(BrowseSingleViewModel.class, new BrowseHistoryItemBinder());
        adapter = HotelListAdapterFactory.getInstance().createAdapter(BrowseSingleViewModel.class, browseList);
        listView.setAdapter(adapter);
    }

    private void initListeners() {
        listView.setOnItemClickListener(new BrowseHistoryItemClickListener(this));
        listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
    }

    final void openHotelDetail(BrowseSingleViewModel hotelItemViewModel) {
        // Entries with hotelAdditionType 1 are ignored and open nothing.
        if (hotelItemViewModel.hotelAdditionType == 1) {
            return;
        }
        HotelDetailCacheBean searchCacheBean = new HotelDetailCacheBean();
        cacheBean.selectViewModel = hotelItemViewModel;
        // The keyed view data is saved into a fresh detail cache bean, whose hotelID and
        // check-in/out dates then feed the detail request.
        cacheBean.saveViewData("hotel_myhotel_list#hotel_inland_detail#hotel_myhotel_list", searchCacheBean);
        SenderResultModel resultModel = HotelDetailSender.getInstance().sendGetHotelDetail(searchCacheBean, searchCacheBean.hotelBasicInfoModel.hotelID, searchCacheBean.checkInDate, searchCacheBean.checkOutDate);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        // Ties the detail page's result to onActivityResult's check for 220.
        builder.setRequestCode(220);
        builder.setJumpCode(ActivityInfoConfig.getInstance().getActivityCode(HotelDetailActivity.class))
                .setJumpFirst(true).setViewData(searchCacheBean);
        CtripBussinessExchangeModel buniessModel = builder.create();
        CtripServerManager.getTargetNow(buniessModel, null, this);
    }

    final void refreshList() {
        // Reread on each refresh so a changed show-image setting applies to the redrawn rows.
        DisplaySettings.isDisplayHotelPic = HotelUtils.readShowImageSetting();
        browseList.clear();
        browseList.addAll(cacheBean.browseHistoryList);
        // An empty history hides the list and shows the no-data text; otherwise the reverse, and
        // the footer text switches to the no-more-history string.
        if (browseList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            adapter.setData(browseList);
            String loadText = HotelUtils.getStringFromId(R.string.hotel_no_more_browse_history);
            listView.setLoadingText(loadText);
        }
    }

    private void loadBrowseHistory() {
        SenderResultModel resultModel = MyHotelSender.getInstance().sendGetBrowseHistory(cacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        // Stays on this page while loading and lets the user cancel the request.
        builder.setJumpFirst(false).setbIsCancleable(true);
        CtripBussinessExchangeModel buniessModel = builder.create();
        buniessModel.addServerInterface(new BaseServerInterface() {
            @Override
            public void bussinessSuccess(String messageCode, ResponseModel result, boolean isReasonable) {
                loadingLayout.removeProcess();
                refreshList();
            }

            @Override
            public void bussinessStar(SenderResultModel resultModel) {
                loadingLayout.showProcess();
            }

            @Override
            public void bussinessFail(String messageCode, ResponseModel response, boolean isReasonable) {
                loadingLayout.removeProcess();
                // On failure the loading layout shows an error built from the response, with the
                // network-unconnected string passed as the message.
                HotelUtils.setLoadingLayoutError(response, getResources().getString(R.string.hotel_net_unconnect_error_tip), loadingLayout);
            }

            @Override
            public void bussinessCancel(String messageCode, ResponseModel response) {
                loadingLayout.removeProcess();
            }
        });
        CtripServerManager.getTargetNow(buniessModel, null, this);
    }

    private void deleteBrowseItem(BrowseSingleViewModel selectedModel) {
        MyHotelSender.getInstance().deleteBrowseHistoryItem(cacheBean, selectedModel);
        // Rebuilds from cacheBean right after deleting, with no new history request.
        refreshList();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                CtripActionLogUtil.logCode("c_myhotel_history_delete");
                AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
                int position = menuInfo.position;
                // Position comes from the long-pressed row and indexes browseList, which matches
                // the adapter's data because both use the same list.
                BrowseSingleViewModel model = browseList.get(position);
                deleteBrowseItem(model);
                break;
        }
        // Super is called for every item, including the handled delete.
        return super.onContextItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Retry from the loading layout's error state repeats the full history load.
        if (v.getId() == R.id.myhotel_server_tryagin) {
            loadBrowseHistory();
        }
    }

}
