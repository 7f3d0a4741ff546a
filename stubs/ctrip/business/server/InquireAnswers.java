// Part of the stand-in for the travel company's servers (not available here): the answers of the
// search home (city average price, price bands, feed, order cards, hour-room entrance), the city picker (city search, its recommended groups,
// hot cities, time zone gap, a scenic district's map), the keyword page (autocomplete, hot keyword groups, keyword
// passwords), the filter trees, the landmark page and the hotel lists (list, nearby list, list
// map with its business zones, hour-room list), worked out from the "cities", "scenics", "hotels" and
// "keywords" of hotel-data.json, the orders made since start and the request's fields; a hotel's
// photo is handed out as its address on the picture host (PictureHost).
//
// Filter values as this server gives and reads them (HotelCommonFilterData type | value):
// 15 price "min|max" (max may be "max"), 16 star (2 means two stars or less), 17 sort, 1 facility
// name or 99999999 for hour rooms, 3 brand id, 8 business zone id, 9 area id, 30 free text,
// 31 hotel id, 28 my position and 36 search position "lat|lon|...", 74 hotel to put first.
// The hotels of the request's hiddenHotelID are left out; a hotel filter (31) on a hidden hotel asks
// for the hotels around that hotel (its city's, nearest first: the detail's nearby list). A query
// item of type 3 of the model request (a brand: the detail's same-brand list) asks for the brand's
// hotels in every city.
// A request for a city that is not in the data, or with no city and no position, gets result
// FAILED and a message: the senders' error handlers turn any result above 200 into a failure.
package ctrip.business.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import ctrip.android.hotel.contract.DestinationListSearchRequest;
import ctrip.android.hotel.contract.DestinationListSearchResponse;
import ctrip.android.hotel.contract.HotelCityAvgPriceRequest;
import ctrip.android.hotel.contract.HotelCityAvgPriceResponse;
import ctrip.android.hotel.contract.HotelCityZoneMapInfoRequest;
import ctrip.android.hotel.contract.HotelCityZoneMapInfoResponse;
import ctrip.android.hotel.contract.HotelCommonFilterRequest;
import ctrip.android.hotel.contract.HotelCommonFilterResponse;
import ctrip.android.hotel.contract.HotelKeywordAutoCompleteRequest;
import ctrip.android.hotel.contract.HotelKeywordAutoCompleteResponse;
import ctrip.android.hotel.contract.HotelKeywordPasswordRequest;
import ctrip.android.hotel.contract.HotelKeywordPasswordResponse;
import ctrip.android.hotel.contract.HotelListSearchV2Request;
import ctrip.android.hotel.contract.HotelListSearchV2Response;
import ctrip.android.hotel.contract.HotelMainPagePinterestRequest;
import ctrip.android.hotel.contract.HotelMainPagePinterestResponse;
import ctrip.android.hotel.contract.HotelOrderStatusListRequest;
import ctrip.android.hotel.contract.HotelPortalRequest;
import ctrip.android.hotel.contract.HotelPortalResponse;
import ctrip.android.hotel.contract.HotelOrderStatusListResponse;
import ctrip.android.hotel.contract.HotelPriceIntervalFilterRequest;
import ctrip.android.hotel.contract.HotelPriceIntervalFilterResponse;
import ctrip.android.hotel.contract.LandmarkStrategyRequest;
import ctrip.android.hotel.contract.LandmarkStrategyResponse;
import ctrip.android.hotel.contract.PopularDestinationListRequest;
import ctrip.android.hotel.contract.PopularDestinationListResponse;
import ctrip.android.hotel.contract.RecommendDestinationRequest;
import ctrip.android.hotel.contract.RecommendDestinationResponse;
import ctrip.android.hotel.contract.TimeZoneSearchRequest;
import ctrip.android.hotel.contract.TimeZoneSearchResponse;
import ctrip.android.hotel.contract.model.AutoCompleteKeyword;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.contract.model.CityRaiderNearbyInfo;
import ctrip.android.hotel.contract.model.CityRaiderPoiInfo;
import ctrip.android.hotel.contract.model.CityRaiderSimilarSpotRecommend;
import ctrip.android.hotel.contract.model.DestKeywordInfo;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.HotelIdSearchSetting;
import ctrip.android.hotel.contract.model.HotelInformation;
import ctrip.android.hotel.contract.model.HotelListFilter;
import ctrip.android.hotel.contract.model.HotelMainPageTabItem;
import ctrip.android.hotel.contract.model.HotelPortalInfo;
import ctrip.android.hotel.contract.model.HotelPriceIntervalItem;
import ctrip.android.hotel.contract.model.HotelStarTypeEnum;
import ctrip.android.hotel.contract.model.HotelTagInformation;
import ctrip.android.hotel.contract.model.KeywordPasswordInfo;
import ctrip.android.hotel.contract.model.MatchCityInformation;
import ctrip.android.hotel.contract.model.OrderCardOption;
import ctrip.android.hotel.contract.model.OrderStatus;
import ctrip.android.hotel.contract.model.PopularDestination;
import ctrip.android.hotel.contract.model.RecommendDestination;
import ctrip.android.hotel.contract.model.RecommendDestinationGroup;
import ctrip.android.hotel.contract.model.PriceInfoEntity;
import ctrip.android.hotel.contract.model.RectangleCoordinate;
import ctrip.android.hotel.contract.model.ZoneMapModel;
import ctrip.android.hotel.model.DistrictExpoInfoSearchRequest;
import ctrip.android.hotel.model.DistrictExpoInfoSearchResponse;
import ctrip.android.hotel.model.HotelHotKeywordSearchRequest;
import ctrip.android.hotel.model.HotelHotKeywordSearchResponse;
import ctrip.android.hotel.model.model.AffiliatedDistrictInfoModel;
import ctrip.android.hotel.model.model.HotelHotKeywordItemModel;
import ctrip.android.hotel.model.model.HotelHotKeywordModel;
import ctrip.android.hotel.model.model.HotelQuerySettingModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.business.enumclass.BasicCurrencyTypeEnum;
import ctrip.business.handle.PriceType;

class InquireAnswers {
    /** the result of a request the server refuses (unknown city, no city and no position) */
    static final int FAILED = 201;
    /** hotels in this distance (km) of a position make its nearby list */
    private static final double NEARBY_KM = 30;
    private static final int DEFAULT_PAGE_SIZE = 20;
    private static final int FEED_PAGE_SIZE = 10;
    /** the hour-room filter value (FilterUtils.sHourRoomFilterId "1|99999999") */
    private static final String HOUR_ROOM = "99999999";
    /** the service code of the hour-room list */
    private static final String HOUR_ROOM_LIST_CODE = "17100401";
    /** the status OrderAnswers gives a cancelled order */
    private static final int ORDER_CANCELLED = 7;
    /** the time zone of the data's prices and dates: Beijing time, UTC+8 */
    private static final int HOME_UTC_OFFSET = 8;

    private final HotelData data;

    private InquireAnswers(HotelData data) {
        this.data = data;
    }

    static void register(HotelServer server) {
        final InquireAnswers answers = new InquireAnswers(server.data);
        on(server, HotelListSearchV2Request.class, HotelListSearchV2Response.class, null, null,
                request -> answers.hotelList(request, new ArrayList<HotelQuerySettingModel>()));
        // the model request's query items (a brand, item type 3) have no field in the contract one
        server.on(ctrip.android.hotel.model.HotelListSearchV2Request.class, (request, asked) -> fit(answers.hotelList(
                HotelServer.copyBean(request, HotelListSearchV2Request.class), ((ctrip.android.hotel.model.HotelListSearchV2Request) request).hotelQuerySettingList),
                asked, ctrip.android.hotel.model.HotelListSearchV2Response.class));
        on(server, HotelCommonFilterRequest.class, HotelCommonFilterResponse.class,
                ctrip.android.hotel.model.HotelCommonFilterRequest.class, ctrip.android.hotel.model.HotelCommonFilterResponse.class,
                answers::filters);
        on(server, HotelKeywordAutoCompleteRequest.class, HotelKeywordAutoCompleteResponse.class,
                ctrip.android.hotel.model.HotelKeywordAutoCompleteRequest.class, HotelKeywordAutoCompleteResponse.class,
                answers::autoComplete);
        on(server, HotelHotKeywordSearchRequest.class, HotelHotKeywordSearchResponse.class, null, null,
                answers::hotKeywords);
        on(server, HotelKeywordPasswordRequest.class, HotelKeywordPasswordResponse.class, null, null,
                answers::passwords);
        on(server, DestinationListSearchRequest.class, DestinationListSearchResponse.class,
                ctrip.android.hotel.model.DestinationListSearchRequest.class, ctrip.android.hotel.model.DestinationListSearchResponse.class,
                answers::citySearch);
        on(server, DistrictExpoInfoSearchRequest.class, DistrictExpoInfoSearchResponse.class, null, null,
                answers::scenicMap);
        on(server, TimeZoneSearchRequest.class, TimeZoneSearchResponse.class,
                ctrip.android.hotel.model.TimeZoneSearchRequest.class, ctrip.android.hotel.model.TimeZoneSearchResponse.class,
                answers::timeZone);
        on(server, HotelCityAvgPriceRequest.class, HotelCityAvgPriceResponse.class,
                ctrip.android.hotel.model.HotelCityAvgPriceRequest.class, ctrip.android.hotel.model.HotelCityAvgPriceResponse.class,
                answers::cityAvgPrice);
        on(server, HotelPriceIntervalFilterRequest.class, HotelPriceIntervalFilterResponse.class,
                ctrip.android.hotel.model.HotelPriceIntervalFilterRequest.class, ctrip.android.hotel.model.HotelPriceIntervalFilterResponse.class,
                answers::priceInterval);
        on(server, HotelMainPagePinterestRequest.class, HotelMainPagePinterestResponse.class,
                ctrip.android.hotel.model.HotelMainPagePinterestRequest.class, HotelMainPagePinterestResponse.class,
                answers::feed);
        on(server, HotelOrderStatusListRequest.class, HotelOrderStatusListResponse.class,
                ctrip.android.hotel.model.HotelOrderStatusListRequest.class, ctrip.android.hotel.model.HotelOrderStatusListResponse.class,
                answers::orderCards);
        on(server, HotelPortalRequest.class, HotelPortalResponse.class, null, null,
                answers::portal);
        on(server, PopularDestinationListRequest.class, PopularDestinationListResponse.class,
                ctrip.android.hotel.model.PopularDestinationListRequest.class, ctrip.android.hotel.model.PopularDestinationListResponse.class,
                answers::popularCities);
        on(server, RecommendDestinationRequest.class, RecommendDestinationResponse.class,
                ctrip.android.hotel.model.RecommendDestinationRequest.class, ctrip.android.hotel.model.RecommendDestinationResponse.class,
                answers::recommendedCities);
        on(server, LandmarkStrategyRequest.class, LandmarkStrategyResponse.class, null, null,
                answers::landmark);
        on(server, HotelCityZoneMapInfoRequest.class, HotelCityZoneMapInfoResponse.class,
                ctrip.android.hotel.model.HotelCityZoneMapInfoRequest.class, ctrip.android.hotel.model.HotelCityZoneMapInfoResponse.class,
                answers::zoneMap);
    }

