/*
 * Drives the lower half of a hotel order detail screen: a tab strip of recommended products, links
 * for destination Q&A and local guides, an optional car banner image, a cash-return helper and a
 * quick-register block. onViewCreated looks up the views and builds the helpers. The host then
 * calls bindData, which stores the shared HotelOrderDetailCacheBean and, the first time it runs
 * while attached, requests recommended products. When that request succeeds, loadRecommendTabs
 * creates one child fragment per product category and shows the first one. Tab clicks, product
 * picks and link clicks all read detailCacheBean and selectedTab to decide which H5 page to open
 * and which log code to record.
 */
package ctrip.android.hotel.view.inland.order.detail;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;
import com.ctrip.android.asyncimageloader.core.ImageLoader;
import com.ctrip.android.asyncimageloader.core.listener.SimpleImageLoadingListener;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.hotel.R;
import ctrip.android.hotel.sender.order.HotelOrderDetailSender;
import ctrip.android.hotel.view.h5.H5HotelURL;
import ctrip.android.hotel.view.h5.H5HotelURL.eH5HotelURLType;
import ctrip.android.hotel.view.inland.fragment.HotelOrderResultFoodAndGroupFragment;
import ctrip.android.hotel.view.inland.fragment.HotelOrderResultForUseCarFragment;
import ctrip.android.hotel.view.inland.fragment.OnRecommendProductSelectListener;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.util.HotelCommonUtil;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductDetailViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductDetailViewModel.ProductTypeEnum;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductViewModel.CategoryType;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripSwitchTableButton;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

public class HotelOrderDetailBottomFragment extends CtripServiceFragment {

    private View rootView;
    /**
     * 是否是第一次进入
     */
    private boolean firstLoad = true;
    private LinearLayout serverContainer;
    private LinearLayout localContainer;
    private TextView localView;
    private LinearLayout qaContainer;
    private TextView qaView;
    private ImageView overseaTaxiImage;
    private CtripSwitchTableButton groupSwitch;

    /**
     * Assigned only in bindData. Nearly every method reads it without a null check, so views must
     * not be bound or clicked before bindData has run.
     */
    HotelOrderDetailCacheBean detailCacheBean;

    FragmentManager fragmentManager;

    /**
     * Holds one child fragment per entry of detailCacheBean.recommendProductList, at the same
     * index, so a tab index, a list index and a fragment index all refer to the same category.
     */
    private ArrayList<Fragment> tabFragments = new ArrayList<>();
    /**
     * Index of the tab last clicked; the log methods use it to look up the category in
     * recommendProductList.
     */
    int selectedTab = 0;

    HotelQuickRegisterController quickRegisterController;

    /**
     * 商品选定后的回调
     */
    private OnRecommendProductSelectListener productSelectListener = new OnRecommendProductSelectListener() {
        @Override
        public void onRecommendProductSelected(RecommendProductDetailViewModel selectRecommendProduct) {
            detailCacheBean.selectRecommendProduct = selectRecommendProduct;
            HotelCommonUtil.goToH5Page(getActivity(), detailCacheBean, H5HotelURL.eH5HotelURLType.H5HotelURLType_RecommendProduct);
            logProductClick(selectRecommendProduct);
        }
    };

    /**
     * Records the index first, so logTabClick reads the new tab. Each click opens a fresh
     * transaction in which showTab hides every tab and shows the chosen one.
     */
    private CtripSwitchTableButton.OnSwithchTabItemSelectedListener tabSelectedListener = new CtripSwitchTableButton.OnSwithchTabItemSelectedListener() {
        @Override
        public void onTabItemClicked(int i, View view) {
            selectedTab = i;
            showTab(fragmentManager
                    .beginTransaction(), i);
            logTabClick();
        }
    };

    /**
     * Created in initClickHelper; clickListener.onClick calls it without a null check.
     */
    public CashReturnController detailClickHelper;

    /**
     * Only a successful response has an effect: it rebuilds the tabs, provided the fragment is
     * still attached to an activity. Start, failure and cancel are ignored, so on failure no tab
     * is built.
     */
    private BaseServerInterface recommendServerCallback = new BaseServerInterface() {
        @Override
        public void bussinessStar(SenderResultModel senderResultModel) {

        }

        @Override
        public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCache) {
            if (HotelOrderDetailBottomFragment.this.getActivity() != null) {
                loadRecommendTabs();
            }
        }

        @Override
        public void bussinessFail(String tag, ResponseModel responseModel, boolean isCache) {

        }

