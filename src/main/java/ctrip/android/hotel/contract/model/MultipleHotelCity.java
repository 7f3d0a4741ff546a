/*
 * Describes one city in a multi-city hotel listing: its id, Chinese and English names, initial
 * letter and hotel count, as five optional protobuf fields.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class MultipleHotelCity extends CtripBusinessBean implements Cloneable {
    /**
     * The default 0 also stands for a city id that was never set.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)

    public int cityID = 0;        //城市id
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)

    public String cityName = "";    //城市名称
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)

    public String cityNameEN = "";    //城市英文名称
    /**
     * The initial letter is a String, not a char, so it may be empty or hold more than one
     * character.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)

    public String cityFirstName = "";//城市的首字母
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.INT32)

    public int hotelCount = 0;    //城市内的酒店数量

    public MultipleHotelCity() {
        this.realServiceCode = "";
    }
}
