// Part of the stand-in for the travel company's servers (not available here): the answers of the
// coupons (the coupon center and the list's coupon strip, claiming a coupon or a customer gift, the
// coupons the user holds, the new-customer offer of the search home and the red-packet customer
// type, the cities of a universal coupon), of my hotels (the hotels the user viewed or keeps as
// favorites), of the sale hotels (sale list, its entrances, the live-promotion calendar) and of
// the JSON requests sent over HTTP (file uploads, mobile configuration, push messages, the order
// card's reply, the hotel video's text, the coverage upload), worked out from "coupons",
// "favorites", "history", "sales" and "mobileconfig" of hotel-data.json and the request's fields.
//
// Kept in memory since start: the coupons claimed (HotelData.claimedCoupons) and the hotels viewed
// (each detail the server answers puts its hotel first in the history). A customer with no order
// but cancelled ones is new; with one such order, a second-time customer.
// A request with a missing or unknown value gets result FAILED and a message (the module's error
// handlers fail any result above 200 and the screens show the message); an HTTP request the server
// can't serve fails like a lost network.
package ctrip.business.server;

import ctrip.foundation.util.EncryptUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import ctrip.android.hotel.contract.HotelDetailSearchV2Request;
import ctrip.android.hotel.contract.HotelFrontPageLabelRequest;
import ctrip.android.hotel.contract.HotelFrontPageLabelResponse;
import ctrip.android.hotel.contract.HotelGeneralCouponReceiveRequest;
import ctrip.android.hotel.contract.HotelGeneralCouponReceiveResponse;
import ctrip.android.hotel.contract.HotelListBannerRequest;
import ctrip.android.hotel.contract.HotelListBannerResponse;
import ctrip.android.hotel.contract.HotelListSearchV2Request;
import ctrip.android.hotel.contract.HotelListSearchV2Response;
import ctrip.android.hotel.contract.HotelReceiveCouponCenterRequest;
import ctrip.android.hotel.contract.HotelReceiveCouponCenterResponse;
import ctrip.android.hotel.contract.MultipleHotelCityListRequest;
import ctrip.android.hotel.contract.MultipleHotelCityListResponse;
import ctrip.android.hotel.contract.StoreProductRoomAvailableDateRequest;
import ctrip.android.hotel.contract.StoreProductRoomAvailableDateResponse;
import ctrip.android.hotel.contract.model.CouponReceiveInfoItem;
import ctrip.android.hotel.contract.model.CouponReceiveItem;
import ctrip.android.hotel.contract.model.Extention;
import ctrip.android.hotel.contract.model.HotelCouponEntity;
import ctrip.android.hotel.contract.model.HotelCouponInfo;
import ctrip.android.hotel.contract.model.HotelCouponModel;
import ctrip.android.hotel.contract.model.HotelCouponUserHasInfo;
import ctrip.android.hotel.contract.model.HotelDeductionEntity;
import ctrip.android.hotel.contract.model.HotelIdSearchSetting;
import ctrip.android.hotel.contract.model.HotelInformation;
import ctrip.android.hotel.contract.model.HotelLableInformation;
import ctrip.android.hotel.contract.model.HotelListSearchSetting;
import ctrip.android.hotel.contract.model.HotelScenarioModel;
import ctrip.android.hotel.contract.model.HotelTagInformation;
import ctrip.android.hotel.contract.model.MultipleHotelCity;
import ctrip.android.hotel.contract.model.Paragraph;
import ctrip.android.hotel.contract.model.PopUpInfo;
import ctrip.android.hotel.contract.model.PriceInfoEntity;
import ctrip.android.hotel.contract.model.RewardReceival;
import ctrip.android.hotel.contract.model.RewardReceivalItem;
import ctrip.android.hotel.model.HotelFavorListSearchV2Request;
import ctrip.android.hotel.model.HotelFavorListSearchV2Response;
import ctrip.android.hotel.model.HotelGeneralCouponSearchRequest;
import ctrip.android.hotel.model.HotelGeneralCouponSearchResponse;
import ctrip.android.hotel.model.HotelNavigationEntraceRequest;
import ctrip.android.hotel.model.HotelNavigationEntraceResponse;
import ctrip.android.hotel.model.model.FavorHotelInformationModel;
import ctrip.android.hotel.model.model.HotelActiveInformationModel;
import ctrip.android.hotel.model.model.HotelBasicInformationModel;
import ctrip.android.hotel.model.model.HotelNavigationInfoModel;
import ctrip.android.hotel.model.model.HotelTagInformationModel;
import ctrip.android.hotel.model.model.PriceInfoEntityModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;

class CouponAnswers {
    /** the result of a coupon service that went well: the coupon tasks read exactly 200 */
    private static final int SUCCESS = 200;
    /** the result of a request the server refuses: above 200, so the error handlers fail it */
    private static final int FAILED = 201;
    /** the receive request's receiveType: a customer gift (reward), claimed by its reward type id */
    private static final int RECEIVE_REWARD = 1;
    /** the label request's flag bit and the label's flag of the red packet, which the search home's title shows */
    private static final int LABEL_RED_PACKET = 1;
    /** the label request's flag bit: the new-customer offer is asked for */
    private static final int LABEL_NEW_CUSTOMER = 1 << 3;
    /** the label answer's customer type: a new customer (the red packet shows) or an old one */
    private static final int CUSTOMER_NEW = 1;
    private static final int CUSTOMER_OLD = 2;
    /** the popup type of the search home's new-customer gift (PopupWindowDispatch.showNewUserPop) */
    private static final int POPUP_NEW_USER = 9;
    /** the list banner's scenario type of the coupon strip (InsertModuleManager: CouponServiceModule) */
    private static final int SCENARIO_COUPON = 21;
    /** the list request's service codes and control bit of my hotels and of the sale list */
    private static final String MY_HOTELS_CODE = "17100302";
    private static final int MY_HOTELS_BIT = 1 << 23;
    private static final int FROM_MY_HOTELS_BIT = 1 << 24;
    private static final String SALE_LIST_CODE = "17101101";
    /** the favorites one page of the favorite list holds */
    private static final int FAVORITE_PAGE_SIZE = 20;
    /** the days a claimed coupon stays valid when its data tells none */
    private static final int DEFAULT_VALID_DAYS = 30;
    /** order status of a cancelled order (OrderAnswers) */
    private static final int ORDER_CANCELLED = 7;
    /** the time zone of the data's dates: Beijing time */
    private static final TimeZone HOME_ZONE = TimeZone.getTimeZone("GMT+08:00");
    private static final String IMAGE_HOST = "https://pic.hotel.example";

