/*
 * Starts hotel payments through the CtripPayProxy pay library along two paths that depend on which
 * factory built the instance. A forCacheBean instance calls requestPaymentInfo, which picks a
 * sender by cacheBeanName and, once the request succeeds, reads payInfoModel and warningMsg back
 * from the cache bean to start a fast pay or show a warning. showDialog wires positiveCallback
 * (fast pay again) and negativeCallback (the listener's cancel) to a dialog. A forActivity or
 * forFragment instance calls startPay, which turns paymentInfoModel into a Bundle through fill
 * steps run in a fixed order and maps the pay results onto a PayResultCallback.
 */
package ctrip.android.hotel.view.util;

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
import ctrip.android.hotel.sender.order.HotelOrderDetailSender;
import ctrip.android.hotel.sender.order.HotelOrderResultSender;
import ctrip.android.hotel.sender.order.HotelOrderSender;
import ctrip.android.hotel.view.tools.PayResultCallback;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.OrderDetailPaymentInfoModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderResultCacheBean;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelOrderAdditionalDetailInfoModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelPaymentInfoViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.OrderPayResultDataModel;
import ctrip.android.pay.bus.CtripPayProxy;
import ctrip.android.pay.bus.component.CtripPayException;
import ctrip.android.pay.bus.initpay.ICtripPayCallBack;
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

/**
 * 支付流程统一工具类
 */
public class HotelPayUtil {

    /**
     * Chooses both the sender that requestPaymentInfo calls and the class cacheBean is cast to:
     * Hotel_Order_Result uses HotelOrderResultCacheBean, Hotel_Order_Detail uses
     * HotelOrderDetailCacheBean, and Hotel_Order_Fill uses HotelOrderCacheBean with
     * HotelOrderSender.
     */
    public enum CacheBeanName {
        Hotel_Order_Result,
        Hotel_Order_Detail,
        Hotel_Order_Fill;
    }

    /**
     * How a fast pay started by requestPaymentInfo ended (FastPayCallback), and the cancel of its
     * bind card dialog.
     */
    public interface PayFinishListener {
        /**
         * In the shown code this is called with (false, false, exception message) when initFastPay
         * throws inside requestPaymentInfo, and with (false, false, null) by the default
         * onDialogCancel.
         */
        void finishPay(boolean paymentFinished, boolean paymentSuccess, String errorMessage);

        /** the user closed the bind card dialog: the pay ends unpaid */
        default void onDialogCancel() {
            finishPay(false, false, null);
        }
    }

    /**
     * Optional, and every use checks it for null, so leaving it unset only silences the fast pay
     * failure and dialog cancel reports.
     */
    PayFinishListener payFinishListener;


    /**
     * The two fragment constructors copy fragment.getActivity() when the object is built, so this
     * is null if the fragment was not attached at that moment; startPay then falls back to the
     * fragment's current activity.
     */
    Activity activity;

    /**
     * Set only by forCacheBean. The value must match cacheBean's runtime class, or the casts in
     * requestPaymentInfo and the callbacks throw ClassCastException; when it is null, no branch
     * matches and payInfo stays empty.
     */
    CacheBeanName cacheBeanName;
    PageCacheBean cacheBean;

    /**
     * Null for forActivity instances, while requestPaymentInfo and showDialog dereference it, so
     * those two calls need an instance built with a fragment.
     */
    private CtripBaseFragmentV2 fragment;

    /**
     * Null for forCacheBean instances, in which case buildPayBundle returns an empty Bundle.
     */
    private HotelPaymentInfoViewModel paymentInfoModel;

    private HotelPayUtil(CacheBeanName cacheBeanName, PageCacheBean cacheBean, CtripBaseFragmentV2 fragment) {
        this.cacheBeanName = cacheBeanName;
        this.cacheBean = cacheBean;
        this.fragment = fragment;
        this.activity = fragment.getActivity();
    }

    private HotelPayUtil(HotelPaymentInfoViewModel paymentInfoModel, CtripBaseFragmentV2 fragment) {
        this.paymentInfoModel = paymentInfoModel;
        this.fragment = fragment;
        this.activity = fragment.getActivity();
    }

    private HotelPayUtil(HotelPaymentInfoViewModel paymentInfoModel, Activity activity) {
        this.paymentInfoModel = paymentInfoModel;
        this.activity = activity;
    }

    public static HotelPayUtil forActivity(HotelPaymentInfoViewModel paymentInfoModel, Activity activity) {
        return new HotelPayUtil(paymentInfoModel, activity);
    }

