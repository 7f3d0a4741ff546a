-- The hotel module's tables, made (when missing) in each database the orm opens, and the city rows
-- the module ships with. Every column is TEXT: the readers take ids and flags back as text.
-- A statement ends with ";" at the end of a line; lines starting with "--" are comments.

-- cities: hotel_city holds the cities at home, hotel_city_overseas those abroad; districtId is 0
-- for a whole city. timeZone is the hours ahead of Beijing (0 at home).
CREATE TABLE IF NOT EXISTS hotel_city (
    cityId TEXT, districtId TEXT DEFAULT '0', cityName TEXT, cityEName TEXT, cityNamePY TEXT,
    cityNameJP TEXT, jianPin TEXT, firstLetter TEXT, parentID TEXT, showName TEXT, countryID TEXT,
    countryName TEXT, countryNameEN TEXT, stateName TEXT, stateNameEN TEXT, latitude TEXT,
    longitude TEXT, isHot TEXT DEFAULT '0', hotFlag TEXT, weightFlag TEXT, discountWeightFlag TEXT,
    groupWeightFlag TEXT, vacationWeightFlag TEXT, distExpoFlag TEXT, timeZone TEXT DEFAULT '0',
    cityDataId TEXT, dataVersion TEXT,
    PRIMARY KEY (cityId, districtId));
CREATE TABLE IF NOT EXISTS hotel_city_overseas (
    cityId TEXT, districtId TEXT DEFAULT '0', cityName TEXT, cityEName TEXT, cityNamePY TEXT,
    cityNameJP TEXT, jianPin TEXT, firstLetter TEXT, parentID TEXT, showName TEXT, countryID TEXT,
    countryName TEXT, countryNameEN TEXT, stateName TEXT, stateNameEN TEXT, latitude TEXT,
    longitude TEXT, isHot TEXT DEFAULT '0', hotFlag TEXT, weightFlag TEXT, discountWeightFlag TEXT,
    groupWeightFlag TEXT, vacationWeightFlag TEXT, distExpoFlag TEXT, timeZone TEXT DEFAULT '0',
    cityDataId TEXT, dataVersion TEXT,
    PRIMARY KEY (cityId, districtId));

-- places of a city that the filters list: kind is hotelnames, cantonzone (districts),
-- commercialzone, metroinfo (metro lines), airportstation or brandcategory
CREATE TABLE IF NOT EXISTS hotel_hot_data (
    kind TEXT, cityId TEXT, hotDataId TEXT, hotDataName TEXT, hotDataNamePY TEXT, hotDataNameJP TEXT,
    hotLevel TEXT, dataFor TEXT, dataVersion TEXT, flag TEXT, hotFlag TEXT, parentID TEXT,
    hotDataValue TEXT, cityName TEXT,
    PRIMARY KEY (kind, cityId, hotDataId));

-- metro stations; LandmarkId is the metro line the station is on
CREATE TABLE IF NOT EXISTS hotel_metro_station (
    CityID TEXT, LandmarkId TEXT, LandmarkCode TEXT, LandmarkIndex TEXT, LandmarkName TEXT,
    LandmarkNamePY TEXT, LandmarkNameJP TEXT, FirstLetter TEXT, DataVersion TEXT, Flag TEXT,
    WeightFlag TEXT, Latitude TEXT, Longitude TEXT, HotFlag TEXT,
    PRIMARY KEY (CityID, LandmarkCode));

-- the business data items (remarks, special offers, page tags, market tags) by item id
CREATE TABLE IF NOT EXISTS hotel_business_data (
    ItemID TEXT PRIMARY KEY, ItemKey TEXT, ItemName TEXT, ItemShortName TEXT, ItemValue TEXT,
    DataVersion TEXT, DataFor TEXT, SystemCode TEXT);