    private final HotelServer server;
    private final HotelData data;
    /** the hotels viewed, last viewed first: those of "history" at start, then each detail answered */
    private final List<Integer> viewedHotelIds = new ArrayList<>();
    private final AtomicInteger couponSequence = new AtomicInteger();
    private final AtomicInteger commentPhotoSequence = new AtomicInteger(90000);
    /** the list answer of the inquire area, which the lists of given hotels are made with */
    private HotelServer.Answer listAnswer;

    private CouponAnswers(HotelServer server) {
        this.server = server;
        this.data = server.data;
        for (JSONObject viewed : data.list("history")) {
            viewedHotelIds.add(viewed.optInt("hotelId"));
        }
    }

    static void register(HotelServer server) {
        final CouponAnswers answers = new CouponAnswers(server);
        on(server, HotelReceiveCouponCenterRequest.class, ctrip.android.hotel.model.HotelReceiveCouponCenterRequest.class,
                answers::couponCenter);
        on(server, HotelGeneralCouponReceiveRequest.class, null, answers::receive);
        on(server, HotelGeneralCouponSearchRequest.class, null, answers::hotelCoupons);
        on(server, MultipleHotelCityListRequest.class, null, answers::universalCouponCities);
        on(server, HotelFavorListSearchV2Request.class, null, answers::favorites);
        on(server, HotelNavigationEntraceRequest.class, null, answers::saleEntrances);
        on(server, StoreProductRoomAvailableDateRequest.class, null, answers::promotionCalendar);
        // these build on what the other areas answer to the same requests
        final HotelServer.Answer banner = server.answerOf(HotelListBannerRequest.class);
        on(server, HotelListBannerRequest.class, null, request -> answers.listBanner(request, banner));
        final HotelServer.Answer label = server.answerOf(HotelFrontPageLabelRequest.class);
        on(server, HotelFrontPageLabelRequest.class, ctrip.android.hotel.model.HotelFrontPageLabelRequest.class,
                request -> answers.frontPageLabel(request, label));
        answers.listAnswer = server.answerOf(HotelListSearchV2Request.class);
        answers.onList(HotelListSearchV2Request.class);
        answers.onList(ctrip.android.hotel.model.HotelListSearchV2Request.class);
        answers.onDetail(HotelDetailSearchV2Request.class);

        server.onHttp("fileupload/image", answers::upload);
        server.onHttp("fileupload/video", answers::upload);
        server.onHttp("commentphotopost", answers::commentPhoto);
        server.onHttp("mobileconfig/", answers::mobileConfig);
        server.onHttp("serverpush/", answers::pushMessage);
        server.onHttp("AddHotelReply", answers::orderReply);
        server.onHttp("getHotelVideoPlayInfo", answers::videoPlayInfo);
        server.onHttp("uploadTestFile", answers::coverageUpload);
    }

    /** works out the answer to one request */
    private interface Compute<Q> {
        CtripBusinessBean answer(Q request) throws Exception;
    }

    /**
     * Answers requests of requestClass, and of its copy in the other package (or null), which is
     * copied into requestClass first; the answer is given as the response class the caller asks
     * for where that is its copy in the other package.
     */
    private static <Q extends CtripBusinessBean> void on(HotelServer server, final Class<Q> requestClass,
                                                         Class<? extends CtripBusinessBean> copyClass, final Compute<Q> compute) {
        server.on(requestClass, (request, asked) -> asAsked(compute.answer(requestClass.cast(request)), asked));
        if (copyClass != null) {
            server.on(copyClass, (request, asked) -> asAsked(compute.answer(HotelServer.copyBean(request, requestClass)), asked));
        }
    }

    private static CtripBusinessBean asAsked(CtripBusinessBean response, Class<?> asked) throws Exception {
        if (asked == null || asked.isInstance(response) || !asked.getSimpleName().equals(response.getClass().getSimpleName())) {
            return response;
        }
        return (CtripBusinessBean) HotelServer.copyBean(response, asked);
    }

    // ---------------------------------------------------------------------------------------
    // coupons

    /**
     * The coupon center: the coupons the user may claim for the country, city or hotel asked, each
     * marked claimed (state 1) when it is, the customer gifts, and the coupons the user holds. A
     * logged-out user's claims are unknown to the server, so nothing shows as claimed.
     */
    private CtripBusinessBean couponCenter(HotelReceiveCouponCenterRequest request) {
        HotelReceiveCouponCenterResponse response = new HotelReceiveCouponCenterResponse();
        JSONObject hotel = null;
        if (request.masterHotelId > 0) {
            hotel = data.hotel(request.masterHotelId);
            if (hotel == null) {
                response.result = FAILED;
                response.resultMessage = "没有找到这家酒店";
                return response;
            }
        }
        int cityId = request.cityId > 0 ? request.cityId : hotel == null ? 0 : hotel.optInt("cityId");
        int countryType = request.countryType > 0 ? request.countryType : countryType(cityId);
        List<JSONObject> coupons = applicableCoupons(countryType, cityId, request.masterHotelId);
        ArrayList<HotelCouponEntity> entities = new ArrayList<>();
        int unclaimed = 0;
        for (JSONObject coupon : coupons) {
            HotelCouponEntity entity = couponEntity(coupon, request.isLogin);
            unclaimed += entity.state == 0 ? 1 : 0;
            entities.add(entity);
        }
        response.result = SUCCESS;
        response.title = hotel == null ? "领券中心" : "本店可领优惠券";
        response.hotelDescription = entities.isEmpty() ? "暂无可领取的优惠券" : "共" + entities.size() + "张优惠券，" + unclaimed + "张可领取";
        response.hotelCouponList = entities;
        response.hotelCouponsFlow.hotelCouponList = new ArrayList<>(entities);
        response.hotelCouponsFlow.btnText = unclaimed > 0 ? "领取" : "";
        response.hotelCouponsFlow.receiveTitle = response.title;
        response.hotelCouponsFlow.rewardReceival = rewards(request.isLogin);
        if (request.isLogin) {
            response.hotelCouponUserHasList = heldCoupons();
            if (!response.hotelCouponUserHasList.isEmpty()) {
                response.subTitle = "您有" + response.hotelCouponUserHasList.size() + "张优惠券可用";
                response.buttonText = "去使用";
                response.popTips = "预订时自动使用可用的优惠券";
            }
        }
        return response;
    }

