/*
 * Builds a destination keyword search request from the keyword, stay dates, constructor flags and
 * the cached device location. On success, it turns each keyword result into a city-list entry:
 * buildAdditionInfo maps the keyword type, display label and keyword value, and fillCityModel
 * writes ids and combined local and English names. setKeyword and setCheckIn_CheckOut_Date must be
 * called before buildRequest, because buildRequest copies the current fields into one request
 * object that is reused. Results are read through getDestinationList and isNeedHideType, and every
 * method defers to an ASMUtils handler keyed by its index when one exists.
 */
package ctrip.android.hotel.sender.segmentLoad.inquire;

import ctrip.android.hotel.framework.utils.HotelCityUtil;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.model.DestinationListSearchRequest;
import ctrip.android.hotel.model.DestinationListSearchResponse;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.contract.model.DestKeywordAtrributeInfo;
import ctrip.android.hotel.contract.model.DestKeywordInfo;
import ctrip.android.hotel.contract.model.DestRegionInfo;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.hotel.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.viewmodel.HotelAdditionInfoModel;
import ctrip.android.hotel.viewmodel.HotelCityModel;
import ctrip.android.hotel.framework.model.citylist.CtripCityModelUtil;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.CtripBusinessBean;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelCitySearchSenderTask extends HotelSenderTask {
    private static final String EMPTY_STR = "";
    /**
     * Both dates start empty and are sent that way unless setCheckIn_CheckOut_Date runs before
     * buildRequest.
     */
    private String checkInDate = EMPTY_STR;
    private String checkOutDate = EMPTY_STR;

    /**
     * onSenderSuccess refills this same list object in place, so a reference obtained earlier from
     * getDestinationList sees each new result.
     */
    private List<HotelModelForCityList> destinationList = new ArrayList<>();
    private String keyword;
    /**
     * Created on the first buildRequest and reused afterwards. getLastRequest returns it, which is
     * null before any build.
     */
    DestinationListSearchRequest request;
    private boolean useMapType;
    private boolean useFlag;
    private boolean isHomestay;
    private boolean needHideType = false;


    /**
     * The three flags are fixed for the task's lifetime: useMapType picks mapType, useFlag decides
     * whether flag is set, and isHomestay is passed through on every build.
     */
    public HotelCitySearchSenderTask(boolean useMapType, boolean useFlag, boolean isHomestay) {
        this.useMapType = useMapType;
        this.useFlag = useFlag;
        this.isHomestay = isHomestay;
    }


    public void setKeyword(String keyword) {
        if (ASMUtils.getInterface("1f620a6358510f1a450970cb2e4ff064", 1) != null) {
            ASMUtils.getInterface("1f620a6358510f1a450970cb2e4ff064", 1).accessFunc(1, new Object[]{keyword}, this);
            return;
        }
        this.keyword = keyword;
    }

    /**
     * The dates are only stored here; they reach the server at the next buildRequest.
     */
    public void setCheckIn_CheckOut_Date(String datein, String dateout) {
        if (ASMUtils.getInterface("1f620a6358510f1a450970cb2e4ff064", 2) != null) {
            ASMUtils.getInterface("1f620a6358510f1a450970cb2e4ff064", 2).accessFunc(2, new Object[]{datein, dateout}, this);
            return;
        }
        this.checkInDate = datein;
        this.checkOutDate = dateout;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("1f620a6358510f1a450970cb2e4ff064", 3) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("1f620a6358510f1a450970cb2e4ff064", 3).accessFunc(3, new Object[0], this);
        }
        if (request == null) {
            request = new DestinationListSearchRequest();
        }
        request.keyword = keyword;
        // flag is written only when its condition holds. On the reused request, a value from an
        // earlier build stays when the condition later fails.
        if (useFlag) request.flag = 1;
        // Unlike flag, mapType is written on every build: 2 when the map type is in use, otherwise
        // 0.
        if (useMapType) {
            request.mapType = 2;
        } else {
            request.mapType = 0;
        }
        boolean hasLat = true;
        double lat = CTLocationUtil.getCachedLatitude();
        double lon = CTLocationUtil.getCachedLongitude();
        // -180 marks an unavailable cached location
        hasLat = !(lat == -180 || lon == -180);
        if (hasLat) {
            // The location is sent as latitude and longitude joined by a pipe, for example 31.2
            // and 121.5 give "31.2|121.5". cityID then comes from the location city model.
            request.extension = lat + "|" + lon;
            HotelCity hc = CtripCityModelUtil.getLocationCityModel("");
            request.cityID = hc.cityID;
        } else {
            // Without a location, both fields are overwritten, so no coordinates or city from an
            // earlier build leak into this request.
            request.extension = "";
            request.cityID = 0;
        }
        request.isHomestay = isHomestay;
        request.checkInDate = checkInDate;
        request.checkOutDate = checkOutDate;
        return request;
    }


    @Override
    public CtripBusinessBean getLastRequest() {
        if (ASMUtils.getInterface("1f620a6358510f1a450970cb2e4ff064", 4) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("1f620a6358510f1a450970cb2e4ff064", 4).accessFunc(4, new Object[0], this);
        }
        return request;
    }

    /**
     * Returns the live list rather than a copy; it stays empty until the first successful
     * response.
     */
    public List<HotelModelForCityList> getDestinationList() {
        if (ASMUtils.getInterface("1f620a6358510f1a450970cb2e4ff064", 5) != null) {
            return (List<HotelModelForCityList>) ASMUtils.getInterface("1f620a6358510f1a450970cb2e4ff064", 5).accessFunc(5, new Object[0], this);
        }
        return destinationList;
    }

    /**
     * Reports the value from the last successful response; it is false before one arrives.
     */
    public boolean isNeedHideType() {
        if (ASMUtils.getInterface("1f620a6358510f1a450970cb2e4ff064", 6) != null) {
            return (boolean) ASMUtils.getInterface("1f620a6358510f1a450970cb2e4ff064", 6).accessFunc(6, new Object[0], this);
        }
        return needHideType;
    }


    /**
     * Casts the response to DestinationListSearchResponse and converts each keyword result in
     * server order into a HotelModelForCityList.
     */
    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        if (ASMUtils.getInterface("1f620a6358510f1a450970cb2e4ff064", 7) != null) {
            ASMUtils.getInterface("1f620a6358510f1a450970cb2e4ff064", 7).accessFunc(7, new Object[]{request, response}, this);
            return;
        }
        super.onSenderSuccess(request, response);
        DestinationListSearchResponse resp = (DestinationListSearchResponse) response;
        ArrayList<HotelModelForCityList> ctripNearbyPlaceModelList = new ArrayList<>();
        // A null or empty keyword list leaves the new list empty, so destinationList ends up
        // cleared.
        if (resp.keywordInfoList != null && resp.keywordInfoList.size() > 0) {
            for (DestKeywordInfo m : resp.keywordInfoList) {
                HotelModelForCityList h = new HotelModelForCityList();
                HotelCityModel hotelCityModel = new HotelCityModel();
                HotelAdditionInfoModel additionInfoModel = buildAdditionInfo(m);
                hotelCityModel.hotelAdditionInfoModel = additionInfoModel;
                if (hotelCityModel.hotelAdditionInfoModel.hasDistrictExpo) {
                    hotelCityModel.hotelAdditionInfoModel.hotelCountText = "";
                }
                // fillCityModel writes into hotelCityModel and returns that same object, so
                // h.cityModel and hotelCityModel are one instance. The topSearchKeywords assigned
                // next are therefore visible through h.
                h.cityModel = fillCityModel(m, hotelCityModel);
                hotelCityModel.hotelAdditionInfoModel.topSearchKeywords = m.topSearchKeywords;
                ctripNearbyPlaceModelList.add(h);
                // A time zone gap is stored only for entries that are oversea district points or
                // provinces. The check runs after fillCityModel has filled the fields it receives.
                if (HotelCityUtil.INSTANCE.isOverseaDistrictPoint(hotelCityModel) || HotelCityUtil.INSTANCE.isOverseaProvince(hotelCityModel)) {
                    HotelCacheableDB.instance().setTimeZoneGap(hotelCityModel, null, hotelCityModel.hotelAdditionInfoModel.timeZone);
                }
            }
        }
        needHideType = resp.isNeedHideType;
        // The shared list is replaced only after every entry has converted, so an exception inside
        // the loop leaves the previous results intact.
        destinationList.clear();
        destinationList.addAll(ctripNearbyPlaceModelList);
    }

    /**
     * Requires keywordRegionInfo and keywordAttribute to be non-null, since both are read without
     * a check.
     */
    private HotelAdditionInfoModel buildAdditionInfo(DestKeywordInfo model) {
        if (ASMUtils.getInterface("1f620a6358510f1a450970cb2e4ff064", 8) != null) {
            return (HotelAdditionInfoModel) ASMUtils.getInterface("1f620a6358510f1a450970cb2e4ff064", 8).accessFunc(8, new Object[]{model}, this);
        }
        HotelAdditionInfoModel info = new HotelAdditionInfoModel();
        DestRegionInfo ri = model.keywordRegionInfo;
        DestKeywordAtrributeInfo ka = model.keywordAttribute;
        info.timeZone = ri.timeZone;
        info.hotelCountText = ri.hotelCountText;
        info.displayName = ri.displayText;
        info.displayNameEn = ri.displayEText;
        info.overseaHotelDesp = ri.overseaHotelDisplayText;
        info.keywordName = ka.keyword;
        // Only the first coordinate is used, so a list starting with 31.2, 121.5 gives
        // "31.2|121.5". A null list leaves keywordValue unset, and the switch below may still
        // overwrite it.
        if (ka.coordinateItemList != null) {
            for (BasicCoordinate c : ka.coordinateItemList) {
                info.keywordValue = c.latitude + "|" + c.longitude;
                break;
            }
        }
        // The numeric id becomes text, for example 42 becomes "42"; keyword types 2 and 4 reuse it
        // as keywordValue.
        info.keywordId = ka.keywordID + "";
        info.keywordCategory = model.categoryId;
        info.needHighlight = false;
        info.hasDistrictExpo = false;
        info.isSimpleStyle = model.isSimpleStyle;
        // Bit 0 of controlBitMap decides the indent: 5 (binary 101) gives true, 4 (binary 100)
        // gives false.
        info.needExtraIndent = (model.controlBitMap & 1) != 0;
        if (!StringUtil.isEmpty(model.matchedWords)) { //匹配字
            // The pipe is escaped because split takes a regular expression, so "a|b" yields ["a",
            // "b"].
            info.matchedWords = model.matchedWords.split("\\|");
        }
        // Maps the server keyword type to the client keywordType and a display label. Server types
        // 1 and 512 both map to 8, and types 8, 32 and 128 set hasKeywordInfo false. An unlisted
        // type leaves keywordType, hasKeywordInfo and the label at HotelAdditionInfoModel's
        // defaults.
        switch (model.keywordType) {
            case 1: //机场
                info.keywordType = 8;
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "\u673a\u573a";
                break;
            case 2: //商业区
                info.keywordType = 3;
                // Here the keyword id replaces any coordinate value set above; case 4 does the
                // same.
                info.keywordValue = info.keywordId;
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "\u5546\u4e1a\u533a";
                break;
            case 4: //行政区
                info.keywordType = 4;
                info.keywordValue = info.keywordId;
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "\u884c\u653f\u533a";
                break;
            case 8: //景区
                info.keywordType = 990;
                info.hasKeywordInfo = false;
                // The label differs when keywordCategory is 2, the category that fillCityModel
                // treats as Global.
                info.keywordTypeForDisplay = info.keywordCategory == 2 ? "\u5730\u533a" : "\u666f\u533a";
                break;
            case 16: //地标
                info.keywordType = 5;
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "\u5730\u6807";
                break;
            case 32: //城市
                info.keywordType = 991;
                info.hasKeywordInfo = false;
                info.keywordTypeForDisplay = "\u57ce\u5e02";
                break;
            case 64: //酒店
                info.keywordType = 1;
                info.hasKeywordInfo = true;
                // Only this type copies hotelInfo onto the model.
                info.hotelInfoModel = model.hotelInfo;
                info.keywordTypeForDisplay = "\u9152\u5e97";
                break;
            case 128: //省
                info.keywordType = 992;
                info.hasKeywordInfo = false;
                info.keywordTypeForDisplay = "\u7701";
                break;
            case 256: //地铁站
                info.keywordType = 7;
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "\u5730\u94c1\u7ad9";
                break;
            case 512: //车站
                info.keywordType = 8;
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "\u8f66\u7ad9";
                break;
            case 1024: //星级
                info.keywordType = 1024;
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "\u661f\u7ea7";
                break;
            case 2048: //品牌
                info.keywordType = 2048;
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "\u54c1\u724c";
                break;
            case 4096: //目的地住宿指南
                info.keywordType = 4096;
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "\u76ee\u7684\u5730\u4f4f\u5bbf\u6307\u5357";
                // This type carries a link: model.url replaces any coordinate value as
                // keywordValue.
                info.keywordValue = model.url;
                break;
            case 5000: //地铁线
                info.keywordType = 5000;
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "\u5730\u94c1\u7ebf";
                break;
            case 5010: //床型
                info.keywordType = 5010;
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "\u5e8a\u578b";
                break;
            case 5020: //设施服务
                info.keywordType = 5020;
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "\u8bbe\u65bd\u670d\u52a1";
                break;
            case 5030: //支付方式
                info.keywordType = 5030;
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "\u652f\u4ed8\u65b9\u5f0f";
                break;
            case 5040: //早餐
                info.keywordType = 5040;
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "\u65e9\u9910";
                break;
            case 5050: //特色
                info.keywordType = 5050;
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "\u7279\u8272";
                break;
            //点评印象
            case 5060:
                info.keywordType = 5060;
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "\u70b9\u8bc4\u5370\u8c61";
                break;
            case 5070: //集团
                info.keywordType = 5070;
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "\u96c6\u56e2";
                break;
            case 5080:
                info.keywordType = 5080;
                info.hasKeywordInfo = true;
                // This type gets an empty display label.
                info.keywordTypeForDisplay = "";
                break;
            default:
                break;
        }
        // The item is copied for every type, including unlisted ones.
        info.item = model.item;
        return info;
    }

    /**
     * Writes ids and names into the given city and returns that same object. cityID is always set.
     * Category 1 fills domestic names and category 2 global names; any other category leaves the
     * other fields untouched.
     */
    private HotelCity fillCityModel(DestKeywordInfo info, HotelCity city) {
        if (ASMUtils.getInterface("1f620a6358510f1a450970cb2e4ff064", 9) != null) {
            return (HotelCity) ASMUtils.getInterface("1f620a6358510f1a450970cb2e4ff064", 9).accessFunc(9, new Object[]{info, city}, this);
        }
        DestRegionInfo regionInfo = info.keywordRegionInfo;
        city.cityID = regionInfo.cityID;
        if (info.categoryId == 1) {
            city.countryEnum = CityModel.CountryEnum.Domestic;
            city.cityNameEn = regionInfo.cityNameEn;
            city.districtID = regionInfo.districtID;
            // Names are combined as child(parent); for example, a district "B" in city "A" gives
            // "B(A)".
            city.cityName = combineName(regionInfo.cityName, regionInfo.districtName);
            city.cityName_Combine = city.cityName;
            city.cityNameEn = combineName(regionInfo.cityNameEn, regionInfo.districtNameEn);
        } else if (info.categoryId == 2) {
            city.countryEnum = CityModel.CountryEnum.Global;
            String cName = regionInfo.cityName;

            // A region with a province but no city id, for example provinceID 12 and cityID 0, is
            // named by stateName instead.
            if (regionInfo.provinceID > 0 && regionInfo.cityID < 1) {
                cName = regionInfo.stateName;
            }

            // The local variable names are swapped against their sources: country is read from
            // stateName and province from countryName.
            String country = regionInfo.stateName;
            String province = regionInfo.countryName;
            city.provinceId = regionInfo.provinceID;
            city.cityName = cName;
            // With both names present, the result is "C,S(N)" for name C, state S and country N.
            // If only the country name is present, the result is "C(N)", unless it equals C
            // ignoring case, in which case it is just C.
            if (!StringUtil.emptyOrNull(country) && !StringUtil.emptyOrNull(province)) {
                city.cityName_Combine = (cName + "," + country + "(" + province + ")");
            } else if (StringUtil.emptyOrNull(country)) {
                if (!StringUtil.emptyOrNull(province) && !cName.equalsIgnoreCase(province)) {
                    city.cityName_Combine = (cName + "(" + province + ")");
                } else {
                    city.cityName_Combine = (cName);
                }
            } else {
                city.cityName_Combine = (cName);
            }
            //海外城市
            city.districtID = regionInfo.districtID;
            // For an oversea district point, the combined text also becomes the display name.
            // districtID is assigned just above, before the check receives the city.
            if (HotelCityUtil.INSTANCE.isOverseaDistrictPoint(city)) {
                city.cityName = city.cityName_Combine;
            }

            String enCountry = regionInfo.stateEName;
            String enProvince = regionInfo.countryEName;
            String enCity = regionInfo.cityNameEn;
            // The English name follows the same pattern, but without the case-insensitive equality
            // check.
            if (!StringUtil.emptyOrNull(enCountry) && !StringUtil.emptyOrNull(enProvince)) {
                city.cityNameEn = (enCity + "," + enCountry + "(" + enProvince + ")");
            } else if (StringUtil.emptyOrNull(enCountry)) {
                if (!StringUtil.emptyOrNull(enProvince)) {
                    city.cityNameEn = (enCity + "(" + enProvince + ")");
                } else {
                    city.cityNameEn = (enCity);
                }
            } else {
                city.cityNameEn = (enCity);
            }

        }
        return city;
    }

    /**
     * If child is empty, parent is returned, even when it is empty or null. A child alone gives
     * child, and both together give "child(parent)", for example "B(A)".
     */
    private String combineName(String parent, String child) {
        if (ASMUtils.getInterface("1f620a6358510f1a450970cb2e4ff064", 10) != null) {
            return (String) ASMUtils.getInterface("1f620a6358510f1a450970cb2e4ff064", 10).accessFunc(10, new Object[]{parent, child}, this);
        }
        if (!StringUtil.emptyOrNull(child)) {
            if (StringUtil.emptyOrNull(parent)) {
                return child;
            }
            return child + "(" + parent + ")";
        }
        return parent;
    }

    /**
     * Without a handler this does nothing, so the stored request, dates, keyword and results all
     * persist.
     */
    @Override
    public void reset() {
        if (ASMUtils.getInterface("1f620a6358510f1a450970cb2e4ff064", 11) != null) {
            ASMUtils.getInterface("1f620a6358510f1a450970cb2e4ff064", 11).accessFunc(11, new Object[0], this);
            return;
        }
    }
}
