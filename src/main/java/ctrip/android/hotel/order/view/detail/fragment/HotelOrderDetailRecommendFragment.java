/*
 * Shows the bottom part of a hotel order detail screen: a self-help entrance grid, a recommended
 * entrance grid, a set of recommended product tabs and an optional car advert image. When the base
 * class reports that the order detail loaded, onOrderDetailSenderSuccess sends one recommend
 * request. Its success callback fills both grids from mOrderDetailCacheBean and builds one child
 * fragment per recommended category under the groupSwitch tabs. Tab clicks swap the visible child
 * and log a category code. Product picks store the selection in the cache bean and open an H5
 * page, as do grid items and the image. The views bound in onViewCreated must exist before any of
 * these callbacks run.
 */
package ctrip.android.hotel.order.view.detail.fragment;

import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.logical.model.exchangeModel.H5JumpModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;
import com.ctrip.android.asyncimageloader.core.ImageLoader;
import com.ctrip.android.asyncimageloader.core.listener.SimpleImageLoadingListener;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.hotel.R;
import ctrip.android.hotel.model.model.ItemDetailModel;
import ctrip.android.hotel.order.bean.viewmodel.EntranceModuleModel;
import ctrip.android.hotel.order.sender.CashbackSender;
import ctrip.android.hotel.order.view.detail.adapter.EntranceAdapter;
import ctrip.android.hotel.order.view.result.HotelOrderResultFoodAndGroupFragment;
import ctrip.android.hotel.order.view.result.HotelOrderResultForUseCarFragment;
import ctrip.android.hotel.view.common.constant.HotelConstant;
import ctrip.android.hotel.view.h5.H5HotelURL;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.recyclable.RecycleBaseLayout;
import ctrip.android.hotel.view.common.widget.recyclable.SmartGridLayout;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductDetailViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductViewModel;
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

/**
 * @Description :   显示猜你喜欢的商品, 及提交订单后猜你喜欢的区域
 */

public class HotelOrderDetailRecommendFragment extends HotelOrderDetailBaseFragment implements View.OnClickListener {

    /**
     * Self-help section views. The outer layout starts hidden and only bindEntranceModule shows
     * it, once its module has items.
     */
    private View selfHelpEntranceLayout;
    private TextView selfHelpEntranceTitle;
    private SmartGridLayout selfHelpEntranceGrid;
    private EntranceAdapter selfHelpAdapter;

    /**
     * Recommended entrance section views, handled the same way as the self-help section but with
     * their own module and item layout.
     */
    private View recommendEntranceLayout;
    private TextView recommendEntranceTitle;
    private SmartGridLayout recommendEntranceGrid;
    private EntranceAdapter recommendAdapter;

    /**
     * serverContainer holds the tabbed recommendations and is hidden when the product list is
     * empty. groupSwitch draws the tab titles and reports tab clicks. overseaTaxiImage shows the
     * car advert.
     */
    private LinearLayout serverContainer;
    private CtripSwitchTableButton groupSwitch;
    private ImageView overseaTaxiImage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.hotel_order_detail_bottom_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 初始化自助入口相关属性
        selfHelpEntranceLayout = view.findViewById(R.id.user_self_help_entrance_layout);
        // Both sections start GONE, so nothing empty shows before the response arrives.
        // bindEntranceModule makes them visible later.
        selfHelpEntranceLayout.setVisibility(View.GONE);
        selfHelpEntranceTitle = (TextView) view.findViewById(R.id.user_self_help_entrance_title);
        selfHelpEntranceGrid = (SmartGridLayout) view.findViewById(R.id.user_self_help_entrance_grid);
        // Both grids share itemClickListener, which reads the item from whichever adapter reports
        // the click, so one listener serves both sections.
        selfHelpEntranceGrid.setOnItemClickListener(itemClickListener);
        // The two adapters differ only in the item layout they inflate.
        selfHelpAdapter = new EntranceAdapter(getActivity(), R.layout.hotel_user_self_help_entrance_item);
        selfHelpEntranceGrid.setAdapter(selfHelpAdapter);

        // 初始化推荐产品入口相关属性
        recommendEntranceLayout = view.findViewById(R.id.recommend_entrance_layout);
        recommendEntranceLayout.setVisibility(View.GONE);
        recommendEntranceTitle = (TextView) view.findViewById(R.id.recommend_entrance_title);
        recommendEntranceGrid = (SmartGridLayout) view.findViewById(R.id.recommend_entrance_grid);
        recommendEntranceGrid.setOnItemClickListener(itemClickListener);
        recommendAdapter = new EntranceAdapter(getActivity(), R.layout.hotel_order_detail_recommend_entrance_item);
        recommendEntranceGrid.setAdapter(recommendAdapter);

