/*
 * Gathers the inputs for a booking pre-check: hotel, room, rate plan, dates, room count, pay type,
 * price list, alliance info and check details. Unlike the other request classes in this package,
 * it has no RequestHead at tag 255. Most fields carry only a protobuf tag, and just shadowID and
 * supplierCtx also carry a SerializeField index.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.AllianceEntity;
import ctrip.android.hotel.contract.model.BookingCheckInformation;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.contract.model.HotelTinyPrice;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelBookCheckPreloadRequest extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField( tag = 1,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int serviceVersion = 0;

    @ProtoBufferField( tag = 2,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int hotelID = 0;

    @ProtoBufferField( tag = 3,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int roomID = 0;

    @ProtoBufferField( tag = 4,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int checkAVID = 0;

    @ProtoBufferField( tag = 5,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String ratePlanID = "";

    @ProtoBufferField( tag = 6,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String checkInDate = "";

    @ProtoBufferField( tag = 7,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String checkOutDate = "";

    @ProtoBufferField( tag = 8,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int roomCount = 0;

    /**
     * Defaults to the enum's NULL constant rather than a Java null, so serialization always has an
     * enum value to write.
     */
    @ProtoBufferField( tag = 9,type = ProtoBufferField.Datatype.ENUM,label = ProtoBufferField.Label.OPTIONAL)
    public HotelPayTypeEnum payEType = HotelPayTypeEnum.NULL;

    @ProtoBufferField( tag = 10,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int subPayType = 0;

    /**
     * SerializeField index 12 sits one above protobuf tag 11, and supplierCtx follows with index
     * 13 against tag 12; no field in this class uses indexes 0–11.
     */
    @ProtoBufferField( tag = 11,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "",length = 0,index = 12,type = SerializeType.Int10,require = true,serverType = "")
    public int shadowID = 0;

    @ProtoBufferField( tag = 12,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "",length = 0,index = 13,type = SerializeType.Dynamic,require = true,serverType = "")
    public String supplierCtx = "";

    /**
     * Nested messages start as empty instances, not null, as does checkInfoModel at tag 18.
     */
    @ProtoBufferField( tag = 13,type = ProtoBufferField.Datatype.MESSAGE,label = ProtoBufferField.Label.OPTIONAL)
    public AllianceEntity allianceInfoModel = new AllianceEntity();

    @ProtoBufferField( tag = 14,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int currentCityId = 0;

    /**
     * Repeated price entries; the list starts empty, so callers add to it directly.
     */
    @ProtoBufferField( tag = 15,type = ProtoBufferField.Datatype.MESSAGE,label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelTinyPrice> roomPriceList = new ArrayList<HotelTinyPrice>();

    /**
     * A plain int carried as INT32; this class sets or reads none of its bits.
     */
    @ProtoBufferField( tag = 16,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int controlBitMap = 0;

    @ProtoBufferField( tag = 17,type = ProtoBufferField.Datatype.BOOL,label = ProtoBufferField.Label.OPTIONAL)
    public boolean isJumpToOrderInfo = false;

    @ProtoBufferField( tag = 18,type = ProtoBufferField.Datatype.MESSAGE,label = ProtoBufferField.Label.OPTIONAL)
    public BookingCheckInformation checkInfoModel = new BookingCheckInformation();
    /**
     * The constructor only sets realServiceCode; every other field keeps its default until the
     * caller fills it.
     */
    public HotelBookCheckPreloadRequest(){
        realServiceCode = "17020104";
    }
}
