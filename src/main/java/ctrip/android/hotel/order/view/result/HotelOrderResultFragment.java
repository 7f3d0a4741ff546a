/*
 * Shows the page a user sees after submitting a hotel order, and lets them act on it from there.
 * onCreate takes the order data from mViewData into cacheBean and logs a trace, so cacheBean must
 * be set before onCreateView binds the views. setupViews then fills each section from cacheBean:
 * prepay, result text, quick register, rebate, tour card, supplier remark, shortcuts and the taxi
 * image. It also starts a silent request whose success callback adds one child fragment per
 * recommended product behind a tab switch. Clicks go through onClick to network calls (pay room
 * charge, fast register, apply rebate), and dialogs opened by their callbacks return through
 * onPositiveBtnClick, matched by tag.
 */
package ctrip.android.hotel.order.view.result;

import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;
import com.ctrip.android.asyncimageloader.core.ImageLoader;
import com.ctrip.android.asyncimageloader.core.listener.SimpleImageLoadingListener;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.business.login.CtripLoginManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.hotel.R;
import ctrip.android.hotel.order.bean.HotelOrderResultCacheBean;
import ctrip.android.hotel.order.bean.viewmodel.HotelOrderResultViewModel;
import ctrip.android.hotel.order.bean.viewmodel.PayResultViewModel;
import ctrip.android.hotel.order.sender.HotelPaySender;
import ctrip.android.hotel.sender.order.HotelOrderResultSender;
import ctrip.android.hotel.sender.order.HotelOrderSender;
import ctrip.android.hotel.sender.database.cache.HotelCacheableDB;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.android.hotel.view.h5.H5HotelURL;
import ctrip.android.hotel.view.common.tools.HotelBusinessUtils;
import ctrip.android.hotel.view.common.tools.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelPayUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductDetailViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductViewModel.CategoryType;
import ctrip.android.view.urihandle.IntentHandlerUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripEditText;
import ctrip.base.logical.component.widget.CtripSwitchTableButton;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.business.login.CtripLoginModel;
import ctrip.business.login.CtripLoginModel.LoginModelBuilder;
import ctrip.base.logical.model.exchangeModel.H5JumpModel;
import ctrip.base.logical.model.exchangeModel.H5JumpModel.H5JumpModelBuilder;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.android.bus.Bus;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.cache.SessionCache;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.business.viewmodel.BasicActivityInfoViewModel.ActivityType;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.PersonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 订单提交成功页
 */