        // 提交订单成功后猜你喜欢
        serverContainer = (LinearLayout) view.findViewById(R.id.server_container);
        // groupSwitch and the child fragments under it are filled only after the recommend
        // response, in initRecommendTabs.
        groupSwitch = (CtripSwitchTableButton) view.findViewById(R.id.group_switch);
        overseaTaxiImage = (ImageView) view.findViewById(R.id.oversea_taxi_image);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the same tag as sendRecommendRequest, here with a null token. It is tied to view
        // teardown because serverCallback writes into these views.
        cancelOtherSession(HotelOrderDetailRecommendFragment.class.getSimpleName(), null);
    }

    /**
     * Set after the first send and never reset in this class, so later onOrderDetailSenderSuccess
     * calls do not send the request again.
     */
    private boolean hasRequested = false; // 标识是否已经发出过猜你喜欢的请求

    /**
     * 按当前选中的tab分类记录埋点
     */
    private void loadOrderDetailCache() {
        if (mOrderDetailCacheBean.recommendProductList != null && mOrderDetailCacheBean.recommendProductList.size() > selectedTabIndex) {
            switch (mOrderDetailCacheBean.recommendProductList.get(selectedTabIndex).categoryType) {
                case CateGroupon:
                    CtripActionLogUtil.logCode("c_cate_group_tab");
                    break;
                case Ticket:
                    CtripActionLogUtil.logCode("c_ticket_play_tab");
                    break;
                case Ploy:
                    CtripActionLogUtil.logCode("c_ticket_play_tab");
                    break;
                case Car:
                    CtripActionLogUtil.logCode("c_taxi_service_tab");
                    break;
                case HighEndCate:
                    CtripActionLogUtil.logCode("c_high_cate_tab");
                    break;
                case OverseasShopping:
                    CtripActionLogUtil.logCode("c_cate_group_tab");
                    break;
            }
        }
    }

    /**
     * 产品相关的专题埋点
     */
    private void logProductClick(RecommendProductDetailViewModel selectRecommendProduct) {
        // Uses the same category switch as the tab logging, keyed on the currently selected tab
        // rather than on the product itself. Within each category, a Normal product logs the
        // "_item" code and any other type logs the "_more" code. For example, on a Car tab a
        // Normal product logs c_taxi_service_item.
        if (mOrderDetailCacheBean.recommendProductList != null && mOrderDetailCacheBean.recommendProductList.size() > selectedTabIndex) {
            switch (mOrderDetailCacheBean.recommendProductList.get(selectedTabIndex).categoryType) {
                case CateGroupon:
                    if (selectRecommendProduct.productType == RecommendProductDetailViewModel.ProductTypeEnum.Normal) {
                        CtripActionLogUtil.logCode("c_cate_group_item");
                    } else {
                        CtripActionLogUtil.logCode("c_cate_group_more");
                    }
                    break;
                case Ticket:
                    if (selectRecommendProduct.productType == RecommendProductDetailViewModel.ProductTypeEnum.Normal) {
                        CtripActionLogUtil.logCode("c_ticket_play_item");
                    } else {
                        CtripActionLogUtil.logCode("c_ticket_play_more");
                    }
                    break;
                case Ploy:
                    if (selectRecommendProduct.productType == RecommendProductDetailViewModel.ProductTypeEnum.Normal) {
                        CtripActionLogUtil.logCode("c_ticket_play_item");
                    } else {
                        CtripActionLogUtil.logCode("c_ticket_play_more");
                    }
                    break;
                case Car:
                    if (selectRecommendProduct.productType == RecommendProductDetailViewModel.ProductTypeEnum.Normal) {
                        CtripActionLogUtil.logCode("c_taxi_service_item");
                    } else {
                        CtripActionLogUtil.logCode("c_taxi_service_more");
                    }
                    break;
                case HighEndCate:
                    if (selectRecommendProduct.productType == RecommendProductDetailViewModel.ProductTypeEnum.Normal) {
                        CtripActionLogUtil.logCode("c_high_cate_item");
                    } else {
                        CtripActionLogUtil.logCode("c_high_cate_more");
                    }
                    break;
                case OverseasShopping:
                    if (selectRecommendProduct.productType == RecommendProductDetailViewModel.ProductTypeEnum.Normal) {
                        CtripActionLogUtil.logCode("c_cate_group_item");
                    } else {
                        CtripActionLogUtil.logCode("c_cate_group_more");
                    }
                    break;
            }
        }
    }


    /**
     * 商品Item选择回调
     */
    private HotelOrderResultFoodAndGroupFragment.SelectOneRecommendItemListener selectRecommendListener = new HotelOrderResultFoodAndGroupFragment.SelectOneRecommendItemListener() {
        @Override
        public void onSelectOneRecommendItem(RecommendProductDetailViewModel selectRecommendProduct) {
            mOrderDetailCacheBean.selectRecommendProduct = selectRecommendProduct;

            // The H5 container opens the recommended product page on the order's data.
            H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
            builder.modelType = 1;
            builder.cacheBean = mOrderDetailCacheBean;
            // Passes the ordinal of the recommend product URL type, so reordering that enum
            // changes the value sent.
            builder.hotelActionType = H5HotelURL.eH5HotelURLType.H5HotelURLType_RecommendProduct.ordinal();
            CtripH5Manager.goToH5Container(getActivity(), builder.creator());

            logProductClick(selectRecommendProduct);
        }
    };

    /**
     * Wraps the whole title in one TextAppearanceSpan built from a raw style resource id. The
     * title must be non-null because its length is read.
     */
    private SpannableStringBuilder buildTabTitle(String title) {
        FragmentActivity activity = getActivity();
        SpannableStringBuilder style = new SpannableStringBuilder(title);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the style.
        style.setSpan(new TextAppearanceSpan(activity, 2131165812), 0,
                title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * Index of the visible tab. It starts at 0 to match the first tab that initRecommendTabs
     * shows, is updated on tab clicks, and is read by both logging methods.
     */
    private int selectedTabIndex = 0;
    /**
     * tab切换监听
     */
    private CtripSwitchTableButton.OnSwithchTabItemSelectedListener tabItemSelectedListener = new CtripSwitchTableButton.OnSwithchTabItemSelectedListener() {
        // Each click opens a new transaction, which showTab commits. The index is stored before
        // the tab is logged, so the log uses the new tab.
        public void onTabItemClicked(int i, View view) {
            selectedTabIndex = i;
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            showTab(transaction, i);

            loadOrderDetailCache(); // tab埋点
        }
    };


    /**
     * Hides every child and then shows the one at index i. commitAllowingStateLoss lets a switch
     * made after the state is saved go through without throwing. The commit runs only when index i
     * exists in tabFragments.
     */
    private void showTab(FragmentTransaction transaction, int i) {
        hideAllTabs(transaction);
        if (tabFragments.size() > i) {
            transaction.show(tabFragments.get(i)).commitAllowingStateLoss();
        }
    }

    /**
     * Null entries are skipped, so only fragments that were actually added get hidden.
     */
    private void hideAllTabs(FragmentTransaction transaction) {
        for (Fragment fragment : tabFragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
    }

    /**
     * Child fragments in tab order. An index here matches both the groupSwitch tab index and the
     * recommendProductList index.
     */
    private ArrayList<Fragment> tabFragments = new ArrayList<>();


    /**
     * 初始化猜你喜欢
     */
    private void initRecommendTabs() {
        // Removes any earlier children in a separate committed transaction and starts a fresh
        // list, so a repeated success does not stack duplicate fragments in fragment_container.
        if (tabFragments == null || tabFragments.size() > 0) {
            if (tabFragments != null) {
                FragmentTransaction removeTransaction = getChildFragmentManager().beginTransaction();
                for (Fragment f : tabFragments) {
                    removeTransaction.remove(f);
                }
                removeTransaction.commitAllowingStateLoss();
            }
            tabFragments = new ArrayList<>();
        }
        // With no products, the tab area is hidden and no new children are created.
        if (mOrderDetailCacheBean.recommendProductList == null || mOrderDetailCacheBean.recommendProductList.size() < 1) {
            serverContainer.setVisibility(View.GONE);
            return;
        }
        serverContainer.setVisibility(View.VISIBLE);
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        ArrayList<SpannableStringBuilder> tabTitles = new ArrayList<>();

        // Builds one child per product. Car goes to the use-car fragment and every other category
        // goes to the food-and-group fragment. Each child receives the product serialized under
        // its own class TAG and shares selectRecommendListener. For example, [CateGroupon, Car]
        // gives tab 0 as food-and-group and tab 1 as use-car.
        for (int i = 0; i < mOrderDetailCacheBean.recommendProductList.size(); i++) {
            Bundle arg = new Bundle();
            RecommendProductViewModel product = mOrderDetailCacheBean.recommendProductList.get(i);
            Fragment fragment;
            if (product.categoryType == RecommendProductViewModel.CategoryType.Car) {
                arg.putSerializable(HotelOrderResultForUseCarFragment.TAG, product);
                fragment = HotelOrderResultForUseCarFragment.newInstance(arg);
                ((HotelOrderResultForUseCarFragment) fragment).setSelectOneRecommendItemListener(selectRecommendListener);
                transaction.add(R.id.fragment_container, fragment);
                tabFragments.add(fragment);
            } else {
                arg.putSerializable(HotelOrderResultFoodAndGroupFragment.TAG, product);
                fragment = HotelOrderResultFoodAndGroupFragment.newInstance(arg);
                ((HotelOrderResultFoodAndGroupFragment) fragment).setSelectOneRecommendItemListener(selectRecommendListener);
                transaction.add(R.id.fragment_container, fragment);
                tabFragments.add(fragment);
            }
            tabTitles.add(buildTabTitle(product.categoryName));
        }

        // Titles are set before showTab, which commits the queued adds and hides all but tab 0 in
        // the same transaction. The click listener is registered last.
        groupSwitch.setTabTitle(tabTitles);
        showTab(transaction, 0);
        groupSwitch.setOnTabItemSelectedListener(tabItemSelectedListener);
    }


    /**
     * Receives the recommend response. Success is ignored once the fragment is detached, because
     * filling needs the activity and its views. Fail, cancel and start do nothing, so the two
     * entrance sections stay hidden.
     */
    private BaseServerInterface serverCallback = new BaseServerInterface() {
        @Override
        public void bussinessSuccess(String token, ResponseModel responseModel, boolean isUrlResponse) {
            if (getActivity() == null) {
                return;
            }
            // Fills both grids and then rebuilds the tabs, all from fields the sender placed on
            // the shared cache bean.
            fillSelfHelpEntrance();
            fillRecommendEntrance();
            initRecommendTabs();
        }

        @Override
        public void bussinessFail(String s, ResponseModel responseModel, boolean b) {

        }

        @Override
        public void bussinessCancel(String s, ResponseModel responseModel) {

        }

        @Override
        public void bussinessStar(SenderResultModel senderResultModel) {

        }
    };

    @Override
    public void onOrderDetailSenderSuccess() {
        // The recommend request goes out once, while the car image is refreshed on every call.
        super.onOrderDetailSenderSuccess();
        if (!hasRequested) {
            sendRecommendRequest();
            hasRequested = true;
        }
        showCarImage();
    }

    /**
     * 提交订单完成后的推荐产品请求
     */
    private void sendRecommendRequest() {
        // CashbackSender builds the request from the cache bean. The returned token is passed with
        // this class's tag to cancelOtherSession before the send.
        SenderResultModel senderResult = CashbackSender.getInstance().sendRecommendProductRequest(mOrderDetailCacheBean);

        cancelOtherSession(HotelOrderDetailRecommendFragment.class.getSimpleName(), senderResult.getToken());

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResult);
        // No error info, no jump-first and no progress dialog, so a failed request leaves the
        // screen unchanged without telling the user.
        builder.setbIsShowErrorInfo(false).setJumpFirst(false).setbShowProcess(false);
        CtripBussinessExchangeModel exchangeModel = builder.create();
        exchangeModel.addServerInterface(serverCallback);
        // The response is delivered to serverCallback. The host activity must be a
        // CtripBaseActivityV2, or the cast throws.
        CtripServerManager.getTargetNow(exchangeModel, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Fits the image to the screen width minus 15dp on each side and keeps the bitmap's aspect
     * ratio. For example, on a 1080px screen at 3x density the width is 1080 - 45 - 45 = 990px,
     * and a 600x200 bitmap (ratio 3) gives a height of 330px.
     */
    private void adjustCarImageSize(Bitmap bitmap) {
        if (bitmap != null) {
            float widthHeightRatio = (float) bitmap.getWidth() / bitmap.getHeight();
            float maxWidth = (float) DeviceInfoUtil.getScreenSize(CtripBaseApplication.getInstance().getResources().getDisplayMetrics())[0]
                    - DeviceInfoUtil.getPixelFromDip(15.0F) - DeviceInfoUtil.getPixelFromDip(15.0F);
            // The cast requires overseaTaxiImage to sit directly inside a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) overseaTaxiImage.getLayoutParams();
            layoutParams.width = (int) maxWidth;
            layoutParams.height = (int) (maxWidth / widthHeightRatio);
        }
    }

    /**
     * 填充自助入口内容信息
     */
    private void fillSelfHelpEntrance() {
        // Hands the self-help module and its own views to the shared binder.
        bindEntranceModule(mOrderDetailCacheBean.selfHelpEntranceModuleModel,
                selfHelpEntranceLayout, selfHelpEntranceTitle, selfHelpEntranceGrid, selfHelpAdapter);
    }

    private void showCarImage() {
        // Shows the image only when carImgLink has text, loads it with a grey colour shown on
        // failure, and resizes it once a bitmap arrives.
        if (!StringUtil.emptyOrNull(mOrderDetailCacheBean.carImgLink)) { // 如果广告内容为空，直接隐藏掉控件
            overseaTaxiImage.setVisibility(View.VISIBLE);
            // 配置显示图片的显示参数
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnFail(android.R.color.darker_gray) //默认下载失败显示的颜色图
                    .build();
            // 使用框架加在广告图片
            ImageLoader.getInstance().displayImage(mOrderDetailCacheBean.carImgLink, overseaTaxiImage, options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (loadedImage != null) {
                        adjustCarImageSize(loadedImage); // 调整图片显示的宽高
                    }
                }
            });
            // 广告链接不为空时才设置点击事件
            if (!StringUtil.emptyOrNull(mOrderDetailCacheBean.carUrl)) {
                // The click listener is attached only when carUrl has text, so an image without a
                // target is not clickable.
                overseaTaxiImage.setOnClickListener(this);
            }
        } else {
            overseaTaxiImage.setVisibility(View.GONE);
        }
    }


    /**
     * 填充猜你喜欢板块
     */
    private void fillRecommendEntrance() {
        // Hands the recommend module and its own views to the shared binder.
        bindEntranceModule(mOrderDetailCacheBean.recommendEntranceModuleModel,
                recommendEntranceLayout, recommendEntranceTitle, recommendEntranceGrid, recommendAdapter);
    }

    private static void bindEntranceModule(EntranceModuleModel moduleModel, View layout,
                                           TextView moduleTitle, SmartGridLayout entranceGrid, EntranceAdapter entranceAdapter) {
        // A null module or one with no items hides the section. items itself must be non-null
        // because isEmpty is called on it.
        if (moduleModel == null || moduleModel.items.isEmpty()) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        moduleTitle.setText(moduleModel.title);

        // Row sizes are cleared before new ones are cached, so a module without gridConfig does
        // not reuse sizes from an earlier bind.
        entranceGrid.clearRowSizes();
        if (moduleModel.gridConfig != null) {
            // Row sizes are computed from the item count together with the module's gridConfig.
            entranceGrid.cacheRowSizes(moduleModel.items.size(), moduleModel.gridConfig);
        }
        entranceAdapter.setItems(moduleModel.items);
    }

    private RecycleBaseLayout.OnItemClickListener itemClickListener = new RecycleBaseLayout.OnItemClickListener() {
        @Override
        public void onItemClick(ListAdapter adapter, View view, int position) {

            // Drops a second tap that comes too soon, so one H5 page is not opened twice.
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }

            // Both adapters must hold ItemDetailModel items, or this cast throws.
            ItemDetailModel itemDetailModel = (ItemDetailModel) adapter.getItem(position);

            // Log
            if (!TextUtils.isEmpty(itemDetailModel.itemAction)) {
                // The item's own action code is logged only when it is present, and the page opens
                // either way.
                CtripActionLogUtil.logCode(itemDetailModel.itemAction);
            }

            HotelUtils.goHotelH5Page(getActivity(), itemDetailModel.itemUrl);
        }
    };

    @Override
    public void onClick(View v) {
        // Only the car image routes here. Overseas hotel orders log c_overseas_taxi and all others
        // log c_advertisement, before opening carUrl.
        if (v.getId() == R.id.oversea_taxi_image) {
            if (HotelDataType.OverseasHotel == mOrderDetailCacheBean.hotelDataType) {
                CtripActionLogUtil.logCode("c_overseas_taxi");
            } else {
                CtripActionLogUtil.logCode("c_advertisement");
            }

            HotelUtils.goHotelH5Page(getActivity(), mOrderDetailCacheBean.carUrl);
        }
    }

}
