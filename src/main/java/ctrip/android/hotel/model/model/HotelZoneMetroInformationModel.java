/*
 * Groups landmark items under one category code. dataFor gives the kind of area the list covers,
 * and hotelZoneMetroItemList holds the items as repeated HotelZoneMetroItem messages.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelZoneMetroInformationModel extends CtripBusinessBean implements Cloneable{
    /**
     * The format codes are powers of two: 1 business district, 2 administrative district, 4 metro
     * line, 8 airport or station. 0 is the default.
     */
    @SerializeField(format = "1 = 商业区;2 = 行政区;4 = 地铁线路;8 = 机场车站", index = 0, length = 0, require = false, type = SerializeType.Int4,serverType = "")
    @ProtoBufferField(tag = 1,type = Datatype.INT32,label = Label.OPTIONAL)
    public int dataFor=0;
    @SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.List,serverType = "HotelZoneMetroItem")
    @ProtoBufferField(tag = 2,type = Datatype.MESSAGE,label = Label.REPEATED)
    public java.util.ArrayList<HotelZoneMetroItemModel> hotelZoneMetroItemList=new ArrayList<HotelZoneMetroItemModel>();

    /**
     * Uses the same realServiceCode as HotelZoneMetroDataModel.
     */
    public HotelZoneMetroInformationModel() {
        this.realServiceCode = "15005201";
    }
}
