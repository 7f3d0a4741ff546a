/*
 * Shows the screen after a hotel order is placed, built from a HotelOrderResultCacheBean that
 * onCreate takes from the fragment's view data. onCreate sends a trace log, then onCreateView
 * binds the views and setupViews fills them: prepay, result and remark text, quick registration,
 * rebate, activity card and tab buttons. A silent request fetches recommended products, and its
 * success callback builds one child fragment per product behind a switch-tab control. onClick
 * sends each tap, behind a fast double-click guard, to order detail, rebate, H5 pages, payment or
 * fast registration. selectedTabIndex is shared by tab switching and click logging to tie the
 * visible tab to recommendProductList.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;
import com.ctrip.android.asyncimageloader.core.ImageLoader;
import com.ctrip.android.asyncimageloader.core.assist.FailReason;
import com.ctrip.android.asyncimageloader.core.listener.ImageLoadingListener;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.business.login.CtripLoginManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.hotel.R;
import ctrip.android.hotel.sender.order.HotelOrderResultSender;
import ctrip.android.hotel.view.h5.H5HotelURL;
import ctrip.android.hotel.view.inland.HotelOrderCommentActivity;
import ctrip.android.hotel.view.util.ActivityLifecycleUtil;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.util.HotelPayUtil;
import ctrip.android.hotel.viewmodel.comment.HotelCommentsSubmitCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductDetailViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductViewModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderResultCacheBean;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelOrderResultViewModel;
import ctrip.android.view.urihandle.IntentHandlerUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripEditText;
import ctrip.base.logical.component.widget.CtripSwitchTableButton;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.login.CtripLoginModel;
import ctrip.base.logical.model.exchangeModel.H5JumpModel;
import ctrip.base.logical.util.BusinessUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.SessionCache;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.PersonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own click listener, dialog button callback and loading callback, so the dialogs and
 * server requests started here report back to this instance.
 */
