/*
 * Describes a zone on a map: outline coordinates, center coordinates, a sale ratio, a name, a
 * hotel count, an id and the filter items tied to the zone. Outline and centers are separate
 * repeated BasicCoordinate lists, so the center here is a list rather than the single centerPoint
 * that ZoneInfo uses.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class ZoneMapModel extends CtripBusinessBean implements Cloneable {
    /**
     * Repeated tag 1; the coordinates stay in list order and the list starts empty.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 1, type = Datatype.MESSAGE)
    public ArrayList<BasicCoordinate> zoneCoordinate = new ArrayList<>();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.DOUBLE)
    public double zoneSaleRatios = 0.0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String zoneName = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT32)
    public int hotelNum = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.INT32)
    public int zoneId = 0;
    /**
     * A list even when it holds one center, so check that it is non-empty before reading index 0.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 6, type = Datatype.MESSAGE)
    public ArrayList<BasicCoordinate> zoneCenterCoordinate = new ArrayList<>();
    /**
     * Repeated HotelCommonFilterItem messages, empty until filled.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 7, type = Datatype.MESSAGE)
    public ArrayList<HotelCommonFilterItem> filterItems = new ArrayList<>();

    public ZoneMapModel() {
        this.realServiceCode = "";
    }
}