    /**
     * Claims the coupons asked: those of the room items, else of the promotion id list, else the one
     * promotion id (a coupon's strategy id, or with receiveType 1 a customer gift's reward type id).
     * A coupon unknown, already claimed or not for this customer is refused with the reason.
     */
    private CtripBusinessBean receive(HotelGeneralCouponReceiveRequest request) throws JSONException {
        HotelGeneralCouponReceiveResponse response = new HotelGeneralCouponReceiveResponse();
        List<Integer> ids = new ArrayList<>();
        if (request.couponItems != null && !request.couponItems.isEmpty()) {
            for (CouponReceiveItem item : request.couponItems) {
                ids.add(item.couponStrategyId);
            }
        } else if (request.promotionIDList != null && !request.promotionIDList.isEmpty()) {
            ids.addAll(request.promotionIDList);
        } else if (request.promotionID > 0) {
            ids.add(request.promotionID);
        }
        if (ids.isEmpty()) {
            response.result = FAILED;
            response.resultMessage = "请选择要领取的优惠券";
            return response;
        }
        boolean reward = request.receiveType == RECEIVE_REWARD;
        String refusal = null;
        JSONObject firstClaim = null;
        int claimedCount = 0;
        synchronized (data.claimedCoupons) {
            for (int id : ids) {
                JSONObject coupon = reward ? reward(id) : coupon(id);
                String reason = refusal(coupon, id);
                CouponReceiveInfoItem item = new CouponReceiveInfoItem();
                if (reason != null) {
                    refusal = refusal == null ? reason : refusal;
                    response.couponReceiveStatus.receiveFailItems.add(item);
                    continue;
                }
                JSONObject claim = claim(coupon);
                item.couponCode = claim.optString("couponCode");
                item.startTime = claim.optString("startDate");
                item.endTime = claim.optString("endDate");
                response.couponReceiveStatus.receiveSuccessItems.add(item);
                firstClaim = firstClaim == null ? claim : firstClaim;
                claimedCount++;
            }
        }
        if (firstClaim == null) {
            response.result = FAILED;
            response.resultMessage = refusal;
            return response;
        }
        response.result = SUCCESS;
        response.resultMessage = reward ? "领取成功，礼包已放入您的账户" : claimedCount > 1 ? "成功领取" + claimedCount + "张优惠券" : "领取成功";
        response.couponCode = firstClaim.optString("couponCode");
        response.startTime = firstClaim.optString("startDate");
        response.endTime = firstClaim.optString("endDate");
        response.couponDescription = validity(firstClaim);
        return response;
    }

    /** why the coupon (or gift) can't be claimed now, or null when it can */
    private String refusal(JSONObject coupon, int id) {
        if (coupon == null) {
            return "该优惠券不存在或已结束";
        }
        if (data.claimedCoupons.containsKey(id)) {
            return "您已领取过该优惠";
        }
        if (!forCustomer(coupon)) {
            return "new".equals(coupon.optString("customer")) ? "该优惠仅限新客领取" : "该礼包仅限第二次预订的客人领取";
        }
        return null;
    }

    /** keeps the claim: a code, and the dates from today for the coupon's valid days */
    private JSONObject claim(JSONObject coupon) throws JSONException {
        int strategyId = coupon.optInt("strategyId");
        Calendar day = today();
        JSONObject claim = new JSONObject();
        claim.put("strategyId", strategyId);
        claim.put("couponCode", "HC" + strategyId + String.format(Locale.US, "%04d", couponSequence.incrementAndGet()));
        claim.put("startDate", format(day, "yyyy-MM-dd"));
        day.add(Calendar.DAY_OF_MONTH, coupon.optInt("validDays", DEFAULT_VALID_DAYS) - 1);
        claim.put("endDate", format(day, "yyyy-MM-dd"));
        data.claimedCoupons.put(strategyId, claim);
        return claim;
    }

    /** the coupons of the hotel the detail's coupon panel shows, with whether each may be claimed */
    private CtripBusinessBean hotelCoupons(HotelGeneralCouponSearchRequest request) {
        HotelGeneralCouponSearchResponse response = new HotelGeneralCouponSearchResponse();
        JSONObject hotel = data.hotel(request.hotelID);
        if (hotel == null) {
            response.result = FAILED;
            response.resultMessage = "没有找到这家酒店";
            return response;
        }
        int cityId = hotel.optInt("cityId");
        int countryType = request.countryType > 0 ? request.countryType : countryType(cityId);
        for (JSONObject coupon : applicableCoupons(countryType, cityId, request.hotelID)) {
            HotelCouponInfo info = new HotelCouponInfo();
            info.promotionID = coupon.optInt("strategyId");
            info.name = coupon.optString("name");
            info.type = coupon.optString("title");
            info.remark = coupon.optString("useDescription");
            JSONObject claim = claimOf(info.promotionID);
            info.validate = claim != null ? validity(claim) : unclaimedValidity(coupon);
            info.receivable = claim == null ? 1 : 0;
            info.tagInfo = new HotelTagInformation();
            info.tagInfo.mainTagPlaceHolderValue = coupon.optString("tagTitle");
            response.receivableNumber += info.receivable;
            response.hotelCouponInfoList.add(info);
        }
        response.result = SUCCESS;
        response.title = response.receivableNumber > 0 ? response.receivableNumber + "张优惠券可领取" : "";
        return response;
    }