    /** works out the answer to one request */
    private interface Compute<Q> {
        CtripBusinessBean answer(Q request) throws Exception;
    }

    /**
     * Answers requests of requestClass, and of its twin (the same bean in the other package, or
     * null), with compute; the twin is copied into requestClass first. The answer is given as the
     * response class the caller asks for, else as responseClass (twinResponseClass for the twin).
     * A caller that asks this service for an unrelated class gets an empty one of that class.
     */
    private static <Q extends CtripBusinessBean> void on(HotelServer server, final Class<Q> requestClass,
                                                         final Class<? extends CtripBusinessBean> responseClass,
                                                         Class<? extends CtripBusinessBean> twinClass,
                                                         final Class<? extends CtripBusinessBean> twinResponseClass,
                                                         final Compute<Q> compute) {
        server.on(requestClass, (request, asked) -> fit(compute.answer(requestClass.cast(request)), asked, responseClass));
        if (twinClass != null) {
            server.on(twinClass, (request, asked) ->
                    fit(compute.answer(HotelServer.copyBean(request, requestClass)), asked, twinResponseClass));
        }
    }

    private static CtripBusinessBean fit(CtripBusinessBean response, Class<?> asked, Class<?> fallback) throws Exception {
        Class<?> wanted = asked != null && CtripBusinessBean.class.isAssignableFrom(asked) ? asked : fallback;
        if (wanted == null || wanted.isInstance(response)) {
            return response;
        }
        if (wanted.getSimpleName().equals(response.getClass().getSimpleName())) {
            return (CtripBusinessBean) HotelServer.copyBean(response, wanted);
        }
        return (CtripBusinessBean) wanted.getDeclaredConstructor().newInstance();
    }

    // ---------------------------------------------------------------------------------------
    // hotel list, nearby list, list map, hour-room list

    private CtripBusinessBean hotelList(HotelListSearchV2Request request, List<HotelQuerySettingModel> querySettings) {
        HotelListSearchV2Response response = new HotelListSearchV2Response();
        Query query = new Query(request.queryFilter);
        Set<Integer> brands = new HashSet<>();
        for (HotelQuerySettingModel item : querySettings) {
            if (item.itemType == 3) {
                Query.addId(brands, item.itemValue);
            }
        }
        query.brands.addAll(brands);
        Set<Integer> hidden = new HashSet<>();
        for (String id : (request.hiddenHotelID == null ? "" : request.hiddenHotelID).split(",")) {
            Query.addId(hidden, id.trim());
        }
        // a hotel filter on a hidden hotel asks for the hotels around that hotel, nearest first
        JSONObject around = !query.hotelIds.isEmpty() && hidden.containsAll(query.hotelIds) ? data.hotel(query.hotelIds.iterator().next()) : null;
        if (around != null) {
            query.hotelIds.clear();
            query.position = new double[]{around.optDouble("lat"), around.optDouble("lon")};
            query.positionName = around.optString("name");
            query.sort = query.sort == 0 ? 5 : query.sort;
        }
        boolean hourRoom = query.hourRoom || HOUR_ROOM_LIST_CODE.equals(request.getRealServiceCode());
        double[] origin = query.position != null ? query.position : query.myPosition;
        JSONObject city = null;
        List<JSONObject> hotels = new ArrayList<>();
        ArrayList<HotelIdSearchSetting> ids = request.hotelListSearchSetting.searchHotelIdList;
        double[] box = box(request.rectangleCoordinate);
        if (box != null) {
            // the map's "search this area": the hotels in the shown rectangle
            city = nearestCity((box[0] + box[1]) / 2, (box[2] + box[3]) / 2);
            for (JSONObject hotel : data.list("hotels")) {
                double lat = hotel.optDouble("lat");
                double lon = hotel.optDouble("lon");
                if (lat >= box[0] && lat <= box[1] && lon >= box[2] && lon <= box[3]) {
                    hotels.add(hotel);
                }
            }
        } else if (ids != null && !ids.isEmpty()) {
            for (HotelIdSearchSetting id : ids) {
                JSONObject hotel = data.hotel(id.hotelId);
                if (hotel != null) {
                    hotels.add(hotel);
                }
            }
        } else if (!brands.isEmpty()) {
            // a brand's list (a query item of type 3): its hotels in every city
            hotels.addAll(data.list("hotels"));
        } else if (request.searchSetting.cityID > 0) {
            city = data.city(request.searchSetting.cityID);
            if (city == null) {
                response.result = FAILED;
                response.resultMessage = "没有找到这个城市";
                return response;
            }
            hotels = hotelsOfCity(city.optInt("id"));
        } else if (request.searchSetting.provinceID > 0) {
            for (JSONObject each : data.list("cities")) {
                if (each.optInt("provinceId") == request.searchSetting.provinceID) {
                    city = city == null ? each : city;
                    hotels.addAll(hotelsOfCity(each.optInt("id")));
                }
            }
            if (city == null) {
                response.result = FAILED;
                response.resultMessage = "没有找到这个省份";
                return response;
            }
        } else if (origin != null) {
            // a nearby list: the hotels around the position, in the city it lies in
            city = nearestCity(origin[0], origin[1]);
            for (JSONObject hotel : data.list("hotels")) {
                if (distanceKm(origin, hotel) <= NEARBY_KM) {
                    hotels.add(hotel);
                }
            }
        } else {
            response.result = FAILED;
            response.resultMessage = "请选择城市或位置";
            return response;
        }

        List<JSONObject> found = new ArrayList<>();
        for (JSONObject hotel : hotels) {
            if (!hidden.contains(hotel.optInt("id")) && query.matches(hotel, hourRoom, this)) {
                found.add(hotel);
            }
        }
        double[] distanceFrom = origin != null ? origin : city != null ? new double[]{city.optDouble("lat"), city.optDouble("lon")} : null;
        sort(found, query.sort, distanceFrom, hourRoom);
        if (query.topHotelId > 0) {
            for (int i = 0; i < found.size(); i++) {
                if (found.get(i).optInt("id") == query.topHotelId) {
                    found.add(0, found.remove(i));
                    break;
                }
            }
        }

        int pageSize = request.sortingInfo.pageSize > 0 ? request.sortingInfo.pageSize : DEFAULT_PAGE_SIZE;
        int pageIndex = Math.max(request.sortingInfo.pageIndex, 1);
        response.recordCount = found.size();
        String distanceName = query.position != null ? query.positionName : query.myPosition != null ? "您" : "市中心";
        for (int i = (pageIndex - 1) * pageSize; i < found.size() && i < pageIndex * pageSize; i++) {
            response.hotelInfoList.add(hotelInformation(found.get(i), distanceFrom, distanceName, hourRoom));
        }
        if (city != null) {
            response.regionInfo.cityID = city.optInt("id");
            response.regionInfo.cityName = city.optString("name");
            response.regionInfo.provinceName = city.optString("provinceName");
            response.regionInfo.countryName = city.optString("countryName");
            response.regionInfo.countryType = isOversea(city) ? 2 : 1;
        }
        if (query.position != null) {
            response.currentPosotion.positionRemark = query.positionName;
            response.currentPosotion.coordinateInfo = coordinate(query.position[0], query.position[1], BasicCoordinateTypeEnum.GD);
            response.currentPosotion.radius = String.valueOf((int) NEARBY_KM);
        }
        if (city != null && pageIndex == 1) {
            response.filters.add(quickFilters(city));
        }
        return response;
    }

