/*
 * Serializable record of saved search inputs. Most string fields start empty; type, value, title,
 * filterID and cityName start null, and cityId starts at 0.
 */
package ctrip.android.hotel.viewmodel;

import java.io.Serializable;

public class HotelInquireSaveViewModel implements Serializable{
    public String tab = "";
    public String valueCityModelForList = "";
    public String checkInDate = "";
    public String checkOutDate = "";
    public String roomQuantity = "";
    public String adultChildNum = "";


    public String filterRecord = "";
    public String checkPersonNum = "";
    public String type;
    public String value;
    public String title;
    public String filterID;
    
    public String cityName;
    public int cityId;
    public String isTodayBeforeDawn = "";
    public String isFromLocation = "";
}
