-- The hotel module's named SQL statements, over the tables of orm/tables.sql. Each starts with a
-- line "-- name: <statement name>"; a value is named as :name and bound from the caller's map (or
-- bean field) of that name.

-- ===== cities =====
-- name: getHotelCityByIDDomestic
SELECT * FROM hotel_city WHERE cityId = :cityID ORDER BY CAST(districtId AS INTEGER)
-- name: getHotelCityByIDOverseas
SELECT * FROM hotel_city_overseas WHERE cityId = :cityID ORDER BY CAST(districtId AS INTEGER)
-- name: getHotelCityInfoDomestic
SELECT * FROM hotel_city WHERE cityId = :cityID ORDER BY CAST(districtId AS INTEGER)
-- name: getHotelCityInfoDomestic1
SELECT * FROM hotel_city WHERE cityId = :cityID AND districtId = :districtId
-- name: getHotelCityInfoOverseas
SELECT * FROM hotel_city_overseas WHERE cityId = :cityID ORDER BY CAST(districtId AS INTEGER)
-- name: getHotelCityInfoOverseas1
SELECT * FROM hotel_city_overseas WHERE cityId = :cityID AND districtId = :districtId
-- name: getHotelCityByNameDomestic
SELECT * FROM hotel_city WHERE cityName = :cityName
-- name: getHotelCityByNameOverseas
SELECT * FROM hotel_city_overseas WHERE cityName = :cityName
-- name: getHotelCityByENameOverseas
SELECT * FROM hotel_city_overseas WHERE lower(cityEName) = :cityEName
-- name: getHotelCityLikeByNameDomestic
SELECT * FROM hotel_city WHERE cityName LIKE :cityName
-- name: getHotelCityLikeByNameOverseas
SELECT * FROM hotel_city_overseas WHERE cityName LIKE :cityName
-- name: getHotelCityLikeByENameOverseas
SELECT * FROM hotel_city_overseas WHERE lower(cityEName) LIKE :cityEName
-- name: getHotelCityListByParentCity
SELECT * FROM hotel_city WHERE parentID = :parentID
UNION ALL SELECT * FROM hotel_city_overseas WHERE parentID = :parentID
-- name: isDomesticByDestCityModel
SELECT cityId AS cityID, districtId AS districtID, cityName FROM hotel_city WHERE cityId = :cityID
-- name: getGroupCityByCityId
SELECT * FROM hotel_city WHERE cityId = :cityID ORDER BY CAST(districtId AS INTEGER)
-- name: getGroupCityByCityName
SELECT * FROM hotel_city WHERE cityName = :cityName ORDER BY CAST(districtId AS INTEGER)
-- name: getAllHotelHotCities
SELECT * FROM hotel_city WHERE isHot = :isHot AND districtId = '0' ORDER BY cityNamePY
-- name: getAllHotelCityIsHot
SELECT * FROM hotel_city WHERE isHot = :isHot AND districtId = '0' ORDER BY cityNamePY
-- name: getAllHotelCityNotHot
SELECT * FROM hotel_city WHERE isHot = :isHot AND districtId = '0' ORDER BY firstLetter, cityNamePY
-- name: getOverseasHotelCitysIsHot
SELECT * FROM hotel_city_overseas WHERE isHot = :isHot AND districtId = '0' ORDER BY cityNamePY
-- name: getOverseasHotelCitysNoHot
SELECT * FROM hotel_city_overseas WHERE isHot = :isHot AND districtId = '0' ORDER BY firstLetter, cityNamePY
-- the city list's sections: the hot cities under cityTag -1, then every city under its first letter
-- name: selectGroupHotelCity
SELECT cityId, cityName, cityEName, firstLetter, '-1' AS cityTag, 0 AS section, cityNamePY
    FROM hotel_city WHERE isHot = '1' AND districtId = '0'
UNION ALL SELECT cityId, cityName, cityEName, firstLetter, upper(firstLetter) AS cityTag, 1 AS section, cityNamePY
    FROM hotel_city WHERE districtId = '0'
ORDER BY section, cityTag, cityNamePY

