/*
 * Static facade over the hotel module's local database storage, with no fields or state of its
 * own. Nearly every method forwards its arguments unchanged to one helper class and returns
 * whatever that helper returns. Lookups of cities, filters, special offers, tags and history
 * mostly go to HotelDBQueryUtils. Inserts, updates, deletes and clears mostly go to
 * HotelDBExcuteUtils, and the room literal update and the bulk user-info save go to
 * HotelDBIDoInTxUtils. History features come in sets: a default method fixed to DBType.DB_Hotel, a
 * ByDbType variant that takes the database type, and a FromOldDb variant with its own helper; only
 * a few methods add a guard or a lock of their own.
 */
package ctrip.android.hotel.sender.database;

import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import ctrip.android.hotel.contract.model.HotelBusinessDataSync;
import ctrip.android.hotel.model.model.HotelCityDataSynchronize;
import ctrip.android.hotel.model.model.HotelCommentKeywordInformationModel;
import ctrip.android.hotel.model.model.HotelHotDataSynchronizeModel;
import ctrip.android.hotel.model.model.HotelHotMetroDataSynchronizeModel;
import ctrip.android.hotel.model.model.MatchCityInformationModel;
import ctrip.android.hotel.model.model.RoomLiteralInfoModel;
import ctrip.android.hotel.model.model.UserEncourageModel;
import ctrip.android.hotel.database.HotelDBUtils.KeywordSearchEnum;
import ctrip.android.hotel.sender.database.dbserial.OperationListener;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.viewmodel.HotelCityModel;
import ctrip.android.hotel.viewmodel.HotelRecordViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine.HotelCategoryType;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbManage.DBType;
import ctrip.business.citylist.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.business.viewmodel.UserSelectRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class performs data storage/query operations on the hotel business.
 */
public class HotelDBUtilsV2 {
  /**
   * This is the read side of the room literal data, using HotelDBQueryUtils; the write side,
   * updateTableRoomLiteral near the end of the class, goes through HotelDBIDoInTxUtils instead.
   */
  public static int getRoomLiteralMaxVersion() {
    return HotelDBQueryUtils.getRoomLiteralMaxVersion();
  }

  /**
   * local storage
   * @param hotelCityDataSynchronizeModels
   */
  public static String updateHotelCity(final ArrayList<HotelCityDataSynchronize> hotelCityDataSynchronizeModels) {
    // The list is passed by reference and is neither copied nor checked here, so a null or empty
    // list reaches the helper as is, and the helper's String is returned untouched.
    return HotelDBExcuteUtils.updateHotelCity(hotelCityDataSynchronizeModels);
  }

  /**
   * The order is save district, save commercial, save metro area, delete metro area, delete
   * district, delete commercial, then the product id. The forwarded call keeps exactly this order,
   * and all six lists share one type, so the compiler cannot catch a swapped argument if the
   * signature is edited.
   */
  public static String updateHotelBasicInfo(ArrayList<HotelHotDataSynchronizeModel> toSaveDistrictIdModelList, ArrayList<HotelHotDataSynchronizeModel> toSaveCommercialIdModelList,
                                            ArrayList<HotelHotDataSynchronizeModel> toSaveMetroAreaModelList, ArrayList<HotelHotDataSynchronizeModel> toDeleteMetroAreaList,
                                            ArrayList<HotelHotDataSynchronizeModel> toDeleteDistrictIdModelList, ArrayList<HotelHotDataSynchronizeModel> toDeleteCommercialIdModelList, int hotelProductID) {
    return HotelDBExcuteUtils.updateHotelBasicInfo(toSaveDistrictIdModelList, toSaveCommercialIdModelList, toSaveMetroAreaModelList, toDeleteMetroAreaList, toDeleteDistrictIdModelList,
        toDeleteCommercialIdModelList, hotelProductID);
  }

  /**
   * The metro station models go straight to HotelDBExcuteUtils, which supplies the returned
   * String.
   */
  public static String updateTableMetroStation(final ArrayList<HotelHotMetroDataSynchronizeModel> hotelHotMetroDataSynchronizeModels) {
    return HotelDBExcuteUtils.updateTableMetroStation(hotelHotMetroDataSynchronizeModels);
  }

  /**
   * update special offer
   * @param hotelBusinessDataSyncModels
   * @return
   */
  public static String updateSpecialOffer(final ArrayList<HotelBusinessDataSync> hotelBusinessDataSyncModels) {
    // No filtering or batching happens here; the whole list is handed to the helper in one call.
    return HotelDBExcuteUtils.updateSpecialOffer(hotelBusinessDataSyncModels);
  }

  public static CityModel getCityModelByCityId(int cityId) {
    // This lookup, like the two below it, adds no fallback, so callers get whatever the helper
    // returns for an unknown id.
    return HotelDBQueryUtils.getCityModelByCityId(cityId);
  }

  public static CityModel getCityByCityIDAndDistrictID(int cityID, int districtID) {
    // Both ids are forwarded as a pair; the district id does not replace the city id.
    return HotelDBQueryUtils.getCityByCityIDAndDistrictID(cityID, districtID);
  }

  public static CityModel getCityModelByCityName(String cityName) {
    // The name is passed through without trimming or case changes, so any normalization is left to
    // the helper.
    return HotelDBQueryUtils.getCityModelByCityName(cityName);
  }

