/*
 * Bundles the parameters of a hotel search as a protobuf bean: stay dates as strings, city,
 * district and province ids, two coordinates and several flags. Nested coordinates start as fresh
 * instances, ids at 0 and strings empty, so an untouched field carries the protobuf default.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelCommonSearch extends CtripBusinessBean implements Cloneable {
    public HotelCommonSearch() {
        super.realServiceCode = "";
    }

    /**
     * Dates travel as plain strings and no format is checked here, so check-in and check-out must
     * be written the same way.
     */
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String checkIn = "";

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String checkOut = "";

    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int cityID = 0;

    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int districtID = 0;

    @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int provinceID = 0;

    @ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
    public int userCityId = 0;

    /**
     * The destination and the user each get their own coordinate message, each starting as a
     * separate empty instance rather than a shared one.
     */
    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public BasicCoordinate destCoordinate = new BasicCoordinate();

    @ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public BasicCoordinate userCity = new BasicCoordinate();

    @ProtoBufferField(tag = 9, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isOversea = false;

    @ProtoBufferField(tag = 10, type = Datatype.INT32, label = Label.OPTIONAL)
    public int mapType = 0;

    /**
     * INT64 maps to a Java long, so this value can use all 64 bits, unlike the int fields.
     */
    @ProtoBufferField(tag = 11, type = Datatype.INT64, label = Label.OPTIONAL)
    public long sceneBitMap = 0L;

    @ProtoBufferField(tag = 12, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isMyPosition = false;

    @ProtoBufferField(tag = 13, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean hasChild = false;

    @ProtoBufferField(tag = 14, type = Datatype.STRING, label = Label.OPTIONAL)
    public String sourceFromTag = "";

}
