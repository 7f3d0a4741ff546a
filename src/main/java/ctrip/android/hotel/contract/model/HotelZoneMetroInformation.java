/*
 * Top of a three-level listing: a dataFor kind plus a list of HotelZoneMetroItem, each of which
 * holds a list of HotelZoneMetroData. SerializeField indexes 0–1 line up with protobuf tags 1–2,
 * and the constructor sets the service code shared by all three levels.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelZoneMetroInformation extends CtripBusinessBean implements Cloneable {

    /**
     * The format text lists 1 as business district, 2 as administrative district, 4 as metro line
     * and 8 as airport or station. These are distinct powers of two, so each takes its own bit;
     * for example, 4 is binary 0100.
     */
    @SerializeField(format = "1 = 商业区;2 = 行政区;4 = 地铁线路;8 = 机场车站", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int dataFor;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "HotelZoneMetroItem", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelZoneMetroItem> hotelZoneMetroItemList;

    public HotelZoneMetroInformation() {
        super.realServiceCode = "15005201";
        this.dataFor = 0;
        // The list starts empty rather than null, so callers can add items or loop over it without
        // a null check.
        this.hotelZoneMetroItemList = new ArrayList<>();
    }
}