  public static CityModel getCityModelByCtripCity(final CTCtripCity ctCtripCity, double longitude, double latitude) {
    // The coordinates go to the helper along with the city, with no range check on longitude or
    // latitude here.
    CityModel cityModel = HotelDBQueryUtils.getCityModelByCtripCity(ctCtripCity, longitude, latitude);
    // When the helper finds no match, a freshly constructed CityModel is returned instead, so this
    // method never returns null. A caller can only tell a failed lookup from a real city by
    // checking the empty model's fields.
    if (cityModel == null) {
      cityModel = new CityModel();
      return cityModel;
    }
    return cityModel;
  }

  public static CityModel getCityModelByGeoAddress(CTGeoAddress ctGeoAddress, double longitude, double latitude){
    // This has the same shape as getCityModelByCtripCity but is keyed by a geocoded address, and
    // it has no empty-model fallback.
    return HotelDBQueryUtils.getCityModelByGeoAddress(ctGeoAddress, longitude, latitude);
  }

  private static CityModel getCityModelByCityIdsLocation(ArrayList<CTCtripCity.CityEntity> cityIds, double longitude, double latitude){
    // This private forwarder resolves a city from a list of CTCtripCity.CityEntity values plus a
    // coordinate pair via HotelDBQueryUtils.
    return HotelDBQueryUtils.getCityModelByCityIdsLocation(cityIds, longitude, latitude);
  }

  /**
   * Get the city model by the city name, comparing the distance to the given location.
   * @param cityName
   * @param longitude
   * @param latitude
   * @return
   */
  public static CityModel getCityModelAndCompareDistance(String cityName, double longitude, double latitude) {
    // Unlike getCityModelByCityName, the coordinates are forwarded too, so the helper can pick
    // among candidates by distance.
    return HotelDBQueryUtils.getCityModelAndCompareDistance(cityName, longitude, latitude);
  }

  /**
   * Query the cities whose name is like the given city name
   * @param cityName cityName
   * @return list of CityModel
   */
  public static ArrayList<CityModel> getHotelCityListLikeName(String cityName) {
    // This domestic fuzzy search has a separate overseas counterpart below; the two do not share
    // one call with a flag.
    return HotelDBQueryUtils.getHotelCityListLikeName(cityName);
  }

  /**
   * 海外的模糊检索
   * @param cityName
   * @return
   */
  public static ArrayList<CityModel> getOverseasHotelCityListLikeName(String cityName) {
    // The same name string is accepted here, but a different helper method is called, so the two
    // searches can be changed independently.
    return HotelDBQueryUtils.getOverseasHotelCityListLikeName(cityName);
  }

  /**
   * Query groupbuy cities with cityID
   * @param cityID
   * @return
   */
  public static CityModel getGroupCityByCityId(int cityID) {
    // Group-buy city lookups use their own helper methods rather than the general
    // getCityModelByCityId path.
    return HotelDBQueryUtils.getGroupCityByCityId(cityID);
  }

  public static CityModel getGroupCityByCityName(String cityName) {
    return HotelDBQueryUtils.getGroupCityByCityName(cityName);
  }

  public static void deleteAllGrouponHotels() {
    // Nothing is returned, so a failure inside the helper is not reported to the caller through
    // this method.
    HotelDBExcuteUtils.deleteAllGrouponHotels();
  }

  /**
   * Get the special offer remark by the business id
   *
   * @param businessID business id
   * @return select output results
   */
  public static String getRemarkSpecialOfferByID(int businessID) {
    // Both the remark and the model are passed on as is, and the helper's String is the only
    // result.
    return HotelDBQueryUtils.getRemarkSpecialOfferByID(businessID);
  }


  /**
   * get special offer according to business id
   *
   * @param businessID
   */
  public static void getRemarkSpecialOfferByIDV2(int businessID, HotelBusinessDataSync hotelBusinessDataSyncModel, OperationListener listener) {
     // Unlike getRemarkSpecialOfferByID, this variant returns nothing. It hands the caller's model
     // and OperationListener to the helper, so any result must reach the caller through those
     // objects.
     HotelDBQueryUtils.getRemarkSpecialOfferByIDV2(businessID, hotelBusinessDataSyncModel, listener);
  }

  public static String getSpecialOfferByID(int businessID, HotelBusinessDataSync hotelBusinessDataSyncModel,
      ArrayList<HotelBusinessDataSync> hotelBusinessDataSyncModels) {
    // The single model and the list are passed by reference together with the id, and the helper's
    // String is returned unchanged.
    return HotelDBQueryUtils.getSpecialOfferByID(businessID, hotelBusinessDataSyncModel, hotelBusinessDataSyncModels);
  }


  /**
   * Get the special offer remark value according to the business id
   *
   * @param businessID
   * @return
   */
  public static String getRemarkSpecialOfferValueByID(int businessID) {
    // This is a separate helper call from getRemarkSpecialOfferByID, so the two can return
    // different columns for the same id.
    return HotelDBQueryUtils.getRemarkSpecialOfferValueByID(businessID);
  }

