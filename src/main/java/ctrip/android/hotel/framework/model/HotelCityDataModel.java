/*
 * Holds a city record from the incremental city data, with pinyin, hot-city and weighting fields
 * added to the inherited model. updateSelf then fills in derived state: it normalises the country,
 * builds the combined display names, and writes the time zone and highlight flag into the
 * inherited hotelAdditionInfoModel. resolveCountry has to run before buildCombinedName, because
 * the latter branches on countryEnum.
 */
package ctrip.android.hotel.framework.model;

import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.StringUtil;

/**
 * 增量更新接口中的城市对象
 */
public class HotelCityDataModel extends HotelCityModel {
    public String cityNamePY;
    public int timeZone;
    public String countryNameEN;
    public String jianPin;
    public String firstLetter;
    /**
     * 是否是热门城市
     */
    public boolean isHot;
    /**
     * 热门城市提示文字
     */
    public String hotCityRecommendTip;
    public String showName;
    public int parentID;
    public double hotFlag;
    public int weightFlag;
    public int discountWeightFlag;
    public int distExpoFlag;

    /**
     * Relies on hotelAdditionInfoModel being non-null, which HotelCityModel guarantees by
     * initialising it at construction.
     */
    public void updateSelf() {
        resolveCountry();
        buildCombinedName();
        applyTimeZone();
        applyHighlight();
    }

    /**
     * Any countryID of 1 or below, including 0 and negatives, becomes 1 with name "中国" and
     * Domestic; e.g. countryID 5 becomes Global and keeps its own name.
     */
    private void resolveCountry() {
        // Country Identification
        countryEnum = countryID > 1 ?
                CityModel.CountryEnum.Global : CityModel.CountryEnum.Domestic;
        if (countryID <= 1) {
            countryName = "中国";
            countryID = 1;
        }
    }

    /**
     * Copies the city's timeZone into the addition info, with -1 carried through as "none".
     */
    private void applyTimeZone() {
        // TimeZone
        if (timeZone != -1) {
            hotelAdditionInfoModel.timeZone = timeZone;
        } else {
            hotelAdditionInfoModel.timeZone = -1;
        }
    }

    /**
     * Hot cities are never flagged here, and an existing true flag is not cleared for any city.
     */
    private void applyHighlight() {
        // For Highlight Display Name
        if (!isHot) {
            if (discountWeightFlag == 1111) {
                hotelAdditionInfoModel.needHighlight = true;
            }
        }
    }

    /**
     * Domestic cities use the bare name, and only cityIDs 58, 59 and 617 also get an English
     * combined name; international cities get the country-qualified name plus the English one.
     */
    private void buildCombinedName() {
        // Domestic City
        if (countryEnum == CityModel.CountryEnum.Domestic) {
            cityName_Combine = cityName;
            // For English
            if (cityID == 58 || cityID == 59 || cityID == 617) {
                buildEnglishCombinedName();
            }
        }
        // International City
        else {
            buildCombinedNameWithCountry();
            buildEnglishCombinedName();
        }
    }

    /**
     * A hot international city shows the bare name; a non-hot one with cityName "X" and
     * countryName "Y" shows "X(Y)".
     */
    private void buildCombinedNameWithCountry() {
        cityName_Combine = String.format("%s", cityName);    // for hot city
        if (!isHot) {
            if (!StringUtil.emptyOrNull(countryName)) {
                cityName_Combine = String.format("%s(%s)", cityName, countryName);
            }
        }
    }

    /**
     * Set only when both English names are present; otherwise cityName_EnCombine keeps its
     * previous value.
     */
    private void buildEnglishCombinedName() {

        if (!StringUtil.emptyOrNull(cityNameEn) && !StringUtil.emptyOrNull(countryNameEN)) {
            cityName_EnCombine = String.format("%s(%s)", cityNameEn, countryNameEN);
        }

    }
}
