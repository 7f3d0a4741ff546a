/*
 * Builds hotel order service requests and writes their responses into the cache beans that order
 * screens read. Most public send methods get a SenderResultModel from checkValueAndGetSenderResul,
 * check isCanSender, fill a request bean, wrap it in a BusinessRequestEntity and hand it to
 * senderService together with a callback lambda. The callback casts thisSender.responseBean and
 * copies fields into the HotelOrderDetailCacheBean it was given. The order detail path runs
 * through pushDataToCacheBeanFromResponse, which classifies the hotel, refills the sub view models
 * and then builds the price breakdown in setPriceDetail. Most other requests read orderID,
 * hotelID, room and dates from the cache bean, so those fields must be filled before those calls.
 * A few room booking calls are handed on to other senders.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.contract.model.HotelVendorMemberInformation;
import ctrip.android.hotel.contract.model.HotelDailyTinyPrice;
import ctrip.android.hotel.contract.model.HotelCategoryPriceBaseInformation;
import ctrip.android.hotel.contract.model.HotelTinyPrice;
import ctrip.android.hotel.contract.model.BasicMessageInformation;
import ctrip.android.hotel.contract.model.HotelBaseInformation;
import android.net.Uri;
import android.os.Build;

import ctrip.android.hotel.database.HotelDBUtils;
import ctrip.android.hotel.model.HotelContinuePaymentInfoSearchRequest;
import ctrip.android.hotel.model.HotelContinuePaymentInfoSearchResponse;
import ctrip.android.hotel.model.HotelInfoCorrectRequest;
import ctrip.android.hotel.model.HotelInfoCorrectResponse;
import ctrip.android.hotel.model.HotelInfoCorrectSubmitRequest;
import ctrip.android.hotel.model.HotelOrderActionRequest;
import ctrip.android.hotel.contract.HotelOrderAndUIDCheckRequest;
import ctrip.android.hotel.contract.HotelOrderAndUIDCheckResponse;
import ctrip.android.hotel.contract.HotelOrderCancelRequest;
import ctrip.android.hotel.contract.HotelOrderDetailSearchRequest;
import ctrip.android.hotel.contract.HotelOrderDetailSearchResponse;
import ctrip.android.hotel.contract.HotelOrderPostStepSearchRequest;
import ctrip.android.hotel.contract.HotelOrderPostStepSearchResponse;
import ctrip.android.hotel.contract.HotelOrderStatusDetailRequest;
import ctrip.android.hotel.model.HotelOrderStatusDetailResponse;
import ctrip.android.hotel.model.HotelPaymentInfoSearchRequest;
import ctrip.android.hotel.model.HotelRebateSubmitRequest;
import ctrip.android.hotel.model.HotelRoomInfoRequest;
import ctrip.android.hotel.model.IntelligentLockKeyRequest;
import ctrip.android.hotel.model.IntelligentLockKeyResponse;
import ctrip.android.hotel.model.InvoiceAddRequest;
import ctrip.android.hotel.contract.InvoiceAddResponse;
import ctrip.android.hotel.model.OutlandHotelOrderInfoLoadRequest;
import ctrip.android.hotel.model.OutlandHotelOrderInfoLoadResponse;
import ctrip.android.hotel.model.RecommendProductForBUSearchRequest;
import ctrip.android.hotel.model.ReminderOrderRequest;
import ctrip.android.hotel.model.SubmitInvoiceAddRequest;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.contract.model.HotelOrderInvoiceRef;
import ctrip.android.hotel.contract.model.HotelOrderStatusInformation;
import ctrip.android.hotel.contract.model.HotelPositionInformation;
import ctrip.android.hotel.contract.model.OperateStatusBar;
import ctrip.android.hotel.contract.model.OrderOptional;
import ctrip.android.hotel.model.model.ValidationInfomationModel;
import ctrip.android.hotel.contract.model.HotelOrderPostSteps;
import ctrip.android.hotel.model.model.HotelInfoCorrectOptionItem;
import ctrip.android.hotel.model.model.HotelInfoCorrectOptionItemModel;
import ctrip.android.hotel.model.model.HotelOrderPostStepsModel;
import ctrip.android.hotel.sender.hotel.HotelDetailSender;
import ctrip.android.hotel.sender.hotel.HotelSender;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderExtendCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;
import ctrip.android.hotel.order.bean.viewmodel.HotelPriceDetailViewModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.business.enumclass.BasicCurrencyTypeEnum;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no per-order state of its own; all request input and response output lives in the cache
 * beans passed to each method, so one shared instance serves every order screen.
 */
public class HotelOrderDetailSender extends HotelSender {
    /**
     * The shared instance, created the first time getInstance runs.
     */
    private static HotelOrderDetailSender instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static HotelOrderDetailSender getInstance() {
        if (instance == null) {
            instance = new HotelOrderDetailSender();
        }
        return instance;
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private HotelOrderDetailSender() {

    }

    /**
     * @param validationInfomationModel 验证码相关信息
     */
    public SenderResultModel sendGetOrderDetail(HotelOrderDetailCacheBean cacheBean, long orderId
            , ValidationInfomationModel validationInfomationModel) {
        String orderIdStr = String.valueOf(orderId);
        // Every send method here passes an empty lambda and its own method name; when the returned
        // model's isCanSender is false, no request bean is built or sent.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(() -> {

        }, "sendGetOrderDetail");