  /**
   * query room static string
   *
   * @param roomId room id
   */
  public static String getRoomStaticDataByID(int roomId) {
    // The room id is forwarded as an int with no range check.
    return HotelDBQueryUtils.getRoomStaticDataByID(roomId);
  }

  public static ArrayList<UserEncourageModel> getUserEncourages() {
    // The list comes from the helper unchanged; nothing here sorts or filters it.
    return HotelDBQueryUtils.getUserEncourages();
  }

  public static String gePropagandaByID(int businessID) {
    // The method name is spelled gePropagandaByID, matching the helper, so renaming one requires
    // renaming the other.
    return HotelDBQueryUtils.gePropagandaByID(businessID);
  }


  /**
   * Is the destination a domestic city?
   *
   * @param cityModel cityModel
   * @return boolean
   */
  public static Boolean isDomesticByDestCityModel(CityModel cityModel) {
    // The boxed Boolean from the helper is returned as is rather than being converted to a
    // primitive.
    return HotelDBQueryUtils.isDomesticByDestCityModel(cityModel);
  }

  /**
   * get hotel filter data by city id and filter type
   * @param cityId
   * @param fliteType
   * @return
   */
  public static ArrayList<FilterSimpleDataModel> getHotelDataByCityIdSimple(int cityId, int fliteType) {
    // The numeric filter type is passed through uninterpreted, so its meaning is defined entirely
    // by HotelDBQueryUtils.
    return HotelDBQueryUtils.getHotelDataByCityIdSimple(cityId, fliteType);
  }

  public static ArrayList<FilterSimpleDataModel> getHotelDistrictByCityIDSimple(int cityId) {
    // The district, commercial, airport/station and metro lookups below each have a dedicated
    // helper method, all taking the same int city id.
    return HotelDBQueryUtils.getHotelDistrictByCityIDSimple(cityId);
  }

  public static ArrayList<FilterSimpleDataModel> getHotelCommenricalByCityIDSimple(int cityId) {
    return HotelDBQueryUtils.getHotelCommenricalByCityIDSimple(cityId);
  }

  public static ArrayList<FilterSimpleDataModel> getHotelAirportStationListByCityIDSimple(int cityId) {
    // Airports and stations come back together in one list from a single helper call.
    return HotelDBQueryUtils.getHotelAirportStationListByCityIDSimple(cityId);
  }

  public static ArrayList<FilterSimpleDataModel> getHotelMetroByCityIDSimple(int cityId) {
    return HotelDBQueryUtils.getHotelMetroByCityIDSimple(cityId);
  }

  /**
   * get hotel metro by city id and other param
   * @param cityId
   * @param lineId
   * @param lineName
   * @return
   */
  public static FilterSimpleDataModel getHotelMetroByCityIDAndOtherParam(int cityId, int lineId, String lineName) {
    // The city id, line id and line name all reach the helper, which returns a single model rather
    // than a list.
    return HotelDBQueryUtils.getHotelMetroByCityIDAndOtherParam(cityId, lineId, lineName);
  }

  public static ArrayList<FilterSimpleDataModel> getSubwayStationByIDSimple(int pathId, String cityId, String name) {
    // Here the city id is a String, while neighbouring lookups take an int, so callers must
    // convert it before calling.
    return HotelDBQueryUtils.getSubwayStationByIDSimple(pathId, cityId, name);
  }

  public static FilterSimpleDataModel getHotelMetroStationByLandMarkCodeSimple(String landMarkCode, String name) {
    // The lookup is keyed by landmark code plus name and does not take a city id.
    return HotelDBQueryUtils.getHotelMetroStationByLandMarkCodeSimple(landMarkCode, name);
  }

  /**
   * generate the model
   * @param item
   * @return
   */
  private static FilterSimpleDataModel generateModel(HashMap item, String mainKey) {
    // This private forwarder builds one filter model from a raw row map, with mainKey passed along
    // to the helper.
    return HotelDBQueryUtils.generateModel(item, mainKey);
  }

  /**
   * get all the brand tab list
   * @param cityID
   * @return
   */
  public static ArrayList<FilterSimpleDataModel> getAllBrandTabs(int cityID) {
    // The city id is the only input, and the list comes back unchanged from the helper.
    return HotelDBQueryUtils.getAllBrandTabs(cityID);
  }

  /**
   * get brand list by cityId
   * @param hotelCategorySwitch  是否支持全部品牌
   * @param cityId
   * @return
   */
  public static ArrayList<FilterSimpleDataModel> getHotelBrandList(boolean hotelCategorySwitch, int cityId, String header, String mainKey, String customKey) {
    // The header, mainKey and customKey strings are forwarded untouched together with the switch
    // flag and the city id.
    return HotelDBQueryUtils.getHotelBrandList(hotelCategorySwitch, cityId, header, mainKey, customKey);
  }

  public static ArrayList<FilterSimpleDataModel> getBoutiqueHotelList(int boutiqueHotelSwitch, String mainKey, String subKey) {
    // The int switch and the two keys go straight to the helper.
    return HotelDBQueryUtils.getBoutiqueHotelList(boutiqueHotelSwitch, mainKey, subKey);
  }