    public static HotelPayUtil forCacheBean(CacheBeanName cacheBeanName, PageCacheBean cacheBean, CtripBaseFragmentV2 fragment) {
        return new HotelPayUtil(cacheBeanName, cacheBean, fragment);
    }

    public static HotelPayUtil forFragment(HotelPaymentInfoViewModel paymentInfoModel, CtripBaseFragmentV2 fragment) {
        return new HotelPayUtil(paymentInfoModel, fragment);
    }

    public void setPayFinishListener(PayFinishListener payFinishListener) {
        this.payFinishListener = payFinishListener;
    }

    /**
     * Registered by showDialog as the dialog's positive button. It uses 11002 where
     * requestPaymentInfo uses 11001, passing the same number to initFastPay and FastPayCallback. A
     * CtripPayException here is only printed and the listener is not told.
     */
    public ExcuteCallback positiveCallback = new ExcuteCallback() {
        @Override
        public void callBack() {
            String payInfo = "";
            if (cacheBeanName == CacheBeanName.Hotel_Order_Result) {
                payInfo = ((HotelOrderResultCacheBean) cacheBean).payInfoModel;
            } else if (cacheBeanName == CacheBeanName.Hotel_Order_Detail) {
                payInfo = ((HotelOrderDetailCacheBean) cacheBean).payInfoModel;
            } else if (cacheBeanName == CacheBeanName.Hotel_Order_Fill) {
                payInfo = ((HotelOrderCacheBean) cacheBean).payInfoModel;
            }
            try {
                CtripPayProxy.initFastPay(payInfo, 11002, 1, new FastPayCallback(HotelPayUtil.this, 11002)).commit(activity);
            } catch (CtripPayException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 拿订单信息
     */
    public void requestPaymentInfo() {
        // Stays null when cacheBeanName matches no branch, and the builder below is then given
        // null.
        SenderResultModel senderResultModel = null;
        if (this.cacheBeanName == CacheBeanName.Hotel_Order_Result) {
            senderResultModel = HotelOrderResultSender.getInstance().sendGetHotelPaymentInfo((HotelOrderResultCacheBean) this.cacheBean);
        } else if (this.cacheBeanName == CacheBeanName.Hotel_Order_Detail) {
            senderResultModel = HotelOrderDetailSender.getInstance().sendGetHotelPaymentInfo((HotelOrderDetailCacheBean) this.cacheBean);
        } else if (this.cacheBeanName == CacheBeanName.Hotel_Order_Fill) {
            senderResultModel = HotelOrderSender.getInstance().sendGetHotelPaymentInfo((HotelOrderCacheBean) this.cacheBean);
        }
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        // The request shows server errors plus a progress indicator and a cover, and cancelling is
        // turned off while it runs.
        builder.setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true).setbShowCover(true).setbIsCancleable(false);
        CtripBussinessExchangeModel exchangeModel = builder.create();
        exchangeModel.addServerInterface(new BaseServerInterface() {
            @Override
            public void bussinessStar(SenderResultModel senderResultModel) {

            }

            @Override
            public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
                // The pay string and warning come from the cache bean, not from responseModel, so
                // the sender must have stored them there before this callback runs.
                try {
                    String payInfo = "";
                    String warning = "";
                    if (cacheBeanName == CacheBeanName.Hotel_Order_Result) {
                        payInfo = ((HotelOrderResultCacheBean) cacheBean).payInfoModel;
                        warning = ((HotelOrderResultCacheBean) cacheBean).warningMsg;
                    } else if (cacheBeanName == CacheBeanName.Hotel_Order_Detail) {
                        payInfo = ((HotelOrderDetailCacheBean) cacheBean).payInfoModel;
                        warning = ((HotelOrderDetailCacheBean) cacheBean).warningMsg;
                    } else if (cacheBeanName == CacheBeanName.Hotel_Order_Fill) {
                        payInfo = ((HotelOrderCacheBean) cacheBean).payInfoModel;
                        warning = ((HotelOrderCacheBean) cacheBean).warningMsg;
                    }
                    // A warning stops the pay only when payInfo is empty; for example, empty
                    // payInfo with a non-empty warning gives a toast and no pay, while empty
                    // payInfo with an empty warning still reaches initFastPay.
                    if (StringUtil.emptyOrNull(payInfo) && !StringUtil.emptyOrNull(warning)) {
                        CommonUtil.showMoreToast(warning);
                    } else {
                        //正常支付流程校验
                        CtripPayProxy.initFastPay(payInfo, 11001, 1, new FastPayCallback(HotelPayUtil.this, 11001)).commit(activity);
                    }
                } catch (CtripPayException e) {
                    e.printStackTrace();
                    // Only this failure path reports to the listener, carrying the exception
                    // message.
                    if (payFinishListener != null) {
                        payFinishListener.finishPay(false, false, e.getMessage());
                    }
                }

            }

            @Override
            public void bussinessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
                // A failed request shows a toast only; payFinishListener is not called.
                CommonUtil.showToast(responseModel.getErrorInfo());
            }

            @Override
            public void bussinessCancel(String s, ResponseModel responseModel) {

            }
        });
        //发送网络请求
        CtripServerManager.getTargetNow(exchangeModel, fragment, (CtripBaseActivityV2) fragment.getActivity());
    }

