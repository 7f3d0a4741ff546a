/*
 * Maps hotel service code strings to the response bean class to decode into, whether the protobuf
 * format applies, and an optional error handler. The three static tables are filled once by the
 * static initializer when the class is initialized. They are then read through the singleton's
 * IHotelServiceOperationRequest methods. registerServiceResponse can add or overwrite response
 * classes at runtime, and every table is shared by all callers. Each method first asks
 * ASMUtils.getInterface for a dispatcher under this class's key and its own slot number; when one
 * exists, that dispatcher's accessFunc result replaces the local logic entirely.
 */
package ctrip.android.hotel.sender;

import android.util.Log;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.model.ChatExInfoTransmissionResponse;
import ctrip.android.hotel.model.ClearHotelBrowseRecordResponse;
import ctrip.android.hotel.model.ClientCompetitorAppResponse;
import ctrip.android.hotel.model.CommentBizTagsSearchResponse;
import ctrip.android.hotel.model.DestinationListSearchResponse;
import ctrip.android.hotel.contract.GetHotelCommentImagesResponse;
import ctrip.android.hotel.model.GetHotelSignInfoResponse;
import ctrip.android.hotel.contract.GroupMemberLoginResponse;
import ctrip.android.hotel.contract.HotelAlbumPictureResponse;
import ctrip.android.hotel.contract.HotelBindCardStatusSearchResponse;
import ctrip.android.hotel.contract.HotelBookCheckResponse;
import ctrip.android.hotel.model.HotelBusinessActiveListResponse;
import ctrip.android.hotel.model.HotelBusinessMarkTraceResponse;
import ctrip.android.hotel.model.HotelCityAvgPriceResponse;
import ctrip.android.hotel.model.HotelCityDataSynchronizeResponse;
import ctrip.android.hotel.model.HotelCityZoneMapInfoResponse;
import ctrip.android.hotel.contract.HotelCommentGroupSearchResponse;
import ctrip.android.hotel.contract.HotelCommentSearchResponse;
import ctrip.android.hotel.model.HotelCommentSubmitResponse;
import ctrip.android.hotel.model.HotelCommonFilterResponse;
import ctrip.android.hotel.model.HotelCommonInfoResponse;
import ctrip.android.hotel.model.HotelContinuePaymentInfoSearchResponse;
import ctrip.android.hotel.model.HotelCouponValidationResponse;
import ctrip.android.hotel.model.HotelDataResponse;
import ctrip.android.hotel.model.HotelDetailSearchV2Response;
import ctrip.android.hotel.model.HotelDetailTravelTimeResponse;
import ctrip.android.hotel.model.HotelFavorOperateResponse;
import ctrip.android.hotel.model.HotelFireflyRecommendResponse;
import ctrip.android.hotel.contract.HotelFrontPageLabelResponse;
import ctrip.android.hotel.model.HotelGeneralCouponReceiveResponse;
import ctrip.android.hotel.model.HotelHomePagePortalResponse;
import ctrip.android.hotel.model.HotelHotDataSynchronizeResponse;
import ctrip.android.hotel.model.HotelIMCardResponse;
import ctrip.android.hotel.model.HotelImageCategoryInfoResponse;
import ctrip.android.hotel.model.HotelInfoCorrectResponse;
import ctrip.android.hotel.model.HotelInsuranceBookResponse;
import ctrip.android.hotel.contract.HotelKeywordAutoCompleteResponse;
import ctrip.android.hotel.contract.HotelKeywordPasswordResponse;
import ctrip.android.hotel.contract.HotelListBannerResponse;
import ctrip.android.hotel.contract.HotelListEncourageTipResponse;
import ctrip.android.hotel.contract.HotelListIncentiveResponse;
import ctrip.android.hotel.model.HotelListSearchV2Response;
import ctrip.android.hotel.contract.HotelMainPagePinterestResponse;
import ctrip.android.hotel.contract.HotelMeetingRoomResponse;
import ctrip.android.hotel.model.HotelNavigationEntraceResponse;
import ctrip.android.hotel.model.HotelNearByTourResponse;
import ctrip.android.hotel.contract.HotelOptionSupplementResponse;
import ctrip.android.hotel.contract.HotelOrderAndUIDCheckResponse;
import ctrip.android.hotel.contract.HotelOrderCancelResponse;
import ctrip.android.hotel.model.HotelOrderCommentRuleSearchResponse;
import ctrip.android.hotel.contract.HotelOrderCreateResponse;
import ctrip.android.hotel.contract.HotelOrderDetailSearchResponse;
import ctrip.android.hotel.contract.HotelOrderFaqListResponse;
import ctrip.android.hotel.contract.HotelOrderPostStepSearchResponse;
import ctrip.android.hotel.model.HotelOrderStatusDetailResponse;
import ctrip.android.hotel.model.HotelOrderStatusListResponse;
import ctrip.android.hotel.model.HotelOverseasHotDesResponse;
import ctrip.android.hotel.model.HotelPaymentInfoSearchResponse;
import ctrip.android.hotel.model.HotelPhotoUploadInfoResponse;
import ctrip.android.hotel.model.HotelPictureSearchResponse;
import ctrip.android.hotel.model.HotelPortalResponse;
import ctrip.android.hotel.model.HotelPriceCalendarResponse;
import ctrip.android.hotel.model.HotelPriceIntervalFilterResponse;
import ctrip.android.hotel.model.HotelPyramidEventTrackingResponse;
import ctrip.android.hotel.model.HotelQuestionAndAnswerInfoServiceSearchResponse;
import ctrip.android.hotel.model.HotelRankingResponse;
import ctrip.android.hotel.model.HotelReceiveCouponCenterResponse;
import ctrip.android.hotel.model.HotelRoomCalendarResponse;
import ctrip.android.hotel.model.HotelRoomInfoResponse;
import ctrip.android.hotel.model.HotelRoomListResponse;
import ctrip.android.hotel.model.HotelRoomReservationInfoResponse;
import ctrip.android.hotel.model.HotelRoomStateResponse;
import ctrip.android.hotel.model.HotelSearchSalePromotionResponse;
import ctrip.android.hotel.model.HotelSellingPointTagListResponse;
import ctrip.android.hotel.model.HotelSendEmailResponse;
import ctrip.android.hotel.model.HotelSensitiveCouponResponse;
import ctrip.android.hotel.model.HotelShopModeInfoResponse;
import ctrip.android.hotel.model.HotelSignInResponse;
import ctrip.android.hotel.model.HotelSpecialInfoResponse;
import ctrip.android.hotel.model.HotelStoreProductDetailResponse;
import ctrip.android.hotel.model.HotelStoreProductListResponse;
import ctrip.android.hotel.model.HotelTaskMessageResponse;
import ctrip.android.hotel.model.HotelTaskOperateResponse;
import ctrip.android.hotel.model.HotelUseCarResponse;
import ctrip.android.hotel.model.HotelUserCouponEquityResponse;
import ctrip.android.hotel.model.HotelUserInfoSearchResponse;
import ctrip.android.hotel.model.HotelVoiceSearchResponse;
import ctrip.android.hotel.model.HotelWaitCommentOrderQueryResponse;
import ctrip.android.hotel.model.HotelZoneInfoSearchResponse;
import ctrip.android.hotel.model.IMRelationInforResponse;
import ctrip.android.hotel.contract.InvoiceAddResponse;
import ctrip.android.hotel.contract.InvoiceDeliveryFeeMergeCheckResponse;
import ctrip.android.hotel.contract.LandmarkStrategyResponse;
import ctrip.android.hotel.contract.NearbyFacilitySearchV2Response;
import ctrip.android.hotel.model.OpRedQuestionListResponse;
import ctrip.android.hotel.model.OrderOptionalModifyResponse;
import ctrip.android.hotel.model.OrderRecommendDestinationResponse;
import ctrip.android.hotel.model.OverseaHotelListHeadResponse;
import ctrip.android.hotel.model.PopularDestinationListResponse;
import ctrip.android.hotel.model.RecommendDestinationResponse;
import ctrip.android.hotel.model.RecommendRoomListResponse;
import ctrip.android.hotel.model.ReminderOrderResponse;
import ctrip.android.hotel.model.SameZoneHotelSearchResponse;
import ctrip.android.hotel.model.SubmitInvoiceAddResponse;
import ctrip.android.hotel.model.TimeZoneSearchResponse;
import ctrip.android.hotel.contract.common.HotelCommonSimpleResultResponse;
import ctrip.android.hotel.sender.handler.CheckBookErrorHandler;
import ctrip.android.hotel.sender.handler.IErrorHandler;
import ctrip.android.hotel.sender.handler.RoomReservationErrorHandler;
import ctrip.business.CtripBusinessBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lookup profile used by the request sender: callers pass a service code and get back the class,
 * flag or handler registered for it. The instance holds no fields of its own, so every behaviour
 * comes from the static tables below.
 */