  public static ArrayList<FilterSimpleDataModel> getHotelBrandList(boolean hotelCategorySwitch, int cityId, String condition) {
    // This overload replaces the header and key strings with a single condition string; it calls a
    // separate helper overload.
    return HotelDBQueryUtils.getHotelBrandList(hotelCategorySwitch, cityId, condition);
  }

  public static ArrayList<FilterSimpleDataModel> getBoutiqueHotelList(int boutiqueHotelSwitch) {
    // This overload has only the int switch and resolves to the helper's single-argument version.
    return HotelDBQueryUtils.getBoutiqueHotelList(boutiqueHotelSwitch);
  }

  /**
   * generate a list including list into the first one
   */
  public static ArrayList<FilterSimpleDataModel> generateAllDataStr(ArrayList<FilterSimpleDataModel> list, String item,
      String header, String mainKey) {
    // The caller's list, item, header and mainKey are all handed over by reference, and the
    // helper's list is returned.
    return HotelDBQueryUtils.generateAllDataStr(list, item, header, mainKey);
  }

  /*******************************HotelRecordModel******************** START**************************************************************************************************
   ***************************************************************************************************************************************
   **************************************************************************************************************************************/

  /**
   * Get the user's hotel history list
   *
   * @param count int
   * @return ArrayList<HotelRecordViewModel>
   */
  public static ArrayList<HotelRecordViewModel> getMyHotelHistoryListV2(int count) {
    // This reads from DBType.DB_Hotel through the private ByDbType overload.
    return getMyHotelHistoryListV2ByDbType(count, DBType.DB_Hotel);
  }

  public static ArrayList<HotelRecordViewModel> getMyHotelHistoryListV2FromOldDb(int count) {
    // The old-database read has its own helper method rather than passing a different DBType to
    // the ByDbType path.
    return HotelDBQueryUtils.getMyHotelHistoryListV2FromOldDb(count);
  }

  private static ArrayList<HotelRecordViewModel> getMyHotelHistoryListV2ByDbType(int count, DBType dbType) {
    // The count and database type are forwarded unchanged, so any limit on count is applied by the
    // helper.
    return HotelDBQueryUtils.getMyHotelHistoryListV2ByDbType(count, dbType);
  }

  private static void changeToRecoreViewModel(ArrayList<HashMap> list, ArrayList<HotelRecordViewModel> ret) {
    // The helper receives both the raw row maps and the caller's output list; no list is returned
    // from here.
    HotelDBQueryUtils.changeToRecoreViewModel(list, ret);
  }

  private static HotelRecordViewModel changeToRecord(HashMap temp) {
    // This converts one raw row map into a record model via the helper.
    return HotelDBQueryUtils.changeToRecord(temp);
  }

  private static String getStrFromMap(HashMap map, String data) {
    // Reading a map value is delegated, so missing-key handling lives in HotelDBQueryUtils.
    return HotelDBQueryUtils.getStrFromMap(map, data);
  }

  private static int getIntFromMap(HashMap map, String data) {
    // This is the integer counterpart of getStrFromMap and is delegated the same way.
    return HotelDBQueryUtils.getIntFromMap(map, data);
  }

  /**
   * Update the user's hotel history record
   *
   * @param historyModel HotelRecordViewModel
   */
  public static void updateMyHotelHistoryV2(HotelRecordViewModel historyModel) {
    // Nothing is returned, so the caller gets no signal of whether the update took place.
    HotelDBExcuteUtils.updateMyHotelHistoryV2(historyModel);
  }


  public static boolean deleteMyHotelHistoryListV2(HotelRecordViewModel historyModel) {
    // This deletes from DBType.DB_Hotel through the public ByDbType overload, which callers can
    // also use directly with another type.
    return deleteMyHotelHistoryListV2ByDbType(historyModel, DBType.DB_Hotel);
  }

  public static boolean deleteMyHotelHistoryListV2FromOldDb(HotelRecordViewModel historyModel) {
    // The old-database delete has its own helper, just as the old-database read does.
    return HotelDBExcuteUtils.deleteMyHotelHistoryListV2FromOldDb(historyModel);
  }

  public static boolean deleteMyHotelHistoryListV2ByDbType(HotelRecordViewModel historyModel, DBType dbType) {
    // The helper's boolean is returned unchanged.
    return HotelDBExcuteUtils.deleteMyHotelHistoryListV2ByDbType(historyModel, dbType);
  }


  private static String getPrimaryKey(HotelRecordViewModel historyModel) {
    // The key used for a history record is derived by the helper from the whole model.
    return HotelDBQueryUtils.getPrimaryKey(historyModel);
  }


  private static String getJsonValue(HotelRecordViewModel historyModel) {
   // getJsonValue and readJsonToModel form a pair: one turns a record model into JSON text, and
   // the other reads such text back into a model.
   return HotelDBQueryUtils.getJsonValue(historyModel);
  }


  private static HotelRecordViewModel readJsonToModel(String jsonValue) {
    // The JSON string is passed through as is, with no null or empty check here.
    return HotelDBQueryUtils.readJsonToModel(jsonValue);
  }


  private static CityModel.CountryEnum changeStringToEnum(String countryId) {
      // This converts a country id string to CityModel.CountryEnum; unlike its read-style
      // neighbours, it goes through HotelDBExcuteUtils.
      return  HotelDBExcuteUtils.changeStringToEnum(countryId);
  }