        @Override
        public void bussinessCancel(String tag, ResponseModel responseModel) {

        }
    };

    private DisplayImageOptions imageOptions;

    private ImageLoader imageLoader;

    private View quickRegisterView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to the container; the fragment framework adds the returned
        // view itself.
        return inflater.inflate(R.layout.hotel_order_detail_bottom_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootView = view;
        // The child manager nests the tab fragments inside this fragment, so they follow its
        // lifecycle.
        fragmentManager = getChildFragmentManager();
        serverContainer = (LinearLayout) rootView.findViewById(R.id.server_container);
        groupSwitch = (CtripSwitchTableButton) rootView.findViewById(R.id.group_switch);
        localContainer = (LinearLayout) rootView.findViewById(R.id.local_container);
        localView = (TextView) rootView.findViewById(R.id.local);
        qaContainer = (LinearLayout) rootView.findViewById(R.id.qa_container);
        qaView = (TextView) rootView.findViewById(R.id.qa);
        overseaTaxiImage = (ImageView) rootView.findViewById(R.id.oversea_taxi_image);

        imageLoader = ImageLoader.getInstance();
        // If an image fails to load, the view shows a light grey colour drawable instead.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(new ColorDrawable(Color.parseColor("#F5F5F5")))
                .build();
        // Must run after rootView is assigned, because the helper calls initView(rootView).
        initClickHelper();

        quickRegisterView = rootView.findViewById(R.id.hotel_quick_register_view);
        quickRegisterController = new HotelQuickRegisterController();
        quickRegisterController.attachFragment(this);
        quickRegisterController.initView(quickRegisterView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passes the same class-name tag that sendRecommendRequest uses, here with a null token.
        cancelOtherSession(HotelOrderDetailBottomFragment.class.getSimpleName(), null);
    }

    /**
     * 尝试打点Tab的点击事件
     */
    final void logTabClick() {
        if (detailCacheBean.recommendProductList == null || detailCacheBean.recommendProductList.size() <= selectedTab) {
            return;
        }
        RecommendProductViewModel.CategoryType type = detailCacheBean.recommendProductList.get(selectedTab).categoryType;
        switch (type) {
            case Car:
                CtripActionLogUtil.logCode("c_taxi_service_tab");
                break;
            case OverseasShopping:
            case CateGroupon:
                CtripActionLogUtil.logCode("c_cate_group_tab");
                break;
            case Ploy:
            case Ticket:
                CtripActionLogUtil.logCode("c_ticket_play_tab");
                break;
            case HighEndCate:
                CtripActionLogUtil.logCode("c_high_cate_tab");
                break;
            default:
                break;
        }
    }

    /**
     * Same category mapping as logTabClick. A Normal product logs the "item" code, and any other
     * product type logs the "more" code.
     */
    private void logProductClick(RecommendProductDetailViewModel selectRecommendProduct) {
        if (detailCacheBean.recommendProductList == null || detailCacheBean.recommendProductList.size() <= selectedTab) {
            return;
        }

        RecommendProductViewModel.CategoryType type = detailCacheBean.recommendProductList.get(selectedTab).categoryType;
        switch (type) {
            case Car:
                if(selectRecommendProduct.productType == RecommendProductDetailViewModel.ProductTypeEnum.Normal){
                    CtripActionLogUtil.logCode("c_taxi_service_item");
                }else {
                    CtripActionLogUtil.logCode("c_taxi_service_more");
                }
                break;
            case OverseasShopping:
            case CateGroupon:
                if(selectRecommendProduct.productType == RecommendProductDetailViewModel.ProductTypeEnum.Normal){
                    CtripActionLogUtil.logCode("c_cate_group_item");
                }else {
                    CtripActionLogUtil.logCode("c_cate_group_more");
                }
                break;
            case Ploy:
            case Ticket:
                if(selectRecommendProduct.productType == RecommendProductDetailViewModel.ProductTypeEnum.Normal){
                    CtripActionLogUtil.logCode("c_ticket_play_item");
                }else {
                    CtripActionLogUtil.logCode("c_ticket_play_more");
                }
                break;
            case HighEndCate:
                if(selectRecommendProduct.productType == RecommendProductDetailViewModel.ProductTypeEnum.Normal){
                    CtripActionLogUtil.logCode("c_high_cate_item");
                }else {
                    CtripActionLogUtil.logCode("c_high_cate_more");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Styles the whole title with tab_title_style. An empty title yields an empty span range; a
     * null title throws when length() is called.
     */
    private SpannableStringBuilder buildTabTitle(String tabTitle) {
        FragmentActivity activity = getActivity();
        SpannableStringBuilder builder;
        builder = new SpannableStringBuilder(tabTitle);
        builder.setSpan(new TextAppearanceSpan(activity, R.style.tab_title_style), 0, tabTitle.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * The transaction is committed only when index is in range. With an out-of-range index the
     * queued hides are never applied. commitAllowingStateLoss lets the switch go through even
     * after state has been saved.
     */
    final void showTab(FragmentTransaction transaction, int index) {
        hideAllTabs(transaction);
        if (tabFragments.size() > index) {
            transaction.show(tabFragments.get(index)).commitAllowingStateLoss();
        }
    }

    private void hideAllTabs(FragmentTransaction transaction) {
        for (Fragment f : tabFragments) {
            if (f != null) {
                transaction.hide(f);
            }
        }
    }

    /**
     * Rebuilds all tabs from scratch. Old fragments are removed in their own committed
     * transaction, then new ones are added in a second one. Example: a list of [Car, CateGroupon]
     * gives a car fragment and a food/group fragment with two titles; tab 0 is shown and tab 1 is
     * hidden.
     */
    final void loadRecommendTabs() {
        // Whenever old tabs exist, each one is removed and the list is replaced, so repeated
        // successful responses never stack duplicate fragments.
        if (tabFragments == null || tabFragments.size() > 0) {
            if (tabFragments != null) {
                FragmentTransaction removeTransaction = fragmentManager.beginTransaction();
                for (Fragment f : tabFragments) {
                    if (f != null) {
                        removeTransaction.remove(f);
                    }
                }
                removeTransaction.commitAllowingStateLoss();
            }
            tabFragments = new ArrayList<>();
        }
        // With no recommended products the whole tab section is hidden, and no listener or titles
        // are set.
        if (detailCacheBean.recommendProductList == null || detailCacheBean.recommendProductList.size() < 1) {
            serverContainer.setVisibility(View.GONE);
        } else {
            serverContainer.setVisibility(View.VISIBLE);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ArrayList<SpannableStringBuilder> tabTitleList = new ArrayList<>();

            for (int i = 0; i < detailCacheBean.recommendProductList.size(); i++) {
                Bundle bundle = new Bundle();
                RecommendProductViewModel recommendProduct = detailCacheBean.recommendProductList.get(i);
                // Car gets its own fragment type with its own argument key. Every other category,
                // including the unknown ones, uses the food/group fragment.
                if (recommendProduct.categoryType == RecommendProductViewModel.CategoryType.Car) {
                    bundle.putSerializable(HotelOrderResultForUseCarFragment.argumentKey, recommendProduct);
                    HotelOrderResultForUseCarFragment useCarFragment = HotelOrderResultForUseCarFragment.newInstance(bundle);
                    useCarFragment.setSelectListener(productSelectListener);
                    ft.add(R.id.fragment_container, useCarFragment);
                    tabFragments.add(useCarFragment);
                } else {
                    bundle.putSerializable(HotelOrderResultFoodAndGroupFragment.VIEW_MODEL_ARG_KEY, recommendProduct);
                    HotelOrderResultFoodAndGroupFragment fragment = HotelOrderResultFoodAndGroupFragment.newInstance(bundle);
                    fragment.setListener(productSelectListener);
                    ft.add(R.id.fragment_container, fragment);
                    tabFragments.add(fragment);
                }
                // The title is built from categoryName in the same loop, so title i always matches
                // fragment i.
                tabTitleList.add(buildTabTitle(recommendProduct.categoryName));
            }

            // Titles are set before the listener is attached, so setting them cannot fire
            // tabSelectedListener.
            groupSwitch.setTabTitle(tabTitleList);

            // showTab commits ft, so the adds, the hides and the show of tab 0 all land in one
            // commit.
            showTab(ft, 0);

            groupSwitch.setOnTabItemSelectedListener(tabSelectedListener);
        }
    }

    /**
     * The bean is stored even when detached, but views are touched only when an activity is
     * present. Later calls re-bind listeners, reload the car image and refresh quick register, but
     * send no new request.
     */
    public void bindData(HotelOrderDetailCacheBean detailCacheBean) {
        this.detailCacheBean = detailCacheBean;
        if (getActivity() == null) {
            return;
        }

        if (firstLoad) {
            sendRecommendRequest();
        }
        // Reached only when attached. A first call made while detached leaves firstLoad true, so
        // the request goes out on the next attached call.
        firstLoad = false;

        bindClickListeners();

        loadCarImage();

        bindQuickRegister();
    }

    private void sendRecommendRequest() {
        // Builds the request from the cache bean and cancels other sessions under this fragment's
        // tag, except this request's token. It runs without error dialogs, progress display or
        // jump-first. Its result reaches recommendServerCallback.
        SenderResultModel resultModel = HotelOrderDetailSender.getInstance().sendGetOtherRecommendProduct(detailCacheBean);
        cancelOtherSession(HotelOrderDetailBottomFragment.class.getSimpleName(), resultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        builder.setbIsShowErrorInfo(false).setJumpFirst(false).setbShowProcess(false);
        CtripBussinessExchangeModel bussinessExchangeModel = builder.create();
        bussinessExchangeModel.addServerInterface(recommendServerCallback);
        CtripServerManager.getTargetNow(bussinessExchangeModel, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Each handler ignores views whose id is not in the helper's matching id set. So a view must
     * be registered with detailClickHelper as well as having this listener set.
     */
    ClickActionListener clickListener = new ClickActionListener() {
        @Override
        public void onClick(View v) {
            detailClickHelper.onViewClick(v);
            super.onClick(v);
        }

        @Override
        public void handleAction(View v) {
            if (detailClickHelper == null || !detailClickHelper.actionViewIds.contains(v.getId())) {
                return;
            }
            detailClickHelper.performAction();
        }

        @Override
        public void handleJump(View v) {
            if (detailClickHelper == null || !detailClickHelper.jumpViewIds.contains(v.getId())) {
                return;
            }

            // Each link logs its own code, then opens the matching H5 page built from the cache
            // bean.
            if (v.getId() == R.id.qa_container) {
                CtripActionLogUtil.logCode("c_interact_QA");
                HotelCommonUtil.goToH5Page(getActivity(), detailCacheBean, H5HotelURL.eH5HotelURLType.H5HotelURLType_DestinationAsks);
            } else if (v.getId() == R.id.local_container) {
                CtripActionLogUtil.logCode("c_strategy");
                HotelCommonUtil.goToH5Page(getActivity(), detailCacheBean, H5HotelURL.eH5HotelURLType.H5HotelURLType_DestinationProduct);
            } else if (v.getId() == R.id.oversea_taxi_image) {
                // The log code depends on whether the order is for an overseas hotel, but both
                // cases open the same carUrl.
                if (HotelDataType.OverseasHotel == detailCacheBean.hotelDataType) {
                    CtripActionLogUtil.logCode("c_overseas_taxi");
                } else {
                    CtripActionLogUtil.logCode("c_advertisement");
                }
                HotelUtils.goHotelH5Page(getActivity(), detailCacheBean.carUrl);
            }
        }
    };

    /**
     * Only the two link containers are bound here. The car image gets this listener in
     * loadCarImage, and only when carUrl is non-empty.
     */
    private void bindClickListeners() {
        localContainer.setOnClickListener(clickListener);
        qaContainer.setOnClickListener(clickListener);
    }

    /**
     * Passes the detailCacheBean field as it is at view creation time, which is null unless
     * bindData ran earlier.
     */
    private void initClickHelper() {
        detailClickHelper = new CashReturnController();
        detailClickHelper.setFragment(this);
        detailClickHelper.setCacheBean(detailCacheBean);
        detailClickHelper.initView(rootView);
        detailClickHelper.setSingleClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!CheckDoubleClick.isFastDoubleClick()) {
                }
            }
        });
    }

    /**
     * Sizes the image to the screen width minus 15dp on each side and keeps the bitmap's aspect
     * ratio. Example: a 1080px-wide screen at 3x density gives 1080 − 45 − 45 = 990px; a 600×200
     * bitmap has ratio 3, so the height becomes 330px. The layout params object is modified in
     * place.
     */
    private void resizeCarImage(Bitmap bitmap) {
        if(bitmap != null){
            float ratio = (float)bitmap.getWidth() / (float) bitmap.getHeight();
            float desireWidth = DeviceInfoUtil.getScreenSize(CtripBaseApplication.getInstance()
                    .getResources().getDisplayMetrics())[0] - DeviceInfoUtil.getPixelFromDip(15f) -
                    DeviceInfoUtil.getPixelFromDip(15f);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) overseaTaxiImage.getLayoutParams();
            params.width = (int) desireWidth;
            params.height = (int) (desireWidth / ratio);
        }
    }

    /**
     * The image view is visible only when carImgLink is non-empty, and is resized only after a
     * bitmap has loaded. Until then it keeps its layout size, and on failure it shows the grey
     * drawable.
     */
    private void loadCarImage() {
        if (!StringUtil.emptyOrNull(detailCacheBean.carImgLink)) {
            overseaTaxiImage.setVisibility(View.VISIBLE);
            imageLoader.displayImage(detailCacheBean.carImgLink, overseaTaxiImage,imageOptions, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if(loadedImage != null){
                        resizeCarImage(loadedImage);
                    }
                }
            });
            if (!StringUtil.emptyOrNull(detailCacheBean.carUrl)) {
                overseaTaxiImage.setOnClickListener(clickListener);
            }
        } else {
            overseaTaxiImage.setVisibility(View.GONE);
        }
    }

    private void bindQuickRegister() {
        quickRegisterController.bindData(detailCacheBean);
    }
}