    /**
     * The list's coupon strip: a coupon scenario (type 21) with the coupons of the list's city,
     * added to the banners the list gets otherwise, when the city has coupons or gifts.
     */
    private CtripBusinessBean listBanner(HotelListBannerRequest request, HotelServer.Answer others) throws Exception {
        HotelListBannerResponse response = null;
        if (others != null) {
            CtripBusinessBean answer = others.answer(request, HotelListBannerResponse.class);
            response = answer instanceof HotelListBannerResponse ? (HotelListBannerResponse) answer : null;
        }
        if (response == null) {
            response = new HotelListBannerResponse();
        }
        if (request.cityId <= 0 || response.result > SUCCESS) {
            return response;
        }
        for (HotelScenarioModel scenario : response.hotelScenarioModels) {
            if (scenario.type == SCENARIO_COUPON) {
                return response;
            }
        }
        int countryType = request.countryType > 0 ? request.countryType : countryType(request.cityId);
        // the banner request tells no login state: the claims shown are the user's
        ArrayList<HotelCouponEntity> coupons = new ArrayList<>();
        int unclaimed = 0;
        for (JSONObject coupon : applicableCoupons(countryType, request.cityId, 0)) {
            HotelCouponEntity entity = couponEntity(coupon, true);
            unclaimed += entity.state == 0 ? 1 : 0;
            coupons.add(entity);
        }
        RewardReceival rewards = rewards(true);
        if (coupons.isEmpty() && rewards.rewardItems.isEmpty()) {
            return response;
        }
        HotelScenarioModel scenario = new HotelScenarioModel();
        scenario.scenarioId = SCENARIO_COUPON + "-" + request.cityId;
        scenario.type = SCENARIO_COUPON;
        scenario.position = 1;
        scenario.viewModel.title = "酒店优惠券";
        scenario.viewModel.desc = unclaimed > 0 ? unclaimed + "张优惠券待领取" : "优惠券已领取";
        scenario.hotelCouponList = coupons;
        scenario.hotelCouponsFlow.hotelCouponList = new ArrayList<>(coupons);
        scenario.hotelCouponsFlow.btnText = unclaimed > 0 ? "领取" : "";
        scenario.hotelCouponsFlow.receiveTitle = "领取优惠券";
        scenario.hotelCouponsFlow.receiveCouponIcon = IMAGE_HOST + "/coupon/icon.png";
        scenario.hotelCouponsFlow.rewardReceival = rewards;
        response.hotelScenarioModels.add(scenario);
        return response;
    }

    /**
     * The search home's labels, to which the coupon part is added: the customer type (a new
     * customer sees the red packet), the coupon tip, the coupons the user holds, and when the
     * new-customer offer is asked for, the new-customer coupons and gifts and the gift popup; and when the
     * red packet is asked for, the red packet of the data file.
     */
    private CtripBusinessBean frontPageLabel(HotelFrontPageLabelRequest request, HotelServer.Answer others) throws Exception {
        HotelFrontPageLabelResponse response = null;
        if (others != null) {
            CtripBusinessBean answer = others.answer(request, HotelFrontPageLabelResponse.class);
            response = answer instanceof HotelFrontPageLabelResponse ? (HotelFrontPageLabelResponse) answer : null;
        }
        if (response == null) {
            response = new HotelFrontPageLabelResponse();
        }
        if (response.result > SUCCESS) {
            return response;
        }
        int orders = ordersMade();
        response.customerType = orders == 0 ? CUSTOMER_NEW : CUSTOMER_OLD;
        int countryType = request.countryType > 0 ? request.countryType : countryType(request.cityID);
        HotelCouponModel offer = new HotelCouponModel();
        // the new-customer layer's header (280x120 dp) and coupon separator, on the picture host
        offer.couponConfig.headImageUrl = PictureHost.put("/coupon/new_client_head.png", 560, 240);
        offer.couponConfig.seperatorImageUrl = PictureHost.put("/coupon/new_client_separator.png", 560, 4);
        offer.couponConfig.baseColor = "#f55227";
        int unclaimed = 0;
        for (JSONObject coupon : applicableCoupons(countryType, request.cityID, 0)) {
            HotelCouponEntity entity = couponEntity(coupon, request.isLogin);
            unclaimed += entity.state == 0 ? 1 : 0;
            if (coupon.has("customer")) {
                offer.hotelCouponList.add(entity);
            }
        }
        if (request.isLogin) {
            offer.hotelCouponUserHasList = heldCoupons();
            if (!offer.hotelCouponUserHasList.isEmpty()) {
                offer.subTitle = "您有" + offer.hotelCouponUserHasList.size() + "张优惠券可用";
                offer.buttonText = "去使用";
                offer.popTips = "预订时自动使用可用的优惠券";
            }
        }
        response.couponTips = !offer.hotelCouponUserHasList.isEmpty() ? offer.subTitle
                : unclaimed > 0 ? unclaimed + "张酒店优惠券待领取" : "";
        JSONObject redPacket = data.root.optJSONObject("redPacket");
        if ((request.flag & LABEL_RED_PACKET) != 0 && redPacket != null) {
            HotelLableInformation label = new HotelLableInformation();
            label.flag = LABEL_RED_PACKET;
            label.isShow = true;
            label.content = redPacket.optString("title");
            // the icon's {0} is T once the packet is opened, F before: the picture host holds both
            String image = redPacket.optString("image");
            PictureHost.put(image.replace("{0}", "T"), 48, 48);
            PictureHost.put(image.replace("{0}", "F"), 48, 48);
            label.imageUrl = PictureHost.addressOf(image);
            label.jumpUrl = redPacket.optString("url");
            response.hotelLableInfoList.add(label);
        }
        if ((request.flag & LABEL_NEW_CUSTOMER) != 0) {
            offer.rewardReceival = rewards(request.isLogin);
            offer.title = orders == 0 ? "新客专享礼包" : "再次预订专享礼包";
            offer.hotelDescription = "领取后预订即可使用";
            RewardReceivalItem gift = offer.rewardReceival.rewardItems.isEmpty() ? null : offer.rewardReceival.rewardItems.get(0);
            if (gift != null && gift.state == 0 && (response.popupInfo == null || response.popupInfo.popupType == 0)) {
                response.popupInfo = giftPopup(gift);
            }
        }
        if (!offer.hotelCouponList.isEmpty() || !offer.rewardReceival.rewardItems.isEmpty() || !offer.hotelCouponUserHasList.isEmpty()) {
            response.hotelCoupon = offer;
        }
        return response;
    }

