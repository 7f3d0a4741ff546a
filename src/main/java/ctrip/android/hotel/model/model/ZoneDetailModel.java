/*
 * Describes one zone: filter id, name, description, sale ratio, hotel count, link, type, and
 * picture and icon URLs, each tied to a protobuf tag from 1 to 9. Ratio, count and type are
 * numeric, while ids and URLs are strings; all of them start as empty strings or zeros.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class ZoneDetailModel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String filterId = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String zoneName = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String zoneDesc = "";
    /**
     * A double, with the same name and type as in ZoneMapModel, while ZoneInfo keeps its ratio as
     * a string.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.DOUBLE)
    public double zoneSaleRatios = 0.0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.INT32)
    public int zoneHotelCount = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    public String zoneUrl = "";
    /**
     * A plain int, and no values are defined in this class; the default is 0.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.INT32)
    public int type = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
    public String pictureUrl = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.STRING)
    public String iconUrl = "";

    public ZoneDetailModel() {
        this.realServiceCode = "";
    }
}
