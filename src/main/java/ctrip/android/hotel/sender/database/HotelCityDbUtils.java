/*
 * Provides hotel city lists and the city search history. It passes the inland, global and search
 * city lists through to HotelIncrementCityDataManager, builds a letter-indexed group-buy city map
 * from the hotel business database, and reads and writes city history rows in the hotel database.
 * History rows store numbers and enums as strings, so the readers convert them back with
 * StringUtil.toInt and parseCountryEnum. For business types 4128 and 4151, each history read first
 * deletes rows older than seven days that carry an airport code, then selects rows, then runs the
 * count-limit delete. Airport filter items that insertHistoryOfHotelCity packs as
 * id#title#type#value are unpacked again by geHistoryOfHotelCity.
 */
package ctrip.android.hotel.sender.database;

import ctrip.android.hotel.framework.utils.HotelCityUtil;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.framework.utils.CommonUtils;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.storage.increment.HotelIncrementCityDataManager;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.viewmodel.HotelCityModel;
import ctrip.android.hotel.viewmodel.citylist.DBToolsUtil;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.business.citylist.CityModel;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HotelCityDbUtils {

	public static HashMap<String, ArrayList<HotelModelForCityList>> getAllHotelCityV2() {
		return HotelIncrementCityDataManager.getInstance().getInlandHotelCities();
	}

	public static HashMap<String, ArrayList<HotelModelForCityList>> getOverseasHotelCitysV2() {
		return HotelIncrementCityDataManager.getInstance().getGlobalHotelCities();
	}
	
	public static ArrayList<HotelModelForCityList> getResultCitiesV2(String searchString,int businessType){
		return HotelIncrementCityDataManager.getInstance().getResultCities(searchString,businessType);
	}

	/**
	 * Groups group-buy city rows into lists keyed by an upper-cased tag. Rows whose cityTag is
	 * "-1" always go into the "-1" list. Any other row whose cityTag differs from currentKey is
	 * keyed by its cityTag; a row whose cityTag matches currentKey is keyed by its firstLetter
	 * instead. Example: tags "B","B" with firstLetter "B" give currentKey "B" after the first row,
	 * so the second row takes the firstLetter branch and also lands in "B". A null database gives
	 * an empty map, with no "-1" key. An exception stops the loop and returns the rows grouped so
	 * far.
	 */
	public static HashMap<String, ArrayList<HotelModelForCityList>> getGroupHotelCityList() {
		HashMap<String, ArrayList<HotelModelForCityList>> showList = new HashMap<String, ArrayList<HotelModelForCityList>>();
		DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
		if (db != null) {
			try {
				
				ArrayList<HashMap> results = new ArrayList<HashMap>();
				// The query has no bind parameters, and each row comes back as a column-name map.
				results = (ArrayList<HashMap>) db.selectListByBindsParams("selectGroupHotelCity", HashMap.class, null);
				
				ArrayList<HotelModelForCityList> cityList = new ArrayList<HotelModelForCityList>();
				// The "-1" list is registered before the loop so that rows tagged "-1" can append
				// to it by reference.
				showList.put("-1", cityList);
				// Because the starting key is "A", a first row tagged "A" is keyed by its
				// firstLetter rather than by its cityTag.
				String currentKey = "A";
				for (HashMap cityInfo : results) {
					if ("-1".equalsIgnoreCase(DBToolsUtil.objectToString(cityInfo.get("cityTag")))) {

						currentKey = DBToolsUtil.objectToString(cityInfo.get("cityTag")).toUpperCase(Locale.getDefault());
						cityList.add(DBToolsUtil.changeCityModelToModelForList(HotelCityModelUtils
								.generateGrouponCityModel(true, cityInfo)));

					} else {
						if (!currentKey.equalsIgnoreCase(DBToolsUtil.objectToString(cityInfo.get("cityTag"))
								.toUpperCase())) {
							currentKey = DBToolsUtil.objectToString(cityInfo.get("cityTag")).toUpperCase(Locale.getDefault());
							if (currentKey != null && !currentKey.trim().equalsIgnoreCase("")
									&& showList.keySet().contains(currentKey)) {
								showList.get(currentKey)
										.add(DBToolsUtil.changeCityModelToModelForList(HotelCityModelUtils
												.generateGrouponCityModel(true, cityInfo)));

							} else {
								ArrayList<HotelModelForCityList> newList = new ArrayList<HotelModelForCityList>();
								newList.add(DBToolsUtil.changeCityModelToModelForList(HotelCityModelUtils
										.generateGrouponCityModel(true, cityInfo)));
								showList.put(currentKey, newList);
							}
						} else {
							currentKey = DBToolsUtil.objectToString(cityInfo.get("firstLetter")).toUpperCase(Locale.getDefault());
							if (currentKey != null && !currentKey.trim().equalsIgnoreCase("")
									&& showList.keySet().contains(currentKey)) {
								showList.get(currentKey)
										.add(DBToolsUtil.changeCityModelToModelForList(HotelCityModelUtils
												.generateGrouponCityModel(true, cityInfo)));

							} else {
								ArrayList<HotelModelForCityList> newList = new ArrayList<HotelModelForCityList>();
								newList.add(DBToolsUtil.changeCityModelToModelForList(HotelCityModelUtils
										.generateGrouponCityModel(true, cityInfo)));
								showList.put(currentKey, newList);
							}
						}

					}
				}
			} catch (Exception e) {
				e.printStackTrace();

			}
		}
		return showList;
	}
	
	/**
	 * 获取城市搜索历史
	 * 
	 */
	private static ArrayList<HotelModelForCityList> loadCityHistory(int businessType) {
		// Reads at most 3 history rows, as set by "num", into HotelCity models. The direct read
		// path in getHotelHistoryCityList uses it only for type 4129. Any failure is logged, and
		// whatever was collected before it is returned.
		ArrayList<HotelModelForCityList> historyList = new ArrayList<HotelModelForCityList>();
		DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel);
		if (db != null) {
			try {
				Map<String, Object> map = new HashMap<String, Object>();
				// business_type is bound as a string, while insertHistoryOfHotelCity binds it as
				// an int.
				map.put("business_type", "" + businessType);
				map.put("num", 3);
				
				// For 4128 and 4151, rows older than seven days with a non-empty airportCode are
				// deleted before the read. The date is the current date stepped back 7 days and
				// formatted with format style 1, matching the string stored in the "date" column.
				if(businessType == 4128||businessType == 4151) {
					//注意传入string类型
					String matchDateString = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(DateUtil.getDateByStep(DateUtil.getCurrentDate(), -7)), 1);

					//删除7天前带机场信息的记录
					Map<String, Object> mapVP = new HashMap<String, Object>();
					mapVP.put("whereQuery","business_type = '"+ businessType +"'" + " and date < " + "'" + matchDateString + "'" + " and airportCode <> ''");
					db.excuteBySqlAndMapInTx("deleteHotelCityByNear", mapVP);
				}
				
				
				
				ArrayList<HashMap> results = new ArrayList<HashMap>();
				results = (ArrayList<HashMap>) db.selectListByBindsParams("getCityQueryHistoryData", HashMap.class, map);
				// The delete runs after the select with the same business_type and num. The
				// returned list therefore reflects the rows as they were before this delete.
				db.excuteBySqlAndMapInTx("deleteNumLimitCityQueryHistory", map);
				if (results != null && results.size() > 0) {
					for (HashMap queryCity : results) {
						HotelModelForCityList model = new HotelModelForCityList();
						// Fields are written into the cityModel that the new list item already
						// holds, cast to HotelCity.
						HotelCity cityModel = (HotelCity)model.cityModel;
						
						cityModel.airportCode = (String) queryCity.get("airportCode");
						cityModel.airportName = (String) queryCity.get("airportName");
						cityModel.cityCode = (String) queryCity.get("cityCode");
						cityModel.cityDataID = StringUtil.toInt((String) queryCity.get("cityDataID"));
						cityModel.cityID = StringUtil.toInt((String) queryCity.get("cityID"));
						cityModel.cityName = (String) queryCity.get("cityName");
						cityModel.cityName_Combine = (String) queryCity.get("cityName_Combine");
						cityModel.cityNameEn = (String) queryCity.get("cityNameEn");
						cityModel.districtID = StringUtil.toInt((String) queryCity.get("districtID"));
						String countryStr = (String) queryCity.get("countryEnum");
						cityModel.countryEnum = parseCountryEnum(countryStr);
						
						cityModel.priceRange = (String) queryCity.get("priceRange");
						cityModel.priceSlider = (String) queryCity.get("priceSlider");
						
						// For an overseas province the cityCode column holds the province id, as
						// written by insertHistoryOfHotelCity, so the id is parsed back from it.
						if (HotelCityUtil.INSTANCE.isOverseaProvince(cityModel) && !((String) queryCity.get("cityCode")).isEmpty()) {
							model.cityModel.provinceId = StringUtil.toInt((String) queryCity.get("cityCode"));
						}
						historyList.add(model);
					}
				}
			} catch (Exception e) {
				LogUtil.d("Exception", e);
			}
		}
		return historyList;
	}
	
	/**
	 * Returns the history list for a business type, headed by a "历史选择" item with cityID -1
	 * whenever at least one entry was found. Example: two history entries give three items, with
	 * the header at index 0. Types 4128, 4145 and 4151 fetch through the bus route
	 * "hotel/db/get_history_of_city", 4129 reads the database directly, and any other type gets an
	 * empty list.
	 */
	public static ArrayList<HotelModelForCityList> getHotelHistoryCityList(int businessType){
		
		ArrayList<HotelModelForCityList> cityList = new ArrayList<HotelModelForCityList>();
		ArrayList<HotelModelForCityList> historyList;
		switch (businessType) {
		case 4128:
		{
			
			cityList.clear();
			JSONObject param = new JSONObject();
			try {
				param.put("business_type", 4128);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			historyList = (ArrayList<HotelModelForCityList>) Bus.callData(null, "hotel/db/get_history_of_city",
					new Object[] { param });
			if (historyList != null && historyList.size() > 0) {
				cityList.addAll(historyList);
			}
			break;
		}
		case 4129:
		{
			
			historyList = loadCityHistory(4129);
			cityList.clear();
			if (historyList != null && historyList.size() > 0) {
				cityList.addAll(historyList);
			}
			break;
		}
		case 4145:
		{
			cityList.clear();
			JSONObject param0 = new JSONObject();
			try {
				// Type 4145 queries with business_type 4128, so it returns the same history as
				// 4128.
				param0.put("business_type", 4128);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			ArrayList<HotelModelForCityList> historyList1 = (ArrayList<HotelModelForCityList>) Bus.callData(null, "hotel/db/get_history_of_city",
					new Object[] { param0 });
			if (historyList1 != null && historyList1.size() > 0) {
				cityList.addAll(historyList1);
			}
			break;
		}
		case 4151:
		{
			
			JSONObject param = new JSONObject();
			try {
				param.put("business_type", 4151);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			historyList = (ArrayList<HotelModelForCityList>) Bus.callData(null, "hotel/db/get_history_of_city",
					new Object[] { param });
			cityList.clear();
			if (historyList != null && historyList.size() > 0) {
				cityList.addAll(historyList);
			}
			break;
		}

		default:
			break;
		}
		
		// The header is only added when there is history, so an empty result stays empty.
		if (cityList.size() > 0) {
			HotelModelForCityList cityModel = new HotelModelForCityList();
			HotelCity city = new HotelCity();
			city.cityName = "历史选择";
			city.cityID = -1;//历史选择的城市code为-1
			cityModel.cityModel = city;
			cityList.add(0, cityModel);
		}
		return cityList;
	}

	/**
	 * 获取城市搜索历史,最多4个item
	 *
	 */
	public static ArrayList<HotelModelForCityList> geHistoryOfHotelCity(int businessType) {
		// Reads at most 4 history rows, as set by "num", into HotelCityModel items. It uses the
		// same seven-day airport purge and count-limit delete as loadCityHistory. For 4128 and
		// 4151, a row that has an airport name is turned into a nearby-keyword search entry.
		ArrayList<HotelModelForCityList> historyList = new ArrayList<HotelModelForCityList>();
		DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel);
		if (db != null) {
			try {

				Map<String, Object> map = new HashMap<String, Object>();
				map.put("business_type", "" + businessType);
				map.put("num", 4);
				
				if(businessType == 4128||businessType == 4151) {
					//注意传入string类型
					String matchDateString = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(DateUtil.getDateByStep(DateUtil.getCurrentDate(), -7)), 1);

					//删除7天前带机场信息的记录
					Map<String, Object> mapVP = new HashMap<String, Object>();
					mapVP.put("whereQuery","business_type = '"+ businessType +"'" + " and date < " + "'" + matchDateString + "'" + " and airportCode <> ''");
					db.excuteBySqlAndMapInTx("deleteHotelCityByNear", mapVP);
				}
				
				ArrayList<HashMap> results = new ArrayList<HashMap>();
				results = (ArrayList<HashMap>) db.selectListByBindsParams("getCityQueryHistoryData", HashMap.class, map);
				db.excuteBySqlAndMapInTx("deleteNumLimitCityQueryHistory", map);
				if (results != null && results.size() > 0) {
					for (HashMap queryCity : results) {
						HotelCityModel hcity =  new HotelCityModel();
						HotelModelForCityList model = new HotelModelForCityList();
						model.cityModel = hcity;
						
						hcity.airportCode = (String) queryCity.get("airportCode");
						hcity.airportName = (String) queryCity.get("airportName");
						hcity.cityCode = (String) queryCity.get("cityCode");
						hcity.cityDataID = StringUtil.toInt((String) queryCity.get("cityDataID"));
						hcity.cityID = StringUtil.toInt((String) queryCity.get("cityID"));
						hcity.cityName = (String) queryCity.get("cityName");
						hcity.cityName_Combine = (String) queryCity.get("cityName_Combine");
						hcity.cityNameEn = (String) queryCity.get("cityNameEn");
						hcity.districtID = StringUtil.toInt((String) queryCity.get("districtID"));
						String countryStr = (String) queryCity.get("countryEnum");
						hcity.countryEnum = parseCountryEnum(countryStr);
						hcity.priceRange = (String) queryCity.get("priceRange");
						hcity.priceSlider = (String) queryCity.get("priceSlider");
						// The province id is restored from cityCode only when both the city id and
						// the district id are 0 or below, which is the shape of an overseas
						// province row.
						if (hcity.cityID <= 0 && hcity.districtID <= 0 && !((String) queryCity.get("cityCode")).isEmpty()) {
							hcity.provinceId = StringUtil.toInt((String) queryCity.get("cityCode"));
						}
						if(businessType == 4128||businessType == 4151)
						{
							
							// The stored airport name becomes the display name and the keyword
							// name. The airport code becomes the keyword value, with keywordType 5
							// and searchByNear set.
							if(!StringUtil.emptyOrNull(hcity.airportName))
							{
								String airportName = hcity.airportName;
								hcity.cityName = hcity.cityName;
								if(!StringUtil.emptyOrNull(airportName))
								{
									hcity.cityName_Combine = airportName;
									hcity.hotelAdditionInfoModel.keywordName = airportName;
									hcity.hotelAdditionInfoModel.keywordValue = hcity.airportCode;
									hcity.hotelAdditionInfoModel.keywordType = 5;
									hcity.hotelAdditionInfoModel.hasKeywordInfo = true;
									hcity.hotelAdditionInfoModel.searchByNear = true;
									hcity.hotelAdditionInfoModel.neverChoosed = true;
																
									//机场数据格式为 id#title#type#value
									String[] airportAttributes = airportName.split("#");
									String filterID = "";
									String title = "";
									String type = "";
									String value = "";
									if(airportAttributes.length >=4)
									{
										filterID = airportAttributes[0];
										title = airportAttributes[1];
										type = airportAttributes[2];
										value = airportAttributes[3];

										HotelCommonFilterItem item = new HotelCommonFilterItem();
										if(airportName.contains("#"))
										{
											//判空
											if(!StringUtil.emptyOrNull(filterID)&&!StringUtil.emptyOrNull(title)
													&&!StringUtil.emptyOrNull(type)&&!StringUtil.emptyOrNull(value))
											{
												item = CommonUtils.createHotelCommonFilterItem(filterID, type, title, value, 1, 0);

												//机场名字置空
												hcity.airportName = "";
											}	

										}
										item.data.sceneBitMap = 1L;
										hcity.hotelAdditionInfoModel.item = item;
									}
									
								}
								else
								{
									hcity.cityName_Combine = hcity.cityName;
								}
								// The airport code has already been copied into keywordValue, so
								// it is cleared from the city fields.
								hcity.airportCode = "";
							}
						}
						historyList.add(model);
					}
				}
			} catch (Exception e) {
				LogUtil.d("Exception", e);
			}
		}
		return historyList;
	}
	
	/**
	 * 保存城市搜索历史
	 */
	public static void insertHistoryOfHotelCity(int businessType, HotelModelForCityList model) {
		// Saves one city into history. If a matching row exists, its time is updated; otherwise a
		// new row is inserted, so repeated picks refresh a row instead of duplicating it. Numeric
		// ids are stored as strings, which the readers parse back. Any exception, for example a
		// null countryEnum at toString, is logged and nothing is written.
		DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel);
		if (db != null) {
			Map<String, Object> map = new HashMap<String, Object>();
			try {
				HotelCityModel city = HotelCityModel.cityModelToHotelCityModel((HotelCity)model.cityModel);
				
				map.put("business_type", businessType);
				map.put("cityDataID", "" + city.cityDataID);
				map.put("cityID", "" + city.cityID);
				map.put("cityName", city.cityName);
				map.put("cityName_Combine", city.cityName_Combine);
				map.put("cityNameEn", HotelDBUtils.getInsertString(city.cityNameEn));
				map.put("countryEnum", city.countryEnum.toString());
				if (HotelCityUtil.INSTANCE.isOverseaProvince(city)) {
					// For an overseas province the province id is stored in cityCode, which is
					// where both history readers look for it.
					map.put("cityCode", String.valueOf(city.provinceId));
				} else {
					map.put("cityCode", city.cityCode);
				}
				map.put("districtID", "" + city.districtID);
				map.put("airportCode", city.airportCode);
				map.put("airportName", city.airportName);
				map.put("provinceId", city.provinceId);

				map.put("priceRange", city.priceRange);
				map.put("priceSlider", city.priceSlider);
				// The "date" value is what the seven-day airport purge in the readers compares
				// against.
				map.put("date", DateUtil.getCurrentTime());
				
				// This is the existence check used by default. Near-search entries switch to a
				// different check below.
				String nearHotelSql = "ifCityQueryHistoryAlreadyExist";
				if (businessType == 4128||businessType == 4151) {
					map.put("stationProperty", "" + city.hotelAdditionInfoModel.timeZone);
					
											
					// A locally sourced filter item with a title is packed as
					// filterID#title#type#value into airportName, which geHistoryOfHotelCity later
					// splits on "#".
					if(city.hotelAdditionInfoModel.item!=null&&!StringUtil.emptyOrNull(city.hotelAdditionInfoModel.item.data.title)&&city.hotelAdditionInfoModel.isLocalHotData)
					{
						//机场的history格式是 id#title#type#value
						StringBuilder sbAirport = new StringBuilder();
						sbAirport.append(city.hotelAdditionInfoModel.item.data.filterID).append("#");
						sbAirport.append(city.hotelAdditionInfoModel.item.data.title).append("#");
						sbAirport.append(city.hotelAdditionInfoModel.item.data.type).append("#");
						sbAirport.append(city.hotelAdditionInfoModel.item.data.value);
						
						//是机场数据
						map.put("airportName", sbAirport.toString());
					}
					else
					{
						// For a near search, the keyword value and keyword name take the place of
						// the airport code and name, and the hotel-specific existence check is
						// used.
						if(city.hotelAdditionInfoModel != null && city.hotelAdditionInfoModel.searchByNear)
						{
							nearHotelSql = "ifCityHotelHistoryAlreadyExist";
							map.put("airportCode", city.hotelAdditionInfoModel.keywordValue);
							map.put("airportName", city.hotelAdditionInfoModel.keywordName);
						}
					}
				}
				if (db.countByBindsParams(nearHotelSql, map) > 0) {
					db.excuteBySqlAndMapInTx("updateCityQueryHistoryTime", map);
				} else {
					db.excuteBySqlAndMapInTx("insertCityQueryHistoryData", map);
				}

			} catch (Exception e) {
				LogUtil.d("Exception", e);
			}
		}
	}

	/**
	 * 字符串转为countryEnum对象
	 *
	 * @param countryStr
	 * @return
	 */
	private static CityModel.CountryEnum parseCountryEnum(String countryStr) {
		// Matches enum names without regard to case, so "global" gives Global. Null or
		// unrecognised text gives null.
		CityModel.CountryEnum countryEnum = null;
		if (CityModel.CountryEnum.Domestic.name().equalsIgnoreCase(countryStr)) {
			countryEnum = CityModel.CountryEnum.Domestic;
		} else if (CityModel.CountryEnum.Global.name().equalsIgnoreCase(countryStr)) {
			countryEnum = CityModel.CountryEnum.Global;
		} else if (CityModel.CountryEnum.SpecialRegion.name().equalsIgnoreCase(countryStr)) {
			countryEnum = CityModel.CountryEnum.SpecialRegion;
		}

		return countryEnum;
	}
}
