/*
 * Middle level between HotelZoneMetroInformation and HotelZoneMetroData, holding an id, remark and
 * remarkEn strings, and a list of data entries. SerializeField indexes 0–2 match protobuf tags
 * 1–3. remarkEn exists only in the protobuf mapping, as tag 4.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelZoneMetroItem extends CtripBusinessBean implements Cloneable {

    /**
     * The server type names HotelZoneMetroData as the element type, so this list serializes each
     * entry through that class's own annotations.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "HotelZoneMetroData", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelZoneMetroData> hotelZoneMetroDataList;

    /**
     * With no SerializeField, remarkEn is left out of the index-based format; only the protobuf
     * encoding includes it.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String remarkEn;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String remark;

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int zoneInforId;

    public HotelZoneMetroItem() {
        super.realServiceCode = "15005201";
        this.zoneInforId = 0;
        this.remark = "";
        // The list is created empty so that an instance with no entries still has a list to
        // iterate.
        this.hotelZoneMetroDataList = new ArrayList<>();
        this.remarkEn = "";
    }
}