  public static boolean isValidModel(HotelRecordViewModel model) {
    // Validity rules for a record model live entirely in the helper.
    return HotelDBQueryUtils.isValidModel(model);
  }

  /********************************* HotelRecordModel ********************** END************************************************************************************************
   ***************************************************************************************************************************************
   **************************************************************************************************************************************/

  /**
   * Query by the district id and the city id
   * @param disID ID of the location
   * @param cityID Corresponding city ID
   * @return
   */
  public static boolean hasDistExpo(int disID, int cityID){
    // Both ids are forwarded, and the helper's boolean is returned.
    return HotelDBQueryUtils.hasDistExpo(disID, cityID);
  }

  /**
   * 设置海外国家
   *
   * @return hotelCityModel
   */
  public static HotelCityModel setCountry(int countryId, HotelCityModel args) {
    // This returns the HotelCityModel the helper gives back, so callers should use the return
    // value rather than assume args was updated.
    return HotelDBExcuteUtils.setCountry(countryId, args);
  }

  /*******************************HotelDestSearch******************** START***************************************************************************************************
   ***************************************************************************************************************************************
   **************************************************************************************************************************************/

  public static CityModel readCityModel(String value) {
    // This parses a stored JSON value into a CityModel via the helper.
    return HotelDBQueryUtils.readCityModel(value);
  }


  public static String cityModelForListToJson(CityModelForCityList modelForCityList) {
    // This is the write-direction counterpart of readCityModelForList, and it is served by
    // HotelDBExcuteUtils.
    return HotelDBExcuteUtils.cityModelForListToJson(modelForCityList);
  }


  public static FilterSimpleDataModel readSimpleDataModel(String jsonStr) {
    // This parses a JSON string into a FilterSimpleDataModel via the helper.
    return HotelDBQueryUtils.readSimpleDataModel(jsonStr);
 }

  public static int getJsonInt(JSONObject jsonObject, String name) throws JSONException {
    // JSONException is declared as a checked exception, so every caller of this method and of
    // getJsonStr must catch it or rethrow it.
    return HotelDBQueryUtils.getJsonInt(jsonObject, name);
 }

  public static String getJsonStr(JSONObject jsonObject, String name) throws JSONException {
    // The field name is passed through, and reading it is left to HotelDBQueryUtils.
    return HotelDBQueryUtils.getJsonStr(jsonObject, name);
  }


  public static CityModelForCityList readCityModelForList(String value) {
    // This reads back the JSON format that cityModelForListToJson produces.
    return HotelDBQueryUtils.readCityModelForList(value);
  }


  private static String setErrorSql(Map<String, Object> contentValue, String errorModelName) {
    // This private forwarder passes the content map and a model name to the helper and returns the
    // String it builds.
    return HotelDBExcuteUtils.setErrorSql(contentValue, errorModelName);
  }


  public static boolean insertQueryHistoryOfHotelDestSearch(CityModel cityModel) {
   // The helper's boolean is the only success signal.
   return HotelDBExcuteUtils.insertQueryHistoryOfHotelDestSearch(cityModel);
  }

  /**
   * 获取查询历史
   */
  public static ArrayList<CityModelForCityList> getQueryHistoryOfHotelDestSearch() {
    // This reads from DBType.DB_Hotel through the private ByDbType overload.
    return getQueryHistoryOfHotelDestSearchByDbType(DBType.DB_Hotel);
  }

  public static ArrayList<CityModelForCityList> getQueryHistoryOfHotelDestSearchFromOldDb() {
    // The old-database variant goes to its own helper method.
    return HotelDBQueryUtils.getQueryHistoryOfHotelDestSearchFromOldDb();
  }

  private static ArrayList<CityModelForCityList> getQueryHistoryOfHotelDestSearchByDbType(DBType dbType) {
    // The database type is forwarded unchanged.
    return HotelDBQueryUtils.getQueryHistoryOfHotelDestSearchByDbType(dbType);
  }

  /**
   * 清空查询历史
   *
   * @return boolean
   */
  public static boolean clearQueryHistoryOfHotelDestSearch() {
    // This clears DBType.DB_Hotel through the private ByDbType overload.
    return clearQueryHistoryOfHotelDestSearchByDbType(DBType.DB_Hotel);
  }

  public static boolean clearQueryHistoryOfHotelDestSearchFromOldDb(){
    // The old-database clear has its own helper method.
    return HotelDBExcuteUtils.clearQueryHistoryOfHotelDestSearchFromOldDb();
  }

  private static boolean clearQueryHistoryOfHotelDestSearchByDbType(DBType dbType) {
    // The helper's boolean is returned as is.
    return HotelDBExcuteUtils.clearQueryHistoryOfHotelDestSearchByDbType(dbType);
  }




  /*******************************HotelDestSearch******************** END************************************************************************************************
   ***************************************************************************************************************************************
   **************************************************************************************************************************************/


  /**
   * get hotel page tag list by city info
   * @param cityModel 当前定位城市
   * @return 定位城市的动态标签值
   */
  public static ArrayList<HotelBusinessDataSync> getHotelPageTagList(CityModel cityModel){
    // The whole CityModel is handed to the helper, which decides which fields select the tags.
    return HotelDBQueryUtils.getHotelPageTagList(cityModel);
  }

