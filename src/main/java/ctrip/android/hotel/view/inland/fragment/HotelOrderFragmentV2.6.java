package ctrip.android.hotel.view.inland.fragment;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.hotel.R;
import ctrip.android.hotel.model.enumclass.HotelPayTypeEnum;
import ctrip.android.hotel.model.model.HotelBlackInformationModel;
import ctrip.android.hotel.model.model.HotelTinyPriceModel;
import ctrip.android.hotel.sender.order.HotelOrderModifySender;
import ctrip.android.hotel.sender.order.HotelOrderSender;
import ctrip.android.hotel.sender.overseas.OverseasHotelOrderSender;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.order.fill.HotelOrderSubmitSenderTask;
import ctrip.android.hotel.view.common.view.OrderArriveTimeView;
import ctrip.android.hotel.view.common.view.OrderCheckinPersonView;
import ctrip.android.hotel.view.common.widget.CtripContactPhoneInforBar;
import ctrip.android.hotel.view.inland.HotelOrderResultActivity;
import ctrip.android.hotel.view.inland.model.HotelItemModel;
import ctrip.android.hotel.view.inland.order.detail.OrderDetailSender;
import ctrip.android.hotel.view.tools.ABTestUtil;
import ctrip.android.hotel.view.tools.HotelPayUtil;
import ctrip.android.hotel.view.tools.OrderPaySender;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.order.BaseHotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderResultCacheBean;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelPaymentInfoViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelRoomGuranteeViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.OrderPayResultDataModel;
import ctrip.android.hotel.viewmodel.overseashotel.OverseasHotelOrderCacheBean;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.commonality.httpsender.system.CtripABTestingManager;
import ctrip.sender.widget.PersonUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class HotelOrderFragmentV2 extends CtripServiceFragment
        implements View.OnClickListener, CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack,
        CtripSingleDialogFragmentCallBack {
    CtripContactPhoneInforBar contactPhoneBar;
    private CtripEditableInfoBar emailInfoBar;
    private CtripEditableInfoBar memberCodeBar;
    public boolean hasDynamicInvoiceTitle;
    private OrderArriveTimeView arriveTimeView;

    boolean loadingShown;

    private boolean isSubmitting;

    boolean isLoadingData;
    boolean insuranceRequested;
    CtripABTestingManager.CtripABTestResultModel abTestResult;

    OrderCheckinPersonView checkinPersonView;

    BaseHotelOrderCacheBean orderCacheBean;// 缓存
    private HotelRoomInfoViewModel roomInfoViewModel;
    private HotelPaymentInfoViewModel paymentInfoViewModel;

    // 订单页酒店类型
    HotelType hotelType = HotelType.INLAND;
    private ArrayList<HotelItemModel> infoItems = new ArrayList<HotelItemModel>();

    private ArrayList<String> contactNameList = new ArrayList<String>();
    private String contactEmailText = "";

    private boolean isPriceChanged;

    private boolean isAgreementChecked;
    private boolean isCouponEnabled;

    boolean isGuaranteeShown;
    private boolean isForeignOrder;
    boolean isCheckPending;
    boolean isPartnerDisabled;

    private boolean isFromBus;
    /**
     * Used as the minimum number of check-in persons each room must hold.
     */
    private int currentLayoutMode;

    private void showRoomTypeChangeDialog() {
        // The dialog appears only when the cached bean holds a room type remark.
        if (!StringUtil.emptyOrNull(orderCacheBean.mRoomTypeRemark)) {
            showDialog(CtripDialogType.EXCUTE, "roomtypechange_action",
                    this.getString(R.string.hotel_order_roomtype_change_back),
                    this.getString(R.string.hotel_continuebooking_title), orderCacheBean.mRoomTypeRemark, "", true,
                    false);
        }
    }

    /**
     * @param isNeedServicePrice 为true时取主价格，否则取副价格
     */
    private HotelTinyPriceModel buildGuaranteePrice(boolean isNeedServicePrice) {
        // Copies the three fields of the chosen guarantee price into a new model rather than
        // returning the cached one.
        HotelTinyPriceModel priceModel = new HotelTinyPriceModel();
        HotelRoomGuranteeViewModel selectGuranteeInformation =
                orderCacheBean.listOfExpensesModel.selectGuranteeInformation;
        if (isNeedServicePrice) {
            priceModel.price = selectGuranteeInformation.mainPrice.price;
            priceModel.currency = selectGuranteeInformation.mainPrice.currency;
            priceModel.exchange = selectGuranteeInformation.mainPrice.exchange;
        } else {
            priceModel.price = selectGuranteeInformation.subPrice.price;
            priceModel.currency = selectGuranteeInformation.subPrice.currency;
            priceModel.exchange = selectGuranteeInformation.subPrice.exchange;
        }
        return priceModel;
    }

    /**
     * @param isInlandGuarantee 为true时取主订单价格，否则取副订单价格
     */
    private HotelTinyPriceModel buildOrderPrice(boolean isInlandGuarantee) {
        HotelTinyPriceModel priceModel = new HotelTinyPriceModel();
        if (isInlandGuarantee) {
            priceModel.price = orderCacheBean.listOfExpensesModel.displayMainOrderPrice.price;
            priceModel.currency = orderCacheBean.listOfExpensesModel.displayMainOrderPrice.currency;
            // Copies the three fields into a new model, so later edits to the returned price do
            // not touch the cached display price.
            priceModel.exchange = orderCacheBean.listOfExpensesModel.displayMainOrderPrice.exchange;
        } else {
            priceModel.price = orderCacheBean.listOfExpensesModel.displaySubOrderPrice.price;
            priceModel.currency = orderCacheBean.listOfExpensesModel.displaySubOrderPrice.currency;
            priceModel.exchange = orderCacheBean.listOfExpensesModel.displaySubOrderPrice.exchange;
        }
        return priceModel;
    }

    /**
     * 显示价格详情
     */
    final void showPriceDetail() {
        PriceDetailView priceDetailView = new PriceDetailView(getActivity());
        // Without a main order price, an error dialog is shown instead of the detail view.
        if (orderCacheBean.listOfExpensesModel.displayMainOrderPrice == null) {
            showSimpleDialog(CtripDialogType.SINGLE, "alipy_error", getString(R.string.app_activity_tips_title), "",
                    getString(R.string.overseahotel__pricedetail_error_tip),
                    CtripBaseApplication.getInstance().getString(R.string.key_ctrip_i_know));
        } else {
            PriceDetailModel priceDetailModel = ABTestUtil.buildPriceDetailModel(orderCacheBean.listOfExpensesModel,
                    orderCacheBean.isNeedShowTwoPrice, orderCacheBean.invoiceModel.needInvoice,
                    orderCacheBean.roomQuantity, contactEmailText);

            priceDetailModel.showTwoPrice = orderCacheBean.isNeedShowTwoPrice;
            priceDetailModel.hasAdditionalOptions = orderCacheBean.hasSelectAdditionalOptions();

            if (hotelType == HotelType.OVERSEA || isForeignOrder) {
                priceDetailModel.showTaxRemark = true;
                priceDetailModel.taxRemark = orderCacheBean.selectRoomModel.taxRemark;
            }
            // 预付订金
            if (orderCacheBean.listOfExpensesModel.hasDeposit) {
                priceDetailModel.prePayDepositAmount = orderCacheBean.listOfExpensesModel.prePayDepositMainAmount;
            }

            if (orderCacheBean.listOfExpensesModel.hasInsurances) {
                priceDetailModel.hasInsurance = true;
                priceDetailModel.insuranceAmount = orderCacheBean.listOfExpensesModel.insuranceAmount;
                priceDetailModel.insuranceLocalAmount = orderCacheBean.listOfExpensesModel.insuranceLocalAmount;
                priceDetailModel.insuranceName = orderCacheBean.insuranceItemModel.insurancesName;
            }

            priceDetailView.setRoomDailyPriceModel(priceDetailModel);
            priceDetailView.bringToFront();
            priceDetailView.setOnDetailItemClickListener(new PriceDetailView.OnDetailItemClickListener() {

                @Override
                public void onDetailItemClick() {

                }
            });
            // -1 is MATCH_PARENT, so the detail view fills the dialog in both directions.
            priceDetailView
                    .setLayoutParams(new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
            setCustomerView(priceDetailView);
            showSimpleDialog(CtripDialogType.CUSTOMER, "price_detial", "", "", "", "");
        }
    }

    /**
     * 检查联系人电话和邮箱地址
     *
     * @param isError 是否需要显示出错toast
     * @return 信息是否有效
     */
    private boolean validateContactInfo(boolean isError) {
        RelativeLayout textViewParent = (RelativeLayout) contactPhoneBar.getParent();

        // 国内用户检查电话
        if (contactPhoneBar.c()) {
            // 空判断
            if (StringUtil.emptyOrNull(contactPhoneBar.getInlandPhone())
                    || StringUtil.emptyOrNull(contactPhoneBar.getInlandPhone().trim())) {
                if (isError) {
                    CommonUtil.showToast(getString(R.string.please_write_right_mobilephone));
                    CtripInputMethodManager.showSoftInput(contactPhoneBar.getInlandPhoneView().getmEditText());
                }
                textViewParent.setSelected(true);
                isError = false;
            }
            // 手机号码有效判断
            if (PersonUtil.isMobileNumber(contactPhoneBar.getInlandPhone()) == false) {
                if (isError) {
                    CommonUtil.showToast(getString(R.string.not_writer_this_mobile_phone));
                    CtripInputMethodManager.showSoftInput(contactPhoneBar.getInlandPhoneView().getmEditText());
                }
                textViewParent.setSelected(true);
                isError = false;
            }

        }
        // 海外用户检查国家区单号和手机号
        else {
            // 空判断
            if (StringUtil.emptyOrNull(contactPhoneBar.getCountryCode())
                    || StringUtil.emptyOrNull(contactPhoneBar.getCountryCode().trim())) {
                if (isError) {
                    CommonUtil.showToast(getString(R.string.error_no_mobile_code));
                    CtripInputMethodManager.showSoftInput(contactPhoneBar.getCountryCodeView().getmEditText());
                }
                textViewParent.setSelected(true);
                isError = false;
            } else if (StringUtil.emptyOrNull(contactPhoneBar.getOverseaPhone())
                    || StringUtil.emptyOrNull(contactPhoneBar.getOverseaPhone().trim())) {
                if (isError) {
                    CommonUtil.showToast(getString(R.string.please_write_right_mobilephone));
                    CtripInputMethodManager.showSoftInput(contactPhoneBar.getmOverseaPhoneView().getmEditText());
                }
                textViewParent.setSelected(true);
                isError = false;
            }
            // 长度判断
            else if (contactPhoneBar.getCountryCode().length() + contactPhoneBar.getOverseaPhone().length() > 18) {
                if (isError) {
                    CommonUtil.showToast(getString(R.string.mobile_phone_too_long));
                    CtripInputMethodManager.showSoftInput(contactPhoneBar.getCountryCodeView().getmEditText());
                }
                textViewParent.setSelected(true);
                isError = false;
            }
        }

        // 海外用户、海外酒店或境外订单时验证邮箱
        if (!(contactPhoneBar.c()) || hotelType == HotelType.OVERSEA || isForeignOrder) {
            // 邮箱有效判断
            if (PersonUtil.isValidEMail(emailInfoBar.getEditorText()) == false) {
                if (isError) {
                    CommonUtil.showToast(getString(R.string.write_enable_email_address));
                    CtripInputMethodManager.showSoftInput(emailInfoBar.getmEditText());
                }
                emailInfoBar.setSelected(true);
                isError = false;
            }
        }
        // Returns false as soon as any check above has failed. Otherwise it returns the value
        // passed in.
        return isError;
    }

    /**
     * 下单
     */
    final void payOrder() {
        logOrderAction();
        // 黑名单信息存在。
        if (checkBlackInfo()) {
            return;
        }
        if (hotelType == HotelType.MODIFY && ((HotelOrderModifyCacheBean) orderCacheBean).isCompletePay) {
            jumpToOrderResult(null);
            return;
        }
        HotelOrderCacheBean bookCache = null;
        if (hotelType == HotelType.INLAND) {
            bookCache = (HotelOrderCacheBean) orderCacheBean;
        } else if (hotelType == HotelType.OVERSEA) {
            // OverseasHotelOrderCacheBean is stored as a HotelOrderCacheBean, so it shares the
            // isRepeatedOrder flag. Modify orders leave bookCache null and skip the repeat check.
            bookCache = (OverseasHotelOrderCacheBean) orderCacheBean;
        }

        // 客户端防重校验
        if (bookCache != null && bookCache.isRepeatedOrder) {
            showSimpleDialog(CtripDialogType.SINGLE, "repeat_order", "",
                    getString(R.string.app_activity_tips_title),
                    getString(R.string.hotel_order_repeatorder_dialog_tip), "");
            return;
        }

        paymentInfoViewModel = orderCacheBean.paymentInfoModel;
        int businessType = 0;
        // 303 or 301 for inland orders and modify orders that are not foreign, 303 when the
        // invoice title is dynamic. 302 for overseas or foreign orders. Anything else stays 0.
        if (hotelType == HotelType.INLAND
                || (hotelType == HotelType.MODIFY && !isForeignOrder)) {
            businessType = hasDynamicInvoiceTitle ? 303 : 301;
        } else if (hotelType == HotelType.OVERSEA || isForeignOrder) {
            businessType = 302;
        }
        paymentInfoViewModel.payBusinessType = businessType;

        OrderDetailSender orderDetailSender = new OrderDetailSender(paymentInfoViewModel);
        orderDetailSender.bind(orderCacheBean);
        HotelPayUtil.fromFragment(paymentInfoViewModel, this).setPayListener(new OnPayListener() {
            @Override
            public void payErrorCallBack(int errorType, String message) {

            }

            @Override
            public void payCannelCallBack() {

            }

            @Override
            public void paySuccessCallBack(OrderPayResultDataModel orderPayResultModel) {

            }
        });
    }

    final void showOrderResult() {
        logOrderAction();

        // 黑名单信息存在。
        if (checkBlackInfo()) {
            return;
        }

        HotelOrderCacheBean bookCache = null;
        if (hotelType == HotelType.INLAND) {
            bookCache = (HotelOrderCacheBean) orderCacheBean;
        } else if (hotelType == HotelType.OVERSEA) {
            bookCache = (OverseasHotelOrderCacheBean) orderCacheBean;
        }

        // 客户端防重校验
        if (hotelType != HotelType.MODIFY && bookCache.isRepeatedOrder) {
            showSimpleDialog(CtripDialogType.SINGLE, "repeat_order", "",
                    getString(R.string.app_activity_tips_title),
                    getString(R.string.hotel_order_repeatorder_dialog_tip), "");
            return;
        }

        if (null != orderCacheBean.passengesNameList) {
            PersonUtil.moveSelectPersonToFront(orderCacheBean.passengesNameList);
        }

        HotelOrderResultCacheBean orderResultCacheBean = new HotelOrderResultCacheBean();
        // The flow key chosen here must match the hotel type, since the result page is built from
        // this saved data.
        if (hotelType == HotelType.MODIFY) {
            ((HotelOrderModifyCacheBean) orderCacheBean)
                    .saveViewData("hotel_inland_modifyorder#hotel_inland_orderresult#hotel_inland_modifyorder",
                            orderResultCacheBean);
        } else if (hotelType == HotelType.INLAND) {
            orderCacheBean.saveViewData("hotel_inland_order#hotel_inland_orderresult#hotel_inland_order",
                    orderResultCacheBean);
        } else {
            orderCacheBean.saveViewData("hotel_oversea_order#hotel_inland_orderresult#hotel_oversea_order",
                    orderResultCacheBean);
        }
        // Only inland orders in test group "B" open the order detail directly. The view data above
        // is saved on both paths.
        if (hotelType == HotelType.INLAND && abTestResult != null && abTestResult.expVersion.equals("B")) {
            ABTestUtil.openOrderDetail(getActivity(), false, true, true, orderCacheBean.orderResultViewModel.orderID);
        } else {
            if (getActivity() != null) {
                CtripServerManager.goNext(
                        ActivityInfoConfig.getInstance().getActivityCode(HotelOrderResultActivity.class),
                        orderResultCacheBean, null, null, (CtripBaseActivityV2) getActivity());
            }
        }
    }


    final void payFromFillCache() {
        // Overseas cache beans are also HotelOrderCacheBean, so they pass this check. Modify beans
        // return without logging.
        if (!(orderCacheBean instanceof HotelOrderCacheBean)) {
            return;
        }
        logOrderAction();
        if (checkBlackInfo()) {
            return;
        }
        // 客户端判重
        HotelOrderCacheBean fillCache = (HotelOrderCacheBean) orderCacheBean;
        if (fillCache != null && fillCache.isRepeatedOrder) {
            showSimpleDialog(CtripDialogType.SINGLE, "repeat_order", "", getString(R.string.app_activity_tips_title),
                    getString(R.string.hotel_order_repeatorder_dialog_tip), "");
        } else {
            HotelPayUtil util =
                    HotelPayUtil.fromCacheBean(HotelPayUtil.CacheBeanName.Hotel_Order_Fill, orderCacheBean, this);
            util.setPayListener(new OnPayListener() {

                @Override
                public void payErrorCallBack(int errorType, String message) {

                }

                @Override
                public void payCannelCallBack() {

                }

                @Override
                public void paySuccessCallBack(OrderPayResultDataModel orderPayResultModel) {

                }
            });
            util.requestPaymentInfo();
        }
    }

    final void payFromFillFlow() {
        logOrderAction();
        if (checkBlackInfo()) {
            return;
        }
        // 客户端判重
        BaseHotelOrderCacheBean fillCache = orderCacheBean;
        // The repeat check applies only to HotelOrderCacheBean and its subtypes. Other beans go
        // straight to fast pay.
        if (fillCache instanceof HotelOrderCacheBean) {
            if (fillCache != null && ((HotelOrderCacheBean) fillCache).isRepeatedOrder) {
                showSimpleDialog(CtripDialogType.SINGLE, "repeat_order", "",
                        getString(R.string.app_activity_tips_title),
                        getString(R.string.hotel_order_repeatorder_dialog_tip), "");
                return;
            }
        }

        HotelPayUtil util =
                HotelPayUtil.fromCacheBean(HotelPayUtil.CacheBeanName.Hotel_Order_Fill, orderCacheBean, this);
        util.setPayListener(new OnPayListener() {

            @Override
            public void payErrorCallBack(int errorType, String message) {

            }

            @Override
            public void payCannelCallBack() {

            }

            @Override
            public void paySuccessCallBack(OrderPayResultDataModel orderPayResultModel) {

            }
        });
        util.startFastPay();
    }

    /**
     * Submits through the segment-load sender with a cover and progress text that the user cannot
     * cancel.
     */
    final void submitOrderTask() {
        HotelOrderSubmitSenderTask senderTask = new HotelOrderSubmitSenderTask(orderCacheBean);
        SenderResultModel senderResultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(senderTask);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder =
                new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true).setbShowCover(true)
                .setbIsCancleable(false).setProcessText(getString(R.string.hotel_order_waitingsubmitorder));
        builder.addServerInterface(new IInterfaceSubcribler() {

            @Override
            public void RecieveMessages(Message message) {

            }
        });
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * 订单取消
     */
    final void cancelOrder() {
        // Returns quietly when detached or when there is no cached order, because the order ID
        // comes from the cached bean.
        if (getActivity() == null || orderCacheBean == null) {
            return;
        }
        long orderID = orderCacheBean.orderResultViewModel.orderID;
        SenderResultModel orderCancelSender = HotelOrderSender.getInstance().sendOrderCancelService(orderID);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder =
                new CtripBussinessExchangeModel.BussinessSendModelBuilder(orderCancelSender);
        // The cancel request cannot be dismissed by the user while it is in progress.
        builder.setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true)
                .setProcessText(getString(R.string.app_hotel_cancelling)).setbShowCover(true).setbIsCancleable(false);
        CtripBussinessExchangeModel bussinessSendModel = builder.create();
        bussinessSendModel.addServerInterface(new IInterfaceSubcribler() {
            @Override
            public void RecieveMessages(Message message) {

            }
        });

        CtripServerManager.getTargetNow(bussinessSendModel, this, (CtripBaseActivityV2) getActivity());

    }

    /**
     * paymentOption comes from submitWithPayType and runs from 0 to 3. A hotel type outside the
     * three cases leaves senderResultModel null when it is sent.
     */
    private void sendOrderRequest(int paymentOption) {
        SenderResultModel senderResultModel = null;
        switch (hotelType) {
            case INLAND:
                senderResultModel = HotelOrderSender.getInstance()
                        .sendMakeHotelOrder((HotelOrderCacheBean) orderCacheBean);
                break;
            case OVERSEA:
                senderResultModel = OverseasHotelOrderSender.getInstance()
                        .sendMakeOverseasHotelOrder((OverseasHotelOrderCacheBean) orderCacheBean);
                break;
            case MODIFY:
                senderResultModel = HotelOrderModifySender.getInstance()
                        .sendMakeHotelOrder((HotelOrderModifyCacheBean) orderCacheBean);
                break;
            default:
                break;
        }
        OrderPaySender.with(this, new OrderPaySender.OnPaySubmitListener() {
            @Override
            public void submit() {

            }

            @Override
            public void fail() {

            }
        }).send(senderResultModel, paymentOption);
    }

    /**
     * 检验填写的信息的页面级准备
     */
    final void prepareSubmit() {
        // Validation must run before anything is copied, so a failed check leaves the cached
        // contact data unchanged.
        if (!validateContactInfo(true)) {
            return;
        }

        // Inland numbers clear countryCode to "", so an earlier overseas entry is not sent with an
        // inland number.
        if (contactPhoneBar.c()) {
            ((BaseHotelOrderCacheBean) orderCacheBean).countryCode = "";
            orderCacheBean.contactPhone = contactPhoneBar.getInlandPhone();
            orderCacheBean.phoneNumType = BaseHotelOrderCacheBean.PhoneNumType.phoneNumTypeInland;
        } else {
            ((BaseHotelOrderCacheBean) orderCacheBean).countryCode = contactPhoneBar.getCountryCode();
            orderCacheBean.contactPhone = contactPhoneBar.getOverseaPhone();
            orderCacheBean.phoneNumType = BaseHotelOrderCacheBean.PhoneNumType.phoneNumTypeOutInland;
        }

        // Email and member code are copied only when their bars exist. Otherwise the cached values
        // are kept.
        if (null != emailInfoBar) {
            orderCacheBean.contactEmail = emailInfoBar.getEditorText();
        }

        if (null != memberCodeBar) {
            orderCacheBean.marriottCode = memberCodeBar.getEditorText();
        }

        submitWithPayType();
    }

    /**
     * 根据支付方式提交
     */
    private void submitWithPayType() {
        // Nothing is submitted while room info is not set.
        if (roomInfoViewModel == null) {
            return;
        }
        // PP becomes 1. FG becomes 2 when a guarantee is selected and 3 when none is. Any other
        // pay type stays 0.
        int payType = 0;
        if (orderCacheBean.payEType == HotelPayTypeEnum.PP) {
            payType = 1;
        } else if (orderCacheBean.payEType == HotelPayTypeEnum.FG) {
            if (orderCacheBean.listOfExpensesModel.selectGuranteeInformation != null
                    && orderCacheBean.listOfExpensesModel.selectGuranteeInformation.hasGuarantee) {
                payType = 2;
            } else {
                payType = 3;
            }
        }
        sendOrderRequest(payType);
    }

    private void logOrderAction() {
        // The order ID is read from the cached bean, so nothing is logged while it is null.
        if (orderCacheBean != null) {
            HashMap<String, String> params = new HashMap<String, String>();
            CtripActionLogUtil.logOrder(String.valueOf(orderCacheBean.orderResultViewModel.orderID), PageCode, params);
        }
    }

    /**
     * 黑名单提示
     */
    private boolean checkBlackInfo() {
        // 黑名单信息提示
        if (orderCacheBean.hasBlackInfo == true) {
            for (HotelBlackInformationModel blackInfo : orderCacheBean.hotelBlackInfoList) {
                switch (blackInfo.blackType) {
                    case 1:
                        CommonUtil.showToast("请输入正确的联系人、入住人姓名");
                        checkinPersonView.setSelected(true);
                        break;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 跳转到订单结果页
     */
    private void jumpToOrderResult(@Nullable OrderPayResultDataModel orderResultModel) {
        HotelOrderResultCacheBean orderResultCacheBean = new HotelOrderResultCacheBean();

        if (null != orderCacheBean.passengesNameList) {
            PersonUtil.moveSelectPersonToFront(orderCacheBean.passengesNameList);
        }

        // select_pay_type is read as bit flags. For example, 65 sets both bit 1 (gift card used)
        // and bit 64 (the thaw remark is cleared). A null result model leaves both fields
        // unchanged.
        if (orderResultModel != null) {
            orderCacheBean.orderResultViewModel.isUseGiftCard =
                    ((orderResultModel.select_pay_type & 1) == 1 ? true : false);
            boolean isNeedShowAuthRelieveContent = ((orderResultModel.select_pay_type & 64) == 64 ? true : false);
            if (isNeedShowAuthRelieveContent) {
                orderCacheBean.orderResultViewModel.guaranteeThawRemark = "";
            }
        }

        if (hotelType == HotelType.INLAND) {
            orderCacheBean.saveViewData("hotel_inland_order#hotel_inland_orderresult#hotel_inland_order",
                    orderResultCacheBean);
        } else if (hotelType == HotelType.OVERSEA) {
            orderCacheBean.saveViewData("hotel_oversea_order#hotel_inland_orderresult#hotel_oversea_order",
                    orderResultCacheBean);
        } else {
            orderCacheBean.saveViewData("hotel_inland_modifyorder#hotel_inland_orderresult#hotel_inland_modifyorder",
                    orderResultCacheBean);
        }

        if (getActivity() != null) {
            CtripServerManager.goNext(
                    ActivityInfoConfig.getInstance().getActivityCode(HotelOrderResultActivity.class),
                    orderResultCacheBean, null, null, (CtripBaseActivityV2) getActivity());
        }
    }

    /**
     * 清除所有Bar的选择状态。
     */
    final void clearBarSelections() {
        // Resets the selected state that validation and the blacklist check set on these views.
        if (contactPhoneBar != null) {
            RelativeLayout textViewParent = (RelativeLayout) contactPhoneBar.getParent();
            textViewParent.setSelected(false);
        }
        if (checkinPersonView != null)
            checkinPersonView.setSelected(false);
        if (emailInfoBar != null)
            emailInfoBar.setSelected(false);
    }

    /**
     * 判断入住人参数没有准备完备
     */
    final boolean hasMissingCheckinName() {
        // Rooms are keyed 1..roomQuantity. A room counts as missing when it has no list, has fewer
        // than currentLayoutMode entries, or has no entry with a name. For example, with 2 rooms
        // and currentLayoutMode 2, a room holding one person returns true. A roomQuantity of 0
        // returns false.
        for (int i = 1; i <= orderCacheBean.roomQuantity; i++) {
            ArrayList<PersonModel> persons = orderCacheBean.mCheckInPassengersMap.get(i);
            if (persons == null || persons.size() < currentLayoutMode) {
                return true;
            }
            boolean isEmpty = true;
            for (PersonModel person : persons) {
                if (!StringUtil.emptyOrNull(person.nameFinal)) {
                    isEmpty = false;
                    break;
                }
            }
            if (isEmpty) {
                return true;
            }
        }
        return false;
    }

    /**
     * 确定有效的入住人名单
     */
    final ArrayList<PersonModel> collectValidCheckinPersons() {
        ArrayList<PersonModel> ps = new ArrayList<PersonModel>();
        // Keeps room order, 1..roomQuantity. It skips rooms with no list, people with empty names
        // and placeholder passengers. The result can be empty.
        for (int i = 1; i <= orderCacheBean.roomQuantity; i++) {
            ArrayList<PersonModel> persons = orderCacheBean.mCheckInPassengersMap.get(i);
            if (persons == null) {
                continue;
            }
            for (PersonModel p : persons) {
                if (StringUtil.emptyOrNull(p.nameFinal)) {
                    continue;
                }
                if (isPlaceholderPassenger(p)) {
                    continue;
                }
                ps.add(p);
            }
        }
        return ps;
    }

}
