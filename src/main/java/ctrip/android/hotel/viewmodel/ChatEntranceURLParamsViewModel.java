/*
 * Holds serializable parameters for a chat entrance. Fields above the methods default to empty
 * strings, zeros, false and a new response object. The two checks classify the business-unit code
 * in bu.
 */
package ctrip.android.hotel.viewmodel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.model.HotelOpRedEntranceResponse;

import java.io.Serializable;

public class ChatEntranceURLParamsViewModel implements Serializable {
    public HotelOpRedEntranceResponse entranceResponse = new HotelOpRedEntranceResponse();
    public String extJson = "";
    public String preSaleInfo = "";
    public String bu = "";
    public String preSaleVersion = "";
    public int cityId = 0;
    public String hcfp = "";
    public int hotelId = 0;
    public String groupId = "";
    public int hotelStart = 0;
    public String chatTitle = "";
    public String checkInDate = "";
    public String checkOutDate = "";
    public boolean isOversea = false;

    /**
     * 当前页面是否 EBK部分业务
     */
    public boolean isEBK() {
        // When ASMUtils returns a handler for this class key and method index 1, the handler's
        // result is returned instead of the local check.
        if (ASMUtils.getInterface("631207c3adc82a52ad7004c9bca57609", 1) != null) {
            return (boolean) ASMUtils.getInterface("631207c3adc82a52ad7004c9bca57609", 1).accessFunc(1, new Object[0], this);
        }
        boolean result = false;
        // Calling equals on the constants makes a null bu give false. The match is case-sensitive,
        // so "IEBK" gives true but "ebk" gives false.
        if ("EBK".equals(bu) || "IEBK".equals(bu)) {
            result = true;
        }
        return result;
    }

    /**
     * 是否途家业务
     */
    public boolean isTuJia() {
        if (ASMUtils.getInterface("631207c3adc82a52ad7004c9bca57609", 2) != null) {
            return (boolean) ASMUtils.getInterface("631207c3adc82a52ad7004c9bca57609", 2).accessFunc(2, new Object[0], this);
        }
        // Only an exact "SUPTUJ" matches, after the same handler lookup with index 2.
        return "SUPTUJ".equals(bu);
    }

    /**
     * Unlike the fields above, these have no initializer, so showTitle starts as null and the ints
     * start as 0.
     */
    public String showTitle;
    public int baseRoomID;
    public int roomId;
    public int netStarType;
}
