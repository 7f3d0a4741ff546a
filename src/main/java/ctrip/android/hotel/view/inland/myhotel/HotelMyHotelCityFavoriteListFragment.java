/*
 * Shows the user's favorite hotel cities and hands the one they tap back to the calling activity.
 * onCreate takes the shared MyHotelCacheBean from the host activity's "myhotel" extra and creates
 * the list and adapter. onCreateView then inflates the layout, wires the listeners and starts the
 * first request. The initial load and the retry both pass cacheBean to MyHotelSender, and on
 * success updateCityList reads cacheBean.favorCityList into the adapter. A failure puts an error
 * state on the loading layout and opens an error dialog; tapping that layout retries, and tapping
 * a row finishes the activity with RESULT_OK.
 */
package ctrip.android.hotel.view.inland.myhotel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.hotel.R;
import ctrip.android.hotel.model.model.HotelStatInformationModel;
import ctrip.android.hotel.sender.hotel.MyHotelSender;
import ctrip.android.hotel.view.inland.HotelMyHotelTabList;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.MyHotelCacheBean;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the dialog callback interfaces so that this fragment can be passed to
 * HotelUtils.showErrorDialog; the button callbacks below are empty.
 */
public class HotelMyHotelCityFavoriteListFragment extends CtripServiceFragment
        implements CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack {

    private CtripBottomRefreshListView listView;
    /**
     * One list instance is created once and handed to the adapter; each successful request clears
     * and refills it, so the adapter keeps the same reference.
     */
    List<HotelStatInformationModel> cityList;
    private CityFavoriteAdapter adapter;

    /**
     * Comes from the caller's page exchange model when that model carries view data, so the sender
     * and this screen work on the same bean the caller passed in.
     */
    MyHotelCacheBean cacheBean;
    /**
     * Set during field initialization and used as the tag of the error dialog.
     */
    private final String tagName = getTagName();
    CtripLoadingLayout loadingLayout;


    private AdapterView.OnItemClickListener itemClickListener =
            new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                    HotelStatInformationModel itemModel = (HotelStatInformationModel) (parent.getAdapter()
                            .getItem(position));
                    // Tapping any row ends the screen at once; there is no confirmation step.
                    finishWithCity(itemModel);
                }
            };


    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int ID = v.getId();
            // A retry after a failure calls the refresh request, not the initial load.
            if (ID == R.id.pulldown_footer_loading) {// 网络请求失败后,点击loadingview重新请求
                refreshFavorCityList();
            }
        }

    };

    /**
     * The bundle becomes the fragment arguments, but initData reads the host activity's intent,
     * not these arguments.
     */
    public static HotelMyHotelCityFavoriteListFragment newInstance(Bundle bundle) {
        HotelMyHotelCityFavoriteListFragment fragment = new HotelMyHotelCityFavoriteListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // Must run in onCreate, before onCreateView, because initViews hands the adapter created
        // here to the list view.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Expects a CtripPageExchangeModel under the "myhotel" key. A missing or empty
                // view model falls back to a fresh MyHotelCacheBean.
                mBaseExchangeModel = (CtripPageExchangeModel) bundle.get("myhotel");
                if (mBaseExchangeModel.getViewData() != null)
                    cacheBean = (MyHotelCacheBean) mBaseExchangeModel.getViewData();
                else
                    cacheBean = new MyHotelCacheBean();
            }
        } else {
            cacheBean = new MyHotelCacheBean();
        }
        cityList = new ArrayList<>();
        adapter = new CityFavoriteAdapter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With a null parent, the root's layout_ attributes are not applied until the fragment
        // manager attaches the view.
        View fgView =
                LayoutInflater.from(getActivity()).inflate(R.layout.hotel_myhotel_city_favorite_list_fragment, null);

        initViews(fgView);
        bindListeners();

        // A request is sent every time the view is created, for example again after the view is
        // recreated.
        loadFavorCityList();

        return fgView;
    }

    private void initViews(View fgView) {
        listView = (CtripBottomRefreshListView) fgView.findViewById(R.id.hotel_city_favorite_listview);
        loadingLayout = (CtripLoadingLayout) fgView.findViewById(R.id.hotel_loadView);

        // The spinner stays hidden until bussinessStar shows it once the request starts.
        loadingLayout.removeProcess();
        listView.setLoadingText("");
        listView.setAdapter(adapter);
    }

    private void bindListeners() {
        loadingLayout.setRefreashClickListener(clickListener);
        listView.setOnItemClickListener(itemClickListener);
    }

    private void finishWithCity(HotelStatInformationModel itemModel) {

        // The selected model travels under "city_data" to the activity that started this one for a
        // result.
        Intent intent = new Intent(getActivity(), HotelMyHotelTabList.class);
        intent.putExtra("city_data", itemModel);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * 下载常用城市列表
     *
     * @return: void
     */
    private void loadFavorCityList() {

        SenderResultModel senderResultModel =
                MyHotelSender.getInstance().sendGetFavorCityList(cacheBean);

        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(senderResultModel);
        // The request cannot be cancelled, shows error info, does not jump first and has an empty
        // progress text; the refresh request uses the same settings.
        builder.setbIsCancleable(false).setbIsShowErrorInfo(true).setJumpFirst(false).setProcessText("");

        CtripBussinessExchangeModel bussinessExchangeModel = builder.create();

        bussinessExchangeModel.addServerInterface(new BaseServerInterface() {

            @Override
            public void bussinessSuccess(String tagName0, ResponseModel responseModel,
                                         boolean isCached) {
                // Hide the spinner before the rows are refilled, so the list is visible once the
                // data arrives.
                loadingLayout.removeProcess();
                updateCityList();
            }

            @Override
            public void bussinessStar(SenderResultModel senderResultModel) {
                loadingLayout.showProcess();
            }

            @Override
            public void bussinessFail(String tagName0, ResponseModel responseModel,
                                      boolean isCached) {
                loadingLayout.removeProcess();
                // When the response gives no better message, the layout shows the
                // network-unavailable string, and the dialog follows.
                HotelUtils.setLoadingLayoutError(responseModel,
                        getResources().getString(R.string.hotel_net_unconnect_error_tip),
                        loadingLayout);
                showErrorDialog(responseModel);
            }

            @Override
            public void bussinessCancel(String tagName0, ResponseModel responseModel) {
                loadingLayout.removeProcess();
            }
        });

        // Sends the request at once, bound to this fragment and its host; the cast means the host
        // must be a CtripBaseActivityV2.
        CtripServerManager.getTargetNow(bussinessExchangeModel, this, (CtripBaseActivityV2) getActivity());
    }


    /**
     * 刷新常用城市列表
     *
     * @return: void
     */
    final void refreshFavorCityList() {

        // Same flow as loadFavorCityList; only the sender method differs.
        SenderResultModel senderResultModel =
                MyHotelSender.getInstance().sendRefreshFavorCityList(cacheBean);

        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(senderResultModel);
        builder.setbIsCancleable(false).setbIsShowErrorInfo(true).setJumpFirst(false).setProcessText("");

        CtripBussinessExchangeModel bussinessExchangeModel = builder.create();

        bussinessExchangeModel.addServerInterface(new BaseServerInterface() {

            @Override
            public void bussinessSuccess(String tagName0, ResponseModel responseModel,
                                         boolean isCached) {

                loadingLayout.removeProcess();
                updateCityList();

            }

            @Override
            public void bussinessStar(SenderResultModel senderResultModel) {
                loadingLayout.showProcess();
            }

            @Override
            public void bussinessFail(String tagName0, ResponseModel responseModel,
                                      boolean isCached) {
                loadingLayout.removeProcess();
                HotelUtils.setLoadingLayoutError(responseModel,
                        getResources().getString(R.string.hotel_net_unconnect_error_tip),
                        loadingLayout);
                showErrorDialog(responseModel);
            }

            @Override
            public void bussinessCancel(String tagName0, ResponseModel responseModel) {
                loadingLayout.removeProcess();
            }
        });

        CtripServerManager.getTargetNow(bussinessExchangeModel, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * 更新常用城市UI
     *
     * @return: void
     */
    final void updateCityList() {
        // Clearing before addAll replaces the rows, so repeated successes, such as a load followed
        // by a retry, never duplicate cities.
        cityList.clear();
        cityList.addAll(cacheBean.favorCityList);

        adapter.setCityList(cityList);
        adapter.notifyDataSetChanged();
        // The whole list arrives in one response, so the bottom-refresh footer and its divider are
        // hidden rather than used for paging.
        listView.hideDefaultFooterView();
        listView.hideFooterDivider();

    }

    /**
     * Dialog buttons trigger no action on this screen.
     */
    @Override
    public void onPositiveBtnClick(String tag) {

    }

    @Override
    public void onNegtiveBtnClick(String tag) {

    }

    @Override
    public void onSingleBtnClick(String tag) {

    }

    private void showErrorDialog(ResponseModel resultModel) {
        // The dialog is attached to this fragment's manager with this fragment as callback target
        // and tagged with tagName.
        HotelUtils.showErrorDialog(getFragmentManager(), this, (CtripBaseActivityV2) getActivity(),
                        resultModel, true, tagName);
    }

}