    /**
     * Registered by showDialog as the negative button, and routed through onDialogCancel so a
     * listener can override what a cancel reports; the default reports finishPay(false, false,
     * null).
     */
    public ExcuteCallback negativeCallback = new ExcuteCallback() {
        @Override
        public void callBack() {
            if (payFinishListener != null) {
                payFinishListener.onDialogCancel();
            }
        }
    };

    /**
     * 拉出dialog
     */
    final void showDialog(CtripDialogType type, String tag, String negative, String positive, String context, String title, boolean isBackAble, boolean isSpace) {
        // Positive and negative texts are applied only to EXCUTE dialogs, so the other types
        // ignore those arguments, while both callbacks are always attached.
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builer = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(type, tag);
        if (type == CtripDialogType.EXCUTE) {
            builer.setPostiveText(positive).setNegativeText(negative);
        }
        builer.setDialogContext(context);
        builer.setDialogTitle(title).setBackable(isBackAble).setSpaceable(isSpace);
        CtripDialogExchangeModel dialogModel = builer.creat();
        CtripDialogCallBackContainer callback = new CtripDialogCallBackContainer();
        callback.positiveClickCallBack = positiveCallback;
        callback.negativeClickCallBack = negativeCallback;
        // The fragment's activity is cast to CtripBaseActivityV2, so it must be attached and of
        // that type when this runs.
        CtripDialogManager.showDialogFragment(fragment.getFragmentManager(), dialogModel, callback,
                null, ((CtripBaseActivityV2) fragment.getActivity()));
    }

    /**
     * 收银台入口
     */
    public void startPay(final PayResultCallback payResultListener) {
        // this.activity wins when it is set; for example, a forFragment instance built before
        // attach has a null activity and uses the fragment's activity as it is now.
        Activity startActivity = null;
        if (this.fragment != null) {
            startActivity = this.fragment.getActivity();
        }
        if (this.activity != null) {
            startActivity = this.activity;
        }
        // The pay bundle is built once, here, from paymentInfoModel as it is at this call.
        CtripPayProxy ctripPayProxy = CtripPayProxy.initPay(buildPayBundle(), new ICtripPayCallBack() {
            @Override
            public void ctripPaySuccess(Activity payView, Bundle payBundle) {
                OrderPayResultDataModel model = toPayResultModel(payBundle);
                payResultListener.onPaySuccess(model);
            }

            @Override
            public boolean ctripPayFailed(Activity payView, Bundle payBundle, int errorCode, String errorMessage) {
                // Only the error code goes to the listener; errorMessage is not passed on.
                payResultListener.onPayFailed(errorCode);
                return false;
            }

            @Override
            public void ctripPayCancel(Activity payView, int requestCode) {
                payResultListener.onPayCancel(requestCode);
            }

            @Override
            public void thirdPaySuccess(Activity payView, Bundle payBundle) {
                // Third-party success results go through the same Bundle conversion as in-app
                // success.
                payResultListener.onThirdPaySuccess(toPayResultModel(payBundle));
            }

            @Override
            public void thirdPayFail(Activity payView, Bundle payBundle) {
                payResultListener.onThirdPayFail();
            }

            @Override
            public void thirdPayCancel(Activity payView, Bundle payBundle) {
                payResultListener.onThirdPayCancel();
            }
        });
        try {
            // If commit throws, the exception is only printed and payResultListener receives no
            // callback.
            ctripPayProxy.commit(startActivity);
        } catch (CtripPayException e) {
            e.printStackTrace();
        }
    }

