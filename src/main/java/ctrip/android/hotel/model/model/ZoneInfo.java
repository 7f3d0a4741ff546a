/*
 * Describes a zone for map display: a polygon, a center coordinate, and name, description and
 * ratio strings. Both nested messages are created eagerly, so a new bean has non-null polygonInfo
 * and centerPoint.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class ZoneInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.MESSAGE)
    public HotelPolygonInfo polygonInfo = new HotelPolygonInfo();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String ZoneDesc = "";
    /**
     * A string, unlike the double zoneSaleRatios in ZoneDetailModel and ZoneMapModel, so moving
     * values between them needs parsing.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String ZoneHitsRatios = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String ZoneName = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.MESSAGE)
    public BasicCoordinate centerPoint = new BasicCoordinate();

    public ZoneInfo() {
        // The other beans here set an empty code or their class name, but this constructor sets a
        // fixed numeric string.
        this.realServiceCode = "15005203";
    }
}
