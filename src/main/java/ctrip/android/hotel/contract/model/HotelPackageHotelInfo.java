/*
 * Holds one hotel's descriptive data for a hotel package as a bean that can be read from or
 * written to both JSON and a protobuf message. Each public field carries two annotations: one
 * gives the JSON key, the other gives the protobuf tag, wire type and label. Every field starts
 * with a non-null default (0, false, an empty string or an empty list), so a new instance has no
 * null fields before any payload is applied. Elements of the list fields are instances of other
 * model beans or plain strings.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * Protobuf tags 1 to 20 are each used once. A new field needs an unused tag because payloads
 * identify fields by tag number, not by the Java or JSON name.
 */
public class HotelPackageHotelInfo extends CtripBusinessBean implements Cloneable {
    @JSONField(name="HotelId",serialize=true)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int hotelId = 0;

    @JSONField(name="HotelName",serialize=true)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelName = "";

    /**
     * Repeated message field in which each coordinate entry decodes into one BasicCoordinateInfo.
     * It starts as an empty list, not null.
     */
    @JSONField(name="HotelCoordinateInfo",serialize=true)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<BasicCoordinateInfo> hotelCoordinateInfo = new ArrayList<BasicCoordinateInfo>();

    /**
     * The JSON key is the lower-case name given here, unlike the capitalised keys of most other
     * fields in this class.
     */
    @JSONField(name="star",serialize=true)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int star = 0;

    @JSONField(name="CommentTotal",serialize=true)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int commentTotal = 0;

    /**
     * This is the only DOUBLE field in the class. Its default of 0 cannot be told apart from a
     * real score of zero.
     */
    @JSONField(name="CommentScore",serialize=true)
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.DOUBLE, label = ProtoBufferField.Label.OPTIONAL)
    public double commentScore = 0;

    @JSONField(name="HotelAddress",serialize=true)
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelAddress = "";

    @JSONField(name="ZoneName",serialize=true)
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String zoneName = "";

    @JSONField(name="HotelAwardTitle",serialize=true)
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelAwardTitle = "";

    @JSONField(name="HotelFeatureTagInfos",serialize=true)
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelFeatureTagInfo> hotelFeatureTagInfos = new ArrayList<HotelFeatureTagInfo>();

    @JSONField(name="trafficInfos",serialize=true)
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<TrafficInfo> trafficInfos = new ArrayList<TrafficInfo>();

    /**
     * Repeated STRING field, so each image entry is a plain string rather than a message bean.
     */
    @JSONField(name="images",serialize=true)
    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<String> images = new ArrayList<String>();

    /**
     * BOOL with default false, so a payload that leaves it out reads the same as one that sends
     * false.
     */
    @JSONField(name="askHotel",serialize=true)
    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean askHotel = false;

    @JSONField(name="HotelDataType",serialize=true)
    @ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int hotelDataType = 0;

    @JSONField(name="hotelENName",serialize=true)
    @ProtoBufferField(tag = 15, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelENName = "";

    @JSONField(name="cityID",serialize=true)
    @ProtoBufferField(tag = 16, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int cityID = 0;

    @JSONField(name="cityName",serialize=true)
    @ProtoBufferField(tag = 17, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String cityName = "";

    @JSONField(name="HotelLocalLanguageAddress",serialize=true)
    @ProtoBufferField(tag = 18, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelLocalLanguageAddress = "";

    @JSONField(name="HotelCNName",serialize=true)
    @ProtoBufferField(tag = 19, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelCNName = "";

    @JSONField(name="SosoUrl",serialize=true)
    @ProtoBufferField(tag = 20, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String sosoUrl = "";

    /**
     * Sets the inherited realServiceCode to an empty string on each new instance. Every
     * constructor in this package's beans shown here does the same.
     */
    public HotelPackageHotelInfo() {
        super.realServiceCode = "";
    }
}
