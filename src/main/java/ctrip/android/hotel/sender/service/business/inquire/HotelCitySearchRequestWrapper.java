/*
 * Builds a destination keyword search request and turns its response into a list of city-list
 * models. The caller sets the keyword and dates. buildRequest then fills one reused
 * DestinationListSearchRequest from those fields, the constructor flags and the cached device
 * location. handle converts each DestKeywordInfo into a HotelModelForCityList: buildAdditionInfo
 * supplies display and keyword attributes, and fillCityModel supplies city, province and country
 * naming. handle then replaces destinationList, needHideType and source, which the getters expose.
 * Each method except the constructor first asks ASMUtils.getInterface for a handler under its own
 * index; when one is returned, the call goes to its accessFunc instead of the body below.
 */
package ctrip.android.hotel.sender.service.business.inquire;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.DestinationListSearchRequest;
import ctrip.android.hotel.contract.DestinationListSearchResponse;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.contract.model.DestKeywordAtrributeInfo;
import ctrip.android.hotel.contract.model.DestKeywordInfo;
import ctrip.android.hotel.contract.model.DestRegionInfo;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.model.HotelAdditionInfoModel;
import ctrip.android.hotel.framework.model.HotelCityModel;
import ctrip.android.hotel.framework.model.citylist.CtripCityModelUtil;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest;
import ctrip.android.hotel.framework.timezone.HotelTimeZoneManager;
import ctrip.android.hotel.framework.utils.HotelCityUtil;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.CtripBusinessBean;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelCitySearchRequestWrapper implements IHotelLightServiceRequest {
    /**
     * Created on the first buildRequest and reused afterward, so each build overwrites the same
     * object's fields. getLastRequest returns this object, or null before any build.
     */
    private DestinationListSearchRequest lastRequest;
    private String keyword;
    private String checkInDate = "";
    private String checkOutDate = "";
    private String source = "";
    /**
     * Stays one list instance that handle clears and refills, so a reference taken from
     * getDestinationList also sees later results.
     */
    private List<HotelModelForCityList> destinationList = new ArrayList<>();
    private boolean needHideType = false;
    /**
     * Set only in the constructor. isOverseas picks mapType, hasFlag decides whether flag is
     * written, and isHomestay is copied into every built request.
     */
    private boolean isOverseas;
    private boolean hasFlag;
    private boolean isHomestay;

    public HotelCitySearchRequestWrapper(boolean isOverseas, boolean hasFlag, boolean isHomestay) {
        this.isOverseas = isOverseas;
        this.hasFlag = hasFlag;
        this.isHomestay = isHomestay;
    }

    public void setKeyword(String keyword) {
        // When getInterface yields a handler for index 1, the keyword goes to its accessFunc and
        // the field is left unchanged.
        if (ASMUtils.getInterface("95dfc265a834f0fa33f3ba2774b18513", 1) != null) {
            ASMUtils.getInterface("95dfc265a834f0fa33f3ba2774b18513", 1).accessFunc(1, new Object[]{keyword}, this);
            return;
        }
        this.keyword = keyword;
    }

    public void setCheckIn_CheckOut_Date(String checkInDate, String checkOutDate) {
        if (ASMUtils.getInterface("95dfc265a834f0fa33f3ba2774b18513", 2) != null) {
            ASMUtils.getInterface("95dfc265a834f0fa33f3ba2774b18513", 2).accessFunc(2, new Object[]{checkInDate, checkOutDate}, this);
            return;
        }
        // Dates are stored as given; if this is never called, empty strings are sent.
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("95dfc265a834f0fa33f3ba2774b18513", 3) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("95dfc265a834f0fa33f3ba2774b18513", 3).accessFunc(3, new Object[0], this);
        }
        if (lastRequest == null) {
            lastRequest = new DestinationListSearchRequest();
        }
        lastRequest.keyword = keyword;
        // flag is written only when hasFlag is true and is otherwise left as it is on the reused
        // request; hasFlag cannot change after construction.
        if (hasFlag) {
            lastRequest.flag = 1;
        }
        if (isOverseas) {
            lastRequest.mapType = 2;
        } else {
            lastRequest.mapType = 0;
        }
        double latitude = CTLocationUtil.getCachedLatitude();
        double longitude = CTLocationUtil.getCachedLongitude();
        // -180.0 marks a missing cached location
        boolean isLocationValid = !(latitude == -180.0
                || longitude == -180.0);
        // With a valid fix, extension becomes "lat|lon" (e.g. 31.2 and 121.4 give "31.2|121.4")
        // and cityID comes from the location city model. Without a fix, both are reset so the
        // reused request keeps no values from an earlier build.
        if (isLocationValid) {
            lastRequest.extension = latitude + "|" + longitude;
            HotelCity locationCity = CtripCityModelUtil.getLocationCityModel("");
            lastRequest.cityID = locationCity.cityID;
        } else {
            lastRequest.extension = "";
            lastRequest.cityID = 0;
        }
        lastRequest.isHomestay = isHomestay;
        lastRequest.checkInDate = checkInDate;
        lastRequest.checkOutDate = checkOutDate;
        return lastRequest;
    }

    public CtripBusinessBean getLastRequest() {
        if (ASMUtils.getInterface("95dfc265a834f0fa33f3ba2774b18513", 4) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("95dfc265a834f0fa33f3ba2774b18513", 4).accessFunc(4, new Object[0], this);
        }
        return lastRequest;
    }

    public List<HotelModelForCityList> getDestinationList() {
        if (ASMUtils.getInterface("95dfc265a834f0fa33f3ba2774b18513", 5) != null) {
            return (List<HotelModelForCityList>) ASMUtils.getInterface("95dfc265a834f0fa33f3ba2774b18513", 5).accessFunc(5, new Object[0], this);
        }
        return destinationList;
    }

    public boolean isNeedHideType() {
        if (ASMUtils.getInterface("95dfc265a834f0fa33f3ba2774b18513", 6) != null) {
            return (boolean) ASMUtils.getInterface("95dfc265a834f0fa33f3ba2774b18513", 6).accessFunc(6, new Object[0], this);
        }
        return needHideType;
    }

    @Override
    public void handle(CtripBusinessBean response) {
        if (ASMUtils.getInterface("95dfc265a834f0fa33f3ba2774b18513", 7) != null) {
            ASMUtils.getInterface("95dfc265a834f0fa33f3ba2774b18513", 7).accessFunc(7, new Object[]{response}, this);
            return;
        }
        // A null response is ignored, leaving the previous list, needHideType and source
        // untouched.
        if (response == null) {
            return;
        }
        if (response instanceof DestinationListSearchResponse) {
            DestinationListSearchResponse desListResponse = (DestinationListSearchResponse) response;

            // Results are collected into a local list and swapped into destinationList only after
            // every entry has been converted.
            ArrayList<HotelModelForCityList> cityList = new ArrayList<>();
            if (desListResponse.keywordInfoList != null && desListResponse.keywordInfoList.size() > 0) {
                List<DestKeywordInfo> destList = desListResponse.keywordInfoList;
                for (DestKeywordInfo dest : destList) {
                    HotelModelForCityList modelForCityList = new HotelModelForCityList();
                    HotelCityModel cityModel = new HotelCityModel();
                    cityModel.hotelAdditionInfoModel = buildAdditionInfo(dest);
                    if (cityModel.hotelAdditionInfoModel.hasDistrictExpo) {
                        cityModel.hotelAdditionInfoModel.hotelCountText = "";
                    }
                    modelForCityList.cityModel = fillCityModel(dest, cityModel);
                    cityModel.hotelAdditionInfoModel.topSearchKeywords = dest.topSearchKeywords;
                    cityList.add(modelForCityList);
                    // Runs after fillCityModel, using the filled cityModel and the timeZone that
                    // buildAdditionInfo copied from the region info.
                    if (HotelCityUtil.INSTANCE.isOverseaDistrictPoint(cityModel) || HotelCityUtil.INSTANCE.isOverseaProvince(cityModel)) {
                        HotelTimeZoneManager.INSTANCE.setTimeZoneGap(cityModel, null, cityModel.hotelAdditionInfoModel.timeZone);
                    }
                }
            }
            // These fields are replaced even when keywordInfoList is null or empty, so an empty
            // result clears the shown list.
            needHideType = desListResponse.isNeedHideType;
            destinationList.clear();
            destinationList.addAll(cityList);
            source = desListResponse.source;
        }
    }

    private HotelAdditionInfoModel buildAdditionInfo(DestKeywordInfo dest) {
        if (ASMUtils.getInterface("95dfc265a834f0fa33f3ba2774b18513", 8) != null) {
            return (HotelAdditionInfoModel) ASMUtils.getInterface("95dfc265a834f0fa33f3ba2774b18513", 8).accessFunc(8, new Object[]{dest}, this);
        }
        // keywordRegionInfo and keywordAttribute are read without null checks, so each entry is
        // expected to carry both.
        HotelAdditionInfoModel info = new HotelAdditionInfoModel();
        DestRegionInfo regionInfo = dest.keywordRegionInfo;
        DestKeywordAtrributeInfo keywordAttribute = dest.keywordAttribute;
        info.timeZone = regionInfo.timeZone;
        info.hotelCountText = regionInfo.hotelCountText;
        info.displayName = regionInfo.displayText;
        info.displayNameEn = regionInfo.displayEText;
        info.overseaHotelDesp = regionInfo.overseaHotelDisplayText;
        info.keywordName = keywordAttribute.keyword;
        List<BasicCoordinate> coordinateList = keywordAttribute.coordinateItemList;
        // Only the first coordinate is used: [(31.2,121.4),(30.0,120.0)] gives "31.2|121.4". For
        // keyword types 2, 4 and 4096 the switch below overwrites this value.
        if (coordinateList != null) {
            for (BasicCoordinate item :
                    coordinateList) {
                info.keywordValue = item.latitude + "|" + item.longitude;
                break;
            }
        }
        info.keywordId = keywordAttribute.keywordID + "";
        info.keywordCategory = dest.categoryId;
        info.needHighlight = false;
        info.hasDistrictExpo = false;
        info.isSimpleStyle = dest.isSimpleStyle;
        // Bit 0 of controlBitMap decides the indent: 5 (binary 101) gives true, 4 (binary 100)
        // gives false.
        info.needExtraIndent = (dest.controlBitMap & 0x1) != 0;
        info.medalType = regionInfo.medalType;
        // split takes a regular expression, so the pipe is escaped; "a|b|c" gives three words. A
        // null or empty matchedWords leaves the field unset.
        if (!StringUtil.isEmpty(dest.matchedWords)) {
            info.matchedWords = dest.matchedWords.split("\\|");
        }

        // Maps the server keyword type to the client keywordType and display label. Several server
        // types share a client code: 1 and 512 both become 8. An unlisted type leaves keywordType,
        // hasKeywordInfo and keywordTypeForDisplay as the fresh model holds them.
        switch (dest.keywordType) {
            case 1:
                info.keywordType = 8; // 机场
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "机场";
                break;
            case 2:
                info.keywordType = 3; // 商业区
                info.keywordValue = info.keywordId;
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "商业区";
                break;
            case 4:
                info.keywordType = 4; // 行政区
                info.keywordValue = info.keywordId;
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "行政区";
                break;
            case 5000:
                info.keywordType = 5000; //地铁线
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "地铁线";
                break;
            case 5010:
                info.keywordType = 5010; // 床型
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "床型";
                break;
            case 5020:
                info.keywordType = 5020; // 设施服务
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "设施服务";
                break;
            case 5030:
                info.keywordType = 5030; // 支付方式
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "支付方式";
                break;
            case 5040:
                info.keywordType = 5040; // 早餐
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "早餐";
                break;
            case 5050:
                info.keywordType = 5050; // 特色
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "特色";
                break;
            case 5060:
                info.keywordType = 5060; // 点评印象
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "点评印象";
                break;
            case 5070:
                info.keywordType = 5070; // 集团
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "集团";
                break;
            // Types 8, 32 and 128 set hasKeywordInfo to false and get client codes 990, 991 and
            // 992. For type 8 the label depends on keywordCategory: 2 picks the first label, any
            // other value picks the second.
            case 8: // 景区/地区
                info.keywordType = 990;
                info.hasKeywordInfo = false;
                info.keywordTypeForDisplay = info.keywordCategory == 2 ? "地区" : "景区";
                break;
            case 16: // POI
                info.keywordType = 5; // 地标
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "地标";
                break;
            case 32: // 城市
                info.keywordType = 991;
                info.hasKeywordInfo = false;
                info.keywordTypeForDisplay = "城市";
                break;
            case 64:
                info.keywordType = 1;
                info.hasKeywordInfo = true;
                // Hotel entries also carry the server's hotelInfo model.
                info.hotelInfoModel = dest.hotelInfo;
                info.keywordTypeForDisplay = "酒店";
                break;
            case 65:
                // Type 65 keeps its own code and sets no display label.
                info.keywordType = 65;
                info.hasKeywordInfo = true;
                break;
            case 128: // 省/州
                info.keywordType = 992;
                info.hasKeywordInfo = false;
                info.keywordTypeForDisplay = "省";
                break;
            case 256:
                info.keywordType = 7; // 地铁
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "地铁站";
                break;
            case 512:
                info.keywordType = 8;
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "车站";
                break;
            case 1024:
                info.keywordType = 1024; // 星级
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "星级";
                break;
            case 2048:
                info.keywordType = 2048; // 品牌
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "品牌";
                break;
            case 4096:
                info.keywordType = 4096; // 目的地指南
                info.hasKeywordInfo = true;
                info.keywordTypeForDisplay = "目的地住宿指南";
                // The URL replaces the coordinate value set earlier.
                info.keywordValue = dest.url;
                break;
            case 5080:
                info.keywordType = 5080; // tag
                info.hasKeywordInfo = true;
                // The label comes from the server text rather than a fixed string.
                info.keywordTypeForDisplay = dest.keywordTypeText;
                break;
            default:
                break;
        }

        // item is copied for every keyword type, including unlisted ones.
        info.item = dest.item;
        return info;
    }

    /**
     * Writes into the given model and returns the same object; handle passes a HotelCityModel. A
     * categoryId other than 1 or 2 fills only cityID, countryName and countryID.
     */
    private HotelCity fillCityModel(DestKeywordInfo dest, HotelCity c) {
        if (ASMUtils.getInterface("95dfc265a834f0fa33f3ba2774b18513", 9) != null) {
            return (HotelCity) ASMUtils.getInterface("95dfc265a834f0fa33f3ba2774b18513", 9).accessFunc(9, new Object[]{dest, c}, this);
        }
        DestRegionInfo regionInfo = dest.keywordRegionInfo;
        c.cityID = regionInfo.cityID;
        c.countryName = regionInfo.countryName;
        c.countryID = regionInfo.countryID;

        if (dest.categoryId == 1) { // 国内酒店
            c.countryEnum = CityModel.CountryEnum.Domestic;
            c.cityNameEn = regionInfo.cityNameEn;
            c.districtID = regionInfo.districtID;
            c.provinceId = regionInfo.provinceID;
            if (regionInfo.provinceID > 0 && regionInfo.cityID < 1) { // 作为城市使用
                c.cityName = regionInfo.stateName;
            } else {
                // joinDistrictName gives "District(City)" when both names exist, otherwise
                // whichever one is present.
                c.cityName = joinDistrictName(regionInfo.cityName, regionInfo.districtName);
            }
            c.cityName_Combine = c.cityName;
            // Overwrites the English name copied above with the joined English city and district
            // names.
            c.cityNameEn = joinDistrictName(regionInfo.cityNameEn, regionInfo.districtNameEn);
        } else if (dest.categoryId == 2) { // 国外酒店
            c.countryEnum = CityModel.CountryEnum.Global;
            c.countryName = regionInfo.countryName;

            String chineseCity = regionInfo.cityName;
            // Uses the same province-as-city rule as the domestic branch: provinceID 5 with cityID
            // 0 takes stateName.
            if (regionInfo.provinceID > 0 && regionInfo.cityID < 1) {
                chineseCity = regionInfo.stateName;
            }
            String chineseState = regionInfo.stateName;
            String chineseCountry = regionInfo.countryName;
            c.provinceId = regionInfo.provinceID;
            c.cityName = chineseCity;
            // When both state and country are present, the combined name is "City,State(Country)",
            // or "City,State" when remark 160999 equals "1".
            if (!StringUtil.emptyOrNull(chineseState)
                    && !StringUtil.emptyOrNull(chineseCountry)) {
                if (HotelDBUtils.getRemarkSpecialOfferByID(160999).equals("1")) {
                    c.cityName_Combine = chineseCity + "," + chineseState;
                } else {
                    c.cityName_Combine = chineseCity + "," + chineseState + "(" + chineseCountry + ")";
                }
            } else {
                if (!StringUtil.emptyOrNull(chineseState)) { // 州/省
                    c.cityName_Combine = chineseCity;
                } else {
                    // When only a country is present, the result is "City(Country)". It is just
                    // the city when remark 160999 equals "1" or when the country matches the city
                    // ignoring case.
                    if (!StringUtil.emptyOrNull(chineseCountry)
                            && !chineseCity.equalsIgnoreCase(chineseCountry)) {
                        if (HotelDBUtils.getRemarkSpecialOfferByID(160999).equals("1")) {
                            //国外城市，改成只展示城市名
                            c.cityName_Combine = chineseCity;
                        } else {
                            c.cityName_Combine = chineseCity + "(" + chineseCountry + ")";
                        }
                    } else {
                        c.cityName_Combine = chineseCity;
                    }
                }
            }

            c.districtID = regionInfo.districtID;
            // Checked after districtID is set; for a district point the combined name also becomes
            // cityName.
            if (HotelCityUtil.INSTANCE.isOverseaDistrictPoint(c)) {
                c.cityName = c.cityName_Combine;
            }

            String state = regionInfo.stateEName;
            String country = regionInfo.countryEName;
            String city = regionInfo.cityNameEn;
            // English names: "Paris", "Ile-de-France", "France" give
            // "Paris,Ile-de-France(France)". A missing state gives "Paris(France)", and a missing
            // country gives "Paris".
            if (!StringUtil.emptyOrNull(state) && !StringUtil.emptyOrNull(country)) {
                c.cityNameEn = city + "," + state + "(" + country + ")";
            } else {
                if (StringUtil.emptyOrNull(state)) {
                    if (!StringUtil.emptyOrNull(country)) {
                        c.cityNameEn = city + "(" + country + ")";
                    } else {
                        c.cityNameEn = city;
                    }
                } else {
                    c.cityNameEn = city;
                }
            }
        }
        return c;
    }

    /**
     * District "B" with city "A" gives "B(A)". An empty district returns cityname unchanged, and
     * an empty cityname returns the district alone.
     */
    private String joinDistrictName(String cityname, String districtName) {
        if (ASMUtils.getInterface("95dfc265a834f0fa33f3ba2774b18513", 10) != null) {
            return (String) ASMUtils.getInterface("95dfc265a834f0fa33f3ba2774b18513", 10).accessFunc(10, new Object[]{cityname, districtName}, this);
        }
        if (!StringUtil.emptyOrNull(districtName)) {
            if (!StringUtil.emptyOrNull(cityname)) {
                return districtName + "(" + cityname + ")";
            } else {
                cityname = districtName;
            }
        }
        return cityname;
    }

    /**
     * Returns the source from the last handled DestinationListSearchResponse, or "" before any.
     */
    public String getSource() {
        if (ASMUtils.getInterface("95dfc265a834f0fa33f3ba2774b18513", 12) != null) {
            return (String) ASMUtils.getInterface("95dfc265a834f0fa33f3ba2774b18513", 12).accessFunc(12, new Object[0], this);
        }
        return source;
    }

    /**
     * Apart from the optional delegation, a failure changes nothing, so earlier results stay
     * available.
     */
    @Override
    public void handleFail(CtripBusinessBean response) {
        if (ASMUtils.getInterface("95dfc265a834f0fa33f3ba2774b18513", 11) != null) {
            ASMUtils.getInterface("95dfc265a834f0fa33f3ba2774b18513", 11).accessFunc(11, new Object[]{response}, this);
        }
    }
}