-- the data updates of the cities (a map of HotelCityDataSynchronize's fields, or the bean itself)
-- name: insertCtripCityByBusinessModel
INSERT OR REPLACE INTO hotel_city (cityId, districtId, cityName, cityEName, cityNamePY, cityNameJP,
    firstLetter, parentID, showName, countryID, countryName, countryNameEN, stateName, stateNameEN,
    latitude, longitude, isHot, hotFlag, weightFlag, discountWeightFlag, groupWeightFlag,
    vacationWeightFlag, distExpoFlag, timeZone, cityDataId, dataVersion)
VALUES (:cityID, :districtId, :cityName, :cityNameEN, :cityNamePY, :cityNameJP, :firstLetter,
    :parentID, :showName, :countryID, :countryName, :countryNameEN, :stateName, :stateNameEN,
    :latitude, :longitude, :isHot, :hotFlag, :weightFlag, :discountWeightFlag, :groupWeightFlag,
    :vacationWeightFlag, :distExpoFlag, :timeZone, :cityDataId, :dataVersion)
-- name: updateCtripCityByBusinessModel
UPDATE hotel_city SET cityName = :cityName, cityEName = :cityNameEN, cityNamePY = :cityNamePY,
    cityNameJP = :cityNameJP, firstLetter = :firstLetter, parentID = :parentID, showName = :showName,
    countryID = :countryID, countryName = :countryName, countryNameEN = :countryNameEN,
    stateName = :stateName, stateNameEN = :stateNameEN, latitude = :latitude, longitude = :longitude,
    isHot = :isHot, hotFlag = :hotFlag, weightFlag = :weightFlag,
    discountWeightFlag = :discountWeightFlag, groupWeightFlag = :groupWeightFlag,
    vacationWeightFlag = :vacationWeightFlag, distExpoFlag = :distExpoFlag, timeZone = :timeZone,
    cityDataId = :cityDataId, dataVersion = :dataVersion
WHERE cityId = :cityID AND districtId = :districtId
-- name: deleteCtripCityByBusinessModel
DELETE FROM hotel_city WHERE cityId = :cityID AND districtId = :districtId
-- name: insertTableHotelOverseasCity
INSERT OR REPLACE INTO hotel_city_overseas (cityId, districtId, cityName, cityEName, cityNamePY,
    cityNameJP, firstLetter, parentID, showName, countryID, countryName, countryNameEN, stateName,
    stateNameEN, latitude, longitude, isHot, hotFlag, weightFlag, discountWeightFlag,
    groupWeightFlag, vacationWeightFlag, timeZone, cityDataId, dataVersion)
VALUES (:cityID, :districtId, :cityName, :cityNameEN, :cityNamePY, :cityNameJP, :firstLetter,
    :parentID, :showName, :countryID, :countryName, :countryNameEN, :stateName, :stateNameEN,
    :latitude, :longitude, :isHot, :hotFlag, :weightFlag, :discountWeightFlag, :groupWeightFlag,
    :vacationWeightFlag, :timeZone, :cityDataId, :dataVersion)
-- name: updateTableHotelOverseasCity
UPDATE hotel_city_overseas SET cityName = :cityName, cityEName = :cityNameEN,
    cityNamePY = :cityNamePY, cityNameJP = :cityNameJP, firstLetter = :firstLetter,
    parentID = :parentID, showName = :showName, countryID = :countryID, countryName = :countryName,
    countryNameEN = :countryNameEN, stateName = :stateName, stateNameEN = :stateNameEN,
    latitude = :latitude, longitude = :longitude, isHot = :isHot, hotFlag = :hotFlag,
    weightFlag = :weightFlag, discountWeightFlag = :discountWeightFlag,
    groupWeightFlag = :groupWeightFlag, vacationWeightFlag = :vacationWeightFlag,
    timeZone = :timeZone, cityDataId = :cityDataId, dataVersion = :dataVersion
WHERE cityId = :cityID AND districtId = :districtId
-- name: deleteTableHotelOverseasCity
DELETE FROM hotel_city_overseas WHERE cityId = :cityID AND districtId = :districtId

-- the data updates of a city's places (a map of HotelHotDataSynchronize's fields, or the bean)
-- name: insertHotelnamesByBusinessModel
INSERT OR REPLACE INTO hotel_hot_data (kind, cityId, hotDataId, hotDataName, hotDataNamePY, hotDataNameJP,
    hotLevel, dataFor, dataVersion, flag, hotFlag, parentID, hotDataValue, cityName)
