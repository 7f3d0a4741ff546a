/*
 * Describes one facility near a hotel: its identity, text, position and distance, contact and
 * opening details, links, a tag bitmap, a nested price and a list of feature tags. Each field has
 * a legacy index from 0 to 19 and a protobuf tag one higher, so index n pairs with tag n+1; for
 * example, name is index 2 and tag 3. On construction every string, the price object and the tag
 * list are non-null, and the coordinate and distance strings start at "0.0" rather than empty.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelNearbyFacilityInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * flag and iD are long values, sent as Int20 in the legacy format and INT64 in protobuf. flag
     * is required in the legacy format while iD is not.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT64)
    public long flag = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int20)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT64)
    public long iD = 0;
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String name = "";
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String hotelDescription = "";
    /**
     * Coordinates are kept as strings: Decimal6 with server type decimal in the legacy format, but
     * plain STRING in protobuf. No numeric parsing happens in this class, so callers convert the
     * strings when they need numbers.
     */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "decimal", type = SerializeType.Decimal6)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String longitude = "0.0";
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "decimal", type = SerializeType.Decimal6)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String latitude = "0.0";
    /**
     * distance uses the same Decimal6 type as the coordinates but leaves serverType empty, while
     * distanceCoord at index 9 sets it to decimal. Each field's attributes have to be kept as they
     * stand when editing.
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Decimal6)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String distance = "0.0";
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String distanceDisplayText = "";
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String distanceDescription = "";
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "decimal", type = SerializeType.Decimal6)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String distanceCoord = "0.0";
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.STRING)
    public String telephone = "";
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.STRING)
    public String address = "";
    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.STRING)
    public String rating = "";
    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 14, type = ProtoBufferField.Datatype.STRING)
    public String openTime = "";
    @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 15, type = ProtoBufferField.Datatype.STRING)
    public String productDetailUrl = "";
    /**
     * The format attribute lists tagBitMap code 1 as discount and code 2 as cashback. The field is
     * required in the legacy format, and its default 0 carries neither code.
     */
    @SerializeField(format = "1=折扣;2=返现", index = 15, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 16, type = ProtoBufferField.Datatype.INT32)
    public int tagBitMap = 0;
    @SerializeField(format = "", index = 16, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 17, type = ProtoBufferField.Datatype.STRING)
    public String iconUrl = "";
    /**
     * iconUrl and pOIDetailUrl are marked required in the legacy format, unlike productDetailUrl
     * just before them.
     */
    @SerializeField(format = "", index = 17, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 18, type = ProtoBufferField.Datatype.STRING)
    public String pOIDetailUrl = "";
    /**
     * pOIprice is a nested message created in its initializer, so a new instance has a price
     * object to fill rather than null.
     */
    @SerializeField(format = "", index = 18, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 19, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelTinyPriceModel pOIprice = new HotelTinyPriceModel();
    /**
     * pOIFeatureTagList is REPEATED in protobuf, so each HotelTagInformation is written as a
     * separate tag-20 entry in list order. The list starts empty.
     */
    @SerializeField(format = "", index = 19, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 20, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelTagInformation> pOIFeatureTagList = new ArrayList<>();

    public HotelNearbyFacilityInformationModel() {
        super();
        // This service code is the same one HotelNearbyFacilityOptionInformationModel uses, and it
        // is set after super() returns.
        this.realServiceCode = "15003501";
    }
}
