package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.model.model.HotelInsurancesInformationListItemModel;
import ctrip.android.hotel.model.model.HotelPriceCalculateInputItemModel;
import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;

/**
 * Asks the server to work out the order's amounts (room price, coupon, insurance) for the room,
 * dates and pay type chosen on the order page.
 */
public class HotelOrderAmountCalculationRequest extends CtripBusinessBean implements Cloneable {

    public int hotelID = 0;

    public int roomCount = 0;

    public String checkInDate = "";

    public String checkOutDate = "";

    public int checkAVID = 0;

    public String ratePlanID = "";

    public HotelPayTypeEnum payEType = HotelPayTypeEnum.NULL;

    public int subPayType = 0;

    public int calculateType = 0;

    /** 1 for a hotel in the country, 2 for one abroad */
    public int hotelDataType = 0;

    /** bit 0x01 wise hotel, 0x04 tour needed, 0x10 calculation needed */
    public int controlBitMap = 0;

    public int guranteeWay = 0;

    public ArrayList<HotelInsurancesInformationListItemModel> insuranceList = new ArrayList<HotelInsurancesInformationListItemModel>();

    public ArrayList<HotelPriceCalculateInputItemModel> amountItemList = new ArrayList<HotelPriceCalculateInputItemModel>();

    public String serverSharedData = "";

    public HotelOrderAmountCalculationRequest() {
    }
}