  /**
   * get the jump url models of my hotel
   * @return
   */
  public static ArrayList<HotelBusinessDataSync> getMyHotelJumpUrl(){
    // This takes no arguments; the helper alone decides which rows are returned.
    return HotelDBQueryUtils.getMyHotelJumpUrl();
  }

  /**
   * get the jump url models of my comment
   * @return
   */
  public static ArrayList<HotelBusinessDataSync> getMyCommentJumpUrl(){
   // This is the comment-page counterpart of getMyHotelJumpUrl, with its own helper call.
   return HotelDBQueryUtils.getMyCommentJumpUrl();
  }

  /**
   * process the string for an insert statement
   * @param statement
   * @return
   */
  public static String getInsertString(String statement){
    // The statement text goes to HotelDBExcuteUtils, and the String it returns is passed back.
    return HotelDBExcuteUtils.getInsertString(statement);
  }


  /**
   * get the city to replace by the given city information
   * @param matchCityModel city information
   * @return the replacing city
   */
  public static CityModel getReplaceCity(final MatchCityInformationModel matchCityModel){
      // The match model is forwarded whole, and the helper's CityModel is returned unchanged.
      return HotelDBQueryUtils.getReplaceCity(matchCityModel);
  }

  /**
   * Obtain sub-jurisdiction data based on the city ID
   * @param cityId
   * @return
   */
  public static ArrayList<FilterSimpleDataModel> getUnderJurisDicByCityID(int cityId){
      // The city id goes to the helper, and its list is returned unchanged.
      return HotelDBQueryUtils.getUnderJurisDicByCityID(cityId);
 }

  /************************************************* 点评查询记录 *******************************************************************************************/
  /**
   * 插入查询历史
   *
   * @param keyword 点评关键字
   */
  public static boolean insertSearchHistoryOfCommentKeyword(HotelCommentKeywordInformationModel keyword) {
    // The keyword model is forwarded, and the helper's boolean is returned.
    return HotelDBExcuteUtils.insertSearchHistoryOfCommentKeyword(keyword);
  }
  /**
   * 获取查询历史
   */
  public static ArrayList<HotelCommentKeywordInformationModel> getSearchHistoryOfCommentKeyword() {
   // This reads from DBType.DB_Hotel through the public ByDbType overload.
   return getSearchHistoryOfCommentKeywordByDbType(DBType.DB_Hotel);
  }

  public static ArrayList<HotelCommentKeywordInformationModel> getSearchHistoryOfCommentKeywordFromOldDb() {
       // The old-database read has its own helper method.
       return HotelDBQueryUtils.getSearchHistoryOfCommentKeywordFromOldDb();
  }

  public static ArrayList<HotelCommentKeywordInformationModel> getSearchHistoryOfCommentKeywordByDbType(DBType dbType) {
    // This overload is public, so callers can read the comment keyword history from any DBType.
    return HotelDBQueryUtils.getSearchHistoryOfCommentKeywordByDbType(dbType);
  }

  /**
   * 清空查询历史
   *
   * @return boolean
   */
  public static boolean clearSearchHistoryOfCommentKeyword() {
    // This clears DBType.DB_Hotel; note the lowercase t in
    // clearSearchHistoryOfCommentKeywordByDbtype, which differs from the other ByDbType names.
    return clearSearchHistoryOfCommentKeywordByDbtype(DBType.DB_Hotel);
  }

  public static boolean clearSearchHistoryOfCommentKeywordFromOldDb(){
    // The old-database clear has its own helper method.
    return HotelDBExcuteUtils.clearSearchHistoryOfCommentKeywordFromOldDb();
  }

  public static boolean clearSearchHistoryOfCommentKeywordByDbtype(DBType dbType) {
    // The database type is forwarded, and the helper's boolean is returned.
    return HotelDBExcuteUtils.clearSearchHistoryOfCommentKeywordByDbtype(dbType);
  }
  /**
   * 删除查找历史
   * @param displayName 显示名
   * @return boolean true - 删除成功 false - 删除失败
   */
  public static boolean deleteCommentSearchHistoryByKeyword(String displayName) {
    // The match is by display name, so the helper decides how duplicate names are handled.
    return HotelDBExcuteUtils.deleteCommentSearchHistoryByKeyword(displayName);
  }

  /**
   * get the time zone gap of this city from the database
   * @param cityModel
   * @return
   */
  public static int getTimeZoneGapFromDB(CityModel cityModel) {
     // The whole CityModel goes to the helper, and the int gap it computes is returned.
     return HotelDBQueryUtils.getTimeZoneGapFromDB(cityModel);
 }

  public static void insertQueryHistoryOfHotelSearch(HotelCategoryType hotelTypeSearch, FilterSimpleDataModel addData) {
    // Nothing is returned, so the caller cannot tell whether the insert succeeded.
    HotelDBExcuteUtils.insertQueryHistoryOfHotelSearch(hotelTypeSearch, addData);
  }

  /**
   * 获取查询历史
   *
   * @param searchType HotelCategoryType
   * @return ArrayList<FilterSimpleDataModel>
   */
  public static ArrayList<FilterSimpleDataModel> getSearchQueryHistoryOfHotel(HotelCategoryType searchType) {
    // This reads from DBType.DB_Hotel through the private ByDbType overload.
    return getSearchQueryHistoryOfHotelByDbType(searchType, DBType.DB_Hotel);
  }