public class HotelOrderResultFragment extends CtripServiceFragment
    implements View.OnClickListener, CtripExcuteDialogFragmentCallBack, CtripLoadingCallBackListener {
    private View rootView;
    private LinearLayout serverContainer;
    private CtripSwitchTableButton tabSwitchButton;
    private TextView localButton;
    private TextView qaButton;
    private TextView travelView;
    /**
     * Child fragments kept in the same order as resultCacheBean.recommendProductList and the
     * switch button's titles; showTabFragment indexes this list directly, so all three must stay
     * aligned.
     */
    private ArrayList<Fragment> tabFragments = new ArrayList<Fragment>();
    /**
     * Tab text views in display order; setupTabButtons clears compound drawables only on the last
     * one, which is the travel view unless the user is logged in as a non-member.
     */
    private ArrayList<TextView> tabTextViews = new ArrayList<TextView>();
    private RelativeLayout cashbackLayout;
    // 快速注册
    View quickRegisterView;

    private ImageView carImageView;
    private TextView supplierIllustrateView;
    private TextView authCodeView;

    private TextView rebateTipView;
    /**
     * Shown only for the message-and-button rebate type, and hidden again once applyRebate
     * succeeds, so a rebate cannot be resubmitted from this view.
     */
    CtripTextView applyRebateButton;
    private LinearLayout orderInfoLayout;
    private LinearLayout activityCardLayout;
    private TextView activityCardTitle;
    private TextView activityCardContent;
    private CtripTitleView titleBar;
    private TextView proxyRemarkView;
    /**
     * Assigned only when the quick-register block is shown; submitFastRegister and the
     * registerSubmitTag branch of onPositiveBtnClick read it.
     */
    private CtripEditText phoneEditText;


    private ImageLoader imageLoader;

    private DisplayImageOptions carImageOptions;
    private LinearLayout prepayLayout;

    private TextView prepayTextView;
    private TextView prepayButton;


    public TextView confirmationTimeView;

    public TextView cancelOrModifyView;

    private TextView guaranteeThawView;
    private TextView halfOffRemarkView;
    private TextView orderSignView;
    private RelativeLayout orderInfoLayout3;
    /**
     * Dialog tags compared case-insensitively in onPositiveBtnClick: registerSubmitTag starts
     * login with the typed phone, rebateTag opens the comment page.
     */
    private final String registerSubmitTag = "Go_ResisterSubmit";
    private final String rebateTag = "REBATETAG";


    /**
     * Derived from hotelType in setupResultInfo, where it picks between the overseas and inland
     * page codes.
     */
    private boolean isOverseas = false;


    /**
     * Set in onCreate from mViewData; nearly every method reads it and its resultViewModel, so
     * nothing here may run before onCreate.
     */
    HotelOrderResultCacheBean resultCacheBean;


    /**
     * Built once by sendTraceLog and kept for the life of the fragment.
     */
    Map<String, Object> traceParams;

    /**
     * Child fragment manager, so the tab fragments live and die with this fragment rather than
     * with the activity.
     */
    FragmentManager fragmentManager;

    /**
     * Position of the tab being shown; starts at 0 to match setupRecommendTabs showing the first
     * fragment. tabSelectedListener updates it before logCategoryTab reads it, and logProductClick
     * uses it to tell which category a product click belongs to.
     */
    int selectedTabIndex = 0;

    @Override
    public String getTagName() {
        return "HotelOrderResultFragment";
    }

    /**
     * Creates the fragment and attaches the given bundle as its arguments; no other setup happens
     * here.
     */
    public static HotelOrderResultFragment newInstance(Bundle arguments) {
        HotelOrderResultFragment fragment = new HotelOrderResultFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Sets the inland page code before the base class's onCreate runs; setupResultInfo may later
     * switch it to the overseas code once the hotel type is checked.
     */
    @Override
    public void onCreate(Bundle savedInstanceState )  {
        super.PageCode = "hotel_inland_orderresult";
        super.onCreate(savedInstanceState);
        // Read after the base class's onCreate has run; sendTraceLog dereferences resultCacheBean
        // and its resultViewModel straight away, so both must be present at this point.
        resultCacheBean = (HotelOrderResultCacheBean) mViewData;
        sendTraceLog();
    }

    /**
     * Gathers order ID, city, hotel, room, check-in and check-out dates, room count, pay type and
     * amount from the cache bean into traceParams and sends them under a single trace key.
     */
    private void sendTraceLog() {
        traceParams = new HashMap<String, Object>();
        traceParams.put("orderid", resultCacheBean.resultViewModel.orderID);
        traceParams.put("cityid", resultCacheBean.cityID);
        traceParams.put("hotelid", resultCacheBean.hotelID);
        traceParams.put("roomid", resultCacheBean.resultViewModel.roomId);
        traceParams.put("checkin", resultCacheBean.checkInDate);
        traceParams.put("checkout", resultCacheBean.checkOutDate);
        traceParams.put("roomnum", resultCacheBean.resultViewModel.roomQuantity);
        traceParams.put("paytype", resultCacheBean.resultViewModel.payEType);
        traceParams.put("amount", resultCacheBean.resultViewModel.amount);
        HotelActionLogUtil.logTrace("o_hotel_orderResult_trace", traceParams);
    }

    /**
     * Finds every view first and calls setupViews last, since setupViews uses all of them,
     * including dividerView and tipTextLayout, which are declared below this method.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.hotel_order_result_fragment, null);
        titleBar = (CtripTitleView)rootView.findViewById(R.id.hotel_order_result_titlebar);
        titleBar.setOnTitleClickListener(titleClickListener);
        titleBar.setTitleText(resultCacheBean.hotelName);
        // The rebate button, tip and amount views are looked up inside cashbackLayout rather than
        // the root, so they must stay children of that layout.
        cashbackLayout = (RelativeLayout) rootView.findViewById(R.id.hotel_order_cashback_layout);
        applyRebateButton = (CtripTextView) cashbackLayout.findViewById(R.id.hotel_order_applybutton);
        rebateTipView = (TextView) cashbackLayout.findViewById(R.id.hotel_order_cashbacktip);
        authCodeView = (TextView) cashbackLayout.findViewById(R.id.hotel_order_authcode);
        proxyRemarkView = (TextView) rootView.findViewById(R.id.gys_txt);
        quickRegisterView = rootView.findViewById(R.id.hotel_quick_regist_view);
        orderInfoLayout = (LinearLayout) rootView.findViewById(R.id.hotel_order_info_layout);
        activityCardLayout = (LinearLayout) rootView.findViewById(R.id.hotel_order_result_card);
        activityCardTitle = (TextView) rootView.findViewById(R.id.card_title);
        activityCardContent = (TextView) rootView.findViewById(R.id.card_content_descript);
        localButton = (TextView) rootView.findViewById(R.id.local);
        qaButton = (TextView) rootView.findViewById(R.id.qa);
        travelView = (TextView) rootView.findViewById(R.id.travel);
        serverContainer = (LinearLayout) rootView.findViewById(R.id.server_container);
        tabSwitchButton = (CtripSwitchTableButton) rootView.findViewById(R.id.group_switch);
        // Tab fragments are added through this fragment's child manager into
        // R.id.fragment_container, which is inside this fragment's layout.
        fragmentManager = getChildFragmentManager();
        supplierIllustrateView = (TextView) rootView.findViewById(R.id.supplier_illustrate);

        carImageView = (ImageView) rootView.findViewById(R.id.oversea_taxi_image);


        prepayLayout = (LinearLayout) rootView.findViewById(R.id.prepay_layout);
        prepayTextView = (TextView) rootView.findViewById(R.id.prepay_txt);
        prepayButton = (TextView) rootView.findViewById(R.id.prepay_for_room_fee);

        // With these options a failed car image load shows the system dark gray color in place of
        // the picture.
        imageLoader = ImageLoader.getInstance();
        carImageOptions = new DisplayImageOptions.Builder()
            .showImageOnFail(android.R.color.darker_gray).build();

        guaranteeThawView = (TextView) rootView.findViewById(R.id.guarantee_thaw_remark);
        halfOffRemarkView = (TextView) rootView.findViewById(R.id.order_result_half_off_remark);
        confirmationTimeView = (TextView) rootView.findViewById(R.id.hotel_order_confirmation_time_text);
        cancelOrModifyView = (TextView) rootView.findViewById(R.id.hotel_order_cancel_or_modify_text);
        dividerView = rootView.findViewById(R.id.hotel_order_result_divider);
        tipTextLayout = (LinearLayout) rootView.findViewById(R.id.order_result_tip_text_layout);
        orderSignView = (TextView) rootView.findViewById(R.id.hotel_order_info_sign_text);
        orderInfoLayout3 = (RelativeLayout) rootView.findViewById(R.id.hotel_order_info_layout3);
        setupViews();

        return rootView;
    }
    /**
     * Found in onCreateView; hideDividerIfNoTips hides the divider when no child of tipTextLayout
     * is visible.
     */
    private View dividerView;
    private LinearLayout tipTextLayout;

    /**
     * Each setup step reads resultCacheBean and only changes the views it owns.
     * hideDividerIfNoTips runs after all of them so it sees the tip views they made visible.
     * loadRecommendProducts only starts a request; the tabs are built later, in serverInterface.
     */
    private void setupViews() {

        //+++++++++++++++++++++ 预付+++++++++++++++++++++
        if(resultCacheBean.resultViewModel.isCanPrePay) {
            // When prepay is not allowed the block keeps its layout default and the button gets no
            // listener.
            prepayLayout.setVisibility(View.VISIBLE);
            prepayTextView.setText(resultCacheBean.resultViewModel.prePayRemark);
            prepayButton.setOnClickListener(this);
        }
        loadRecommendProducts();
        setupResultInfo();
        setupQuickRegister();
        setupRebateView();
        setupActivityCard();
        setupProxyRemark();
        setupTabButtons();

        loadCarImage();

        localButton.setOnClickListener(this);
        qaButton.setOnClickListener(this);
        travelView.setOnClickListener(this);
        orderInfoLayout.setOnClickListener(this);

        hideDividerIfNoTips();
    }

    /**
     * Counts visible children of tipTextLayout and hides the divider only when there are none; if
     * tipTextLayout is absent the divider keeps its layout state.
     */
    private void hideDividerIfNoTips() {
        int visibleCount = 0;
        if(tipTextLayout != null) {
            for(int i = 0 ; i< tipTextLayout.getChildCount() ; i++) {
                if(tipTextLayout.getChildAt(i).getVisibility() == View.VISIBLE ) {
                    visibleCount ++;
                    // One visible child is enough to keep the divider, so the loop stops at the
                    // first one.
                    break;
                }
            }
            if(visibleCount == 0) {
                dividerView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Sizes the car image to full screen width while keeping the bitmap's aspect ratio. Example:
     * an 800x400 bitmap gives ratio 2, so on a 1080-pixel-wide screen the params become 1080 wide
     * and 540 high. A null bitmap leaves the params unchanged.
     */
    void adjustCarImageSize(Bitmap bitmap) {
        if(bitmap != null) {

            float ratio = ((float) bitmap.getWidth()) / ((float) bitmap.getHeight());

            DisplayMetrics dm = CtripBaseApplication.getInstance().getResources().getDisplayMetrics();
            float[] screenSize = DeviceInfoUtil.getScreenSize(dm);
            // Both margins subtracted are zero, so the width used is the whole screen width.
            float screenWidth = screenSize[0] - 0f - 0f;
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) carImageView.getLayoutParams();
            lp.width = (int) screenWidth;
            lp.height = (int) (screenWidth / ratio);
        }
    }

    /**
     * Shows the car image only when carImgLink is non-empty and hides it otherwise; the size is
     * set only after loading completes, from the real bitmap's proportions.
     */
    private void loadCarImage() {
        if (!StringUtil.emptyOrNull(resultCacheBean.carImgLink)) {
            carImageView.setVisibility(View.VISIBLE);
            imageLoader.displayImage(resultCacheBean.carImgLink, carImageView, carImageOptions, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    adjustCarImageSize(loadedImage);
                }
            });
            // Tapping the image opens carUrl, so the click listener is attached only when that URL
            // is non-empty.
            if(!StringUtil.emptyOrNull(resultCacheBean.carUrl)) {
                carImageView.setOnClickListener(this);
            }
        }else{
            carImageView.setVisibility(View.GONE);
        }
    }

    /**
     * localButton and qaButton are always tabs; travelView is added only when the login status is
     * not NonMemberLogin and is hidden otherwise.
     */
    private void setupTabButtons() {
        tabTextViews.add(localButton);
        tabTextViews.add(qaButton);

        if(ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.NonMemberLogin) {
            travelView.setVisibility(View.GONE);
        }else {
            tabTextViews.add(travelView);
            travelView.setVisibility(View.VISIBLE);
        }

        // The list always holds at least the two fixed tabs, so the last entry exists; clearing
        // its compound drawables leaves the final tab without any drawable.
        if(tabTextViews.size()>0) {
            tabTextViews.get(tabTextViews.size() - 1).setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Requests other recommended products for this order with no error info, no progress and no
     * jump-first, so a failure leaves the page quiet; only success reaches serverInterface.
     */
    private void loadRecommendProducts() {
        SenderResultModel    senderResultModel = HotelOrderResultSender.getInstance()
            .sendGetOtherRecommendProduct(resultCacheBean);
        CtripBussinessExchangeModel model = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel)
            .setbIsShowErrorInfo(false)
            .setJumpFirst(false)
            .setbShowProcess(false).create();

        model.addServerInterface(serverInterface);
        CtripServerManager.getTargetNow(model, this, (CtripBaseActivityV2)getActivity());
    }


    /**
     * Priority order: a gift-card order hides the rebate block whatever its type, NoneRebate hides
     * it, and the two message types show it, with the apply button only for
     * MessageAndButtonRebate. Any other rebate type leaves the block at its layout default.
     */
    private void setupRebateView() {
        if(resultCacheBean.resultViewModel.isUseGiftCard) {
            this.cashbackLayout.setVisibility(View.GONE);
        }else if (resultCacheBean.resultViewModel.rebateType == HotelOrderResultViewModel.HotelRebateType.NoneRebate) {
            this.cashbackLayout.setVisibility(View.GONE);
        }else if(resultCacheBean.resultViewModel.rebateType == HotelOrderResultViewModel.HotelRebateType.MessageAndButtonRebate
            || resultCacheBean.resultViewModel.rebateType == HotelOrderResultViewModel.HotelRebateType.OnlyMessageRebate){
            this.cashbackLayout.setVisibility(View.VISIBLE);
            if(resultCacheBean.resultViewModel.rebateType == HotelOrderResultViewModel.HotelRebateType.MessageAndButtonRebate) {
                applyRebateButton.setVisibility(View.VISIBLE);
                applyRebateButton.setOnClickListener(this);
            }else if (resultCacheBean.resultViewModel.rebateType == HotelOrderResultViewModel.HotelRebateType.OnlyMessageRebate ) {
                applyRebateButton.setVisibility(View.GONE);
            }
            // Builds title + amount + unit text with the amount in the big price style. Example: a
            // 4-character title and amount "120" give firstPos 4 and secondPos 7, so characters
            // 0-4 and 7-end get the plain style and 4-7 the big one.
            String moneyText =  getString(R.string.hotel_order_detail_backvalue_tile);
            SpannableStringBuilder builder = new SpannableStringBuilder(moneyText);
            String SoMuch =  resultCacheBean.resultViewModel.rebatePrice.getPriceValueForDisplay();
            String SoMuch2 = getString(R.string.yuan);
            builder.append(SoMuch);
            builder.append(SoMuch2);
            int firstPos = moneyText.length();
            int secondPos = SoMuch.length() + firstPos;
            int thirdPos = builder.length();
            builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.orignal_price),
                0, firstPos, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.big_price),
                firstPos, secondPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.orignal_price),
                secondPos, thirdPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            authCodeView.setText(builder);
            rebateTipView.setText(resultCacheBean.resultViewModel.rebateRemark);

        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Each branch logs its own action code before acting; branches match on the tapped view's ID,
     * so a view with any other ID does nothing.
     */
    @Override
    public void onClick(View v) {

        // A tap that comes too soon after the previous one is ignored for every branch.
        if(!CheckDoubleClick.isFastDoubleClick()) {
            if(v.getId() == R.id.fast_register_button) {
                if(resultCacheBean.hotelType == HotelOrderDetailCacheBean.HotelDataType.WiseHotel) {
                    CtripActionLogUtil.logCode("c_register");
                }
                submitFastRegister();
            }else if(v.getId() == R.id.hotel_order_info_layout) {
                CtripActionLogUtil.logCode("c_order_detial_item");
                logTypedAction(resultCacheBean.hotelType, "HT050004", "HT048004");
                // Extra stays empty when PageCode is empty; otherwise it tells the order detail
                // page the source type and which page came before it.
                String extra = "";
                if(!StringUtil.emptyOrNull(PageCode) ) {
                    extra = "sourcetype:orderresult;prevpage:" + PageCode;  //前一个页面编码
                }
                ActivityLifecycleUtil.goOrderDetail(getActivity(),false,false, resultCacheBean.resultViewModel.orderID, extra);
            }else if(v.getId() == R.id.hotel_order_applybutton){
                CtripActionLogUtil.logCode("c_wexin_cashback");

                // A non-empty rebateToastRemark takes priority: the user only sees an
                // informational dialog, and applyRebate is called only when that remark is empty.
                if(!StringUtil.emptyOrNull(resultCacheBean.resultViewModel.rebateToastRemark)) {
                    String message = resultCacheBean.resultViewModel.rebateToastRemark;
                    // A pipe marks a line break in the remark text, so it is turned into a newline
                    // before display.
                    if(message.contains("|")) {
                        message = message.replace("|", "\n");
                    }

                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "");
                            builder.setHasTitle(false)
                                .setSpaceable(true)
                                .setDialogContext(message)
                                .setNegativeText(getResources().getString(R.string.i_know));
                    showDialog(builder.creat());
                } else {
                    applyRebate();
                }
            }else if(v.getId() == R.id.travel){
                CtripActionLogUtil.logCode("c_go_schedule");
                // Opens the schedule page through a URL carrying the order ID and check-in date as
                // query values; the other parameters are fixed.
                IntentHandlerUtil.isJumpByUrl("ctrip://wireless/schedule?c1="+resultCacheBean.resultViewModel.orderID+"&c2="+resultCacheBean.checkInDate+"&c3=2&c4=&sourceCode=200");
            }else if(v.getId() == R.id.qa){
                CtripActionLogUtil.logCode("c_interact_QA");
                openH5Page(H5HotelURL.eH5HotelURLType.H5HotelURLType_DestinationAsks);
            }else if(v.getId() == R.id.local){
                CtripActionLogUtil.logCode("c_local_strategy");
                openH5Page(H5HotelURL.eH5HotelURLType.H5HotelURLType_DestinationProduct);
            }else if(v.getId() == R.id.oversea_taxi_image){
                CtripActionLogUtil.logCode("c_overseas_taxi");
                HotelUtils.goHotelH5Page(getActivity(),resultCacheBean.carUrl);
            }else if(v.getId() == R.id.prepay_for_room_fee){
                CtripActionLogUtil.logCode("c_payRoomCharge");
                // Payment starts from the result cache bean. The finish listener is empty, so this
                // page does not change after paying.
                HotelPayUtil payUtil = HotelPayUtil.forCacheBean(HotelPayUtil.CacheBeanName.Hotel_Order_Result, resultCacheBean, this);
                payUtil.setPayFinishListener(new HotelPayUtil.PayFinishListener() {
                    @Override
                    public void finishPay(boolean paymentFinished, boolean paymentSuccess, String errorMessage) {

                    }
                });
                // The finish listener is set before requestPaymentInfo so it is in place when
                // payment ends.
                payUtil.requestPaymentInfo();
            }

        }

    }

    /**
     * Shows the dialog only while the fragment is attached to an activity and has a fragment
     * manager; otherwise it is dropped.
     */
    private void showDialog(CtripDialogExchangeModel dialogExchangemodel) {
        if( getActivity() != null && getFragmentManager() != null) {
            CtripDialogManager.showDialogFragment(getFragmentManager(), dialogExchangemodel, this, (CtripBaseActivityV2)getActivity());
        }
    }

    /**
     * WiseHotel orders log inCode and every other hotel type logs outCode; the order-detail tap
     * passes HT050004 and HT048004 in that order.
     */
    private void logTypedAction(HotelOrderDetailCacheBean.HotelDataType hotelDataType, String inCode, String outCode) {
        if(hotelDataType == HotelOrderDetailCacheBean.HotelDataType.WiseHotel) {
            CtripActionLogUtil.logCode(inCode);
        }else{
            CtripActionLogUtil.logCode(outCode);
        }
    }

    /**
     * Opens the hotel H5 container with this page's cache bean and the requested page type.
     */
    void openH5Page(H5HotelURL.eH5HotelURLType type) {

        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.modelType = 1;
        builder.cacheBean = resultCacheBean;
        builder.type = "hotel";
        // The page type is sent as the enum's ordinal, so reordering eH5HotelURLType constants
        // changes which page opens.
        builder.hotelActionType = type.ordinal();
        H5JumpModel hotelJumpModel = builder.creator();

        CtripH5Manager.goToH5Container(getActivity(), hotelJumpModel);
    }

    /**
     * Rebuilds the recommendation tabs from recommendProductList and shows the first one; it is
     * called from serverInterface on request success.
     */
    final void setupRecommendTabs() {

            // Removes any fragments from an earlier build in one transaction and starts a fresh
            // list, so a repeat success does not stack duplicates into the container.
            if (tabFragments == null || tabFragments.size() > 0) {
                if (tabFragments != null) {
                    FragmentTransaction removeTransaction = fragmentManager.beginTransaction();
                    for (Fragment f : tabFragments) {
                        removeTransaction.remove(f);
                    }
                    removeTransaction.commitAllowingStateLoss();
                }
                tabFragments = new ArrayList<Fragment>();
            }
            // A null or empty product list hides the whole recommendation area, and no tab is
            // selected or shown.
            if (resultCacheBean.recommendProductList == null || resultCacheBean.recommendProductList.size() < 1) {
                serverContainer.setVisibility(View.GONE);
            } else {
                // 显示tab

                serverContainer.setVisibility(View.VISIBLE);
                // 有几个服务就有几个fragment.


                FragmentTransaction transaction = fragmentManager.beginTransaction();
                ArrayList<SpannableStringBuilder> tabTitles = new ArrayList<SpannableStringBuilder>();


                // One fragment per product, all added in a single transaction: Car products get
                // the use-car fragment, every other category the food-and-group fragment. Both
                // report product taps to fragmentCallback. Example: products [Car, Ticket] yield
                // two fragments and titles, with the car tab shown.
                for (int i = 0; i < resultCacheBean.recommendProductList.size(); i++) {
                    Bundle args = new Bundle();
                    RecommendProductViewModel recommendProductViewModel = resultCacheBean.recommendProductList.get(i);

                    if (recommendProductViewModel.categoryType == RecommendProductViewModel.CategoryType.Car) {
                        args.putSerializable(HotelOrderResultForUseCarFragment.argumentKey, recommendProductViewModel);
                        HotelOrderResultForUseCarFragment fragment = HotelOrderResultForUseCarFragment.newInstance(args);
                        fragment.setSelectListener(fragmentCallback);
                        transaction.add(R.id.fragment_container, fragment);
                        tabFragments.add(fragment);
                    } else {
                        args.putSerializable(HotelOrderResultFoodAndGroupFragment.VIEW_MODEL_ARG_KEY, recommendProductViewModel);
                        HotelOrderResultFoodAndGroupFragment fragment = HotelOrderResultFoodAndGroupFragment.newInstance(args);
                        fragment.setListener(fragmentCallback);
                        transaction.add(R.id.fragment_container, fragment);
                        tabFragments.add(fragment);
                    }
                    // Titles are added in the same loop as fragments, keeping tab positions and
                    // fragment positions equal.
                    tabTitles.add(makeTabTitle(recommendProductViewModel.categoryName));
                }
                // 添加了所有的fragment.
                tabSwitchButton.setTabTitle(tabTitles);
                // Shows fragment 0 and commits the add transaction; the selection listener is set
                // only after the first tab is in place.
                showTabFragment(transaction, 0);
                tabSwitchButton.setOnTabItemSelectedListener(tabSelectedListener);
            }

    }
    /**
     * Receives product taps from the tab fragments, logs them against the current tab, then opens
     * clickAction as an in-app URL; an empty clickAction is logged but opens nothing.
     */
    private OnRecommendProductSelectListener fragmentCallback = new OnRecommendProductSelectListener() {
        @Override
        public void onRecommendProductSelected(RecommendProductDetailViewModel recommendProductDetailViewModel) {
            logProductClick(recommendProductDetailViewModel);
            // 跳
            String url = recommendProductDetailViewModel.clickAction;
            if (StringUtil.emptyOrNull(url)) {
                return;
            } else {
                IntentHandlerUtil.isJumpByUrl(url);
            }
        }
    };

    /**
     * Each selection uses a new transaction that hides all tab fragments and shows the chosen one.
     * selectedTabIndex is set before logCategoryTab, which reads it.
     */
    private CtripSwitchTableButton.OnSwithchTabItemSelectedListener tabSelectedListener  = new CtripSwitchTableButton.OnSwithchTabItemSelectedListener() {
        @Override
        public void onTabItemSelected(int index) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            showTabFragment(transaction, index);
            selectedTabIndex = index;
            logCategoryTab();
        }
    };

    /**
     * Logs one code per category for the current tab; OverseasShopping and CateGroupon share a
     * code, as do Ploy and Ticket. An index beyond the list, or a category type outside these
     * cases, logs nothing.
     */
    final void logCategoryTab() {

        if(resultCacheBean.recommendProductList != null && resultCacheBean.recommendProductList.size() > selectedTabIndex) {
            RecommendProductViewModel recommendProductViewModel = resultCacheBean.recommendProductList.get(selectedTabIndex);
            switch (recommendProductViewModel.categoryType) {
                case HighEndCate:
                    CtripActionLogUtil.logCode("c_high_cate_tab");
                    break;
                case OverseasShopping:
                    CtripActionLogUtil.logCode("c_cate_group_tab");
                    break;
                case Ploy:
                    CtripActionLogUtil.logCode("c_ticket_play_tab");
                    break;
                case CateGroupon:
                    CtripActionLogUtil.logCode("c_cate_group_tab");
                    break;
                case Ticket:
                    CtripActionLogUtil.logCode("c_ticket_play_tab");
                    break;
                case Car:
                    CtripActionLogUtil.logCode("c_taxi_service_tab");
                    break;
            }
        }
    }

    /**
     * Logs a product tap under the current tab's category: Normal products log the item code, any
     * other product type the more code. Nothing is logged when selectedTabIndex is outside
     * recommendProductList.
     */
    void logProductClick(RecommendProductDetailViewModel recommendProductDetailViewModel) {

        if(resultCacheBean.recommendProductList != null && resultCacheBean.recommendProductList.size() > selectedTabIndex) {

            RecommendProductViewModel recommendProductViewModel = resultCacheBean.recommendProductList.get(selectedTabIndex);
            // Categories share codes in pairs as in logCategoryTab: OverseasShopping with
            // CateGroupon and Ploy with Ticket.
            switch (recommendProductViewModel.categoryType) {
                case HighEndCate:
                    // 点击商品   c_high_cate_item
                    // 更多优惠 c_high_cate_more
                    if(recommendProductDetailViewModel.productType == RecommendProductDetailViewModel.ProductTypeEnum.Normal) {
                        CtripActionLogUtil.logCode("c_high_cate_item");
                    }else {
                        CtripActionLogUtil.logCode("c_high_cate_more");
                    }
                    break;
                case OverseasShopping:
                    // 点击商品   c_cate_group_item
                    // 更多优惠    c_cate_group_more
                    if(recommendProductDetailViewModel.productType == RecommendProductDetailViewModel.ProductTypeEnum.Normal) {
                        CtripActionLogUtil.logCode("c_cate_group_item");
                    }else {
                        CtripActionLogUtil.logCode("c_cate_group_more");
                    }
                    break;
                case Ploy:
                    // 点击商品  c_ticket_play_item
                    // 更多优惠 c_ticket_play_more
                    if(recommendProductDetailViewModel.productType == RecommendProductDetailViewModel.ProductTypeEnum.Normal) {
                        CtripActionLogUtil.logCode("c_ticket_play_item");
                    }else {
                        CtripActionLogUtil.logCode("c_ticket_play_more");
                    }
                    break;
                case CateGroupon:
                    // 点击商品  c_cate_group_item
                    // 更多优惠 c_cate_group_more
                    if(recommendProductDetailViewModel.productType == RecommendProductDetailViewModel.ProductTypeEnum.Normal) {
                        CtripActionLogUtil.logCode("c_cate_group_item");
                    }else {
                        CtripActionLogUtil.logCode("c_cate_group_more");
                    }
                    break;
                case Ticket:
                    // c_ticket_play_item
                    // c_ticket_play_more
                    if(recommendProductDetailViewModel.productType == RecommendProductDetailViewModel.ProductTypeEnum.Normal) {
                        CtripActionLogUtil.logCode("c_ticket_play_item");
                    }else {
                        CtripActionLogUtil.logCode("c_ticket_play_more");
                    }
                    break;
                case Car:
                    // c_taxi_service_item
                    // c_taxi_service_more
                    if(recommendProductDetailViewModel.productType == RecommendProductDetailViewModel.ProductTypeEnum.Normal) {
                        CtripActionLogUtil.logCode("c_taxi_service_item");
                    }else {
                        CtripActionLogUtil.logCode("c_taxi_service_more");
                    }
                    break;
            }
        }
    }

    /**
     * Wraps the category name in a span with the gray tab text style across its full length; the
     * activity supplies the style, so the fragment must be attached.
     */
    private SpannableStringBuilder makeTabTitle(String tabTitle) {
        FragmentActivity activity = getActivity();
        SpannableStringBuilder builder = new SpannableStringBuilder(tabTitle);
        builder.setSpan(new TextAppearanceSpan(activity, R.style.orderdetail_common_gray_special_text), 0, tabTitle
            .length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Hides every non-null tab fragment within the caller's transaction; the caller commits.
     */
    private void hideAllTabFragments(FragmentTransaction transaction) {
        for (Fragment fragment : tabFragments) {

            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
    }

    /**
     * Hides all tabs, shows the one at index and commits, allowing state loss so a commit after
     * the activity saves its state does not throw. index must be a valid position in tabFragments.
     */
    final void showTabFragment(FragmentTransaction transaction, int index) {
        hideAllTabFragments(transaction);
        transaction.show(tabFragments.get(index)).commitAllowingStateLoss() ;
    }

    /**
     * Result hook for the silent recommendation request: success rebuilds the tabs from
     * recommendProductList; failure and cancel do nothing, leaving the recommendation area as the
     * layout defines it.
     */
    private BaseServerInterface serverInterface = new BaseServerInterface() {
        @Override
        public void businessSuccess(String tag, ResponseModel responseModel, boolean isCache) {
            setupRecommendTabs();
        }

        @Override
        public void businessFail(String tag, ResponseModel responseModel, boolean isCache) {
        }

        @Override
        public void businessCancel(String tag, ResponseModel responseModel) {
        }

    };

    /**
     * The activity card shows only for a member login and only when the activity model exists and
     * is of the description-text type; otherwise it keeps its layout state.
     */
    private void setupActivityCard() {
        if(ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
            BasicActivityInfoViewModel basicActivityInfoViewModel = resultCacheBean.getTourActivityModel();
            if(basicActivityInfoViewModel != null) {
                if( basicActivityInfoViewModel.activityType == BasicActivityInfoViewModel.ActivityType.DescriptionText) {
                    activityCardLayout.setVisibility(View.VISIBLE);
                    activityCardTitle.setText(basicActivityInfoViewModel.activityTitle);
                    activityCardContent.setText(basicActivityInfoViewModel.activityRemark);
                }
            }

        }

    }

    /**
     * proxyRemark wins when non-empty, with pipes turned into newlines. Otherwise the
     * resultMessage segments after the first are shown, because setupResultInfo already shows the
     * first as the headline. With neither, or only one segment, the view is hidden.
     */
    private void setupProxyRemark() {
        String resultMessage = resultCacheBean.resultViewModel.resultMessage;
        String proxyRemark = resultCacheBean.resultViewModel.proxyRemark;
        if(!StringUtil.emptyOrNull(proxyRemark)) {
            proxyRemarkView.setVisibility(View.VISIBLE);
            if (proxyRemark.contains("|")) {
                proxyRemark = proxyRemark.replace("|", "\n");
            }
            proxyRemarkView.setText(proxyRemark);
        }else if(!StringUtil.emptyOrNull(resultMessage)) {
            // The pipe is escaped because split takes a regex. Example: "Booked|Line A|Line B"
            // gives "Line A\nLine B". Trailing empty segments are dropped by split, so "Booked|"
            // has one segment and hides the view.
            String[] resultMessages = resultMessage.split("\\|");
            if (resultMessages != null && resultMessages.length > 1 ) {
                //遍历接到的字符串
                String remarkText = "";
                int pos = 0;

                // Index 0 is skipped, and a newline follows every segment except the last.
                for (pos = 0 ; pos < resultMessages.length; pos ++) {
                    if (pos > 0 ) {
                        String  pageMessage = resultMessages[pos];
                        remarkText += pageMessage;
                        if (pos < resultMessages.length - 1) {
                            remarkText = remarkText + "\n";
                        }
                    }
                }
                proxyRemarkView.setText(remarkText);
                proxyRemarkView.setVisibility(View.VISIBLE);
            }else {
                proxyRemarkView.setVisibility(View.GONE);
            }
        }else {
            proxyRemarkView.setVisibility(View.GONE);
        }

    }

    /**
     * Does nothing while the fragment is detached from an activity, since styling and strings need
     * one. It also picks the page code and logs the order before filling the headline and remark
     * views.
     */
    private void setupResultInfo(){
        if(getActivity() != null) {

            isOverseas = resultCacheBean.hotelType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel;
            // Overrides the inland code set in onCreate when the hotel is overseas.
            PageCode = isOverseas ? "hotel_oversea_orderresult" : "hotel_inland_orderresult";
            Map<String, String> map = new HashMap<String, String>();

            // Logs the order ID under the hotel order key with an empty extra map.
            CtripActionLogUtil.logOrder(String.valueOf(resultCacheBean.resultViewModel.orderID),
                "hotel_order", map);
            CtripTextView orderResultTextView = (CtripTextView) rootView.findViewById(R.id.hotel_order_result_text);
            String resultMessage = resultCacheBean.resultViewModel.resultMessage;
            if(!StringUtil.emptyOrNull(resultMessage)) {
                // Only the first pipe-separated segment becomes the headline, styled small; for
                // "Booked|Line A" the headline is "Booked".
                String[] resultMessages = resultMessage.split("\\|");
                if (resultMessages != null && orderResultTextView != null) {
                    SpannableStringBuilder builder   = new SpannableStringBuilder(resultMessages[0]);
                    builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.small_content), 0, resultMessages[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    orderResultTextView.setText(builder);
                }
            }else {
                // 我们给个默认值吧。
                if(orderResultTextView != null )  {
                    orderResultTextView.setText(getString(R.string.hotel_order_result_message_tip));
                    orderResultTextView.setTextAppearance(getActivity(), R.style.small_content);
                }
            }

            if(!StringUtil.emptyOrNull(resultCacheBean.resultViewModel.vendorMemberRemark)) {
                supplierIllustrateView.setVisibility(View.VISIBLE);
                supplierIllustrateView.setText(resultCacheBean.resultViewModel.vendorMemberRemark);
            }
            if(!StringUtil.emptyOrNull(resultCacheBean.resultViewModel.guaranteeThawRemark)) {
                guaranteeThawView.setVisibility(View.VISIBLE);
                guaranteeThawView.setText(resultCacheBean.resultViewModel.guaranteeThawRemark);
            }


            // The half-off coupon remark takes priority over the order sign remark; when both are
            // empty the row keeps its layout state.
            if(!StringUtil.emptyOrNull(resultCacheBean.resultViewModel.halfOffCouponRemark)) {
                orderInfoLayout3.setVisibility(View.VISIBLE);
                orderSignView.setText(resultCacheBean.resultViewModel.halfOffCouponRemark);
            }else if(!StringUtil.emptyOrNull(resultCacheBean.resultViewModel.orderSignRemark)) {
                orderInfoLayout3.setVisibility(View.VISIBLE);
                orderSignView.setText(resultCacheBean.resultViewModel.orderSignRemark);
            }

            // The confirmation deadline and cancel deadline rows each appear only when their own
            // text is non-empty.
            if (!StringUtil.emptyOrNull(resultCacheBean.resultViewModel.orderConfirmDeadLine)) {
                this.confirmationTimeView.setText(resultCacheBean.resultViewModel.orderConfirmDeadLine);
                this.confirmationTimeView.setVisibility(View.VISIBLE);
            }
            if (!StringUtil.emptyOrNull(resultCacheBean.resultViewModel.orderCacelAbleDeadLine)) {
                this.cancelOrModifyView.setText(resultCacheBean.resultViewModel.orderCacelAbleDeadLine);
                this.cancelOrModifyView.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * The register block appears only for a non-member login whose user ID is not yet registered
     * in this session; otherwise it is hidden.
     */
    private void setupQuickRegister(){
        highlightServicePhone();
        if(ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.NonMemberLogin
            && !SessionCache.getInstance().getIsUseridRegisted()) {
            // 快速注册开放
            highlightServicePhone();
            quickRegisterView.setVisibility(View.VISIBLE);
            View registeButton = quickRegisterView.findViewById(R.id.fast_register_button);
            registeButton.setOnClickListener(this);
            phoneEditText = (CtripEditText) quickRegisterView.findViewById(R.id.editText);
            phoneEditText.setBackgroundResource(R.drawable.bg_edittext_white_green_border);
            // While the field holds text the editor caps input at 11 characters; once cleared the
            // cap goes back to 100.
            phoneEditText.setEditorWatchListener(new CtripEditText.EditorWatchListener() {
                @Override
                public void editorWatch(String s) {
                    if(!StringUtil.emptyOrNull(s)) {

                        phoneEditText.setEditorMaxLength(11);
                    }else{
                        phoneEditText.setEditorMaxLength(100);
                    }
                }
            });
        }else{
            quickRegisterView.setVisibility(View.GONE);
        }
    }

    /**
     * Styles the whole register message as big content, then overlays the green price style on the
     * first occurrence of each of two digit substrings; each span's length equals the length of
     * the substring searched for.
     */
    private void highlightServicePhone(){
        // set service phone
        TextView seviencePhoneTextView = (TextView) quickRegisterView.findViewById(R.id.regist_text);
        String  text = getString(R.string.hotel_fast_register_message_til);
        if(!StringUtil.emptyOrNull(text)) {
            int pos = 0;
            int pos2 = 0;
            pos = text.indexOf("1000");
            pos2 = text.indexOf("800");
            SpannableStringBuilder builder   = new SpannableStringBuilder(text);

            builder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.BigContent), 0,
                text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.big_green_price),
                pos, pos+4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.big_green_price),
                pos2, pos2+3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            seviencePhoneTextView.setText(builder);
        }
    }

    /**
     * Validates the trimmed phone before sending: empty shows one dialog, and a result of 0 from
     * isMobileNumber shows another. Only a valid number sends the registration request, which
     * blocks the screen with a non-cancelable progress cover.
     */
    private void  submitFastRegister() {
        if(StringUtil.emptyOrNull(phoneEditText.getEditorText().trim())) {
            // 请录入号码
            showCtripDialog(CtripDialogType.SINGLE, "register_phone_empty", "",
                getString(R.string.i_know), getString(R.string.hotel_tip), CtripBaseApplication.getInstance().getString(R.string.hotel_fast_register_phone_empty), true, true);

        }else if(PersonUtil.isMobileNumber(phoneEditText.getEditorText().trim()) == 0) {
            // 号码格式有问题
            showCtripDialog(CtripDialogType.SINGLE, "register_phone_error", "",
                getString(R.string.i_know), getString(R.string.hotel_phone_error_tip), CtripBaseApplication
                    .getInstance().getString(R.string.hotel_fast_register_phone_empty), true, true);
        }else {
            SenderResultModel senderResultModel = HotelOrderResultSender.getInstance()
                .sendFastRegist(phoneEditText.getEditorText().trim());
            CtripBussinessExchangeModel bussinessSendModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                senderResultModel)
                .setbIsShowErrorInfo(true)
                .setJumpFirst(false)
                .setbShowProcess(true).setProcessText(getString(R.string.hotel_please_wait))
                .setbShowCover(true).setbIsCancleable(false).create();
            // On success the session is marked as registered and the register block is hidden, so
            // setupQuickRegister would not show it again in this session.
            bussinessSendModel.addServerInterface(new BaseServerInterface() {
                @Override
                public void businessSuccess(String tag, ResponseModel responseModel, boolean isCache) {
                    SessionCache.getInstance().setIsUseridRegisted(true);
                    quickRegisterView.setVisibility(View.GONE);
                }

                @Override
                public void businessFail(String tag, ResponseModel responseModel, boolean isCache) {
                }

                @Override
                public void businessCancel(String tag, ResponseModel responseModel) {
                }
            });

            CtripServerManager.getTargetNow(bussinessSendModel, this, (CtripBaseActivityV2)getActivity());
        }
    }



    /**
     * Button texts are applied only for EXCUTE dialogs, so a SINGLE dialog ignores leftText and
     * rightText; message, title, back and space-to-dismiss flags always apply.
     */
    final void showCtripDialog(CtripDialogType showType, String dialogTag, String leftText, String rightText,
                               String message, String title, boolean backable,
                               boolean spaceable) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(showType,
            dialogTag);
            if(showType == CtripDialogType.EXCUTE) {
                builder.setPostiveText(rightText).setNegativeText(leftText);
            }
        builder   .setDialogContext(message);
            builder.setDialogTitle(title)
                .setBackable(backable)
                .setSpaceable(spaceable);
        CtripDialogExchangeModel dialogExchangemodel = builder
            .creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), dialogExchangemodel, this, (CtripBaseActivityV2)getActivity());
    }

    /**
     * Submits the rebate request with a non-cancelable progress cover and error display; success
     * hides the apply button, while failure and cancel leave it visible so the user can retry.
     */
    private void applyRebate() {
        SenderResultModel senderResultModel = HotelOrderResultSender.getInstance()
            .sendGetRebateSubmitStatus(resultCacheBean);
        CtripBussinessExchangeModel bussinessSendModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
            senderResultModel)
            .setbIsShowErrorInfo(true)
            .setJumpFirst(false)
            .setbShowProcess(true).setProcessText(getString(R.string.hotel_order_apply_doing))
            .setbShowCover(true).setbIsCancleable(false).create();
        bussinessSendModel.addServerInterface(new BaseServerInterface() {
            @Override
            public void businessSuccess(String tag, ResponseModel responseModel, boolean isCache) {
                applyRebateButton.setVisibility(View.GONE);
            }

            @Override
            public void businessFail(String tag, ResponseModel responseModel, boolean isCache) {
            }

            @Override
            public void businessCancel(String tag, ResponseModel responseModel) {
            }
        });


        CtripServerManager.getTargetNow(bussinessSendModel, this, (CtripBaseActivityV2)getActivity());

    }

    /**
     * Creates an empty comment cache bean, stores it in resultCacheBean under the
     * result-to-comment key, then opens the comment activity with it.
     */
    private void goToComment()
    {
        HotelCommentsSubmitCacheBean commentsSubmitCacheBean = new HotelCommentsSubmitCacheBean();

            resultCacheBean.saveViewData("hotel_inland_orderresult#hotel_inland_comment#hotel_inland_orderresult", commentsSubmitCacheBean);
        //跳转评价页面
        CtripServerManager
            .goNext(ActivityInfoConfig.getInstance().getActivityCode(HotelOrderCommentActivity.class),
                commentsSubmitCacheBean, null,
                this, (CtripBaseActivityV2)getActivity());
    }

    /**
     * Only the two tag fields act; any other tag, including the dialogs shown by this class, does
     * nothing. Comparison ignores case.
     */
    @Override
    public void onPositiveBtnClick(String tag) {
        if(tag.equalsIgnoreCase(registerSubmitTag)){
            CtripLoginModel model = new CtripLoginModel.LoginModelBuilder(1)
                .setUsername(phoneEditText.getEditorText().trim()).creat();
            CtripLoginManager.goLogin(model, (CtripBaseActivityV2)getActivity());
        } else if (tag.equalsIgnoreCase(rebateTag)) {

            goToComment();
        }

    }

    /**
     * Negative buttons need no action, because the dialogs close themselves.
     */
    @Override
    public void onNegtiveBtnClick(String tag) {

    }

    /**
     * The requests in this class receive results through their own BaseServerInterface objects,
     * and these methods do nothing.
     */
    public void businessSuccess(String tag, ResponseModel responseModel, boolean isCache) {

    }

    public void businessFail(String tag, ResponseModel responseModel, boolean isCache) {

    }

    public void businessCancel(String tag, ResponseModel responseModel) {

    }

    /**
     * Tapping the title returns to the app's top page; the left and right image and title hooks do
     * nothing.
     */
    private CtripTitleView.SimpleTitleClickListener titleClickListener = new CtripTitleView.SimpleTitleClickListener() {
        @Override
        public void onTitleClick(View title) {
            BusinessUtil.goBackTop(getActivity());
        }

        public void onLeftImageClick() {
        }

        public void onLeftTitleClick() {
        }

        public void onRightTitleClick() {
        }

        public void onRightImageClick() {
        }
    };


}