    /**
     * bundle转支付结果model
     */
    private OrderPayResultDataModel toPayResultModel(Bundle bundle) {
        // Reads the same keys that fillBaseParams and fillExtraParams write. Absent number keys
        // come back as Bundle's default 0 and absent strings as null.
        OrderPayResultDataModel model = new OrderPayResultDataModel();
        model.order_id = bundle.getLong("order_id");
        model.order_external_no = bundle.getString("order_external_no");
        model.order_bill_no = bundle.getString("order_bill_no");
        model.order_businesstype = bundle.getInt("order_businesstype");
        model.order_main_amount = bundle.getInt("order_main_amount");
        model.select_pay_type = bundle.getInt("select_pay_type");
        model.is_need_delivery = bundle.getInt("is_need_delivery");
        model.foreign_card_fee = bundle.getInt("foreign_card_fee");
        model.amount_giftcard = bundle.getInt("amount_giftcard");
        model.amount_wallet = bundle.getInt("amount_wallet");
        model.is_realtimepay = bundle.getInt("is_realtimepay");
        return model;
    }
    
    /*
     * bundle组装
     */
    /**
     * 组装本次支付的bundle
     *
     * @return Bundle
     */
    private Bundle buildPayBundle() {
        // Steps run in this order because later ones overwrite keys set earlier:
        // fillRestrictParams replaces restrict_paytype when a restrict model exists, and
        // fillDetailParams replaces order_businesstype and the integral guarantee flag for order
        // detail models.
        Bundle bundle = new Bundle();
        if (paymentInfoModel != null) {
            bundle = fillBaseParams(bundle);
            bundle = fillExtraParams(bundle);
            //限制支付
            bundle = fillRestrictParams(bundle);
            bundle = fillDetailParams(bundle);
        }
        return bundle;
    }

    /**
     * 基础参数
     */
    private Bundle fillBaseParams(Bundle bundle) {
        // mainOrderPrice is dereferenced without a check, so it must be non-null, unlike
        // subOrderPrice in fillExtraParams.
        bundle.putLong("order_id", paymentInfoModel.orderID);
        bundle.putInt("order_businesstype", paymentInfoModel.payBusinessType);
        bundle.putString("order_title", paymentInfoModel.paymentTitle);
        bundle.putString("order_requestid", paymentInfoModel.requestID);
        // The wildcard flag is written only for business type 302 and is absent for every other
        // type.
        if (paymentInfoModel.payBusinessType == 302) {
            bundle.putBoolean("is_aboard_booking", paymentInfoModel.isSupportWildCard);
        }
        // usetype is 2 when a guarantee is needed and 1 otherwise.
        bundle.putInt("usetype", paymentInfoModel.isNeedGurantee ? 2 : 1);
        bundle.putString("instruction_creditcard", paymentInfoModel.guaranteeMessage);
        bundle.putString("order_subtitle", paymentInfoModel.paymentSubTitle);

        bundle.putString("order_external_no", paymentInfoModel.externalNo);
        // The price is narrowed to int by the cast.
        bundle.putInt("order_main_amount", (int) paymentInfoModel.mainOrderPrice.price.priceValue);
        bundle.putString("order_main_currency", paymentInfoModel.mainOrderPrice.currency);
        return bundle;
    }

