/*
 * Builds a hotel keyword autocomplete request from a city, keyword, coordinates and stay dates,
 * then turns the matching response into display models. buildRequest fills a request object that
 * is created once and reused. handle first copies a city from the response into the shared
 * HotelCity when that city has none. It then converts each AutoCompleteKeyword through
 * toFilterModel and sorts it into the main list, the extra list or the flagship entry, which the
 * getters expose afterwards. Each method except the constructor first asks ASMUtils for an
 * interface under its own index; if one is returned, the call goes to it and the body is skipped.
 */
package ctrip.android.hotel.sender.service.business.keyword;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelKeywordAutoCompleteRequest;
import ctrip.android.hotel.contract.HotelKeywordAutoCompleteResponse;
import ctrip.android.hotel.contract.model.AutoCompleteKeyword;
import ctrip.android.hotel.contract.model.MatchCityInformation;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.model.QuickEntranceItem;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest;
import ctrip.business.CtripBusinessBean;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds both the outgoing request and the parsed results, so one instance serves a single keyword
 * query and its response.
 */
public class HotelKeywordAutoCompleteRequestWrapper implements IHotelLightServiceRequest {
    /**
     * The same HotelCity reference the caller passed in; fillCityFromResponse writes into it, so
     * the caller's object changes too.
     */
    private HotelCity city;
    private String keyword;
    private HotelKeywordAutoCompleteRequest request;
    private String latitude = "", longitude = "";
    private int from = 0;

    /**
     * Field initializers run before this body even though checkInDate and checkOutDate are
     * declared further down, so the values passed here are the ones that stay.
     */
    public HotelKeywordAutoCompleteRequestWrapper(HotelCity city, String keyword, String latitude,
                                                  String longitude, int from, String checkInDate, String checkOutDate) {
        this.city = city;
        this.keyword = keyword;
        this.latitude = latitude;
        this.longitude = longitude;
        this.from = from;
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
    }

