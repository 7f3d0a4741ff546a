/*
 * Upgrades stored user-selection records in place to current cache-bean names, item keys and value
 * codes, and returns the same list. Each record is routed by its cache-bean name.
 * HotelInquireCacheBean records go through migrateLegacyKeys. HotelOrderCacheBean records get the
 * inland check-in person key. HotelInquireMainCacheBean records run the location-enum, brand and
 * location-type steps in that order. Null or empty lists, null records and records with any other
 * or no bean name pass through unchanged.
 */
package ctrip.android.hotel.framework.db;

import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.storage.histroyrecord.userrecord.UserSelectRecord;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class UserSelectRecordMigrator {
    /**
     * The routing is an else-if chain, so a record takes at most one branch. A legacy
     * HotelInquireCacheBean record is renamed to the main bean, but it does not also run the three
     * value steps in this pass.
     */
    public static ArrayList<UserSelectRecord> migrateRecords(String userId, ArrayList<UserSelectRecord> userSelectRecords) {
        if (userSelectRecords != null && userSelectRecords.size() > 0) {
            for (int i = 0; i < userSelectRecords.size(); i++) {
                UserSelectRecord record = userSelectRecords.get(i);
                if (!(record == null || record.getCacheBeanName() == null || !"HotelInquireCacheBean".equals(record.getCacheBeanName()))) {
                    migrateLegacyKeys(record);
                } else if (!(record == null || record.getCacheBeanName() == null || !"HotelOrderCacheBean".equals(record.getCacheBeanName()))) {
                    record.setCacheBeanName("HotelOrderCacheBean");
                    record.setItem_key("checkinperson_key_inland");
                } else if (!(record == null || record.getCacheBeanName() == null || !"HotelInquireMainCacheBean".equals(record.getCacheBeanName()))) {
                    record.setCacheBeanName("HotelInquireMainCacheBean");
                    record.setUserid(record.getUserid());
                    // Order matters here. migrateLocationEnum renames its key to
                    // hotel_keyword_location_type, which migrateLocationType then reads. A value
                    // the first step did not map, such as "metrostation", is turned into "7" by
                    // the next step. A value already turned into a digit matches nothing there and
                    // stays as it is.
                    migrateLocationEnum(record);
                    migrateBrandType(record);
                    migrateLocationType(record);
                }
            }
        }
        return userSelectRecords;
    }

    /**
     * Maps older location names under hotel_keyword_location_type to digit codes: metrostation 7,
     * metroline 6, administration 4, port 8, commerce 3. The key stays the same, and unknown or
     * empty values are left alone.
     */
    private static void migrateLocationType(UserSelectRecord record) {
        if (record.getItem_key() != null && "hotel_keyword_location_type".equals(record.getItem_key()) && !StringUtil.emptyOrNull(record.getItem_value())) {
            record.setItem_key("hotel_keyword_location_type");
            if ("metrostation".equals(record.getItem_value())) {
                record.setItem_value("7");
            } else if ("metroline".equals(record.getItem_value())) {
                record.setItem_value("6");
            } else if ("administration".equals(record.getItem_value())) {
                record.setItem_value("4");
            } else if ("port".equals(record.getItem_value())) {
                record.setItem_value("8");
            } else if ("commerce".equals(record.getItem_value())) {
                record.setItem_value("3");
            }
        }
    }

    /**
     * Renames the brand key from enum to type whenever its value is non-empty. Only express and
     * all get codes, 1 and 5; any other value keeps its old text under the new key.
     */
    private static void migrateBrandType(UserSelectRecord record) {
        if (record.getItem_key() != null && "hotel_keyword_brand_enum".equals(record.getItem_key()) && !StringUtil.emptyOrNull(record.getItem_value())) {
            record.setItem_key("hotel_keyword_brand_type");
            if ("brand_tag_enum_express".equals(record.getItem_value())) {
                record.setItem_value("1");
            } else if ("brand_tag_enum_all".equals(record.getItem_value())) {
                record.setItem_value("5");
            }
        }
    }

    /**
     * Uses the same digit codes as migrateLocationType for the older location_tag_enum names. The
     * key is renamed even when the value is none of the five listed.
     */
    private static void migrateLocationEnum(UserSelectRecord record) {
        if (record.getItem_key() != null && "hotel_keyword_location_enum".equals(record.getItem_key()) && !StringUtil.emptyOrNull(record.getItem_value())) {
            record.setItem_key("hotel_keyword_location_type");
            if ("location_tag_enum_metrostation".equals(record.getItem_value())) {
                record.setItem_value("7");
            } else if ("location_tag_enum_line".equals(record.getItem_value())) {
                record.setItem_value("6");
            } else if ("location_tag_enum_canton".equals(record.getItem_value())) {
                record.setItem_value("4");
            } else if ("location_tag_enum_port".equals(record.getItem_value())) {
                record.setItem_value("8");
            } else if ("location_tag_enum_commecial".equals(record.getItem_value())) {
                record.setItem_value("3");
            }
        }
    }

    /**
     * Renames the keys of legacy inquiry-bean records. The checks run one after another on the
     * current key, and no new key equals a later old key, so each record is renamed at most once.
     */
    @Deprecated
    private static void migrateLegacyKeys(UserSelectRecord record) {
        record.setCacheBeanName("HotelInquireMainCacheBean");
        record.setUserid(record.getUserid());
        // A city that cannot be read, or that has no name, becomes a placeholder with cityID 0
        // flagged as coming from position location, so the migrated record still holds a city.
        if (record.getItem_key() != null && "CITY_MODEL_NAME".equals(record.getItem_key())) {
            HotelModelForCityList hotelModelcity = new HotelModelForCityList();
            HotelCity cityModel = HotelDBUtils.readCityModel(record.getItem_value());
            if (cityModel == null || StringUtil.emptyOrNull(cityModel.cityName)) {
                cityModel = new HotelCity();
                cityModel.cityID = 0;
                cityModel.cityName = "我的位置";
                hotelModelcity.isFromPositionLocation = true;
            }
            hotelModelcity.cityModel = cityModel;
            record.setItem_key("city_model");
            record.setItem_value(HotelDBUtils.cityModelForListToJson(hotelModelcity));
        }
        if (record.getItem_key() != null && "CHECKIN_DATE".equals(record.getItem_key())) {
            record.setItem_key("checkInDate");
        }
        if (record.getItem_key() != null && "NIGHT_COUNT".equals(record.getItem_key())) {
            record.setItem_key("nightCount");
        }
        if (record.getItem_key() != null && "hotel_room_count".equals(record.getItem_key())) {
            record.setItem_key("hotel_room_count_overseas");
        }
        if (record.getItem_key() != null && "hotel_filter_keyword".equals(record.getItem_key())) {
            record.setItem_key("hotel_keyword_key");
        }
        // For tag values, the location and brand keys map to their own tags and any other
        // non-empty value maps to the generic keyword tag. An empty value keeps the renamed key
        // with its empty value.
        if (record.getItem_key() != null && "hotel_filter_keyword_tag".equals(record.getItem_key())) {
            record.setItem_key("hotel_keyword_tag_key");
            if (!StringUtil.emptyOrNull(record.getItem_value())) {
                if ("hotel_location_key".equals(record.getItem_value())) {
                    record.setItem_value("hotel_keyword_location_tag");
                } else if ("hotel_brand_key".equals(record.getItem_value())) {
                    record.setItem_value("hotel_keyword_brand_tag");
                } else {
                    record.setItem_value("hotel_keyword_tag");
                }
            }
        }
        // Uses the same 7, 6, 4, 8 and 3 codes as the other location steps, starting from this
        // bean's older value names.
        if (record.getItem_key() != null && "hotel_filter_location_TAG".equals(record.getItem_key())) {
            record.setItem_key("hotel_keyword_location_type");
            if (!StringUtil.emptyOrNull(record.getItem_value())) {
                if ("hotel_filter_location_station".equals(record.getItem_value())) {
                    record.setItem_value("7");
                } else if ("hotel_filter_location_line".equals(record.getItem_value())) {
                    record.setItem_value("6");
                } else if ("hotel_filter_location_canton".equals(record.getItem_value())) {
                    record.setItem_value("4");
                } else if ("hotel_filter_price_location_port".equals(record.getItem_value())) {
                    record.setItem_value("8");
                } else if ("hotel_filter_location_commecial".equals(record.getItem_value())) {
                    record.setItem_value("3");
                }
            }
        }
        if (record.getItem_key() != null && "hotel_filter_price".equals(record.getItem_key())) {
            record.setItem_key("hotel_price_tag");
        }
        // Any non-empty value other than the price and star enums becomes the null variant.
        if (record.getItem_key() != null && "hotel_filter_price_enum".equals(record.getItem_key())) {
            record.setItem_key("hotel_price_enum");
            if (!StringUtil.emptyOrNull(record.getItem_value())) {
                if ("hotel_filter_price_enum_price".equals(record.getItem_value())) {
                    record.setItem_value("hotel_price_enum_price");
                } else if ("hotel_filter_price_enum_star".equals(record.getItem_value())) {
                    record.setItem_value("hotel_price_enum_star");
                } else {
                    record.setItem_value("hotel_price_enum_null");
                }
            }
        }
        if (record.getItem_key() != null && "hotel_filter_price_bool".equals(record.getItem_key())) {
            record.setItem_key("hotel_price_bool");
        }
    }
}
