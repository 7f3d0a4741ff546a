/*
 * Holds basic hotel facts for protobuf exchange: hotel and master hotel ids, a status, a customer
 * point, opening and fitment years, a star type and license flag, and a repeated coordinate list.
 * It also carries position text, a homestay group key and a minimum-price room id. Numbers default
 * to 0 and strings and the list to empty, so a new instance has no null fields.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelInfo extends CtripBusinessBean implements Cloneable {

    public HotelInfo() {
        this.realServiceCode = "";
    }

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int hotelID = 0;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int status = 0;

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int masterHotelID = 0;

    /**
     * The customer point and both years are strings, so any numeric comparison needs the caller to
     * parse them first.
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String customerPoint = "";

    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String openYear = "";

    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String fitmentYear = "";

    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int starEType = 0;

    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isLicenseStar = false;

    /**
     * Repeated BasicCoordinate messages; an empty list is both the default and the state when no
     * coordinates are present.
     */
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<BasicCoordinate> coordinateItemList = new ArrayList<BasicCoordinate>();

    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String positionShowText = "";

    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String homeStayGroupKey = "";

    /**
     * An id of 0 is also the default, so a zero here cannot be told apart from an unset value.
     */
    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int minPriceRoomID = 0;
}