    /** the least and greatest latitude and longitude of the map's rectangle, or null when there is none */
    private static double[] box(List<RectangleCoordinate> rectangles) {
        if (rectangles == null || rectangles.isEmpty()) {
            return null;
        }
        RectangleCoordinate r = rectangles.get(0);
        double[] lats = {toDouble(r.leftUpLatitude), toDouble(r.leftDownLatitude), toDouble(r.rightUpLatitude), toDouble(r.rightDownLatitude)};
        double[] lons = {toDouble(r.leftUpLongitude), toDouble(r.leftDownLongitude), toDouble(r.rightUpLongitude), toDouble(r.rightDownLongitude)};
        double[] box = {lats[0], lats[0], lons[0], lons[0]};
        for (int i = 1; i < 4; i++) {
            box[0] = Math.min(box[0], lats[i]);
            box[1] = Math.max(box[1], lats[i]);
            box[2] = Math.min(box[2], lons[i]);
            box[3] = Math.max(box[3], lons[i]);
        }
        return box[0] == box[1] || box[2] == box[3] ? null : box;
    }

    private List<JSONObject> hotelsOfCity(int cityId) {
        List<JSONObject> hotels = new ArrayList<>();
        for (JSONObject hotel : data.list("hotels")) {
            if (hotel.optInt("cityId") == cityId) {
                hotels.add(hotel);
            }
        }
        return hotels;
    }

    /**
     * Sorts by the list's sort code (HotelSortRoot "17|n"): 2 score, 3 price low to high, 4 price
     * high to low, 5 and 12 distance, 6 good reviews first, 7 most reviews; 1, 9, 11 and none by
     * popularity (reviews, then score). Ties go to the higher star, then the lower id.
     */
    private static void sort(List<JSONObject> hotels, int sort, final double[] from, final boolean hourRoom) {
        Comparator<JSONObject> order;
        switch (sort) {
            case 2:
                order = Comparator.<JSONObject>comparingDouble(h -> -h.optDouble("score"));
                break;
            case 3:
                order = Comparator.<JSONObject>comparingInt(h -> price(h, hourRoom));
                break;
            case 4:
                order = Comparator.<JSONObject>comparingInt(h -> -price(h, hourRoom));
                break;
            case 5:
            case 12:
                order = from == null ? Comparator.<JSONObject>comparingInt(h -> 0) : Comparator.<JSONObject>comparingDouble(h -> distanceKm(from, h));
                break;
            case 6:
                order = Comparator.<JSONObject>comparingDouble(h -> -h.optDouble("score")).thenComparingInt(h -> -h.optInt("commentCount"));
                break;
            case 7:
                order = Comparator.<JSONObject>comparingInt(h -> -h.optInt("commentCount"));
                break;
            default:
                order = Comparator.<JSONObject>comparingInt(h -> -h.optInt("commentCount")).thenComparingDouble(h -> -h.optDouble("score"));
                break;
        }
        Collections.sort(hotels, order.thenComparingInt(h -> -h.optInt("star")).thenComparingInt(h -> h.optInt("id")));
    }

    /** the price of a night, or of the hour room in an hour-room list */
    private static int price(JSONObject hotel, boolean hourRoom) {
        JSONObject hour = hotel.optJSONObject("hourRoom");
        return hourRoom && hour != null ? hour.optInt("price") : hotel.optInt("price");
    }

    private HotelInformation hotelInformation(JSONObject hotel, double[] from, String fromName, boolean hourRoom) {
        JSONObject city = data.city(hotel.optInt("cityId"));
        boolean oversea = isOversea(city);
        HotelInformation info = new HotelInformation();
        info.hotelBasicInfo.hotelID = hotel.optInt("id");
        info.hotelBasicInfo.cityID = hotel.optInt("cityId");
        info.hotelBasicInfo.cityName = city == null ? "" : city.optString("name");
        info.hotelBasicInfo.hotelDataType = oversea ? 2 : 1;
        info.hotelBasicInfo.hotelName = hotel.optString("name");
        info.hotelBasicInfo.hotelShortName = hotel.optString("name");
        info.hotelBasicInfo.resourceCNName = hotel.optString("name");
        info.hotelBasicInfo.hotelENName = hotel.optString("nameEn");
        info.hotelBasicInfo.hotelAddress = hotel.optString("address");
        info.hotelBasicInfo.zoneName = nameIn(city, "zones", hotel.optInt("zoneId"));
        info.hotelBasicInfo.locationName = nameIn(city, "areas", hotel.optInt("areaId"));
        info.hotelBasicInfo.hotelURL = PictureHost.photo(hotel.optString("photo"));
        info.hotelBasicInfo.hotelMediumURL = info.hotelBasicInfo.hotelURL;
        info.hotelBasicInfo.hotelBigURL = info.hotelBasicInfo.hotelURL;
        info.hotelBasicInfo.brandID = hotel.optInt("brandId");
        info.hotelBasicInfo.brandGroupName = brandName(hotel.optInt("brandId"));
        info.hotelActiveInfo.starEType = star(hotel.optInt("star"));
        info.hotelActiveInfo.isLicenseStar = true;
        info.hotelActiveInfo.openYear = hotel.optString("openYear");
        info.hotelActiveInfo.facilitys = join(hotel.optJSONArray("facilities"), ",");
        info.hotelActiveInfo.coordinateItemList.add(coordinate(hotel.optDouble("lat"), hotel.optDouble("lon"), BasicCoordinateTypeEnum.GG));
        if (!oversea) {
            info.hotelActiveInfo.coordinateItemList.add(coordinate(hotel.optDouble("lat"), hotel.optDouble("lon"), BasicCoordinateTypeEnum.GD));
        }
        PriceInfoEntity sellPrice = new PriceInfoEntity();
        sellPrice.priceType = 2;
        sellPrice.priceName = "起价";
        sellPrice.priceBasicInfo.priceType = BasicCurrencyTypeEnum.RMB;
        sellPrice.priceBasicInfo.currency = "RMB";
        sellPrice.priceBasicInfo.price = new PriceType(price(hotel, hourRoom) * 100L);
        info.priceInfoList.add(sellPrice);
        // the list shows the average price a night
        PriceInfoEntity avgPrice = new PriceInfoEntity();
        avgPrice.priceType = 4;
        avgPrice.priceName = "均价";
        avgPrice.priceBasicInfo.priceType = BasicCurrencyTypeEnum.RMB;
        avgPrice.priceBasicInfo.currency = "RMB";
        avgPrice.priceBasicInfo.price = new PriceType(price(hotel, hourRoom) * 100L);
        info.priceInfoList.add(avgPrice);
        info.hotelAddInfo.customerPoint = String.valueOf(hotel.optDouble("score"));
        info.hotelAddInfo.customerVoter = String.valueOf(hotel.optInt("commentCount"));
        info.hotelAddInfo.commentLevel = commentLevel(hotel.optDouble("score"));
        if (from != null) {
            double km = distanceKm(from, hotel);
            info.hotelAddInfo.distance = Math.round(km * 100) / 100.0;
            info.hotelAddInfo.distanceRemark = "距" + fromName + "直线" + distanceText(km);
        }
        JSONArray tags = hotel.optJSONArray("tags");
        for (int i = 0; tags != null && i < tags.length(); i++) {
            HotelTagInformation tag = new HotelTagInformation();
            tag.mainTagPlaceHolderValue = tags.optString(i);
            tag.tagDesc = tags.optString(i);
            info.hotelTagList.add(tag);
        }
        JSONObject hour = hotel.optJSONObject("hourRoom");
        if (hourRoom && hour != null) {
            info.priceSummary.roomName = "钟点房 · " + hour.optInt("hours") + "小时";
            info.priceSummary.encryptedRoomId = "hour-" + hotel.optInt("id");
        }
        return info;
    }

    /** the fast filters shown above a city's list: stars, hour rooms and the city's facilities */
    private HotelListFilter quickFilters(JSONObject city) {
        HotelListFilter quick = new HotelListFilter();
        quick.type = 1;
        quick.filter.data.title = "快筛";
        quick.filter.subItems.add(filterItem("16", "5", "五星(钻)"));
        quick.filter.subItems.add(filterItem("16", "4", "四星(钻)"));
        for (JSONObject hotel : hotelsOfCity(city.optInt("id"))) {
            if (hotel.has("hourRoom")) {
                quick.filter.subItems.add(filterItem("1", HOUR_ROOM, "钟点房"));
                break;
            }
        }
        for (String facility : facilitiesOf(hotelsOfCity(city.optInt("id")))) {
            quick.filter.subItems.add(filterItem("1", facility, facility));
        }
        return quick;
    }

    /** the filters of a list request, by type */
    private static class Query {
        int sort;
        Integer priceMin;
        Integer priceMax;
        final Set<Integer> stars = new HashSet<>();
        final Set<String> facilities = new HashSet<>();
        final Set<Integer> brands = new HashSet<>();
        final Set<Integer> zones = new HashSet<>();
        final Set<Integer> areas = new HashSet<>();
        final Set<Integer> hotelIds = new HashSet<>();
        final List<String> words = new ArrayList<>();
        boolean hourRoom;
        double[] position;
        String positionName = "";
        double[] myPosition;
        int topHotelId;