public class HotelOrderResultFragment extends CtripServiceFragment implements
        View.OnClickListener, CtripExcuteDialogFragmentCallBack, CtripLoadingCallBackListener {

    /**
     * Assigned only in showRegisterView when the quick-register block is shown, so it stays null
     * otherwise; hideKeyboard checks for null, while registerPhone and onPositiveBtnClick read it
     * directly and rely on the register button and the register dialog only existing after this
     * field was set.
     */
    private CtripEditText phoneEditText;// 手机号输入框
    /**
     * Built by logTrace during onCreate with order, city, hotel, room, stay dates, room count, pay
     * type and amount, then passed as the payload of the order-result trace event.
     */
    Map<String, Object> logParams;
    public static final String TAG = "HotelOrderResultFragment";
    private RelativeLayout cashbackLayout;// 返现类布局
    private TextView cashbackTipText;// 返现tip
    private TextView authCodeText;// 授权码
    private CtripTextView applyRebateButton;// 申请返现按钮
    private TextView proxyText;// 供应商信息
    private View rootView;
    private View quickRegisterView;// 快速注册View
    private CtripTitleView titleView;// titleView
    private LinearLayout tourCardLayout;
    private LinearLayout orderInfoLayout;
    private TextView localText;
    private TextView qaText;
    private TextView travelText;
    private ScrollView scrollView;
    /**
     * Page data cast from mViewData in onCreate; nearly every method reads it, and the recommend
     * tabs and logging read its recommendProductList only after the recommend request has
     * succeeded.
     */
    private HotelOrderResultCacheBean cacheBean;
    private TextView cardTitleText;
    private TextView cardContentText;
    private LinearLayout serverContainer;
    /**
     * Tab bar over the recommend fragments; tab positions line up with indexes in
     * recommendFragments and recommendProductList because setupRecommendProducts builds all three
     * in the same loop.
     */
    private CtripSwitchTableButton groupSwitch;
    /**
     * Child fragment manager, so the recommend fragments are nested in this fragment and added to
     * its fragment_container.
     */
    private FragmentManager fragmentManager;
    /**
     * One fragment per recommended product, in list order; showFragment hides every entry and then
     * shows the one at the requested index.
     */
    private ArrayList<Fragment> recommendFragments = new ArrayList<Fragment>();

    /**
     * Tag of the dialog shown after fast registration succeeds; onPositiveBtnClick matches it
     * ignoring case and starts login with the entered phone number.
     */
    private final String registerSubmitTag = "Go_ResisterSubmit";
    /**
     * Tag of the comment prompt shown after a successful rebate request; onPositiveBtnClick
     * matches it to open the comment page.
     */
    private final String rebateTag = "REBATETAG"; //返现评论提示
    private TextView supplierIllustrateText;// 供应商说明文案
    /**
     * Set in setOrderResultText from the hotel type, and used there to choose between the overseas
     * and inland page codes.
     */
    private boolean isOverseas = false;//是否是海外订单
    private ImageView overseaTaxiImage;// 海外接机券图片
    private LinearLayout prepayLayout;
    private TextView prepayTxt;
    private TextView prepayLogo;
    private TextView prepayForRoomFeeText;
    /**
     * Shared loader instance fetched in onCreateView and used by loadCarImage together with
     * imageOptions.
     */
    private ImageLoader imageLoader;
    /**
     * Built in onCreateView so that a failed load shows the system dark gray color instead of
     * leaving the image view empty.
     */
    private DisplayImageOptions imageOptions;
    private TextView guaranteeThawText;
    private TextView halfOffRemarkText;
    public TextView orderConfirmDeadLineText;
    public TextView orderCacelAbleDeadLineText;
    private View orderResultDivider;
    private LinearLayout orderResultTipLayout;
    private TextView orderSignText;
    private RelativeLayout orderInfoLayout3;
    /**
     * Root view height from the previous layout pass, with zero meaning no pass has run yet; the
     * layout-change listener compares each new height against it to detect the soft keyboard
     * opening.
     */
    private int lastLayoutHeight;//键盘
    /**
     * True once the red-packet amount has been added into the rebate price.
     */
    private boolean redPacketAddedToRebate;
    /**
     * 一层shortcutViews 用于统一设置三角形
     */
    private ArrayList<TextView> shortcutViews = new ArrayList<TextView>();

    /**
     * Ignores taps that come within the double-click window, then branches on the clicked view id;
     * most branches log an action code before acting, while the register branch logs only for
     * WiseHotel orders.
     */
    @Override
    public void onClick(View v) {
        if (CheckDoubleClick.isFastDoubleClick()) // 防止多次点击
            return;

        // Registration logs c_register only for WiseHotel orders; registerPhone then checks the
        // phone number itself and only sends a request if it passes.
        if (v.getId() == R.id.regist_button) {// 快速注册
            if (cacheBean.hotelType == HotelDataType.WiseHotel) {
                CtripActionLogUtil.logCode("c_register");
            }
            registerPhone();
        } else if (v.getId() == R.id.hotel_order_info_layout) {// 查看订单
            CtripActionLogUtil.logCode("c_order_detial_item");
            logActionCode(cacheBean.hotelType, "HT050004", "HT048004");
            // Stays empty when PageCode is empty; otherwise, for example, PageCode
            // hotel_inland_orderresult gives
            // sourcetype:orderresult;prevpage:hotel_inland_orderresult.
            String sourceMessage = "";
            if (!StringUtil.emptyOrNull(PageCode)) {
                sourceMessage = "sourcetype:orderresult" + ";prevpage:"
                        + PageCode;
            }
            // Passes false as the second flag, whereas goToOrderDetail, which runs after payment,
            // passes true for the same order.
            HotelBusinessUtils.goToHotelOrderDetailWithOverseasCheckinNumEXPVersion(getActivity(), false, false,
                    cacheBean.resultViewModel.orderID, sourceMessage, cacheBean.overseasCheckinNumEXPVersion);
        } else if (v.getId() == R.id.hotel_order_applybutton) {// 申请返现
            CtripActionLogUtil.logCode("c_wexin_cashback");
            // A non-empty rebate toast remark replaces the rebate request entirely: the remark is
            // shown in a dialog and applyRebate runs only when the remark is empty or null.
            if (!StringUtil.emptyOrNull(cacheBean.resultViewModel.rebateToastRemark)) {
                String toastRemark = cacheBean.resultViewModel.rebateToastRemark;
                // Server text uses the pipe as a line break, so A|B is shown as two lines.
                if (toastRemark.contains("|"))
                    toastRemark = toastRemark.replace("|", "\n");

                // Built with an empty tag, so pressing its button matches neither tag in
                // onPositiveBtnClick and only closes the dialog.
                CtripDialogExchangeModel model =
                        new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                                CtripDialogType.SINGLE, "").setHasTitle(false)
                                .setSpaceable(true).setDialogContext(toastRemark)
                                .setNegativeText(getResources().getString(2131300187)).creat();
                showDialog(model);
            } else {
                applyRebate();
            }
        } else if (v.getId() == R.id.travel) {// 行程
            CtripActionLogUtil.logCode("c_go_schedule");

            String mUrl = "ctrip://wireless/schedule?c1=" + cacheBean.resultViewModel.orderID + "&c2=" + cacheBean.checkInDate
                    + "&c3=" + 2 + "&c4=&sourceCode=200";
            IntentHandlerUtil.isJumpByUrl(mUrl);
        } else if (v.getId() == R.id.qa) {// 问答
            CtripActionLogUtil.logCode("c_interact_QA");
            openH5Page(H5HotelURL.eH5HotelURLType.H5HotelURLType_DestinationAsks);
        } else if (v.getId() == R.id.local) {// 目的地
            CtripActionLogUtil.logCode("c_local_strategy");
            openH5Page(H5HotelURL.eH5HotelURLType.H5HotelURLType_DestinationProduct);
        } else if (v.getId() == R.id.oversea_taxi_image) {// 海外获取接机券
            CtripActionLogUtil.logCode("c_overseas_taxi");
            // This branch is reachable only when carUrl is non-empty, because loadCarImage
            // registers the click listener only in that case.
            HotelUtils.goHotelH5Page(getActivity(), cacheBean.carUrl);
        } else if (v.getId() == R.id.prepay_for_room_fee) {// 非担保订单支付房费入口
            CtripActionLogUtil.logCode("c_payRoomCharge");
            // Uses the order id held in paymentInfoModel rather than resultViewModel, since the
            // payment request and the payment both work from paymentInfoModel.
            payRoomCharge(cacheBean.paymentInfoModel.orderID);
        }
    }

    /**
     * Sends the pay-room-charge request behind a progress cover that cannot be cancelled; success
     * moves on to goToPay, and failure only toasts the server error, leaving the user on this
     * page.
     */
    private void payRoomCharge(long orderId) {
        CtripActionLogUtil.logCode("c_payRoomCharge_final");
        // The sender builds the request from the order id plus paymentInfoModel, the same model
        // later handed to the payment flow.
        SenderResultModel resultModel = HotelPaySender.getInstance().sendPayRoomCharge(orderId, cacheBean.paymentInfoModel);

        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(resultModel);

        builder.setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true).setbShowCover(true).setbIsCancleable(false);
        CtripBussinessExchangeModel exchangeModel = builder.create();

        exchangeModel.addServerInterface(new BaseServerInterface() {

            @Override
            public void bussinessSuccess(String serviceCode, ResponseModel response, boolean fromCache) {
                goToPay();
            }

            @Override
            public void bussinessStar(SenderResultModel sendModel) {
            }

            @Override
            public void bussinessFail(String serviceCode, ResponseModel response, boolean fromCache) {
                CommonUtil.showToast(response.getErrorInfo());
            }

            @Override
            public void bussinessCancel(String serviceCode, ResponseModel response) {
            }
        });
        // Dispatches the request with this fragment and its host; the cast assumes the host
        // activity is a CtripBaseActivityV2.
        CtripServerManager.getTargetNow(exchangeModel, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Starts payment with paymentInfoModel; both regular and third-party success open the order
     * detail, cancel and failure return false, and third-party failure or cancel do nothing here.
     */
    private void goToPay() {
        HotelPayUtil.createForFragment(cacheBean.paymentInfoModel, this)
                .startPay(new HotelPayUtil.PayResultListener() {
                    @Override
                    public boolean onPayCancel(int errorCode) {
                        return false;
                    }

                    @Override
                    public void onPaySuccess(Activity activity, PayResultViewModel resultViewModel) {
                        // 支付成功，跳转至订单详情
                        goToOrderDetail();
                    }

                    @Override
                    public boolean onPayFailed(int errorCode) {
                        return false;
                    }

                    @Override
                    public void onThirdPaySuccess(Activity activity, PayResultViewModel resultViewModel) {
                        // 三方支付成功，跳转至订单详情
                        goToOrderDetail();
                    }

                    @Override
                    public void onThirdPayFail() {
                    }

                    @Override
                    public void onThirdPayCancel() {
                    }
                });
    }

    /**
     * Builds the same sourceMessage as the order-info click, then opens the order detail with true
     * as the second flag after a payment.
     */
    private void goToOrderDetail() {
        String sourceMessage = "";
        if (!StringUtil.emptyOrNull(PageCode)) {
            sourceMessage = "sourcetype:orderresult" + ";prevpage:"
                    + PageCode;
        }
        HotelBusinessUtils.goToHotelOrderDetailWithOverseasCheckinNumEXPVersion(getActivity(), true, false,
                cacheBean.resultViewModel.orderID, sourceMessage, cacheBean.overseasCheckinNumEXPVersion);
    }

    /**
     * Shows the dialog only while attached; with no activity or fragment manager, a late call
     * after the user has left the page does nothing.
     */
    private void showDialog(CtripDialogExchangeModel dialogModel) {
        if (getActivity() != null && getFragmentManager() != null) {
            CtripDialogManager.showDialogFragment(getFragmentManager(),
                    dialogModel, this, (CtripBaseActivityV2) getActivity());
        }
    }


    /**
     * Picks wiseCode for WiseHotel orders and otherCode for every other hotel type.
     */
    private void logActionCode(HotelDataType type, String wiseCode, String otherCode) {
        if (type == HotelDataType.WiseHotel) {
            CtripActionLogUtil.logCode(wiseCode);
        } else {
            CtripActionLogUtil.logCode(otherCode);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Called once from onCreateView after every view field is bound. The prepay block is shown
     * only when isCanPrePay; otherwise it keeps its layout default. requestOrderInfo starts the
     * async request first, and its callback touches only the recommend area, so the sections
     * filled afterwards do not depend on it. hideDividerIfEmpty must stay last because it reads
     * the visibility set by the steps before it.
     */
    private void setupViews() {
        // 客人住店支付，房费预付的逻辑
        if (cacheBean.resultViewModel.isCanPrePay) {
            prepayLayout.setVisibility(View.VISIBLE);
            prepayTxt.setText(cacheBean.resultViewModel.prePayRemark);
            prepayForRoomFeeText.setOnClickListener(this);
            showPrepayRemark(prepayLogo);
        }
        // 请求订单详情
        requestOrderInfo();
        // 订单信息文案展示
        setOrderResultText();
        // 快速注册&手机登录
        showRegisterView();
        // 展示返现
        showRebateInfo();
        // 展示行程卡片
        showTourActivity();
        // 展示供应商信息
        showProxyRemark();
        // 设置答疑解惑
        setShortcutViews();
        // 获取接机券图片
        loadCarImage();
        // The travel listener is set even when setShortcutViews has hidden that view, which is
        // harmless because a gone view gets no taps.
        qaText.setOnClickListener(this);
        travelText.setOnClickListener(this);
        localText.setOnClickListener(this);
        orderInfoLayout.setOnClickListener(this);
        hideDividerIfEmpty();
    }

    /**
     * Loads a remark by its fixed id from the cached database and replaces the {$Ctrip} and
     * {$Partner} placeholders with logos sized 52x19 dp and 40x19 dp, then shows the result in the
     * given view.
     */
    private void showPrepayRemark(TextView logo) {
        String remarkSpecialOfferByID = HotelCacheableDB.instance().getRemarkSpecialOfferByID(151100);
        SpannableString orderRemark = new SpannableString(remarkSpecialOfferByID);
        setImageSpan(orderRemark, remarkSpecialOfferByID, "{$Ctrip}", R.drawable.logo_ctrip, DeviceInfoUtil.getPixelFromDip(52), DeviceInfoUtil.getPixelFromDip(19));
        setImageSpan(orderRemark, remarkSpecialOfferByID, "{$Partner}", R.drawable.logo_zh, DeviceInfoUtil.getPixelFromDip(40), DeviceInfoUtil.getPixelFromDip(19));
        logo.setText(orderRemark);
        logo.setVisibility(View.VISIBLE);
    }

    /**
     * Only the first occurrence of the token is replaced, because indexOf is used; the image
     * covers exactly the token characters, so {$Ctrip} found at index 5 spans 5 to 13. Text
     * without the token is left unchanged.
     */
    private void setImageSpan(SpannableString orderRemark, String fullRemark, String replace, int drawable, int width, int height) {
        if (fullRemark.contains(replace)) {
            int start = fullRemark.indexOf(replace);
            int end = start + replace.length();
            Drawable logo = getResources().getDrawable(drawable);
            logo.setBounds(0, 0, width, height);
            orderRemark.setSpan(new ImageSpan(logo), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Hides the divider when no child of the tip layout is VISIBLE; gone and invisible children
     * both count as hidden, and the divider is never made visible again here.
     */
    private void hideDividerIfEmpty() {
        if (orderResultTipLayout != null) {
            boolean isDividerNeedShow = false;
            for (int i = 0; i < orderResultTipLayout.getChildCount(); i++) {
                if (orderResultTipLayout.getChildAt(i).getVisibility() == View.VISIBLE) {
                    isDividerNeedShow = true;
                    break;
                }
            }
            if (!isDividerNeedShow)
                orderResultDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Stretches the image to the full screen width and keeps its aspect ratio: a 600x200 bitmap
     * gives a ratio of 3, so on a 1080 px wide screen the view becomes 1080x360.
     */
    private void resizeCarImage(Bitmap loadedImage) {
        if (loadedImage != null) {
            float imageHWRate = (float) loadedImage.getWidth() / (float) loadedImage.getHeight();
            float[] screenDisplaySize = DeviceInfoUtil.getScreenSize(CtripBaseApplication.getInstance().getResources().getDisplayMetrics());
            // The first element of the screen size is used as the width, with no horizontal margin
            // taken off.
            float itemWidth = screenDisplaySize[0] - 0 - 0;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) overseaTaxiImage.getLayoutParams();
            params.width = (int) itemWidth;
            params.height = (int) (itemWidth / imageHWRate);
        }
    }

    /**
     * The view is shown as soon as a link exists, before the bitmap arrives; resizing happens only
     * once a bitmap has loaded, and the click listener is added only when carUrl is also present.
     */
    private void loadCarImage() {
        if (!StringUtil.emptyOrNull(cacheBean.carImgLink)) {
            overseaTaxiImage.setVisibility(View.VISIBLE);
            imageLoader.displayImage(cacheBean.carImgLink, overseaTaxiImage, imageOptions, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (loadedImage != null) {
                        resizeCarImage(loadedImage);
                    }
                }
            });
            if (!StringUtil.emptyOrNull(cacheBean.carUrl)) {
                overseaTaxiImage.setOnClickListener(this);
            }
        } else {
            overseaTaxiImage.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the list in display order: local, qa, and travel only for users who are not
     * non-member logins, who are the only ones who see travel. The last entry loses its compound
     * drawables, so qa loses its icon when travel is hidden and travel loses it otherwise.
     */
    private void setShortcutViews() {
        shortcutViews.add(localText);
        shortcutViews.add(qaText);

        if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin) {
            travelText.setVisibility(View.GONE);
        } else {
            shortcutViews.add(travelText);
            travelText.setVisibility(View.VISIBLE);
        }
        //去掉最后一个的图标
        if (shortcutViews.size() > 0) {
            shortcutViews.get(shortcutViews.size() - 1).setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Sends the recommend-product request built from cacheBean with no error info and no progress
     * shown; serverInterface handles the reply and builds the recommend tabs.
     */
    private void requestOrderInfo() {
        SenderResultModel orderResultForHotelLandModel = HotelOrderResultSender.getInstance().sendGetOtherRecommendProduct(cacheBean);

        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(orderResultForHotelLandModel);

        builder.setbIsShowErrorInfo(false).setJumpFirst(false).setbShowProcess(false);
        CtripBussinessExchangeModel exchangeModel = builder.create();

        exchangeModel.addServerInterface(serverInterface);

        CtripServerManager.getTargetNow(exchangeModel, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * 展示返现信息
     */
    private void showRebateInfo() {
        // A gift-card order hides the rebate area whatever the rebate type. MessageAndButtonRebate
        // shows the apply button, OnlyMessageRebate hides it, and any other type leaves the layout
        // untouched.
        if (cacheBean.resultViewModel.isUseGiftCard) {
            cashbackLayout.setVisibility(View.GONE);
        } else if (cacheBean.resultViewModel.rebateType == HotelOrderResultViewModel.HotelRebateType.NoneRebate) {
            cashbackLayout.setVisibility(View.GONE);
        } else if (cacheBean.resultViewModel.rebateType == HotelOrderResultViewModel.HotelRebateType.MessageAndButtonRebate
                || cacheBean.resultViewModel.rebateType == HotelOrderResultViewModel.HotelRebateType.OnlyMessageRebate) {
            cashbackLayout.setVisibility(View.VISIBLE);
            if (cacheBean.resultViewModel.rebateType == HotelOrderResultViewModel.HotelRebateType.MessageAndButtonRebate) {
                applyRebateButton.setVisibility(View.VISIBLE);
                applyRebateButton.setOnClickListener(this);
            } else if (cacheBean.resultViewModel.rebateType == HotelOrderResultViewModel.HotelRebateType.OnlyMessageRebate) {
                applyRebateButton.setVisibility(View.GONE);
            }

            // 设置红包信息
            String hotelPackageOrderInfoTitleString = getString(R.string.hotel_order_detail_backvalue_tile);
            SpannableStringBuilder sb = new SpannableStringBuilder(hotelPackageOrderInfoTitleString);

            // 返现金额加上红包金额
            if (cacheBean.fireflyRedPacketInfo != null && !redPacketAddedToRebate) {
                cacheBean.resultViewModel.rebatePrice.add(cacheBean.fireflyRedPacketInfo.redPacketPrice.price.priceValue);
                redPacketAddedToRebate = true;
            }

            String rebateAmount = cacheBean.resultViewModel.rebatePrice.getPriceValueForDisplay();
            String yuan = getString(R.string.yuan);

            sb.append(rebateAmount);
            sb.append(yuan);

            // End of the amount text in the builder: a 4-character title and the amount 150 give
            // 7, so the title style covers 0 to 4, the price style 4 to 7, and the yuan style 7 to
            // the end.
            int YuanStartIndex = hotelPackageOrderInfoTitleString.length() + rebateAmount.length();

            TextAppearanceSpan tipAmoutPrefixAttribute = new TextAppearanceSpan(getActivity(), 2131166017);
            sb.setSpan(tipAmoutPrefixAttribute, 0, hotelPackageOrderInfoTitleString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            TextAppearanceSpan pricetAttribute = new TextAppearanceSpan(getActivity(), 2131166099);
            sb.setSpan(pricetAttribute, hotelPackageOrderInfoTitleString.length(), YuanStartIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextAppearanceSpan yuanAttribute = new TextAppearanceSpan(getActivity(), 2131166017);
            sb.setSpan(yuanAttribute, YuanStartIndex, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            authCodeText.setText(sb);
            cashbackTipText.setText(cacheBean.resultViewModel.rebateRemark);
        }
    }

    /**
     * PageCode is set before super.onCreate runs, and cacheBean is read from mViewData after it;
     * logTrace needs cacheBean and its resultViewModel to be non-null. setOrderResultText may
     * later change PageCode to the overseas code.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        PageCode = "hotel_inland_orderresult";
        super.onCreate(savedInstanceState);
        cacheBean = (HotelOrderResultCacheBean) mViewData;
        logTrace();
    }

    /**
     * Collects order, hotel, stay and payment fields into logParams and sends them as a single
     * trace event.
     */
    private void logTrace() {
        logParams = new HashMap<>();
        logParams.put("orderid", cacheBean.resultViewModel.orderID);
        logParams.put("cityid", cacheBean.cityID);
        logParams.put("hotelid", cacheBean.hotelID);
        logParams.put("roomid", cacheBean.resultViewModel.roomId);
        logParams.put("checkin", cacheBean.checkInDate);
        logParams.put("checkout", cacheBean.checkOutDate);
        logParams.put("roomnum", cacheBean.resultViewModel.roomQuantity);
        logParams.put("paytype", cacheBean.resultViewModel.payEType);
        logParams.put("amount", cacheBean.resultViewModel.amount);
        HotelActionLogUtil.logTrace("o_hotel_orderResult_trace", logParams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; every lookup below must finish before setupViews, which reads
        // these fields.
        rootView = inflater.inflate(R.layout.hotel_order_result_fragment, null);
        scrollView = (ScrollView) rootView.findViewById(R.id.mScrollView);
        titleView = (CtripTitleView) rootView.findViewById(R.id.hotel_order_result_titlebar);
        titleView.setOnTitleClickListener(titleClickListener);
        titleView.setTitleText(cacheBean.hotelName);
        cashbackLayout = (RelativeLayout) rootView.findViewById(R.id.hotel_order_cashback_layout);
        applyRebateButton = (CtripTextView) cashbackLayout.findViewById(R.id.hotel_order_applybutton);
        cashbackTipText = (TextView) cashbackLayout.findViewById(R.id.hotel_order_cashbacktip);
        authCodeText = (TextView) cashbackLayout.findViewById(R.id.hotel_order_authcode);
        proxyText = (TextView) rootView.findViewById(R.id.gys_txt);
        quickRegisterView = rootView.findViewById(R.id.hotel_quick_regist_view);
        orderInfoLayout = (LinearLayout) rootView.findViewById(R.id.hotel_order_info_layout);
        tourCardLayout = (LinearLayout) rootView.findViewById(R.id.hotel_order_result_card);
        cardTitleText = (TextView) rootView.findViewById(R.id.card_title);
        cardContentText = (TextView) rootView.findViewById(R.id.card_content_descript);
        localText = (TextView) rootView.findViewById(R.id.local);
        qaText = (TextView) rootView.findViewById(R.id.qa);
        travelText = (TextView) rootView.findViewById(R.id.travel);
        serverContainer = (LinearLayout) rootView.findViewById(R.id.server_container);
        groupSwitch = (CtripSwitchTableButton) rootView.findViewById(R.id.group_switch);
        fragmentManager = getChildFragmentManager();
        supplierIllustrateText = (TextView) rootView.findViewById(R.id.supplier_illustrate);
        overseaTaxiImage = (ImageView) rootView.findViewById(R.id.oversea_taxi_image);
        prepayLayout = (LinearLayout) rootView.findViewById(R.id.prepay_layout);
        prepayTxt = (TextView) rootView.findViewById(R.id.prepay_txt);
        prepayLogo = (TextView) rootView.findViewById(R.id.prepay_logo);
        prepayForRoomFeeText = (TextView) rootView.findViewById(R.id.prepay_for_room_fee);
        imageLoader = ImageLoader.getInstance();
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(android.R.color.darker_gray)
                .build();
        guaranteeThawText = (TextView) rootView.findViewById(R.id.guarantee_thaw_remark);
        halfOffRemarkText = (TextView) rootView.findViewById(R.id.order_result_half_off_remark);
        orderConfirmDeadLineText = (TextView) rootView.findViewById(R.id.hotel_order_confirmation_time_text);
        orderCacelAbleDeadLineText = (TextView) rootView.findViewById(R.id.hotel_order_cancel_or_modify_text);
        orderResultDivider = rootView.findViewById(R.id.hotel_order_result_divider);
        orderResultTipLayout = (LinearLayout) rootView.findViewById(R.id.order_result_tip_text_layout);
        orderSignText = (TextView) rootView.findViewById(R.id.hotel_order_info_sign_text);
        orderInfoLayout3 = (RelativeLayout) rootView.findViewById(R.id.hotel_order_info_layout3);
        // Treats a height drop of more than 200 px between layouts as the keyboard opening and
        // scrolls to the bottom so the phone field stays in view: 1800 to 1100 scrolls, while 1800
        // to 1700 does not. The first pass only records the height.
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int layoutHeight = bottom - top;
                if (lastLayoutHeight == 0) {
                    lastLayoutHeight = layoutHeight;
                }

                if (lastLayoutHeight - layoutHeight > 200) {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
                lastLayoutHeight = layoutHeight;
            }
        });
        // Any touch on the scroll view hides the keyboard; returning false leaves the touch to the
        // scroll view, so scrolling still works.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
        	  @Override
        	  public boolean onTouch(View v, MotionEvent event) {
        		  hideKeyboard();
        	    return false;
        	  }
        });
        setupViews();
        return rootView;
    }

    /**
     * Hides the keyboard using the phone field's window token, and only when the input method is
     * active and the register field exists.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm.isActive() && phoneEditText != null) {
            imm.hideSoftInputFromWindow(phoneEditText.getWindowToken(), 0);
        }
    }

    /**
     * Starts a new fragment list when the old one holds entries. A null or empty product list
     * hides the container. Otherwise each item gets a fragment, a car fragment for the Car
     * category and a food-and-group fragment for every other category. Both kinds share
     * selectOneListener and the same container. The tab titles are added in the same order, and
     * all the adds are committed together with only the first fragment visible.
     */
    private void setupRecommendProducts() {
        if (recommendFragments == null || recommendFragments.size() > 0) {
            recommendFragments = new ArrayList<Fragment>();
        }

        if (cacheBean.recommendProductList == null || cacheBean.recommendProductList.size() < 1) {
            serverContainer.setVisibility(View.GONE);
        } else {
            serverContainer.setVisibility(View.VISIBLE);
            FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();

            ArrayList<Spannable> tabTitle = new ArrayList<Spannable>();
            for (int i = 0; i < cacheBean.recommendProductList.size(); i++) {
                Bundle fragmentBundle = new Bundle();

                RecommendProductViewModel item = cacheBean.recommendProductList.get(i);
                if (item.categoryType == CategoryType.Car) {
                    fragmentBundle.putSerializable(HotelOrderResultForUseCarFragment.TAG, item);
                    HotelOrderResultForUseCarFragment recommendProductFragment = HotelOrderResultForUseCarFragment.newInstance(fragmentBundle);
                    recommendProductFragment.setSelectOneRecommendItemListener(selectOneListener);
                    fragmentTransaction.add(R.id.fragment_container, recommendProductFragment);
                    recommendFragments.add(recommendProductFragment);
                } else {
                    fragmentBundle.putSerializable(HotelOrderResultFoodAndGroupFragment.TAG, item);
                    HotelOrderResultFoodAndGroupFragment recommendProductFragment = HotelOrderResultFoodAndGroupFragment.newInstance(fragmentBundle);
                    recommendProductFragment.setSelectOneRecommendItemListener(selectOneListener);
                    fragmentTransaction.add(R.id.fragment_container, recommendProductFragment);
                    recommendFragments.add(recommendProductFragment);
                }

                // Tab title i belongs to fragment i, which keeps the tab position passed to
                // showFragment valid.
                SpannableStringBuilder name = buildTabTitle(item.categoryName);
                tabTitle.add(name);
            }

            groupSwitch.setTabTitle(tabTitle);
            // Commits the transaction holding every add, showing index 0 and hiding the rest.
            showFragment(fragmentTransaction, 0);

            groupSwitch.setOnTabItemSelectedListener(tabSelectedListener);
        }
    }


    /**
     * 打开H5页面
     */
    private void openH5Page(H5HotelURL.eH5HotelURLType urlType) {
        // modelType 1 and the cacheBean ride along to the H5 container; the URL type is passed as
        // its ordinal position, so the receiver depends on the enum order.
        H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.modelType = 1;
        builder.cacheBean = cacheBean;
        builder.hotelActionType = urlType.ordinal();
        H5JumpModel h5JumpModel = builder.creator();
        CtripH5Manager.goToH5Container(getActivity(), h5JumpModel);
    }

    /**
     * Tab last clicked, starting at 0 for the tab shown first; the logging methods use it to find
     * the category of the current tab.
     */
    private int selectedTabIndex = 0;
    /**
     * 初始化标题
     */
    private CtripTitleView.SimpleTitleClickListener titleClickListener = new CtripTitleView.SimpleTitleClickListener() {

        @Override
        public void onButtonClick(View view) {
            // The back-home title button logs c_back_home, runs the default handling, then sends
            // the host activity home.
            CtripActionLogUtil.logCode("c_back_home");
            super.onButtonClick(view);
            ((CtripBaseActivityV2) getActivity()).goHome(0);
        }
    };

    /**
     * Logs only when selectedTabIndex is within the product list. Ploy and Ticket share one code,
     * CateGroupon and OverseasShopping share another, and unlisted categories log nothing.
     */
    private void logTabClick() {
        if (cacheBean.recommendProductList != null && cacheBean.recommendProductList.size() > selectedTabIndex) {
            RecommendProductViewModel.CategoryType categoryType = cacheBean.recommendProductList.get(selectedTabIndex).categoryType;
            switch (categoryType) {
                case Ploy:
                    CtripActionLogUtil.logCode("c_ticket_play_tab");
                    break;
                case Car:
                    CtripActionLogUtil.logCode("c_taxi_service_tab");
                    break;
                case Ticket:
                    CtripActionLogUtil.logCode("c_ticket_play_tab");
                    break;
                case CateGroupon:
                    CtripActionLogUtil.logCode("c_cate_group_tab");
                    break;
                case HighEndCate:
                    CtripActionLogUtil.logCode("c_high_cate_tab");
                    break;
                case OverseasShopping:
                    CtripActionLogUtil.logCode("c_cate_group_tab");
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Uses the same bounds check and category mapping as logTabClick; a Normal product logs the
     * item code, and any other product type logs the more code.
     */
    private void logRecommendItemClick(RecommendProductDetailViewModel recomendProduct) {
        if (cacheBean.recommendProductList != null && cacheBean.recommendProductList.size() > selectedTabIndex) {
            RecommendProductViewModel.CategoryType categoryType = cacheBean.recommendProductList.get(selectedTabIndex).categoryType;
            switch (categoryType) {
                case Ploy:
                    if (recomendProduct.productType == RecommendProductDetailViewModel.ProductTypeEnum.Normal)
                        CtripActionLogUtil.logCode("c_ticket_play_item");
                    else
                        CtripActionLogUtil.logCode("c_ticket_play_more");
                    break;
                case Car:
                    if (recomendProduct.productType == RecommendProductDetailViewModel.ProductTypeEnum.Normal)
                        CtripActionLogUtil.logCode("c_taxi_service_item");
                    else
                        CtripActionLogUtil.logCode("c_taxi_service_more");
                    break;
                case Ticket:
                    if (recomendProduct.productType == RecommendProductDetailViewModel.ProductTypeEnum.Normal)
                        CtripActionLogUtil.logCode("c_ticket_play_item");
                    else
                        CtripActionLogUtil.logCode("c_ticket_play_more");
                    break;
                case CateGroupon:
                    if (recomendProduct.productType == RecommendProductDetailViewModel.ProductTypeEnum.Normal)
                        CtripActionLogUtil.logCode("c_cate_group_item");
                    else
                        CtripActionLogUtil.logCode("c_cate_group_more");
                    break;
                case HighEndCate:
                    if (recomendProduct.productType == RecommendProductDetailViewModel.ProductTypeEnum.Normal)
                        CtripActionLogUtil.logCode("c_high_cate_item");
                    else
                        CtripActionLogUtil.logCode("c_high_cate_more");
                    break;
                case OverseasShopping:
                    if (recomendProduct.productType == RecommendProductDetailViewModel.ProductTypeEnum.Normal)
                        CtripActionLogUtil.logCode("c_cate_group_item");
                    else
                        CtripActionLogUtil.logCode("c_cate_group_more");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 请求回调
     */
    private BaseServerInterface serverInterface = new BaseServerInterface() {

        // Builds the recommend tabs only when the fragment is still attached; failure and cancel
        // do nothing, so the recommend container keeps its layout default.
        @Override
        public void bussinessSuccess(String serviceCode, ResponseModel response, boolean fromCache) {
            if (getActivity() != null) {
                setupRecommendProducts();
            }
        }

        @Override
        public void bussinessStar(SenderResultModel sendModel) {

        }

        @Override
        public void bussinessFail(String serviceCode, ResponseModel response, boolean fromCache) {

        }

        @Override
        public void bussinessCancel(String serviceCode, ResponseModel response) {

        }
    };

    /**
     * Applies one text appearance over the whole category name, so every tab title is styled the
     * same way.
     */
    private SpannableStringBuilder buildTabTitle(String name) {
        Activity activity = getActivity();
        SpannableStringBuilder ssb = new SpannableStringBuilder(name);
        TextAppearanceSpan tipAmoutPrefixAttribute = new TextAppearanceSpan(activity, 2131165812);
        ssb.setSpan(tipAmoutPrefixAttribute, 0, name.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Null entries are skipped so that hide is never called with a null fragment.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        for (Fragment fragment : recommendFragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
    }

    /**
     * index must be within recommendFragments; commitAllowingStateLoss keeps a commit after the
     * state is saved from throwing, at the cost of that change possibly being lost.
     */
    private void showFragment(FragmentTransaction transaction, int index) {
        hideAllFragments(transaction);
        transaction.show(recommendFragments.get(index)).commitAllowingStateLoss();
    }

    private CtripSwitchTableButton.OnSwithchTabItemSelectedListener tabSelectedListener = new CtripSwitchTableButton.OnSwithchTabItemSelectedListener() {

        @Override
        public void onTabItemClicked(int position, View view) {
            // The index is stored before logTabClick runs, because the logging reads
            // selectedTabIndex to find the category.
            selectedTabIndex = position;
            showFragment(fragmentManager.beginTransaction(), position);
            logTabClick();
        }
    };

    private HotelOrderResultFoodAndGroupFragment.SelectOneRecommendItemListener selectOneListener = new HotelOrderResultFoodAndGroupFragment.SelectOneRecommendItemListener() {

        @Override
        public void onSelectOneRecommendItem(RecommendProductDetailViewModel recomendProduct) {
            // Stores the chosen product in cacheBean before the jump, since the H5 jump model
            // carries cacheBean and the RecommendProduct page type reads the selection from it.
            cacheBean.selectRecommendProduct = recomendProduct;
            openH5Page(H5HotelURL.eH5HotelURLType.H5HotelURLType_RecommendProduct);
            logRecommendItemClick(recomendProduct);
        }
    };

    @Override
    public String getTagName() {
        return TAG;
    }

    /**
     * Only sets the arguments bundle; the page data used by onCreate comes from mViewData, not
     * from the bundle here.
     */
    public static HotelOrderResultFragment newInstance(Bundle bundle) {
        HotelOrderResultFragment fragment = new HotelOrderResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 展示行程卡片
     */
    private void showTourActivity() {
        // The card is shown only for a member login whose activity type is DescriptionText; in
        // every other case it keeps its layout default.
        if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.MemberLogin) {
            BasicActivityInfoViewModel activityInfoModel = cacheBean.getTourActivityModel();
            if (activityInfoModel != null
                    && activityInfoModel.activityType == ActivityType.DescriptionText) {
                tourCardLayout.setVisibility(View.VISIBLE);
                cardTitleText.setText(activityInfoModel.activityTitle);
                cardContentText.setText(activityInfoModel.activityRemark);
            }
        }
    }

    /**
     * The local named proxyRemark actually holds resultMessage. A non-empty vendor remark wins and
     * its pipes become newlines. Otherwise resultMessage is split on pipes and its first segment,
     * shown as the headline by setOrderResultText, is dropped: A|B|C gives B and C on two lines,
     * while a message with no pipe hides the text.
     */
    private void showProxyRemark() {
        String proxyRemark = cacheBean.resultViewModel.resultMessage;
        String gysRemark = cacheBean.resultViewModel.proxyRemark;

        if (!StringUtil.emptyOrNull(gysRemark)) {
            proxyText.setVisibility(View.VISIBLE);
            if (gysRemark.contains("|"))
                gysRemark = gysRemark.replace("|", "\n");

            proxyText.setText(gysRemark);
        } else if (!StringUtil.emptyOrNull(proxyRemark)) {
            String[] proxyRemarkArray = proxyRemark
                    .split("\\|");
            String remarkText = "";
            if (proxyRemarkArray != null && proxyRemarkArray.length > 1) {
                for (int i = 0; i < proxyRemarkArray.length; i++) {
                    if (i > 0) {
                        remarkText += proxyRemarkArray[i];
                        if (i < proxyRemarkArray.length - 1) {
                            remarkText += "\n";
                        }
                    }
                }
                proxyText.setText(remarkText);
                proxyText.setVisibility(View.VISIBLE);
            } else {
                proxyText.setVisibility(View.GONE);
            }
        } else {
            proxyText.setVisibility(View.GONE);
        }
    }

    /**
     * Runs only while attached. It sets PageCode from the hotel type and logs the order, then
     * styles the first pipe-separated segment of resultMessage as the headline, falling back to a
     * default tip when the message is empty. Each optional remark is shown only when non-empty.
     */
    private void setOrderResultText() {
        if (getActivity() != null) {

            isOverseas = (cacheBean.hotelType == HotelDataType.OverseasHotel);
            PageCode = isOverseas ? "hotel_oversea_orderresult" : "hotel_inland_orderresult";
            HashMap<String, Object> params = new HashMap<String, Object>();
            CtripActionLogUtil.logOrder(String.valueOf(cacheBean.resultViewModel.orderID), "hotel_order",
                    params);
            CtripTextView orderResultText = (CtripTextView) rootView.findViewById(R.id.hotel_order_result_text);
            String message = cacheBean.resultViewModel.resultMessage;

            if (!StringUtil.emptyOrNull(message)) {
                // split takes a regular expression, so the pipe is escaped; a bare pipe matches
                // the empty string and would split between every character.
                String[] messageArray = message
                        .split("\\|");

                if (messageArray != null && orderResultText != null) {
                    // Only the text before the first pipe is used: Booked|Note shows Booked, and
                    // showProxyRemark shows the rest.
                    SpannableStringBuilder ssb = new SpannableStringBuilder(messageArray[0]);
                    TextAppearanceSpan tipAmoutPrefixAttribute = new TextAppearanceSpan(getActivity(), 2131166323);
                    ssb.setSpan(tipAmoutPrefixAttribute, 0, messageArray[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    orderResultText.setText(ssb);
                }
            } else {
                if (orderResultText != null) {
                    orderResultText.setText(getString(R.string.hotel_order_result_message_tip));
                    orderResultText.setTextAppearance(getActivity(), 2131166323);
                }
            }
            //供应商说明文案
            String supplierIllustrate = cacheBean.resultViewModel.vendorMemberRemark;

            if (!StringUtil.emptyOrNull(supplierIllustrate)) {
                supplierIllustrateText.setVisibility(View.VISIBLE);
                supplierIllustrateText.setText(supplierIllustrate);
            }
            //加顿解冻文案
            String guaranteeThawRemark = cacheBean.resultViewModel.guaranteeThawRemark;
            if (!StringUtil.emptyOrNull(guaranteeThawRemark)) {
                guaranteeThawText.setVisibility(View.VISIBLE);
                guaranteeThawText.setText(guaranteeThawRemark);
            }
            //半价文案
            String halfOffCouponRemark= cacheBean.resultViewModel.halfOffCouponRemark;
            String orderSignRemark = cacheBean.resultViewModel.orderSignRemark;
            // The half-off remark and the sign remark share one line, and the half-off remark wins
            // when both are present.
            if (!StringUtil.emptyOrNull(halfOffCouponRemark)) {
                orderInfoLayout3.setVisibility(View.VISIBLE);
                orderSignText.setText(halfOffCouponRemark);
            }else{
                if(!StringUtil.emptyOrNull(orderSignRemark)){
                    orderInfoLayout3.setVisibility(View.VISIBLE);
                    orderSignText.setText(orderSignRemark);
                }
            }


            //确认截止时间
            String orderConfirmDeadLine = cacheBean.resultViewModel.orderConfirmDeadLine;
            if (!StringUtil.emptyOrNull(orderConfirmDeadLine)) {
                orderConfirmDeadLineText.setText(orderConfirmDeadLine);
                orderConfirmDeadLineText.setVisibility(View.VISIBLE);
            }
            //修改/取消截止时间
            String orderCacelAbleDeadLine = cacheBean.resultViewModel.orderCacelAbleDeadLine;
            if (!StringUtil.emptyOrNull(orderCacelAbleDeadLine)) {
                orderCacelAbleDeadLineText.setText(orderCacelAbleDeadLine);
                orderCacelAbleDeadLineText.setVisibility(View.VISIBLE);
            }
        }
    }

    /***
     * 展示注册
     */
    private void showRegisterView() {
        // The register block is shown only for a non-member login whose user id is not already
        // registered; otherwise it is hidden and phoneEditText stays null.
        setRegisterTip();
        if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin
                && !SessionCache.getInstance().getIsUseridRegisted()) {
            setRegisterTip();
            quickRegisterView.setVisibility(View.VISIBLE);
            quickRegisterView.findViewById(R.id.regist_button).setOnClickListener(this);
            phoneEditText = (CtripEditText) quickRegisterView.findViewById(R.id.phone_edit);
            phoneEditText
                    .setBackgroundResource(2130837553);
            // The attached watcher has empty callbacks, so typing triggers nothing here.
            phoneEditText.setEditorWatchListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else {
            quickRegisterView.setVisibility(View.GONE);
        }
    }

    /**
     * Applies a base style to the whole tip, then a highlight to the first 1000, 4 characters, and
     * the first 800, 3 characters, as located by indexOf.
     */
    private void setRegisterTip() {
        TextView textTitle = (TextView) quickRegisterView.findViewById(R.id.textView1);
        String registor = getString(2131299804);
        if (!StringUtil.emptyOrNull(registor)) {
            int customPhoneStartIndex = registor.indexOf("1000");
            int customPhoneLongStartIndex = registor.indexOf("800");
            SpannableStringBuilder ssb = new SpannableStringBuilder(registor);
            TextAppearanceSpan pretipAmoutPrefixAttribute = new TextAppearanceSpan(CtripBaseApplication.getInstance(), 2131165886);
            ssb.setSpan(pretipAmoutPrefixAttribute, 0, registor.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextAppearanceSpan customPhoneTipAttribute = new TextAppearanceSpan(CtripBaseApplication.getInstance(), 2131165936);
            ssb.setSpan(customPhoneTipAttribute, customPhoneStartIndex, customPhoneStartIndex + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextAppearanceSpan customPhoneLongTipAttribute = new TextAppearanceSpan(CtripBaseApplication.getInstance(), 2131165936);
            ssb.setSpan(customPhoneLongTipAttribute, customPhoneLongStartIndex, customPhoneLongStartIndex + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            textTitle.setText(ssb);
        }
    }

    /**
     * 快速注册
     */
    private void registerPhone() {
        // Validation order: an empty phone and a number that PersonUtil.isMobileNumber rejects
        // with 0 each open a single-button dialog; only a passing number sends the
        // fast-registration request, with a cover that cannot be cancelled.
        String phone = phoneEditText.getEditorText().trim();
        if (StringUtil.emptyOrNull(phone)) {
            showConfirmDialog(CtripDialogType.SINGLE, "register_phone_empty", "",
                    getString(2131300187),
                    getString(2131297070),
                    CtripBaseApplication.getInstance().getString(2131299707), true, true);
        } else if (PersonUtil.isMobileNumber(phone) == 0) {// 手机号码格式不对
            showConfirmDialog(CtripDialogType.SINGLE, "register_phone_error", "",
                    getString(2131300187),
                    getString(2131300184), CtripBaseApplication.getInstance()
                    .getString(2131299707), true, true);
        } else {
            SenderResultModel registOrderesultModel = HotelOrderResultSender.getInstance().sendFastRegist(phoneEditText
                    .getEditorText().trim());

            BussinessSendModelBuilder builder = new BussinessSendModelBuilder(registOrderesultModel);

            builder.setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true).setProcessText(getString(2131296661)).setbShowCover(true).setbIsCancleable(false);

            CtripBussinessExchangeModel exchangeModel = builder.create();

            exchangeModel.addServerInterface(new BaseServerInterface() {

                @Override
                public void bussinessSuccess(String serviceCode, ResponseModel response, boolean fromCache) {
                    // Hides the register block so it cannot be submitted twice, then opens the
                    // dialog tagged registerSubmitTag, whose positive button starts the login.
                    quickRegisterView.setVisibility(View.GONE);
                    showConfirmDialog(
                            CtripDialogType.EXCUTE,
                            registerSubmitTag,
                            getString(2131296523),
                            getString(2131299742),
                            getString(2131299079),
                            CtripBaseApplication.getInstance().getString(2131299707), true, true);
                }

                @Override
                public void bussinessStar(SenderResultModel sendModel) {

                }

                @Override
                public void bussinessFail(String serviceCode, ResponseModel response, boolean fromCache) {
                    // Shows the server error in a single-button dialog under its own tag, which
                    // onPositiveBtnClick does not handle.
                    showConfirmDialog(CtripDialogType.SINGLE, "book_order_error",
                            getString(2131300187), "", response.getErrorInfo(), CtripBaseApplication.getInstance()
                            .getString(2131299707), true, true);
                }

                @Override
                public void bussinessCancel(String serviceCode, ResponseModel response) {

                }
            });

            CtripServerManager.getTargetNow(exchangeModel, this, (CtripBaseActivityV2) getActivity());
        }
    }

    /**
     * 申请现金返现
     */
    private void applyRebate() {
        // Sends the rebate request behind a cover that cannot be cancelled. Success hides the
        // apply button so it cannot be resent and, when commenting is allowed, opens the prompt
        // tagged rebateTag; otherwise it shows a toast. Failure toasts the server error.
        SenderResultModel model = HotelOrderResultSender.getInstance().sendGetRebateSubmitStatus(cacheBean);

        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(model);

        builder.setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true).setProcessText(getString(R.string.hotel_order_apply_doing)).setbShowCover(true).setbIsCancleable(false);

        CtripBussinessExchangeModel exchangeModel = builder.create();

        exchangeModel.addServerInterface(new BaseServerInterface() {

            @Override
            public void bussinessSuccess(String serviceCode, ResponseModel response, boolean fromCache) {
                applyRebateButton.setVisibility(View.GONE);

                if (cacheBean.resultViewModel.isCanComment) {
                    showConfirmDialog(CtripDialogType.EXCUTE, rebateTag,
                            getResources().getString(2131300187),
                            HotelUtils.getStringFromId(R.string.hotel_go_to_comment_string),
                            getResources().getString(R.string.hotel_rebate_tocomment_tip), "", true, true);
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.hotel_order_rebate_sucesses_tip), Toast.LENGTH_SHORT)
                            .show();
                }
            }

            @Override
            public void bussinessStar(SenderResultModel sendModel) {
            }

            @Override
            public void bussinessFail(String serviceCode, ResponseModel response, boolean fromCache) {
                Toast.makeText(getActivity(), response.getErrorInfo(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void bussinessCancel(String serviceCode, ResponseModel response) {

            }
        });

        CtripServerManager.getTargetNow(exchangeModel, this, (CtripBaseActivityV2) getActivity());
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        // Routes by dialog tag, ignoring case. Registration logs in with the trimmed phone as
        // username, and the rebate prompt opens the comment page; any other tag, including the
        // empty tag used by showDialog, does nothing.
        if (tag.equalsIgnoreCase(registerSubmitTag)) {// 注册
            CtripLoginModel loginModel = new LoginModelBuilder(
                    1).setUsername(
                    phoneEditText.getEditorText().trim()).creat();
            CtripLoginManager.goLogin(loginModel, (CtripBaseActivityV2) getActivity());
        } else if (tag.equalsIgnoreCase(rebateTag)) {
            goToComment();
        }
    }

    /**
     * 到点评
     */
    private void goToComment() {
          // Passes the order id and hotel name in an Intent to the bus entry hotel_comment/edit,
          // together with this fragment and 0.
          Intent intent = new Intent();
          intent.putExtra("orderId", cacheBean.resultViewModel.orderID);
          intent.putExtra("hotelName", cacheBean.hotelName);
          Bus.callData(getActivity(), "hotel_comment/edit", new Object[]{this, 0, intent});
    }

    @Override
    public void onNegtiveBtnClick(String tag) {

    }

    /**
     * 填写提示框
     *
     * @param dialogType
     * @param tag
     * @param negTxt
     * @param posTxt
     * @param contextTxt
     * @param title
     */
    private void showConfirmDialog(CtripDialogType dialogType, String tag,
                                   String negTxt, String posTxt, String contextTxt, String title,
                                   boolean backable, boolean spaceable) {

        // Button texts are set only for EXCUTE dialogs, so posTxt and negTxt passed with a SINGLE
        // dialog are ignored; the content, title, back and space flags apply to every type.
        CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(
                dialogType, tag);
        if (dialogType == CtripDialogType.EXCUTE) {
            builder.setPostiveText(posTxt).setNegativeText(negTxt);
        }

        builder.setDialogContext(contextTxt);
        builder.setDialogTitle(title).setBackable(backable).setSpaceable(spaceable);

        CtripDialogExchangeModel dialogModel = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), dialogModel,
                this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * The three business callbacks of this fragment are empty; each request is handled by the
     * BaseServerInterface attached to its own exchange model.
     */
    @Override
    public void businessSuccess(String key, ResponseModel responseModel, boolean isFromCache) {


    }

    @Override
    public void businessFail(String key, ResponseModel responseModel, boolean isFromCache) {

    }

    @Override
    public void businessCancel(String key, ResponseModel responseModel) {

    }


}