  public static ArrayList<FilterSimpleDataModel> getSearchQueryHistoryOfHotelFromOldDb(HotelCategoryType searchType) {
    // The old-database variant has its own helper method.
    return HotelDBQueryUtils.getSearchQueryHistoryOfHotelFromOldDb(searchType);
  }

  private static ArrayList<FilterSimpleDataModel> getSearchQueryHistoryOfHotelByDbType(HotelCategoryType searchType, DBType dbType) {
      // The search type and database type are both forwarded unchanged.
      return HotelDBQueryUtils.getSearchQueryHistoryOfHotelByDbType(searchType, dbType);
  }

  /**
   * 清空查询历史
   * @param typeInt type
   */
  public static void cleanSearchHistoryOfHotel(HotelCategoryType typeInt) {
    // This cleans DBType.DB_Hotel through the public ByDbType overload.
    cleanSearchHistoryOfHotelByDbType(typeInt, DBType.DB_Hotel);
  }

  public static void cleanSearchHistoryOfHotelFromOldDb(HotelCategoryType typeInt) {
    // The old-database clean has its own helper method.
    HotelDBExcuteUtils.cleanSearchHistoryOfHotelFromOldDb(typeInt);
  }

  public static void cleanSearchHistoryOfHotelByDbType(HotelCategoryType typeInt, DBType dbType) {
    // Nothing is returned, so a failed clean is not visible here.
    HotelDBExcuteUtils.cleanSearchHistoryOfHotelByDbType(typeInt, dbType);
  }

  /**
   * clean the hotel cache
   */
  public static void cleanCacheOfHotel() {
    // This takes no arguments and returns nothing; what counts as cache is defined by the helper.
    HotelDBExcuteUtils.cleanCacheOfHotel();
  }

  /**
   * get the metrostation full option
   * @param cityId
   * @param lineId
   * @param lineName
   * @return
   */
  public static FilterSimpleDataModel getMetroStationOfAll(int cityId, int lineId, String lineName) {
    // This takes the same three arguments as getHotelMetroByCityIDAndOtherParam but calls a
    // different helper method.
    return HotelDBQueryUtils.getMetroStationOfAll(cityId, lineId, lineName);
  }


  public static String getDisplayNameForKeySearch(KeywordSearchEnum keywordSearchEnum, CityModel cityModel, FilterSimpleDataModel simpleDataModel) {
    // The enum, the city and the filter model are forwarded together, and the helper builds the
    // display String.
    return HotelDBQueryUtils.getDisplayNameForKeySearch(keywordSearchEnum, cityModel, simpleDataModel);
  }

  /**
   * Special branches to build searchKey on both sides of domestic and international
   *
   * @param sb Stringbuilder
   * @param simpleDataModel FilterSimpleDataModel
   */
  private static void setDisplayNameForOverseas(StringBuilder sb, FilterSimpleDataModel simpleDataModel) {
     // The StringBuilder is passed by reference, so whatever the helper writes into it is visible
     // to the caller.
     HotelDBQueryUtils.setDisplayNameForOverseas(sb, simpleDataModel);
  }

  /**
   * Special branching to build searchKey on both sides of domestic and international
   *
   * @param sb Stringbuilder
   * @param simpleDataModel FilterSimpleDataModel
   */
  private static void setDisplayNameForInland(StringBuilder sb, FilterSimpleDataModel simpleDataModel) {
     // This is the domestic counterpart of setDisplayNameForOverseas and shares its StringBuilder
     // contract.
     HotelDBQueryUtils.setDisplayNameForInland(sb, simpleDataModel);
  }


  /**
   * Normal branch to build searchKey
   * @param sb StringBuilder
   * @param cityModel CityModel
   * @param simpleDataModel FilterSimpleDataModel
   */
  private static void setDisplayNameForNormalSearch(StringBuilder sb, CityModel cityModel, FilterSimpleDataModel simpleDataModel) {
     // Unlike the two branches above, the CityModel is forwarded here too.
     HotelDBQueryUtils.setDisplayNameForNormalSearch(sb, cityModel, simpleDataModel);
  }

  /************************************************* 点评查询记录 *******************************************************************************************/

  /*******************HotelNativeManagerModels*****  START  *****************************************************************************************************************
   ******************************************************************************************************************************************************************
   ******************************************************************************************************************************************************************
   ******************************************************************************************************************************************************************/


  /**
   * delete data below version 62; false when the business database is unavailable
   *
   * @param previousVersion
   * @param newVersiont
   * @return
   */
  public static boolean deleteDataBelow62(int previousVersion, int newVersiont) {
    // The ternary first asks DbManage for a DB_Hotel_Business instance. If there is none, the
    // method returns false without calling the helper; otherwise the helper's boolean is returned.
    // For example, deleteDataBelow62(60, 70) with no business database yields false and deletes
    // nothing.
    return DbManage.getInstance(DBType.DB_Hotel_Business) == null ? false : HotelDBExcuteUtils.deleteDataBelow62(previousVersion, newVersiont);
  }