        Query(List<HotelCommonFilterData> filters) {
            for (HotelCommonFilterData filter : filters) {
                String type = filter.type == null || filter.type.isEmpty()
                        ? (filter.filterID == null ? "" : filter.filterID.split("\\|")[0]) : filter.type;
                String value = filter.value == null ? "" : filter.value.trim();
                String[] parts = value.split("\\|");
                switch (type) {
                    case "15":
                        if (parts.length == 2) {
                            priceMin = toInt(parts[0], 0);
                            priceMax = "max".equalsIgnoreCase(parts[1]) ? null : toInt(parts[1], Integer.MAX_VALUE);
                        }
                        break;
                    case "16":
                        addId(stars, value);
                        break;
                    case "17":
                        sort = toInt(value, 0);
                        break;
                    case "1":
                        if (HOUR_ROOM.equals(value)) {
                            hourRoom = true;
                        } else if (!value.isEmpty()) {
                            facilities.add(value);
                        }
                        break;
                    case "3":
                        addId(brands, value);
                        break;
                    case "8":
                        addId(zones, value);
                        break;
                    case "9":
                        addId(areas, value);
                        break;
                    case "30":
                        if (!value.isEmpty()) {
                            words.add(value.toLowerCase(Locale.ROOT));
                        }
                        break;
                    case "31":
                        addId(hotelIds, value);
                        break;
                    case "36":
                        position = latLon(parts);
                        positionName = parts.length > 2 && !parts[2].isEmpty() ? parts[2] : filter.title;
                        break;
                    case "28":
                        myPosition = latLon(parts);
                        break;
                    case "74":
                        topHotelId = toInt(value, 0);
                        break;
                    default:
                        break;
                }
            }
        }

        /** adds the id the value holds; a value of another form (not one id) is not this server's filter */
        private static void addId(Set<Integer> ids, String value) {
            int id = toInt(value, -1);
            if (id >= 0) {
                ids.add(id);
            }
        }

        boolean matches(JSONObject hotel, boolean hourRoomList, InquireAnswers answers) {
            if (hourRoomList && !hotel.has("hourRoom")) {
                return false;
            }
            int price = price(hotel, hourRoomList);
            if (priceMin != null && price < priceMin || priceMax != null && price > priceMax) {
                return false;
            }
            if (!stars.isEmpty()) {
                int star = hotel.optInt("star");
                if (!stars.contains(star) && !(star <= 2 && stars.contains(2))) {
                    return false;
                }
            }
            for (String facility : facilities) {
                if (!contains(hotel.optJSONArray("facilities"), facility)) {
                    return false;
                }
            }
            if (!brands.isEmpty() && !brands.contains(hotel.optInt("brandId"))
                    || !zones.isEmpty() && !zones.contains(hotel.optInt("zoneId"))
                    || !areas.isEmpty() && !areas.contains(hotel.optInt("areaId"))
                    || !hotelIds.isEmpty() && !hotelIds.contains(hotel.optInt("id"))) {
                return false;
            }
            for (String word : words) {
                if (!answers.searchText(hotel).contains(word)) {
                    return false;
                }
            }
            return true;
        }
    }

    /** the text a free-text search finds a hotel by: names, address, area, zone and brand */
    private String searchText(JSONObject hotel) {
        JSONObject city = data.city(hotel.optInt("cityId"));
        return (hotel.optString("name") + " " + hotel.optString("nameEn") + " " + hotel.optString("address") + " "
                + nameIn(city, "areas", hotel.optInt("areaId")) + " " + nameIn(city, "zones", hotel.optInt("zoneId")) + " "
                + brandName(hotel.optInt("brandId"))).toLowerCase(Locale.ROOT);
    }

    // ---------------------------------------------------------------------------------------
    // filter trees

    /**
     * The filter tree of one scenario for the city of the request: "3" the location groups (areas,
     * business zones), "2" the advanced groups (brands, facilities), "7", "10" and "11" the
     * keyword page's hot groups (zones, areas, brands, hotels). A group asked for alone (its
     * filter data in queryItems) gets its own items.
     */
    private CtripBusinessBean filters(HotelCommonFilterRequest request) {
        HotelCommonFilterResponse response = new HotelCommonFilterResponse();
        JSONObject city = request.search.cityID > 0 ? data.city(request.search.cityID)
                : hasCoordinate(request.search.destCoordinate)
                ? nearestCity(toDouble(request.search.destCoordinate.latitude), toDouble(request.search.destCoordinate.longitude)) : null;
        if (city == null) {
            response.result = FAILED;
            response.resultMessage = "没有找到这个城市";
            return response;
        }
        List<JSONObject> hotels = hotelsOfCity(city.optInt("id"));
        String scenario = request.scenarios.isEmpty() ? "" : request.scenarios.get(0);
        HotelCommonFilterItem root = new HotelCommonFilterItem();
        root.extra.hasChild = true;
        if ("3".equals(scenario)) {
            root.data.title = "位置区域";
            // one place at a time: a 商圈 picked replaces a 行政区
            root.operation.mode = 1;
            root.subItems.add(group("9", "行政区", 1, places(city, "areas", "9")));
            root.subItems.add(group("8", "商圈", 1, places(city, "zones", "8")));
        } else if ("2".equals(scenario)) {
            root.data.title = "筛选";
            root.subItems.add(group("3", "品牌", 2, brandItems(hotels)));
            ArrayList<HotelCommonFilterItem> facilities = new ArrayList<>();
            for (String facility : facilitiesOf(hotels)) {
                facilities.add(filterItem("1", facility, facility));
            }
            root.subItems.add(group("1", "设施服务", 2, facilities));
        } else if ("7".equals(scenario) || "10".equals(scenario) || "11".equals(scenario)) {
            root.data.title = "热门搜索";
            root.subItems.add(group("8", "热门商圈", 1, places(city, "zones", "8")));
            root.subItems.add(group("9", "行政区", 1, places(city, "areas", "9")));
            root.subItems.add(group("3", "品牌", 1, brandItems(hotels)));
            ArrayList<HotelCommonFilterItem> top = new ArrayList<>();
            List<JSONObject> popular = new ArrayList<>(hotels);
            sort(popular, 0, null, false);
            for (JSONObject hotel : popular) {
                top.add(filterItem("31", String.valueOf(hotel.optInt("id")), hotel.optString("name")));
            }
            root.subItems.add(group("31", "热门酒店", 1, top));
        }
        // one group asked for alone: the root holds its items
        for (HotelCommonFilterData asked : request.queryItems) {
            for (HotelCommonFilterItem group : root.subItems) {
                if (group.data.filterID.equals(asked.filterID)) {
                    root = group;
                }
            }
        }
        response.filters.add(root);
        response.allSuccess = true;
        return response;
    }

    private static HotelCommonFilterItem group(String type, String title, int mode, ArrayList<HotelCommonFilterItem> items) {
        HotelCommonFilterItem group = new HotelCommonFilterItem();
        group.data.filterID = type;
        group.data.type = type;
        group.data.title = title;
        group.extra.hasChild = true;
        group.operation.mode = mode;
        group.subItems = items;
        return group;
    }

    private static HotelCommonFilterItem filterItem(String type, String value, String title) {
        HotelCommonFilterItem item = new HotelCommonFilterItem();
        item.data.filterID = type + "|" + value;
        item.data.type = type;
        item.data.value = value;
        item.data.title = title;
        item.operation.mode = 1;
        return item;
    }

    private static ArrayList<HotelCommonFilterItem> places(JSONObject city, String kind, String type) {
        ArrayList<HotelCommonFilterItem> items = new ArrayList<>();
        JSONArray places = city.optJSONArray(kind);
        for (int i = 0; places != null && i < places.length(); i++) {
            JSONObject place = places.optJSONObject(i);
            items.add(filterItem(type, String.valueOf(place.optInt("id")), place.optString("name")));
        }
        return items;
    }

    private ArrayList<HotelCommonFilterItem> brandItems(List<JSONObject> hotels) {
        ArrayList<HotelCommonFilterItem> items = new ArrayList<>();
        for (JSONObject brand : brandsOf(hotels)) {
            items.add(filterItem("3", String.valueOf(brand.optInt("id")), brand.optString("name")));
        }
        return items;
    }

    // ---------------------------------------------------------------------------------------
    // keyword page

