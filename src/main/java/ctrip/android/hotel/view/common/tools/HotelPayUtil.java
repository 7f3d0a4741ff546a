/*
 * Builds the input for the payment framework's two entry points and sends its results back to
 * hotel booking pages. In the bundle flow, startPay turns a HotelPaymentInfoViewModel into a
 * Bundle through the fill steps and passes each outcome to a PayResultListener. In the cache-bean
 * flow, sendPaymentRequest or payDirectly puts a pay JSON string into the page cache bean and
 * launches fast pay with code 11001. PayResultHandler then chains follow-up launches (11002 after
 * the bind-card dialog, 11003 otherwise) and reports to the PayFlowListener. The cacheBeanName and
 * cacheBean fields come only from createForCacheBean, while paymentInfo comes from the other
 * factories, so each instance serves one flow.
 */
package ctrip.android.hotel.view.common.tools;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.base.component.dialog.CtripDialogCallBackContainer;
import ctrip.android.fragment.dialog.ExcuteCallback;
import ctrip.android.hotel.model.basicModel.BlackPaymentWayModel;
import ctrip.android.hotel.model.basicModel.WhitePaymentWayModel;
import ctrip.android.hotel.order.bean.HotelOrderCacheBean;
import ctrip.android.hotel.order.bean.HotelOrderDetailCacheBean;
import ctrip.android.hotel.order.bean.HotelOrderResultCacheBean;
import ctrip.android.hotel.order.bean.viewmodel.HotelOrderAdditionalDetailInfoModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelPaymentInfoViewModel;
import ctrip.android.hotel.order.bean.viewmodel.PayResultViewModel;
import ctrip.android.hotel.order.sender.CashbackSender;
import ctrip.android.hotel.order.sender.HotelOrderBusinessSender;
import ctrip.android.hotel.sender.order.HotelOrderSender;
import ctrip.android.hotel.order.sender.InlandOrderSender;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.OrderDetailPaymentInfoModel;
import ctrip.android.pay.bus.CtripPayProxy;
import ctrip.android.pay.bus.component.CtripPayException;
import ctrip.android.pay.bus.initpay.ICtripPayCallBack;
import ctrip.android.pay.bus.initpay.IOnPayCallBack;
import ctrip.android.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.android.pay.bus.model.PayOrderAdditionalInfoModel;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.viewdata.PageCacheBean;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付帮助类
 * <br> 方式：直接调用static的creator，得到HotelPayUtil实例 <br>
 *  支付方式1. 创建一个HotelPayUtil，然后调用startPay(PayResultListener)，调用pay统一入口，通过PayResultListener接收支付结果 <br>
 *      {@link PayResultListener}  <br>
 *  支付方式2. 创建一个HotelPayUtil，然后调用sendPaymentRequest()或payDirectly()，根据支付结果弹出对应Dialog。 <br>
 *      {@link #sendPaymentRequest()}  <br>
 *      {@link #payDirectly()}  <br>
 *      {@link #setListener(PayFlowListener)} 监听支付流程事件。  <br>
 *      {@link PayFlowListener} 接收支付流程事件  <br>
 */
public class HotelPayUtil {

    // 监听支付请求
    public interface PayResultListener {
        /**
         * Called from thirdPaySuccess with the result Bundle already parsed by parsePayResult.
         */
        void onThirdPaySuccess(Activity activity, PayResultViewModel payResultViewModel);

        void onThirdPayFail();

        void onThirdPayCancel();

        /**
         * 支付成功
         *
         * @param activity 宿主activity
         * @param payResultViewModel 入口返回支付结果信息
         */
        void onPaySuccess(Activity activity, PayResultViewModel payResultViewModel);

        /**
         * 支付失败
         *
         * @param exception 错误码
         */
        boolean onPayFailed(int exception);

        /**
         * 用户取消了支付
         *
         * @param cancel 取消原因码
         */
        boolean onPayCancel(int cancel);
    }

    // 监听支付流程
    public interface PayFlowListener {
        /**
         * Called when the payment launched after the bind-card dialog (code 11002) returns
         * resultcode 1.
         */
        void onRetry();

        /**
         * Called only when a follow-up payment (code 11003) returns resultcode 0.
         */
        void onSuccess();

        /**
         * Called when an 11003 payment returns resultcode 1, or when sendPaymentRequest cannot
         * start fast pay.
         */
        void onError();

        /**
         * Called only when an 11003 payment returns resultcode 2.
         */
        void onPending();

        /**
         * Called from negativeCallback, the negative button of the bind-card dialog.
         */
        void onDialogCancelled();
    }

    /**
     * Tells sendPaymentRequest, positiveCallback and PayResultHandler which cache bean subclass to
     * cast cacheBean to. It is null for instances built from a payment model, and then every
     * if-chain on it matches nothing and payInfo stays "".
     */
    private CacheBeanName cacheBeanName;

    /**
     * Holds the page's payInfoModel and warningMsg strings. Its runtime type must match
     * cacheBeanName, or the casts throw ClassCastException.
     */
    private PageCacheBean cacheBean;

    /**
     * Null when the instance comes from createForActivity. sendPaymentRequest and showPayDialog
     * read it directly, so those paths need an instance built with a fragment.
     */
    private CtripBaseFragmentV2 fragment;

    /**
     * Captured at construction and used to commit every fast-pay launch, including the relaunches
     * from PayResultHandler.
     */
    private Activity activity;

    /**
     * Optional. Every call on it is null-checked. In the 11002 branch a null listener makes a 0 or
     * 1 result fall through to the 11003 relaunch instead.
     */
    private PayFlowListener listener;

    /**
     * Source of every value in buildPayBundle. It is null for createForCacheBean instances, so
     * startPay then commits an empty Bundle.
     */
    private HotelPaymentInfoViewModel paymentInfo;

    /** the continued payment of the order detail page, whose extra fields fillDetailBundle adds */
    private OrderDetailPaymentInfoModel detailPaymentInfo;

    /**
     * Reads the activity at construction, so the fragment must already be attached; otherwise
     * activity is stored as null.
     */
    private HotelPayUtil(CacheBeanName cacheBeanName, PageCacheBean cacheBean, CtripBaseFragmentV2 fragment) {
        this.cacheBeanName = cacheBeanName;
        this.cacheBean = cacheBean;
        this.fragment = fragment;
        this.activity = fragment.getActivity();
    }

    private HotelPayUtil(HotelPaymentInfoViewModel payInfoModel, CtripBaseFragmentV2 fragment) {
        this.paymentInfo = payInfoModel;
        this.fragment = fragment;
        this.activity = fragment.getActivity();
    }

    private HotelPayUtil(HotelPaymentInfoViewModel payInfoModel, Activity activity) {
        this.paymentInfo = payInfoModel;
        this.activity = activity;
    }

    /**
     * No fragment is stored, so this instance suits startPay only; the dialog and server-request
     * paths need a fragment.
     */
    public static HotelPayUtil createForActivity(HotelPaymentInfoViewModel payInfoModel, Activity activity) {
        return new HotelPayUtil(payInfoModel, activity);
    }

    /**
     * The only factory that sets cacheBeanName, which the sendPaymentRequest, payDirectly and
     * dialog flow depend on.
     */
    public static HotelPayUtil createForCacheBean(CacheBeanName cacheBeanName, PageCacheBean cacheBean, CtripBaseFragmentV2 fragment) {
        return new HotelPayUtil(cacheBeanName, cacheBean, fragment);
    }

    public static HotelPayUtil createForFragment(HotelPaymentInfoViewModel payInfoModel, CtripBaseFragmentV2 fragment) {
        return new HotelPayUtil(payInfoModel, fragment);
    }

    /**
     * The continued payment of the order detail page, whose model is of the older payment model:
     * its common fields are paid as any payment, its own fields go in by fillDetailBundle.
     */
    public static HotelPayUtil createForFragment(OrderDetailPaymentInfoModel payInfoModel, CtripBaseFragmentV2 fragment) {
        // The converted model feeds the common fill steps. Setting detailPaymentInfo afterwards
        // makes fillDetailBundle run its overrides as the last step of buildPayBundle.
        HotelPayUtil payUtil = new HotelPayUtil(toPaymentInfo(payInfoModel), fragment);
        payUtil.detailPaymentInfo = payInfoModel;
        return payUtil;
    }

    /** The common payment fields of the older payment model (its payDetailInfoModel stays empty, as the continued payment leaves it). */
    private static HotelPaymentInfoViewModel toPaymentInfo(OrderDetailPaymentInfoModel model) {
        // Assigns field by field, so price, card-list and restriction objects are shared with the
        // source model, not copied. Fields that are not listed keep their defaults.
        HotelPaymentInfoViewModel info = new HotelPaymentInfoViewModel();
        info.orderID = model.orderID;
        info.externalNo = model.externalNo;
        info.isNeedGurantee = model.isNeedGurantee;
        info.guaranteeMessage = model.guaranteeMessage;
        info.mainOrderPrice = model.mainOrderPrice;
        info.subOrderPrice = model.subOrderPrice;
        info.hotelDataType = model.hotelDataType;
        info.isNeedInvoice = model.isNeedInvoice;
        info.invoiceDeliveryFee = model.invoiceDeliveryFee;
        info.isUseConpon = model.isUseConpon;
        info.paymentTitle = model.paymentTitle;
        info.paymentSubTitle = model.paymentSubTitle;
        info.payBusinessType = model.payBusinessType;
        info.payContext = model.payContext;
        info.subPayType = model.subPayType;
        info.isSupportWildCard = model.isSupportWildCard;
        info.requestID = model.requestID;
        info.integralGuranteeValue = model.integralGuranteeValue;
        info.isPreAuthorization = model.isPreAuthorization;
        info.creditCardList = model.creditCardList;
        info.lastGuranteeDay = model.lastGuranteeDay;
        info.payTypeBitMap = model.payTypeBitMap;
        info.paymentSettingsBitMap = model.paymentSettingsBitMap;
        info.payRestrictEntityModel = model.payRestrictEntityModel;
        info.recallType = model.recallType;
        info.controlBitMap = model.controlBitMap;
        return info;
    }

    public void setListener(PayFlowListener listener) {
        this.listener = listener;
    }

    /**
     * 先发服务请求获取支付信息，再调起pay
     */
    public void sendPaymentRequest() {
        // 判断业务类型
        ctrip.sender.SenderResultModel senderModel = null;

        // Only the three page kinds send a request; each uses the sender that writes payInfoModel
        // and warningMsg into that page's cache bean.
        if (cacheBeanName == CacheBeanName.Hotel_Order_Result) { // 订单结果页
            senderModel = InlandOrderSender.getInstance().sendPayInfoRequest((HotelOrderResultCacheBean) cacheBean);
        } else if (cacheBeanName == CacheBeanName.Hotel_Order_Detail) { // 订单详情页
            senderModel = CashbackSender.getInstance().sendPayInfoRequest((HotelOrderDetailCacheBean) cacheBean);
        } else if (cacheBeanName == CacheBeanName.Hotel_Order_Fill) { // 订单填写页
            senderModel = InlandOrderSender.getInstance().sendPayInfoRequest((HotelOrderCacheBean) cacheBean);
        }

        // Shows error info, a progress indicator and a cover while the request runs, and the user
        // cannot cancel it.
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderModel);

        CtripBussinessExchangeModel exchangeModel = builder
                .setbIsShowErrorInfo(true)
                .setJumpFirst(false)
                .setbShowProcess(true)
                .setbShowCover(true)
                .setbIsCancleable(false)
                .create();

        exchangeModel.addServerInterface(new BaseServerInterface() {
            @Override
            public void bussinessStar(SenderResultModel resultModel) {

            }

            @Override
            public void bussinessSuccess(String s, ResponseModel responseModel, boolean b) {

                // Runs after the sender has filled the cache bean, so the pay string is read back
                // from it rather than from responseModel.
                try {
                    // 取出服务返回后缓存中的支付信息和警告信息
                    String payInfo = "";
                    String warningMsg = "";

                    if (cacheBeanName == CacheBeanName.Hotel_Order_Result) { // 订单结果页
                        payInfo = ((HotelOrderResultCacheBean) cacheBean).payInfoModel;
                        warningMsg = ((HotelOrderResultCacheBean) cacheBean).warningMsg;
                    } else if (cacheBeanName == CacheBeanName.Hotel_Order_Detail) { // 订单详情页
                        payInfo = ((HotelOrderDetailCacheBean) cacheBean).payInfoModel;
                        warningMsg = ((HotelOrderDetailCacheBean) cacheBean).warningMsg;
                    } else if (cacheBeanName == CacheBeanName.Hotel_Order_Fill) { // 订单填写页
                        payInfo = ((HotelOrderCacheBean) cacheBean).payInfoModel;
                        warningMsg = ((HotelOrderCacheBean) cacheBean).warningMsg;
                    }

                    // For example, payInfo "" with warningMsg "sold out" only shows a toast.
                    // payInfo "" with an empty warning still launches fast pay with the empty
                    // string.
                    if (StringUtil.emptyOrNull(payInfo) && !StringUtil.emptyOrNull(warningMsg)) {
                        // 没有支付信息但有warningMsg时，显示warningMsg
                        CommonUtil.showMoreToast(warningMsg);
                    } else {
                        // Code 11001 marks the first payment, so PayResultHandler either finishes
                        // the activity on success or offers the bind-card dialog on failure.
                        CtripPayProxy.initFastPay(payInfo, 11001, 1, new PayResultHandler(11001)).commit(activity);
                    }

                } catch (CtripPayException e) {
                    // Only a failure to start fast pay reaches here, and it is reported as
                    // onError.
                    e.printStackTrace();
                    if (listener != null)
                        listener.onError();
                }
            }

            @Override
            public void bussinessFail(String s, ResponseModel responseModel, boolean b) {
                CommonUtil.showToast(responseModel.getErrorInfo());
            }

            @Override
            public void bussinessCancel(String s, ResponseModel responseModel) {

            }
        });

        // The fragment's activity must be a CtripBaseActivityV2, or the cast throws
        // ClassCastException.
        CtripServerManager.getTargetNow(exchangeModel, fragment, (CtripBaseActivityV2) fragment.getActivity());
    }

    /**
     * 支付请求直接调用pay入口，不发服务请求
     */
    public void payDirectly() {

        String payInfo = "";

        // Only the fill page builds its JSON here. Storing it back in payInfoModel lets
        // positiveCallback and PayResultHandler relaunch with the same string. Any other cache
        // bean launches with "".
        if (cacheBean instanceof HotelOrderCacheBean) {
            HotelOrderCacheBean orderCacheBean = (HotelOrderCacheBean) cacheBean;
            payInfo = orderCacheBean.payInfoModel = buildPayJson(orderCacheBean);
        }

        try {
            // A launch failure is only printed here; unlike sendPaymentRequest, the listener is
            // not told.
            CtripPayProxy.initFastPay(payInfo, 11001, 1, new PayResultHandler(11001)).commit(activity);
        } catch (CtripPayException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据填写页缓存构造pay json
     */
    private String buildPayJson(HotelOrderCacheBean cacheBean) {
        // bustype is derived from the cache's hotelDataType, and oid, requestid, extno and recall
        // come from its paymentInfoModel, which must be non-null. Only JSONException is caught,
        // and a partly filled object is still serialized and returned.
        JSONObject payJson = new JSONObject();
        try {
            payJson.put("bustype", HotelOrderBusinessSender.getPaymentBusinessType(cacheBean.hotelDataType).getValue());
            payJson.put("paytype", 17);
            payJson.put("payee", 1);
            HotelPaymentInfoViewModel paymentInfoModel = cacheBean.paymentInfoModel;
            payJson.put("oid", paymentInfoModel.orderID);
            payJson.put("requestid", paymentInfoModel.requestID);
            payJson.put("extno", paymentInfoModel.externalNo);
            payJson.put("recall", paymentInfoModel.recallType);
            payJson.put("odesc", "");
            payJson.put("isrealtimepay", false);
            payJson.put("isneedcardrisk", false);
            payJson.put("autoalybil", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return payJson.toString();
    }

    /**
     * 弹出信息dialog
     */
    private void showPayDialog(CtripDialogType dialogType, String dialogID,
                               String negativeText, String positiveText, String dialogContent,
                               String dilogTitle, boolean backable, boolean spaceable) {
        // negativeText and positiveText are applied only to EXCUTE dialogs; other dialog types
        // ignore them.
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(dialogType, dialogID);

        if (dialogType == CtripDialogType.EXCUTE) {
            // 类型为Excute时，添加按钮文字
            builder.setPostiveText(positiveText).setNegativeText(negativeText);
        }

        // 添加提示语句
        builder.setDialogContext(dialogContent);

        // 添加抬头
        builder.setDialogTitle(dilogTitle)
                .setBackable(backable)// 是否可后退
                .setSpaceable(spaceable);// 点击空白区域是否消失

        // 得到Dialog Model
        CtripDialogExchangeModel dialogExchangeModel = builder.creat();

        // The callbacks are this instance's fields, so confirming relaunches payment with code
        // 11002 and cancelling notifies onDialogCancelled.
        CtripDialogCallBackContainer callBackContainer = new CtripDialogCallBackContainer();

        // 确认和取消按钮回调
        callBackContainer.positiveClickCallBack = positiveCallback;
        callBackContainer.negativeClickCallBack = negativeCallback;

        // Needs the fragment's FragmentManager, so createForActivity instances cannot show this
        // dialog.
        CtripDialogManager.showDialogFragment(fragment.getFragmentManager(), dialogExchangeModel, callBackContainer, null, (CtripBaseActivityV2) fragment.getActivity());
    }

    /**
     * 同意按钮事件
     */
    public ExcuteCallback positiveCallback = new ExcuteCallback() {

        @Override
        public void callBack() {

            // Rereads the string that sendPaymentRequest or payDirectly left in the cache, so the
            // retry pays the same order.
            String payInfo = "";

            if (cacheBeanName == CacheBeanName.Hotel_Order_Result) { // 订单结果页
                payInfo = ((HotelOrderResultCacheBean) cacheBean).payInfoModel;
            } else if (cacheBeanName == CacheBeanName.Hotel_Order_Detail) { // 订单详情页
                payInfo = ((HotelOrderDetailCacheBean) cacheBean).payInfoModel;
            } else if (cacheBeanName == CacheBeanName.Hotel_Order_Fill) { // 订单填写页
                payInfo = ((HotelOrderCacheBean) cacheBean).payInfoModel;
            }

            try {
                // Code 11002 sends the result to the branch that calls onRetry on failure instead
                // of showing the dialog again.
                CtripPayProxy.initFastPay(payInfo, 11002, 1, new PayResultHandler(11002)).commit(activity);
            } catch (CtripPayException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 不同意按钮事件
     */
    public ExcuteCallback negativeCallback = new ExcuteCallback() {

        @Override
        public void callBack() {
            if (listener != null)
                listener.onDialogCancelled();
        }
    };

    /**
     * 开始支付，调CtripPay框架统一入口
     */
    public void startPay(final PayResultListener resultListener) {

        // Prefers the activity captured at construction. The fragment's current activity is used
        // only when that captured value is null.
        Activity activity = null;
        if (fragment != null)
            activity = fragment.getActivity();
        if (this.activity != null)
            activity = this.activity;

        // resultListener is used without a null check, so callers must pass one. Each framework
        // callback maps to exactly one listener method.
        CtripPayProxy proxy = CtripPayProxy.initPay(buildPayBundle(), new ICtripPayCallBack() {
            @Override
            public void ctripPaySuccess(Activity activity, Bundle bundle) {
                PayResultViewModel resultViewModel = parsePayResult(bundle);
                resultListener.onPaySuccess(activity, resultViewModel);
            }

            @Override
            public boolean ctripPayFailed(Activity activity, Bundle bundle, int i, String s) {
                // The listener's boolean is ignored, and false is always returned to the
                // framework.
                resultListener.onPayFailed(i);
                return false;
            }

            @Override
            public void ctripPayCancel(Activity activity, int i) {
                resultListener.onPayCancel(i);
            }

            @Override
            public void thirdPaySuccess(Activity activity, Bundle bundle) {
                PayResultViewModel resultViewModel = parsePayResult(bundle);
                resultListener.onThirdPaySuccess(activity, resultViewModel);
            }

            @Override
            public void thirdPayFail(Activity activity, Bundle bundle) {
                resultListener.onThirdPayFail();
            }

            @Override
            public void thirdPayCancel(Activity activity, Bundle bundle) {
                resultListener.onThirdPayCancel();
            }
        });

        try {
            proxy.commit(activity);
        } catch (CtripPayException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析支付结果
     * @param bundle 支付结果
     */
    private PayResultViewModel parsePayResult(Bundle bundle) {
        // Reads back the keys that the fill steps write. Missing keys give Bundle defaults: 0 for
        // numbers and null for strings.
        PayResultViewModel resultViewModel = new PayResultViewModel();

        resultViewModel.orderId = bundle.getLong("order_id");
        resultViewModel.externalNo = bundle.getString("order_external_no");
        resultViewModel.billNo = bundle.getString("order_bill_no");
        resultViewModel.businessType = bundle.getInt("order_businesstype");
        resultViewModel.mainAmount = bundle.getInt("order_main_amount");
        resultViewModel.selectPayType = bundle.getInt("select_pay_type");
        resultViewModel.isNeedDelivery = bundle.getInt("is_need_delivery");
        resultViewModel.foreignCardFee = bundle.getInt("foreign_card_fee");
        resultViewModel.giftCardAmount = bundle.getInt("amount_giftcard");
        resultViewModel.walletAmount = bundle.getInt("amount_wallet");
        resultViewModel.isRealtimePay = bundle.getInt("is_realtimepay");

        return resultViewModel;
    }

    /**
     * 构建pay入口信息
     * @return pay支付入口信息
     */
    private Bundle buildPayBundle() {
        Bundle payBundle = new Bundle();
        // Without a payment model the Bundle stays empty, for example on a createForCacheBean
        // instance.
        if (paymentInfo == null) return payBundle;

        // Order matters. fillRestrictBundle overwrites restrict_paytype from fillPaymentBundle
        // when a restriction model exists. fillDetailBundle overwrites order_businesstype and the
        // integral-guarantee keys.
        payBundle = fillOrderBundle(payBundle);
        payBundle = fillPaymentBundle(payBundle);
        payBundle = fillRestrictBundle(payBundle);
        payBundle = fillDetailBundle(payBundle);

        return payBundle;
    }

    /**
     * 填充支付入口信息中的订单信息
     * @param payBundle 支付bundle入口信息
     * @return 支付入口bundle
     */
    private Bundle fillOrderBundle(Bundle payBundle) {
        // mainOrderPrice and its price must be non-null; there is no check here.
        payBundle.putLong("order_id", paymentInfo.orderID);
        payBundle.putInt("order_businesstype", paymentInfo.payBusinessType);
        payBundle.putString("order_title", paymentInfo.paymentTitle);
        payBundle.putString("order_requestid", paymentInfo.requestID);
        payBundle.putInt("usetype", paymentInfo.isNeedGurantee ? 2 : 1); // 1为支付，2表示担保
        payBundle.putString("instruction_creditcard", paymentInfo.guaranteeMessage);
        payBundle.putString("order_subtitle", paymentInfo.paymentSubTitle);
        payBundle.putString("order_external_no", paymentInfo.externalNo);
        // The price value is narrowed by the int cast before it goes into the Bundle.
        payBundle.putInt("order_main_amount", (int) paymentInfo.mainOrderPrice.price.priceValue);
        payBundle.putString("order_main_currency", paymentInfo.mainOrderPrice.currency);

        // Reads back the business type just written. fillDetailBundle may later change
        // order_businesstype, but this flag was decided on the value at this point.
        if (payBundle.getInt("order_businesstype") == 302) {
            payBundle.putBoolean("is_aboard_booking", paymentInfo.isSupportWildCard);
        }

        return payBundle;
    }

    /**
     * 填充支付入口信息中的交易信息
     * @param payBundle 入口信息
     * @return 交易信息
     */
    private Bundle fillPaymentBundle(Bundle payBundle) {

        // 若有副币，设置副币
        if (paymentInfo.subOrderPrice != null && paymentInfo.subOrderPrice.price.priceValue > 0) {
            // Written only when the secondary price exists and is positive; zero or below leaves
            // both slave keys absent.
            payBundle.putString("order_slave_currency", paymentInfo.subOrderPrice.currency);
            payBundle.putInt("order_slave_amount", (int) paymentInfo.subOrderPrice.price.priceValue);
        }

        // The invoice keys are written again at the end of this method with the same values, so
        // the second write leaves them unchanged.
        payBundle.putInt("invoice_isneed", paymentInfo.isNeedInvoice ? 1 : 0);

        if (paymentInfo.invoiceDeliveryFee != null && paymentInfo.isNeedInvoice)
            payBundle.putInt("invoice_deliveryfee", (int) paymentInfo.invoiceDeliveryFee.priceValue);

        payBundle.putInt("subpaytype", paymentInfo.subPayType);

        // Replaced in fillRestrictBundle by payTypeList when payRestrictEntityModel is present.
        payBundle.putInt("restrict_paytype", paymentInfo.payTypeBitMap); // 位图

        payBundle.putInt("is_preauth", paymentInfo.isPreAuthorization ? 1 : 0);
        try {
            // Parses lastGuranteeDay and reformats it with format 6. Any exception, such as from
            // an unparsable date, is only logged, and the key is then omitted.
            payBundle.putString("lastguranteeday", DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateTimeStr(paymentInfo.lastGuranteeDay), 6));
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }

        // Bits of paymentSettingsBitMap map to keys: 1 to is_cardrisk, 2 to integral guarantee, 4
        // to is_realtimepay, 8 to is_autoapplybill. For example, 6 (binary 110) gives guarantee 1,
        // realtime 1, cardrisk 0, autoapply 0.
        boolean isIntegralGuarantee = (paymentInfo.paymentSettingsBitMap & 2) == 2;

        // The summary is attached only if there is pay context or a non-empty detail list. A
        // non-null payDetailInfoModel must have a non-null detailInfoList. Detail-page instances
        // leave payDetailInfoModel unset, so for them only payContext can trigger this.
        if (!TextUtils.isEmpty(paymentInfo.payContext) || (paymentInfo.payDetailInfoModel != null && !paymentInfo.payDetailInfoModel.detailInfoList.isEmpty()))
            payBundle.putSerializable("order_summary", buildAdditionalInfo());

        payBundle = addIntegralGuarantee(payBundle, isIntegralGuarantee);
        payBundle.putInt("is_realtimepay", (paymentInfo.paymentSettingsBitMap & 4) == 4 ? 1 : 0);
        payBundle.putInt("is_cardrisk", (paymentInfo.paymentSettingsBitMap & 1) == 1 ? 1 : 0);
        payBundle.putInt("invoice_isneed", paymentInfo.isNeedInvoice ? 1 : 0);
        if (paymentInfo.isNeedInvoice && paymentInfo.invoiceDeliveryFee != null) {
            payBundle.putInt("invoice_deliveryfee", (int) paymentInfo.invoiceDeliveryFee.priceValue);
        }
        payBundle.putInt("is_autoapplybill", (paymentInfo.paymentSettingsBitMap & 8) == 8 ? 1 : 0);

        return payBundle;
    }

    /**
     * 填充支付限制信息：限制的支付类型以及支付方式黑白名单
     * @param payBundle bundle信息
     * @return 填充过的包
     */
    private Bundle fillRestrictBundle(Bundle payBundle) {
        // Both id lists must be non-null when the restriction model is present, since they are
        // iterated without checks.
        if (paymentInfo.payRestrictEntityModel != null) {
            payBundle.putInt("restrict_paytype", paymentInfo.payRestrictEntityModel.payTypeList);
            payBundle.putInt("restrict_subpaytype", paymentInfo.payRestrictEntityModel.subTypeList);

            StringBuffer blackPaymentBuffer = new StringBuffer();
            for (BlackPaymentWayModel blackPaymentWayModel : paymentInfo.payRestrictEntityModel.blackPaymentWayIDList) {
                blackPaymentBuffer.append(blackPaymentWayModel.blackPaymentWayID);
                blackPaymentBuffer.append(",");
            }
            // Drops the trailing comma. For example, ids 3 and 5 give "3,5", and an empty list
            // gives "".
            if (blackPaymentBuffer.length() >= 1)
                blackPaymentBuffer.deleteCharAt(blackPaymentBuffer.length() - 1);
            payBundle.putString("restric_payway_blacklist", blackPaymentBuffer.toString());

            StringBuffer whitePaymentBuffer = new StringBuffer();
            for (WhitePaymentWayModel whitePaymentWayModel : paymentInfo.payRestrictEntityModel.whitePaymentWayIDList) {
                whitePaymentBuffer.append(whitePaymentWayModel.whitePaymentWayID);
                whitePaymentBuffer.append(",");
            }
            if (whitePaymentBuffer.length() >= 1)
                whitePaymentBuffer.deleteCharAt(whitePaymentBuffer.length() - 1);
            payBundle.putString("restric_payway_whiteList", whitePaymentBuffer.toString());
        }

        return payBundle;
    }

    /**
     * 填充订单详情页需要的信息
     * @param payBundle 入口的信息
     * @return 加上详情信息的入口信息
     */
    private Bundle fillDetailBundle(Bundle payBundle) {
        // Runs only for instances from the detail-page factory; couponInfoModel must be non-null
        // there.
        if (detailPaymentInfo != null) {
            OrderDetailPaymentInfoModel orderDetailPayModel = detailPaymentInfo;

            // Replaces the business type written by fillOrderBundle with the detail model's
            // mBuzTypeEnum.
            payBundle.putInt("order_businesstype", orderDetailPayModel.mBuzTypeEnum);

            // Replaces the bitmap-derived guarantee flag with the detail model's own flag. The
            // amount still comes from integralGuranteeValue, which was copied from the same model.
            payBundle = addIntegralGuarantee(payBundle, orderDetailPayModel.mIsIntegralGuarantee);

            payBundle.putString("recall_type", orderDetailPayModel.recall);

            payBundle.putString("activity_key", orderDetailPayModel.couponInfoModel.activityKey);

            payBundle.putString("activity_maxcount", orderDetailPayModel.couponInfoModel.maxActivityCount);
        }

        return payBundle;
    }

    /**
     * 添加积分担保信息，在两处需要调用，故统一一个方法调用
     */
    private Bundle addIntegralGuarantee(Bundle payBundle, boolean isIntegralGurantee) {
        // A false flag writes only 0 and does not remove an integral_guranteeamount written by an
        // earlier call.
        payBundle.putInt("is_integralgurantee", isIntegralGurantee ? 1 : 0);
        if (isIntegralGurantee) {
            payBundle.putInt("integral_guranteeamount", paymentInfo.integralGuranteeValue);
        }

        return payBundle;
    }

    /**
     * 构建支付用订单明细模型
     * @return 订单明细模型
     */
    private PayOrderAdditionalInfoModel buildAdditionalInfo() {
        // Converts the hotel detail tree into the payment framework's summary model, two levels
        // deep.
        PayOrderAdditionalInfoModel additionalInfo = new PayOrderAdditionalInfoModel();

        if (!TextUtils.isEmpty(paymentInfo.payContext)) {
            additionalInfo.setDectriptionContent(new SpannableString(paymentInfo.payContext));
        }

        // 整理Detail数据
        if (additionalInfo.detailInfoList == null) {
            additionalInfo.detailInfoList = new ArrayList<>();
        } else {
            additionalInfo.detailInfoList.clear();
        }

        if (paymentInfo.payDetailInfoModel != null && !paymentInfo.payDetailInfoModel.detailInfoList.isEmpty()) {
            for (HotelOrderAdditionalDetailInfoModel detailInfo : paymentInfo.payDetailInfoModel.detailInfoList) {
                PayOrderAdditionalDetailInfoModel pDetail = new PayOrderAdditionalDetailInfoModel();
                if (pDetail.subDetailInfoList == null) {
                    pDetail.subDetailInfoList = new ArrayList<>();
                } else {
                    pDetail.subDetailInfoList.clear();
                }

                // An entry with children becomes a named group whose non-null children become
                // name/value sub rows. An entry without children becomes one name/value row. For
                // example, "Room" with children ("Night 1","300") and null gives a group with one
                // sub row. Null entries are skipped.
                if (detailInfo != null && !detailInfo.detailInfoList.isEmpty()) {
                    for (HotelOrderAdditionalDetailInfoModel subDetail : detailInfo.detailInfoList) {
                        PayOrderAdditionalDetailInfoModel subModel = new PayOrderAdditionalDetailInfoModel();
                        if (subDetail != null) {
                            subModel.name = subDetail.name;
                            subModel.value = subDetail.value;
                            pDetail.subDetailInfoList.add(subModel);
                        }
                    }

                    if (detailInfo != null) {
                        pDetail.name = detailInfo.name;
                        additionalInfo.detailInfoList.add(pDetail);
                    }
                } else if (detailInfo != null) {
                    pDetail.name = detailInfo.name;
                    pDetail.value = detailInfo.value;
                    additionalInfo.detailInfoList.add(pDetail);
                }
            }
        }

        return additionalInfo;
    }

    /**
     * requestCode records which launch this handler belongs to and selects the branch in onResult.
     */
    private class PayResultHandler implements IOnPayCallBack {

        private int requestCode;

        public PayResultHandler(int code) {
            requestCode = code;
        }

        @Override
        public boolean onResult(Activity activity, String s) {
            // Every path returns true, including the caught parse and launch exceptions.
            try {

                // Read from the cache each time, so an 11003 relaunch pays with the same string as
                // the first launch.
                String payInfo = "";
                if (cacheBeanName == CacheBeanName.Hotel_Order_Result) { // 订单结果页
                    payInfo = ((HotelOrderResultCacheBean) cacheBean).payInfoModel;
                } else if (cacheBeanName == CacheBeanName.Hotel_Order_Detail) { // 订单详情页
                    payInfo = ((HotelOrderDetailCacheBean) cacheBean).payInfoModel;
                } else if (cacheBeanName == CacheBeanName.Hotel_Order_Fill) { // 订单填写页
                    payInfo = ((HotelOrderCacheBean) cacheBean).payInfoModel;
                }

                JSONObject jsonObject = new JSONObject(s);
                // The result string must be JSON whose "resultcode" is a numeric string.
                int resultCode = Integer.parseInt(jsonObject.getString("resultcode"));

                // For 11001: 0 finishes the framework's activity, 1 shows the bind-card dialog,
                // and any other code falls through to an 11003 relaunch.
                if (11001 == requestCode) { // 首次支付请求
                    if (resultCode == 0) { // 支付成功
                        activity.finish();
                        return true;
                    } else if (1 == resultCode) { // 支付失败

                        // 弹出绑卡dialog
                        String dialogContent = "使用钱包支付功能需要绑定银行卡，\n请问是否现在绑定？";
                        // The fill page asks to bind a credit card instead when its credit switch
                        // is on; all other pages keep the wallet wording.
                        if (cacheBean instanceof HotelOrderCacheBean) { // 订单填写页
                            if (((HotelOrderCacheBean) cacheBean).isCreditSwitcherOpened) { // 判断是否为信用住打开
                                dialogContent = "使用信用住功能需绑定信用卡，请问是否现在绑定？";
                            }
                        }


                        // Neither back nor an outside tap closes the dialog, so the user must pick
                        // a button: positive relaunches with 11002, negative calls
                        // onDialogCancelled.
                        showPayDialog(CtripDialogType.EXCUTE, "Bind_Card", "点错了", "去绑定", dialogContent, "", false, false);

                        return true;
                    }
                } else if (11002 == requestCode) { // 绑卡dialog确认后的支付请求
                    // With a listener, 0 finishes the activity and 1 shows the error and calls
                    // onRetry. Any other outcome reaches the 11003 relaunch below.
                    if (listener != null) {
                        if (resultCode == 0) { // 支付成功
                            activity.finish();
                            return true;
                        } else if (1 == resultCode) { // 支付失败

                            if (jsonObject.has("errormessage") && !StringUtil.emptyOrNull(jsonObject.getString("errormessage")))
                                CommonUtil.showToast(jsonObject.getString("errormessage")); // 显示支付失败原因

                            listener.onRetry();

                            return true;
                        }
                    }
                } else if (11003 == requestCode) { // 后续支付请求
                    // For 11003, codes 0, 1 and 2 map to onSuccess, onError and onPending. Any
                    // other code ends the chain silently.
                    if (listener != null) {
                        if (resultCode == 0) { // 支付成功
                            listener.onSuccess();
                            return true;
                        } else if (1 == resultCode) { // 支付失败

                            if (jsonObject.has("errormessage") && !StringUtil.emptyOrNull(jsonObject.getString("errormessage")))
                                CommonUtil.showToast(jsonObject.getString("errormessage")); // 显示支付失败原因

                            listener.onError();

                            return true;
                        } else if (2 == resultCode) {
                            listener.onPending();
                            return true;
                        }
                    }
                    // Returning here keeps an 11003 result from relaunching another 11003 payment,
                    // so the chain stops after one follow-up.
                    return true;
                }

                // 其余情况再次调起pay
                CtripPayProxy.initFastPay(payInfo, 11003, 1, new PayResultHandler(11003)).commit(HotelPayUtil.this.activity);
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (CtripPayException e) {
                e.printStackTrace();
            }

            return true;
        }
    }

    /**
     * The three booking pages whose cache beans hold a pay string; each value fixes the cache bean
     * subclass that is cast.
     */
    public enum CacheBeanName {
        Hotel_Order_Result, Hotel_Order_Detail, Hotel_Order_Fill
    }

}