    /**
     * 额外的参数
     */
    private Bundle fillExtraParams(Bundle bundle) {
        // The slave amount and currency are sent only when a sub price exists and is above zero,
        // so a zero or negative sub price leaves both keys out.
        if (paymentInfoModel.subOrderPrice != null && paymentInfoModel.subOrderPrice.price.priceValue > 0) {
            bundle.putString("order_slave_currency", paymentInfoModel.subOrderPrice.currency);
            bundle.putInt("order_slave_amount", (int) paymentInfoModel.subOrderPrice.price.priceValue);
        }
        // invoice_deliveryfee is added only when an invoice is needed and a fee object exists.
        bundle.putInt("invoice_isneed", paymentInfoModel.isNeedInvoice ? 1 : 0);
        if (paymentInfoModel.invoiceDeliveryFee != null && paymentInfoModel.isNeedInvoice) {
            bundle.putInt("invoice_deliveryfee", (int) paymentInfoModel.invoiceDeliveryFee.priceValue);
        }
        bundle.putInt("subpaytype", paymentInfoModel.subPayType);
        // Written from payTypeBitMap here, and replaced by payTypeList when a restrict model is
        // present.
        bundle.putInt("restrict_paytype", paymentInfoModel.payTypeBitMap);
        bundle.putInt("is_preauth", paymentInfoModel.isPreAuthorization ? 1 : 0);
        try {
            // The date string is parsed and reformatted with format 6; any parse or format
            // exception is logged and lastguranteeday is left out of the Bundle.
            bundle.putString("lastguranteeday", DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateTimeStr(paymentInfoModel.lastGuranteeDay), 6));
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
        // The summary is built only when there is text or a non-empty detail list, and
        // payDetailInfoModel.detailInfoList must be non-null whenever payDetailInfoModel is.
        if (!TextUtils.isEmpty(paymentInfoModel.payContext) || (paymentInfoModel.payDetailInfoModel != null && !(paymentInfoModel.payDetailInfoModel.detailInfoList.isEmpty()))) {
            bundle.putSerializable("order_summary", buildOrderSummary());
        }

        //积分担保标志位
        boolean isIntegralGuranteeBoolean = (paymentInfoModel.paymentSettingsBitMap & 2) == 2;
        // paymentSettingsBitMap carries four flags: 2 for integral guarantee, 4 for real-time pay,
        // 1 for card risk and 8 for auto-applying the bill. For example, 6 gives
        // is_integralgurantee 1, is_realtimepay 1, is_cardrisk 0 and is_autoapplybill 0.
        bundle = putIntegralGuarantee(bundle, isIntegralGuranteeBoolean);

        // 是否即时确认
        boolean isRealTimePay = (paymentInfoModel.paymentSettingsBitMap & 4) == 4;
        bundle.putInt("is_realtimepay", isRealTimePay ? 1 : 0);// 是否有即时确认

        // 信用卡
        boolean isNeedRiskCar = (paymentInfoModel.paymentSettingsBitMap & 1) == 1;
        bundle.putInt("is_cardrisk", isNeedRiskCar ? 1 : 0);

        // 发票
        bundle.putInt("invoice_isneed", paymentInfoModel.isNeedInvoice ? 1 : 0);
        if (paymentInfoModel.isNeedInvoice && paymentInfoModel.invoiceDeliveryFee != null) {
            bundle.putInt("invoice_deliveryfee", (int) paymentInfoModel.invoiceDeliveryFee.priceValue);
        }

        //是否自动申请发票
        boolean isNeedInvoiceBeforePay = (paymentInfoModel.paymentSettingsBitMap & 8) == 8;
        bundle.putInt("is_autoapplybill", isNeedInvoiceBeforePay ? 1 : 0);
        return bundle;
    }

    /**
     * 受限支付
     */
    private Bundle fillRestrictParams(Bundle bundle) {
        // 受限支付
        if (paymentInfoModel.payRestrictEntityModel != null) {
            // Both blacklist and whitelist must be non-null lists, because they are iterated
            // without a check.
            bundle.putInt("restrict_paytype", paymentInfoModel.payRestrictEntityModel.payTypeList);
            bundle.putInt("restrict_subpaytype", paymentInfoModel.payRestrictEntityModel.subTypeList);
            /**
             * 黑名单
             */
            StringBuffer blackListBuffer = new StringBuffer();
            for (BlackPaymentWayModel blackPaymentWayModel : paymentInfoModel.payRestrictEntityModel.blackPaymentWayIDList) {
                blackListBuffer.append(blackPaymentWayModel.blackPaymentWayID);
                blackListBuffer.append(",");
            }
            // Removes the trailing comma, so IDs 3 and 7 become "3,7". The length check keeps
            // deleteCharAt(-1) from throwing when the list is empty, and the key then holds an
            // empty string.
            if (blackListBuffer.length() >= 1) {
                blackListBuffer.deleteCharAt(blackListBuffer.length() - 1);
            }
            bundle.putString("restric_payway_blacklist", blackListBuffer.toString()); // 黑名单
            /**
             * 白名单
             */
            StringBuffer whiteListBuffer = new StringBuffer();
            for (WhitePaymentWayModel whitePaymentWayModel : paymentInfoModel.payRestrictEntityModel.whitePaymentWayIDList) {
                whiteListBuffer.append(whitePaymentWayModel.whitePaymentWayID);
                whiteListBuffer.append(",");
            }
            if (whiteListBuffer.length() >= 1) {
                whiteListBuffer.deleteCharAt(whiteListBuffer.length() - 1);
            }
            bundle.putString("restric_payway_whiteList", whiteListBuffer.toString()); // 白名单
        }
        return bundle;
    }

