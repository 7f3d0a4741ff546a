/*
 * Serializable record of a comment's image upload, with IDs and a picture count that all start at
 * 0.
 */
package ctrip.android.hotel.viewmodel;

import java.io.Serializable;

public class HotelCommentImageUploadDataModel implements Serializable {
    public int picCount = 0;
    public String commentSource;
    public int commentId;
    public int hotelId;
    public int masterHotelID;
    public int cityID;
    public int hotelDataType;

    public HotelCommentImageUploadDataModel(){
        picCount = 0;
        // commentSource is the only field the constructor moves off Java's defaults, starting it
        // as an empty string instead of null.
        commentSource = "";
        commentId = 0;
        hotelId = 0;
        masterHotelID = 0;
        cityID = 0;
        hotelDataType=0;
    }
}
