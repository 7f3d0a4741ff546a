/*
 * Turns database row maps keyed by column name into city models for inland, overseas and group-buy
 * lists. The inland and overseas builders set highlighting only when the row's discountWeightFlag
 * parses to 1111 and the caller's flag is true.
 */
package ctrip.android.hotel.sender.database;

import ctrip.android.hotel.viewmodel.HotelCityModel;
import ctrip.android.hotel.viewmodel.citylist.DBToolsUtil;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

public class HotelCityModelUtils {

	public static HotelCity generateCityModel(boolean isInland, HashMap cityInfo,boolean showHightlight) {

		HotelCityModel cityModel = new HotelCityModel();
		String cityName = DBToolsUtil.objectToString(cityInfo.get("cityName"));
		cityModel.cityName = cityName;
		cityModel.cityNameEn = DBToolsUtil.objectToString(cityInfo.get("cityEName"));
		cityModel.cityID = DBToolsUtil.objectToInt(cityInfo.get("cityId"));
		cityModel.cityCode = "";
		cityModel.cityName_Combine = cityName;
		cityModel.districtID = DBToolsUtil.objectToInt(cityInfo.get("districtId"));
		if (isInland) {
			// The country is only resolved from countryID for inland rows; otherwise countryEnum
			// stays at the model's default.
			cityModel = HotelDBUtils.setCountry(DBToolsUtil.objectToInt(cityInfo.get("countryID")), cityModel);
		}
		// Example: a flag of 1111 with showHightlight true gives true; any other flag value gives
		// false whatever the caller passes.
		boolean needHighlight = StringUtil
				.toDouble(String.valueOf(cityInfo.get("discountWeightFlag"))) == 1111 ? showHightlight : false;
		cityModel.hotelAdditionInfoModel.needHighlight = needHighlight;
		return cityModel;
	}

	public static HotelCity generateOvereasCityModel(HashMap cityInfo, boolean needHighlight) {
		return generateOvereasCityModel(cityInfo, needHighlight, false);
	}

	/**
	 * Builds display names as "city,state(country)". For example, city X, state Y and country Z
	 * give "X,Y(Z)", or "X,Y" when hideCountry is true; the English name follows the same rule.
	 * The two-argument overload always keeps the country.
	 */
	public static HotelCity generateOvereasCityModel(HashMap cityInfo, boolean needHighlight, boolean hideCountry) {
		HotelCityModel cityModel = new HotelCityModel();
		cityModel.cityID = DBToolsUtil.objectToInt(cityInfo.get("cityId"));
		cityModel.cityCode = "";
		cityModel.districtID = DBToolsUtil.objectToInt(cityInfo.get("districtId"));
		String cityName = DBToolsUtil.objectToString(cityInfo.get("cityName"));
		String cityEName = DBToolsUtil.objectToString(cityInfo.get("cityEName"));
		if (StringUtil.emptyOrNull(cityName)) {
			cityName = "";
		}
		if (StringUtil.emptyOrNull(cityEName)) {
			cityEName = "";
		}
		String countryName = DBToolsUtil.objectToString(cityInfo.get("countryName"));
		String countryNameEn = DBToolsUtil.objectToString(cityInfo.get("countryNameEN"));

		String stateName = DBToolsUtil.objectToString(cityInfo.get("stateName"));
		String stateNameEn = DBToolsUtil.objectToString(cityInfo.get("stateNameEN"));
		String cityNameCombine = cityName;
		if (!StringUtil.emptyOrNull(stateName)) {
			cityNameCombine += "," + stateName;
		}

		if (!hideCountry && !StringUtil.emptyOrNull(countryName)) {
			cityNameCombine += "(" + countryName + ")";
		}
		cityModel.cityName = cityName;
		cityModel.cityName_Combine = cityNameCombine;

		if (!StringUtil.emptyOrNull(stateNameEn)) {
			cityEName += "," + stateNameEn;
		}

		if (!hideCountry && !StringUtil.emptyOrNull(countryNameEn)) {
			cityEName += "(" + countryNameEn + ")";
		}
		cityModel.cityNameEn = cityEName;
		cityModel = HotelDBUtils.setCountry(DBToolsUtil.objectToInt(cityInfo.get("countryID")), cityModel);
		boolean showHightlight = StringUtil
				.toDouble(String.valueOf(cityInfo.get("discountWeightFlag"))) == 1111 ? needHighlight : false;
		cityModel.hotelAdditionInfoModel.needHighlight = showHightlight;
		int timeZone = DBToolsUtil.objectToInt(cityInfo.get("timeZone"));
		// A timeZone of 0 is stored as -1.
		cityModel.hotelAdditionInfoModel.timeZone = timeZone == 0 ? -1 : timeZone;
		return cityModel;
	}

	/**
	 * isInland is not read; every group-buy city is marked Domestic, and no district id is set.
	 */
	public static HotelCity generateGrouponCityModel(boolean isInland, HashMap cityInfo) {

		HotelCity cityModel = new HotelCity();
		cityModel.cityName = DBToolsUtil.objectToString(cityInfo.get("cityName"));
		cityModel.cityNameEn = DBToolsUtil.objectToString(cityInfo.get("cityEName"));
		cityModel.cityID = DBToolsUtil.objectToInt(cityInfo.get("cityId"));
		cityModel.cityCode = "";
		cityModel.cityName_Combine = DBToolsUtil.objectToString(cityInfo.get("cityName"));
		cityModel.countryEnum = CityModel.CountryEnum.Domestic;
		return cityModel;
	}

}