    /** the popup of an unclaimed customer gift; its button claims the gift by its reward type id */
    private static PopUpInfo giftPopup(RewardReceivalItem gift) {
        PopUpInfo popup = new PopUpInfo();
        popup.popupType = POPUP_NEW_USER;
        popup.displayPicUrl = IMAGE_HOST + "/coupon/gift" + gift.rewardTypeId + ".png";
        popup.mainTitle = gift.rewardSummary;
        popup.subTitle = gift.rewardRemark;
        Extention rewardType = new Extention();
        rewardType.key = "rewardTypeId";
        rewardType.value = String.valueOf(gift.rewardTypeId);
        popup.extendParameters.add(rewardType);
        return popup;
    }

    /**
     * The cities where the universal coupon of the activity may be used, with the number of hotels
     * each holds, by initial.
     */
    private CtripBusinessBean universalCouponCities(MultipleHotelCityListRequest request) {
        MultipleHotelCityListResponse response = new MultipleHotelCityListResponse();
        JSONObject activity = null;
        for (JSONObject coupon : data.list("coupons")) {
            if (request.multipleActivityId > 0 && coupon.optLong("multipleActivityId") == request.multipleActivityId) {
                activity = coupon;
            }
        }
        if (activity == null) {
            response.result = FAILED;
            response.resultMessage = "该通用券活动不存在或已结束";
            return response;
        }
        JSONArray cityIds = activity.optJSONArray("cityIds");
        for (int i = 0; cityIds != null && i < cityIds.length(); i++) {
            JSONObject city = data.city(cityIds.optInt(i));
            if (city == null) {
                continue;
            }
            MultipleHotelCity item = new MultipleHotelCity();
            item.cityID = city.optInt("id");
            item.cityName = city.optString("name");
            item.cityNameEN = city.optString("nameEn");
            String pinyin = city.optString("pinyin", city.optString("nameEn"));
            item.cityFirstName = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase(Locale.US);
            for (JSONObject hotel : data.list("hotels")) {
                item.hotelCount += hotel.optInt("cityId") == item.cityID ? 1 : 0;
            }
            response.multipleHotelCityList.add(item);
        }
        Collections.sort(response.multipleHotelCityList, Comparator.comparing((MultipleHotelCity city) -> city.cityFirstName)
                .thenComparingInt(city -> city.cityID));
        return response;
    }

    /** the coupons of "coupons" that the user may claim for the country, city and hotel */
    private List<JSONObject> applicableCoupons(int countryType, int cityId, int hotelId) {
        List<JSONObject> coupons = new ArrayList<>();
        for (JSONObject coupon : data.list("coupons")) {
            if (coupon.optBoolean("reward") || coupon.optLong("multipleActivityId") > 0) {
                continue;
            }
            int country = coupon.optInt("countryType");
            if (country != 0 && countryType != 0 && country != countryType) {
                continue;
            }
            if (!holds(coupon.optJSONArray("cityIds"), cityId) || !holds(coupon.optJSONArray("hotelIds"), hotelId)) {
                continue;
            }
            if (!forCustomer(coupon) && claimOf(coupon.optInt("strategyId")) == null) {
                continue;
            }
            coupons.add(coupon);
        }
        return coupons;
    }

    /** whether the coupon is for this customer: "customer" new (no order) or second (one order) */
    private boolean forCustomer(JSONObject coupon) {
        String customer = coupon.optString("customer");
        int orders = ordersMade();
        return customer.isEmpty() || "new".equals(customer) && orders == 0 || "second".equals(customer) && orders == 1;
    }

    /** an empty or absent list holds every value */
    private static boolean holds(JSONArray values, int value) {
        if (values == null || values.length() == 0) {
            return true;
        }
        for (int i = 0; i < values.length(); i++) {
            if (values.optInt(i) == value) {
                return true;
            }
        }
        return false;
    }

    private HotelCouponEntity couponEntity(JSONObject coupon, boolean login) {
        HotelCouponEntity entity = new HotelCouponEntity();
        int strategyId = coupon.optInt("strategyId");
        entity.couponId = strategyId;
        entity.couponStrategyId = strategyId;
        entity.couponName = coupon.optString("name");
        entity.title = coupon.optString("title");
        entity.subTitle = coupon.optString("subTitle");
        entity.couponType = coupon.optInt("type", 1);
        entity.couponCategory = coupon.optInt("category", 1);
        entity.useDescription = coupon.optString("useDescription");
        entity.tagTitle = coupon.optString("tagTitle");
        entity.couponUserType = "new".equals(coupon.optString("customer")) ? 1 : 0;
        entity.validDays = coupon.optInt("validDays", DEFAULT_VALID_DAYS);
        HotelDeductionEntity deduction = new HotelDeductionEntity();
        // an amount off (type 0; 1 is a discount rate), whose text the screens put after "¥"
        deduction.deductionType = 0;
        deduction.deductionAmount = coupon.optString("amount");
        deduction.startAmount = coupon.optString("threshold");
        deduction.deductionAmountText = deduction.deductionAmount;
        deduction.startAmountText = deduction.startAmount.isEmpty() || "0".equals(deduction.startAmount) ? "无门槛" : "满" + deduction.startAmount + "可用";
        entity.deductionList.add(deduction);
        entity.shortRemark = deduction.startAmountText;
        entity.deductionAmountLimitDesc = deduction.startAmountText;
        JSONObject claim = login ? claimOf(strategyId) : null;
        if (claim != null) {
            entity.state = 1;
            entity.couponCode = claim.optString("couponCode");
            entity.startTime = claim.optString("startDate");
            entity.endTime = claim.optString("endDate");
            entity.couponDesc = validity(claim);
        } else {
            entity.couponDesc = unclaimedValidity(coupon);
        }
        return entity;
    }

    /** the customer gifts for this customer, each marked claimed (state 1) when it is */
    private RewardReceival rewards(boolean login) {
        RewardReceival rewards = new RewardReceival();
        rewards.title = "专享礼包";
        for (JSONObject coupon : data.list("coupons")) {
            if (!coupon.optBoolean("reward") || !forCustomer(coupon)) {
                continue;
            }
            RewardReceivalItem item = new RewardReceivalItem();
            item.rewardTypeId = coupon.optInt("strategyId");
            item.rewardSummary = coupon.optString("name");
            item.rewardOutTile = coupon.optString("title");
            item.rewardRemark = coupon.optString("useDescription");
            item.rewardCost = coupon.optString("amount");
            item.costUnit = "¥";
            Paragraph detail = new Paragraph();
            detail.title = item.rewardSummary;
            detail.subTitle = item.rewardOutTile + " ";
            detail.content = item.costUnit + item.rewardCost;
            item.rewardDetails.add(detail);
            item.state = login && claimOf(item.rewardTypeId) != null ? 1 : 0;
            item.receiveBtnText = item.state == 1 ? "已领取" : "领取";
            rewards.rewardItems.add(item);
        }
        rewards.remark = rewards.rewardItems.isEmpty() ? "" : "礼包领取后预订可用";
        return rewards;
    }