VALUES ('hotelnames', :cityId, :hotDataId, :hotDataName, :hotDataNamePY, :hotDataNameJP, :hotLevel, :dataFor,
    :dataVersion, :flag, :hotFlag, :parentID, :hotDataValue, :cityName)
-- name: updateHotelnamesByBusinessModel
UPDATE hotel_hot_data SET hotDataName = :hotDataName, hotDataNamePY = :hotDataNamePY,
    hotDataNameJP = :hotDataNameJP, hotLevel = :hotLevel, dataFor = :dataFor, dataVersion = :dataVersion,
    flag = :flag, hotFlag = :hotFlag, parentID = :parentID, hotDataValue = :hotDataValue, cityName = :cityName
WHERE kind = 'hotelnames' AND cityId = :cityId AND hotDataId = :hotDataId
-- name: deleteHotelnamesByBusinessModel
DELETE FROM hotel_hot_data WHERE kind = 'hotelnames' AND cityId = :cityId AND hotDataId = :hotDataId
-- name: insertCantonZoneByBusinessModel
INSERT OR REPLACE INTO hotel_hot_data (kind, cityId, hotDataId, hotDataName, hotDataNamePY, hotDataNameJP,
    hotLevel, dataFor, dataVersion, flag, hotFlag, parentID, hotDataValue, cityName)
VALUES ('cantonzone', :cityId, :hotDataId, :hotDataName, :hotDataNamePY, :hotDataNameJP, :hotLevel, :dataFor,
    :dataVersion, :flag, :hotFlag, :parentID, :hotDataValue, :cityName)
-- name: updateCantonZoneByBusinessModel
UPDATE hotel_hot_data SET hotDataName = :hotDataName, hotDataNamePY = :hotDataNamePY,
    hotDataNameJP = :hotDataNameJP, hotLevel = :hotLevel, dataFor = :dataFor, dataVersion = :dataVersion,
    flag = :flag, hotFlag = :hotFlag, parentID = :parentID, hotDataValue = :hotDataValue, cityName = :cityName
WHERE kind = 'cantonzone' AND cityId = :cityId AND hotDataId = :hotDataId
-- name: deleteCantonZoneByBusinessModel
DELETE FROM hotel_hot_data WHERE kind = 'cantonzone' AND cityId = :cityId AND hotDataId = :hotDataId
-- name: insertCommercialZoneByBusinessModel
INSERT OR REPLACE INTO hotel_hot_data (kind, cityId, hotDataId, hotDataName, hotDataNamePY, hotDataNameJP,
    hotLevel, dataFor, dataVersion, flag, hotFlag, parentID, hotDataValue, cityName)
VALUES ('commercialzone', :cityId, :hotDataId, :hotDataName, :hotDataNamePY, :hotDataNameJP, :hotLevel, :dataFor,
    :dataVersion, :flag, :hotFlag, :parentID, :hotDataValue, :cityName)
-- name: updateCommercialZoneByBusinessModel
UPDATE hotel_hot_data SET hotDataName = :hotDataName, hotDataNamePY = :hotDataNamePY,
    hotDataNameJP = :hotDataNameJP, hotLevel = :hotLevel, dataFor = :dataFor, dataVersion = :dataVersion,
    flag = :flag, hotFlag = :hotFlag, parentID = :parentID, hotDataValue = :hotDataValue, cityName = :cityName
WHERE kind = 'commercialzone' AND cityId = :cityId AND hotDataId = :hotDataId
-- name: deleteCommercialZoneByBusinessModel
DELETE FROM hotel_hot_data WHERE kind = 'commercialzone' AND cityId = :cityId AND hotDataId = :hotDataId
-- name: insertMetroInfoByBusinessModel
INSERT OR REPLACE INTO hotel_hot_data (kind, cityId, hotDataId, hotDataName, hotDataNamePY, hotDataNameJP,
    hotLevel, dataFor, dataVersion, flag, hotFlag, parentID, hotDataValue, cityName)