    /**
     * The keywords that hold the typed text (any case): the city's hotels, business zones, areas
     * and brands, then hotels of other cities (with their city). Each carries the filter item that
     * the list searches by.
     */
    private CtripBusinessBean autoComplete(HotelKeywordAutoCompleteRequest request) {
        HotelKeywordAutoCompleteResponse response = new HotelKeywordAutoCompleteResponse();
        response.cityID = request.cityID;
        response.districtID = request.districtID;
        String word = request.keyword == null ? "" : request.keyword.trim().toLowerCase(Locale.ROOT);
        if (word.isEmpty()) {
            return response;
        }
        JSONObject city = data.city(request.cityID);
        List<JSONObject> hotels = city == null ? new ArrayList<>() : hotelsOfCity(city.optInt("id"));
        for (JSONObject hotel : hotels) {
            if (searchText(hotel).contains(word)) {
                response.keywordList.add(hotelKeyword(hotel, word));
            }
        }
        if (city != null) {
            addPlaces(response.keywordList, city, "zones", 3, "8", "商圈", word);
            addPlaces(response.keywordList, city, "areas", 4, "9", "行政区", word);
            for (JSONObject brand : brandsOf(hotels)) {
                if (brand.optString("name").toLowerCase(Locale.ROOT).contains(word)) {
                    AutoCompleteKeyword keyword = keyword(2, brand.optInt("id"), brand.optString("name"), "品牌", word, city);
                    keyword.keyvalue = String.valueOf(brand.optInt("id"));
                    keyword.item = filterItem("3", keyword.keyvalue, brand.optString("name"));
                    response.keywordList.add(keyword);
                }
            }
        }
        for (JSONObject hotel : data.list("hotels")) {
            if (hotel.optInt("cityId") != request.cityID && searchText(hotel).contains(word)) {
                response.keywordList.add(hotelKeyword(hotel, word));
            }
        }
        return response;
    }

    private AutoCompleteKeyword hotelKeyword(JSONObject hotel, String word) {
        JSONObject city = data.city(hotel.optInt("cityId"));
        AutoCompleteKeyword keyword = keyword(1, hotel.optInt("id"), hotel.optString("name"), "酒店", word, city);
        keyword.keyvalue = hotel.optDouble("lat") + "," + hotel.optDouble("lon");
        keyword.hotelInfo.hotelID = hotel.optInt("id");
        keyword.hotelInfo.customerPoint = String.valueOf(hotel.optDouble("score"));
        keyword.hotelInfo.zoneName = nameIn(city, "zones", hotel.optInt("zoneId"));
        keyword.hotelInfo.hotelDataType = isOversea(city) ? 2 : 1;
        keyword.hotelInfo.startPrice.priceType = BasicCurrencyTypeEnum.RMB;
        keyword.hotelInfo.startPrice.currency = "RMB";
        keyword.hotelInfo.startPrice.price = new PriceType(hotel.optInt("price") * 100L);
        keyword.item = filterItem("31", String.valueOf(hotel.optInt("id")), hotel.optString("name"));
        return keyword;
    }

    private void addPlaces(List<AutoCompleteKeyword> keywords, JSONObject city, String kind, int keywordType,
                           String filterType, String typeText, String word) {
        JSONArray places = city.optJSONArray(kind);
        for (int i = 0; places != null && i < places.length(); i++) {
            JSONObject place = places.optJSONObject(i);
            if (place.optString("name").toLowerCase(Locale.ROOT).contains(word)) {
                AutoCompleteKeyword keyword = keyword(keywordType, place.optInt("id"), place.optString("name"), typeText, word, city);
                keyword.keyvalue = String.valueOf(place.optInt("id"));
                keyword.item = filterItem(filterType, keyword.keyvalue, place.optString("name"));
                keywords.add(keyword);
            }
        }
    }

    private static AutoCompleteKeyword keyword(int type, int id, String name, String typeText, String word, JSONObject city) {
        AutoCompleteKeyword keyword = new AutoCompleteKeyword();
        keyword.keywordType = type;
        keyword.keywordID = id;
        keyword.keyword = name;
        keyword.displayText = name;
        keyword.displayTexts.add(name);
        keyword.keywordTypeText = typeText;
        keyword.matchedWords = word;
        keyword.isPerfectlyMatched = name.equalsIgnoreCase(word);
        keyword.matchCityInfo = matchCity(city);
        return keyword;
    }

    private static MatchCityInformation matchCity(JSONObject city) {
        MatchCityInformation match = new MatchCityInformation();
        if (city != null) {
            match.cityID = city.optInt("id");
            match.cityName = city.optString("name");
            match.cityNameEN = city.optString("nameEn");
            match.countryID = city.optInt("countryId");
            match.countryName = city.optString("countryName");
            match.countryEName = city.optString("countryNameEn");
            match.stateName = city.optString("provinceName");
            match.timeZone = timeZoneGap(city.optInt("utcOffset", HOME_UTC_OFFSET));
        }
        return match;
    }

    /**
     * The keyword page's hot groups for the city: business zones (keyword type 3), areas (4),
     * brands (2) and the most popular hotels (1).
     */
    private CtripBusinessBean hotKeywords(HotelHotKeywordSearchRequest request) {
        HotelHotKeywordSearchResponse response = new HotelHotKeywordSearchResponse();
        JSONObject city = data.city(request.hotelCityInformationModel.cityID);
        if (city == null) {
            response.result = FAILED;
            response.resultMessage = "没有找到这个城市";
            return response;
        }
        List<JSONObject> hotels = hotelsOfCity(city.optInt("id"));
        response.hotelHotKeywordList.add(hotGroup(3, "热门商圈", city.optJSONArray("zones")));
        response.hotelHotKeywordList.add(hotGroup(4, "行政区", city.optJSONArray("areas")));
        response.hotelHotKeywordList.add(hotGroup(2, "品牌", new JSONArray(brandsOf(hotels))));
        List<JSONObject> popular = new ArrayList<>(hotels);
        sort(popular, 0, null, false);
        response.hotelHotKeywordList.add(hotGroup(1, "热门酒店", new JSONArray(popular)));
        return response;
    }

    private static HotelHotKeywordModel hotGroup(int keywordType, String title, JSONArray places) {
        HotelHotKeywordModel group = new HotelHotKeywordModel();
        group.category = keywordType;
        group.title = title;
        for (int i = 0; places != null && i < places.length(); i++) {
            JSONObject place = places.optJSONObject(i);
            HotelHotKeywordItemModel item = new HotelHotKeywordItemModel();
            item.keywordType = keywordType;
            item.keywordID = String.valueOf(place.optInt("id"));
            item.keywordValue = item.keywordID;
            item.displayName = place.optString("name");
            group.hotKeywordItemList.add(item);
        }
        return group;
    }

    /** the keyword passwords (keywords.passwords): a typed password opens its activity page */
    private CtripBusinessBean passwords(HotelKeywordPasswordRequest request) {
        HotelKeywordPasswordResponse response = new HotelKeywordPasswordResponse();
        JSONObject keywords = data.root.optJSONObject("keywords");
        JSONArray passwords = keywords == null ? null : keywords.optJSONArray("passwords");
        for (int i = 0; passwords != null && i < passwords.length(); i++) {
            JSONObject password = passwords.optJSONObject(i);
            KeywordPasswordInfo info = new KeywordPasswordInfo();
            info.passwordStr = password.optString("password");
            info.passwordCategory = password.optInt("category");
            info.url = password.optString("url");
            info.startDate = password.optString("startDate");
            info.endDate = password.optString("endDate");
            info.destID = password.optString("destId");
            info.destType = password.optString("destType");
            info.destName = password.optString("destName");
            response.infoList.add(info);
        }
        return response;
    }

    // ---------------------------------------------------------------------------------------
    // city picker

    /**
     * The destinations that hold the typed text: cities (those whose name, English name, pinyin
     * or pinyin initials start with it first, then those whose name holds it or an English word
     * of which starts with it), then such hotels, and the business zones, areas and scenic
     * districts whose names hold it.
     */
    private CtripBusinessBean citySearch(DestinationListSearchRequest request) {
        DestinationListSearchResponse response = new DestinationListSearchResponse();
        String word = request.keyword == null ? "" : request.keyword.trim().toLowerCase(Locale.ROOT);
        if (word.isEmpty()) {
            return response;
        }
        List<JSONObject> cities = new ArrayList<>();
        for (JSONObject city : data.list("cities")) {
            if (startsWith(city, word)) {
                cities.add(city);
            }
        }
        for (JSONObject city : data.list("cities")) {
            if (!cities.contains(city) && contains(city, word)) {
                cities.add(city);
            }
        }
        for (JSONObject city : cities) {
            DestKeywordInfo dest = destination(32, city, city.optInt("id"), city.optString("name"), city.optDouble("lat"), city.optDouble("lon"));
            dest.keywordRegionInfo.hotelCount = hotelsOfCity(city.optInt("id")).size();
            dest.keywordRegionInfo.hotelCountText = dest.keywordRegionInfo.hotelCount + "家酒店";
            response.keywordInfoList.add(dest);
        }
        for (JSONObject hotel : data.list("hotels")) {
            if (hotel.optString("name").toLowerCase(Locale.ROOT).contains(word) || wordStartsWith(hotel.optString("nameEn"), word)) {
                JSONObject city = data.city(hotel.optInt("cityId"));
                DestKeywordInfo dest = destination(64, city, hotel.optInt("id"), hotel.optString("name"), hotel.optDouble("lat"), hotel.optDouble("lon"));
                dest.hotelInfo.hotelID = hotel.optInt("id");
                dest.hotelInfo.customerPoint = String.valueOf(hotel.optDouble("score"));
                dest.hotelInfo.zoneName = nameIn(city, "zones", hotel.optInt("zoneId"));
                dest.hotelInfo.hotelDataType = isOversea(city) ? 2 : 1;
                dest.item = filterItem("31", String.valueOf(hotel.optInt("id")), hotel.optString("name"));
                response.keywordInfoList.add(dest);
            }
        }
        for (JSONObject city : data.list("cities")) {
            addDestinations(response.keywordInfoList, city, "zones", 2, "8", word);
            addDestinations(response.keywordInfoList, city, "areas", 4, "9", word);
        }
        for (JSONObject scenic : data.list("scenics")) {
            if (scenic.optString("name").contains(word)) {
                DestKeywordInfo dest = destination(8, data.city(scenic.optInt("cityId")), scenic.optInt("id"), scenic.optString("name"),
                        scenic.optDouble("lat"), scenic.optDouble("lon"));
                dest.keywordRegionInfo.districtID = scenic.optInt("id");
                dest.keywordRegionInfo.districtName = scenic.optString("name");
                response.keywordInfoList.add(dest);
            }
        }
        return response;
    }