-- room texts by key (read by the module's own SQL as literalkey, literalvalue, dataversion)
CREATE TABLE IF NOT EXISTS hotel_room_literal (
    literalkey TEXT PRIMARY KEY, literalvalue TEXT, dataversion TEXT);

-- the version of each set of shipped data, by version key
CREATE TABLE IF NOT EXISTS hotel_list_version (
    versionKey TEXT PRIMARY KEY, version TEXT, serverVersion TEXT, isNeedUpdate TEXT);

-- the user's destinations searched, newest by updateTime (milliseconds)
CREATE TABLE IF NOT EXISTS hotel_dest_search_history (
    dataKey TEXT PRIMARY KEY, dataValue TEXT, updateTime TEXT);

-- the user's keywords searched, by business type, newest by date
CREATE TABLE IF NOT EXISTS hotel_search_history (
    dataKey TEXT, businessType TEXT, dataValue TEXT, date TEXT,
    PRIMARY KEY (dataKey, businessType));

-- the user's review keywords searched, newest by updateTime (milliseconds)
CREATE TABLE IF NOT EXISTS hotel_comment_keyword_history (
    keyword TEXT PRIMARY KEY, updateTime TEXT);

-- the hotels the user looked at, by dataFor, newest by queryDate
CREATE TABLE IF NOT EXISTS hotel_browse_history (
    dataKey TEXT, dataFor TEXT, dataValue TEXT, queryDate TEXT, sortFlag TEXT, userId TEXT,
    PRIMARY KEY (dataKey, dataFor));

-- the cities the user picked, by business type, newest by date
CREATE TABLE IF NOT EXISTS hotel_city_history (
    business_type TEXT, cityDataID TEXT, cityID TEXT, cityName TEXT, cityName_Combine TEXT,
    cityNameEn TEXT, countryEnum TEXT, cityCode TEXT, districtID TEXT, airportCode TEXT,
    airportName TEXT, provinceId TEXT, priceRange TEXT, priceSlider TEXT, countryName TEXT,
    stationID TEXT, stationProperty TEXT, date TEXT);

-- the user's settings and choices: item_key's value for a user and a page (cachebean)
CREATE TABLE IF NOT EXISTS hotel_user_info (
    user TEXT, cachebean TEXT, item_key TEXT, item_value TEXT,
    PRIMARY KEY (user, cachebean, item_key));

-- the shipped cities (those of the server's data)
INSERT OR IGNORE INTO hotel_city (cityId, districtId, cityName, cityEName, cityNamePY, cityNameJP, jianPin,
    firstLetter, parentID, showName, countryID, countryName, countryNameEN, latitude, longitude, isHot,
    timeZone) VALUES
    ('1', '0', '北京', 'Beijing', 'beijing', 'bj', 'bj', 'B', '0', '北京', '1', '中国', 'China', '39.908722', '116.397499', '1', '0'),
    ('2', '0', '上海', 'Shanghai', 'shanghai', 'sh', 'sh', 'S', '0', '上海', '1', '中国', 'China', '31.228816', '121.475164', '1', '0'),
    ('17', '0', '杭州', 'Hangzhou', 'hangzhou', 'hz', 'hz', 'H', '0', '杭州', '1', '中国', 'China', '30.274085', '120.15507', '1', '0'),
    ('32', '0', '广州', 'Guangzhou', 'guangzhou', 'gz', 'gz', 'G', '0', '广州', '1', '中国', 'China', '23.12911', '113.264385', '1', '0'),
    ('58', '0', '香港', 'Hong Kong', 'xianggang', 'xg', 'xg', 'X', '0', '香港', '1', '中国', 'China', '22.280869', '114.173307', '0', '0');
INSERT OR IGNORE INTO hotel_city_overseas (cityId, districtId, cityName, cityEName, cityNamePY, cityNameJP, jianPin,
    firstLetter, parentID, showName, countryID, countryName, countryNameEN, stateName, latitude, longitude,
    isHot, timeZone) VALUES
    ('228', '0', '东京', 'Tokyo', 'dongjing', 'dj', 'dj', 'D', '0', '东京', '78', '日本', 'Japan', '东京都', '35.681236', '139.767125', '1', '1');
