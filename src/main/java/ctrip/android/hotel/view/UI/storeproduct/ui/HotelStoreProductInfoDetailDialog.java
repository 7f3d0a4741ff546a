/*
 * Shows a store product's details as a full-screen fragment overlay, either fetched from a service
 * by product id or taken from a DisplayInfoFromPrePage the caller passes in. onViewCreated finds
 * the views and wires the close handlers, then calls requestDetail or bindData. The service reply
 * comes back through the handler to handleResponse, which stores productDetail and calls bindData.
 * bindData fills the page title, image pager, product title, location line, food list and purchase
 * notices, all reading the shared productDetail field. Scrolling fades the title bar in over the
 * image area, and each close path runs closeDialog, which dispatches a back key. The setters must
 * run before the view is created, since onViewCreated reads their values.
 */
package ctrip.android.hotel.view.UI.storeproduct.ui;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.contract.HotelStoreProductDetailRequest;
import ctrip.android.hotel.contract.HotelStoreProductDetailResponse;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelStoreProductPurchaseNoticeItem;
import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.android.hotel.view.common.drawable.DrawableFactory;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.HotelScrollView;
import ctrip.android.hotel.view.common.widget.HotelCornerImageView;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripDialogCallBackContainer;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogHandleEvent;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.component.dialog.CtripProcessDialogFragmentV2;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

/**
 * Implements the scroll listener so onScrollChanged can drive the title bar's fade and button
 * icons as the content scrolls; the fragment's root view acts as the backdrop.
 */
public class HotelStoreProductInfoDetailDialog extends Fragment implements HotelScrollView.OnScrollListener {
    public static final String sTag = HotelStoreProductInfoDetailDialog.class.getName();
    /**
     * Data handed over by the opening page. When set, onViewCreated binds it without any request,
     * so productDetail stays null: only the page title and the instruction line are filled, and
     * images, title, food and notices stay hidden.
     */
    public static class DisplayInfoFromPrePage {
        public String pageTitle;
        public String instruction;
    }
    /**
     * Called after the close button or a backdrop tap closes this dialog, so the host can close
     * its own layer as well; the back button closes without calling it.
     */
    public interface OnCloseParentListener {
        void onCloseParent();
    }

    /**
     * Read only by requestDetail, so it must be set before the view is created whenever no display
     * info is given.
     */
    public void setProductId(long productId) {
        this.productId = productId;
    }

    /**
     * Parsed in onViewCreated as the root view's color, so later calls have no effect on a shown
     * dialog.
     */
    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Applied in onViewCreated as the root view's top padding; zero or negative values leave the
     * padding untouched.
     */
    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    /**
     * A non-null value here makes onViewCreated skip the network request entirely.
     */
    public void setDisplayInfoFromPrePage(DisplayInfoFromPrePage displayInfo) {
        this.displayInfo = displayInfo;
    }

    /**
     * Both arrows are loaded once per instance and tinted in the constructor, then handed to every
     * see-more button the food and notice lists create.
     */
    private Drawable arrowDownDrawable = CtripBaseApplication.getInstance().getResources().getDrawable(R.drawable.hotel_arrow_down);
    private Drawable arrowUpDrawable =  CtripBaseApplication.getInstance().getResources().getDrawable(R.drawable.hotel_arrow_up);
    private LinearLayout contentContainer;
    private TextView titleTextView;
    private View poiContainer;
    private TextView poiTextView;
    private View poiLeftImage;

    private View titleBarContainer;
    private View titleBarAlphaLayer;
    private View closeButton;
    private View backButton;
    private TextView titleBarContentTextView;

