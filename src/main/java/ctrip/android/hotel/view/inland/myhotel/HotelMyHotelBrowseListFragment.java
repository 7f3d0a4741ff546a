/*
 * Shows the user's hotel browse history in a sectioned list and lets them reload it, delete an
 * entry or open a hotel's detail page. onCreate reads the shared MyHotelCacheBean from the
 * arguments and builds the adapter chain, and onCreateView binds the views and starts the first
 * load. Every request goes through CtripServerManager.getTargetNow with a BaseServerInterface
 * callback. On success that callback calls updateBrowseList, which copies
 * cacheBean.browseHistoryList into browseList and redraws. browseList is the list both the item
 * adapter and the context menu work from.
 */
package ctrip.android.hotel.view.inland.myhotel;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;
import com.ctrip.android.asyncimageloader.core.listener.PauseOnScrollListener;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.hotel.R;
import ctrip.android.hotel.sender.hotel.HotelDetailSender;
import ctrip.android.hotel.sender.hotel.MyHotelSender;
import ctrip.android.hotel.view.common.widget.DetailSectionHolder;
import ctrip.android.hotel.view.common.widget.DetailSectionItem;
import ctrip.android.hotel.view.common.widget.HeaderItemBuilder;
import ctrip.android.hotel.view.inland.HotelDetailActivity;
import ctrip.android.hotel.view.inland.list2.DisplaySettings;
import ctrip.android.hotel.view.inland.list2.HotelListAdapterFactory;
import ctrip.android.hotel.view.inland.list2.ItemListAdapter;
import ctrip.android.hotel.view.inland.list2.SectionAdapter;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.hotel.MyHotelCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.BrowseSingleViewModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the retry-click listener for the loading layout and as the callback for dialogs.
 * Those dialog callbacks only act when the dialog's tag equals the tag field.
 */
