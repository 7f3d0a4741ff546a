/*
 * Converts hotel filter source models (brand categories, zone or metro items, metro stations and
 * events) into FilterSimpleDataModel entries. Each converter fills id, name, value, city, district
 * and a string dataType code, then calls setCompareField after the other fields, so it sees their
 * final values. Converters that build lists return a new list, empty on null or empty input and
 * never null. addCityIDAndTypeToModel instead changes the given models in place and returns the
 * same list.
 */
package ctrip.android.hotel.viewmodel.utils;

import ctrip.android.hotel.model.model.CategoryItemModel;
import ctrip.android.hotel.model.model.HotelEventModel;
import ctrip.android.hotel.model.model.HotelZoneMetroDataModel;
import ctrip.android.hotel.model.model.HotelZoneMetroInformationModel;
import ctrip.android.hotel.model.model.HotelZoneMetroItemModel;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;

import java.util.ArrayList;

public class HotelSeniorFilterUtil {
    /**
     * Returns an empty model rather than null when categoryItemModel is null, and setCompareField
     * is then not called. Ids become strings, e.g. iD 12 gives dataID and dataValue "12". dataType
     * is always "2" for brands.
     */
    public static FilterSimpleDataModel transBrandItemToSimple(int cityId, CategoryItemModel categoryItemModel) {
        FilterSimpleDataModel model = new FilterSimpleDataModel();
        if (categoryItemModel != null) {
            model.dataID = categoryItemModel.iD + "";
            model.dataName = categoryItemModel.name;
            model.dataValue = categoryItemModel.iD + "";
            model.flag = categoryItemModel.sort;
            model.cityId = cityId;
            model.districtId = 0;
            model.dataType = "2";
            // Only category type 3 gives groupBrandType 3; any other type, including 0, maps to 0.
            if (categoryItemModel.type == 3) {
                model.groupBrandType = 3;
            } else {
                model.groupBrandType = 0;
            }
            // parentID is stored as text, e.g. 5 becomes "5".
            model.specialBrandType = categoryItemModel.parentID + "";
            model.setCompareField();
        }
        return model;
    }

    /**
     * Same conversion with districtId 0, so every entry gets districtId 0.
     */
    public static ArrayList<FilterSimpleDataModel> transLocationModelToSimple(int cityId, HotelZoneMetroInformationModel zoneMetroInformationModel, int dataType) {
        return transModelToSimpleWithDistrictID(0, cityId, zoneMetroInformationModel, dataType);
    }

    /**
     * Builds one model per zone or metro item. A null model, a null item list or an empty item
     * list yields an empty list.
     */
    public static ArrayList<FilterSimpleDataModel> transModelToSimpleWithDistrictID(int districtId, int cityId, HotelZoneMetroInformationModel zoneMetroInformationModel, int dataType) {
        ArrayList<FilterSimpleDataModel> arrayList = new ArrayList<>();
        if (zoneMetroInformationModel != null && zoneMetroInformationModel.hotelZoneMetroItemList != null && zoneMetroInformationModel.hotelZoneMetroItemList.size() > 0) {
            for (HotelZoneMetroItemModel zoneMetroItemModel : zoneMetroInformationModel.hotelZoneMetroItemList) {
                FilterSimpleDataModel model = new FilterSimpleDataModel();
                model.dataID = zoneMetroItemModel.zoneInforId + "";
                model.dataName = zoneMetroItemModel.remark;
                // For type 8, dataValue holds the first entry's coordinates as
                // "latitude|longitude", e.g. 31.2 and 121.4 give "31.2|121.4". A null or empty
                // data list leaves dataValue unset.
                if ("8".equals(dataType + "")) {
                    ArrayList<HotelZoneMetroDataModel> list = zoneMetroItemModel.hotelZoneMetroDataList;
                    if (list != null && !list.isEmpty()) {
                        HotelZoneMetroDataModel dataModel = list.get(0);
                        model.dataValue = (dataModel.latitude + "|" + dataModel.longitude);
                    }
                } else {
                    model.dataValue = zoneMetroItemModel.zoneInforId + "";
                }

                model.cityId = cityId;
                // Zero or negative district ids are normalised to 0, e.g. -3 gives 0, while 7
                // stays 7.
                if (districtId > 0) {
                    model.districtId = districtId;
                } else {
                    model.districtId = 0;
                }
                // With -1 the model's dataType stays at FilterSimpleDataModel's own initial value.
                // Any other value is stored as text, e.g. 6 becomes "6".
                if (dataType != -1) {
                    model.dataType = dataType + "";
                }
                model.setCompareField();
                arrayList.add(model);
            }
        }
        return arrayList;
    }