    /**
     * 详情页Model独有
     */
    private Bundle fillDetailParams(Bundle bundle) {
        // Only order detail models add these keys. Their own business type and integral guarantee
        // flag replace the values fillBaseParams and fillExtraParams wrote, and couponInfoModel
        // must be non-null.
        if (paymentInfoModel instanceof OrderDetailPaymentInfoModel) {
            OrderDetailPaymentInfoModel orderDetailPaymentInfoModel = (OrderDetailPaymentInfoModel) paymentInfoModel;
            bundle.putInt("order_businesstype", orderDetailPaymentInfoModel.mBuzTypeEnum);
            bundle = putIntegralGuarantee(bundle, orderDetailPaymentInfoModel.mIsIntegralGuarantee);
            bundle.putString("recall_type", orderDetailPaymentInfoModel.recall);

            bundle.putString("activity_key", orderDetailPaymentInfoModel.couponInfoModel.activityKey);
            bundle.putString("activity_maxcount", orderDetailPaymentInfoModel.couponInfoModel.maxActivityCount);

        }
        return bundle;
    }

    /**
     * 积分担保参数
     */
    private Bundle putIntegralGuarantee(Bundle bundle, boolean isIntegralGuarantee) {
        // The amount is written only when the flag is true, and a false call does not remove an
        // amount written earlier. For example, bitmap bit 2 set and then mIsIntegralGuarantee
        // false leaves is_integralgurantee 0 with integral_guranteeamount still present.
        bundle.putInt("is_integralgurantee", isIntegralGuarantee ? 1 : 0);// 是否允许积分担保
        if (isIntegralGuarantee) {
            bundle.putInt("integral_guranteeamount", paymentInfoModel.integralGuranteeValue);
        }
        return bundle;
    }

    /**
     * build详情model内容
     */
    private PayOrderAdditionalInfoModel buildOrderSummary() {
        // Copies the hotel detail tree, at most two levels deep, into the pay library's summary
        // model. An entry with children keeps only its name plus its children's name and value
        // pairs, and an entry without children keeps its own name and value.
        PayOrderAdditionalInfoModel sumModel = new PayOrderAdditionalInfoModel();
        if (!TextUtils.isEmpty(paymentInfoModel.payContext)) {
            sumModel.setDectriptionContent(new SpannableString(paymentInfoModel.payContext));
        }
        // Both cases are handled so the list starts empty whether or not the new model creates it.
        if (sumModel.detailInfoList == null) {
            sumModel.detailInfoList = new ArrayList<>();
        } else {
            sumModel.detailInfoList.clear();
        }
        if (paymentInfoModel.payDetailInfoModel != null) {
            //一级填充
            if (!(paymentInfoModel.payDetailInfoModel.detailInfoList.isEmpty())) {
                for (HotelOrderAdditionalDetailInfoModel detailInfoModel : paymentInfoModel.payDetailInfoModel.detailInfoList) {
                    PayOrderAdditionalDetailInfoModel payDetailModelLvl1 = new PayOrderAdditionalDetailInfoModel();
                    if (payDetailModelLvl1.subDetailInfoList == null) {
                        payDetailModelLvl1.subDetailInfoList = new ArrayList<>();
                    } else {
                        payDetailModelLvl1.subDetailInfoList.clear();
                    }
                    // A null entry falls into the else branch, where it is skipped. A non-null
                    // entry must have a non-null detailInfoList, because isEmpty is called on it.
                    if (detailInfoModel != null && !detailInfoModel.detailInfoList.isEmpty()) {
                        //二级填充
                        for (HotelOrderAdditionalDetailInfoModel subModel : detailInfoModel.detailInfoList) {
                            PayOrderAdditionalDetailInfoModel payDetailModelLvl2 = new PayOrderAdditionalDetailInfoModel();
                            // Null children are skipped, so an entry with children A=100, null and
                            // B=50 gets a sub list of two.
                            if (subModel != null) {
                                payDetailModelLvl2.name = subModel.name;
                                payDetailModelLvl2.value = subModel.value;
                                payDetailModelLvl1.subDetailInfoList.add(payDetailModelLvl2);
                            }
                        }
                        if (detailInfoModel != null) {
                            payDetailModelLvl1.name = detailInfoModel.name;
                            sumModel.detailInfoList.add(payDetailModelLvl1);
                        }
                    } else {
                        if (detailInfoModel != null) {
                            payDetailModelLvl1.name = detailInfoModel.name;
                            payDetailModelLvl1.value = detailInfoModel.value;
                            sumModel.detailInfoList.add(payDetailModelLvl1);
                        }
                    }
                }
            }
        }
        return sumModel;
    }
}