    private String checkInDate = "", checkOutDate = "";

    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("1cd7e338982f9aa71ceaafad410c5e34", 1) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("1cd7e338982f9aa71ceaafad410c5e34", 1)
                    .accessFunc(1, new Object[0], this);
        }
        // cityID and keyword are copied only when the request is first created, so a later
        // buildRequest call keeps them even if city.cityID was filled in by fillCityFromResponse;
        // the fields below are refreshed on every call.
        if (request == null) {
            request = new HotelKeywordAutoCompleteRequest();
            request.cityID = city.cityID;
            request.keyword = keyword;
        }
        request.districtID = city.districtID;
        request.provinceID = city.provinceId;

        // Maps Domestic to 1, Global to 2 and SpecialRegion to 3; any other countryEnum leaves
        // countryType as it was.
        if (city.countryEnum ==  CityModel.CountryEnum.Domestic) {
            request.countryType = 1;
        } else if (city.countryEnum ==  CityModel.CountryEnum.Global) {
            request.countryType = 2;
        } else if (city.countryEnum ==  CityModel.CountryEnum.SpecialRegion) {
            request.countryType = 3;
        }

        // Only Domestic (0) and Global (2) set mapType, so a SpecialRegion city keeps the
        // request's existing mapType.
        if (city.countryEnum == CityModel.CountryEnum.Domestic) {
            request.mapType = 0;
        }
        if (city.countryEnum == CityModel.CountryEnum.Global) {
            request.mapType = 2;
        }

        request.latitude = latitude;
        request.longitude = longitude;
        request.from = from;
        request.checkInDate = checkInDate;
        request.checkOutDate = checkOutDate;
        return request;
    }

    @Override
    public void handle(CtripBusinessBean response) {
        if (ASMUtils.getInterface("1cd7e338982f9aa71ceaafad410c5e34", 2) != null) {
            ASMUtils.getInterface("1cd7e338982f9aa71ceaafad410c5e34", 2).accessFunc(2, new Object[]{response}, this);
            return;
        }
        if (response instanceof HotelKeywordAutoCompleteResponse) {
            HotelKeywordAutoCompleteResponse keywordResponse = (HotelKeywordAutoCompleteResponse) response;

            // Must run before the loop, because toFilterModel copies city.cityID into each model's
            // cityId.
            fillCityFromResponse(keywordResponse);

            // Clears both result lists so they hold only this response's keywords;
            // flagshipViewModel is not touched here.
            reset();
            for (AutoCompleteKeyword ack : keywordResponse.keywordList) {
                boolean isBaANdSuggestion = ack.resultType == baiduRecommendType;
                FilterSimpleDataModel dataModel = toFilterModel(ack);
                dataModel.filterItem = ack.item;

                // Copies display fields that toFilterModel does not set; source is taken from the
                // whole response, so every model gets the same value.
                dataModel.filterItem.extra.brandLogo = ack.brandLogo;
                dataModel.displayText = ack.displayText;
                dataModel.displayTexts = ack.displayTexts;
                dataModel.keywordTypeText = ack.keywordTypeText;
                dataModel.medalType = ack.medalType;
                dataModel.source = keywordResponse.source;
                // matchCityInfo is the same object as ack.matchCityInfo (see toFilterModel), so
                // the cityName rewrites below also change the response's data; realCity keeps the
                // name as it was before any rewrite.
                if (dataModel.matchCityInfo != null) {
                    // 处理百度城市/行政区和百度联想的返回city信息问题
                    dataModel.realCity = dataModel.matchCityInfo.cityName;
                    if (isBaANdSuggestion) {
                        // For a district suggestion whose countryID is above 1, the label becomes
                        // dataName, or "N(K)" from dataName N and countryName K when HotelDBUtils
                        // does not return "1" for that ID; cityID is cleared and districtID set to
                        // keywordId.
                        if ("12".equals(dataModel.dataType)) { // 行政区
                            if (dataModel.matchCityInfo.countryID > 1) { // 国际
                                if (HotelDBUtils.getRemarkSpecialOfferByID(160999).equals("1")) {
                                    dataModel.matchCityInfo.cityName = dataModel.dataName;
                                } else {
                                    dataModel.matchCityInfo.cityName = dataModel.dataName + "("
                                            + dataModel.matchCityInfo.countryName + ")";
                                }
                                dataModel.matchCityInfo.cityID = 0;
                                dataModel.matchCityInfo.districtID = dataModel.keywordId;
                            } else {
                                // Otherwise the label becomes districtName, or "D(C)" from
                                // districtName D and the current cityName C, under the same "1"
                                // check; the city and district IDs are left as they are.
                                if (HotelDBUtils.getRemarkSpecialOfferByID(160999).equals("1")) {
                                    dataModel.matchCityInfo.cityName = dataModel.matchCityInfo.districtName;
                                } else {
                                    dataModel.matchCityInfo.cityName = dataModel.matchCityInfo.districtName + "("
                                            + dataModel.matchCityInfo.cityName + ")";
                                }
                            }
                        }
                    }
                }
                // Keywords whose resultType matches baiduRecommendType go only to the extra list.
                // A flagship entry with a positive mgrGroupId replaces flagshipViewModel, so the
                // last such keyword wins and none of them reach keywordList.
                if (isBaANdSuggestion) {
                    extraKeywordList.add(dataModel);
                } else if (ack.flagshipEntrance != null && ack.flagshipEntrance.mgrGroupId > 0) {
                    // 处理旗舰馆
                    flagshipViewModel = new QuickEntranceItem();

                    flagshipViewModel.entity = ack.flagshipEntrance;
                    flagshipViewModel.title = ack.matchedWords;
                    flagshipViewModel.selected = ack.isSimpleStyle;
                } else {
                    keywordList.add(dataModel);
                }
            }

            // These three values are overwritten on every handled response, so the getters reflect
            // the latest one.
            searchType = keywordResponse.searchType;
            needHideType = keywordResponse.isNeedHideType;
            source = keywordResponse.source;
        }
    }

    private void fillCityFromResponse(HotelKeywordAutoCompleteResponse keywordResponse) {
        if (ASMUtils.getInterface("1cd7e338982f9aa71ceaafad410c5e34", 4) != null) {
            ASMUtils.getInterface("1cd7e338982f9aa71ceaafad410c5e34", 4).accessFunc(4, new Object[]{keywordResponse}, this);
            return;
        }
        // Adopts the response's city only when the local city has no positive city, district or
        // province ID and the response's cityID is positive; for example, local 0/0/0 with
        // response cityID 2 and districtID 5 leaves the city at 2/5.
        if (city.cityID <= 0 && keywordResponse.cityID > 0
                && city.districtID <= 0 && city.provinceId <= 0) {
            city.cityID = keywordResponse.cityID;
            city.districtID = keywordResponse.districtID;
        }
    }

    @Override
    public void handleFail(CtripBusinessBean errorResponse) {
        // Apart from the delegation there is no failure handling, so the previous lists and flags
        // stay as they were.
        if (ASMUtils.getInterface("1cd7e338982f9aa71ceaafad410c5e34", 3) != null) {
            ASMUtils.getInterface("1cd7e338982f9aa71ceaafad410c5e34", 3).accessFunc(3, new Object[]{errorResponse}, this);
            return;
        }
    }

    /**
     * Compared against both a keyword's resultType and the response's searchType.
     */
    private static int baiduRecommendType = 1, googleRecommendType = 2;


    private FilterSimpleDataModel toFilterModel(AutoCompleteKeyword word) {
        if (ASMUtils.getInterface("1cd7e338982f9aa71ceaafad410c5e34", 5) != null) {
            return (FilterSimpleDataModel) ASMUtils.getInterface("1cd7e338982f9aa71ceaafad410c5e34", 5)
                    .accessFunc(5, new Object[]{word}, this);
        }
        FilterSimpleDataModel dataModel = new FilterSimpleDataModel();
        dataModel.dataType = String.valueOf(word.keywordType);
        dataModel.dataName = word.keyword;
        dataModel.keywordId = word.keywordID;
        dataModel.keywordPrimaryKey = word.keywordPrimaryKey;
        dataModel.baiduUID = word.baiduUID;
        dataModel.rangeText = word.matchedWords;
        // keywordType 2 and 9 both end up as dataType "2" with dataID taken from keyvalue;
        // groupBrandType is 3 for type 9 and 0 for type 2. Every other type uses keywordID as its
        // dataID.
        if (!"2".equals(dataModel.dataType) && word.keywordType != 9) {
            dataModel.dataID = String.valueOf(word.keywordID);
        } else {
            dataModel.dataID = word.keyvalue;
            dataModel.groupBrandType = word.keywordType == 9 ? 3 : 0;
            dataModel.dataType = "2";
        }

        // For types 1, 5, 7 and 8, a keyvalue with exactly two comma-separated parts is swapped
        // and joined with "|", so "x,y" becomes "y|x"; an empty keyvalue leaves dataValue unset,
        // and any other shape is copied unchanged.
        if ("1".equals(dataModel.dataType) || "5".equals(dataModel.dataType)
                || "7".equals(dataModel.dataType) || "8".equals(dataModel.dataType)) {
            String value = word.keyvalue;
            if (!TextUtils.isEmpty(value)) {
                String[] array = value.split(",");
                if (array != null && array.length == 2) {
                    // 逗号分隔的两段按相反顺序以"|"拼接
                    dataModel.dataValue = array[1] + "|" + array[0];
                } else {
                    dataModel.dataValue = value;
                }
            }
        } else {
            dataModel.dataValue = word.keyvalue;
        }

        // Types 1, 6 and 7 each fill one extra field; type 6 parses landmarkId from the dataValue
        // set just above.
        if ("1".equals(dataModel.dataType)) {
            dataModel.hotelInfoModel = word.hotelInfo;
        } else if ("6".equals(dataModel.dataType)) {
            dataModel.landmarkId = StringUtil.cityIDToInt(dataModel.dataValue);
        } else if ("7".equals(dataModel.dataType)) {
            dataModel.landmarkId = word.metroLineID;
        }

        // Starts from the wrapper's city, then lets a positive matchCityInfo.cityID replace it; a
        // keyword with a non-empty baiduUID gets no matchCityInfo and so keeps the wrapper's city.
        dataModel.cityId = city.cityID;
        dataModel.districtId = 0;

        if (word.baiduUID.length() > 0) {
            dataModel.matchCityInfo = null;
        } else {
            dataModel.matchCityInfo = word.matchCityInfo;
        }

        if (dataModel.matchCityInfo != null && dataModel.matchCityInfo.cityID > 0) {
            if (dataModel.cityId != dataModel.matchCityInfo.cityID) {
                dataModel.cityId = dataModel.matchCityInfo.cityID;
            }
        }

        // For results matching googleRecommendType, matchCityInfo is guaranteed to exist and carry
        // the final cityId, creating an empty MatchCityInformation if needed.
        if (word.resultType == googleRecommendType) {
            if (dataModel.matchCityInfo == null) {
                dataModel.matchCityInfo = new MatchCityInformation();
            }
            dataModel.matchCityInfo.cityID = dataModel.cityId;
        }
        dataModel.keywordFromService = true;
        // Runs after dataType, dataID and dataValue have taken their final values.
        dataModel.setCompareField();
        dataModel.isSimpleStyle = word.isSimpleStyle;
        dataModel.suggestionTags = word.suggestionTags;
        return dataModel;
    }

    private boolean needHideType;
    private List<FilterSimpleDataModel> keywordList = new ArrayList<>();
    private List<FilterSimpleDataModel> extraKeywordList = new ArrayList<>();

    /**
     * Returns the live list, which reset and the next handle call clear and refill.
     */
    public List<FilterSimpleDataModel> getKeywordList() {
        if (ASMUtils.getInterface("1cd7e338982f9aa71ceaafad410c5e34", 6) != null) {
            return (List) ASMUtils.getInterface("1cd7e338982f9aa71ceaafad410c5e34", 6)
                    .accessFunc(6, new Object[0], this);
        }
        return keywordList;
    }

    private int searchType = 0;

    public boolean getIsBaiduRecommend() {
        if (ASMUtils.getInterface("1cd7e338982f9aa71ceaafad410c5e34", 7) != null) {
            return ((Boolean) ASMUtils.getInterface("1cd7e338982f9aa71ceaafad410c5e34", 7)
                    .accessFunc(7, new Object[0], this)).booleanValue();
        }
        // Both this and getIsGoogleRecommend are false when searchType is 0, its value before any
        // response has been handled.
        return searchType == baiduRecommendType;
    }

    public boolean getIsNeedHideType() {
        if (ASMUtils.getInterface("1cd7e338982f9aa71ceaafad410c5e34", 8) != null) {
            return ((Boolean) ASMUtils.getInterface("1cd7e338982f9aa71ceaafad410c5e34", 8)
                    .accessFunc(8, new Object[0], this)).booleanValue();
        }
        return needHideType;
    }

    public boolean getIsGoogleRecommend() {
        if (ASMUtils.getInterface("1cd7e338982f9aa71ceaafad410c5e34", 9) != null) {
            return ((Boolean) ASMUtils.getInterface("1cd7e338982f9aa71ceaafad410c5e34", 9)
                    .accessFunc(9, new Object[0], this)).booleanValue();
        }
        return searchType == googleRecommendType;
    }

    public List<FilterSimpleDataModel> getExtraKeywordList() {
        if (ASMUtils.getInterface("1cd7e338982f9aa71ceaafad410c5e34", 10) != null) {
            return (List) ASMUtils.getInterface("1cd7e338982f9aa71ceaafad410c5e34", 10)
                    .accessFunc(10, new Object[0], this);
        }
        return extraKeywordList;
    }

    private QuickEntranceItem flagshipViewModel;

    /**
     * Stays null until a flagship keyword has been seen and is not cleared by reset.
     */
    public QuickEntranceItem getHotelFlagShipViewModel() {
        if (ASMUtils.getInterface("1cd7e338982f9aa71ceaafad410c5e34", 11) != null) {
            return (QuickEntranceItem) ASMUtils.getInterface("1cd7e338982f9aa71ceaafad410c5e34", 11)
                    .accessFunc(11, new Object[0], this);
        }
        return flagshipViewModel;
    }

    public void reset() {
        if (ASMUtils.getInterface("1cd7e338982f9aa71ceaafad410c5e34", 12) != null) {
            ASMUtils.getInterface("1cd7e338982f9aa71ceaafad410c5e34", 12).accessFunc(12, new Object[0], this);
            return;
        }
        keywordList.clear();
        extraKeywordList.clear();
    }

    private String source = "";

    public String getSource() {
        if (ASMUtils.getInterface("1cd7e338982f9aa71ceaafad410c5e34", 13) != null) {
            return (String) ASMUtils.getInterface("1cd7e338982f9aa71ceaafad410c5e34", 13)
                    .accessFunc(13, new Object[0], this);
        }
        return source;
    }

    /**
     * Looks at the response only when it holds exactly one keyword; it returns that keyword's
     * hotelID if it converts to dataType "1" with a positive hotelID, otherwise 0. It does not
     * touch the lists or the city.
     */
    public int getMatchedLocationHotelId(CtripBusinessBean response) {
        if (ASMUtils.getInterface("1cd7e338982f9aa71ceaafad410c5e34", 14) != null) {
            return ((Integer) ASMUtils.getInterface("1cd7e338982f9aa71ceaafad410c5e34", 14)
                    .accessFunc(14, new Object[]{response}, this)).intValue();
        }
        int hotelId = 0;
        if (response instanceof HotelKeywordAutoCompleteResponse) {
            HotelKeywordAutoCompleteResponse keywordResponse = (HotelKeywordAutoCompleteResponse) response;
            if (keywordResponse.keywordList != null && keywordResponse.keywordList.size() == 1) {
                for (AutoCompleteKeyword ack : keywordResponse.keywordList) {
                    FilterSimpleDataModel simpleModel = toFilterModel(ack);
                    if (simpleModel != null) {
                        if ("1".equals(simpleModel.dataType) && simpleModel.hotelInfoModel != null
                                && simpleModel.hotelInfoModel.hotelID > 0) {
                            hotelId = simpleModel.hotelInfoModel.hotelID;
                        }
                    }
                }
            }
        }
        return hotelId;
    }
}