    /**
     * Expands one metro line item into one model per station. Each station's landmark code and
     * name become id and name, and its coordinates become the "latitude|longitude" value. The
     * parent item's zoneInforId and remark are copied into landmarkId and landmarkName. dataType
     * is always "7".
     */
    public static ArrayList<FilterSimpleDataModel> extractMetroStationListByResponseModel(int cityId, HotelZoneMetroItemModel hotelZoneMetroItemModel) {
        ArrayList<FilterSimpleDataModel> arrayList = new ArrayList<>();
        if (hotelZoneMetroItemModel != null && hotelZoneMetroItemModel.hotelZoneMetroDataList != null && hotelZoneMetroItemModel.hotelZoneMetroDataList.size() > 0) {
            for (HotelZoneMetroDataModel dataModel : hotelZoneMetroItemModel.hotelZoneMetroDataList) {
                FilterSimpleDataModel model = new FilterSimpleDataModel();
                model.dataID = dataModel.landmarkCode;
                model.dataName = dataModel.landmarkName;
                model.dataValue = dataModel.latitude + "|" + dataModel.longitude;

                model.cityId = cityId;
                model.districtId = 0;
                model.landmarkId = hotelZoneMetroItemModel.zoneInforId;
                model.landmarkName = hotelZoneMetroItemModel.remark;
                model.dataType = "7";
                model.setCompareField();

                arrayList.add(model);
            }
        }
        return arrayList;
    }

    /**
     * Edits the given models in place and returns the same list. A null list passes through as
     * null, null entries are skipped, and specialBrand is not read.
     */
    public static ArrayList<FilterSimpleDataModel> addCityIDAndTypeToModel(int cityID, ArrayList<FilterSimpleDataModel> array, int type, String specialBrand, boolean useSpecialBrandName) {
        if (array != null) {
            String name;
            for (FilterSimpleDataModel model : array) {
                if (model != null) {
                    model.cityId = cityID;
                    model.districtId = 0;
                    // The incoming dataType is saved before it may be overwritten. With type 2,
                    // the old code moves to specialBrandType, e.g. "4" goes there while dataType
                    // becomes "2". With useSpecialBrandName the value is "5" instead.
                    name = model.dataType;
                    if (type == 2) {
                        if (useSpecialBrandName) {
                            model.specialBrandType = "5";
                        } else {
                            model.specialBrandType = name;
                        }

                    }
                    // -1 keeps the model's existing dataType.
                    if (type != -1) {
                        model.dataType = type + "";
                    }

                    model.setCompareField();
                }
            }
        }
        return array;
    }

    /**
     * Calls the full overload with useSpecialBrandName false, so with type 2 the old dataType
     * becomes specialBrandType.
     */
    public static ArrayList<FilterSimpleDataModel> addCityIDAndTypeToModel(int cityID, ArrayList<FilterSimpleDataModel> array, int type, String specialBrand) {
        return addCityIDAndTypeToModel(cityID, array, type, specialBrand, false);
    }

    /**
     * The event id serves as both dataID and dataValue. A null or empty event list gives an empty
     * list.
     */
    public static ArrayList<FilterSimpleDataModel> transEventModelToSimpleModel(ArrayList<HotelEventModel> eventModels, int type, int cityId) {
        ArrayList<FilterSimpleDataModel> array = new ArrayList<>();
        if (eventModels != null && eventModels.size() > 0) {
            for (HotelEventModel eventModel : eventModels) {
                FilterSimpleDataModel model = new FilterSimpleDataModel();
                model.dataID = eventModel.eventID;
                model.dataName = eventModel.eventName;
                model.dataValue = eventModel.eventID;
                model.cityId = cityId;
                model.districtId = 0;

                // Type 1 maps to "-14", 2 to "-15" and 4 to "-20". Any other type, such as 3,
                // matches no case and leaves dataType at its initial value.
                switch (type) {
                    case 1:
                        model.dataType = "-14";
                        break;
                    case 2:
                        model.dataType = "-15";
                        break;
                    case 4:
                        model.dataType = "-20";
                        break;
                }
                model.setCompareField();
                array.add(model);
            }
        }
        return array;
    }
}