    /** the coupons the user claimed that are still valid today */
    private ArrayList<HotelCouponUserHasInfo> heldCoupons() {
        ArrayList<HotelCouponUserHasInfo> held = new ArrayList<>();
        String today = format(today(), "yyyy-MM-dd");
        synchronized (data.claimedCoupons) {
            for (JSONObject claim : data.claimedCoupons.values()) {
                JSONObject coupon = coupon(claim.optInt("strategyId"));
                coupon = coupon != null ? coupon : reward(claim.optInt("strategyId"));
                if (coupon == null || claim.optString("endDate").compareTo(today) < 0) {
                    continue;
                }
                HotelCouponUserHasInfo info = new HotelCouponUserHasInfo();
                info.name = coupon.optString("name");
                info.moneyMark = "¥" + coupon.optString("amount");
                info.endDate = claim.optString("endDate");
                held.add(info);
            }
        }
        return held;
    }

    /** the coupon (not a gift) of this strategy id, or null */
    private JSONObject coupon(int strategyId) {
        for (JSONObject coupon : data.list("coupons")) {
            if (!coupon.optBoolean("reward") && coupon.optInt("strategyId") == strategyId) {
                return coupon;
            }
        }
        return null;
    }

    /** the customer gift of this reward type id, or null */
    private JSONObject reward(int rewardTypeId) {
        for (JSONObject coupon : data.list("coupons")) {
            if (coupon.optBoolean("reward") && coupon.optInt("strategyId") == rewardTypeId) {
                return coupon;
            }
        }
        return null;
    }

    private JSONObject claimOf(int strategyId) {
        synchronized (data.claimedCoupons) {
            return data.claimedCoupons.get(strategyId);
        }
    }

    private static String validity(JSONObject claim) {
        return claim.optString("startDate") + "至" + claim.optString("endDate") + "有效";
    }

    private static String unclaimedValidity(JSONObject coupon) {
        return "领取后" + coupon.optInt("validDays", DEFAULT_VALID_DAYS) + "天内有效";
    }

    /** the orders the user made since start that are not cancelled */
    private int ordersMade() {
        int count = 0;
        synchronized (data.orders) {
            for (JSONObject order : data.orders.values()) {
                count += order.optInt("status") == ORDER_CANCELLED ? 0 : 1;
            }
        }
        return count;
    }

    /** 2 for a city outside China (the data's country 1), 1 for one in it or none */
    private int countryType(int cityId) {
        JSONObject city = data.city(cityId);
        return city != null && city.optInt("countryId", 1) != 1 ? 2 : 1;
    }

    // ---------------------------------------------------------------------------------------
    // my hotels, sale hotels

    /**
     * Lists of my hotels (code 17100302 or the my-hotels bit: the hotels viewed, then the favorites,
     * of the list's city, or of every city when asked from my hotels) and the sale list (code
     * 17101101: the hotels on sale in the city) are the lists of those hotels; other lists are as
     * the list answer gives them.
     */
    private void onList(Class<? extends CtripBusinessBean> requestClass) {
        final HotelServer.Answer list = server.answerOf(requestClass);
        server.on(requestClass, (request, asked) -> {
            HotelListSearchV2Request listRequest = request instanceof HotelListSearchV2Request
                    ? (HotelListSearchV2Request) request : HotelServer.copyBean(request, HotelListSearchV2Request.class);
            List<Integer> hotelIds = null;
            String code = listRequest.getRealServiceCode();
            int cityId = listRequest.searchSetting.cityID;
            if (MY_HOTELS_CODE.equals(code) || (listRequest.controlBitMap & MY_HOTELS_BIT) != 0) {
                hotelIds = myHotels((listRequest.controlBitMap & FROM_MY_HOTELS_BIT) != 0 ? 0 : cityId);
            } else if (SALE_LIST_CODE.equals(code)) {
                hotelIds = saleHotels(cityId);
            }
            if (hotelIds == null) {
                return list == null ? null : list.answer(request, asked);
            }
            if (hotelIds.isEmpty()) {
                return asAsked(new HotelListSearchV2Response(), asked);
            }
            return asAsked(hotelList(listRequest, hotelIds), asked);
        });
    }

    /** the list answer for these hotels, with the request's dates, filters, sort and page */
    private HotelListSearchV2Response hotelList(HotelListSearchV2Request request, List<Integer> hotelIds) throws Exception {
        HotelListSearchV2Request byIds = (HotelListSearchV2Request) request.clone();
        byIds.hotelListSearchSetting = new HotelListSearchSetting();
        for (int hotelId : hotelIds) {
            JSONObject hotel = data.hotel(hotelId);
            HotelIdSearchSetting id = new HotelIdSearchSetting();
            id.hotelId = hotelId;
            id.cityID = hotel.optInt("cityId");
            id.hotelDataType = countryType(id.cityID);
            byIds.hotelListSearchSetting.searchHotelIdList.add(id);
        }
        CtripBusinessBean answer = listAnswer == null ? null : listAnswer.answer(byIds, HotelListSearchV2Response.class);
        return answer instanceof HotelListSearchV2Response ? (HotelListSearchV2Response) answer : new HotelListSearchV2Response();
    }

    /** the hotels viewed (last first), then the favorites, in the city (0: every city) */
    private List<Integer> myHotels(int cityId) {
        Set<Integer> ids = new LinkedHashSet<>();
        synchronized (viewedHotelIds) {
            ids.addAll(viewedHotelIds);
        }
        synchronized (data.favoriteHotelIds) {
            ids.addAll(data.favoriteHotelIds);
        }
        return inCity(ids, cityId);
    }

