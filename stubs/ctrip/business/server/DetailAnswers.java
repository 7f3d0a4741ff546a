// Part of the stand-in for the travel company's servers (not available here): the answers about one
// hotel. Its detail (information, policies, Q&A, whether it is a favorite), its service entries
// (price comparison, hotels nearby and of its brand, its Q&A page), the places around it on its map
// (traffic, dining, fun, sights, shopping: "places" of hotel-data.json), its rooms with the prices of
// the asked stay, the channel comparison, its photo album and photo categories, and its
// reviews (list with filters and pages, keyword search, submit and append, useful votes). They are
// computed from the request and from "hotels" (part 1), "rooms", "photos", "comments" and
// "facilities" of hotel-data.json; the hotel, room and review photos are handed out as their
// addresses on the picture host (PictureHost). A review submitted, a photo bound and a favorite set are kept in
// memory (HotelData) and show in later answers. An unknown hotel, or a request without the fields
// its answer needs, gets result 400 with a message, which the senders' result check reports as a
// failure; answers without a result field fail as on a lost network.
// The photo upload's member check gives the signed-in member a token; a review's photos are bound to
// the user's review of the hotel in its city.
package ctrip.business.server;

import ctrip.android.basebusiness.sotp.models.BasicItemSettingModel;
import ctrip.android.hotel.contract.HotelAlbumPictureRequest;
import ctrip.android.hotel.contract.HotelAlbumPictureResponse;
import ctrip.android.hotel.contract.HotelCommentSearchRequest;
import ctrip.android.hotel.contract.HotelCommentSearchResponse;
import ctrip.android.hotel.contract.HotelCommentGroupSearchResponse;
import ctrip.android.hotel.contract.HotelCommentSubmitRequest;
import ctrip.android.hotel.contract.HotelDetailSearchV2Request;
import ctrip.android.hotel.contract.NearbyFacilitySearchV2Request;
import ctrip.android.hotel.contract.NearbyFacilitySearchV2Response;
import ctrip.android.hotel.contract.common.HotelCommonSimpleResultResponse;
import ctrip.android.hotel.contract.model.AlbumCategory;
import ctrip.android.hotel.contract.model.AlbumPicture;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.contract.model.BasicFilterSetting;
import ctrip.android.hotel.contract.model.BasicItemSetting;
import ctrip.android.hotel.contract.model.BasicMessageInformation;
import ctrip.android.hotel.contract.model.CommentAvgPointInformation;
import ctrip.android.hotel.contract.model.CommentDetail;
import ctrip.android.hotel.contract.model.CommentItem;
import ctrip.android.hotel.contract.model.CommentItemSetting;
import ctrip.android.hotel.contract.model.HotelBasicImage;
import ctrip.android.hotel.contract.model.HotelBasicItemSetting;
import ctrip.android.hotel.contract.model.HotelCommentGroupSearchResponseConfigSettingInformation;
import ctrip.android.hotel.contract.model.HotelCommentInfoEntity;
import ctrip.android.hotel.contract.model.HotelCommentReplyInformation;
import ctrip.android.hotel.contract.model.HotelCommentStatGroupItem;
import ctrip.android.hotel.contract.model.HotelImageCategory;
import ctrip.android.hotel.contract.model.HotelImageDetailBaseInformation;
import ctrip.android.hotel.contract.model.HotelImageInformationExt;
import ctrip.android.hotel.contract.model.HotelNearbyFacilityInformation;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.contract.model.HotelPolicyInformation;
import ctrip.android.hotel.contract.model.HotelStarTypeEnum;
import ctrip.android.hotel.contract.model.PictureCategory;
import ctrip.android.hotel.contract.model.ServiceExtendInformationAQ;
import ctrip.android.hotel.contract.model.TelephoneInformation;
import ctrip.android.hotel.contract.model.DetailTagExtendServiceBasicInfo;
import ctrip.android.hotel.model.DetailPageTagServiceSearchRequest;
import ctrip.android.hotel.model.DetailPageTagServiceSearchResponse;
import ctrip.android.hotel.model.DomesticHtlRoomlListSearchV2Request;
import ctrip.android.hotel.model.DomesticHtlRoomlListSearchV2Response;
import ctrip.android.hotel.model.HotelCommentGroupSearchRequest;
import ctrip.android.hotel.model.HotelCommentKeywordSearchRequest;
import ctrip.android.hotel.model.HotelCommentKeywordSearchResponse;
import ctrip.android.hotel.model.HotelCommentSubmitResponse;
import ctrip.android.hotel.model.HotelCommentUsefulSubmitRequest;
import ctrip.android.hotel.model.HotelDetailSearchV2Response;
import ctrip.android.hotel.model.HotelFavorOperateRequest;
import ctrip.android.hotel.model.HotelFavorOperateResponse;
import ctrip.android.hotel.model.HotelImageCategoryInfoRequest;
import ctrip.android.hotel.model.HotelImageCategoryInfoResponse;
import ctrip.android.hotel.model.HotelPictureBoundRequest;
import ctrip.android.hotel.model.GetUserTokenRequest;
import ctrip.android.hotel.model.HotelCommentPictureBindingRequest;
import ctrip.android.hotel.model.HotelCommentPictureBindingResponse;
import ctrip.android.hotel.model.model.HotelImageIdInfo;
import ctrip.android.hotel.model.HotelQuestionAndAnswerInfoServiceSearchRequest;
import ctrip.android.hotel.model.HotelQuestionAndAnswerInfoServiceSearchResponse;
import ctrip.android.hotel.model.VendorComparativeInfoSearchRequest;
import ctrip.android.hotel.model.VendorComparativeInfoSearchResponse;
import ctrip.android.hotel.model.basicModel.BasicCoordinateModel;
import ctrip.android.hotel.model.model.HotelBaseRoomFacilityItemModel;
import ctrip.android.hotel.model.model.HotelBaseRoomInformationModel;
import ctrip.android.hotel.model.model.HotelBasicImageModel;
import ctrip.android.hotel.model.model.HotelComparativeInformationModel;
import ctrip.android.hotel.model.model.HotelCommentKeywordInformationModel;
import ctrip.android.hotel.model.model.HotelCurrencyCodeSortModel;
import ctrip.android.hotel.model.model.HotelFacilityDicItemModel;
import ctrip.android.hotel.model.model.HotelFacilityItemModel;
import ctrip.android.hotel.model.model.HotelImageCategoryModel;
import ctrip.android.hotel.model.model.HotelImageSubCategory;
import ctrip.android.hotel.model.model.HotelImageUrlModel;
import ctrip.android.hotel.model.model.HotelPolicyInformationModel;
import ctrip.android.hotel.model.model.HotelRoomAvgPriceModel;
import ctrip.android.hotel.model.model.HotelRoomBasicInfoModel;
import ctrip.android.hotel.model.model.HotelRoomDataInformationModel;
import ctrip.android.hotel.model.model.HotelRoomImageModel;
import ctrip.android.hotel.model.model.HotelRoomOriPriceModel;
import ctrip.android.hotel.model.model.HotelRoomTotalPriceModel;
import ctrip.android.hotel.model.model.RoomFeatureModel;
import ctrip.android.hotel.model.model.TelephoneInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.business.enumclass.OperateTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.viewmodel.UserInfoViewModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class DetailAnswers {
    /** the result code of a success, as the senders check it */
    private static final int OK = 200;
    /** the result code of a request the server refuses (bad or missing fields, unknown hotel) */
    private static final int BAD_REQUEST = 400;
    private static final String NO_HOTEL = "未找到该酒店";
    /** the channel price comparison's web page */
    private static final String COMPARE_PAGE = "https://m.hotel-data.example/webapp/hotel/compare";
    /** the web page of a hotel's questions and answers */
    private static final String QA_PAGE = "https://m.hotel-data.example/webapp/hotel/qa/list";
    private static final String NO_DATES = "请选择正确的入住和离店日期";
    private static final int PAGE_SIZE = 10;
    /** the range (km) of a places request that names none */
    private static final double PLACE_RANGE_KM = 2;

    /** the album categories of the photo album: the hotel's own photos and the guests' photos */
    private static final int ALBUM_HOTEL = 1;
    private static final int ALBUM_GUESTS = 2;
    /** the picture category that holds every photo of an album */
    private static final int PICTURE_CATEGORY_ALL = 0;

    /** the purposes of stay a review can name (filter group 1), by key */
    private static final Map<String, String> TRAVEL_TYPES = new LinkedHashMap<>();
    /** the review filters of group 4: with photos, low scores */
    private static final String FILTER_WITH_IMAGES = "image";
    private static final String FILTER_LOW_SCORE = "low";
    /** reviews below this score are low ones */
    private static final double LOW_SCORE = 3.5;

    static {
        TRAVEL_TYPES.put("1", "商务出差");
        TRAVEL_TYPES.put("2", "家庭亲子");
        TRAVEL_TYPES.put("3", "朋友出游");
        TRAVEL_TYPES.put("4", "情侣出游");
        TRAVEL_TYPES.put("5", "独自旅行");
    }

    static void register(HotelServer server) {
        final HotelData data = server.data;
        server.on(HotelDetailSearchV2Request.class, (request, responseClass) -> detail(data, (HotelDetailSearchV2Request) request, responseClass));
        server.on(DomesticHtlRoomlListSearchV2Request.class, (request, responseClass) -> rooms(data, (DomesticHtlRoomlListSearchV2Request) request));
        server.on(DetailPageTagServiceSearchRequest.class, (request, responseClass) -> services(data, (DetailPageTagServiceSearchRequest) request));
        server.on(VendorComparativeInfoSearchRequest.class, (request, responseClass) -> compare(data, (VendorComparativeInfoSearchRequest) request));
        server.on(NearbyFacilitySearchV2Request.class, (request, responseClass) -> places(data, (NearbyFacilitySearchV2Request) request));
        server.on(HotelFavorOperateRequest.class, (request, responseClass) -> {
            HotelFavorOperateRequest favor = (HotelFavorOperateRequest) request;
            return favoriteAnswer(favorite(data, favor.hotelID, favor.operateType), responseClass);
        });
        server.on(ctrip.android.hotel.contract.HotelFavorOperateRequest.class, (request, responseClass) -> {
            ctrip.android.hotel.contract.HotelFavorOperateRequest favor = (ctrip.android.hotel.contract.HotelFavorOperateRequest) request;
            return favoriteAnswer(favorite(data, favor.hotelID, favor.operateType), responseClass == null
                    ? ctrip.android.hotel.contract.HotelFavorOperateResponse.class : responseClass);
        });
        server.on(HotelQuestionAndAnswerInfoServiceSearchRequest.class, (request, responseClass) -> questions(data, (HotelQuestionAndAnswerInfoServiceSearchRequest) request));
        server.on(HotelAlbumPictureRequest.class, (request, responseClass) -> album(data, (HotelAlbumPictureRequest) request));
        server.on(HotelImageCategoryInfoRequest.class, (request, responseClass) -> imageCategories(data, (HotelImageCategoryInfoRequest) request));
        server.on(HotelPictureBoundRequest.class, (request, responseClass) -> bindPictures(data, (HotelPictureBoundRequest) request));
        server.on(GetUserTokenRequest.class, (request, responseClass) -> uploadToken());
        server.on(HotelCommentPictureBindingRequest.class, (request, responseClass) -> bindCommentPictures(data, (HotelCommentPictureBindingRequest) request));
        server.on(HotelCommentSearchRequest.class, (request, responseClass) -> commentSearch(data, (HotelCommentSearchRequest) request));
        server.on(HotelCommentGroupSearchRequest.class, (request, responseClass) -> {
            HotelCommentGroupSearchRequest group = (HotelCommentGroupSearchRequest) request;
            return commentGroups(data, group.hotelId, group.sortingInfo, group.searchInfo.operationType, group.searchInfo.controlBitMap,
                    group.searchInfo.keyWord, group.searchInfo.hotelCommentStatQueryList, group.searchInfo.month, group.serverSharedData);
        });
        server.on(ctrip.android.hotel.contract.HotelCommentGroupSearchRequest.class, (request, responseClass) -> {
            ctrip.android.hotel.contract.HotelCommentGroupSearchRequest group = (ctrip.android.hotel.contract.HotelCommentGroupSearchRequest) request;
            return commentGroups(data, group.hotelId, group.sortingInfo, group.searchInfo.operationType, group.searchInfo.controlBitMap,
                    group.searchInfo.keyWord, group.searchInfo.hotelCommentStatQueryList, group.searchInfo.month, group.serverSharedData);
        });
        server.on(HotelCommentKeywordSearchRequest.class, (request, responseClass) -> commentKeywords(data, (HotelCommentKeywordSearchRequest) request));
        server.on(HotelCommentSubmitRequest.class, (request, responseClass) -> submitComment(data, (HotelCommentSubmitRequest) request, responseClass));
        server.on(HotelCommentUsefulSubmitRequest.class, (request, responseClass) -> {
            HotelCommentUsefulSubmitRequest useful = (HotelCommentUsefulSubmitRequest) request;
            return usefulVote(data, useful.commentId, responseClass);
        });
        server.on(ctrip.android.hotel.contract.HotelCommentUsefulSubmitRequest.class, (request, responseClass) -> {
            ctrip.android.hotel.contract.HotelCommentUsefulSubmitRequest useful = (ctrip.android.hotel.contract.HotelCommentUsefulSubmitRequest) request;
            return usefulVote(data, useful.commentId, responseClass);
        });
    }

    // ---------------------------------------------------------------- detail

    /**
     * The hotel's information, policies, photos, review scores and favorite state, in the response
     * class the caller asked for (the module's two versions of it); result 400 for an unknown hotel.
     */
    private static CtripBusinessBean detail(HotelData data, HotelDetailSearchV2Request request, Class<?> responseClass) {
        JSONObject hotel = request.hotelID > 0 ? data.hotel(request.hotelID) : null;
        if (responseClass == ctrip.android.hotel.contract.HotelDetailSearchV2Response.class) {
            return detailV2(data, hotel);
        }
        HotelDetailSearchV2Response response = new HotelDetailSearchV2Response();
        if (hotel == null) {
            response.result = BAD_REQUEST;
            response.resultMessage = NO_HOTEL;
            return response;
        }
        int hotelId = hotel.optInt("id");
        response.result = OK;
        response.hotelBasicInfoModel.hotelID = hotelId;
        response.hotelBasicInfoModel.masterHotelID = hotelId;
        response.hotelBasicInfoModel.cityID = hotel.optInt("cityId");
        response.hotelBasicInfoModel.hotelDataType = dataType(data, hotel);
        response.hotelBasicInfoModel.brandID = hotel.optInt("brandId");
        response.hotelBasicInfoModel.hotelName = text(hotel, "name", "hotelName");
        response.hotelBasicInfoModel.hotelShortName = text(hotel, "shortName", "name");
        response.hotelBasicInfoModel.hotelENName = text(hotel, "enName", "nameEn");
        response.hotelBasicInfoModel.hotelAddress = text(hotel, "address");
        response.hotelBasicInfoModel.zoneName = zoneName(data, hotel);
        response.hotelBasicInfoModel.locationName = areaName(data, hotel);
        response.hotelBasicInfoModel.zoneId = hotel.optInt("zoneId");
        response.hotelBasicInfoModel.hotelURL = coverPhoto(data, hotel);
        response.hotelBasicInfoModel.hotelBigURL = response.hotelBasicInfoModel.hotelURL;

        response.hotelActiveInfoModel.starEType = star(hotel);
        response.hotelActiveInfoModel.openYear = text(hotel, "openYear", "opened");
        response.hotelActiveInfoModel.fitmentYear = text(hotel, "fitmentYear", "renovated");
        JSONObject facilities = hotelRecord(data, "facilities", hotelId);
        response.hotelActiveInfoModel.facilitys = facilityIds(facilities);
        double[] coordinates = coordinates(hotel);
        if (coordinates != null) {
            BasicCoordinateModel coordinate = new BasicCoordinateModel();
            coordinate.coordinateEType = coordinateType(data, hotel);
            coordinate.latitude = String.valueOf(coordinates[0]);
            coordinate.longitude = String.valueOf(coordinates[1]);
            response.hotelActiveInfoModel.coordinateItemList.add(coordinate);
        }

        String phone = text(hotel, "phone", "telephone");
        response.hotelStaticInfoModel.hotelPhone = phone;
        if (!phone.isEmpty()) {
            TelephoneInformationModel telephone = new TelephoneInformationModel();
            telephone.telephoneNo = phone;
            response.hotelStaticInfoModel.hotelTelephoneList.add(telephone);
        }
        response.hotelStaticInfoModel.hotelBrief = text(hotel, "brief", "description");
        response.hotelStaticInfoModel.hotelDesc = text(hotel, "description", "brief");
        response.hotelStaticInfoModel.isCollectedHotel = isFavorite(data, hotelId);

        fillCommentInfo(response.hotelCommentInfoModel, hotelComments(data, hotelId), hotel);
        response.cityName = cityName(data, hotel);
        response.breakfastInfo = facilities == null ? "" : facilities.optString("breakfast");
        response.aroundEnvironment = text(hotel, "around", "aroundEnvironment");

        for (JSONObject photo : hotelPhotos(data, hotelId, ALBUM_HOTEL)) {
            HotelBasicImageModel image = new HotelBasicImageModel();
            image.smallUrl = PictureHost.photo(photo.optString("url"));
            image.largeUrl = image.smallUrl;
            image.imageTitle = photo.optString("title");
            image.groupName = photo.optString("categoryName");
            image.businessType = ALBUM_HOTEL;
            image.categoryID = photo.optInt("category");
            image.PictureID = photo.optLong("id");
            image.basicRoomTypeID = photo.optInt("baseRoomId");
            response.hotelImageList.add(image);
            if (!hasCategory(response.imageCategoryList, image.categoryID)) {
                HotelImageCategoryModel category = new HotelImageCategoryModel();
                category.iD = image.categoryID;
                category.businessType = ALBUM_HOTEL;
                category.name = image.groupName;
                response.imageCategoryList.add(category);
            }
        }
        for (HotelPolicyInformation item : policies(facilities)) {
            HotelPolicyInformationModel policy = new HotelPolicyInformationModel();
            policy.itemType = item.itemType;
            policy.itemTitle = item.itemTitle;
            policy.itemValue = item.itemValue;
            response.hotelPoliciesList.add(policy);
        }
        return response;
    }

    /** the same detail in the other response class the module has for it */
    private static CtripBusinessBean detailV2(HotelData data, JSONObject hotel) {
        ctrip.android.hotel.contract.HotelDetailSearchV2Response response = new ctrip.android.hotel.contract.HotelDetailSearchV2Response();
        if (hotel == null) {
            response.result = BAD_REQUEST;
            response.resultMessage = NO_HOTEL;
            return response;
        }
        int hotelId = hotel.optInt("id");
        response.result = OK;
        response.hotelBasicInfo.hotelID = hotelId;
        response.hotelBasicInfo.masterHotelID = hotelId;
        response.hotelBasicInfo.cityID = hotel.optInt("cityId");
        response.hotelBasicInfo.hotelDataType = dataType(data, hotel);
        response.hotelBasicInfo.brandID = hotel.optInt("brandId");
        response.hotelBasicInfo.hotelName = text(hotel, "name", "hotelName");
        response.hotelBasicInfo.hotelCNName = response.hotelBasicInfo.hotelName;
        response.hotelBasicInfo.hotelShortName = text(hotel, "shortName", "name");
        response.hotelBasicInfo.hotelENName = text(hotel, "enName", "nameEn");
        response.hotelBasicInfo.hotelAddress = text(hotel, "address");
        response.hotelBasicInfo.zoneName = zoneName(data, hotel);
        response.hotelBasicInfo.locationName = areaName(data, hotel);
        response.hotelBasicInfo.zoneID = hotel.optInt("zoneId");
        response.hotelBasicInfo.hotelURL = coverPhoto(data, hotel);
        response.hotelBasicInfo.hotelBigURL = response.hotelBasicInfo.hotelURL;

        response.hotelActiveInfo.starEType = star(hotel);
        response.hotelActiveInfo.openYear = text(hotel, "openYear", "opened");
        response.hotelActiveInfo.fitmentYear = text(hotel, "fitmentYear", "renovated");
        JSONObject facilities = hotelRecord(data, "facilities", hotelId);
        response.hotelActiveInfo.facilitys = facilityIds(facilities);
        double[] coordinates = coordinates(hotel);
        if (coordinates != null) {
            BasicCoordinate coordinate = new BasicCoordinate();
            coordinate.coordinateEType = coordinateType(data, hotel);
            coordinate.latitude = String.valueOf(coordinates[0]);
            coordinate.longitude = String.valueOf(coordinates[1]);
            response.hotelActiveInfo.coordinateItemList.add(coordinate);
        }

        String phone = text(hotel, "phone", "telephone");
        response.hotelStaticInfo.hotelPhone = phone;
        if (!phone.isEmpty()) {
            TelephoneInformation telephone = new TelephoneInformation();
            telephone.telephoneNo = phone;
            telephone.telephoneNoCall = phone;
            response.hotelStaticInfo.hotelTelephoneList.add(telephone);
        }
        response.hotelStaticInfo.hotelDesc = text(hotel, "description", "brief");
        response.hotelStaticInfo.isCollectedHotel = isFavorite(data, hotelId);

        fillCommentInfo(response.hotelCommentInfo, hotelComments(data, hotelId), hotel);
        response.cityName = cityName(data, hotel);
        response.breakfastInfo = facilities == null ? "" : facilities.optString("breakfast");
        response.aroundEnvironment = text(hotel, "around", "aroundEnvironment");

        for (JSONObject photo : hotelPhotos(data, hotelId, ALBUM_HOTEL)) {
            HotelBasicImage image = new HotelBasicImage();
            image.smallUrl = PictureHost.photo(photo.optString("url"));
            image.largeUrl = image.smallUrl;
            image.imageTitle = photo.optString("title");
            image.groupName = photo.optString("categoryName");
            image.businessType = ALBUM_HOTEL;
            image.categoryID = photo.optInt("category");
            image.pictureID = photo.optLong("id");
            image.basicRoomTypeID = photo.optInt("baseRoomId");
            response.hotelImageList.add(image);
            boolean known = false;
            for (HotelImageCategory category : response.imageCategory) {
                known |= category.iD == image.categoryID;
            }
            if (!known) {
                HotelImageCategory category = new HotelImageCategory();
                category.iD = image.categoryID;
                category.businessType = ALBUM_HOTEL;
                category.name = image.groupName;
                response.imageCategory.add(category);
            }
        }
        response.hotelPolicies.addAll(policies(facilities));
        return response;
    }

    /**
     * The policies of the hotel's "facilities" record: check-in and check-out times (item 1 as text,
     * item 13 as the JSON the policy view reads) and the hotel's own items.
     */
    private static List<HotelPolicyInformation> policies(JSONObject facilities) {
        List<HotelPolicyInformation> policies = new ArrayList<>();
        if (facilities == null) {
            return policies;
        }
        String checkIn = facilities.optString("checkIn");
        String checkOut = facilities.optString("checkOut");
        if (!checkIn.isEmpty() || !checkOut.isEmpty()) {
            policies.add(policy(1, "入离时间", "入住时间：" + checkIn + "；离店时间：" + checkOut));
            JSONObject times = new JSONObject();
            try {
                times.put("arrivalFromTitle", "入住时间");
                times.put("arrivalFromDesc", checkIn);
                times.put("arrivalToTitle", "离店时间");
                times.put("arrivalToDesc", checkOut);
                times.put("content", "");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            policies.add(policy(13, "入住和离店", times.toString()));
        }
        JSONArray items = facilities.optJSONArray("policies");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            policies.add(policy(item.optInt("type"), item.optString("title"), item.optString("value")));
        }
        return policies;
    }

    private static HotelPolicyInformation policy(int type, String title, String value) {
        HotelPolicyInformation policy = new HotelPolicyInformation();
        policy.itemType = type;
        policy.itemTitle = title;
        policy.itemValue = value;
        return policy;
    }

    /** review count, average scores and level of the hotel; the hotel's own score when it has no reviews */
    private static void fillCommentInfo(HotelCommentInfoEntity info, List<JSONObject> comments, JSONObject hotel) {
        info.commentTotal = comments.size();
        if (comments.isEmpty()) {
            double score = hotel.optDouble("score", 0);
            info.customerPoint = score > 0 ? oneDecimal(score) : "";
            return;
        }
        double hygiene = 0, environment = 0, service = 0, facility = 0;
        int recommended = 0;
        for (JSONObject comment : comments) {
            hygiene += comment.optDouble("hygiene", 0);
            environment += comment.optDouble("environment", 0);
            service += comment.optDouble("service", 0);
            facility += comment.optDouble("facility", 0);
            recommended += isRecommended(comment) ? 1 : 0;
        }
        int n = comments.size();
        double overall = (hygiene + environment + service + facility) / (4 * n);
        info.customerPoint = oneDecimal(overall);
        info.ratPoints = oneDecimal(hygiene / n);
        info.raAtPoints = oneDecimal(environment / n);
        info.servPoints = oneDecimal(service / n);
        info.faclPoints = oneDecimal(facility / n);
        info.commentLevel = level(overall);
        info.recommendPercentTips = (recommended * 100 / n) + "%用户推荐";
    }

    // ---------------------------------------------------------------- rooms

    /**
     * The hotel's rooms for the asked stay: for each night the room's price (its weekend price on
     * Friday and Saturday nights), the average and total for the stay and the asked number of rooms;
     * a room with fewer rooms left than asked is full. The payment filter (1 prepaid, 2 paid at the
     * hotel, 4 payable by gift card, which is paid online) and a single room id narrow the list.
     * Result 400 for an unknown hotel or bad dates.
     */
    private static CtripBusinessBean rooms(HotelData data, DomesticHtlRoomlListSearchV2Request request) {
        DomesticHtlRoomlListSearchV2Response response = new DomesticHtlRoomlListSearchV2Response();
        JSONObject hotel = request.hotelId > 0 ? data.hotel(request.hotelId) : null;
        if (hotel == null) {
            response.result = BAD_REQUEST;
            response.resultMessage = NO_HOTEL;
            return response;
        }
        List<Calendar> nights = nights(request.checkInDate, request.checkOutDate);
        if (nights.isEmpty()) {
            response.result = BAD_REQUEST;
            response.resultMessage = NO_DATES;
            return response;
        }
        int quantity = Math.max(1, request.quantity);
        response.result = OK;
        response.hotelID = request.hotelId;
        response.hotelType = dataType(data, hotel);
        response.currencyList = "RMB";

        HotelRoomDataInformationModel cheapest = null;
        List<Integer> baseRooms = new ArrayList<>();
        for (JSONObject room : ofHotel(data, "rooms", request.hotelId)) {
            boolean prepaid = !"FG".equals(room.optString("payType"));
            if (request.roomID > 0 && room.optInt("id") != request.roomID
                    || (request.payType == 1 || request.payType == 4) && !prepaid
                    || request.payType == 2 && prepaid) {
                continue;
            }
            HotelRoomDataInformationModel model = room(room, request.hotelId, nights, quantity);
            response.roomDataList.add(model);
            if ((model.roomSatus & 2) == 0 && (cheapest == null || avg(model) < avg(cheapest))) {
                cheapest = model;
            }
            if (!baseRooms.contains(model.baseRoomID)) {
                baseRooms.add(model.baseRoomID);
                HotelBaseRoomFacilityItemModel facilityItem = new HotelBaseRoomFacilityItemModel();
                facilityItem.baseRoomID = model.baseRoomID;
                HotelFacilityDicItemModel facilities = new HotelFacilityDicItemModel();
                facilities.itemTitle = "房间设施";
                facilities.itemKeys = join(room.optJSONArray("facilities"), "|");
                facilityItem.roomFacilitiesList.add(facilities);
                response.roomFacilityDetailModel.facilityList.add(facilityItem);
            }
        }
        if (cheapest != null) {
            cheapest.isHasLowPrice = true;
        }
        StringBuilder order = new StringBuilder();
        for (Integer baseRoom : baseRooms) {
            order.append(order.length() > 0 ? "," : "").append(baseRoom);
        }
        response.basicOrderList = order.toString();
        return response;
    }

    /** one room of the room list for the nights and the number of rooms asked */
    private static HotelRoomDataInformationModel room(JSONObject room, int hotelId, List<Calendar> nights, int quantity) {
        HotelRoomDataInformationModel model = new HotelRoomDataInformationModel();
        model.hotelID = hotelId;
        model.roomID = room.optInt("id");
        model.checkAvID = model.roomID;
        model.ratePlanID = String.valueOf(model.roomID);
        model.baseRoomID = room.optInt("baseRoomId");
        model.baseRoomName = room.optString("baseRoomName");
        model.roomName = room.optString("name");
        boolean prepaid = !"FG".equals(room.optString("payType"));
        model.payType = prepaid ? 0 : 1;
        model.maxClientCount = room.optInt("persons", 2);
        model.hasWifi = !room.optString("wifi").isEmpty();

        JSONArray images = room.optJSONArray("images");
        for (int i = 0; images != null && i < images.length(); i++) {
            HotelRoomImageModel image = new HotelRoomImageModel();
            image.smallImageUrl = PictureHost.photo(images.optString(i));
            image.imageUrl = image.smallImageUrl;
            image.picTitle = model.baseRoomName;
            model.roomImageList.add(image);
        }
        model.roomUrl = model.roomImageList.isEmpty() ? "" : model.roomImageList.get(0).smallImageUrl;

        int breakfast = room.optInt("breakfast");
        model.roomBasicInfoList.add(basicInfo(1, "早餐", breakfast == 0 ? "无早" : breakfast == 1 ? "单早" : breakfast == 2 ? "双早" : breakfast + "份早餐"));
        model.roomBasicInfoList.add(basicInfo(2, "床型", room.optString("bed")));
        model.roomBasicInfoList.add(basicInfo(3, "取消政策", room.optString("cancel")));
        model.roomBasicInfoList.add(basicInfo(4, "面积", room.optString("area")));
        model.roomBasicInfoList.add(basicInfo(5, "可住", room.optInt("persons", 2) + "人"));
        model.roomBasicInfoList.add(basicInfo(6, "楼层", room.optString("floor")));
        model.roomBasicInfoList.add(basicInfo(8, "床宽", room.optString("bedWidth")));
        model.roomBasicInfoList.add(basicInfo(9, "宽带", room.optString("wifi")));
        model.roomBasicInfoList.add(basicInfo(13, "房间设施", join(room.optJSONArray("facilities"), "、")));
        model.roomBasicInfoList.add(basicInfo(17, "吸烟", room.optString("smoking")));
        model.roomBasicInfoList.add(basicInfo(18, "窗户", room.optString("window")));
        // the features the room filter matches, as bits: 1 the bed (2 king, 4 twin, 8 family), 2 the
        // breakfast (1 any, 2 one, 4 two), 3 the payment (1 prepaid, 2 paid at the hotel, 4 by gift card)
        model.roomFeatureList.add(feature(1, room.optInt("bedType")));
        model.roomFeatureList.add(feature(2, breakfast == 0 ? 0 : 1 | (breakfast == 1 ? 2 : breakfast == 2 ? 4 : 0)));
        model.roomFeatureList.add(feature(3, prepaid ? 1 | 4 : 2));

        // the stay's price for one room, night by night, and what it was before the discount
        long stay = 0;
        long before = 0;
        for (Calendar night : nights) {
            int weekday = night.get(Calendar.DAY_OF_WEEK);
            boolean weekend = weekday == Calendar.FRIDAY || weekday == Calendar.SATURDAY;
            double price = room.optDouble("price", 0);
            double nightPrice = weekend ? room.optDouble("weekendPrice", price) : price;
            stay += cents(nightPrice);
            before += cents(Math.max(nightPrice, room.optDouble("originalPrice", nightPrice)));
        }
        long average = stay / nights.size();
        HotelCurrencyCodeSortModel currency = new HotelCurrencyCodeSortModel();
        currency.sort = 1;
        currency.currencyCode = "RMB";
        model.currencyCodeSortList.add(currency);
        HotelRoomAvgPriceModel avg = new HotelRoomAvgPriceModel();
        avg.type = 1;
        avg.amount = new PriceType(average);
        avg.cNYAmount = new PriceType(average);
        avg.currencyCode = "RMB";
        model.avgPriceList.add(avg);
        HotelRoomOriPriceModel original = new HotelRoomOriPriceModel();
        original.type = 1;
        original.amount = new PriceType(before / nights.size());
        original.cNYAmount = new PriceType(before / nights.size());
        original.currencyCode = "RMB";
        original.priceName = "原价";
        model.oriPriceList.add(original);
        HotelRoomTotalPriceModel total = new HotelRoomTotalPriceModel();
        total.type = 1;
        total.amount = new PriceType(stay * quantity);
        total.cNYAmount = new PriceType(stay * quantity);
        total.currencyCode = "RMB";
        total.exchange = "1";
        model.totalPriceList.add(total);
        model.priceTotalViewInfo.currency = "RMB";
        model.priceTotalViewInfo.displayTotalPrice = new PriceType(stay * quantity);
        model.priceTotalViewDescription = nights.size() + "晚" + quantity + "间共" + new PriceType(stay * quantity).getPriceValueForDisplay() + "元";
        model.hotelDiscountRate = before > stay ? String.valueOf(Math.round(stay * 100.0 / before) / 10.0) : "0.0";

        int stock = room.optInt("stock", 10);
        model.bookingRuleModel.minBookingRoom = 1;
        model.bookingRuleModel.maxBookingRoom = Math.max(1, Math.min(stock, 10));
        model.bookingRuleModel.holdRoomQuantity = stock;
        model.bookingRuleModel.remainRoomQuantity = stock;
        model.bookingRuleModel.remainMaxBookingRoom = stock;
        model.bookingRuleModel.maxCheckInPerson = room.optInt("persons", 2);
        // bit 2 full, bit 4 not bookable
        model.roomSatus = quantity > stock ? 2 | 4 : 0;
        if (!prepaid) {
            model.guranteeInfoModel.gurantee = 0;
            model.guranteeInfoModel.guaranteeMessage = "到店付款，无需担保";
        }
        return model;
    }

    private static RoomFeatureModel feature(int type, int bits) {
        RoomFeatureModel feature = new RoomFeatureModel();
        feature.featureType = type;
        feature.optionMap = bits;
        return feature;
    }

    private static HotelRoomBasicInfoModel basicInfo(int type, String title, String value) {
        HotelRoomBasicInfoModel info = new HotelRoomBasicInfoModel();
        info.itemType = type;
        info.itemTitle = title;
        info.itemValue = value;
        return info;
    }

    private static long avg(HotelRoomDataInformationModel room) {
        return room.avgPriceList.get(0).amount.priceValue;
    }

    /**
     * The channel comparison of the hotel's rooms for the stay: each room of the hotel's own
     * channel under its base room, the cheapest of each base room marked lowest.
     */
    /**
     * The detail page's service entries of the hotel: the price comparison (4, a web page) when it
     * has rooms to compare, the hotels nearby in its city (1) and of its brand (3), opened
     * natively, when there are others, and its questions (5, a web page) with their count.
     */
    private static CtripBusinessBean services(HotelData data, DetailPageTagServiceSearchRequest request) {
        DetailPageTagServiceSearchResponse response = new DetailPageTagServiceSearchResponse();
        JSONObject hotel = request.hotelInfoModel == null ? null : data.hotel(request.hotelInfoModel.hotelID);
        if (hotel == null) {
            return response;
        }
        int hotelId = hotel.optInt("id");
        if (!ofHotel(data, "rooms", hotelId).isEmpty()) {
            DetailTagExtendServiceBasicInfo compare = service(1, 4, "比较各家网站的价格", 0);
            compare.serviceParaModel.paraValue = COMPARE_PAGE + "?hotelId=" + hotelId
                    + "&checkIn=" + request.checkInDate + "&checkOut=" + request.checkOutDate;
            response.tabBasicInfoList.add(compare);
        }
        int nearby = 0;
        int sameBrand = 0;
        for (JSONObject other : data.list("hotels")) {
            if (other.optInt("id") == hotelId) {
                continue;
            }
            if (other.optInt("cityId") == hotel.optInt("cityId")) {
                nearby++;
            }
            if (hotel.optInt("brandId") > 0 && other.optInt("brandId") == hotel.optInt("brandId")) {
                sameBrand++;
            }
        }
        if (nearby > 0) {
            response.tabBasicInfoList.add(service(2, 1, "附近热卖酒店", nearby));
        }
        if (sameBrand > 0) {
            response.tabBasicInfoList.add(service(2, 3, "同品牌酒店", sameBrand));
        }
        JSONObject facilities = hotelRecord(data, "facilities", hotelId);
        JSONArray questions = facilities == null ? null : facilities.optJSONArray("questions");
        DetailTagExtendServiceBasicInfo ask = service(1, 5, "问酒店", questions == null ? 0 : questions.length());
        ask.serviceParaModel.paraValue = QA_PAGE + "?hotelId=" + hotelId;
        response.tabBasicInfoList.add(ask);
        return response;
    }

    private static DetailTagExtendServiceBasicInfo service(int type, int map, String name, int hotels) {
        DetailTagExtendServiceBasicInfo service = new DetailTagExtendServiceBasicInfo();
        service.serviceType = type;
        service.serviceMap = map;
        service.serviceDisplayName = name;
        service.serviceExtendInfoModel.hotelNum = hotels;
        return service;
    }

    /**
     * The places around the asked position (the hotel's, where the request names none) of the
     * categories its flag asks, nearest first, within its radius in km (PLACE_RANGE_KM where it
     * names none). Each category of "places" has its flag bits and a few kinds of place; each hotel
     * of the data has one of each kind, named by its business zone, some hundred metres away in a
     * direction of its own, worked out from the category and the kind.
     */
    private static CtripBusinessBean places(HotelData data, NearbyFacilitySearchV2Request request) throws JSONException {
        NearbyFacilitySearchV2Response response = new NearbyFacilitySearchV2Response();
        JSONObject asked = data.hotel(request.hotelID);
        double[] from = point(request.latitude) == 0 && point(request.longitude) == 0
                ? asked == null ? null : coordinates(asked) : new double[]{point(request.latitude), point(request.longitude)};
        if (from == null) {
            return response;
        }
        double range = point(request.radium) > 0 ? point(request.radium) : PLACE_RANGE_KM;
        List<JSONObject> categories = data.list("places");
        Map<HotelNearbyFacilityInformation, Double> found = new LinkedHashMap<>();
        for (JSONObject hotel : data.list("hotels")) {
            double[] at = coordinates(hotel);
            for (int c = 0; at != null && c < categories.size(); c++) {
                long flag = request.flag & bits(categories.get(c).optJSONArray("bits"));
                JSONArray names = categories.get(c).optJSONArray("names");
                for (int i = 0; flag != 0 && names != null && i < names.length(); i++) {
                    double metres = 150 + 120 * i + 40 * c;
                    double bearing = Math.toRadians(72 * c + 137 * i);
                    double lat = at[0] + metres * Math.cos(bearing) / 111320;
                    double lon = at[1] + metres * Math.sin(bearing) / (111320 * Math.cos(Math.toRadians(at[0])));
                    double km = InquireAnswers.distanceKm(from, new JSONObject().put("lat", lat).put("lon", lon));
                    if (km > range) {
                        continue;
                    }
                    HotelNearbyFacilityInformation place = new HotelNearbyFacilityInformation();
                    place.flag = flag;
                    place.iD = hotel.optInt("id") * 100L + c * 10 + i;
                    place.name = zoneName(data, hotel) + names.optString(i);
                    place.address = areaName(data, hotel);
                    place.latitude = String.format(Locale.US, "%.6f", lat);
                    place.longitude = String.format(Locale.US, "%.6f", lon);
                    place.distance = String.format(Locale.US, "%.2f", km);
                    place.distanceDisplayText = "距酒店" + (km < 1 ? Math.round(km * 1000) + "米" : oneDecimal(km) + "公里");
                    found.put(place, km);
                }
            }
        }
        response.facilityList.addAll(found.keySet());
        response.facilityList.sort(Comparator.comparingDouble(found::get));
        response.facilityCount = response.facilityList.size();
        response.maxFacilityCount = response.facilityCount;
        return response;
    }

    /** the flag with the given bits set */
    private static long bits(JSONArray bits) {
        long flag = 0;
        for (int i = 0; bits != null && i < bits.length(); i++) {
            flag |= 1L << bits.optInt(i);
        }
        return flag;
    }

    private static CtripBusinessBean compare(HotelData data, VendorComparativeInfoSearchRequest request) {
        VendorComparativeInfoSearchResponse response = new VendorComparativeInfoSearchResponse();
        JSONObject hotel = request.hotelID > 0 ? data.hotel(request.hotelID) : null;
        List<Calendar> nights = nights(request.checkInDate, request.checkOutDate);
        if (hotel == null || nights.isEmpty()) {
            response.result = BAD_REQUEST;
            response.resultMessage = hotel == null ? NO_HOTEL : NO_DATES;
            return response;
        }
        response.result = OK;
        response.hotelName = text(hotel, "name", "hotelName");
        Map<Integer, HotelBaseRoomInformationModel> baseRooms = new LinkedHashMap<>();
        for (JSONObject room : ofHotel(data, "rooms", request.hotelID)) {
            HotelRoomDataInformationModel priced = room(room, request.hotelID, nights, 1);
            HotelBaseRoomInformationModel baseRoom = baseRooms.get(priced.baseRoomID);
            if (baseRoom == null) {
                baseRoom = new HotelBaseRoomInformationModel();
                baseRoom.baseRoomID = priced.baseRoomID;
                baseRoom.baseRoomName = priced.baseRoomName;
                baseRoom.currency = "RMB";
                baseRoom.baseRoomPrice = new PriceType(Long.MAX_VALUE);
                baseRooms.put(priced.baseRoomID, baseRoom);
            }
            HotelComparativeInformationModel offer = new HotelComparativeInformationModel();
            offer.controlBitMap = 1;
            offer.roomName = priced.roomName;
            offer.roomFullName = priced.roomName;
            offer.roomPrice = new PriceType(avg(priced));
            offer.roomRefundPrice = new PriceType(avg(priced));
            offer.currency = "RMB";
            offer.vendorName = "酒店直销";
            offer.roomStatus = (priced.roomSatus & 2) == 2 ? 1 | 2 : 0;
            offer.payEType = priced.payType == 0 ? HotelPayTypeEnum.PP : HotelPayTypeEnum.FG;
            offer.bookingRuleModel.minBookingRoom = priced.bookingRuleModel.minBookingRoom;
            offer.bookingRuleModel.maxBookingRoom = priced.bookingRuleModel.maxBookingRoom;
            offer.ctripRoomStaticInfoModel.roomID = priced.roomID;
            offer.comparativeRoomInfoModel.roomBasicInfoList.addAll(priced.roomBasicInfoList);
            offer.comparativeRoomInfoModel.roomImageList.addAll(priced.roomImageList);
            HotelFacilityItemModel facilities = new HotelFacilityItemModel();
            facilities.itemDescription = join(room.optJSONArray("facilities"), ",");
            offer.comparativeRoomInfoModel.facilityList.add(facilities);
            baseRoom.comparativeInfoList.add(offer);
            if (offer.roomPrice.priceValue < baseRoom.baseRoomPrice.priceValue) {
                baseRoom.baseRoomPrice = new PriceType(offer.roomPrice.priceValue);
            }
        }
        for (HotelBaseRoomInformationModel baseRoom : baseRooms.values()) {
            for (HotelComparativeInformationModel offer : baseRoom.comparativeInfoList) {
                if (offer.roomPrice.priceValue == baseRoom.baseRoomPrice.priceValue) {
                    offer.controlBitMap |= 4;
                    break;
                }
            }
            response.hotelBaseRoomInfoList.add(baseRoom);
        }
        return response;
    }

    // ---------------------------------------------------------------- favorite, Q&A

    /** adds or removes the hotel from the favorites; false for an unknown hotel */
    private static boolean favorite(HotelData data, int hotelId, OperateTypeEnum operation) {
        if (data.hotel(hotelId) == null) {
            return false;
        }
        synchronized (data.favoriteHotelIds) {
            if (operation == OperateTypeEnum.Add) {
                data.favoriteHotelIds.add(hotelId);
            } else if (operation == OperateTypeEnum.Delete) {
                data.favoriteHotelIds.remove(hotelId);
            } else if (operation != OperateTypeEnum.Check) {
                return false;
            }
            // a check answers whether the hotel is one
            return operation != OperateTypeEnum.Check || data.favoriteHotelIds.contains(hotelId);
        }
    }

    /** the favorite operation's outcome in the response class asked for (the module has two) */
    private static CtripBusinessBean favoriteAnswer(boolean result, Class<?> responseClass) {
        if (responseClass == ctrip.android.hotel.contract.HotelFavorOperateResponse.class) {
            ctrip.android.hotel.contract.HotelFavorOperateResponse response = new ctrip.android.hotel.contract.HotelFavorOperateResponse();
            response.result = result;
            return response;
        }
        HotelFavorOperateResponse response = new HotelFavorOperateResponse();
        response.result = result;
        return response;
    }

    private static boolean isFavorite(HotelData data, int hotelId) {
        synchronized (data.favoriteHotelIds) {
            return data.favoriteHotelIds.contains(hotelId);
        }
    }

    /** the hotel's questions and answers, and the address of its Q&A page */
    private static CtripBusinessBean questions(HotelData data, HotelQuestionAndAnswerInfoServiceSearchRequest request) {
        HotelQuestionAndAnswerInfoServiceSearchResponse response = new HotelQuestionAndAnswerInfoServiceSearchResponse();
        JSONObject hotel = request.hotelID > 0 ? data.hotel(request.hotelID) : null;
        if (hotel == null) {
            response.result = BAD_REQUEST;
            response.resultMessage = NO_HOTEL;
            return response;
        }
        response.result = OK;
        BasicMessageInformation page = new BasicMessageInformation();
        page.moduleType = 1;
        page.key = 3;
        page.message = "/webapp/hotel/qa/list?hotelId=" + request.hotelID;
        response.aQInfoList.add(page);
        JSONObject facilities = hotelRecord(data, "facilities", request.hotelID);
        JSONArray questions = facilities == null ? null : facilities.optJSONArray("questions");
        response.tabBasicInfo.serviceDisplayName = "问酒店";
        response.tabBasicInfo.paraValue = page.message;
        for (int i = 0; questions != null && i < questions.length(); i++) {
            JSONObject question = questions.optJSONObject(i);
            ServiceExtendInformationAQ item = new ServiceExtendInformationAQ();
            item.hotelAQInfo = question.optString("question");
            item.hotelAnswerInfo = question.optString("answer");
            item.answerNum = question.optString("answer").isEmpty() ? 0 : 1;
            item.hotelName = text(hotel, "name", "hotelName");
            response.tabBasicInfo.serviceExtendInfoList.add(item);
        }
        response.tabBasicInfo.questionNum = response.tabBasicInfo.serviceExtendInfoList.size();
        return response;
    }

    // ---------------------------------------------------------------- photos

    /**
     * The photo album: the hotel's photos, then the guests' photos, each grouped into an "all"
     * category and one category per kind; result 400 for an unknown hotel.
     */
    private static CtripBusinessBean album(HotelData data, HotelAlbumPictureRequest request) {
        HotelAlbumPictureResponse response = new HotelAlbumPictureResponse();
        if (request.hotelID <= 0 || data.hotel(request.hotelID) == null) {
            response.result = BAD_REQUEST;
            response.resultMessage = NO_HOTEL;
            return response;
        }
        response.result = OK;
        response.canUpload = true;
        for (int album : new int[]{ALBUM_HOTEL, ALBUM_GUESTS}) {
            List<JSONObject> photos = hotelPhotos(data, request.hotelID, album);
            if (photos.isEmpty()) {
                continue;
            }
            AlbumCategory albumCategory = new AlbumCategory();
            albumCategory.categoryID = album;
            albumCategory.categoryName = album == ALBUM_HOTEL ? "酒店" : "住客";
            PictureCategory all = new PictureCategory();
            all.categoryID = PICTURE_CATEGORY_ALL;
            all.categoryName = "全部";
            albumCategory.pictureCategoryList.add(all);
            Map<Integer, PictureCategory> categories = new LinkedHashMap<>();
            for (JSONObject photo : photos) {
                AlbumPicture picture = new AlbumPicture();
                picture.pictureID = photo.optLong("id");
                picture.categoryID = photo.optInt("category");
                picture.pictureTitle = photo.optString("title");
                picture.smallUrl = PictureHost.photo(photo.optString("url"));
                picture.largeUrl = picture.smallUrl;
                picture.nickName = photo.optString("user");
                picture.createDate = photo.optString("date");
                picture.businessType = album;
                all.albumPictureList.add(picture);
                PictureCategory category = categories.get(picture.categoryID);
                if (category == null) {
                    category = new PictureCategory();
                    category.categoryID = picture.categoryID;
                    category.categoryName = photo.optString("categoryName");
                    categories.put(picture.categoryID, category);
                }
                category.albumPictureList.add(picture);
            }
            for (PictureCategory category : categories.values()) {
                category.categoryCount = category.albumPictureList.size();
                category.categoryShowNum = category.categoryCount;
                albumCategory.pictureCategoryList.add(category);
            }
            all.categoryCount = photos.size();
            all.categoryShowNum = photos.size();
            response.albumCategoryList.add(albumCategory);
            response.pictureCount += photos.size();
        }
        response.hasPicture = response.pictureCount > 0;
        response.showNum = response.pictureCount;
        return response;
    }

    /** the categories a guest can give an uploaded photo: those of the hotel's photos */
    private static CtripBusinessBean imageCategories(HotelData data, HotelImageCategoryInfoRequest request) {
        if (request.hotelId <= 0 || data.hotel(request.hotelId) == null) {
            throw new IllegalArgumentException(NO_HOTEL + ": " + request.hotelId);
        }
        HotelImageCategoryInfoResponse response = new HotelImageCategoryInfoResponse();
        List<Integer> seen = new ArrayList<>();
        for (JSONObject photo : hotelPhotos(data, request.hotelId, ALBUM_HOTEL)) {
            int id = photo.optInt("category");
            if (!seen.contains(id)) {
                seen.add(id);
                HotelImageSubCategory category = new HotelImageSubCategory();
                category.iD = id;
                category.name = photo.optString("categoryName");
                response.imageCategoryInfo.add(category);
            }
        }
        return response;
    }

    /** adds the uploaded photos to the hotel's guest photos */
    private static CtripBusinessBean bindPictures(HotelData data, HotelPictureBoundRequest request) throws JSONException {
        HotelCommonSimpleResultResponse response = new HotelCommonSimpleResultResponse();
        int hotelId = request.hotelInfoModel == null ? 0 : request.hotelInfoModel.hotelID;
        if (hotelId <= 0 || data.hotel(hotelId) == null || request.imageUrlList == null || request.imageUrlList.isEmpty()) {
            response.result = BAD_REQUEST;
            response.resultMessage = hotelId <= 0 || data.hotel(hotelId) == null ? NO_HOTEL : "请选择要上传的图片";
            return response;
        }
        Map<Integer, String> categoryNames = new LinkedHashMap<>();
        for (JSONObject photo : hotelPhotos(data, hotelId, ALBUM_HOTEL)) {
            categoryNames.put(photo.optInt("category"), photo.optString("categoryName"));
        }
        synchronized (data.root) {
            JSONArray photos = array(data, "photos");
            long id = maxId(photos);
            for (HotelImageUrlModel image : request.imageUrlList) {
                JSONObject photo = new JSONObject();
                photo.put("id", ++id);
                photo.put("hotelId", hotelId);
                photo.put("album", ALBUM_GUESTS);
                photo.put("category", image.imageCategory);
                String categoryName = categoryNames.get(image.imageCategory);
                photo.put("categoryName", categoryName == null ? "其他" : categoryName);
                photo.put("title", image.imageTitle == null || image.imageTitle.isEmpty() ? image.imageDescription : image.imageTitle);
                photo.put("url", image.imageUrl);
                photo.put("user", userName(false));
                photo.put("date", today());
                photos.put(photo);
            }
        }
        response.result = OK;
        response.resultMessage = "上传成功";
        return response;
    }

    /** the upload token of the signed-in member, whom the photo upload checks first */
    private static CtripBusinessBean uploadToken() {
        HotelCommonSimpleResultResponse response = new HotelCommonSimpleResultResponse();
        UserInfoViewModel user = CtripLoginManager.getUserModel();
        if (user == null || user.userID == null || user.userID.isEmpty()) {
            response.result = BAD_REQUEST;
            response.resultMessage = "请先登录";
            return response;
        }
        response.result = OK;
        response.value = "upload-" + user.userID;
        return response;
    }

    /** adds the uploaded photos to the user's review of the hotel in its city */
    private static CtripBusinessBean bindCommentPictures(HotelData data, HotelCommentPictureBindingRequest request) throws JSONException {
        HotelCommentPictureBindingResponse response = new HotelCommentPictureBindingResponse();
        JSONObject hotel = data.hotel(request.hotelId);
        response.result = BAD_REQUEST;
        if (hotel == null || hotel.optInt("cityId") != request.cityId) {
            response.resultMessage = NO_HOTEL;
            return response;
        }
        if (request.imageIdList == null || request.imageIdList.isEmpty()) {
            response.resultMessage = "请选择要上传的图片";
            return response;
        }
        synchronized (data.root) {
            JSONObject comment = commentById(data, request.commentId);
            if (comment == null || !comment.optBoolean("mine") || comment.optInt("hotelId") != request.hotelId) {
                response.resultMessage = "该点评不存在";
                return response;
            }
            JSONArray images = comment.optJSONArray("images") == null ? new JSONArray() : comment.optJSONArray("images");
            for (HotelImageIdInfo image : request.imageIdList) {
                images.put(image.imageUrl);
            }
            comment.put("images", images);
        }
        response.result = OK;
        return response;
    }

    // ---------------------------------------------------------------- reviews

    /**
     * Reviews by query: of one hotel (filtered by recommendation, photos and keyword, sorted by
     * time or usefulness, in pages), by review ids (search type 3), or the user's own (4).
     * commentCount is the number of pages.
     */
    private static CtripBusinessBean commentSearch(HotelData data, HotelCommentSearchRequest request) {
        HotelCommentSearchResponse response = new HotelCommentSearchResponse();
        int searchType = request.searchInfoModel == null ? 0 : request.searchInfoModel.searchType;
        if (searchType != 3 && searchType != 4 && (request.hotelId <= 0 || data.hotel(request.hotelId) == null)) {
            response.result = BAD_REQUEST;
            response.resultMessage = NO_HOTEL;
            return response;
        }
        List<JSONObject> selected = new ArrayList<>();
        List<JSONObject> pool = request.hotelId > 0 ? hotelComments(data, request.hotelId) : allComments(data);
        String keyword = request.searchInfoModel == null ? "" : request.searchInfoModel.keyWord;
        String ids = request.searchInfoModel == null ? "" : request.searchInfoModel.commentIdList;
        for (JSONObject comment : pool) {
            if (searchType == 3 && !listed(ids, comment.optString("id"))
                    || searchType == 4 && !comment.optBoolean("mine")
                    || request.operationType == 1 && !isRecommended(comment)
                    || request.operationType == 2 && isRecommended(comment)
                    || (request.controlBitMap & 1) == 1 && !hasImages(comment)
                    || !matches(comment, keyword)) {
                continue;
            }
            selected.add(comment);
        }
        BasicFilterSetting sorting = request.sortingInfoModel == null ? new BasicFilterSetting() : request.sortingInfoModel;
        sort(selected, sorting.orderBy);
        int pageSize = sorting.pageSize > 0 ? sorting.pageSize : PAGE_SIZE;
        int pageIndex = Math.max(1, sorting.pageIndex);
        response.result = OK;
        response.commentTotal = selected.size();
        response.commentCount = (selected.size() + pageSize - 1) / pageSize;
        for (JSONObject comment : page(selected, pageIndex, pageSize)) {
            response.commentDetailList.add(commentDetail(data, comment, (request.controlBitMap & 4) == 4));
        }
        List<JSONObject> hotelReviews = request.hotelId > 0 ? hotelComments(data, request.hotelId) : selected;
        for (JSONObject comment : hotelReviews) {
            response.recommendTotal += isRecommended(comment) ? 1 : 0;
            response.notRecommendTotal += isRecommended(comment) ? 0 : 1;
            response.imageRecommendTotal += hasImages(comment) ? 1 : 0;
        }
        fillAveragePoints(response.commentAvgPointModel, hotelReviews);
        return response;
    }

    /**
     * The review list page: one list group of the page asked (filtered by recommendation, photos,
     * keyword, purpose of stay, impression, room, the float filters and months; sorted by time or
     * usefulness), with the hotel's scores, counts and filter groups on the first page.
     * serverSharedData carries the next page; bit 1 of dataFlagBitMap says there is none.
     */
    private static CtripBusinessBean commentGroups(HotelData data, int hotelId, BasicFilterSetting sorting, int operationType, int controlBitMap,
                                                   String keyword, List<BasicItemSetting> queries, List<String> months, String sharedData) {
        HotelCommentGroupSearchResponse response = new HotelCommentGroupSearchResponse();
        JSONObject hotel = hotelId > 0 ? data.hotel(hotelId) : null;
        if (hotel == null) {
            response.result = BAD_REQUEST;
            response.resultMessage = NO_HOTEL;
            return response;
        }
        List<JSONObject> reviews = hotelComments(data, hotelId);
        List<JSONObject> selected = new ArrayList<>();
        for (JSONObject comment : reviews) {
            if (operationType == 1 && !isRecommended(comment)
                    || operationType == 2 && isRecommended(comment)
                    || (controlBitMap & 1) == 1 && !hasImages(comment)
                    || !matches(comment, keyword)
                    || !matchesQueries(data, comment, queries)
                    || months != null && !months.isEmpty() && !months.contains(comment.optString("checkIn"))) {
                continue;
            }
            selected.add(comment);
        }
        if (sorting == null) {
            sorting = new BasicFilterSetting();
        }
        sort(selected, sorting.orderBy);
        int pageSize = sorting.pageSize > 0 ? sorting.pageSize : PAGE_SIZE;
        int pageIndex = Math.max(1, sorting.pageIndex);
        int pages = (selected.size() + pageSize - 1) / pageSize;

        response.result = OK;
        response.totalCommentCount = selected.size();
        CommentItem group = new CommentItem();
        group.groupTitle = "全部点评";
        group.groupType = 1;
        group.pageIndex = pageIndex;
        group.pageTotal = pages;
        group.recordCount = selected.size();
        for (JSONObject comment : page(selected, pageIndex, pageSize)) {
            group.commentDetailList.add(commentDetail(data, comment, true));
        }
        response.groupList.add(group);
        response.serverSharedData = pageIndex < pages ? "page=" + (pageIndex + 1) : "";
        // bit 1: no further page; bit 2: the hotel takes reviews
        response.dataFlagBitMap = (pageIndex >= pages ? 1 : 0) | 2;

        HotelCommentGroupSearchResponseConfigSettingInformation config = response.configSettingInfo;
        fillAveragePoints(config.commentAvgPoint, reviews);
        config.commentLevel = reviews.isEmpty() ? "" : level(Double.parseDouble(config.commentAvgPoint.custPoint));
        int recommended = 0;
        int withImages = 0;
        for (JSONObject comment : reviews) {
            recommended += isRecommended(comment) ? 1 : 0;
            withImages += hasImages(comment) ? 1 : 0;
        }
        config.numberList.add(number(1, "全部", reviews.size()));
        config.numberList.add(number(2, "推荐", recommended));
        config.numberList.add(number(3, "不推荐", reviews.size() - recommended));
        config.numberList.add(number(4, "有图", withImages));
        config.numberList.add(number(7, "酒店点评", reviews.size()));
        config.recommendationPercentage = reviews.isEmpty() ? "" : (recommended * 100 / reviews.size()) + "%";
        config.hotelCommentStatGroupList.addAll(statGroups(data, reviews));
        return response;
    }

    private static CommentItemSetting number(int type, String name, int count) {
        CommentItemSetting number = new CommentItemSetting();
        number.itemType = type;
        number.itemName = name;
        number.itemValue = String.valueOf(count);
        return number;
    }

    /**
     * The filter groups of the hotel's reviews with their counts: 1 purposes of stay, 2 impressions
     * (tags), 3 rooms (sent back by name), 4 with photos and low scores.
     */
    private static List<HotelCommentStatGroupItem> statGroups(HotelData data, List<JSONObject> reviews) {
        Map<String, Integer> travel = new LinkedHashMap<>();
        Map<String, Integer> tags = new LinkedHashMap<>();
        Map<String, Integer> rooms = new LinkedHashMap<>();
        int withImages = 0;
        int low = 0;
        for (JSONObject comment : reviews) {
            count(travel, comment.optString("travelType"));
            JSONArray commentTags = comment.optJSONArray("tags");
            for (int i = 0; commentTags != null && i < commentTags.length(); i++) {
                count(tags, commentTags.optString(i));
            }
            count(rooms, roomName(data, comment));
            withImages += hasImages(comment) ? 1 : 0;
            low += score(comment) < LOW_SCORE ? 1 : 0;
        }
        List<HotelCommentStatGroupItem> groups = new ArrayList<>();
        groups.add(statGroup(1, travel, TRAVEL_TYPES));
        groups.add(statGroup(2, tags, Collections.<String, String>emptyMap()));
        groups.add(statGroup(3, rooms, Collections.<String, String>emptyMap()));
        HotelCommentStatGroupItem filterGroup = new HotelCommentStatGroupItem();
        filterGroup.type = 4;
        filterGroup.items.add(statItem(FILTER_WITH_IMAGES, "有图", withImages));
        filterGroup.items.add(statItem(FILTER_LOW_SCORE, "低分", low));
        groups.add(filterGroup);
        return groups;
    }

    /** a filter group of the type: an item a counted key, named by names where they name it */
    private static HotelCommentStatGroupItem statGroup(int type, Map<String, Integer> counts, Map<String, String> names) {
        HotelCommentStatGroupItem group = new HotelCommentStatGroupItem();
        group.type = type;
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            group.items.add(statItem(entry.getKey(), names.containsKey(entry.getKey()) ? names.get(entry.getKey()) : entry.getKey(), entry.getValue()));
        }
        return group;
    }

    private static void count(Map<String, Integer> counts, String key) {
        if (key != null && !key.isEmpty()) {
            Integer count = counts.get(key);
            counts.put(key, count == null ? 1 : count + 1);
        }
    }

    private static HotelBasicItemSetting statItem(String key, String name, int count) {
        HotelBasicItemSetting item = new HotelBasicItemSetting();
        item.itemKey = key;
        item.itemName = name;
        item.itemValue = String.valueOf(count);
        return item;
    }

    /** whether the review matches each chosen filter (type 1 purpose, 2 impression, 3 room name, 4 float filter) */
    private static boolean matchesQueries(HotelData data, JSONObject comment, List<BasicItemSetting> queries) {
        for (int i = 0; queries != null && i < queries.size(); i++) {
            BasicItemSetting query = queries.get(i);
            String value = query.itemValue == null ? "" : query.itemValue;
            switch (query.itemType) {
                case 1:
                    if (!value.equals(comment.optString("travelType"))) {
                        return false;
                    }
                    break;
                case 2:
                    if (!listed(comment.optJSONArray("tags"), value)) {
                        return false;
                    }
                    break;
                case 3:
                    if (!value.equals(roomName(data, comment))) {
                        return false;
                    }
                    break;
                case 4:
                    if (FILTER_WITH_IMAGES.equals(value) && !hasImages(comment) || FILTER_LOW_SCORE.equals(value) && score(comment) >= LOW_SCORE) {
                        return false;
                    }
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    /** the keywords of the hotel's reviews (impressions and words of the room names) holding the input, with their review counts */
    private static CtripBusinessBean commentKeywords(HotelData data, HotelCommentKeywordSearchRequest request) {
        if (request.hotelId <= 0 || data.hotel(request.hotelId) == null) {
            throw new IllegalArgumentException(NO_HOTEL + ": " + request.hotelId);
        }
        HotelCommentKeywordSearchResponse response = new HotelCommentKeywordSearchResponse();
        String input = request.keyWord == null ? "" : request.keyWord.trim();
        if (input.isEmpty()) {
            return response;
        }
        List<JSONObject> reviews = hotelComments(data, request.hotelId);
        List<String> words = new ArrayList<>();
        for (JSONObject comment : reviews) {
            JSONArray tags = comment.optJSONArray("tags");
            for (int i = 0; tags != null && i < tags.length(); i++) {
                if (!words.contains(tags.optString(i))) {
                    words.add(tags.optString(i));
                }
            }
            String room = roomName(data, comment);
            if (!room.isEmpty() && !words.contains(room)) {
                words.add(room);
            }
        }
        for (String word : words) {
            if (!word.contains(input)) {
                continue;
            }
            HotelCommentKeywordInformationModel keyword = new HotelCommentKeywordInformationModel();
            keyword.keyword = word;
            for (JSONObject comment : reviews) {
                keyword.count += matches(comment, word) || word.equals(roomName(data, comment)) ? 1 : 0;
            }
            response.keywordList.add(keyword);
        }
        return response;
    }

    /**
     * Submits a review of a stay, or, with a review id, appends to the user's review. Scores and
     * text are required. The review is kept and shows in the hotel's review list.
     */
    private static CtripBusinessBean submitComment(HotelData data, HotelCommentSubmitRequest request, Class<?> responseClass) throws JSONException {
        JSONObject hotel = request.hotelId > 0 ? data.hotel(request.hotelId) : null;
        String message = null;
        int commentId = 0;
        double score = 0;
        if (hotel == null) {
            message = NO_HOTEL;
        } else if (request.commentId > 0 && (request.content == null || request.content.trim().isEmpty())) {
            // a new review may be the scores alone (the order page's rating card sends no text); an append needs its text
            message = "请填写点评内容";
        } else if (request.commentId > 0) {
            synchronized (data.root) {
                JSONObject comment = commentById(data, request.commentId);
                if (comment == null || !comment.optBoolean("mine")) {
                    message = "该点评不存在";
                } else {
                    JSONObject append = new JSONObject();
                    append.put("date", now());
                    append.put("content", request.content.trim());
                    append.put("images", imageUrls(data, request));
                    comment.put("append", append);
                    commentId = request.commentId;
                    score = score(comment);
                }
            }
        } else {
            double[] points = {point(request.ratPoint), point(request.raAtPoint), point(request.servPoint), point(request.faclPoint)};
            for (double point : points) {
                if (point < 1 || point > 5) {
                    message = "请为酒店各项评分";
                }
            }
            if (message == null) {
                synchronized (data.root) {
                    JSONArray comments = array(data, "comments");
                    commentId = (int) maxId(comments) + 1;
                    JSONObject comment = new JSONObject();
                    comment.put("id", commentId);
                    comment.put("hotelId", request.hotelId);
                    comment.put("user", userName(request.isAnonymous));
                    comment.put("date", now());
                    comment.put("checkIn", now().substring(0, 7));
                    comment.put("hygiene", points[0]);
                    comment.put("environment", points[1]);
                    comment.put("service", points[2]);
                    comment.put("facility", points[3]);
                    comment.put("subject", request.subject == null ? "" : request.subject);
                    comment.put("content", request.content == null ? "" : request.content.trim());
                    comment.put("images", imageUrls(data, request));
                    comment.put("useful", 0);
                    comment.put("mine", true);
                    if (request.orderId > 0) {
                        comment.put("orderId", request.orderId);
                    }
                    comments.put(comment);
                    score = score(comment);
                }
            }
        }
        boolean v2 = responseClass == ctrip.android.hotel.contract.HotelCommentSubmitResponse.class;
        int result = message == null ? OK : BAD_REQUEST;
        String resultMessage = message == null ? "点评提交成功" : message;
        String hotelName = hotel == null ? "" : text(hotel, "name", "hotelName");
        String hotelScore = hotel == null ? "" : hotelScore(data, hotel);
        String image = hotel == null ? "" : coverPhoto(data, hotel);
        String shareUrl = hotel == null ? "" : "/webapp/hotel/comment/share?hotelId=" + request.hotelId + "&commentId=" + commentId;
        if (v2) {
            ctrip.android.hotel.contract.HotelCommentSubmitResponse response = new ctrip.android.hotel.contract.HotelCommentSubmitResponse();
            response.result = result;
            response.resultMessage = resultMessage;
            if (message == null) {
                response.commentId = commentId;
                response.hotelId = request.hotelId;
                response.cityID = hotel.optInt("cityId");
                response.hotelDataType = dataType(data, hotel);
                response.hotelName = hotelName;
                response.hotelScore = hotelScore;
                response.hotelImageUrl = image;
                response.shareUrl = shareUrl;
                response.shareDes = hotelName + " " + hotelScore + "分";
                response.commentScore = (int) Math.round(score);
            }
            return response;
        }
        HotelCommentSubmitResponse response = new HotelCommentSubmitResponse();
        response.result = result;
        response.resultMessage = resultMessage;
        if (message == null) {
            response.commentId = commentId;
            response.hotelId = request.hotelId;
            response.cityID = hotel.optInt("cityId");
            response.hotelDataType = dataType(data, hotel);
            response.hotelName = hotelName;
            response.hotelScore = hotelScore;
            response.hotelImageUrl = image;
            response.hotelType = "";
            response.shareUrl = shareUrl;
            response.shareDes = hotelName + " " + hotelScore + "分";
            response.commentScore = (int) Math.round(score);
        }
        return response;
    }

    /** the review's photos: each one's address, or the address kept for its image id */
    private static JSONArray imageUrls(HotelData data, HotelCommentSubmitRequest request) {
        JSONArray images = new JSONArray();
        for (int i = 0; request.imageInfoList != null && i < request.imageInfoList.size(); i++) {
            String url = request.imageInfoList.get(i).imageUrl;
            url = url == null || url.isEmpty() ? data.commentPhotoUrls.get(request.imageInfoList.get(i).imageId) : url;
            if (url != null && !url.isEmpty()) {
                images.put(url);
            }
        }
        return images;
    }

    /** counts a "useful" vote for the review */
    private static CtripBusinessBean usefulVote(HotelData data, int commentId, Class<?> responseClass) throws JSONException {
        boolean found;
        synchronized (data.root) {
            JSONObject comment = commentById(data, commentId);
            found = comment != null;
            if (found) {
                comment.put("useful", comment.optInt("useful") + 1);
            }
        }
        if (responseClass == ctrip.android.hotel.contract.HotelCommentUsefulSubmitResponse.class) {
            ctrip.android.hotel.contract.HotelCommentUsefulSubmitResponse response = new ctrip.android.hotel.contract.HotelCommentUsefulSubmitResponse();
            response.resultCode = found ? OK : BAD_REQUEST;
            response.resultMessage = found ? "" : "该点评不存在";
            return response;
        }
        HotelCommonSimpleResultResponse response = new HotelCommonSimpleResultResponse();
        response.result = found ? OK : BAD_REQUEST;
        response.resultMessage = found ? "" : "该点评不存在";
        return response;
    }

    /** one review as the lists show it: scores, text, photos, room, appended text, the hotel's reply */
    private static CommentDetail commentDetail(HotelData data, JSONObject comment, boolean withReply) {
        CommentDetail detail = new CommentDetail();
        int hotelId = comment.optInt("hotelId");
        JSONObject hotel = data.hotel(hotelId);
        detail.hotelId = hotelId;
        detail.hotelName = hotel == null ? "" : text(hotel, "name", "hotelName");
        detail.hotelDataType = hotel == null ? 1 : dataType(data, hotel);
        detail.orderId = comment.optLong("orderId");
        detail.commentId = comment.optInt("id");
        detail.nickName = comment.optString("user");
        detail.createDate = comment.optString("date");
        detail.checkinDate = comment.optString("checkIn");
        detail.custPoint = oneDecimal(score(comment));
        detail.ratPoint = oneDecimal(comment.optDouble("hygiene", 0));
        detail.raAtPoint = oneDecimal(comment.optDouble("environment", 0));
        detail.servicePoint = oneDecimal(comment.optDouble("service", 0));
        detail.faclPoint = oneDecimal(comment.optDouble("facility", 0));
        detail.subject = comment.optString("subject");
        detail.content = comment.optString("content");
        String travelType = comment.optString("travelType");
        detail.identityText = TRAVEL_TYPES.containsKey(travelType) ? TRAVEL_TYPES.get(travelType) : "";
        detail.roomID = comment.optInt("roomId");
        detail.roomName = roomName(data, comment);
        detail.usefulCount = comment.optInt("useful");
        detail.isNoRecommend = !isRecommended(comment);
        boolean mine = comment.optBoolean("mine");
        // 1 can append, 2 shows the useful button, 4 the button is enabled, 8 the user's own
        detail.flagBitMap = 2 | (mine ? 8 : 4) | (mine && !comment.has("append") ? 1 : 0);
        detail.imageInfosList.addAll(images(comment.optJSONArray("images")));
        JSONObject append = comment.optJSONObject("append");
        if (append != null) {
            HotelCommentReplyInformation item = new HotelCommentReplyInformation();
            item.category = 1;
            item.commentId = detail.commentId;
            item.createDate = append.optString("date");
            item.content = append.optString("content");
            item.imageInfos.addAll(images(append.optJSONArray("images")));
            detail.replyItemList.add(item);
        }
        String reply = comment.optString("reply");
        if (withReply && !reply.isEmpty()) {
            HotelCommentReplyInformation item = new HotelCommentReplyInformation();
            item.category = 2;
            item.commentId = detail.commentId;
            item.createDate = comment.optString("date");
            item.content = reply;
            detail.replyItemList.add(item);
        }
        if (hotel != null) {
            detail.hotelShareInfo.hotelName = detail.hotelName;
            detail.hotelShareInfo.hotelImageUrl = coverPhoto(data, hotel);
            detail.hotelShareInfo.hotelScore = hotelScore(data, hotel);
        }
        return detail;
    }

    private static List<HotelImageInformationExt> images(JSONArray urls) {
        List<HotelImageInformationExt> images = new ArrayList<>();
        for (int i = 0; urls != null && i < urls.length(); i++) {
            HotelImageInformationExt image = new HotelImageInformationExt();
            image.imageID = i + 1;
            for (int type = 1; type <= 2; type++) {
                HotelImageDetailBaseInformation item = new HotelImageDetailBaseInformation();
                item.imageType = type;
                item.imageUrl = PictureHost.photo(urls.optString(i));
                image.imageItems.add(item);
            }
            images.add(image);
        }
        return images;
    }

    private static void fillAveragePoints(CommentAvgPointInformation points, List<JSONObject> reviews) {
        if (reviews.isEmpty()) {
            return;
        }
        double hygiene = 0, environment = 0, service = 0, facility = 0;
        for (JSONObject comment : reviews) {
            hygiene += comment.optDouble("hygiene", 0);
            environment += comment.optDouble("environment", 0);
            service += comment.optDouble("service", 0);
            facility += comment.optDouble("facility", 0);
        }
        int n = reviews.size();
        points.ratPoint = oneDecimal(hygiene / n);
        points.raAtPoint = oneDecimal(environment / n);
        points.servicePoint = oneDecimal(service / n);
        points.faclPoint = oneDecimal(facility / n);
        points.custPoint = oneDecimal((hygiene + environment + service + facility) / (4 * n));
    }

    /** the review's overall score: the average of its four scores */
    private static double score(JSONObject comment) {
        return (comment.optDouble("hygiene", 0) + comment.optDouble("environment", 0)
                + comment.optDouble("service", 0) + comment.optDouble("facility", 0)) / 4;
    }

    /** a review of 4 or more recommends the hotel */
    private static boolean isRecommended(JSONObject comment) {
        return score(comment) >= 4;
    }

    private static boolean hasImages(JSONObject comment) {
        JSONArray images = comment.optJSONArray("images");
        return images != null && images.length() > 0;
    }

    private static boolean matches(JSONObject comment, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return true;
        }
        String word = keyword.trim();
        return comment.optString("content").contains(word) || comment.optString("subject").contains(word)
                || listed(comment.optJSONArray("tags"), word);
    }

    /** newest first (order 1), or most useful first (order 2) */
    private static void sort(List<JSONObject> comments, final int orderBy) {
        Collections.sort(comments, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                if (orderBy == 2 && a.optInt("useful") != b.optInt("useful")) {
                    return b.optInt("useful") - a.optInt("useful");
                }
                return b.optString("date").compareTo(a.optString("date"));
            }
        });
    }

    private static <T> List<T> page(List<T> items, int pageIndex, int pageSize) {
        int from = Math.min(items.size(), (pageIndex - 1) * pageSize);
        return items.subList(from, Math.min(items.size(), from + pageSize));
    }

    private static String roomName(HotelData data, JSONObject comment) {
        int roomId = comment.optInt("roomId");
        for (JSONObject room : ofHotel(data, "rooms", comment.optInt("hotelId"))) {
            if (room.optInt("id") == roomId) {
                return room.optString("baseRoomName");
            }
        }
        return "";
    }

    private static JSONObject commentById(HotelData data, int commentId) {
        for (JSONObject comment : allComments(data)) {
            if (comment.optInt("id") == commentId) {
                return comment;
            }
        }
        return null;
    }

    private static List<JSONObject> hotelComments(HotelData data, int hotelId) {
        return ofHotel(data, "comments", hotelId);
    }

    private static List<JSONObject> allComments(HotelData data) {
        synchronized (data.root) {
            return data.list("comments");
        }
    }

    private static String hotelScore(HotelData data, JSONObject hotel) {
        HotelCommentInfoEntity info = new HotelCommentInfoEntity();
        fillCommentInfo(info, hotelComments(data, hotel.optInt("id")), hotel);
        return info.customerPoint;
    }

    private static String level(double score) {
        return score >= 4.7 ? "超棒" : score >= 4.5 ? "很好" : score >= 4.0 ? "好" : score >= 3.5 ? "不错" : "一般";
    }

    // ---------------------------------------------------------------- data helpers

    /** the objects of a top-level array that belong to the hotel */
    private static List<JSONObject> ofHotel(HotelData data, String key, int hotelId) {
        List<JSONObject> items = new ArrayList<>();
        synchronized (data.root) {
            for (JSONObject item : data.list(key)) {
                if (item != null && item.optInt("hotelId") == hotelId) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    private static JSONObject hotelRecord(HotelData data, String key, int hotelId) {
        List<JSONObject> records = ofHotel(data, key, hotelId);
        return records.isEmpty() ? null : records.get(0);
    }

    /** the hotel's photos of one album, in the file's order */
    private static List<JSONObject> hotelPhotos(HotelData data, int hotelId, int album) {
        List<JSONObject> photos = new ArrayList<>();
        for (JSONObject photo : ofHotel(data, "photos", hotelId)) {
            if (photo.optInt("album", ALBUM_HOTEL) == album) {
                photos.add(photo);
            }
        }
        return photos;
    }

    /** the hotel's own picture, else its first photo */
    private static String coverPhoto(HotelData data, JSONObject hotel) {
        String own = text(hotel, "image", "photo", "picture", "imageUrl");
        if (!own.isEmpty()) {
            return PictureHost.photo(own);
        }
        List<JSONObject> photos = hotelPhotos(data, hotel.optInt("id"), ALBUM_HOTEL);
        return photos.isEmpty() ? "" : PictureHost.photo(photos.get(0).optString("url"));
    }

    /** the array of the top-level key, made when missing; callers hold data.root */
    private static JSONArray array(HotelData data, String key) throws JSONException {
        JSONArray array = data.root.optJSONArray(key);
        if (array == null) {
            array = new JSONArray();
            data.root.put(key, array);
        }
        return array;
    }

    private static long maxId(JSONArray items) {
        long max = 0;
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            max = Math.max(max, item == null ? 0 : item.optLong("id"));
        }
        return max;
    }

    /** the first of the keys that the object holds as a non-empty value, as text; "" when none */
    private static String text(JSONObject object, String... keys) {
        for (String key : keys) {
            String value = object.optString(key, "");
            if (!value.isEmpty() && !"null".equals(value)) {
                return value;
            }
        }
        return "";
    }

    /** 2 for a hotel abroad (its city is), else 1 */
    private static int dataType(HotelData data, JSONObject hotel) {
        JSONObject city = data.city(hotel.optInt("cityId"));
        return hotel.optBoolean("overseas") || city != null && city.optBoolean("oversea") ? 2 : 1;
    }

    private static BasicCoordinateTypeEnum coordinateType(HotelData data, JSONObject hotel) {
        return dataType(data, hotel) == 2 ? BasicCoordinateTypeEnum.GG : BasicCoordinateTypeEnum.GD;
    }

    private static HotelStarTypeEnum star(JSONObject hotel) {
        int star = hotel.optInt("star", -1);
        for (HotelStarTypeEnum value : HotelStarTypeEnum.values()) {
            if (value.getValue() == star) {
                return value;
            }
        }
        return HotelStarTypeEnum.NULL;
    }

    /** the name of the hotel's business zone: its own, else that of its zoneId in its city's "zones" */
    private static String zoneName(HotelData data, JSONObject hotel) {
        return placeName(data, hotel, "zoneName", "zones", "zoneId");
    }

    /** the name of the hotel's district: its own, else that of its areaId in its city's "areas" */
    private static String areaName(HotelData data, JSONObject hotel) {
        return placeName(data, hotel, "areaName", "areas", "areaId");
    }

    private static String placeName(HotelData data, JSONObject hotel, String nameKey, String cityKey, String idKey) {
        String own = text(hotel, nameKey);
        JSONObject city = data.city(hotel.optInt("cityId"));
        JSONArray places = city == null ? null : city.optJSONArray(cityKey);
        for (int i = 0; own.isEmpty() && places != null && i < places.length(); i++) {
            JSONObject place = places.optJSONObject(i);
            if (place != null && place.optInt("id") == hotel.optInt(idKey)) {
                return place.optString("name");
            }
        }
        return own;
    }

    private static String cityName(HotelData data, JSONObject hotel) {
        JSONObject city = data.city(hotel.optInt("cityId"));
        return city == null ? text(hotel, "cityName") : text(city, "name", "cityName");
    }

    /** latitude and longitude of the hotel, or null when it has none */
    private static double[] coordinates(JSONObject hotel) {
        JSONObject nested = hotel.optJSONObject("coordinates");
        JSONObject source = nested != null ? nested : hotel;
        double lat = source.optDouble("lat", source.optDouble("latitude", Double.NaN));
        double lon = source.optDouble("lon", source.optDouble("lng", source.optDouble("longitude", Double.NaN)));
        return Double.isNaN(lat) || Double.isNaN(lon) ? null : new double[]{lat, lon};
    }

    /** the facility ids of the hotel's "facilities" record, joined by "|" */
    private static String facilityIds(JSONObject facilities) {
        return facilities == null ? "" : join(facilities.optJSONArray("facilityIds"), "|");
    }

    private static boolean hasCategory(List<HotelImageCategoryModel> categories, int id) {
        for (HotelImageCategoryModel category : categories) {
            if (category.iD == id) {
                return true;
            }
        }
        return false;
    }

    private static String join(JSONArray items, String separator) {
        StringBuilder joined = new StringBuilder();
        for (int i = 0; items != null && i < items.length(); i++) {
            joined.append(i > 0 ? separator : "").append(items.optString(i));
        }
        return joined.toString();
    }

    private static boolean listed(JSONArray items, String value) {
        for (int i = 0; items != null && i < items.length(); i++) {
            if (items.optString(i).equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** whether the value is one of the comma- or "|"-separated list */
    private static boolean listed(String list, String value) {
        if (list != null) {
            for (String item : list.split("[,|]")) {
                if (item.trim().equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static double point(String point) {
        try {
            return point == null ? 0 : Double.parseDouble(point.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String oneDecimal(double value) {
        return String.format(Locale.US, "%.1f", value);
    }

    private static long cents(double yuan) {
        return Math.round(yuan * 100);
    }

    /** the nights of the stay (each night's date); empty when the dates are missing or out of order */
    private static List<Calendar> nights(String checkIn, String checkOut) {
        List<Calendar> nights = new ArrayList<>();
        Calendar from = day(checkIn);
        Calendar to = day(checkOut);
        if (from == null || to == null) {
            return nights;
        }
        for (Calendar night = from; night.before(to) && nights.size() < 365; ) {
            nights.add(night);
            night = (Calendar) night.clone();
            night.add(Calendar.DATE, 1);
        }
        return nights;
    }

    /** the day of a yyyyMMdd date (separators allowed), or null */
    private static Calendar day(String date) {
        String digits = date == null ? "" : date.replaceAll("[^0-9]", "");
        if (digits.length() < 8) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
            format.setLenient(false);
            Calendar day = Calendar.getInstance();
            day.setTime(format.parse(digits.substring(0, 8)));
            return day;
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new java.util.Date());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new java.util.Date());
    }

    /** the signed-in user's name as reviews show it */
    private static String userName(boolean anonymous) {
        UserInfoViewModel user = CtripLoginManager.getUserModel();
        String name = user == null ? "" : user.nickName != null && !user.nickName.isEmpty() ? user.nickName : user.userName;
        return anonymous || name == null || name.isEmpty() ? "匿名用户" : name;
    }
}
