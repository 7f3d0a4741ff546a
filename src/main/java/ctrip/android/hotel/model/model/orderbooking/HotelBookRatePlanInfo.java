/*
 * Describes a rate plan for booking as a protobuf-annotated bean with eleven fields under tags 1
 * to 11. It holds integer ids and codes, the strings supplierCtx and ratePlanID, a remaining room
 * count, an isOversea flag and one repeated list of HotelTinyPrice entries. The only method is the
 * constructor, which fills in defaults.
 */
package ctrip.android.hotel.model.model.orderbooking;

import ctrip.android.hotel.model.model.HotelTinyPrice;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelBookRatePlanInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int checkAVID;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.BOOL)
    public boolean isOversea;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int hotelID;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    public int payEType;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String ratePlanID;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.INT32)
    public int remainRoomQuantity;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int roomID;

    /**
     * The REPEATED label makes this the only list field. It holds HotelTinyPrice messages and the
     * constructor creates it empty, so it can be added to or iterated without a null check.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 10, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelTinyPrice> roomPriceList;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int shadowID;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String supplierCtx;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.INT32)
    public int subPayType;

    /**
     * Assigns fields in tag order from 1 to 11. Each integer starts at 0, each string empty and
     * the flag false.
     */
    public HotelBookRatePlanInfo() {
        this.hotelID = 0;
        this.roomID = 0;
        this.shadowID = 0;
        this.supplierCtx = "";
        this.ratePlanID = "";
        this.checkAVID = 0;
        this.payEType = 0;
        this.subPayType = 0;
        this.remainRoomQuantity = 0;
        this.roomPriceList = new ArrayList<>();
        this.isOversea = false;
        super.realServiceCode = "17020201";
    }
}
