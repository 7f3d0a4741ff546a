/*
 * Builds a hotel keyword autocomplete request from a city, a typed keyword, coordinates, a source
 * code and stay dates, then turns the response into filter display models. buildRequest fills a
 * HotelKeywordAutoCompleteRequest that is kept across calls until reset(). onSenderSuccess may
 * first fill missing city ids and then converts each AutoCompleteKeyword through createDataModel.
 * Each converted keyword goes to the extra list, the single flagship model or the main keyword
 * list. The getters expose those results and the search type the response reported, and reset()
 * clears the request and both lists.
 */
package ctrip.android.hotel.sender.segmentLoad.keyword;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.model.HotelKeywordAutoCompleteRequest;
import ctrip.android.hotel.contract.HotelKeywordAutoCompleteResponse;
import ctrip.android.hotel.contract.model.AutoCompleteKeyword;
import ctrip.android.hotel.contract.model.MatchCityInformation;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.hotel.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.view.UI.filter.keyword.HotelFlagShipViewModel;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelKeywordAutoCompleteSenderTask extends HotelSenderTask {
    /**
     * These values are compared with the response's searchType and with each keyword's resultType.
     */
    public static int NormalRecommend = 0;
    public static int BaiduRecommend = 1;
    public static int GoogleRecommend = 2;
    private HotelCity city;
    private String keyword, latitude, longitude;
    private String checkInDate, checkOutDate;

    private int fromSource;

    private int searchType = NormalRecommend;

    /**
     * Fields are first set to empty strings and zero and then overwritten by the arguments, so the
     * final values are the arguments as given, nulls included; both result lists are replaced with
     * fresh empty lists.
     */
    public HotelKeywordAutoCompleteSenderTask(HotelCity city, String keyword, String latitude, String longitude,
                                              int formSource, String checkInDate, String checkoutDate) {
        this.latitude = "";
        this.longitude = "";
        this.checkInDate = "";
        this.checkOutDate = "";
        this.fromSource = 0;
        this.searchType = 0;
        this.keywordList = new ArrayList<>();
        this.extraKeywordList = new ArrayList<>();
        this.city = city;
        this.keyword = keyword;
        this.latitude = latitude;
        this.longitude = longitude;
        this.fromSource = formSource;
        this.checkInDate = checkInDate;
        this.checkOutDate = checkoutDate;
    }

    /**
     * Created lazily by buildRequest and returned by getLastRequest; it is null before the first
     * buildRequest and again after reset().
     */
    private HotelKeywordAutoCompleteRequest request;

    @Override
    public CtripBusinessBean buildRequest() {
        // When ASMUtils.getInterface returns a handler for this key and index, its accessFunc
        // supplies the result and the rest of the method is skipped; every method of this class
        // except the constructor starts with the same check under its own index.
        if (ASMUtils.getInterface("7f095a5b380fa295c434d760d86caca3", 1) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("7f095a5b380fa295c434d760d86caca3", 1).accessFunc(1, new Object[0], this);
        }
        // Request
        if (request == null) {
            request = new HotelKeywordAutoCompleteRequest();
            request.cityID = city.cityID;
            request.keyword = keyword;
        }
        request.districtID = city.districtID;
        request.provinceID = city.provinceId;


        // Domestic maps to 1, Global to 2 and SpecialRegion to 3; any other enum value leaves
        // countryType at whatever the request already held.
        if (city.countryEnum == CityModel.CountryEnum.Domestic) {
            request.countryType = 1;
        } else {
            if (city.countryEnum == CityModel.CountryEnum.Global) {
                request.countryType = 2;
            } else {
                if (city.countryEnum == CityModel.CountryEnum.SpecialRegion) {
                    request.countryType = 3;
                }
            }
        }

        // mapType is 0 for Domestic and 2 for Global; a SpecialRegion city gets no mapType here
        // and keeps the request's existing value.
        if (this.city.countryEnum == CityModel.CountryEnum.Domestic) {
            request.mapType = 0;
        }
        if (this.city.countryEnum == CityModel.CountryEnum.Global) {
            request.mapType = 2;
        }

        request.latitude = latitude;
        request.longitude = longitude;
        request.from = fromSource;
        request.checkInDate = checkInDate;
        request.checkOutDate = checkOutDate;
        return request;
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        if (ASMUtils.getInterface("7f095a5b380fa295c434d760d86caca3", 2) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("7f095a5b380fa295c434d760d86caca3", 2).accessFunc(2, new Object[0], this);
        }
        return request;
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean senderBusinessBean, CtripBusinessBean responseBusinessBean) {
        if (ASMUtils.getInterface("7f095a5b380fa295c434d760d86caca3", 3) != null) {
            ASMUtils.getInterface("7f095a5b380fa295c434d760d86caca3", 3).accessFunc(3, new Object[]{senderBusinessBean, responseBusinessBean}, this);
            return;
        }
        // The city ids are updated before any keyword is converted because createDataModel reads
        // city.cityID as each model's starting cityId.
        super.onSenderSuccess(senderBusinessBean, responseBusinessBean);
        HotelKeywordAutoCompleteRequest realRequest = (HotelKeywordAutoCompleteRequest) senderBusinessBean;
        HotelKeywordAutoCompleteResponse response = (HotelKeywordAutoCompleteResponse) responseBusinessBean;
        updateCityFromResponse(response);
        // Each keyword ends up in one place: the extra list when resultType is 1, the flagship
        // model when it has a flagship entrance with a positive group id, and otherwise the main
        // list. The lists are only appended here, so a second success without reset() adds to the
        // earlier results.
        for (AutoCompleteKeyword data : response.keywordList) {
            // result type
            boolean isextra = data.resultType == 1;

            // Create model
            FilterSimpleDataModel dataModel = createDataModel(data);
            dataModel.filterItem = data.item;
            dataModel.filterItem.extra.brandLogo = data.brandLogo;

            dataModel.displayText = data.displayText;

            // Update extra keyword city/district
            if (dataModel.matchCityInfo != null) {

                // realCity keeps the matched city name as received, before cityName may be
                // rewritten into a display label below.
                dataModel.realCity = dataModel.matchCityInfo.cityName;

                // For extra results of type "12", a countryID above 1 turns cityName into dataName
                // with the country in parentheses, zeroes cityID and uses keywordId as districtID;
                // otherwise a district "A" in city "B" becomes "A(B)".
                if (isextra && "12".equals(dataModel.dataType)) {
                    if (dataModel.matchCityInfo.countryID > 1) {
                        dataModel.matchCityInfo.cityName = dataModel.dataName + "(" + dataModel.matchCityInfo.countryName + ")";
                        dataModel.matchCityInfo.cityID = 0;
                        dataModel.matchCityInfo.districtID = dataModel.keywordId;
                    } else {
                        dataModel.matchCityInfo.cityName = dataModel.matchCityInfo.districtName + "(" + dataModel.matchCityInfo.cityName + ")";
                    }

                }
            }

            // Add to list
            if (isextra) {
                extraKeywordList.add(dataModel);
                continue;
            }

            // add FlagShip Keyword
            if (data.flagshipEntrance != null && data.flagshipEntrance.mgrGroupId > 0L) {
                this.flagShipViewModel = new HotelFlagShipViewModel();
                this.flagShipViewModel.flagshipEntrance = data.flagshipEntrance;
                this.flagShipViewModel.matchedWords = data.matchedWords;
                this.flagShipViewModel.isSimpleStyle = data.isSimpleStyle;
                continue;
            }
            keywordList.add(dataModel);
        }

        // searchType feeds getIsBaiduRecommend and getIsGoogleRecommend, and needHideType feeds
        // getIsNeedHideType.
        searchType = response.searchType;
        needHideType = response.isNeedHideType;
    }

    /**
     * Takes city and district from the response when the current city has no city, district or province id.
     */
    private void updateCityFromResponse(HotelKeywordAutoCompleteResponse response) {
        if (ASMUtils.getInterface("7f095a5b380fa295c434d760d86caca3", 4) != null) {
            ASMUtils.getInterface("7f095a5b380fa295c434d760d86caca3", 4).accessFunc(4, new Object[]{response}, this);
            return;
        }
        // All four conditions must hold. For example, a city with cityID 0, districtID 0 and
        // provinceId 0 and a response cityID of 5 takes city 5 and the response's districtID. A
        // city that already has a province id stays unchanged. The change is made on the HotelCity
        // object given to the constructor, so its holder sees it too.
        if (this.city.cityID <= 0 &&
                response.cityID > 0 &&
                this.city.districtID <= 0 &&
                this.city.provinceId <= 0) {
            this.city.cityID = response.cityID;
            this.city.districtID = response.districtID;
        }

    }

    /**
     * Converts one AutoCompleteKeyword into a FilterSimpleDataModel; the keyword type, held as a
     * string in dataType, decides how dataID, dataValue and landmarkId are filled.
     */
    private FilterSimpleDataModel createDataModel(AutoCompleteKeyword data) {
        if (ASMUtils.getInterface("7f095a5b380fa295c434d760d86caca3", 5) != null) {
            return (FilterSimpleDataModel) ASMUtils.getInterface("7f095a5b380fa295c434d760d86caca3", 5).accessFunc(5, new Object[]{data}, this);
        }
        FilterSimpleDataModel model = new FilterSimpleDataModel();

        model.dataType = String.valueOf(data.keywordType);
        model.dataName = data.keyword;
        model.keywordId = data.keywordID;

        model.keywordPrimaryKey = data.keywordPrimaryKey;
        model.baiduUID = data.baiduUID;

        model.rangeText = data.matchedWords;//匹配词

        // keyword types 2 and 9 take their id from keyvalue and are stored as type 2
        if ("2".equals(model.dataType) || data.keywordType == 9) {
            model.dataID = data.keyvalue;
            // Type 9 is folded into type 2 with groupBrandType 3, so every later dataType check
            // treats it as type 2; plain type 2 gets groupBrandType 0.
            model.groupBrandType = data.keywordType == 9 ? 3 : 0;
            //Set new type info.
            model.dataType = "2";

        } else {
            // For all other types dataID is keywordID as text, so 123 becomes "123".
            model.dataID = String.valueOf(data.keywordID);
        }

        // values "x,y" of these types are stored as "y|x"
        if ("1".equals(model.dataType) || "5".equals(model.dataType) || "7".equals(model.dataType) || "8".equals(
                        model.dataType)) {
            String metroKey = data.keyvalue;
            if (!TextUtils.isEmpty(metroKey)) {
                String[] parts = metroKey.split(",");
                // Only a value with exactly one comma is swapped, so "a,b" becomes "b|a" and
                // "a,b,c" stays as is; an empty keyvalue leaves dataValue unset.
                if (parts != null && parts.length == 2) {
                    model.dataValue = parts[1] + "|" + parts[0];
                } else {
                    model.dataValue = metroKey;
                }
            }
        } else {
            model.dataValue = data.keyvalue;
        }

        if ("1".equals(model.dataType)) {
            model.hotelInfoModel = data.hotelInfo;
        } else if ("6".equals(model.dataType)) {
            // Type 6 parses its dataValue into landmarkId with StringUtil.cityIDToInt; type 7
            // takes the metro line id instead of its swapped value.
            model.landmarkId = StringUtil.cityIDToInt(model.dataValue);
        } else if ("7".equals(model.dataType)) {
            model.landmarkId = data.metroLineID;
        }

        // cityId starts as the task city's id, which updateCityFromResponse may just have filled;
        // a matched city with a positive, different id overrides it below.
        model.cityId = city.cityID;
        model.districtId = 0;

        // A keyword with a non-empty baiduUID drops its match city info, so no time zone is cached
        // and cityId stays the task city's.
        if (data.baiduUID.length() > 0) {
            model.matchCityInfo = null;
        } else {
            model.matchCityInfo = data.matchCityInfo;
        }

        // A non-zero time zone of the matched city is stored in HotelCacheableDB under that city's
        // id.
        if (model.matchCityInfo != null && 0 != model.matchCityInfo.timeZone) {
            HotelCacheableDB.instance().setTimeZoneWithCityID(model.matchCityInfo.cityID, model.matchCityInfo.timeZone);
        }

        if (model.matchCityInfo != null && model.matchCityInfo.cityID > 0 && model.cityId != model.matchCityInfo.cityID) {
            model.cityId = model.matchCityInfo.cityID;
        }
        // Google-recommended results always end up with match city info, created if needed,
        // carrying the resolved cityId.
        if (data.resultType == GoogleRecommend) {
            if (model.matchCityInfo == null) {
                model.matchCityInfo = new MatchCityInformation();
            }
            model.matchCityInfo.cityID = model.cityId;
        }
        model.keywordFromService = true;
        model.setCompareField();
        model.isSimpleStyle = data.isSimpleStyle;
        model.suggestionTags = data.suggestionTags;

        return model;
    }

    /**
     * Main results appended by onSenderSuccess; the constructor replaces this initial list. Both
     * lists are returned directly, so callers see later additions and the clear done by reset().
     */
    private List<FilterSimpleDataModel> keywordList = new ArrayList<FilterSimpleDataModel>();

    public List<FilterSimpleDataModel> getKeywordList() {
        if (ASMUtils.getInterface("7f095a5b380fa295c434d760d86caca3", 6) != null) {
            return (List<FilterSimpleDataModel>) ASMUtils.getInterface("7f095a5b380fa295c434d760d86caca3", 6).accessFunc(6, new Object[0], this);
        }
        return keywordList;
    }

    public boolean getIsBaiduRecommend() {
        if (ASMUtils.getInterface("7f095a5b380fa295c434d760d86caca3", 7) != null) {
            return (Boolean) ASMUtils.getInterface("7f095a5b380fa295c434d760d86caca3", 7).accessFunc(7, new Object[0], this);
        }
        // True only when the last response's searchType was BaiduRecommend (1); before any
        // response searchType is NormalRecommend (0).
        if (searchType == BaiduRecommend) {
            return true;
        }

        return false;
    }

    private boolean needHideType;

    public boolean getIsNeedHideType() {
        if (ASMUtils.getInterface("7f095a5b380fa295c434d760d86caca3", 8) != null) {
            return (Boolean) ASMUtils.getInterface("7f095a5b380fa295c434d760d86caca3", 8).accessFunc(8, new Object[0], this);
        }
        return needHideType;
    }

    public boolean getIsGoogleRecommend() {
        if (ASMUtils.getInterface("7f095a5b380fa295c434d760d86caca3", 9) != null) {
            return (Boolean) ASMUtils.getInterface("7f095a5b380fa295c434d760d86caca3", 9).accessFunc(9, new Object[0], this);
        }
        if (searchType == GoogleRecommend) {
            return true;
        }
        return false;
    }

    private List<FilterSimpleDataModel> extraKeywordList;

    public List<FilterSimpleDataModel> getExtraKeywordList() {
        if (ASMUtils.getInterface("7f095a5b380fa295c434d760d86caca3", 10) != null) {
            return (List<FilterSimpleDataModel>) ASMUtils.getInterface("7f095a5b380fa295c434d760d86caca3", 10).accessFunc(10, new Object[0], this);
        }
        return extraKeywordList;
    }

    private HotelFlagShipViewModel flagShipViewModel;

    public HotelFlagShipViewModel getHotelFlagShipViewModel() {
        if (ASMUtils.getInterface("7f095a5b380fa295c434d760d86caca3", 11) != null) {
            return (HotelFlagShipViewModel) ASMUtils.getInterface("7f095a5b380fa295c434d760d86caca3", 11).accessFunc(11, new Object[0], this);
        }
        return this.flagShipViewModel;
    }

    @Override
    public void reset() {
        if (ASMUtils.getInterface("7f095a5b380fa295c434d760d86caca3", 12) != null) {
            ASMUtils.getInterface("7f095a5b380fa295c434d760d86caca3", 12).accessFunc(12, new Object[0], this);
            return;
        }
        // The next buildRequest then creates a new request with the current keyword;
        // flagShipViewModel, searchType and needHideType keep their last values.
        request = null;
        keywordList.clear();
        extraKeywordList.clear();
    }
}
