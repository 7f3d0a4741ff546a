/*
 * Carries the core identity and display data of one hotel: type codes, hotel, city, master-hotel,
 * brand and zone IDs, names in several forms, URLs, addresses, time zone, medal type and a picture
 * ID. Every field is an OPTIONAL scalar tagged for protobuf encoding. There are no nested messages
 * or lists, so the bean holds only strings and primitives. All fields start as empty strings or
 * zero.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelBasicInfoEntity extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int hotelDataType = 0;
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int hotelAdditionalType = 0;
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int hotelID = 0;
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int cityID = 0;
    /**
     * Tags jump from 4 to 7, and 5 and 6 are not declared in this class. A new field should take a
     * number not used anywhere rather than assume those two are free, since the tag identifies the
     * value on the wire.
     */
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int masterHotelID = 0;
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int brandID = 0;
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelName = "";
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelShortName = "";
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelURL = "";
    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelBigURL = "";
    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelAddress = "";
    @ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelMapURL = "";
    @ProtoBufferField(tag = 15, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String zoneName = "";
    @ProtoBufferField(tag = 16, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String locationName = "";
    /**
     * timeZone is a primitive int, so its default of 0 cannot be told apart from a value actually
     * set to 0.
     */
    @ProtoBufferField(tag = 17, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int timeZone = 0;
    @ProtoBufferField(tag = 18, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int medalType = 0;
    @ProtoBufferField(tag = 19, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String sellerShowUrl = "";
    @ProtoBufferField(tag = 20, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int hotelSourceType = 0;
    /**
     * hotelENName and hotelCNName are separate fields beside hotelName and hotelShortName, and the
     * class never fills one from another.
     */
    @ProtoBufferField(tag = 21, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelENName = "";
    @ProtoBufferField(tag = 22, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int zoneID = 0;
    /**
     * hotelLocalLanguageAddress and homeStayShowAddress are each stored independently of
     * hotelAddress.
     */
    @ProtoBufferField(tag = 23, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelLocalLanguageAddress = "";
    @ProtoBufferField(tag = 24, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelCNName = "";//酒店中文名
    /**
     * This is the only INT64 field here, held as a long so that IDs beyond the int range keep
     * their full value.
     */
    @ProtoBufferField(tag = 25, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long pictureID = 0;
    @ProtoBufferField(tag = 26, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String homeStayShowAddress = "";

    /**
     * Sets the inherited realServiceCode to an empty string.
     */
    public HotelBasicInfoEntity() {
        super.realServiceCode = "";
    }
}