VALUES ('metroinfo', :cityId, :hotDataId, :hotDataName, :hotDataNamePY, :hotDataNameJP, :hotLevel, :dataFor,
    :dataVersion, :flag, :hotFlag, :parentID, :hotDataValue, :cityName)
-- name: updateMetroInfoByBusinessModel
UPDATE hotel_hot_data SET hotDataName = :hotDataName, hotDataNamePY = :hotDataNamePY,
    hotDataNameJP = :hotDataNameJP, hotLevel = :hotLevel, dataFor = :dataFor, dataVersion = :dataVersion,
    flag = :flag, hotFlag = :hotFlag, parentID = :parentID, hotDataValue = :hotDataValue, cityName = :cityName
WHERE kind = 'metroinfo' AND cityId = :cityId AND hotDataId = :hotDataId
-- name: deleteMetroInfoByBusinessModel
DELETE FROM hotel_hot_data WHERE kind = 'metroinfo' AND cityId = :cityId AND hotDataId = :hotDataId
-- name: insertAirportStationByBusinessModel
INSERT OR REPLACE INTO hotel_hot_data (kind, cityId, hotDataId, hotDataName, hotDataNamePY, hotDataNameJP,
    hotLevel, dataFor, dataVersion, flag, hotFlag, parentID, hotDataValue, cityName)
VALUES ('airportstation', :cityId, :hotDataId, :hotDataName, :hotDataNamePY, :hotDataNameJP, :hotLevel, :dataFor,
    :dataVersion, :flag, :hotFlag, :parentID, :hotDataValue, :cityName)
-- name: updateAirportStationByBusinessModel
UPDATE hotel_hot_data SET hotDataName = :hotDataName, hotDataNamePY = :hotDataNamePY,
    hotDataNameJP = :hotDataNameJP, hotLevel = :hotLevel, dataFor = :dataFor, dataVersion = :dataVersion,
    flag = :flag, hotFlag = :hotFlag, parentID = :parentID, hotDataValue = :hotDataValue, cityName = :cityName
WHERE kind = 'airportstation' AND cityId = :cityId AND hotDataId = :hotDataId
-- name: deleteAirportStationByBusinessModel
DELETE FROM hotel_hot_data WHERE kind = 'airportstation' AND cityId = :cityId AND hotDataId = :hotDataId
-- name: insertBrandCategoryByBusinessModel
INSERT OR REPLACE INTO hotel_hot_data (kind, cityId, hotDataId, hotDataName, hotDataNamePY, hotDataNameJP,
    hotLevel, dataFor, dataVersion, flag, hotFlag, parentID, hotDataValue, cityName)
VALUES ('brandcategory', :cityId, :hotDataId, :hotDataName, :hotDataNamePY, :hotDataNameJP, :hotLevel, :dataFor,
    :dataVersion, :flag, :hotFlag, :parentID, :hotDataValue, :cityName)
-- name: updateBrandCategoryByBusinessModel
UPDATE hotel_hot_data SET hotDataName = :hotDataName, hotDataNamePY = :hotDataNamePY,
    hotDataNameJP = :hotDataNameJP, hotLevel = :hotLevel, dataFor = :dataFor, dataVersion = :dataVersion,
    flag = :flag, hotFlag = :hotFlag, parentID = :parentID, hotDataValue = :hotDataValue, cityName = :cityName
WHERE kind = 'brandcategory' AND cityId = :cityId AND hotDataId = :hotDataId
-- name: deleteBrandCategoryByBusinessModel
DELETE FROM hotel_hot_data WHERE kind = 'brandcategory' AND cityId = :cityId AND hotDataId = :hotDataId

