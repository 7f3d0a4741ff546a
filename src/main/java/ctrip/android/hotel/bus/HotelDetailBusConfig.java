/*
 * String key constants for the hotel detail bus, with ROOM_ entries naming room fields and PHONE_
 * entries naming phone parameters; the interface holds constants only, so implementing or
 * referencing it just shares these keys.
 */
package ctrip.android.hotel.bus;

public interface HotelDetailBusConfig {
    String ROOM_MAX_GUEST_COUNT = "maxGuestCount";
    String ROOM_HotelType = "hotelType";
    String ROOM_RoomType = "roomType";
    String ROOM_NightCount = "nightCount";
    String ROOM_BasicInfoViewModel = "basicInfo";
    String ROOM_SubInfoViewModel = "subInfo";
    String ROOM_NAME = "room_name";
    String ROOM_BREAKFAST = "room_breakfast";
    String ROOM_RESERVEPROMPT = "reservePrompt";
    String ROOM_SourcePageTag = "sourcePageTag";
    String ROOM_IS_Oversea = "mIsOversea";

    String PHONE_HotelId = "HotelId";
    String PHONE_RoomId = "RoomId";
    String PHONE_HotelType = "CountryType"; //PHONE对应都换成CountryType
    String PHONE_FromTag = "FromTag";
    String PHONE_CityId = "CityId";
    String PHONE_StarType = "StarType"; //StarType

}
