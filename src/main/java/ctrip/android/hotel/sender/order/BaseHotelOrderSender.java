/*
 * Sends the order-page service requests for insurance price, invoice delivery fee merging, coupon
 * validation and room details, and writes each answer back into the caller's cache bean or room
 * view model. Every method follows the same steps. checkValueAndGetSenderResul runs a validation
 * callback under the method's name, and only when the result allows sending does the method build
 * a BusinessRequestEntity and pass it to senderService with a SenderCallBack. That callback's
 * senderSuccess reads the response bean at TaskIndex and applies it to the object captured from
 * the method's arguments, while senderFail returns false. Some paths finish without a request,
 * resolving locally and calling setUnSync(false) on the result, which is returned to the caller in
 * every case.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.model.model.HotelRoomImageModel;
import ctrip.android.hotel.model.model.HotelRoomBasicInfoModel;
import java.util.ArrayList;
import ctrip.android.hotel.contract.model.HotelRoomBasicInfo;
import ctrip.android.hotel.contract.model.HotelRoomImage;
import ctrip.android.hotel.model.HotelCouponValidationResponse;
import ctrip.android.hotel.model.HotelOrderAmountCalculationResponse;
import ctrip.android.hotel.model.HotelRoomInfoRequest;
import ctrip.android.hotel.model.HotelRoomInfoResponse;
import ctrip.android.hotel.contract.InvoiceDeliveryFeeMergeCheckRequest;
import ctrip.android.hotel.contract.InvoiceDeliveryFeeMergeCheckResponse;
import ctrip.android.hotel.sender.hotel.HotelSender;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.viewmodel.order.BaseHotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelCouponItemViewModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.handle.PriceType;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

public class BaseHotelOrderSender extends HotelSender {


    public SenderResultModel sendInsurancePriceCheck(final BaseHotelOrderCacheBean cacheBean) {
        // The validation callback accepts any input.
        SenderResultModel senderResultModel = super.checkValueAndGetSenderResul(new Sender.CheckValueInterface() {

            @Override
            public boolean checkValue(String sender, StringBuilder errorInfoBuilder) {
                return true;
            }
        }, "sendInsurancePriceCheck");

        if (senderResultModel.isCanSender()) {
            // Without insurances, the display price is recalculated locally from the cached
            // expenses, honoring isNeedShowTwoPrice, and no request is sent.
            if ((!cacheBean.listOfExpensesModel.hasInsurances)) {
                cacheBean.listOfExpensesModel.calculateDisplayOrderPrice(cacheBean.isNeedShowTwoPrice);
                senderResultModel.setUnSync(false);
            } else {
                // Both flags depend on the bean's subtype. isTodayBeforeDawn is read only from a
                // HotelOrderCacheBean, and the modify flag is true only for a
                // HotelOrderModifyCacheBean whose operationType is ModifyOrder; any other bean
                // passes false for both.
                BusinessRequestEntity requestEntity = HotelOrderBusinessSender.getCalculationRequestEntity(cacheBean, cacheBean instanceof HotelOrderCacheBean ? ((HotelOrderCacheBean) cacheBean).isTodayBeforeDawn : false, cacheBean instanceof HotelOrderModifyCacheBean ? ((HotelOrderModifyCacheBean) cacheBean).operationType == HotelOrderModifyCacheBean.OperationTypeEnum.ModifyOrder : false);
                senderService(senderResultModel, new SenderCallBack() {
                    @Override
                    public boolean senderSuccess(SenderTask task, int TaskIndex) {
                        HotelOrderAmountCalculationResponse hotelOrderAmountCalculationResponse = (HotelOrderAmountCalculationResponse) task.getResponseEntityArr()[TaskIndex].getResponseBean();
                        // The response fills the insurance price into the same cacheBean the
                        // request was built from.
                        HotelOrderBusinessSender.setInsurancePrice(hotelOrderAmountCalculationResponse, cacheBean);
                        return true;
                    }

                    @Override
                    public boolean senderFail(SenderTask task, int TaskIndex) {
                        return false;
                    }
                }, requestEntity);
            }
        }
        return senderResultModel;
    }


    public SenderResultModel sendInvoiceDeliveryFeeMerge(final BaseHotelOrderCacheBean cacheBean) {
        SenderResultModel senderResultModel = super.checkValueAndGetSenderResul(new Sender.CheckValueInterface() {

            @Override
            public boolean checkValue(String sender, StringBuilder errorInfoBuilder) {
                return true;
            }
        }, "sendInvoiceDeliveryFeeMerge");

        if (senderResultModel.isCanSender()) {
            // The request is built from the cache bean's state at the moment of sending.
            InvoiceDeliveryFeeMergeCheckRequest feeMergeCheckRequest = HotelOrderBusinessSender.getInvoiceDeliveryFeeMergeCheckRequestWithCacheBean(cacheBean);
            // A fresh request entity wraps the request bean here, whereas the insurance and coupon
            // paths get their entity from HotelOrderBusinessSender.
            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            requestEntity.setRequestBean(feeMergeCheckRequest);

            senderService(senderResultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask task, int TaskIndex) {
                    InvoiceDeliveryFeeMergeCheckResponse invoiceDeliveryFeeMergeCheckResponse = (InvoiceDeliveryFeeMergeCheckResponse) task.getResponseEntityArr()[TaskIndex].getResponseBean();
                    HotelOrderSenderProtcol.handleInvoiceDeliveryFeeMergeCheckResponse(invoiceDeliveryFeeMergeCheckResponse, cacheBean);
                    // Only a modify-order bean recomputes invoiceDeliveryModeFromOrder. It does so
                    // after the response handler has run, so it matches the order's invoice model
                    // against the delivery mode list as the handler left it.
                    if (cacheBean instanceof HotelOrderModifyCacheBean) {
                        ((HotelOrderModifyCacheBean) cacheBean).invoiceDeliveryModeFromOrder = HotelOrderBusinessSender.getInvoiceDeliveryModelByInvoiceRefModel(HotelOrderBusinessSender.getHotelOrderInvoiceRefModelForm(cacheBean.invoiceModel), cacheBean.invoiceDeliveryModeList);
                    }
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask task, int TaskIndex) {
                    return false;
                }
            }, requestEntity);
        }
        return senderResultModel;
    }

    public SenderResultModel sendCouponValidCheck(final BaseHotelOrderCacheBean cacheBean, final HotelCouponItemViewModel couponItem) {
        SenderResultModel senderResultModel = super.checkValueAndGetSenderResul(new Sender.CheckValueInterface() {

            @Override
            public boolean checkValue(String sender, StringBuilder errorInfoBuilder) {
                // Fails with an error text when couponsViewModel or couponItem is null.
                // couponsViewModel is checked first, so with both null only its message is
                // appended.
                if (cacheBean.couponsViewModel == null) {
                    errorInfoBuilder.append("couponsViewModel can't be emptyOrNull");
                } else if (couponItem == null) {
                    errorInfoBuilder.append("selectCouponItemFinal can't be emptyOrNull");
                } else {
                    return true;
                }
                return false;
            }
        }, "sendCouponValidCheck");

        if (senderResultModel.isCanSender()) {
            // When no validation is needed, nothing is sent and the result is marked with
            // setUnSync(false).
            if (HotelOrderBusinessSender.isNeedCouponVaildCheck(cacheBean, couponItem)) {
                HotelTinyPriceViewModel mainPriceViewModel = cacheBean.listOfExpensesModel.displayMainOrderPrice;
                HotelTinyPriceViewModel subPriceViewModel = cacheBean.listOfExpensesModel.displaySubOrderPrice;
                // The total sent for validation is the RMB price: the main price if its currency
                // is RMB, replaced by the sub price if that one is RMB. For example, main in USD
                // and sub in RMB gives the sub price, both in RMB also gives the sub price, and
                // neither leaves the new empty PriceType.
                PriceType totalPrice = new PriceType();
                totalPrice = mainPriceViewModel.currency.equals("RMB") ? mainPriceViewModel.price : totalPrice;
                totalPrice = subPriceViewModel.currency.equals("RMB") ? subPriceViewModel.price : totalPrice;

                BusinessRequestEntity requestEntity = HotelOrderBusinessSender.getCouponRequestEntity(couponItem.couponCode, cacheBean.couponsViewModel, totalPrice);

                senderService(senderResultModel, new SenderCallBack() {
                    @Override
                    public boolean senderSuccess(SenderTask task, int TaskIndex) {
                        HotelCouponValidationResponse hotelCouponValidationResponse = (HotelCouponValidationResponse) task.getResponseEntityArr()[TaskIndex].getResponseBean();
                        // The validation answer is applied to cacheBean for this particular
                        // couponItem.
                        HotelOrderBusinessSender.setCouponInfoForVaildCheck(hotelCouponValidationResponse, cacheBean, couponItem);

                        return true;
                    }

                    @Override
                    public boolean senderFail(SenderTask task, int TaskIndex) {
                        return false;
                    }
                }, requestEntity);
            } else {
                senderResultModel.setUnSync(false);
            }
        }
        return senderResultModel;
    }

    public SenderResultModel sendGetHotelRoomInfoService(final int hotelId, final int roomID, final HotelRoomInfoViewModel roomInfo) {
        SenderResultModel senderResultModel = super.checkValueAndGetSenderResul(new Sender.CheckValueInterface() {

            @Override
            public boolean checkValue(String sender, StringBuilder errorInfoBuilder) {
                // A null roomInfo stops the send without adding any error text, since the success
                // callback writes into that object.
                return roomInfo != null;
            }
        }, "sendGetHotelRoomInfoService");

        if (senderResultModel.isCanSender()) {
            HotelRoomInfoRequest request = new HotelRoomInfoRequest();
            // Only the two ids go into the request.
            request.hotelId = hotelId;
            request.roomID = roomID;

            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            requestEntity.setRequestBean(request);

            senderService(senderResultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask task, int TaskIndex) {

                    HotelRoomInfoResponse roomInfoResponse = (HotelRoomInfoResponse) task.getResponseEntityArr()[TaskIndex].getResponseBean();
                    // A result code below 200 counts as failure even though the call returned: 199
                    // fails while 200 proceeds.
                    if (roomInfoResponse.result < 200) {
                        return false;
                    }

                    boolean result = true;
                    // A missing roomInfo still counts as success, with roomInfo left
                    // unchanged.
                    if (roomInfoResponse.roomInfo != null) {
                        roomInfo.roomBasicInfo.roomUrl = roomInfoResponse.roomInfo.roomUrl;
                        // The image list is replaced whole, not merged, and an absent list in the
                        // answer yields an empty list.
                        roomInfo.roomImageList = toRoomImageModels(roomInfoResponse.roomInfo.roomImageList);
                        // Basic info items are converted and handed to setRoomBasicInfo first; the
                        // facility list is written after that call, onto whatever roomBasicInfo
                        // holds at that point.
                        HotelRoomInfoViewModel.setRoomBasicInfo(toRoomBasicInfoModels(roomInfoResponse.roomInfo.roomBasicInfoList), roomInfo);
                        roomInfo.roomBasicInfo.facilityList = roomInfoResponse.roomInfo.hotelFacilityList;
                    }
                    return result;
                }

                @Override
                public boolean senderFail(SenderTask task, int TaskIndex) {
                    return false;
                }
            }, requestEntity);
        }

        return senderResultModel;
    }

    /** The room pictures of a room info answer, in the form HotelRoomInfoViewModel keeps them. */
    private static ArrayList<HotelRoomImageModel> toRoomImageModels(ArrayList<HotelRoomImage> roomImages) {
        // A null list gives an empty list and null entries are skipped, so the result never holds
        // null and keeps the answer's order.
        ArrayList<HotelRoomImageModel> models = new ArrayList<>();
        if (roomImages != null) {
            for (HotelRoomImage roomImage : roomImages) {
                if (roomImage != null) {
                    HotelRoomImageModel model = new HotelRoomImageModel();
                    model.smallImageUrl = roomImage.smallImageUrl;
                    model.imageUrl = roomImage.imageUrl;
                    model.picTitle = roomImage.picTitle;
                    model.picSource = roomImage.picSource;
                    models.add(model);
                }
            }
        }
        return models;
    }

    /** The room facts of a room info answer, in the form HotelRoomInfoViewModel.setRoomBasicInfo reads them. */
    private static ArrayList<HotelRoomBasicInfoModel> toRoomBasicInfoModels(ArrayList<HotelRoomBasicInfo> basicInfoList) {
        // Follows the same rules as the image conversion: a null list gives an empty list, null
        // entries are dropped, and the four item fields are copied one to one.
        ArrayList<HotelRoomBasicInfoModel> models = new ArrayList<>();
        if (basicInfoList != null) {
            for (HotelRoomBasicInfo basicInfo : basicInfoList) {
                if (basicInfo != null) {
                    HotelRoomBasicInfoModel model = new HotelRoomBasicInfoModel();
                    model.itemType = basicInfo.itemType;
                    model.itemTitle = basicInfo.itemTitle;
                    model.itemValue = basicInfo.itemValue;
                    model.additionalInfo = basicInfo.additionalInfo;
                    models.add(model);
                }
            }
        }
        return models;
    }
}