-- ===== a city's places, as filter items =====
-- name: getHotelDistrictByCityIDSimple
SELECT hotDataId AS dataID, hotDataName AS dataName, hotDataValue AS dataValue, cityId
FROM hotel_hot_data WHERE kind = 'cantonzone' AND cityId = :cityID ORDER BY CAST(hotLevel AS INTEGER), hotDataNamePY
-- name: getHotelCommenricalByCityIDSimple
SELECT hotDataId AS dataID, hotDataName AS dataName, hotDataValue AS dataValue, cityId
FROM hotel_hot_data WHERE kind = 'commercialzone' AND cityId = :cityID ORDER BY CAST(hotLevel AS INTEGER), hotDataNamePY
-- name: getHotelAirportStationListByCityIDSimple
SELECT hotDataId AS dataID, hotDataName AS dataName, hotDataValue AS dataValue, cityId
FROM hotel_hot_data WHERE kind = 'airportstation' AND cityId = :cityID ORDER BY CAST(hotLevel AS INTEGER), hotDataNamePY
-- name: getHotelMetroByCityIDSimple
SELECT hotDataId AS dataID, hotDataName AS dataName, hotDataValue AS dataValue, cityId
FROM hotel_hot_data WHERE kind = 'metroinfo' AND cityId = :cityID ORDER BY CAST(hotLevel AS INTEGER), hotDataNamePY
-- name: getHotelMetroByCityIDAndMetroIdSimple
SELECT hotDataId AS dataID, hotDataName AS dataName, hotDataValue AS dataValue, cityId
FROM hotel_hot_data WHERE kind = 'metroinfo' AND cityId = :cityID AND hotDataId = :metroId
-- name: getHotelMetroByCityIDAndMetroName
SELECT hotDataId AS dataID, hotDataName AS dataName, hotDataValue AS dataValue, cityId
FROM hotel_hot_data WHERE kind = 'metroinfo' AND cityId = :cityID AND hotDataName = :metroName

