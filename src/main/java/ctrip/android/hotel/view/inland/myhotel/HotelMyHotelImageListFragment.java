/*
 * Shows the signed-in user's own hotel photos as a list with one section per hotel: a title header
 * and a grid of that hotel's images. A signed-out user sees a login prompt instead. When signed
 * in, a shared MyImageListSenderTask is sent through the segment-load sender, and its result list
 * is copied into pictureModels. The section adapter is then rebuilt from that copy, and the
 * bottom-refresh list is told whether more pages remain. Scrolling to the bottom re-sends the same
 * task without a progress spinner. Tapping an image opens a full-screen preview or the hotel's
 * complete image list, and tapping a header goes through openHotelDetail.
 */
package ctrip.android.hotel.view.inland.myhotel;

import android.content.Context;
import android.content.Intent;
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
import ctrip.business.login.CtripLoginManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.model.model.HotelImageinfoModel;
import ctrip.android.hotel.model.model.HotelInfoPrictureModel;
import ctrip.android.hotel.model.model.HotelprimaryInformationModel;
import ctrip.android.hotel.sender.hotel.HotelDetailSender;
import ctrip.android.hotel.sender.hotel.MyHotelSender;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.myHotel.MyImageListSenderTask;
import ctrip.android.hotel.view.common.widget.DetailSectionHolder;
import ctrip.android.hotel.view.common.widget.DetailSectionItem;
import ctrip.android.hotel.view.common.widget.HeaderItemBuilder;
import ctrip.android.hotel.view.common.widget.ImageEditor;
import ctrip.android.hotel.view.inland.HotelDetailActivity;
import ctrip.android.hotel.view.UI.image.HotelImagePreviewActivity;
import ctrip.android.hotel.view.inland.list2.SectionAdapter;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.hotel.MyHotelCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicImageViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.login.CtripLoginModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.List;

public class HotelMyHotelImageListFragment extends CtripServiceFragment {

    /**
     * Set to the application context in onCreate, not the hosting activity; it is used for
     * inflating views and for the image grid adapters.
     */
    Context context;
    CtripLoadingLayout loadingLayout;

    private CtripBottomRefreshListView imageListView;
    private MyImageListSenderTask imageListTask;
    private SectionAdapter adapter;
    private View noImageView;
    private TextView loginTextView;
    private Button loginButton;
    private View loginView;
    /**
     * Comes from the page exchange model passed in the arguments, or is created empty; it is
     * handed on to the hotel detail and single-image-list screens.
     */
    private MyHotelCacheBean cacheBean;

    private final String tagName = getTagName();
    /**
     * Copy of the task's last result list; refreshAdapter rebuilds it, and onImageListLoaded reads
     * it to decide whether the empty view is shown.
     */
    private List<HotelInfoPrictureModel> pictureModels = new ArrayList<HotelInfoPrictureModel>();

    public static HotelMyHotelImageListFragment newInstance(Bundle bundle) {
        HotelMyHotelImageListFragment fragment = new HotelMyHotelImageListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = CtripBaseApplication.getInstance();
        // Requires arguments that hold a CtripPageExchangeModel under "myhotel"; when that model
        // carries no view data, an empty cache bean is used instead.
        CtripPageExchangeModel model = getArguments().getParcelable("myhotel");
        if (model.getViewData() != null) {
            cacheBean = (MyHotelCacheBean) model.getViewData();
        }
        if (cacheBean == null) {
            cacheBean = new MyHotelCacheBean();
        }
        adapter = new SectionAdapter();
        adapter.notifyDataSetChanged();
        imageListTask = new MyImageListSenderTask();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a null parent, so the root layout's own layout params are not applied
        // against the container.
        View view = LayoutInflater.from(context).inflate(R.layout.hotel_myhotel_imagelist_layout, null);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        loadingLayout = (CtripLoadingLayout) view.findViewById(R.id.loading_layout);
        imageListView = (CtripBottomRefreshListView) view.findViewById(R.id.myhotel_image_list);
        noImageView = view.findViewById(R.id.no_image_data);

        // Must run before refreshContent, which sets the visibility of loginView.
        initLoginView(view);
        // Sends the first request when signed in; the adapter is attached right after, still empty
        // until the response arrives.
        refreshContent();
        imageListView.setAdapter(adapter);

        bindListeners();
    }