    /** the scenic map of a city's scenic district: its picture and where its districts lie on it */
    private CtripBusinessBean scenicMap(DistrictExpoInfoSearchRequest request) {
        DistrictExpoInfoSearchResponse response = new DistrictExpoInfoSearchResponse();
        for (JSONObject scenic : data.list("scenics")) {
            if (scenic.optInt("cityId") == request.cityID && scenic.optInt("id") == request.districtID) {
                JSONArray districts = scenic.optJSONArray("districts");
                // the picture leaves room for a district's label around its point
                int width = 0;
                int height = 0;
                for (int i = 0; i < districts.length(); i++) {
                    width = Math.max(width, districts.optJSONObject(i).optInt("x") + 200);
                    height = Math.max(height, districts.optJSONObject(i).optInt("y") + 200);
                    AffiliatedDistrictInfoModel district = new AffiliatedDistrictInfoModel();
                    district.cityID = request.cityID;
                    district.districtID = districts.optJSONObject(i).optInt("id");
                    district.districtName = districts.optJSONObject(i).optString("name");
                    district.picturePixX = districts.optJSONObject(i).optInt("x");
                    district.picturePixY = districts.optJSONObject(i).optInt("y");
                    response.affiliatedDistrictList.add(district);
                }
                response.pictureAddress = PictureHost.put(scenic.optString("map"), width, height);
            }
        }
        return response;
    }

    private void addDestinations(List<DestKeywordInfo> found, JSONObject city, String kind, int keywordType, String filterType, String word) {
        JSONArray places = city.optJSONArray(kind);
        for (int i = 0; places != null && i < places.length(); i++) {
            JSONObject place = places.optJSONObject(i);
            if (place.optString("name").toLowerCase(Locale.ROOT).contains(word)) {
                DestKeywordInfo dest = destination(keywordType, city, place.optInt("id"), place.optString("name"),
                        place.optDouble("lat", city.optDouble("lat")), place.optDouble("lon", city.optDouble("lon")));
                dest.item = filterItem(filterType, String.valueOf(place.optInt("id")), place.optString("name"));
                found.add(dest);
            }
        }
    }

    private static DestKeywordInfo destination(int keywordType, JSONObject city, int id, String name, double lat, double lon) {
        DestKeywordInfo dest = new DestKeywordInfo();
        dest.keywordType = keywordType;
        dest.categoryId = isOversea(city) ? 2 : 1;
        dest.keywordRegionInfo.cityID = city.optInt("id");
        dest.keywordRegionInfo.cityName = city.optString("name");
        dest.keywordRegionInfo.cityNameEn = city.optString("nameEn");
        dest.keywordRegionInfo.countryID = city.optInt("countryId");
        dest.keywordRegionInfo.countryName = city.optString("countryName");
        dest.keywordRegionInfo.countryEName = city.optString("countryNameEn");
        dest.keywordRegionInfo.provinceID = city.optInt("provinceId");
        dest.keywordRegionInfo.stateName = isOversea(city) ? city.optString("provinceName") : "";
        dest.keywordRegionInfo.timeZone = timeZoneGap(city.optInt("utcOffset", HOME_UTC_OFFSET));
        dest.keywordRegionInfo.displayText = keywordType == 32 ? name : name + "，" + city.optString("name");
        dest.keywordRegionInfo.displayEText = city.optString("nameEn");
        dest.keywordAttribute.keyword = name;
        dest.keywordAttribute.keywordID = id;
        dest.keywordAttribute.coordinateItemList.add(coordinate(lat, lon, isOversea(city) ? BasicCoordinateTypeEnum.GG : BasicCoordinateTypeEnum.GD));
        return dest;
    }