-- ===== metro stations (LandmarkId: the line) =====
-- name: getSubwayStationByIDSimple
SELECT * FROM hotel_metro_station WHERE CityID = :cityID AND LandmarkId = :subwayID
ORDER BY CAST(LandmarkIndex AS INTEGER)
-- name: getSubwayStationByIDSimpleOrderByHotFlag
SELECT * FROM hotel_metro_station WHERE CityID = :cityID AND LandmarkId = :subwayID
ORDER BY CAST(HotFlag AS REAL) DESC, CAST(LandmarkIndex AS INTEGER)
-- name: getHotelMetroStationByLandMarkCodeSimple
SELECT * FROM hotel_metro_station WHERE LandmarkCode = :landMarkCode
-- the data updates of the stations (a map of HotelHotMetroDataSynchronize's fields, or the bean)
-- name: insertMetroStation
INSERT OR REPLACE INTO hotel_metro_station (CityID, LandmarkId, LandmarkCode, LandmarkIndex,
    LandmarkName, LandmarkNamePY, LandmarkNameJP, FirstLetter, DataVersion, Flag, WeightFlag,
    Latitude, Longitude, HotFlag)
VALUES (:cityID, :landmarkId, :landmarkCode, :landmarkIndex, :landmarkName, :landmarkNamePY,
    :landmarkNameJP, :firstLetter, :dataVersion, :flag, :weightFlag, :latitude, :longitude, :HotFlag)
-- name: updateMetroStation
UPDATE hotel_metro_station SET LandmarkId = :landmarkId, LandmarkIndex = :landmarkIndex,
    LandmarkName = :landmarkName, LandmarkNamePY = :landmarkNamePY, LandmarkNameJP = :landmarkNameJP,
    FirstLetter = :firstLetter, DataVersion = :dataVersion, Flag = :flag, WeightFlag = :weightFlag,
    Latitude = :latitude, Longitude = :longitude, HotFlag = :HotFlag
WHERE CityID = :cityID AND LandmarkCode = :landmarkCode
-- name: deleteMetroStation
DELETE FROM hotel_metro_station WHERE CityID = :cityID AND LandmarkCode = :landmarkCode

-- ===== business data items (HotelBusinessDataSync) =====
-- name: getRemarkSpecialOfferByID
SELECT * FROM hotel_business_data WHERE ItemID = :itemID
-- whereQuery: the item ids, comma-separated ("151010" or "150090,150091")
-- name: getHotelPageTagList
SELECT * FROM hotel_business_data WHERE ',' || replace(:whereQuery, ' ', '') || ',' LIKE '%,' || ItemID || ',%'
-- name: insertSpecialOffer
INSERT OR REPLACE INTO hotel_business_data (ItemID, ItemKey, ItemName, ItemShortName, ItemValue,
    DataVersion, DataFor, SystemCode)
VALUES (:itemID, :itemKey, :itemName, :itemShortName, :itemValue, :dataVersion, :dataFor, :systemCode)
-- name: updateSpecialOffer
UPDATE hotel_business_data SET ItemKey = :itemKey, ItemName = :itemName,
    ItemShortName = :itemShortName, ItemValue = :itemValue, DataVersion = :dataVersion,
    DataFor = :dataFor, SystemCode = :systemCode
WHERE ItemID = :itemID
-- name: deleteSpecialOffer
DELETE FROM hotel_business_data WHERE ItemID = :itemID

-- ===== room texts (RoomLiteralInfo) =====
-- name: insertRoomLiteral
INSERT OR REPLACE INTO hotel_room_literal (literalkey, literalvalue, dataversion)
VALUES (:literalKey, :literalValue, :dataVersion)
-- name: updateRoomLiteral
UPDATE hotel_room_literal SET literalvalue = :literalValue, dataversion = :dataVersion
WHERE literalkey = :literalKey
-- name: deleteRoomLiteral
DELETE FROM hotel_room_literal WHERE literalkey = :literalKey

-- ===== versions of the shipped data =====
-- name: getHotelCityListVersionByVersionkey
SELECT version, serverVersion, isNeedUpdate FROM hotel_list_version WHERE versionKey = :versionKey
-- name: updateHotelListVersionByKey
INSERT OR REPLACE INTO hotel_list_version (versionKey, version, serverVersion, isNeedUpdate)
VALUES (:versionKey, :version, :serverVersion, :isNeedUpdate)

-- ===== destinations searched =====
-- name: ifHotelDestSearchHistoryExist
SELECT count(*) FROM hotel_dest_search_history WHERE dataKey = :dataKey
-- name: insertHotelDestSearchHistory
INSERT OR REPLACE INTO hotel_dest_search_history (dataKey, dataValue, updateTime)
VALUES (:dataKey, :dataValue, :updateTime)
-- name: updateHotelDestSearchHistory
UPDATE hotel_dest_search_history SET dataValue = :dataValue, updateTime = :updateTime WHERE dataKey = :dataKey
-- name: deleteNumLimitHotelDestSearchHistory
DELETE FROM hotel_dest_search_history WHERE dataKey NOT IN (SELECT dataKey FROM hotel_dest_search_history
    ORDER BY CAST(updateTime AS INTEGER) DESC LIMIT CAST(:num AS INTEGER))
-- name: deleteLimitNumHotelDestSearchHistory
DELETE FROM hotel_dest_search_history WHERE dataKey NOT IN (SELECT dataKey FROM hotel_dest_search_history
    ORDER BY CAST(updateTime AS INTEGER) DESC LIMIT CAST(:num AS INTEGER))
-- name: getHotelDestSearchHistory
SELECT dataKey, dataValue, updateTime FROM hotel_dest_search_history
ORDER BY CAST(updateTime AS INTEGER) DESC LIMIT CAST(:num AS INTEGER)
-- name: clearHotelDestSearchHistory
DELETE FROM hotel_dest_search_history

-- ===== keywords searched, by business type =====
-- name: ifSearchHistoryDataAlreadyExistHotel
SELECT count(*) FROM hotel_search_history WHERE dataKey = :dataKey AND businessType = :businessType
-- name: insertSearchHistoryDataHotel
INSERT OR REPLACE INTO hotel_search_history (dataKey, businessType, dataValue, date)
VALUES (:dataKey, :businessType, :dataValue, :date)
-- name: updateSearchQueryHistoryTimeHotel
UPDATE hotel_search_history SET dataValue = :dataValue, date = :date
WHERE dataKey = :dataKey AND businessType = :businessType
-- name: deleteNumLimitSearchQueryHistoryHotel
DELETE FROM hotel_search_history WHERE businessType = :businessType AND dataKey NOT IN (SELECT dataKey
    FROM hotel_search_history WHERE businessType = :businessType ORDER BY date DESC LIMIT CAST(:num AS INTEGER))
-- name: getHotelSearchQueryHistoryDataHotel
SELECT dataKey, businessType, dataValue, date FROM hotel_search_history WHERE businessType = :businessType
ORDER BY date DESC LIMIT CAST(:num AS INTEGER)
-- name: cleanSearchHistoryHotel
DELETE FROM hotel_search_history WHERE businessType = :businessType

-- ===== review keywords searched =====
-- name: ifCommentKeywordSearchHistoryExist
SELECT count(*) FROM hotel_comment_keyword_history WHERE keyword = :keyword
-- name: insertCommentKeywordSearchHistory
INSERT OR REPLACE INTO hotel_comment_keyword_history (keyword, updateTime) VALUES (:keyword, :updateTime)
-- name: updateCommentKeywordSearchHistory
UPDATE hotel_comment_keyword_history SET updateTime = :updateTime WHERE keyword = :keyword
-- name: deleteNumLimitCommentKeywordSearchHistory
DELETE FROM hotel_comment_keyword_history WHERE keyword NOT IN (SELECT keyword FROM hotel_comment_keyword_history
    ORDER BY CAST(updateTime AS INTEGER) DESC LIMIT CAST(:num AS INTEGER))
-- name: deleteLimitNumCommentKeywordSearchHistory
DELETE FROM hotel_comment_keyword_history WHERE keyword NOT IN (SELECT keyword FROM hotel_comment_keyword_history
    ORDER BY CAST(updateTime AS INTEGER) DESC LIMIT CAST(:num AS INTEGER))
-- name: getCommentKeywordSearchHistory
SELECT keyword, updateTime FROM hotel_comment_keyword_history
ORDER BY CAST(updateTime AS INTEGER) DESC LIMIT CAST(:num AS INTEGER)
-- name: clearCommentKeywordSearchHistory
DELETE FROM hotel_comment_keyword_history
-- name: deleteCommentKeywordSearchHistory
DELETE FROM hotel_comment_keyword_history WHERE keyword = :keyword

-- ===== hotels looked at, by dataFor =====
-- name: checkHistoryBrowseQuery
SELECT * FROM hotel_browse_history WHERE dataKey = :dataKey AND dataFor = :dataFor
-- name: insertHistoryBrowseQuery
INSERT OR REPLACE INTO hotel_browse_history (dataKey, dataFor, dataValue, queryDate, sortFlag, userId)
VALUES (:dataKey, :dataFor, :dataValue, :queryDate, :sortFlag, :userId)
-- name: updateHistoryBrowseQuery
UPDATE hotel_browse_history SET dataValue = :dataValue, queryDate = :queryDate, sortFlag = :sortFlag,
    userId = :userId
WHERE dataKey = :dataKey AND dataFor = :dataFor
-- name: ifHistoryPaijiaAlreadyExist
SELECT count(*) FROM hotel_browse_history WHERE dataKey = :dataKey AND dataFor = :dataFor
-- name: insertMyHotelHistoryList
INSERT OR REPLACE INTO hotel_browse_history (dataKey, dataFor, dataValue, queryDate)
VALUES (:dataKey, :dataFor, :dataValue, :queryDate)
-- name: updateBrowseQueryHistoryTime
UPDATE hotel_browse_history SET dataValue = :dataValue, queryDate = :queryDate
WHERE dataKey = :dataKey AND dataFor = :dataFor
-- name: deleteNumLimitPaijiaHistoryRecordsData
DELETE FROM hotel_browse_history WHERE dataFor = :dataFor AND dataKey NOT IN (SELECT dataKey
    FROM hotel_browse_history WHERE dataFor = :dataFor ORDER BY queryDate DESC LIMIT CAST(:num AS INTEGER))

-- ===== cities picked, by business type =====
-- name: ifCityQueryHistoryAlreadyExist
SELECT count(*) FROM hotel_city_history WHERE business_type = :business_type AND cityID = :cityID
    AND ifnull(districtID, '') = ifnull(:districtID, '') AND ifnull(cityCode, '') = ifnull(:cityCode, '')
    AND ifnull(airportCode, '') = ifnull(:airportCode, '') AND ifnull(airportName, '') = ifnull(:airportName, '')
-- a search near a place: the place is kept in airportCode and airportName
-- name: ifCityHotelHistoryAlreadyExist
SELECT count(*) FROM hotel_city_history WHERE business_type = :business_type
    AND ifnull(airportCode, '') = ifnull(:airportCode, '') AND ifnull(airportName, '') = ifnull(:airportName, '')
-- name: insertCityQueryHistoryData
INSERT INTO hotel_city_history (business_type, cityDataID, cityID, cityName, cityName_Combine,
    cityNameEn, countryEnum, cityCode, districtID, airportCode, airportName, provinceId, priceRange,
    priceSlider, countryName, stationID, stationProperty, date)
VALUES (:business_type, :cityDataID, :cityID, :cityName, :cityName_Combine, :cityNameEn,
    :countryEnum, :cityCode, :districtID, :airportCode, :airportName, :provinceId, :priceRange,
    :priceSlider, :countryName, :stationID, :stationProperty, :date)
-- the same record as ifCityQueryHistoryAlreadyExist (or, for a search near a place,
-- ifCityHotelHistoryAlreadyExist) takes the new values and time
-- name: updateCityQueryHistoryTime
UPDATE hotel_city_history SET date = :date, cityID = :cityID, cityDataID = :cityDataID,
    cityName = :cityName, cityName_Combine = :cityName_Combine, cityNameEn = :cityNameEn,
    countryEnum = :countryEnum, cityCode = :cityCode, districtID = :districtID,
    provinceId = :provinceId, priceRange = :priceRange, priceSlider = :priceSlider,
    countryName = :countryName, stationID = :stationID, stationProperty = :stationProperty
WHERE business_type = :business_type AND ifnull(airportCode, '') = ifnull(:airportCode, '')
    AND ifnull(airportName, '') = ifnull(:airportName, '')
    AND (cityID = :cityID AND ifnull(districtID, '') = ifnull(:districtID, '') AND ifnull(cityCode, '') = ifnull(:cityCode, '')
        OR ifnull(:airportCode, '') <> '')
-- name: getCityQueryHistoryData
SELECT * FROM hotel_city_history WHERE business_type = :business_type ORDER BY date DESC, rowid DESC
LIMIT CAST(:num AS INTEGER)
-- name: deleteNumLimitCityQueryHistory
DELETE FROM hotel_city_history WHERE business_type = :business_type AND rowid NOT IN (SELECT rowid
    FROM hotel_city_history WHERE business_type = :business_type ORDER BY date DESC, rowid DESC
    LIMIT CAST(:num AS INTEGER))

-- ===== the user's settings and choices =====
-- name: needInsertHotelInfo
SELECT * FROM hotel_user_info WHERE user = :user AND cachebean = :cachebean AND item_key = :item_key
-- name: insertHotelUserInfo
INSERT OR REPLACE INTO hotel_user_info (user, cachebean, item_key, item_value)
VALUES (:user, :cachebean, :item_key, :item_value)
-- name: updateHotelUserInfo
UPDATE hotel_user_info SET item_value = :item_value
WHERE user = :user AND cachebean = :cachebean AND item_key = :item_key
-- a UserSelectRecord bean
-- name: saveHotelAllUserInfo
INSERT OR REPLACE INTO hotel_user_info (user, cachebean, item_key, item_value)
VALUES (:userid, :cacheBeanName, :item_key, :item_value)
-- rows as UserSelectRecord beans (userid, cacheBeanName, item_key, item_value)
-- name: getHotelUserInfoPageMap
SELECT user AS userid, cachebean AS cacheBeanName, item_key, item_value FROM hotel_user_info
WHERE user = :user AND cachebean = :cachebean
-- name: getHotelUserInfoBy
SELECT user AS userid, cachebean AS cacheBeanName, item_key, item_value FROM hotel_user_info
WHERE user = :user AND cachebean = :cachebean AND item_key = :item_key
-- name: getUserInfoBy
SELECT user AS userid, cachebean AS cacheBeanName, item_key, item_value FROM hotel_user_info
WHERE user = :user AND cachebean = :cachebean AND item_key = :item_key
-- name: getHotelAllUserInfoWithUserId
SELECT user AS userid, cachebean AS cacheBeanName, item_key, item_value FROM hotel_user_info WHERE user = :user
-- name: getHotelAllUserInfo
SELECT user AS userid, cachebean AS cacheBeanName, item_key, item_value FROM hotel_user_info
-- name: cleanHotelUserInfo
DELETE FROM hotel_user_info WHERE user = :user
-- name: cleanHotelAllUserInfo
DELETE FROM hotel_user_info
