/*
 * Keeps static tables that link a service code string to three things: the CtripBusinessBean
 * subclass for its response, whether the service may use ProtoBuf, and an optional ResponseHandler
 * for its errors. The IHotelServiceOperationRequest methods answer lookups on these tables. The
 * static initializer fills all three maps once, when the class is first loaded, and no code here
 * changes them afterward, so every instance reads the same shared data. The tables are independent
 * of one another: a code can have a response class but no ProtoBuf entry, or a ProtoBuf entry with
 * no response class.
 */
package ctrip.android.hotel.framework.service;

import android.util.Log;

import ctrip.android.hotel.contract.ChatExInfoTransmissionResponse;
import ctrip.android.hotel.contract.ClearHotelBrowseRecordResponse;
import ctrip.android.hotel.contract.ClientCompetitorAppResponse;
import ctrip.android.hotel.contract.ClientHotelOneCommentResponse;
import ctrip.android.hotel.contract.CommentBizTagsSearchResponse;
import ctrip.android.hotel.contract.DestinationListSearchResponse;
import ctrip.android.hotel.contract.EmergencyNoticeServiceResponse;
import ctrip.android.hotel.contract.GetHotelCommentImagesResponse;
import ctrip.android.hotel.contract.GetHotelSignInfoResponse;
import ctrip.android.hotel.contract.GroupMemberLoginResponse;
import ctrip.android.hotel.contract.HotelAlbumPictureResponse;
import ctrip.android.hotel.contract.HotelBindCardStatusSearchResponse;
import ctrip.android.hotel.contract.HotelBookCheckResponse;
import ctrip.android.hotel.contract.HotelBusinessActiveListResponse;
import ctrip.android.hotel.contract.HotelBusinessMarkTraceResponse;
import ctrip.android.hotel.contract.HotelCityAvgPriceResponse;
import ctrip.android.hotel.contract.HotelCityZoneMapInfoResponse;
import ctrip.android.hotel.contract.HotelCommentGroupSearchResponse;
import ctrip.android.hotel.contract.HotelCommentSearchResponse;
import ctrip.android.hotel.contract.HotelCommentSubmitResponse;
import ctrip.android.hotel.contract.HotelCommonFilterResponse;
import ctrip.android.hotel.contract.HotelCommonInfoResponse;
import ctrip.android.hotel.contract.HotelContinuePaymentInfoSearchResponse;
import ctrip.android.hotel.contract.HotelCouponValidationResponse;
import ctrip.android.hotel.contract.HotelDataResponse;
import ctrip.android.hotel.contract.HotelDetailSearchV2Response;
import ctrip.android.hotel.contract.HotelDetailTravelTimeResponse;
import ctrip.android.hotel.contract.HotelDidPhoneNumberResponse;
import ctrip.android.hotel.contract.HotelFavorOperateResponse;
import ctrip.android.hotel.contract.HotelFireflyRecommendResponse;
import ctrip.android.hotel.contract.HotelFrontPageLabelResponse;
import ctrip.android.hotel.contract.HotelGeneralCouponReceiveResponse;
import ctrip.android.hotel.contract.HotelIMCardResponse;
import ctrip.android.hotel.contract.HotelInfoCorrectResponse;
import ctrip.android.hotel.contract.HotelInsuranceBookResponse;
import ctrip.android.hotel.contract.HotelKeywordAutoCompleteResponse;
import ctrip.android.hotel.contract.HotelKeywordPasswordResponse;
import ctrip.android.hotel.contract.HotelListBannerResponse;
import ctrip.android.hotel.contract.HotelListEncourageTipResponse;
import ctrip.android.hotel.contract.HotelListIncentiveResponse;
import ctrip.android.hotel.contract.HotelListSearchV2Response;
import ctrip.android.hotel.contract.HotelMainPagePinterestResponse;
import ctrip.android.hotel.contract.HotelMeetingRoomResponse;
import ctrip.android.hotel.contract.HotelOptionSupplementResponse;
import ctrip.android.hotel.contract.HotelOrderAndUIDCheckResponse;
import ctrip.android.hotel.contract.HotelOrderCancelResponse;
import ctrip.android.hotel.contract.HotelOrderCreateResponse;
import ctrip.android.hotel.contract.HotelOrderDetailSearchResponse;
import ctrip.android.hotel.contract.HotelOrderFaqListResponse;
import ctrip.android.hotel.contract.HotelOrderPostStepSearchResponse;
import ctrip.android.hotel.contract.HotelOrderStatusDetailResponse;
import ctrip.android.hotel.contract.HotelOrderStatusListResponse;
import ctrip.android.hotel.contract.HotelPaymentInfoSearchResponse;
import ctrip.android.hotel.contract.HotelPhotoUploadInfoResponse;
import ctrip.android.hotel.contract.HotelPortalResponse;
import ctrip.android.hotel.contract.HotelPriceCalendarResponse;
import ctrip.android.hotel.contract.HotelPriceIntervalFilterResponse;
import ctrip.android.hotel.contract.HotelPyramidEventTrackingResponse;
import ctrip.android.hotel.contract.HotelQuestionAndAnswerInfoServiceSearchResponse;
import ctrip.android.hotel.contract.HotelReceiveCouponCenterResponse;
import ctrip.android.hotel.contract.HotelRoomInfoResponse;
import ctrip.android.hotel.contract.HotelRoomListResponse;
import ctrip.android.hotel.contract.HotelRoomReservationInfoResponse;
import ctrip.android.hotel.contract.HotelSearchSalePromotionResponse;
import ctrip.android.hotel.contract.HotelSendEmailResponse;
import ctrip.android.hotel.contract.HotelSensitiveCouponResponse;
import ctrip.android.hotel.contract.HotelShopModeInfoResponse;
import ctrip.android.hotel.contract.HotelSignInResponse;
import ctrip.android.hotel.contract.HotelSpecialInfoResponse;
import ctrip.android.hotel.contract.HotelStoreProductDetailResponse;
import ctrip.android.hotel.contract.HotelStoreProductListResponse;
import ctrip.android.hotel.contract.HotelUseCarResponse;
import ctrip.android.hotel.contract.HotelUserCouponEquityResponse;
import ctrip.android.hotel.contract.HotelUserInfoSearchResponse;
import ctrip.android.hotel.contract.HotelWaitCommentOrderQueryResponse;
import ctrip.android.hotel.contract.IMRelationInforResponse;
import ctrip.android.hotel.contract.InvoiceAddResponse;
import ctrip.android.hotel.contract.InvoiceDeliveryFeeMergeCheckResponse;
import ctrip.android.hotel.contract.LandmarkStrategyResponse;
import ctrip.android.hotel.contract.MultipleHotelCityListResponse;
import ctrip.android.hotel.contract.NearbyFacilitySearchV2Response;
import ctrip.android.hotel.contract.OpRedQuestionListResponse;
import ctrip.android.hotel.contract.OrderOptionalModifyResponse;
import ctrip.android.hotel.contract.OrderRecommendDestinationResponse;
import ctrip.android.hotel.contract.OverseaHotelListHeadResponse;
import ctrip.android.hotel.contract.PopularDestinationListResponse;
import ctrip.android.hotel.contract.RecommendDestinationResponse;
import ctrip.android.hotel.contract.RecommendRoomListResponse;
import ctrip.android.hotel.contract.ReminderOrderResponse;
import ctrip.android.hotel.contract.SameZoneHotelSearchResponse;
import ctrip.android.hotel.contract.StoreProductRoomAvailableDateResponse;
import ctrip.android.hotel.contract.SubmitInvoiceAddResponse;
import ctrip.android.hotel.contract.TimeZoneSearchResponse;
import ctrip.android.hotel.contract.UniversalCouponUnsuitableDateListResponse;
import ctrip.android.hotel.contract.common.HotelCommonSimpleResultResponse;
import ctrip.android.hotel.framework.handler.BookCheckHandler;
import ctrip.android.hotel.framework.handler.ResponseHandler;
import ctrip.android.hotel.framework.handler.RoomReservationHandler;
import ctrip.android.hotel.framework.sotp.request.IHotelServiceOperationRequest;
import ctrip.business.CtripBusinessBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotelServiceRegistry implements IHotelServiceOperationRequest {


    /**
     * Maps each service code to its response class. The 300 is only the HashMap's initial
     * capacity, so the map grows past it if more codes are added. Many codes share one class, so
     * the mapping cannot be reversed to find a code from a class.
     */
    private static Map<String, Class<? extends CtripBusinessBean>> serviceResponseClasses = new HashMap<>(300);

    /**
     * Holds only codes whose value is false. isServiceSupportProtoBuf treats any code missing from
     * this map as ProtoBuf-capable, so a new service needs an entry here only if it must be
     * excluded.
     */
    private static Map<String, Boolean> protoBufSupportMap = new HashMap<>(300);

    /**
     * Gives a ResponseHandler to individual codes. Each handler object is created once in the
     * static block, and every lookup of its code returns that same object for as long as the class
     * stays loaded.
     */
    private static Map<String, ResponseHandler> errorHandlerMap = new HashMap<>(16);

    /**
     * getInstance creates this lazily. The class has no instance fields, because all lookup data
     * lives in the static maps.
     */
    private static HotelServiceRegistry instance = null;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private HotelServiceRegistry() {

    }

    /**
     * Returns the same object on every call after the first. Because the maps are static, any
     * instance would give the same answers.
     */
    public static HotelServiceRegistry getInstance() {
        if (instance == null) {
            instance = new HotelServiceRegistry();
        }
        return instance;
    }


    static {
        // Static initializers run in the order they appear, so this block must stay after the
        // three map declarations above; otherwise the maps would not yet exist when it runs. Every
        // put uses a literal code string. A second put with the same key would silently replace
        // the earlier value.
        serviceResponseClasses.put("15002802", HotelFavorOperateResponse.class);
        serviceResponseClasses.put("15102001", HotelKeywordAutoCompleteResponse.class);
        serviceResponseClasses.put("15020104", HotelBookCheckResponse.class);
        // These codes, and a longer run further down, all map to HotelListSearchV2Response. For
        // example, "15101001" and "15101201" both give the same class, so the class alone does not
        // show which code was looked up.
        serviceResponseClasses.put("15101001", HotelListSearchV2Response.class);
        serviceResponseClasses.put("15101201", HotelListSearchV2Response.class);
        serviceResponseClasses.put("15100102", HotelListSearchV2Response.class);
        serviceResponseClasses.put("15901701", HotelWaitCommentOrderQueryResponse.class);
        serviceResponseClasses.put("15100202", HotelDetailSearchV2Response.class);
        serviceResponseClasses.put("15003401", ReminderOrderResponse.class);
        serviceResponseClasses.put("15003501", NearbyFacilitySearchV2Response.class);
        serviceResponseClasses.put("15003701", InvoiceDeliveryFeeMergeCheckResponse.class);
        serviceResponseClasses.put("15101501", HotelOrderCancelResponse.class);
        // HotelCommonSimpleResultResponse is shared by many codes in this table, including
        // "15005301", "15101901", "15500202" and several codes further down.
        serviceResponseClasses.put("15005301", HotelCommonSimpleResultResponse.class);
        serviceResponseClasses.put("15005101", HotelCouponValidationResponse.class);
        serviceResponseClasses.put("15005801", TimeZoneSearchResponse.class);
        // This code is also listed in protoBufSupportMap with false, as are "15006201",
        // "15006401", "15006901", "15003702" and "15003802" nearby. Each of them gets a response
        // class here, while isServiceSupportProtoBuf reports false for it.
        serviceResponseClasses.put("15006001", HotelRoomInfoResponse.class);
        serviceResponseClasses.put("15006201", HotelPaymentInfoSearchResponse.class);  //PaymentInfo
        serviceResponseClasses.put("15006401", HotelOrderStatusDetailResponse.class);  //OrderStatusDetail
        serviceResponseClasses.put("15101901", HotelCommonSimpleResultResponse.class);
        serviceResponseClasses.put("15006901", HotelContinuePaymentInfoSearchResponse.class);
        serviceResponseClasses.put("15003702", InvoiceAddResponse.class);  //          HotelInvoiceAdd
        serviceResponseClasses.put("15003802", SubmitInvoiceAddResponse.class);  //HotelSubmitInvoiceAdd
        // Every code in this run, and in a later block, maps to HotelRoomListResponse. These
        // services differ only in their code string, not in the response class they are given.
        serviceResponseClasses.put("15002103", HotelRoomListResponse.class);
        serviceResponseClasses.put("15003201", HotelRoomListResponse.class);
        serviceResponseClasses.put("15002201", HotelRoomListResponse.class);
        serviceResponseClasses.put("17100217", HotelRoomListResponse.class);
        serviceResponseClasses.put("15002118", HotelRoomListResponse.class);
        serviceResponseClasses.put("15002119", HotelRoomListResponse.class);
        serviceResponseClasses.put("17100219", HotelRoomListResponse.class);
        serviceResponseClasses.put("17100701", HotelFireflyRecommendResponse.class);
        // The same class is registered again under "17000301" further down, so either code returns
        // HotelOrderCreateResponse.
        serviceResponseClasses.put("15000301", HotelOrderCreateResponse.class);
        serviceResponseClasses.put("15005701", HotelDetailTravelTimeResponse.class);
        serviceResponseClasses.put("15005202", HotelBusinessActiveListResponse.class);
        serviceResponseClasses.put("15102201", HotelPhotoUploadInfoResponse.class);
        serviceResponseClasses.put("15004301", HotelOrderAndUIDCheckResponse.class); //      HotelOrderAndUIDCheck
        serviceResponseClasses.put("15400101", HotelFrontPageLabelResponse.class); //      HotelFrontPageLabelSearch
        serviceResponseClasses.put("15006501", HotelUserInfoSearchResponse.class);
        serviceResponseClasses.put("15101701", HotelCommentSubmitResponse.class); //      HotelCommentSubmit  点评提交
        serviceResponseClasses.put("15006802", HotelOrderStatusListResponse.class);
        serviceResponseClasses.put("15108102", HotelListBannerResponse.class); // HotelListBanner;
        serviceResponseClasses.put("15108103", HotelListIncentiveResponse.class); // HotelListIncentive
        serviceResponseClasses.put("15500101", HotelPortalResponse.class);
        serviceResponseClasses.put("15500202", HotelCommonSimpleResultResponse.class);
        //口令框的口令
        serviceResponseClasses.put("15007101", HotelKeywordPasswordResponse.class); //HotelKeywordPasswordSearch
        // Lookup matches the exact string, with no prefix or numeric matching. Each variant code
        // therefore needs its own entry, even when it maps to a class already registered above.
        serviceResponseClasses.put("15100103", HotelListSearchV2Response.class); //HotelListSearchV2
        serviceResponseClasses.put("17100103", HotelListSearchV2Response.class); //HotelListSearchV2
        //城市均价
        serviceResponseClasses.put("15902601", HotelCityAvgPriceResponse.class); //HotelCityAvgPrice
        serviceResponseClasses.put("15007302", HotelBusinessMarkTraceResponse.class); //HotelBusinessMarkTrace
        serviceResponseClasses.put("15100501", HotelCommentGroupSearchResponse.class); //HotelCommentGroupSearch
        serviceResponseClasses.put("17600501", GroupMemberLoginResponse.class); //GroupMemberLogin
        //打车
        serviceResponseClasses.put("15902501", HotelUseCarResponse.class); //HotelUseCar
        serviceResponseClasses.put("17611002", HotelStoreProductDetailResponse.class);
        serviceResponseClasses.put("15006301", HotelOrderPostStepSearchResponse.class); //HotelOrderPostStepSearch
        serviceResponseClasses.put("17600001", HotelOrderFaqListResponse.class); //orderFaqlist
        //签到
        serviceResponseClasses.put("17300101", HotelSignInResponse.class); //HotelSignIn
        //修改订单
        serviceResponseClasses.put("17300501", OrderOptionalModifyResponse.class); //orderOptionalModify
        serviceResponseClasses.put("17641001", HotelBindCardStatusSearchResponse.class); //hotelBindCardStatusSearch
        serviceResponseClasses.put("17301201", HotelCommonSimpleResultResponse.class);
        serviceResponseClasses.put("15101601", HotelCommentSearchResponse.class);
        //点评标签查询
        serviceResponseClasses.put("15005521", CommentBizTagsSearchResponse.class); //hotelCommentBizTagsSearch
        //订单保险
        serviceResponseClasses.put("17302801", HotelInsuranceBookResponse.class); //订单-保险预定
        serviceResponseClasses.put("15100205", HotelShopModeInfoResponse.class);
        serviceResponseClasses.put("17503301", HotelAlbumPictureResponse.class);
        //房型日历
        serviceResponseClasses.put("17200501", HotelPriceCalendarResponse.class);
        serviceResponseClasses.put("17401401", HotelCityZoneMapInfoResponse.class);
        serviceResponseClasses.put("17611001", HotelStoreProductListResponse.class);
        serviceResponseClasses.put("17603001", HotelMeetingRoomResponse.class);
        serviceResponseClasses.put("15903001", LandmarkStrategyResponse.class);
        serviceResponseClasses.put("17103103", RecommendRoomListResponse.class);
        serviceResponseClasses.put("17000711", MultipleHotelCityListResponse.class);
        serviceResponseClasses.put("17007001", EmergencyNoticeServiceResponse.class);
        serviceResponseClasses.put("15100601", ClientHotelOneCommentResponse.class);
        serviceResponseClasses.put("17000301", HotelOrderCreateResponse.class);
        serviceResponseClasses.put("17000703", DestinationListSearchResponse.class);

        // Each code in this block maps to HotelListSearchV2Response except "17102702", which maps
        // to HotelMainPagePinterestResponse. Nothing in this registry checks that a code is paired
        // with the right class.
        serviceResponseClasses.put("17100301", HotelListSearchV2Response.class);
        serviceResponseClasses.put("17100401", HotelListSearchV2Response.class);
        serviceResponseClasses.put("17100501", HotelListSearchV2Response.class);
        serviceResponseClasses.put("17100601", HotelListSearchV2Response.class);
        serviceResponseClasses.put("17100101", HotelListSearchV2Response.class);
        serviceResponseClasses.put("17100901", HotelListSearchV2Response.class);
        serviceResponseClasses.put("17101001", HotelListSearchV2Response.class);
        serviceResponseClasses.put("17101201", HotelListSearchV2Response.class);
        serviceResponseClasses.put("17102601", HotelListSearchV2Response.class);
        serviceResponseClasses.put("15102601", HotelListSearchV2Response.class);
        serviceResponseClasses.put("17111001", HotelListSearchV2Response.class);
        serviceResponseClasses.put("15111001", HotelListSearchV2Response.class);
        serviceResponseClasses.put("17110101", HotelListSearchV2Response.class);
        serviceResponseClasses.put("15110101", HotelListSearchV2Response.class);
        serviceResponseClasses.put("17100502", HotelListSearchV2Response.class);
        serviceResponseClasses.put("17102701", HotelListSearchV2Response.class);
        serviceResponseClasses.put("17102702", HotelMainPagePinterestResponse.class);
        serviceResponseClasses.put("17004701", HotelListSearchV2Response.class);
        serviceResponseClasses.put("17101101", HotelListSearchV2Response.class);
        serviceResponseClasses.put("17100602", HotelListSearchV2Response.class);
        serviceResponseClasses.put("17100302", HotelListSearchV2Response.class);

        // Every code in this block maps to HotelRoomListResponse, in addition to the room list
        // codes registered earlier.
        serviceResponseClasses.put("17100212", HotelRoomListResponse.class);
        serviceResponseClasses.put("17100222", HotelRoomListResponse.class);
        serviceResponseClasses.put("15002113", HotelRoomListResponse.class);
        serviceResponseClasses.put("17100213", HotelRoomListResponse.class);
        serviceResponseClasses.put("15002114", HotelRoomListResponse.class);
        serviceResponseClasses.put("17100214", HotelRoomListResponse.class);
        serviceResponseClasses.put("15002115", HotelRoomListResponse.class);
        serviceResponseClasses.put("17100220", HotelRoomListResponse.class);
        serviceResponseClasses.put("17100215", HotelRoomListResponse.class);
        serviceResponseClasses.put("15002116", HotelRoomListResponse.class);
        serviceResponseClasses.put("17100216", HotelRoomListResponse.class);
        serviceResponseClasses.put("15002117", HotelRoomListResponse.class);

        // "17020104", "15020401" and "17020201" here, together with "15020104" registered earlier,
        // are the four codes that also get a ResponseHandler in errorHandlerMap below. These are
        // the only codes for which getErrorHandler returns non-null.
        serviceResponseClasses.put("17020104", HotelBookCheckResponse.class);
        serviceResponseClasses.put("15020401", HotelRoomReservationInfoResponse.class);
        serviceResponseClasses.put("17020201", HotelRoomReservationInfoResponse.class);
        //订单详情查询
        serviceResponseClasses.put("17300301", HotelOrderDetailSearchResponse.class);
        serviceResponseClasses.put("17100702", GetHotelCommentImagesResponse.class);


        // Another group that shares HotelCommonSimpleResultResponse. Codes that share this type
        // can still be told apart only by the code the caller looked up.
        serviceResponseClasses.put("17200201", HotelCommonSimpleResultResponse.class);
        serviceResponseClasses.put("17300401", HotelCommonSimpleResultResponse.class);
        serviceResponseClasses.put("17602001", HotelUserCouponEquityResponse.class);
        serviceResponseClasses.put("17606001", HotelReceiveCouponCenterResponse.class);

        serviceResponseClasses.put("17601001", HotelCommonSimpleResultResponse.class);
        serviceResponseClasses.put("17300601", HotelCommonSimpleResultResponse.class);

        serviceResponseClasses.put("17604001", HotelSensitiveCouponResponse.class);
        serviceResponseClasses.put("17300701", HotelCommonSimpleResultResponse.class);

        serviceResponseClasses.put("17600101", HotelQuestionAndAnswerInfoServiceSearchResponse.class);
        serviceResponseClasses.put("17690101", HotelCommonSimpleResultResponse.class);
        serviceResponseClasses.put("17690001", HotelInfoCorrectResponse.class);

        serviceResponseClasses.put("17302401", OpRedQuestionListResponse.class);

        serviceResponseClasses.put("17304001", HotelSendEmailResponse.class);
        serviceResponseClasses.put("17620001", ChatExInfoTransmissionResponse.class);
        serviceResponseClasses.put("17301005", IMRelationInforResponse.class);
        serviceResponseClasses.put("17631001", HotelCommonSimpleResultResponse.class);

        //激励提示语接口
        serviceResponseClasses.put("17600201", HotelListEncourageTipResponse.class);

        //券领取接口
        serviceResponseClasses.put("17604003", HotelGeneralCouponReceiveResponse.class);
        serviceResponseClasses.put("17400101", HotelDataResponse.class);
        serviceResponseClasses.put("17400201", HotelCommonSimpleResultResponse.class);
        serviceResponseClasses.put("17503101", HotelCommonSimpleResultResponse.class);
        serviceResponseClasses.put("17900001", HotelSpecialInfoResponse.class);
        serviceResponseClasses.put("17400301", HotelCommonFilterResponse.class);
        serviceResponseClasses.put("17400401", HotelPriceIntervalFilterResponse.class);

        serviceResponseClasses.put("17000708", PopularDestinationListResponse.class);
        serviceResponseClasses.put("17000710", RecommendDestinationResponse.class);
        serviceResponseClasses.put("17610001", OrderRecommendDestinationResponse.class);
        //金字塔投放埋点上报接口
        serviceResponseClasses.put("17503201", HotelPyramidEventTrackingResponse.class);

        // The three codes after this one all share ClearHotelBrowseRecordResponse.
        serviceResponseClasses.put("17200301", ClientCompetitorAppResponse.class);
        serviceResponseClasses.put("17600301", ClearHotelBrowseRecordResponse.class);
        serviceResponseClasses.put("17600601", ClearHotelBrowseRecordResponse.class);
        serviceResponseClasses.put("17600701", ClearHotelBrowseRecordResponse.class);

        serviceResponseClasses.put("17704001", HotelSearchSalePromotionResponse.class);

        serviceResponseClasses.put("17030301", HotelOptionSupplementResponse.class);
        serviceResponseClasses.put("17030302", HotelIMCardResponse.class);
        // "17110203" and "15110203" both give SameZoneHotelSearchResponse. Similarly, "17103101",
        // "17103102", "15103102", "15103103" and "17103103" registered earlier all give
        // RecommendRoomListResponse.
        serviceResponseClasses.put("17110203", SameZoneHotelSearchResponse.class);
        serviceResponseClasses.put("15110203", SameZoneHotelSearchResponse.class);
        serviceResponseClasses.put("17103101", RecommendRoomListResponse.class);
        serviceResponseClasses.put("17103102", RecommendRoomListResponse.class);
        serviceResponseClasses.put("15103102", RecommendRoomListResponse.class);
        serviceResponseClasses.put("17300302", HotelCommonInfoResponse.class);
        serviceResponseClasses.put("15100108", OverseaHotelListHeadResponse.class);
        serviceResponseClasses.put("17300102", GetHotelSignInfoResponse.class);
        serviceResponseClasses.put("15103103", RecommendRoomListResponse.class);

        serviceResponseClasses.put("17111101", HotelDidPhoneNumberResponse.class);
        // 全场券不可用日期接口
        serviceResponseClasses.put("17000712", UniversalCouponUnsuitableDateListResponse.class);

        // 特卖房型可用日期接口
        serviceResponseClasses.put("17000713", StoreProductRoomAvailableDateResponse.class);
        // This call runs after every response-class put and before the other two maps are filled.
        // It reads only serviceResponseClasses, so a code added to that map below this point would
        // not appear in the log.
        logServiceInfo();


        //下面是不支持ProtoBuffer的接口
        protoBufSupportMap.put("15101301", false);
        // HotelDetail
        protoBufSupportMap.put("15100202", false);
        // Some codes in this table, such as "15101301", "15005003" and "15004901", have no
        // response class. getServiceResponseClassz returns null for them even though they appear
        // here.
        protoBufSupportMap.put("15003401", false);
        protoBufSupportMap.put("15005003", false);
        protoBufSupportMap.put("15004901", false);
        // HotelRoomInfo
        protoBufSupportMap.put("15006001", false);
        protoBufSupportMap.put("15006201", false);
        protoBufSupportMap.put("15006401", false);
        protoBufSupportMap.put("15006801", false);
        protoBufSupportMap.put("15006901", false);
        // HotelInvoiceAdd
        protoBufSupportMap.put("15003702", false);
        // HotelSubmitInvoiceAdd
        protoBufSupportMap.put("15003802", false);
        protoBufSupportMap.put("15902301", false);
        protoBufSupportMap.put("15902401", false);
        protoBufSupportMap.put("15005701", false);
        // "17300101" maps to HotelSignInResponse above and is excluded from ProtoBuf here.
        protoBufSupportMap.put("17300101", false);
        protoBufSupportMap.put("17300201", false);



        //按服务号指定的错误处理类
        errorHandlerMap.put("15020104", new BookCheckHandler());
        // Each put creates its own handler object. The two BookCheckHandler codes therefore hold
        // two separate instances, as do the two RoomReservationHandler codes.
        errorHandlerMap.put("17020104",new BookCheckHandler());
        errorHandlerMap.put("17020201",new RoomReservationHandler());
        errorHandlerMap.put("15020401",new RoomReservationHandler());


    }

    /**
     * Returns null for any code not registered above, including codes listed only in
     * protoBufSupportMap. A null code also yields null, because HashMap accepts null keys.
     * Matching is by exact string, so "15101001" is found but " 15101001" is not.
     */
    @Override
    public Class<? extends CtripBusinessBean> getServiceResponseClassz(String serviceCode) {
        return serviceResponseClasses.get(serviceCode);
    }

    /**
     * Returns a handler only for "15020104", "17020104", "17020201" and "15020401", and null for
     * every other code, so a caller that uses the result needs a null check.
     */
    @Override
    public ResponseHandler getErrorHandler(String serviceCode) {
        return errorHandlerMap.get(serviceCode);
    }

    /**
     * Example: "15100202" is stored as false and gives false; "15002802" has no entry and gives
     * true; null has no entry and also gives true.
     */
    @Override
    public boolean isServiceSupportProtoBuf(String serviceCode) {
        // The null test must come before unboxing. Returning the map value directly for an absent
        // code would unbox null and throw a NullPointerException.
        if (protoBufSupportMap.get(serviceCode) == null) {
            return true;
        }
        return protoBufSupportMap.get(serviceCode);
    }


    /**
     * Writes one error-level log line under the tag "ServiceInfo". The line holds a JSON object
     * with "servicesSize", the entry count, and "servicesinfo", an array of single-key objects
     * that each pair a code with its class string. Class.toString gives "class " plus the full
     * name, for example {"15002802":"class
     * ctrip.android.hotel.contract.HotelFavorOperateResponse"}.
     */
    private static void logServiceInfo() {
        //tag serviceinfo
        try {
            // Any exception while building the JSON is caught and dropped. A logging failure
            // therefore does not stop the static initializer from going on to fill
            // protoBufSupportMap and errorHandlerMap.
            JSONObject returnObj = new JSONObject();
            JSONArray jaytagSize = new JSONArray();
            // Iteration follows HashMap order, so the logged array is not in the order the codes
            // were registered.
            for (Map.Entry entry : serviceResponseClasses.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                JSONObject tagSize = new JSONObject();
                tagSize.putOpt(key.toString(), value.toString());
                jaytagSize.put(tagSize);
            }
            // The array length equals the number of distinct codes, because a repeated put
            // replaces an entry rather than adding one.
            returnObj.putOpt("servicesSize", jaytagSize.length());
            returnObj.putOpt("servicesinfo", jaytagSize);
            Log.e("ServiceInfo", returnObj.toString());
        } catch (Exception e) {
        }
    }


}