public class HotelMyHotelBrowseListFragment extends CtripServiceFragment implements View.OnClickListener, View.OnCreateContextMenuListener,
                CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack {

    /**
     * Shows progress during list loads and carries the load-failure error with its retry button.
     */
    CtripLoadingLayout loadingLayout;
    private Context context;
    private CtripBottomRefreshListView listView;
    /**
     * Item adapter built by HotelListAdapterFactory over browseList; it is wrapped as the only
     * section of listAdapter, which is what the ListView actually uses.
     */
    private BaseAdapter browseAdapter;
    private TextView hintText;
    private MyHotelCacheBean cacheBean;
    /**
     * Cleared and refilled in place rather than replaced, so the adapter built over it keeps
     * pointing at the live data.
     */
    List<BrowseSingleViewModel> browseList = new ArrayList<BrowseSingleViewModel>();
    /**
     * Matched against the tag passed to the dialog button callbacks; only dialogs shown with this
     * tag finish the activity.
     */
    private String tag = "HotelMyHotelBrowseListFragment";

    private DetailSectionHolder listConfig;

    /**
     * Created in initData before setUpAdapter runs, because setUpAdapter adds its section to it.
     */
    private SectionAdapter listAdapter;

    /**
     * The bundle must hold a CtripPageExchangeModel parcelable under "myhotel", since initData
     * reads it unconditionally.
     */
    public static HotelMyHotelBrowseListFragment newInstance(Bundle bundle) {
        HotelMyHotelBrowseListFragment fragment = new HotelMyHotelBrowseListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Registers the binder for BrowseSingleViewModel rows before asking the factory for an
     * adapter, so the adapter can find a binder for that class. The section's header is hidden, so
     * the list shows only rows.
     */
    private void setUpAdapter() {
        DisplaySettings.getInstance().register(BrowseSingleViewModel.class, new BrowseHistoryItemBinder());
        browseAdapter = HotelListAdapterFactory.getInstance().createAdapter(BrowseSingleViewModel.class, browseList);

        listConfig = new HeaderItemBuilder().setHeaderVisible(false).setAdapter(browseAdapter).setShown(true)
                        .setSectionItem(new DetailSectionItem("")).build();
        // Until bindViews sets listAdapter on the ListView, this notify has no visible effect.
        listAdapter.addSection(listConfig);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "hotel_myhotel";
        // Runs before onCreateView, so cacheBean and listAdapter exist by the time views are bound
        // and the first load starts.
        initData();
    }

    private void initData() {
        // Throws if the fragment has no arguments or lacks the "myhotel" entry. A missing or null
        // view-data object falls back to a fresh MyHotelCacheBean.
        CtripPageExchangeModel pageExchangeModel = getArguments().getParcelable("myhotel");
        if (pageExchangeModel.getViewData() != null)
            cacheBean = (MyHotelCacheBean) pageExchangeModel.getViewData();
        if (cacheBean == null)
            cacheBean = new MyHotelCacheBean();
        listAdapter = new SectionAdapter();
        setUpAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the application context and no parent, so the root takes no layout params
        // from the container.
        context = CtripBaseApplication.getInstance();
        View root = LayoutInflater.from(context).inflate(R.layout.hotel_myhotel_browse_list_fragment, null);

        // Views must be bound before listeners are attached and before the load starts, because
        // both use listView and loadingLayout.
        bindViews(root);
        bindListeners();

        // Issues a network request each time the view is created, for example after returning from
        // the back stack.
        loadBrowseHistory();

        return root;
    }

    private void bindListeners() {
        listView.setOnItemClickListener(new BrowseHistoryItemClickListener(this));

        // Lets image loading pause while the list scrolls.
        listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
    }

    private void bindViews(View root) {
        listView = (CtripBottomRefreshListView) root.findViewById(R.id.myhotel_browsehistory_list);
        loadingLayout = (CtripLoadingLayout) root.findViewById(R.id.browsehistory_loading_process);
        // The progress indicator starts hidden; the load's start callback shows it.
        loadingLayout.removeProcess();
        // Clicks inside the loading layout reach onClick, which refreshes only for the retry
        // button id.
        loadingLayout.setRefreashClickListener(this);
        hintText = (TextView) root.findViewById(R.id.id_hint_text);
        hintText.setVisibility(View.GONE);
        listView.setLoadingText(getResources().getString(R.string.hotel_loading));
        listView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                menu.setHeaderTitle(getActivity().getResources().getString(R.string.myhotel_option_choose));
                // Item id 1 is the value onContextItemSelected switches on for deletion, so the
                // two must stay equal.
                menu.add(0, 1, 0, getActivity().getResources().getString(R.string.myhotel_option_delete))
                                .setIcon(R.drawable.icon_trash);
            }
        });
        listView.setAdapter(listAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Redraws already-loaded rows when the fragment becomes visible again, for example after
        // coming back from the detail page; an empty list is left alone.
        if (browseAdapter != null && !browseList.isEmpty()) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Entries whose hotelAdditionType is 1 are ignored. The chosen row is stored on the shared
     * cacheBean, and a new detail bean is saved under the key string before the detail request is
     * built from it.
     */
    final void openHotelDetail(BrowseSingleViewModel viewModel) {
        if (viewModel.hotelAdditionType != 1) {

            HotelDetailCacheBean bean = new HotelDetailCacheBean();
            cacheBean.selectViewModel = viewModel;

            cacheBean.saveViewData("hotel_myhotel_list#hotel_inland_detail#hotel_myhotel_list", bean);
            SenderResultModel result = HotelDetailSender.getInstance().sendGetHotelDetail(bean, bean.hotelBasicInfoModel.hotelID, bean.checkInDate, bean.checkOutDate);

            CtripBussinessExchangeModel.BussinessSendModelBuilder sendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                            result);
            // Uses request code 220 and jumps to the activity registered for HotelDetailActivity.
            // Unlike the list loads, it sets jumpFirst to true.
            sendModelBuilder.setRequestCode(220);
            sendModelBuilder.setJumpCode(ActivityInfoConfig.getInstance().getActivityCode(HotelDetailActivity.class))
                            .setJumpFirst(true).setViewData(bean);

            CtripServerManager.getTargetNow(sendModelBuilder.create(), this, (CtripBaseActivityV2) getActivity());
        }
    }

    /**
     * Called from every success callback to rebuild the visible list from
     * cacheBean.browseHistoryList, which the senders are given and which this method reads.
     */
    final void updateBrowseList() {

        // This local string shadows the hintText TextView field, so the field is reached through
        // this.hintText below.
        String hintText = HotelUtils.getStringFromId(R.string.hotel_no_more_browse_history);
        // Refreshes the image display flag before redrawing so row binders pick up the current
        // setting.
        DisplaySettings.isDisplayHotelPic = HotelUtils.readShowImageSetting();
        browseList.clear();
        browseList.addAll(cacheBean.browseHistoryList);
        ((ItemListAdapter<BrowseSingleViewModel>) browseAdapter).setData(browseList);
        listAdapter.notifyDataSetChanged();
        // The empty-state hint shows only when no entries remain; for example, 0 entries makes it
        // VISIBLE and 3 makes it GONE.
        this.hintText.setVisibility(browseList.size() > 0 ? View.GONE : View.VISIBLE);
        // When the cache reports no more items, the footer loading text becomes the "no more
        // history" message instead of the loading text.
        if (!cacheBean.hasMoreFav) {
            listView.setLoadingText(hintText);
        }

        // Checked after the footer text, so an empty list blanks both prompt and loading text even
        // when hasMoreFav is false.
        if (browseList.isEmpty()) {
            listView.setPromptText("");
            listView.setLoadingText("");
        }

    }

    /**
     * Initial load. It differs from refreshBrowseHistory and reloadBrowseHistory only in the
     * sender call; all three use the same non-jumping, cancelable request and the same four
     * callbacks.
     */
    private void loadBrowseHistory() {
        SenderResultModel result = MyHotelSender.getInstance().sendGetMyHotelData(cacheBean,
                        MyHotelSender.MyHotelTabEnum.browseHistoryType);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                        result);
        builder.setJumpFirst(false).setbIsCancleable(true);

        CtripBussinessExchangeModel exchangeModel = builder.create();
        exchangeModel.addServerInterface(new BaseServerInterface() {
            @Override
            public void bussinessSuccess(String tag, ResponseModel resp, boolean isCacheResponse) {
                loadingLayout.removeProcess();
                updateBrowseList();
            }

            @Override
            public void bussinessStar(SenderResultModel createResponseModel) {
                // Progress appears only once the request actually starts. Success, failure and
                // cancel each hide it again.
                loadingLayout.showProcess();
            }

            @Override
            public void bussinessFail(String tag, ResponseModel resp, boolean isCacheResponse) {
                loadingLayout.removeProcess();
                // On failure the error is drawn into loadingLayout with the network-error tip,
                // which exposes its retry button and routes back through onClick.
                HotelUtils.setLoadingLayoutError(resp, getResources().getString(R.string.hotel_net_unconnect_error_tip),
                                loadingLayout);
            }

            @Override
            public void bussinessCancel(String tag, ResponseModel resp) {
                loadingLayout.removeProcess();
            }
        });
        CtripServerManager.getTargetNow(exchangeModel, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Triggered by the loading layout's retry button. It asks the sender to refresh the list held
     * in cacheBean.
     */
    public void refreshBrowseHistory() {
        SenderResultModel result = MyHotelSender.getInstance().sendRefreshBrowseHistoryList(cacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                        result);
        builder.setJumpFirst(false).setbIsCancleable(true);
        CtripBussinessExchangeModel exchangeModel = builder.create();
        exchangeModel.addServerInterface(new BaseServerInterface() {
            @Override
            public void bussinessSuccess(String tag, ResponseModel resp, boolean isCacheResponse) {
                loadingLayout.removeProcess();
                updateBrowseList();
            }

            @Override
            public void bussinessStar(SenderResultModel createResponseModel) {
                loadingLayout.showProcess();
            }

            @Override
            public void bussinessFail(String tag, ResponseModel resp, boolean isCacheResponse) {
                loadingLayout.removeProcess();
                HotelUtils.setLoadingLayoutError(resp, getResources().getString(R.string.hotel_net_unconnect_error_tip),
                                loadingLayout);
            }

            @Override
            public void bussinessCancel(String tag, ResponseModel resp) {
                loadingLayout.removeProcess();
            }
        });
        CtripServerManager.getTargetNow(exchangeModel, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Public entry point that reloads the history through a separate sender call. It updates the
     * screen through the same callbacks.
     */
    public void reloadBrowseHistory() {
        SenderResultModel result = MyHotelSender.getInstance().sendReloadBrowseHistoryList(cacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                        result);
        builder.setJumpFirst(false).setbIsCancleable(true);
        CtripBussinessExchangeModel exchangeModel = builder.create();
        exchangeModel.addServerInterface(new BaseServerInterface() {
            @Override
            public void bussinessSuccess(String tag, ResponseModel resp, boolean isCacheResponse) {
                loadingLayout.removeProcess();
                updateBrowseList();
            }

            @Override
            public void bussinessStar(SenderResultModel createResponseModel) {
                loadingLayout.showProcess();
            }

            @Override
            public void bussinessFail(String tag, ResponseModel resp, boolean isCacheResponse) {
                loadingLayout.removeProcess();
                HotelUtils.setLoadingLayoutError(resp, getResources().getString(R.string.hotel_net_unconnect_error_tip),
                                loadingLayout);
            }

            @Override
            public void bussinessCancel(String tag, ResponseModel resp) {
                loadingLayout.removeProcess();
            }
        });
        CtripServerManager.getTargetNow(exchangeModel, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Deletes one entry without visible progress: removeProcess runs before sending and again on
     * start, and the builder disables the built-in process and cover.
     */
    private void deleteBrowseHistory(BrowseSingleViewModel viewModel) {
        loadingLayout.removeProcess();

        SenderResultModel result = MyHotelSender.getInstance().sendDeleteMyHotelData(cacheBean,
                        MyHotelSender.MyHotelTabEnum.browseHistoryType, viewModel);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                        result);
        // Shows the framework's error info and sets bGoBack; the processText is empty.
        builder.setbIsCancleable(true).setbIsShowErrorInfo(true).setJumpFirst(false).setProcessText("")
                        .setbShowProcess(false).setbShowCover(false).setbGoBack(true);
        CtripBussinessExchangeModel exchangeModel = builder.create();
        exchangeModel.addServerInterface(new BaseServerInterface() {
            @Override
            public void bussinessSuccess(String tag, ResponseModel resp, boolean isCacheResponse) {
                loadingLayout.removeProcess();
                // Redraws from cacheBean.browseHistoryList, so the row disappears only if that
                // list no longer holds the deleted entry.
                updateBrowseList();
            }

            @Override
            public void bussinessStar(SenderResultModel createResponseModel) {
                loadingLayout.removeProcess();
            }

            @Override
            public void bussinessFail(String tag, ResponseModel resp, boolean isCacheResponse) {
                loadingLayout.removeProcess();
                // Passes null rather than loadingLayout, so a failed delete does not turn the list
                // area into the error and retry state.
                HotelUtils.setLoadingLayoutError(resp, getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
            }

            @Override
            public void bussinessCancel(String tag, ResponseModel resp) {
                loadingLayout.removeProcess();
            }
        });
        CtripServerManager.getTargetNow(exchangeModel, this, (CtripBaseActivityV2) getActivity());

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                CtripActionLogUtil.logCode("c_myhotel_history_delete");
                // The menu position is used directly as an index into browseList, relying on the
                // single headerless section making list positions match list indices.
                int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
                // Case 1 falls into default, which only breaks, so every item id reaches the super
                // call.
                deleteBrowseHistory(browseList.get(position));
            default:
                break;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        // Both buttons finish the host activity, but only for dialogs tagged with this fragment's
        // tag and only while still attached.
        if(this.tag.equals(tag) && getActivity() != null){
            getActivity().finish();
        }
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
        if(this.tag.equals(tag) && getActivity() != null){
            getActivity().finish();
        }
    }

    @Override
    public void onSingleBtnClick(String tag) {
    }

	@Override
	public void onClick(View v) {
		// Only the loading layout's retry button triggers a refresh; other clicks routed here do
		// nothing.
		if(v.getId() == R.id.id_common_loading_init_retry_btn){
			refreshBrowseHistory();
		}
	}
}
