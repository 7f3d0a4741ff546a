/*
 * Collects the parameters of an order reservation notice lookup: hotel, city, room, supplier, stay
 * dates and a set of display flags. It holds only data. The inherited serialization in
 * CtripBusinessBean reads the public fields through their protobuf tags, so a field's tag, not its
 * name or position, decides where it goes on the wire. The constructor sets the same
 * realServiceCode that GetOrderReservationNoticeResponse sets, so a request and its reply share
 * one service code.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class GetOrderReservationNoticeRequest extends CtripBusinessBean implements Cloneable{
    /**
     * The header uses tag 255, well above the 1–19 of the business fields, so a new field can take
     * tag 20 without clashing with it.
     */
    @ProtoBufferField( tag = 255,type = ProtoBufferField.Datatype.MESSAGE,label = ProtoBufferField.Label.OPTIONAL)
    public RequestHead head = new RequestHead();

    @ProtoBufferField( tag = 1,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int hotelId = 0;

    @ProtoBufferField( tag = 2,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int cityID = 0;

    @ProtoBufferField( tag = 3,type = ProtoBufferField.Datatype.BOOL,label = ProtoBufferField.Label.OPTIONAL)
    public boolean isOverSea = false;

    /**
     * Dates are plain strings and this class neither parses nor checks them; the Desc fields at
     * tags 6 and 7 are separate strings and are not derived from these.
     */
    @ProtoBufferField( tag = 4,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String checkInDate = "";

    @ProtoBufferField( tag = 5,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String checkOutDate = "";

    @ProtoBufferField( tag = 6,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String checkInDateDesc = "";

    @ProtoBufferField( tag = 7,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String checkOutDateDesc = "";

    @ProtoBufferField( tag = 8,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int subHotelId = 0;

    @ProtoBufferField( tag = 9,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String hourRoomInfo = "";

    @ProtoBufferField( tag = 10,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int roomId = 0;

    @ProtoBufferField( tag = 11,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int supplierId = 0;

    @ProtoBufferField( tag = 12,type = ProtoBufferField.Datatype.BOOL,label = ProtoBufferField.Label.OPTIONAL)
    public boolean isStudentWelfare = false;

    @ProtoBufferField( tag = 13,type = ProtoBufferField.Datatype.BOOL,label = ProtoBufferField.Label.OPTIONAL)
    public boolean showTupleTip = false;

    @ProtoBufferField( tag = 14,type = ProtoBufferField.Datatype.BOOL,label = ProtoBufferField.Label.OPTIONAL)
    public boolean isShowAgent = false;

    @ProtoBufferField( tag = 15,type = ProtoBufferField.Datatype.BOOL,label = ProtoBufferField.Label.OPTIONAL)
    public boolean isHourRoom = false;

    /**
     * The only DOUBLE here, while every other numeric field is INT32, so a fractional value passes
     * through unrounded.
     */
    @ProtoBufferField( tag = 16,type = ProtoBufferField.Datatype.DOUBLE,label = ProtoBufferField.Label.OPTIONAL)
    public double confirmTime = 0;

    @ProtoBufferField( tag = 17,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int applicativeAreaPropertyValueId = 0;

    /**
     * Both repeated fields start as empty lists, not null, so callers can add to them directly;
     * tag 18 holds boxed Integers and tag 19 holds Strings.
     */
    @ProtoBufferField( tag = 18,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.REPEATED)
    public ArrayList<Integer> applicabilityId = new ArrayList<Integer>();

    @ProtoBufferField( tag = 19,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.REPEATED)
    public ArrayList<String> cancelContents = new ArrayList<String>();
    public GetOrderReservationNoticeRequest(){
        realServiceCode = "17300107";
    }
}