    /**
     * Text styles for the section headings, notice topics, notice bullets and food bullets;
     * titleSpan is set on both the food heading and the notice heading.
     */
    private final TextAppearanceSpan titleSpan = new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.hotel_text_16_333333);
    private final TextAppearanceSpan noticeTitleSpan = new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.hotel_text_12_333333_b);
    private final TextAppearanceSpan noticeTextSpan = new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.hotel_text_12_666666);
    private final TextAppearanceSpan foodSpan = new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.hotel_text_12_333333);
    /**
     * Label of the single button in the failure dialog built by showFailTip.
     */
    private final String confirmText = "知道了";
    private long productId;
    private View imagePagerContainer;
    private ViewPager imageViewPager;
    private TextView imageNumText;
    private HotelStoreProductDetailResponse productDetail;
    /**
     * Default backdrop color, a semi-transparent black, used unless setBackgroundColor replaces
     * it.
     */
    private String backgroundColor = "#AA000000";
    private int paddingTop = 0;
    /**
     * Tags the detail request's reply message; the handler ignores messages with any other code.
     */
    private final int requestWhat = 0x1001;

    private LinearLayout foodContainer;
    private LinearLayout tipContainer;
    private DisplayInfoFromPrePage displayInfo;

    private HotelScrollView scrollView;

    private OnCloseParentListener parentCloseListener;

    /**
     * Kept so dismissProgress can close the loading dialog once the reply arrives; null when no
     * loader is showing.
     */
    private CtripProcessDialogFragmentV2 progressDialog = null;

    /**
     * Tints both arrow drawables blue at construction, before any see-more button can use them.
     */
    public HotelStoreProductInfoDetailDialog() {
        HotelUtils.tintDrawable(arrowDownDrawable, ColorStateList.valueOf(Color.parseColor("#0086F6")));
        HotelUtils.tintDrawable(arrowUpDrawable, ColorStateList.valueOf(Color.parseColor("#0086F6")));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        scrollView = (HotelScrollView) view.findViewById(R.id.scroll_view);
        scrollView.setOnScrollListener(this);
        // White sheet with rounded top corners; the title bar's fade layer gets the same shape so
        // the two match when the bar becomes opaque.
        scrollView.setBackground(getContainerBackGroundDrawable());
        titleBarContainer = view.findViewById(R.id.title_bar_container);

        titleBarAlphaLayer = view.findViewById(R.id.title_bar_alpha_layer);
        titleBarContentTextView = (TextView) view.findViewById(R.id.title_bar_content_text_view);
        titleBarAlphaLayer.setBackground(getContainerBackGroundDrawable());

        titleTextView = (TextView) view.findViewById(R.id.title_text_view);
        poiContainer = view.findViewById(R.id.poi_text_view_container);
        poiTextView = (TextView) view.findViewById(R.id.poi_text_view);
        poiLeftImage = view.findViewById(R.id.poi_text_view_left_image);
        // The location row starts hidden and is shown only when bindPoi finds text for it.
        HotelUtils.setViewVisiblity(poiContainer, false);
        backButton = view.findViewById(R.id.back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
        closeButton = view.findViewById(R.id.close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
                // Unlike the back button, the close button also asks the host to close, if a
                // listener is set.
                if (parentCloseListener == null) return;
                parentCloseListener.onCloseParent();
            }
        });

        imagePagerContainer = view.findViewById(R.id.image_view_pager_container);
        imageViewPager = (ViewPager) view.findViewById(R.id.image_view_pager);
        imageNumText = (TextView) view.findViewById(R.id.image_view_pager_num_text);
        imageNumText.setBackground(getImageNumBackgroundDrawable());
        HotelUtils.setViewVisiblity(imageNumText, false);
        // The adapter is set before any data exists; its count is zero until productDetail
        // arrives, which is why bindImages calls notifyDataSetChanged again.
        imageViewPager.setAdapter(pagerAdapter);
        imageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // Pager positions are zero-based while the counter is one-based, so the second of
                // five pictures reads 2/5.
                updatePageNumber(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });
        pagerAdapter.notifyDataSetChanged();

        contentContainer = (LinearLayout) view.findViewById(R.id.content_container);
        foodContainer = (LinearLayout) view.findViewById(R.id.food_container);
        tipContainer = (LinearLayout) view.findViewById(R.id.tip_container);

        // A click on the root view closes the dialog and the host, the same as the close button.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
                if (parentCloseListener == null) return;
                parentCloseListener.onCloseParent();
            }
        });
        view.setBackgroundColor(HotelColorCompat.INSTANCE.parseColor(backgroundColor));

        // Only a positive value is applied, so the default zero leaves whatever padding the layout
        // had.
        if (paddingTop>0) {
            view.setPadding(0,paddingTop,0,0);
        }

        // With display info from the previous page, bind it at once; otherwise fetch the product
        // details, which bind later in handleResponse.
        if (displayInfo == null) {
            requestDetail();
        }else{
            bindData();
        }
    }

    public void setOnCloseParentListener(OnCloseParentListener listener) {
        this.parentCloseListener = listener;
    }

    /**
     * Does nothing until productDetail holds pictures, so an early call leaves the counter text
     * unchanged.
     */
    private void updatePageNumber(int currentPage){
        if (imageNumText!=null && hasPictures()){
            int imageCount = productDetail.productPicture.oriPictureList.size();
            String text = currentPage  + "/" + imageCount;
            imageNumText.setText(text);
        }
    }

    /**
     * Clears the field after dismissing, so a second call does nothing.
     */
    private void dismissProgress(){
        if(progressDialog != null){
            progressDialog.dismissSelf();
            progressDialog=null;
        }
    }

    /**
     * Dismisses any earlier loader first so that only one shows at a time; the new one is built
     * with the backable and cancelable flags off, so it stays until dismissProgress runs.
     */
    private void showProgress(){
        if(progressDialog != null){
            progressDialog.dismissSelf();
        }

        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder =
            new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS, "");

        builder.setDialogContext("加载中").setBackable(false).setSpaceable(false).setBussinessCancleable(false);
        progressDialog = (CtripProcessDialogFragmentV2) CtripDialogManager.showDialogFragment(
            getActivity().getSupportFragmentManager(),builder.creat(), null, getActivity());
    }

    /**
     * Falls back to a fixed message when the result is null or carries no error text; tapping the
     * single button also closes this dialog.
     */
    public void showFailTip(SharedUtils.ServiceRequestResult result) {
        String errorInfo = "booking check service fail";
        if (result != null && !StringUtil.isEmpty(result.getErrorInfo())) {
            errorInfo = result.getErrorInfo();
        }

        CtripDialogCallBackContainer container = new CtripDialogCallBackContainer();
        container.singleClickCallBack = new CtripDialogHandleEvent() {
            @Override
            public void callBack() {
                closeDialog();
            }
        };
        HotelUtils.showSingleSelectDialog("service_fail", confirmText, errorInfo, container, getActivity());
    }

    /**
     * Shows the loader, then starts the request with a reply message tagged requestWhat so the
     * handler routes the result to handleResponse.
     */
    private void requestDetail() {
        showProgress();
        HotelStoreProductDetailRequest request = new HotelStoreProductDetailRequest();
        request.productId = productId;
        SharedUtils.startServiceRequest(request, handler.obtainMessage(requestWhat),"sendStoreDetailService");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with no parent; onViewCreated then looks up every child view from this root.
        return View.inflate(getContext(),R.layout.hotel_store_product_info_detail_dialog,null);
    }

    /**
     * Drops replies once the activity is gone or finishing, so binding never touches views of a
     * closing screen.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg != null && getActivity() != null && !getActivity().isFinishing()) {
                if (msg.what == requestWhat){
                    handleResponse(msg);
                }
            }
        }
    };

    /**
     * A result with isStart set is skipped and the loader keeps showing. A finished result
     * dismisses the loader, then binds when it succeeded with the expected bean type, or shows the
     * failure dialog in every other case.
     */
    private void handleResponse(Message msg) {
        if(msg.obj instanceof SharedUtils.ServiceRequestResult) {
            SharedUtils.ServiceRequestResult result = (SharedUtils.ServiceRequestResult)msg.obj;
            if(!result.isStart) {
                dismissProgress();
                if(result.isSuccess && result.getResponseBean() instanceof HotelStoreProductDetailResponse){
                    productDetail = (HotelStoreProductDetailResponse)result.getResponseBean();
                    bindData();
                }else {
                    //error
                    showFailTip(result);
                }

            }
        }
    }

    @Override
    public void onScrollChanged(HotelScrollView view, int l, int scrollY, int oldl, int oldScrollY) {
        if (titleBarAlphaLayer == null) return;
        // Without pictures there is no image header to fade over, so the bar stays fully opaque
        // with the light icons and the title text shown.
        if (!hasPictures()) {
            titleBarAlphaLayer.setAlpha(1.0f);
            HotelUtils.setViewVisiblity(titleBarContentTextView, true);
            closeButton.setBackground(HotelUtils.getDrawable(R.drawable.hotel_close_circle_btn));
            backButton.setBackground(HotelUtils.getDrawable(R.drawable.hotel_storeproduct_back_white));
            return;
        }

        // The fade spans the scroll distance between 214 dip and 68 dip. On a screen with 2 pixels
        // per dip that is 428 - 136 = 292 pixels, so scrollY 146 gives 0.5, while 292 or more
        // clamps to 1.
        float transPercent = scrollY / (float)(DeviceUtil.getPixelFromDip(214.0f) - DeviceUtil.getPixelFromDip(68.0f));
        // At the top the bar is clear, so the icons switch to versions with a solid background and
        // the title text hides.
        if (transPercent <= 0) {
            transPercent = 0;
            closeButton.setBackground(HotelUtils.getDrawable(R.drawable.hotel_close_circle_btn_solid_background));
            backButton.setBackground(HotelUtils.getDrawable(R.drawable.hotel_storeproduct_back_black));
            HotelUtils.setViewVisiblity(titleBarContentTextView, false);

        }else if (transPercent >= 1) {
            transPercent = 1;
            closeButton.setBackground(HotelUtils.getDrawable(R.drawable.hotel_close_circle_btn));
            backButton.setBackground(HotelUtils.getDrawable(R.drawable.hotel_storeproduct_back_white));
            HotelUtils.setViewVisiblity(titleBarContentTextView, true);
        }else {
            HotelUtils.setViewVisiblity(titleBarContentTextView, false);
        }

        titleBarAlphaLayer.setAlpha(transPercent);

    }

    /**
     * Sub-binders run in this order and each checks its own views, so bindData is safe to call
     * before every view is found; only the final padding step needs contentContainer and
     * titleTextView.
     */
    private void bindData() {
        bindPageTitle();

        bindImages();

        bindTitle();

        bindPoi();

        bindFood();

        bindPurchaseNotice();

        if (contentContainer==null || titleTextView==null) {
            return;
        }

        // With pictures, the product title sits below the pager with 8 dip above, 16 dip below and
        // 16 dip on the left.
        if (hasPictures()) {
            contentContainer.setPadding(0,0,0,DeviceUtil.getPixelFromDip(36));
            LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            pp.bottomMargin = DeviceUtil.getPixelFromDip(16);
            pp.leftMargin = DeviceUtil.getPixelFromDip(16);
            pp.topMargin = DeviceUtil.getPixelFromDip(8);
            titleTextView.setLayoutParams(pp);
        }else {
            // Without pictures, the content starts 284 - 216 = 68 dip lower; the bottom padding is
            // 36 dip in both cases.
            contentContainer.setPadding(0,DeviceUtil.getPixelFromDip(284 - 216),0,DeviceUtil.getPixelFromDip(36));
        }

    }

    private void bindImages() {
        if (imageViewPager == null || imagePagerContainer == null) {
            return;
        }
        if (hasPictures()){
            imagePagerContainer.setVisibility(View.VISIBLE);
            // The adapter reads its count from productDetail each time, so it must be told to
            // refresh after new data arrives.
            pagerAdapter.notifyDataSetChanged();
            // Resets the counter to 1/N for the first page.
            updatePageNumber(1);
        }else{
            imagePagerContainer.setVisibility(View.GONE);
        }
        HotelUtils.setViewVisiblity(imageNumText, true);
    }

    private void bindTitle() {
        // Sets the same starting bar state that onScrollChanged gives at scroll position zero, so
        // the bar looks right before any scroll happens.
        if (titleBarAlphaLayer != null && closeButton != null && backButton != null) {
            if (hasPictures()) {
                titleBarAlphaLayer.setAlpha(0.0f);
                closeButton.setBackground(HotelUtils.getDrawable(R.drawable.hotel_close_circle_btn_solid_background));
                backButton.setBackground(HotelUtils.getDrawable(R.drawable.hotel_storeproduct_back_black));
                HotelUtils.setViewVisiblity(titleBarContentTextView, false);
            }else{
                titleBarAlphaLayer.setAlpha(1.0f);
                HotelUtils.setViewVisiblity(titleBarContentTextView, true);
                closeButton.setBackground(HotelUtils.getDrawable(R.drawable.hotel_close_circle_btn));
                backButton.setBackground(HotelUtils.getDrawable(R.drawable.hotel_storeproduct_back_white));

            }
        }

        // Hidden first, so a missing product or name leaves the title hidden.
        HotelUtils.setViewVisiblity(titleTextView, false);
        if (titleTextView == null || productDetail==null || StringUtil.emptyOrNull(productDetail.productName)) {
            return;
        }

        titleTextView.setText(productDetail.productName);
        HotelUtils.setViewVisiblity(titleTextView, true);
    }

    /**
     * Only display info sets this text; otherwise the layout's own text stays.
     */
    private void bindPageTitle() {
        if (titleBarContentTextView == null) {
            return;
        }

        if (displayInfo != null && !StringUtil.emptyOrNull(displayInfo.pageTitle)) {
            titleBarContentTextView.setText(displayInfo.pageTitle);
        }
    }

    /**
     * The product's location name wins over the page's instruction, and the left icon shows only
     * for the location name; with neither, the row stays hidden.
     */
    private void bindPoi() {
        HotelUtils.setViewVisiblity(poiContainer, false);
        if (poiContainer == null || poiTextView == null || poiLeftImage == null) {
            return;
        }
        if (productDetail !=null  && !StringUtil.emptyOrNull(productDetail.productPoiName)) {
            poiTextView.setText(productDetail.productPoiName);
            HotelUtils.setViewVisiblity(poiContainer, true);
            HotelUtils.setViewVisiblity(poiLeftImage, true);
        } else if (displayInfo != null && !StringUtil.emptyOrNull(displayInfo.instruction)) {
            HotelUtils.setViewVisiblity(poiLeftImage, false);
            poiTextView.setText(displayInfo.instruction);
            HotelUtils.setViewVisiblity(poiContainer, true);
        }


    }

    /**
     * Wraps one inflated see-more button and styles its outline as it is built; each call to
     * bindFood or bindPurchaseNotice builds a fresh one.
     */
    private class SeeMoreButtonHolder {
        public View rootView;
        public View buttonContainer;
        public TextView buttonText;
        public View arrowIcon;
        SeeMoreButtonHolder(View v) {
            rootView = v;
            buttonText = (TextView) rootView.findViewById(R.id.button_text);
            arrowIcon = rootView.findViewById(R.id.arrow);
            buttonContainer = rootView.findViewById(R.id.button_container);
            buttonContainer.setBackground(getSeeMoreBackGroundButtonDrawable());
        }
        /**
         * True shows the see-more text with the down arrow; false shows the collapse text with the
         * up arrow.
         */
        public void updateExpandState(boolean collapsed) {
            if (collapsed) {
                buttonText.setText("查看更多");
                arrowIcon.setBackground(arrowDownDrawable);
            }else{
                buttonText.setText(" 收起 ");
                arrowIcon.setBackground(arrowUpDrawable);
            }
        }
    }

    /**
     * The toggle appears only when there are more than eight foods.
     */
    private boolean shouldCollapseFood() {
        return getFoodCount() > maxFoodCount;
    }

    /**
     * The list is cut only while foodExpanded is true, which is its starting value. With 10 foods
     * the first 8 show at first; a tap flips foodExpanded to false and all 10 show.
     */
    private boolean isFoodCollapsed() {
        return foodExpanded && shouldCollapseFood();
    }
    private boolean foodExpanded= true;
    private final int maxFoodCount = 8;
    /**
     * Rebuilds the whole food section on each call, which is how the see-more button's toggle
     * redraws it.
     */
    private void bindFood() {
        HotelUtils.setViewVisiblity(foodContainer, false);
        int foodCount = getFoodCount();
        // With no foods the container stays hidden and keeps its old children.
        if (foodCount <= 0) {
            return;
        }
        foodContainer.removeAllViews();
        SpannableStringBuilder foodListBuilder = new SpannableStringBuilder("");
        foodListBuilder.append("套餐内容");
        foodListBuilder.append("\n");
        // The heading and its line break get the larger title style; the bullet lines after start
        // get the food style.
        foodListBuilder.setSpan(titleSpan, 0, foodListBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        int start = foodListBuilder.length();
        if (isFoodCollapsed()) {
            // The cap counts list positions, so entries with empty names still use up slots among
            // the first eight.
            foodCount = Math.min(foodCount,maxFoodCount);
        }
        for (int i = 0 ; i < foodCount; i++ ) {
            String foodName = getFoodName(i);
            if (StringUtil.emptyOrNull(foodName))continue;
            foodListBuilder.append("\n");
            foodListBuilder.append("•");
            foodListBuilder.append(foodName);
        }
        foodListBuilder.setSpan(foodSpan, start, foodListBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        TextView foodTextView = new TextView(getActivity());
        foodTextView.setText(foodListBuilder);
        foodTextView.setLineSpacing(DeviceInfoUtil.getPixelFromDip(5), 1);
        foodContainer.addView(foodTextView);
        // The button shows in both states whenever the list exceeds the cap, so the user can
        // expand and collapse again.
        if (shouldCollapseFood()) {
            SeeMoreButtonHolder buttonHolder = createSeeMoreButton();
            buttonHolder.updateExpandState(isFoodCollapsed());
            buttonHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flipping the flag and rebuilding swaps between the cut list and the full
                    // list.
                    foodExpanded = !foodExpanded;
                    bindFood();
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = DeviceUtil.getPixelFromDip(20);
            foodContainer.addView(buttonHolder.rootView, params);
        }

        HotelUtils.setViewVisiblity(foodContainer, true);
    }

    /**
     * Returns an empty string when out of range or without data, and bindFood skips empty names.
     */
    private String getFoodName(int index){
        if (productDetail!=null && productDetail.foodProductList != null && index < productDetail.foodProductList.size()){
            return productDetail.foodProductList.get(index).foodName;
        }
        return "";
    }

    private int getFoodCount(){
        if (productDetail!=null && productDetail.foodProductList != null && !productDetail.foodProductList.isEmpty()){
            return productDetail.foodProductList.size();
        }
        return 0;
    }

    /**
     * The single check that the pager, title bar, counter and layout padding all depend on.
     */
    private boolean hasPictures(){
        return productDetail!=null && productDetail.productPicture != null && productDetail.productPicture.oriPictureList != null && !productDetail.productPicture.oriPictureList.isEmpty();
    }

    /**
     * The count reads productDetail each time it is asked, so the pager only sees new pictures
     * after notifyDataSetChanged.
     */
    private PagerAdapter pagerAdapter = new PagerAdapter(){

        @Override
        public int getCount() {
            if (!hasPictures()){
                return 0;
            }
            return productDetail.productPicture.oriPictureList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the image view itself as the page key, so identity
            // comparison is enough.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new image view is made for each page and removed in destroyItem, so the pager
            // keeps only the pages it holds.
            HotelCornerImageView imageView = new HotelCornerImageView(getActivity());
            // Flex-enabled devices crop to fill; others stretch the picture to the page's exact
            // size.
            if (HotelUtils.isFlexDeviceEnable()) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            imageView.setCorners(DeviceUtil.getPixelFromDip(4), DeviceUtil.getPixelFromDip(4), 0,0);

            // An out-of-range position yields an empty URL instead of an exception.
            String url = getImageUrl(position);
            CtripImageLoader.getInstance().displayImage(url, imageView, imageOptions);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if(!(object instanceof View)){
                return;
            }
            View v = (View) object;
            container.removeView(v);
        }

        private String getImageUrl(int position){
            if (productDetail!=null && productDetail.productPicture!=null && productDetail.productPicture.oriPictureList!=null){
                List<String> images = productDetail.productPicture.oriPictureList;
                int size = images.size();
                if (position >= 0 && position <size){
                    return images.get(position);
                }
            }
            return "";
        }
    };
    /**
     * Pictures are cached both in memory and on disk.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();



    /**
     * Makes a new drawable on each call, so the scroll view and the title bar layer each get their
     * own: white fill with 4 dip radii on the top two corners.
     */
    public Drawable getContainerBackGroundDrawable(){
        DrawableFactory.ShapeDrawableBuilder builder = new DrawableFactory.ShapeDrawableBuilder();
        builder.setSolidColor(Color.parseColor("#ffffff"));
        builder.setTopLeftRadius(DeviceUtil.getPixelFromDip(4));
        builder.setTopRightRadius(DeviceUtil.getPixelFromDip(4));
        return builder.build();
    }


    private SeeMoreButtonHolder createSeeMoreButton() {
        View rootView = View.inflate(getActivity(), R.layout.hotel_see_more_btn_layout, null);
        SeeMoreButtonHolder holder = new SeeMoreButtonHolder(rootView);
        return holder;
    }

    /**
     * A 50 dip radius on every corner gives the button a pill shape, with a transparent fill and a
     * width-1 blue outline.
     */
    public static Drawable getSeeMoreBackGroundButtonDrawable() {
        DrawableFactory.ShapeDrawableBuilder buttonBuilder = new DrawableFactory.ShapeDrawableBuilder();
        buttonBuilder.setStrokeWidth(1);
        buttonBuilder.setStrokeColor(Color.parseColor("#0086F6"));
        buttonBuilder.setSolidColor(0);
        buttonBuilder.setTopLeftRadius(DeviceUtil.getPixelFromDip(50));
        buttonBuilder.setTopRightRadius(DeviceUtil.getPixelFromDip(50));
        buttonBuilder.setBottomLeftRadius(DeviceUtil.getPixelFromDip(50));
        buttonBuilder.setBottomRightRadius(DeviceUtil.getPixelFromDip(50));
        return buttonBuilder.build();
    }

    /**
     * Half-transparent black pill drawn behind the picture counter.
     */
    public static Drawable getImageNumBackgroundDrawable() {
        DrawableFactory.ShapeDrawableBuilder buttonBuilder = new DrawableFactory.ShapeDrawableBuilder();
        buttonBuilder.setSolidColor(Color.parseColor("#80000000"));
        buttonBuilder.setTopLeftRadius(DeviceUtil.getPixelFromDip(50));
        buttonBuilder.setTopRightRadius(DeviceUtil.getPixelFromDip(50));
        buttonBuilder.setBottomLeftRadius(DeviceUtil.getPixelFromDip(50));
        buttonBuilder.setBottomRightRadius(DeviceUtil.getPixelFromDip(50));
        return buttonBuilder.build();
    }

    /**
     * Works like foodExpanded: true, its starting value, cuts the notice list to eight items while
     * more than eight exist.
     */
    private boolean purchaseExpanded = true;
    private final int maxPurchaseCount = 8;

    private boolean shouldCollapsePurchase() {
        return getPurchaseNoticeCount() > maxPurchaseCount;
    }

    private boolean isPurchaseCollapsed() {
        return  shouldCollapsePurchase() && purchaseExpanded;
    }

    private int getPurchaseNoticeCount(){
        if (productDetail!=null && productDetail.purchaseNoticeList!=null && !productDetail.purchaseNoticeList.isEmpty()) {
            return productDetail.purchaseNoticeList.size();
        }
        return 0;
    }

    /**
     * Rebuilds the notices section on each call: a heading, then for each usable item a topic line
     * ending in a colon followed by one bullet line per non-empty entry.
     */
    private void bindPurchaseNotice() {
        if (tipContainer == null)return;

        HotelUtils.setViewVisiblity(tipContainer, false);
        int tipCount = getPurchaseNoticeCount();
        if (tipCount <= 0) {
            return;
        }

        tipContainer.removeAllViews();
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        builder.append("购买须知");
        builder.setSpan(titleSpan, 0, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView tv = new TextView(getActivity());
        tv.setText(builder);
        LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tlp.topMargin = DeviceUtil.getPixelFromDip(24);
        tlp.bottomMargin = DeviceUtil.getPixelFromDip(8);
        tipContainer.addView(tv, tlp);
        // The cap counts notice items, not bullet lines, so eight items with three entries each
        // still show 24 bullets.
        if (isPurchaseCollapsed()) {
            tipCount = Math.min(tipCount, maxPurchaseCount);
        }
        for (int i = 0; i < tipCount; i++) {
            HotelStoreProductPurchaseNoticeItem item = productDetail.purchaseNoticeList.get(i);
            // Items lacking a topic or entries are skipped but still count toward the eight-item
            // cap.
            if (item == null || StringUtil.emptyOrNull(item.noticeTopic) || item.noticeItemList == null || item.noticeItemList.isEmpty()) {
                continue;
            }
            SpannableStringBuilder noticeBuilder = new SpannableStringBuilder("");
            noticeBuilder.append(item.noticeTopic);
            noticeBuilder.append(":");
            noticeBuilder.setSpan(noticeTitleSpan, 0, noticeBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            TextView noticeTitleTv = new TextView(getActivity());
            noticeTitleTv.setText(noticeBuilder);
            LinearLayout.LayoutParams tp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tp.topMargin = DeviceUtil.getPixelFromDip(8);
            tipContainer.addView(noticeTitleTv, tp);
            SpannableStringBuilder noticeItemBuilder = new SpannableStringBuilder("");
            LinearLayout.LayoutParams ip = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ip.topMargin = DeviceUtil.getPixelFromDip(2);
            for (int j = 0; j < item.noticeItemList.size(); j++) {
                String text = item.noticeItemList.get(j);
                if (StringUtil.emptyOrNull(text)) {
                    continue;
                }
                // One builder is reused for every bullet, so it is cleared before each entry is
                // added.
                noticeItemBuilder.clear();
                TextView noticeTv = new TextView(getActivity());
                // Entries may carry HTML markup, which is parsed into styled text before the
                // bullet style is laid over the whole line.
                Spanned span = Html.fromHtml(text);
                noticeItemBuilder.append("•");
                noticeItemBuilder.append(span);
                noticeItemBuilder.setSpan(noticeTextSpan, 0, noticeItemBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                noticeTv.setLineSpacing(DeviceInfoUtil.getPixelFromDip(5), 1);
                noticeTv.setText(noticeItemBuilder);
                tipContainer.addView(noticeTv, ip);
            }
        }

        // As with the food list, the toggle shows in both states whenever there are more than
        // eight items.
        if (shouldCollapsePurchase()) {
            SeeMoreButtonHolder buttonHolder = createSeeMoreButton();
            buttonHolder.updateExpandState(isPurchaseCollapsed());
            buttonHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    purchaseExpanded = !purchaseExpanded;
                    bindPurchaseNotice();
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = DeviceUtil.getPixelFromDip(20);
            tipContainer.addView(buttonHolder.rootView, params);
        }
        HotelUtils.setViewVisiblity(tipContainer, true);
    }

    /**
     * Closes by sending a back key-down event to the activity's decor view, so closing goes
     * through the activity's own back handling; nothing is sent when the window or decor view is
     * missing.
     */
    private void closeDialog() {
        Activity activity = getActivity();
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_BACK);
        if (activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            activity.getWindow().getDecorView().dispatchKeyEvent(event);
        }
    }

}