    /**
     * Public so it can be re-run from outside the fragment. On each call it re-checks login state,
     * switching between the loading layout and the login prompt and starting a fresh load with the
     * spinner when signed in.
     */
    public void refreshContent() {
        boolean isLogin = HotelUtils.isLogin();
        if (isLogin) {
            loadingLayout.setVisibility(View.VISIBLE);
            loginView.setVisibility(View.GONE);
            loadImageList(true);
        } else {
            loadingLayout.setVisibility(View.GONE);
            loginView.setVisibility(View.VISIBLE);
        }

    }

    private void initLoginView(View view) {
        loginView = view.findViewById(R.id.login_container);
        loginButton = (Button) loginView.findViewById(R.id.login_button);
        loginView.findViewById(R.id.guide_text).setVisibility(View.GONE);
        loginTextView = (TextView) loginView.findViewById(R.id.login_description);
        loginTextView.setText(getResources().getString(R.string.myhotel_image_member_login_text));
    }

    /**
     * Sends the same task object on every call, so the first load, retries and load-more all use
     * one request path. showProgress is true for the first load and for retry taps, and false when
     * called from the bottom load-more listener.
     */
    public void loadImageList(final boolean showProgress) {
        SenderResultModel resultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(imageListTask);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                resultModel);
        // The exchange framework's own dialog and cover are turned off; progress is shown inside
        // loadingLayout by the callbacks below.
        builder.setJumpFirst(false).setbIsCancleable(true).setbShowProcess(false).setbShowCover(false);
        CtripBussinessExchangeModel exchangeModel = builder.create();
        builder.addServerInterface(new BaseServerInterface() {
            @Override
            public void bussinessStar(SenderResultModel resultModel) {
                // A load-more request removes the spinner so the visible list is not covered while
                // the next page loads.
                if (showProgress) {
                    loadingLayout.showProcess();
                } else {
                    loadingLayout.removeProcess();
                }
            }

            @Override
            public void bussinessSuccess(String taskName, ResponseModel msgResultModel, boolean needJump) {
                loadingLayout.removeProcess();
                onImageListLoaded();
            }

            @Override
            public void bussinessFail(String taskName, ResponseModel msgResultModel, boolean needJump) {
                loadingLayout.removeProcess();
                // Puts loadingLayout into its error state; its refresh view routes back to
                // clickListener, which reloads with the spinner.
                HotelUtils.setLoadingLayoutError(msgResultModel, msgResultModel.getErrorInfo(), loadingLayout);
            }

            @Override
            public void bussinessCancel(String taskName, ResponseModel msgResultModel) {
                loadingLayout.removeProcess();
            }
        });
        CtripServerManager.getTargetNow(exchangeModel, this, (CtripBaseActivityV2) getActivity());
    }

    private void refreshAdapter() {
        // Rebuilds from the task's full current list rather than appending, so each response
        // replaces the copy. When that list is empty, the existing sections are left as they are.
        pictureModels.clear();
        pictureModels.addAll(imageListTask.mMyImageList);
        if (!pictureModels.isEmpty()) {
            adapter.clearSections();
            for (int i = 0; i < pictureModels.size(); i += 1) {
                final HotelInfoPrictureModel model = pictureModels.get(i);
                // Only the first hotel's section uses the v2 title layout; every later section
                // uses the plain title layout.
                final int layoutResID = i == 0 ? R.layout.myhotel_image_hotel_title_v2_layout : R.layout.myhotel_image_hotel_title_layout;
                // This local adapter, the grid of one hotel's images, shadows the fragment's
                // section adapter field, which is reached below as this.adapter.
                final ImageGridAdapter adapter = new ImageGridAdapter(context, model.hotelImageInfoList, false);
                final HotelprimaryInformationModel hotelInfo = model.hotelInfoModel;
                DetailSectionHolder viewHolder = new HeaderItemBuilder().setAdapter(adapter).setHeaderVisible(true).setShown(true)
                        .setSectionItem(new DetailSectionItem("header") {
                            @Override
                            public View createView() {
                                View view = LayoutInflater.from(context).inflate(layoutResID, null);
                                view.setTag("header");
                                return view;
                            }

                            @Override
                            public View createFooterView() {
                                return null;
                            }

                            @Override
                            public void bindView(DetailSectionHolder sectionHolder) {
                                super.bindView(sectionHolder);
                                View headerView = sectionHolder.headerView;
                                if (headerView != null) {
                                    // Fixed fallback title, used when hotelInfo is null or its
                                    // name is empty or null.
                                    String hotelName = "未知酒店";
                                    if (hotelInfo != null && !StringUtil.emptyOrNull(hotelInfo.hotelName)) {
                                        hotelName = hotelInfo.hotelName;
                                    }
                                    TextView mShortDesc = (TextView) headerView.findViewById(R.id.mShortDesc);
                                    mShortDesc.setText(hotelName);
                                    // The header click gets the hotel info even when it is null,
                                    // unlike the name lookup above, which guards against null.
                                    headerView.setOnClickListener(new HotelTitleClickListener(HotelMyHotelImageListFragment.this, hotelInfo));
                                }
                            }
                        }).build();

                adapter.notifyDataSetChanged();
                adapter.setOnImageClickListener(new ImageClickListener() {
                    @Override
                    public void onImageClick(HotelImageinfoModel image, int position, View view) {
                        // From the fourth image on, a hotel with more than four images opens its full image list
                        if (position < 3 || model.hotelImageInfoList.size() <= 4) {
                            openImagePreview(position, model);
                        } else {
                            openMoreImages(model);
                        }
                    }
                });

                // The header builder's holder joins the section list in response order, so
                // sections appear in the same order as the hotels.
                this.adapter.addSection(viewHolder);
            }
            // A single refresh after all sections are added.
            adapter.notifyDataSetChanged();
        }
    }

    private void openMoreImages(HotelInfoPrictureModel model) {
        CtripActionLogUtil.logCode("c_mypicture_more");
        // The next screen receives these values through the Session, not intent extras.
        // Unlike the header binding, this path requires hotelInfoModel to be non-null.
        Session.getSessionInstance().putAttribute("hotel_id", model.hotelInfoModel.hotelID);
        Session.getSessionInstance().putAttribute("hotel_name", model.hotelInfoModel.hotelName);
        Session.getSessionInstance().putAttribute("hotel_business_type", model.hotelInfoModel.hotelDataType);
        Session.getSessionInstance().putAttribute("hotel_city_id", model.hotelInfoModel.cityID);
        // Stored under the same "myhotel" key that this fragment reads from its own arguments.
        Session.getSessionInstance().putAttribute("myhotel", cacheBean);
        Intent intent = new Intent();
        intent.setClass(getActivity(), HotelSingleImageListActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * Builds a minimal hotel view model holding only city id, hotel id and data type, and stores
     * it as the cache bean's selected model. A new detail cache bean is saved into the cache bean,
     * then the hotel detail request is sent.
     */
    final void openHotelDetail(HotelprimaryInformationModel hotelInfo) {
        HotelDetailCacheBean detailCacheBean = new HotelDetailCacheBean();
        WiseHotelInfoViewModel hotelInfoViewModel = new WiseHotelInfoViewModel();
        hotelInfoViewModel.hotelBasicInfo.cityID = hotelInfo.cityID;
        hotelInfoViewModel.hotelBasicInfo.hotelID = hotelInfo.hotelID;
        hotelInfoViewModel.hotelBasicInfo.hotelDataType = hotelInfo.hotelDataType;
        cacheBean.selectViewModel = hotelInfoViewModel;
        cacheBean.saveViewData("hotel_myhotel_list#hotel_inland_detail#hotel_myhotel_list", detailCacheBean);
        // The hotel id and the check-in and check-out dates are read from detailCacheBean after
        // saveViewData has run, not taken directly from hotelInfo.
        SenderResultModel senderModel = HotelDetailSender.getInstance().sendGetHotelDetail(detailCacheBean, detailCacheBean.hotelBasicInfoModel.hotelID, detailCacheBean.checkInDate, detailCacheBean.checkOutDate);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder =
                new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderModel);
        // Unlike the list request, this one carries a jump code for HotelDetailActivity and the
        // detail cache bean as its view data, so a response leads on to that screen.
        builder.setJumpCode(ActivityInfoConfig.getInstance().getActivityCode(HotelDetailActivity.class))
                .setJumpFirst(true).setViewData(detailCacheBean);
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
    }

    final void openImagePreview(int position, HotelInfoPrictureModel model) {
        CtripActionLogUtil.logCode("c_mypicture_big");
        List<HotelBasicImageViewModel> imageViewModels = new ArrayList<HotelBasicImageViewModel>();
        // Every image of the hotel is passed, not just the tapped one, so the preview can page
        // through all of them starting at position.
        for (HotelImageinfoModel image : model.hotelImageInfoList) {
            HotelBasicImageViewModel viewModel = HotelUtils.toImageViewModel(image);
            imageViewModels.add(viewModel);
        }

        // The cast requires toEditResults to return an ArrayList, because the list is put into the
        // intent as a serializable extra.
        ArrayList<ImageEditor.EditResult> images = (ArrayList<ImageEditor.EditResult>) HotelUtils.toEditResults(imageViewModels);
        Intent intent = new Intent(getActivity(), HotelImagePreviewActivity.class);
        intent.putExtra("all_images", images);
        intent.putExtra("current_index", position);
        // The preview is opened read-only, with deletion disabled and the title bar hidden.
        intent.putExtra("can_delete", false);
        intent.putExtra("is_show_title", false);
        getActivity().startActivity(intent);
    }

    private void bindListeners() {
        imageListView.setOnLoadMoreListener(loadMoreListener);
        // The loading layout's refresh view and the login button share one listener, which tells
        // them apart by view id.
        loadingLayout.setRefreashClickListener(clickListener);
        loginButton.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Retry after a failed load; it shows the spinner again, as the first load does.
            if (v.getId() == R.id.click_refresh_root) {
                loadImageList(true);
            } else if (v.getId() == R.id.login_button) {
                CtripActionLogUtil.logCode("c_mypicture_login");
                // Starts the login flow; the list is reloaded only when refreshContent is called
                // again.
                CtripLoginManager.goLogin(new CtripLoginModel.LoginModelBuilder(1).creat(), getActivity());
            }
        }
    };

    CtripBottomRefreshListView.OnLoadMoreListener loadMoreListener = new CtripBottomRefreshListView.OnLoadMoreListener() {

        @Override
        public void onLoadMore() {
            // Load-more pages use the same task as the first load, without the progress spinner.
            loadImageList(false);
        }
    };

    /**
     * Runs after each successful response. It rebuilds the sections, shows the empty view when no
     * hotels came back, and either re-arms load-more with a prompt text or marks the list fully
     * loaded.
     */
    final void onImageListLoaded() {
        refreshAdapter();
        noImageView.setVisibility(pictureModels.isEmpty() ? View.VISIBLE : View.GONE);
        if (imageListTask.hasMore()) {
            // resetAll and onLoadMoreComplete together leave the list ready to fire the next
            // load-more.
            imageListView.resetAll();
            imageListView.onLoadMoreComplete();
            imageListView.setPromptText("加载中");
        } else {
            // Stops further load-more calls and clears the bottom prompt.
            imageListView.onAllLoaded();
            imageListView.setPromptText("");
        }
    }

}
