/*
 * Holds one city-guide item for protobuf decoding: an id and a position as ints, and a title,
 * icon, URL, sub-icon and city name as strings under tags 1 to 7. The constructor defaults them to
 * 0 and "" and sets a fixed non-empty service code, as HotelCityDataSynchronize does.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelCityGuideItem extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int itemId;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String itemTitle;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String itemIcon;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String itemUrl;

    /**
     * itemPosition defaults to 0 on construction, so in this bean an item whose message omits tag
     * 5 cannot be told apart from one sent with position 0.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int itemPosition;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String subItemIcon;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String cityName;

    public HotelCityGuideItem() {
        itemId = 0;
        itemTitle = "";
        itemIcon = "";
        itemUrl = "";
        itemPosition = 0;
        subItemIcon = "";
        cityName = "";
        super.realServiceCode = "15005202";
    }
}