    private List<Integer> saleHotels(int cityId) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (JSONObject sale : data.list("sales")) {
            ids.add(sale.optInt("hotelId"));
        }
        return inCity(ids, cityId);
    }

    /** the known hotels of the ids that lie in the city (0: every city) */
    private List<Integer> inCity(Set<Integer> hotelIds, int cityId) {
        List<Integer> found = new ArrayList<>();
        for (int hotelId : hotelIds) {
            JSONObject hotel = data.hotel(hotelId);
            if (hotel != null && (cityId <= 0 || hotel.optInt("cityId") == cityId)) {
                found.add(hotelId);
            }
        }
        return found;
    }

    /** each hotel detail the server answers puts its hotel first in the hotels viewed */
    private void onDetail(Class<? extends CtripBusinessBean> requestClass) {
        final HotelServer.Answer detail = server.answerOf(requestClass);
        server.on(requestClass, (request, asked) -> {
            CtripBusinessBean response = detail == null ? null : detail.answer(request, asked);
            int hotelId = ((HotelDetailSearchV2Request) request).hotelID;
            if (response != null && data.hotel(hotelId) != null) {
                synchronized (viewedHotelIds) {
                    viewedHotelIds.remove(Integer.valueOf(hotelId));
                    viewedHotelIds.add(0, hotelId);
                }
            }
            return response;
        });
    }

    /**
     * The favorite hotels (in the city, 0: every city), last added first, one page from startOffset
     * (counted from 1), with their list information for today.
     */
    private CtripBusinessBean favorites(HotelFavorListSearchV2Request request) throws Exception {
        HotelFavorListSearchV2Response response = new HotelFavorListSearchV2Response();
        List<Integer> ids;
        synchronized (data.favoriteHotelIds) {
            ids = new ArrayList<>(data.favoriteHotelIds);
        }
        Collections.reverse(ids);
        ids = inCity(new LinkedHashSet<>(ids), request.favorSearchSettingModel.cityID);
        response.recordCount = ids.size();
        int from = Math.max(request.favorSearchSettingModel.startOffset, 1) - 1;
        List<Integer> page = from >= ids.size() ? new ArrayList<>() : ids.subList(from, Math.min(from + FAVORITE_PAGE_SIZE, ids.size()));
        if (page.isEmpty()) {
            return response;
        }
        HotelListSearchV2Request listRequest = new HotelListSearchV2Request();
        Calendar day = today();
        listRequest.searchSetting.checkInDate = format(day, "yyyyMMdd");
        day.add(Calendar.DAY_OF_MONTH, 1);
        listRequest.searchSetting.checkOutDate = format(day, "yyyyMMdd");
        listRequest.sortingInfo.pageIndex = 1;
        listRequest.sortingInfo.pageSize = page.size();
        Map<Integer, HotelInformation> found = new HashMap<>();
        for (HotelInformation info : hotelList(listRequest, page).hotelInfoList) {
            found.put(info.hotelBasicInfo.hotelID, info);
        }
        for (int hotelId : page) {
            HotelInformation info = found.get(hotelId);
            if (info != null) {
                response.favorInfoList.add(favorite(info));
            }
        }
        return response;
    }

    private static FavorHotelInformationModel favorite(HotelInformation info) throws Exception {
        FavorHotelInformationModel favorite = new FavorHotelInformationModel();
        favorite.hotelBasicInfoModel = HotelServer.copyBean(info.hotelBasicInfo, HotelBasicInformationModel.class);
        favorite.hotelActiveInfoModel = HotelServer.copyBean(info.hotelActiveInfo, HotelActiveInformationModel.class);
        for (PriceInfoEntity price : info.priceInfoList) {
            favorite.priceInfoList.add(HotelServer.copyBean(price, PriceInfoEntityModel.class));
        }
        for (HotelTagInformation tag : info.hotelTagList) {
            favorite.hotelTagList.add(HotelServer.copyBean(tag, HotelTagInformationModel.class));
        }
        favorite.hotelStatusBitMap = info.hotelStatusBitMap;
        favorite.hotelDiscountRate = info.hotelDiscountRate;
        return favorite;
    }

    /** the sale list's entrances: the sales of the city's hotels */
    private CtripBusinessBean saleEntrances(HotelNavigationEntraceRequest request) {
        HotelNavigationEntraceResponse response = new HotelNavigationEntraceResponse();
        for (JSONObject sale : data.list("sales")) {
            JSONObject hotel = data.hotel(sale.optInt("hotelId"));
            if (hotel == null || hotel.optInt("cityId") != request.cityID) {
                continue;
            }
            HotelNavigationInfoModel entrance = new HotelNavigationInfoModel();
            entrance.picUrl = sale.optString("picUrl");
            entrance.mainTitle = sale.optString("title");
            entrance.subTitle = sale.optString("subTitle") + " ¥" + sale.optInt("price") + "起";
            entrance.redirectType = 1;
            entrance.redirectUrl = "ctrip://wireless/hotel_live_promotion_calendar?livepromotionid=" + sale.optInt("productId")
                    + "&hotelId=" + sale.optInt("hotelId");
            response.hotelNavigationInfoList.add(entrance);
        }
        return response;
    }

    /**
     * The calendar of a live-promotion product: on sale from today for its sale days, its closed
     * weekdays (Calendar.DAY_OF_WEEK: 1 Sunday ... 7 Saturday) unsuitable, and the first stay of
     * its nights that needs no unsuitable night.
     */
    private CtripBusinessBean promotionCalendar(StoreProductRoomAvailableDateRequest request) {
        StoreProductRoomAvailableDateResponse response = new StoreProductRoomAvailableDateResponse();
        JSONObject product = null;
        for (JSONObject sale : data.list("sales")) {
            if (request.productId > 0 && sale.optInt("productId") == request.productId) {
                product = sale;
            }
        }
        if (product == null) {
            response.result = FAILED;
            response.resultMessage = "该活动不存在或已结束";
            return response;
        }
        int nights = Math.max(product.optInt("nights", 1), 1);
        int days = product.optInt("saleDays", 60);
        JSONArray closed = product.optJSONArray("closedWeekdays");
        Calendar day = today();
        response.startDate = format(day, "yyyyMMdd");
        List<Boolean> suitable = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            boolean open = closed == null || closed.length() == 0 || !holds(closed, day.get(Calendar.DAY_OF_WEEK));
            suitable.add(open);
            if (!open) {
                response.unsuitableDateList.add(format(day, "yyyyMMdd"));
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        day.add(Calendar.DAY_OF_MONTH, -1);
        response.endDate = format(day, "yyyyMMdd");
        for (int first = 0; first + nights <= days; first++) {
            if (!suitable.subList(first, first + nights).contains(false)) {
                Calendar checkIn = today();
                checkIn.add(Calendar.DAY_OF_MONTH, first);
                response.checkInDate = format(checkIn, "yyyyMMdd");
                checkIn.add(Calendar.DAY_OF_MONTH, nights);
                response.checkOutDate = format(checkIn, "yyyyMMdd");
                response.nights = nights;
                break;
            }
        }
        response.unsuitableDateDescription = response.unsuitableDateList.isEmpty() ? "" : product.optString("closedText");
        response.roomPrice = new PriceType(product.optLong("price") * 100);
        return response;
    }

    // ---------------------------------------------------------------------------------------
    // HTTP

    /**
     * An uploaded picture or video ({channel, fileName, size, md5, isPublic}): its address on the
     * picture host, named by its content. One without a name or content fails.
     */
    private JSONObject upload(String url, JSONObject body) throws JSONException {
        String fileName = body.optString("fileName");
        String md5 = body.optString("md5");
        if (fileName.isEmpty() || md5.isEmpty() || body.optLong("size") <= 0) {
            throw new IllegalArgumentException("nothing to upload");
        }
        String channel = body.optString("channel").isEmpty() ? "hotel" : body.optString("channel");
        int dot = fileName.lastIndexOf('.');
        String kind = url.contains("fileupload/video") ? "video" : "image";
        JSONObject answer = new JSONObject();
        answer.put("url", IMAGE_HOST + "/upload/" + kind + "/" + channel + "/" + md5 + (dot < 0 ? "" : fileName.substring(dot)));
        return answer;
    }

    /**
     * A photo of a review being written ({encbody, files}): its image id, for the hotel that the
     * encrypted form names (hotelid=...&...), and its address kept for the review that sends the id.
     * An unknown hotel or an empty file gets status 1.
     */
    private JSONObject commentPhoto(String url, JSONObject body) throws JSONException {
        int hotelId = 0;
        for (String pair : EncryptUtil.decrypt(body.optString("encbody")).split("&")) {
            hotelId = pair.startsWith("hotelid=") ? Integer.parseInt(pair.substring("hotelid=".length())) : hotelId;
        }
        JSONArray files = body.optJSONArray("files");
        JSONObject answer = new JSONObject();
        boolean ok = data.hotel(hotelId) != null && files != null && files.length() == 1
                && Base64.getDecoder().decode(files.getJSONObject(0).optString("contentBase64")).length > 0;
        int imageId = ok ? commentPhotoSequence.incrementAndGet() : 0;
        if (ok) {
            String fileName = files.getJSONObject(0).optString("fileName");
            int dot = fileName.lastIndexOf('.');
            data.commentPhotoUrls.put(imageId, IMAGE_HOST + "/comment/" + hotelId + "/" + imageId + (dot < 0 ? "" : fileName.substring(dot)));
        }
        answer.put("imageid", imageId);
        answer.put("message", ok ? "" : data.hotel(hotelId) == null ? "未找到该酒店" : "图片为空");
        answer.put("status", ok ? 0 : 1);
        answer.put("hotelid", hotelId);
        return answer;
    }

    /** the configuration of the category in "mobileconfig"; a category with none has no answer */
    private JSONObject mobileConfig(String url, JSONObject body) throws FileNotFoundException {
        String category = url.substring(url.indexOf("mobileconfig/") + "mobileconfig/".length());
        JSONObject configs = data.root.optJSONObject("mobileconfig");
        JSONObject config = configs == null ? null : configs.optJSONObject(category);
        if (config == null) {
            throw new FileNotFoundException("no configuration of " + category);
        }
        return config;
    }

    /** a message the app sends over the push channel: acknowledged with its business code */
    private JSONObject pushMessage(String url, JSONObject body) throws JSONException {
        JSONObject answer = new JSONObject();
        answer.put("bizCode", url.substring(url.indexOf("serverpush/") + "serverpush/".length()));
        answer.put("result", 0);
        return answer;
    }

    /** the user's reply to a question on a hotel order card (AskId, Content) */
    private JSONObject orderReply(String url, JSONObject body) throws JSONException {
        if (body.optInt("AskId") <= 0) {
            return status(false, "没有找到这个问题");
        }
        if (body.optString("Content").trim().isEmpty()) {
            return status(false, "请填写回答内容");
        }
        return status(true, null);
    }

    /** the text shown over a hotel's video (HotelId) */
    private JSONObject videoPlayInfo(String url, JSONObject body) throws JSONException {
        JSONObject hotel = data.hotel(body.optInt("HotelId"));
        if (hotel == null) {
            return status(false, "没有找到这家酒店");
        }
        JSONObject answer = status(true, null);
        answer.put("PlayText", hotel.optString("name") + " · 酒店视频");
        return answer;
    }

    /** a coverage file of a test run (contentBase64, fileName): taken, with the bytes received */
    private JSONObject coverageUpload(String url, JSONObject body) throws JSONException {
        String fileName = body.optString("fileName");
        String content = body.optString("contentBase64");
        if (fileName.isEmpty() || content.isEmpty()) {
            throw new IllegalArgumentException("no coverage file");
        }
        JSONObject answer = new JSONObject();
        answer.put("result", "success");
        answer.put("fileName", fileName);
        answer.put("size", Base64.getMimeDecoder().decode(content).length);
        return answer;
    }

    /** a SOA answer's ResponseStatus: Ack Success, or Failure with the error's message */
    private static JSONObject status(boolean success, String error) throws JSONException {
        JSONObject status = new JSONObject();
        status.put("Ack", success ? "Success" : "Failure");
        if (!success) {
            JSONObject message = new JSONObject();
            message.put("Message", error);
            status.put("Errors", new JSONArray().put(message));
        }
        JSONObject answer = new JSONObject();
        answer.put("ResponseStatus", status);
        return answer;
    }

    // ---------------------------------------------------------------------------------------

    private static Calendar today() {
        Calendar day = Calendar.getInstance(HOME_ZONE);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private static String format(Calendar day, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(HOME_ZONE);
        return format.format(day.getTime());
    }
}