    private static boolean startsWith(JSONObject city, String word) {
        for (String key : new String[]{"name", "nameEn", "pinyin", "jianpin"}) {
            if (city.optString(key).toLowerCase(Locale.ROOT).startsWith(word)) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(JSONObject city, String word) {
        return city.optString("name").contains(word) || wordStartsWith(city.optString("nameEn"), word);
    }

    /** whether a word of the (English) text starts with the typed text */
    private static boolean wordStartsWith(String text, String word) {
        for (String part : text.toLowerCase(Locale.ROOT).split("[^a-z0-9]+")) {
            if (part.startsWith(word)) {
                return true;
            }
        }
        return false;
    }

    /** a coordinate this near (km) a city of the data keeps that city's time */
    private static final double CITY_NEAR_KM = 50;

    /**
     * The gap in seconds between the city's local time (or, with no city, the time at the
     * coordinate: that of a city of the data near it, else mainland China keeps Beijing time and
     * elsewhere one hour for each 15 degrees of longitude) and Beijing time.
     */
    private CtripBusinessBean timeZone(TimeZoneSearchRequest request) {
        TimeZoneSearchResponse response = new TimeZoneSearchResponse();
        if (request.cityID > 0) {
            JSONObject city = data.city(request.cityID);
            if (city == null) {
                response.result = FAILED;
                response.resultMessage = "没有找到这个城市";
                return response;
            }
            response.timeZone = timeZoneGap(city.optInt("utcOffset", HOME_UTC_OFFSET));
        } else if (hasCoordinate(request.coordinateInfoModel)) {
            double lat = toDouble(request.coordinateInfoModel.latitude);
            double lon = toDouble(request.coordinateInfoModel.longitude);
            boolean inChina = lat >= 18 && lat <= 54 && lon >= 73 && lon <= 135;
            JSONObject city = nearestCity(lat, lon);
            response.timeZone = timeZoneGap(city != null && distanceKm(new double[]{lat, lon}, city) <= CITY_NEAR_KM
                    ? city.optInt("utcOffset", HOME_UTC_OFFSET) : inChina ? HOME_UTC_OFFSET : (int) Math.round(lon / 15));
        } else {
            response.result = FAILED;
            response.resultMessage = "请选择城市或位置";
        }
        return response;
    }

    /** the hot cities ("hot" in the data) of the city picker, at home and abroad */
    private CtripBusinessBean popularCities(PopularDestinationListRequest request) {
        PopularDestinationListResponse response = new PopularDestinationListResponse();
        int rank = 0;
        for (JSONObject city : data.list("cities")) {
            if (!city.optBoolean("hot")) {
                continue;
            }
            PopularDestination destination = new PopularDestination();
            destination.countryID = city.optInt("countryId");
            destination.destType = "city";
            destination.cityID = city.optInt("id");
            destination.provinceID = city.optInt("provinceId");
            destination.showName = city.optString("name");
            destination.destCnName = city.optString("name");
            destination.destEnName = city.optString("nameEn");
            destination.destPinyin = city.optString("pinyin");
            destination.destJianpin = city.optString("jianpin");
            destination.destlat = city.optDouble("lat");
            destination.destlon = city.optDouble("lon");
            destination.isHot = 1;
            destination.rank = ++rank;
            destination.priceRange = "";
            destination.priceSlider = "";
            destination.discountWeight = "0";
            destination.timeZone = timeZoneGap(city.optInt("utcOffset", HOME_UTC_OFFSET));
            destination.tips = "";
            destination.countryName = city.optString("countryName");
            destination.countryNameEN = city.optString("countryNameEn");
            (isOversea(city) ? response.overseaPopularDestinationList : response.popularDestinationList).add(destination);
        }
        return response;
    }

    /**
     * The city picker's groups, at home and abroad: the hot group (tag 1, left empty: the app fills
     * it with the hot cities of its city data) and the recommended group, the cities that have
     * hotels in the data, the most hotels first.
     */
    private CtripBusinessBean recommendedCities(RecommendDestinationRequest request) {
        RecommendDestinationResponse response = new RecommendDestinationResponse();
        response.destinationList.add(destinationGroup(1, "热门|国内热门城市"));
        response.destinationList.add(destinationGroup(2, "推荐|国内推荐目的地"));
        response.overseaDestinationList.add(destinationGroup(1, "热门|海外热门城市"));
        response.overseaDestinationList.add(destinationGroup(2, "推荐|海外推荐目的地"));
        List<JSONObject> cities = new ArrayList<>(data.list("cities"));
        Collections.sort(cities, (a, b) -> hotelsOfCity(b.optInt("id")).size() - hotelsOfCity(a.optInt("id")).size());
        for (JSONObject city : cities) {
            if (hotelsOfCity(city.optInt("id")).isEmpty()) {
                continue;
            }
            RecommendDestination destination = new RecommendDestination();
            destination.countryID = city.optInt("countryId");
            destination.cityID = city.optInt("id");
            destination.provinceId = city.optInt("provinceId");
            destination.showName = city.optString("name");
            destination.destCnName = city.optString("name");
            destination.destEnName = city.optString("nameEn");
            destination.timeZone = timeZoneGap(city.optInt("utcOffset", HOME_UTC_OFFSET));
            (isOversea(city) ? response.overseaDestinationList : response.destinationList).get(1).recommendDestinationList.add(destination);
        }
        return response;
    }

    private static RecommendDestinationGroup destinationGroup(int tagId, String tagName) {
        RecommendDestinationGroup group = new RecommendDestinationGroup();
        group.tagId = tagId;
        group.tagName = tagName;
        return group;
    }

    private static int timeZoneGap(int utcOffset) {
        return (utcOffset - HOME_UTC_OFFSET) * 3600;
    }

    // ---------------------------------------------------------------------------------------
    // search home

    /** the average of the city's hotel prices, and its most popular hotel as the suggested keyword */
    private CtripBusinessBean cityAvgPrice(HotelCityAvgPriceRequest request) {
        HotelCityAvgPriceResponse response = new HotelCityAvgPriceResponse();
        JSONObject city = data.city(request.cityID);
        if (city == null) {
            response.result = FAILED;
            response.resultMessage = "没有找到这个城市";
            return response;
        }
        response.cityID = request.cityID;
        List<JSONObject> hotels = hotelsOfCity(request.cityID);
        if (!hotels.isEmpty()) {
            long sum = 0;
            for (JSONObject hotel : hotels) {
                sum += hotel.optInt("price");
            }
            response.cityOrderPriceDesc = city.optString("name") + "酒店均价¥" + Math.round((double) sum / hotels.size());
            sort(hotels, 0, null, false);
            response.recommendKeyWord = hotels.get(0).optString("name");
        }
        return response;
    }

    /** the city's prices in bands of 100 (x the band's lowest price, y its number of hotels) */
    private CtripBusinessBean priceInterval(HotelPriceIntervalFilterRequest request) {
        HotelPriceIntervalFilterResponse response = new HotelPriceIntervalFilterResponse();
        JSONObject city = data.city(request.cityID);
        if (city == null) {
            response.result = FAILED;
            response.resultMessage = "没有找到这个城市";
            return response;
        }
        List<JSONObject> hotels = hotelsOfCity(request.cityID);
        int step = 100;
        Map<Integer, Integer> bands = new LinkedHashMap<>();
        int min = Integer.MAX_VALUE;
        int max = 0;
        for (JSONObject hotel : hotels) {
            min = Math.min(min, hotel.optInt("price"));
            max = Math.max(max, hotel.optInt("price"));
        }
        if (hotels.isEmpty()) {
            min = 0;
        }
        min = min / step * step;
        max = (max / step + 1) * step;
        for (int band = min; band < max; band += step) {
            bands.put(band, 0);
        }
        for (JSONObject hotel : hotels) {
            int band = hotel.optInt("price") / step * step;
            bands.put(band, bands.get(band) + 1);
        }
        for (Map.Entry<Integer, Integer> band : bands.entrySet()) {
            HotelPriceIntervalItem item = new HotelPriceIntervalItem();
            item.x = band.getKey();
            item.y = band.getValue();
            response.priceDetail.add(item);
            response.maxCount = Math.max(response.maxCount, item.y);
        }
        response.priceMin = min;
        response.priceMax = max;
        response.priceInterval = step;
        response.hotelCount = hotels.size();
        response.hotelCountDesc = "共" + hotels.size() + "家酒店";
        return response;
    }

    /**
     * The home's entrances: the hour-room one for a city with hotels that sell hour rooms, opening
     * the hour-room list page (the page the home's hour-room search opens) of the city and stay,
     * which the entrance fills in.
     */
    private CtripBusinessBean portal(HotelPortalRequest request) {
        HotelPortalResponse response = new HotelPortalResponse();
        for (JSONObject hotel : hotelsOfCity(request.cityID)) {
            if (hotel.has("hourRoom")) {
                HotelPortalInfo hourRoom = new HotelPortalInfo();
                hourRoom.actionCode = "c_hour_room";
                hourRoom.name = "钟点房";
                hourRoom.icon = "https://pic.hotel.example/portal/hour_room.png";
                hourRoom.url = "/rn_hotelsale/main.js?CRNModuleName=hotsale&CRNType=1&isHideNavBar=YES&initialPage=List&listType=zdf"
                        + "&cityid={cityid}&cityname={cityname}&checkin={checkin}&checkout={checkout}";
                response.hotelPortalInfoList.add(hourRoom);
                break;
            }
        }
        return response;
    }

    /** the home feed: the city's (or the position's city's) hotels by popularity, a page of 10 */
    private CtripBusinessBean feed(HotelMainPagePinterestRequest request) {
        HotelMainPagePinterestResponse response = new HotelMainPagePinterestResponse();
        JSONObject city = request.cityId > 0 ? data.city(request.cityId)
                : !isEmpty(request.latitude) && !isEmpty(request.longitude)
                ? nearestCity(toDouble(request.latitude), toDouble(request.longitude)) : null;
        if (city == null) {
            response.result = FAILED;
            response.resultMessage = "没有找到这个城市";
            return response;
        }
        List<JSONObject> hotels = hotelsOfCity(city.optInt("id"));
        sort(hotels, 0, null, false);
        int pageIndex = Math.max(request.pageIndex, 1);
        response.sessionId = request.sessionId;
        response.pageCount = (hotels.size() + FEED_PAGE_SIZE - 1) / FEED_PAGE_SIZE;
        HotelMainPageTabItem tab = new HotelMainPageTabItem();
        tab.tabId = "recommend";
        tab.labelName = "推荐";
        response.tabNameList.add(tab);
        for (int i = (pageIndex - 1) * FEED_PAGE_SIZE; i < hotels.size() && i < pageIndex * FEED_PAGE_SIZE; i++) {
            response.hotelInfoList.add(hotelInformation(hotels.get(i), null, "", false));
        }
        return response;
    }

    /**
     * The landmark page of a business zone (poiId a zone id of the city): its hotels' photos, the
     * hotels within 3 km, the zones within 5 km and the city's other zones.
     */
    private CtripBusinessBean landmark(LandmarkStrategyRequest request) {
        LandmarkStrategyResponse response = new LandmarkStrategyResponse();
        JSONObject city = data.city(request.cityID);
        JSONObject zone = null;
        JSONArray zones = city == null ? null : city.optJSONArray("zones");
        for (int i = 0; zones != null && i < zones.length(); i++) {
            if (String.valueOf(zones.optJSONObject(i).optInt("id")).equals(request.poiId)) {
                zone = zones.optJSONObject(i);
            }
        }
        if (zone == null) {
            response.result = FAILED;
            response.resultMessage = "没有找到这个地标";
            return response;
        }
        CityRaiderPoiInfo poi = new CityRaiderPoiInfo();
        poi.poiId = request.poiId;
        poi.poiName = zone.optString("name");
        poi.strategyTitle = city.optString("name") + "·" + zone.optString("name");
        CityRaiderNearbyInfo nearby = new CityRaiderNearbyInfo();
        nearby.title = "周边酒店";
        double[] center = {zone.optDouble("lat"), zone.optDouble("lon")};
        List<JSONObject> hotels = hotelsOfCity(city.optInt("id"));
        sort(hotels, 5, center, false);
        for (JSONObject hotel : hotels) {
            if (hotel.optInt("zoneId") == zone.optInt("id")) {
                poi.poiBigImageList.add(hotel.optString("photo"));
            }
            if (distanceKm(center, hotel) <= 3) {
                nearby.descList.add(hotel.optString("name") + " " + distanceText(distanceKm(center, hotel)));
            }
        }
        poi.popularity = nearby.descList.size() + "家酒店";
        poi.poiDesc = poi.poiName + "位于" + city.optString("name") + "，周边3公里内有" + nearby.descList.size() + "家酒店";
        poi.nearbyInfoList.add(nearby);
        CityRaiderNearbyInfo sights = new CityRaiderNearbyInfo();
        sights.title = "周边景点";
        for (int i = 0; i < zones.length(); i++) {
            JSONObject other = zones.optJSONObject(i);
            if (other != zone && distanceKm(center, other) <= 5) {
                sights.descList.add(other.optString("name") + " " + distanceText(distanceKm(center, other)));
            }
        }
        if (!sights.descList.isEmpty()) {
            poi.nearbyInfoList.add(sights);
        }
        for (int i = 0; i < zones.length(); i++) {
            JSONObject other = zones.optJSONObject(i);
            if (other != zone) {
                CityRaiderSimilarSpotRecommend similar = new CityRaiderSimilarSpotRecommend();
                similar.poiId = String.valueOf(other.optInt("id"));
                similar.poiName = other.optString("name");
                similar.popularity = "";
                poi.similarSpotRecommendList.add(similar);
            }
        }
        response.poiInfoList.add(poi);
        return response;
    }

    /**
     * The home's order cards: the orders made since start (HotelData.orders) that are not
     * cancelled and not over, the next stay first, each with the options of a booked order: 地图
     * (the hotel's coordinates), 电话 (where the data holds the hotel's number) and 订单详情.
     */
    private CtripBusinessBean orderCards(HotelOrderStatusListRequest request) {
        HotelOrderStatusListResponse response = new HotelOrderStatusListResponse();
        String today = new java.text.SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new java.util.Date());
        List<JSONObject> orders = new ArrayList<>();
        synchronized (data.orders) {
            for (JSONObject order : data.orders.values()) {
                if (order.optInt("status") != ORDER_CANCELLED && digits(order.optString("checkOut")).compareTo(today) >= 0) {
                    orders.add(order);
                }
            }
        }
        Collections.sort(orders, Comparator.comparing(order -> digits(order.optString("checkIn"))));
        for (JSONObject order : orders) {
            JSONObject hotel = data.hotel(order.optInt("hotelId"));
            OrderStatus card = new OrderStatus();
            card.orderId = order.optLong("orderId");
            card.hotelId = order.optInt("hotelId");
            card.cityId = order.optInt("cityId");
            card.hotelName = hotel == null ? "" : hotel.optString("name");
            card.hotelAddress = hotel == null ? "" : hotel.optString("address");
            card.isOverSea = isOversea(data.city(order.optInt("cityId")));
            card.roomName = order.optString("roomName");
            card.checkInDate = order.optString("checkIn");
            card.checkOutDate = order.optString("checkOut");
            card.orderDate = order.optString("orderDate");
            card.orderStatusFlag = order.optInt("status");
            card.orderStatusCode = String.valueOf(order.optInt("status"));
            card.orderStatusMsg = order.optString("statusName");
            card.orderStatusDesc = OrderAnswers.statusContext(order);
            card.priceDesc = "¥" + new PriceType(order.optLong("total")).getPriceValueForDisplay();
            if (hotel != null) {
                OrderCardOption map = cardOption(1, "地图");
                map.coordinateItemList.add(coordinate(hotel.optDouble("lat"), hotel.optDouble("lon"), BasicCoordinateTypeEnum.GG));
                if (!card.isOverSea) {
                    map.coordinateItemList.add(coordinate(hotel.optDouble("lat"), hotel.optDouble("lon"), BasicCoordinateTypeEnum.GD));
                }
                card.cardOption.add(map);
                if (!hotel.optString("phone").isEmpty()) {
                    OrderCardOption phone = cardOption(2, "电话");
                    phone.telPhone.add(hotel.optString("phone"));
                    card.cardOption.add(phone);
                }
            }
            card.cardOption.add(cardOption(4, "订单详情"));
            response.orderSummaryList.add(card);
        }
        response.orderTotal = response.orderSummaryList.size();
        return response;
    }

    /** the map's business zones of the city (or the one asked for): center, outline and hotel count */
    private CtripBusinessBean zoneMap(HotelCityZoneMapInfoRequest request) {
        HotelCityZoneMapInfoResponse response = new HotelCityZoneMapInfoResponse();
        JSONObject city = data.city(request.cityId);
        if (city == null) {
            response.resultMessage = "没有找到这个城市";
            return response;
        }
        List<JSONObject> hotels = hotelsOfCity(city.optInt("id"));
        JSONArray zones = city.optJSONArray("zones");
        for (int i = 0; zones != null && i < zones.length(); i++) {
            JSONObject zone = zones.optJSONObject(i);
            if (request.zoneId > 0 && zone.optInt("id") != request.zoneId) {
                continue;
            }
            ZoneMapModel model = new ZoneMapModel();
            model.zoneId = zone.optInt("id");
            model.zoneName = zone.optString("name");
            for (JSONObject hotel : hotels) {
                if (hotel.optInt("zoneId") == model.zoneId) {
                    model.hotelNum++;
                }
            }
            model.zoneSaleRatios = hotels.isEmpty() ? 0 : (double) model.hotelNum / hotels.size();
            double lat = zone.optDouble("lat");
            double lon = zone.optDouble("lon");
            BasicCoordinateTypeEnum type = isOversea(city) ? BasicCoordinateTypeEnum.GG : BasicCoordinateTypeEnum.GD;
            model.zoneCenterCoordinate.add(coordinate(lat, lon, type));
            double[][] corners = {{0.008, -0.01}, {0.008, 0.01}, {-0.008, 0.01}, {-0.008, -0.01}};
            for (double[] corner : corners) {
                model.zoneCoordinate.add(coordinate(lat + corner[0], lon + corner[1], type));
            }
            model.filterItems.add(filterItem("8", String.valueOf(model.zoneId), model.zoneName));
            response.zoneInfo.add(model);
        }
        response.zoneShowNum = response.zoneInfo.size();
        return response;
    }

    // ---------------------------------------------------------------------------------------
    // helpers

    /** the digits of a date text: "2024-05-01" gives "20240501" */
    private static String digits(String text) {
        return text.replaceAll("[^0-9]", "");
    }

    private JSONObject nearestCity(double lat, double lon) {
        JSONObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JSONObject city : data.list("cities")) {
            double km = distanceKm(new double[]{lat, lon}, city);
            if (km < best) {
                best = km;
                nearest = city;
            }
        }
        return nearest;
    }