public class HotelServiceConfigProfile implements IHotelServiceOperationRequest {
    /**
     * Set lazily by the first getInstance call that is not taken over by a dispatcher. Until then
     * it stays null, and it is never reset.
     */
    private static HotelServiceConfigProfile instance;

    /**
     * Service code to response bean class. The capacity of 300 only sizes the map. A put with an
     * existing code replaces the earlier class, so the last registration wins. Several codes share
     * one class, such as HotelListSearchV2Response and HotelRoomListResponse.
     */
    private static Map<String, Class<? extends CtripBusinessBean>> serviceResponseClasses = new HashMap(300);
    /**
     * Holds explicit protobuf overrides per service code. The initializer only ever stores false,
     * because a missing code already means true in isServiceSupportProtoBuf.
     */
    private static Map<String, Boolean> protoBufSupport = new HashMap(300);

    /**
     * Service code to the handler used when that service fails. It holds four entries from the
     * static block; any other code yields null.
     */
    private static Map<String, IErrorHandler> errorHandlers = new HashMap<String, IErrorHandler>(16);

    /**
     * Returns the shared profile, created on the first call that reaches the local path. With no
     * dispatcher, repeated calls return the same object.
     */
    public static HotelServiceConfigProfile getInstance() {
        // Slot 1 is static, so accessFunc receives no arguments and a null target. getInterface is
        // called twice: once to test and once to invoke.
        if (ASMUtils.getInterface("bed66fc56d9791c4be34585413cd254b", 1) != null) {
            return (HotelServiceConfigProfile) ASMUtils.getInterface("bed66fc56d9791c4be34585413cd254b", 1).accessFunc(1, new Object[0], (Object) null);
        }
        // Lazy creation: the constructor runs at most once through this path, and later calls
        // reuse the stored instance.
        if (instance == null) {
            instance = new HotelServiceConfigProfile();
        }
        return instance;
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private HotelServiceConfigProfile() {
    }

    /**
     * Returns null for any code that was never registered, including a null code, since HashMap
     * permits null keys. Callers must handle a missing response class themselves.
     */
    @Override
    public Class<? extends CtripBusinessBean> getServiceResponseClassz(String service) {
        // Slot 2 forwards the service code and this instance, then casts the dispatcher's result
        // to Class.
        if (ASMUtils.getInterface("bed66fc56d9791c4be34585413cd254b", 2) != null) {
            return (Class) ASMUtils.getInterface("bed66fc56d9791c4be34585413cd254b", 2).accessFunc(2, new Object[]{service}, this);
        }
        return serviceResponseClasses.get(service);
    }

    /**
     * Returns the handler registered for the code, or null when the service has none. For example,
     * "15020401" yields a RoomReservationErrorHandler and "15002802" yields null.
     */
    @Override
    public IErrorHandler getErrorHandler(String service) {
        // Slot 3 forwards the code and this instance; the returned object must be an IErrorHandler
        // or the cast throws.
        if (ASMUtils.getInterface("bed66fc56d9791c4be34585413cd254b", 3) != null) {
            return (IErrorHandler) ASMUtils.getInterface("bed66fc56d9791c4be34585413cd254b", 3).accessFunc(3, new Object[]{service}, this);
        }
        return errorHandlers.get(service);
    }

    /**
     * Only codes explicitly stored as false opt out; every other code, known or unknown, is
     * treated as protobuf-capable.
     */
    @Override
    public boolean isServiceSupportProtoBuf(String service) {
        if (ASMUtils.getInterface("bed66fc56d9791c4be34585413cd254b", 4) != null) {
            // The dispatcher result is cast to Boolean and unboxed, so a null or non-Boolean
            // return throws here.
            return ((Boolean) ASMUtils.getInterface("bed66fc56d9791c4be34585413cd254b", 4).accessFunc(4, new Object[]{service}, this)).booleanValue();
        }
        // Worked cases: "15101401" is stored as false, so the method returns false. "15002802" is
        // absent, so get returns null, the branch is skipped and the method returns true. The map
        // is read twice on the false path.
        if (protoBufSupport.get(service) != null) {
            return protoBufSupport.get(service).booleanValue();
        }
        return true;
    }

    /**
     * Builds one JSON summary of the response table and writes it to the Android log at error
     * level under the tag ServiceInfo. Output has the form
     * {"servicesSize":n,"servicesinfo":[{"code":"class …"}, …]}, in HashMap iteration order rather
     * than registration order.
     */
    private static void logServiceInfo() {
        if (ASMUtils.getInterface("bed66fc56d9791c4be34585413cd254b", 5) != null) {
            // Slot 5 is static: the dispatcher gets no arguments and a null target, and the local
            // logging is skipped.
            ASMUtils.getInterface("bed66fc56d9791c4be34585413cd254b", 5).accessFunc(5, new Object[0], (Object) null);
            return;
        }
        // Any exception in building the summary is caught below, so logging never stops the static
        // initializer. For example, a code registered with a null class makes
        // getValue().toString() throw, and that run then logs nothing.
        try {
            JSONObject allObject = new JSONObject();
            JSONArray serviceArray = new JSONArray();
            for (Map.Entry<String, Class<? extends CtripBusinessBean>> entry : serviceResponseClasses.entrySet()) {
                String key = entry.getKey();
                // Class.toString yields "class " or "interface " followed by the fully qualified
                // name.
                String value = entry.getValue().toString();
                JSONObject jsonObject = new JSONObject();
                // Each array element is a one-pair object keyed by the service code. putOpt stores
                // the pair here because neither key nor value is null at this point.
                jsonObject.putOpt(key.toString(), value.toString());
                serviceArray.put(jsonObject);
            }
            // servicesSize equals the number of entries, because each map entry adds exactly one
            // array element.
            allObject.putOpt("servicesSize", Integer.valueOf(serviceArray.length()));
            allObject.putOpt("servicesinfo", serviceArray);
            Log.e("ServiceInfo", allObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a code-to-class mapping or replaces an existing one. The change is visible to every
     * later getServiceResponseClassz call, because the map is static. It is not re-logged by
     * logServiceInfo, which runs only during class initialization.
     */
    public void registerServiceResponse(String serviceCode, Class<? extends CtripBusinessBean> serviceResponse) {
        if (ASMUtils.getInterface("bed66fc56d9791c4be34585413cd254b", 6) != null) {
            // Slot 6 receives both the code and the class. When a dispatcher exists, the local map
            // is left untouched.
            ASMUtils.getInterface("bed66fc56d9791c4be34585413cd254b", 6).accessFunc(6, new Object[]{serviceCode, serviceResponse}, this);
        } else {
            serviceResponseClasses.put(serviceCode, serviceResponse);
        }
    }

    static {
        // Static initializer, run once when the class is first initialized, for example on the
        // first getInstance call. It fills the response table, logs it, then fills the protobuf
        // overrides and error handlers, in that order.
        serviceResponseClasses.put("15002802", HotelFavorOperateResponse.class);
        serviceResponseClasses.put("15101401", HotelOrderDetailSearchResponse.class);
        serviceResponseClasses.put("15102001", HotelKeywordAutoCompleteResponse.class);
        serviceResponseClasses.put("15020104", HotelBookCheckResponse.class);
        serviceResponseClasses.put("15101001", HotelListSearchV2Response.class);
        serviceResponseClasses.put("15101201", HotelListSearchV2Response.class);
        serviceResponseClasses.put("15100102", HotelListSearchV2Response.class);
        serviceResponseClasses.put("15901701", HotelWaitCommentOrderQueryResponse.class);
        serviceResponseClasses.put("15100202", HotelDetailSearchV2Response.class);
        serviceResponseClasses.put("15003401", ReminderOrderResponse.class);
        serviceResponseClasses.put("15003501", NearbyFacilitySearchV2Response.class);
        serviceResponseClasses.put("15003701", InvoiceDeliveryFeeMergeCheckResponse.class);
        serviceResponseClasses.put("15902001", HotelCityDataSynchronizeResponse.class);
        serviceResponseClasses.put("15902101", HotelHotDataSynchronizeResponse.class);
        serviceResponseClasses.put("15101501", HotelOrderCancelResponse.class);
        serviceResponseClasses.put("15004801", HotelCommonSimpleResultResponse.class);
        serviceResponseClasses.put("15004901", HotelVoiceSearchResponse.class);
        serviceResponseClasses.put("15005301", HotelCommonSimpleResultResponse.class);
        serviceResponseClasses.put("15005101", HotelCouponValidationResponse.class);
        serviceResponseClasses.put("15005801", TimeZoneSearchResponse.class);
        serviceResponseClasses.put("15006001", HotelRoomInfoResponse.class);
        serviceResponseClasses.put("15006201", HotelPaymentInfoSearchResponse.class);
        serviceResponseClasses.put("15006401", HotelOrderStatusDetailResponse.class);
        serviceResponseClasses.put("15101901", HotelCommonSimpleResultResponse.class);
        serviceResponseClasses.put("15006901", HotelContinuePaymentInfoSearchResponse.class);
        serviceResponseClasses.put("15003702", InvoiceAddResponse.class);
        serviceResponseClasses.put("15003802", SubmitInvoiceAddResponse.class);
        serviceResponseClasses.put("15002103", HotelRoomListResponse.class);
        serviceResponseClasses.put("15003201", HotelRoomListResponse.class);
        serviceResponseClasses.put("15002201", HotelRoomListResponse.class);
        // Codes from different numeric ranges can share one class; for example, "17100217" and
        // "15002118" both decode into HotelRoomListResponse.
        serviceResponseClasses.put("17100217", HotelRoomListResponse.class);
        serviceResponseClasses.put("15002118", HotelRoomListResponse.class);
        serviceResponseClasses.put("15002119", HotelRoomListResponse.class);
        serviceResponseClasses.put("17100219", HotelRoomListResponse.class);
        serviceResponseClasses.put("17100801", HotelSellingPointTagListResponse.class);
        serviceResponseClasses.put("17100701", HotelFireflyRecommendResponse.class);
        serviceResponseClasses.put("15004103", HotelRoomCalendarResponse.class);
        serviceResponseClasses.put("15200401", HotelRoomStateResponse.class);
        serviceResponseClasses.put("15000301", HotelOrderCreateResponse.class);
        serviceResponseClasses.put("15005701", HotelDetailTravelTimeResponse.class);
        serviceResponseClasses.put("15005202", HotelBusinessActiveListResponse.class);
        serviceResponseClasses.put("15102201", HotelPhotoUploadInfoResponse.class);
        serviceResponseClasses.put("15102301", HotelImageCategoryInfoResponse.class);
        serviceResponseClasses.put("15004301", HotelOrderAndUIDCheckResponse.class);
        serviceResponseClasses.put("15004101", HotelOrderCommentRuleSearchResponse.class);
        serviceResponseClasses.put("15400101", HotelFrontPageLabelResponse.class);
        serviceResponseClasses.put("15102202", HotelPictureSearchResponse.class);
        serviceResponseClasses.put("15102102", HotelCommonSimpleResultResponse.class);
        serviceResponseClasses.put("15006501", HotelUserInfoSearchResponse.class);
        serviceResponseClasses.put("15101701", HotelCommentSubmitResponse.class);
        serviceResponseClasses.put("15006802", HotelOrderStatusListResponse.class);
        serviceResponseClasses.put("15108102", HotelListBannerResponse.class);
        serviceResponseClasses.put("15108103", HotelListIncentiveResponse.class);
        serviceResponseClasses.put("15500101", HotelPortalResponse.class);
        serviceResponseClasses.put("15507101", HotelNavigationEntraceResponse.class);
        serviceResponseClasses.put("15600101", HotelHomePagePortalResponse.class);
        serviceResponseClasses.put("15500202", HotelCommonSimpleResultResponse.class);
        serviceResponseClasses.put("15500201", HotelRankingResponse.class);
        serviceResponseClasses.put("15007101", HotelKeywordPasswordResponse.class);
        serviceResponseClasses.put("15100103", HotelListSearchV2Response.class);
        serviceResponseClasses.put("17100103", HotelListSearchV2Response.class);
        serviceResponseClasses.put("15007301", HotelOverseasHotDesResponse.class);
        serviceResponseClasses.put("15507201", HotelNearByTourResponse.class);
        serviceResponseClasses.put("15500303", HotelCommonSimpleResultResponse.class);
        serviceResponseClasses.put("15902601", HotelCityAvgPriceResponse.class);
        serviceResponseClasses.put("15007302", HotelBusinessMarkTraceResponse.class);
        serviceResponseClasses.put("15100501", HotelCommentGroupSearchResponse.class);
        serviceResponseClasses.put("15005203", HotelZoneInfoSearchResponse.class);
        serviceResponseClasses.put("17600501", GroupMemberLoginResponse.class);
        serviceResponseClasses.put("15902501", HotelUseCarResponse.class);
        serviceResponseClasses.put("17611002", HotelStoreProductDetailResponse.class);
        serviceResponseClasses.put("15006301", HotelOrderPostStepSearchResponse.class);
        serviceResponseClasses.put("17600001", HotelOrderFaqListResponse.class);
        serviceResponseClasses.put("17300101", HotelSignInResponse.class);
        serviceResponseClasses.put("17300501", OrderOptionalModifyResponse.class);
        serviceResponseClasses.put("17641001", HotelBindCardStatusSearchResponse.class);
        serviceResponseClasses.put("17301201", HotelCommonSimpleResultResponse.class);
        serviceResponseClasses.put("15101601", HotelCommentSearchResponse.class);
        serviceResponseClasses.put("15005521", CommentBizTagsSearchResponse.class);
        serviceResponseClasses.put("17302801", HotelInsuranceBookResponse.class);
        serviceResponseClasses.put("15100205", HotelShopModeInfoResponse.class);
        serviceResponseClasses.put("17503301", HotelAlbumPictureResponse.class);
        serviceResponseClasses.put("17200501", HotelPriceCalendarResponse.class);
        serviceResponseClasses.put("17401401", HotelCityZoneMapInfoResponse.class);
        serviceResponseClasses.put("17611001", HotelStoreProductListResponse.class);
        serviceResponseClasses.put("17603001", HotelMeetingRoomResponse.class);
        serviceResponseClasses.put("17105001", HotelTaskMessageResponse.class);
        serviceResponseClasses.put("17105002", HotelTaskOperateResponse.class);
        serviceResponseClasses.put("15903001", LandmarkStrategyResponse.class);
        serviceResponseClasses.put("17000301", HotelOrderCreateResponse.class);
        serviceResponseClasses.put("17000703", DestinationListSearchResponse.class);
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
        serviceResponseClasses.put("17020104", HotelBookCheckResponse.class);
        serviceResponseClasses.put("15020401", HotelRoomReservationInfoResponse.class);
        serviceResponseClasses.put("17020201", HotelRoomReservationInfoResponse.class);
        serviceResponseClasses.put("17300301", HotelOrderDetailSearchResponse.class);
        serviceResponseClasses.put("17100702", GetHotelCommentImagesResponse.class);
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
        serviceResponseClasses.put("17600201", HotelListEncourageTipResponse.class);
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
        serviceResponseClasses.put("17503201", HotelPyramidEventTrackingResponse.class);
        serviceResponseClasses.put("17200301", ClientCompetitorAppResponse.class);
        serviceResponseClasses.put("17600301", ClearHotelBrowseRecordResponse.class);
        serviceResponseClasses.put("17600601", ClearHotelBrowseRecordResponse.class);
        serviceResponseClasses.put("17600701", ClearHotelBrowseRecordResponse.class);
        serviceResponseClasses.put("17704001", HotelSearchSalePromotionResponse.class);
        serviceResponseClasses.put("17030301", HotelOptionSupplementResponse.class);
        serviceResponseClasses.put("17030302", HotelIMCardResponse.class);
        serviceResponseClasses.put("17110203", SameZoneHotelSearchResponse.class);
        serviceResponseClasses.put("15110203", SameZoneHotelSearchResponse.class);
        serviceResponseClasses.put("17103101", RecommendRoomListResponse.class);
        serviceResponseClasses.put("17103102", RecommendRoomListResponse.class);
        serviceResponseClasses.put("15103102", RecommendRoomListResponse.class);
        serviceResponseClasses.put("17300302", HotelCommonInfoResponse.class);
        serviceResponseClasses.put("15100108", OverseaHotelListHeadResponse.class);
        serviceResponseClasses.put("17300102", GetHotelSignInfoResponse.class);
        // Runs after every static response mapping has been put and before the protobuf and
        // handler tables are filled. The logged count therefore covers exactly the entries above,
        // and the logger's own slot-5 dispatcher check runs during class initialization.
        logServiceInfo();
        // The protobuf table is independent of the response table. For example, "15101301" gets a
        // flag here but has no response class above, while "15101401" has both.
        protoBufSupport.put("15101301", false);
        protoBufSupport.put("15101401", false);
        protoBufSupport.put("15100202", false);
        protoBufSupport.put("15003401", false);
        protoBufSupport.put("15005003", false);
        protoBufSupport.put("15004901", false);
        protoBufSupport.put("15006001", false);
        protoBufSupport.put("15006201", false);
        protoBufSupport.put("15006401", false);
        protoBufSupport.put("15006801", false);
        protoBufSupport.put("15006901", false);
        protoBufSupport.put("15003702", false);
        protoBufSupport.put("15003802", false);
        protoBufSupport.put("15902301", false);
        protoBufSupport.put("15902401", false);
        protoBufSupport.put("15005701", false);
        // "17300101" is both mapped to HotelSignInResponse and opted out of protobuf, so lookups
        // for it return that class and false.
        protoBufSupport.put("17300101", false);
        protoBufSupport.put("17300201", false);
        // Each put creates its own handler object, which is then shared by every getErrorHandler
        // call for that code. "17020104" pairs with the HotelBookCheckResponse mapping above.
        errorHandlers.put("15200201", new CheckBookErrorHandler());
        errorHandlers.put("17020104", new CheckBookErrorHandler());
        // "17020201" and "15020401" both decode into HotelRoomReservationInfoResponse above, and
        // each gets a separate RoomReservationErrorHandler instance.
        errorHandlers.put("17020201", new RoomReservationErrorHandler());
        errorHandlers.put("15020401", new RoomReservationErrorHandler());
    }
}