        if (senderResultModel.isCanSender()) {
            HotelOrderDetailSearchRequest requestBean = new HotelOrderDetailSearchRequest();
            requestBean.orderId = orderId;
            // Verification data only comes in through sendGetOrderDetailFromUrl; with a null model
            // the request's validationInfo keeps whatever the new request bean starts with.
            if (validationInfomationModel != null) {
                requestBean.validationInfo.verCode = validationInfomationModel.verCode;
                requestBean.validationInfo.entryTime = validationInfomationModel.entryTime;
                requestBean.validationInfo.token = validationInfomationModel.token;
            }
            // The same flag value 0 is set on the detail request that sendReminderOrder sends.
            requestBean.flag = 0;

            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            requestEntity.setRequestBean(requestBean);
            // The callback casts the response to HotelOrderDetailSearchResponse and pushes it into
            // cacheBean, then returns true.
            senderService(senderResultModel, (thisSender) -> {
                pushDataToCacheBeanFromResponse((HotelOrderDetailSearchResponse) thisSender.responseBean, cacheBean);
                return true;
            }, requestEntity);
        }
        return senderResultModel;
    }

    /**
     * Passes null validation, so no verification code, entry time or token goes into the request.
     */
    public SenderResultModel sendGetOrderDetail(HotelOrderDetailCacheBean cacheBean, long orderId) {
        return sendGetOrderDetail(cacheBean, orderId, null);
    }

    /**
     * Shared by sendGetOrderDetail and sendReminderOrder. Order matters: the hotel type is set
     * first because the wise sub type depends on it, and setPriceDetail runs after
     * orderInfoViewModel is filled because it reads the insurance and coupon data held there.
     */
    final void pushDataToCacheBeanFromResponse(HotelOrderDetailSearchResponse responseModel, HotelOrderDetailCacheBean cacheBean) {
        // hotelStatus 1 gives NormalHotel, 2 gives OverseasHotel and 3 gives WiseHotel; 0,
        // negative or any other value falls back to NormalHotel.
        switch (responseModel.hotelStatus) {
            case 1:
                cacheBean.hotelDataType = HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
                break;
            case 2:
                cacheBean.hotelDataType = HotelOrderDetailCacheBean.HotelDataType.OverseasHotel;
                break;
            case 3:
                cacheBean.hotelDataType = HotelOrderDetailCacheBean.HotelDataType.WiseHotel;
                break;
            default:
                cacheBean.hotelDataType = HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
                break;
        }
        // Equal ids give WiseNoExpose and different ids give WiseExpose: maskedHotelId 500 with
        // hotelId 500 is NoExpose, 500 with 812 is Expose. For non-wise hotels
        // wiseHotelSubDataType is not touched, so it keeps any value from an earlier response.
        if (cacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.WiseHotel) {
            if (responseModel.maskedHotelId == responseModel.hotelId) {
                cacheBean.wiseHotelSubDataType = HotelOrderDetailCacheBean.WiseHotelSubDataType.WiseNoExpose;
            } else {
                cacheBean.wiseHotelSubDataType = HotelOrderDetailCacheBean.WiseHotelSubDataType.WiseExpose;
            }
        }
        cacheBean.hotelBaseInfoModel = responseModel.hotelBaseInfo;
        cacheBean.roomModel.setInfoByResponse(responseModel);
        // roomModel is filled without a clean call, while each of the four view models below is
        // cleaned before it takes the new response.
        cacheBean.orderInfoViewModel.clean();
        cacheBean.orderInfoViewModel.setInfoByResponse(responseModel);
        cacheBean.orderStateViewModel.clean();
        cacheBean.orderStateViewModel.setInfoByResponse(responseModel);
        cacheBean.otherInfoViewModel.clean();
        cacheBean.otherInfoViewModel.setInfoByResponse(responseModel);
        cacheBean.orderVendorMemberViewModel.clean();
        cacheBean.orderVendorMemberViewModel.setInfoByResponse(responseModel);
        // Builds a new price detail model and stores it in cacheBean.priceDetailViewModel; it
        // needs orderInfoViewModel filled just above.
        setPriceDetail(cacheBean, responseModel);

        // Result 101 sets MisMatch and keeps the server message as the warning; 103 sets NoLogin.
        // Any other result leaves orderDetailStatus and warningMsg as they were, which
        // sendCheckOrderStatus can later set to Normal.
        switch (responseModel.result) {
            case 101:
                cacheBean.orderDetailStatus = HotelOrderDetailCacheBean.HotelOrderDetailStatus.MisMatch;
                cacheBean.warningMsg = responseModel.resultMessage;
                break;
            case 103:
                cacheBean.orderDetailStatus = HotelOrderDetailCacheBean.HotelOrderDetailStatus.NoLogin;
                break;
            default:
                break;
        }

        cacheBean.payEType = responseModel.payType;
        // String.valueOf turns the numeric id into text, so an id of 0 becomes "0", never an empty
        // string.
        cacheBean.externalNo = String.valueOf(responseModel.externalID);
        cacheBean.canAddInvoice = responseModel.canAddInvoice;
        // Tests a single bit of flag: a flag of 0x00300001 contains the 0x00200000 bit and gives
        // true, while 0x00100000 does not and gives false.
        cacheBean.isInfoCorrectVisible = ((0x00200000 == (responseModel.flag & 0x00200000)) ? true : false);
        cacheBean.h5UrlOrderDetail = responseModel.shareUrl;
        // payContext holds the remark with key 14 from the order messages;
        // sendGetHotelContinuePaymentInfo passes it on when it stores continue payment data.
        cacheBean.payContext = OrderBusinessUtil.getRemark(responseModel.orderMessageList, 14);
    }

    /**
     * Fills a new HotelPriceDetailViewModel section by section, setting explicit amounts and also
     * calling the view model's matching initial method with the same source list. The currency
     * rule is set by the total price list: with more than one total, isNeedShowTwoPrice is true
     * and the room, tax, guarantee and deposit amounts use the Local price as main and RMB as sub;
     * otherwise the RMB price is picked.
     */
    private void setPriceDetail(HotelOrderDetailCacheBean cacheBean, HotelOrderDetailSearchResponse responseModel) {
        HotelPriceDetailViewModel priceDetailViewModel = new HotelPriceDetailViewModel();

        // True only when the stored remark for key 150025 is exactly "T"; null or any other text
        // gives false.
        priceDetailViewModel.isShowPriceDetail = "T".equals(HotelDBUtils.getSpecialOfferRemark(150025));

        
        // Cleared before initialTotalAmount runs and set again below from the size of the total
        // price list.
        priceDetailViewModel.isNeedShowTwoPrice = false;
        priceDetailViewModel.initialTotalAmount(responseModel.orderTotalPriceList);
        priceDetailViewModel.totalMainAmount = new HotelTinyPriceViewModel();
        priceDetailViewModel.totalSubAmount = new HotelTinyPriceViewModel();
        // Example: totals [RMB 500, Local 80] set two-price mode with sub 500 RMB and main 80
        // Local. A single total becomes the main amount whatever its currency. A null or empty
        // list leaves both amounts as new empty models, and other currency types are skipped.
        if (responseModel.orderTotalPriceList != null && responseModel.orderTotalPriceList.size() > 0) {
            if (responseModel.orderTotalPriceList.size() > 1) {
                priceDetailViewModel.isNeedShowTwoPrice = true;
                for (HotelTinyPrice priceModel : responseModel.orderTotalPriceList) {
                    if (priceModel != null && priceModel.priceType == BasicCurrencyTypeEnum.RMB) {

                        priceDetailViewModel.totalSubAmount = HotelTinyPriceViewModel.changeModel(priceModel);
                    } else if (priceModel != null && priceModel.priceType == BasicCurrencyTypeEnum.Local) {

                        priceDetailViewModel.totalMainAmount = HotelTinyPriceViewModel.changeModel(priceModel);
                    }
                }
            } else {
                HotelTinyPrice priceModel = responseModel.orderTotalPriceList.get(0);
                if (priceModel != null) {

                    priceDetailViewModel.totalMainAmount = HotelTinyPriceViewModel.changeModel(priceModel);
                }
            }
        }


        // Entries of type "1" supply the room amount: in two-price mode the first Local price,
        // otherwise the first RMB price. If several type "1" entries exist, the last one with a
        // match wins; with none, roomAmount stays the empty model set below.
        priceDetailViewModel.initialRoomAndTaxFee(responseModel.chargeTotalList);
        priceDetailViewModel.roomAmount = new HotelTinyPriceViewModel();

        for (HotelCategoryPriceBaseInformation chargeModel : responseModel.chargeTotalList) {
            if (chargeModel != null && "1".equals(chargeModel.type)) {
                if (priceDetailViewModel.isNeedShowTwoPrice) {
                    for (HotelTinyPrice priceModel : chargeModel.priceInfo) {
                        if (priceModel.priceType == BasicCurrencyTypeEnum.Local) {

                            priceDetailViewModel.roomAmount = HotelTinyPriceViewModel.changeModel(priceModel);
                            break;
                        }
                    }
                } else {
                    for (HotelTinyPrice priceModel : chargeModel.priceInfo) {
                        if (priceModel.priceType == BasicCurrencyTypeEnum.RMB) {

                            priceDetailViewModel.roomAmount = HotelTinyPriceViewModel.changeModel(priceModel);
                            break;
                        }
                    }
                }
            }
        }

        // getDailyPriceInfo receives isNeedShowTwoPrice, so this call must stay after the flag is
        // settled from the total price list.
        priceDetailViewModel.dailyPriceList = ctrip.android.hotel.order.sender.HotelOrderBusinessSender.getDailyPriceInfo(responseModel.roomDailyPriceList, priceDetailViewModel.isNeedShowTwoPrice);


        // Reset before the scan so an order without a type "3" entry still has a non-null tax
        // amount.
        priceDetailViewModel.taxAmount = new HotelTinyPriceViewModel();

        // Type "3" entries give the tax amount using the same currency choice as the room amount
        // above.
        for (HotelCategoryPriceBaseInformation chargeModel : responseModel.chargeTotalList) {
            if (chargeModel != null && "3".equals(chargeModel.type)) {
                if (priceDetailViewModel.isNeedShowTwoPrice) {
                    for (HotelTinyPrice priceModel : chargeModel.priceInfo) {
                        if (priceModel.priceType == BasicCurrencyTypeEnum.Local) {

                            priceDetailViewModel.taxAmount = HotelTinyPriceViewModel.changeModel(priceModel);
                            break;
                        }
                    }
                } else {
                    for (HotelTinyPrice priceModel : chargeModel.priceInfo) {
                        if (priceModel.priceType == BasicCurrencyTypeEnum.RMB) {

                            priceDetailViewModel.taxAmount = HotelTinyPriceViewModel.changeModel(priceModel);
                            break;
                        }
                    }
                }
            }
        }


        // Starts as an empty model; with a null or empty option list it stays so, with no currency
        // set.
        HotelTinyPriceViewModel additionalOptionAmount = new HotelTinyPriceViewModel();
        if (responseModel.orderOptionals != null && responseModel.orderOptionals.size() > 0) {

            String currencyCode = "";
            long optional = 0;

            for (OrderOptional item : responseModel.orderOptionals) {
                if (item != null) {
                    // Sums price times quantity over all non-null options. For example,
                    // 50 × 2 plus 30 × 1 gives 130. The currency code is taken from the last
                    // non-null item, and any positive quantity marks options as selected.
                    optional = optional + item.amount.priceValue * item.quantity;
                    currencyCode = item.currencyCode;
                    if (item.quantity > 0) priceDetailViewModel.hasSelectedAdditionalOptions = true;
                }
            }

            // Writes the summed value into price.priceValue, keeping the price object the new
            // model holds.
            additionalOptionAmount.price.priceValue = optional;
            additionalOptionAmount.currency = currencyCode;
        }

        priceDetailViewModel.additionalOptionAmount = additionalOptionAmount;

        // initialAdditionFee works from the raw option list, separate from the summed amount
        // above.
        priceDetailViewModel.initialAdditionFee(responseModel.orderOptionals);


        // Filled only when an invoice is present and needInvoice is true; the response's fee
        // object is assigned by reference and the currency is fixed to "RMB" whatever the order
        // currency.
        HotelTinyPriceViewModel invoiceDeliveryAmount = new HotelTinyPriceViewModel();
        if (responseModel.invoice != null && responseModel.invoice.needInvoice) {
            invoiceDeliveryAmount.price = responseModel.invoice.deliveryFee;
            invoiceDeliveryAmount.currency = "RMB";
        }

        priceDetailViewModel.invoiceDeliveryAmount = invoiceDeliveryAmount;
        priceDetailViewModel.initalInvoiceDeliverFee(responseModel.invoice);


        // Name and amount are reset before the check so a model without insurance has an empty
        // name and a non-null amount.
        priceDetailViewModel.insuranceName = "";
        priceDetailViewModel.insuranceAmount = new HotelTinyPriceViewModel();
        if (cacheBean.orderInfoViewModel.insurancesInfoModel.hasInsurance) {
            priceDetailViewModel.insuranceName = cacheBean.orderInfoViewModel.insurancesInfoModel.insurancesName;
            // In two-price mode the Local cost goes to insuranceLocalAmount and the RMB cost to
            // insuranceAmount, the last match of each type winning; otherwise the first RMB cost
            // is taken and the loop stops.
            for (HotelTinyPrice cost : cacheBean.orderInfoViewModel.insurancesInfoModel.costList) {
                if (priceDetailViewModel.isNeedShowTwoPrice) {
                    if (cost.priceType == BasicCurrencyTypeEnum.Local) {

                        priceDetailViewModel.insuranceLocalAmount = HotelTinyPriceViewModel.changeModel(cost);
                    } else if (cost.priceType == BasicCurrencyTypeEnum.RMB) {

                        priceDetailViewModel.insuranceAmount = HotelTinyPriceViewModel.changeModel(cost);
                    }
                } else {
                    if (cost.priceType == BasicCurrencyTypeEnum.RMB) {

                        priceDetailViewModel.insuranceAmount = HotelTinyPriceViewModel.changeModel(cost);
                        break;
                    }
                }

            }
        }

        // Works from orderInfoViewModel, which pushDataToCacheBeanFromResponse filled before this
        // method was called.
        priceDetailViewModel.initialInsuarance(cacheBean.orderInfoViewModel);

        // Without a coupon activity, couponViewModel keeps whatever the new model starts with.
        if (cacheBean.orderInfoViewModel.couponTicketModel.hasCouponActivity) {
            priceDetailViewModel.couponViewModel = cacheBean.orderInfoViewModel.couponTicketModel.changeModel();
        }


        // Both guarantee amounts reset so orders without a type "2" charge show empty amounts.
        priceDetailViewModel.guaranteeMainAmount = new HotelTinyPriceViewModel();
        priceDetailViewModel.guaranteeSubAmount = new HotelTinyPriceViewModel();

        for (HotelCategoryPriceBaseInformation chargeModel : responseModel.chargeTotalList) {
            // Type "2" entries give the guarantee: a null price list is skipped, and a single
            // price becomes the main amount whatever its currency.
            if (chargeModel != null && "2".equals(chargeModel.type)) {

                if (chargeModel.priceInfo == null) continue;
                else if (chargeModel.priceInfo.size() == 1) {
                    priceDetailViewModel.guaranteeMainAmount = HotelTinyPriceViewModel.changeModel(chargeModel.priceInfo.get(0));
                    continue;
                }

                // Example in two-price mode: prices [Local 60, RMB 300] give main 60 Local and sub
                // 300 RMB. In single mode the first RMB price becomes the main amount and the sub
                // stays empty.
                if (priceDetailViewModel.isNeedShowTwoPrice) {
                    for (HotelTinyPrice priceModel : chargeModel.priceInfo) {
                        if (priceModel.priceType == BasicCurrencyTypeEnum.Local) {

                            priceDetailViewModel.guaranteeMainAmount = HotelTinyPriceViewModel.changeModel(priceModel);
                        } else if (priceModel.priceType == BasicCurrencyTypeEnum.RMB) {

                            priceDetailViewModel.guaranteeSubAmount = HotelTinyPriceViewModel.changeModel(priceModel);
                        }
                    }
                } else {
                    for (HotelTinyPrice priceModel : chargeModel.priceInfo) {
                        if (priceModel.priceType == BasicCurrencyTypeEnum.RMB) {

                            priceDetailViewModel.guaranteeMainAmount = HotelTinyPriceViewModel.changeModel(priceModel);
                            break;
                        }
                    }
                }
            }
        }

        priceDetailViewModel.initialGruanteeAmount(responseModel.chargeTotalList);
        priceDetailViewModel.taxRemark = responseModel.taxRemark;
        priceDetailViewModel.roomQuantity = responseModel.quantity;

        // Stored in the cache bean before the deposit and prepay fields are set; they are written
        // to this same object, so the cache bean sees them.
        cacheBean.priceDetailViewModel = priceDetailViewModel;

        // Only the first type "4" charge counts, because of the break at the end of the loop body;
        // finding one sets hasDeposit.
        for (HotelCategoryPriceBaseInformation chargeModel : responseModel.chargeTotalList) {
            if (chargeModel == null) continue;
            if (!chargeModel.type.equals("4")) continue;
            priceDetailViewModel.hasDeposit = true;
            // A single deposit price becomes the main amount whatever its currency; with several,
            // single mode takes the first RMB price and two-price mode uses Local as main and RMB
            // as sub.
            if (chargeModel.priceInfo.size() == 1) {
                priceDetailViewModel.prePayDepositMainAmount = HotelTinyPriceViewModel.changeModel(chargeModel.priceInfo.get(0));
            } else {
                if (!priceDetailViewModel.isNeedShowTwoPrice) {
                    for (HotelTinyPrice depositPrice : chargeModel.priceInfo) {
                        if (depositPrice.priceType == BasicCurrencyTypeEnum.RMB) {
                            priceDetailViewModel.prePayDepositMainAmount = HotelTinyPriceViewModel.changeModel(depositPrice);
                            break;
                        }
                    }
                } else {
                    for (HotelTinyPrice depositPrice : chargeModel.priceInfo) {
                        if (depositPrice.priceType == BasicCurrencyTypeEnum.Local) {
                            priceDetailViewModel.prePayDepositMainAmount = HotelTinyPriceViewModel.changeModel(depositPrice);
                        } else if (depositPrice.priceType == BasicCurrencyTypeEnum.RMB) {
                            priceDetailViewModel.prePayDepositSubAmount = HotelTinyPriceViewModel.changeModel(depositPrice);
                        }
                    }
                }
            }
            break;
        }

        // The prepay amount comes from prematurePaymentInfo in the response; initialPrePayAmount
        // then reads the same response.
        priceDetailViewModel.prePayAmount = HotelTinyPriceViewModel.changeModel(responseModel.prematurePaymentInfo.amountInfo);
        priceDetailViewModel.initialPrePayAmount(responseModel);

    }

    /**
     * Builds the price detail only through the view model's own initial methods, with no explicit
     * amount selection, then replaces cacheBean.priceDetailViewModel in the same way
     * setPriceDetail does.
     */
    private void handlePriceDetail(HotelOrderDetailCacheBean cacheBean, HotelOrderDetailSearchResponse responseModel) {
        HotelPriceDetailViewModel priceDetailViewModel = new HotelPriceDetailViewModel();

        priceDetailViewModel.isShowPriceDetail();
        priceDetailViewModel.initialTotalAmount(responseModel.orderTotalPriceList);
        priceDetailViewModel.initialRoomAndTaxFee(responseModel.chargeTotalList);
        // Passes isNeedShowTwoPrice in whatever state the initial calls above left it.
        priceDetailViewModel.dailyPriceList = ctrip.android.hotel.order.sender.HotelOrderBusinessSender.getDailyPriceInfo(responseModel.roomDailyPriceList, priceDetailViewModel.isNeedShowTwoPrice);
        priceDetailViewModel.initialAdditionFee(responseModel.orderOptionals);
        priceDetailViewModel.initalInvoiceDeliverFee(responseModel.invoice);
        priceDetailViewModel.initialInsuarance(cacheBean.orderInfoViewModel);

        if (cacheBean.orderInfoViewModel.couponTicketModel.hasCouponActivity) {
            priceDetailViewModel.couponViewModel = cacheBean.orderInfoViewModel.couponTicketModel.changeModel();
        }

        priceDetailViewModel.initialGruanteeAmount(responseModel.chargeTotalList);
        priceDetailViewModel.taxRemark = responseModel.taxRemark;
        priceDetailViewModel.roomQuantity = responseModel.quantity;

        cacheBean.priceDetailViewModel = priceDetailViewModel;
        // Runs after the model is stored in the cache bean; it changes that same object, so the
        // result is visible there.
        priceDetailViewModel.initialPrePayAmount(responseModel);
    }

    /**
     * 发送入住确认信 请求
     *
     * @param cacheBean 前置(序列化)数据
     * @return 发送结果
     */
    public SenderResultModel sendGetHotelOrderConfirmation(HotelOrderDetailCacheBean cacheBean) {
        // Fetches the overseas confirmation letter data at most once per cache bean state: when
        // hasCheckedFromServer is already set, no request goes out and the result is marked with
        // setUnSync(false).
        SenderResultModel senderResult = checkValueAndGetSenderResul(() -> {
        }, "sendGetHotelOrderConfirmation");
        if (senderResult.isCanSender()) {
            if (cacheBean.confirmationOrder.hasCheckedFromServer) {
                senderResult.setUnSync(false);
            } else {
                OutlandHotelOrderInfoLoadRequest request = new OutlandHotelOrderInfoLoadRequest();
                // The order id must already be in orderInfoViewModel, as set by an order detail
                // load.
                request.orderId = cacheBean.orderInfoViewModel.orderID;
                BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
                entity.setRequestBean(request);
                senderService(senderResult, (thisSender) -> {
                    OutlandHotelOrderInfoLoadResponse response = (OutlandHotelOrderInfoLoadResponse) thisSender.responseBean;
                    // The whole load response goes to confirmationOrder, which extracts the
                    // confirmation details itself.
                    cacheBean.confirmationOrder.setConfirmationInfo(response);
                    return true;
                }, entity);


            }
        }

        return senderResult;
    }

    public SenderResultModel sendGetOrderDetailByUrl(HotelOrderDetailCacheBean cacheBean, HashMap<String, String> params) {
        // Reads the "orderId" parameter, converts it with StringUtil.toLong and stores it in
        // orderInfoViewModel before sending, so later requests that read orderID use this order.
        String orderID = params.get("orderId");
        long orderId = StringUtil.toLong(orderID);

        cacheBean.orderInfoViewModel.orderID = orderId;

        return sendGetOrderDetail(cacheBean, orderId);
    }

    /**
     * @param uri 进行订单详情请求
     */
    public SenderResultModel sendGetOrderDetailFromUrl(HotelOrderDetailCacheBean cacheBean, Uri uri) {
        // An order link such as orderId=123&token=abc&code=9 gives order 123 with token abc and
        // verification code 9, and leaves entryTime unset because time is absent.
        HashMap<String, String> params = CtripURLUtil.getValueMap(uri);
        if (params.containsKey("orderId")) {
            // Without an orderId parameter, the order id already in the cache bean is reused for
            // the request.
            cacheBean.orderInfoViewModel.orderID = StringUtil.toLong(params.get("orderId"));
        }
        ValidationInfomationModel validationInfomationModel = null;
        // A validation model is built only when a token is present; time and code alone are
        // ignored.
        if (params.containsKey("token")) {
            validationInfomationModel = new ValidationInfomationModel();
            validationInfomationModel.token = params.get("token");
            if (params.containsKey("time")) {
                validationInfomationModel.entryTime = params.get("time");
            }
            if (params.containsKey("code")) {
                validationInfomationModel.verCode = params.get("code");
            }

        }
        return sendGetOrderDetail(cacheBean, cacheBean.orderInfoViewModel.orderID, validationInfomationModel);
    }


    /**
     * 发送取消订单请求
     *
     * @param cacheBean 前置(序列化)数据
     * @return 发送结果
     */
    public SenderResultModel sendGetHotelOrderCancel(HotelOrderDetailCacheBean cacheBean) {
        SenderResultModel senderResult = checkValueAndGetSenderResul(() -> {

        }, "sendGetHotelOrderCancel");
        if (senderResult.isCanSender()) {
            // Cancels the order with serviceVersion 1 and the order id from the cache bean; the
            // callback writes nothing back.
            HotelOrderCancelRequest request = new HotelOrderCancelRequest();
            request.serviceVersion = 1;
            request.orderId = cacheBean.orderInfoViewModel.orderID;


            // A refund item is sent only when the user picked one in the cancel view; otherwise
            // refundItemID keeps the request's starting value.
            if (cacheBean.orderInfoViewModel.hotelOrderCancelViewModel.selectRefundModel != null) {
                request.refundItemID = cacheBean.orderInfoViewModel.hotelOrderCancelViewModel.selectRefundModel.itemID;
            }

            BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
            entity.setRequestBean(request);

            senderService(senderResult, (thisSender -> {
                return true;
            }), entity);

        }

        return senderResult;
    }

    /**
     * 获取酒店详情,回写到比传入的cacheBean
     */
    public SenderResultModel sendGetHotelDetail(HotelDetailCacheBean cacheBean) {
        // Hands on to HotelDetailSender using the hotel id and stay dates held in the hotel detail
        // cache bean.
        return HotelDetailSender.getInstance().sendGetHotelDetail(cacheBean, cacheBean.hotelBasicInfoModel.hotelID, cacheBean.checkInDate, cacheBean.checkOutDate);
    }

    /**
     * 发送查询房间请求
     */
    public SenderResultModel sendRoomBookingCheckFromOrderDetail(HotelOrderExtendCacheBean extendCacheBean) {

        // The check is done by HotelOrderExtendSender with the extend cache bean unchanged.
        return HotelOrderExtendSender.getInstance().sendRoomBookingCheckFromOrderDetail(extendCacheBean);
    }

    public SenderResultModel sendRoomBookingCheckForModifyOrder(HotelOrderModifyCacheBean cacheBean, HotelOrderModifyCacheBean.OperationTypeEnum type) {
        // The operation type is written before delegating so HotelOrderModifySender builds its
        // check for that type.
        cacheBean.operationType = type;
        return HotelOrderModifySender.getInstance().sendRoomBookingCheckForModifyOrder(cacheBean);
    }

    public SenderResultModel sendRoomBookingCheckForDelayedArrive(HotelOrderModifyCacheBean cacheBean) {
        // Same as the method above with the operation type fixed to DelayedArrive.
        cacheBean.operationType = HotelOrderModifyCacheBean.OperationTypeEnum.DelayedArrive;
        return HotelOrderModifySender.getInstance().sendRoomBookingCheckForDelayedArrive(cacheBean);
    }

    /**
     * 点击催单
     */
    public SenderResultModel sendReminderOrder(HotelOrderDetailCacheBean cacheBean) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(() -> {

        }, "sendReminderOrder");
        if (senderResultModel.isCanSender()) {

            // Sends the reminder and a fresh order detail search in one senderService call, so the
            // screen can refresh after reminding.
            BusinessRequestEntity reminderRequestEntity = BusinessRequestEntity.getInstance();
            ReminderOrderRequest reminderRequestBean = new ReminderOrderRequest();
            reminderRequestBean.orderID = cacheBean.orderInfoViewModel.orderID;
            reminderRequestEntity.setRequestBean(reminderRequestBean);


            BusinessRequestEntity detailRequestEntity = BusinessRequestEntity.getInstance();

            HotelOrderDetailSearchRequest requestBean = new HotelOrderDetailSearchRequest();
            requestBean.orderId = cacheBean.orderInfoViewModel.orderID;
            // Mirrors the request built in sendGetOrderDetail, without validation data.
            requestBean.flag = 0;
            detailRequestEntity.setRequestBean(requestBean);
            // The callback casts responseBean to the detail search response, so it relies on that
            // being the detail response when it runs.
            senderService(senderResultModel, (thisSender) -> {
                pushDataToCacheBeanFromResponse((HotelOrderDetailSearchResponse) thisSender.responseBean, cacheBean);
                return true;
            }, reminderRequestEntity, detailRequestEntity);
        }
        return senderResultModel;
    }

    public SenderResultModel sendDeleteHotelOrder(HotelOrderDetailCacheBean cacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(() -> {
        }, "sendDeleteHotelOrder");
        if (resultModel.isCanSender()) {
            // The callback writes nothing back; the caller reads the outcome from the returned
            // result model.
            HotelOrderActionRequest requestBean = new HotelOrderActionRequest();
            requestBean.orderID = cacheBean.orderInfoViewModel.orderID;
            requestBean.actionType = 1;// 删除订单

            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            requestEntity.setRequestBean(requestBean);

            senderService(resultModel, (thisSender) -> {
                return true;
            }, requestEntity);
        }
        return resultModel;
    }

    public SenderResultModel sendGetOtherRecommendProduct(HotelOrderDetailCacheBean cacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(() -> {
        }, "sendGetOtherRecommendProduct");

        if (resultModel.isCanSender()) {

            // Searches recommended products for the order's city, stay dates, hotel name and
            // position.
            RecommendProductForBUSearchRequest requestBean = new RecommendProductForBUSearchRequest();

            requestBean.searchSettingModel.cityID = cacheBean.orderInfoViewModel.cityID;

            String checkInDate = cacheBean.orderInfoViewModel.checkInDate;
            String checkOutDate = cacheBean.orderInfoViewModel.checkOutDate;

            // When the stored check-in date is before today, the search switches to today and the
            // next date, a one-night stay; future stays keep their own check-in and check-out
            // dates.
            if (DateUtil.firstDateStrBeforeSecondDateStr(checkInDate, DateUtil.getCurrentDate(), 2)) {
                checkInDate = DateUtil.getCurrentDate();
                checkOutDate = DateUtil.getNextDate();
            }
            requestBean.searchSettingModel.checkInDate = checkInDate;
            requestBean.searchSettingModel.checkOutDate = checkOutDate;

            requestBean.hotelName = cacheBean.orderInfoViewModel.hotelName;
            requestBean.cityName = cacheBean.orderInfoViewModel.cityName;


            ArrayList<HotelPositionInformation> hotelPositionList = new ArrayList<>();
            // Only GD and GG coordinates are copied into the position list; null entries and other
            // coordinate types are dropped, so the list may be empty.
            for (BasicCoordinate coordinateModel : cacheBean.orderInfoViewModel.coordinateItemList) {
                if (coordinateModel != null) {
                    if (coordinateModel.coordinateEType == BasicCoordinateTypeEnum.GD || coordinateModel.coordinateEType == BasicCoordinateTypeEnum.GG) {
                        HotelPositionInformation positionInformationModel = new HotelPositionInformation();
                        positionInformationModel.coordinateEType = coordinateModel.coordinateEType;
                        positionInformationModel.latitude = coordinateModel.latitude;
                        positionInformationModel.longitude = coordinateModel.longitude;
                        hotelPositionList.add(positionInformationModel);
                    }
                }

            }
            requestBean.hotelPositionList = hotelPositionList;


            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            requestEntity.setRequestBean(requestBean);

            senderService(resultModel, (thisSender) -> {
                return true;
            }, requestEntity);
        }
        return resultModel;
    }

    public SenderResultModel sendGetRebateSubmitStatus(HotelOrderDetailCacheBean cacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(() -> {
        }, "sendGetRebateSubmitStatus");
        if (resultModel.isCanSender()) {
            // Queries the rebate submit status for the order; the callback writes nothing back.
            HotelRebateSubmitRequest requestModel = new HotelRebateSubmitRequest();
            requestModel.orderID = cacheBean.orderInfoViewModel.orderID;

            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            requestEntity.setRequestBean(requestModel);

            senderService(resultModel, (thisSender -> {
                return true;
            }), requestEntity);
        }
        return resultModel;
    }

    public SenderResultModel sendGetHotelRoomInfo(HotelOrderDetailCacheBean cacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(() -> {
        }, "sendGetHotelRoomInfo");
        if (resultModel.isCanSender()) {
            // Uses the hotel id from orderInfoViewModel and the room id from roomModel, both
            // filled by the order detail push.
            HotelRoomInfoRequest requestModel = new HotelRoomInfoRequest();
            requestModel.hotelId = cacheBean.orderInfoViewModel.hotelID;
            requestModel.roomID = cacheBean.roomModel.roomBasicInfo.roomID;

            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            requestEntity.setRequestBean(requestModel);

            senderService(resultModel, (thisSender -> {
                return true;
            }), requestEntity);
        }
        return resultModel;
    }

    public SenderResultModel sendGetHotelPaymentInfo(HotelOrderDetailCacheBean cacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(() -> {
        }, "sendGetHotelPaymentInfo");
        if (resultModel.isCanSender()) {
            HotelPaymentInfoSearchRequest requestModel = new HotelPaymentInfoSearchRequest();
            requestModel.orderId = cacheBean.orderInfoViewModel.orderID;
            // Pay type, sub pay type and pay mode are fixed to 0, 0 and 1 for every payment info
            // query.
            requestModel.payType = 0;
            requestModel.subPayType = 0;
            requestModel.payMode = 1;
            requestModel.hotelUserInfo = HotelOrderBusinessSender.getHotelUserInfoModel();

            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            requestEntity.setRequestBean(requestModel);

            senderService(resultModel, (thisSender -> {
                return true;
            }), requestEntity);
        }
        return resultModel;
    }

    public SenderResultModel sendGetHotelContinuePaymentInfo(HotelOrderDetailCacheBean cacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(() -> {
        }, "sendGetHotelContinuePaymentInfo");
        if (resultModel.isCanSender()) {
            HotelContinuePaymentInfoSearchRequest requestModel = new HotelContinuePaymentInfoSearchRequest();
            requestModel.orderId = cacheBean.orderInfoViewModel.orderID;
            // Copies the vendor code, level and member number from the order's vendor member view
            // model into the request's own vendor member object.
            bindVendorMemberInfoModel(requestModel.vendorMemberInfoModel, cacheBean);
            requestModel.hotelUserInfo = HotelOrderBusinessSender.getHotelUserInfoModel();

            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            requestEntity.setRequestBean(requestModel);

            senderService(resultModel, (thisSender -> {
                HotelContinuePaymentInfoSearchResponse responseModel = (HotelContinuePaymentInfoSearchResponse) thisSender.responseBean;
                // A null response leaves the previous continue payment data in place.
                if (responseModel != null) {
                    cacheBean.continuePaymentInfo.pushContinuePaymentInfoModelData(responseModel, cacheBean.payContext);
                }

                return true;
            }), requestEntity);
        }
        return resultModel;
    }

    public SenderResultModel sendGetAddInvoiceInfo(HotelOrderDetailCacheBean cacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(() -> {
        }, "sendGetAddInvoiceInfo");
        if (resultModel.isCanSender()) {
            InvoiceAddRequest requestModel = new InvoiceAddRequest();
            // Builds the invoice request from the order, room and stay data already in the cache
            // bean.
            requestModel.orderId = cacheBean.orderInfoViewModel.orderID;
            requestModel.hotelID = cacheBean.orderInfoViewModel.hotelID;
            requestModel.cityID = cacheBean.orderInfoViewModel.cityID;
            requestModel.roomID = cacheBean.roomModel.roomBasicInfo.roomID;
            // Concatenating with "" turns the numeric check availability id into text, for example
            // 4567 into "4567".
            requestModel.checkAVID = "" + cacheBean.roomModel.roomBasicInfo.checkAvID;
            requestModel.ratePlanID = cacheBean.roomModel.roomBasicInfo.ratePlanID;
            requestModel.checkInDate = cacheBean.orderInfoViewModel.checkInDate;
            requestModel.checkOutDate = cacheBean.orderInfoViewModel.checkOutDate;
            // payEType 0 maps to PP and any other value to FG; the same mapping is used in
            // sendSubmitAddInvoiceRequest.
            requestModel.payEType = cacheBean.payEType == 0 ? HotelPayTypeEnum.PP : HotelPayTypeEnum.FG;

            requestModel.subPayType = cacheBean.roomModel.roomBasicInfo.subPayType;

            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            requestEntity.setRequestBean(requestModel);

            senderService(resultModel, (thisSender -> {
                InvoiceAddResponse response = (InvoiceAddResponse) thisSender.responseBean;
                if (response != null) {
                    // The invoice options, delivery modes and types go into addInvoiceInfoModel.
                    cacheBean.addInvoiceInfoModel.pushAddInvoiceInfoModelData(response);
                }

                return true;
            }), requestEntity);


        }
        return resultModel;
    }

    public SenderResultModel sendSubmitAddInvoiceRequest(HotelOrderDetailCacheBean cacheBean, HotelOrderInvoiceRef refModel, boolean isContainOrder, String extendInfo) {

        SenderResultModel resultModel = checkValueAndGetSenderResul(() -> {
        }, "sendSubmitAddInvoiceRequest");
        if (resultModel.isCanSender()) {
            // Uses the same room, stay and pay type fields as sendGetAddInvoiceInfo, but sends no
            // order id.
            SubmitInvoiceAddRequest requestModel = new SubmitInvoiceAddRequest();
            requestModel.hotelID = cacheBean.orderInfoViewModel.hotelID;
            requestModel.roomID = cacheBean.roomModel.roomBasicInfo.roomID;
            requestModel.checkAVID = "" + cacheBean.roomModel.roomBasicInfo.checkAvID;
            requestModel.ratePlanID = cacheBean.roomModel.roomBasicInfo.ratePlanID;
            requestModel.checkInDate = cacheBean.orderInfoViewModel.checkInDate;
            requestModel.checkOutDate = cacheBean.orderInfoViewModel.checkOutDate;
            requestModel.payEType = cacheBean.payEType == 0 ? HotelPayTypeEnum.PP : HotelPayTypeEnum.FG;
            requestModel.subPayType = cacheBean.roomModel.roomBasicInfo.subPayType;
            // true sends 1 and false sends 2.
            requestModel.isContainOrderDetail = isContainOrder ? 1 : 2;
            // A null reference adds nothing, so the invoices list is sent as the request bean
            // starts it.
            if (refModel != null)
                requestModel.invoices.add(refModel);

            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            requestEntity.setRequestBean(requestModel);

            senderService(resultModel, (thisSender -> {
                return true;
            }), requestEntity);
        }

        return resultModel;
    }

    /**
     * Fills the given object in place with the vendor fields that pushDataToCacheBeanFromResponse
     * put into orderVendorMemberViewModel.
     */
    private void bindVendorMemberInfoModel(HotelVendorMemberInformation vendorMemberInfoModel, HotelOrderDetailCacheBean cacheBean) {
        vendorMemberInfoModel.vendorCode = cacheBean.orderVendorMemberViewModel.vendorCode;
        vendorMemberInfoModel.vendorMemberLevel = cacheBean.orderVendorMemberViewModel.vendorMemberLevel;
        vendorMemberInfoModel.vendorMemberNo = cacheBean.orderVendorMemberViewModel.vendorMemberNo;
    }

    /**
     * 检查订单状态请求
     */
    public SenderResultModel sendCheckOrderStatus(HotelOrderDetailCacheBean cacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(() -> {
        }, "sendCheckOrderStatus");
        HotelOrderAndUIDCheckRequest requestModel = new HotelOrderAndUIDCheckRequest();
        // Checks whether the order belongs to the current user, using the order id from the cache
        // bean.
        requestModel.orderID = cacheBean.orderInfoViewModel.orderID;

        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(requestModel);
        senderService(resultModel, (thisSender) -> {
            HotelOrderAndUIDCheckResponse checkResponse = (HotelOrderAndUIDCheckResponse) thisSender.responseBean;
            // result 0 means the order matches the user, so the detail shows normally; other
            // results leave orderDetailStatus as it was.
            if (checkResponse != null && checkResponse.result == 0) {
                cacheBean.orderDetailStatus = HotelOrderDetailCacheBean.HotelOrderDetailStatus.Normal;
            }

            return true;
        }, requestEntity);

        return resultModel;
    }

    public SenderResultModel sendGetOrderStatusDetail(long orderId, List<HotelOrderStatusInformation> statusInformationModels, List<OperateStatusBar> statusBarModels) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(() -> {
        }, "sendGetOrderStatusDetail");
        // The order id is passed in directly; results go into the two lists the caller owns, not
        // into a cache bean.
        HotelOrderStatusDetailRequest requestModel = new HotelOrderStatusDetailRequest();
        requestModel.orderID = orderId;

        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(requestModel);

        // Both lists are emptied before sending, so after a null response or missing response
        // lists they stay empty rather than showing old entries; a null list is skipped.
        if (statusInformationModels != null)
            statusInformationModels.clear();
        if (statusBarModels != null)
            statusBarModels.clear();
        senderService(resultModel, (thisSender) -> {
            HotelOrderStatusDetailResponse response = (HotelOrderStatusDetailResponse) thisSender.responseBean;
            if (response != null) {
                // New entries are appended in the order the server returns them.
                if (statusInformationModels != null && response.orderStatusInfoList != null)
                    statusInformationModels.addAll(response.orderStatusInfoList);
                if (statusBarModels != null && response.operateStatusBarList != null)
                    statusBarModels.addAll(response.operateStatusBarList);


            }

            return true;
        }, requestEntity);

        return resultModel;
    }

    public SenderResultModel sendGetHotelOrderPostStep(HotelOrderDetailCacheBean cacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(() -> {
        }, "sendGetHotelOrderPostStep");
        HotelOrderPostStepSearchRequest requestModel = new HotelOrderPostStepSearchRequest();
        // The post number comes from the invoice model in orderInfoViewModel.
        requestModel.postNo = cacheBean.orderInfoViewModel.invoiceModel.postNo;

        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(requestModel);

        // The post steps replace invoicePostStatusDetailList, which the invoice page reads, only
        // when a response object is present.
        senderService(resultModel, (thisSender) -> {
            HotelOrderPostStepSearchResponse response = (HotelOrderPostStepSearchResponse) thisSender.responseBean;
            if (response != null) {
                cacheBean.invoicePostStatusDetailList.clear();
                // Each server step becomes a model with only its time and detail text, keeping the
                // server's order.
                for (HotelOrderPostSteps postSteps : response.postStatusDetailList) {
                    HotelOrderPostStepsModel postStepsModel = new HotelOrderPostStepsModel();
                    postStepsModel.statusTime = postSteps.statusTime;
                    postStepsModel.statusDetail = postSteps.statusDetail;
                    cacheBean.invoicePostStatusDetailList.add(postStepsModel);
                }
            }

            return true;
        }, requestEntity);

        return resultModel;
    }

    public SenderResultModel sendGetHotelInfoCorrectionOptionList(HotelOrderDetailCacheBean cacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(() -> {
        }, "sendGetHotelInfoCorrectionOptionList");
        HotelInfoCorrectRequest requestModel = new HotelInfoCorrectRequest();
        requestModel.hotelID = cacheBean.orderInfoViewModel.hotelID;
        // Wise hotels are sent as type 1 too; only OverseasHotel switches the type to 2.
        requestModel.hotelType = 1;//国内
        if (HotelOrderDetailCacheBean.HotelDataType.OverseasHotel == cacheBean.hotelDataType) {
            requestModel.hotelType = 2;//国际
        }

        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(requestModel);

        senderService(resultModel, (thisSender) -> {
            HotelInfoCorrectResponse response = (HotelInfoCorrectResponse) thisSender.responseBean;
            if (response != null) {
                // mInfoCorrectItemList is the option list the correction dialog shows.
                cacheBean.mInfoCorrectItemList.clear();
                // Each option keeps its key, content and jump link, in the server's order.
                for (HotelInfoCorrectOptionItem optionItem : response.hotelInfoCorrectOptionList) {
                    HotelInfoCorrectOptionItemModel optionItemModel = new HotelInfoCorrectOptionItemModel();
                    optionItemModel.key = optionItem.key;
                    optionItemModel.content = optionItem.content;
                    optionItemModel.jumpUrl = optionItem.jumpUrl;
                    cacheBean.mInfoCorrectItemList.add(optionItemModel);
                }
            }

            return true;
        }, requestEntity);

        return resultModel;
    }

    public SenderResultModel sendSubmitHotelInfoCorrection(HotelOrderDetailCacheBean cacheBean, String msg) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(() -> {
        }, "sendSubmitHotelInfoCorrection");
        // Sends the user's correction text with the hotel id and name from the cache bean; the
        // callback writes nothing back.
        HotelInfoCorrectSubmitRequest requestModel = new HotelInfoCorrectSubmitRequest();
        requestModel.hotelID = cacheBean.orderInfoViewModel.hotelID;
        requestModel.hotelName = cacheBean.orderInfoViewModel.hotelName;
        requestModel.correctContent = msg;
        // The device model from Build.MODEL is sent as machine only when it is non-empty.
        String model = Build.MODEL;
        if (!StringUtil.emptyOrNull(model)) {
            requestModel.machine = model;
        }

        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(requestModel);

        senderService(resultModel, (thisSender) -> {
            return true;
        }, requestEntity);

        return resultModel;
    }

    /**
     * 发送智能锁密码信息
     */
    public SenderResultModel sendIntelligentLockInfoService(HotelOrderDetailCacheBean cacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(() -> {
        }, "sendIntelligentLockInfoService");
        // Requests smart lock keys for the order, using order, room and stay fields from the cache
        // bean.
        IntelligentLockKeyRequest requestModel = new IntelligentLockKeyRequest();
        requestModel.orderId = cacheBean.orderInfoViewModel.orderID;
        requestModel.hotelId = cacheBean.orderInfoViewModel.hotelID;
        requestModel.quantity = cacheBean.orderInfoViewModel.roomQuantity;
        requestModel.roomName = cacheBean.roomModel.roomBasicInfo.roomName;
        requestModel.roomId = cacheBean.roomModel.roomBasicInfo.roomID;
        requestModel.checkInDate = cacheBean.orderInfoViewModel.checkInDate;
        requestModel.checkOutDate = cacheBean.orderInfoViewModel.checkOutDate;

        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(requestModel);
        senderService(resultModel, (thisSender) -> {
            IntelligentLockKeyResponse response = (IntelligentLockKeyResponse) thisSender.responseBean;
            // A null response resets the lock keys to an empty list, so keys from an earlier call
            // are not shown.
            if (response != null) {

                // The response list is assigned by reference, not copied.
                cacheBean.lockKeyInfoModels = response.lockKeyList;
            } else {
                cacheBean.lockKeyInfoModels = new ArrayList<>();
            }

            return true;
        }, requestEntity);

        return resultModel;
    }


}