    private static boolean isOversea(JSONObject city) {
        return city != null && city.optBoolean("oversea");
    }

    private static HotelStarTypeEnum star(int star) {
        for (HotelStarTypeEnum level : HotelStarTypeEnum.values()) {
            if (level.getValue() == star) {
                return level;
            }
        }
        return HotelStarTypeEnum.NULL;
    }

    private static String commentLevel(double score) {
        return score >= 4.7 ? "超棒" : score >= 4.5 ? "很好" : score >= 4.0 ? "好" : "不错";
    }

    private static String distanceText(double km) {
        return km < 1 ? Math.round(km * 1000) + "米" : String.format(Locale.ROOT, "%.1f公里", km);
    }

    private static String nameIn(JSONObject city, String kind, int id) {
        JSONArray places = city == null ? null : city.optJSONArray(kind);
        for (int i = 0; places != null && i < places.length(); i++) {
            if (places.optJSONObject(i).optInt("id") == id) {
                return places.optJSONObject(i).optString("name");
            }
        }
        return "";
    }

    private List<JSONObject> brandsOf(List<JSONObject> hotels) {
        List<JSONObject> brands = new ArrayList<>();
        JSONObject keywords = data.root.optJSONObject("keywords");
        JSONArray all = keywords == null ? null : keywords.optJSONArray("brands");
        for (int i = 0; all != null && i < all.length(); i++) {
            for (JSONObject hotel : hotels) {
                if (hotel.optInt("brandId") == all.optJSONObject(i).optInt("id")) {
                    brands.add(all.optJSONObject(i));
                    break;
                }
            }
        }
        return brands;
    }

    private String brandName(int brandId) {
        JSONObject keywords = data.root.optJSONObject("keywords");
        JSONArray all = keywords == null ? null : keywords.optJSONArray("brands");
        for (int i = 0; all != null && i < all.length(); i++) {
            if (all.optJSONObject(i).optInt("id") == brandId) {
                return all.optJSONObject(i).optString("name");
            }
        }
        return "";
    }

    private static List<String> facilitiesOf(List<JSONObject> hotels) {
        List<String> facilities = new ArrayList<>();
        for (JSONObject hotel : hotels) {
            JSONArray list = hotel.optJSONArray("facilities");
            for (int i = 0; list != null && i < list.length(); i++) {
                if (!facilities.contains(list.optString(i))) {
                    facilities.add(list.optString(i));
                }
            }
        }
        return facilities;
    }

    private static boolean contains(JSONArray array, String value) {
        for (int i = 0; array != null && i < array.length(); i++) {
            if (value.equals(array.optString(i))) {
                return true;
            }
        }
        return false;
    }

    private static String join(JSONArray array, String separator) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; array != null && i < array.length(); i++) {
            text.append(i == 0 ? "" : separator).append(array.optString(i));
        }
        return text.toString();
    }

    /** an order card's option of the type (1 地图, 2 电话, 4 订单详情) with its name */
    private static OrderCardOption cardOption(int type, String name) {
        OrderCardOption option = new OrderCardOption();
        option.orderOptionType = type;
        option.optionName = name;
        return option;
    }

    private static BasicCoordinate coordinate(double lat, double lon, BasicCoordinateTypeEnum type) {
        BasicCoordinate coordinate = new BasicCoordinate();
        coordinate.coordinateEType = type;
        coordinate.latitude = String.valueOf(lat);
        coordinate.longitude = String.valueOf(lon);
        return coordinate;
    }

    private static boolean hasCoordinate(BasicCoordinate coordinate) {
        return coordinate != null && !isEmpty(coordinate.latitude) && !isEmpty(coordinate.longitude)
                && (toDouble(coordinate.latitude) != 0 || toDouble(coordinate.longitude) != 0);
    }

    /** latitude and longitude from the first two parts of a "lat|lon|..." value; null when they are no place */
    private static double[] latLon(String[] parts) {
        if (parts.length < 2) {
            return null;
        }
        double lat = toDouble(parts[0]);
        double lon = toDouble(parts[1]);
        return lat == 0 && lon == 0 || Math.abs(lat) > 90 || Math.abs(lon) > 180 ? null : new double[]{lat, lon};
    }

    /** the great-circle distance in km from the point to a hotel, city or place with "lat" and "lon" */
    static double distanceKm(double[] from, JSONObject place) {
        double lat1 = Math.toRadians(from[0]);
        double lat2 = Math.toRadians(place.optDouble("lat"));
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(place.optDouble("lon") - from[1]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static int toInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static double toDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
