/*
 * Request bean for the hotel detail addition search, sending a country type, a list of
 * encourage-user infos, a type code, the hotel and user positions, a POI string, a count, check-in
 * and check-out strings, a city ID, a pay-at-store flag and a facilities string. Each field
 * carries two bindings: an index for the positional serializer and a protobuf tag. Every tag is
 * the index plus one, so countryType is index 0 and tag 1, and hotelFacilitys is index 11 and tag
 * 12. There is no head field at tag 255.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.model.model.HotelEncourageUserInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelDetailAdditionSearchRequest extends CtripBusinessBean implements Cloneable {

    /**
     * Every field here is marked required for the positional serializer. A new field needs both
     * the next index and the next tag to keep the index-plus-one pairing.
     */
    @SerializeField(index = 0, length = 0, require = true, type = SerializeType.Int4, format = "", serverType = "")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int countryType = 0;

    /**
     * The list starts empty.
     */
    @SerializeField(index = 1, length = 0, require = true, type = SerializeType.List, format = "", serverType = "HotelEncourageUserInfo")
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelEncourageUserInfoModel> hotelEncourageUserInfoList = new ArrayList<>();

    @SerializeField(index = 2, length = 0, require = true, type = SerializeType.Int4, format = "", serverType = "")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int type = 0;

    /**
     * position and userPosition both start as empty coordinate objects rather than null, so
     * callers can set their members without creating them first.
     */
    @SerializeField(index = 3, length = 0, require = true, type = SerializeType.NullableClass, format = "", serverType = "")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public BasicCoordinate position = new BasicCoordinate();

    @SerializeField(index = 4, length = 0, require = true, type = SerializeType.Dynamic, format = "", serverType = "")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String poi = "";

    /**
     * count is the one field typed Int10 for the positional serializer, while the other int fields
     * use Int4 or Dynamic. In protobuf it is still a plain int32 at tag 6.
     */
    @SerializeField(index = 5, length = 0, require = true, type = SerializeType.Int10, format = "", serverType = "")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int count = 0;

    /**
     * Check-in and check-out are plain strings that default to empty, and this bean enforces no
     * date format on them.
     */
    @SerializeField(index = 6, length = 0, require = true, type = SerializeType.Dynamic, format = "", serverType = "")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String checkin = "";

    @SerializeField(index = 7, length = 0, require = true, type = SerializeType.Dynamic, format = "", serverType = "")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String checkout = "";

    @SerializeField(index = 8, length = 0, require = true, type = SerializeType.Dynamic, format = "", serverType = "")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.MESSAGE)
    public BasicCoordinate userPosition = new BasicCoordinate();

    @SerializeField(index = 9, length = 0, require = true, type = SerializeType.Dynamic, format = "", serverType = "")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.INT32)
    public int cityID = 0;

    @SerializeField(index = 10, length = 0, require = true, type = SerializeType.Boolean, format = "", serverType = "")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.BOOL)
    public boolean isPaymentToStore = false;

    /**
     * The facilities value is a single string, not a list, and it defaults to empty.
     */
    @SerializeField(index = 11, length = 0, require = true, type = SerializeType.Dynamic, format = "", serverType = "")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.STRING)
    public String hotelFacilitys = "";

    public HotelDetailAdditionSearchRequest() {
        super.realServiceCode = "15108201";
    }
}