  /**
   * 查询所有标签信息
   *
   * @return 标签列表
   */
  public static SparseArray<String> getAllMarketTagList() {
      // The int keys of the SparseArray are whatever ids the helper stores.
      return HotelDBQueryUtils.getAllMarketTagList();
 }

  /**
   * 查询页面标签信息
   *
   * @param pageKey 页面key
   * @return 页面标签列表
   */
  public static ArrayList<HotelBusinessDataSync> getHotelPageTag(String pageKey) {
     // The page key is passed through as is.
     return HotelDBQueryUtils.getHotelPageTag(pageKey);
  }

  public static String updateTableRoomLiteral(final ArrayList<RoomLiteralInfoModel> roomLiteralInfoModels) {
      // This write goes through HotelDBIDoInTxUtils rather than HotelDBExcuteUtils, and the String
      // it returns is passed back.
      return HotelDBIDoInTxUtils.updateTableRoomLiteral(roomLiteralInfoModels);
  }

  /**
   * get station,area,district,commercial or other version by name
   * @param key
   * @return
  */
  public static String getHotelCityListVersionByKey(String key) {
    // The key string is forwarded, and the helper's String is returned.
    return HotelDBQueryUtils.getHotelCityListVersionByKey(key);
  }

  /**
   * update sql by param
   * @param db
   * @param stationName
   * @param version
   * @param cityId
   * @param tableName
   */
  public static void updateHotelListVersionByKeyNoTX(SQLiteDatabase db, String stationName, String version, String cityId, String tableName) {
    // The caller supplies the open SQLiteDatabase, and nothing here begins or ends a transaction
    // around the update.
    HotelDBExcuteUtils.updateHotelListVersionByKeyNoTX(db, stationName, version, cityId, tableName);
  }

  /********************* get user info(search or filter record, favorite record ) as hashMap**************/
  public static HashMap<String ,String> getHotelUserInfoPageMap(String currentKey, String pageKey){
    // Both keys are forwarded, and the helper's map is returned unchanged.
    return HotelDBQueryUtils.getHotelUserInfoPageMap(currentKey, pageKey);
  }

  /********************* save the hotel record by key, page kind and hotelId**************/
  public static void saveHotelRecord(String currentKey, String pageKind, String hotelId, String content){
    // All four strings are forwarded as is, and nothing is returned.
    HotelDBExcuteUtils.saveHotelRecord(currentKey, pageKind, hotelId, content);
  }

  public static void saveHotelRecordByList(ArrayList<UserSelectRecord> userSelectRecords){
    // The whole list goes to the helper in one call, with no null or empty check here, unlike
    // saveHotelAllUserInfo.
    HotelDBExcuteUtils.saveHotelRecordByList(userSelectRecords);
  }
  public static UserSelectRecord getHotelUserInfoByKey(String currentKey, String pageKind, String plainPageKind){
    // Both pageKind and plainPageKind reach the helper alongside the current key.
    return HotelDBQueryUtils.getHotelUserInfoByKey(currentKey, pageKind,plainPageKind);
  }

  public static void setHotelUserInfo(String currentKey, String pageKind, String chosenValue, String plainPageKind){
    // This is the write counterpart of getHotelUserInfoByKey, with the chosen value added.
    HotelDBExcuteUtils.setHotelUserInfo(currentKey, pageKind, chosenValue, plainPageKind);
  }

  public static void updateHotelUserInfoByList(ArrayList<UserSelectRecord> userSelectRecords){
    // The whole list is forwarded, with no null or empty check here.
    HotelDBExcuteUtils.updateHotelUserInfoByList(userSelectRecords);
  }

  public static ArrayList<UserSelectRecord> getHotelAllUserInfoWithUserId(String currentKey){
    // The current key selects whose records the helper returns.
    return HotelDBQueryUtils.getHotelAllUserInfoWithUserId(currentKey);
  }

  public static void cleanHotelAllUserInfo(String currentKey){
    // This overload limits the clean to one current key.
    HotelDBExcuteUtils.cleanHotelAllUserInfo(currentKey);
  }

  public static void cleanHotelAllUserInfo(){
    // This overload takes no key and calls the helper's no-argument version.
    HotelDBExcuteUtils.cleanHotelAllUserInfo();
  }

  public synchronized static ArrayList<UserSelectRecord> getHotelAllUserInfo(){
    // Being static synchronized, this locks HotelDBUtilsV2.class for the helper call. No other
    // method here is synchronized, so it only serializes concurrent calls to getHotelAllUserInfo
    // itself.
    return HotelDBQueryUtils.getHotelAllUserInfo();
  }

  public static void saveHotelAllUserInfo(ArrayList<UserSelectRecord> userInfoArray){
    // A null or empty list returns at once, so HotelDBIDoInTxUtils is reached only with at least
    // one record; a list of size 0 does nothing.
    if (userInfoArray == null || userInfoArray.size() == 0){
      return;
    }
    HotelDBIDoInTxUtils.saveHotelAllUserInfo(userInfoArray);
  }

  public static ArrayList<HotelBusinessDataSync> getHotelMapListConfigSize() {
    // This takes no arguments and returns the helper's list unchanged.
    return HotelDBQueryUtils.getHotelMapListConfigSize();
  }
}
