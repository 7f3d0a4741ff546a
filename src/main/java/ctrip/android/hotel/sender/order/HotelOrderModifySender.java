/*
 * Builds the service requests behind the order modify and continue-booking page and copies each
 * answer into a shared HotelOrderModifyCacheBean that the page reads. Each public send method
 * first calls checkValueAndGetSenderResul with an IValueCheck. Only when the returned result
 * reports it can send does the method build a request bean, wrap it in a BusinessRequestEntity and
 * hand it to senderService, together with a listener whose onSuccess writes into the cache bean.
 * The booking-check sends share setBookingRequestByCacheBean to build the request and
 * pushDataToCacheBeanFromResponse to spread the answer over prices, guests, guarantees, coupons,
 * invoices and notices. The room list send feeds handleRoomInfo, which regroups rooms through the
 * bean's room filter root. The bean must already hold the selected room, the dates and the
 * original order info before these requests are built.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.contract.model.BasicMessageInformation;
import ctrip.android.hotel.contract.model.HotelInvoiceDeliveryModeInformation;
import ctrip.android.hotel.contract.model.HotelInvoiceType;
import ctrip.android.hotel.contract.model.HotelCustomeRemark;
import ctrip.android.hotel.contract.model.HotelDailyTinyPrice;
import ctrip.android.hotel.contract.model.HotelTinyPrice;
import android.net.Uri;

import ctrip.android.hotel.database.HotelDBUtils;
import ctrip.android.hotel.model.DomesticHtlRoomlListSearchV2Request;
import ctrip.android.hotel.model.DomesticHtlRoomlListSearchV2Response;
import ctrip.android.hotel.contract.HotelBookCheckRequest;
import ctrip.android.hotel.contract.HotelBookCheckResponse;
import ctrip.android.hotel.contract.HotelDetailSearchV2Request;
import ctrip.android.hotel.model.HotelDetailSearchV2Response;
import ctrip.android.hotel.contract.HotelOrderCreateRequest;
import ctrip.android.hotel.contract.HotelOrderCreateResponse;
import ctrip.android.hotel.contract.HotelOrderDetailSearchRequest;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.contract.model.HotelInsurancesInformationListItem;
import ctrip.android.hotel.model.model.HotelOrderInvoiceRefModel;
import ctrip.android.hotel.contract.model.HotelOriOrderInformation;
import ctrip.android.hotel.contract.model.HotelSearchSetting;
import ctrip.android.hotel.model.model.HotelVendorMemberInformationModel;
import ctrip.android.hotel.model.model.InvoiceInformationModel;
import ctrip.android.hotel.model.model.OutlandRoomInfoModel;
import ctrip.android.hotel.view.util.HotelCommonUtil;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicRoomViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelOptionCatetoryViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelOptionInfViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelCouponsSelectorViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelInsurancesInformationViewmModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelRoomGuranteeViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.enumclass.BasicCurrencyTypeEnum;
import ctrip.business.util.ListUtil;
import ctrip.business.citylist.CityModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

public class HotelOrderModifySender extends BaseHotelOrderSender {
    /**
     * Shared sender held for the whole process; getInstance creates it on the first call.
     */
    private static HotelOrderModifySender instance;

    /**
     * The first call creates the sender, and every later call returns that same object, so no
     * per-page state may be kept on it; all page state lives in the cache bean passed to each
     * method.
     */
    public static HotelOrderModifySender getInstance() {
        if (instance == null) {
            instance = new HotelOrderModifySender();
        }
        return instance;
    }

    /**
     * The order id comes from the "c1" query parameter of the uri and the operation type from
     * "c2". The IValueCheck turns checking off, so the order id is not tested before the detail
     * search request is built.
     */
    public SenderResultModel sendGetModifyOrderFromUrl(final HotelOrderModifyCacheBean modifyCacheBean, final Uri originalUri) {
        HashMap<String, String> valueMap = CtripURLUtil.getValueMap(originalUri);
        long orderId = StringUtil.toLong(valueMap.get("c1"));
        HotelOrderModifyCacheBean.OperationTypeEnum operationType = HotelOrderModifyCacheBean.OperationTypeEnum.ModifyOrder;

        String stringType = valueMap.get("c2");
        // "0" selects ModifyOrder and "1" selects ContinueBooking. Any other result of toInt keeps
        // the ModifyOrder default set just above.
        switch (StringUtil.toInt(stringType)) {
            case 0:
                operationType = HotelOrderModifyCacheBean.OperationTypeEnum.ModifyOrder;
                break;
            case 1:
                operationType = HotelOrderModifyCacheBean.OperationTypeEnum.ContinueBooking;
                break;
        }

        // The type is stored on the bean before sending because setBookingRequestByCacheBean,
        // sendRoomList and sendMakeHotelOrder later read it to choose their control bits and
        // original order fields.
        modifyCacheBean.operationType = operationType;

        SenderResultModel resultModel = checkValueAndGetSenderResul(new IValueCheck() {
            @Override
            public boolean shouldCheckValue() {
                return false;
            }
        }, "sendGetModifyOrderFromUrl");

        if (resultModel.isCanSender()) {
            HotelOrderDetailSearchRequest request = new HotelOrderDetailSearchRequest();
            request.orderId = orderId;
            request.flag = 0;

            BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
            entity.setRequestBean(request);

            senderService(resultModel, new BZJResponseDecoratorSender.IParseListener() {

                @Override
                public void onSuccess(BusinessResponseEntity requestEntity) {

                }

                @Override
                public void onWrong(BusinessResponseEntity responseEntity) {

                }

                @Override
                public void onError(int errorType) {

                }
            }, entity);
        }

        return resultModel;
    }

    /**
     * Same flow as sendGetModifyOrderFromUrl, but the values come from a bundle map under the keys
     * "orderId" and "operationType", and here checkValid rejects an order id of 0 or less. The
     * request is built only when the returned result reports it can send.
     */
    public SenderResultModel sendGetModifyOrderByUrl(final HotelOrderModifyCacheBean modifyCacheBean, final HashMap<String, String> fromBundle) {
        // Declared final because the anonymous IValueCheck below reads it in checkValid.
        final long orderId = StringUtil.toLong(fromBundle.get("orderId"));
        HotelOrderModifyCacheBean.OperationTypeEnum operationType = HotelOrderModifyCacheBean.OperationTypeEnum.ModifyOrder;

        String stringType = fromBundle.get("operationType");
        // "0" maps to ModifyOrder and "1" to ContinueBooking; any other value leaves the
        // ModifyOrder default.
        switch (StringUtil.toInt(stringType)) {
            case 0:
                operationType = HotelOrderModifyCacheBean.OperationTypeEnum.ModifyOrder;
                break;
            case 1:
                operationType = HotelOrderModifyCacheBean.OperationTypeEnum.ContinueBooking;
                break;
        }

        modifyCacheBean.operationType = operationType;

        SenderResultModel resultModel = checkValueAndGetSenderResul(new IValueCheck() {
            @Override
            public boolean shouldCheckValue() {
                return true;
            }

            @Override
            public boolean checkValid() {
                return orderId > 0;
            }
        }, "sendGetModifyOrderByUrl");

        if (resultModel.isCanSender()) {
            HotelOrderDetailSearchRequest request = new HotelOrderDetailSearchRequest();
            request.orderId = orderId;
            request.flag = 0;

            BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
            entity.setRequestBean(request);

            senderService(resultModel, new BZJResponseDecoratorSender.IParseListener() {

                @Override
                public void onSuccess(BusinessResponseEntity requestEntity) {

                }

                @Override
                public void onWrong(BusinessResponseEntity responseEntity) {

                }

                @Override
                public void onError(int errorType) {

                }
            }, entity);

        }

        return resultModel;
    }


    /**
     * Passes true for isForUserEndorsement. The room count then depends on how the chosen dates
     * and room compare with the original order, and the answer rebuilds the guest lists and picks
     * the guarantee that matches the original late arrival time.
     */
    public SenderResultModel sendRoomBookingCheck(HotelOrderModifyCacheBean orderCacheBean) {
        return sendRoomBookingCheck(orderCacheBean, true);
    }

    /**
     * Passes false. roomCount is then taken straight from roomQuantity, and the answer keeps the
     * page's current guarantee when the new list still offers the same arrival text.
     */
    public SenderResultModel sendRoomBookingCheckForChangeRoomCount(HotelOrderModifyCacheBean orderCacheBean) {
        return sendRoomBookingCheck(orderCacheBean, false);
    }

    /**
     * 核单后单独请求一次酒店详情
     */
    public SenderResultModel sendRoomBookingCheckForModifyOrder(final HotelOrderModifyCacheBean orderCacheBean)
    {
        // Sends two entities in one senderService call, a hotel detail search and a booking check.
        // The booking check part is built exactly as for sendRoomBookingCheckForChangeRoomCount.
        SenderResultModel resultModel = checkValueAndGetSenderResul(new IValueCheck() {
            @Override
            public boolean shouldCheckValue() {
                return true;
            }

            @Override
            public boolean checkValid() {
                return orderCacheBean != null;
            }
        }, "sendRoomBookingCheckForModifyOrder");

        if (resultModel.isCanSender()) {
            // false here makes roomCount equal roomQuantity, whatever the dates or room.
            HotelBookCheckRequest request = setBookingRequestByCacheBean(orderCacheBean, false);

            BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
            entity.setRequestBean(request);

            /** 核单后单独请求一次酒店详情 */
            HotelDetailSearchV2Request detailRequest = new HotelDetailSearchV2Request();
            detailRequest.hotelID = orderCacheBean.hotelID;
            detailRequest.isNeedRoomInfo = false;
            detailRequest.roomQuantity = 1;
            // 2 for overseas hotels and 1 for every other data type.
            detailRequest.hotelDataType = (orderCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel ? 2 : 1);
            detailRequest.hotelSourceType = 0;
            // Starts at 1 for wise hotels and 0 otherwise, and the Sale category below overrides
            // either value. For example, a wise hotel in the Sale category ends with 4.
            detailRequest.hotelPriceType = (orderCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.WiseHotel ? 1 : 0);
            if ((orderCacheBean.hotelCategoryType == HotelDefine.HotelCategoryType.Sale)) {
                detailRequest.hotelPriceType = 4;
            }
            // The filter carries only the stay dates; city and district are sent as 0.
            HotelSearchSetting filterModel = new HotelSearchSetting();
            filterModel.checkInDate = orderCacheBean.checkInDate;
            filterModel.checkOutDate = orderCacheBean.checkOutDate;
            filterModel.cityID = 0;
            filterModel.districtID = 0;
            detailRequest.htlBasicFilterParams = filterModel;
            detailRequest.payTypeBitMap = 0;
            detailRequest.controlBitMap = 0;

            /** 单独请求一次酒店详情 */
            BusinessRequestEntity detailRequestEntity = BusinessRequestEntity.getInstance();
            detailRequestEntity.setRequestBean(detailRequest);

            // The detail entity is listed first and the booking check second. onSuccess is called
            // per answer and tells them apart by the type of the response bean, not by position.
            List<BusinessRequestEntity> entityList = new ArrayList<>();
            entityList.add(detailRequestEntity);
            entityList.add(entity);
            senderService(resultModel, new BZJResponseDecoratorSender.IParseListener() {
                @Override
                public void onSuccess(BusinessResponseEntity requestEntity) {
                    //拿到detail就处理
                    if (requestEntity.getResponseBean() instanceof  HotelDetailSearchV2Response)
                    {
                        // The detail answer is only stored. The early return keeps it from
                        // reaching the booking-check branch.
                        orderCacheBean.mHotelDetailSearchV2Response = (HotelDetailSearchV2Response)requestEntity.getResponseBean();
                        return;
                    }

                    if (requestEntity.getResponseBean() instanceof HotelBookCheckResponse) {
                        HotelBookCheckResponse response = (HotelBookCheckResponse) requestEntity.getResponseBean();
                        if (response != null) {
                            // responseModel is set for every non-null booking answer, even when
                            // canPush is false, so the page can still read its result and
                            // resultMessage.
                            orderCacheBean.responseModel = response;
                            // Data is pushed when result is 1, or when result is 103 and
                            // maxQuantityPerOrder is above 0. For example, result 103 with
                            // maxQuantityPerOrder 0 is stored but not pushed, and the bean keeps
                            // its previous prices.
                            boolean canPush = response.result == 1 ||
                                    (response.result == 103 && response.maxQuantityPerOrder > 0);
                            if (canPush) {
                                //再查看一次酒店详情后 马上推数据到缓存Bean中
                                pushDataToCacheBeanFromResponse(orderCacheBean, response, false);
                            }
                        }

                    }
                }

                @Override
                public void onWrong(BusinessResponseEntity responseEntity) {

                }

                @Override
                public void onError(int errorType) {

                }
            }, entityList.get(0), entityList.get(1));
        }

        return resultModel;
    }

    /**
     * Shared body of the two public booking-check overloads. isForUserEndorsement goes both into
     * the request builder and into pushDataToCacheBeanFromResponse, so both steps follow the same
     * mode.
     */
    private SenderResultModel sendRoomBookingCheck(final HotelOrderModifyCacheBean orderCacheBean, final boolean isForUserEndorsement)
    {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new IValueCheck() {
            @Override
            public boolean shouldCheckValue() {
                return true;
            }

            @Override
            public boolean checkValid() {
                return orderCacheBean != null;
            }
        }, "sendRoomBookingCheck");

        if (resultModel.isCanSender()) {
            HotelBookCheckRequest request = setBookingRequestByCacheBean(orderCacheBean, isForUserEndorsement);

            BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
            entity.setRequestBean(request);

            senderService(resultModel, new BZJResponseDecoratorSender.IParseListener() {
                @Override
                public void onSuccess(BusinessResponseEntity requestEntity) {

                    if (requestEntity.getResponseBean() instanceof HotelBookCheckResponse) {
                        HotelBookCheckResponse response = (HotelBookCheckResponse) requestEntity.getResponseBean();
                        if (response != null) {
                            orderCacheBean.responseModel = response;

                            // Same push rule as in the modify-order variant: result 1, or result
                            // 103 with a positive maxQuantityPerOrder.
                            boolean canPush = response.result == 1 ||
                                    (response.result == 103 && response.maxQuantityPerOrder > 0);
                            if (canPush) {

                                pushDataToCacheBeanFromResponse(orderCacheBean, response, isForUserEndorsement);
                            }
                        }

                    }
                }

                @Override
                public void onWrong(BusinessResponseEntity responseEntity) {

                }

                @Override
                public void onError(int errorType) {

                }
            }, entity);

        }

        return resultModel;

    }

    /**
     * Copies the selected room's identifiers and the dates into a new booking check request. It
     * dereferences selectRoomModel, its roomBasicInfo and invoiceModel, and originalOrderInfo when
     * in endorsement mode or for ModifyOrder and DelayedArrive, so all of these must be set on the
     * bean first.
     */
    private HotelBookCheckRequest setBookingRequestByCacheBean(final HotelOrderModifyCacheBean orderCacheBean,final boolean isForUserEndorsement)
    {
        HotelBookCheckRequest request = new HotelBookCheckRequest();
        request.hotelID = orderCacheBean.hotelID;
        request.roomID = orderCacheBean.selectRoomModel.roomBasicInfo.roomID;
        request.checkAVID = orderCacheBean.selectRoomModel.roomBasicInfo.checkAvID;
        request.ratePlanID = orderCacheBean.selectRoomModel.roomBasicInfo.ratePlanID;
        request.payEType = orderCacheBean.selectRoomModel.roomBasicInfo.payEType;
        request.subPayType = orderCacheBean.selectRoomModel.roomBasicInfo.subPayType;
        request.traceRemark = orderCacheBean.selectRoomModel.traceRemark;
        request.shadowID = orderCacheBean.selectRoomModel.roomBasicInfo.shadowID;
        request.supplierCtx = orderCacheBean.selectRoomModel.roomBasicInfo.supplierCtx;

        request.checkInDate = orderCacheBean.checkInDate;
        request.checkOutDate = orderCacheBean.checkOutDate;
        // In endorsement mode the first branch needs check-in not earlier than the original,
        // check-out not later than the original, and the same room. For a normal hotel both
        // branches send the larger of minBookingRoom and roomQuantity: minBookingRoom 2 with
        // roomQuantity 1 gives 2. Other hotel types send roomQuantity in the first branch and 1 in
        // the second.
        if (isForUserEndorsement) {
            if (DateUtil.compareDateStringByLevel(orderCacheBean.checkInDate, orderCacheBean.originalOrderInfo.checkInDate, 2) >= 0 &&
                    DateUtil.compareDateStringByLevel(orderCacheBean.checkOutDate, orderCacheBean.originalOrderInfo.checkOutDate, 2) <= 0 &&
                    orderCacheBean.selectRoomModel.isSameRoomInfo(orderCacheBean.originalOrderInfo.originalRoomModel)) {
                if (orderCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.NormalHotel) {
                    request.roomCount = orderCacheBean.selectRoomModel.minBookingRoom < orderCacheBean.roomQuantity ? orderCacheBean.roomQuantity : orderCacheBean.selectRoomModel.minBookingRoom;
                } else {
                    request.roomCount = orderCacheBean.roomQuantity;
                }
            } else {
                request.roomCount = 1;
                if (orderCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.NormalHotel) {
                    request.roomCount = orderCacheBean.selectRoomModel.minBookingRoom < orderCacheBean.roomQuantity ? orderCacheBean.roomQuantity : orderCacheBean.selectRoomModel.minBookingRoom;
                }
            }
        } else {
            request.roomCount = orderCacheBean.roomQuantity;
        }

        // Coupon refund is asked for only when the user is logged in as a member.
        request.isCouponRefund = ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin;

        // Only ModifyOrder and DelayedArrive send the original order id and its pay and guarantee
        // info. The original payType is sent as 0 for PP and 1 for any other pay type.
        if (orderCacheBean.operationType == HotelOrderModifyCacheBean.OperationTypeEnum.ModifyOrder ||
                orderCacheBean.operationType == HotelOrderModifyCacheBean.OperationTypeEnum.DelayedArrive ) {
            request.originalOrderID = orderCacheBean.originalOrderInfo.originalOrderID;

            HotelOriOrderInformation orderInformationModel = new HotelOriOrderInformation();
            orderInformationModel.payType = (orderCacheBean.originalOrderInfo.payEType == HotelPayTypeEnum.PP ? 0 : 1);
            orderInformationModel.subPayType = orderCacheBean.originalOrderInfo.subPayType;
            orderInformationModel.guaranteeInfo = orderCacheBean.originalOrderInfo.guaranteeInfo;

            request.originalOrderInfo = orderInformationModel;

            if (orderCacheBean.operationType == HotelOrderModifyCacheBean.OperationTypeEnum.ModifyOrder) {
                // ModifyOrder sets bit 4 (value 16) and DelayedArrive bit 5 (value 32). With bit 0
                // for wise hotels and bit 6 for Sale below, a modify order for a wise hotel in the
                // Sale category sends 16 + 1 + 64 = 81.
                request.controlBitMap |= 0x01 << 4;
            }else if ( orderCacheBean.operationType == HotelOrderModifyCacheBean.OperationTypeEnum.DelayedArrive){
                request.controlBitMap |= 0x01 << 5;
            }
        }
        if (orderCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.WiseHotel) {
            request.controlBitMap |= 0x01 << 0;
        }
        // The invoice delivery fields come from the bean's invoiceModel, which must be non-null at
        // this point.
        request.invoice.deliveryTypeName = orderCacheBean.invoiceModel.deliveryTypeName;
        request.invoice.deliveryFee = orderCacheBean.invoiceModel.deliveryFee;
        request.invoice.postType = orderCacheBean.invoiceModel.postType;
        request.invoice.postPayType = orderCacheBean.invoiceModel.postPayType;
        request.invoice.referenceOrderID = orderCacheBean.invoiceModel.referenceOrderID;

        request.hotelUserInfo = HotelOrderBusinessSender.getHotelUserInfoModel();
        // Member info is first looked up by the selected room's vendor code. If that lookup yields
        // no member number, the vendor code and the member number and level saved from the order
        // detail are sent instead.
        request.vendorMemberInfo = HotelOrderBusinessSender.toVendorMemberInformation(HotelUtil.getVendorMemberInfoByVendorCode(orderCacheBean.selectRoomModel.vendorCode));
        if (StringUtil.emptyOrNull(request.vendorMemberInfo.vendorMemberNo)) {
            request.vendorMemberInfo.vendorCode = orderCacheBean.selectRoomModel.vendorCode;
            request.vendorMemberInfo.vendorMemberNo = orderCacheBean.vendorMemberNoFromOrderDetail;
            request.vendorMemberInfo.vendorMemberLevel = orderCacheBean.vendorMemberLevelFromOrderDetail;
        }

        if (orderCacheBean.hotelCategoryType == HotelDefine.HotelCategoryType.Sale) {
            request.controlBitMap |= 0x01 << 6;
        }

        request.isHourRoom = orderCacheBean.selectRoomModel.isHourRoom;
        return request;
    }

    /**
     * Filters orgRoomInfoList through roomFilterRoot and splits the result into roomInfoList,
     * vendorRoomInfoList and recommendRoomList. The display style is chosen only on the first call
     * for a bean, guarded by hasSetRoomStyle, so a later filter change that shrinks the list does
     * not switch styles.
     */
    public void handleRoomInfo(HotelOrderModifyCacheBean orderCacheBean) {
        HotelRoomInfoViewModel.divideIntoGroup(HotelRoomInfoViewModel.getRoomFilterDataFromOriginalList(orderCacheBean.orgRoomInfoList, orderCacheBean.roomFilterRoot), orderCacheBean.roomInfoList, orderCacheBean.vendorRoomInfoList, orderCacheBean.recommendRoomList);

        if (!orderCacheBean.hasSetRoomStyle) {
            orderCacheBean.hasSetRoomStyle = true;
            // A non-positive count from roomDisplayCountList falls back to the stored
            // special-offer remark with that id, parsed as an int with 7 as the default. For
            // example, with the fallback at 7, a normal hotel with 10 rooms gets GroupStyle and
            // one with 7 rooms gets TileStyle.
            orderCacheBean.roomDefaultShowCountForTile = HotelCommonUtil.getRoomDisplayCount(orderCacheBean.roomDisplayCountList, false);
            if (orderCacheBean.roomDefaultShowCountForTile <= 0) {
                String dbValue = HotelDBUtils.getSpecialOfferRemark(150021);
                orderCacheBean.roomDefaultShowCountForTile = StringUtil.toInt(dbValue, 7);
            }
            // Wise hotels always use the tile style, whatever their room count.
            if (orderCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.WiseHotel) {
                orderCacheBean.roomShowStyle = HotelDefine.HotelRoomShowStyle.TileStyle;
            } else {
                orderCacheBean.roomShowStyle = (orderCacheBean.roomInfoList.size() > orderCacheBean.roomDefaultShowCountForTile) ? HotelDefine.HotelRoomShowStyle.GroupStyle : HotelDefine.HotelRoomShowStyle.TileStyle;
            }
        }

        // groupStyleRoomList is not filled here: its HotelBasicRoomViewModel is built from the
        // detail page's base room data, which this room list response does not carry.

    }

    /**
     * When the changed filters can be applied to rooms already loaded, the rooms are regrouped
     * locally and the result's unsync flag is cleared. Otherwise a new room list request replaces
     * the result model returned here. Filter history is discarded in both branches.
     */
    public SenderResultModel sendGetHotelRoomListWhenFilterChange(HotelOrderModifyCacheBean orderCacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new IValueCheck() {
            @Override
            public boolean shouldCheckValue() {
                return false;
            }
        }, "sendGetHotelRoomListWhenFilterChange");

        if (!orderCacheBean.roomFilterRoot.shouldResendRequestToService()) {
            orderCacheBean.roomFilterRoot.discardHistory();
            handleRoomInfo(orderCacheBean);
            resultModel.setUnSync(false);
        }else {
            orderCacheBean.roomFilterRoot.discardHistory();
            resultModel = sendRoomList(orderCacheBean);
        }

        return resultModel;
    }

    /**
     * Requests the room list for one room over the bean's dates. It reads selectRoomModel for the
     * original room fields, so a room must already be selected.
     */
    public SenderResultModel sendRoomList(final HotelOrderModifyCacheBean orderCacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new IValueCheck() {
            @Override
            public boolean shouldCheckValue() {
                return true;
            }

            @Override
            public boolean checkValid() {
                return orderCacheBean != null;
            }
        }, "sendRoomList");

        if (resultModel.isCanSender()) {
            DomesticHtlRoomlListSearchV2Request request = new DomesticHtlRoomlListSearchV2Request();
            request.hotelId = orderCacheBean.hotelID;
            request.quantity = 1;
            request.checkInDate = orderCacheBean.checkInDate;
            request.checkOutDate = orderCacheBean.checkOutDate;
            request.sortFlag = orderCacheBean.sortFlag;
            // controlBitMap gets bit 0 (1) for wise hotels, bit 1 (2) for overseas hotels and bit
            // 5 (32) for the Sale category, so a wise hotel in Sale sends 33.
            if (orderCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.WiseHotel) {
                request.controlBitMap |= 0x01 << 0;
            }
            if (orderCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel) {
                request.controlBitMap |= 0x01 << 1;
            }
            // flag gets bit 11 (2048) plus the original order id for ModifyOrder, and bit 4 (16)
            // for ContinueBooking. Any other operation type, such as DelayedArrive, sets neither.
            if (orderCacheBean.operationType == HotelOrderModifyCacheBean.OperationTypeEnum.ModifyOrder) {
                request.flag |= 0x01 << 11;
                request.originalOrderID = orderCacheBean.originalOrderInfo.originalOrderID;
            } else if (orderCacheBean.operationType == HotelOrderModifyCacheBean.OperationTypeEnum.ContinueBooking) {
                request.flag |= 0x01 << 4;
            }
            request.isAnonymous = HotelOrderBusinessSender.isAnonymous();
            // Member info is looked up by vendorCodeForRoomList, not by the selected room's vendor
            // code.
            request.vendorMemberInfoModel = HotelUtil.getVendorMemberInfoByVendorCode(orderCacheBean.vendorCodeForRoomList);
            request.clientEnvironmentInfo = HotelOrderBusinessSender.getClientDetailInfo();
            // This room list request has no filter list to bind the room filters to; handleRoomInfo
            // applies them to the returned rooms.
            request.originalRoomID = orderCacheBean.selectRoomModel.roomBasicInfo.roomID;
            // 0 when the selected room is PP and 1 for any other pay type.
            request.originalPayType = (orderCacheBean.selectRoomModel.roomBasicInfo.payEType == HotelPayTypeEnum.PP ? 0 : 1);
            request.checkAvID = orderCacheBean.selectRoomModel.roomBasicInfo.checkAvID;
            request.ratePlanID = orderCacheBean.selectRoomModel.roomBasicInfo.ratePlanID;
            request.shadowID = orderCacheBean.selectRoomModel.roomBasicInfo.shadowID;
            if (orderCacheBean.hotelCategoryType == HotelDefine.HotelCategoryType.Sale) {
                request.controlBitMap |= 0x01 << 5;
            }
            BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
            entity.setRequestBean(request);

            senderService(resultModel, new BZJResponseDecoratorSender.IParseListener() {
                @Override
                public void onSuccess(BusinessResponseEntity requestEntity) {

                    if(requestEntity.getResponseBean() instanceof DomesticHtlRoomlListSearchV2Response)
                    {
                        DomesticHtlRoomlListSearchV2Response response = (DomesticHtlRoomlListSearchV2Response)requestEntity.getResponseBean();
                        if(response != null)
                        {
                            // The room filter is opened with the answer's self-defined filters
                            // before the rooms are matched against it.
                            HotelRoomFilterRoot roomFilterRoot = orderCacheBean.roomFilterRoot;
                            // The filter root is reset and reloaded from this answer before
                            // handleRoomInfo runs. Its hotel type is 2 for overseas and 1
                            // otherwise, and it is opened with null and then with the answer's
                            // self-defined filters, because handleRoomInfo filters the new rooms
                            // against it.
                            roomFilterRoot.setHotelType(orderCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel ? 2 : 1);
                            roomFilterRoot.open(null);
                            roomFilterRoot.openSelfDefineFilterList(response.roomSelfdefFilterList);
                            // The room list is rebuilt from the response before the rooms are
                            // regrouped.
                            orderCacheBean.orgRoomInfoList = HotelRoomInfoViewModel.transResponseModelToViewModelList(response);

                            // orgRoomInfoList has been replaced just above, so the regrouping
                            // works on the new answer's rooms.
                            handleRoomInfo(orderCacheBean);
                        }

                    }
                }

                @Override
                public void onWrong(BusinessResponseEntity responseEntity) {

                }

                @Override
                public void onError(int errorType) {

                }
            }, entity);
        }

        return resultModel;
    }

    public SenderResultModel sendMakeHotelOrder(final HotelOrderModifyCacheBean orderCacheBean){
        SenderResultModel resultModel = checkValueAndGetSenderResul(new IValueCheck() {
            @Override
            public boolean shouldCheckValue() {
                return true;
            }

            @Override
            public boolean checkValid() {
                return orderCacheBean != null;
            }
        }, "sendMakeHotelOrder");

        if (resultModel.isCanSender()) {
            // For overseas hotels the arrival time and hour span come from the bean, where
            // pushDataToCacheBeanFromResponse stored them from the last booking check. For other
            // hotels they are derived from the selected guarantee.
            OutlandRoomInfoModel roomInfo = HotelOrderSenderProtcol.buildOutlandRoomInfoModel(orderCacheBean);
            if (orderCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel) {
                roomInfo.earlyArrivalTime = orderCacheBean.lastArrivalTime;
                roomInfo.hourSpan = orderCacheBean.hourSpan;
            } else {
                HotelOrderBusinessSender.setLastArriveTimeAndHourSpan(roomInfo, orderCacheBean.listOfExpensesModel.selectGuranteeInformation);
            }

            List<PersonModel> passengerList = new ArrayList<PersonModel>();
            // Guests are stored per room under the keys "1" to roomQuantity, and rooms with a
            // missing or empty list are skipped. For example, with roomQuantity 2, room "1"
            // holding A and B and room "2" absent, passengers becomes 2.
            for (int customerIndex = 1; customerIndex <= orderCacheBean.roomQuantity; customerIndex++) {
                List<PersonModel> passengers = orderCacheBean.selectPassenges.get(String.valueOf(customerIndex));
                if (passengers != null && passengers.size() > 0) {
                    passengerList.addAll(passengers);
                }
            }

            roomInfo.passengers = passengerList.size();
            // Joins each guest's nameFinal with commas and then drops the trailing comma, so A and
            // B give "A,B" and no guests give an empty string.
            StringBuilder nameBuilder = new StringBuilder();
            for (PersonModel personModel : passengerList) {
                nameBuilder.append(personModel.nameFinal + ",");
            }
            if (nameBuilder.length() > 0) {
                nameBuilder.deleteCharAt(nameBuilder.length() - 1);
            }
            roomInfo.passengerList = nameBuilder.toString();

            HotelOrderCreateRequest request = HotelOrderSenderProtcol.buildBaseHotelOrderCreateRequest(orderCacheBean, roomInfo, true);

            // Same member fallback as the booking check: without a looked-up member number, the
            // vendor code and the member number and level saved from the order detail are used.
            if (StringUtil.emptyOrNull(request.vendorMemberInfoModel.vendorMemberNo)) {
                request.vendorMemberInfoModel.vendorCode = orderCacheBean.selectRoomModel.vendorCode;
                request.vendorMemberInfoModel.vendorMemberNo = orderCacheBean.vendorMemberNoFromOrderDetail;
                request.vendorMemberInfoModel.vendorMemberLevel = orderCacheBean.vendorMemberLevelFromOrderDetail;
            }

            /**被修改时控制位填写 */
            if (orderCacheBean.operationType == HotelOrderModifyCacheBean.OperationTypeEnum.ModifyOrder) {
                // ModifyOrder sets bit 4 (16) and DelayedArrive bit 8 (256), unlike the booking
                // check, which uses bit 5 for DelayedArrive. Both send the original order id
                // parsed to a long; ContinueBooking sends neither.
                request.controlBitMap |= 0x01 << 4;
                request.oriOrderID = StringUtil.toLong(orderCacheBean.originalOrderInfo.originalOrderID);
            }else if (orderCacheBean.operationType == HotelOrderModifyCacheBean.OperationTypeEnum.DelayedArrive) {
                request.controlBitMap |= 0x01 << 8;
                request.oriOrderID = StringUtil.toLong(orderCacheBean.originalOrderInfo.originalOrderID);
            }

            BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
            entity.setRequestBean(request);

            senderService(resultModel, new BZJResponseDecoratorSender.IParseListener() {
                @Override
                public void onSuccess(BusinessResponseEntity requestEntity) {

                    if (requestEntity.getResponseBean() instanceof HotelOrderCreateResponse) {
                        HotelOrderCreateResponse response = (HotelOrderCreateResponse) requestEntity.getResponseBean();
                        if (response != null) {
                            // The order answer is applied to the bean by the shared order protocol
                            // helper.
                            HotelOrderSenderProtcol.handleBaseHotelOrderResponse(response, orderCacheBean);
                        }
                    }
                }

                @Override
                public void onWrong(BusinessResponseEntity responseEntity) {

                }

                @Override
                public void onError(int errorType) {

                }
            }, entity);
        }

        return resultModel;
    }

    /**
     * 将核单回包数据推到缓存Bean中
     */
    final void pushDataToCacheBeanFromResponse(HotelOrderModifyCacheBean orderCacheBean,HotelBookCheckResponse response,boolean isForUserEndorsement)
    {
        // The room counts as different when either the last or the current selected room is null,
        // or when the two differ. The first push after opening is therefore always treated as a
        // new room, and lastSelectRoomModel is updated near the end for the next push.
        boolean isDifferentRoom = (!(orderCacheBean.lastSelectRoomModel != null && orderCacheBean.selectRoomModel != null)) || (!orderCacheBean.selectRoomModel.isSameRoomInfo(orderCacheBean.lastSelectRoomModel));
        // Bit 1 (value 2) of status marks a special region. Unless the hotel is a wise hotel, bit
        // 0 (value 1) switches the type between overseas and normal, so status 3 gives a
        // special-region overseas hotel.
        orderCacheBean.isSpecialRegion = (response.status & (0x1 << 1)) == (0x1 << 1);
        if (orderCacheBean.hotelDataType != HotelOrderDetailCacheBean.HotelDataType.WiseHotel) {
            if ((response.status & (0x1 << 0)) == (0x1 << 0)) {
                orderCacheBean.hotelDataType = HotelOrderDetailCacheBean.HotelDataType.OverseasHotel;
            } else {
                orderCacheBean.hotelDataType = HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
            }
        }
        orderCacheBean.payEType = response.payEType;
        orderCacheBean.subPayType = response.subPayType;
        // Two prices are shown only when not every room price is in RMB, the hotel is in a special
        // region or overseas, and payment is FG or PP with subPayType 2. Every other case leaves
        // the false set here.
        orderCacheBean.isNeedShowTwoPrice = false;
        if (HotelOrderBusinessSender.isAllRMBCurrency(response.roomPriceList)) {
            orderCacheBean.isNeedShowTwoPrice = false;
        } else if ((orderCacheBean.isSpecialRegion || orderCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel) && (response.payEType == HotelPayTypeEnum.FG || (response.payEType == HotelPayTypeEnum.PP && response.subPayType == 2))) {
            orderCacheBean.isNeedShowTwoPrice = true;
        }
        orderCacheBean.maxGuestCounts = response.maxGuestCounts;
        // A non-positive guest limit from the answer is raised to 1, so each room can hold at
        // least one guest.
        if (orderCacheBean.maxGuestCounts <= 0) {
            orderCacheBean.maxGuestCounts = 1;
        }
        if (isForUserEndorsement) {
            orderCacheBean.orignalPassengesList.clear();
            // Endorsement mode rebuilds both the selected and the original per-room guest maps
            // from a clone of passengesNameList, split by roomQuantity and maxGuestCounts.
            orderCacheBean.selectPassenges = HotelOrderBusinessSender.getPassengers(ListUtil.cloneList(orderCacheBean.passengesNameList), orderCacheBean.roomQuantity, orderCacheBean.maxGuestCounts);
            orderCacheBean.orignalPassengesList = HotelOrderBusinessSender.getPassengers(ListUtil.cloneList(orderCacheBean.passengesNameList), orderCacheBean.roomQuantity, orderCacheBean.maxGuestCounts);
        }
        // the page's guests of each room (mCheckInPassengersMap) start as the order's
        if (orderCacheBean.mCheckInPassengersMap.isEmpty()) {
            // Filled only while the map is empty, so guests edited on the page survive later
            // pushes. The string room keys are converted to Integer.
            for (Map.Entry<String, ArrayList<PersonModel>> room : HotelOrderBusinessSender.getPassengers(ListUtil.cloneList(orderCacheBean.passengesNameList), orderCacheBean.roomQuantity, orderCacheBean.maxGuestCounts).entrySet()) {
                orderCacheBean.mCheckInPassengersMap.put(Integer.valueOf(room.getKey()), room.getValue());
            }
        }
        orderCacheBean.minQuantityPerOrder = response.minQuantityPerOrder;
        orderCacheBean.maxQuantityPerOrder = response.maxQuantityPerOrder;
        orderCacheBean.roomPriceList = response.roomPriceList;
        // getPriceList results are read by position, index 0 for the main total and 1 for the sub
        // total, so at least two entries are expected.
        ArrayList<HotelTinyPrice> priceList = HotelOrderBusinessSender.getPriceList(response.roomPriceList, orderCacheBean.isNeedShowTwoPrice);
        orderCacheBean.listOfExpensesModel.mainTotalPrice = HotelTinyPriceViewModel.changeModel(priceList.get(0));
        orderCacheBean.listOfExpensesModel.subTotalPrice = HotelTinyPriceViewModel.changeModel(priceList.get(1));
        // In endorsement mode the order detail's option list is passed to the option builder;
        // otherwise null is passed.
        if (response.addOptionList.size() > 0) {
            orderCacheBean.hasOptionInfList = true;
            if (isForUserEndorsement) {
                orderCacheBean.hotelOptionInfList = HotelOptionCatetoryViewModel.getOptionCatetoryListByBusinessList(response.addOptionList, orderCacheBean.isNeedShowTwoPrice, orderCacheBean.hotelOptionInfListFromOrderDetail);
            } else {
                orderCacheBean.hotelOptionInfList = HotelOptionCatetoryViewModel.getOptionCatetoryListByBusinessList(response.addOptionList, orderCacheBean.isNeedShowTwoPrice, null);
            }
        } else {
            orderCacheBean.hasOptionInfList = false;
        }
        ArrayList<HotelTinyPriceViewModel> hotelOptionPriceList = HotelOptionInfViewModel.selectHotelOption(orderCacheBean.hotelOptionInfList);
        // Option amounts are copied only when at least two entries come back, the first into the
        // main amount and the second into the CNY amount. Otherwise the previous amounts stay.
        if (hotelOptionPriceList != null && hotelOptionPriceList.size() > 1) {
            HotelTinyPriceViewModel mainHotelOptionAmount = hotelOptionPriceList.get(0);
            HotelTinyPriceViewModel subHotelOptionAmount = hotelOptionPriceList.get(1);
            orderCacheBean.listOfExpensesModel.hotelOptionAmount.price.priceValue = mainHotelOptionAmount.price.priceValue;
            orderCacheBean.listOfExpensesModel.hotelOptionAmount.currency = mainHotelOptionAmount.currency;
            orderCacheBean.listOfExpensesModel.hotelOptionAmount.exchange = mainHotelOptionAmount.exchange;
            orderCacheBean.listOfExpensesModel.hotelOptionCNYAmount.price.priceValue = subHotelOptionAmount.price.priceValue;
            orderCacheBean.listOfExpensesModel.hotelOptionCNYAmount.currency = subHotelOptionAmount.currency;
            orderCacheBean.listOfExpensesModel.hotelOptionCNYAmount.exchange = subHotelOptionAmount.exchange;
        }

        orderCacheBean.listOfExpensesModel.dailyPriceList = HotelOrderBusinessSender.getDailyPriceInfo(response.roomDailyPriceList, orderCacheBean.isNeedShowTwoPrice);
        // The coupon model is created or cleaned before handleCouponsInfo fills it, and it must be
        // non-null because noCouponRemark is reset further down.
        if (orderCacheBean.couponsViewModel == null) {
            orderCacheBean.couponsViewModel = new HotelCouponsSelectorViewModel();
        } else {
            orderCacheBean.couponsViewModel.clean();
        }

        orderCacheBean.showCouponWidget = HotelCouponsSelectorViewModel.handleCouponsInfo(orderCacheBean.couponsViewModel, response, true);
        orderCacheBean.listOfExpensesModel.selectCouponItem = orderCacheBean.couponsViewModel.selectCouponItem;
        // The total fee list feeds the displayed tax amounts, again read by index 0 and 1.
        ArrayList<HotelTinyPrice> priceListNew = HotelOrderBusinessSender.getPriceList(response.totalFeeList, orderCacheBean.isNeedShowTwoPrice);
        orderCacheBean.listOfExpensesModel.displayTaxAmount = HotelTinyPriceViewModel.changeModel(priceListNew.get(0));
        orderCacheBean.listOfExpensesModel.displayTaxCNYAmount = HotelTinyPriceViewModel.changeModel(priceListNew.get(1));
        orderCacheBean.lastArrivalTime = response.lastArrivalTime;
        orderCacheBean.hourSpan = response.hourSpan;

        orderCacheBean.roomGuranteeList = HotelRoomGuranteeViewModel.transResponseModelToViewModelListresponse(HotelOrderSenderProtcol.toRoomGuranteeInformationModels(response.roomGuranteeList), orderCacheBean.isNeedShowTwoPrice);
        HotelRoomGuranteeViewModel defauarnteeViewModel;
        // Endorsement mode selects the guarantee whose latestArrivalTime equals the original
        // order's lateArrTime and falls back to the first entry. An empty or null list leaves the
        // current selection untouched.
        if (isForUserEndorsement) {
            boolean isExist = false;
            if (orderCacheBean.roomGuranteeList != null && orderCacheBean.roomGuranteeList.size() > 0) {
                for (HotelRoomGuranteeViewModel viewModel : orderCacheBean.roomGuranteeList)
                {
                    if (viewModel == null) {
                        continue;
                    }
                    if (StringUtil.emptyOrNull(viewModel.latestArrivalTime)) {
                        continue;
                    }
                    if (viewModel.latestArrivalTime.equals(orderCacheBean.originalOrderInfo.lateArrTime)) {
                        isExist = true;
                        defauarnteeViewModel = viewModel;
                        orderCacheBean.listOfExpensesModel.selectGuranteeInformation = defauarnteeViewModel;
                        break;
                    }
                }
            }
            if (!isExist && orderCacheBean.roomGuranteeList != null && orderCacheBean.roomGuranteeList.size() > 0) {
                orderCacheBean.listOfExpensesModel.selectGuranteeInformation = orderCacheBean.roomGuranteeList.get(0);
            }
        } else {
            // Outside endorsement mode the current selection is swapped for the new list's entry
            // with the same arrivalTimeAbbrText. If the current text is empty, the loop stops at
            // once and the first entry is chosen.
            boolean isExistNew = false;
            if (orderCacheBean.listOfExpensesModel.selectGuranteeInformation != null && orderCacheBean.roomGuranteeList != null && orderCacheBean.roomGuranteeList.size() > 0) {
                for (HotelRoomGuranteeViewModel guaranteeViewModel : orderCacheBean.roomGuranteeList) {
                    if (guaranteeViewModel == null) {
                        continue;
                    }
                    if (StringUtil.emptyOrNull(orderCacheBean.listOfExpensesModel.selectGuranteeInformation.arrivalTimeAbbrText)) {
                        break;
                    }
                    if (orderCacheBean.listOfExpensesModel.selectGuranteeInformation.arrivalTimeAbbrText.equals(guaranteeViewModel.arrivalTimeAbbrText)) {
                        isExistNew = true;
                        defauarnteeViewModel = guaranteeViewModel;
                        orderCacheBean.listOfExpensesModel.selectGuranteeInformation = defauarnteeViewModel;
                        break;
                    }
                }
            }
            if (!isExistNew && orderCacheBean.roomGuranteeList != null && orderCacheBean.roomGuranteeList.size() > 0) {
                orderCacheBean.listOfExpensesModel.selectGuranteeInformation = orderCacheBean.roomGuranteeList.get(0);
            }
        }
        orderCacheBean.promotionList = HotelOrderSenderProtcol.toPromotionItemModels(response.promotionList);
        orderCacheBean.couponAmount = response.couponAmount;
        // The coupon reuse check runs after computeTicketAndCoupon: coupons are preset to used
        // only in endorsement mode, when isCanUseCoupon is true and the original order used a
        // coupon.
        HotelOrderSenderProtcol.computeTicketAndCoupon(orderCacheBean, response);
        if (isForUserEndorsement && orderCacheBean.isCanUseCoupon && orderCacheBean.originalOrderInfo.isUseCoupon) {
            orderCacheBean.isUseCoupons = true;
        }
        orderCacheBean.isCanUserRemark = response.isCanUserRemark;
        orderCacheBean.specialRequireListForDisplay = HotelOrderBusinessSender.setSpecialRemark(response.remarkList);
        // Endorsement mode merges the existing special-requirement selection with the new remark
        // list. A different room resets the selection and clears customerRemark. The same room
        // outside endorsement keeps both.
        if (isForUserEndorsement) {
            orderCacheBean.selectSpecialRequireList = HotelOrderBusinessSender.setSelectRequireList(orderCacheBean.selectSpecialRequireList, response.remarkList, orderCacheBean.specialRequireListForDisplay);
        } else if (isDifferentRoom) {
            orderCacheBean.selectSpecialRequireList = HotelOrderBusinessSender.setSelectRequireList(null, response.remarkList, orderCacheBean.specialRequireListForDisplay);
            orderCacheBean.customerRemark = "";
        }
        orderCacheBean.invoiceBodyList = HotelOrderSenderProtcol.toInvoiceTypeModels(response.invoiceTypeList);
        orderCacheBean.isSupportInvoice = false;
        // Overseas hotels support invoices only for PP with subPayType 1 or 3. Other hotels
        // support them when the first invoice type's invoiceWay is 2.
        if (orderCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel) {
            if (response.payEType == HotelPayTypeEnum.PP && (response.subPayType == 1 || response.subPayType == 3)) {
                orderCacheBean.isSupportInvoice = true;
            }
        } else if (orderCacheBean.invoiceBodyList != null && orderCacheBean.invoiceBodyList.size() > 0 && 2 == orderCacheBean.invoiceBodyList.get(0).invoiceWay) {
            orderCacheBean.isSupportInvoice = true;
        }
        // A new room clears the invoice request flags, creating invoiceModel first if it is
        // missing, so the model is non-null for the lookup that follows.
        if (isDifferentRoom) {
            if (orderCacheBean.invoiceModel == null) {
                orderCacheBean.invoiceModel = new InvoiceInformationModel();
            }
            orderCacheBean.invoiceModel.needInvoice = false;
            orderCacheBean.needInvoiceRemark = false;
        }
        HotelOrderInvoiceRefModel invoiceModel = HotelOrderBusinessSender.getHotelOrderInvoiceRefModelForm(orderCacheBean.invoiceModel);
        orderCacheBean.invoiceDeliveryModeList = HotelOrderSenderProtcol.toInvoiceDeliveryModeModels(response.invoiceDeliveryModeList);
        orderCacheBean.invoiceDeliveryModeFromOrder = HotelOrderBusinessSender.getInvoiceDeliveryModelByInvoiceRefModel(invoiceModel, orderCacheBean.invoiceDeliveryModeList);
        // The delivery fee is shown in RMB only when the matched delivery mode has postType 1 and
        // postPayType 1; otherwise the earlier amount stays.
        if (orderCacheBean.invoiceDeliveryModeFromOrder != null && orderCacheBean.invoiceDeliveryModeFromOrder.postType == 1 && orderCacheBean.invoiceDeliveryModeFromOrder.postPayType == 1) {
            orderCacheBean.listOfExpensesModel.invoiceDeliveryAmount.currency = "RMB";
            orderCacheBean.listOfExpensesModel.invoiceDeliveryAmount.price.priceValue = orderCacheBean.invoiceDeliveryModeFromOrder.value.priceValue;
        }
        // The notice texts are reset on every push so notices from an earlier answer do not
        // linger. They are then refilled from the answer's messages.
        orderCacheBean.modifyInfo = "";
        orderCacheBean.proxyRemark = "";
        orderCacheBean.inTheLimitRemark = "";
        orderCacheBean.vendorMemberRemark = "";
        orderCacheBean.couponsViewModel.noCouponRemark = "";
        orderCacheBean.warningInfoList = new ArrayList<>();
        orderCacheBean.halfOffCouponRemark = "";
        if (response.rCkRoomRefInfoList != null) {
            for (BasicMessageInformation messageInformationModel : response.rCkRoomRefInfoList) {
                // Only messages with moduleType 1 and a non-empty text are used, routed by key.
                // Key 3 appends to the warnings, the other keys overwrite their field, so the last
                // message with a key wins, and unknown keys are ignored.
                if (!(messageInformationModel == null || 1 != messageInformationModel.moduleType || StringUtil.emptyOrNull(messageInformationModel.message))) {
                    switch (messageInformationModel.key) {
                        case 1:
                            orderCacheBean.proxyRemark = messageInformationModel.message;
                            continue;
                        case 3:
                            orderCacheBean.warningInfoList.add(messageInformationModel.message);
                            continue;
                        case 6:
                            orderCacheBean.inTheLimitRemark = messageInformationModel.message;
                            continue;
                        case 8:
                            orderCacheBean.modifyInfo = messageInformationModel.message;
                            continue;
                        case 12:
                            orderCacheBean.vendorMemberRemark = messageInformationModel.message;
                            continue;
                        case 13:
                            orderCacheBean.couponsViewModel.noCouponRemark = messageInformationModel.message;
                            continue;
                        case 14:
                            orderCacheBean.halfOffCouponRemark = messageInformationModel.message;
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        boolean flagSet;
        // Bit 0 of paymentSettingsBitMap sets pre-authorization.
        if ((response.paymentSettingsBitMap & 1) == 1) {
            flagSet = true;
        } else {
            flagSet = false;
        }
        orderCacheBean.isPreAuthorization = flagSet;
        // The next flag is set only when bookingLimit equals 2.
        if (response.bookingLimit == 2) {
            flagSet = true;
        } else {
            flagSet = false;
        }
        orderCacheBean.isMarriottHotel = flagSet;
        orderCacheBean.taxRemark = response.taxRemark;
        // Insurance is reset before the scan, so an answer without insurance hides it and leaves
        // the RMB amount at 0.
        orderCacheBean.showInsurance = false;
        orderCacheBean.insuranceItemModel = new HotelInsurancesInformationViewmModel();
        orderCacheBean.listOfExpensesModel.insuranceAmount.price.priceValue = 0;
        if (response.insurancesList != null && response.insurancesList.size() > 0) {
            for (HotelInsurancesInformationListItem informationListItemModel : response.insurancesList) {
                // The first item with bit 0 of insurancesType set is used, and the scan stops
                // there. Its RMB cost goes into insuranceAmount and its local cost into
                // insuranceLocalAmount.
                if ((informationListItemModel.insurancesType & 1) == 1) {
                    orderCacheBean.showInsurance = true;
                    orderCacheBean.insuranceItemModel.insurancesID = informationListItemModel.insurancesID;
                    orderCacheBean.insuranceItemModel.insurancesType = informationListItemModel.insurancesType;
                    orderCacheBean.insuranceItemModel.insurancesName = informationListItemModel.insurancesName;
                    orderCacheBean.insuranceItemModel.productCode = informationListItemModel.productCode;
                    orderCacheBean.insuranceItemModel.companyID = informationListItemModel.companyID;
                    orderCacheBean.insuranceItemModel.flag = informationListItemModel.flag;
                    orderCacheBean.insuranceItemModel.costList = informationListItemModel.costList;
                    orderCacheBean.insuranceItemModel.realCostList = informationListItemModel.costList;
                    for (HotelTinyPrice costModel : informationListItemModel.costList) {
                        if (costModel != null) {
                            if (costModel.priceType == BasicCurrencyTypeEnum.RMB) {
                                orderCacheBean.listOfExpensesModel.insuranceAmount = HotelTinyPriceViewModel.changeModel(costModel);
                            } else if (costModel.priceType == BasicCurrencyTypeEnum.Local) {
                                orderCacheBean.listOfExpensesModel.insuranceLocalAmount = HotelTinyPriceViewModel.changeModel(costModel);
                            }
                        }
                    }
                    orderCacheBean.insuranceItemModel.url = informationListItemModel.url;
                    orderCacheBean.insuranceItemModel.insurancesSummary = informationListItemModel.insurancesSummary;
                    break;
                }
            }
        }
        // Outside endorsement mode the insurance choice is cleared, so the user must pick
        // insurance again after each check.
        if (!isForUserEndorsement) {
            orderCacheBean.listOfExpensesModel.hasInsurances = false;
        }
        orderCacheBean.hotelRoomQuantity = HotelOrderBusinessSender.getHotelRoomQuantity(response.holdRoomQuantity);
        // Recorded here so the next push can compare rooms in isDifferentRoom.
        orderCacheBean.lastSelectRoomModel = orderCacheBean.selectRoomModel;
        if (orderCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel) {
            orderCacheBean.listOfExpensesModel.hotelCountryType = CityModel.CountryEnum.Global;
        } else {
            orderCacheBean.listOfExpensesModel.hotelCountryType = CityModel.CountryEnum.Domestic;
        }
        // The member number is cleared when the room has no vendor code. Otherwise an empty number
        // is filled from the stored member info when that info has one.
        if (StringUtil.emptyOrNull(orderCacheBean.selectRoomModel.vendorCode)) {
            orderCacheBean.vendorMemberNo = "";
        } else if (StringUtil.emptyOrNull(orderCacheBean.vendorMemberNo)) {
            HotelVendorMemberInformationModel memberInformationModel = HotelUtil.getVendorMemberInfoByVendorCode(orderCacheBean.selectRoomModel.vendorCode);
            if (!(memberInformationModel == null || StringUtil.emptyOrNull(memberInformationModel.vendorMemberNo))) {
                orderCacheBean.vendorMemberNo = memberInformationModel.vendorMemberNo;
            }
        }
        orderCacheBean.serverSharedData = response.serverSharedData;
        // Applies the option selection after hotelOptionInfList has been rebuilt above.
        orderCacheBean.submitSelectHotelOption();
        // Result 101 and 102 set the status change type. 103 asks for the minimum-quantity toast.
        // 111 sets the fail flag and the refresh flag, 112 and 113 set only the fail flag, and all
        // three keep the message. Result 1 changes none of these fields.
        switch (response.result) {
            case 101:
                orderCacheBean.hotelStatusType = HotelOrderCacheBean.HotelStatusChangeType.PriceUp;
                break;
            case 102:
                orderCacheBean.hotelStatusType = HotelOrderCacheBean.HotelStatusChangeType.MemberPriceChange;
                break;
            case 103:
                orderCacheBean.showMinQualityToast = true;
                orderCacheBean.warningRM = response.resultMessage;
                break;
            case 111:
                orderCacheBean.warningRM = response.resultMessage;
                orderCacheBean.mHuaZhuBookingFail = true;
                orderCacheBean.mHuaZhuMemberNeedRefresh = true;
                break;
            case 112:
            case 113:
                orderCacheBean.warningRM = response.resultMessage;
                orderCacheBean.mHuaZhuBookingFail = true;
                break;
        }
        // The answer's shadow icon and room name overwrite the selected room's compare icon and
        // the room type name.
        orderCacheBean.selectRoomModel.roomCompareInfo.compareIconUrl = response.shadowIconUrl;
        orderCacheBean.mRoomTypeName = response.roomName;
    }

    /**
     * Booking check for a delayed arrival. It runs like sendRoomBookingCheckForChangeRoomCount,
     * with roomCount taken from roomQuantity. Bit 5 is added to the request only when the bean's
     * operationType is DelayedArrive.
     */
    public SenderResultModel sendRoomBookingCheckForDelayedArrive(final HotelOrderModifyCacheBean orderCacheBean)
    {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new IValueCheck() {
            @Override
            public boolean shouldCheckValue() {
                return true;
            }

            @Override
            public boolean checkValid() {
                return orderCacheBean != null;
            }
        }, "sendRoomBookingCheckForDelayedArrive");

        if (resultModel.isCanSender()) {
            HotelBookCheckRequest request = setBookingRequestByCacheBean(orderCacheBean, false);

            BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
            entity.setRequestBean(request);

            senderService(resultModel, new BZJResponseDecoratorSender.IParseListener() {
                @Override
                public void onSuccess(BusinessResponseEntity requestEntity) {

                    if (requestEntity.getResponseBean() instanceof HotelBookCheckResponse) {
                        HotelBookCheckResponse response = (HotelBookCheckResponse) requestEntity.getResponseBean();
                        if (response != null) {
                            orderCacheBean.responseModel = response;

                            // Same push rule as the other booking checks: result 1, or result 103
                            // with a positive maxQuantityPerOrder.
                            boolean canPush = response.result == 1 ||
                                    (response.result == 103 && response.maxQuantityPerOrder > 0);
                            if (canPush) {

                                pushDataToCacheBeanFromResponse(orderCacheBean, response, false);
                            }
                        }

                    }
                }

                @Override
                public void onWrong(BusinessResponseEntity responseEntity) {

                }

                @Override
                public void onError(int errorType) {

                }
            }, entity);
        }

        return resultModel;
    }
}
