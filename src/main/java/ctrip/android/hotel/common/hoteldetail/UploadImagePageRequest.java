package ctrip.android.hotel.common.hoteldetail;

public class UploadImagePageRequest {
    /**
     * 城市ID
     */
    public int cityId;

    /**
     * Kept apart from masterHotelID; both are carried separately.
     */
    public int hotelId;

    /**
     * 商家酒店ID
     */
    public int masterHotelID;


    /**
     * 酒店名称
     */
    public String hotelName;

    public boolean isOveasea;
}
